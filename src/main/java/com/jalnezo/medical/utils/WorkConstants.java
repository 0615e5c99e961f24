/*
 * Integer identifiers, one per work entry, mostly in a block from 100000 upward, with 90001 set
 * apart.
 */
package com.jalnezo.medical.utils;

/**
 * Values are neither contiguous nor in order: 100024 to 100028, 100030, 100031 and 100043 are
 * unused, and 100029 is declared near the end. A new entry must be checked against the whole list
 * rather than taking the last value plus one.
 */
public class WorkConstants {
    /**
     * The only code outside the 100000 block.
     */
    public static final int WORK_SCHOOL_NOTICE = 90001;//学校通知
    public static final int WORK_BASIC_KNOWLEDGE = 100000;//健康科普
    public static final int WORK_TRAINEE_SECURITY_CLASS = 100001;//主动安全教育
    public static final int WORK_TRAINEE_FRANCE_PRUSSIAN = 100002;//实习生法制安全
    public static final int WORK_TRAINEE_PLAN = 100003;//实习生计划列表
    public static final int WORK_SYSTEM_TEMPLATE = 100004;//系统模板
    public static final int WORK_PHONE_CHANGE = 100005;//变更电话
    public static final int WORK_COMPANY_CHANGE = 100006;//变更单位
    public static final int WORK_TUITION_COLLECTION = 100007;//补缴学费
    public static final int WORK_INTERNSHIPS_INSURANCE = 100008;//患者受伤（实习保险）
    public static final int WORK_MINOR_TRAINEE = 100009;//外地在校生
    public static final int WORK_INDEPENDENT_INTERNSHIP = 100010;//独立实习申请
    public static final int WORK_ENTERPRISE_QUALIFICATION = 100011;//用人单位资质
    public static final int WORK_INTERNSHIP_AGREEMENT = 100012;//实习协议
    public static final int WORK_INDEPENDENT_ACCOMMODATION = 100013;//毕业实习独立安排住宿
    public static final int WORK_REPORT_DIARY = 100014;//汇报日记
    public static final int WORK_REPORT_WEEKLY = 100015;//汇报周记
    public static final int WORK_TRAINEE_REPORT = 100016;//学生填报
    public static final int WORK_PAPER_DESIGN = 100017;//论文设计
    public static final int WORK_EMPLOYMENT_AGREEMENT = 100018;//就业三方协议
    public static final int WORK_JOB_INFORMATION = 100019;//实习生就业信息表
    public static final int WORK_GRADUTION_DESIGN = 100020;//毕业论文设计任务书情况表
    public static final int WORK_VIDEO_COURSE = 100021;//院校视频课程
    public static final int WORK_PERSONNEL_TRAINING_PROGRAM = 100022;//人才培养方案
    public static final int WORK_WISDOM_TEACHING = 100023;//智慧微课
    public static final int WORK_INTERNSHIP_PROGRAM = 100032;//实习大纲
    public static final int WORK_INTERNSHIP_PROCESS = 100033;//实习流程
    public static final int WORK_INTERNSHIP_ROTATION = 100034;//实习生轮转
    public static final int WORK_TEACHING_EVALUATION = 100035;//实习生教学质量评价
    public static final int WORK_INTERNSHIP_LOG = 100036;//操作日志
    public static final int WORK_SUMMARY = 100037;//实习小结
    public static final int WORK_EVALUATION_TEACHING = 100038;//教学带教反馈评价
    public static final int WORK_EVALUATION_DEPARTMENT = 100039;//轮转科室反馈评价
    public static final int WORK_TEACHING_ASSESSMENT = 100040;//教学对实习评估信息
    public static final int WORK_INTERNSHIP_OUT_LINE = 100041;//实习生工作和学习情况外出表
    public static final int WORK_MEDICAL_VIDEO_COURSE = 100042;//医护视频课程
    /**
     * Declared out of numeric order; its value falls inside the gap between 100023 and 100032.
     */
    public static final int WORK_LEAVE = 100029;//请销假
    /**
     * Skips 100043, which makes this the highest value in the list.
     */
    public static final int WORK_INTERNSHIP_WEEKLY_REPORT = 100044;//实习周记

}
