/*
 * Every handler starts from the logged-in student and shows only seed records whose univ_id
 * matches theirs, reading the seed directly. Likes and reviews are written straight into the
 * seed's Media objects. lastReviewId, raised in the constructor to the highest seeded review_id,
 * numbers new reviews. Notice and course pages share page, slice and nextPage: page 2 covers rows
 * 10 to 19, and nextPage gives "3" only when there are more than 20 rows.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The Work tab and what it opens by itself: the item groups with the current rotation and the
 * latest notices (medical/univitm/list), the notices (univnotify/*) and the video courses with their
 * chapters, likes and reviews (course/list, coursemedia/*). Everything is of the logged-in
 * student's university; likes and reviews are stored in the seed's records.
 */
final class WorkRoutes {

    /** Rows of a notice or course page. */
    static final int PAGE_SIZE = 10;
    /** Notices rolled on the Work tab. */
    static final int ROLLED_NOTICES = 5;

    private final Store store;
    private int lastReviewId;

    WorkRoutes(Store store) {
        this.store = store;
        for (Seed.Course c : store.seed.courses) {
            for (Seed.Media m : c.media) {
                for (Seed.Review r : m.reviews) {
                    lastReviewId = Math.max(lastReviewId, r.review_id);
                }
            }
        }
    }

    void register(Router r) {
        r.get("medical/univitm/list", this::workList);
        r.get("univnotify/list", this::noticeList);
        r.get("univnotify/get", this::noticeDetail);
        r.get("course/list", this::courseList);
        r.get("coursemedia/list", this::courseDetail);
        r.get("coursemedia/like", this::like);
        r.get("coursemedia/reviewlist", this::reviewList);
        r.get("coursemedia/review", this::review);
        r.get("coursemedia/reviewdel", this::deleteReview);
    }

