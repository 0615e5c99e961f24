package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Evaluations. The student evaluates the teacher (type "teacher") or the department ("department")
 * of a rotation by the university's questionnaire (medical/evaluation/getInfo, the teachers to pick
 * from medical/evaluation/cteacherlist and medical/diary/cteacherlist, medical/evaluation/submit);
 * the answers are checked against the questionnaire, stored and scored (the points of the options
 * chosen), and listed with their details (medical/evaluate/list, get: type 2 teacher, 1 department).
 * The evaluations the student received from teachers are the seed's (medical/evaluation/list,
 * detail), scored the same way by the "student" questionnaire. The teaching assessment
 * (medical/evaluation/getcteaevltstuurl) gives the web address where the teachers evaluate the
 * student of a rotation and its QR image, served under {@link #QR_PATH} by {@link #qrCodes()}, or
 * sends that address to a teacher once. Lists are paged as the log lists are.
 */
final class EvaluationRoutes {

    /** Where the QR images are served (outside the API: an image view loads them unsigned). */
    static final String QR_PATH = "/fieldwork/qrcode/";

    /** The evaluate list's type of each questionnaire a student answers. */
    private static final Map<String, Integer> LIST_TYPE = new HashMap<>();

    static {
        LIST_TYPE.put("department", 1);
        LIST_TYPE.put("teacher", 2);
    }

    /** A submitted evaluation, as medical/evaluate/* show it. */
    private static final class Evaluation {
        int pjdm;
        int pjlxdm;
        Seed.Student student;
        Seed.Rotation rotation;
        int goalId;
        String goalName;
        /** The answers with the questionnaire's texts and points (zbkz). */
        JsonArray answers;
        String suggest;
        int zpf;
        double wtzpf;
        long cjsj;
    }

    private final Store store;
    private final List<Evaluation> evaluations = new ArrayList<>();
    /** The key of each rotation's assessment address, and the address of each key. */
    private final Map<Integer, String> keyOfRotation = new HashMap<>();
    private final Map<String, String> urlOfKey = new HashMap<>();
    /** "rotary_id/teacher_id" of each assessment address sent to a teacher. */
    private final Set<String> sent = new HashSet<>();

    EvaluationRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("medical/evaluation/getInfo", this::questionnaire);
        r.get("medical/evaluation/cteacherlist", this::teachers);
        r.post("medical/evaluation/submit", this::submit);
        r.get("medical/evaluate/list", this::list);
        r.get("medical/evaluate/get", this::detail);
        r.get("medical/evaluation/list", this::received);
        r.get("medical/evaluation/detail", this::receivedDetail);
        r.get("medical/evaluation/getcteaevltstuurl", this::assessment);
    }

    /**
     * evaluation/getInfo(appraiser_id, sxdwdm hospital, sxksdm department, type): EvaluationTeachingModel.Object,
     * {indexList: [{zbbh, zbdm, zbmc, options: [{xxdm, xxmc, fz}]}]}, the questionnaire of the type.
     */
    private Object questionnaire(ApiRequest req) throws ApiException {
        Seed.Student student = appraiser(req);
        department(req.require("sxdwdm"), req.require("sxksdm"));
        return Collections.singletonMap("indexList", questionnaire(student, studentType(req)).indexList);
    }

    /**
     * evaluation/cteacherlist(sxksdm, lzdm, page) and diary/cteacherlist(sxksdm, rotary_id, page):
     * SelectTeacherModel.Object, {cteacherlist: [{id, name, phone, dwmc, ksmc, ksywmc, teachertype,
     * teachertypename, teachertypeename}], nextpage}, the teachers of the department, for a rotation
     * of the student.
     */
    private Object teachers(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        ownRotation(student, req.requireInt(req.param("lzdm") != null ? "lzdm" : "rotary_id"));
        String departmentId = req.require("sxksdm");
        List<JsonObject> rows = new ArrayList<>();
        for (Seed.Person t : store.seed.teachers) {
            if (departmentId.equals(t.department_id) && t.univ_id.equals(student.univ_id)) {
                Seed.Hospital h = store.hospital(t.hospital_id);
                Seed.Unit d = department(t.hospital_id, t.department_id);
                Seed.TeacherType type = store.teacherType(t.teachertype);
                JsonObject o = new JsonObject();
                o.addProperty("id", Integer.parseInt(t.id));
                o.addProperty("name", t.name);
                o.addProperty("phone", t.phone);
                o.addProperty("dwmc", h.name);
                o.addProperty("ksmc", d.name);
                o.addProperty("ksywmc", d.ename);
                o.addProperty("teachertype", t.teachertype);
                o.addProperty("teachertypename", type == null ? "" : type.name);
                o.addProperty("teachertypeename", type == null ? "" : type.ename);
                rows.add(o);
            }
        }
        return LogRoutes.page(req, "cteacherlist", rows);
    }

    /**
     * evaluation/submit(appraiser_id, type, goal_id, goal_name, answer, suggest, lzdm, zpf): answer
     * is the JSON array [{zbdm, xxdm, ...}] with one option for each question of the type's
     * questionnaire (else -3902; a question or option not in it -3900); the goal is a teacher of the
     * rotation's department or that department; suggest is required and zpf is 1 to 100.
     */
    private Object submit(ApiRequest req) throws ApiException {
        Seed.Student student = appraiser(req);
        String type = studentType(req);
        Seed.Rotation rotation = ownRotation(student, req.requireInt("lzdm"));
        int goalId = req.requireInt("goal_id");
        String goalName;
        if (type.equals("teacher")) {
            Seed.Person teacher = Store.findPerson(store.seed.teachers, String.valueOf(goalId));
            if (teacher == null || !rotation.department_id.equals(teacher.department_id)) {
                throw ApiException.invalid("goal_id");
            }
            goalName = teacher.name;
        } else {
            if (!rotation.department_id.equals(String.valueOf(goalId))) {
                throw ApiException.invalid("goal_id");
            }
            goalName = department(rotation.hospital_id, rotation.department_id).name;
        }
        Seed.Questionnaire form = questionnaire(student, type);
        JsonArray answers = answers(req.require("answer"), form);
        String suggest = req.require("suggest");
        int zpf = req.requireInt("zpf");
        if (zpf < 1 || zpf > 100) {
            throw ApiException.invalid("zpf");
        }
        Evaluation e = new Evaluation();
        e.pjdm = evaluations.size() + 1;
        e.pjlxdm = LIST_TYPE.get(type);
        e.student = student;
        e.rotation = rotation;
        e.goalId = goalId;
        e.goalName = goalName;
        e.answers = answers;
        e.suggest = suggest;
        e.zpf = zpf;
        for (JsonElement a : answers) {
            e.wtzpf += a.getAsJsonObject().get("fz").getAsInt();
        }
        e.cjsj = System.currentTimeMillis();
        evaluations.add(e);
        return null;
    }

    /**
     * evaluate/list(type, page): EvaluateListModel.Object, the student's evaluations of the type (2
     * teacher, 1 department), the latest first.
     */
    private Object list(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        int type = req.requireInt("type");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = evaluations.size() - 1; i >= 0; i--) {
            Evaluation e = evaluations.get(i);
            if (e.student == student && e.pjlxdm == type) {
                rows.add(evaluationJson(e));
            }
        }
        return LogRoutes.page(req, "list", rows);
    }

    /** evaluate/get(pjdm, type): {details: {..., zbkz, jy}}; -11 for none of the student's of that type. */
    private Object detail(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        int pjdm = req.requireInt("pjdm");
        int type = req.requireInt("type");
        for (Evaluation e : evaluations) {
            if (e.pjdm == pjdm && e.student == student && e.pjlxdm == type) {
                JsonObject details = evaluationJson(e);
                details.addProperty("zbkz", e.answers.toString());
                details.addProperty("jy", e.suggest);
                details.addProperty("hospital_id", Integer.parseInt(e.rotation.hospital_id));
                JsonObject result = new JsonObject();
                result.add("details", details);
                return result;
            }
        }
        throw new ApiException(Codes.DB_DATANOTFOUND);
    }

    /**
     * evaluation/list(viewer_id, type, page): TeacherEvaluationModel.Object, the evaluations of the
     * type the student received, the latest first.
     */
    private Object received(ApiRequest req) throws ApiException {
        Seed.Student student = viewer(req);
        String type = req.param("type");
        List<Seed.ReceivedEvaluation> own = new ArrayList<>();
        for (Seed.ReceivedEvaluation e : store.seed.received_evaluations) {
            if (e.student_id.equals(student.id) && (type == null || String.valueOf(e.type).equals(type))) {
                own.add(e);
            }
        }
        own.sort((a, b) -> b.date.compareTo(a.date));
        List<JsonObject> rows = new ArrayList<>();
        for (Seed.ReceivedEvaluation e : own) {
            rows.add(receivedJson(student, e));
        }
        return LogRoutes.page(req, "list", rows);
    }

    /** evaluation/detail(viewer_id, eva_id): {detail: TeacherEvaluationModelItem}; -11 for none of the student's. */
    private Object receivedDetail(ApiRequest req) throws ApiException {
        Seed.Student student = viewer(req);
        int id = req.requireInt("eva_id");
        for (Seed.ReceivedEvaluation e : store.seed.received_evaluations) {
            if (e.id == id && e.student_id.equals(student.id)) {
                JsonObject result = new JsonObject();
                result.add("detail", receivedJson(student, e));
                return result;
            }
        }
        throw new ApiException(Codes.DB_DATANOTFOUND);
    }

    /**
     * evaluation/getcteaevltstuurl(rotary_id[, teacher_id]): TeachingAssessmentModel.Object, {msgCode,
     * url, imgurl}: the address where the teachers evaluate the student of the rotation (the same for
     * the rotation each time) and its QR image. With a teacher of the rotation's department, the
     * address is sent to that teacher: msgCode 0 the first time, 1 when it was sent already.
     */
    private Object assessment(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.Rotation rotation = ownRotation(student, req.requireInt("rotary_id"));
        String key = keyOfRotation.get(rotation.rotary_id);
        if (key == null) {
            key = store.randomHex(12);
            keyOfRotation.put(rotation.rotary_id, key);
            urlOfKey.put(key, "http://" + req.host + "/fieldwork/h5/cteaevltstu?key=" + key);
        }
        JsonObject result = new JsonObject();
        result.addProperty("msgCode", 0);
        if (req.param("teacher_id") != null) {
            Seed.Person teacher = Store.findPerson(store.seed.teachers, String.valueOf(req.requireInt("teacher_id")));
            if (teacher == null || !rotation.department_id.equals(teacher.department_id)) {
                throw ApiException.invalid("teacher_id");
            }
            result.addProperty("msgCode", sent.add(rotation.rotary_id + "/" + teacher.id) ? 0 : 1);
        }
        result.addProperty("url", urlOfKey.get(key));
        result.addProperty("imgurl", "http://" + req.host + QR_PATH + key + ".png");
        return result;
    }

    /** Serves {@link #QR_PATH}KEY.png: the QR code (PNG) of the assessment address with that key; 404 for another. */
    HttpHandler qrCodes() {
        return exchange -> {
            try {
                String name = exchange.getRequestURI().getPath().substring(QR_PATH.length());
                String url = name.endsWith(".png") ? urlOfKey.get(name.substring(0, name.length() - 4)) : null;
                if (url == null) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                byte[] png = qrPng(url, 300);
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(png);
                }
            } finally {
                exchange.close();
            }
        };
    }

    /** The QR code of text as a black-on-white PNG of size x size pixels. */
    private static byte[] qrPng(String text, int size) throws IOException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * The answers of a questionnaire: one option for each question, in the questionnaire's order, with
     * its texts and points: [{zbbh, zbdm, zbmc, fz, xxdm, xxmc}].
     */
    private static JsonArray answers(String text, Seed.Questionnaire form) throws ApiException {
        Map<Integer, Integer> chosen = new HashMap<>();
        try {
            for (JsonElement a : JsonParser.parseString(text).getAsJsonArray()) {
                JsonObject o = a.getAsJsonObject();
                if (chosen.put(o.get("zbdm").getAsInt(), o.get("xxdm").getAsInt()) != null) {
                    throw new ApiException(Codes.QUESTION_ANSWERNUMWRONG);
                }
            }
        } catch (JsonParseException | IllegalStateException | NullPointerException | UnsupportedOperationException
                | NumberFormatException e) {
            throw ApiException.invalid("answer");
        }
        JsonArray answers = new JsonArray();
        for (Seed.QuestionnaireIndex q : form.indexList) {
            Integer xxdm = chosen.remove(q.zbdm);
            if (xxdm == null) {
                throw new ApiException(Codes.QUESTION_ANSWERNUMWRONG);
            }
            Seed.QuestionnaireOption option = option(q, xxdm);
            if (option == null) {
                throw new ApiException(Codes.QUESTION_NOTEXIST);
            }
            answers.add(answerJson(q, option));
        }
        if (!chosen.isEmpty()) {
            throw new ApiException(Codes.QUESTION_NOTEXIST);
        }
        return answers;
    }

    private static JsonObject answerJson(Seed.QuestionnaireIndex q, Seed.QuestionnaireOption option) {
        JsonObject o = new JsonObject();
        o.addProperty("zbbh", q.zbbh);
        o.addProperty("zbdm", q.zbdm);
        o.addProperty("zbmc", q.zbmc);
        o.addProperty("fz", option.fz);
        o.addProperty("xxdm", option.xxdm);
        o.addProperty("xxmc", option.xxmc);
        return o;
    }

    private static Seed.QuestionnaireOption option(Seed.QuestionnaireIndex q, int xxdm) {
        for (Seed.QuestionnaireOption o : q.options) {
            if (o.xxdm == xxdm) {
                return o;
            }
        }
        return null;
    }

    /** EvaluateListModelItem of a submitted evaluation. */
    private JsonObject evaluationJson(Evaluation e) throws ApiException {
        Seed.Hospital h = store.hospital(e.rotation.hospital_id);
        Seed.Unit d = department(e.rotation.hospital_id, e.rotation.department_id);
        JsonObject o = new JsonObject();
        o.addProperty("pjdm", e.pjdm);
        o.addProperty("pjlxdm", e.pjlxdm);
        o.addProperty("cprxm", e.student.name);
        o.addProperty("cprbh", e.student.sid);
        o.addProperty("pjdxdm", e.goalId);
        o.addProperty("pjdxmc", e.goalName);
        o.addProperty("teacher_name", e.pjlxdm == LIST_TYPE.get("teacher") ? e.goalName : "");
        o.addProperty("zpf", e.zpf);
        o.addProperty("wtzpf", e.wtzpf);
        o.addProperty("cjsj", e.cjsj);
        o.addProperty("univ_id", Integer.parseInt(e.student.univ_id));
        o.addProperty("dwmc", h.name);
        o.addProperty("dwywmc", h.ename);
        o.addProperty("ksmc", d.name);
        o.addProperty("ksywmc", d.ename);
        return o;
    }

    /**
     * TeacherEvaluationModelItem of a received evaluation: evaluation_index [{zbmc, xxmc}] from the
     * "student" questionnaire, score the points of the options chosen, zpf the teacher's overall score.
     */
    private JsonObject receivedJson(Seed.Student student, Seed.ReceivedEvaluation e) throws ApiException {
        Seed.Questionnaire form = questionnaire(student, "student");
        JsonArray index = new JsonArray();
        double score = 0;
        for (Seed.Answer a : e.answers) {
            for (Seed.QuestionnaireIndex q : form.indexList) {
                Seed.QuestionnaireOption option = q.zbdm == a.zbdm ? option(q, a.xxdm) : null;
                if (option != null) {
                    JsonObject i = new JsonObject();
                    i.addProperty("zbmc", q.zbmc);
                    i.addProperty("xxmc", option.xxmc);
                    index.add(i);
                    score += option.fz;
                }
            }
        }
        Seed.Hospital h = store.hospital(e.hospital_id);
        Seed.Unit d = department(e.hospital_id, e.department_id);
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("hospital_name", h.name);
        o.addProperty("hospital_ename", h.ename);
        o.addProperty("department_name", d.name);
        o.addProperty("department_ename", d.ename);
        o.addProperty("teacher_name", Store.findPerson(store.seed.teachers, e.teacher_id).name);
        o.addProperty("create_time", LocalDate.parse(e.date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        o.addProperty("suggest", e.suggest);
        o.addProperty("score", score);
        o.addProperty("zpf", e.zpf);
        o.add("evaluation_index", index);
        return o;
    }

    /** The logged-in student, who must be the appraiser_id; -8 for another. */
    private Seed.Student appraiser(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        if (!student.id.equals(req.require("appraiser_id"))) {
            throw ApiException.invalid("appraiser_id");
        }
        return student;
    }

    /** The logged-in student, who must be the viewer_id; -8 for another. */
    private Seed.Student viewer(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        if (!student.id.equals(req.require("viewer_id"))) {
            throw ApiException.invalid("viewer_id");
        }
        return student;
    }

    /** The type of a questionnaire a student answers, "teacher" or "department"; -8 for another. */
    private static String studentType(ApiRequest req) throws ApiException {
        String type = req.require("type");
        if (!LIST_TYPE.containsKey(type)) {
            throw ApiException.invalid("type");
        }
        return type;
    }

    /** The questionnaire of the student's university of a type; -3900 for none. */
    private Seed.Questionnaire questionnaire(Seed.Student student, String type) throws ApiException {
        for (Seed.Questionnaire q : store.seed.questionnaires) {
            if (q.univ_id.equals(student.univ_id) && q.type.equals(type)) {
                return q;
            }
        }
        throw new ApiException(Codes.QUESTION_NOTEXIST);
    }

    /** A rotation of the student; -11 for another. */
    private Seed.Rotation ownRotation(Seed.Student student, int rotaryId) throws ApiException {
        for (Seed.Rotation r : store.seed.rotations) {
            if (r.rotary_id == rotaryId && r.student_id.equals(student.id)) {
                return r;
            }
        }
        throw new ApiException(Codes.DB_DATANOTFOUND);
    }

    /** A department of a hospital; -8 for none. */
    private Seed.Unit department(String hospitalId, String departmentId) throws ApiException {
        Seed.Hospital h = store.hospital(hospitalId);
        Seed.Unit d = h == null ? null : Store.find(h.departments, departmentId);
        if (d == null) {
            throw ApiException.invalid("sxksdm");
        }
        return d;
    }
}
