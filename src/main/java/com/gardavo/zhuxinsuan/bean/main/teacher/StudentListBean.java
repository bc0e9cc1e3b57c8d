/*
 * The outer class declares no members of its own and only groups the nested StudentsBean, a
 * student record that StudentsBean.Classes lists for each class.
 */
package com.gardavo.zhuxinsuan.bean.main.teacher;

/**
 * 学生列表；StudentsBean 为一个学生，也是 getStudents 班级中的学生
 */
public class StudentListBean {

    /**
     * A single student with an id, nickname, avatar, study-day count and a selection flag.
     */
    public static class StudentsBean {
        private String u_id;//学生id
        private String nickname;
        private String image;
        private int study_day;//学习天数
        /**
         * Defaults to false until setChecked is called; it is a local flag, separate from the
         * class-level flag in StudentsBean.Classes.
         */
        private boolean checked;//布置作业时是否选中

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

        public int getStudy_day() {
            return study_day;
        }

        public void setStudy_day(int study_day) {
            this.study_day = study_day;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
