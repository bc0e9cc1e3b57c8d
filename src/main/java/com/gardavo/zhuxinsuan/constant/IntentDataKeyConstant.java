/*
 * String keys for Intent extras and Bundle arguments, plus broadcast action names. Sender and
 * receiver must use the same constant, since lookup is by exact, case-sensitive string match;
 * KEY_STUDENTS, for example, is the uppercase "KEY_STUDENTS", unlike the lowercase values around
 * it. Two extras put into one Intent or Bundle under equal keys overwrite each other, so a new key
 * needs a value not already used here.
 */
package com.gardavo.zhuxinsuan.constant;

public class IntentDataKeyConstant {

    /**
     * 用于传递数据的Key，唯一
     **/
    public static final String KEY_DATA = "data";   //通用
    /**
     * KEY_DATA and KEY_STATUS are marked general-purpose, so the value type stored under them is
     * set by each sender, and the receiver must read it back with the matching getter for that
     * type.
     */
    public static final String KEY_STATUS = "status";   //通用

    /**
     * app是否首次安装
     */
    public static final String KEY_APP_IS_FIRST = "app_is_first";

    /**
     * 登录
     */
    public static final String KEY_CHANNEL = "key_channel";

    /***
     * 班级管理的班级id
     */
    public static final String KEY_ID = "id";
    /**
     * 头像url地址
     */
    public static final String KEY_AVATAR_URL = "key_avatar_url";

    /**
     * 班级列表的年级数据
     */
    public static final String KEY_GRADE_DATA = "key_grade_data";


    /**
     * 是否为课跟练额数据
     */
    public static final String KEY_IS_EXERCISE = "key_is_exercise";

    /**
     * 是否为双人听写额数据
     */
    public static final String KEY_IS_DOUBLE_LISTEN = "key_is_double_listen";



    /**
     * 图形数据
     */
    public static final String KEY_GRAPH_DATA = "graph_data";
    /**
     * 计算型数据
     */
    public static final String KEY_GRAPH_CALCULATE_DATA = "graph_calculate_data";


    /***
     * 竖式的小数的位数
     */
    public static final String KEY_DECIMALS_BIT = "key_decimals_bit";

    /***
     * 作业名称
     */
    public static final String KEY_HOMEWORK_NAME = "key_homework_name";

    /****
     * 题目名称
     */
    public static final String KEY_TOPIC_NAME = "topic_name";


    /***
     * 作业截至时间
     */
    public static final String KEY_DEADLINE = "key_deadline";

    /***
     * 竖式所有题组 数据
     */
    public static final String KEY_TOPIC_GROUP_DATA = "topic_group_data";

    /***
     * 单个题组
     */
    public static final String KEY_TOPIC_GROUP = "topic_group";


    /***
     * 是否显示全选功能
     */
    public static final String KEY_TOPIC_SELECTED = "topic_selected";


    // 网页跳转参数
    public static final String KEY_TITLE = "title";
    /**
     * KEY_TITLE and KEY_WEB_URL are the pair used to pass a page title and an address for opening
     * a web page.
     */
    public static final String KEY_WEB_URL = "web_url";


    /**
     * 加法减法参数
     */
    public static final String KEY_PARAMETER_BODY = "key_parameter_body";      //通用


    /***
     * 去批改的学生id集合
     */
    public static final String KEY_STUDENTS = "KEY_STUDENTS";

    /**
     * 去批改的学生position
     */
    public static final String KEY_POSITION = "key_position";

    /***
     * 作业结果
     */
    public static final String KEY_ANSWER_RESULT =  "answer_result";


    /***
     * 考试数据
     */
    public static final String KEY_TEST_TYPE = "key_test_type";
    /**
     * The two key strings differ ("key_test_type" and "key_rank_type"), so both can travel in one
     * Intent without one overwriting the other.
     */
    public static final String KEY_RANK_TYPE = "key_rank_type";


    /**
     * 题目类型
     */
    public static final String KEY_TOPIC_TYPE = "key_topic_type";


    ////////////////////Fragment////////////////////////////////////

    /**
     * key:获取the name of fragment
     **/
    public static final String KEY_FRAGMENT_NAME = "fragment_name";

    /**
     * key:the name of icon
     */
    public static final String KEY_ICON_NAME = "icon_name";

    /**
     * key:题目id
     */
    public static final String KEY_TOPIC_ID = "topic_id";

    /**
     * Its value "key_fragment_status_save" differs from KEY_FRAGMENT_NAME's "fragment_name", so
     * both can sit in the same Bundle; the ACTION_ strings after it are broadcast action names
     * rather than extra keys.
     */
    public static final String KEY_FRAGMENT_STATUS_SAVE = "key_fragment_status_save";

    /////////////////广播接收参数/////////////////////////

    //布置作业
    public static final String ACTION_HOMEWORK_PUBLISH = "action_homework_publish";

    //提交作业
    public static final String ACTION_HOMEWORK_COMPLETE = "action_homework_complete";

    //下载apk
    public static final String ACTION_DOWNLOAD_APK = "action_download_apk";

    //新app下载的地址
    public static final String KEY_DOWNLOAD_APK_URL = "key_download_apk_url";

    //保存app文件的地址
    public static final String KEY_DOWNLOAD_APK_PATH = "key_download_apk_path";

    //竖式类型
    public static final String KEY_ARITHMETIC_TYPE = "key_arithmetic_type";
}
