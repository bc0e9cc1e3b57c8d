/*
 * Plain holder for one picture-memory item: an int image resource id, a large-image flag and the
 * equation value as a string. Until set, these are 0, false and null.
 */
package com.gardavo.zhuxinsuan.bean.basics_test;

/**
 * 基础测试图形记忆题的一项：图片、是否大图、对应的算式值
 */
public class BasicsTestBean {
    private int imageRes;//图片资源id
    private boolean bigImage;//是否大图
    private String equationValue;//算式值

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public boolean isBigImage() {
        return bigImage;
    }

    public void setBigImage(boolean bigImage) {
        this.bigImage = bigImage;
    }

    public String getEquationValue() {
        return equationValue;
    }

    public void setEquationValue(String equationValue) {
        this.equationValue = equationValue;
    }
}
