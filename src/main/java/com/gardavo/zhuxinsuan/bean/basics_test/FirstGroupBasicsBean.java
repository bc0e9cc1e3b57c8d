/*
 * Holds the basics-test payload: the questions as a list of groups, each group a list of
 * TopicPostBean.HomeworkBean, plus a ParamsBean with the display time.
 */
package com.gardavo.zhuxinsuan.bean.basics_test;

import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;

import java.util.List;

/**
 * 基础测试题（guideTest1）
 */
public class FirstGroupBasicsBean {
    /**
     * Outer index is the group; inner index is the question within that group.
     */
    private List<List<TopicPostBean.HomeworkBean>> homework;
    private ParamsBean params;

    public List<List<TopicPostBean.HomeworkBean>> getHomework() {
        return homework;
    }

    public void setHomework(List<List<TopicPostBean.HomeworkBean>> homework) {
        this.homework = homework;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean {
        /**
         * An int field, so it reads 0 until set; for example, 5 means each item shows for five
         * seconds.
         */
        private int show;//显示时间（秒）

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }
    }
}
