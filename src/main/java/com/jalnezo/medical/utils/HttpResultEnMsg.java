/*
 * Pairs negative integer error codes with human-readable message texts and turns a code into its
 * text on request. Codes live in public static int fields named ERRORCODE_*, and texts in public
 * static String fields named ERRORINFO_*. In most pairs both fields share the suffix after the
 * prefix, which is the only link between them apart from the branch in choseResult. All state is
 * class-level and is set when the class initializes, so no instance and no setup call is needed
 * before choseResult. Codes are grouped by area into blocks of hundreds or single digits, such as
 * -2300 to -2308 for the CHECKIN codes.
 */
package com.jalnezo.medical.utils;

/**
 * Every member is static, so an instance carries no state. With no constructor declared, Java
 * supplies a public no-argument one. Because the fields are not final, they are not constant
 * expressions: they cannot serve as case labels in a switch, and other classes read their current
 * values at run time rather than having the numbers compiled in.
 */
public class HttpResultEnMsg {
    /**
     * At -2 this is the code nearest zero, and choseResult tests it first. Zero and -1 have no
     * field here, so choseResult returns null for both.
     */
    public static int ERRORCODE_MODULE_NOTFOUND = -2;
    /**
     * The XAUTH codes take the consecutive values -3 through -7. Their texts are declared further
     * down in a different order, so match them by suffix, not by position.
     */
    public static int ERRORCODE_XAUTH_UNSETPARAMS = -3;
    public static int ERRORCODE_XAUTH_INVALIDNONCE = -4;
    public static int ERRORCODE_XAUTH_INVALIDSIGNATURE = -5;
    public static int ERRORCODE_XAUTH_NEEDLOGIN = -6;
    public static int ERRORCODE_XAUTH_INVALIDUSERINFO = -7;


    /**
     * This sits at -8, between the XAUTH block and the DB block, and is tested just before the DB
     * codes.
     */
    public static int ERRORCODE_API_INVALIDPARAMS = -8;
    /**
     * The DB codes use -9, -11, -14 and -15. Values -10, -12 and -13 have no field, so choseResult
     * returns null for them. For example, choseResult(-12) falls through every test to the final
     * return.
     */
    public static int ERRORCODE_DB_REQFAILED = -9;
    public static int ERRORCODE_DB_DATANOTFOUND = -11;
    public static int ERRORCODE_DB_INSERTFAILED = -14;
    public static int ERRORCODE_DB_DUPLICATEKEY = -15;

    /**
     * -213 lies right after the STUDENT codes, which run from -200 to -212, but it is declared
     * well away from them. A new STUDENT code numbered -213 would collide with it, and the branch
     * tested later could then never be reached.
     */
    public static int ERRORCODE_QRCODE_FAILURE = -213;

    /**
     * -100 is the only code in the -100 range. The similar-sounding MSGVERIFY_PHONEWRONG is a
     * separate code, -1903, with its own text.
     */
    public static int ERRORCODE_PHONE_WRONGFORMAT = -100;
    /**
     * -7200 is declared among low-numbered codes but belongs to the -7000s. The only other code in
     * that range is AFTERDEPTSUMMARY_EXISTS at -7300.
     */
    public static int ERRORCODE_OUTLINE_NOTEXIST = -7200;

    /**
     * The MSGVERIFY codes run without gaps from -1900 to -1907. The text for -1900 is in Chinese
     * while the rest of this block is in English, and choseResult returns whichever text is
     * stored, unchanged.
     */
    public static int ERRORCODE_MSGVERIFY_REQFAILED = -1900;
    public static int ERRORCODE_MSGVERIFY_FAILED = -1901;
    public static int ERRORCODE_MSGVERIFY_GENFAILED = -1902;
    public static int ERRORCODE_MSGVERIFY_PHONEWRONG = -1903;
    public static int ERRORCODE_MSGVERIFY_PHONEBINDED = -1904;
    public static int ERRORCODE_MSGVERIFY_STATWRONG = -1905;
    public static int ERRORCODE_MSGVERIFY_EXPIRED = -1906;
    public static int ERRORCODE_MSGVERIFY_SENT = -1907;

    /**
     * PROVINCE and CITY share the -2000 block as -2000 and -2001, and GRP opens the -2100 block.
     * Their texts are separate strings, even though the first two read alike.
     */
    public static int ERRORCODE_PROVINCE_NOTEXIST = -2000;
    public static int ERRORCODE_CITY_NOTEXIST = -2001;
    public static int ERRORCODE_GRP_NOTEXIST = -2100;

    /**
     * The ADMIN codes run from -2200 to -2204. The admin tiers further down use their own blocks:
     * -3100 for DEPARTADMIN, -3200 for UNIVADMIN and -3300 for ENTERPRISEADMIN.
     */
    public static int ERRORCODE_ADMIN_NOTEXIST = -2200;
    public static int ERRORCODE_ADMIN_PASSWDWRONG = -2201;
    public static int ERRORCODE_ADMIN_GENTOKENFAILED = -2202;
    public static int ERRORCODE_ADMIN_LOGOUTFAILED = -2203;
    public static int ERRORCODE_ADMIN_TOKENEXPIRED = -2204;

    /**
     * The CHECKIN codes take -2300 through -2308, one per field in declaration order. choseResult
     * tests them in the same order, so the branch for -2308 is reached only after the eight before
     * it fail.
     */
    public static int ERRORCODE_CHECKIN_NUMWRONG = -2300;
    public static int ERRORCODE_CHECKIN_FINISHED = -2301;
    public static int ERRORCODE_CHECKIN_UUIDWRONG = -2302;
    public static int ERRORCODE_CHECKIN_FAILED = -2303;
    public static int ERRORCODE_CHECKIN_RELOGIN = -2304;
    public static int ERRORCODE_CHECKIN_OFFDAY = -2305;
    public static int ERRORCODE_CHECKIN_NOTBIND = -2306;
    public static int ERRORCODE_CHECKIN_NOCOORD = -2307;
    public static int ERRORCODE_CHECKIN_NOTINTRAIN = -2308;

    /**
     * -2400 is the only code in its block, and so is -2500 below. Each hundred-block start here
     * holds one entry.
     */
    public static int ERRORCODE_CUSTOMER_NOTEXIST = -2400;

    //文件没找到
    public static int ERRORCODE_DOC_NOTEXIST = -2500;
    /**
     * This code is -2800, while the similarly named DIARY_EXISTS further down is -6102 and has a
     * different text. A caller must pick the field whose text fits the case, because choseResult
     * treats them as unrelated codes.
     */
    public static int ERRORCODE_DIARY_EXIST = -2800;
    /**
     * The same split holds for weekly reports: WEEKLY_EXIST is -2900 and WEEKLY_EXISTS is -6104.
     * Each has its own text and branch.
     */
    public static int ERRORCODE_WEEKLY_EXIST = -2900;
    public static int ERRORCODE_WEEKLY_DATEWRONG = -2901;
    public static int ERRORCODE_WEEKLY_NOTEXIST = -2902;

    /**
     * -3000 opens its block alone. The admin blocks follow at -3100, -3200 and -3300.
     */
    public static int ERRORCODE_VERSION_FAILED = -3000;

    /**
     * DEPARTADMIN and UNIVADMIN both use the pattern NOTEXIST = x00, PASSWDWRONG = x01,
     * UPDATEFAILED = x02, with x set to -31 or -32. ENTERPRISEADMIN stops at x01.
     */
    public static int ERRORCODE_DEPARTADMIN_NOTEXIST = -3100;
    public static int ERRORCODE_DEPARTADMIN_PASSWDWRONG = -3101;
    public static int ERRORCODE_DEPARTADMIN_UPDATEFAILED = -3102;
    public static int ERRORCODE_UNIVADMIN_NOTEXIST = -3200;
    public static int ERRORCODE_UNIVADMIN_PASSWDWRONG = -3201;
    public static int ERRORCODE_UNIVADMIN_UPDATEFAILED = -3202;
    public static int ERRORCODE_ENTERPRISEADMIN_NOTEXIST = -3300;
    public static int ERRORCODE_ENTERPRISEADMIN_PASSWDWRONG = -3301;
    /**
     * From -3400 to -4000, each entity gets its own hundred-block, with NOTEXIST at the block
     * start and further codes counting down from it. For example, JOBEXP is -3800 and -3801, and
     * QUESTION is -3900 to -3902.
     */
    public static int ERRORCODE_ENTERPRISE_NOTEXIST = -3400;
    public static int ERRORCODE_ENTERPRISE_UPDATEFAILED = -3401;
    public static int ERRORCODE_JOB_NOTEXIST = -3500;
    public static int ERRORCODE_ENTERPRISEMAN_NOTEXIST = -3600;
    public static int ERRORCODE_UNIVENTERPRISE_NOTEXIST = -3700;
    public static int ERRORCODE_JOBEXP_NOTEXIST = -3800;
    public static int ERRORCODE_JOBEXP_TIMEWRONG = -3801;
    public static int ERRORCODE_QUESTION_NOTEXIST = -3900;
    public static int ERRORCODE_QUESTION_NUMWRONG = -3901;
    public static int ERRORCODE_QUESTION_ANSWERNUMWRONG = -3902;
    public static int ERRORCODE_UNIVJOB_NOTEXIST = -4000;
    /**
     * The TRAINPLAN block runs from -4200 to -4204. The three codes after -4201 share the block
     * even though their names do not start with TRAINPLAN.
     */
    public static int ERRORCODE_TRAINPLAN_NOTEXIST = -4200;
    public static int ERRORCODE_TRAINPLAN_EXIST = -4201;
    public static int ERRORCODE_PLANSTUDENT_EXISTS= -4202;
    public static int ERRORCODE_REPORTEDDATA_EXISTS= -4203;
    public static int ERRORCODE_PLAN_TASKEXIST= -4204;
    /**
     * -4300 is the only code in the -4300 block. The -4100 block has no field at all, so
     * choseResult(-4100) returns null.
     */
    public static int ERRORCODE_TASKDAY_FAILED = -4300;
    /**
     * -4505 is the one code here that is not counted up from a block start. Nothing else lies in
     * the -4500 range, so a nearby new value will not collide unless it is exactly -4505.
     */
    public static int ERRORCODE_UNIVGRADE_DELETEFAILED = -4505;
    //服务器配置
    public static int ERRORCODE_UNIVSERVER_NOTEXIST = -5300;
    /**
     * UNIVSERVER uses -5300 and -5301, and COURSEMEDIA uses -5400 to -5402. Both follow the
     * NOTEXIST-then-UPDATEFAILED pattern.
     */
    public static int ERRORCODE_UNIVSERVER_UPDATEFAILED = -5301;
    public static int ERRORCODE_COURSEMEDIA_NOTEXIST = -5400;
    public static int ERRORCODE_COURSEMEDIA_UPDATEFAILED = -5401;
    public static int ERRORCODE_COURSEMEDIA_URLFAILED = -5402;
    /**
     * INTERNSHIPREPORT at -5700 and -5701 is followed by PAPER at -5800 and FEEDBACK at -5900. The
     * -5500 and -5600 blocks hold no field.
     */
    public static int ERRORCODE_INTERNSHIPREPORT_NOTEXIST = -5700;
    public static int ERRORCODE_INTERNSHIPREPORT_UPDATEFAILED = -5701;


