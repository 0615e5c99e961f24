/*
 * Declares the Retrofit HTTP API for the student client: each abstract method maps one server path
 * to a call returning an RxJava Observable, so Retrofit builds the implementation and the request
 * is made on subscription, not when the method is invoked. GET methods put their arguments in the
 * query string, @FormUrlEncoded POST methods put them in a form body, and @Multipart methods send
 * typed parts plus a file part. Each response is turned into the declared model type by whatever
 * converter the Retrofit instance has. Several paths are declared twice as overloads with extra
 * fields, and the like/review endpoints come in add/delete pairs that share a key.
 */
package com.jalnezo.medical.retrofit;

import com.jalnezo.medical.common.mvp.model.SystemVersionModel;
import com.jalnezo.medical.common.mvp.model.UniversityModel;
import com.jalnezo.medical.common.mvp.model.UserModel;
import com.jalnezo.medical.message.mvp.model.GroupMemberModel;
import com.jalnezo.medical.message.mvp.model.SelectContactModel;
import com.jalnezo.medical.mine.mvp.model.InternshipStatisticsModel;
import com.jalnezo.medical.mine.mvp.model.UploadAvatarModel;
import com.jalnezo.medical.newwork.mvp.model.CheckDiaryRightModel;
import com.jalnezo.medical.newwork.mvp.model.ChooseDepartmentModel;
import com.jalnezo.medical.newwork.mvp.model.EvaluateListModel;
import com.jalnezo.medical.newwork.mvp.model.EvaluationDetailModel;
import com.jalnezo.medical.newwork.mvp.model.EvaluationTeachingModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipLogDetailModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipLogModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipOutlineModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipPlanTypeModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipProcessDetailModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipProcessModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipProgramDetailModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipProgramModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipRotationModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipWeeklyDetailModel;
import com.jalnezo.medical.newwork.mvp.model.InternshipWeeklyModel;
import com.jalnezo.medical.newwork.mvp.model.LeaveModel;
import com.jalnezo.medical.newwork.mvp.model.LogReviewModel;
import com.jalnezo.medical.newwork.mvp.model.SelectListModel;
import com.jalnezo.medical.newwork.mvp.model.SelectProjectModel;
import com.jalnezo.medical.newwork.mvp.model.SelectTeacherModel;
import com.jalnezo.medical.newwork.mvp.model.SelectTeacherTypeModel;
import com.jalnezo.medical.newwork.mvp.model.SummaryDetailModel;
import com.jalnezo.medical.newwork.mvp.model.SummaryModel;
import com.jalnezo.medical.newwork.mvp.model.SummaryReviewModel;
import com.jalnezo.medical.newwork.mvp.model.TeacherEvaluationDetailModel;
import com.jalnezo.medical.newwork.mvp.model.TeacherEvaluationModel;
import com.jalnezo.medical.newwork.mvp.model.TeachingAssessmentModel;
import com.jalnezo.medical.newwork.mvp.model.WeeklyReviewModel;
import com.jalnezo.medical.signin.mvp.model.SignModel;
import com.jalnezo.medical.work.mvp.model.NoticeDetailModel;
import com.jalnezo.medical.work.mvp.model.NoticeModel;
import com.jalnezo.medical.work.mvp.model.SubmitItemSuccessModel;
import com.jalnezo.medical.work.mvp.model.SubmitSampleOneModel;
import com.jalnezo.medical.work.mvp.model.SystemTemplateModel;
import com.jalnezo.medical.work.mvp.model.UploadWeeklyPictureModel;
import com.jalnezo.medical.work.mvp.model.VideoCourseDetailModel;
import com.jalnezo.medical.work.mvp.model.VideoCourseModel;
import com.jalnezo.medical.work.mvp.model.VideoCourseReviewModel;
import com.jalnezo.medical.work.mvp.model.WeeklyReportChildModel;
import com.jalnezo.medical.work.mvp.model.WeeklyReportDetailModel;
import com.jalnezo.medical.work.mvp.model.WeeklyReportListModel;
import com.jalnezo.medical.work.mvp.model.WorkItemModel;
import com.jalnezo.medical.work.mvp.model.WorkModel;
import com.youcheng.publiclibrary.base.BaseClassResultBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit needs an RxJava 2 call adapter registered to return these Observables, and a converter
 * that can produce every model type named here. No method declares headers, so values such as
 * token and student_id reach the server only where a method takes them as explicit arguments.
 * Paths have no leading slash, so each one is resolved relative to the base URL's last path
 * segment.
 */
public interface ApiStores {
    // 测试服务器ip
    interface Url {
        /**
         * Members of a nested interface are implicitly public static final, so this is a
         * compile-time constant. It ends in a slash, so when it is the base URL a relative path
         * such as "university/list" is appended after "student/". Without the trailing slash,
         * Retrofit's URL resolution would replace the final "student" segment instead of appending
         * to it.
         */
        String BASE_TEST_URL = "http://203.0.113.10:8081/fieldwork/api/student/";
    }

