package com.net.mashangjian.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;

/**
 * Lenient string conversions: number parsing that falls back to 0, rounded division, and
 * decoding of UTF-8 percent-encoded text.
 */
public class StrUtils {

    /**
     * @return the parsed number, or 0 when the text is null or not a number
     */
    public static int StrToInt(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @return the parsed number, or 0 when the text is null or not a number
     */
    public static Double StrToDouble(String str) {
        if (str == null) {
            return 0d;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /**
     * Divides v1 by v2, rounded half up to the given number of decimal places, e.g.
     * div(1234, 1000, 2) is 1.23.
     */
    public static double div(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Decodes UTF-8 percent-encoded text such as "%E7%94%B7" to "男". Text without % or +
     * comes back unchanged, and null becomes "".
     */
    public static String utf8ToStr(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return str;
        }
    }
}
