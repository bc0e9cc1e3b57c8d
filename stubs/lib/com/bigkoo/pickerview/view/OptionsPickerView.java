// Stand-in for Android-PickerView 4.x (not served by any registry): picks one to three linked option levels and hands the positions to the listener on confirm.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener mListener;
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private List<?> mOptions1;
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        mListener = listener;
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        // 上一级改变时，下一级换成对应的列表并回到第一项
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setSelectOptions(newVal, 0, 0);
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setSelectOptions(mWheel1.getValue(), newVal, 0);
            }
        });
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        setSelectOptions(0, 0, 0);
    }

    /**
     * 选中各级的位置，下一级换成上一级选中项对应的列表；某级列表为 null 时不显示该级
     */
    private void setSelectOptions(int option1, int option2, int option3) {
        fill(mWheel1, mOptions1, option1);
        fill(mWheel2, mOptions2 == null ? null : mOptions2.get(mWheel1.getValue()), option2);
        fill(mWheel3, mOptions3 == null ? null : mOptions3.get(mWheel1.getValue()).get(mWheel2.getValue()), option3);
    }

    private void fill(NumberPicker wheel, List<?> items, int selected) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items == null) return;
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        // Items are shown with String.valueOf only, while the library shows getPickerViewText()
        // for items that implement IPickerViewData.
        for (int i = 0; i < items.size(); i++) texts[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(selected);
    }

    @Override
    protected void onSubmit(View v) {
        mListener.onOptionsSelect(mWheel1.getValue(), mWheel2.getValue(), mWheel3.getValue(), v);
    }
}
