/*
 * One answered question in the shape used when results are submitted. It has the same three fields
 * as TopicPostBean.HomeworkBean, without the timing, numbering or image fields.
 */
package com.gardavo.zhuxinsuan.bean.topic_setting;

import java.util.List;

/**
 * 提交答题结果时的一道题：题目、答案、作答
 */
public class OriginalHomeworkBean {
    /**
     * A list, so a multi-part question keeps each part in its own element.
     */
    private List<String> topic;//题目
    private String answer;//正确答案
    private String reply;//作答

    public List<String> getTopic() {
        return topic;
    }

    public void setTopic(List<String> topic) {
        this.topic = topic;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
