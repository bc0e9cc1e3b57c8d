/*
 * Declares the server endpoints as Retrofit methods, from which Retrofit builds a proxy that turns
 * each call into an RxJava Observable of a BaseResponse wrapper. Paths are relative and resolve
 * against whichever base URL the service was built with. GET methods send data as query parameters
 * and @FormUrlEncoded POSTs as form fields. @Body POSTs send a ready RequestBody and @Multipart
 * POSTs send parts. Several paths are mapped twice with different parameter shapes or result
 * types.
 */
package com.gardavo.zhuxinsuan.request;

import com.gardavo.zhuxinsuan.bean.BaseResponse;
import com.gardavo.zhuxinsuan.bean.basics_test.FirstGroupBasicsBean;
import com.gardavo.zhuxinsuan.bean.homework_center.ReviewStatusStudentListBean;
import com.gardavo.zhuxinsuan.bean.main.HomeworkListBean;
import com.gardavo.zhuxinsuan.bean.main.teacher.StudentListBean;
import com.gardavo.zhuxinsuan.bean.main.teacher.StudentsBean;
import com.gardavo.zhuxinsuan.bean.mine.MineBean;
import com.gardavo.zhuxinsuan.bean.mine.TodayAnswerCountBean;
import com.gardavo.zhuxinsuan.bean.pay.WxPayBean;
import com.gardavo.zhuxinsuan.bean.personal.JoinMembershipBean;
import com.gardavo.zhuxinsuan.bean.personal.StudentRankBean;
import com.gardavo.zhuxinsuan.bean.personal.UserInfo;
import com.gardavo.zhuxinsuan.bean.practice_room.GradeDetectionBean;
import com.gardavo.zhuxinsuan.bean.topic_setting.TopicPostBean;
import com.gardavo.zhuxinsuan.bean.version.VersionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Methods whose result type is a raw BaseResponse leave the payload untyped; the rest name the
 * bean the converter parses into.
 */
public interface ApiService {
    /**
     * app更新检查
     *
     * @return Observable<BaseResponse<VersionBean>>
     */
    @GET("getVersion")
    Observable<BaseResponse<VersionBean>> checkVersion();

    /**
     * 登录
     * @param params 请求参数
     * @return Observable<BaseResponse<UserInfo>>
     */
    @FormUrlEncoded
    @POST("login")
    Observable<BaseResponse<UserInfo>> login(@FieldMap Map<String, String> params);

    /**
     * 获取验证码
     * @param phone 用户手机号
     * @param type 验证码类型
     * @return Observable<BaseResponse<String>>
     */
    @FormUrlEncoded
    @POST("getCaptcha")
    Observable<BaseResponse<String>> getVerificationCode(@Field("phone") String phone,
                                                          @Field("type") int type);

    /**
     * 完善个人信息
     * @param nickname 昵称
     * @param image 头像
     * @param city 城市
     * @param school 学校
     * @return Observable
     */
    @FormUrlEncoded
    @POST("saveInfo")
    Observable<BaseResponse> perfectionInfo(@Field("nickname") String nickname,
                                            @Field("image") String image,
                                            @Field("city") String city,
                                            @Field("school") String school);

    /**
     * 获取第一组基础测试数据
     */
    @GET("guideTest1")
    Observable<BaseResponse<FirstGroupBasicsBean>> getFirstGroupData();

    /**
     * 根据条件出题1
     */
    @POST("getExercises")
    Observable<BaseResponse<TopicPostBean>> topicPost(@Body RequestBody requestBody);

    /**
     * 根据条件出题2
     */
    @POST("getExercises1")
    Observable<BaseResponse<TopicPostBean>> multiplyTopicPost(@Body RequestBody requestBody);

    /**
     * 提交答题结果
     */
    @POST("submitExercises")
    Observable<BaseResponse> answerPost(@Body RequestBody requestBody);

    /**
     * 获取段位检测相关配置
     */
    @GET("getRankAppraisalConfig")
    Observable<BaseResponse<List<GradeDetectionBean>>> getGradeDetectionConfig();

