package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The internship logs of the logged-in student, kept in the shared {@link DiaryLogStore}: the right
 * to write (medical/diary/checkdiaryright, a current rotation), the days of a month with logs
 * (monthList), the logs of a day (listbyday) and all of them (listall), one log with its likes and
 * comments (get), writing (add) and deleting (diarydel) a log; for the forms the teachers of a
 * department (cteacherlist), the teacher kinds (cteatypelist), the items of a system's outline of a
 * plan type (rwmxlist), a teacher by phone (checkTeacherExist) and by id (medical/hteacher/detail),
 * the pictures (file/uploaditmfile); likes and comments (medical/interaction/diary{like,review}
 * {add,del}). A student reads and deletes their own logs and reads,
 * likes and comments the public logs of their university. Lists are paged, PAGE_SIZE a page.
 */
final class LogRoutes {

    static final int PAGE_SIZE = 10;

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");

    private final Store store;

    LogRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("medical/diary/checkdiaryright", this::checkRight);
        r.get("medical/diary/monthList", this::monthList);
        r.get("medical/diary/listbyday", this::listByDay);
        r.get("medical/diary/listall", this::listAll);
        r.get("medical/diary/get", this::get);
        r.post("medical/diary/add", this::add);
        r.post("medical/diary/diarydel", this::delete);
        r.get("medical/diary/cteacherlist", this::teachers);
        r.get("medical/diary/cteatypelist", this::teacherTypes);
        r.get("medical/diary/rwmxlist", this::items);
        r.get("medical/diary/checkTeacherExist", this::teacherByPhone);
        r.get("medical/hteacher/detail", this::teacher);
        r.post("file/uploaditmfile", this::upload);
        r.post("medical/interaction/diarylikeadd", this::like);
        r.post("medical/interaction/diarylikedel", this::unlike);
        r.post("medical/interaction/diaryreviewadd", this::addReview);
        r.post("medical/interaction/diaryreviewdel", this::deleteReview);
    }

    /** CheckDiaryRightModel.Object {diaryright}: 1 while the student has a current rotation, else 0. */
    private Object checkRight(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        JsonObject result = new JsonObject();
        result.addProperty("diaryright", store.currentRotation(student) == null ? 0 : 1);
        return result;
    }

    /**
     * monthList(start, end, sxksdm): {list: [{date: "yyyy-MM-dd", stat: 1}]}, the days from start to
     * end (both included) on which the student wrote logs in the department.
     */
    private Object monthList(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        LocalDate start = day(req, "start");
        LocalDate end = day(req, "end");
        String department = String.valueOf(req.requireInt("sxksdm"));
        Set<LocalDate> days = new TreeSet<>();
        for (Seed.DiaryLog log : store.diaryLogs.all()) {
            LocalDate date = time(log).toLocalDate();
            if (log.student_id.equals(student.id) && department.equals(log.department_id)
                    && !date.isBefore(start) && !date.isAfter(end)) {
                days.add(date);
            }
        }
        JsonArray list = new JsonArray();
        for (LocalDate date : days) {
            JsonObject o = new JsonObject();
            o.addProperty("date", date.toString());
            o.addProperty("stat", 1);
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /** listbyday(qsrq "y-M-d", sxksdm, page): InternshipLogModel.Object, the day's logs in the department, newest first. */
    private Object listByDay(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        LocalDate date = day(req, "qsrq");
        String department = String.valueOf(req.requireInt("sxksdm"));
        List<JsonObject> rows = new ArrayList<>();
        for (Seed.DiaryLog log : newestFirst()) {
            if (log.student_id.equals(student.id) && department.equals(log.department_id)
                    && time(log).toLocalDate().equals(date)) {
                rows.add(logJson(log, student));
            }
        }
        return page(req, "list", rows);
    }

    /** listall(page): InternshipLogModel.Object, all the student's logs, newest first. */
    private Object listAll(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        List<JsonObject> rows = new ArrayList<>();
        for (Seed.DiaryLog log : newestFirst()) {
            if (log.student_id.equals(student.id)) {
                rows.add(logJson(log, student));
            }
        }
        return page(req, "list", rows);
    }

    /** get(rzdm): InternshipLogDetailModel.Object {diary: {diarycontent, diaryreviews, diarylikes, islike}}. */
    private Object get(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.DiaryLog log = visibleLog(req, student);
        JsonObject diary = new JsonObject();
        diary.add("diarycontent", logJson(log, student));
        diary.add("diaryreviews", reviewsJson(log, student));
        JsonArray likes = new JsonArray();
        for (String id : new ArrayList<>(log.likes)) {
            Seed.Student s = store.student(id);
            JsonObject o = new JsonObject();
            o.addProperty("student_id", Integer.parseInt(id));
            o.addProperty("avatar", s == null ? "" : store.url(s.avatar));
            likes.add(o);
        }
        diary.add("diarylikes", likes);
        diary.addProperty("islike", log.likes.contains(student.id) ? 1 : 0);
        JsonObject result = new JsonObject();
        result.add("diary", diary);
        return result;
    }

    /**
     * add(teadm, teaxm, teasflbdm, [brid, brxb, brnl], rwmxdm, bz, urls, sfkj, [worknumber, phone,
     * gender]): stores a log of the current rotation for the outline item rwmxdm (its plan type comes
     * from the item; a disease or skill needs the patient's id, gender and age). teadm is a hospital
     * teacher, or 0 for a new one (teaxm, worknumber, phone, gender), who is added at the rotation's
     * department. urls are pictures uploaded here, separated by commas; sfkj 1 keeps the log private.
     * Answers {teacherId, rzdm}.
     */
    private Object add(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.Rotation rotation = store.currentRotation(student);
        if (rotation == null) {
            throw new ApiException(Codes.ROTATION_NOTEXIST);
        }
        int rwmxdm = req.requireInt("rwmxdm");
        Seed.PlanTaskDetail item = planItem(student, rwmxdm);
        if (item == null) {
            throw ApiException.invalid("rwmxdm");
        }
        String bz = req.require("bz");
        int teasflbdm = req.requireInt("teasflbdm");
        if (store.teacherType(teasflbdm) == null) {
            throw ApiException.invalid("teasflbdm");
        }
        int sfkj = req.requireInt("sfkj");
        if (sfkj != 0 && sfkj != 1) {
            throw ApiException.invalid("sfkj");
        }
        Seed.DiaryLog log = new Seed.DiaryLog();
        if ("1".equals(item.ptypedm) || "2".equals(item.ptypedm)) {
            log.brid = req.require("brid");
            log.brxb = req.require("brxb");
            log.brnl = req.requireInt("brnl");
            if (log.brnl < 0) {
                throw ApiException.invalid("brnl");
            }
        }
        String urls = req.param("urls");
        if (urls != null && !urls.trim().isEmpty()) {
            for (String url : urls.split(",")) {
                if (!store.uploads.has(url.trim())) {
                    throw ApiException.invalid("urls");
                }
                log.urls.add(url.trim());
            }
        }
        int teadm = req.requireInt("teadm");
        Seed.Person teacher;
        if (teadm > 0) {
            teacher = hospitalTeacher(student, String.valueOf(teadm));
            if (teacher == null) {
                throw new ApiException(Codes.HOSPITAL_TEACHER_NOTEXISTS);
            }
        } else if (teadm == 0) {
            teacher = newTeacher(req, student, rotation, teasflbdm);
        } else {
            throw ApiException.invalid("teadm");
        }
        log.student_id = student.id;
        log.ptypedm = item.ptypedm;
        log.rwmxdm = rwmxdm;
        log.rotary_id = rotation.rotary_id;
        log.hospital_id = rotation.hospital_id;
        log.department_id = rotation.department_id;
        log.teadm = Integer.parseInt(teacher.id);
        log.teaxm = teacher.name;
        log.teasflbdm = teasflbdm;
        log.bz = bz;
        log.sfkj = sfkj;
        store.diaryLogs.add(log);
        JsonObject result = new JsonObject();
        result.addProperty("teacherId", log.teadm);
        result.addProperty("rzdm", log.rzdm);
        return result;
    }

    /** A teacher typed in with a log: added at the rotation's department unless the phone is a teacher's there. */
    private Seed.Person newTeacher(ApiRequest req, Seed.Student student, Seed.Rotation rotation, int type) throws ApiException {
        String name = req.require("teaxm");
        String worknumber = req.require("worknumber");
        String phone = req.require("phone");
        String gender = req.require("gender");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiException(Codes.PHONE_WRONGFORMAT);
        }
        if (!gender.equals("1") && !gender.equals("2")) {
            throw ApiException.invalid("gender");
        }
        if (teacherByPhone(rotation.hospital_id, phone) != null) {
            throw new ApiException(Codes.ROLE_TEACHEREXIST);
        }
        int id = 0;
        for (Seed.Person p : store.seed.teachers) {
            id = Math.max(id, Integer.parseInt(p.id));
        }
        Seed.Person teacher = new Seed.Person();
        teacher.id = String.valueOf(id + 1);
        teacher.univ_id = student.univ_id;
        teacher.name = name;
        teacher.ename = name;
        teacher.phone = phone;
        teacher.avatar = "";
        teacher.hospital_id = rotation.hospital_id;
        teacher.department_id = rotation.department_id;
        teacher.teachertype = type;
        teacher.worknumber = worknumber;
        teacher.gender = gender;
        store.seed.teachers.add(teacher);
        return teacher;
    }

    /** diarydel(rzdm): deletes one of the student's own logs; -8888 for another's. */
    private Object delete(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.DiaryLog log = visibleLog(req, student);
        if (!log.student_id.equals(student.id)) {
            throw new ApiException(Codes.NOT_ALLOW_DELETE_ERROR);
        }
        store.diaryLogs.remove(log);
        return null;
    }

    /**
     * cteacherlist(sxksdm, rotary_id, page): SelectTeacherModel.Object, the hospital teachers of the
     * department; rotary_id, when not 0, must be one of the student's rotations.
     */
    private Object teachers(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        String department = String.valueOf(req.requireInt("sxksdm"));
        int rotaryId = req.param("rotary_id") == null ? 0 : req.requireInt("rotary_id");
        if (rotaryId != 0 && rotation(student, rotaryId) == null) {
            throw new ApiException(Codes.ROTATION_NOTEXIST);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Seed.Person p : store.seed.teachers) {
            if (p.univ_id.equals(student.univ_id) && department.equals(p.department_id)) {
                Seed.Hospital h = store.hospital(p.hospital_id);
                Seed.Unit d = Store.find(h.departments, p.department_id);
                JsonObject o = teacherJson(p);
                o.addProperty("phone", p.phone);
                o.addProperty("dwmc", h.name);
                o.addProperty("ksmc", d.name);
                o.addProperty("ksywmc", d.ename);
                rows.add(o);
            }
        }
        return page(req, "cteacherlist", rows);
    }

    /** cteatypelist(page): SelectTeacherTypeModel.Object, the teacher kinds. */
    private Object teacherTypes(ApiRequest req) throws ApiException {
        store.loggedIn(req);
        List<JsonObject> rows = new ArrayList<>();
        for (Seed.TeacherType t : store.seed.teacher_types) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("name", t.name);
            o.addProperty("ename", t.ename);
            rows.add(o);
        }
        return page(req, "cteachertypelist", rows);
    }

    /**
     * rwmxlist(rwdm, xmlbdm, page): SelectProjectModel.Object, the outline items of plan type xmlbdm
     * in the tasks of the student's university for the system rwdm (the rotation's system_id).
     */
    private Object items(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        int system = req.requireInt("rwdm");
        String type = String.valueOf(req.requireInt("xmlbdm"));
        List<JsonObject> rows = new ArrayList<>();
        for (Seed.PlanTask task : store.seed.plan_tasks) {
            if (!task.univ_id.equals(student.univ_id) || task.system_id != system) {
                continue;
            }
            for (Seed.PlanTaskDetail d : task.details) {
                if (d.ptypedm.equals(type)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("rwmxdm", d.rwmxdm);
                    o.addProperty("rwdm", task.rwdm);
                    o.addProperty("xmdm", d.xmdm);
                    o.addProperty("xmmc", d.xmmc);
                    o.addProperty("xmywmc", d.xmywmc);
                    o.addProperty("xtmc", task.name);
                    o.addProperty("num", d.num);
                    rows.add(o);
                }
            }
        }
        return page(req, "taskdetail", rows);
    }

    /**
     * checkTeacherExist(hospital_id, phone): {stat: 1, teacherInfo: {id, name, teacherType,
     * departmentName}} for the hospital's teacher with that phone, else {stat: 0}.
     */
    private Object teacherByPhone(ApiRequest req) throws ApiException {
        store.loggedIn(req);
        String hospitalId = String.valueOf(req.requireInt("hospital_id"));
        String phone = req.require("phone");
        Seed.Person teacher = teacherByPhone(hospitalId, phone);
        JsonObject result = new JsonObject();
        result.addProperty("stat", teacher == null ? 0 : 1);
        if (teacher != null) {
            JsonObject info = new JsonObject();
            info.addProperty("id", Integer.parseInt(teacher.id));
            info.addProperty("name", teacher.name);
            info.addProperty("teacherType", teacher.teachertype);
            info.addProperty("departmentName", Store.find(store.hospital(hospitalId).departments, teacher.department_id).name);
            result.add("teacherInfo", info);
        }
        return result;
    }

    /** hteacher/detail(teacher_id): {detail: {id, name, teachertype, teachertypename, teachertypeename}}. */
    private Object teacher(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.Person teacher = hospitalTeacher(student, String.valueOf(req.requireInt("teacher_id")));
        if (teacher == null) {
            throw new ApiException(Codes.HOSPITAL_TEACHER_NOTEXISTS);
        }
        JsonObject result = new JsonObject();
        result.add("detail", teacherJson(teacher));
        return result;
    }

    /** file/uploaditmfile(student_id, token, image): UploadWeeklyPictureModel.Object {fileurl}; the file must be a picture. */
    private Object upload(ApiRequest req) throws ApiException {
        store.loggedIn(req);
        Uploads.Part image = Uploads.requireFile(Uploads.parse(req), "image");
        if (!Uploads.isImage(image.data)) {
            throw ApiException.invalid("image");
        }
        JsonObject result = new JsonObject();
        result.addProperty("fileurl", store.uploads.store(req, "itm", image));
        return result;
    }

    /** diarylikeadd(rzdm): the student likes a log they can read (once). */
    private Object like(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        store.diaryLogs.like(visibleLog(req, student), student.id);
        return null;
    }

    /** diarylikedel(rzdm): takes the student's like back. */
    private Object unlike(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        store.diaryLogs.unlike(visibleLog(req, student), student.id);
        return null;
    }

    /**
     * diaryreviewadd(rzdm, plnr, parentid): comments a log the student can read, answering the
     * comment parentid of the same log (0 for none); LogReviewModel.Object {diaryreviews}.
     */
    private Object addReview(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.DiaryLog log = visibleLog(req, student);
        Seed.DiaryReview review = new Seed.DiaryReview();
        review.student_id = student.id;
        review.plnr = req.require("plnr");
        review.parentid = req.param("parentid") == null ? 0 : req.requireInt("parentid");
        review.reply_student_id = "";
        if (review.parentid != 0) {
            Seed.DiaryReview parent = review(log, review.parentid);
            if (parent == null) {
                throw ApiException.invalid("parentid");
            }
            review.reply_student_id = parent.student_id;
        }
        store.diaryLogs.addReview(log, review);
        JsonObject result = new JsonObject();
        result.add("diaryreviews", reviewsJson(log, student));
        return result;
    }

    /** diaryreviewdel(rzpldm): deletes one of the student's own comments; LogReviewModel.Object of its log. */
    private Object deleteReview(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        int id = req.requireInt("rzpldm");
        Seed.DiaryLog log = store.diaryLogs.logOfReview(id);
        if (log == null || !visible(log, student)) {
            throw new ApiException(Codes.DB_DATANOTFOUND);
        }
        if (!review(log, id).student_id.equals(student.id)) {
            throw new ApiException(Codes.NOT_ALLOW_DELETE_ERROR);
        }
        store.diaryLogs.removeReview(log, id);
        JsonObject result = new JsonObject();
        result.add("diaryreviews", reviewsJson(log, student));
        return result;
    }

    /** InternshipLogModelItem of a log, as the viewer sees it (islike). */
    JsonObject logJson(Seed.DiaryLog log, Seed.Student viewer) {
        Seed.Student author = store.student(log.student_id);
        Seed.Hospital h = store.hospital(log.hospital_id);
        Seed.Unit d = h == null ? null : Store.find(h.departments, log.department_id);
        Seed.PlanTaskDetail item = planItem(author, log.rwmxdm);
        Seed.PlanType type = planType(author, log.ptypedm);
        Seed.TeacherType teacherType = store.teacherType(log.teasflbdm);
        JsonObject o = new JsonObject();
        o.addProperty("rzdm", log.rzdm);
        o.addProperty("student_id", Integer.parseInt(author.id));
        o.addProperty("student_name", author.name);
        o.addProperty("avatar", store.url(author.avatar));
        o.addProperty("cjsj", String.valueOf(millis(log)));
        o.addProperty("lzdm", log.rotary_id);
        o.addProperty("sxdwmc", h == null ? "" : h.name);
        o.addProperty("sxdwywmc", h == null ? "" : h.ename);
        o.addProperty("bmmc", d == null ? "" : d.name);
        o.addProperty("bmywmc", d == null ? "" : d.ename);
        o.addProperty("ptypedm", Integer.parseInt(log.ptypedm));
        o.addProperty("ptname", type == null ? "" : type.ptypename);
        o.addProperty("ptename", type == null ? "" : type.ptename);
        o.addProperty("pname", item == null ? "" : item.xmmc);
        o.addProperty("pename", item == null ? "" : item.xmywmc);
        o.addProperty("teaxm", Store.nonNull(log.teaxm));
        o.addProperty("cteatpname", teacherType == null ? "" : teacherType.name);
        o.addProperty("brid", Store.nonNull(log.brid));
        o.addProperty("brxb", Store.nonNull(log.brxb));
        o.addProperty("brnl", log.brnl);
        o.addProperty("bz", Store.nonNull(log.bz));
        o.addProperty("sfkj", log.sfkj);
        o.addProperty("islike", log.likes.contains(viewer.id) ? 1 : 0);
        o.addProperty("lik", log.likes.size());
        o.addProperty("reviewnum", log.reviews.size());
        JsonArray files = new JsonArray();
        for (int i = 0; i < log.urls.size(); i++) {
            JsonObject f = new JsonObject();
            f.addProperty("filedm", i + 1);
            f.addProperty("rzdm", log.rzdm);
            f.addProperty("url", log.urls.get(i));
            files.add(f);
        }
        o.add("diaryfile", files);
        return o;
    }

    /** The comments of a log, oldest first, as ReviewModel; ismy 1 for the viewer's own. */
    private JsonArray reviewsJson(Seed.DiaryLog log, Seed.Student viewer) {
        JsonArray list = new JsonArray();
        for (Seed.DiaryReview r : new ArrayList<>(log.reviews)) {
            Seed.Student author = store.student(r.student_id);
            Seed.Student replied = r.reply_student_id.isEmpty() ? null : store.student(r.reply_student_id);
            JsonObject o = new JsonObject();
            o.addProperty("rzpldm", r.rzpldm);
            o.addProperty("rzdm", log.rzdm);
            o.addProperty("parentid", r.parentid);
            o.addProperty("plnr", r.plnr);
            o.addProperty("plname", author.name);
            o.addProperty("plavatar", store.url(author.avatar));
            o.addProperty("replyplname", replied == null ? "" : replied.name);
            o.addProperty("ismy", r.student_id.equals(viewer.id) ? 1 : 0);
            o.addProperty("cjsj", r.cjsj);
            list.add(o);
        }
        return list;
    }

    /** A hospital teacher's id, name and kind. */
    private JsonObject teacherJson(Seed.Person p) {
        Seed.TeacherType type = store.teacherType(p.teachertype);
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(p.id));
        o.addProperty("name", p.name);
        o.addProperty("teachertype", p.teachertype);
        o.addProperty("teachertypename", type == null ? "" : type.name);
        o.addProperty("teachertypeename", type == null ? "" : type.ename);
        return o;
    }

    /** The log of the call's rzdm that the student may read: their own, or a public one of their university. */
    private Seed.DiaryLog visibleLog(ApiRequest req, Seed.Student student) throws ApiException {
        Seed.DiaryLog log = store.diaryLogs.find(req.requireInt("rzdm"));
        if (log == null || !visible(log, student)) {
            throw new ApiException(Codes.DB_DATANOTFOUND);
        }
        return log;
    }

    private boolean visible(Seed.DiaryLog log, Seed.Student student) {
        if (log.student_id.equals(student.id)) {
            return true;
        }
        Seed.Student author = store.student(log.student_id);
        return log.sfkj == 0 && author != null && author.univ_id.equals(student.univ_id);
    }

    List<Seed.DiaryLog> newestFirst() {
        List<Seed.DiaryLog> logs = store.diaryLogs.all();
        Collections.reverse(logs);
        logs.sort((a, b) -> b.cjsj.compareTo(a.cjsj));
        return logs;
    }

    private Seed.Rotation rotation(Seed.Student student, int rotaryId) {
        for (Seed.Rotation r : store.seed.rotations) {
            if (r.student_id.equals(student.id) && r.rotary_id == rotaryId) {
                return r;
            }
        }
        return null;
    }

    private Seed.PlanTaskDetail planItem(Seed.Student student, int rwmxdm) {
        for (Seed.PlanTask task : store.seed.plan_tasks) {
            if (task.univ_id.equals(student.univ_id)) {
                for (Seed.PlanTaskDetail d : task.details) {
                    if (d.rwmxdm == rwmxdm) {
                        return d;
                    }
                }
            }
        }
        return null;
    }

    private Seed.PlanType planType(Seed.Student student, String ptypedm) {
        for (Seed.PlanType t : store.seed.plan_types) {
            if (t.univ_id.equals(student.univ_id) && t.ptypedm.equals(ptypedm)) {
                return t;
            }
        }
        return null;
    }

    /** A hospital teacher (one who teaches at a hospital department) of the student's university. */
    private Seed.Person hospitalTeacher(Seed.Student student, String id) {
        Seed.Person p = Store.findPerson(store.seed.teachers, id);
        return p != null && p.hospital_id != null && p.univ_id.equals(student.univ_id) ? p : null;
    }

    private Seed.Person teacherByPhone(String hospitalId, String phone) {
        for (Seed.Person p : store.seed.teachers) {
            if (hospitalId.equals(p.hospital_id) && phone.equals(p.phone)) {
                return p;
            }
        }
        return null;
    }

    private static Seed.DiaryReview review(Seed.DiaryLog log, int rzpldm) {
        for (Seed.DiaryReview r : log.reviews) {
            if (r.rzpldm == rzpldm) {
                return r;
            }
        }
        return null;
    }

    private static LocalDateTime time(Seed.DiaryLog log) {
        return LocalDateTime.parse(log.cjsj, DiaryLogStore.TIME);
    }

    /** When a log was written, as the app's timestamps: epoch milliseconds. */
    private static long millis(Seed.DiaryLog log) {
        return time(log).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A day parameter, year-month-day with or without leading zeros; -8 when it is no date. */
    private static LocalDate day(ApiRequest req, String name) throws ApiException {
        try {
            return LocalDate.parse(req.require(name), DAY);
        } catch (DateTimeParseException e) {
            throw ApiException.invalid(name);
        }
    }

    /** {key: rows of page `page` (from 1), nextpage}; nextpage is "" on the last page. */
    static JsonObject page(ApiRequest req, String key, List<JsonObject> rows) throws ApiException {
        int page = req.param("page") == null ? 1 : req.requireInt("page");
        if (page < 1) {
            throw ApiException.invalid("page");
        }
        JsonArray list = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < rows.size() && i < from + PAGE_SIZE; i++) {
            list.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.add(key, list);
        result.addProperty("nextpage", from + PAGE_SIZE < rows.size() ? String.valueOf(page + 1) : "");
        return result;
    }
}
