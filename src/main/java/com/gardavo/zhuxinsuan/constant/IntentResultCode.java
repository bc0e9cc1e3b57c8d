/*
 * Request codes identify which screen is answering, and result codes tell the caller what that
 * screen returned. Most result codes mirror their request code: REQUEST_TOPIC_SETTING 0x02 pairs
 * with RESULT_TOPIC_SETTING 0x2002, and REQUEST_SELECTED_QUESTION 0x09 pairs with 0x9009. All
 * values are positive, so none collides with Activity.RESULT_OK (-1) or RESULT_CANCELED (0).
 */
package com.gardavo.zhuxinsuan.constant;

public class IntentResultCode {

    /********页面请求码***********/


    /**
     * 登陆页
     */
    public static final int REQUEST_LOGIN = 0x01;

    /**
     * 设置题目时间
     */
    public static final int REQUEST_TOPIC_SETTING = 0x02;

    /**
     * 答题结果请求码
     */
    public static final int REQUEST_ANSWER_RESULT = 0x03;

    /***
     * 个人信息请求码
     */
    public static final int REQUEST_PERSONAL_INFO = 0x04;


    /***
     * 教师管理题目选择请求码
     */
    public static final int REQUEST_TEACHER_TOPIC_SELECTED = 0x05;


    /***
     * 跳转批改web请求码
     */
    public static final int REQUEST_REVIEW_WEB = 0x06;

    /***
     * 跳转加入会员web请求码
     */
    public static final int REQUEST_JOIN_MEMBER_WEB = 0x07;

    /***
     * 竖式类型选择请求码
     */
    public static final int REQUEST_ARITHMETIC_SELECTED = 0x08;


    /***
     * 竖式题目选择的请求码
     */
    public static final int REQUEST_SELECTED_QUESTION = 0x09;

    /********页面返回码***********/

    public static final int RESULT_LOGIN = 0x1001;

    //教师管理的题目设置Activity返回码
    public static final int RESULT_TOPIC_SETTING = 0x2002;
    /**
     * Two result codes share the 0x3 pattern, 0x3003 here and RESULT_ANSWER_RESULT_FINISH 0x3113
     * below; values are compared exactly, so a caller that checks only one of them ignores the
     * other.
     */
    public static final int RESULT_ANSWER_RESULT = 0x3003;

    /**
     * 个人信息修改返回码
     */
    public static final int RESULT_PERSONAL_INFO = 0x4004;

    /***
     * 教师管理题目选择返回码
     */
    public static final int RESULT_TEACHER_TOPIC_SELECTED = 0x5005;
    /***
     * 教师管理提交作业返回码
     */
    public static final int RESULT_ANSWER_RESULT_FINISH = 0x3113;

    /***
     * 跳转批改web返回码
     */
    public static final int RESULT_REVIEW_WEB = 0x6006;

    /***
     * 跳转加入会员web返回码
     */
    public static final int RESULT_JOIN_MEMBER_WEB = 0x7007;


    /***
     * 竖式类型选择返回码
     */
    public static final int RESULT_ARITHMETIC_SELECTED = 0x8008;


    /***
     * 竖式题目选择的返回码
     */
    public static final int RESULT_SELECTED_QUESTION = 0x9009;
}
