/*
 * Output of question generation: an exercise id and the questions, grouped. Each HomeworkBean
 * carries the question and its correct answer, and also the learner's reply, time taken, answered
 * flag, ids and position numbers, plus image data for picture questions. A question therefore
 * stays one object from delivery through answering.
 */
package com.gardavo.zhuxinsuan.bean.topic_setting;

import java.io.Serializable;
import java.util.List;

/**
 * 出题结果（chuti/getExercises）：练习id 与分组的题目
 */
public class TopicPostBean {
    private String id;//练习id
    /**
     * Outer index is the group and inner index the question; HomeworkListBean and
     * FirstGroupBasicsBean use the same nesting.
     */
    private List<List<HomeworkBean>> homework;//每组题目

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<List<HomeworkBean>> getHomework() {
        return homework;
    }

    public void setHomework(List<List<HomeworkBean>> homework) {
        this.homework = homework;
    }

    /**
     * Serializable so a question can be put in an Intent or Bundle; every field must be
     * serializable too, and the List fields qualify only if their implementations do.
     */
    public static class HomeworkBean implements Serializable {
        private List<String> topic;//题目
        private String answer;//正确答案
        /**
         * Null until the learner answers; compare it with answer to mark the question.
         */
        private String reply;//作答
        /**
         * Fractional seconds; for example, 2.5 means two and a half seconds.
         */
        private float replyTime;//答题用时（秒）
        /**
         * Defaults to false, and it is tracked apart from reply, so the two can disagree if only
         * one is set.
         */
        private boolean alreadyAnswer;//是否已答
        private int homeWorkId;//题目id
        private int number;//组内序号
        private int topicNumber;//总序号
        private int groupId;//组id
        /**
         * Boxed Integers in a List, unlike answerImages, which is a primitive array; both are null
         * for questions without pictures.
         */
        private List<Integer> imageResList;//图形题图片
        /**
         * An int array, so it is serialized with its length and values.
         */
        private int[] answerImages;//图形题答案图片
        /**
         * Defaults to false, as in BasicsTestBean, from which picture questions take this flag.
         */
        private boolean bigImage;//是否大图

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

        public float getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(float replyTime) {
            this.replyTime = replyTime;
        }

        public boolean isAlreadyAnswer() {
            return alreadyAnswer;
        }

        public void setAlreadyAnswer(boolean alreadyAnswer) {
            this.alreadyAnswer = alreadyAnswer;
        }

        public void setHomeWorkId(int homeWorkId) {
            this.homeWorkId = homeWorkId;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTopicNumber(int topicNumber) {
            this.topicNumber = topicNumber;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public List<Integer> getImageResList() {
            return imageResList;
        }

        public void setImageResList(List<Integer> imageResList) {
            this.imageResList = imageResList;
        }

        public int[] getAnswerImages() {
            return answerImages;
        }

        public void setAnswerImages(int[] answerImages) {
            this.answerImages = answerImages;
        }

        public boolean isBigImage() {
            return bigImage;
        }

        public void setBigImage(boolean bigImage) {
            this.bigImage = bigImage;
        }
    }
}