    /*-----------------------------------------------------------------------------------------------------------------
                                                        登录
     -----------------------------------------------------------------------------------------------------------------*/
    @GET("university/list")
    Observable<UniversityModel> universityList();

    /**
     * The three login methods differ only in path and in the name of the identifying parameter:
     * identification here, sid and phone below. All three send passwd and univ_id as query
     * parameters in the GET URL, in the order the Java parameters are declared.
     */
    @GET("student/identlogin")
    Observable<UserModel> loginForIdentity(@Query("identification") String identification, @Query("passwd") String password, @Query("univ_id") String univId);

    /**
     * Same shape as loginForIdentity, except that the identifier is sent under the key sid.
     * Retrofit URL-encodes each query value, so characters such as spaces or '&' in the password
     * do not split the query string.
     */
    @GET("student/sidlogin")
    Observable<UserModel> loginForStudentId(@Query("sid") String studentId, @Query("passwd") String password, @Query("univ_id") String univId);

    /**
     * Phone-number login posts nothing. All three values travel in the query string and the
     * response is parsed into the same UserModel as the other two logins.
     */
    @GET("student/login")
    Observable<UserModel> loginForPhone(@Query("phone") String phone, @Query("passwd") String password, @Query("univ_id") String univId);

    // 忘记密码
    @GET("student/smsreq")
    Observable<UserModel> forgetPasswordGetVerify(@Query("univ_id") String univId, @Query("phone") String phone);

    /**
     * Completes the forgotten-password pair begun by forgetPasswordGetVerify. It repeats univ_id
     * and phone and adds the verify value and the new passwd. Passing a null String here makes
     * Retrofit omit that query parameter entirely rather than sending an empty value.
     */
    @GET("student/smsverfy")
    Observable<UserModel> confirmModifyPassword(@Query("univ_id") String univId, @Query("phone") String phone, @Query("verify") String verify, @Query("passwd") String password);

    // 账号信息
    @GET("student/get")
    Observable<UserModel> getAccountInfo(@Query("univ_id") String univId, @Query("student_id") String studentId, @Query("token") String token);

    // 系统更新
    @GET("sysversion/update")
    Observable<SystemVersionModel> systemUpdate(@Query("platform") String platform, @Query("version") int version, @Query("type") int type);

    /*-----------------------------------------------------------------------------------------------------------------
                                                        修改密码
     -----------------------------------------------------------------------------------------------------------------*/
    @GET("student/changepasswd")
    Observable<BaseClassResultBean> modifyPassword(@Query("oldpasswd") String oldpasswd, @Query("newpasswd") String newpasswd);

    // 更换手机号码
    @GET("student/changenumreq")
    Observable<UserModel> phoneNumberChangeGetVerify(@Query("phone") String phone);

    /**
     * Second half of the phone-change pair with phoneNumberChangeGetVerify, adding verify and
     * passwd to the new phone. Unlike the bind endpoints below it takes no student_id or token, so
     * it sends no identity of its own.
     */
    @GET("student/changenumvry")
    Observable<UserModel> phoneNumberChange(@Query("phone") String phone, @Query("verify") String verify, @Query("passwd") String password);

    // 绑定手机号码
    @GET("student/bindreq")
    Observable<UserModel> bindPhoneNumberGetVerify(@Query("phone") String phone, @Query("student_id") String studentId, @Query("token") String token);

    /**
     * Takes the same three values as bindPhoneNumberGetVerify but in a different parameter order.
     * Retrofit writes query parameters in declaration order, so this URL carries student_id,
     * token, phone while the bindreq URL carries phone, student_id, token.
     */
    @GET("student/bind")
    Observable<UserModel> bindPhoneNumber(@Query("student_id") String studentId, @Query("token") String token, @Query("phone") String phone);

    /**
     * The widest of the bind calls: student_id, token and phone identify the binding, and verify
     * and passwd complete it. Any of the five left null is dropped from the URL, and the call
     * still goes out.
     */
    @GET("student/bindverfy")
    Observable<UserModel> confirmBindPhoneNumber(@Query("student_id") String studentId, @Query("token") String token, @Query("phone") String phone, @Query("verify") String verify, @Query("passwd") String password);

    // 上传头像
    @Multipart
    @POST("file/uploadstudentavatar")
    Observable<UploadAvatarModel> uploadAvatar(@Part("student_id") int studentId,
                                               @Part("token") String token,
                                               @Part MultipartBody.Part image);

    // 扫码登录网页版
    @GET("student/weblogin")
    Observable<BaseClassResultBean> scanQRCodeWebLogin(@Query("type") int flag, @Query("socket_id") String socketId);

    /*-----------------------------------------------------------------------------------------------------------------
                                                        消息
     -----------------------------------------------------------------------------------------------------------------*/

    // 群组成员列表查询
    @GET("grp/member")
    Observable<GroupMemberModel> getGroupMember(@Query("grp_id") String grp_id);

