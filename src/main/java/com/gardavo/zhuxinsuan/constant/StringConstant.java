/*
 * String literals shared for signs, zero, a selection suffix and the Chinese add and subtract
 * words.
 */
package com.gardavo.zhuxinsuan.constant;

public class StringConstant {
    public static final String EMPTY_STR = "";          //空字符串

    public static final String STRING_ZERO = "0";       //字符串0
    public static final String STRING_PLUS = "+";      //字符串+
    public static final String STRING_MINUS = "-";      //字符串-

    /**
     * It ends with a space, so appending it to "3+4" gives "3+4= ".
     */
    public static final String EQUALS_SIGN_STR = "= ";      //等于号字符串

    public static final String UNDERLINE_SELECT_STR = "_select";      //字符串选中字符串

    public static final String STRING_ADD = "加";      //字符串"加"
    public static final String STRING_SUBTRACT = "减";      //字符串"减"
}
