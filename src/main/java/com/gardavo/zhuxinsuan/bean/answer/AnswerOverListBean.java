/*
 * Data holder for one row of an answer summary: the question number, the given answer, the correct
 * answer and whether they matched. Nothing here computes isItRight; callers must set it.
 */
package com.gardavo.zhuxinsuan.bean.answer;

public class AnswerOverListBean {
    private String number;//序号
    private String yourAnswer;//你的答案
    private String rightAnswers;//正确答案
    private boolean isItRight;//回答是否正确

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getYourAnswer() {
        return yourAnswer;
    }

    public void setYourAnswer(String yourAnswer) {
        this.yourAnswer = yourAnswer;
    }

    public String getRightAnswers() {
        return rightAnswers;
    }

    public void setRightAnswers(String rightAnswers) {
        this.rightAnswers = rightAnswers;
    }

    public boolean isItRight() {
        return isItRight;
    }

    /**
     * Setter for isItRight, named without the is prefix.
     */
    public void setItRight(boolean itRight) {
        isItRight = itRight;
    }
}
