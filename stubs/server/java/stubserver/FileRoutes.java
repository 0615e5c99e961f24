package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The files a student downloads: the internship files of the student's university
 * (trainplan/get, paged) and its rules and templates (doc/list). Each is listed with the address it
 * is served at by {@link StaticFiles} and its size read from the served file.
 */
final class FileRoutes {

    static final int PAGE_SIZE = 10;

    private final Store store;

    FileRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("trainplan/get", this::trainFiles);
        r.get("doc/list", this::docs);
    }

    /**
     * trainplan/get(type, page): SystemTemplateModel.Object {nextPage, list}, the internship files of
     * the type (100002 plans, 100003 programmes) for the student's university.
     */
    private Object trainFiles(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        int type = req.requireInt("type");
        int page = req.param("page") == null ? 1 : req.requireInt("page");
        if (page < 1) {
            throw new ApiException(Codes.API_INVALIDPARAMS);
        }
        List<JsonObject> rows = documents(store.seed.train_files, student, type);
        JsonArray list = new JsonArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < rows.size() && i < from + PAGE_SIZE; i++) {
            list.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("nextPage", from + PAGE_SIZE < rows.size() ? String.valueOf(page + 1) : "");
        result.add("list", list);
        return result;
    }

    /**
     * doc/list(type_id): SystemTemplateModel.Object {nextPage: "", list}, all the rules (100000) or
     * templates (100001) of the student's university.
     */
    private Object docs(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        JsonArray list = new JsonArray();
        for (JsonObject o : documents(store.seed.docs, student, req.requireInt("type_id"))) {
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("nextPage", "");
        result.add("list", list);
        return result;
    }

    /** The documents of a type for the student's university, newest first, as SystemTemplateModelItem. */
    private List<JsonObject> documents(List<Seed.Document> documents, Seed.Student student, int type) {
        List<Seed.Document> chosen = new ArrayList<>();
        for (Seed.Document d : documents) {
            if (d.univ_id.equals(student.univ_id) && d.type == type) {
                chosen.add(d);
            }
        }
        chosen.sort((a, b) -> Long.compare(b.ts, a.ts));
        List<JsonObject> rows = new ArrayList<>();
        for (Seed.Document d : chosen) {
            JsonObject o = new JsonObject();
            o.addProperty("name", d.name);
            o.addProperty("url", store.url(StaticFiles.PATH + d.file));
            o.addProperty("filetype", d.filetype);
            o.addProperty("size", String.valueOf(kilobytes(d.file)));
            o.addProperty("ts", String.valueOf(d.ts));
            rows.add(o);
        }
        return rows;
    }

    /** The size of one of this server's files in KB, rounded up. */
    private static long kilobytes(String file) {
        try (InputStream in = StaticFiles.class.getResourceAsStream("/stubserver/files/" + file)) {
            if (in == null) {
                throw new IllegalStateException("seed names a missing file: " + file);
            }
            return (in.readAllBytes().length + 1023) / 1024;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
