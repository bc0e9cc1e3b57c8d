/*
 * One membership price option: the price and its unit, a duration, a code for the duration unit
 * and a selection flag.
 */
package com.gardavo.zhuxinsuan.bean.personal;

/**
 * 会员价格（getVipPrice）
 */
public class JoinMembershipBean {
    private String price;//价格
    /**
     * Read together with other; for example, day 3 with other 3 means three months.
     */
    private int day;//时长
    private int other;//时长单位：1 天 2 周 3 月 4 年
    /**
     * Defaults to false until setSelected is called.
     */
    private boolean selected;//是否选中
    private String priceUnit;//价格单位
    private String dayUnit;//时长单位

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getOther() {
        return other;
    }

    public void setOther(int other) {
        this.other = other;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setDayUnit(String dayUnit) {
        this.dayUnit = dayUnit;
    }
}
