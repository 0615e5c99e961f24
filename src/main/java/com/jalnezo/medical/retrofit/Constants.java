/*
 * Holds three groups of strings shared by the network layer: four signing credential values,
 * relative endpoint paths such as "student/login" or "medical/diary/add", and the request
 * parameter names those calls send. There is no behaviour here. The values matter exactly as
 * written, because the server matches paths and parameter names character for character. The paths
 * have no leading slash, so they resolve under the base URL that MyAppClient hands to Retrofit.
 * MyAppClient reads the student id, token and university id keys from this class when it attaches
 * login parameters to every request.
 */
package com.jalnezo.medical.retrofit;

/**
 * Every member is a static final String set from a literal, which makes it a compile-time constant
 * that Java copies into each class using it, so a changed value only takes effect in callers that
 * are recompiled.
 */
public class Constants {

    /**
     * Paired with ACCESS_TOKEN below as the token half of an OAuth 1.0-style credential set, in
     * which CONSUMER_KEY and CONSUMER_SECRET form the client half.
     */
    public static final String TOKEN_SECRET = "YOUR_TOKEN_SECRET";

    /**
     * Consumer key and secret travel together, and the two belong to one client registration, so
     * changing one without the other leaves a mismatched pair.
     */
    public static final String CONSUMER_KEY = "YOUR_CONSUMER_KEY";
    public static final String CONSUMER_SECRET = "YOUR_CONSUMER_SECRET";

    /**
     * The token value whose secret is TOKEN_SECRET above, and the two are kept together for the
     * same reason as the consumer pair.
     */
    public static final String ACCESS_TOKEN = "YOUR_ACCESS_TOKEN";

    //---------------------------------------------------------------------------

    /**
     * 绑定手机号申请验证码
     */
    public static final  String REQUEST_BIND_PHONE_NUMBER_GET_VERIFY = "student/bindreq";

    /**
     * 绑定手机号提交请求
     */
    public static final  String REQUEST_BIND_PHONE_NUMBER = "student/bind";

    /**
     * 绑定手机号提交验证码
     */
    public static final  String REQUEST_CONFIRM_BIND_PHONE_NUMBER = "student/bindverfy";

    /**
     * 修改手机号之申请验证码
     */
    public static final  String REQUEST_PHONE_NUMBER_CHANGE_GET_VERIFY = "student/changenumreq";

    /**
     * 修改手机号之验证
     */
    public static final String REQUEST_PHONE_NUMBER_CHANGE = "student/changenumvry";

    /**
     * 忘记密码申请验证码
     */
    public static final  String REQUEST_FORGET_PASSWORD_GET_VERIFY = "student/smsreq";

    /**
     * 验证验证码(忘记密码)
     */
    public static final  String REQUEST_CONFIRM_MODIFY_PASSWORD = "student/smsverfy";

    /**
     * 修改密码
     */
    public static final  String REQUEST_MODIFY_PASSWORD = "student/changepasswd";

    //填写资料之提交就业意向及信息收集表
    public static final String REQUEST_SUBMIT_EMPLOYMENT_INFO_COLLECTION = "itm/employinfo";
    //就业跟踪表之独立住宿提交信息
    public static final String REQUEST_SUBMIT_INDEPENDENT_ACCOMMODATION = "itm/selflodging";

    //网页登录
    public static final String REQUEST_WEB_LOGIN = "student/weblogin";

    //实习前企业资格审核提交
    public static final String REQUEST_SUBMIT_ENTERPRISE_QUALIFICATION = "itm/qualification";


    /**
     * Unlike the paths around it, this one and the next carry no Chinese label, and this is the
     * only path here that starts with "teacher/".
     */
    public static final String REQUEST_GET_CONTACT = "teacher/contacts";
    /**
     * Shares the "student/" prefix with the login, binding and password paths above.
     */
    public static final String REQUEST_GET_ACCOUNT_INFO = "student/get";




    /**
     * 查询是否英文评价
     */
    public static final String REQUEST_IS_ENGLISH = "isEnglishEvo";

    /**
     * 电话方式登录
     */
    public static final  String REQUEST_LOGIN_FOR_PHONE = "student/login";

    /**
     * 身份方式登录
     */
    public static final  String REQUEST_LOGIN_FOR_IDENTITY = "student/identlogin";