    public static int ERRORCODE_PAPER_NOTEXIST = -5800;
    public static int ERRORCODE_PAPER_UPDATEFAILED = -5801;
    public static int ERRORCODE_FEEDBACK_NOTEXIST = -5900;
    public static int ERRORCODE_FEEDBACK_UPDATEFAILED = -5901;
    /**
     * -5902 is the last FEEDBACK code. choseResult tests it right before the STUDENT block.
     */
    public static int ERRORCODE_FEEDBACK_WRONGTYPE = -5902;
    /**
     * The STUDENT codes are declared here after the -5900s, but their values, -200 to -212, are
     * small. Declaration order here does not follow numeric order, so check every block for
     * collisions before choosing a new value.
     */
    public static int ERRORCODE_STUDENT_NOTEXIST = -200;
    public static int ERRORCODE_STUDENT_DUPLICATE = -201;
    public static int ERRORCODE_STUDENT_PASSWDWRONG = -202;
    public static int ERRORCODE_STUDENT_LOGINFAILED = -203;
    public static int ERRORCODE_STUDENT_GETINFOFAILED = -204;
    public static int ERRORCODE_STUDENT_GENTOKENFAILED = -205;
    public static int ERRORCODE_STUDENT_STATFAILED = -206;
    public static int ERRORCODE_STUDENT_LOGOUTFAILED = -207;
    public static int ERRORCODE_STUDENT_NOSTARTDATE = -208;
    public static int ERRORCODE_STUDENT_NOSTARTTRAIN = -209;
    public static int ERRORCODE_STUDENT_WRONGPHONE = -210;
    public static int ERRORCODE_STUDENT_UPDATEFAILED = -211;
    public static int ERRORCODE_STUDENT_DUPLICATENUM = -212;
    /**
     * COORD at -300 and UNIV at -400 each have one code. -500 to -700 have no field, so they map
     * to null.
     */
    public static int ERRORCODE_COORD_NOTEXIST = -300;
    public static int ERRORCODE_UNIV_NOTEXIST = -400;

    /**
     * -801 is the only code in the -800 block, and -800 itself has no field.
     */
    public static int ERRORCODE_DIRECTOR_DUPLICATE = -801;
    /**
     * The ITM codes run from -900 to -908. The LEAVE variant takes -910 and is declared between
     * -907 and -908, and -909 is unassigned.
     */
    public static int ERRORCODE_ITM_NOTEXIST = -900;
    public static int ERRORCODE_ITM_DUPLICATE = -901;
    public static int ERRORCODE_ITM_APPROVED = -902;
    public static int ERRORCODE_ITM_ALREADYREQ = -903;
    public static int ERRORCODE_ITM_REQFAILED = -904;
    public static int ERRORCODE_ITM_HANDLED = -905;
    public static int ERRORCODE_ITM_UNDO = -906;
    public static int ERRORCODE_ITM_NOT_APPROVED = -907;
    /**
     * Though declared before ITM_UPDATEFAILED, this holds the larger-magnitude value, -910.
     * choseResult tests it in declaration order, not value order.
     */
    public static int ERRORCODE_LEAVE_ITM_NOT_APPROVED = -910;
    public static int ERRORCODE_ITM_UPDATEFAILED = -908;

    //事项没找到
    public static int ERRORCODE_ITMFILE_NOTEXIST=-1000;
    /**
     * -1100 follows ITMFILE at -1000. Both are single codes at their block start.
     */
    public static int ERRORCODE_SECUREFILE_NOTEXIST = -1100;

    /**
     * The SPECIALTY codes are -1200 to -1202, and the TEACHER codes run from -1300 to -1308,
     * keeping the rule that NOTEXIST is the block start and DUPLICATE is the next value.
     */
    public static int ERRORCODE_SPECIALTY_NOTEXIST = -1200;
    public static int ERRORCODE_SPECIALTY_DUPLICATE = -1201;
    public static int ERRORCODE_SPECIALTY_CLSSEXIST = -1202;
    public static int ERRORCODE_TEACHER_NOTEXIST = -1300;
    public static int ERRORCODE_TEACHER_DUPLICATE = -1301;
    public static int ERRORCODE_TEACHER_PASSWDWRONG = -1302;
    public static int ERRORCODE_TEACHER_GENTOKENFAILED = -1303;
    public static int ERRORCODE_TEACHER_LOGINFAILED = -1304;
    public static int ERRORCODE_TEACHER_LOGOUTFAILED = -1305;
    public static int ERRORCODE_TEACHER_GETINFOFAILED = -1306;
    public static int ERRORCODE_TEACHER_TITLEFAILED = -1307;
    public static int ERRORCODE_TEACHER_GRPTEACHER = -1308;
    /**
     * UNIVITM, FILE and ITMTYPE fill the -1400, -1500 and -1600 blocks. The ITMTYPE pair repeats
     * the NOTEXIST and DUPLICATE pattern.
     */
    public static int ERRORCODE_UNIVITM_NOTEXIST = -1400;
    public static int ERRORCODE_UNIVITM_DUPLICATE = -1401;
    public static int ERRORCODE_FILE_UPLOADFAILED = -1500;
    public static int ERRORCODE_ITMTYPE_NOTEXIST = -1600;
    public static int ERRORCODE_ITMTYPE_DUPLICATE = -1601;
    /**
     * The RY block is the largest contiguous range, -1700 to -1719, with twenty codes. The
     * highest, -1719, still stays below -1800 where MEMCACHED begins, so a twenty-first RY code
     * would collide with MEMCACHED_FAILED.
     */
    public static int ERRORCODE_RY_GETTOKENFAILED = -1700;
    public static int ERRORCODE_RY_CREATEROOMFAILED = -1701;
    public static int ERRORCODE_RY_JOINROOMFAILED = -1702;
    public static int ERRORCODE_RY_SENDMSGFAILED = -1703;
    public static int ERRORCODE_RY_BLACKUSERFAILED = -1704;
    public static int ERRORCODE_RY_UNBLACKUSERFAILED = -1705;
    public static int ERRORCODE_RY_BLOCKUSERFAILED = -1706;
    public static int ERRORCODE_RY_SENDFIELD = -1707;
    public static int ERRORCODE_RY_DESTROYROOMFAILED = -1708;
    public static int ERRORCODE_RY_CREATEGROUPFAILED = -1709;
    public static int ERRORCODE_RY_JOINGROUPFAILED = -1710;
    /**
     * The text for this code is stored in ERRORINFO_RY_QUITGROUPFAILED, whose suffix is not the
     * same as this field's. choseResult links the two explicitly, so a search by one name will not
     * turn up the other.
     */
    public static int ERRORCODE_RY_QUITROUPFAILED = -1711;
    public static int ERRORCODE_RY_REFRESHGROUPFAILED = -1712;
    public static int ERRORCODE_RY_DESTROYGROUPFAILED = -1713;
    public static int ERRORCODE_RY_PUBLISHMSGFAILED = -1714;
    public static int ERRORCODE_RY_NOTIFYFAILED = -1715;
    public static int ERRORCODE_RY_SETTAGSFAILED = -1716;
    public static int ERRORCODE_RY_SYNCGROUPFAILED = -1717;
    public static int ERRORCODE_RY_QUERYCHATROOMUSERFAILED = -1718;
    public static int ERRORCODE_RY_QUERYCHATROOMFAILED = -1719;

