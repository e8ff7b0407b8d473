/*
 * Orders LoginedInfo by login time, descending, so sorting puts the newest login first.
 */
package com.zalvenex.sdk.loginpart.data;

import java.util.Comparator;

public class LoginInfoCompare implements Comparator<LoginedInfo>{

    @Override
    public int compare(LoginedInfo o1, LoginedInfo o2) {

        return o1.getLoginTime() < o2.getLoginTime() ? 1 : o1.getLoginTime() == o2.getLoginTime() ? 0 : -1;
    }

}
