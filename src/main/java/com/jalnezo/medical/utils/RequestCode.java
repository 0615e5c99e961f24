/*
 * Integer request codes, one per screen action, running from 100 to 112 with no gaps.
 */
package com.jalnezo.medical.utils;

/**
 * Nothing here enforces uniqueness, so a new code should take 113 or another unused value, so that
 * no two constants compare equal.
 */
public class RequestCode {

    public static final int REQUEST_CODE_CAMERA = 100; //拍照
    public static final int REQUEST_CODE_PREVIEW = 101; //预览
    public static final int REQUEST_CODE_REFRESH_WORK = 102; //刷新工作页面
    public static final int REQUEST_CODE_REFRESH_WEEKLY_REPORT_LIST = 103; //刷新周记列表
    public static final int REQUEST_CODE_REFRESH_WEEKLY_REPORT_DETAIL = 104; //刷新周记详情
    public static final int REQUEST_CODE_SELECT_UNIVERSITY = 105; //选择高校
    public static final int REQUEST_CODE_SELECT_LIST = 106; //选择查看
    public static final int REQUEST_CODE_TEACHING_TEACHER = 107; //带教老师
    public static final int REQUEST_CODE_SELECT_PROJECT = 108; //选择新的Project
    public static final int REQUEST_CODE_SELECT_ROTATION = 109; //选择轮转方向
    public static final int REQUEST_CODE_SELECT_TEACHER_TYPE = 110; //选择老师类型(日常查房，手术操作)
    public static final int REQUEST_CODE_SELECT_INTERNSHIP_PROGRAM = 111; //选择实习专业类型(西医，中医，口腔医)
    public static final int REQUEST_CODE_QUESTIONNAIRE = 112; //问卷调查


}
