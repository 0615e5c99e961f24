package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The leave paths: a student's applications page by page (medical/leave/list), one with its
 * pictures and review (medical/leave/get), a new one from the student's rotation with pictures
 * uploaded before through file/uploaditmfile (medical/leave/add), reporting back from an approved
 * leave (medical/leave/reportback) and deleting a pending one (medical/leave/del).
 */
final class LeaveRoutes {

    /** The item type of a leave application (the messages about one name it). */
    static final int ITEM_LEAVE = 100029;
    static final int PAGE_SIZE = 10;

    /** Leave.approved. */
    private static final int PENDING = 0;
    private static final int APPROVED = 1;
    private static final int REPORTED_BACK = 2;
    private static final int PENDING_AGAIN = 3;

    private final Store store;

    LeaveRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("medical/leave/list", this::list);
        r.get("medical/leave/get", this::get);
        r.post("medical/leave/add", this::add);
        r.get("medical/leave/reportback", this::reportBack);
        r.get("medical/leave/del", this::delete);
    }

    /** medical/leave/list(page): LeaveModel.Object, the student's applications, newest first. */
    private Object list(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        List<Seed.Leave> own = new ArrayList<>();
        for (Seed.Leave leave : store.seed.leaves) {
            if (leave.student_id.equals(student.id)) {
                own.add(leave);
            }
        }
        own.sort(Comparator.comparingLong((Seed.Leave l) -> l.createtime).thenComparingInt(l -> l.id).reversed());
        int page = req.param("page") == null ? 1 : req.requireInt("page");
        if (page < 1) {
            throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：page");
        }
        JsonArray list = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < own.size() && i < from + PAGE_SIZE; i++) {
            Seed.Leave leave = own.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", leave.id);
            o.addProperty("starttime", millis(leave.start));
            o.addProperty("endtime", millis(leave.end));
            o.addProperty("approved", leave.approved);
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("nextpage", from + PAGE_SIZE < own.size() ? String.valueOf(page + 1) : "");
        result.add("list", list);
        return result;
    }

    /** medical/leave/get(item_id): WorkItemModel.Object of one of the student's applications. */
    private Object get(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.Leave leave = own(student, req.requireInt("item_id"));
        Seed.Person reviewer = leave.reviewer_id == null ? null : Store.findPerson(store.seed.teachers, leave.reviewer_id);
        JsonObject itm = new JsonObject();
        itm.addProperty("approved", leave.approved);
        itm.addProperty("createtime", String.valueOf(leave.createtime));
        itm.addProperty("reason", leave.reason);
        itm.addProperty("reviews", Store.nonNull(leave.reviews));
        JsonObject who = new JsonObject();
        who.addProperty("student_name", student.name);
        who.addProperty("student_avatar", Store.nonNull(student.avatar));
        JsonArray pictures = new JsonArray();
        for (String url : leave.files) {
            JsonObject file = new JsonObject();
            file.addProperty("url", url);
            pictures.add(file);
        }
        Seed.Hospital hospital = store.hospital(leave.hospital_id);
        Seed.Unit department = hospital == null ? null : Store.find(hospital.departments, leave.department_id);
        JsonObject info = new JsonObject();
        info.addProperty("start", millis(leave.start));
        info.addProperty("end", millis(leave.end));
        info.addProperty("company_name", hospital == null ? "" : hospital.name);
        info.addProperty("company_ename", hospital == null ? "" : hospital.ename);
        info.addProperty("department_name", department == null ? "" : department.name);
        info.addProperty("department_ename", department == null ? "" : department.ename);
        info.addProperty("reason", leave.reason);
        info.addProperty("isReportBack", leave.isReportBack);
        info.addProperty("teacher_name", reviewer == null ? "" : reviewer.name);
        info.addProperty("reviews", Store.nonNull(leave.reviews));
        info.add("files", pictures);
        JsonObject o = new JsonObject();
        o.add("itm", itm);
        o.add("student", who);
        o.add("teacher", Store.personJson(reviewer, true));
        o.add("leaveInfo", info);
        o.add("itmfile", pictures.deepCopy());
        o.addProperty("request", pending(leave));
        o.addProperty("onetime", 0);
        return o;
    }

    /**
     * medical/leave/add(sxdwdm, sxksdm, qjqssj, qjjssj, qjsc, qjyy, upload, isEnglishEvo): a new
     * pending application from the hospital (sxdwdm) and department (sxksdm) of one of the student's
     * rotations, for the days qjqssj to qjjssj (yyyy-MM-dd), with the reason qjyy and the addresses
     * of pictures uploaded by the student before, comma-separated (upload). Refused while another is
     * pending (-910).
     */
    private Object add(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        String hospitalId = String.valueOf(req.requireInt("sxdwdm"));
        String departmentId = String.valueOf(req.requireInt("sxksdm"));
        LocalDate start = req.requireDate("qjqssj");
        LocalDate end = req.requireDate("qjjssj");
        if (end.isBefore(start)) {
            throw new ApiException(Codes.API_INVALIDPARAMS, "结束日期不能早于开始日期");
        }
        String reason = req.require("qjyy");
        boolean inRotation = false;
        for (Seed.Rotation r : store.seed.rotations) {
            inRotation |= r.student_id.equals(student.id) && r.hospital_id.equals(hospitalId)
                    && r.department_id.equals(departmentId);
        }
        if (!inRotation) {
            throw new ApiException(Codes.API_INVALIDPARAMS, "不在该医院科室轮转");
        }
        for (Seed.Leave leave : store.seed.leaves) {
            if (leave.student_id.equals(student.id) && pending(leave)) {
                throw new ApiException(Codes.LEAVE_ITM_NOT_APPROVED);
            }
        }
        List<String> pictures = new ArrayList<>();
        String upload = req.param("upload");
        if (upload != null && !upload.trim().isEmpty()) {
            for (String url : upload.split(",")) {
                if (!store.uploads.has(url.trim())) {
                    throw new ApiException(Codes.ITMFILE_NOTEXIST);
                }
                pictures.add(url.trim());
            }
        }
        Seed.Leave leave = new Seed.Leave();
        int max = 0;
        for (Seed.Leave l : store.seed.leaves) {
            max = Math.max(max, l.id);
        }
        leave.id = max + 1;
        leave.student_id = student.id;
        leave.hospital_id = hospitalId;
        leave.department_id = departmentId;
        leave.start = start.toString();
        leave.end = end.toString();
        leave.duration = req.param("qjsc");
        leave.reason = reason;
        leave.createtime = System.currentTimeMillis();
        leave.approved = PENDING;
        leave.files = pictures;
        store.seed.leaves.add(leave);
        return submitted(leave);
    }

    /**
     * medical/leave/reportback(item_id): the student is back from an approved leave, which is then
     * reported back (2); any other is refused (-907).
     */
    private Object reportBack(ApiRequest req) throws ApiException {
        Seed.Leave leave = own(store.loggedIn(req).student, req.requireInt("item_id"));
        if (leave.approved != APPROVED || leave.isReportBack == 1) {
            throw new ApiException(Codes.ITM_NOT_APPROVED);
        }
        leave.approved = REPORTED_BACK;
        leave.isReportBack = 1;
        return submitted(leave);
    }

    /** medical/leave/del(item_id, isEnglishEvo): deletes a pending application; a reviewed one stays (-906). */
    private Object delete(ApiRequest req) throws ApiException {
        Seed.Leave leave = own(store.loggedIn(req).student, req.requireInt("item_id"));
        if (!pending(leave)) {
            throw new ApiException(Codes.ITM_UNDO);
        }
        store.seed.leaves.remove(leave);
        return submitted(leave);
    }

    /** Stores a pending application of a student at their first rotation (for tests); returns its id. */
    int addPending(String studentId, String start, String end, String reason) {
        Seed.Rotation rotation = null;
        for (Seed.Rotation r : store.seed.rotations) {
            if (rotation == null && r.student_id.equals(studentId)) {
                rotation = r;
            }
        }
        Seed.Leave leave = new Seed.Leave();
        for (Seed.Leave l : store.seed.leaves) {
            leave.id = Math.max(leave.id, l.id);
        }
        leave.id++;
        leave.student_id = studentId;
        leave.hospital_id = rotation.hospital_id;
        leave.department_id = rotation.department_id;
        leave.start = start;
        leave.end = end;
        leave.reason = reason;
        leave.createtime = System.currentTimeMillis();
        store.seed.leaves.add(leave);
        return leave.id;
    }

    private static boolean pending(Seed.Leave leave) {
        return leave.approved == PENDING || leave.approved == PENDING_AGAIN;
    }

    private Seed.Leave own(Seed.Student student, int id) throws ApiException {
        for (Seed.Leave leave : store.seed.leaves) {
            if (leave.id == id && leave.student_id.equals(student.id)) {
                return leave;
            }
        }
        throw new ApiException(Codes.ITM_NOTEXIST);
    }

    private static JsonObject submitted(Seed.Leave leave) {
        JsonObject o = new JsonObject();
        o.addProperty("itm_id", leave.id);
        o.addProperty("itemTypeId", ITEM_LEAVE);
        return o;
    }

    /** The start of a day (yyyy-MM-dd) on this machine's clock, in milliseconds, as the app shows dates. */
    private static long millis(String day) {
        return LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
