/*
 * Wraps Android AccountManager to keep one account of a fixed SDK type and uses its user-data map
 * as a small key-value store. Callers check hasAccount, call addAccount when none exists, then
 * read and write values by key; reads and writes always use the first account of the type. Every
 * manager call catches and prints exceptions rather than throwing them.
 */
package com.zalvenex.sdk.tools.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

public class AccountUtil {
    public static final String COMMON_KEY = "user_data_common";
    private final  String ACOUNT_TYPE = "com.zalvenex.sdk.account.type";
    //私有变量
    private AccountManager mAccountManager;
    private Context mContext;
    private String PASSWORD = "nopassword";

    /**
     * If AccountManager.get throws, mAccountManager stays null and later methods fall into their
     * catch blocks, returning false or an empty string.
     */
    public AccountUtil(Context context) {
        try {
            mContext = context;
            mAccountManager = AccountManager.get(mContext);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean hasAccount() {
        boolean hasAccount = false;
        try {
            Account accounts[] = mAccountManager.getAccountsByType(ACOUNT_TYPE);
            if ((accounts != null) && (accounts.length != 0)) {
                hasAccount = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return hasAccount;
    }

    /**
     * 添加
     */
    public void addAccount() {
        try {
            // Uses a fixed account name and the fixed PASSWORD field; addAccountExplicitly returns
            // false instead of adding when an identical account already exists, and that result is
            // ignored.
            Account account = new Account("支付SDK", ACOUNT_TYPE);
            Bundle bundle = new Bundle();
            mAccountManager.addAccountExplicitly(account, PASSWORD, bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getAccountUserData(String key) {

        // An empty string comes back when no account exists or a call throws; if the account
        // exists but the key was never set, getUserData returns null, so callers can see null as
        // well.
        String value = "";
        try {
            Account accounts[] = mAccountManager.getAccountsByType(ACOUNT_TYPE);
            if ((accounts != null) && (accounts.length != 0)) {
                Account account = accounts[0];
                value = mAccountManager.getUserData(account, key);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    public boolean setAccountUserData(String key, String value) {

        boolean hasAccount = false;
        // Writes nothing and returns false when no account of the type exists, so addAccount must
        // have been called first.
        if (hasAccount()) {
            try {
                Account accounts[] = mAccountManager.getAccountsByType(ACOUNT_TYPE);
                mAccountManager.setUserData(accounts[0], key, value);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            hasAccount = true;
        }
        return hasAccount;
    }

}
