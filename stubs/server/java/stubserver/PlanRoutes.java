package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The plan information of the logged-in student: the plan types (medical/diary/planxmlblist), the
 * outline of a type with the progress of each requirement counted from the student's logs
 * (medical/outline/list), the programmes with the student's rank in each
 * (medical/arrangement/list, detail) and the steps of the internship process with the logs written
 * during each (medical/experience/list, detail). Lists are paged, PAGE_SIZE a page.
 */
final class PlanRoutes {

    static final int PAGE_SIZE = 10;

    private final Store store;

    PlanRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("medical/diary/planxmlblist", this::planTypes);
        r.get("medical/outline/list", this::outline);
        r.get("medical/arrangement/list", this::arrangements);
        r.get("medical/arrangement/detail", this::arrangement);
        r.get("medical/experience/list", this::experiences);
        r.get("medical/experience/detail", this::experience);
    }

    /** InternshipPlanTypeModel: {ptypelist: [{ptypedm, ptype, ptypename, ptename}]} of the student's university. */
    private Object planTypes(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        JsonArray list = new JsonArray();
        for (Seed.PlanType t : planTypes(student)) {
            list.add(planTypeJson(t));
        }
        JsonObject result = new JsonObject();
        result.add("ptypelist", list);
        return result;
    }

    /**
     * outline/list(type, page): InternshipOutlineModel.Object, the tasks having items of plan type
     * `type`: {name, ename, weeks, list: [{xmdm, xmmc, xmywmc, num, end}]}, end being how many logs
     * the student has written for the item.
     */
    private Object outline(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        String type = String.valueOf(req.requireInt("type"));
        List<JsonObject> tasks = new ArrayList<>();
        for (Seed.PlanTask task : store.seed.plan_tasks) {
            if (!task.univ_id.equals(student.univ_id)) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (Seed.PlanTaskDetail d : task.details) {
                if (d.ptypedm.equals(type)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("xmdm", d.xmdm);
                    o.addProperty("xmmc", d.xmmc);
                    o.addProperty("xmywmc", d.xmywmc);
                    o.addProperty("num", d.num);
                    o.addProperty("end", store.diaryLogs.count(student.id, d.ptypedm, d.rwmxdm));
                    items.add(o);
                }
            }
            if (items.size() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("name", task.name);
                o.addProperty("ename", task.ename);
                o.addProperty("weeks", task.weeks);
                o.add("list", items);
                tasks.add(o);
            }
        }
        return page(req, tasks);
    }

    /** arrangement/list(page): InternshipProgramModel.Object, the programmes the student is placed in. */
    private Object arrangements(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        List<JsonObject> list = new ArrayList<>();
        for (Seed.Arrangement a : store.seed.arrangements) {
            if (score(a, student) != null) {
                list.add(arrangementJson(a, student));
            }
        }
        return page(req, list);
    }

    /** arrangement/detail(apdm): {detail: {..., score, number}}; -11 for a programme the student is not in. */
    private Object arrangement(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        int apdm = req.requireInt("apdm");
        for (Seed.Arrangement a : store.seed.arrangements) {
            if (a.apdm == apdm && score(a, student) != null) {
                JsonObject detail = arrangementJson(a, student);
                detail.addProperty("score", score(a, student).score);
                JsonObject result = new JsonObject();
                result.add("detail", detail);
                return result;
            }
        }
        throw new ApiException(Codes.DB_DATANOTFOUND);
    }

    /** experience/list(page): InternshipProcessModel.Object, the student's process steps. */
    private Object experiences(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        List<JsonObject> list = new ArrayList<>();
        for (Seed.Experience e : store.seed.experiences) {
            if (e.student_id.equals(student.id)) {
                JsonObject o = experienceJson(e);
                o.addProperty("index", e.index);
                o.addProperty("eindex", e.eindex);
                list.add(o);
            }
        }
        return page(req, list);
    }

    /**
     * experience/detail(id): {detail: {..., fz, efz, teacher_name, ptypelist}}, ptypelist giving for
     * each plan type the number (num) of logs the student wrote during the step; -11 for a step of
     * another student.
     */
    private Object experience(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        int id = req.requireInt("id");
        for (Seed.Experience e : store.seed.experiences) {
            if (e.id == id && e.student_id.equals(student.id)) {
                JsonObject detail = experienceJson(e);
                detail.addProperty("fz", e.fz);
                detail.addProperty("efz", e.efz);
                Seed.Person teacher = Store.findPerson(store.seed.teachers, e.teacher_id);
                detail.addProperty("teacher_name", teacher == null ? "" : teacher.name);
                LocalDateTime from = LocalDate.parse(e.qsrq).atStartOfDay();
                LocalDateTime to = LocalDate.parse(e.jsrq).atTime(LocalTime.MAX);
                JsonArray types = new JsonArray();
                for (Seed.PlanType t : planTypes(student)) {
                    JsonObject o = planTypeJson(t);
                    o.addProperty("num", String.valueOf(store.diaryLogs.count(student.id, t.ptypedm, from, to)));
                    types.add(o);
                }
                detail.add("ptypelist", types);
                JsonObject result = new JsonObject();
                result.add("detail", detail);
                return result;
            }
        }
        throw new ApiException(Codes.DB_DATANOTFOUND);
    }

    private List<Seed.PlanType> planTypes(Seed.Student student) {
        List<Seed.PlanType> types = new ArrayList<>();
        for (Seed.PlanType t : store.seed.plan_types) {
            if (t.univ_id.equals(student.univ_id)) {
                types.add(t);
            }
        }
        return types;
    }

    private static JsonObject planTypeJson(Seed.PlanType t) {
        JsonObject o = new JsonObject();
        o.addProperty("ptypedm", t.ptypedm);
        o.addProperty("ptype", t.ptype);
        o.addProperty("ptypename", t.ptypename);
        o.addProperty("ptename", t.ptename);
        return o;
    }

    private static Seed.Score score(Seed.Arrangement a, Seed.Student student) {
        for (Seed.Score s : a.scores) {
            if (s.student_id.equals(student.id)) {
                return s;
            }
        }
        return null;
    }

    /** A programme with the student's rank (number): 1 plus the number of its students who scored higher. */
    private JsonObject arrangementJson(Seed.Arrangement a, Seed.Student student) {
        double own = Double.parseDouble(score(a, student).score);
        int rank = 1;
        for (Seed.Score s : a.scores) {
            if (Double.parseDouble(s.score) > own) {
                rank++;
            }
        }
        Seed.Hospital hospital = store.hospital(a.hospital_id);
        JsonObject o = new JsonObject();
        o.addProperty("apdm", a.apdm);
        o.addProperty("index", a.index);
        o.addProperty("qsrq", millis(a.qsrq));
        o.addProperty("jsrq", millis(a.jsrq));
        o.addProperty("sxdwmc", hospital.name);
        o.addProperty("hospital_id", Integer.parseInt(hospital.id));
        o.addProperty("dzmc", a.dzmc);
        o.addProperty("number", rank);
        return o;
    }

    /** The dates, hospital and department of a process step. */
    private JsonObject experienceJson(Seed.Experience e) {
        Seed.Hospital hospital = store.hospital(e.hospital_id);
        Seed.Unit department = Store.find(hospital.departments, e.department_id);
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("qsrq", millis(e.qsrq));
        o.addProperty("jsrq", millis(e.jsrq));
        o.addProperty("sxdwmc", hospital.name);
        o.addProperty("sxdwywmc", hospital.ename);
        o.addProperty("sxksmc", department.name);
        o.addProperty("sxksywmc", department.ename);
        return o;
    }

    /** A "yyyy-MM-dd" date as the app's timestamps: milliseconds at the start of the day, local time. */
    private static long millis(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** {list, nextpage} of page `page` (from 1) of the rows; nextpage is "" on the last page. */
    private static JsonObject page(ApiRequest req, List<JsonObject> rows) throws ApiException {
        int page = req.param("page") == null ? 1 : req.requireInt("page");
        if (page < 1) {
            throw new ApiException(Codes.API_INVALIDPARAMS);
        }
        JsonArray list = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < rows.size() && i < from + PAGE_SIZE; i++) {
            list.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("nextpage", from + PAGE_SIZE < rows.size() ? String.valueOf(page + 1) : "");
        return result;
    }
}