    /**
     * 学号方式登录
     */
    public static final  String REQUEST_LOGIN_FOR_STUDENT_ID = "student/sidlogin";

    /**
     * 检查app更新
     */
    public static final  String REQUEST_SYSTEM_UPDATE = "sysversion/update";

    /**
     * 获取学校列表
     */
    public static final String REQUEST_UNIVERSITY_LIST = "university/list";

    /**
     * 学校通知列表
     */
    public static final String REQUEST_NOTICE_LIST = "univnotify/list";

    /**
     * 学校通知详情
     */
    public static final String REQUEST_NOTICE_DETAIL = "univnotify/get";

    /**
     * 查看班级成员列表
     */
    public static final String REQUEST_CLASS_MEMBER = "clss/member";

    /**
     * 查看小组成员列表
     */
    public static final String REQUEST_GROUP_MEMBER = "grp/member";


    /**
     * 获取大学课程列表
     */
    public static final String REQUEST_VIDEO_COURSE_LIST = "course/list";

    /**
     * 获取大学课程详情列表
     */
    public static final String REQUEST_VIDEO_COURSE_DETAIL = "coursemedia/list";

    /**
     * 视频点赞请求
     */
    public static final String REQUEST_COURSE_MEDIA_LIKE = "coursemedia/like";

    /**
     * 视频评论请求
     */
    public static final String REQUEST_COURSE_MEDIA_REVIEW = "coursemedia/review";

    /**
     * 视频评论列表请求
     */
    public static final String REQUEST_COURSE_MEDIA_REVIEW_LIST = "coursemedia/reviewlist";

    /**
     * 视频评论删除请求
     */
    public static final String REQUEST_COURSE_MEDIA_REVIEW_DELETE = "coursemedia/reviewdel";

    /**
     * 新增意见反馈
     */
    public static final String REQUEST_FEEDBACK = "feedback/add";

    /**
     * 上传头像
     */
    public static final String REQUEST_UPLOAD_AVATAR = "file/uploadstudentavatar";

    /**
     * 上传反馈文件
     */
    public static final String REQUEST_UPLOAD_FEEDBACK_FILE = "file/uploadfeedbackfile";

    /**
     * 上传itm文件
     */
    public static final String REQUEST_UPLOAD_IMAGE = "file/uploaditmfile";

    /**
     * 写日志时获取老师人员列表
     */
    public static final String REQUEST_DIARY_TEACHER_LIST = "medical/diary/cteacherlist";

    /**
     * 新增实习日志
     */
    public static final String REQUEST_DIARY_ADD = "medical/diary/add";

    /**
     * 获取全部实习日志
     */
    public static final String REQUEST_ALL_INTERNSHIP_LOG = "medical/diary/listall";

    /**
     * 获取日志详情
     */
    public static final String REQUEST_DIARY_DETAIL = "medical/diary/get";

    /**
     * 删除日志
     */
    public static final String REQUEST_DIARY_DELETE = "medical/diary/diarydel";

    /**
     * 获取老师类型列表
     */
    public static final String REQUEST_DIARY_TEACHER_TYPE_LIST = "medical/diary/cteatypelist";

    /**
     * 检查老师是否存在
     */
    public static final String REQUEST_HTEACHER_CHECK = "medical/diary/checkTeacherExist";

    /**
     * 实习总结之新增实习总结
     */
    public static final String REQUEST_SUMMARY_ADD = "medical/afterdeptsummary/afterdeptsummaryadd";

    /**
     * 实习总结之获取实习总结列表
     */
    public static final String REQUEST_SUMMARY_LIST = "medical/afterdeptsummary/list";


    /**
     * 实习总结之获取实习总结详情
     */
    public static final String REQUEST_SUMMARY_DETAIL = "medical/afterdeptsummary/get";


    /**
     * 实习总结之删除实习总结
     */
    public static final String REQUEST_SUMMARY_DELETE = "medical/afterdeptsummary/afterdeptsummarydel";

    /**
     * 新增请假
     */
    public static final String REQUEST_LEAVE_ADD = "medical/leave/add";

    /**
     * 获取请假单列表
     */
    public static final String REQUEST_ASK_FOR_LEAVE_LIST = "medical/leave/list";

    /**
     * 获取请假单详情
     */
    public static final String REQUEST_LEAVE_GET = "medical/leave/get";

    /**
     * 删除请假申请
     */
    public static final String REQUEST_LEAVE_DELETE = "medical/leave/del";

