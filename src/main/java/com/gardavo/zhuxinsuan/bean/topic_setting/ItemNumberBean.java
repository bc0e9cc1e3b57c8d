/*
 * One factor option for multiply-and-divide: a label and a selection flag.
 */
package com.gardavo.zhuxinsuan.bean.topic_setting;

/**
 * 乘除法因数选择中的一项（2-9、综合）
 */
public class ItemNumberBean {
    /**
     * A string so that a non-digit label can sit in the same list as the digits.
     */
    private String number;//数字
    private boolean selected;//是否选中

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
