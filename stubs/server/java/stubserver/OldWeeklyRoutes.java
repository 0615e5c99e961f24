package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.Instant;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

/**
 * The weekly report by week of the month (weekly/*, the older weekly screens): a student writes one
 * report a week of the internship, from its first week up to the current one. A week runs Monday to
 * Sunday and belongs to the month of its Monday; weekidx counts the weeks of a month from 1. The
 * internship runs from the first day of the student's first rotation to the last day of the last.
 * Reports live in the seed's old_weeklies.
 */
final class OldWeeklyRoutes {

    private static final DateTimeFormatter PERIOD = DateTimeFormatter.ofPattern("MM月dd日");

    private final Store store;

    OldWeeklyRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("weekly/listtrainmonth", this::months);
        r.get("weekly/list", this::list);
        r.get("weekly/get", this::get);
        r.post("weekly/add", this::add);
        r.post("weekly/update", this::update);
    }

    /**
     * weekly/listtrainmonth: WeeklyReportListModel.Object {year, month, weeklyYearMonthModelList},
     * the months of the internship up to the current one by year (the latest year first), and the
     * month to open: the current one, else the internship's last.
     */
    private Object months(ApiRequest req) throws ApiException {
        LocalDate[] period = period(store.loggedIn(req).student);
        YearMonth open = YearMonth.now();
        JsonArray years = new JsonArray();
        if (period != null) {
            YearMonth first = YearMonth.from(period[0]);
            YearMonth last = YearMonth.from(period[1]).isBefore(open) ? YearMonth.from(period[1]) : open;
            if (open.isAfter(last) || open.isBefore(first)) {
                open = last;
            }
            for (int year = last.getYear(); year >= first.getYear(); year--) {
                JsonArray months = new JsonArray();
                for (YearMonth m = YearMonth.of(year, 1); m.getYear() == year; m = m.plusMonths(1)) {
                    if (!m.isBefore(first) && !m.isAfter(last)) {
                        months.add(String.valueOf(m.getMonthValue()));
                    }
                }
                if (months.size() > 0) {
                    JsonObject o = new JsonObject();
                    o.addProperty("year", String.valueOf(year));
                    o.add("monthList", months);
                    years.add(o);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("year", String.valueOf(open.getYear()));
        result.addProperty("month", String.valueOf(open.getMonthValue()));
        result.add("weeklyYearMonthModelList", years);
        return result;
    }

    /**
     * weekly/list(year, month): WeeklyReportChildModel.Object {weeklylist}, the month's weeks of the
     * internship, each with stat 3 when its report is written (with the report), 1 when it may be
     * written, 2 when it has not begun.
     */
    private Object list(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        int year = req.requireInt("year");
        int month = req.requireInt("month");
        if (month < 1 || month > 12) {
            throw new ApiException(Codes.API_INVALIDPARAMS);
        }
        LocalDate[] period = period(student);
        JsonArray list = new JsonArray();
        List<LocalDate> mondays = mondays(year, month);
        for (int i = 0; i < mondays.size(); i++) {
            LocalDate monday = mondays.get(i);
            if (period == null || monday.isAfter(period[1]) || monday.plusDays(6).isBefore(period[0])) {
                continue;
            }
            Seed.OldWeekly w = find(student, year, month, i + 1);
            JsonObject o = new JsonObject();
            o.addProperty("id", w == null ? "" : String.valueOf(w.id));
            o.addProperty("student_name", student.name);
            o.addProperty("period", period(monday));
            o.addProperty("stat", w != null ? 3 : monday.isAfter(LocalDate.now()) ? 2 : 1);
            o.addProperty("weekidx", String.valueOf(i + 1));
            o.addProperty("score", w == null ? "0" : w.score);
            o.addProperty("weeklyfile", w == null || w.urls.isEmpty() ? "" : store.url(w.urls.get(0)));
            o.addProperty("create_ts", w == null ? "" : String.valueOf(w.create_ts));
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("weeklylist", list);
        return result;
    }

    /** weekly/get(weekly_id): WeeklyReportDetailModel.Object {weekly}; -2902 for no report of the student's. */
    private Object get(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.OldWeekly w = own(req, student);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(w.id));
        o.addProperty("year", String.valueOf(w.year));
        o.addProperty("month", String.valueOf(w.month));
        o.addProperty("weekidx", String.valueOf(w.weekidx));
        o.addProperty("title", w.title);
        o.addProperty("content", w.content);
        o.addProperty("location", Store.nonNull(w.location));
        o.addProperty("student_name", student.name);
        o.addProperty("student_avatar", Store.nonNull(student.avatar));
        o.addProperty("score", w.score);
        Seed.Person reviewer = w.reviewer_id == null ? null : Store.findPerson(store.seed.teachers, w.reviewer_id);
        o.addProperty("teacher_name", reviewer == null ? "" : reviewer.name);
        o.addProperty("teacher_avatar", reviewer == null ? "" : Store.nonNull(reviewer.avatar));
        o.addProperty("reviews", Store.nonNull(w.reviews));
        o.addProperty("reviewsTime", Store.nonNull(w.reviews_time));
        JsonArray files = new JsonArray();
        for (String url : w.urls) {
            JsonObject f = new JsonObject();
            f.addProperty("url", store.url(url));
            files.add(f);
        }
        o.add("weeklyfile", files);
        JsonObject result = new JsonObject();
        result.add("weekly", o);
        return result;
    }

    /**
     * weekly/add(title, content, location, urls[, year, month, weekidx]): the report of the given
     * week, else of the current one; urls are addresses of pictures uploaded here, separated by
     * commas. -2901 for a week outside the internship or not begun, -2900 when it has a report.
     */
    private Object add(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        String title = req.require("title");
        String content = req.require("content");
        LocalDate monday;
        if (req.param("year") == null) {
            monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        } else {
            List<LocalDate> mondays = mondays(req.requireInt("year"), req.requireInt("month"));
            int weekidx = req.requireInt("weekidx");
            if (weekidx < 1 || weekidx > mondays.size()) {
                throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：weekidx");
            }
            monday = mondays.get(weekidx - 1);
        }
        LocalDate[] period = period(student);
        if (period == null || monday.isAfter(period[1]) || monday.plusDays(6).isBefore(period[0]) || monday.isAfter(LocalDate.now())) {
            throw new ApiException(Codes.WEEKLY_DATEWRONG);
        }
        int year = monday.getYear();
        int month = monday.getMonthValue();
        int weekidx = (monday.getDayOfMonth() - 1) / 7 + 1;
        if (find(student, year, month, weekidx) != null) {
            throw new ApiException(Codes.WEEKLY_EXIST);
        }
        Seed.OldWeekly w = new Seed.OldWeekly();
        w.id = nextId();
        w.student_id = student.id;
        w.year = year;
        w.month = month;
        w.weekidx = weekidx;
        w.title = title;
        w.content = content;
        w.location = Store.nonNull(req.param("location"));
        w.urls = urls(req, null);
        w.create_ts = System.currentTimeMillis();
        store.seed.old_weeklies.add(w);
        return null;
    }

    /**
     * weekly/update(weekly_id, title, content, urls, year, month, weekidx): new text and pictures of
     * a report of the student's (its week stays); -2902 for none.
     */
    private Object update(ApiRequest req) throws ApiException {
        Seed.OldWeekly w = own(req, store.loggedIn(req).student);
        String title = req.require("title");
        String content = req.require("content");
        w.urls = urls(req, w);
        w.title = title;
        w.content = content;
        return null;
    }

    /**
     * The pictures of urls: each uploaded here, or (for an update) one of the report's own; -8
     * otherwise.
     */
    private List<String> urls(ApiRequest req, Seed.OldWeekly report) throws ApiException {
        List<String> urls = new ArrayList<>();
        String param = req.param("urls");
        if (param == null) {
            return urls;
        }
        for (String url : param.split(",")) {
            String u = url.trim();
            if (u.isEmpty()) {
                continue;
            }
            String kept = null;
            if (report != null) {
                for (String own : report.urls) {
                    if (store.url(own).equals(u)) {
                        kept = own;
                    }
                }
            }
            if (kept == null && !store.uploads.has(u)) {
                throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：urls");
            }
            urls.add(kept != null ? kept : u);
        }
        return urls;
    }

    private Seed.OldWeekly own(ApiRequest req, Seed.Student student) throws ApiException {
        int id = req.requireInt("weekly_id");
        for (Seed.OldWeekly w : store.seed.old_weeklies) {
            if (w.id == id && w.student_id.equals(student.id)) {
                return w;
            }
        }
        throw new ApiException(Codes.WEEKLY_NOTEXIST);
    }

    private Seed.OldWeekly find(Seed.Student student, int year, int month, int weekidx) {
        for (Seed.OldWeekly w : store.seed.old_weeklies) {
            if (w.student_id.equals(student.id) && w.year == year && w.month == month && w.weekidx == weekidx) {
                return w;
            }
        }
        return null;
    }

    private int nextId() {
        int max = 0;
        for (Seed.OldWeekly w : store.seed.old_weeklies) {
            max = Math.max(max, w.id);
        }
        return max + 1;
    }

    /** The internship's first and last day, from the student's rotations; null without any. */
    private LocalDate[] period(Seed.Student student) {
        LocalDate[] period = null;
        for (Seed.Rotation r : store.seed.rotations) {
            if (r.student_id.equals(student.id)) {
                LocalDate start = Instant.ofEpochMilli(r.start_date).atZone(ZoneId.systemDefault()).toLocalDate();
                LocalDate end = Instant.ofEpochMilli(r.end_date).atZone(ZoneId.systemDefault()).toLocalDate();
                if (period == null) {
                    period = new LocalDate[]{start, end};
                } else {
                    period[0] = start.isBefore(period[0]) ? start : period[0];
                    period[1] = end.isAfter(period[1]) ? end : period[1];
                }
            }
        }
        return period;
    }

    /** The Mondays of a month, in order: the first days of its weeks. */
    private static List<LocalDate> mondays(int year, int month) throws ApiException {
        if (month < 1 || month > 12) {
            throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：month");
        }
        List<LocalDate> mondays = new ArrayList<>();
        for (LocalDate d = LocalDate.of(year, month, 1).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
             d.getMonthValue() == month; d = d.plusWeeks(1)) {
            mondays.add(d);
        }
        return mondays;
    }

    /** "MM月dd日-MM月dd日" of the week, as the app titles it. */
    private static String period(LocalDate monday) {
        return PERIOD.format(monday) + "-" + PERIOD.format(monday.plusDays(6));
    }
}
