package com.gardavo.zhuxinsuan.constant;

/**
 * Each report address is WEB_URL plus a route segment, so each route sits after the '#/' marker.
 * Changing WEB_URL changes every report address at once.
 */
public class Constant {
    //初始化的页码
    public static final int PAGE = 1;
    //每次刷新页条数
    public static final int PAGE_SIZE = 10;

    //浏览的url
    public static final String WEB_URL = "http://web.example/app/#/";
    //教师管理浏览的url
    public static final String WEB_STUDY_RECORD_REPORT = WEB_URL +"statistics/";
    //学生管理浏览的url
    public static final String WEB_STUDENT_REPORT = WEB_URL +"batest/";
    //学生管理浏览的url
    public static final String WEB_STUDENT_MANAGER_REPORT = WEB_URL +"xqstatistics2/";
    //个人学习详情浏览的url
    public static final String WEB_STUDENT_DETAIL_REPORT = WEB_URL +"xqstatistics/";

    //查看作业浏览的url
    public static final String WEB_HOMEWORK_SHOW_REPORT = WEB_URL + "baworkpaper/";

    //查看作业复批浏览的url
    public static final String WEB_HOMEWORK_REVIEW_REPORT = WEB_URL + "bacomment/";

    /**
     * SWebView mode - default mode
     */
    public static final int MODE_DEFAULT = 0;

    /**
     * SWebView mode - sonic mode
     */
    public static final int MODE_SONIC = 1;

    /**
     * SWebView mode - sonic mode with offline cache
     */
    public static final int MODE_SONIC_WITH_OFFLINE_CACHE = 2;
}
