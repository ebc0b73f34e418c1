/*
 * Null-or-empty checks, in which whitespace counts as text, and a numeric test.
 */
package com.soldania.partner.util;

import java.util.regex.Pattern;

/**
 * Null-safe string checks.
 */
public class StringUtils {
    private static final Pattern NUMERIC = Pattern.compile("-?\\d+(\\.\\d+)?");

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * A whole or decimal number, e.g. "12" or "12.50".
     */
    public static boolean isNumeric(String text) {
        // The whole text must match: "-3" and "0.5" pass, while "+1", ".5", "1." and "1e3" fail.
        return isNotEmpty(text) && NUMERIC.matcher(text).matches();
    }
}
