package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * What the app reads before a login: the school list (university/list) and the update check
 * (sysversion/update).
 */
final class SystemRoutes {

    private final Store store;

    SystemRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("university/list", this::universities);
        r.get("sysversion/update", this::update);
    }

    /** UniversityModel.Object: {list: [{id, name, ename, py}]}, in seed order (the app sorts). */
    private Object universities(ApiRequest req) {
        JsonArray list = new JsonArray();
        for (Seed.University u : store.seed.universities) {
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("name", u.name);
            o.addProperty("ename", u.ename);
            o.addProperty("py", u.py);
            list.add(o);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /**
     * sysversion/update(platform, version, type): SystemVersionModel.Object. state 0 when version is
     * the latest or newer, 1 (optional update) below it, 2 (forced) below min_version_code, 3 when no
     * version is published for the platform and type.
     */
    private Object update(ApiRequest req) throws ApiException {
        String platform = req.require("platform");
        int version = req.requireInt("version");
        String type = req.param("type");
        Seed.Version latest = null;
        for (Seed.Version v : store.seed.versions) {
            if (v.platform.equalsIgnoreCase(platform) && (type == null || type.equals(String.valueOf(v.type)))
                    && (latest == null || v.version_code > latest.version_code)) {
                latest = v;
            }
        }
        JsonObject result = new JsonObject();
        if (latest == null) {
            result.addProperty("state", 3);
            return result;
        }
        result.addProperty("state", version >= latest.version_code ? 0 : version < latest.min_version_code ? 2 : 1);
        JsonObject sysversion = new JsonObject();
        sysversion.addProperty("version_code", latest.version_code);
        sysversion.addProperty("version_name", latest.version_name);
        sysversion.addProperty("strSize", latest.strSize);
        sysversion.addProperty("content", latest.content);
        sysversion.addProperty("update_url", latest.update_url);
        result.add("sysversion", sysversion);
        return result;
    }
}
