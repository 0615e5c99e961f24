/*
 * One set of handlers serves both weekly reports and department summaries. register binds each
 * path twice: once with WEEKLY and the store's weeklies Kind, and once with SUMMARY and its
 * summaries Kind. The Names record supplies the path part and the JSON keys that differ between
 * the two kinds. Every handler first resolves the logged-in student. Reads, likes and comments go
 * through visible, which admits the author's own entries and public entries whose author has the
 * viewer's univ_id, while deleting needs authorship. Removals and changes to an entry's likes and
 * comments hold the Kind's monitor. item and reviews build the JSON from the stored Entry together
 * with the seed's students, hospitals and departments.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The weekly report paths (medical/weekly/*) and the department summary paths
 * (medical/afterdeptsummary/*): a student's own entries page by page, one with its likes and
 * comments (the student's own or a public one), writing one at a hospital and department of the
 * student's university, deleting one's own; and their likes and comments
 * (medical/interaction/{weekly,afterdeptsummary}{like,review}{add,del}). Kept in
 * {@link WeeklyStore}.
 */
final class WeeklyRoutes {

    static final int PAGE_SIZE = 10;

    /** The names one kind of entries goes by in paths and in the JSON the app parses. */
    static final class Names {
        final String path;
        final String interaction;
        final String id;
        final String reviewId;
        final String detail;
        final String content;
        final String detailReviews;
        final String detailLikes;
        final String reviews;

        Names(String path, String interaction, String id, String reviewId, String detail, String content,
              String detailReviews, String detailLikes, String reviews) {
            this.path = path;
            this.interaction = interaction;
            this.id = id;
            this.reviewId = reviewId;
            this.detail = detail;
            this.content = content;
            this.detailReviews = detailReviews;
            this.detailLikes = detailLikes;
            this.reviews = reviews;
        }
    }

    static final Names WEEKLY = new Names("weekly", "weekly", "sxzjdm", "zjpldm", "weekly",
            "weeklycontent", "weeklyreviews", "weeklylikes", "weeklyreviews");
    static final Names SUMMARY = new Names("afterdeptsummary", "afterdeptsummary", "ckxjdm", "ckxjpldm",
            "afterdeptsummary", "afterdeptsummarycontent", "afterdeptsummaryreviewlist", "afterdeptsummarylikeList",
            "afterdeptsummaryreviews");

    private final Store store;

    WeeklyRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        register(r, WEEKLY, store.weeklies.weeklies, "medical/weekly/weeklyadd", "medical/weekly/weeklydel");
        register(r, SUMMARY, store.weeklies.summaries, "medical/afterdeptsummary/afterdeptsummaryadd",
                "medical/afterdeptsummary/afterdeptsummarydel");
    }

    private void register(Router r, Names n, WeeklyStore.Kind kind, String addPath, String delPath) {
        r.get("medical/" + n.path + "/list", req -> list(req, n, kind));
        r.get("medical/" + n.path + "/get", req -> get(req, n, kind));
        r.post(addPath, req -> add(req, kind));
        r.post(delPath, req -> delete(req, n, kind));
        r.post("medical/interaction/" + n.interaction + "likeadd", req -> like(req, n, kind, true));
        r.post("medical/interaction/" + n.interaction + "likedel", req -> like(req, n, kind, false));
        r.post("medical/interaction/" + n.interaction + "reviewadd", req -> addReview(req, n, kind));
        r.post("medical/interaction/" + n.interaction + "reviewdel", req -> deleteReview(req, n, kind));
    }

    /** list(page): the student's own entries, newest first, with nextpage "" on the last page. */
    private Object list(ApiRequest req, Names n, WeeklyStore.Kind kind) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        List<WeeklyStore.Entry> own = new ArrayList<>();
        synchronized (kind) {
            for (WeeklyStore.Entry e : kind.entries) {
                if (e.studentId.equals(student.id)) {
                    own.add(0, e);
                }
            }
        }
        int page = req.param("page") == null || req.param("page").isEmpty() ? 1 : req.requireInt("page");
        if (page < 1) {
            throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：page");
        }
        JsonArray list = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < own.size() && i < from + PAGE_SIZE; i++) {
            list.add(item(own.get(i), n, student));
        }
        JsonObject result = new JsonObject();
        result.addProperty("nextpage", from + PAGE_SIZE < own.size() ? String.valueOf(page + 1) : "");
        result.add("list", list);
        return result;
    }

    /** get(id): the entry with its comments and likes. */
    private Object get(ApiRequest req, Names n, WeeklyStore.Kind kind) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        WeeklyStore.Entry e = visible(kind, req.requireInt(n.id), student);
        JsonObject detail = new JsonObject();
        synchronized (kind) {
            detail.add(n.content, item(e, n, student));
            detail.add(n.detailReviews, reviews(e, n, student));
            JsonArray likes = new JsonArray();
            for (String id : e.likes) {
                Seed.Student s = store.student(id);
                JsonObject like = new JsonObject();
                like.addProperty("student_id", Integer.parseInt(id));
                like.addProperty("avatar", s == null ? "" : store.url(s.avatar));
                likes.add(like);
            }
            detail.add(n.detailLikes, likes);
        }
        JsonObject result = new JsonObject();
        result.add(n.detail, detail);
        return result;
    }

    /** add(sxdwdm, sxksdm, nr, sfkj): a new entry at a hospital and department of the student's university. */
    private Object add(ApiRequest req, WeeklyStore.Kind kind) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.Hospital hospital = store.hospital(req.require("sxdwdm"), student);
        if (hospital == null) {
            throw new ApiException(Codes.DB_DATANOTFOUND, "实习单位不存在");
        }
        Seed.Unit department = Store.find(hospital.departments, req.require("sxksdm"));
        if (department == null) {
            throw new ApiException(Codes.DB_DATANOTFOUND, "科室不存在");
        }
        String content = req.require("nr");
        int sfkj = req.requireInt("sfkj");
        if (sfkj != 0 && sfkj != 1) {
            throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：sfkj");
        }
        kind.add(student.id, hospital.id, department.id, content, sfkj);
        return new JsonObject();
    }

    /** del(id): deletes one of the student's own entries. */
    private Object delete(ApiRequest req, Names n, WeeklyStore.Kind kind) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        WeeklyStore.Entry e = kind.find(req.requireInt(n.id));
        if (e == null || !e.studentId.equals(student.id)) {
            throw new ApiException(Codes.DB_DATANOTFOUND, Codes.info(Codes.DB_DATANOTFOUND));
        }
        synchronized (kind) {
            kind.entries.remove(e);
        }
        return new JsonObject();
    }

    /** like{add,del}(id): the student likes an entry they can see, or takes the like back. */
    private Object like(ApiRequest req, Names n, WeeklyStore.Kind kind, boolean like) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        WeeklyStore.Entry e = visible(kind, req.requireInt(n.id), student);
        synchronized (kind) {
            e.likes.remove(student.id);
            if (like) {
                e.likes.add(student.id);
            }
        }
        return new JsonObject();
    }

    /** reviewadd(id, plnr, parentid): a comment, or a reply to one of the entry's comments; answers all comments. */
    private Object addReview(ApiRequest req, Names n, WeeklyStore.Kind kind) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        WeeklyStore.Entry e = visible(kind, req.requireInt(n.id), student);
        String content = req.require("plnr");
        int parentId = req.param("parentid") == null ? 0 : req.requireInt("parentid");
        if (parentId != 0 && kind.findByReview(parentId) != e) {
            throw new ApiException(Codes.DB_DATANOTFOUND, "回复的评论不存在");
        }
        kind.addReview(e, parentId, student.id, content);
        return reviewsResult(e, n, student);
    }

    /** reviewdel(review id): deletes one of the student's own comments; answers the remaining ones. */
    private Object deleteReview(ApiRequest req, Names n, WeeklyStore.Kind kind) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        int reviewId = req.requireInt(n.reviewId);
        WeeklyStore.Entry e = kind.findByReview(reviewId);
        synchronized (kind) {
            WeeklyStore.Review review = null;
            if (e != null) {
                for (WeeklyStore.Review r : e.reviews) {
                    if (r.id == reviewId) {
                        review = r;
                    }
                }
            }
            if (review == null || !review.studentId.equals(student.id)) {
                throw new ApiException(Codes.DB_DATANOTFOUND, "评论不存在");
            }
            e.reviews.remove(review);
        }
        return reviewsResult(e, n, student);
    }

    private JsonObject reviewsResult(WeeklyStore.Entry e, Names n, Seed.Student viewer) {
        JsonObject result = new JsonObject();
        result.add(n.reviews, reviews(e, n, viewer));
        return result;
    }

    /** The entry if it is the student's own or public, else refused as not found. */
    private WeeklyStore.Entry visible(WeeklyStore.Kind kind, int id, Seed.Student student) throws ApiException {
        WeeklyStore.Entry e = kind.find(id);
        if (e == null || !(e.studentId.equals(student.id) || e.isPublic() && sameUniversity(e, student))) {
            throw new ApiException(Codes.DB_DATANOTFOUND, Codes.info(Codes.DB_DATANOTFOUND));
        }
        return e;
    }

    boolean sameUniversity(WeeklyStore.Entry e, Seed.Student student) {
        Seed.Student author = store.student(e.studentId);
        return author != null && author.univ_id.equals(student.univ_id);
    }

    /** InternshipWeeklyModelItem / SummaryModelItem, as the viewer sees it. */
    JsonObject item(WeeklyStore.Entry e, Names n, Seed.Student viewer) {
        Seed.Student author = store.student(e.studentId);
        Seed.Hospital h = null;
        for (Seed.Hospital x : store.seed.hospitals) {
            if (x.id.equals(e.hospitalId)) {
                h = x;
            }
        }
        Seed.Unit d = h == null ? null : Store.find(h.departments, e.departmentId);
        JsonObject o = new JsonObject();
        o.addProperty(n.id, e.id);
        o.addProperty("student_id", Integer.parseInt(e.studentId));
        o.addProperty("student_name", author == null ? "" : author.name);
        o.addProperty("avatar", author == null ? "" : store.url(author.avatar));
        o.addProperty("sxdwmc", h == null ? "" : Store.nonNull(h.name));
        o.addProperty("sxdwywmc", h == null ? "" : Store.nonNull(h.ename));
        o.addProperty("sxksmc", d == null ? "" : Store.nonNull(d.name));
        o.addProperty("sxksywmc", d == null ? "" : Store.nonNull(d.ename));
        o.addProperty("nr", e.content);
        o.addProperty("sfkj", e.sfkj);
        o.addProperty("cjsj", e.created);
        o.addProperty("lik", e.likes.size());
        o.addProperty("islike", e.likes.contains(viewer.id) ? 1 : 0);
        o.addProperty("reviewnum", e.reviews.size());
        return o;
    }

    /** ReviewModel list, oldest first; replyplname names the author of the comment replied to. */
    private JsonArray reviews(WeeklyStore.Entry e, Names n, Seed.Student viewer) {
        JsonArray list = new JsonArray();
        for (WeeklyStore.Review r : e.reviews) {
            Seed.Student author = store.student(r.studentId);
            JsonObject o = new JsonObject();
            o.addProperty(n.reviewId, r.id);
            o.addProperty(n.id, e.id);
            o.addProperty("parentid", r.parentId);
            o.addProperty("plnr", r.content);
            o.addProperty("plname", author == null ? "" : author.name);
            o.addProperty("plavatar", author == null ? "" : store.url(author.avatar));
            o.addProperty("ismy", r.studentId.equals(viewer.id) ? 1 : 0);
            o.addProperty("cjsj", r.created);
            String replyName = "";
            for (WeeklyStore.Review p : e.reviews) {
                if (r.parentId != 0 && p.id == r.parentId) {
                    Seed.Student pa = store.student(p.studentId);
                    replyName = pa == null ? "" : pa.name;
                }
            }
            o.addProperty("replyplname", replyName);
            list.add(o);
        }
        return list;
    }

}
