// Stand-in for the app's backend (test-only stub server): home map — cities, clinics (dentals), binding, development, tasks.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Map endpoints (api.md §2 C, D listTasks, N permission/init, J views). A dental row keeps its
 * binding (bind_cust_id = the customer, bind_by = the salesman who bound it) and its development
 * lock (lock_by); the per-caller fields bind / orther_bind / is_bind / is_lock / is_task are
 * computed for whoever asks.
 */
final class MapApi {
    private MapApi() {}

    static final int TASK_RUNNING = 2831, TASK_ENDED = 2832;
    /** Within this distance (metres) of a clinic a salesman may fill in its questionnaire. */
    static final double QUESTIONNAIRE_RADIUS_M = 500;
    /** A street name right before the house number ("新街口外大街8号"), else the first street-like word. */
    private static final Pattern STREET_BEFORE_NUMBER = Pattern.compile("^(.+?(大街|大道|路|街|道|巷|胡同|弄))(?=[0-9０-９甲乙丙]|$)");
    private static final Pattern STREET = Pattern.compile("^(.+?(大街|大道|路|街|道|巷|胡同|弄))");

    static void register(StubServer s) {
        s.route("GET", "yqscity/list", true, r -> Reply.ok(Js.arr(map(cities(r.store, r.user), MapApi::cityView)), null));
        s.route("GET", "yqsdental/list", true, MapApi::dentals);
        s.route("GET", "yqstask/listTasks", true, r -> Reply.ok(Js.arr(map(tasks(r.store, r.user), MapApi::taskView)), null));
        s.route("GET", "questionnaire/isQuestionnairePermission", true, MapApi::questionnairePermission);
        s.route("GET", "questionnaire/initQuestionnaire", true, MapApi::initQuestionnaire);
        s.route("POST", "geo/bind", true, MapApi::bind);
        s.route("POST", "geo/unBind", true, MapApi::unbind);
        s.route("POST", "yqsdental/addDentalDev", true, r -> develop(r, false));
        s.route("POST", "yqsdental/addDevSecond", true, r -> develop(r, true));
        s.route("POST", "geo/addDental", true, MapApi::addDental);
        s.route("GET", "yqs/subscribe/product/views", true, MapApi::productViews);
        // not the app's: AMap's reverse geocoding and POI search, asked by the stand-ins in stubs/robolectric (amapstubs)
        s.route("GET", "amap/regeo", false, MapApi::regeo);
        s.route("GET", "amap/poi", false, MapApi::poiSearch);
    }

    // ---- cities and tasks belong to the company (main) account ---------------------------------

