/*
 * Holds the route path strings that identify each screen, so navigation code can refer to a
 * constant instead of a literal. The top-level constants form the app group and all start with
 * /app/. The nested static Work class groups further paths, most of them under /app/work/. Every
 * path has at least two segments, as the rule comment below requires. The class only holds
 * constants: it has no state and no methods, and it cannot be instantiated.
 */
package com.jalnezo.medical.utils;

/**
 * Description : 路由分发实体类
 * 建议用继承的方式来进行分组
 * eg:
 * Main
 * - Work
 */
public final class AppARouter {
    /*************************    路由分发规则          **************************/
    //1.PS:路由地址不能只含有一级，至少两级(/xx/xx)


    //2.一级路由,主app模块

    //3.二级路由地址(ActivityPath)

    /**
     * 1.启动页
     */
    public static final String ROUTE_ACTIVITY_SPLASH = "/app/splash";

    /**
     * Main screen route, made of the two segments app and main. Like every constant here it is a
     * static final String literal, so Java inlines the value into any code that uses it, and
     * callers must be recompiled after the value changes.
     */
    public static final String ROUTE_ACTIVITY_MAIN = "/app/main";

    /**
     * 2.登录
     */
    public static final String ROUTE_ACTIVITY_LOGIN = "/app/login";

    /**
     * 3.欢迎介绍界面
     */
    public static final String ROUTE_ACTIVITY_WELCOME = "/app/welcome";

    /**
     * 4.选择所在提交
     */
    public static final String ROUTE_ACTIVITY_SELECT_UNIVERSITY = "/app/select_university";

    /**
     * 5.修改密码
     */
    public static final String ROUTE_ACTIVITY_MODIFY_PASSWORD = "/app/modify_password";

    /**
     * 6.选择交往的职位
     */
    public static final String ROUTE_ACTIVITY_INTEREST_POSITION = "/app/interest_position";

    /**
     * 7.系统提示信息列表
     */
    public static final String ROUTE_ACTIVITY_NOTICE_LIST = "/app/notice_list";

    /**
     * 8.系统提示消息详情
     */
    public static final String ROUTE_ACTIVITY_NOTICE_DETAIL = "/app/notice_detail";

    /**
     * 9.实习证明下载
     */
    public static final String ROUTE_ACTIVITY_INTERNSHIP_FILE = "/app/internship_file";

    /**
     * 10.实习统计
     */
    public static final String ROUTE_ACTIVITY_INTERNSHIP_STATISTICS = "/app/internship_statistics";

    /**
     * 11.周报列表
     */
    public static final String ROUTE_ACTIVITY_WEEKLY_REPORT_LIST = "/app/weekly_report_list";

    /**
     * 12.编辑周报
     */
    public static final String ROUTE_ACTIVITY_EDIT_WEEKLY_REPORT = "/app/edit_weekly_report";

    /**
     * 13.写周报
     */
    public static final String ROUTE_ACTIVITY_WRITE_WEEKLY_REPORT = "/app/write_weekly_report";

    /**
     * 14.周报详情
     */
    public static final String ROUTE_ACTIVITY_WEEKLY_REPORT_DETAIL = "/app/weekly_report_detail";

    /**
     * 15.选择人员
     */
    public static final String ROUTE_ACTIVITY_SELECT_CONTACT = "/app/select_contact";

    /**
     * 16.群组成员
     */
    public static final String ROUTE_ACTIVITY_GROUP_MEMBER = "/app/group_member";

    /**
     * 17.职位反馈
     */
    public static final String ROUTE_ACTIVITY_FEEDBACK = "/app/feedback";

    /**
     * 18.反馈详情
     */
    public static final String ROUTE_ACTIVITY_POSITION_FEEDBACK = "/app/position_feedback";

    /**
     * 19.职位详情
     */
    public static final String ROUTE_ACTIVITY_POSITION_DETAIL = "/app/position_detail";

    /**
     * 20.设置页面
     */
    public static final String ROUTE_ACTIVITY_SETTING = "/app/setting";

    /**
     * 21.关于我们
     */
    public static final String ROUTE_ACTIVITY_ABOUT_US = "/app/about_us";

