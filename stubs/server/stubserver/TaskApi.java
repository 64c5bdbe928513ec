// Stand-in for the app's backend (test-only stub server): clinic visit logs, the task center and the clinic questionnaire (with its file upload).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Visit logs, tasks and questionnaires (api.md §2 C visit logs, D, N; listTasks, the questionnaire
 * permission and initQuestionnaire are MapApi's).
 * Tables: "visitLogs" {id, dental_id, visit_time (ms of the day), visit_cust_name, visit_theme,
 * visit_result, opportunity, creater, create_time}; the task-clinic rows live in each task's
 * "dentals" array {id, dental_id, task_completion_status, receiver, receive_time};
 * "taskRecords" {id, yqs_task_dental_id, order_id, task_completion_status, create_time, order_time}
 * (the order code is read from the "orders" table); a questionnaire row (MapApi) keeps "base",
 * "cooperation", "operation" and "other" objects; "devices" {id, questionnaire_id, kind 1 large /
 * 2 small, type_id, brand_id ("00" = typed by the user), brand_name, model, factory_code,
 * manufacture_time, effective_time (ms), list_device_pic}; "deviceTypes" {type_id, type_name, kind};
 * "deviceBrands" {id, type_id, name}; "questionnaireOptions" {category outpatient / chair / logo,
 * id, name} ("00" = typed by the user); "uploadTokens" and "questionnaireFiles" (uploaded pictures,
 * base64) for the two-step upload.
 */
final class TaskApi {
    private TaskApi() {}

    static final int NO_ORDER = 2840, ORDERED = 2841, UNFINISHED = 2842, FINISHED = 2843, WAITING = 2844;
    /** A task is accepted for a clinic only this close to it (metres). */
    static final double ACCEPT_RADIUS_M = 1000;
    static final int LARGE = 1, SMALL = 2;
    static final double MAX_MONEY = 9999.99;
    /** An upload token lives this long. */
    static final long UPLOAD_TOKEN_TTL_MS = 10 * 60 * 1000L;
    static final String OTHER_ID = "00";
    private static final String[] FISCAL_PERIODS = {"1个月", "2个月", "3个月", "更长"};

    static void register(StubServer s) {
        s.route("GET", "visit/getVisitLogs", true, TaskApi::visitLogs);
        s.route("POST", "visit/addVisitLog", true, TaskApi::addVisitLog);

        s.route("GET", "yqstask/listTasksByStatus", true, TaskApi::tasksByStatus);
        s.route("GET", "yqstask/listTasksCount", true, TaskApi::taskCount);
        s.route("GET", "yqstask/listTaskInfoByTaskId", true, TaskApi::taskInfo);
        s.route("GET", "yqstask/listDentalsInfoByTaskId", true, TaskApi::taskDentals);
        s.route("GET", "yqstask/listDentalsParentNameByTaskId", true, TaskApi::taskCities);
        s.route("GET", "yqstask/listLogsByTaskDentalId", true, TaskApi::taskRecords);
        s.route("GET", "yqstask/listDentalTasksByDentalId", true, TaskApi::dentalTasks);
        s.route("POST", "yqstask/autoReceiveTask", true, TaskApi::acceptTask);

        s.route("GET", "questionnaire/getBasicInfo", true, r -> withQuestionnaire(r, q -> Reply.ok(q.getAsJsonObject("base"), null)));
        s.route("POST", "questionnaire/saveBasicInfo", true, TaskApi::saveBaseInfo);
        s.route("GET", "questionnaire/getConfigByByCategory", true, TaskApi::baseInfoConfig);
        s.route("GET", "questionnaire/getCooperationSituation", true, r -> withQuestionnaire(r, q -> Reply.ok(cooperationView(q), null)));
        s.route("POST", "questionnaire/saveCooperationSituation", true, TaskApi::saveCooperation);
        s.route("GET", "questionnaire/getOperation", true, r -> withQuestionnaire(r, q -> Reply.ok(q.get("operation"), null)));
        s.route("POST", "questionnaire/saveOperation", true, TaskApi::saveOperation);
        s.route("GET", "questionnaire/getOther", true, r -> withQuestionnaire(r, q -> Reply.ok(other(r.store, q), null)));
        s.route("POST", "questionnaire/saveOther", true, TaskApi::saveOther);
        s.route("GET", "questionnaire/getLargeDeviceInfo", true, r -> deviceTypes(r, LARGE));
        s.route("GET", "questionnaire/getSmallDeviceInfo", true, r -> deviceTypes(r, SMALL));
        s.route("GET", "questionnaire/getBrandByTypeId", true, TaskApi::brands);
        s.route("GET", "questionnaire/getLargeDeviceById", true, r -> device(r, LARGE));
        s.route("GET", "questionnaire/getSmallDeviceById", true, r -> device(r, SMALL));
        s.route("POST", "questionnaire/saveLargeDevice", true, r -> saveDevice(r, LARGE));
        s.route("POST", "questionnaire/saveSmallDevice", true, r -> saveDevice(r, SMALL));
        s.route("GET", "questionnaire/delLargeDevice", true, r -> deleteDevice(r, LARGE));
        s.route("GET", "questionnaire/delSmallDevice", true, r -> deleteDevice(r, SMALL));
        s.route("GET", "questionnaire/getFileUpLoadInfo", true, r -> uploadParams(s, r));
        s.route("POST", "questionnaire/upload", true, r -> upload(s, r));
        s.route("GET", "questionnaire/file", false, TaskApi::file);
    }

