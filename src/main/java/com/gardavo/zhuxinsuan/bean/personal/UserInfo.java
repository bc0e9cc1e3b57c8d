/*
 * The logged-in user's data: id, token, two status flags, name, avatar, school and membership
 * deadline. It is saved as JSON, so the field names are the keys in that stored data.
 */
package com.gardavo.zhuxinsuan.bean.personal;

/**
 * 登录用户信息（login），以 JSON 保存在 SharedPreferences
 */
public class UserInfo {
    private int userId;
    /**
     * Sent with requests that need login; null until set.
     */
    private String token;
    /**
     * An int flag, so 0 until set.
     */
    private int test;//是否已做基础测试
    /**
     * An int flag like test; 0 until set.
     */
    private int is_info;//是否已完善信息
    private String userName;
    private String userImage;
    private String school;
    /**
     * A long, the same type as vip_time in MineBean.
     */
    private long vipDeadline;//会员到期时间

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTest() {
        return test;
    }

    public void setTest(int test) {
        this.test = test;
    }

    public int getIs_info() {
        return is_info;
    }

    public void setIs_info(int is_info) {
        this.is_info = is_info;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setVipDeadline(long vipDeadline) {
        this.vipDeadline = vipDeadline;
    }
}
