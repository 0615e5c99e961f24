package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The general-internship items a student submits for review by the tutor: a company change
 * (changecheckin/add), the employment information (itm/employinfo), the enterprise qualification
 * (itm/qualification), independent accommodation (itm/selflodging) and the photo items (itm/add:
 * tuition and insurance photos, the filled-in consent and application forms), with the pictures
 * they attach (file/uploaditmfile) and the sample forms of a university (uidata/get). Each item is
 * kept in the seed's items with the values it was sent with; its detail and withdrawal are the
 * shared itm/get and itm/del of {@link SignInRoutes}, which ask {@link #detail} for the blocks of
 * these kinds. One item of a kind may be pending at a time (-903).
 */
final class ItemRoutes {

    /** The item types, as the app tags them. */
    static final int COMPANY_CHANGE = 100006;
    static final int TUITION_PHOTOS = 100007;
    static final int INSURANCE_PHOTOS = 100008;
    static final int CONSENT_FORM = 100009;
    static final int APPLICATION_FORM = 100010;
    static final int QUALIFICATION = 100011;
    static final int SELF_LODGING = 100013;
    static final int EMPLOYMENT_INFO = 100019;

    private static final String MOBILE = "1\\d{10}";
    private static final String LANDLINE = "(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?";

    private final Store store;

    ItemRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("changecheckin/add", this::companyChange);
        r.post("itm/employinfo", this::employmentInfo);
        r.post("itm/qualification", this::qualification);
        r.post("itm/selflodging", this::selfLodging);
        r.post("itm/add", this::photos);
        r.get("uidata/get", this::sample);
    }

    /**
     * changecheckin/add(reason, company, area_id, location, trade_id, title, payment, manager,
     * phone, lng, lat, addr): a change to another company, asked from where the student is (lng,
     * lat, addr); location is the company's street address. SubmitItemSuccessModel.Object.
     */
    private Object companyChange(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.Item item = newItem(student, COMPANY_CHANGE);
        item.reason = req.require("reason");
        copy(req, item, "company", "location", "title", "manager", "addr");
        copyIds(req, item, "area_id", "trade_id", "payment");
        item.fields.put("phone", phone(req, "phone"));
        item.fields.put("lng", coordinate(req, "lng", 180));
        item.fields.put("lat", coordinate(req, "lat", 90));
        return add(item);
    }

    /**
     * itm/employinfo(name, trade_id, etype_id, code, employee_low, employee_up, area_id, addr,
     * position, payment, linkman, linkphone): where the student is employed.
     */
    private Object employmentInfo(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.Item item = newItem(student, EMPLOYMENT_INFO);
        copy(req, item, "name", "addr", "position", "linkman");
        copyIds(req, item, "trade_id", "etype_id", "area_id", "payment");
        item.fields.put("code", creditCode(req));
        employees(req, item);
        item.fields.put("linkphone", phone(req, "linkphone"));
        return add(item);
    }

    /**
     * itm/qualification(name, trade_id, etype_id, employee_low, employee_up, code, urls): the
     * internship company's facts with its business licence picture.
     */
    private Object qualification(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.Item item = newItem(student, QUALIFICATION);
        copy(req, item, "name");
        copyIds(req, item, "trade_id", "etype_id");
        employees(req, item);
        item.fields.put("code", creditCode(req));
        item.files.addAll(urls(req));
        return add(item);
    }

    /**
     * itm/selflodging(lng, lat, location, addr, type, urls): where the student lives, located on
     * the spot (location: the located address, addr: the detailed address), with photos.
     */
    private Object selfLodging(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.Item item = newItem(student, SELF_LODGING);
        item.fields.put("lng", coordinate(req, "lng", 180));
        item.fields.put("lat", coordinate(req, "lat", 90));
        copy(req, item, "location", "addr");
        copyIds(req, item, "type");
        item.files.addAll(urls(req));
        return add(item);
    }

    /** itm/add(type, urls): the photos of a photo item (tuition, insurance, consent or application form). */
    private Object photos(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        int type = req.requireInt("type");
        if (type != TUITION_PHOTOS && type != INSURANCE_PHOTOS && type != CONSENT_FORM && type != APPLICATION_FORM) {
            throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：type");
        }
        Seed.Item item = newItem(student, type);
        item.files.addAll(urls(req));
        return add(item);
    }

    /**
     * uidata/get(type): the sample of an item of the student's university, SubmitSampleOneModel.Object:
     * the form's download address (percent-encoded, as the app decodes it) and the pictures of a
     * filled-in example (true_img). -11 for a type without a sample.
     */
    private Object sample(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        int type = req.requireInt("type");
        for (Seed.Sample s : store.seed.samples) {
            if (s.type == type && s.univ_id.equals(student.univ_id)) {
                JsonArray pictures = new JsonArray();
                for (String picture : s.true_img) {
                    pictures.add(store.url(picture));
                }
                JsonObject o = new JsonObject();
                o.addProperty("data_url", encode(store.url(s.data_url)));
                o.add("true_img", pictures);
                return o;
            }
        }
        throw new ApiException(Codes.DB_DATANOTFOUND);
    }

    /**
     * Adds the blocks of an item of these kinds to its itm/get answer (WorkItemModel.Object): the
     * pictures (itmfile), the kind's own block, and whether the student may submit the kind again
     * (request: none of it is pending). Other kinds get an empty itmfile.
     */
    static void detail(Store store, Seed.Item item, JsonObject o) {
        JsonArray files = new JsonArray();
        for (String url : item.files) {
            JsonObject file = new JsonObject();
            file.addProperty("url", url);
            files.add(file);
        }
        o.add("itmfile", files);
        switch (item.type) {
            case COMPANY_CHANGE: {
                JsonObject coord = new JsonObject();
                coord.addProperty("lat", number(item, "lat"));
                coord.addProperty("lng", number(item, "lng"));
                JsonObject work = changeWork(item, "company", "title", "location", "manager", "phone");
                work.add("new_coord", coord);
                o.add("changework", work);
                break;
            }
            case EMPLOYMENT_INFO:
                o.add("qualification", qualificationJson(item, ""));
                o.add("changework", changeWork(item, "name", "position", "addr", "linkman", "linkphone"));
                break;
            case QUALIFICATION:
                o.add("qualification", qualificationJson(item, item.files.isEmpty() ? "" : item.files.get(0)));
                break;
            case SELF_LODGING: {
                JsonObject lodging = new JsonObject();
                lodging.addProperty("location", item.fields.get("location"));
                lodging.addProperty("addr", item.fields.get("addr"));
                lodging.addProperty("type", number(item, "type"));
                lodging.addProperty("lat", number(item, "lat"));
                lodging.addProperty("lng", number(item, "lng"));
                o.add("selflodging", lodging);
                break;
            }
            case TUITION_PHOTOS:
            case INSURANCE_PHOTOS:
            case CONSENT_FORM:
            case APPLICATION_FORM:
                break;
            default:
                return;
        }
        o.addProperty("request", pending(store, item.student_id, item.type) == null);
        o.addProperty("onetime", 0);
    }

    /** changework: the company's name, the job and pay, and the company with its contact. */
    private static JsonObject changeWork(Seed.Item item, String name, String title, String addr, String manager, String phone) {
        JsonObject company = new JsonObject();
        company.addProperty("area_id", number(item, "area_id"));
        company.addProperty("addr", item.fields.get(addr));
        company.addProperty("trade_id", number(item, "trade_id"));
        company.addProperty("manager", item.fields.get(manager));
        company.addProperty("phone", item.fields.get(phone));
        JsonObject work = new JsonObject();
        work.addProperty("comp_name", item.fields.get(name));
        work.addProperty("title", item.fields.get(title));
        work.addProperty("payment", number(item, "payment"));
        work.add("new_company", company);
        return work;
    }

    private static JsonObject qualificationJson(Seed.Item item, String license) {
        JsonObject q = new JsonObject();
        q.addProperty("name", item.fields.get("name"));
        q.addProperty("trade_id", number(item, "trade_id"));
        q.addProperty("etype_id", number(item, "etype_id"));
        q.addProperty("employee_low", number(item, "employee_low"));
        q.addProperty("employee_up", number(item, "employee_up"));
        q.addProperty("code", item.fields.get("code"));
        q.addProperty("license", license);
        return q;
    }

    private static Number number(Seed.Item item, String name) {
        String value = item.fields.get(name);
        return value == null ? 0 : value.contains(".") ? (Number) Double.parseDouble(value) : (Number) Long.parseLong(value);
    }

    /** A new item of the student, refused with -903 while one of its kind is pending. */
    private Seed.Item newItem(Seed.Student student, int type) throws ApiException {
        if (pending(store, student.id, type) != null) {
            throw new ApiException(Codes.ITM_ALREADYREQ);
        }
        Seed.Item item = new Seed.Item();
        item.type = type;
        item.student_id = student.id;
        return item;
    }

    private static Seed.Item pending(Store store, String studentId, int type) {
        for (Seed.Item item : store.seed.items) {
            if (item.type == type && item.student_id.equals(studentId) && item.approved == 0) {
                return item;
            }
        }
        return null;
    }

    /** Stores the item, pending, and answers SubmitItemSuccessModel.Object. */
    private Object add(Seed.Item item) {
        int id = 0;
        for (Seed.Item other : store.seed.items) {
            id = Math.max(id, other.id);
        }
        item.id = id + 1;
        item.createtime = System.currentTimeMillis();
        item.approved = 0;
        store.seed.items.add(item);
        JsonObject o = new JsonObject();
        o.addProperty("itm_id", item.id);
        o.addProperty("itemTypeId", item.type);
        return o;
    }

    private static void copy(ApiRequest req, Seed.Item item, String... names) throws ApiException {
        for (String name : names) {
            item.fields.put(name, req.require(name));
        }
    }

    /** Ids chosen from the app's tables: positive integers, else -8. */
    private static void copyIds(ApiRequest req, Seed.Item item, String... names) throws ApiException {
        for (String name : names) {
            int value = req.requireInt(name);
            if (value <= 0) {
                throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：" + name);
            }
            item.fields.put(name, String.valueOf(value));
        }
    }

    /** employee_low and employee_up: a staff range, the upper bound -1 for none. */
    private static void employees(ApiRequest req, Seed.Item item) throws ApiException {
        int low = req.requireInt("employee_low");
        int up = req.requireInt("employee_up");
        if (low < 1 || (up != -1 && up < low)) {
            throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：employee_low/employee_up");
        }
        item.fields.put("employee_low", String.valueOf(low));
        item.fields.put("employee_up", String.valueOf(up));
    }

    /** The unified social credit code: 18 digits or capital letters. */
    private static String creditCode(ApiRequest req) throws ApiException {
        String code = req.require("code").toUpperCase(java.util.Locale.ROOT);
        if (!code.matches("[0-9A-Z]{18}")) {
            throw new ApiException(Codes.API_INVALIDPARAMS, "统一社会信用代码格式不正确");
        }
        return code;
    }

    /** A mobile or landline number, else -100. */
    private static String phone(ApiRequest req, String name) throws ApiException {
        String phone = req.require(name);
        if (!phone.matches(MOBILE) && !phone.matches(LANDLINE)) {
            throw new ApiException(Codes.PHONE_WRONGFORMAT);
        }
        return phone;
    }

    /** A coordinate in degrees within ±limit, not 0 (no fix), else -8. */
    private static String coordinate(ApiRequest req, String name, double limit) throws ApiException {
        String value = req.require(name);
        try {
            double degrees = Double.parseDouble(value);
            if (degrees != 0 && Math.abs(degrees) <= limit) {
                return String.valueOf(degrees);
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：" + name);
    }

    /** The urls parameter: the pictures' addresses, separated by commas; at least one. */
    private static List<String> urls(ApiRequest req) throws ApiException {
        List<String> urls = new ArrayList<>();
        for (String url : req.require("urls").split(",")) {
            String u = url.trim();
            if (u.isEmpty()) {
                continue;
            }
            if (!u.startsWith("http://") && !u.startsWith("https://")) {
                throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：urls");
            }
            urls.add(u);
        }
        if (urls.isEmpty()) {
            throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：urls");
        }
        return urls;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
