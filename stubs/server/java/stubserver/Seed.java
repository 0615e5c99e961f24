package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The seed data file (seed.json) as Gson reads it; field names are the file's keys. The store copies
 * nothing: it keeps and changes these records in memory, so every start begins from the file again.
 * <p>
 * Where it is read from, first found wins: the file named by the system property
 * {@code stubserver.seed}; the classpath resource {@code /stubserver/seed.json}, then {@code /seed.json}
 * (the build puts stubs/server/seed.json on the test classpath; the README command puts the folder
 * stubs/server on the classpath); the file {@code stubs/server/seed.json} below the working directory.
 */
final class Seed {

    XAuth xauth;
    List<University> universities = new ArrayList<>();
    /** Colleges of a university (the student's "department"), specialties, classes and groups. */
    List<Unit> colleges = new ArrayList<>();
    List<Unit> specialties = new ArrayList<>();
    List<Unit> classes = new ArrayList<>();
    List<Unit> groups = new ArrayList<>();
    /** University office accounts that send notices and system messages. */
    List<Person> admins = new ArrayList<>();
    /** Class teachers, tutors and hospital teachers. */
    List<Person> teachers = new ArrayList<>();
    List<Hospital> hospitals = new ArrayList<>();
    List<Student> students = new ArrayList<>();
    List<Version> versions = new ArrayList<>();
    /** The plan types of a university's internship plan (planxmlblist): diseases, skills, ... */
    List<PlanType> plan_types = new ArrayList<>();
    /** The outline: its tasks (a system with its weeks), each with the items a student must log. */
    List<PlanTask> plan_tasks = new ArrayList<>();
    /**
     * The students' internship logs, shared by the log paths (medical/diary/*, which add to it) and
     * the plan paths (which count it for the outline's progress and the process steps).
     */
    List<DiaryLog> diary_logs = new ArrayList<>();
    /** The internship programmes (arrangements) with the scores of the students placed in them. */
    List<Arrangement> arrangements = new ArrayList<>();
    /** The steps of each student's internship process (experience). */
    List<Experience> experiences = new ArrayList<>();
    /** Internship rotations: where and when each student works, hence checks in. */
    List<Rotation> rotations = new ArrayList<>();
    /** Check-ins made (SignInRoutes adds to it). */
    List<Checkin> checkins = new ArrayList<>();
    /** A student's requests to the school, e.g. a phone change (SignInRoutes adds to it). */
    List<Item> items = new ArrayList<>();

    /**
     * The internship files of a university's students (trainplan/get): the internship plans (type
     * 100002) and the internship programmes (type 100003).
     */
    List<Document> train_files = new ArrayList<>();
    /** A university's rules (doc/list type 100000) and templates (type 100001) to download. */
    List<Document> docs = new ArrayList<>();
    /** The weekly reports by week of the month (weekly/*; OldWeeklyRoutes adds to it). */
    List<OldWeekly> old_weeklies = new ArrayList<>();

    /** The signing keys, the same values as the app's Constants. */
    static final class XAuth {
        String consumer_key;
        String consumer_secret;
        String access_token;
        String token_secret;
    }

    static final class University {
        String id;
        String name;
        String ename;
        /** Pinyin of the name, for the letter index. */
        String py;
        /** Start-up picture URL, or a path of this server's files ({@link StaticFiles}), or empty. */
        String pic;
    }

    /** A named unit: college, specialty, class or group; parent_id is the unit it belongs to. */
    static final class Unit {
        String id;
        String parent_id;
        String name;
        String ename;
        String avatar;
        /** For classes and groups: the teachers in charge (Person ids of teachers) and the notice. */
        List<String> teacher_ids = new ArrayList<>();
        String notice;
    }

    static final class Person {
        String id;
        String univ_id;
        String name;
        String ename;
        String phone;
        String avatar;
        /** For hospital teachers: where they teach. */
        String hospital_id;
        String department_id;
    }

    static final class Hospital {
        String id;
        String univ_id;
        String name;
        String ename;
        List<Unit> departments = new ArrayList<>();
        /** The check-in place (AMap coordinates, degrees) and the distance allowed from it, in metres. */
        Double lng;
        Double lat;
        int distance;
    }

    static final class Student {
        String id;
        String univ_id;
        /** Student number (sidlogin) and identity card number (identlogin). */
        String sid;
        String identification;
        String name;
        /** Upper-case hex SHA-1 of the password, as the app sends it. */
        String passwd;
        String phone;
        /** Whether phone is bound: only a bound phone logs in and resets the password. */
        boolean bound;
        String avatar;
        String grade;
        String college_id;
        String specialty_id;
        String clss_id;
        String grp_id;
        String informer_id;
        String sysmsger_id;
        String teacher_id;
        String tutor_id;
        String home_addr;
        String title;
        int payment;
        int itm_id;
        String first_link;
        String first_num;
        String second_link;
        String second_num;
        /** The device (the app's uuid parameter) the student checks in with; null until the first check-in. */
        String device_uuid;
    }

