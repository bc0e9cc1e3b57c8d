/*
 * Holds one homework topic group: an int id, a flag for whether answering it is over, and its
 * HomeworkBean list. Because it is Serializable, serializing a group fails unless HomeworkBean and
 * the list class are serializable too, and the setter stores the list reference as given.
 */
package com.gardavo.zhuxinsuan.bean.topic;

import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;

import java.io.Serializable;
import java.util.List;

public class TopicGroup implements Serializable {

    private int groupId;

    private boolean isAnswerOver;

    private List<TopicPostBean.HomeworkBean> homeworkBeans;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public boolean isAnswerOver() {
        return isAnswerOver;
    }

    public void setAnswerOver(boolean answerOver) {
        isAnswerOver = answerOver;
    }

    public List<TopicPostBean.HomeworkBean> getHomeworkBeans() {
        return homeworkBeans;
    }

    public void setHomeworkBeans(List<TopicPostBean.HomeworkBean> homeworkBeans) {
        this.homeworkBeans = homeworkBeans;
    }
}
