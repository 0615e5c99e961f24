package stubserver;

import java.util.HashMap;
import java.util.Map;

/**
 * The result codes the stand-in answers with: 0 for success (BaseResultBean.RESULT_SUCCESS) and the
 * negative failure codes of the app's HttpResultEnMsg (copied, not imported), each with the Chinese
 * text the server sends as info (the app shows info in Chinese mode and looks the code up in
 * HttpResultEnMsg in English mode).
 */
final class Codes {

    static final int SUCCESS = 0;
    static final int MODULE_NOTFOUND = -2;
    static final int XAUTH_UNSETPARAMS = -3;
    static final int XAUTH_INVALIDNONCE = -4;
    static final int XAUTH_INVALIDSIGNATURE = -5;
    static final int XAUTH_NEEDLOGIN = -6;
    static final int XAUTH_INVALIDUSERINFO = -7;
    static final int API_INVALIDPARAMS = -8;
    static final int DB_REQFAILED = -9;
    static final int DB_DATANOTFOUND = -11;
    static final int PHONE_WRONGFORMAT = -100;
    static final int ITM_NOTEXIST = -900;
    static final int ITM_ALREADYREQ = -903;
    static final int ITM_UNDO = -906;
    static final int ITM_NOT_APPROVED = -907;
    static final int LEAVE_ITM_NOT_APPROVED = -910;
    static final int ITMFILE_NOTEXIST = -1000;
    static final int FILE_UPLOADFAILED = -1500;
    static final int STUDENT_NOTEXIST = -200;
    static final int STUDENT_PASSWDWRONG = -202;
    static final int QRCODE_FAILURE = -213;
    static final int UNIV_NOTEXIST = -400;
    static final int MSGVERIFY_FAILED = -1901;
    static final int MSGVERIFY_PHONEWRONG = -1903;
    static final int MSGVERIFY_PHONEBINDED = -1904;
    static final int MSGVERIFY_STATWRONG = -1905;
    static final int MSGVERIFY_EXPIRED = -1906;
    static final int MSGVERIFY_SENT = -1907;
    static final int CHECKIN_FINISHED = -2301;
    static final int CHECKIN_UUIDWRONG = -2302;
    static final int CHECKIN_FAILED = -2303;
    static final int CHECKIN_NOTBIND = -2306;
    static final int CHECKIN_NOCOORD = -2307;
    static final int CHECKIN_NOTINTRAIN = -2308;
    static final int QUESTION_NOTEXIST = -3900;
    static final int QUESTION_ANSWERNUMWRONG = -3902;
    static final int COURSEMEDIA_NOTEXIST = -5400;
    static final int ROTATION_NOTEXIST = -6100;
    static final int HOSPITAL_TEACHER_NOTEXISTS = -8000;
    static final int ROLE_TEACHEREXIST = -8100;
    static final int NOT_ALLOW_DELETE_ERROR = -8888;
    static final int WEEKLY_EXIST = -2900;
    static final int WEEKLY_DATEWRONG = -2901;
    static final int WEEKLY_NOTEXIST = -2902;

    private static final Map<Integer, String> INFO = new HashMap<>();

    static {
        INFO.put(SUCCESS, "成功");
        INFO.put(MODULE_NOTFOUND, "接口不存在");
        INFO.put(XAUTH_UNSETPARAMS, "xauth参数不正确");
        INFO.put(XAUTH_INVALIDNONCE, "重复的请求");
        INFO.put(XAUTH_INVALIDSIGNATURE, "签名验证失败");
        INFO.put(XAUTH_NEEDLOGIN, "请先登录");
        INFO.put(XAUTH_INVALIDUSERINFO, "登录信息已失效，请重新登录");
        INFO.put(API_INVALIDPARAMS, "参数不正确");
        INFO.put(DB_REQFAILED, "数据请求失败，请稍后再试");
        INFO.put(DB_DATANOTFOUND, "没有记录");
        INFO.put(PHONE_WRONGFORMAT, "手机号码格式不正确");
        INFO.put(STUDENT_NOTEXIST, "学生信息不存在");
        // The app's ModifyPasswordPresenter recognises this exact text.
        INFO.put(STUDENT_PASSWDWRONG, "账号或者密码错误");
        INFO.put(QRCODE_FAILURE, "二维码已失效，请重新扫描");
        INFO.put(UNIV_NOTEXIST, "学校不存在");
        INFO.put(ITM_NOTEXIST, "申请不存在");
        INFO.put(ITM_ALREADYREQ, "该事项已申请，不能重复提交");
        INFO.put(ITM_UNDO, "撤回失败，事项已被处理");
        INFO.put(ITM_NOT_APPROVED, "该事项尚未通过审核");
        INFO.put(LEAVE_ITM_NOT_APPROVED, "当前有请假正在审批中，不能再次提交");
        INFO.put(ITMFILE_NOTEXIST, "事项文件不存在");
        INFO.put(FILE_UPLOADFAILED, "文件上传失败");
        INFO.put(MSGVERIFY_FAILED, "短信验证失败");
        INFO.put(MSGVERIFY_PHONEWRONG, "手机号码错误");
        INFO.put(MSGVERIFY_PHONEBINDED, "该手机号已被绑定");
        INFO.put(MSGVERIFY_STATWRONG, "当前无法绑定手机号，请先解除绑定关系");
        INFO.put(MSGVERIFY_EXPIRED, "短信验证码已过期");
        INFO.put(MSGVERIFY_SENT, "短信验证码已发送，请稍后再试");
        INFO.put(CHECKIN_FINISHED, "今天已签到");
        INFO.put(CHECKIN_UUIDWRONG, "设备不一致，请在绑定的手机上签到");
        INFO.put(CHECKIN_FAILED, "签到失败，请稍后再试");
        INFO.put(CHECKIN_NOTBIND, "尚未绑定手机，请先绑定");
        INFO.put(CHECKIN_NOCOORD, "签到地址未设置");
        INFO.put(CHECKIN_NOTINTRAIN, "不在实习期内，无需签到");
        INFO.put(QUESTION_NOTEXIST, "评价题目不存在");
        INFO.put(QUESTION_ANSWERNUMWRONG, "答案数量不正确");
        INFO.put(COURSEMEDIA_NOTEXIST, "文件不存在");
        INFO.put(ROTATION_NOTEXIST, "实习轮转不存在");
        INFO.put(HOSPITAL_TEACHER_NOTEXISTS, "带教老师不存在");
        INFO.put(ROLE_TEACHEREXIST, "该老师已存在");
        INFO.put(NOT_ALLOW_DELETE_ERROR, "不允许删除");
        INFO.put(WEEKLY_EXIST, "本周周记已提交");
        INFO.put(WEEKLY_DATEWRONG, "非实习期间不能提交周记");
        INFO.put(WEEKLY_NOTEXIST, "周记不存在");
    }

    private Codes() {
    }

    /** The Chinese text of a code. */
    static String info(int code) {
        String info = INFO.get(code);
        return info != null ? info : "操作失败";
    }
}
