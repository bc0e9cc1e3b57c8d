package com.gardavo.zhuxinsuan.utils.popupwindow;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 通用弹窗：宽度铺满屏幕，内容由调用方在 ViewInterface.getChildView 中设置
 */
public class CommonPopupWindow extends PopupWindow {

    /**
     * @param outsideTouchable 点击弹窗外部或返回键是否关闭弹窗
     */
    public CommonPopupWindow(View contentView, int height, boolean outsideTouchable) {
        // The fourth argument is PopupWindow's focusable flag, so a dismissible window also takes
        // focus, which lets the Back key close it.
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, outsideTouchable);
        // A background drawable is set because some platform versions only dismiss on an outside
        // touch when one exists.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(outsideTouchable);
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }
}