    // 提交考勤变更申请
    @GET("changecheckin/add")
    Observable<SubmitItemSuccessModel> submitCompanyChange(@Query("reason") String reason,
                                                           @Query("company") String company,
                                                           @Query("area_id") String area_id,
                                                           @Query("location") String location,
                                                           @Query("trade_id") int trade_id,
                                                           @Query("title") String title,
                                                           @Query("payment") int payment,
                                                           @Query("manager") String manager,
                                                           @Query("phone") String phone,
                                                           @Query("lng") String lng,
                                                           @Query("lat") String lat,
                                                           @Query("addr") String addr);

    /**
     * Form POST whose body holds student_id, token, content and urls. student_id is a primitive
     * int, so it is always written, with 0 sent as "0". A null String field is omitted from the
     * body by Retrofit. urls is one string, so callers must join several values into it
     * themselves.
     */
    @FormUrlEncoded
    @POST("feedback/add")
    Observable<BaseClassResultBean> feedback(@Field("student_id") int student_id,
                                             @Field("token") String token,
                                             @Field("content") String content,
                                             @Field("urls") String urls);

    // 班级成员查询
    @GET("clss/member")
    Observable<GroupMemberModel> getClassMember(@Query("clss_id") String clss_id);

    // 删除请假
    @GET("medical/leave/del")
    Observable<SubmitItemSuccessModel> leaveDelete(@Query("item_id") int item_id,@Query("isEnglishEvo") int isEnglishEvo);

    // 撤回请假请求
    @GET("medical/leave/reportback")
    Observable<SubmitItemSuccessModel> leaveCancel(@Query("item_id") int item_id);

    /**
     * Form POST of a leave request with eight fields. The two time strings and qjsc are sent
     * exactly as given, with no date formatting done here. The three int fields can never be
     * omitted. The response type is the same LeaveModel that askForLeaveList parses, so one model
     * class serves both the list and the submit result.
     */
    @FormUrlEncoded
    @POST("medical/leave/add")
    Observable<LeaveModel> leave(@Field("sxdwdm") int sxdwdm,
                                 @Field("sxksdm") int sxksdm,
                                 @Field("qjqssj") String qjqssj,
                                 @Field("qjjssj") String qjjssj,
                                 @Field("qjsc") String qjsc,
                                 @Field("qjyy") String qjyy,
                                 @Field("upload") String upload,
                                 @Field("isEnglishEvo") int isEnglishEvo);

    // 获取业务详情
    @GET("medical/leave/get")
    Observable<WorkItemModel> getLeaveDetail(@Query("item_id") int item_id);

    // 请假列表
    @GET("medical/leave/list")
    Observable<LeaveModel> askForLeaveList(@Query("page") String page);

    // 提交更换手机号申请
    @FormUrlEncoded
    @POST("itm/changephone")
    Observable<SubmitItemSuccessModel> phoneChange(@Field("reason") String reason, @Field("isEnglishEvo") Integer isEnglishEvo);

    // 联系人查询
    @GET("teacher/contacts")
    Observable<SelectContactModel> getContact(@Query("page") String page);

    /*-----------------------------------------------------------------------------------------------------------------
                                                        工作
     -----------------------------------------------------------------------------------------------------------------*/
    // 工作事项列表
    @GET("medical/univitm/list")
    Observable<WorkModel> getWorkList();

    // 工作事项科室列表
    @GET("medical/univitm/dlist")
    Observable<ChooseDepartmentModel> getWorkDepartmentList();

    // 提交自主租房
    @FormUrlEncoded
    @POST("itm/selflodging")
    Observable<SubmitItemSuccessModel> submitIndependentAccommodation(@Field("lng") String lng,
                                                                      @Field("lat") String lat,
                                                                      @Field("location") String location,
                                                                      @Field("addr") String addr,
                                                                      @Field("type") int type,
                                                                      @Field("urls") String urls);

    // 提交企业资质
    @FormUrlEncoded
    @POST("itm/qualification")
    Observable<SubmitItemSuccessModel> submitEnterpriseQualification(@Field("name") String name,
                                          @Field("trade_id") int trade_id,
                                          @Field("etype_id") int etype_id,
                                          @Field("employee_low") String employee_low,
                                          @Field("employee_up") String employee_up,
                                          @Field("code") String code,
                                          @Field("urls") String urls);

    // 提交环保责任书等
    @FormUrlEncoded
    @POST("itm/add")
    Observable<SubmitItemSuccessModel> submitPhotos(@Field("type") int type, @Field("urls") String urls);

    // 上传就业去向信息
    @FormUrlEncoded
    @POST("itm/employinfo")
    Observable<SubmitItemSuccessModel> submitEmploymentInfoCollection(@Field("name") String name,
                                                                      @Field("trade_id") int trade_id,
                                                                      @Field("etype_id") int etype_id,
                                                                      @Field("code") String code,
                                                                      @Field("employee_low") String employee_low,
                                                                      @Field("employee_up") String employee_up,
                                                                      @Field("area_id") String area_id,
                                                                      @Field("addr") String addr,
                                                                      @Field("position") String position,
                                                                      @Field("payment") int payment,
                                                                      @Field("linkman") String linkman,
                                                                      @Field("linkphone") String linkphone);