    /**
     * 销假请假申请
     */
    public static final String REQUEST_LEAVE_CANCEL = "medical/leave/reportback";

    /**
     * 实习总结点赞
     */
    public static final String REQUEST_SUMMARY_ADD_LIKE = "medical/interaction/afterdeptsummarylikeadd";

    /**
     * 实习总结取消点赞
     */
    public static final String REQUEST_SUMMARY_DELETE_LIKE = "medical/interaction/afterdeptsummarylikedel";

    /**
     * 实习总结新增评论
     */
    public static final String REQUEST_SUMMARY_ADD_REVIEW = "medical/interaction/afterdeptsummaryreviewadd";

    /**
     * 实习总结删除评论
     */
    public static final String REQUEST_SUMMARY_DELETE_REVIEW = "medical/interaction/afterdeptsummaryreviewdel";

    /**
     * 实习周记之新增实习周记
     */
    public static final String REQUEST_WEEKLY_ADD = "medical/weekly/weeklyadd";

    /**
     * 实习周记之获取实习周记列表
     */
    public static final String REQUEST_WEEKLY_LIST = "medical/weekly/list";

    /**
     * 实习周记之获取实习周记详情
     */
    public static final String REQUEST_WEEKLY_DETAIL = "medical/weekly/get";

    /**
     * 实习周记之删除实习周记
     */
    public static final String REQUEST_WEEKLY_DELETE = "medical/weekly/weeklydel";

    /**
     * 实习周记之点赞
     */
    public static final String REQUEST_WEEKLY_ADD_LIKE = "medical/interaction/weeklylikeadd";

    /**
     * 实习周记之取消点赞
     */
    public static final String REQUEST_WEEKLY_DELETE_LIKE = "medical/interaction/weeklylikedel";

    /**
     * 实习周记之新增评论
     */
    public static final String REQUEST_WEEKLY_ADD_REVIEW = "medical/interaction/weeklyreviewadd";

    /**
     * 实习周记之删除评论
     */
    public static final String REQUEST_WEEKLY_DELETE_REVIEW = "medical/interaction/weeklyreviewdel";

    /**
     * 实习日志之点赞
     */
    public static final String REQUEST_DIARY_ADD_LIKE = "medical/interaction/diarylikeadd";

    /**
     * 实习日志之取消点赞
     */
    public static final String REQUEST_DIARY_DELETE_LIKE = "medical/interaction/diarylikedel";

    /**
     * 实习日志之新增评论
     */
    public static final String REQUEST_DIARY_ADD_REVIEW = "medical/interaction/diaryreviewadd";

    /**
     * 实习日志之删除评论
     */
    public static final String REQUEST_DIARY_DELETE_REVIEW = "medical/interaction/diaryreviewdel";

    /**
     * 交流圈获取实习日志
     */
    public static final String REQUEST_CIRCLE_DIARY_LIST = "medical/interaction/diarylist";

    /**
     * 交流圈获取科后总结
     */
    public static final String REQUEST_CIRCLE_SUMMARY_LIST = "medical/interaction/afterdeptsummarylist";

    /**
     * 交流圈获取实习周记
     */
    public static final String REQUEST_CIRCLE_WEEKLY_LIST = "medical/interaction/weeklylist";

    /**
     * 获取轮转科室
     */
    public static final String REQUEST_ROTATION_DEPARTMENT_LIST = "medical/rotation/departmentlist";

    /**
     * 获取轮转医院
     */
    public static final String REQUEST_ROTATION_HOSPITAL_LIST = "medical/rotation/hospitallist";

    /**
     * 获取轮转系统列表
     */
    public static final String REQUEST_ROTATION_SYSTEM_LIST = "medical/rotation/systemlist";

    /**
     * 获取实习人员所在科室
     */
    public static final String REQUEST_HAS_ROTATION_DEPARTMENT_LIST = "medical/rotation/departmentlistbystu";

    /**
     * 获取实习人员所在医院
     */
    public static final String REQUEST_HAS_ROTATION_HOSPITAL_LIST = "medical/rotation/hospitallistbystu";


    /**
     * 周志获取月周
     */
    public static final String REQUEST_LIST_MONTH_WEEKLY = "weekly/listtrainmonth";

    /**
     * 新增周志
     */
    public static final String REQUEST_WEEKLY_REPORT_ADD = "weekly/add";