    /**
     * 22.隐私政策
     */
    public static final String ROUTE_ACTIVITY_PRIVACY_POLICY = "/app/privacy_policy";

    /**
     * 23.服务条款
     */
    public static final String ROUTE_ACTIVITY_TERMS_SERVICE = "/app/terms_service";

    /**
     * 24.常见问题
     */
    public static final String ROUTE_ACTIVITY_FAQ = "/app/faq";

    /**
     * 25.实习信息采集首页
     */
    public static final String ROUTE_ACTIVITY_EMPLOYMENT_INFO_COLLECTION = "/app/employment_info_collection";

    /**
     * 26.公司用人情况
     */
    public static final String ROUTE_ACTIVITY_COMPANY_CHANGE = "/app/company_change";

    /**
     * 27.公司用人情况详情
     */
    public static final String ROUTE_ACTIVITY_COMPANY_CHANGE_DETAIL = "/app/company_change_detail";

    /**
     * 28.自主寻实习情况
     */
    public static final String ROUTE_ACTIVITY_COMPANY_DETAIL = "/app/company_detail";

    /**
     * 29.提交三证
     */
    public static final String ROUTE_ACTIVITY_SUBMIT_PHOTOS = "/app/submit_photos";

    /**
     * 30.提交三证详情
     */
    public static final String ROUTE_ACTIVITY_SUBMIT_PHOTOS_DETAIL = "/app/submit_photos_detail";

    /**
     * 31.单位资质信息采集首页
     */
    public static final String ROUTE_ACTIVITY_ENTERPRISE_QUALIFICATION = "/app/enterprise_qualification";

    /**
     * 32.单位资质信息采集详情
     */
    public static final String ROUTE_ACTIVITY_ENTERPRISE_QUALIFICATION_DETAIL = "/app/enterprise_qualification_detail";

    /**
     * 33.实习信息采集详情
     */
    public static final String ROUTE_ACTIVITY_EMPLOYMENT_INFO_COLLECTION_DETAIL = "/app/employment_info_collection_detail";

    /**
     * 34.签到登记界面
     */
    public static final String ROUTE_ACTIVITY_SIGN_IN_INFO = "/app/sign_in_info";

    /**
     * 35.扫一扫界面
     */
    public static final String ROUTE_ACTIVITY_SCAN_QR_CODE = "/app/scan_qr_code";

    /**
     * 36.扫一扫结果界面
     */
    public static final String ROUTE_ACTIVITY_SCAN_QR_CODE_RESULT = "/app/scan_qr_code_result";

    /**
     * 37.未在实习地点界面
     */
    public static final String ROUTE_ACTIVITY_ADDRESS_IS_NOt = "/app/address_is_not";

    /**
     * 38.视屏课程列表
     */
    public static final String ROUTE_ACTIVITY_VIDEO_COURSE_LIST = "/app/video_course_list";

    /**
     * 40.独立安排住宿
     */
    public static final String ROUTE_ACTIVITY_INDEPENDENT_ACCOMMODATION = "/app/independent_accommodation";

    /**
     * 41.独立安排住宿详情
     */
    public static final String ROUTE_ACTIVITY_INDEPENDENT_ACCOMMODATION_DETAIL = "/app/independent_accommodation_detail";

    /**
     * 42.修改手机号
     */
    public static final String ROUTE_ACTIVITY_PHONE_NUMBER_CHANGE = "/app/phone_number_change";

    /**
     * 43.换手机申请
     */
    public static final String ROUTE_ACTIVITY_PHONE_CHANGE = "/app/phone_change";

    /**
     * 44.换手机申请详情
     */
    public static final String ROUTE_ACTIVITY_PHONE_CHANGE_DETAIL = "/app/phone_change_detail";

    /**
     * 45.绑定手机号
     */
    public static final String ROUTE_ACTIVITY_BIND_PHONE_NUMBER = "/app/bind_phone_number";

    /**
     * 45.找回密码
     */
    public static final String ROUTE_ACTIVITY_FORGET_PASSWORD = "/app/forget_password";