    // 获取事项样表
    @GET("uidata/get")
    Observable<SubmitSampleOneModel> getSampleInfo(@Query("type") int type);

    // 图片等文件上传
    @Multipart
    @POST("file/uploaditmfile")
    Observable<UploadWeeklyPictureModel> uploadFile(@Part("student_id") int student_id,
                                                    @Part("token") String token,
                                                    @Part MultipartBody.Part file);

    // 图片等文件上传 - 意见反馈
    @Multipart
    @POST("file/uploadfeedbackfile")
    Observable<UploadWeeklyPictureModel> uploadFeedbackFile(@Part("student_id") int student_id,
                                                    @Part("token") String token,
                                                            @Part("univ_id") String univId,
                                                    @Part MultipartBody.Part file);

    // 事项详细信息
    @GET("itm/get")
    Observable<WorkItemModel> getItemDetail(@Query("item_id") int item_id);

    // 删除请假、环保责任书、自主租房等请求
    @GET("itm/del")
    Observable<SubmitItemSuccessModel> itemDelete(@Query("item_id") int item_id, @Query("isEnglishEvo") int isEnglishEvo);

    // 获取周记年月列表
    @GET("weekly/listtrainmonth")
    Observable<WeeklyReportListModel> getYearMonthTags();

    // 获取周记列表
    @GET("weekly/list")
    Observable<WeeklyReportChildModel> getWeeklyReportList(@Query("year") String year, @Query("month") String month);

    // 编辑周记
    @FormUrlEncoded
    @POST("weekly/update")
    Observable<BaseClassResultBean> updateWeeklyReport(@Field("title") String title, @Field("content") String content, @Field("weekly_id") String weekly_id, @Field("urls") String urls, @Field("year") String year, @Field("month") String month, @Field("weekidx") String weekidx);

    // 添加周记
    @FormUrlEncoded
    @POST("weekly/add")
    Observable<BaseClassResultBean> submitWeeklyReport(@Field("title") String title, @Field("content") String content, @Field("location") String location, @Field("urls") String urls);
    @FormUrlEncoded
    @POST("weekly/add")
    Observable<BaseClassResultBean> submitWeeklyReport(@Field("title") String title, @Field("content") String content, @Field("location") String location, @Field("urls") String urls, @Field("year") String year, @Field("month") String month, @Field("weekidx") String weekidx);

    // 周记详情
    @GET("weekly/get")
    Observable<WeeklyReportDetailModel> getWeeklyReportDetail(@Query("weekly_id") String weekly_id);

    // 周计划列表
    @GET("trainplan/get")
    Observable<SystemTemplateModel> getInternshipFileList(@Query("type") int type, @Query("page") String page);

    // 首页表单列表
    @GET("doc/list")
    Observable<SystemTemplateModel> getDocList(@Query("type_id") String type_id);

    // 增加实习日志
    @FormUrlEncoded
    @POST("medical/diary/add")
    Observable<BaseClassResultBean> addTrainOrCaseHistoryLog(@Field("teadm") int teadm,
                                                             @Field("teaxm") String teaxm,
                                                             @Field("teasflbdm") int teasflbdm,
                                                             @Field("rwmxdm") int rwmxdm,
                                                             @Field("bz") String bz,
                                                             @Field("urls") String urls,
                                                             @Field("sfkj") int sfkj);
    /**
     * Longer overload of addTrainOrCaseHistoryLog that appends worknumber, phone and gender. All
     * four addTrain/addDisease methods post to medical/diary/add and differ only in which fields
     * they send. With the three extra strings null, the body matches the seven-field overload, for
     * example teadm=5 and rzdm fields alone.
     */
    @FormUrlEncoded
    @POST("medical/diary/add")
    Observable<BaseClassResultBean> addTrainOrCaseHistoryLog(@Field("teadm") int teadm,
                                                             @Field("teaxm") String teaxm,
                                                             @Field("teasflbdm") int teasflbdm,
                                                             @Field("rwmxdm") int rwmxdm,
                                                             @Field("bz") String bz,
                                                             @Field("urls") String urls,
                                                             @Field("sfkj") int sfkj,
                                                             @Field("worknumber") String worknumber,
                                                             @Field("phone") String phone,
                                                             @Field("gender") String gender);

    // 增加实习日志
    @FormUrlEncoded
    @POST("medical/diary/add")
    Observable<BaseClassResultBean> addDiseaseOrSkillLog(@Field("teadm") int teadm,
                                                             @Field("teaxm") String teaxm,
                                                             @Field("teasflbdm") int teasflbdm,
                                                             @Field("brid") String brid,
                                                             @Field("brxb") String brxb,
                                                             @Field("brnl") int brnl,
                                                             @Field("rwmxdm") int rwmxdm,
                                                             @Field("bz") String bz,
                                                             @Field("urls") String urls,
                                                             @Field("sfkj") int sfkj);

