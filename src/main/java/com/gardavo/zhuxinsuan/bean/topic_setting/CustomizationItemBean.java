/*
 * One row of the multiply-and-divide custom setting: a title, minimum and maximum values, and a
 * selection flag.
 */
package com.gardavo.zhuxinsuan.bean.topic_setting;

/**
 * 乘除法自定义设置的一行：名称与最小、最大值
 */
public class CustomizationItemBean {
    private String title;//名称
    /**
     * A string, so numeric checks need parsing first; for example, Integer.parseInt("10") gives
     * 10, and a non-numeric value throws NumberFormatException.
     */
    private String min;//最小值
    /**
     * Same parsing as min; a range is only meaningful when min is not greater than max once both
     * are numbers.
     */
    private String max;//最大值
    private boolean selected;//是否选中

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
