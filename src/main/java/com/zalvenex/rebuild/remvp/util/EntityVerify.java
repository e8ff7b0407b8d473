/*
 * Decides success by reading an entity's own status or code field, and its message field, through
 * reflection, then keeps the status and text for the caller. Call verify before the getters. Until
 * it runs, or when no status is found, getStatus gives FORMAT_ERRO_CODE and getMsg gives the
 * default parse-error text.
 */
package com.zalvenex.rebuild.remvp.util;

import com.zalvenex.rebuild.remvp.component.PModelBridge;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;

/**
 * Checks a response entity by the rule of WrapPModelBrige: its own field status == 1, or, without
 * status, code == 200. The text comes from its field message.
 */
public class EntityVerify {
    private final Object mEntity;
    private int mStatus = PModelBridge.FORMAT_ERRO_CODE;
    private String mMsg = "[Entrity]解析错误";

    public EntityVerify(Object entity) {
        mEntity = entity;
    }

    public boolean verify() {
        if (mEntity == null) {
            return false;
        }
        Integer status = readInt("status");
        boolean valid;
        if (status != null) {
            // status takes priority over code, so an entity with status 0 and code 200 is invalid.
            valid = status == 1;
        } else {
            status = readInt("code");
            if (status == null) {
                return false;
            }
            valid = status == HttpURLConnection.HTTP_OK;
        }
        mStatus = status;
        Object message = read("message");
        // Once a status is found, the default text is replaced, even by null when the entity has
        // no message field.
        mMsg = message == null ? null : message.toString();
        return valid;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getMsg() {
        return mMsg;
    }

    private Integer readInt(String name) {
        Object value = read(name);
        // Only a value that reads as an Integer counts, so a long or String status is treated as
        // absent.
        return value instanceof Integer ? (Integer) value : null;
    }

    private Object read(String name) {
        try {
            Field field = mEntity.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(mEntity);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return null;
        }
    }
}