    /**
     * Extends the ten-field addDiseaseOrSkillLog with worknumber, phone and gender. It differs
     * from the train/case variants by also sending brid, brxb and brnl. brnl is an int, so a
     * caller with no value still sends a number, for example brnl=0, rather than leaving the field
     * out.
     */
    @FormUrlEncoded
    @POST("medical/diary/add")
    Observable<BaseClassResultBean> addDiseaseOrSkillLog(@Field("teadm") int teadm,
                                                             @Field("teaxm") String teaxm,
                                                             @Field("teasflbdm") int teasflbdm,
                                                             @Field("brid") String brid,
                                                             @Field("brxb") String brxb,
                                                             @Field("brnl") int brnl,
                                                             @Field("rwmxdm") int rwmxdm,
                                                             @Field("bz") String bz,
                                                             @Field("urls") String urls,
                                                             @Field("sfkj") int sfkj,
                                                             @Field("worknumber") String worknumber,
                                                             @Field("phone") String phone,
                                                             @Field("gender") String gender);

    // 获取实习日志详情
    @GET("medical/diary/get")
    Observable<InternshipLogDetailModel> getLogDetail(@Query("rzdm") int rzdm);

    // 获取实习日志列表
    @GET("medical/diary/listall")
    Observable<InternshipLogModel> getAllInternshipLogList(@Query("page") String page);

    /**
     * Returns the same InternshipLogModel as the diary list calls but reads it from the
     * interaction path. As with every list here, page is a String, so the caller chooses its
     * textual form and a null page is simply not sent.
     */
    @GET("medical/interaction/diarylist")
    Observable<InternshipLogModel> getCircleLog(@Query("page") String page);

    // 获取实习日志列表
    @GET("medical/diary/listbyday")
    Observable<InternshipLogModel> getLogByDay(@Query("qsrq") String qsrq, @Query("sxksdm") int sxksdm, @Query("page") String page);

    // 获取实习日志项目列表
    @GET("medical/diary/rwmxlist")
    Observable<SelectProjectModel> getProjectList(@Query("rwdm") int rwdm, @Query("xmlbdm") int xmlbdm, @Query("page") String page);

    // 获取实习计划类别列表
    @GET("medical/diary/planxmlblist")
    Observable<InternshipPlanTypeModel> getInternshipTypeList(@Query("student_id") String student_id);

    // 实习日志删除
    @FormUrlEncoded
    @POST("medical/diary/diarydel")
    Observable<BaseClassResultBean> logDelete(@Field("rzdm") int rzdm);

    // 获取老师列表
    @GET("medical/diary/cteacherlist")
    Observable<SelectTeacherModel> getTeacherList(@Query("sxksdm") int sxksdm, @Query("rotary_id") int rotary_id, @Query("page") String page);

    // 获取老师类型列表
    @GET("medical/diary/cteatypelist")
    Observable<SelectTeacherTypeModel> getTeacherTypeList(@Query("page") String page);

    // 获取系统列表
    @GET("medical/rotation/systemlist")
    Observable<SelectListModel> getSystemList(@Query("page") String page);

    /**
     * Department list filtered by hospital. hospital_id is an int and is always included, so there
     * is no form of this call that omits the hospital filter.
     */
    @GET("medical/rotation/departmentlist")
    Observable<SelectListModel> getDepartmentList(@Query("page") String page, @Query("hospital_id") int hospital_id);

    /**
     * Same parameters and result type as getDepartmentList, against the bystu variant of the path.
     * Callers can switch between the two without changing how they parse the SelectListModel.
     */
    @GET("medical/rotation/departmentlistbystu")
    Observable<SelectListModel> getHasRotationDepartmentList(@Query("page") String page, @Query("hospital_id") int hospital_id);

    // 获取医院列表
    @GET("medical/rotation/hospitallist")
    Observable<SelectListModel> getHospitalList(@Query("page") String page);

    /**
     * Counterpart of getHospitalList on the bystu path, taking only page. Both hospital lists feed
     * the hospital_id argument of the two department-list calls above.
     */
    @GET("medical/rotation/hospitallistbystu")
    Observable<SelectListModel> getHasRotationHospitalList(@Query("page") String page);

    // 按月获取实习日志
    @GET("medical/diary/monthList")
    Observable<BaseClassResultBean> getLogByMonth(@Query("start") String start, @Query("end") String end, @Query("sxksdm") int sxksdm);

    // 检查日志权限
    @GET("medical/diary/checkdiaryright")
    Observable<CheckDiaryRightModel> checkDiaryRight();

    /**
     * The Java parameter hospitalId is sent under the key hospital_id. The result is only a
     * BaseClassResultBean, so any detail beyond the base fields cannot be read through this
     * declared type.
     */
    @GET("medical/diary/checkTeacherExist")
    Observable<BaseClassResultBean> checkHteacherExist(@Query("hospital_id") int hospitalId, @Query("phone") String phone);

