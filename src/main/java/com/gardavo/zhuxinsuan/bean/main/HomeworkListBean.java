/*
 * Holds a list of homework assignments. Each DataBean carries an id, title, status, completion
 * counts, times, a question type, detail parameters and the questions. The questions use the same
 * grouped shape as TopicPostBean, a list of groups each holding HomeworkBean items, so code that
 * walks one can walk the other.
 */
package com.gardavo.zhuxinsuan.bean.main;

import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicSettingParticularParameter;

import java.util.List;

/**
 * 作业列表（getHomework）
 */
public class HomeworkListBean {
    /**
     * Null until set, so callers iterating it must check first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;//作业id
        private String title;//作业名称
        private int status;//作业状态
        /**
         * Read together with xs_count; for example, wc_count 12 and xs_count 30 means 12 of 30
         * students finished.
         */
        private int wc_count;//已完成人数
        private int xs_count;//学生人数
        /**
         * A String, while expiration is a long count of seconds, so the two times need different
         * parsing before they can be compared.
         */
        private String create_time;//开始时间
        /**
         * Seconds: to compare with System.currentTimeMillis(), multiply by 1000L first.
         */
        private long expiration;//截止时间（秒）
        private int test_type;//题型
        private TopicSettingParticularParameter params;//详细参数
        /**
         * Same shape as TopicPostBean.homework: outer index is the group, inner index the
         * question.
         */
        private List<List<TopicPostBean.HomeworkBean>> homework;//题目

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getWc_count() {
            return wc_count;
        }

        public void setWc_count(int wc_count) {
            this.wc_count = wc_count;
        }

        public int getXs_count() {
            return xs_count;
        }

        public void setXs_count(int xs_count) {
            this.xs_count = xs_count;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public long getExpiration() {
            return expiration;
        }

        public void setExpiration(long expiration) {
            this.expiration = expiration;
        }

        public int getTest_type() {
            return test_type;
        }

        public void setTest_type(int test_type) {
            this.test_type = test_type;
        }

        public TopicSettingParticularParameter getParams() {
            return params;
        }

        public void setParams(TopicSettingParticularParameter params) {
            this.params = params;
        }

        public List<List<TopicPostBean.HomeworkBean>> getHomework() {
            return homework;
        }

        public void setHomework(List<List<TopicPostBean.HomeworkBean>> homework) {
            this.homework = homework;
        }
    }
}