    static List<JsonObject> cities(Store st, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.table("cities"))
            if (Js.eq(st.ownerId(u), Js.s(c, "cust_id")) && Js.i(c, "status", 1) == 1) out.add(c);
        return out;
    }

    /** City.kt */
    static JsonObject cityView(JsonObject c) {
        return Js.o("id", Js.s(c, "id"), "cust_id", Js.s(c, "cust_id"), "city_code", Js.i(c, "city_code", 0),
                "name", Js.s(c, "name"), "status", Js.i(c, "status", 1), "province", Js.i(c, "province", 0),
                "latitude", Js.d(c, "latitude", 0), "longitude", Js.d(c, "longitude", 0));
    }

    static List<JsonObject> tasks(Store st, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.table("tasks")) if (Js.eq(st.ownerId(u), Js.s(t, "cust_id"))) out.add(t);
        out.sort(Comparator.comparingLong((JsonObject t) -> Js.ms(t, "task_start_time")).reversed());
        return out;
    }

    /** 2831 running until task_end_time has passed, then 2832 ended. */
    static int taskStatus(JsonObject t) {
        return System.currentTimeMillis() > Js.ms(t, "task_end_time") ? TASK_ENDED : TASK_RUNNING;
    }

    /** Task (api.md §1.6). */
    static JsonObject taskView(JsonObject t) {
        int status = taskStatus(t);
        return Js.o("yqs_task_id", Js.s(t, "yqs_task_id"), "task_name", Js.s(t, "task_name"),
                "task_start_time", Js.ms(t, "task_start_time"), "task_end_time", Js.ms(t, "task_end_time"),
                "regard_money", Js.s(t, "regard_money"), "task_status", status,
                "task_status_str", status == TASK_RUNNING ? "进行中" : "已结束", "task_img", Js.s(t, "task_img"));
    }

    static boolean taskHasDental(JsonObject t, String dentalId) {
        JsonArray ds = t.has("dentals") ? t.getAsJsonArray("dentals") : new JsonArray();
        for (JsonElement e : ds) if (Js.eq(dentalId, Js.s(e.getAsJsonObject(), "dental_id"))) return true;
        return false;
    }

    /** 1 when the clinic is in a running task of the caller's company. */
    static int isTask(Store st, JsonObject d, JsonObject u) {
        for (JsonObject t : tasks(st, u)) if (taskStatus(t) == TASK_RUNNING && taskHasDental(t, Js.s(d, "id"))) return 1;
        return 0;
    }

    // ---- dentals ------------------------------------------------------------------------------

    /** Dental.kt as seen by user u. */
    static JsonObject dentalView(Store st, JsonObject d, JsonObject u) {
        String bindCust = Js.s(d, "bind_cust_id");
        boolean bound = bindCust != null, mine = bound && Js.eq(Js.s(d, "bind_by"), Js.s(u, "id"));
        JsonObject cust = st.customer(bindCust);
        return Js.o("id", Js.s(d, "id"), "dental_name", Js.s(d, "dental_name"), "city_name", nz(Js.s(d, "city_name")),
                "street_name", Js.s(d, "street_name"), "addr", nz(Js.s(d, "addr")),
                "mobile", bound ? Js.s(cust, "mobile") : Js.s(d, "mobile"), "tel", Js.s(d, "tel"),
                "create_time", Js.ms(d, "create_time"), "lat", Js.d(d, "lat", 0), "longitude", Js.d(d, "longitude", 0),
                "parent_name", nz(Js.s(d, "parent_name")), "color_sign", Js.i(d, "color_sign", 2321),
                "is_subscribe", Js.i(d, "is_subscribe", 0), "is_bind", bound ? 1 : 0, "bind", mine ? "bind" : null,
                "orther_bind", bound && !mine ? "true" : "false", "is_lock", Js.s(d, "lock_by") != null ? "lock" : null,
                "is_task", isTask(st, d, u));
    }

    private static String nz(String s) { return s == null ? "" : s; }

    /**
     * city_name (City.name, matched against parent_name) is required. Filters: bind_status 2300 bound
     * by me / 2301 bound by others / 2302 all bound / 2303 unbound; distance with lat + longitude
     * (500/1000/5000/10000 = within that many metres, 100000 = farther than 10 km, as labelled
     * "10公里以外" in the old filter); colorSign = color_sign; isSubscribe 1 / -1 (or 0);
     * isTask 1 / -1 and taskId; dental_name (contains). With a location, each row gets "distance"
     * (metres) and rows come nearest first. page/pageSize page the result when page is sent.
     */
    private static Reply dentals(Req r) {
        String city = r.p("city_name");
        if (city == null) return Reply.fail("请选择城市");
        Integer bindStatus = r.pi("bind_status"), colorSign = r.pi("colorSign"), isSubscribe = r.pi("isSubscribe"), isTask = r.pi("isTask");
        Double distance = r.pd("distance"), lat = r.pd("lat"), lng = r.pd("longitude");
        String taskId = r.p("taskId"), name = r.p("dental_name");
        if (distance != null && (lat == null || lng == null)) return Reply.fail("请先获取自己的定位");
        JsonObject task = taskId == null ? null : r.store.find("tasks", "yqs_task_id", taskId);
        if (taskId != null && task == null) return Reply.fail("任务不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : r.store.table("dentals")) {
            if (!city.equals(Js.s(d, "parent_name"))) continue;
            if (name != null && !Js.s(d, "dental_name").contains(name)) continue;
            JsonObject v = dentalView(r.store, d, r.user);
            boolean bound = Js.i(v, "is_bind", 0) == 1, mine = "bind".equals(Js.s(v, "bind"));
            if (bindStatus != null) {
                if (bindStatus == 2300 && !mine || bindStatus == 2301 && (!bound || mine)
                        || bindStatus == 2302 && !bound || bindStatus == 2303 && bound) continue;
            }
            if (colorSign != null && colorSign != Js.i(v, "color_sign", 0)) continue;
            if (isSubscribe != null && (isSubscribe == 1) != (Js.i(v, "is_subscribe", 0) == 1)) continue;
            if (isTask != null && (isTask == 1) != (Js.i(v, "is_task", 0) == 1)) continue;
            if (task != null && !taskHasDental(task, Js.s(d, "id"))) continue;
            if (lat != null && lng != null) {
                double m = haversine(lat, lng, Js.d(d, "lat", 0), Js.d(d, "longitude", 0));
                if (distance != null && (distance >= 100000 ? m <= 10000 : m > distance)) continue;
                v.addProperty("distance", Math.round(m));
            }
            out.add(v);
        }
        if (lat != null && lng != null) out.sort(Comparator.comparingLong(v -> v.get("distance").getAsLong()));
        return r.p("page") != null ? Reply.paged(out, r.page(), r.pageSize(), null) : Reply.ok(Js.arr(out), null);
    }

    /** Great-circle distance in metres. */
    static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static JsonObject dentalOr(Req r, String param) { return r.store.find("dentals", "id", r.p(param)); }

    private static Reply bind(Req r) {
        JsonObject d = dentalOr(r, "id");
        if (d == null) return Reply.fail("诊所不存在");
        String mobile = r.p("mobile");
        if (mobile == null) return Reply.fail("请先输入客户的账号再做绑定");
        if (!mobile.matches(AccountApi.MOBILE)) return Reply.fail("手机号码格式不正确");
        if (Js.s(d, "bind_cust_id") != null) return Reply.fail("该诊所已被绑定");
        String lockBy = Js.s(d, "lock_by");
        if (lockBy != null && !lockBy.equals(r.userId())) return Reply.fail("该诊所已被其他业务员锁定");
        JsonObject c = r.store.customerByMobile(mobile);
        if (c == null) return Reply.fail("该账号不存在，请先添加客户");
        for (JsonObject other : r.store.table("dentals"))
            if (Js.eq(Js.s(c, "id"), Js.s(other, "bind_cust_id"))) return Reply.fail("该账号已绑定其他诊所");
        d.addProperty("bind_cust_id", Js.s(c, "id"));
        d.addProperty("bind_by", r.userId());
        d.addProperty("bind_time", System.currentTimeMillis());
        d.remove("lock_by");
        return Reply.ok("绑定成功", new JsonObject(), null);
    }

    private static Reply unbind(Req r) {
        JsonObject d = dentalOr(r, "id");
        if (d == null) return Reply.fail("诊所不存在");
        if (Js.s(d, "bind_cust_id") == null) return Reply.fail("该诊所未绑定");
        if (!Js.eq(Js.s(d, "bind_by"), r.userId())) return Reply.fail("您无权解除该诊所的绑定");
        d.remove("bind_cust_id");
        d.remove("bind_by");
        d.remove("bind_time");
        return Reply.ok("解除绑定成功", new JsonObject(), null);
    }

    /** 我要开发 (unbound, unlocked clinic) or 二次开发 (color_sign 2322/2323): lock the clinic for me. */
    private static Reply develop(Req r, boolean second) {
        JsonObject d = dentalOr(r, "dental_id");
        if (d == null) return Reply.fail("诊所不存在");
        int color = Js.i(d, "color_sign", 0);
        if (second && color != 2322 && color != 2323) return Reply.fail("该诊所不满足二次开发条件");
        if (!second && Js.s(d, "bind_cust_id") != null) return Reply.fail("该诊所已被绑定，无法开发");
        String lockBy = Js.s(d, "lock_by");
        if (lockBy != null) return Reply.fail(lockBy.equals(r.userId()) ? "您已在开发该诊所" : "该诊所已被其他业务员开发");
        d.addProperty("lock_by", r.userId());
        d.addProperty("lock_time", System.currentTimeMillis());
        d.addProperty("dev_type", second ? "second" : "first");
        return Reply.ok(second ? "二次开发成功，诊所已为您锁定" : "开发成功，诊所已为您锁定", new JsonObject(), null);
    }

    /** Query mobile_yzm (register SMS code) + body ReqAddDental; creates the customer account and the clinic bound to it. */
    private static Reply addDental(Req r) {
        JsonObject b = r.body;
        String code = r.q("mobile_yzm"), name = Js.s(b, "dental_name"), mobile = Js.s(b, "mobile"), pwd = Js.s(b, "pwd"), nick = Js.s(b, "nickName");
        double lat = Js.d(b, "lat", 0), lng = Js.d(b, "longitude", 0);
        String city = Js.s(b, "parent_name"), district = Js.s(b, "city_name"), addr = Js.s(b, "addr");
        if (name == null || name.isBlank()) return Reply.fail("诊所名称不能为空");
        if (lat == 0 || lng == 0 || city == null) return Reply.fail("请选择诊所地址");
        if (mobile == null) return Reply.fail("手机号不能为空");
        if (!mobile.matches(AccountApi.MOBILE)) return Reply.fail("手机号码格式不正确");
        if (code == null) return Reply.fail("验证码不能为空");
        if (pwd == null || pwd.length() < 6) return Reply.fail(pwd == null ? "密码不能为空" : "密码不得小于6位");
        if (nick == null || nick.isBlank()) return Reply.fail("昵称不能为空");
        if (r.store.mobileRegistered(mobile)) return Reply.fail("该手机号已注册");
        for (JsonObject d : r.store.table("dentals"))
            if (name.trim().equals(Js.s(d, "dental_name")) && city.equals(Js.s(d, "parent_name"))) return Reply.fail("该诊所已存在");
        String bad = r.store.checkSms("register", mobile, code);
        if (bad != null) return Reply.fail(bad);
        long now = System.currentTimeMillis();
        JsonObject c = Js.o("id", r.store.nextId("c"), "mobile", mobile, "password", pwd, "nickname", nick.trim(),
                "real_name", mobile, "salesman_id", r.userId(), "cust_type", 81, "create_time", now);
        r.store.table("customers").add(c);
        JsonObject d = Js.o("id", r.store.nextId("d"), "dental_name", name.trim(), "parent_name", city, "city_name", district,
                "street_name", street(addr, city, district), "addr", addr, "mobile", mobile, "tel", Js.s(b, "tel"),
                "create_time", now, "lat", lat, "longitude", lng, "color_sign", 2324, "is_subscribe", 0,
                "bind_cust_id", Js.s(c, "id"), "bind_by", r.userId(), "bind_time", now, "creater", r.userId());
        r.store.table("dentals").add(d);
        return Reply.ok("添加成功", dentalView(r.store, d, r.user), null);
    }

    /** The street part of an address ("北京市朝阳区建国路88号" -> "建国路"); the district when none is found. */
    static String street(String addr, String city, String district) {
        String rest = addr == null ? "" : addr.trim();
        for (String prefix : new String[]{district, city}) {
            if (prefix != null && !prefix.isEmpty() && rest.contains(prefix)) {
                rest = rest.substring(rest.lastIndexOf(prefix) + prefix.length());
                break;
            }
        }
        rest = rest.replaceFirst("^.*?(省|自治区)", "");
        for (Pattern p : new Pattern[]{STREET_BEFORE_NUMBER, STREET}) {
            Matcher m = p.matcher(rest);
            if (m.find()) return m.group(1);
        }
        if (district != null && !district.isEmpty()) return district;
        return rest.isEmpty() ? (city == null ? "未知街道" : city) : rest;
    }

    // ---- questionnaire entry points -------------------------------------------------------------

    /** The caller (or, for the company account, one of its salesmen) bound or is developing the clinic. */
    static boolean owns(Store st, JsonObject d, JsonObject u) {
        for (String who : new String[]{Js.s(d, "bind_by"), Js.s(d, "lock_by")}) {
            if (who == null) continue;
            if (who.equals(Js.s(u, "id"))) return true;
            if (Js.i(u, "is_default", 0) == 1 && Js.eq(Js.s(u, "id"), st.ownerId(st.user(who)))) return true;
        }
        return false;
    }

    /** content Boolean: the clinic is the caller's, or the caller is within 500 m of it. */
    private static Reply questionnairePermission(Req r) {
        JsonObject d = dentalOr(r, "dentalId");
        if (d == null) return Reply.fail("诊所不存在");
        Double lat = r.pd("lat"), lng = r.pd("longitude");
        boolean near = lat != null && lng != null
                && haversine(lat, lng, Js.d(d, "lat", 0), Js.d(d, "longitude", 0)) <= QUESTIONNAIRE_RADIUS_M;
        return Reply.ok(owns(r.store, d, r.user) || near, null);
    }

    /** One questionnaire per clinic, created on first use; content = its QuestionnaireBaseInfo. */
    private static Reply initQuestionnaire(Req r) {
        JsonObject d = dentalOr(r, "dentalId");
        if (d == null) return Reply.fail("诊所不存在");
        JsonObject q = r.store.find("questionnaires", "dental_id", Js.s(d, "id"));
        if (q == null) {
            String qid = r.store.nextId("q");
            JsonObject base = Js.o("id", r.store.nextId("qb"), "questionnaire_id", qid, "cust_name", Js.s(d, "dental_name"),
                    "standard_code", null, "registered_capital", null, "corporate_info", null, "operation_year", 0,
                    "institution_type", null, "addr", Js.s(d, "addr"), "outpatient_id", "", "outpatient_name", null,
                    "chair_id", null, "chair_name", null, "logo_id", null, "logo_name", null);
            q = Js.o("questionnaire_id", qid, "dental_id", Js.s(d, "id"), "creater", r.userId(),
                    "create_time", System.currentTimeMillis(), "base", base);
            r.store.table("questionnaires").add(q);
        }
        return Reply.ok(q.getAsJsonObject("base"), null);
    }

    // ---- product views of a clinic's customers ---------------------------------------------------

    /** ProductBrowsingHistory rows for dentalId, newest first, paged. */
    private static Reply productViews(Req r) {
        JsonObject d = dentalOr(r, "dentalId");
        if (d == null) return Reply.fail("诊所不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : r.store.table("productViews")) if (Js.eq(Js.s(d, "id"), Js.s(v, "dental_id"))) rows.add(v);
        rows.sort(Comparator.comparingLong((JsonObject v) -> Js.ms(v, "create_time")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : rows) {
            JsonObject c = r.store.customer(Js.s(v, "cust_id")), p = r.store.find("products", "id", Js.s(v, "product_id"));
            out.add(Js.o("cust_id", Js.s(v, "cust_id"), "product_id", Js.s(v, "product_id"), "sale_name", Js.s(p, "sale_name"),
                    "create_time", Js.ms(v, "create_time"), "list_pic_url", Js.s(p, "list_pic_url"), "mobile", Js.s(c, "mobile"),
                    "nick_name", Js.s(c, "nickname"), "avatar", Js.s(c, "icon_url"), "duration", Js.i(v, "duration", 0)));
        }
        return Reply.paged(out, r.page(), r.pageSize(), null);
    }

    // ---- AMap's search servers, for the location/search stand-ins -------------------------------

    /** Farther than this from every known address (clinics and places), a point has no address. */
    static final double REGEO_RADIUS_M = 30000;
    /** Farther than this from the nearest known address, the address reads "…附近". */
    static final double REGEO_EXACT_M = 50;

    /** Every point with an address the data knows: the clinics and the places (seed-map.json), as POIs. */
    private static List<JsonObject> pois(Store st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : st.table("dentals"))
            out.add(Js.o("id", "D" + Js.s(d, "id"), "name", Js.s(d, "dental_name"), "typecode", "090300",
                    "parent_name", Js.s(d, "parent_name"), "city_name", Js.s(d, "city_name"), "addr", Js.s(d, "addr"),
                    "lat", Js.d(d, "lat", 0), "longitude", Js.d(d, "longitude", 0)));
        out.addAll(st.table("places"));
        out.removeIf(p -> Js.d(p, "lat", 0) == 0 || Js.d(p, "longitude", 0) == 0 || Js.s(p, "parent_name") == null);
        return out;
    }

    /** The province of a city, from the cities table (a municipality is its own province). */
    private static String province(Store st, String city) {
        JsonObject c = st.find("cities", "name", city);
        String p = Js.s(c, "province_name");
        return p != null ? p : city;
    }

    /** addr without its province / city / district prefix ("北京市朝阳区建国路88号" -> "建国路88号"). */
    private static String streetPart(String addr, String province, String city, String district) {
        String rest = addr == null ? "" : addr.trim();
        for (String prefix : new String[]{province, city, district})
            if (prefix != null && !prefix.isEmpty() && rest.startsWith(prefix)) rest = rest.substring(prefix.length());
        return rest;
    }

    /**
     * Reverse geocoding of lat + longitude: province, city, district and the street of the nearest
     * known address; formatAddress = province + city (when not the province) + district + street.
     * Beyond REGEO_RADIUS_M of every known address all parts are empty, as for a point at sea.
     */
    private static Reply regeo(Req r) {
        Double lat = r.pd("lat"), lng = r.pd("longitude");
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) return Reply.fail(20000, "请求参数非法");
        JsonObject near = null;
        double best = Double.MAX_VALUE;
        for (JsonObject p : pois(r.store)) {
            double m = haversine(lat, lng, Js.d(p, "lat", 0), Js.d(p, "longitude", 0));
            if (m < best) {
                best = m;
                near = p;
            }
        }
        if (near == null || best > REGEO_RADIUS_M)
            return Reply.ok(Js.o("province", "", "city", "", "district", "", "formatAddress", "", "distance", null), null);
        String city = Js.s(near, "parent_name"), district = nz(Js.s(near, "city_name")), province = province(r.store, city);
        String street = streetPart(Js.s(near, "addr"), province, city, district);
        if (best > REGEO_EXACT_M && !street.isEmpty()) street += "附近";
        String format = province + (city.equals(province) ? "" : city) + district + street;
        return Reply.ok(Js.o("province", province, "city", city, "district", district, "formatAddress", format,
                "distance", Math.round(best)), null);
    }

    /**
     * POI search: keywords (in the name, required), types ("090000|..." — a code matches by its
     * non-zero prefix), city (+ citylimit: only that city, else that city's POIs first); paged by
     * page (1 = first; 0 counts as 1) and pageSize. Each row: id, name, address (the street part),
     * lat, longitude, pname, cityname, adname, typecode.
     */
    private static Reply poiSearch(Req r) {
        String keywords = r.p("keywords"), types = r.p("types"), city = r.p("city");
        boolean cityLimit = "true".equals(r.p("citylimit"));
        if (keywords == null) return Reply.fail(20000, "请求参数非法");
        List<String> prefixes = new ArrayList<>();
        if (types != null) for (String t : types.split("\\|")) if (!t.isBlank()) prefixes.add(t.trim().replaceAll("(00)+$", ""));
        List<JsonObject> inCity = new ArrayList<>(), others = new ArrayList<>();
        for (JsonObject p : pois(r.store)) {
            String name = Js.s(p, "name"), code = nz(Js.s(p, "typecode"));
            if (name == null || !name.toLowerCase().contains(keywords.toLowerCase())) continue;
            if (!prefixes.isEmpty() && prefixes.stream().noneMatch(code::startsWith)) continue;
            boolean here = city == null || city.equals(Js.s(p, "parent_name"));
            if (cityLimit && !here) continue;
            String pc = Js.s(p, "parent_name"), district = nz(Js.s(p, "city_name")), province = province(r.store, pc);
            JsonObject row = Js.o("id", Js.s(p, "id"), "name", name, "address", streetPart(Js.s(p, "addr"), province, pc, district),
                    "lat", Js.d(p, "lat", 0), "longitude", Js.d(p, "longitude", 0), "pname", province, "cityname", pc,
                    "adname", district, "typecode", code);
            (here ? inCity : others).add(row);
        }
        inCity.addAll(others);
        Integer page = r.pi("page");
        return Reply.paged(inCity, page == null || page < 1 ? 1 : page, r.pageSize(), null);
    }

    private static <T> List<JsonObject> map(List<T> in, java.util.function.Function<T, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (T t : in) out.add(f.apply(t));
        return out;
    }
}