    /**
     * The Java parameter is named doctorId, but the value is sent under the query key teacher_id,
     * which is the key the server receives.
     */
    @GET("medical/hteacher/detail")
    Observable<BaseClassResultBean> getHteacherDetail(@Query("teacher_id") int doctorId);

    // 增加实习轮转
    @FormUrlEncoded
    @POST("medical/rotation/add")
    Observable<BaseClassResultBean> addRotation(@Field("start_date") String start_date,
                                                @Field("end_date") String end_date,
                                                @Field("system_id") int system_id,
                                                @Field("unit_id") int unit_id,
                                                @Field("department_id") int department_id);

    // 编辑实习顺序
    @FormUrlEncoded
    @POST("medical/rotation/update")
    Observable<BaseClassResultBean> updateRotation(@Field("rotary_id") int rotary_id,
                                                @Field("start_date") String start_date,
                                                @Field("end_date") String end_date,
                                                @Field("system_id") int system_id,
                                                @Field("unit_id") int unit_id,
                                                @Field("department_id") int department_id);

    // 删除实习顺序
    @GET("medical/rotation/delete")
    Observable<BaseClassResultBean> rotationDelete(@Query("student_id") int student_id,
                                                   @Query("token") String token,
                                                   @Query("rotary_id") int rotary_id);

    // 获取轮转列表
    @GET("medical/rotation/list")
    Observable<InternshipRotationModel> getInternshipRotationList(@Query("page") String page);

    // 获取评价列表
    @GET("medical/evaluation/list")
    Observable<TeacherEvaluationModel> getEvaluationList(@Query("viewer_id") int student_id, @Query("type") Integer flbdm, @Query("page") String page);

    // 获取评价详情
    @GET("medical/evaluation/detail")
    Observable<TeacherEvaluationDetailModel> getEvaluationDetail(@Query("viewer_id") int student_id, @Query("eva_id") int eva_id);

    // 学生对教学评价
    @GET("medical/evaluation/getcteaevltstuurl")
    Observable<TeachingAssessmentModel> getTeachingAssessment(@Query("rotary_id") int rotary_id);

    /**
     * Overload of the one-argument getTeachingAssessment on the same path that adds teacher_id.
     * The one-argument form does not send teacher_id at all, not even as 0, so the two produce
     * different URLs.
     */
    @GET("medical/evaluation/getcteaevltstuurl")
    Observable<TeachingAssessmentModel> getTeachingAssessment(@Query("rotary_id") int rotary_id, @Query("teacher_id") int teacher_id);

    // 学生获取评价内容
    @GET("medical/evaluation/getInfo")
    Observable<EvaluationTeachingModel> getEvaluationInfo(@Query("appraiser_id") String student_id, @Query("sxdwdm") int sxdwdm, @Query("sxksdm") int sxksdm, @Query("type") String type);

    // 评价教研室和轮转老师
    @GET("medical/evaluation/cteacherlist")
    Observable<SelectTeacherModel> getEvaluationTeacherList(@Query("sxksdm") int sxksdm, @Query("lzdm") int lzdm, @Query("page") String page);

    // 学生提交评价
    @FormUrlEncoded
    @POST("medical/evaluation/submit")
    Observable<LeaveModel> submitEvaluation(@Field("appraiser_id") String appraiser_id,
                                            @Field("type") String type,
                                            @Field("goal_id") int goal_id,
                                            @Field("goal_name") String goal_name,
                                            @Field("answer") String answer,
                                            @Field("suggest") String suggest,
                                            @Field("lzdm") int lzdm,
                                            @Field("zpf") int zpf);

    /*-----------------------------------------------------------------------------------------------------------------
                                                        实习
     -----------------------------------------------------------------------------------------------------------------*/

    // 获取实习计划列表
    @GET("medical/arrangement/list")
    Observable<InternshipProgramModel> getInternshipProgramList(@Query("page") String page);

    // 获取实习计划详情
    @GET("medical/arrangement/detail")
    Observable<InternshipProgramDetailModel> getInternshipProgramDetail(@Query("apdm") int apdm);

    // 实习大纲列表
    @GET("medical/outline/list")
    Observable<InternshipOutlineModel> getInternshipOutlineList(@Query("type") int type, @Query("page") String page);

    // 获取视频课列表
    @GET("coursemedia/list")
    Observable<VideoCourseDetailModel> videoCourseDetail(@Query("course_id") int course_id);

    // 签到信息（单位信息）
    @GET("medical/checkin/info")
    Observable<SignModel> getSignInInfo();

    // 签到
    @FormUrlEncoded
    @POST("medical/checkin/add")
    Observable<BaseClassResultBean> submitSignIn(@Field("lng") String lng,
                                                 @Field("lat") String lat,
                                                 @Field("stat") int stat,
                                                 @Field("distance") String distance,
                                                 @Field("addr") String addr);

