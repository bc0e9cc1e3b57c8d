/*
 * Today's answer counts: how many questions were answered and how many of them were wrong, for
 * example 20 answered with 3 errors.
 */
package com.gardavo.zhuxinsuan.bean.mine;

/**
 * 今日答题数（todayTopicCount）
 */
public class TodayAnswerCountBean {
    private int reply_num;//答题数
    /**
     * Counted within reply_num, so it should not exceed it.
     */
    private int error_num;//错题数

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public int getError_num() {
        return error_num;
    }

    public void setError_num(int error_num) {
        this.error_num = error_num;
    }
}