    /**
     * The MEMCACHED codes run from -1800 to -1805. Just after them, MSGVERIFY starts at -1900.
     */
    public static int ERRORCODE_MEMCACHED_FAILED = -1800;
    public static int ERRORCODE_MEMCACHED_EXCEPTION = -1801;
    public static int ERRORCODE_MEMCACHED_TIMEOUT = -1802;
    public static int ERRORCODE_MEMCACHED_INTERRUPTED = -1803;
    public static int ERRORCODE_MEMCACHED_UPDATEFAILED = -1804;
    public static int ERRORCODE_MEMCACHED_DELFAILED = -1805;

    /**
     * ROTATION_NOTEXIST and ROTATION_EXISTS open the -6100 block. The remaining codes up to -6106
     * cover other records that share this block.
     */
    public static int ERRORCODE_ROTATION_NOTEXIST = -6100;
    public static int ERRORCODE_ROTATION_EXISTS = -6101;
    public static int ERRORCODE_DIARY_EXISTS = -6102;
    public static int ERRORCODE_AFTERDEPTEVALUATION_EXISTS = -6103;
    public static int ERRORCODE_WEEKLY_EXISTS = -6104;
    public static int ERRORCODE_EVALUATION_EXISTS = -6105;
    public static int ERRORCODE_AFTERDEPTEVALUATION_SCORES_EXISTS = -6106;

    /**
     * Here NOTEXIST is -6200 while EXIST is -6204, unlike the TRAINPLAN block where EXIST directly
     * follows NOTEXIST. The texts are declared EXIST first, so match them by name.
     */
    public static int ERRORCODE_ARRANGEMENT_NOTEXIST = -6200;
    public static int ERRORCODE_ARRANGEMENT_NOTSCOPE = -6201;
    public static int ERRORCODE_ARRANGEMENT_DATEWRONG = -6202;
    public static int ERRORCODE_ARRANGEMENT_DATEEXIST = -6203;
    public static int ERRORCODE_ARRANGEMENT_EXIST = -6204;
    public static int ERRORCODE_ARRANGESTUDENT_EXISTS = -6205;

    /**
     * ASSIGNMENT_DATEWRONG takes -6301 and EADMIN_EXISTS takes -6300, so two unrelated names share
     * the -6300 block.
     */
    public static int ERRORCODE_ASSIGNMENT_DATEWRONG = -6301;
    /**
     * -6001 is the only code in the -6000 block, and -6000 itself is unassigned.
     */
    public static int ERRORCODE_TALENTPASS_STAT = -6001;
    public static int ERRORCODE_EADMIN_EXISTS = -6300;
    /**
     * -6500 and -6600 are lone codes. The EVALUATION block -6700 to -6705 follows, with
     * FITSPECIALTY placed inside it at -6703.
     */
    public static int ERRORCODE_DEPARTMENT_CX_NOTEXIST = -6500;
    public static int ERRORCODE_SECTIONTYPE_NOTEXIST = -6600;

    public static int ERRORCODE_EVALUATION_ANSWER_JSON = -6700;
    public static int ERRORCODE_EVALUATION_ANSWER_NOTEXIST = -6701;
    public static int ERRORCODE_EVALUATION_ANSWER_EXIST = -6702;
    public static int ERRORCODE_FITSPECIALTY_EXIST = -6703;
    public static int ERRORCODE_EVALUATION_SPECIALTY_EXIST = -6704;
    public static int ERRORCODE_EVALUATION_SYSTEM_NOTEXIST = -6705;

    /**
     * -7300 sits next to OUTLINE_NOTEXIST at -7200 in value, although the two are declared far
     * apart.
     */
    public static int ERRORCODE_AFTERDEPTSUMMARY_EXISTS = -7300;


    /**
     * -8000, -8100 and -8888 make up the -8000 range. -8888 is not the start of a block and is
     * tested last in choseResult, just before the null return.
     */
    public static int ERRORCODE_HOSPITAL_TEACHER_NOTEXISTS = -8000;
    public static int ERRORCODE_NOT_ALLOW_DELETE_ERROR = -8888;
    public static int ERRORCODE_ROLE_TEACHEREXIST = -8100;

    /**
     * The codes from -9100 to -9103 and -9999 make up the -9000 range. -9101 is declared after
     * -9999, away from its neighbours.
     */
    public static int ERRORCODE_ARR_TEACHEREXIST = -9100;
    public static int ERRORCODE_WISH_EXIST = -9102;
    public static int ERRORCODE_INTENT_EXIST = -9103;
    public static int ERRORCODE_JSON_FORMAT_ERROR = -9999;
    public static int ERRORCODE_ARR_TEACHERNOTEXIST = -9101;
    /**
     * The text fields start here. Like the codes they are public static and not final, so any
     * class can replace a text, and choseResult returns the replacement from then on. Most texts
     * are in English and some are in Chinese. choseResult returns them as stored, with no
     * translation or formatting.
     */
    public static String ERRORINFO_XAUTH_INVALIDNONCE = "Repeated requests";
    public static String ERRORINFO_XAUTH_INVALIDSIGNATURE = "Signature verification failed";
    public static String ERRORINFO_XAUTH_NEEDLOGIN = "Login required to access";
    public static String ERRORINFO_XAUTH_UNSETPARAMS = "xauth parameter is incorrect";
    public static String ERRORINFO_XAUTH_INVALIDUSERINFO = "Invalid login information";

    /**
     * Texts here carry no placeholder, so callers cannot insert details such as a field name. Any
     * extra context has to be added around the returned string.
     */
    public static String ERRORINFO_API_INVALIDPARAMS = "Parameter is incorrect";
    public static String ERRORINFO_DB_REQFAILED = "Data request failed, please try again later";
    public static String ERRORINFO_DB_INSERTFAILED = "Failed to add data. Please try again later";
    public static String ERRORINFO_DB_DATANOTFOUND = "There's no record";
    public static String ERRORINFO_DB_DUPLICATEKEY = "Insert duplicate data";


    public static String ERRORINFO_QRCODE_FAILURE = "QR code has expired, please scan again";

    public static String ERRORINFO_PHONE_WRONGFORMAT = "Incorrect format of mobile number";
    public static String ERRORINFO_OUTLINE_NOTEXIST = "Please select the right type";

    /**
     * This text is in Chinese while the rest of the MSGVERIFY texts are in English. A client that
     * needs one language has to handle this code itself.
     */
    public static String ERRORINFO_MSGVERIFY_REQFAILED = "短信云通讯接口请求失败";
    public static String ERRORINFO_MSGVERIFY_FAILED = "SMS verification failed";
    public static String ERRORINFO_MSGVERIFY_GENFAILED = "Failed to generate verification code. Please try again later";
    public static String ERRORINFO_MSGVERIFY_PHONEWRONG = "Wrong mobile number";
    public static String ERRORINFO_MSGVERIFY_PHONEBINDED = "Phone is bound";
    public static String ERRORINFO_MSGVERIFY_STATWRONG = "Currently, the mobile number cannot be bound. Please initialize the binding relationship first";
    public static String ERRORINFO_MSGVERIFY_EXPIRED = "SMS verification code expired";
    public static String ERRORINFO_MSGVERIFY_SENT = "SMS verification code has been issued, please try again later";
    public static String ERRORINFO_PROVINCE_NOTEXIST = "City or province does not exist";
    public static String ERRORINFO_CITY_NOTEXIST = "City or cities does not exist";
    public static String ERRORINFO_GRP_NOTEXIST = "Internship group does not exist";

    /**
     * The ADMIN_NOTEXIST text is in Chinese, while the other ADMIN texts below it are in English.
     */
    public static String ERRORINFO_ADMIN_NOTEXIST = "管理员不存在，请确认账号是否输入正确";
    /**
     * The same literal is used for ENTERPRISEADMIN_PASSWDWRONG. Both codes therefore return equal
     * text, and only the numeric code tells them apart.
     */
    public static String ERRORINFO_ADMIN_PASSWDWRONG = "Password error";
    public static String ERRORINFO_ADMIN_GENTOKENFAILED = "Token generation failed, please try again later";
    public static String ERRORINFO_ADMIN_LOGOUTFAILED = "Sign out failed";
    public static String ERRORINFO_ADMIN_TOKENEXPIRED = "Token failure";

    public static String ERRORINFO_CHECKIN_NUMWRONG = "Wrong number of sign in";
    public static String ERRORINFO_CHECKIN_FINISHED = "Signed in today";
    public static String ERRORINFO_CHECKIN_UUIDWRONG = "The device does not match, please operate on the bound mobile phone";
    public static String ERRORINFO_CHECKIN_FAILED = "Check in failed, please try again later";
    public static String ERRORINFO_CHECKIN_RELOGIN = "The mobile phone replacement application has been approved, please rebind";
    public static String ERRORINFO_CHECKIN_OFFDAY = "If there is any record of leave not yet cancelled, please cancel the leave first";
    public static String ERRORINFO_CHECKIN_NOTBIND = "Mobile phone is not bound, please bind first";
    public static String ERRORINFO_CHECKIN_NOCOORD = "Check in address not set";
    public static String ERRORINFO_CHECKIN_NOTINTRAIN = "Not in the internship period, no need to sign in";