    /**
     * 47.系统模板
     */
    public static final String ROUTE_ACTIVITY_SYSTEM_TEMPLATE = "/app/system_template";

    /**
     * 48.视频课程详情
     */
    public static final String ROUTE_ACTIVITY_VIDEO_COURSE_DETAIL = "/app/video_course_detail";

    /**
     * 49.证明样本一
     */
    public static final String ROUTE_ACTIVITY_SUBMIT_SAMPLE_ONE = "/app/submit_sample_one";

    /**
     * 50.证明样本二
     */
    public static final String ROUTE_ACTIVITY_SUBMIT_SAMPLE_TWO = "/app/submit_sample_two";


    /**
     * The private constructor and the final modifier keep the class from being instantiated or
     * subclassed. Callers read the constants statically, e.g. AppARouter.ROUTE_ACTIVITY_LOGIN or
     * AppARouter.Work.ROUTE_ACTIVITY_LEAVE_LIST. Because Work is static, no outer instance is
     * needed to reach its constants.
     */
    private AppARouter() {
    }

    //4、再次使用继承的方式来进行  具体的子模块分化  eg:Work.ROUTE_ACTIVITY_DETAIL
    public static class Work {
        /**
         * 1.实习计划及大纲首页
         */
        public static final String ROUTE_ACTIVITY_INTERNSHIP_OUTLINE = "/app/work/internship_outline";

        /**
         * 2.实习过程首页
         */
        public static final String ROUTE_ACTIVITY_INTERNSHIP_PROCESS = "/app/work/internship_process";

        /**
         * 3.实习过程详情
         */
        public static final String ROUTE_ACTIVITY_INTERNSHIP_PROCESS_DETAIL = "/app/work/internship_process_detail";

        /**
         * 4.实习日志首页
         */
        public static final String ROUTE_ACTIVITY_INTERNSHIP_LOG = "/app/work/internship_log";

        /**
         * 5.实习日志详情
         */
        public static final String ROUTE_ACTIVITY_INTERNSHIP_LOG_DETAIL = "/app/work/internship_log_detail";

        /**
         * 6.实习周志首页
         */
        public static final String ROUTE_ACTIVITY_INTERNSHIP_WEEKLY = "/app/work/internship_weekly";

        /**
         * 7.实习周志详情
         */
        public static final String ROUTE_ACTIVITY_INTERNSHIP_WEEKLY_DETAIL = "/app/work/internship_weekly_detail";

        /**
         * 8.实习计划列表
         */
        public static final String ROUTE_ACTIVITY_INTERNSHIP_PROGRAM = "/app/work/internship_program";

        /**
         * 9.实习计划详情
         */
        public static final String ROUTE_ACTIVITY_INTERNSHIP_PROGRAM_DETAIL = "/app/work/internship_program_detail";

        /**
         * 10.教学评估首页
         */
        public static final String ROUTE_ACTIVITY_TEACHING_ASSESSMENT = "/app/work/teaching_assessment";

        /**
         * 11.关于学生此轮实习专业知识及技能一般掌握情况
         */
        public static final String ROUTE_ACTIVITY_EVALUATION_DEPARTMENT = "/app/work/evaluation_department";

        /**
         * 12.关于学生此轮实习专业知识及技能一般掌握情况详情
         */
        public static final String ROUTE_ACTIVITY_EVALUATION_DEPARTMENT_DETAIL = "/app/work/evaluation_department_detail";

        /**
         * 12.关于学生此轮实习专业知识及技能一般掌握情况列表状态
         */
        public static final String ROUTE_ACTIVITY_EVALUATION_DEPARTMENT_LIST = "/app/work/evaluation_department_list";

        /**
         * 13.评判带教老师教学能力详情
         */
        public static final String ROUTE_ACTIVITY_EVALUATION_TEACHING_DETAIL = "/app/work/evaluation_teaching_detail";

        /**
         * 14.评判带教老师教学能力
         */
        public static final String ROUTE_ACTIVITY_EVALUATION_TEACHING = "/app/work/evaluation_teaching";

        /**
         * 15.评判带教老师教学能力详情列表
         */
        public static final String ROUTE_ACTIVITY_EVALUATION_TEACHING_LIST = "/app/work/evaluation_teaching_list";

