/*
 * Integer codes for topic kinds, save or post, multiply and divide modes, homework status, period,
 * arithmetic type and rank type. Values repeat across groups: 1 is TYPE_TOPIC_EXERCISE, TYPE_POST,
 * TYPE_MULTIPLY_A_CLEAR, STATUS_UNDONE, TYPE_DAY and others, so a code only has meaning together
 * with the field or key it came from.
 */
package com.gardavo.zhuxinsuan.constant;

public class TypeConstant {

    public static final int TYPE_TOPIC_EXERCISE = 1;     //  “题目练习”题
    public static final int TYPE_TOPIC_HOMEWORK = 2;   //  “题目作业”题
    public static final int TYPE_TOPIC_BASICS = 3;    //   “基础练习”题

    /**
     * TYPE_SAVE is 0, the default of an unset int, so a never-assigned int field already reads as
     * save rather than post.
     */
    public static final int TYPE_SAVE = 0; //保存
    public static final int TYPE_POST = 1;  //提交

    /***
     * 乘法一气呵成
     */
    public static final int TYPE_MULTIPLY_A_CLEAR = 1;
    /***
     * 乘法设定
     */
    public static final int TYPE_MULTIPLY_CUSTOMIZATION = 2;
    /***
     * 除法一气呵成
     */
    public static final int TYPE_DIVIDE_A_CLEAR = 3;
    /***
     * 除法设定
     */
    public static final int TYPE_DIVIDE_CUSTOMIZATION = 4;


    //作业状态

    //未完成
    public static final int STATUS_UNDONE = 1;

    //待批改
    public static final int STATUS_PENDING_REVIEW = 2;

    //批改结束
    public static final int STATUS_APPROVED = 3;

    /***
     * 每周跳转条件
     */
    public static final int TYPE_WEEK = 2;
    /***
     * 每月跳转条件
     */
    public static final int TYPE_MONTH = 3;
    /***
     * 每年跳转条件
     */
    public static final int TYPE_YEAR = 4;

    /***
     * 每天跳转条件
     */
    public static final int TYPE_DAY = 1;


    /***
     * 竖式类型
     */
    //加减法
    public static final int TYPE_ARITHMETIC_ADD_SUBTRACT = 1;
    //乘除法
    public static final int TYPE_ARITHMETIC_MULTIPLY_DIVIDE = 2;



    /***
     * 班级管理题目练习量的排名
     */
    public static final int TYPE_RANK_EXERCISE_QUANTITY = 1;
    /***
     * 班级管理练习时长的排名
     */
    public static final int TYPE_RANK_EXERCISE_DURATION = 2;
}
