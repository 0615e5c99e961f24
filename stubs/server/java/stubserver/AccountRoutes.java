package stubserver;

import java.util.Locale;

/**
 * The student account paths: the three logins, the password reset by verification code, the phone
 * binding of an account that has none, and the account itself (student/get). Logins answer
 * UserModel.Object ({student, bind}) and open a session whose token later calls carry.
 */
final class AccountRoutes {

    private final Store store;

    AccountRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("student/login", req -> login(req, byPhone(req)));
        r.get("student/sidlogin", req -> login(req, store.studentBySid(university(req).id, req.require("sid"))));
        r.get("student/identlogin", req -> login(req, store.studentByIdentification(university(req).id, req.require("identification"))));
        r.get("student/smsreq", this::resetRequest);
        r.get("student/smsverfy", this::resetConfirm);
        r.get("student/bindreq", this::bindRequest);
        r.get("student/bindverfy", this::bindConfirm);
        r.get("student/bind", this::bind);
        r.get("student/get", this::get);
    }

    /** Unknown account and wrong password get the same refusal, -202. */
    private Object login(ApiRequest req, Seed.Student student) throws ApiException {
        String passwd = req.require("passwd");
        if (student == null || !student.passwd.equalsIgnoreCase(passwd)) {
            throw new ApiException(Codes.STUDENT_PASSWDWRONG);
        }
        return store.accountJson(store.login(student));
    }

    private Seed.Student byPhone(ApiRequest req) throws ApiException {
        Seed.University u = university(req);
        return store.studentByPhone(u.id, phone(req));
    }

    /** student/smsreq(univ_id, phone): sends a reset code to a phone bound to an account of the school. */
    private Object resetRequest(ApiRequest req) throws ApiException {
        Seed.University u = university(req);
        String phone = phone(req);
        if (store.studentByPhone(u.id, phone) == null) {
            throw new ApiException(Codes.MSGVERIFY_PHONEWRONG, "该手机号未绑定本校学生账号");
        }
        store.sms.send("reset", phone);
        return null;
    }

    /** student/smsverfy(univ_id, phone, verify, passwd): sets the new password and ends the account's sessions. */
    private Object resetConfirm(ApiRequest req) throws ApiException {
        Seed.University u = university(req);
        String phone = phone(req);
        Seed.Student student = store.studentByPhone(u.id, phone);
        if (student == null) {
            throw new ApiException(Codes.MSGVERIFY_PHONEWRONG, "该手机号未绑定本校学生账号");
        }
        String verify = req.require("verify");
        String passwd = passwd(req);
        store.sms.use("reset", phone, verify);
        student.passwd = passwd;
        store.logoutAll(student);
        return null;
    }

    /** student/bindreq(phone, student_id, token): sends a bind code for a free phone to an unbound account. */
    private Object bindRequest(ApiRequest req) throws ApiException {
        Store.Session session = store.loggedIn(req);
        String phone = phone(req);
        checkBindable(session.student, phone);
        store.sms.send("bind", phone);
        return null;
    }

    /** student/bindverfy(student_id, token, phone, verify, passwd): binds the phone and sets the password. */
    private Object bindConfirm(ApiRequest req) throws ApiException {
        Store.Session session = store.loggedIn(req);
        String phone = phone(req);
        checkBindable(session.student, phone);
        String verify = req.require("verify");
        String passwd = passwd(req);
        store.sms.use("bind", phone, verify);
        session.student.phone = phone;
        session.student.bound = true;
        session.student.passwd = passwd;
        return store.accountJson(session);
    }

    /** student/bind(student_id, token, phone): confirms, without a code, the phone the school has on record. */
    private Object bind(ApiRequest req) throws ApiException {
        Store.Session session = store.loggedIn(req);
        String phone = phone(req);
        checkBindable(session.student, phone);
        if (!phone.equals(session.student.phone)) {
            throw new ApiException(Codes.MSGVERIFY_PHONEWRONG, "该手机号与学校登记的手机号不一致");
        }
        session.student.bound = true;
        return store.accountJson(session);
    }

    /** student/get(univ_id, student_id, token): the logged-in account. */
    private Object get(ApiRequest req) throws ApiException {
        Store.Session session = store.loggedIn(req);
        String univId = req.param("univ_id");
        if (univId != null && !univId.equals(session.student.univ_id)) {
            throw new ApiException(Codes.XAUTH_INVALIDUSERINFO);
        }
        return store.accountJson(session);
    }

    /** -1905 when the account already has a bound phone, -1904 when another account has this one. */
    private void checkBindable(Seed.Student student, String phone) throws ApiException {
        if (student.bound) {
            throw new ApiException(Codes.MSGVERIFY_STATWRONG);
        }
        if (store.otherBoundTo(phone, student) != null) {
            throw new ApiException(Codes.MSGVERIFY_PHONEBINDED);
        }
    }

    private Seed.University university(ApiRequest req) throws ApiException {
        Seed.University u = store.university(req.require("univ_id"));
        if (u == null) {
            throw new ApiException(Codes.UNIV_NOTEXIST);
        }
        return u;
    }

    /** The phone parameter: 11 digits starting with 1, else -100. */
    static String phone(ApiRequest req) throws ApiException {
        String phone = req.require("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiException(Codes.PHONE_WRONGFORMAT);
        }
        return phone;
    }

    /** The passwd parameter: a hex SHA-1 (40 digits, either case), kept in upper case; else -8. */
    static String passwd(ApiRequest req) throws ApiException {
        String passwd = req.require("passwd");
        if (!passwd.matches("[0-9a-fA-F]{40}")) {
            throw new ApiException(Codes.API_INVALIDPARAMS, "密码格式不正确");
        }
        return passwd.toUpperCase(Locale.ROOT);
    }
}
