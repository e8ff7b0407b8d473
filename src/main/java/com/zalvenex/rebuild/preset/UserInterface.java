package com.zalvenex.rebuild.preset;

import com.zalvenex.rebuild.data.Users;

/**
 * Holds the callbacks that store and load the logged-in Users record.
 */
public class UserInterface {
    /**
     * you can use save file or database...etc,on app not loginned
     */
    public interface LoginDataSaveInterface {
        void saveUserData(Users user);
    }

    /**
     * you can use save file or database...etc
     */
    public interface LoginDataReadInterface {
        Users getUsers();
    }
}