    /**
     * 周志修改
     */
    public static final String REQUEST_WEEKLY_REPORT_UPDATE = "weekly/update";

    /**
     * 周志详情
     */
    public static final String REQUEST_WEEKLY_REPORT_DETAIL = "weekly/get";

    /**
     * 周志列表
     */
    public static final String REQUEST_WEEKLY_REPORT_LIST = "weekly/list";

    /**
     * 修改轮转
     */
    public static final String REQUEST_ROTATION_UPDATE = "medical/rotation/update";

    /**
     * 删除轮转
     */
    public static final String REQUEST_ROTATION_DELETE = "medical/rotation/delete";

    /**
     * 增加新轮转
     */
    public static final String REQUEST_ROTATION_ADD = "medical/rotation/add";

    /**
     * 检查写日志权限
     */
    public static final  String REQUEST_CHECK_DIARY_RIGHT = "medical/diary/checkdiaryright";

    /**
     * 实习日志之按天列表
     */
    public static final String REQUEST_DIARY_LIST_BY_DAY = "medical/diary/listbyday";

    /**
     * 实习日志之月记列表
     */
    public static final String REQUEST_DIARY_LIST_BY_MONTH = "medical/diary/monthList";

    /**
     * 实习日志之轮转类型
     */
    public static final String REQUEST_INTERNSHIP_TYPE_LIST = "medical/diary/planxmlblist";

    /**
     * 实习日志之实习项目列表
     */
    public static final String REQUEST_DIARY_PROJECT_LIST = "medical/diary/rwmxlist";


    /**
     * 培养方案实习计划列表
     */
    public static final  String REQUEST_INTERNSHIP_OUT_LINE_LIST = "medical/outline/list";

    /**
     * 实习过程列表
     */
    public static final  String REQUEST_GET_INTERNSHIP_PROCESS_LIST = "medical/experience/list";

    /**
     * 实习过程详情
     */
    public static final  String REQUEST_GET_INTERNSHIP_PROCESS_DETAIL = "medical/experience/detail";

    /**
     * 实习项目安排列表
     */
    public static final  String REQUEST_GET_INTERNSHIP_PROGRAM_LIST = "medical/arrangement/list";

    /**
     * 实习项目安排详情
     */
    public static final  String REQUEST_GET_INTERNSHIP_PROGRAM_DEATIL = "medical/arrangement/detail";

    /**
     * 轮转安排列表
     */
    public static final  String REQUEST_GET_INTERNSHIP_ROTATION_LIST = "medical/rotation/list";

    /**
     * 获取指导老师详情
     */
    public static final  String REQUEST_HTEACHER_DETAIL = "medical/hteacher/detail";

    /**
     * 获取实习评价详情
     */
    public static final  String REQUEST_EVALUATE_DETAIL = "medical/evaluate/get";

    /**
     * 获取实习评价列表
     */
    public static final  String REQUEST_EVALUATE_LIST = "medical/evaluate/list";

    /**
     * 获取评价单列表
     */
    public static final String REQUEST_EVALUATION_LIST = "medical/evaluation/list";

    /**
     * 获取评价单详情
     */
    public static final String REQUEST_EVALUATION_DETAIL = "medical/evaluation/detail";

    /**
     * 获取评价单问卷信息
     */
    public static final String REQUEST_GET_EVALUATION_INFO_ = "medical/evaluation/getInfo";


    /**
     * 获取评价老师列表
     */
    public static final String REQUEST_EVALUATION_TEACHER_LIST = "medical/evaluation/cteacherlist";

    /**
     * 获取评教地址
     */
    public static final String REQUEST_TEACHING_ASSESSMENT = "medical/evaluation/getcteaevltstuurl";

    /**
     * 提交问卷
     */
    public static final  String REQUEST_SUBMIT_EVALUATION = "medical/evaluation/submit";

    /**
     * 新增itm
     */
    public static final String REQUEST_ITEM_ADD = "itm/add";

    /**
     * 获取界面数据
     */
    public static final String REQUEST_GET_SAMPLE_INFO ="uidata/get";

    /**
     * 更改单位请求
     */
    public static final String REQUEST_COMPANY_CHANGE ="changecheckin/add";

    /**
     * 实习检查单列表
     */
    public static final String REQUEST_DOC_LIST = "doc/list";

