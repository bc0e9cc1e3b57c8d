/*
 * Builds an options picker bound to the listener, fills it with up to three linked lists and shows
 * it immediately. The view is returned so the caller can dismiss or reuse it.
 */
package com.gardavo.zhuxinsuan.utils;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public class OptionsPickerUtils {

    /**
     * 显示条件选择器，options3Items 为 null 时只显示两级
     */
    public static OptionsPickerView showOptionsPicker(Context context, OnOptionsSelectListener listener, List<?> options1Items,
                                                      List<? extends List<?>> options2Items, List<? extends List<? extends List<?>>> options3Items) {
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, listener).build();
        // Each deeper list is indexed by the selections above it, in the shape
        // OptionsPickerDataUtils.getAllData produces.
        optionsPickerView.setPicker(options1Items, options2Items, options3Items);
        optionsPickerView.show();
        return optionsPickerView;
    }
}
