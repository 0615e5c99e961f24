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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
    /** The kinds of hospital teachers a log names (cteatypelist). */
    List<TeacherType> teacher_types = new ArrayList<>();
    List<Hospital> hospitals = new ArrayList<>();
    List<Student> students = new ArrayList<>();
    List<Version> versions = new ArrayList<>();
    /** The sample forms of a university's items (uidata/get): the form to download, an example filled in. */
    List<Sample> samples = new ArrayList<>();
    /** The plan types of a university's internship plan (planxmlblist): diseases, skills, ... */
    List<PlanType> plan_types = new ArrayList<>();
    /** The outline: its tasks (a system with its weeks), each with the items a student must log. */
    List<PlanTask> plan_tasks = new ArrayList<>();
    /**
     * The students' internship logs, shared by the log paths (medical/diary/*, which add to it) and
     * the plan paths (which count it for the outline's progress and the process steps).
     */
    List<DiaryLog> diary_logs = new ArrayList<>();
    /** Weekly reports and department summaries written before the start (kept by WeeklyStore). */
    List<WeeklyEntry> weeklies = new ArrayList<>();
    List<WeeklyEntry> summaries = new ArrayList<>();
    /** The internship programmes (arrangements) with the scores of the students placed in them. */
    List<Arrangement> arrangements = new ArrayList<>();
    /** The steps of each student's internship process (experience). */
    List<Experience> experiences = new ArrayList<>();
    /**
     * The students' internship rotations: where and when each works, hence checks in; at most one per
     * student is current (isCurrent 1).
     */
    List<Rotation> rotations = new ArrayList<>();
    /** The systems a rotation belongs to (parent_id: the university), for the rotation form. */
    List<Unit> systems = new ArrayList<>();
    /** Check-ins made (SignInRoutes adds to it). */
    List<Checkin> checkins = new ArrayList<>();
    /** A student's requests to the school, e.g. a phone change (SignInRoutes adds to it). */
    List<Item> items = new ArrayList<>();
    /**
     * The evaluation forms of each university: type "teacher" and "department" (the students
     * evaluate their teacher and department), "student" (the teachers evaluate a student).
     */
    List<Questionnaire> questionnaires = new ArrayList<>();
    /** Evaluations the students received from their teachers, answers to the "student" form. */
    List<ReceivedEvaluation> received_evaluations = new ArrayList<>();
    /** The Work tab: the groups of work items of each university, in display order. */
    List<WorkItemType> work_item_types = new ArrayList<>();
    /** University notices. */
    List<Notice> notices = new ArrayList<>();
    /** Video courses with their chapters, likes and reviews. */
    List<Course> courses = new ArrayList<>();
    /** Leave applications (LeaveRoutes adds, withdraws and deletes them). */
    List<Leave> leaves = new ArrayList<>();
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
        /** For hospital teachers: where they teach, their kind (a teacher_types id), staff number and gender (1 man, 2 woman). */
        String hospital_id;
        String department_id;
        int teachertype;
        String worknumber;
        String gender;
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

    /** The sample of an item type: the form's address and the pictures of a filled-in example. */
    static final class Sample {
        String univ_id;
        int type;
        String data_url;
        List<String> true_img = new ArrayList<>();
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
        /** The rotation system (see the rotations' system_id) whose items the task lists. */
        int system_id;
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

    /**
     * A log: its id, its student, its plan type and the requirement (rwmxdm) it counts for, written at
     * cjsj; where (the rotation, its hospital and department), with which teacher (teadm, teaxm, the
     * teacher's kind teasflbdm), the patient (id, gender, age) for a disease or skill, the text bz,
     * the pictures' addresses, whether it is private (sfkj 1), the students who liked it and the
     * comments.
     */
    static final class DiaryLog {
        int rzdm;
        String student_id;
        String ptypedm;
        int rwmxdm;
        /** "yyyy-MM-dd HH:mm:ss". */
        String cjsj;
        int rotary_id;
        String hospital_id;
        String department_id;
        int teadm;
        String teaxm;
        int teasflbdm;
        String brid;
        String brxb;
        int brnl;
        String bz;
        List<String> urls = new ArrayList<>();
        int sfkj;
        List<String> likes = new ArrayList<>();
        List<DiaryReview> reviews = new ArrayList<>();
    }

    /**
     * A weekly report or department summary: its id, student, hospital and department, text nr,
     * whether it is private (sfkj 1), when it was written (epoch milliseconds) and who liked it.
     */
    static final class WeeklyEntry {
        int id;
        String student_id;
        String hospital_id;
        String department_id;
        String nr;
        int sfkj;
        long cjsj;
        List<String> likes = new ArrayList<>();
    }

    /** A comment on a log; parentid is the comment it answers (0 for none), whose author was reply_student_id. */
    static final class DiaryReview {
        int rzpldm;
        String student_id;
        String plnr;
        int parentid;
        String reply_student_id;
        /** Epoch milliseconds. */
        long cjsj;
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

    /** A group of work items; the group with rotation true also shows the current rotation. */
    static final class WorkItemType {
        String univ_id;
        String name;
        String ename;
        boolean rotation;
        List<WorkItem> items = new ArrayList<>();
    }

    /** A work item; its id picks the screen the app opens. */
    static final class WorkItem {
        int id;
        String name;
        String ename;
        String picurl;
    }

    /** A rotation: a department of a hospital (see hospitals) in a system, for a time. */
    static final class Rotation {
        int rotary_id;
        String student_id;
        int arrangement_id;
        String hospital_id;
        String department_id;
        int system_id;
        String system_name;
        String system_ename;
        /** Epoch milliseconds. */
        long start_date;
        long end_date;
        int isCurrent;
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
        /** The values the item was sent with, by the app's parameter names (see ItemRoutes). */
        Map<String, String> fields = new LinkedHashMap<>();
        /** The addresses of the pictures it attaches. */
        List<String> files = new ArrayList<>();
        int approved;
        String reason;
        String reviews;
        /** For a phone change: the device it was asked from. */
        String uuid;
    }

    static final class TeacherType {
        int id;
        String name;
        String ename;
    }

    /** An evaluation form: its questions (indexes) in order, as EvaluationTeachingModel reads them. */
    static final class Questionnaire {
        String univ_id;
        String type;
        List<QuestionnaireIndex> indexList = new ArrayList<>();
    }

    /** A question: its number shown (zbbh), id (zbdm), text and the options to choose from. */
    static final class QuestionnaireIndex {
        String zbbh;
        int zbdm;
        String zbmc;
        List<QuestionnaireOption> options = new ArrayList<>();
    }

    /** An option: its id (xxdm), text and the points (fz) it scores. */
    static final class QuestionnaireOption {
        int xxdm;
        String xxmc;
        int fz;
    }

    /**
     * A teacher's evaluation of a student at a hospital department on a day (yyyy-MM-dd): the
     * option chosen for each question of the "student" form, a suggestion and an overall score.
     */
    static final class ReceivedEvaluation {
        int id;
        String student_id;
        String teacher_id;
        String hospital_id;
        String department_id;
        int type;
        String date;
        List<Answer> answers = new ArrayList<>();
        String suggest;
        double zpf;
    }

    static final class Answer {
        int zbdm;
        int xxdm;
    }

    static final class Notice {
        int id;
        String univ_id;
        String title;
        /** HTML. */
        String content;
        /** Publish time, epoch milliseconds. */
        long ts;
    }

    /** A video course of a university, by a hospital department (see hospitals). */
    static final class Course {
        int id;
        String univ_id;
        String department_id;
        String name;
        String introduction;
        String pic_url;
        List<Media> media = new ArrayList<>();
    }

    /** A chapter (video) of a course: who liked it and its reviews, oldest first. */
    static final class Media {
        String id;
        String name;
        String url;
        List<String> likes = new ArrayList<>();
        List<Review> reviews = new ArrayList<>();
    }

    static final class Review {
        int review_id;
        String student_id;
        String content;
        long ts;
    }

    /**
     * A leave application of a student, from its rotation's hospital and department, for the days
     * start to end (yyyy-MM-dd, both included). approved: 0 pending, 1 approved, -1 refused,
     * 2 reported back (isReportBack 1), 3 pending again; reviewer_id (a teacher) and reviews once
     * reviewed. files: the addresses of its pictures, uploaded files (Uploads).
     */
    static final class Leave {
        int id;
        String student_id;
        String hospital_id;
        String department_id;
        String start;
        String end;
        /** The duration as the app shows and sends it, e.g. "3天". */
        String duration;
        String reason;
        long createtime;
        int approved;
        int isReportBack;
        String reviewer_id;
        String reviews;
        List<String> files = new ArrayList<>();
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
