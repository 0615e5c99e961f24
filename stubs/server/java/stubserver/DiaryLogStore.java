package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The students' internship logs (seed "diary_logs"), each with its plan type and the outline
 * requirement it counts for, its likes and comments. The log paths (LogRoutes) add to it, read,
 * like, comment and delete; the plan paths count it (the outline's progress, the logs of a process
 * step). Calls come from the server thread and from tests.
 */
final class DiaryLogStore {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final List<Seed.DiaryLog> logs;

    DiaryLogStore(List<Seed.DiaryLog> logs) {
        this.logs = logs;
    }

    /** Stores a log of a student, written now, and returns it with its new id. */
    Seed.DiaryLog add(String studentId, String ptypedm, int rwmxdm) {
        Seed.DiaryLog log = new Seed.DiaryLog();
        log.student_id = studentId;
        log.ptypedm = ptypedm;
        log.rwmxdm = rwmxdm;
        return add(log);
    }

    /** Stores a log written now (its id and time are set here) and returns it. */
    synchronized Seed.DiaryLog add(Seed.DiaryLog log) {
        int id = 0;
        for (Seed.DiaryLog l : logs) {
            id = Math.max(id, l.rzdm);
        }
        log.rzdm = id + 1;
        log.cjsj = LocalDateTime.now().format(TIME);
        logs.add(log);
        return log;
    }

    /** The log with this id, or null. */
    synchronized Seed.DiaryLog find(int rzdm) {
        for (Seed.DiaryLog log : logs) {
            if (log.rzdm == rzdm) {
                return log;
            }
        }
        return null;
    }

    /** The logs, oldest first (a copy). */
    synchronized List<Seed.DiaryLog> all() {
        return new ArrayList<>(logs);
    }

    synchronized void remove(Seed.DiaryLog log) {
        logs.remove(log);
    }

    /** Adds a student's like to a log; false when the student already likes it. */
    synchronized boolean like(Seed.DiaryLog log, String studentId) {
        if (log.likes.contains(studentId)) {
            return false;
        }
        log.likes.add(studentId);
        return true;
    }

    /** Takes a student's like back; false when the student did not like the log. */
    synchronized boolean unlike(Seed.DiaryLog log, String studentId) {
        return log.likes.remove(studentId);
    }

    /** Adds a comment to a log, written now, with a new id (unique over all logs). */
    synchronized void addReview(Seed.DiaryLog log, Seed.DiaryReview review) {
        int id = 0;
        for (Seed.DiaryLog l : logs) {
            for (Seed.DiaryReview r : l.reviews) {
                id = Math.max(id, r.rzpldm);
            }
        }
        review.rzpldm = id + 1;
        review.cjsj = System.currentTimeMillis();
        log.reviews.add(review);
    }

    /** The log holding the comment with this id, or null. */
    synchronized Seed.DiaryLog logOfReview(int rzpldm) {
        for (Seed.DiaryLog log : logs) {
            for (Seed.DiaryReview r : log.reviews) {
                if (r.rzpldm == rzpldm) {
                    return log;
                }
            }
        }
        return null;
    }

    synchronized void removeReview(Seed.DiaryLog log, int rzpldm) {
        log.reviews.removeIf(r -> r.rzpldm == rzpldm);
    }

    /** How many logs a student has written of a plan type for a requirement. */
    synchronized int count(String studentId, String ptypedm, int rwmxdm) {
        int n = 0;
        for (Seed.DiaryLog log : logs) {
            if (log.student_id.equals(studentId) && log.ptypedm.equals(ptypedm) && log.rwmxdm == rwmxdm) {
                n++;
            }
        }
        return n;
    }

    /** How many logs a student has written of a plan type from one time to another (both included). */
    synchronized int count(String studentId, String ptypedm, LocalDateTime from, LocalDateTime to) {
        int n = 0;
        for (Seed.DiaryLog log : logs) {
            LocalDateTime at = LocalDateTime.parse(log.cjsj, TIME);
            if (log.student_id.equals(studentId) && log.ptypedm.equals(ptypedm) && !at.isBefore(from) && !at.isAfter(to)) {
                n++;
            }
        }
        return n;
    }
}
