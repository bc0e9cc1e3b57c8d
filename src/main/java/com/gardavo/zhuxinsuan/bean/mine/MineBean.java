/*
 * Profile data for the "mine" page: nickname, avatar, school, city, birthday, membership expiry,
 * study days and two rankings. It is Parcelable so a page can pass it on: writeToParcel writes
 * five strings, one long and four ints, and the Parcel constructor reads them back in the same
 * order, with CREATOR as the entry point for rebuilding.
 */
package com.gardavo.zhuxinsuan.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的页面数据（my）
 */
public class MineBean implements Parcelable {

    private String nickname;

    private String image;//头像

    private String school;

    private String city;

    private String birthday;

    /**
     * Seconds since the epoch; for example, to check whether membership is still active, compare
     * it with System.currentTimeMillis() / 1000.
     */
    private long vip_time;//会员到期时间（秒）

    private int study_day;//学习天数

    /**
     * A count of questions answered, unlike topic_rank, which is a position in a ranking.
     */
    private int topic_count;//做题量

    private int topic_rank;//做题量排名

    private int study_rank;//时长排名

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

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public long getVip_time() {
        return vip_time;
    }

    public void setVip_time(long vip_time) {
        this.vip_time = vip_time;
    }

    public int getStudy_day() {
        return study_day;
    }

    public void setStudy_day(int study_day) {
        this.study_day = study_day;
    }

    public int getTopic_count() {
        return topic_count;
    }

    public void setTopic_count(int topic_count) {
        this.topic_count = topic_count;
    }

    public int getTopic_rank() {
        return topic_rank;
    }

    public void setTopic_rank(int topic_rank) {
        this.topic_rank = topic_rank;
    }

    public int getStudy_rank() {
        return study_rank;
    }

    public void setStudy_rank(int study_rank) {
        this.study_rank = study_rank;
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: five strings, then vip_time as a long, then four ints. The Parcel
        // constructor must read the same types in the same order, or values land in the wrong
        // fields.
        dest.writeString(this.nickname);
        dest.writeString(this.image);
        dest.writeString(this.school);
        dest.writeString(this.city);
        dest.writeString(this.birthday);
        // Written as a long; reading it with readInt would misalign all four ints that follow.
        dest.writeLong(this.vip_time);
        dest.writeInt(this.study_day);
        dest.writeInt(this.topic_count);
        dest.writeInt(this.topic_rank);
        dest.writeInt(this.study_rank);
    }

    public MineBean() {
    }

    /**
     * Mirrors writeToParcel field for field; change both together.
     */
    protected MineBean(Parcel in) {
        this.nickname = in.readString();
        this.image = in.readString();
        this.school = in.readString();
        this.city = in.readString();
        this.birthday = in.readString();
        this.vip_time = in.readLong();
        this.study_day = in.readInt();
        this.topic_count = in.readInt();
        this.topic_rank = in.readInt();
        this.study_rank = in.readInt();
    }

    /**
     * Required by the Parcelable contract; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<MineBean> CREATOR = new Parcelable.Creator<MineBean>() {
        @Override
        public MineBean createFromParcel(Parcel source) {
            return new MineBean(source);
        }

        @Override
        public MineBean[] newArray(int size) {
            return new MineBean[size];
        }
    };
}
