/*
 * One row of the ranking list: student id, nickname, avatar, question count and practice time.
 */
package com.gardavo.zhuxinsuan.bean.personal;

/**
 * 排行榜中的一个学生（rankingList）
 */
public class StudentRankBean {
    private String u_id;//学生id
    private String nickname;
    private String image;
    /**
     * A String, so it can go straight into a TextView without conversion.
     */
    private String topic_count;//做题量，String 以便直接 setText
    /**
     * Seconds despite the name; for example, 5400 means 1.5 hours, computed as 5400 / 3600.
     */
    private long study_day;//练习时长（秒）

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTopic_count() {
        return topic_count;
    }

    public void setTopic_count(String topic_count) {
        this.topic_count = topic_count;
    }

    public long getStudy_day() {
        return study_day;
    }

    public void setStudy_day(long study_day) {
        this.study_day = study_day;
    }
}
