package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The internship rotation paths (medical/rotation/*): a student's rotations (list, add, update,
 * delete, kept per student in the seed's rotation list) and the pick lists of the rotation form:
 * systems, hospitals and a hospital's departments, each also "bystu", limited to where the student
 * has rotations. All need a login. Lists answer {list, nextpage} pages of {@link #PAGE_SIZE}, the
 * next page number as text or "" on the last page. Which rotation is current (isCurrent) is the
 * school's setting in the seed; the student's own rotations are added as not current.
 */
final class RotationRoutes {

    static final int PAGE_SIZE = 20;

    private final Store store;
    private int nextId;

    RotationRoutes(Store store) {
        this.store = store;
        for (Seed.Rotation r : store.seed.rotations) {
            nextId = Math.max(nextId, r.rotary_id);
        }
    }

    void register(Router r) {
        r.get("medical/rotation/list", this::list);
        r.post("medical/rotation/add", this::add);
        r.post("medical/rotation/update", this::update);
        r.get("medical/rotation/delete", this::delete);
        r.get("medical/rotation/systemlist", this::systems);
        r.get("medical/rotation/hospitallist", req -> hospitals(req, false));
        r.get("medical/rotation/hospitallistbystu", req -> hospitals(req, true));
        r.get("medical/rotation/departmentlist", req -> departments(req, false));
        r.get("medical/rotation/departmentlistbystu", req -> departments(req, true));
    }

    /** list(page): InternshipRotationModel.Object, the student's rotations by start day. */
    private Object list(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        List<Seed.Rotation> mine = rotationsOf(student);
        JsonArray items = new JsonArray();
        for (int i = 0; i < mine.size(); i++) {
            items.add(rotationJson(mine.get(i), i + 1));
        }
        return page(req, items);
    }

    /** add(start_date, end_date, system_id, unit_id, department_id): stores a rotation of the student. */
    private Object add(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.Rotation r = new Seed.Rotation();
        fill(r, req, student);
        r.rotary_id = ++nextId;
        r.student_id = student.id;
        store.seed.rotations.add(r);
        return null;
    }

    /** update(rotary_id, start_date, end_date, system_id, unit_id, department_id) of one's own rotation. */
    private Object update(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.Rotation r = own(req, student);
        Seed.Rotation changed = new Seed.Rotation();
        fill(changed, req, student);
        r.start_date = changed.start_date;
        r.end_date = changed.end_date;
        r.system_id = changed.system_id;
        r.system_name = changed.system_name;
        r.system_ename = changed.system_ename;
        r.hospital_id = changed.hospital_id;
        r.department_id = changed.department_id;
        r.arrangement_id = changed.arrangement_id;
        return null;
    }

    /** delete(rotary_id) of one's own rotation. */
    private Object delete(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        store.seed.rotations.remove(own(req, student));
        return null;
    }

    /** systemlist(page): the systems of the student's university. */
    private Object systems(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        JsonArray items = new JsonArray();
        for (Seed.Unit s : store.seed.systems) {
            if (s.parent_id.equals(student.univ_id)) {
                items.add(item(s.id, 0, s.name, s.ename));
            }
        }
        return page(req, items);
    }

    /**
     * hospitallist(page): the hospitals of the student's university; bystu: those where the student
     * has a rotation. arrangement_id is that of the student's rotation there, 0 for none.
     */
    private Object hospitals(ApiRequest req, boolean byStudent) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        JsonArray items = new JsonArray();
        for (Seed.Hospital h : store.seed.hospitals) {
            if (!h.univ_id.equals(student.univ_id)) {
                continue;
            }
            Seed.Rotation at = null;
            for (Seed.Rotation r : rotationsOf(student)) {
                if (r.hospital_id.equals(h.id)) {
                    at = r;
                }
            }
            if (!byStudent || at != null) {
                items.add(item(h.id, at == null ? 0 : at.arrangement_id, h.name, h.ename));
            }
        }
        return page(req, items);
    }

    /** departmentlist(page, hospital_id): the hospital's departments; bystu: those of the student's rotations. */
    private Object departments(ApiRequest req, boolean byStudent) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.Hospital h = store.hospital(req.require("hospital_id"), student);
        if (h == null) {
            throw new ApiException(Codes.DB_DATANOTFOUND, "医院不存在");
        }
        JsonArray items = new JsonArray();
        for (Seed.Unit d : h.departments) {
            boolean rotated = false;
            for (Seed.Rotation r : rotationsOf(student)) {
                rotated |= r.hospital_id.equals(h.id) && r.department_id.equals(d.id);
            }
            if (!byStudent || rotated) {
                items.add(item(d.id, 0, d.name, d.ename));
            }
        }
        return page(req, items);
    }

    /** Reads and checks the form's fields into r: days in order, a system, hospital and department that exist. */
    private void fill(Seed.Rotation r, ApiRequest req, Seed.Student student) throws ApiException {
        Date start = parseDay(req.require("start_date"));
        Date end = parseDay(req.require("end_date"));
        if (start.after(end)) {
            throw new ApiException(Codes.API_INVALIDPARAMS, "结束日期不能早于开始日期");
        }
        String systemId = req.require("system_id");
        Seed.Unit system = Store.find(store.seed.systems, systemId);
        if (system == null || !system.parent_id.equals(student.univ_id)) {
            throw new ApiException(Codes.DB_DATANOTFOUND, "系统不存在");
        }
        Seed.Hospital h = store.hospital(req.require("unit_id"), student);
        if (h == null) {
            throw new ApiException(Codes.DB_DATANOTFOUND, "医院不存在");
        }
        String departmentId = req.require("department_id");
        if (Store.find(h.departments, departmentId) == null) {
            throw new ApiException(Codes.DB_DATANOTFOUND, "该医院没有此科室");
        }
        r.start_date = start.getTime();
        r.end_date = end.getTime();
        r.system_id = Integer.parseInt(system.id);
        r.system_name = system.name;
        r.system_ename = system.ename;
        r.hospital_id = h.id;
        r.department_id = departmentId;
        // A rotation at a hospital where the student already rotates joins that arrangement.
        for (Seed.Rotation other : rotationsOf(student)) {
            if (other.hospital_id.equals(h.id)) {
                r.arrangement_id = other.arrangement_id;
            }
        }
    }

    /** The student's rotation named by rotary_id; -11 for none (or another student's). */
    private Seed.Rotation own(ApiRequest req, Seed.Student student) throws ApiException {
        int id = req.requireInt("rotary_id");
        for (Seed.Rotation r : store.seed.rotations) {
            if (r.rotary_id == id && r.student_id.equals(student.id)) {
                return r;
            }
        }
        throw new ApiException(Codes.DB_DATANOTFOUND);
    }


    /** The student's rotations, by start day. */
    List<Seed.Rotation> rotationsOf(Seed.Student student) {
        List<Seed.Rotation> mine = new ArrayList<>();
        for (Seed.Rotation r : store.seed.rotations) {
            if (r.student_id.equals(student.id)) {
                mine.add(r);
            }
        }
        mine.sort(Comparator.comparingLong(r -> r.start_date));
        return mine;
    }

    /**
     * RotationModelItem: the ids and both names of the system, hospital and department, the days as
     * millisecond stamps, the title (index: the rotation's number) and isCurrent.
     */
    JsonObject rotationJson(Seed.Rotation r, int number) {
        Seed.Hospital h = null;
        for (Seed.Hospital x : store.seed.hospitals) {
            if (x.id.equals(r.hospital_id)) {
                h = x;
            }
        }
        Seed.Unit department = h == null ? null : Store.find(h.departments, r.department_id);
        JsonObject o = new JsonObject();
        o.addProperty("rotary_id", r.rotary_id);
        o.addProperty("arrangement_id", r.arrangement_id);
        o.addProperty("hospital_id", Integer.parseInt(r.hospital_id));
        o.addProperty("hospital_name", h == null ? "" : h.name);
        o.addProperty("hospital_ename", h == null ? "" : Store.nonNull(h.ename));
        o.addProperty("department_id", Integer.parseInt(r.department_id));
        o.addProperty("department_name", department == null ? "" : department.name);
        o.addProperty("department_ename", department == null ? "" : Store.nonNull(department.ename));
        o.addProperty("system_id", r.system_id);
        o.addProperty("system_name", r.system_name);
        o.addProperty("system_ename", Store.nonNull(r.system_ename));
        o.addProperty("start_date", r.start_date);
        o.addProperty("end_date", r.end_date);
        o.addProperty("index", "第" + number + "轮转");
        o.addProperty("eindex", "Rotation " + number);
        o.addProperty("isCurrent", r.isCurrent);
        return o;
    }

    /** SelectListModel.SelectListModelItem. */
    private static JsonObject item(String id, int arrangementId, String name, String ename) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(id));
        o.addProperty("arrangement_id", arrangementId);
        o.addProperty("name", name);
        o.addProperty("ename", Store.nonNull(ename));
        return o;
    }

    /** {list, nextpage}: page "page" (from 1; missing means 1) of the items. */
    private static JsonObject page(ApiRequest req, JsonArray items) throws ApiException {
        String p = req.param("page");
        int page;
        try {
            page = p == null || p.isEmpty() ? 1 : Integer.parseInt(p);
        } catch (NumberFormatException e) {
            throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：page");
        }
        if (page < 1) {
            throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：page");
        }
        JsonArray list = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < items.size() && i < from + PAGE_SIZE; i++) {
            list.add(items.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("nextpage", from + PAGE_SIZE < items.size() ? String.valueOf(page + 1) : "");
        return o;
    }

    /** A "yyyy-MM-dd" day; -8 when it is not one. */
    private static Date parseDay(String day) throws ApiException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        try {
            return format.parse(day);
        } catch (ParseException e) {
            throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：日期" + day);
        }
    }
}
