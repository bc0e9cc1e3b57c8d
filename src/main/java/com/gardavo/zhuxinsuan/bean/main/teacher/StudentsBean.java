/*
 * Groups the teacher's students by class: a list of Classes, each with a name, a list of
 * StudentListBean.StudentsBean and a whole-class selection flag.
 */
package com.gardavo.zhuxinsuan.bean.main.teacher;

import java.util.List;

/**
 * 老师的学生，按班级分组（getStudents）
 */
public class StudentsBean {
    /**
     * Null until set; each element is one class.
     */
    private List<Classes> students;

    public List<Classes> getStudents() {
        return students;
    }

    public void setStudents(List<Classes> students) {
        this.students = students;
    }

    public static class Classes {
        private String name;//班级名称
        private List<StudentListBean.StudentsBean> studentlist;
        /**
         * Kept apart from each student's own checked flag, and nothing here keeps the two in step,
         * so code that toggles one updates the other itself.
         */
        private boolean checked;//整组是否选中

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<StudentListBean.StudentsBean> getStudentlist() {
            return studentlist;
        }

        public void setStudentlist(List<StudentListBean.StudentsBean> studentlist) {
            this.studentlist = studentlist;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
