/*
 * Numeric helpers for display and arithmetic. They format doubles and floats with trailing zeros
 * dropped or fixed at two places, print file sizes, compare with zero through BigDecimal, add and
 * subtract with nulls treated as zero, parse strings with a fallback of 0, and check patterns and
 * ranges. The arithmetic goes through BigDecimal.valueOf, then buildDecimalPattern and
 * parseFormatted round the result back into a double.
 */
package com.soldania.partner.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

public class NumberUtils {
    /**
     * Shared formatter that uses the default locale's decimal separator and DecimalFormat's
     * default HALF_EVEN rounding, so 1.125 prints as "1.12".
     */
    public final static DecimalFormat TWO_DECIMAL_FORMAT = new DecimalFormat("0.00");

    /**
     * 格式化数字<br/>
     */
    public final static String formatNumber(double num) {
        // 整型数字
        String formatNum;
        if (0.0 != num) {
            // Whole values print with no decimals; other values keep at most one decimal with
            // HALF_EVEN rounding, so 7.25 prints "7.2" and 7.10 prints "7.1".
            if (NumberUtils.isWhole(num)) {
                formatNum = new DecimalFormat("0").format(num);
            } else {
                // 去除小数点后无效的0, 类似7.10,
                formatNum = new DecimalFormat("#.#").format(num);
            }
        } else {
            formatNum = "0";
        }
        return formatNum;
    }

    /**
     * 按小数位数生成格式化模板,位数不大于1时为"0"
     */
    private final static String buildDecimalPattern(int digit) {
        // A digit of 2 gives "#.##"; 0 or 1 gives "0", which rounds to a whole number, so
        // sumValues(1, 1.26) returns 1.0.
        String pattern = "0";
        if (digit > 1) {
            StringBuilder sb = new StringBuilder(10);
            sb.append("#.");
            for (int i = 0; i < digit; i++) {
                sb.append("#");
            }
            pattern = sb.toString();
        }
        return pattern;
    }

    /**
     * 格式化数字
     */
    private final static Double parseFormatted(double doubleValue, String decimalPattern) {
        // Locale.US symbols force a '.' separator, so parseDouble can read the text back whatever
        // the device locale is.
        return Double.parseDouble(new DecimalFormat(decimalPattern, DecimalFormatSymbols.getInstance(Locale.US)).format(doubleValue));
    }

    /**
     * 判断数字是否相等<br/>
     *
     * @return true - 相等
     */
    public static boolean isEqual(double num_a, double num_b) {
        // new BigDecimal(double) keeps the exact binary value with no tolerance, so isEqual(0.1 +
        // 0.2, 0.3) is false; -0.0 and 0.0 compare equal, and NaN or infinity throws
        // NumberFormatException.
        return new BigDecimal(num_a).compareTo(new BigDecimal(num_b)) == 0;
    }

    /**
     * 浮点值是否为正数
     */
    public static boolean isPositiveNumber(double doubleValue) {
        return new BigDecimal(0.0f).compareTo(new BigDecimal(doubleValue)) < 0;
    }

    /**
     * 是否为正数
     */
    public static boolean isPositive(double doubleValue) {
        return new BigDecimal(0.0f).compareTo(new BigDecimal(doubleValue)) < 0;
    }

    /**
     * 是否为零
     */
    public static boolean isZero(double num) {
        return new BigDecimal(0.0).compareTo(new BigDecimal(num)) == 0;
    }

    /**
     * 是否小于或等于零
     */
    public static boolean isNonNegative(double doubleValue) {
        // Returns true for zero and for negative values, because zero compares at least as large
        // as the value exactly when the value is not positive.
        return new BigDecimal(0.0).compareTo(new BigDecimal(doubleValue)) >= 0;
    }

    /**
     * 格式化文件大小
     */
    public static String formatFileSize(long unitSize) {
        double byteSize = unitSize;
        double kiloByteSize = byteSize / 1024;
        double megaByteSize = kiloByteSize / 1024;
        double gigaByteSize = megaByteSize / 1024;
        double teraByteSize = gigaByteSize / 1024;
        DecimalFormat df = new DecimalFormat("0.00");
        // Each threshold is strictly above 1, so exactly 1024 bytes prints "1024.00 B" while 1536
        // bytes prints "1.50 KB".
        if (teraByteSize > 1) {
            return df.format(teraByteSize).concat(" TB");
        } else if (gigaByteSize > 1) {
            return df.format(gigaByteSize).concat(" GB");
        } else if (megaByteSize > 1) {
            return df.format(megaByteSize).concat(" MB");
        } else if (kiloByteSize > 1) {
            return df.format(kiloByteSize).concat(" KB");
        } else {
            return df.format(byteSize).concat(" B");
        }
    }

    /**
     * 移除double类型默认小数部分为0时的.0
     * 4.0为4
     * 4.564532454为4.56
     */
    public static String formatTrimmed(Double roundedNumber) {
        String newStringWithoutTrailing0s = null;
        // Null gives null; 4.564532454 rounds to "4.56", and a whole value such as 4.0 prints "4".
        if (roundedNumber != null) {
            if (NumberUtils.isWhole(roundedNumber)) {
                newStringWithoutTrailing0s = new DecimalFormat("0").format(roundedNumber);
            } else {
                newStringWithoutTrailing0s = new DecimalFormat("#.##").format(roundedNumber);
            }
        }
        return newStringWithoutTrailing0s;
    }

