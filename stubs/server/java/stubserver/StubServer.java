package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN of the app's REST server (the real one, under .../fieldwork/api/student/, can't be had
 * here), for running the app and its tests on this machine. It is a plain Java program (the JDK's
 * HTTP server and Gson) on loopback: it keeps its state in memory, starting from the seed data file
 * seed.json at every start (see {@link Seed} for where that is read from), and answers the paths the
 * app calls ({@code ApiStores}) in the JSON shapes its models parse, {"code": int, "info": string,
 * "result": ...}, code 0 meaning success and the negative codes being those of the app's
 * HttpResultEnMsg (see {@link Codes}). It does the real work: it checks the XAuth signature of every
 * request ({@link XAuthVerifier}), passwords, login tokens and verification codes, and stores what
 * the app changes. Nothing leaves the machine: "SMS" codes are printed and readable through
 * {@link #lastCode}. The files the seed names (pictures) are served by {@link StaticFiles}.
 * <p>
 * Paths are grouped by area in route classes (AccountRoutes, SystemRoutes, ...), each registering
 * its handlers on the {@link Router}; a new area adds a class and one line in {@link #start}.
 * <p>
 * Run: {@code java -cp <classes>:<gson jar>:stubs/server stubserver.StubServer [port]} (default 8081);
 * tests: {@code StubServer server = StubServer.start(0)} and point the app's server URL at
 * {@link #apiUrl()}.
 */
public final class StubServer {

    /** The API base path; the app's server URL setting is this server's address plus it. */
    public static final String API_PATH = "/fieldwork/api/student/";

    private final HttpServer http;
    private final Store store;
    private final LeaveRoutes leave;

    private final WebLoginRoutes webLogins;

    private StubServer(HttpServer http, Store store, LeaveRoutes leave, WebLoginRoutes webLogins) {
        this.http = http;
        this.store = store;
        this.leave = leave;
        this.webLogins = webLogins;
    }

    /**
     * Starts a server with fresh state from the seed on 127.0.0.1:port (0 for a free port). Requests are
     * handled one at a time on the server's own thread.
     */
    public static StubServer start(int port) throws IOException {
        Store store = new Store(Seed.load());
        WebLoginRoutes webLogins = new WebLoginRoutes(store);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        Router router = new Router(API_PATH, new XAuthVerifier(store.seed.xauth), gson);
        new SystemRoutes(store).register(router);
        new AccountRoutes(store).register(router);
        new PlanRoutes(store).register(router);
        new MessageRoutes(store).register(router);
        new SignInRoutes(store).register(router);
        new MineRoutes(store).register(router);
        new RotationRoutes(store).register(router);
        EvaluationRoutes evaluations = new EvaluationRoutes(store);
        evaluations.register(router);
        new WorkRoutes(store).register(router);
        WeeklyRoutes weeklies = new WeeklyRoutes(store);
        weeklies.register(router);
        LeaveRoutes leave = new LeaveRoutes(store);
        leave.register(router);
        LogRoutes logs = new LogRoutes(store);
        logs.register(router);
        new ItemRoutes(store).register(router);
        new CircleRoutes(store, logs, weeklies).register(router);
        new FileRoutes(store).register(router);
        new OldWeeklyRoutes(store).register(router);
        webLogins.register(router);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store.address = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", router);
        http.createContext(StaticFiles.PATH, new StaticFiles());
        http.createContext(Uploads.PATH, store.uploads);
        http.createContext(EvaluationRoutes.QR_PATH, evaluations.qrCodes());
        http.start();
        return new StubServer(http, store, leave, webLogins);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** {@code http://127.0.0.1:PORT/fieldwork/api/student/}, the value for the app's server URL. */
    public String apiUrl() {
        return "http://127.0.0.1:" + port() + API_PATH;
    }

    /** The last verification code "sent" to a phone (for any purpose), or null if none. */
    public String lastCode(String phone) {
        return store.sms.last(phone);
    }

    /**
     * Stores a log written now by a student, of a plan type for an outline requirement (rwmxdm), as
     * the log paths do; returns its id.
     */
    public int addDiaryLog(String studentId, String ptypedm, int rwmxdm) {
        return store.diaryLogs.add(studentId, ptypedm, rwmxdm).rzdm;
    }

    /** The feedbacks a student sent, oldest first: each its text and its pictures' addresses. */
    public List<String[]> feedbacks(String studentId) {
        List<String[]> out = new ArrayList<>();
        for (Store.Feedback f : store.feedbacks) {
            if (f.studentId.equals(studentId)) {
                out.add(new String[]{f.content, String.join(",", f.urls)});
            }
        }
        return out;
    }

    /**
     * Stores a pending leave application of a student at their rotation, for the days start to end
     * (yyyy-MM-dd), as the leave paths do; returns its id.
     */
    public int addLeave(String studentId, String start, String end, String reason) {
        return leave.addPending(studentId, start, end, reason);
    }

    /**
     * The student's tutor reviews an item (the tutors' side is not part of the app): approved 1 or
     * -1 (to revise, with the reviews); false when no such item is pending.
     */
    public boolean reviewItem(int itemId, int approved, String reviews) {
        for (Seed.Item item : store.seed.items) {
            if (item.id == itemId && item.approved == 0) {
                item.approved = approved;
                item.reviews = reviews;
                return true;
            }
        }
        return false;
    }

    /** A web page's new login code: the text of the QR code it shows, for the app to scan. */
    public String webLoginCode() {
        return webLogins.issue();
    }

    /** The id of the student a web page's login code logged in, or null while none has. */
    public String webLoginStudent(String code) {
        return webLogins.studentOf(code);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("[stubserver] app server stand-in listening at " + server.apiUrl());
    }
}