    /** A published app version; a client below min_version_code must update. */
    static final class Version {
        String platform;
        int type;
        int version_code;
        int min_version_code;
        String version_name;
        String strSize;
        String content;
        String update_url;
    }

    /** A plan type; ptypedm is the type code (the xmlbdm of the log paths), ptype the internship type. */
    static final class PlanType {
        String univ_id;
        String ptypedm;
        String ptype;
        String ptypename;
        String ptename;
    }

    /** An outline task (rwdm) of a university: a system or department, the weeks spent in it, its items. */
    static final class PlanTask {
        int rwdm;
        String univ_id;
        String name;
        String ename;
        int weeks;
        List<PlanTaskDetail> details = new ArrayList<>();
    }

    /** A required item (rwmxdm) of a task: an item (xmdm) of a plan type to log num times. */
    static final class PlanTaskDetail {
        int rwmxdm;
        int xmdm;
        String ptypedm;
        String xmmc;
        String xmywmc;
        int num;
    }

    /** A log: its id, its student, its plan type and the requirement (rwmxdm) it counts for, written at cjsj. */
    static final class DiaryLog {
        int rzdm;
        String student_id;
        String ptypedm;
        int rwmxdm;
        /** "yyyy-MM-dd HH:mm:ss". */
        String cjsj;
    }

    /** A programme: a placement at a hospital from qsrq to jsrq ("yyyy-MM-dd"), and its students' scores. */
    static final class Arrangement {
        int apdm;
        String univ_id;
        int index;
        String qsrq;
        String jsrq;
        String hospital_id;
        /** The placement's address. */
        String dzmc;
        List<Score> scores = new ArrayList<>();
    }

    static final class Score {
        String student_id;
        String score;
    }

    /** A process step of a student: a rotation at a department from qsrq to jsrq, its teacher and grade. */
    static final class Experience {
        int id;
        String student_id;
        String index;
        String eindex;
        String qsrq;
        String jsrq;
        String hospital_id;
        String department_id;
        String teacher_id;
        /** The grade, in Chinese and in English. */
        String fz;
        String efz;
    }

    /** A rotation of a student at a hospital department, from start_date to end_date (yyyy-MM-dd), both included. */
    static final class Rotation {
        int rotary_id;
        String student_id;
        String hospital_id;
        String department_id;
        String start_date;
        String end_date;
    }

    /** One day's check-in: stat 1 within the allowed distance, 2 out of it with a reason. */
    static final class Checkin {
        String student_id;
        String hospital_id;
        /** The day, yyyy-MM-dd, and the time, in milliseconds. */
        String date;
        long time;
        String lng;
        String lat;
        String addr;
        int stat;
        /** The distance from the check-in place, in metres, as the server measured it. */
        int distance;
        String reason;
    }

    /**
     * A request (itm) of a student: type 100005 a phone change. approved: 0 pending, 1 approved,
     * -1 refused (with reviews); the reviewer is the student's tutor.
     */
    static final class Item {
        int id;
        int type;
        String student_id;
        long createtime;
        int approved;
        String reason;
        String reviews;
        /** For a phone change: the device it was asked from. */
        String uuid;
    }

    /**
     * A file to download: its name as shown (with its extension), the file of this server's files
     * ({@link StaticFiles}) it is served from, its kind (1 pdf, 2 txt, 3 excel, 4 word) and its upload
     * time in milliseconds.
     */
    static final class Document {
        String univ_id;
        int type;
        String name;
        String file;
        int filetype;
        long ts;
    }

    /**
     * A weekly report of a student for a week (weekidx, counted from 1, of the weeks whose Monday is
     * in year-month), its pictures (addresses), the time it was written (milliseconds) and its
     * review: score "0" until the teacher (reviewer_id) gives one, with reviews and reviews_time.
     */
    static final class OldWeekly {
        int id;
        String student_id;
        int year;
        int month;
        int weekidx;
        String title;
        String content;
        String location;
        List<String> urls = new ArrayList<>();
        long create_ts;
        String score = "0";
        String reviewer_id;
        String reviews;
        String reviews_time;
    }

    static Seed load() throws IOException {
        String file = System.getProperty("stubserver.seed");
        if (file != null) {
            return read(Files.newInputStream(Paths.get(file)));
        }
        for (String resource : new String[]{"/stubserver/seed.json", "/seed.json"}) {
            InputStream in = Seed.class.getResourceAsStream(resource);
            if (in != null) {
                return read(in);
            }
        }
        Path local = Paths.get("stubs", "server", "seed.json");
        if (Files.exists(local)) {
            return read(Files.newInputStream(local));
        }
        throw new IOException("seed.json not found (classpath /stubserver/seed.json or /seed.json, or " + local.toAbsolutePath() + ")");
    }

    private static Seed read(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Seed.class);
        }
    }
}