    /**
     * 上传文件
     */
    @Multipart
    @POST("upload")
    Observable<BaseResponse<String>> uploadFile(@PartMap Map<String, RequestBody> map);

    /**
     * 上传文件
     */
    @Multipart
    @POST("upload")
    Observable<BaseResponse<String>> uploadFile(@Part("description")RequestBody description, @Part MultipartBody.Part file);

    /**
     * 上传段位检测配置
     */
    @POST("releaseRankAppraisal")
    Observable<BaseResponse> releaseRankAppraisal(@Body RequestBody requestBody);

    /**
     * 微信获取预付信息参数
     * @param openVipType 会员类型
     * @param openVipPrice 价格
     */
    @FormUrlEncoded
    @POST("openVip")
    Observable<BaseResponse<WxPayBean>> getWxPayInfo(@Field("type") String openVipType,
                                 @Field("price") String openVipPrice);

    /**
     * 支付宝获取 支付所需数据
     * @param openVipType 会员类型
     * @param openVipPrice 价格
     */
    @FormUrlEncoded
    @POST("openVip")
    Observable<BaseResponse<String>> getPayInfo(@Field("type") String openVipType,
                                                @Field("price") String openVipPrice);

    /**
     * GET logOut with no parameters and an untyped result.
     */
    @GET("logOut")
    Observable<BaseResponse> logOut();

    /**
     * 开通会员信息
     */
    @GET("getVipPrice")
    Observable<BaseResponse<List<JoinMembershipBean>>> getJoinMembershipData();

    /**
     * Sends page, size and identity as query parameters; for example page=1, size=10, identity=2
     * gives getHomework?page=1&size=10&identity=2.
     */
    @GET("getHomework")
    Observable<BaseResponse<HomeworkListBean>> getHomeworkList(@Query("page") int page,
                                                               @Query("size") int size,
                                                               @Query("identity") int identity);

    /**
     * Every map entry becomes a query parameter, and Retrofit rejects a null key or value with an
     * IllegalArgumentException when the call is made.
     */
    @GET("getHomeworkStatusList")
    Observable<BaseResponse<List<ReviewStatusStudentListBean>>> getHomeworkReviewList(@QueryMap
                                                                                         Map<String, Object>
                                                                                         params);

    /**
     * Same endpoint as getStudents; only the bean the response is parsed into differs.
     */
    @GET("getStudents")
    Observable<BaseResponse<StudentListBean>> getStudentList();

    /**
     * Shares the path with getStudentList, but this variant parses the payload as StudentsBean.
     */
    @GET("getStudents")
    Observable<BaseResponse<StudentsBean>> getStudents();

    /**
     * Map entries are sent as form fields, each value converted with toString, and a null key or
     * value makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("auditHomework")
    Observable<BaseResponse<StudentListBean>> operationHomework(@FieldMap Map<String, Object> params);

    /**
     * Takes no parameters, so the only per-user data sent is what the client's interceptors put in
     * the headers, such as the token.
     */
    @GET("my")
    Observable<BaseResponse<MineBean>> getMineInfo();

    /**
     * type and scope go out as query parameters, and being plain ints they are always sent.
     */
    @GET("rankingList")
    Observable<BaseResponse<List<StudentRankBean>>> getStudentRankList(@Query("type") int type,
                                                                       @Query("scope")int scope);

    /**
     * GET with no parameters, parsed as TodayAnswerCountBean.
     */
    @GET("todayTopicCount")
    Observable<BaseResponse<TodayAnswerCountBean>> getTodayAnswerCount();

    /**
     * Map-based overload of perfectionInfo posting to the same saveInfo path, so fields beyond the
     * four named ones can be sent.
     */
    @FormUrlEncoded
    @POST("saveInfo")
    Observable<BaseResponse> perfectionInfo(@FieldMap Map<String , Object> params);

    /**
     * Posts the body as is to chuti and parses the same TopicPostBean as the two getExercises
     * calls.
     */
    @POST("chuti")
    Observable<BaseResponse<TopicPostBean>> chuti(@Body RequestBody map);
}
