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
    /** The Work tab: the groups of work items of each university, in display order. */
    List<WorkItemType> work_item_types = new ArrayList<>();
    /** The students' internship rotations; at most one per student is current (isCurrent 1). */
    List<Rotation> rotations = new ArrayList<>();
    /** University notices. */
    List<Notice> notices = new ArrayList<>();
    /** Video courses with their chapters, likes and reviews. */
    List<Course> courses = new ArrayList<>();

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
        /** Start-up picture URL, or empty. */
        String pic;
    }

    /** A named unit: college, specialty, class or group; parent_id is the unit it belongs to. */
    static final class Unit {
        String id;
        String parent_id;
        String name;
        String ename;
        String avatar;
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
