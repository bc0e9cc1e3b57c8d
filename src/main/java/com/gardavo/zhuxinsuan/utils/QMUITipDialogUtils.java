/*
 * Creates a QMUI tip dialog with an icon type and a message, shows it, and returns it so the
 * caller can dismiss it later.
 */
package com.gardavo.zhuxinsuan.utils;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class QMUITipDialogUtils {

    //显示提示框，iconType 为 QMUITipDialog.Builder.ICON_TYPE_*
    public static QMUITipDialog showDialog(Context context, String tipWord, int iconType) {
        QMUITipDialog qmuiTipDialog = new QMUITipDialog.Builder(context)
                .setIconType(iconType)
                .setTipWord(tipWord)
                .create();
        qmuiTipDialog.show();
        return qmuiTipDialog;
    }
}
