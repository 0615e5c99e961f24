package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * The students' internship logs (seed "diary_logs"), each with its plan type and the outline
 * requirement it counts for. The log paths add to it; the plan paths count it (the outline's
 * progress, the logs of a process step). Calls come from the server thread and from tests.
 */
final class DiaryLogStore {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final List<Seed.DiaryLog> logs;

    DiaryLogStore(List<Seed.DiaryLog> logs) {
        this.logs = logs;
    }

    /** Stores a log of a student, written now, and returns it with its new id. */
    synchronized Seed.DiaryLog add(String studentId, String ptypedm, int rwmxdm) {
        int id = 0;
        for (Seed.DiaryLog log : logs) {
            id = Math.max(id, log.rzdm);
        }
        Seed.DiaryLog log = new Seed.DiaryLog();
        log.rzdm = id + 1;
        log.student_id = studentId;
        log.ptypedm = ptypedm;
        log.rwmxdm = rwmxdm;
        log.cjsj = LocalDateTime.now().format(TIME);
        logs.add(log);
        return log;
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