    public static String ERRORINFO_CUSTOMER_NOTEXIST = "Customer does not exist";
    //文件没找到
    public static String ERRORINFO_DOC_NOTEXIST = "文件不存在";
    public static String ERRORINFO_DIARY_EXIST = "Daily report already exists";
    public static String ERRORINFO_WEEKLY_EXIST = "周报已经存在";
    public static String ERRORINFO_WEEKLY_DATEWRONG = "Weekly report cannot be submitted during non internship period";
    public static String ERRORINFO_WEEKLY_NOTEXIST = "Weekly report does not exist";

    public static String ERRORINFO_VERSION_FAILED = "Version update failed";
    public static String ERRORINFO_DEPARTADMIN_NOTEXIST = "Secondary administrator does not exist";
    /**
     * DEPARTADMIN_PASSWDWRONG and UNIVADMIN_PASSWDWRONG share this literal, so codes -3101 and
     * -3201 produce equal text.
     */
    public static String ERRORINFO_DEPARTADMIN_PASSWDWRONG = "Original password error";
    public static String ERRORINFO_DEPARTADMIN_UPDATEFAILED = "Failed to update the college administrator. Please try again later";
    public static String ERRORINFO_UNIVADMIN_NOTEXIST = "School administrator does not exist";
    public static String ERRORINFO_UNIVADMIN_PASSWDWRONG = "Original password error";
    public static String ERRORINFO_UNIVADMIN_UPDATEFAILED = "Failed to update administrator, please try again later";
    public static String ERRORINFO_ENTERPRISEADMIN_NOTEXIST = "Enterprise administrator does not exist";
    public static String ERRORINFO_ENTERPRISEADMIN_PASSWDWRONG = "Password error";
    public static String ERRORINFO_ENTERPRISE_NOTEXIST = "Enterprise does not exist";
    public static String ERRORINFO_ENTERPRISE_UPDATEFAILED = "Failed to update enterprise. Please try again later";
    public static String ERRORINFO_JOB_NOTEXIST = "Position does not exist";
    public static String ERRORINFO_ENTERPRISEMAN_NOTEXIST = "Company contact does not exist";
    public static String ERRORINFO_UNIVENTERPRISE_NOTEXIST = "School enterprise relationship does not exist";
    public static String ERRORINFO_JOBEXP_NOTEXIST = "Work experience does not exist";
    public static String ERRORINFO_JOBEXP_TIMEWRONG = "Time input error";
    public static String ERRORINFO_QUESTION_NOTEXIST = "Problem does not exist";
    public static String ERRORINFO_QUESTION_NUMWRONG = "Incorrect number of questions";
    public static String ERRORINFO_QUESTION_ANSWERNUMWRONG = "Incorrect number of answers";
    public static String ERRORINFO_UNIVJOB_NOTEXIST = "";
    public static String ERRORINFO_TRAINPLAN_NOTEXIST = "Internship plan does not exist";
    public static String ERRORINFO_TRAINPLAN_EXIST = "Internship plan already exists, unable to add";
    public static String ERRORINFO_PLANSTUDENT_EXISTS = "The current internship plan has bound students. Please unbind and then operate";
    public static String ERRORINFO_REPORTEDDATA_EXISTS = "已有学生填报对应数据，无法操作";
    public static String ERRORINFO_PLAN_TASKEXIST = "Please delete all tasks under the internship plan before deleting the internship plan";
    public static String ERRORINFO_TASKDAY_FAILED = "日期查询失败，请稍候再试";
    public static String ERRORINFO_UNIVGRADE_DELETEFAILED = "删除缓存失败，请稍后重试。";
    public static String ERRORINFO_DEPARTGRADE_DELETEFAILED = "删除缓存失败，请稍后重试。";
    public static String ERRORINFO_UNIVSERVER_NOTEXIST = "服务器无法获取";
    public static String ERRORINFO_UNIVSERVER_UPDATEFAILED = "更新服务器失败，请稍后重试";
    public static String ERRORINFO_COURSEMEDIA_NOTEXIST = "文件不存在";
    public static String ERRORINFO_COURSEMEDIA_UPDATEFAILED = "更新文件失败，请稍后重试";
    public static String ERRORINFO_COURSEMEDIA_URLFAILED = "获取URL失败";
    public static String ERRORINFO_INTERNSHIPREPORT_NOTEXIST = "实习报告不存在";
    public static String ERRORINFO_INTERNSHIPREPORT_UPDATEFAILED = "更新实习报告失败，请稍后重试";
    public static String ERRORINFO_PAPER_NOTEXIST = "毕业设计不存在";
    public static String ERRORINFO_PAPER_UPDATEFAILED = "更新毕业设计失败，请稍后重试";
    public static String ERRORINFO_FEEDBACK_NOTEXIST = "问题反馈不存在";
    public static String ERRORINFO_FEEDBACK_UPDATEFAILED = "问题反馈更新失败";
    public static String ERRORINFO_FEEDBACK_WRONGTYPE = "问题反馈用户类型错误";
    public static String ERRORINFO_STUDENT_NOTEXIST = "Student information does not exist";
    public static String ERRORINFO_STUDENT_DUPLICATE = "Duplicate mobile phone or ID number";
    /**
     * The same literal is used for ERRORINFO_TEACHER_PASSWDWRONG, so -202 and -1302 return equal
     * text.
     */
    public static String ERRORINFO_STUDENT_PASSWDWRONG = "Wrong account or password";
    public static String ERRORINFO_STUDENT_LOGINFAILED = "Login failed, please try again later";
    public static String ERRORINFO_STUDENT_GETINFOFAILED = "Failed to get user information. Please try again later";
    /**
     * The token-failure literal appears three times, for STUDENT (-205), TEACHER (-1303) and ADMIN
     * (-2202). Changing one field leaves the other two unchanged.
     */
    public static String ERRORINFO_STUDENT_GENTOKENFAILED = "Token generation failed, please try again later";
    public static String ERRORINFO_STUDENT_STATFAILED = "Student status update failed";
    public static String ERRORINFO_STUDENT_LOGOUTFAILED = "Exit failed, please try again later";
    public static String ERRORINFO_STUDENT_NOSTARTDATE = "No sign in location set, unable to count sign in rate";
    public static String ERRORINFO_STUDENT_NOSTARTTRAIN = "No internship started, unable to count attendance rate";
    public static String ERRORINFO_STUDENT_WRONGPHONE = "Device does not match, unable to log in";
    public static String ERRORINFO_STUDENT_UPDATEFAILED = "Student update failed, please try again later";
    public static String ERRORINFO_STUDENT_DUPLICATENUM = "Cell phone number occupied";
    public static String ERRORINFO_COORD_NOTEXIST = "Check in location does not exist";
    public static String ERRORINFO_UNIV_NOTEXIST = "School does not exist";
    public static String ERRORINFO_DIRECTOR_DUPLICATE = "手机号重复";
    public static String ERRORINFO_ITM_NOTEXIST = "Request does not exist";
    public static String ERRORINFO_ITM_DUPLICATE = "Item already exists";
    public static String ERRORINFO_ITM_APPROVED = "The matter has been passed, no need to apply again";
    public static String ERRORINFO_ITM_ALREADYREQ = "The matter has been applied for and cannot be submitted again";
    public static String ERRORINFO_ITM_REQFAILED = "Event submission failed, please try again later";
    public static String ERRORINFO_ITM_HANDLED = "The matter has been approved";
    public static String ERRORINFO_ITM_UNDO = "Failed to undo, item has been processed";
    public static String ERRORINFO_ITM_NOT_APPROVED = "The matter has not been approved";
    public static String ERRORINFO_LEAVE_ITM_NOT_APPROVED = "There is currently leave in the process of approval, which cannot be submitted again";
    public static String ERRORINFO_ITM_UPDATEFAILED = "Event update failed, please try again later";
    //事项没找到
    public static String ERRORINFO_ITMFILE_NOTEXIST = "Request item file does not exist";
    public static String ERRORINFO_SECUREFILE_NOTEXIST = "Safety education file does not exist";
    public static String ERRORINFO_SPECIALTY_NOTEXIST = "Specialty does not exist";
    public static String ERRORINFO_SPECIALTY_DUPLICATE = "Specialty already exists";
    public static String ERRORINFO_SPECIALTY_CLSSEXIST = "Please delete all classes under the major before deleting the major";
    public static String ERRORINFO_TEACHER_NOTEXIST = "Teacher does not exist";
    public static String ERRORINFO_TEACHER_DUPLICATE = "Teacher already exists, do not import repeatedly";
    public static String ERRORINFO_TEACHER_PASSWDWRONG = "Wrong account or password";
    public static String ERRORINFO_TEACHER_GENTOKENFAILED = "Token generation failed, please try again later";
    public static String ERRORINFO_TEACHER_LOGINFAILED = "Login failed, please try again later";
    public static String ERRORINFO_TEACHER_LOGOUTFAILED = "Exit failed, please try again later";
    public static String ERRORINFO_TEACHER_GETINFOFAILED = "Failed to get teacher information";
    public static String ERRORINFO_TEACHER_TITLEFAILED = "Failed to add teacher identity";
    public static String ERRORINFO_TEACHER_GRPTEACHER = "The teacher is the instructor. Please remove it from the practice group first and try again";
    public static String ERRORINFO_UNIVITM_NOTEXIST = "School request does not exist";
    public static String ERRORINFO_UNIVITM_DUPLICATE = "School request already exists";
    public static String ERRORINFO_FILE_UPLOADFAILED = "File upload failed";
    public static String ERRORINFO_ITMTYPE_NOTEXIST = "Request item type does not exist";
    public static String ERRORINFO_ITMTYPE_DUPLICATE = "Request item type already exists";
    public static String ERRORINFO_RY_GETTOKENFAILED = "Failed to obtain rongyun token";
    public static String ERRORINFO_RY_CREATEROOMFAILED = "创建聊天室失败";
    public static String ERRORINFO_RY_JOINROOMFAILED = "Failed to join chat room";
    public static String ERRORINFO_RY_SENDMSGFAILED = "Message sending failed";
    public static String ERRORINFO_RY_BLACKUSERFAILED = "Failed to blackmail user";
    public static String ERRORINFO_RY_UNBLACKUSERFAILED = "Failed to recover the blackout user";
    public static String ERRORINFO_RY_BLOCKUSERFAILED = "Forbidden user failed";
    public static String ERRORINFO_RY_SENDFIELD = "Failed to send message";
    public static String ERRORINFO_RY_DESTROYROOMFAILED = "Failed to close chat room";
    public static String ERRORINFO_RY_CREATEGROUPFAILED = "Failed to create group";
    public static String ERRORINFO_RY_JOINGROUPFAILED = "Failed to join group";
    public static String ERRORINFO_RY_QUITGROUPFAILED = "Failed to leave group";
    public static String ERRORINFO_RY_REFRESHGROUPFAILED = "Refresh group failed";
    public static String ERRORINFO_RY_DESTROYGROUPFAILED = "Failed to close group";
    public static String ERRORINFO_RY_PUBLISHMSGFAILED = "Failed to send single chat message";
    public static String ERRORINFO_RY_NOTIFYFAILED = "Failed to send announcement";
    public static String ERRORINFO_RY_SETTAGSFAILED = "Failed to set user label";
    public static String ERRORINFO_RY_SYNCGROUPFAILED = "Failed to synchronize group";
    public static String ERRORINFO_RY_QUERYCHATROOMUSERFAILED = "Failed to query chat room users";
    public static String ERRORINFO_RY_QUERYCHATROOMFAILED = "Failed to query chat information";
    public static String ERRORINFO_MEMCACHED_FAILED = "Cache execution failed";
    public static String ERRORINFO_MEMCACHED_EXCEPTION = "Cache exception error";
    public static String ERRORINFO_MEMCACHED_TIMEOUT = "Cache request timeout";
    public static String ERRORINFO_MEMCACHED_INTERRUPTED = "The request was interrupted. Please try again later";
    public static String ERRORINFO_MEMCACHED_UPDATEFAILED = "Memcached update failed";
    public static String ERRORINFO_MEMCACHED_DELFAILED = "Failed to delete cache, please try again later";
    /**
     * The text for the first-tested code is declared here, near the end of the text fields,
     * because texts are not kept in code order.
     */
    public static String ERRORINFO_MODULE_NOTFOUND = "Specified module not found";

