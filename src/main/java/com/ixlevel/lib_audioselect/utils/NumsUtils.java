/*
 * Static helpers that round numbers to one, two or three decimals and pick digits out of strings.
 * The BigDecimal methods cut or round on the decimal text of the value, and the DecimalFormat
 * methods format the value and parse it back.
 */
package com.ixlevel.lib_audioselect.utils;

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
     * The DecimalFormat instances are shared statics and not thread-safe. Both write a "." as the
     * decimal separator whatever the device locale, so parseFloat can read what they write.
     */
    private static DecimalFormat decimalFormatThree = new DecimalFormat("#.000", DecimalFormatSymbols.getInstance(Locale.US));
    private static DecimalFormat decimalFormatTwo = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * 截取两位小数
     */
    public static double formatTwoDecimal(double val) {
        // BigDecimal.valueOf takes the shortest decimal form of the double, so 0.29 stays 0.29.
        BigDecimal bigDecimal = BigDecimal.valueOf(val);
        // RoundingMode.DOWN truncates toward zero: 1.239 gives 1.23 and -1.239 gives -1.23.
        return bigDecimal.setScale(2, RoundingMode.DOWN).doubleValue();
    }

    /**
     * 截取三位小数
     */
    public static float formatThreeDecimal(float val) {
        // Float.toString gives the float's shortest text, so 1.2399f truncates to 1.239 from its
        // decimal digits.
        BigDecimal bigDecimal = new BigDecimal(Float.toString(val));
        return bigDecimal.setScale(3, RoundingMode.DOWN).floatValue();
    }

    /**
     * 保留三位小数
     */
    public static float formatThreeDecimals(float val) {
        // DecimalFormat rounds HALF_EVEN by default, and the leading # lets a zero integer part
        // drop: 0.5f formats as ".500", which parseFloat still reads as 0.5.
        return Float.parseFloat(decimalFormatThree.format(val));
    }

    /**
     * 保留两位小数，出错时返回0
     */
    public static float formatTwoDecimal(float val) {
        try {
            // Uses the same format as formatTwoDecimals, but here a parse failure is caught.
            return Float.parseFloat(decimalFormatTwo.format(val));
        } catch (Exception e) {
            LogUtils.e("数字转换错误："+e.toString());
            return 0;
        }
    }

    //判断一个字符串是否都为数字
    public static boolean isNumber(String str) {
        if (!TextUtils.isEmpty(str)) {
            String regex = "^[0-9]+(\\.[0-9]+)?$";
            // Accepts digits with an optional fraction: "12" and "12.5" pass, while "12.", ".5"
            // and "-1" fail.
            return str.matches(regex);
        } else {
            return false;
        }
    }

    /**
     * 保留两位小数
     */
    public static float formatTwoDecimals(float val) {
        return Float.parseFloat(decimalFormatTwo.format(val));
    }

    /**
     * 保留1位小数，四舍五入
     */
    public static double formatOneDecimal(double val) {
        // HALF_UP on the shortest decimal form of the double, so 0.25 becomes 0.3 and 0.35 becomes 0.4.
        BigDecimal bigDecimal = BigDecimal.valueOf(val);
        return bigDecimal.setScale(1, RoundingMode.HALF_UP).doubleValue();
    }


    //判断字症串中是否包含数宇，使用正则表达式
    public boolean HasDigit(String content) {
        // Called on an instance, unlike the other helpers; "a1b" matches and "ab" does not.
        boolean flag = false;
        Pattern p = Pattern.compile(".*\\d+.*");
        Matcher m = p.matcher(content);
        if (m.matches()) {
            flag = true;
        }
        return flag;
    }

    public static List<String> getNumbers(String content) {
        List<String> digitList = new ArrayList<>();
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(content);
        // Collects each maximal run of digits in order: "a12b3" gives ["12", "3"].
        while (m.find()) {  // 注意这里是while 而不是 if
            digitList.add(m.group());
        }
        return digitList;
    }

    public static String splitNotNumber(String content) {
        Pattern pattern = Pattern.compile("\\D+");
        Matcher matcher = pattern.matcher(content);
        // Returns only the first non-digit run, so "12ab34cd" gives "ab"; a string made only of
        // digits gives an empty String.
        while (matcher.find()) {
            return matcher.group(0);

        }
        return "";
    }

}
