// Stand-in for Android-PickerView 4.x (not served by any registry): picks a date/time (the fields the type flags show), starting at now, and hands it to the listener on confirm.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    // 依次为 年、月、日、时、分、秒
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    /**
     * The years span 1900 to 2100, like the library's defaults, but this stub gives no way to
     * change the range.
     */
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final OnTimeSelectListener mListener;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        super(context);
        mListener = listener;
        for (int i = 0; i < mWheels.length; i++) {
            final String label = LABELS[i];
            mWheels[i] = addWheel();
            mWheels[i].setMinValue(MIN[i]);
            mWheels[i].setMaxValue(MAX[i]);
            mWheels[i].setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
            // The type array is read without a null check, so build() needs setType first, while
            // the library shows year, month and day if no type is set.
            mWheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
        // 年、月改变时，日的范围随该月天数改变
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        mWheels[0].setOnValueChangedListener(monthChanged);
        mWheels[1].setOnValueChangedListener(monthChanged);
        Calendar now = Calendar.getInstance();
        mWheels[0].setValue(now.get(Calendar.YEAR));
        mWheels[1].setValue(now.get(Calendar.MONTH) + 1);
        updateDays();
        mWheels[2].setValue(now.get(Calendar.DAY_OF_MONTH));
        mWheels[3].setValue(now.get(Calendar.HOUR_OF_DAY));
        mWheels[4].setValue(now.get(Calendar.MINUTE));
        mWheels[5].setValue(now.get(Calendar.SECOND));
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, 1);
        mWheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View v) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, mWheels[2].getValue(),
                mWheels[3].getValue(), mWheels[4].getValue(), mWheels[5].getValue());
        mListener.onTimeSelect(date.getTime(), v);
    }
}
