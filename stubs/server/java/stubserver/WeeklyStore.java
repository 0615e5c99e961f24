/*
 * Each Kind owns its entries and two counters, one for entry ids and one for comment ids, the
 * second shared by all of its entries. Its synchronized methods lock the Kind itself, so code that
 * locks the Kind directly shuts them out. Seeding raises the entry counter to the highest seeded
 * id, so new entries get ids above it.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The students' weekly reports and department summaries, kept in memory as they are written: each
 * with its student, hospital and department, text, whether it is public (sfkj 0) or private (1),
 * the students who like it and its comments. The Circle lists the public ones of a university.
 */
final class WeeklyStore {

    /** One weekly report or department summary. */
    static final class Entry {
        final int id;
        final String studentId;
        final String hospitalId;
        final String departmentId;
        final String content;
        /** 0 public, 1 private. */
        final int sfkj;
        final long created;
        /** The ids of the students who like it, in the order they liked it. */
        final List<String> likes = new ArrayList<>();
        final List<Review> reviews = new ArrayList<>();

        Entry(int id, String studentId, String hospitalId, String departmentId, String content, int sfkj, long created) {
            this.id = id;
            this.studentId = studentId;
            this.hospitalId = hospitalId;
            this.departmentId = departmentId;
            this.content = content;
            this.sfkj = sfkj;
            this.created = created;
        }

        boolean isPublic() {
            return sfkj == 0;
        }
    }

    /** A comment; parentId is the comment it replies to, 0 for none. */
    static final class Review {
        final int id;
        final int parentId;
        final String studentId;
        final String content;
        final long created;

        Review(int id, int parentId, String studentId, String content, long created) {
            this.id = id;
            this.parentId = parentId;
            this.studentId = studentId;
            this.content = content;
            this.created = created;
        }
    }

    /** One kind of entries (weekly reports or summaries) with its own id sequences. */
    static final class Kind {
        final List<Entry> entries = new ArrayList<>();
        private int lastId;
        private int lastReviewId;

        synchronized Entry add(String studentId, String hospitalId, String departmentId, String content, int sfkj) {
            Entry e = new Entry(++lastId, studentId, hospitalId, departmentId, content, sfkj, System.currentTimeMillis());
            entries.add(e);
            return e;
        }

        /** Keeps an entry written before the start; later ones get higher ids. */
        synchronized void seed(Seed.WeeklyEntry w) {
            Entry e = new Entry(w.id, w.student_id, w.hospital_id, w.department_id, w.nr, w.sfkj, w.cjsj);
            e.likes.addAll(w.likes);
            entries.add(e);
            lastId = Math.max(lastId, w.id);
        }

        synchronized Review addReview(Entry e, int parentId, String studentId, String content) {
            Review r = new Review(++lastReviewId, parentId, studentId, content, System.currentTimeMillis());
            e.reviews.add(r);
            return r;
        }

        synchronized Entry find(int id) {
            for (Entry e : entries) {
                if (e.id == id) {
                    return e;
                }
            }
            return null;
        }

        /** The entry holding the comment, or null. */
        synchronized Entry findByReview(int reviewId) {
            for (Entry e : entries) {
                for (Review r : e.reviews) {
                    if (r.id == reviewId) {
                        return e;
                    }
                }
            }
            return null;
        }
    }

    final Kind weeklies = new Kind();
    final Kind summaries = new Kind();

    WeeklyStore(List<Seed.WeeklyEntry> weeklies, List<Seed.WeeklyEntry> summaries) {
        for (Seed.WeeklyEntry w : weeklies) {
            this.weeklies.seed(w);
        }
        for (Seed.WeeklyEntry w : summaries) {
            this.summaries.seed(w);
        }
    }
}
