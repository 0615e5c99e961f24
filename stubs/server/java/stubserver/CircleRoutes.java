package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The Circle's lists (medical/interaction/{diarylist,weeklylist,afterdeptsummarylist}): the public
 * logs, weekly reports and department summaries of the students of the logged-in student's
 * university, newest first, PAGE_SIZE a page, each with its like count and whether the student
 * likes it. Read from the shared {@link DiaryLogStore} and {@link WeeklyStore}; their likes are the
 * paths of {@link LogRoutes} and {@link WeeklyRoutes}.
 */
final class CircleRoutes {

    private final Store store;
    private final LogRoutes logs;
    private final WeeklyRoutes weeklies;

    CircleRoutes(Store store, LogRoutes logs, WeeklyRoutes weeklies) {
        this.store = store;
        this.logs = logs;
        this.weeklies = weeklies;
    }

    void register(Router r) {
        r.get("medical/interaction/diarylist", this::diaryList);
        r.get("medical/interaction/weeklylist",
                req -> entries(req, store.weeklies.weeklies, WeeklyRoutes.WEEKLY));
        r.get("medical/interaction/afterdeptsummarylist",
                req -> entries(req, store.weeklies.summaries, WeeklyRoutes.SUMMARY));
    }

    /** diarylist(page): InternshipLogModel.Object of the university's public logs. */
    private Object diaryList(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        List<JsonObject> rows = new ArrayList<>();
        for (Seed.DiaryLog log : logs.newestFirst()) {
            Seed.Student author = author(log.student_id);
            if (log.sfkj == 0 && author != null && author.univ_id.equals(student.univ_id)) {
                rows.add(logs.logJson(log, student));
            }
        }
        return LogRoutes.page(req, "list", rows);
    }

    /** weeklylist / afterdeptsummarylist(page): the university's public entries of the kind. */
    private Object entries(ApiRequest req, WeeklyStore.Kind kind, WeeklyRoutes.Names n) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        List<WeeklyStore.Entry> shown = new ArrayList<>();
        List<JsonObject> rows = new ArrayList<>();
        synchronized (kind) {
            for (WeeklyStore.Entry e : kind.entries) {
                if (e.isPublic() && weeklies.sameUniversity(e, student)) {
                    shown.add(0, e);
                }
            }
            // Newest first; entries written at the same time keep the later one first.
            shown.sort((a, b) -> Long.compare(b.created, a.created));
            for (WeeklyStore.Entry e : shown) {
                rows.add(weeklies.item(e, n, student));
            }
        }
        return LogRoutes.page(req, "list", rows);
    }

    private Seed.Student author(String id) {
        for (Seed.Student s : store.seed.students) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }
}
