package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The server's state, in memory: the seed's records (changed in place by the calls), the login
 * sessions and the verification codes. Lookups return null when nothing matches; the routes choose
 * the refusal. Also builds the JSON shapes the app's models parse.
 */
final class Store {

    /** A login: the token (with the student id) authenticates calls; rytoken is for the messaging service. */
    static final class Session {
        final String token;
        final String rytoken;
        final Seed.Student student;

        Session(String token, String rytoken, Seed.Student student) {
            this.token = token;
            this.rytoken = rytoken;
            this.student = student;
        }
    }

    /** A feedback a student sent (feedback/add): its text and the addresses of its pictures. */
    static final class Feedback {
        final String studentId;
        final String content;
        final List<String> urls;

        Feedback(String studentId, String content, List<String> urls) {
            this.studentId = studentId;
            this.content = content;
            this.urls = urls;
        }
    }

    final Seed seed;
    final SmsCodes sms = new SmsCodes();
    final DiaryLogStore diaryLogs;
    final Uploads uploads = new Uploads();
    final WeeklyStore weeklies;
    final List<Feedback> feedbacks = new CopyOnWriteArrayList<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** This server's address, http://127.0.0.1:PORT, set at its start. */
    String address = "";

    Store(Seed seed) {
        this.seed = seed;
        this.diaryLogs = new DiaryLogStore(seed.diary_logs);
        this.weeklies = new WeeklyStore(seed.weeklies, seed.summaries);
    }

    Seed.University university(String id) {
        for (Seed.University u : seed.universities) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** The student of a university whose bound phone is phone. */
    Seed.Student studentByPhone(String univId, String phone) {
        for (Seed.Student s : seed.students) {
            if (s.bound && s.univ_id.equals(univId) && phone.equals(s.phone)) {
                return s;
            }
        }
        return null;
    }

    /** Any student (of any university) other than self with phone bound. */
    Seed.Student otherBoundTo(String phone, Seed.Student self) {
        for (Seed.Student s : seed.students) {
            if (s != self && s.bound && phone.equals(s.phone)) {
                return s;
            }
        }
        return null;
    }

    Seed.Student studentBySid(String univId, String sid) {
        for (Seed.Student s : seed.students) {
            if (s.univ_id.equals(univId) && sid.equals(s.sid)) {
                return s;
            }
        }
        return null;
    }

    Seed.Student studentByIdentification(String univId, String identification) {
        for (Seed.Student s : seed.students) {
            if (s.univ_id.equals(univId) && identification.equalsIgnoreCase(s.identification)) {
                return s;
            }
        }
        return null;
    }

    /** Opens a session for a student; earlier sessions stay valid. */
    Session login(Seed.Student student) {
        Session session = new Session(randomHex(16), "ry-" + randomHex(16), student);
        sessions.put(session.token, session);
        return session;
    }

    /** Ends every session of a student (after a password reset). */
    void logoutAll(Seed.Student student) {
        for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            if (it.next().student == student) {
                it.remove();
            }
        }
    }

    /**
     * The session of a call that needs a login, from its student_id and token parameters: refused with
     * -6 when they are missing, -7 when they do not match a session.
     */
    Session loggedIn(ApiRequest req) throws ApiException {
        String studentId = req.param("student_id");
        String token = req.param("token");
        if (studentId == null || studentId.isEmpty() || token == null || token.isEmpty()) {
            throw new ApiException(Codes.XAUTH_NEEDLOGIN);
        }
        Session session = sessions.get(token);
        if (session == null || !session.student.id.equals(studentId)) {
            throw new ApiException(Codes.XAUTH_INVALIDUSERINFO);
        }
        return session;
    }

