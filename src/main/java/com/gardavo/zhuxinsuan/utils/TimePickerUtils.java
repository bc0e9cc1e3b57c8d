/*
 * Builds a year-to-minute time picker bound to the listener, shows it, and returns it.
 */
package com.gardavo.zhuxinsuan.utils;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerUtils {

    //显示时间选择器（年月日时分）
    public static TimePickerView showTimePicker(Context context, OnTimeSelectListener listener) {
        TimePickerView timePickerView = new TimePickerBuilder(context, listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        timePickerView.show();
        return timePickerView;
    }
}
