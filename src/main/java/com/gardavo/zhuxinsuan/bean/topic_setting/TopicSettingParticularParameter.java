/*
 * Mutable holder for topic timing and read-aloud settings: total time, per-topic time, audio
 * speed, three int read-aloud switches, and four timing values held as strings. Each setter stores
 * its argument unchanged and each getter returns it, with no range check or conversion, so int
 * fields read 0 and String fields read null until set. Unlike the other beans here it is neither
 * Serializable nor Parcelable, so it cannot go into an Intent extra as it is.
 */
package com.gardavo.zhuxinsuan.bean.topic_setting;

public class TopicSettingParticularParameter {

    /**
     * 总时长
     */
    int totalTopicTime;

    /**
     * totalTopicTime and the read-aloud and audio-speed fields have package access, so classes in
     * this package can change them without going through these setters.
     */
    public int getTotalTopicTime() {
        return totalTopicTime;
    }

    public void setTotalTopicTime(int totalTopicTime) {
        this.totalTopicTime = totalTopicTime;
    }

    /**
     * 是否朗读乘除
     */
    int topicIsReadMultiplyDivide;

    /**
     * 题时间
     */
    private int topicTime;

    /***
     *  做题速度
     */
    int topicAudioSpeed;

    /**
     * 是否朗读加减
     */
    int topicIsReadAdd;

    /***
     * 是否朗读加减位数
     */
    int topicIsReadBit;

    public int getTopicIsReadMultiplyDivide() {
        return topicIsReadMultiplyDivide;
    }

    public void setTopicIsReadMultiplyDivide(int topicIsReadMultiplyDivide) {
        this.topicIsReadMultiplyDivide = topicIsReadMultiplyDivide;
    }

    public int getTopicTime() {
        return topicTime;
    }

    public void setTopicTime(int topicTime) {
        this.topicTime = topicTime;
    }

    /**
     * 题显示时间
     */
    private String topicShowTime;
    /**
     * 题滚动时间
     */
    private String topicScrollTime;
    /**
     * 题间隔时间
     */
    private String topicIntervalTime;
    /**
     * 每行题间隔时间
     */
    private String topicLineIntervalTime;

    /**
     * The show, scroll, interval and per-line interval times are Strings, not ints like topicTime,
     * so any arithmetic on them needs parsing by the caller, and the caller must also handle a
     * null value.
     */
    public String getTopicShowTime() {
        return topicShowTime;
    }

    public void setTopicShowTime(String topicShowTime) {
        this.topicShowTime = topicShowTime;
    }

    public String getTopicScrollTime() {
        return topicScrollTime;
    }

    public void setTopicScrollTime(String topicScrollTime) {
        this.topicScrollTime = topicScrollTime;
    }

    public String getTopicIntervalTime() {
        return topicIntervalTime;
    }

    public void setTopicIntervalTime(String topicIntervalTime) {
        this.topicIntervalTime = topicIntervalTime;
    }

    public String getTopicLineIntervalTime() {
        return topicLineIntervalTime;
    }

    public void setTopicLineIntervalTime(String topicLineIntervalTime) {
        this.topicLineIntervalTime = topicLineIntervalTime;
    }

    public int getTopicAudioSpeed() {
        return topicAudioSpeed;
    }

    public void setTopicAudioSpeed(int topicAudioSpeed) {
        this.topicAudioSpeed = topicAudioSpeed;
    }

    public int getTopicIsReadAdd() {
        return topicIsReadAdd;
    }

    public void setTopicIsReadAdd(int topicIsReadAdd) {
        this.topicIsReadAdd = topicIsReadAdd;
    }

    public int getTopicIsReadBit() {
        return topicIsReadBit;
    }

    public void setTopicIsReadBit(int topicIsReadBit) {
        this.topicIsReadBit = topicIsReadBit;
    }
}
