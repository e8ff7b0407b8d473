/*
 * Format checks for ID card numbers using precompiled patterns. Each check needs a whole-string
 * match, and null gives false.
 */
package com.zalvenex.rebuild.utils;

import java.util.regex.Pattern;

/**
 * ID card number forms: 15 digits (6-digit area, yymmdd, 3-digit sequence) or 18 characters
 * (6-digit area, yyyymmdd, 3-digit sequence, a check digit or X). The check digit is not verified.
 */
public class RegexUtils {

    private static final Pattern ID_CARD_15 =
            Pattern.compile("[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}");
    private static final Pattern ID_CARD_18 =
            Pattern.compile("[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]");

    public static boolean isIDCard15(String input) {
        return input != null && ID_CARD_15.matcher(input).matches();
    }

    public static boolean isIDCard18(String input) {
        return input != null && ID_CARD_18.matcher(input).matches();
    }
}