    public static String ERRORINFO_ROTATION_NOTEXIST = "Internship rotation does not exist";
    public static String ERRORINFO_ROTATION_EXISTS = "Rotation time interval conflict";
    /**
     * DIARY_EXISTS and WEEKLY_EXISTS below carry texts about rotation records, which differ from
     * the plain texts of DIARY_EXIST and WEEKLY_EXIST above.
     */
    public static String ERRORINFO_DIARY_EXISTS = "Currently rotate the existing logs of the original hospital. Please delete the logs and then change them";
    public static String ERRORINFO_AFTERDEPTEVALUATION_EXISTS = "The evaluation of internship rotation has existed";
    public static String ERRORINFO_WEEKLY_EXISTS = "There are weekly records in the current rotation of the original hospital. Please delete the weekly records and then change them";
    public static String ERRORINFO_EVALUATION_EXISTS = "The current internship rotation has evaluation, please delete and change it";
    public static String ERRORINFO_AFTERDEPTEVALUATION_SCORES_EXISTS = "The current internship rotation has graduation score, please delete and change it";

    public static String ERRORINFO_ARRANGEMENT_EXIST = "Internship arrangement already exists, unable to add";
    public static String ERRORINFO_ARRANGEMENT_NOTEXIST = "Internship arrangement does not exist";
    public static String ERRORINFO_ARRANGEMENT_NOTSCOPE = "There is no corresponding internship arrangement in this period";
    public static String ERRORINFO_ARRANGEMENT_DATEWRONG = "The start date of internship arrangement should be less than the end date";
    public static String ERRORINFO_ARRANGEMENT_DATEEXIST = "Internship schedule conflicts";
    public static String ERRORINFO_ARRANGESTUDENT_EXISTS = "The current internship arrangement has bound students, please unbind before operation";

    public static String ERRORINFO_ASSIGNMENT_DATEWRONG = "Internship assignment start date should be less than end date";

    /**
     * This text is in Chinese, while the neighbouring ARRANGEMENT and ASSIGNMENT texts are in
     * English.
     */
    public static String ERRORINFO_TALENTPASS_STAT = "状态不可回退";
    public static String ERRORINFO_EADMIN_EXISTS = "Enterprise administrator already exists, cannot be added repeatedly";
    public static String ERRORINFO_DEPARTMENT_CX_NOTEXIST = "Internship unit does not exist";
    public static String ERRORINFO_SECTIONTYPE_NOTEXIST = "Internship department does not exist";
    public static String ERRORINFO_EVALUATION_ANSWER_JSON = "Incorrect format of submitted evaluation answer";
    public static String ERRORINFO_EVALUATION_ANSWER_NOTEXIST = "Evaluation result does not exist";
    public static String ERRORINFO_EVALUATION_ANSWER_EXIST = "This object has been evaluated";

    public static String ERRORINFO_FITSPECIALTY_EXIST = "Professional and applicable evaluation system has been established";
    public static String ERRORINFO_EVALUATION_SPECIALTY_EXIST = "Specialty already exists, cannot be added repeatedly";
    public static String ERRORINFO_EVALUATION_SYSTEM_NOTEXIST = "No evaluation questionnaire";

    public static String ERRORINFO_AFTERDEPTSUMMARY_EXISTS = "Summary of internship rotation has existed";
    public static String ERRORINFO_HOSPITAL_TEACHER_NOTEXISTS = "Teaching does not exist";

    public static String ERRORINFO_ROLE_TEACHEREXIST = "Please delete all persons under the role before deleting the role";

    public static String ERRORINFO_ARR_TEACHEREXIST = "Internship started";
    /**
     * The texts from here to the end of the field list are mostly in Chinese. They are returned
     * unchanged, like every other text.
     */
    public static String ERRORINFO_WISH_EXIST = "志愿已填报。";
    public static String ERRORINFO_INTENT_EXIST = "学生列表中已有绑定安排的学生,请检查后再重新绑定";
    public static String ERRORINFO_JSON_FORMAT_ERROR = "JSON数据格式不正确";
    public static String ERRORINFO_ARR_TEACHERNOTEXIST = "Internship not started";
    public static String ERRORINFO_NOT_ALLOW_DELETE_ERROR= "已有关联数据不能进行删除操作";