        /**
         * 16.综合能力评分
         */
        public static final String ROUTE_ACTIVITY_SPECIALTY_RANK = "/app/work/specialty_rank";

        /**
         * 17.带教老师评教
         */
        public static final String ROUTE_ACTIVITY_TEACHER_EVALUATION = "/app/work/teacher_evaluation";

        /**
         * 18.带教老师评教详情
         */
        public static final String ROUTE_ACTIVITY_TEACHER_EVALUATION_DETAIL = "/app/work/teacher_evaluation_detail";

        /**
         * 20.添加轮转信息
         */
        public static final String ROUTE_ACTIVITY_EDIT_INTERNSHIP_ROTATION = "/app/work/edit_internship_rotation";

        /**
         * 21.更换带教老师
         */
        public static final String ROUTE_ACTIVITY_SELECT_TEACHER = "/app/work/select_teacher";

        /**
         * 22.选择年份
         */
        public static final String ROUTE_ACTIVITY_SELECT_LIST = "/app/work/select_list";

        /**
         * 23.添加病例或者手术
         */
        public static final String ROUTE_ACTIVITY_ADD_TRAIN_OR_CASE_HISTORY = "/app/work/add_train_or_case_history";

        /**
         * 24.添加病种
         */
        public static final String ROUTE_ACTIVITY_ADD_DISEASE_OR_SKILL = "/app/work/add_disease_or_skill";

        /**
         * 26.请假记录
         */
        public static final String ROUTE_ACTIVITY_LEAVE_LIST = "/app/work/leave_list";

        /**
         * 27.请假记录详情
         */
        public static final String ROUTE_ACTIVITY_LEAVE_DETAIL = "/app/work/leave_detail";

        /**
         * 28.请假申请
         */
        public static final String ROUTE_ACTIVITY_LEAVE_APPLY = "/app/work/leave_apply";

        /**
         * 29.提交轮转评教
         */
        public static final String ROUTE_ACTIVITY_ADD_INTERNSHIP_WEEKLY = "/app/work/add_internship_weekly";

        /**
         * 30.选择题目
         */
        public static final String ROUTE_ACTIVITY_SELECT_QUESTIONNAIRE = "/app/work/select_questionnaire";

        /**
         * 31.全部信息
         */
        public static final String ROUTE_ACTIVITY_ALL_INTERNSHIP_LOG = "/app/work/all_internship_log";

        /**
         * 32.选择轮转模板
         */
        public static final String ROUTE_ACTIVITY_INTERNSHIP_ROTATION = "/app/work/internship_rotation";

        /**
         * 33.轮转模板详情
         */
        public static final String ROUTE_ACTIVITY_INTERNSHIP_ROTATION_DETAIL = "/app/work/internship_rotation_detail";

        /**
         * 34.选择评教老师
         */
        public static final String ROUTE_ACTIVITY_SELECT_EVALUATION_TEACHER = "/app/work/select_evaluation_teacher";

        /**
         * 35.选择带教老师类型
         */
        public static final String ROUTE_ACTIVITY_SELECT_TEACHER_TYPE = "/app/work/select_teacher_type";

        /**
         * 36.选择轮转期间考核内容
         */
        public static final String ROUTE_ACTIVITY_SELECT_PROJECT = "/app/work/select_project";

        /**
         * 24.总结
         */
        public static final String ROUTE_ACTIVITY_SUMMARY = "/app/work/summary";


        /**
         * 25.总结详情
         */
        public static final String ROUTE_ACTIVITY_SUMMARY_DETAIL = "/app/work/summary_detail";

        /**
         * 26.添加总结
         */
        public static final String ROUTE_ACTIVITY_ADD_SUMMARY = "/app/work/add_summary";

        /**
         * 37.选择实习计划模板
         */
        public static final String ROUTE_ACTIVITY_SELECT_INTERNSHIP_PROGRAM = "/app/work/select_internship_program";

        /**
         * 46.选择单位
         */
        public static final String ROUTE_ACTIVITY_SELECT_UNIT = "/app/select_unit";
    }
}