    private static Double roundToTwoDecimals(Double doubleValue) {
        if (doubleValue == null || isWhole(doubleValue)) {
            return doubleValue;
        }
        DecimalFormat doubleValueFormat = new DecimalFormat("#.##");
        doubleValue = Double.parseDouble(doubleValueFormat.format(doubleValue));
        return doubleValue;
    }

    /**
     * 判断一个数字是否为一个整数，没有小数点
     */
    public static boolean isWhole(double num) {
        // The tolerance works only upward from an integer: 3.00000000001 counts as whole, but
        // 2.99999999999 does not, because its distance from its floor is nearly 1.
        return num - Math.floor(num) < 1E-10;
    }

    /**
     * 保留两位小数点
     */
    public static String formatTwoDecimals(double number) {
        return TWO_DECIMAL_FORMAT.format(number);
    }

    /**
     * 保留两位小数点, 如字符串不是一个数字，在格式化之后返回0.00
     */
    public static String formatStringNumber(String stringOfNumber) {
        double number = parseDoubleSafe(stringOfNumber);
        return formatTwoDecimals(number);
    }

    /**
     * 安全的解析浮点类型，如果非数字返回0
     */
    public static double parseDoubleSafe(String stringValue) {
        double result = 0;
        if (StringUtils.isNumeric(stringValue)) {
            try {
                // StringUtils.isNumeric gates the parse; anything it lets through that parseDouble
                // still rejects is swallowed, and the result stays 0.
                result = Double.parseDouble(stringValue);
            } catch (NumberFormatException e) {
            }
        }
        return result;
    }

    /**
     * 安全的解析整型，如果非数字返回0
     */
    public static int parseIntSafe(String stringValue) {
        int result = 0;
        if (StringUtils.isNumeric(stringValue)) {
            try {
                // A value outside the int range, or any other text parseInt rejects, is swallowed
                // and gives 0.
                result = Integer.parseInt(stringValue);
            } catch (NumberFormatException e) {
            }
        }
        return result;
    }

    /**
     * 格式化浮点类型
     */
    public static String formatFloat(float numF) {
        String formatNum;
        if (0.0f != numF) {
            // Widening keeps the float's error, so 0.1f becomes 0.10000000149..., which "#.##"
            // still prints as "0.1".
            double num = numF;
            if (NumberUtils.isWhole(num)) {
                formatNum = new DecimalFormat("0").format(num);
            } else {
                formatNum = new DecimalFormat("#.##").format(num);
            }
        } else {
            formatNum = "0";
        }
        return formatNum;
    }

    /**
     * 求多个数字的和<br/>
     */
    public static double sumValues(int digit, Double... values) {
        double sum = 0.0;
        for (Double v : values) {
            double valueV = 0.0;
            if (v != null) {
                valueV = v;
            }
            // BigDecimal.valueOf works from Double.toString, so adding 0.1 and 0.2 gives exactly
            // 0.3; null entries count as 0, and a call with no values sums to 0.
            sum = BigDecimal.valueOf(sum).add(BigDecimal.valueOf(valueV)).doubleValue();
        }
        String decimalPattern = buildDecimalPattern(digit);
        // The final rounding is HALF_EVEN, so with a digit of 0 or 1 a sum of 2.5 becomes 2.0.
        return parseFormatted(sum, decimalPattern);
    }

    public static double subtractValues(int digit, Double decreasing, Double decreaser) {
        double decreasingV = 0.0;
        if (decreasing != null) {
            decreasingV = decreasing;
        }
        double decreaserV = 0.0;
        if (decreaser != null) {
            decreaserV = decreaser;
        }
        // Nulls count as 0; subtractValues(2, 1.0, 0.9) gives 0.1, where plain double subtraction
        // gives 0.09999999999999998.
        double sum = BigDecimal.valueOf(decreasingV).subtract(BigDecimal.valueOf(decreaserV)).doubleValue();
        String decimalPattern = buildDecimalPattern(digit);
        return parseFormatted(sum, decimalPattern);
    }

    public static boolean isMd5Format(String number) {
        // matches() requires the whole string to be exactly 32 ASCII letters or digits; a null
        // argument throws.
        return Pattern.compile("[a-zA-Z0-9]{32}").matcher(number).matches();
    }

    public static boolean isPrefix306Code(String code) {
        // Requires "306" followed by exactly 15 digits, 18 characters in all.
        return Pattern.compile("^306\\d{15}").matcher(code).matches();
    }

    /**
     * 格式:开始值 =< num =< 结束值
     */
    public static boolean isInRange(Object object, double start, double end) {
        if (null == object) {
            return false;
        }
        boolean isRange = false;
        // Only Double and String values are checked; other numeric types, such as Integer, fall
        // through and return false.
        if (object instanceof Double) {
            double num = (double) object;
            isRange = (num >= start) && (num <= end);
        } else if (object instanceof String) {
            // 验证是否是合法的数字
            if (StringUtils.isNumeric(object.toString())) {
                double num = Double.valueOf(object.toString());
                isRange = (num >= start) && (num <= end);
            }
        }
        return isRange;
    }

    /**
     * 校验 start <= position <= size
     */
    public static boolean isBetween(int position, int start, int size) {
        return position >= start && position <= size;
    }

    /**
     * 不合法
     */
    public static boolean isNotInRange(int position, int start, int size) {
        return !isBetween(position, start, size);
    }
}