    /**
     * Returns the text for errCode, or null when no branch matches. That includes zero, positive
     * numbers and any negative code not tested below, so callers must check for null before using
     * the result. Codes are compared by value with ==, one pair at a time, and the first match
     * wins. Order only matters if two codes share a value. None do now, and a new code must keep
     * it that way or its branch can never be reached. An unmatched code passes through all 188
     * tests before reaching null. The fields are read on every call, so a reassigned code or text
     * takes effect on the next call.
     */
    public static String choseResult(int errCode)
    {
        // Each branch compares the argument with the field's current value at call time. If a code
        // field is reassigned to another value, the old number stops matching.
        if(errCode == ERRORCODE_MODULE_NOTFOUND)
            return ERRORINFO_MODULE_NOTFOUND;

        if(errCode == ERRORCODE_XAUTH_UNSETPARAMS)
            return ERRORINFO_XAUTH_UNSETPARAMS;

        if(errCode == ERRORCODE_XAUTH_INVALIDNONCE)
            return ERRORINFO_XAUTH_INVALIDNONCE;

        if(errCode == ERRORCODE_XAUTH_INVALIDSIGNATURE)
            return ERRORINFO_XAUTH_INVALIDSIGNATURE;

        if(errCode == ERRORCODE_XAUTH_NEEDLOGIN)
            return ERRORINFO_XAUTH_NEEDLOGIN;

        if(errCode == ERRORCODE_XAUTH_INVALIDUSERINFO)
            return ERRORINFO_XAUTH_INVALIDUSERINFO;

        if(errCode == ERRORCODE_API_INVALIDPARAMS)
            return ERRORINFO_API_INVALIDPARAMS;

        // DB_INSERTFAILED (-14) is tested before DB_DATANOTFOUND (-11), the reverse of their
        // declaration order. That has no effect while the values differ.
        if(errCode == ERRORCODE_DB_REQFAILED)
            return ERRORINFO_DB_REQFAILED;

        if(errCode == ERRORCODE_DB_INSERTFAILED)
            return ERRORINFO_DB_INSERTFAILED;

        if(errCode == ERRORCODE_DB_DATANOTFOUND)
            return ERRORINFO_DB_DATANOTFOUND;

        if(errCode == ERRORCODE_DB_DUPLICATEKEY)
            return ERRORINFO_DB_DUPLICATEKEY;

        // -213 is tested here, long before the STUDENT codes at -200 to -212. It would shadow a
        // STUDENT code only if one took the same value.
        if(errCode == ERRORCODE_QRCODE_FAILURE)
            return ERRORINFO_QRCODE_FAILURE;

        if(errCode == ERRORCODE_PHONE_WRONGFORMAT)
            return ERRORINFO_PHONE_WRONGFORMAT;

        if(errCode == ERRORCODE_OUTLINE_NOTEXIST)
            return ERRORINFO_OUTLINE_NOTEXIST;

        if(errCode == ERRORCODE_MSGVERIFY_REQFAILED)
            return ERRORINFO_MSGVERIFY_REQFAILED;

        if(errCode == ERRORCODE_MSGVERIFY_FAILED)
            return ERRORINFO_MSGVERIFY_FAILED;

        if(errCode == ERRORCODE_MSGVERIFY_GENFAILED)
            return ERRORINFO_MSGVERIFY_GENFAILED;

        if(errCode == ERRORCODE_MSGVERIFY_PHONEWRONG)
            return ERRORINFO_MSGVERIFY_PHONEWRONG;

        if(errCode == ERRORCODE_MSGVERIFY_PHONEBINDED)
            return ERRORINFO_MSGVERIFY_PHONEBINDED;

        if(errCode == ERRORCODE_MSGVERIFY_STATWRONG)
            return ERRORINFO_MSGVERIFY_STATWRONG;

        if(errCode == ERRORCODE_MSGVERIFY_EXPIRED)
            return ERRORINFO_MSGVERIFY_EXPIRED;

        if(errCode == ERRORCODE_MSGVERIFY_SENT)
            return ERRORINFO_MSGVERIFY_SENT;

        if(errCode == ERRORCODE_PROVINCE_NOTEXIST)
            return ERRORINFO_PROVINCE_NOTEXIST;

        if(errCode == ERRORCODE_CITY_NOTEXIST)
            return ERRORINFO_CITY_NOTEXIST;

        if(errCode == ERRORCODE_GRP_NOTEXIST)
            return ERRORINFO_GRP_NOTEXIST;

        if(errCode == ERRORCODE_ADMIN_NOTEXIST)
            return ERRORINFO_ADMIN_NOTEXIST;

        if(errCode == ERRORCODE_ADMIN_PASSWDWRONG)
            return ERRORINFO_ADMIN_PASSWDWRONG;

        if(errCode == ERRORCODE_ADMIN_GENTOKENFAILED)
            return ERRORINFO_ADMIN_GENTOKENFAILED;

        if(errCode == ERRORCODE_ADMIN_LOGOUTFAILED)
            return ERRORINFO_ADMIN_LOGOUTFAILED;

        if(errCode == ERRORCODE_ADMIN_TOKENEXPIRED)
            return ERRORINFO_ADMIN_TOKENEXPIRED;

        // A worked case: choseResult(-2303) fails every earlier test, and the tests before this
        // block also fail, then checks -2300, -2301 and -2302 without a match, and returns the
        // CHECKIN_FAILED text at the fourth CHECKIN test.
        if(errCode == ERRORCODE_CHECKIN_NUMWRONG)
            return ERRORINFO_CHECKIN_NUMWRONG;

        if(errCode == ERRORCODE_CHECKIN_FINISHED)
            return ERRORINFO_CHECKIN_FINISHED;

        if(errCode == ERRORCODE_CHECKIN_UUIDWRONG)
            return ERRORINFO_CHECKIN_UUIDWRONG;

        if(errCode == ERRORCODE_CHECKIN_FAILED)
            return ERRORINFO_CHECKIN_FAILED;

        if(errCode == ERRORCODE_CHECKIN_RELOGIN)
            return ERRORINFO_CHECKIN_RELOGIN;

        if(errCode == ERRORCODE_CHECKIN_OFFDAY)
            return ERRORINFO_CHECKIN_OFFDAY;

        if(errCode == ERRORCODE_CHECKIN_NOTBIND)
            return ERRORINFO_CHECKIN_NOTBIND;

        if(errCode == ERRORCODE_CHECKIN_NOCOORD)
            return ERRORINFO_CHECKIN_NOCOORD;

        if(errCode == ERRORCODE_CHECKIN_NOTINTRAIN)
            return ERRORINFO_CHECKIN_NOTINTRAIN;

        if(errCode == ERRORCODE_CUSTOMER_NOTEXIST)
            return ERRORINFO_CUSTOMER_NOTEXIST;

        // -2500 and -5400 return identical literals, as described at the text fields, so log the
        // code as well as the text when the two must be told apart.
        if(errCode == ERRORCODE_DOC_NOTEXIST)
            return ERRORINFO_DOC_NOTEXIST;

        // These two branches handle -2800 and -2900. The later branches for -6102 and -6104 return
        // different texts.
        if(errCode == ERRORCODE_DIARY_EXIST)
            return ERRORINFO_DIARY_EXIST;

        if(errCode == ERRORCODE_WEEKLY_EXIST)
            return ERRORINFO_WEEKLY_EXIST;

        if(errCode == ERRORCODE_WEEKLY_DATEWRONG)
            return ERRORINFO_WEEKLY_DATEWRONG;

        if(errCode == ERRORCODE_WEEKLY_NOTEXIST)
            return ERRORINFO_WEEKLY_NOTEXIST;

        if(errCode == ERRORCODE_VERSION_FAILED)
            return ERRORINFO_VERSION_FAILED;

        if(errCode == ERRORCODE_DEPARTADMIN_NOTEXIST)
            return ERRORINFO_DEPARTADMIN_NOTEXIST;

        if(errCode == ERRORCODE_DEPARTADMIN_PASSWDWRONG)
            return ERRORINFO_DEPARTADMIN_PASSWDWRONG;

        if(errCode == ERRORCODE_DEPARTADMIN_UPDATEFAILED)
            return ERRORINFO_DEPARTADMIN_UPDATEFAILED;

        if(errCode == ERRORCODE_UNIVADMIN_NOTEXIST)
            return ERRORINFO_UNIVADMIN_NOTEXIST;

        if(errCode == ERRORCODE_UNIVADMIN_PASSWDWRONG)
            return ERRORINFO_UNIVADMIN_PASSWDWRONG;

        if(errCode == ERRORCODE_UNIVADMIN_UPDATEFAILED)
            return ERRORINFO_UNIVADMIN_UPDATEFAILED;

        if(errCode == ERRORCODE_ENTERPRISEADMIN_NOTEXIST)
            return ERRORINFO_ENTERPRISEADMIN_NOTEXIST;

        if(errCode == ERRORCODE_ENTERPRISEADMIN_PASSWDWRONG)
            return ERRORINFO_ENTERPRISEADMIN_PASSWDWRONG;


        // A blank line sits here in place of a branch. The ENTERPRISE branches continue the chain
        // in the same pattern.
        if(errCode == ERRORCODE_ENTERPRISE_NOTEXIST)
            return ERRORINFO_ENTERPRISE_NOTEXIST;

        if(errCode == ERRORCODE_ENTERPRISE_UPDATEFAILED)
            return ERRORINFO_ENTERPRISE_UPDATEFAILED;

        if(errCode == ERRORCODE_JOB_NOTEXIST)
            return ERRORINFO_JOB_NOTEXIST;

        if(errCode == ERRORCODE_ENTERPRISEMAN_NOTEXIST)
            return ERRORINFO_ENTERPRISEMAN_NOTEXIST;

        if(errCode == ERRORCODE_UNIVENTERPRISE_NOTEXIST)
            return ERRORINFO_UNIVENTERPRISE_NOTEXIST;

        if(errCode == ERRORCODE_JOBEXP_NOTEXIST)
            return ERRORINFO_JOBEXP_NOTEXIST;

        if(errCode == ERRORCODE_JOBEXP_TIMEWRONG)
            return ERRORINFO_JOBEXP_TIMEWRONG;

        if(errCode == ERRORCODE_QUESTION_NOTEXIST)
            return ERRORINFO_QUESTION_NOTEXIST;

        if(errCode == ERRORCODE_QUESTION_NUMWRONG)
            return ERRORINFO_QUESTION_NUMWRONG;

        if(errCode == ERRORCODE_QUESTION_ANSWERNUMWRONG)
            return ERRORINFO_QUESTION_ANSWERNUMWRONG;

        if(errCode == ERRORCODE_UNIVJOB_NOTEXIST)
            return ERRORINFO_UNIVJOB_NOTEXIST;

        if(errCode == ERRORCODE_TRAINPLAN_NOTEXIST)
            return ERRORINFO_TRAINPLAN_NOTEXIST;

        if(errCode == ERRORCODE_TRAINPLAN_EXIST)
            return ERRORINFO_TRAINPLAN_EXIST;

        if(errCode == ERRORCODE_PLANSTUDENT_EXISTS)
            return ERRORINFO_PLANSTUDENT_EXISTS;

        if(errCode == ERRORCODE_REPORTEDDATA_EXISTS)
            return ERRORINFO_REPORTEDDATA_EXISTS;

        if(errCode == ERRORCODE_PLAN_TASKEXIST)
            return ERRORINFO_PLAN_TASKEXIST;

        if(errCode == ERRORCODE_TASKDAY_FAILED)
            return ERRORINFO_TASKDAY_FAILED;

        // -4505 is matched here. No other branch tests a value in the -4500 range, so nearby
        // values such as -4500 return null.
        if(errCode == ERRORCODE_UNIVGRADE_DELETEFAILED)
            return ERRORINFO_UNIVGRADE_DELETEFAILED;

        if(errCode == ERRORCODE_UNIVSERVER_NOTEXIST)
            return ERRORINFO_UNIVSERVER_NOTEXIST;

        if(errCode == ERRORCODE_UNIVSERVER_UPDATEFAILED)
            return ERRORINFO_UNIVSERVER_UPDATEFAILED;

        if(errCode == ERRORCODE_COURSEMEDIA_NOTEXIST)
            return ERRORINFO_COURSEMEDIA_NOTEXIST;

        if(errCode == ERRORCODE_COURSEMEDIA_UPDATEFAILED)
            return ERRORINFO_COURSEMEDIA_UPDATEFAILED;

        if(errCode == ERRORCODE_COURSEMEDIA_URLFAILED)
            return ERRORINFO_COURSEMEDIA_URLFAILED;

        if(errCode == ERRORCODE_INTERNSHIPREPORT_NOTEXIST)
            return ERRORINFO_INTERNSHIPREPORT_NOTEXIST;

        if(errCode == ERRORCODE_INTERNSHIPREPORT_UPDATEFAILED)
            return ERRORINFO_INTERNSHIPREPORT_UPDATEFAILED;

        if(errCode == ERRORCODE_PAPER_NOTEXIST)
            return ERRORINFO_PAPER_NOTEXIST;

        if(errCode == ERRORCODE_PAPER_UPDATEFAILED)
            return ERRORINFO_PAPER_UPDATEFAILED;

        if(errCode == ERRORCODE_FEEDBACK_NOTEXIST)
            return ERRORINFO_FEEDBACK_NOTEXIST;

        if(errCode == ERRORCODE_FEEDBACK_UPDATEFAILED)
            return ERRORINFO_FEEDBACK_UPDATEFAILED;

        if(errCode == ERRORCODE_FEEDBACK_WRONGTYPE)
            return ERRORINFO_FEEDBACK_WRONGTYPE;

        // The STUDENT codes are tested in ascending magnitude, -200 to -212, matching their
        // declaration order.
        if(errCode == ERRORCODE_STUDENT_NOTEXIST)
            return ERRORINFO_STUDENT_NOTEXIST;

        if(errCode == ERRORCODE_STUDENT_DUPLICATE)
            return ERRORINFO_STUDENT_DUPLICATE;

        if(errCode == ERRORCODE_STUDENT_PASSWDWRONG)
            return ERRORINFO_STUDENT_PASSWDWRONG;

        if(errCode == ERRORCODE_STUDENT_LOGINFAILED)
            return ERRORINFO_STUDENT_LOGINFAILED;

        if(errCode == ERRORCODE_STUDENT_GETINFOFAILED)
            return ERRORINFO_STUDENT_GETINFOFAILED;

        if(errCode == ERRORCODE_STUDENT_GENTOKENFAILED)
            return ERRORINFO_STUDENT_GENTOKENFAILED;

        if(errCode == ERRORCODE_STUDENT_STATFAILED)
            return ERRORINFO_STUDENT_STATFAILED;

        if(errCode == ERRORCODE_STUDENT_LOGOUTFAILED)
            return ERRORINFO_STUDENT_LOGOUTFAILED;

        if(errCode == ERRORCODE_STUDENT_NOSTARTDATE)
            return ERRORINFO_STUDENT_NOSTARTDATE;

        if(errCode == ERRORCODE_STUDENT_NOSTARTTRAIN)
            return ERRORINFO_STUDENT_NOSTARTTRAIN;

        if(errCode == ERRORCODE_STUDENT_WRONGPHONE)
            return ERRORINFO_STUDENT_WRONGPHONE;

        if(errCode == ERRORCODE_STUDENT_UPDATEFAILED)
            return ERRORINFO_STUDENT_UPDATEFAILED;

        if(errCode == ERRORCODE_STUDENT_DUPLICATENUM)
            return ERRORINFO_STUDENT_DUPLICATENUM;

        if(errCode == ERRORCODE_COORD_NOTEXIST)
            return ERRORINFO_COORD_NOTEXIST;

        if(errCode == ERRORCODE_UNIV_NOTEXIST)
            return ERRORINFO_UNIV_NOTEXIST;

        // -801 is the only branch in the -800 range. A value such as -800 or -802 reaches the
        // final null.
        if(errCode == ERRORCODE_DIRECTOR_DUPLICATE)
            return ERRORINFO_DIRECTOR_DUPLICATE;

        if(errCode == ERRORCODE_ITM_NOTEXIST)
            return ERRORINFO_ITM_NOTEXIST;

        if(errCode == ERRORCODE_ITM_DUPLICATE)
            return ERRORINFO_ITM_DUPLICATE;

        if(errCode == ERRORCODE_ITM_APPROVED)
            return ERRORINFO_ITM_APPROVED;

        if(errCode == ERRORCODE_ITM_ALREADYREQ)
            return ERRORINFO_ITM_ALREADYREQ;

        if(errCode == ERRORCODE_ITM_REQFAILED)
            return ERRORINFO_ITM_REQFAILED;

        if(errCode == ERRORCODE_ITM_HANDLED)
            return ERRORINFO_ITM_HANDLED;

        if(errCode == ERRORCODE_ITM_UNDO)
            return ERRORINFO_ITM_UNDO;

        if(errCode == ERRORCODE_ITM_NOT_APPROVED)
            return ERRORINFO_ITM_NOT_APPROVED;

        // -910 is tested before -908, following declaration order. Because the values differ, the
        // result does not depend on this order.
        if(errCode == ERRORCODE_LEAVE_ITM_NOT_APPROVED)
            return ERRORINFO_LEAVE_ITM_NOT_APPROVED;

        if(errCode == ERRORCODE_ITM_UPDATEFAILED)
            return ERRORINFO_ITM_UPDATEFAILED;

        // A blank line and a comment in the field list separate ITMFILE from the ITM block, but
        // here its branch simply follows the previous one.
        if(errCode == ERRORCODE_ITMFILE_NOTEXIST)
            return ERRORINFO_ITMFILE_NOTEXIST;

        if(errCode == ERRORCODE_SECUREFILE_NOTEXIST)
            return ERRORINFO_SECUREFILE_NOTEXIST;

        if(errCode == ERRORCODE_SPECIALTY_NOTEXIST)
            return ERRORINFO_SPECIALTY_NOTEXIST;

        if(errCode == ERRORCODE_SPECIALTY_DUPLICATE)
            return ERRORINFO_SPECIALTY_DUPLICATE;

        if(errCode == ERRORCODE_SPECIALTY_CLSSEXIST)
            return ERRORINFO_SPECIALTY_CLSSEXIST;

        if(errCode == ERRORCODE_TEACHER_NOTEXIST)
            return ERRORINFO_TEACHER_NOTEXIST;

        if(errCode == ERRORCODE_TEACHER_DUPLICATE)
            return ERRORINFO_TEACHER_DUPLICATE;

        if(errCode == ERRORCODE_TEACHER_PASSWDWRONG)
            return ERRORINFO_TEACHER_PASSWDWRONG;

        if(errCode == ERRORCODE_TEACHER_GENTOKENFAILED)
            return ERRORINFO_TEACHER_GENTOKENFAILED;

        if(errCode == ERRORCODE_TEACHER_LOGINFAILED)
            return ERRORINFO_TEACHER_LOGINFAILED;

        if(errCode == ERRORCODE_TEACHER_LOGOUTFAILED)
            return ERRORINFO_TEACHER_LOGOUTFAILED;

        if(errCode == ERRORCODE_TEACHER_GETINFOFAILED)
            return ERRORINFO_TEACHER_GETINFOFAILED;

        if(errCode == ERRORCODE_TEACHER_TITLEFAILED)
            return ERRORINFO_TEACHER_TITLEFAILED;

        if(errCode == ERRORCODE_TEACHER_GRPTEACHER)
            return ERRORINFO_TEACHER_GRPTEACHER;

        if(errCode == ERRORCODE_UNIVITM_NOTEXIST)
            return ERRORINFO_UNIVITM_NOTEXIST;

        if(errCode == ERRORCODE_UNIVITM_DUPLICATE)
            return ERRORINFO_UNIVITM_DUPLICATE;

        if(errCode == ERRORCODE_FILE_UPLOADFAILED)
            return ERRORINFO_FILE_UPLOADFAILED;

        if(errCode == ERRORCODE_ITMTYPE_NOTEXIST)
            return ERRORINFO_ITMTYPE_NOTEXIST;

        if(errCode == ERRORCODE_ITMTYPE_DUPLICATE)
            return ERRORINFO_ITMTYPE_DUPLICATE;

        // The twenty RY branches run in ascending magnitude from -1700 to -1719. An unmatched
        // value in that range, such as -1720, is not RY-specific and ends at null.
        if(errCode == ERRORCODE_RY_GETTOKENFAILED)
            return ERRORINFO_RY_GETTOKENFAILED;

        if(errCode == ERRORCODE_RY_CREATEROOMFAILED)
            return ERRORINFO_RY_CREATEROOMFAILED;

        if(errCode == ERRORCODE_RY_JOINROOMFAILED)
            return ERRORINFO_RY_JOINROOMFAILED;

        if(errCode == ERRORCODE_RY_SENDMSGFAILED)
            return ERRORINFO_RY_SENDMSGFAILED;

        if(errCode == ERRORCODE_RY_BLACKUSERFAILED)
            return ERRORINFO_RY_BLACKUSERFAILED;

        if(errCode == ERRORCODE_RY_UNBLACKUSERFAILED)
            return ERRORINFO_RY_UNBLACKUSERFAILED;

        if(errCode == ERRORCODE_RY_BLOCKUSERFAILED)
            return ERRORINFO_RY_BLOCKUSERFAILED;

        if(errCode == ERRORCODE_RY_SENDFIELD)
            return ERRORINFO_RY_SENDFIELD;

        if(errCode == ERRORCODE_RY_DESTROYROOMFAILED)
            return ERRORINFO_RY_DESTROYROOMFAILED;

        if(errCode == ERRORCODE_RY_CREATEGROUPFAILED)
            return ERRORINFO_RY_CREATEGROUPFAILED;

        if(errCode == ERRORCODE_RY_JOINGROUPFAILED)
            return ERRORINFO_RY_JOINGROUPFAILED;

        // This branch joins the code and text fields whose names differ, so renaming either field
        // means updating this line as well.
        if(errCode == ERRORCODE_RY_QUITROUPFAILED)
            return ERRORINFO_RY_QUITGROUPFAILED;

        if(errCode == ERRORCODE_RY_REFRESHGROUPFAILED)
            return ERRORINFO_RY_REFRESHGROUPFAILED;

        if(errCode == ERRORCODE_RY_DESTROYGROUPFAILED)
            return ERRORINFO_RY_DESTROYGROUPFAILED;

        if(errCode == ERRORCODE_RY_PUBLISHMSGFAILED)
            return ERRORINFO_RY_PUBLISHMSGFAILED;

        if(errCode == ERRORCODE_RY_NOTIFYFAILED)
            return ERRORINFO_RY_NOTIFYFAILED;

        if(errCode == ERRORCODE_RY_SETTAGSFAILED)
            return ERRORINFO_RY_SETTAGSFAILED;

        if(errCode == ERRORCODE_RY_SYNCGROUPFAILED)
            return ERRORINFO_RY_SYNCGROUPFAILED;

        if(errCode == ERRORCODE_RY_QUERYCHATROOMUSERFAILED)
            return ERRORINFO_RY_QUERYCHATROOMUSERFAILED;

        if(errCode == ERRORCODE_RY_QUERYCHATROOMFAILED)
            return ERRORINFO_RY_QUERYCHATROOMFAILED;

        // The MEMCACHED branches cover -1800 to -1805. -1806 to -1899 have no branch.
        if(errCode == ERRORCODE_MEMCACHED_FAILED)
            return ERRORINFO_MEMCACHED_FAILED;

        if(errCode == ERRORCODE_MEMCACHED_EXCEPTION)
            return ERRORINFO_MEMCACHED_EXCEPTION;

        if(errCode == ERRORCODE_MEMCACHED_TIMEOUT)
            return ERRORINFO_MEMCACHED_TIMEOUT;

        if(errCode == ERRORCODE_MEMCACHED_INTERRUPTED)
            return ERRORINFO_MEMCACHED_INTERRUPTED;

        if(errCode == ERRORCODE_MEMCACHED_UPDATEFAILED)
            return ERRORINFO_MEMCACHED_UPDATEFAILED;

        if(errCode == ERRORCODE_MEMCACHED_DELFAILED)
            return ERRORINFO_MEMCACHED_DELFAILED;

        if(errCode == ERRORCODE_ROTATION_NOTEXIST)
            return ERRORINFO_ROTATION_NOTEXIST;

        if(errCode == ERRORCODE_ROTATION_EXISTS)
            return ERRORINFO_ROTATION_EXISTS;

        // Tests -6102 for the rotation-specific diary text, which is separate from the -2800
        // branch earlier.
        if(errCode == ERRORCODE_DIARY_EXISTS)
            return ERRORINFO_DIARY_EXISTS;

        if(errCode == ERRORCODE_AFTERDEPTEVALUATION_EXISTS)
            return ERRORINFO_AFTERDEPTEVALUATION_EXISTS;

        if(errCode == ERRORCODE_WEEKLY_EXISTS)
            return ERRORINFO_WEEKLY_EXISTS;

        if(errCode == ERRORCODE_EVALUATION_EXISTS)
            return ERRORINFO_EVALUATION_EXISTS;

        if(errCode == ERRORCODE_AFTERDEPTEVALUATION_SCORES_EXISTS)
            return ERRORINFO_AFTERDEPTEVALUATION_SCORES_EXISTS;

        if(errCode == ERRORCODE_ARRANGEMENT_NOTEXIST)
            return ERRORINFO_ARRANGEMENT_NOTEXIST;

        if(errCode == ERRORCODE_ARRANGEMENT_NOTSCOPE)
            return ERRORINFO_ARRANGEMENT_NOTSCOPE;

        if(errCode == ERRORCODE_ARRANGEMENT_DATEWRONG)
            return ERRORINFO_ARRANGEMENT_DATEWRONG;

        if(errCode == ERRORCODE_ARRANGEMENT_DATEEXIST)
            return ERRORINFO_ARRANGEMENT_DATEEXIST;

        if(errCode == ERRORCODE_ARRANGEMENT_EXIST)
            return ERRORINFO_ARRANGEMENT_EXIST;

        if(errCode == ERRORCODE_ARRANGESTUDENT_EXISTS)
            return ERRORINFO_ARRANGESTUDENT_EXISTS;

        // ASSIGNMENT_DATEWRONG (-6301) is tested before EADMIN_EXISTS (-6300), the reverse of
        // value order. Distinct values make this harmless.
        if(errCode == ERRORCODE_ASSIGNMENT_DATEWRONG)
            return ERRORINFO_ASSIGNMENT_DATEWRONG;

        // -6001 is tested after the -6300s, so branch order here follows no numeric rule. Rely on
        // unique values, not position.
        if(errCode == ERRORCODE_TALENTPASS_STAT)
            return ERRORINFO_TALENTPASS_STAT;

        if(errCode == ERRORCODE_EADMIN_EXISTS)
            return ERRORINFO_EADMIN_EXISTS;

        if(errCode == ERRORCODE_DEPARTMENT_CX_NOTEXIST)
            return ERRORINFO_DEPARTMENT_CX_NOTEXIST;

        if(errCode == ERRORCODE_SECTIONTYPE_NOTEXIST)
            return ERRORINFO_SECTIONTYPE_NOTEXIST;

        if(errCode == ERRORCODE_EVALUATION_ANSWER_JSON)
            return ERRORINFO_EVALUATION_ANSWER_JSON;

        if(errCode == ERRORCODE_EVALUATION_ANSWER_NOTEXIST)
            return ERRORINFO_EVALUATION_ANSWER_NOTEXIST;

        if(errCode == ERRORCODE_EVALUATION_ANSWER_EXIST)
            return ERRORINFO_EVALUATION_ANSWER_EXIST;

        if(errCode == ERRORCODE_FITSPECIALTY_EXIST)
            return ERRORINFO_FITSPECIALTY_EXIST;

        if(errCode == ERRORCODE_EVALUATION_SPECIALTY_EXIST)
            return ERRORINFO_EVALUATION_SPECIALTY_EXIST;

        if(errCode == ERRORCODE_EVALUATION_SYSTEM_NOTEXIST)
            return ERRORINFO_EVALUATION_SYSTEM_NOTEXIST;

        if(errCode == ERRORCODE_AFTERDEPTSUMMARY_EXISTS)
            return ERRORINFO_AFTERDEPTSUMMARY_EXISTS;

        if(errCode == ERRORCODE_HOSPITAL_TEACHER_NOTEXISTS)
            return ERRORINFO_HOSPITAL_TEACHER_NOTEXISTS;

        if(errCode == ERRORCODE_ROLE_TEACHEREXIST)
            return ERRORINFO_ROLE_TEACHEREXIST;

        // -9100 is tested before -9101, and the -9102 and -9103 tests follow. Together they cover
        // the -9100 block except gaps beyond -9103.
        if(errCode == ERRORCODE_ARR_TEACHEREXIST)
            return ERRORINFO_ARR_TEACHEREXIST;

        if(errCode == ERRORCODE_ARR_TEACHERNOTEXIST)
            return ERRORINFO_ARR_TEACHERNOTEXIST;

        if(errCode == ERRORCODE_WISH_EXIST)
            return ERRORINFO_WISH_EXIST;

        if(errCode == ERRORCODE_INTENT_EXIST)
            return ERRORINFO_INTENT_EXIST;

        if(errCode == ERRORCODE_JSON_FORMAT_ERROR)
            return ERRORINFO_JSON_FORMAT_ERROR;

        // -8888 is the last value tested. Any code appended to the field list needs its own branch
        // inserted before the final return, or it will map to null.
        if(errCode == ERRORCODE_NOT_ALLOW_DELETE_ERROR)
            return ERRORINFO_NOT_ALLOW_DELETE_ERROR;

        // Reached for zero, positive numbers, unassigned negatives such as -10, and any code field
        // that has no branch above. A caller that passes the result straight into a response would
        // send null as the message.
        return null;
    }
}
