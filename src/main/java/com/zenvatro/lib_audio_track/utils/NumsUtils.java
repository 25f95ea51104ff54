/*
 * Static helpers that cut or round numbers to one, two or three decimals, through BigDecimal or
 * DecimalFormat, plus regex helpers that test for or pull out runs of digits.
 */
package com.zenvatro.lib_audio_track.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumsUtils {
    /**
     * DecimalFormat is not thread-safe, and these shared static instances are used from static
     * methods without locking. Both write a "." as the decimal separator whatever the device
     * locale, so parseFloat can read what they write.
     */
    private static DecimalFormat decimalFormatThree = new DecimalFormat("#.000", DecimalFormatSymbols.getInstance(Locale.US));
    private static DecimalFormat decimalFormatTwo = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * RoundingMode.DOWN truncates toward zero: 1.239 gives 1.23 and -1.239 gives -1.23.
     */
    public static double formatTwoDecimal(double num) {
        // BigDecimal.valueOf takes the shortest decimal form of the double, so 0.29 stays 0.29.
        BigDecimal b = BigDecimal.valueOf(num);
        return b.setScale(2, RoundingMode.DOWN).doubleValue();
    }

    public static float formatThreeDecimal(float num) {
        // Float.toString gives the float's shortest decimal form, so 2.3456f truncates to 2.345
        // rather than to a binary artifact.
        BigDecimal b = new BigDecimal(Float.toString(num));
        return b.setScale(3, RoundingMode.DOWN).floatValue();
    }

    public static float formatThreeDecimals(float num) {
        // The "#.000" pattern rounds half-even.
        return Float.parseFloat(decimalFormatThree.format(num));
    }

    /**
     * For example, 0.5f formats as ".50", which parseFloat reads as 0.5. Any exception is logged
     * and 0 is returned.
     */
    public static float formatTwoDecimal(float num) {
        try {
            return Float.parseFloat(decimalFormatTwo.format(num));
        } catch (Exception e) {
            LogUtils.e("数字转换错误：" + e.toString());
        }
        return 0;
    }

    /**
     * Accepts unsigned digits with an optional fraction: "12.5" is true, while "-1", ".5" and "1."
     * are false.
     */
    public static boolean isNumber(String str) {
        boolean match = false;
        if (!TextUtils.isEmpty(str)) {
            match = str.matches("^[0-9]+(\\.[0-9]+)?$");
        }
        return match;
    }

    public static float formatTwoDecimals(float num) {
        return Float.parseFloat(decimalFormatTwo.format(num));
    }

    /**
     * HALF_UP rounds halves away from zero, so 2.25 gives 2.3.
     */
    public static double formatOneDecimal(double num) {
        BigDecimal b = BigDecimal.valueOf(num);
        return b.setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * An instance method, unlike the rest of the class. It is true when the text contains any
     * digit.
     */
    public boolean HasDigit(String content) {
        boolean flag = false;
        Pattern p = Pattern.compile(".*\\d+.*");
        Matcher m = p.matcher(content);
        if (m.matches())
            flag = true;
        return flag;
    }

    /**
     * Returns each run of digits in order, e.g. "a12b345" gives ["12", "345"].
     */
    public static List<String> getNumbers(String str) {
        List<String> result = new ArrayList<>();
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(str);
        while (m.find()) {
            result.add(m.group());
        }
        return result;
    }

    /**
     * Returns only the first run of non-digits, or "" if there is none: "12ab3" gives "ab".
     */
    public static String splitNotNumber(String str) {
        Pattern pattern = Pattern.compile("\\D+");
        Matcher m = pattern.matcher(str);
        while (m.find()) {
            return m.group(0);
        }
        return "";
    }



}