    /**
     * Adds a reason field to the five-field submitSignIn on the same checkin/add path. A null
     * reason is dropped by Retrofit, so the request then equals the five-field call. lat, lng and
     * distance are Strings sent as given, with no number formatting applied.
     */
    @FormUrlEncoded
    @POST("medical/checkin/add")
    Observable<BaseClassResultBean> submitSignIn(@Field("lng") String lng,
                                                 @Field("lat") String lat,
                                                 @Field("stat") int stat,
                                                 @Field("distance") String distance,
                                                 @Field("addr") String addr,
                                                 @Field("reason") String reason);

    // 考勤统计
    @GET("checkin/list")
    Observable<InternshipStatisticsModel> checkinList(@Query("start") String start, @Query("end") String end);

    // 周记
    @GET("medical/interaction/weeklylist")
    Observable<InternshipWeeklyModel> getCircleWeeklyList(@Query("page") String page);

    // 子类周记
    @GET("medical/weekly/list")
    Observable<InternshipWeeklyModel> getWeeklyList(@Query("page") String page);

    /**
     * Detail lookup keyed by sxzjdm. The same int key is what weeklyDelete, weeklyAddLike,
     * weeklyDeleteLike and weeklyAddReview take, so an id read from a weekly list item works
     * across all of them.
     */
    @GET("medical/weekly/get")
    Observable<InternshipWeeklyDetailModel> getWeeklyDetail(@Query("sxzjdm") int sxzjdm);

    /**
     * Form POST with sxdwdm, sxksdm, nr and sfkj. This field set is identical to addSummary, but
     * the path is different, so the path alone decides which record type is created.
     */
    @FormUrlEncoded
    @POST("medical/weekly/weeklyadd")
    Observable<BaseClassResultBean> addWeekly(@Field("sxdwdm") int sxdwdm,
                                              @Field("sxksdm") int sxksdm,
                                              @Field("nr") String nr,
                                              @Field("sfkj") int sfkj);

    /**
     * Deletes by the same sxzjdm key used for the detail lookup. It returns only a
     * BaseClassResultBean, so callers refresh their lists themselves.
     */
    @FormUrlEncoded
    @POST("medical/weekly/weeklydel")
    Observable<BaseClassResultBean> weeklyDelete(@Field("sxzjdm") int sxzjdm);

    // 获取实习动态
    @GET("medical/experience/list")
    Observable<InternshipProcessModel> getInternshipProcessList(@Query("page") String page);

    // 获取实习动态详情
    @GET("medical/experience/detail")
    Observable<InternshipProcessDetailModel> getInternshipProcessDetail(@Query("id") int id);

    // 实习总结
    @FormUrlEncoded
    @POST("medical/afterdeptsummary/afterdeptsummaryadd")
    Observable<BaseClassResultBean> addSummary(@Field("sxdwdm") int sxdwdm,
                                               @Field("sxksdm") int sxksdm,
                                               @Field("nr") String nr,
                                               @Field("sfkj") int sfkj);

    /**
     * Adds a like keyed by ckxjdm. summaryDeleteLike takes the same key, so a toggle passes one id
     * to either call depending on the current state.
     */
    @FormUrlEncoded
    @POST("medical/interaction/afterdeptsummarylikeadd")
    Observable<BaseClassResultBean> summaryAddLike(@Field("ckxjdm") int ckxjdm);

    /**
     * Mirror of summaryAddLike: same single ckxjdm form field, but the path differs in its last
     * segment.
     */
    @FormUrlEncoded
    @POST("medical/interaction/afterdeptsummarylikedel")
    Observable<BaseClassResultBean> summaryDeleteLike(@Field("ckxjdm") int ckxjdm);

    /**
     * Posts a review with ckxjdm, plnr and parentid. parentid is an int, so a value is always sent
     * and the interface offers no way to leave it out. The response is a SummaryReviewModel, as is
     * the delete call's.
     */
    @FormUrlEncoded
    @POST("medical/interaction/afterdeptsummaryreviewadd")
    Observable<SummaryReviewModel> summaryAddReview(@Field("ckxjdm") int ckxjdm, @Field("plnr") String plnr, @Field("parentid") int parentid);

    /**
     * Deletes a review by ckxjpldm, which is a different key from the ckxjdm used to add it. The
     * caller therefore needs the id of the review itself, taken from the add or list response.
     */
    @FormUrlEncoded
    @POST("medical/interaction/afterdeptsummaryreviewdel")
    Observable<SummaryReviewModel> summaryDeleteReview(@Field("ckxjpldm") int ckxjpldm);

    // 实习总结
    @GET("medical/interaction/afterdeptsummarylist")
    Observable<SummaryModel> getCircleSummaryList(@Query("page") String page);

    // 实习总结列表
    @GET("medical/afterdeptsummary/list")
    Observable<SummaryModel> getSummaryList(@Query("page") String page);

    // 实习总结详情
    @GET("medical/afterdeptsummary/get")
    Observable<SummaryDetailModel> getSummaryDetail(@Query("ckxjdm") int ckxjdm);

