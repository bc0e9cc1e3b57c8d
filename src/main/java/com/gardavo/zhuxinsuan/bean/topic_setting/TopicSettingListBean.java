/*
 * Serializable settings row holding two private ints, line and position. They are read and written
 * only through their getters and setters, and both are 0 until set.
 */
package com.gardavo.zhuxinsuan.bean.topic_setting;

import java.io.Serializable;

/**
 * 加减法题目设置的一行（degital）：笔数与位数
 */
public class TopicSettingListBean implements Serializable {
    private int line;//笔数
    private int position;//位数

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