    // ---- visit logs ---------------------------------------------------------------------------

    /** "yyyy-MM-dd" as a date, or null. */
    private static LocalDate date(String s) {
        if (s == null) return null;
        try {
            return LocalDate.parse(s.trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static long dayMs(LocalDate d) { return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

    private static LocalDate dayOf(long ms) { return java.time.Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate(); }

    /**
     * DentalAccessLog rows of dentalId whose visit day lies in [startDate, endDate], written by the
     * caller's company, latest visit first. The envelope's page is the number of pages (the app stops
     * loading more at page >= it).
     */
    private static Reply visitLogs(Req r) {
        JsonObject d = r.store.find("dentals", "id", r.p("dentalId"));
        if (d == null) return Reply.fail("诊所不存在");
        LocalDate start = date(r.p("startDate")), end = date(r.p("endDate"));
        if (start == null || end == null) return Reply.fail("请选择查询的开始和结束日期");
        if (start.isAfter(end)) return Reply.fail("开始日期不能晚于结束日期");
        String company = r.store.ownerId(r.user);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : r.store.table("visitLogs")) {
            if (!Js.eq(Js.s(d, "id"), Js.s(v, "dental_id"))) continue;
            JsonObject writer = r.store.user(Js.s(v, "creater"));
            if (!Js.eq(company, r.store.ownerId(writer))) continue;
            LocalDate day = dayOf(Js.ms(v, "visit_time"));
            if (day.isBefore(start) || day.isAfter(end)) continue;
            rows.add(v);
        }
        rows.sort(Comparator.comparingLong((JsonObject v) -> Js.ms(v, "visit_time"))
                .thenComparingLong(v -> Js.ms(v, "create_time")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : rows) {
            JsonObject writer = r.store.user(Js.s(v, "creater"));
            out.add(Js.o("id", Js.s(v, "id"), "dental_id", Js.s(d, "id"), "dental_name", Js.s(d, "dental_name"),
                    "visit_time", dayMs(dayOf(Js.ms(v, "visit_time"))), "visit_cust_name", Js.s(v, "visit_cust_name"),
                    "visit_theme", Js.s(v, "visit_theme"), "visit_result", Js.s(v, "visit_result"),
                    "opportunity", Js.s(v, "opportunity"), "real_name", nz(Js.s(writer, "real_name"))));
        }
        int page = r.page(), size = Reply.PAGE_SIZE;
        int from = Math.min(out.size(), (page - 1) * size), to = Math.min(out.size(), from + size);
        JsonObject o = Reply.envelope(0, true, "操作成功", Js.arr(out.subList(from, to)), null);
        int pages = (out.size() + size - 1) / size;
        o.addProperty("page", pages);
        o.addProperty("pageSize", size);
        o.addProperty("totalSize", out.size());
        o.addProperty("totalPage", pages);
        return Reply.json(200, o);
    }

    /** ReqAddAccessLog: dental_id, visit_time "yyyy-MM-dd" (not after today), the three texts, opportunity optional. */
    private static Reply addVisitLog(Req r) {
        JsonObject d = r.store.find("dentals", "id", r.p("dental_id"));
        if (d == null) return Reply.fail("诊所不存在");
        LocalDate day = date(r.p("visit_time"));
        if (day == null) return Reply.fail("请选择拜访日期");
        if (day.isAfter(LocalDate.now())) return Reply.fail("拜访日期不能晚于今天");
        String cust = r.p("visit_cust_name"), theme = r.p("visit_theme"), result = r.p("visit_result");
        if (cust == null) return Reply.fail("请填写客户名称");
        if (theme == null) return Reply.fail("请输入拜访主题");
        if (result == null) return Reply.fail("请输入拜访成果");
        r.store.table("visitLogs").add(Js.o("id", r.store.nextId("vl"), "dental_id", Js.s(d, "id"), "visit_time", dayMs(day),
                "visit_cust_name", cust, "visit_theme", theme, "visit_result", result, "opportunity", r.p("opportunity"),
                "creater", r.userId(), "create_time", System.currentTimeMillis()));
        return Reply.ok("添加成功", new JsonObject(), null);
    }

    // ---- tasks --------------------------------------------------------------------------------

    /** A task of the caller's company, or null. */
    private static JsonObject task(Req r, String id) {
        JsonObject t = r.store.find("tasks", "yqs_task_id", id);
        return t != null && Js.eq(r.store.ownerId(r.user), Js.s(t, "cust_id")) ? t : null;
    }

    private static List<JsonObject> taskClinics(JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        if (t.has("dentals")) for (JsonElement e : t.getAsJsonArray("dentals")) out.add(e.getAsJsonObject());
        return out;
    }

    private static Integer status(Req r) {
        Integer s = r.pi("taskStatus");
        return s != null && (s == MapApi.TASK_RUNNING || s == MapApi.TASK_ENDED) ? s : null;
    }

    /** Task rows of the caller's company with taskStatus 2831 (running) or 2832 (ended), newest first, paged. */
    private static Reply tasksByStatus(Req r) {
        Integer status = status(r);
        if (status == null) return Reply.fail("任务状态不正确");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : MapApi.tasks(r.store, r.user)) if (MapApi.taskStatus(t) == status) out.add(MapApi.taskView(t));
        return Reply.paged(out, r.page(), r.pageSize(), null);
    }

    /** TaskStatusCount: running and ended tasks of the caller's company. */
    private static Reply taskCount(Req r) {
        int ing = 0, end = 0;
        for (JsonObject t : MapApi.tasks(r.store, r.user)) {
            if (MapApi.taskStatus(t) == MapApi.TASK_RUNNING) ing++;
            else end++;
        }
        return Reply.ok(Js.o("ingCount", ing, "endCount", end), null);
    }

    /** attrs = TaskDetailAttr {task}. */
    private static Reply taskInfo(Req r) {
        JsonObject t = task(r, r.p("taskId"));
        if (t == null) return Reply.fail("任务不存在");
        return Reply.ok(new JsonObject(), Js.o("task", MapApi.taskView(t)));
    }

    /**
     * The task's clinics as the list of that task status shows them: an ended task (2832) no longer
     * offers the clinics nobody accepted (2844). parentName (a city) narrows them to that city.
     */
    private static List<JsonObject> shownClinics(Req r, JsonObject t, Integer status, String city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject td : taskClinics(t)) {
            if (status == MapApi.TASK_ENDED && Js.i(td, "task_completion_status", 0) == WAITING) continue;
            JsonObject d = r.store.find("dentals", "id", Js.s(td, "dental_id"));
            if (d == null || city != null && !city.equals(Js.s(d, "parent_name"))) continue;
            out.add(Js.o("id", Js.s(td, "id"), "dental_id", Js.s(d, "id"), "dental_name", Js.s(d, "dental_name"),
                    "task_completion_status", Js.i(td, "task_completion_status", WAITING), "parent_name", Js.s(d, "parent_name")));
        }
        return out;
    }

    /** TaskDental rows of taskId (taskStatus, optional parentName), paged. */
    private static Reply taskDentals(Req r) {
        JsonObject t = task(r, r.p("taskId"));
        if (t == null) return Reply.fail("任务不存在");
        Integer status = status(r);
        if (status == null) return Reply.fail("任务状态不正确");
        return Reply.paged(shownClinics(r, t, status, r.p("parentName")), r.page(), r.pageSize(), null);
    }

    /** The cities (parent_name) of the clinics the task's list shows, in their order. */
    private static Reply taskCities(Req r) {
        JsonObject t = task(r, r.p("taskId"));
        if (t == null) return Reply.fail("任务不存在");
        Integer status = status(r);
        if (status == null) return Reply.fail("任务状态不正确");
        Set<String> cities = new LinkedHashSet<>();
        for (JsonObject td : shownClinics(r, t, status, null)) cities.add(Js.s(td, "parent_name"));
        JsonArray out = new JsonArray();
        cities.forEach(out::add);
        return Reply.ok(out, null);
    }

    static String statusName(int status) {
        switch (status) {
            case NO_ORDER: return "未下单";
            case ORDERED: return "已下单";
            case UNFINISHED: return "未完成";
            case FINISHED: return "已完成";
            default: return "待接收";
        }
    }

    /** The task-clinic row with this id of one of the caller's company's tasks, or null. */
    private static JsonObject taskClinic(Req r, String id) {
        if (id == null) return null;
        for (JsonObject t : MapApi.tasks(r.store, r.user))
            for (JsonObject td : taskClinics(t)) if (id.equals(Js.s(td, "id"))) return td;
        return null;
    }

    /** TaskRecord rows of a task-clinic, newest first; order_code comes from the order. */
    private static Reply taskRecords(Req r) {
        JsonObject td = taskClinic(r, r.p("taskDentalId"));
        if (td == null) return Reply.fail("任务记录不存在");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : r.store.table("taskRecords")) if (Js.eq(Js.s(td, "id"), Js.s(x, "yqs_task_dental_id"))) rows.add(x);
        rows.sort(Comparator.comparingLong((JsonObject x) -> Js.ms(x, "create_time")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) {
            String orderId = Js.s(x, "order_id");
            JsonObject order = r.store.find("orders", "id", orderId);
            int st = Js.i(x, "task_completion_status", NO_ORDER);
            long at = Js.ms(x, "create_time");
            out.add(Js.o("id", Js.s(x, "id"), "yqs_task_dental_id", Js.s(td, "id"), "order_id", orderId,
                    "order_code", Js.s(order, "order_code"), "task_completion_status", st, "task_completion_status_str", statusName(st),
                    "create_time", at, "order_time", order != null ? Js.ms(order, "submit_time") : at));
        }
        return Reply.ok(Js.arr(out), null);
    }

    /** Running tasks of the caller's company that wait to be accepted (2844) for dentalId. */
    private static Reply dentalTasks(Req r) {
        JsonObject d = r.store.find("dentals", "id", r.p("dentalId"));
        if (d == null) return Reply.fail("诊所不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : MapApi.tasks(r.store, r.user)) {
            if (MapApi.taskStatus(t) != MapApi.TASK_RUNNING) continue;
            for (JsonObject td : taskClinics(t))
                if (Js.eq(Js.s(d, "id"), Js.s(td, "dental_id")) && Js.i(td, "task_completion_status", 0) == WAITING) out.add(MapApi.taskView(t));
        }
        return Reply.ok(Js.arr(out), null);
    }

    /**
     * Accepts the task for the clinic (2844 -> 2840) when the caller stands within ACCEPT_RADIUS_M of
     * it and the task is still running; the acceptance is the clinic's first task record.
     */
    private static Reply acceptTask(Req r) {
        JsonObject t = task(r, r.p("taskId"));
        if (t == null) return Reply.fail("任务不存在");
        JsonObject d = r.store.find("dentals", "id", r.p("dentalId"));
        if (d == null) return Reply.fail("诊所不存在");
        JsonObject td = null;
        for (JsonObject x : taskClinics(t)) if (Js.eq(Js.s(d, "id"), Js.s(x, "dental_id"))) td = x;
        if (td == null) return Reply.fail("该诊所不在此任务中");
        if (MapApi.taskStatus(t) != MapApi.TASK_RUNNING) return Reply.fail("任务已结束，无法领取");
        if (Js.i(td, "task_completion_status", 0) != WAITING) return Reply.fail("该诊所的任务已被领取");
        Double lat = r.pd("lat"), lng = r.pd("longitude");
        if (lat == null || lng == null) return Reply.fail("请先获取您的定位");
        double m = MapApi.haversine(lat, lng, Js.d(d, "lat", 0), Js.d(d, "longitude", 0));
        if (m > ACCEPT_RADIUS_M) return Reply.fail("您距离诊所约" + Math.round(m) + "米，请到诊所附近" + Math.round(ACCEPT_RADIUS_M) + "米内领取任务");
        long now = System.currentTimeMillis();
        td.addProperty("task_completion_status", NO_ORDER);
        td.addProperty("receiver", r.userId());
        td.addProperty("receive_time", now);
        r.store.table("taskRecords").add(Js.o("id", r.store.nextId("tr"), "yqs_task_dental_id", Js.s(td, "id"), "order_id", null,
                "task_completion_status", NO_ORDER, "create_time", now, "order_time", now));
        return Reply.ok("领取成功", new JsonObject(), null);
    }

    // ---- questionnaire: base info ---------------------------------------------------------------

    interface QuestionnaireHandler {
        Reply handle(JsonObject questionnaire) throws Exception;
    }

    private static JsonObject questionnaire(Req r, String param) { return r.store.find("questionnaires", "questionnaire_id", r.p(param)); }

    private static Reply withQuestionnaire(Req r, QuestionnaireHandler h) throws Exception {
        JsonObject q = questionnaire(r, "questionnaireId");
        return q == null ? Reply.fail("问卷不存在") : h.handle(q);
    }

    private static List<JsonObject> options(Store st, String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.table("questionnaireOptions"))
            if (category.equals(Js.s(o, "category"))) out.add(Js.o("id", Js.s(o, "id"), "name", Js.s(o, "name")));
        return out;
    }

    /** BaseInfoConfig: the outpatient service, dental chair count and special label options. */
    private static Reply baseInfoConfig(Req r) {
        return Reply.ok(Js.o("outpatientConfig", Js.arr(options(r.store, "outpatient")),
                "dentalChairConfig", Js.arr(options(r.store, "chair")),
                "specialLogoConfig", Js.arr(options(r.store, "logo"))), null);
    }

    /** A number 0..max (or null when blank), else the message. */
    private static String checkNumber(String v, double max, String name) {
        if (v == null) return null;
        Double n = Js.num(v);
        if (n == null) return name + "只能填写数字";
        if (n < 0 || n > max) return name + "只能填写0-" + (max == MAX_MONEY ? "9999.99" : String.valueOf((long) max)) + "之间的数字";
        return null;
    }

    /**
     * One picked option (outpatient / chair / logo): an id of the list takes that option's name, "00"
     * takes the typed name, none clears it. Returns an error message or null.
     */
    private static String pickOption(Store st, JsonObject from, JsonObject into, String idKey, String nameKey, String category, String what) {
        String id = Js.s(from, idKey), name = Js.s(from, nameKey);
        if (id == null) {
            into.addProperty(idKey, "outpatient".equals(category) ? "" : null);
            into.add(nameKey, null);
            return null;
        }
        if (OTHER_ID.equals(id)) {
            if (name == null || name.isBlank()) return "请填写" + what;
            into.addProperty(idKey, id);
            into.addProperty(nameKey, name.trim());
            return null;
        }
        for (JsonObject o : options(st, category))
            if (id.equals(Js.s(o, "id"))) {
                into.addProperty(idKey, id);
                into.addProperty(nameKey, Js.s(o, "name"));
                return null;
            }
        return "请选择" + what;
    }

    /** QuestionnaireBaseInfo (whole): customer name required, capital 0..9999.99, type "1".."4". */
    private static Reply saveBaseInfo(Req r) {
        JsonObject q = questionnaire(r, "questionnaire_id");
        if (q == null) return Reply.fail("问卷不存在");
        JsonObject b = r.body;
        String name = Js.s(b, "cust_name");
        if (name == null || name.isBlank()) return Reply.fail("请输入客户名称");
        String capital = Js.s(b, "registered_capital"), bad = checkNumber(capital, MAX_MONEY, "注册资本");
        if (bad != null) return Reply.fail(Js.num(capital) != null && Js.num(capital) > MAX_MONEY ? "注册资本不得大于9999.99" : bad);
        int year = Js.i(b, "operation_year", 0);
        if (year < 0 || year > 200) return Reply.fail("经营年限只能填写0-200之间的整数");
        String type = Js.s(b, "institution_type");
        if (type != null && !Arrays.asList("1", "2", "3", "4").contains(type)) return Reply.fail("请选择机构类型");
        JsonObject base = q.getAsJsonObject("base").deepCopy();
        for (String[] o : new String[][]{{"outpatient_id", "outpatient_name", "outpatient", "门诊服务"},
                {"chair_id", "chair_name", "chair", "牙椅数量"}, {"logo_id", "logo_name", "logo", "特殊标签"}}) {
            bad = pickOption(r.store, b, base, o[0], o[1], o[2], o[3]);
            if (bad != null) return Reply.fail(bad);
        }
        base.addProperty("cust_name", name.trim());
        for (String k : new String[]{"standard_code", "corporate_info", "addr"}) base.addProperty(k, Js.s(b, k));
        base.addProperty("registered_capital", capital);
        base.addProperty("operation_year", year);
        base.addProperty("institution_type", type);
        q.add("base", base);
        return Reply.ok("保存成功", new JsonObject(), null);
    }

    // ---- questionnaire: cooperation, business, other -------------------------------------------

    private static final String[] COOPERATION_MONEY = {"last_year_procurement_amount", "expected_procurement_amount", "overdue_payments_amount"};

    /** CooperateSituation (null before the first save); its figures are whole numbers (the app reads Int). */
    private static JsonObject cooperationView(JsonObject q) {
        JsonObject c = q.getAsJsonObject("cooperation");
        if (c == null) return null;
        JsonObject out = Js.o("id", Js.s(c, "id"), "questionnaire_id", Js.s(q, "questionnaire_id"));
        for (String k : new String[]{"last_year_procurement_amount", "expected_procurement_amount", "cooperate_year",
                "overdue_payments_number", "overdue_payments_day", "overdue_payments_amount"}) {
            Double v = Js.num(Js.s(c, k));
            out.add(k, v == null ? null : Js.el(Math.round(v)));
        }
        return out;
    }

    /** Amounts 0..9999.99, cooperate_year a whole number of years, overdue count 0..99 and days 0..365. */
    private static Reply saveCooperation(Req r) {
        JsonObject q = questionnaire(r, "questionnaire_id");
        if (q == null) return Reply.fail("问卷不存在");
        for (String k : COOPERATION_MONEY)
            if (checkNumber(r.p(k), MAX_MONEY, "金额") != null) return Reply.fail("金额只能填写0-9999.99之间的数字");
        String year = r.p("cooperate_year");
        if (year != null && !year.matches("\\d{1,2}")) return Reply.fail("合作年限只能填写0-99之间的整数");
        Double count = r.pd("overdue_payments_number"), days = r.pd("overdue_payments_day");
        if (count != null && (count < 0 || count > 99 || count % 1 != 0)) return Reply.fail("次数只能填写0-99之间整数");
        if (days != null && (days < 0 || days > 365 || days % 1 != 0)) return Reply.fail("天数只能填写0-365之间整数");
        JsonObject c = q.getAsJsonObject("cooperation");
        JsonObject saved = Js.o("id", c == null ? r.store.nextId("qc") : Js.s(c, "id"));
        for (String k : COOPERATION_MONEY) saved.add(k, r.pd(k) == null ? null : Js.el(r.pd(k)));
        saved.add("cooperate_year", year == null ? null : Js.el(Integer.parseInt(year)));
        saved.add("overdue_payments_number", count == null ? null : Js.el(count.intValue()));
        saved.add("overdue_payments_day", days == null ? null : Js.el(days.intValue()));
        q.add("cooperation", saved);
        return Reply.ok("保存成功", new JsonObject(), null);
    }

    private static final String[] TREATMENTS = {"invisible_correct", "correct", "plant", "trim", "fixed_partial_denture",
            "removable_denture", "fluoridize", "dental_filling", "temporary_teeth", "periodontal_treatment", "sealant",
            "clean_tooth", "extract_tooth", "child_tooth", "root_canal_therapy", "whitening"};

    /** BusinessInfo: area and chair amount 0..9999.99, staff counts whole numbers, is_profit 1 / 0 / null, pictures (at most 5). */
    private static Reply saveOperation(Req r) {
        JsonObject q = questionnaire(r, "questionnaire_id");
        if (q == null) return Reply.fail("问卷不存在");
        JsonObject b = r.body;
        String bad = checkNumber(Js.s(b, "area"), MAX_MONEY, "面积");
        if (bad != null) return Reply.fail("面积只能输入0-9999.99");
        if (checkNumber(Js.s(b, "tooth_chair_amount"), MAX_MONEY, "金额") != null) return Reply.fail("金额只能输入0-9999.99");
        for (String[] k : new String[][]{{"doctor_num", "医生人数"}, {"nurse_num", "护士人数"}}) {
            String v = Js.s(b, k[0]);
            if (v != null && !v.matches("\\d{1,4}")) return Reply.fail(k[1] + "只能填写整数");
        }
        Integer profit = b.has("is_profit") && !b.get("is_profit").isJsonNull() ? Js.i(b, "is_profit", 0) : null;
        if (profit != null && profit != 0 && profit != 1) return Reply.fail("请选择是否盈利");
        JsonArray pics = b.has("list_outpatient_pic") && b.get("list_outpatient_pic").isJsonArray() ? b.getAsJsonArray("list_outpatient_pic") : new JsonArray();
        if (pics.size() > 5) return Reply.fail("门诊图片最多上传5张");
        JsonObject old = q.getAsJsonObject("operation");
        JsonObject saved = Js.o("id", old == null ? r.store.nextId("qo") : Js.s(old, "id"), "questionnaire_id", Js.s(q, "questionnaire_id"),
                "is_profit", profit, "list_outpatient_pic", pics.deepCopy(), "nurse_num", Js.s(b, "nurse_num"),
                "doctor_num", Js.s(b, "doctor_num"), "area", Js.s(b, "area"), "tooth_chair_amount", Js.s(b, "tooth_chair_amount"));
        for (String k : TREATMENTS) saved.addProperty(k, Js.s(b, k));
        q.add("operation", saved);
        return Reply.ok("保存成功", new JsonObject(), null);
    }

    /** OtherInfo, created empty on first read (the app needs one to save). */
    private static JsonObject other(Store st, JsonObject q) {
        JsonObject o = q.getAsJsonObject("other");
        if (o == null) {
            o = Js.o("id", st.nextId("qx"), "questionnaire_id", Js.s(q, "questionnaire_id"), "fiscal_period", null,
                    "is_overdue", null, "customer_reputation", null);
            q.add("other", o);
        }
        return o;
    }

    /** fiscal_period one of 1个月 / 2个月 / 3个月 / 更长; is_overdue 1 (with the situation written) / 0. */
    private static Reply saveOther(Req r) {
        JsonObject q = questionnaire(r, "questionnaire_id");
        if (q == null) return Reply.fail("问卷不存在");
        String period = r.p("fiscal_period"), reputation = r.p("customer_reputation");
        if (period != null && !Arrays.asList(FISCAL_PERIODS).contains(period)) return Reply.fail("请选择账期");
        Integer overdue = r.pi("is_overdue");
        if (overdue != null && overdue != 0 && overdue != 1) return Reply.fail("请选择是否有逾期");
        if (overdue != null && overdue == 1 && reputation == null) return Reply.fail("请填写逾期情况");
        JsonObject o = other(r.store, q);
        o.addProperty("fiscal_period", period);
        o.addProperty("is_overdue", overdue);
        o.addProperty("customer_reputation", reputation);
        return Reply.ok("保存成功", new JsonObject(), null);
    }

    // ---- questionnaire: devices ---------------------------------------------------------------

    private static String kindName(int kind) { return kind == LARGE ? "大型设备" : "数字化仪器"; }

    /** Device.kt */
    private static JsonObject deviceView(JsonObject x) {
        return Js.o("id", Js.s(x, "id"), "questionnaire_id", Js.s(x, "questionnaire_id"), "type_id", Js.s(x, "type_id"),
                "brand_id", Js.s(x, "brand_id"), "brand_name", Js.s(x, "brand_name"), "model", Js.s(x, "model"),
                "factory_code", Js.s(x, "factory_code"), "manufacture_time", Js.ms(x, "manufacture_time"),
                "effective_time", Js.ms(x, "effective_time"),
                "list_device_pic", x.has("list_device_pic") ? x.getAsJsonArray("list_device_pic").deepCopy() : new JsonArray());
    }

    /**
     * Every device type of the kind (empty ones too, so one can be added), each with the
     * questionnaire's devices of that type grouped by brand: DeviceType {type_id, type_name,
     * count_num, brandInfos: [DeviceBrand {brand_id, brand_name, count_num, brandDetails}]}.
     */
    private static Reply deviceTypes(Req r, int kind) {
        JsonObject q = questionnaire(r, "questionnaireId");
        if (q == null) return Reply.fail("问卷不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : r.store.table("deviceTypes")) {
            if (Js.i(t, "kind", 0) != kind) continue;
            Map<String, List<JsonObject>> byBrand = new LinkedHashMap<>();
            for (JsonObject x : r.store.table("devices"))
                if (Js.eq(Js.s(q, "questionnaire_id"), Js.s(x, "questionnaire_id")) && Js.eq(Js.s(t, "type_id"), Js.s(x, "type_id")))
                    byBrand.computeIfAbsent(Js.s(x, "brand_id") + "\n" + Js.s(x, "brand_name"), k -> new ArrayList<>()).add(deviceView(x));
            JsonArray brands = new JsonArray();
            int count = 0;
            for (Map.Entry<String, List<JsonObject>> e : byBrand.entrySet()) {
                String[] key = e.getKey().split("\n", 2);
                brands.add(Js.o("brand_id", key[0], "brand_name", key[1], "count_num", e.getValue().size(), "brandDetails", Js.arr(e.getValue())));
                count += e.getValue().size();
            }
            out.add(Js.o("type_id", Js.s(t, "type_id"), "type_name", Js.s(t, "type_name"), "count_num", count, "brandInfos", brands));
        }
        return Reply.ok(Js.arr(out), null);
    }

    /** DeviceBrandForPick rows of typeId, then "其他" (id "00": typed by the user). */
    private static Reply brands(Req r) {
        JsonObject t = r.store.find("deviceTypes", "type_id", r.p("typeId"));
        if (t == null) return Reply.fail("设备分类不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : r.store.table("deviceBrands"))
            if (Js.eq(Js.s(t, "type_id"), Js.s(b, "type_id"))) out.add(Js.o("id", Js.s(b, "id"), "name", Js.s(b, "name")));
        out.add(Js.o("id", OTHER_ID, "name", "其他"));
        return Reply.ok(Js.arr(out), null);
    }

    private static JsonObject deviceOf(Req r, int kind) {
        JsonObject x = r.store.find("devices", "id", r.p("deviceId"));
        return x != null && Js.i(x, "kind", 0) == kind ? x : null;
    }

    private static Reply device(Req r, int kind) {
        JsonObject x = deviceOf(r, kind);
        return x == null ? Reply.fail("设备不存在") : Reply.ok(deviceView(x), null);
    }

    /**
     * ReqCreateDevice, added (no id) or changed (id): a brand of the type or a typed one, model,
     * factory code, both dates ("yyyy-MM-dd", effective not before manufacture) and 1..5 pictures.
     */
    private static Reply saveDevice(Req r, int kind) {
        JsonObject q = questionnaire(r, "questionnaire_id");
        if (q == null) return Reply.fail("问卷不存在");
        JsonObject t = r.store.find("deviceTypes", "type_id", r.p("type_id"));
        if (t == null || Js.i(t, "kind", 0) != kind) return Reply.fail("请选择" + kindName(kind) + "的分类");
        JsonObject old = null;
        if (r.p("id") != null) {
            old = r.store.find("devices", "id", r.p("id"));
            if (old == null || Js.i(old, "kind", 0) != kind || !Js.eq(Js.s(q, "questionnaire_id"), Js.s(old, "questionnaire_id")))
                return Reply.fail("设备不存在");
        }
        String brandId = r.p("brand_id"), brandName = null;
        if (brandId == null || OTHER_ID.equals(brandId)) {
            brandId = OTHER_ID;
            brandName = r.p("brand_name");
            if (brandName == null) return Reply.fail("请选择或填写品牌");
        } else {
            for (JsonObject b : r.store.table("deviceBrands"))
                if (brandId.equals(Js.s(b, "id")) && Js.eq(Js.s(t, "type_id"), Js.s(b, "type_id"))) brandName = Js.s(b, "name");
            if (brandName == null) return Reply.fail("请选择或填写品牌");
        }
        String model = r.p("model"), code = r.p("factory_code");
        if (model == null) return Reply.fail("请填写型号");
        if (code == null) return Reply.fail("请填写出厂编码");
        LocalDate made = date(r.p("manufacture_time")), valid = date(r.p("effective_time"));
        if (made == null) return Reply.fail("请选择生产日期");
        if (valid == null) return Reply.fail("请选择有效日期");
        if (valid.isBefore(made)) return Reply.fail("有效日期不能早于生产日期");
        JsonArray pics = new JsonArray();
        JsonElement p = r.body.get("list_device_pic");
        if (p != null && p.isJsonArray()) for (JsonElement e : p.getAsJsonArray()) if (!e.isJsonNull() && !e.getAsString().isBlank()) pics.add(e.getAsString());
        if (pics.size() == 0) return Reply.fail("请上传铭牌图片");
        if (pics.size() > 5) return Reply.fail("铭牌图片最多上传5张");
        JsonObject x = old != null ? old : Js.o("id", r.store.nextId("dv"), "questionnaire_id", Js.s(q, "questionnaire_id"), "kind", kind,
                "creater", r.userId(), "create_time", System.currentTimeMillis());
        x.addProperty("type_id", Js.s(t, "type_id"));
        x.addProperty("brand_id", brandId);
        x.addProperty("brand_name", brandName);
        x.addProperty("model", model);
        x.addProperty("factory_code", code);
        x.addProperty("manufacture_time", dayMs(made));
        x.addProperty("effective_time", dayMs(valid));
        x.add("list_device_pic", pics);
        if (old == null) r.store.table("devices").add(x);
        return Reply.ok("保存成功", new JsonObject(), null);
    }

    private static Reply deleteDevice(Req r, int kind) {
        JsonObject x = deviceOf(r, kind);
        if (x == null) return Reply.fail("设备不存在");
        r.store.table("devices").remove(x);
        return Reply.ok("删除成功", new JsonObject(), null);
    }

    // ---- questionnaire pictures: upload parameters, then the multipart upload itself ------------

    /** FileUploadParams: a token for the authorization header and the absolute upload URL. */
    private static Reply uploadParams(StubServer s, Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        r.store.table("uploadTokens").add(Js.o("token", token, "cust_id", r.userId(), "create_time", System.currentTimeMillis()));
        return Reply.ok(Js.o("token", token, "fileUploadUrl", s.url() + "service/api/questionnaire/upload"), null);
    }

    /** "image/png" etc. from the file's first bytes, or null when it is no picture. */
    private static String imageType(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return "image/webp";
        return null;
    }

    /** The bytes of the multipart part named [name] (a file), or null. */
    static byte[] multipartFile(Req r, String name) {
        String type = r.headers.getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/")) return null;
        int bi = type.indexOf("boundary=");
        if (bi < 0) return null;
        String boundary = type.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = r.raw, delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int headStart = at + delim.length + 2, headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headStart > body.length || headEnd < 0) return null;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
            if (next < 0) return null;
            if (head.contains("name=\"" + name + "\"") && head.contains("filename=")) return Arrays.copyOfRange(body, headEnd + 4, next);
            at = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * POST fileUploadUrl, header authorization = a live token of this user, file part "image" (a
     * picture): kept, and content {"image": {"fileUrl": where it is served}}.
     */
    private static Reply upload(StubServer s, Req r) {
        String token = r.headers.getFirst("authorization");
        JsonObject issued = r.store.find("uploadTokens", "token", token);
        if (issued == null || !Js.eq(r.userId(), Js.s(issued, "cust_id"))
                || System.currentTimeMillis() - Js.ms(issued, "create_time") > UPLOAD_TOKEN_TTL_MS) return Reply.fail(401, "上传凭证无效，请重试");
        byte[] bytes = multipartFile(r, "image");
        if (bytes == null || bytes.length == 0) return Reply.fail("请选择要上传的图片");
        String type = imageType(bytes);
        if (type == null) return Reply.fail("只能上传图片");
        String name = r.store.nextId("qf") + "." + type.substring(6);
        r.store.table("questionnaireFiles").add(Js.o("name", name, "type", type, "data", Base64.getEncoder().encodeToString(bytes),
                "cust_id", r.userId(), "create_time", System.currentTimeMillis()));
        return Reply.ok("上传成功", Js.o("image", Js.o("fileUrl", s.url() + "service/api/questionnaire/file?name=" + name)), null);
    }

    /** The bytes of an uploaded picture. */
    private static Reply file(Req r) {
        JsonObject f = r.store.find("questionnaireFiles", "name", r.q("name"));
        if (f == null) return Reply.notFound("questionnaire/file?name=" + r.q("name"));
        return new Reply(200, Js.s(f, "type"), Base64.getDecoder().decode(Js.s(f, "data")));
    }

    private static String nz(String s) { return s == null ? "" : s; }
}