    /**
     * Deletes a summary by ckxjdm, the same key getSummaryDetail and the like calls use.
     */
    @FormUrlEncoded
    @POST("medical/afterdeptsummary/afterdeptsummarydel")
    Observable<BaseClassResultBean> deleteSummary(@Field("ckxjdm") int ckxjdm);

    // 获取公告 列表
    @GET("univnotify/list")
    Observable<NoticeModel> noticeList(@Query("page") String page);

    // 获取公告详情
    @GET("univnotify/get")
    Observable<NoticeDetailModel> noticeDetail(@Query("notify_id") int notify_id);

    /**
     * Uses the evaluate path, distinct from the evaluation paths above, and returns its own
     * EvaluateListModel. type is an int and is therefore always part of the query.
     */
    @GET("medical/evaluate/list")
    Observable<EvaluateListModel> getEvaluateList(@Query("type") int type, @Query("page") String page);

    /**
     * Needs both pjdm and type, unlike most detail calls here, which take a single id. The same
     * type value given to getEvaluateList is available to pass along.
     */
    @GET("medical/evaluate/get")
    Observable<EvaluationDetailModel> evaluateDetail(@Query("pjdm") int pjdm, @Query("type") int type);

    /*-----------------------------------------------------------------------------------------------------------------
                                                        在线学习
     -----------------------------------------------------------------------------------------------------------------*/
    // 课程列表
    @GET("course/list")
    Observable<VideoCourseModel> videoCourseList(@Query("department_id") int department_id, @Query("page") String page);

    // 视频课点赞
    @GET("coursemedia/like")
    Observable<BaseClassResultBean> likeMediaCourse(@Query("coursemedia_id") String coursemedia_id);

    // 视频课拉取评论列表
    @GET("coursemedia/reviewlist")
    Observable<VideoCourseReviewModel> mediaCourseReviewList(@Query("coursemedia_id") String coursemedia_id, @Query("page") String page);

    // 添加评论
    @GET("coursemedia/review")
    Observable<VideoCourseReviewModel> reviewMediaCourse(@Query("coursemedia_id") String coursemedia_id, @Query("content") String content);

    // 删除评论
    @GET("coursemedia/reviewdel")
    Observable<VideoCourseReviewModel> deleteMediaCourseReview(@Query("coursemedia_id") String coursemedia_id, @Query("review_id") int review_id);

    /*-----------------------------------------------------------------------------------------------------------------
                                                        圈子
     -----------------------------------------------------------------------------------------------------------------*/
    @FormUrlEncoded
    @POST("medical/interaction/diarylikeadd")
    Observable<BaseClassResultBean> logAddLike(@Field("rzdm") int rzdm);

    /**
     * Removes a like on a diary entry by rzdm; logAddLike sends the identical form body to the add
     * path.
     */
    @FormUrlEncoded
    @POST("medical/interaction/diarylikedel")
    Observable<BaseClassResultBean> logDeleteLike(@Field("rzdm") int rzdm);

    /**
     * Same three-field review form as the summary and weekly versions (target key, plnr,
     * parentid), with the diary key rzdm as the target.
     */
    @FormUrlEncoded
    @POST("medical/interaction/diaryreviewadd")
    Observable<LogReviewModel> logAddReview(@Field("rzdm") int rzdm, @Field("plnr") String plnr, @Field("parentid") int parentid);

    /**
     * Deletes by the review key rzpldm, not by the diary key rzdm used to create it.
     */
    @FormUrlEncoded
    @POST("medical/interaction/diaryreviewdel")
    Observable<LogReviewModel> logDeleteReview(@Field("rzpldm") int rzpldm);

    /**
     * Adds a like keyed by sxzjdm, the same id that getWeeklyDetail and weeklyDelete take.
     */
    @FormUrlEncoded
    @POST("medical/interaction/weeklylikeadd")
    Observable<BaseClassResultBean> weeklyAddLike(@Field("sxzjdm") int sxzjdm);

    /**
     * Pair of weeklyAddLike. The body is the same single sxzjdm field, and only the path segment
     * decides add or remove.
     */
    @FormUrlEncoded
    @POST("medical/interaction/weeklylikedel")
    Observable<BaseClassResultBean> weeklyDeleteLike(@Field("sxzjdm") int sxzjdm);

    /**
     * Review form for a weekly entry with sxzjdm, plnr and parentid, returning a WeeklyReviewModel
     * like its delete counterpart.
     */
    @FormUrlEncoded
    @POST("medical/interaction/weeklyreviewadd")
    Observable<WeeklyReviewModel> weeklyAddReview(@Field("sxzjdm") int sxzjdm, @Field("plnr") String plnr, @Field("parentid") int parentid);

    /**
     * Deletes a weekly review by zjpldm, the review's own key, mirroring how the diary and summary
     * review deletions use a key separate from the entry key.
     */
    @FormUrlEncoded
    @POST("medical/interaction/weeklyreviewdel")
    Observable<WeeklyReviewModel> weeklyDeleteReview(@Field("zjpldm") int zjpldm);
}
