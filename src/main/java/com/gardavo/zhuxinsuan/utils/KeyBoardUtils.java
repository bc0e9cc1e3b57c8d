/*
 * Hides the soft keyboard using the decor view's window token, so no focused view has to be found;
 * hideSoftKeyBoard only forwards to closeInputKeyboard.
 */
package com.gardavo.zhuxinsuan.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {

    //关闭软键盘
    public static void closeInputKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void hideSoftKeyBoard(Activity activity) {
        closeInputKeyboard(activity);
    }
}
