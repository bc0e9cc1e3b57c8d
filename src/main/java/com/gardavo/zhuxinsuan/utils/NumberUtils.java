/*
 * Checks answers by numeric value, formats doubles with a capped number of decimals, and spells 0
 * to 9999 as Chinese numerals.
 */
package com.gardavo.zhuxinsuan.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtils {

    private static final String[] CN_NUMBER = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] CN_UNIT = {"", "十", "百", "千"};

    /**
     * 判断作答是否正确：按数值比较（如 "12.5" 与 "12.50"、"-3" 与 "-3" 相等），作答为空或不是数字时为错
     */
    public static boolean isCorrect(String answer, String reply) {
        if (answer == null || reply == null) {
            return false;
        }
        try {
            // compareTo ignores scale, unlike equals, so 12.5 and 12.50 match; blank or
            // non-numeric text throws NumberFormatException and counts as wrong.
            return new BigDecimal(answer.trim()).compareTo(new BigDecimal(reply.trim())) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //保留一位小数
    public static String formatSingle(double number) {
        // DecimalFormat drops trailing zeros and uses the default locale's symbols: 3.0 gives 3,
        // 3.14 gives 3.1.
        return new DecimalFormat("0.#").format(number);
    }

    //最多保留三位小数
    public static String formatThird(double number) {
        return new DecimalFormat("0.###").format(number);
    }

    //最多保留两位小数
    public static String format(double number) {
        return new DecimalFormat("0.##").format(number);
    }

    /**
     * 阿拉伯数字转中文数字（0 - 9999），如 10 -> 十，105 -> 一百零五
     */
    public static String numberArab2CN(int number) {
        if (number == 0) {
            return CN_NUMBER[0];
        }
        String digits = String.valueOf(number);
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(i) - '0';
            if (digit == 0) {
                zero = true;
                continue;
            }
            // A run of zeros becomes one 零 and is written only before a later non-zero digit: 1001
            // gives 一千零一, and 1000 gives 一千.
            if (zero) {
                sb.append(CN_NUMBER[0]);
                zero = false;
            }
            // The unit index is the digit's place from the right, 0 to 3, which limits input to
            // four digits; 105 builds 一百, then 零, then 五.
            sb.append(CN_NUMBER[digit]).append(CN_UNIT[digits.length() - 1 - i]);
        }
        //十几读作“十几”而不是“一十几”
        return sb.toString().startsWith("一十") ? sb.substring(1) : sb.toString();
    }
}