    /**
     * WorkModel.Object: {itmtype: [{name, ename, list: [{id, name, ename, picurl}], and for the
     * rotation group isRotation and otherRotation, the current rotation ({rotary_id: 0} for none)}],
     * notify: [{id, title}], the newest notices first}.
     */
    private Object workList(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        JsonArray groups = new JsonArray();
        for (Seed.WorkItemType t : store.seed.work_item_types) {
            if (!t.univ_id.equals(student.univ_id)) {
                continue;
            }
            JsonObject group = new JsonObject();
            group.addProperty("name", t.name);
            group.addProperty("ename", t.ename);
            JsonArray list = new JsonArray();
            for (Seed.WorkItem item : t.items) {
                JsonObject o = new JsonObject();
                o.addProperty("id", item.id);
                o.addProperty("name", item.name);
                o.addProperty("ename", item.ename);
                o.addProperty("picurl", Store.nonNull(item.picurl));
                list.add(o);
            }
            group.add("list", list);
            if (t.rotation) {
                group.add("isRotation", rotationJson(store.currentRotation(student)));
                group.add("otherRotation", rotationJson(store.currentRotation(student)));
            }
            groups.add(group);
        }
        JsonArray notify = new JsonArray();
        List<Seed.Notice> notices = notices(student);
        for (Seed.Notice n : notices.subList(0, Math.min(ROLLED_NOTICES, notices.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", n.id);
            o.addProperty("title", n.title);
            notify.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("itmtype", groups);
        result.add("notify", notify);
        return result;
    }

    /** univnotify/list(page): NoticeModel.Object {nextpage, list: [{id, title, ts}]}, newest first. */
    private Object noticeList(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        int page = page(req);
        List<Seed.Notice> notices = notices(student);
        JsonArray list = new JsonArray();
        for (Seed.Notice n : slice(notices, page)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", n.id);
            o.addProperty("title", n.title);
            o.addProperty("ts", String.valueOf(n.ts));
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("nextpage", nextPage(notices.size(), page));
        result.add("list", list);
        return result;
    }

    /** univnotify/get(notify_id): NoticeDetailModel.Object {Univnotify: {id, title, content, ts}}. */
    private Object noticeDetail(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        int id = req.requireInt("notify_id");
        for (Seed.Notice n : store.seed.notices) {
            if (n.id == id && n.univ_id.equals(student.univ_id)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", n.id);
                o.addProperty("title", n.title);
                o.addProperty("content", n.content);
                o.addProperty("ts", String.valueOf(n.ts));
                JsonObject result = new JsonObject();
                result.add("Univnotify", o);
                return result;
            }
        }
        throw new ApiException(Codes.DB_DATANOTFOUND);
    }

    /**
     * course/list(department_id, page): VideoCourseModel.Object {nextpage, course: [{id, name,
     * pic_url, department_name, department_ename, media_num}], department: [{id, name, ename}]}.
     * department_id 0 lists every course; department is the filter list, "all" (id 0) first and
     * then each department that has courses.
     */
    private Object courseList(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        int departmentId = req.requireInt("department_id");
        int page = page(req);
        List<Seed.Course> courses = new ArrayList<>();
        JsonArray departments = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("id", 0);
        all.addProperty("name", "全部科室");
        all.addProperty("ename", "All departments");
        departments.add(all);
        List<String> listed = new ArrayList<>();
        for (Seed.Course c : store.seed.courses) {
            if (!c.univ_id.equals(student.univ_id)) {
                continue;
            }
            if (!listed.contains(c.department_id)) {
                listed.add(c.department_id);
                Seed.Unit d = department(c.department_id);
                JsonObject o = new JsonObject();
                o.addProperty("id", Integer.parseInt(d.id));
                o.addProperty("name", d.name);
                o.addProperty("ename", d.ename);
                departments.add(o);
            }
            if (departmentId == 0 || c.department_id.equals(String.valueOf(departmentId))) {
                courses.add(c);
            }
        }
        JsonArray list = new JsonArray();
        for (Seed.Course c : slice(courses, page)) {
            Seed.Unit d = department(c.department_id);
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("name", c.name);
            o.addProperty("pic_url", Store.nonNull(c.pic_url));
            o.addProperty("department_name", d.name);
            o.addProperty("department_ename", d.ename);
            o.addProperty("media_num", c.media.size());
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("nextpage", nextPage(courses.size(), page));
        result.add("course", list);
        result.add("department", departments);
        return result;
    }

    /**
     * coursemedia/list(course_id): VideoCourseDetailModel.Object {course: {name, introduction,
     * pic_url, media_num}, coursemedia: [{id, name, url, like, islike}]} in play order.
     */
    private Object courseDetail(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        int id = req.requireInt("course_id");
        for (Seed.Course c : store.seed.courses) {
            if (c.id == id && c.univ_id.equals(student.univ_id)) {
                JsonObject course = new JsonObject();
                course.addProperty("name", c.name);
                course.addProperty("introduction", c.introduction);
                course.addProperty("pic_url", Store.nonNull(c.pic_url));
                course.addProperty("media_num", c.media.size());
                JsonArray media = new JsonArray();
                for (Seed.Media m : c.media) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", m.id);
                    o.addProperty("name", m.name);
                    o.addProperty("url", m.url);
                    o.addProperty("like", m.likes.size());
                    o.addProperty("islike", m.likes.contains(student.id) ? 1 : 0);
                    media.add(o);
                }
                JsonObject result = new JsonObject();
                result.add("course", course);
                result.add("coursemedia", media);
                return result;
            }
        }
        throw new ApiException(Codes.DB_DATANOTFOUND);
    }

    /** coursemedia/like(coursemedia_id): likes the chapter, or takes the student's like back. */
    private Object like(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.Media media = media(student, req.require("coursemedia_id"));
        if (!media.likes.remove(student.id)) {
            media.likes.add(student.id);
        }
        return null;
    }

    /**
     * coursemedia/reviewlist(coursemedia_id, page): VideoCourseReviewModel.Object {list}, the
     * chapter's reviews newest first (the app's model has no pages: all of them).
     */
    private Object reviewList(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        return reviewsJson(media(student, req.require("coursemedia_id")));
    }

    /** coursemedia/review(coursemedia_id, content): adds the review; answers the chapter's reviews. */
    private Object review(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.Media media = media(student, req.require("coursemedia_id"));
        Seed.Review review = new Seed.Review();
        review.content = req.require("content");
        review.review_id = ++lastReviewId;
        review.student_id = student.id;
        review.ts = System.currentTimeMillis();
        media.reviews.add(review);
        return reviewsJson(media);
    }

    /**
     * coursemedia/reviewdel(coursemedia_id, review_id): deletes one of the student's own reviews
     * (another's is not found, -11); answers the chapter's reviews.
     */
    private Object deleteReview(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.Media media = media(student, req.require("coursemedia_id"));
        int reviewId = req.requireInt("review_id");
        for (Seed.Review r : media.reviews) {
            if (r.review_id == reviewId && r.student_id.equals(student.id)) {
                media.reviews.remove(r);
                return reviewsJson(media);
            }
        }
        throw new ApiException(Codes.DB_DATANOTFOUND);
    }

    /** {list: [{review_id, student_id, student_name, student_avatar, content, ts}]}, newest first. */
    private JsonObject reviewsJson(Seed.Media media) {
        JsonArray list = new JsonArray();
        for (int i = media.reviews.size() - 1; i >= 0; i--) {
            Seed.Review r = media.reviews.get(i);
            Seed.Student author = store.student(r.student_id);
            JsonObject o = new JsonObject();
            o.addProperty("review_id", r.review_id);
            o.addProperty("student_id", Integer.parseInt(r.student_id));
            o.addProperty("student_name", author != null ? author.name : "");
            o.addProperty("student_avatar", author != null ? Store.nonNull(author.avatar) : "");
            o.addProperty("content", r.content);
            o.addProperty("ts", String.valueOf(r.ts));
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /** A chapter of a course of the student's university; -5400 when there is none. */
    private Seed.Media media(Seed.Student student, String id) throws ApiException {
        for (Seed.Course c : store.seed.courses) {
            if (c.univ_id.equals(student.univ_id)) {
                for (Seed.Media m : c.media) {
                    if (m.id.equals(id)) {
                        return m;
                    }
                }
            }
        }
        throw new ApiException(Codes.COURSEMEDIA_NOTEXIST);
    }

    /** RotationModelItem, with the hospital's and department's names; {rotary_id: 0} for none. */
    private JsonObject rotationJson(Seed.Rotation r) {
        JsonObject o = new JsonObject();
        if (r == null) {
            o.addProperty("rotary_id", 0);
            return o;
        }
        Seed.Hospital h = store.hospital(r.hospital_id);
        Seed.Unit d = department(r.department_id);
        o.addProperty("rotary_id", r.rotary_id);
        o.addProperty("arrangement_id", r.arrangement_id);
        o.addProperty("hospital_id", Integer.parseInt(h.id));
        o.addProperty("hospital_name", h.name);
        o.addProperty("hospital_ename", h.ename);
        o.addProperty("department_id", Integer.parseInt(d.id));
        o.addProperty("department_name", d.name);
        o.addProperty("department_ename", d.ename);
        o.addProperty("system_id", r.system_id);
        o.addProperty("system_name", r.system_name);
        o.addProperty("system_ename", r.system_ename);
        o.addProperty("start_date", r.start_date);
        o.addProperty("end_date", r.end_date);
        o.addProperty("isCurrent", r.isCurrent);
        return o;
    }

    /** A hospital department by id. */
    private Seed.Unit department(String id) {
        for (Seed.Hospital h : store.seed.hospitals) {
            Seed.Unit d = Store.find(h.departments, id);
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    /** The notices of the student's university, newest first. */
    private List<Seed.Notice> notices(Seed.Student student) {
        List<Seed.Notice> list = new ArrayList<>();
        for (Seed.Notice n : store.seed.notices) {
            if (n.univ_id.equals(student.univ_id)) {
                list.add(n);
            }
        }
        list.sort(Comparator.comparingLong((Seed.Notice n) -> n.ts).reversed());
        return list;
    }

    /** The page parameter, 1 when absent; refused with -8 when it is not a positive number. */
    private static int page(ApiRequest req) throws ApiException {
        if (req.param("page") == null || req.param("page").trim().isEmpty()) {
            return 1;
        }
        int page = req.requireInt("page");
        if (page < 1) {
            throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：page");
        }
        return page;
    }

    private static <T> List<T> slice(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    /** The number of the next page as text, or "" after the last one. */
    private static String nextPage(int total, int page) {
        return total > page * PAGE_SIZE ? String.valueOf(page + 1) : "";
    }
}
