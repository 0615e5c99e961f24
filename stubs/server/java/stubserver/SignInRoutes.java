package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Locale;

/**
 * The check-in paths of the Sign-in tab: today's state with the check-in place and allowed distance
 * of the student's current rotation (medical/checkin/info), the check-in (medical/checkin/add),
 * the month statistics (checkin/list), and the phone change request with its detail and withdrawal
 * (itm/changephone, itm/get, itm/del). A student checks in from one device: the first check-in binds
 * the device (the app's uuid parameter), another device is refused until a phone change is done.
 */
final class SignInRoutes {

    /** The item type of a phone change request. */
    static final int ITEM_PHONE_CHANGE = 100005;

    /** SignModel.Object.stat: the day's state. */
    private static final int NO_ARRANGEMENT = 1;
    private static final int NOT_CHECKED_IN = 2;
    private static final int CHECKED_IN = 3;
    private static final int NOT_IN_ROTATION = 6;
    private static final int PHONE_CHANGE_PENDING = 7;

    /** A check-in's stat: within the allowed distance, or out of it with a reason. */
    private static final int IN_RANGE = 1;
    private static final int OUT_OF_RANGE = 2;
    /** checkin/list: a past working day without a check-in, and today before the check-in. */
    private static final int ABSENT = -1;
    private static final int OPEN = 0;

    private final Store store;

    SignInRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("medical/checkin/info", this::info);
        r.post("medical/checkin/add", this::add);
        r.get("checkin/list", this::list);
        r.post("itm/changephone", this::changePhone);
        r.get("itm/get", this::itemGet);
        r.get("itm/del", this::itemDelete);
    }

    /** medical/checkin/info: SignModel.Object for today. */
    private Object info(ApiRequest req) throws ApiException {
        Seed.Student student = boundStudent(req);
        LocalDate today = LocalDate.now();
        Seed.Rotation rotation = rotationOn(student, today);
        Seed.Hospital hospital = rotation == null ? null : store.hospital(rotation.hospital_id);
        JsonObject o = new JsonObject();
        o.addProperty("stat", state(student, rotation, today));
        o.addProperty("comp_uuid", sameDevice(student, req));
        if (hospital != null) {
            o.addProperty("hospital_name", hospital.name);
            o.addProperty("hospital_ename", hospital.ename);
            if (hospital.lng != null && hospital.lat != null) {
                JsonObject coordinate = new JsonObject();
                coordinate.addProperty("lng", String.valueOf(hospital.lng));
                coordinate.addProperty("lat", String.valueOf(hospital.lat));
                o.add("coordinate", coordinate);
                o.addProperty("distance", String.valueOf(hospital.distance));
            }
        }
        Seed.Checkin checkin = checkinOn(student, today);
        if (checkin != null) {
            JsonObject c = new JsonObject();
            c.addProperty("time", checkin.time);
            c.addProperty("addr", checkin.addr);
            c.addProperty("lat", checkin.lat);
            c.addProperty("lng", checkin.lng);
            c.addProperty("stat", checkin.stat);
            o.add("checkin", c);
        }
        return o;
    }

    /**
     * medical/checkin/add(lng, lat, stat, distance, addr[, reason]): today's check-in. Stat 1 must
     * be within the allowed distance of the rotation's place (measured here), stat 2 needs a reason.
     * The first check-in binds the device.
     */
    private Object add(ApiRequest req) throws ApiException {
        Seed.Student student = boundStudent(req);
        if (!sameDevice(student, req)) {
            throw new ApiException(Codes.CHECKIN_UUIDWRONG);
        }
        LocalDate today = LocalDate.now();
        Seed.Rotation rotation = rotationOn(student, today);
        switch (state(student, rotation, today)) {
            case CHECKED_IN:
                throw new ApiException(Codes.CHECKIN_FINISHED);
            case PHONE_CHANGE_PENDING:
                throw new ApiException(Codes.CHECKIN_UUIDWRONG, "更换手机申请审核中，暂不能签到");
            case NO_ARRANGEMENT:
            case NOT_IN_ROTATION:
                throw new ApiException(Codes.CHECKIN_NOTINTRAIN);
            default:
                break;
        }
        Seed.Hospital hospital = store.hospital(rotation.hospital_id);
        if (hospital == null || hospital.lng == null || hospital.lat == null) {
            throw new ApiException(Codes.CHECKIN_NOCOORD);
        }
        double lng = coordinate(req, "lng", 180);
        double lat = coordinate(req, "lat", 90);
        int stat = req.requireInt("stat");
        String addr = req.require("addr");
        double distance = metres(hospital.lat, hospital.lng, lat, lng);
        String reason = null;
        if (stat == IN_RANGE) {
            if (distance > hospital.distance) {
                throw new ApiException(Codes.CHECKIN_FAILED, String.format(Locale.ROOT,
                        "不在签到范围内（距签到地点%.0f米，允许%d米）", distance, hospital.distance));
            }
        } else if (stat == OUT_OF_RANGE) {
            reason = req.require("reason");
        } else {
            throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：stat");
        }
        Seed.Checkin checkin = new Seed.Checkin();
        checkin.student_id = student.id;
        checkin.hospital_id = hospital.id;
        checkin.date = today.toString();
        checkin.time = System.currentTimeMillis();
        checkin.lng = req.require("lng");
        checkin.lat = req.require("lat");
        checkin.addr = addr;
        checkin.stat = stat;
        checkin.distance = (int) Math.round(distance);
        checkin.reason = reason;
        store.seed.checkins.add(checkin);
        if (student.device_uuid == null) {
            student.device_uuid = req.param("uuid");
        }
        return null;
    }

    /**
     * checkin/list(start, end): InternshipStatisticsModel.Object for the days start..end (yyyy-MM-dd).
     * The working days are the days of the student's rotations up to today; each is listed with
     * its check-in's stat, -1 when none was made, 0 for today before the check-in.
     */
    private Object list(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        LocalDate start = req.requireDate("start");
        LocalDate end = req.requireDate("end");
        LocalDate today = LocalDate.now();
        int green = 0;
        int yellow = 0;
        int red = 0;
        JsonArray list = new JsonArray();
        for (LocalDate day = start; !day.isAfter(end) && !day.isAfter(today); day = day.plusDays(1)) {
            if (rotationOn(student, day) == null) {
                continue;
            }
            Seed.Checkin checkin = checkinOn(student, day);
            int stat = checkin != null ? checkin.stat : day.equals(today) ? OPEN : ABSENT;
            if (stat == IN_RANGE) {
                green++;
            } else if (stat == OUT_OF_RANGE) {
                yellow++;
            } else if (stat == ABSENT) {
                red++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("year", day.getYear());
            o.addProperty("month", day.getMonthValue());
            o.addProperty("day", day.getDayOfMonth());
            o.addProperty("stat", stat);
            o.addProperty("strDate", day.toString());
            if (checkin != null) {
                o.addProperty("time", checkin.time);
                o.addProperty("addr", checkin.addr);
                o.addProperty("reason", checkin.reason);
            }
            list.add(o);
        }
        int workingday = list.size();
        JsonObject result = new JsonObject();
        result.addProperty("red", red);
        result.addProperty("green", green);
        result.addProperty("yellow", yellow);
        result.addProperty("workingday", workingday);
        result.addProperty("checkinRate", workingday == 0 ? 0 : Math.round((green + yellow) * 1000f / workingday) / 10f);
        result.add("list", list);
        return result;
    }

    /**
     * itm/changephone(reason, isEnglishEvo): a phone change request from this device, to be
     * reviewed by the student's tutor; one may be pending at a time. SubmitItemSuccessModel.Object.
     */
    private Object changePhone(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        String reason = req.require("reason");
        for (Seed.Item item : store.seed.items) {
            if (item.type == ITEM_PHONE_CHANGE && item.student_id.equals(student.id) && item.approved == 0) {
                throw new ApiException(Codes.ITM_ALREADYREQ);
            }
        }
        Seed.Item item = new Seed.Item();
        item.id = nextItemId();
        item.type = ITEM_PHONE_CHANGE;
        item.student_id = student.id;
        item.createtime = System.currentTimeMillis();
        item.approved = 0;
        item.reason = reason;
        item.uuid = req.param("uuid");
        store.seed.items.add(item);
        student.itm_id = item.id;
        return submitted(item);
    }

    /** itm/get(item_id): WorkItemModel.Object of one of the student's requests (any kind, see ItemRoutes). */
    private Object itemGet(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.Item item = ownItem(student, req.requireInt("item_id"));
        JsonObject itm = new JsonObject();
        itm.addProperty("approved", item.approved);
        itm.addProperty("createtime", String.valueOf(item.createtime));
        itm.addProperty("reason", item.reason);
        itm.addProperty("reviews", item.reviews);
        JsonObject who = new JsonObject();
        who.addProperty("student_name", student.name);
        who.addProperty("student_avatar", Store.nonNull(student.avatar));
        JsonObject o = new JsonObject();
        o.add("itm", itm);
        o.add("student", who);
        o.add("teacher", Store.personJson(Store.findPerson(store.seed.teachers, student.tutor_id), true));
        o.addProperty("request", item.approved == 0);
        o.addProperty("onetime", 0);
        ItemRoutes.detail(store, item, o);
        return o;
    }

    /**
     * itm/del(item_id, isEnglishEvo): withdraws a pending request of the student (a reviewed one
     * stays, -906). SubmitItemSuccessModel.Object.
     */
    private Object itemDelete(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        Seed.Item item = ownItem(student, req.requireInt("item_id"));
        if (item.approved != 0) {
            throw new ApiException(Codes.ITM_UNDO);
        }
        store.seed.items.remove(item);
        if (student.itm_id == item.id) {
            student.itm_id = 0;
        }
        return submitted(item);
    }

    private static JsonObject submitted(Seed.Item item) {
        JsonObject o = new JsonObject();
        o.addProperty("itm_id", item.id);
        o.addProperty("itemTypeId", item.type);
        return o;
    }

    private Seed.Item ownItem(Seed.Student student, int id) throws ApiException {
        for (Seed.Item item : store.seed.items) {
            if (item.id == id && item.student_id.equals(student.id)) {
                return item;
            }
        }
        throw new ApiException(Codes.ITM_NOTEXIST);
    }

    private int nextItemId() {
        int max = 0;
        for (Seed.Item item : store.seed.items) {
            max = Math.max(max, item.id);
        }
        return max + 1;
    }

    /** The logged-in student, refused with -2306 while no phone is bound. */
    private Seed.Student boundStudent(ApiRequest req) throws ApiException {
        Seed.Student student = store.loggedIn(req).student;
        if (!student.bound) {
            throw new ApiException(Codes.CHECKIN_NOTBIND);
        }
        return student;
    }

    /** Whether the request comes from the student's device (any device before the first check-in). */
    private static boolean sameDevice(Seed.Student student, ApiRequest req) {
        return student.device_uuid == null || student.device_uuid.equalsIgnoreCase(req.param("uuid"));
    }

    private int state(Seed.Student student, Seed.Rotation rotation, LocalDate day) {
        if (rotation == null) {
            for (Seed.Rotation r : store.seed.rotations) {
                if (r.student_id.equals(student.id)) {
                    return NOT_IN_ROTATION;
                }
            }
            return NO_ARRANGEMENT;
        }
        if (checkinOn(student, day) != null) {
            return CHECKED_IN;
        }
        for (Seed.Item item : store.seed.items) {
            if (item.type == ITEM_PHONE_CHANGE && item.student_id.equals(student.id) && item.approved == 0) {
                return PHONE_CHANGE_PENDING;
            }
        }
        return NOT_CHECKED_IN;
    }

    private Seed.Rotation rotationOn(Seed.Student student, LocalDate day) {
        for (Seed.Rotation r : store.seed.rotations) {
            if (r.student_id.equals(student.id) && !day.isBefore(day(r.start_date))
                    && !day.isAfter(day(r.end_date))) {
                return r;
            }
        }
        return null;
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private Seed.Checkin checkinOn(Seed.Student student, LocalDate day) {
        for (Seed.Checkin c : store.seed.checkins) {
            if (c.student_id.equals(student.id) && c.date.equals(day.toString())) {
                return c;
            }
        }
        return null;
    }

    /** A coordinate parameter in degrees within ±limit, else -8. */
    private static double coordinate(ApiRequest req, String name, double limit) throws ApiException {
        try {
            double value = Double.parseDouble(req.require(name));
            if (Math.abs(value) <= limit) {
                return value;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：" + name);
    }

    /** The great-circle distance between two points, in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371008.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
