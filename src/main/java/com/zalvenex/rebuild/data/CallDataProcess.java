/*
 * Pulls the "data" object from a JSON reply and removes four named keys from it.
 */
package com.zalvenex.rebuild.data;

import org.json.JSONObject;

public class CallDataProcess {
    /**
     * Returns the "data" member when it is a JSON object; a missing, null or non-object value
     * gives a new empty object, never null.
     */
    public JSONObject processObainDataValue(JSONObject oldJsonData){
        JSONObject newJsonData = null;
        try {
            newJsonData = oldJsonData.optJSONObject("data");
        } catch (Exception e){
            e.printStackTrace();
        }
        if (newJsonData == null) newJsonData = new JSONObject();
        return newJsonData;
    }

    public void processSecretInformation(JSONObject oldData){
        JSONObject newData = oldData;
        // Keys are removed in place from the caller's object or its nested "data" object; a
        // non-object "data" leaves the caller's JSON untouched.
        if (oldData.has("data")) newData = processObainDataValue(oldData);
        newData = removePair(newData,"password");
        newData = removePair(newData,"auth_token");
        newData = removePair(newData,"nonage_switch");
        newData = removePair(newData,"real_switch");

    }

    private JSONObject removePair(JSONObject oldData,String key){
        JSONObject newJsonObject = oldData ;
        try {
            if (newJsonObject.has(key)) newJsonObject.remove(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newJsonObject ;
    }
}
