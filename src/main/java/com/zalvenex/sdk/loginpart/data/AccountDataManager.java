/*
 * Keeps the history of logged-in users as a JSON array under "history_user" inside one JSON
 * object, stored as the "user_data_common" account field through AccountUtil. addLoginedInfo
 * serialises a LoginedInfo with Gson, drops the stored entry with the same uid, appends the new
 * one and writes the whole object back, keeping its other keys. obainHistoryUser parses the array
 * back and sorts it newest login first. Every read falls back to an empty array when the field is
 * empty, has no history key or fails to parse.
 */
package com.zalvenex.sdk.loginpart.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalvenex.sdk.RobustUtils;
import com.zalvenex.sdk.tools.utils.AccountUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountDataManager  {

    private Context mContext;
    public static final String ACCOUNT_KEY = "history_user";


    private AccountUtil mAccountUtil;
    /**
     * One list is reused: each obainHistoryUser call clears and refills it, so a list returned
     * earlier changes with the next call.
     */
    private List<LoginedInfo> historyUsers = new ArrayList<LoginedInfo>();

    public AccountDataManager(Context context){
        mContext = context;

        mAccountUtil = new AccountUtil(mContext);
        if(!mAccountUtil.hasAccount()){
            mAccountUtil.addAccount();
        }

    }

    /**
     * 获取用于UI显示的历史用户list
     * */
    public List<LoginedInfo> obainHistoryUser(){
        // Reads the stored array again on every call, so the list always reflects the last write.
        JSONArray userArray = obainAccountArray();
        historyUsers.clear();
        try {
            for (int index = 0; userArray != null && index < userArray.length(); index++) {
                Gson gson = new Gson();
                String jStr = userArray.optString(index);
                LoginedInfo loginedInfo = gson.fromJson(jStr, LoginedInfo.class);

                historyUsers.add(loginedInfo);
            }
            // An exception during parsing ends the loop and skips this sort, so the entries parsed
            // so far come back unsorted.
            Collections.sort(historyUsers, new LoginInfoCompare());

        }catch (Exception e){
            e.printStackTrace();
        }

        return historyUsers;
    }

    public void addLoginedInfo(LoginedInfo loginInfo){
        try {
            // Recreates the device account if it is gone before the history is written to it.
            if(!mAccountUtil.hasAccount()){
                mAccountUtil.addAccount();
            }

            JSONArray accountArray = obainAccountArray();
            // contains reads the same stored array, so its index lines up with accountArray; -1
            // means this uid is new, and the entry goes to the end in either case.
            int index = contains(loginInfo);
            if(index >= 0)
                RobustUtils.remove(accountArray, index);

            Gson gson = new Gson();
            String jStr = gson.toJson(loginInfo);
            JSONObject userJson = new JSONObject(jStr);
            accountArray.put(userJson);

            // The common object is read again so its other keys survive; content that cannot be
            // parsed is replaced by an empty object, and those keys are lost.
            String commData = mAccountUtil.getAccountUserData("user_data_common");
            JSONObject commonObj;
            if(TextUtils.isEmpty(commData))
                commonObj = new JSONObject();
            else {
                try{
                    commonObj = new JSONObject(commData);
                }catch (Exception e){
                    commonObj = new JSONObject();
                }
            }

            commonObj.put(ACCOUNT_KEY, accountArray);
            mAccountUtil.setAccountUserData("user_data_common", commonObj.toString());

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Empties the whole common field, which drops any other keys stored there along with the
     * history.
     */
    public void cleanAllAccountData(){
        mAccountUtil.setAccountUserData("user_data_common", "");
    }

    /**
     * Empty stored data, a missing history key or a parse failure yields an empty array.
     */
    private JSONArray obainAccountArray(){
        JSONArray array;
        String commData = mAccountUtil.getAccountUserData("user_data_common");
        if(TextUtils.isEmpty(commData)) {
            array = new JSONArray();
        }else {
            JSONObject userObj;
            try {
                userObj = new JSONObject(commData);
                array = userObj.optJSONArray(ACCOUNT_KEY);
                if (array == null)
                    array = new JSONArray();
            } catch (Exception e) {
                e.printStackTrace();
                array = new JSONArray();
            }
        }

        return array;
    }


    /**
     * Returns the index of the first stored object whose "uid" string equals the given uid,
     * skipping non-object entries and empty uids, or -1 if none matches.
     */
    private int contains(LoginedInfo loginInfo){
        JSONArray accountArray = obainAccountArray();
        for(int i = 0; i < accountArray.length(); i++){
            JSONObject obj = accountArray.optJSONObject(i);
            if(obj == null || TextUtils.isEmpty(obj.optString("uid")))
                continue;
            if(obj.optString("uid").equals(loginInfo.getUid())){
                return i;
            }
        }
        return -1;
    }


    public String getAccountUserData(String key) {
        return mAccountUtil.getAccountUserData(key);
    }

    public boolean setAccountUserData(String key, String value) {
        return mAccountUtil.setAccountUserData(key, value);
    }

}
