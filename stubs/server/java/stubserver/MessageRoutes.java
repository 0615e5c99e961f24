package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the Message tab asks for: the members of a group or a class (grp/member, clss/member) and the
 * student's teacher contacts (teacher/contacts). All need a login.
 */
final class MessageRoutes {

    /** Contacts per page of teacher/contacts. */
    static final int CONTACTS_PAGE_SIZE = 10;

    private final Store store;

    MessageRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("grp/member", req -> members(req, store.seed.groups, "grp_id"));
        r.get("clss/member", req -> members(req, store.seed.classes, "clss_id"));
        r.get("teacher/contacts", this::contacts);
    }

    /**
     * GroupMemberModel.Object of the unit whose id is the parameter idName: {studentlist: [{avatar,
     * name}], teacher: [{avatar, name}], info}. The students are those of the unit, in seed order;
     * -11 when there is no such unit.
     */
    private Object members(ApiRequest req, List<Seed.Unit> units, String idName) throws ApiException {
        store.loggedIn(req);
        String id = req.require(idName);
        Seed.Unit unit = Store.find(units, id);
        if (unit == null) {
            throw new ApiException(Codes.DB_DATANOTFOUND);
        }
        boolean group = units == store.seed.groups;
        JsonArray students = new JsonArray();
        for (Seed.Student s : store.seed.students) {
            if (id.equals(group ? s.grp_id : s.clss_id)) {
                students.add(member(s.name, s.avatar));
            }
        }
        JsonArray teachers = new JsonArray();
        for (String teacherId : unit.teacher_ids) {
            Seed.Person p = Store.findPerson(store.seed.teachers, teacherId);
            if (p != null) {
                teachers.add(member(p.name, p.avatar));
            }
        }
        JsonObject result = new JsonObject();
        result.add("studentlist", students);
        result.add("teacher", teachers);
        result.addProperty("info", Store.nonNull(unit.notice));
        return result;
    }

    /**
     * teacher/contacts(page): SelectContactModel.Object, {nextpage, list: [{id, name, avatar, actor}]}
     * with nextpage "" on the last page. The contacts are the student's class teacher, tutor, and the
     * teachers of the class and of the group, each once, in that order.
     */
    private Object contacts(ApiRequest req) throws ApiException {
        Store.Session session = store.loggedIn(req);
        int page = req.requireInt("page");
        if (page < 1) {
            throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：page");
        }
        Seed.Student s = session.student;
        List<String[]> contacts = new ArrayList<>();
        addContact(contacts, s.teacher_id, "班主任");
        addContact(contacts, s.tutor_id, "导师");
        Seed.Unit clss = Store.find(store.seed.classes, s.clss_id);
        if (clss != null) {
            for (String id : clss.teacher_ids) {
                addContact(contacts, id, "班级老师");
            }
        }
        Seed.Unit grp = Store.find(store.seed.groups, s.grp_id);
        if (grp != null) {
            for (String id : grp.teacher_ids) {
                addContact(contacts, id, "带教老师");
            }
        }
        JsonArray list = new JsonArray();
        int from = (page - 1) * CONTACTS_PAGE_SIZE;
        for (int i = from; i < contacts.size() && i < from + CONTACTS_PAGE_SIZE; i++) {
            Seed.Person p = Store.findPerson(store.seed.teachers, contacts.get(i)[0]);
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(p.id));
            o.addProperty("name", p.name);
            o.addProperty("avatar", Store.nonNull(p.avatar));
            o.addProperty("actor", contacts.get(i)[1]);
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("nextpage", from + CONTACTS_PAGE_SIZE < contacts.size() ? String.valueOf(page + 1) : "");
        result.add("list", list);
        return result;
    }

    /** Adds a teacher with its role unless it is unknown or already listed. */
    private void addContact(List<String[]> contacts, String teacherId, String actor) {
        if (teacherId == null || Store.findPerson(store.seed.teachers, teacherId) == null) {
            return;
        }
        for (String[] c : contacts) {
            if (c[0].equals(teacherId)) {
                return;
            }
        }
        contacts.add(new String[]{teacherId, actor});
    }

    private static JsonObject member(String name, String avatar) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("avatar", Store.nonNull(avatar));
        return o;
    }
}
