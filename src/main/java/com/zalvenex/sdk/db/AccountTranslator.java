/*
 * Manages saved login accounts and moves them from older local preference storage into the SQLite
 * table reached through DBDataManager. translationAccountData picks the account to restore. It
 * prefers database rows, newest login first. Otherwise it moves the first legacy entry into the
 * database, clears the legacy store and shows a toast. saveToLocalUserInfo inserts or updates a
 * row after login, and the clear methods delete rows by uid. DBDataManager.init must have run
 * first, because every database path goes through its getInstance.
 */
package com.zalvenex.sdk.db;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zalvenex.sdk.RobustAppState;
import com.zalvenex.sdk.loginpart.data.LocalUserInfoUtil;
import com.zalvenex.sdk.loginpart.data.LoginedInfo;
import com.zalvenex.sdk.tools.kiss.data.KVPreference;

import java.util.List;

/**
 * 本地 账户数据 转换 管理器
 */

public class AccountTranslator {

    //获取本地已登录数据
    public LoginedInfo translationAccountData(Context context) {
        // Any exception, including a null helper from an uninitialised DBDataManager, is printed
        // and the method returns null.
        try {

            List<LoginedInfo> oldLoginedInfoList = LocalUserInfoUtil.obainPreLoginedInfo(context);

            List<LoginedInfo> newLoginedInfoList = DBDataManager.getInstance().readAllLoginedInfo();

            // Neither source has an entry, so there is nothing to restore.
            if ((oldLoginedInfoList == null || oldLoginedInfoList.size() == 0)
                    && (newLoginedInfoList == null || newLoginedInfoList.size() == 0)) {
                return null;
            }

            //数据库已经保存了 则不管旧的本地数据
            if (newLoginedInfoList != null && newLoginedInfoList.size() > 0) {
                // readAllLoginedInfo orders by logintime descending, so index 0 is the most recent
                // login.
                List<LoginedInfo> newestFirstList = DBDataManager.getInstance().readAllLoginedInfo();
                return newestFirstList.get(0);
            } else if (oldLoginedInfoList != null && oldLoginedInfoList.size() > 0) {
                //数据库没有 取旧的本地数据

                LoginedInfo old = oldLoginedInfoList.get(0);
                // If the legacy uid already has a row, that row is returned and the legacy store
                // is left untouched.
                LoginedInfo user = DBDataManager.getInstance().readALoginedUser(old.getUid());
                if (user != null) {

                    return user;
                }
                // The legacy entry is copied before the legacy store is cleared. addLoginedInfo
                // skips entries with an empty uid or auth token, so such an entry is cleared
                // without being stored but is still returned.
                DBDataManager.getInstance().addLoginedInfo(old);
                LocalUserInfoUtil.clearAccountInfo();
                tips(context);
                return old;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void tips(final Context context) {
        try {
            // A Toast must be shown on the main thread; from any other thread it is posted through
            // a main-looper Handler.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                Toast.makeText(context, "账户功能即将更新，请牢记您的用户名", Toast.LENGTH_SHORT).show();
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "账户功能即将更新，请牢记您的用户名", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final String LAST_USERNAME_KEY = "last_username_key";

    //登录完成，数据保存到本地数据库
    public LoginedInfo saveToLocalUserInfo(String authToken, String userName, String uid, String loginTime, String nick_name) {
        LoginedInfo user = new LoginedInfo();
        try {
            user.setAuthToken(authToken);
            user.setUserName(userName);
            user.setUid(uid);

            // loginTime must be a decimal string. If parsing fails, the database write is skipped,
            // but the partly filled user is still returned.
            user.setLoginTime(Long.parseLong(loginTime));
            user.setNick_name(nick_name);


            // Updates when the uid already has a row and inserts otherwise, so writes made here
            // keep one row per uid.
            LoginedInfo storedUser = DBDataManager.getInstance().readALoginedUser(uid);

            if (storedUser != null) {

                DBDataManager.getInstance().updateLoginedInfo(user);

            } else {

                DBDataManager.getInstance().addLoginedInfo(user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }


    public void clearLoginedData(String uid) {

        DBDataManager.getInstance().deleteLoginedInfo(uid);
    }

    public void clearAllLoginedData() {
        try {
            // readAllLoginedInfo returns an empty list rather than null on a read error, so the
            // loop then does nothing.
            List<LoginedInfo> newLoginedInfoList = DBDataManager.getInstance().readAllLoginedInfo();
            for (LoginedInfo info : newLoginedInfoList) {
                DBDataManager.getInstance().deleteLoginedInfo(info.getUid());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new KVPreference over the FastRegData store is built on each call from the application
     * context held by RobustAppState; the LastUserData helpers below work the same way.
     */
    public static String getFastRegUserData(String key) {
        Context context = RobustAppState.getInstance().getApplicationContext();
        KVPreference kvPreference = new KVPreference(context, "FastRegData");
        return kvPreference.get(key);
    }

    public static boolean setFastRegUserData(String key, String value) {
        Context context = RobustAppState.getInstance().getApplicationContext();
        KVPreference kvPreference = new KVPreference(context, "FastRegData");
        return kvPreference.set(key, value);
    }

    public static String getLastLoginUserName(String key) {
        Context context = RobustAppState.getInstance().getApplicationContext();
        KVPreference kvPreference = new KVPreference(context, "LastUserData");
        return kvPreference.get(key);
    }

    public static boolean setLastLoginUserName(String key, String value) {
        Context context = RobustAppState.getInstance().getApplicationContext();
        KVPreference kvPreference = new KVPreference(context, "LastUserData");
        return kvPreference.set(key, value);
    }
}
