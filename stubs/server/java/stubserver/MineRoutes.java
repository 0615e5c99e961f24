package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The paths of the Mine tab: password change (student/changepasswd), phone number change by
 * verification code (student/changenumreq, student/changenumvry), the avatar upload
 * (file/uploadstudentavatar) and the feedback with its pictures (file/uploadfeedbackfile,
 * feedback/add). All need a login; the app sends student_id and token with every call.
 */
final class MineRoutes {

    private final Store store;

    MineRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("student/changepasswd", this::changePassword);
        r.get("student/changenumreq", this::changeNumberRequest);
        r.get("student/changenumvry", this::changeNumberConfirm);
        r.post("file/uploadstudentavatar", this::uploadAvatar);
        r.post("file/uploadfeedbackfile", this::uploadFeedbackFile);
        r.post("feedback/add", this::addFeedback);
    }

    /** student/changepasswd(oldpasswd, newpasswd): -202 when the old password is wrong; sessions stay. */
    private Object changePassword(ApiRequest req) throws ApiException {
        Store.Session session = store.loggedIn(req);
        String oldPasswd = req.require("oldpasswd");
        if (!session.student.passwd.equalsIgnoreCase(oldPasswd)) {
            throw new ApiException(Codes.STUDENT_PASSWDWRONG);
        }
        session.student.passwd = hexSha1(req.require("newpasswd"));
        return null;
    }

    /** student/changenumreq(phone): sends a code to a new phone that no other account has bound. */
    private Object changeNumberRequest(ApiRequest req) throws ApiException {
        Store.Session session = store.loggedIn(req);
        String phone = newPhone(req, session.student);
        store.sms.send("changenum", phone);
        return null;
    }

    /**
     * student/changenumvry(phone, verify, passwd): with the account's password and the code sent to
     * the phone, binds the phone to the account (it then logs in with it); answers UserModel.Object.
     */
    private Object changeNumberConfirm(ApiRequest req) throws ApiException {
        Store.Session session = store.loggedIn(req);
        String phone = newPhone(req, session.student);
        String verify = req.require("verify");
        if (!session.student.passwd.equalsIgnoreCase(AccountRoutes.passwd(req))) {
            throw new ApiException(Codes.STUDENT_PASSWDWRONG);
        }
        store.sms.use("changenum", phone, verify);
        session.student.phone = phone;
        session.student.bound = true;
        return store.accountJson(session);
    }

    /** file/uploadstudentavatar(student_id, token, image): UploadAvatarModel.Object {avatar}. */
    private Object uploadAvatar(ApiRequest req) throws ApiException {
        Store.Session session = store.loggedIn(req);
        Uploads.Part image = Uploads.requireFile(Uploads.parse(req), "image");
        if (!Uploads.isImage(image.data)) {
            throw new ApiException(Codes.API_INVALIDPARAMS, "头像必须是图片");
        }
        session.student.avatar = store.uploads.store(req, "avatar", image);
        JsonObject result = new JsonObject();
        result.addProperty("avatar", session.student.avatar);
        return result;
    }

    /** file/uploadfeedbackfile(student_id, token, univ_id, file): UploadWeeklyPictureModel.Object {fileurl}. */
    private Object uploadFeedbackFile(ApiRequest req) throws ApiException {
        store.loggedIn(req);
        Uploads.Part file = Uploads.requireFile(Uploads.parse(req), "file");
        JsonObject result = new JsonObject();
        result.addProperty("fileurl", store.uploads.store(req, "feedback", file));
        return result;
    }

    /**
     * feedback/add(student_id, token, content, urls): stores the text with the pictures, urls being
     * addresses of files uploaded here, separated by commas (or empty).
     */
    private Object addFeedback(ApiRequest req) throws ApiException {
        Store.Session session = store.loggedIn(req);
        String content = req.require("content");
        List<String> urls = new ArrayList<>();
        String param = req.param("urls");
        if (param != null) {
            for (String url : param.split(",")) {
                if (url.trim().isEmpty()) {
                    continue;
                }
                if (!store.uploads.has(url.trim())) {
                    throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：urls");
                }
                urls.add(url.trim());
            }
        }
        store.feedbacks.add(new Store.Feedback(session.student.id, content, urls));
        return null;
    }

    /** The phone parameter: well formed, not the account's own, not bound to another account. */
    private String newPhone(ApiRequest req, Seed.Student student) throws ApiException {
        String phone = AccountRoutes.phone(req);
        if (phone.equals(student.phone) && student.bound) {
            throw new ApiException(Codes.MSGVERIFY_PHONEWRONG, "新手机号与当前手机号相同");
        }
        if (store.otherBoundTo(phone, student) != null) {
            throw new ApiException(Codes.MSGVERIFY_PHONEBINDED);
        }
        return phone;
    }

    /** A hex SHA-1 (40 digits) in upper case; else -8. */
    private static String hexSha1(String passwd) throws ApiException {
        if (!passwd.matches("[0-9a-fA-F]{40}")) {
            throw new ApiException(Codes.API_INVALIDPARAMS, "密码格式不正确");
        }
        return passwd.toUpperCase(java.util.Locale.ROOT);
    }
}
