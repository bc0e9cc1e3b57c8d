/*
 * One row in a homework review list: the id of the student's homework, a status code, the submit
 * time, answered and total counts, and a nested UIdBean with the student's nickname and avatar.
 */
package com.gardavo.zhuxinsuan.bean.homework_center;

/**
 * 作业批改列表中的一个学生（getHomeworkStatusList）
 */
public class ReviewStatusStudentListBean {
    private String id;//学生作业id
    private int status;//1 未提交 2 待批改 3 已批改
    /**
     * Seconds, not milliseconds: multiply by 1000L before passing it to java.util.Date or anything
     * else that expects milliseconds.
     */
    private long submit_time;//提交时间（秒）
    /**
     * Compare with total for progress; for example, reply_num 7 with total 10 means 7 of 10
     * questions answered.
     */
    private int reply_num;//答题数
    private int total;//总题数
    /**
     * A nested object rather than an id string; it is null if the reply omits it.
     */
    private UIdBean u_id;//学生信息

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(long submit_time) {
        this.submit_time = submit_time;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public UIdBean getU_id() {
        return u_id;
    }

    public void setU_id(UIdBean u_id) {
        this.u_id = u_id;
    }

    /**
     * Only display data is held here: nickname and image, both strings.
     */
    public static class UIdBean {
        private String nickname;
        private String image;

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
    }
}
