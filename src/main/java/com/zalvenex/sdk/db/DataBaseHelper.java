/*
 * SQLite storage for logged-in accounts, kept in one logininfo table. Each row has an
 * autoincrement id and columns for uid, username, nickname, auth token and login time. Both write
 * paths go through checkLoginedInfo, which rejects a null record or one with an empty uid or auth
 * token. Reads map each row back into LoginedInfo. Every method catches and prints its own
 * exceptions, so a failure shows up as a missing row, null or an empty list rather than a throw.
 */
package com.zalvenex.sdk.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.zalvenex.sdk.loginpart.data.LoginedInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户数据库操作
 */

public class DataBaseHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "robustSQLite.db";
    private static final String TABLE_LOGINED_INFO = "logininfo";

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // uid carries no unique constraint; one row per uid depends on callers checking
        // readALoginedUser before inserting. logintime is declared as text.
        String createLoginTable = "CREATE TABLE " + TABLE_LOGINED_INFO +
                " (id INTEGER PRIMARY KEY AUTOINCREMENT, uid VARCHAR(16),username VARCHAR(32),nickname VARCHAR(32),authtoken VARCHAR(32),logintime VARCHAR(16))";

        db.execSQL(createLoginTable);

    }

    /**
     * Does nothing, so raising DATABASE_VERSION would leave the existing table exactly as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void addLoginedInfo(LoginedInfo loginedInfo) {
        try {
            if (checkLoginedInfo(loginedInfo)) {
                SQLiteDatabase database = getWritableDatabase();
                String sql = "INSERT INTO " + TABLE_LOGINED_INFO + "(uid, username, nickname, authtoken, logintime) VALUES(?,?,?,?,?)";
                // Values are bound as parameters, and the login time is written as its decimal
                // string.
                database.execSQL(sql, new Object[]{loginedInfo.getUid(), loginedInfo.getUserName(), loginedInfo.getNick_name(), loginedInfo.getAuthToken(), "" + loginedInfo.getLoginTime()});
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteLoginedInfo(String uid) {
        try {
            SQLiteDatabase database = getWritableDatabase();
            String sql = "DELETE FROM " + TABLE_LOGINED_INFO + " WHERE uid=?";
            // Removes every row with that uid, so duplicate rows for one uid go together.
            database.execSQL(sql, new Object[]{uid});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public LoginedInfo readALoginedUser(String uid) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getReadableDatabase();
            String sql = "SELECT * FROM " + TABLE_LOGINED_INFO + " WHERE uid=?";
            cursor = database.rawQuery(sql, new String[]{uid});
            // Only the first matching row is read. A logintime that is not numeric throws
            // NumberFormatException, which is caught, and null is returned.
            if (cursor.moveToFirst()) {
                LoginedInfo userInfo = new LoginedInfo();
                userInfo.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                userInfo.setUserName(cursor.getString(cursor.getColumnIndex("username")));
                userInfo.setNick_name(cursor.getString(cursor.getColumnIndex("nickname")));
                userInfo.setAuthToken(cursor.getString(cursor.getColumnIndex("authtoken")));
                userInfo.setLoginTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("logintime"))));
                return userInfo;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor whether the row was found, missing or failed to parse.
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    //查询所有
    public List<LoginedInfo> readAllLoginedInfo() {
        List<LoginedInfo> loginedInfoList = new ArrayList<>();
        try {
            SQLiteDatabase database = getReadableDatabase();
            // Sorting compares the stored text. That matches numeric order for millisecond values
            // with the same number of digits.
            String sql = "SELECT * FROM " + TABLE_LOGINED_INFO + " ORDER BY logintime DESC";
            Cursor cursor = database.rawQuery(sql, new String[]{});
            while (cursor.moveToNext()) {
                LoginedInfo userInfo = new LoginedInfo();
                userInfo.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                userInfo.setUserName(cursor.getString(cursor.getColumnIndex("username")));
                userInfo.setNick_name(cursor.getString(cursor.getColumnIndex("nickname")));
                userInfo.setAuthToken(cursor.getString(cursor.getColumnIndex("authtoken")));
                userInfo.setLoginTime(Long.parseLong(cursor.getString(cursor.getColumnIndex("logintime"))));

                loginedInfoList.add(userInfo);
            }
            // A parse error on any row ends the loop, and the rows collected before it are
            // returned.
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return loginedInfoList;
    }

    public void updateLoginedInfo(LoginedInfo loginedInfo) {
        try {
            if (checkLoginedInfo(loginedInfo)) {
                SQLiteDatabase database = getWritableDatabase();
                String sql = "UPDATE " + TABLE_LOGINED_INFO + " SET username=?, nickname=?, authtoken=?, logintime=? WHERE uid=?";
                // loginTime is bound as a number here. The column's text affinity stores it as
                // text, the same as the insert does.
                database.execSQL(sql, new Object[]{loginedInfo.getUserName(), loginedInfo.getNick_name(), loginedInfo.getAuthToken(), loginedInfo.getLoginTime(), loginedInfo.getUid()});

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //检查登录账号信息合法性
    private boolean checkLoginedInfo(LoginedInfo checkLoignInfo) {

        // A record without a uid or auth token is never written, so every stored row can be looked
        // up and used to authenticate.
        if (checkLoignInfo == null || TextUtils.isEmpty(checkLoignInfo.getUid()) || TextUtils.isEmpty(checkLoignInfo.getAuthToken())) {
            return false;
        }

        return true;


    }
}