    /** The logged-in student as UserModel.Student, with the session's token and rytoken. */
    JsonObject studentJson(Session session) {
        Seed.Student s = session.student;
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("token", session.token);
        o.addProperty("rytoken", session.rytoken);
        o.addProperty("name", s.name);
        o.addProperty("avatar", nonNull(s.avatar));
        o.addProperty("phone", nonNull(s.phone));
        o.addProperty("grade", s.grade);
        o.addProperty("home_addr", s.home_addr);
        o.addProperty("title", s.title);
        o.addProperty("payment", s.payment);
        o.addProperty("itm_id", s.itm_id);
        o.addProperty("first_link", s.first_link);
        o.addProperty("first_num", s.first_num);
        o.addProperty("second_link", s.second_link);
        o.addProperty("second_num", s.second_num);
        Seed.University u = university(s.univ_id);
        JsonObject univ = new JsonObject();
        univ.addProperty("id", u.id);
        univ.addProperty("name", u.name);
        univ.addProperty("ename", u.ename);
        univ.addProperty("pic", url(u.pic));
        o.add("university", univ);
        // RongCloudEvent reads clss, grp, informer and sysmsger without a null check: always sent.
        o.add("department", unitJson(find(seed.colleges, s.college_id)));
        o.add("specialty", unitJson(find(seed.specialties, s.specialty_id)));
        o.add("clss", unitJson(find(seed.classes, s.clss_id)));
        o.add("grp", unitJson(find(seed.groups, s.grp_id)));
        o.add("informer", personJson(findPerson(seed.admins, s.informer_id), true));
        o.add("sysmsger", personJson(findPerson(seed.admins, s.sysmsger_id), true));
        JsonObject teacher = personJson(findPerson(seed.teachers, s.teacher_id), false);
        if (teacher != null) {
            o.add("teacher", teacher);
        }
        JsonObject tutor = personJson(findPerson(seed.teachers, s.tutor_id), false);
        if (tutor != null) {
            o.add("tutor", tutor);
        }
        return o;
    }

    /** UserModel.Object: the student and whether a phone is bound. */
    JsonObject accountJson(Session session) {
        JsonObject o = new JsonObject();
        o.add("student", studentJson(session));
        o.addProperty("bind", session.student.bound);
        return o;
    }

    static Seed.Unit find(Iterable<Seed.Unit> units, String id) {
        for (Seed.Unit u : units) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    static Seed.Person findPerson(Iterable<Seed.Person> people, String id) {
        for (Seed.Person p : people) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    Seed.Hospital hospital(String id) {
        for (Seed.Hospital h : seed.hospitals) {
            if (h.id.equals(id)) {
                return h;
            }
        }
        return null;
    }

    /** A hospital of the student's university, or null. */
    Seed.Hospital hospital(String id, Seed.Student student) {
        for (Seed.Hospital h : seed.hospitals) {
            if (h.id.equals(id) && h.univ_id.equals(student.univ_id)) {
                return h;
            }
        }
        return null;
    }

    Seed.Student student(String id) {
        for (Seed.Student s : seed.students) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    Seed.Rotation currentRotation(Seed.Student student) {
        for (Seed.Rotation r : seed.rotations) {
            if (r.student_id.equals(student.id) && r.isCurrent == 1) {
                return r;
            }
        }
        return null;
    }

    Seed.TeacherType teacherType(int id) {
        for (Seed.TeacherType t : seed.teacher_types) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    /** {id, name, ename, avatar}, or {} for none. */
    static JsonObject unitJson(Seed.Unit u) {
        JsonObject o = new JsonObject();
        if (u != null) {
            o.addProperty("id", u.id);
            o.addProperty("name", u.name);
            o.addProperty("ename", u.ename);
            o.addProperty("avatar", nonNull(u.avatar));
        }
        return o;
    }

    /** {id, name, ename, phone, avatar}; for none {} when emptyIfNone, else null. */
    static JsonObject personJson(Seed.Person p, boolean emptyIfNone) {
        if (p == null) {
            return emptyIfNone ? new JsonObject() : null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name);
        o.addProperty("ename", p.ename);
        o.addProperty("phone", p.phone);
        o.addProperty("avatar", nonNull(p.avatar));
        return o;
    }

    /** A seed URL: a path (one of this server's files) made absolute on this server; others as they are. */
    String url(String s) {
        return s != null && s.startsWith("/") ? address + s : nonNull(s);
    }

    static String nonNull(String s) {
        return s == null ? "" : s;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder out = new StringBuilder();
        for (byte x : b) {
            out.append(String.format("%02x", x));
        }
        return out.toString();
    }
}