    /**
     * 打卡
     */
    public static final String REQUEST_CHECKIN_ADD = "medical/checkin/add";

    /**
     * 查看签到明细
     */
    public static final String REQUEST_CHECKIN_LIST = "checkin/list";

    /**
     * 查看签到状态
     */
    public static final String REQUEST_CHECKIN_STATUS = "medical/checkin/info";
    /**
     * 查看实习计划
     */
    public static final String REQUEST_TRAIN_PLAN = "trainplan/get";

    /**
     * 换手机
     */
    public static final String REQUEST_PHONE_CHANGE = "itm/changephone";


    /**
     * 获取详细工作科室
     */
    public static final String REQUEST_WORK_DEPARTMENT_LIST = "medical/univitm/dlist";

    /**
     * 获取实习工作
     */
    public static final String REQUEST_WORK_LIST = "medical/univitm/list";

    /**
     * 获取itm详情
     */
    public static final String REQUEST_GET_ITM_DETAIL = "itm/get";

    /**
     * 删除itm
     */
    public static final String REQUEST_ITM_DELETE = "itm/del";

    //---------------------------------------------------------------------------
    //请求参数键
    //---------------------------------------------------------------------------

    public static final String REQUEST_KEY_ADDRESS = "addr";
    /**
     * The parameter keys are ordered by constant name in ASCII order, where an underscore sorts
     * after any capital letter; for example, ARRANGEMENT_ID comes before A_P_D_M. A new key should
     * go in that order so the list stays searchable.
     */
    public static final String REQUEST_KEY_ANSWER = "answer";
    public static final String REQUEST_KEY_APPRAISER_ID = "appraiser_id";
    public static final String REQUEST_KEY_AREA_ID = "area_id";
    public static final String REQUEST_KEY_ARRANGEMENT_ID = "arrangement_id";
    /**
     * Names split into single letters by underscores map to those letters joined in lower case, so
     * A_P_D_M becomes "apdm" and B_R_N_L becomes "brnl".
     */
    public static final String REQUEST_KEY_A_P_D_M = "apdm";
    /**
     * MyAppClient sends this key on every request as the literal "brand" rather than through this
     * constant.
     */
    public static final String REQUEST_KEY_BRAND = "brand";
    /**
     * The "_ID" part is joined as well, so the value is "brid" rather than "br_id", unlike
     * DEPARTMENT_ID, which keeps its underscore.
     */
    public static final String REQUEST_KEY_B_R_ID = "brid";
    public static final String REQUEST_KEY_B_R_N_L = "brnl";
    public static final String REQUEST_KEY_B_R_X_B = "brxb";
    public static final String REQUEST_KEY_B_Z = "bz";
    public static final String REQUEST_KEY_CITY_ID = "city_id";
    /**
     * The wire spelling is "clss_id", the same as the "clss/member" path, so a search for "class"
     * will not find it.
     */
    public static final String REQUEST_KEY_CLASS_ID = "clss_id";
    /**
     * MyAppClient sends "client_version" on every request as a literal, so changing this value
     * does not change that parameter.
     */
    public static final String REQUEST_KEY_CLIENT_VERSION = "client_version";
    public static final String REQUEST_KEY_CODE = "code";
    public static final String REQUEST_KEY_COMPANY = "company";
    public static final String REQUEST_KEY_CONTENT = "content";
    public static final String REQUEST_KEY_COURSE_ID = "course_id";
    /**
     * Same letter-joining rule as A_P_D_M, which gives "ckxjdm".
     */
    public static final String REQUEST_KEY_C_K_X_J_D_M = "ckxjdm";
    public static final String REQUEST_KEY_C_K_X_J_P_L_D_M = "ckxjpldm";
    public static final String REQUEST_KEY_DEPARTMENT_ID = "department_id";
    public static final String REQUEST_KEY_DISTANCE = "distance";
    public static final String REQUEST_KEY_EMPLOYEE_LOW = "employee_low";
    public static final String REQUEST_KEY_EMPLOYEE_UP = "employee_up";
    /**
     * "end" and "end_date" are separate wire names, as are "start" and "start_date" further down,
     * so a request that uses one does not set the other.
     */
    public static final String REQUEST_KEY_END = "end";
    public static final String REQUEST_KEY_END_DATE = "end_date";
    public static final String REQUEST_KEY_ENTERPRISE_ID = "enterprise_id";
    public static final String REQUEST_KEY_EVA_ID = "eva_id";
    /**
     * The leading single letter is joined to the word, which gives "etype_id".
     */
    public static final String REQUEST_KEY_E_TYPE_ID = "etype_id";
    public static final String REQUEST_KEY_FILE = "file";
    public static final String REQUEST_KEY_GENDER = "gender";
    public static final String REQUEST_KEY_GOAL_ID = "goal_id";
    public static final String REQUEST_KEY_GOAL_NAME = "goal_name";
    /**
     * The wire name "grp_id" follows the "grp/member" path rather than the constant name.
     */
    public static final String REQUEST_KEY_GROUP_ID = "grp_id";
    public static final String REQUEST_KEY_HOSPITAL_ID = "hospital_id";
    /**
     * The bare "id" key; which record it names depends on the endpoint it is sent with.
     */
    public static final String REQUEST_KEY_ID = "id";
    public static final String REQUEST_KEY_IDENTIFICATION = "identification";
    public static final String REQUEST_KEY_IMAGE = "image";
    public static final String REQUEST_KEY_ITEM_ID = "item_id";
    public static final String REQUEST_KEY_JOB_FOLLOW_ID = "jobfollow_id";
    public static final String REQUEST_KEY_JOB_ID = "job_id";
    /**
     * Coordinates use the short keys "lat" and "lng" (see LONGITUDE).
     */
    public static final String REQUEST_KEY_LATITUDE = "lat";
    public static final String REQUEST_KEY_LINK_MAN = "linkman";
    public static final String REQUEST_KEY_LINK_PHONE = "linkphone";
    public static final String REQUEST_KEY_LOCATION = "location";
    public static final String REQUEST_KEY_LONGITUDE = "lng";
    public static final String REQUEST_KEY_L_Z_D_M = "lzdm";
    public static final String REQUEST_KEY_MANAGER = "manager";
    /**
     * The word order is reversed from the constant name, giving "coursemedia_id" to match the
     * "coursemedia/" paths.
     */
    public static final String REQUEST_KEY_MEDIA_COURSE_ID = "coursemedia_id";
    public static final String REQUEST_KEY_MONTH = "month";
    public static final String REQUEST_KEY_NAME = "name";
    /**
     * Password keys use "passwd", so the old, new and plain forms are "oldpasswd", "newpasswd" and
     * "passwd".
     */
    public static final String REQUEST_KEY_NEW_PASSWORD = "newpasswd";
    public static final String REQUEST_KEY_NOTIFY_ID = "notify_id";
    public static final String REQUEST_KEY_N_R = "nr";
    public static final String REQUEST_KEY_OLD_PASSWORD = "oldpasswd";
    public static final String REQUEST_KEY_PAGE = "page";
    /**
     * Joined without an underscore ("parentid"), unlike the other *_ID keys.
     */
    public static final String REQUEST_KEY_PARENT_ID = "parentid";
    public static final String REQUEST_KEY_PASSWORD = "passwd";
    public static final String REQUEST_KEY_PAYMENT = "payment";
    /**
     * This key and PHONE_NUMBER on the next line both hold "phone", so either constant names the
     * same server field, and setting both on one request sends that name twice.
     */
    public static final String REQUEST_KEY_PHONE = "phone";
    public static final String REQUEST_KEY_PHONE_NUMBER = "phone";
    public static final String REQUEST_KEY_PLATFORM = "platform";
    public static final String REQUEST_KEY_POSITION = "position";
    public static final String REQUEST_KEY_P_J_D_M = "pjdm";
    public static final String REQUEST_KEY_P_L_N_R = "plnr";
    /**
     * The Q_J_* and Q_S_R_Q keys follow the letter-joining rule, giving "qjjssj", "qjqssj",
     * "qjsc", "qjyy" and "qsrq".
     */
    public static final String REQUEST_KEY_Q_J_J_S_S_J = "qjjssj";
    public static final String REQUEST_KEY_Q_J_Q_S_S_J = "qjqssj";
    public static final String REQUEST_KEY_Q_J_S_C = "qjsc";
    public static final String REQUEST_KEY_Q_J_Y_Y = "qjyy";
    public static final String REQUEST_KEY_Q_S_R_Q = "qsrq";
    public static final String REQUEST_KEY_REASON = "reason";
    public static final String REQUEST_KEY_REVIEW_ID = "review_id";
    public static final String REQUEST_KEY_ROTARY_ID = "rotary_id";
    public static final String REQUEST_KEY_R_W_D_M = "rwdm";
    public static final String REQUEST_KEY_R_W_M_X_D_M = "rwmxdm";
    public static final String REQUEST_KEY_R_Z_D_M = "rzdm";
    public static final String REQUEST_KEY_R_Z_P_L_D_M = "rzpldm";
    public static final String REQUEST_KEY_SCORE = "score";
    /**
     * "sid" is a different wire name from STUDENT_ID's "student_id".
     */
    public static final String REQUEST_KEY_SID = "sid";
    public static final String REQUEST_KEY_SOCKET_ID = "socket_id";
    public static final String REQUEST_KEY_START = "start";
    public static final String REQUEST_KEY_START_DATE = "start_date";
    public static final String REQUEST_KEY_STAT = "stat";
    /**
     * MyAppClient attaches this key, TOKEN and UNIVERSITY_ID to every request when a login is
     * stored, so per-call code that also adds them sends each name twice.
     */
    public static final String REQUEST_KEY_STUDENT_ID = "student_id";
    /**
     * The wire name joins the first two words, giving "studentjob_id".
     */
    public static final String REQUEST_KEY_STUDENT_JOB_ID = "studentjob_id";
    public static final String REQUEST_KEY_SUGGEST = "suggest";
    public static final String REQUEST_KEY_SYSTEM_ID = "system_id";
    public static final String REQUEST_KEY_S_F_K_J = "sfkj";
    public static final String REQUEST_KEY_S_X_D_W_D_M = "sxdwdm";
    public static final String REQUEST_KEY_S_X_K_S_D_M = "sxksdm";
    public static final String REQUEST_KEY_S_X_Z_J_D_M = "sxzjdm";
    public static final String REQUEST_KEY_TEA_DM = "teadm";
    /**
     * This is the only TEA_* key whose value does not begin with "tea" followed by the joined
     * letters: it is "teacher_id", whereas TEA_DM is "teadm" and TEA_XM is "teaxm".
     */
    public static final String REQUEST_KEY_TEA_ID = "teacher_id";
    public static final String REQUEST_KEY_TEA_S_F_L_B_D_M = "teasflbdm";
    public static final String REQUEST_KEY_TEA_XM = "teaxm";
    public static final String REQUEST_KEY_TITLE = "title";
    /**
     * Filled by MyAppClient from the stored account, not by individual requests.
     */
    public static final String REQUEST_KEY_TOKEN = "token";
    public static final String REQUEST_KEY_TRADE_ID = "trade_id";
    public static final String REQUEST_KEY_TYPE = "type";
    public static final String REQUEST_KEY_TYPE_ID = "type_id";
    public static final String REQUEST_KEY_UNIT_ID = "unit_id";
    /**
     * The wire name is the short form "univ_id", which MyAppClient fills from the stored account's
     * university.
     */
    public static final String REQUEST_KEY_UNIVERSITY_ID = "univ_id";
    public static final String REQUEST_KEY_UPLOAD = "upload";
    public static final String REQUEST_KEY_URLS = "urls";
    /**
     * MyAppClient sends "uuid" as a literal, with the value from UUIDUtils.getUUID().
     */
    public static final String REQUEST_KEY_UUID = "uuid";
    public static final String REQUEST_KEY_VERIFY = "verify";
    public static final String REQUEST_KEY_VERSION = "version";
    public static final String REQUEST_KEY_VIEWER_ID = "viewer_id";
    public static final String REQUEST_KEY_WEEKLY_ID = "weekly_id";
    /**
     * The wire name is shortened to "weekidx".
     */
    public static final String REQUEST_KEY_WEEK_INDEX = "weekidx";
    /**
     * Joined with no underscore, giving "worknumber".
     */
    public static final String REQUEST_KEY_WORK_NUMBER = "worknumber";
    public static final String REQUEST_KEY_X_M_L_B_D_M = "xmlbdm";
    public static final String REQUEST_KEY_YEAR = "year";
    /**
     * Written as one word without the letter split, so the value is "zpf".
     */
    public static final String REQUEST_KEY_ZPF = "zpf";
    public static final String REQUEST_KEY_Z_J_P_L_D_M = "zjpldm";

}
