/*
 * Builds the error text shown to the user: mergeMessage works from a server status and message,
 * readErro from a thrown failure and a code. Both fall back to a generic text plus the code when
 * the message is null or empty. For example, status 500 with "" gives "发生错误：500".
 */
package com.zalvenex.rebuild.remvp.util;

/**
 * Turns a failure into the text shown to the user.
 */
public class ErroConvert {
    private final int mStatus;
    private final String mMsg;

    public ErroConvert(int status, String msg) {
        mStatus = status;
        mMsg = msg;
    }

    /**
     * The server's message, or the re-login prompt for statuses 4001, 4002 and 1001 (as
     * WrapPModelBrige does).
     */
    public String mergeMessage() {
        if (mStatus == 4001 || mStatus == 4002 || mStatus == 1001) {
            return "请重新登录";
        }
        return textOr(mMsg, mStatus);
    }

    public static String readErro(Throwable t, int code) {
        return textOr(t == null ? null : t.getMessage(), code);
    }

    private static String textOr(String msg, int code) {
        return msg == null || msg.length() == 0 ? "发生错误：" + code : msg;
    }
}
