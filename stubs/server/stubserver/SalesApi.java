// Stand-in for the app's backend (test-only stub server): salesmen of a main account, earnings and write-offs, grades.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Salesmen (api.md §2 E), grades (K) with the new-order lists they open (G orderlist_pager,
 * waitpayorderlist_pager) and earnings (L). Everything is computed from the tables when asked:
 * <ul>
 * <li>users: a salesman is an account (is_default != 1) whose owner (Store.owner) is the main
 * account; his commission rate is kept on his row (commission_rate, cr_id).</li>
 * <li>orders: {id, order_code, cust_id, salesman_id?, submit_time, original_amount, settle_amount,
 * pay_status (1730 unpaid, 1731 part paid, 1732 paid), pay_success_time?, order_status,
 * orderStatusName, tg_settle_status}. An order is the salesman's of salesman_id, else of its
 * customer's salesman_id; it is paid once pay_success_time is set or pay_status is 1731/1732.</li>
 * <li>customers (seed.json): salesman_id, create_time; listed as CustomerApi shows them.</li>
 * <li>authRecords: {id, cust_id, company_type, audit_status, audit_time, medical_lic_pic?}. An
 * approved one (261) is a VIP certification on its audit_time; with a medical licence it is also a
 * medicine certification.</li>
 * <li>earnings, the ledger: one row per entry of one account (net_cust_id = the main account or a
 * salesman): buss_type 1470-1476, bill_money, create_time, order_id? and per type reg_money,
 * first_order_money, regard_money, diff_money, delivery_money, task_money, commission, refund_money,
 * refund_time, pay_status, pay_succ_money, sale_id (whose write-off, on the company's 1475).
 * 1470, 1473 and 1476 add, the others subtract: an account's balance is the sum, and a salesman's
 * balance is what the company owes him (cancelMoney, awaiting write-off).</li>
 * <li>earningExports: the requests to mail the company ledger (email, dates, rows, csv).</li>
 * </ul>
 * Periods of the grades: yesterday, today, last month, this month (to now) and total.
 */
final class SalesApi {
    private SalesApi() {}

    static final int REBATE_IN = 1470, REBATE_OUT = 1471, REBATE_WITHDRAW = 1472, ORDER_IN = 1473, ORDER_OUT = 1474,
            ORDER_WRITE_OFF = 1475, TASK_IN = 1476;
    static final int AUDIT_APPROVED = 261;
    static final long DAY = 86_400_000L;
    private static final String EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$";
    private static final Map<Integer, String> LEVELS = new LinkedHashMap<>();

    static {
        String[] names = {"D1", "D2", "D3", "D4", "D5", "AA", "A", "B", "C", "B1", "B2", "Y"};
        for (int i = 0; i < names.length; i++) LEVELS.put(1494 + i, names[i] + "级经销商");
    }

    static void register(StubServer s) {
        s.route("GET", "salesman/list_pager", true, SalesApi::salesmanPage);
        s.route("GET", "salesman/list", true, SalesApi::salesmanPick);
        s.route("GET", "salesman/salesmaninfo", true, SalesApi::salesmanInfo);
        s.route("POST", "salesman/add", true, SalesApi::addSalesman);
        s.route("POST", "salesman/delete", true, SalesApi::deleteSalesman);
        s.route("POST", "salesman/updateSalesmanMark", true, SalesApi::renameSalesman);
        s.route("POST", "salesman/updateSalesmanRate", true, SalesApi::rateSalesman);

        s.route("GET", "query/get_achievement", true, SalesApi::grades);
        s.route("GET", "query/last_fifteen_achievement", true, SalesApi::fifteenDays);
        s.route("GET", "query/orderlist_pager", true, r -> newOrders(r, false));
        s.route("GET", "query/waitpayorderlist_pager", true, r -> newOrders(r, true));
        s.route("GET", "query/searchmember", true, SalesApi::newCustomers);

        s.route("GET", "earn/get_earn", true, SalesApi::myEarnings);
        s.route("GET", "earn/query_AmountInfo", true, SalesApi::companyEarnings);
        s.route("GET", "earn/query_SaleAmountInfo", true, SalesApi::salesmanEarnings);
        s.route("GET", "earn/exportToEmail", true, SalesApi::exportToEmail);
        s.route("GET", "earn/amountview", true, SalesApi::earningDetail);
        s.route("GET", "earn/showVerficatDetailInfo", true, SalesApi::writeOffRecords);
        s.route("POST", "earn/doverification", true, SalesApi::writeOff);
    }

    // ---- who sees what ------------------------------------------------------------------------

    static boolean isMain(JsonObject u) { return Js.i(u, "is_default", 0) == 1; }

    /** The salesmen of a main account, oldest first. */
    static List<JsonObject> salesmen(Store st, JsonObject main) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.table("users"))
            if (!isMain(u) && Js.eq(Js.s(main, "id"), st.ownerId(u))) out.add(u);
        out.sort(Comparator.comparingLong(u -> Js.ms(u, "create_time")));
        return out;
    }

    /** The caller's salesman with this id (only a main account has salesmen), or null. */
    static JsonObject salesmanOf(Req r, String id) {
        JsonObject u = r.store.user(id);
        return u != null && isMain(r.user) && !isMain(u) && Js.eq(r.userId(), r.store.ownerId(u)) ? u : null;
    }

    /** The seller of an order: its salesman_id, else its customer's salesman. */
    static String sellerOf(Store st, JsonObject order) {
        String s = Js.s(order, "salesman_id");
        return s != null ? s : Js.s(st.customer(Js.s(order, "cust_id")), "salesman_id");
    }

    /** Whether work of this seller counts for the caller: his own, or (main account) its or its salesmen's. */
    static boolean counts(Store st, JsonObject caller, String sellerId) {
        if (sellerId == null) return false;
        if (sellerId.equals(Js.s(caller, "id"))) return true;
        JsonObject seller = st.user(sellerId);
        return isMain(caller) && seller != null && Js.eq(Js.s(caller, "id"), st.ownerId(seller));
    }

    /**
     * The salesman filter of a list (param [name]): null = no filter; a main account may name one of
     * its salesmen, anyone else only himself. Sets the refusal into err[0].
     */
    private static String sellerFilter(Req r, String name, String[] err) {
        String id = r.p(name);
        if (id == null) return null;
        if (!id.equals(r.userId()) && salesmanOf(r, id) == null) err[0] = isMain(r.user) ? "业务员不存在" : "无权查看其他业务员的数据";
        return id;
    }

    // ---- time and money -----------------------------------------------------------------------

    static long dayStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static long monthStart(long ms, int addMonths) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(ms));
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, addMonths);
        return c.getTimeInMillis();
    }

    /** [from, to) of the five periods of the grades: yesterday, today, last month, this month, total. */
    static long[][] periods() {
        long now = System.currentTimeMillis(), today = dayStart(now);
        return new long[][]{{today - DAY, today}, {today, today + DAY}, {monthStart(now, -1), monthStart(now, 0)},
                {monthStart(now, 0), today + DAY}, {Long.MIN_VALUE, today + DAY}};
    }

    /** A date of a list request, "2024-03-01" or "2024-3-1", as the start of that day; null when absent. */
    private static Long date(String v) throws ParseException {
        if (v == null) return null;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d");
        f.setLenient(false);
        return f.parse(v).getTime();
    }

    /** [from, to) of startDate..endDate (both days included); sets the refusal into err[0]. */
    private static long[] range(Req r, String[] err) {
        try {
            Long from = date(r.p("startDate")), to = date(r.p("endDate"));
            if (from != null && to != null && from > to) err[0] = "开始日期不能晚于结束日期";
            return new long[]{from == null ? Long.MIN_VALUE : from, to == null ? Long.MAX_VALUE : to + DAY};
        } catch (ParseException e) {
            err[0] = "日期格式不正确";
            return null;
        }
    }

    static boolean in(long t, long[] range) { return t >= range[0] && t < range[1]; }

    static String money(double v) { return String.format("%.2f", Math.abs(v) < 0.005 ? 0.0 : v); }

    static double cents(double v) { return Math.round(v * 100) / 100.0; }

    private static String day(long ms) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms)); }

    // ---- orders and customers -----------------------------------------------------------------

    static long orderTime(JsonObject o) {
        long t = Js.ms(o, "submit_time");
        return t != 0 ? t : Js.ms(o, "create_time");
    }

    static double orderAmount(JsonObject o) { return Js.d(o, "settle_amount", Js.d(o, "original_amount", 0)); }

    static boolean paid(JsonObject o) {
        int status = Js.i(o, "pay_status", 0);
        return Js.s(o, "pay_success_time") != null || status == 1731 || status == 1732;
    }

    /** The caller's orders (of one seller when seller != null), paid or unpaid, submitted in range. */
    static List<JsonObject> orders(Store st, JsonObject caller, String seller, boolean unpaid, long[] range) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.table("orders")) {
            String s = sellerOf(st, o);
            if (!counts(st, caller, s) || seller != null && !seller.equals(s)) continue;
            if (paid(o) == unpaid || !in(orderTime(o), range)) continue;
            out.add(o);
        }
        out.sort(Comparator.comparingLong(SalesApi::orderTime).reversed());
        return out;
    }

    /** The caller's customers (of one seller when seller != null). */
    static List<JsonObject> customers(Store st, JsonObject caller, String seller) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.table("customers")) {
            String s = Js.s(c, "salesman_id");
            if (counts(st, caller, s) && (seller == null || seller.equals(s))) out.add(c);
        }
        return out;
    }

    /** When a customer was certified ("vip": an approved auth; "medicine": one with a medical licence), or 0. */
    static long certified(Store st, JsonObject c, String kind) {
        long first = 0;
        for (JsonObject a : st.table("authRecords")) {
            if (!Js.eq(Js.s(c, "id"), Js.s(a, "cust_id")) || Js.i(a, "audit_status", 0) != AUDIT_APPROVED) continue;
            if ("medicine".equals(kind) && Js.s(a, "medical_lic_pic") == null && Js.s(a, "medical_lic") == null) continue;
            long t = Js.ms(a, "audit_time");
            if (first == 0 || t < first) first = t;
        }
        return first;
    }

    /** When the customer joined (kind null) or was certified; 0 = never. */
    static long since(Store st, JsonObject c, String kind) {
        return kind == null ? Js.ms(c, "create_time") : certified(st, c, kind);
    }

    // ---- E. salesmen --------------------------------------------------------------------------

    static int customerCount(Store st, String salesmanId) {
        int n = 0;
        for (JsonObject c : st.table("customers")) if (Js.eq(salesmanId, Js.s(c, "salesman_id"))) n++;
        return n;
    }

    /** Salesman.kt */
    static JsonObject salesmanView(Store st, JsonObject u) {
        return Js.o("id", Js.s(u, "id"), "icon", Js.s(u, "icon_url"), "mobile", Js.s(u, "mobile"), "real_name", Js.s(u, "real_name"),
                "partner_level_type", Js.s(u, "partner_level_type") == null ? null : Js.i(u, "partner_level_type", 0),
                "custNum", customerCount(st, Js.s(u, "id")));
    }

    /** page + status (1 valid / 0 invalid), mobileOrNickname (in mobile, name or nickname), odTime (d newest first / a oldest first). */
    private static Reply salesmanPage(Req r) {
        if (!isMain(r.user)) return Reply.fail("仅主账号可管理业务员");
        Integer status = r.pi("status");
        String key = r.p("mobileOrNickname");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : salesmen(r.store, r.user)) {
            if (status != null && Js.i(u, "status", 1) != status) continue;
            if (key != null && !(contains(u, "mobile", key) || contains(u, "real_name", key) || contains(u, "nickname", key))) continue;
            out.add(u);
        }
        if (!"a".equals(r.p("odTime"))) java.util.Collections.reverse(out);
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject u : out) views.add(salesmanView(r.store, u));
        return Reply.paged(views, r.page(), r.pageSize(), null);
    }

    private static boolean contains(JsonObject o, String field, String key) {
        String v = Js.s(o, field);
        return v != null && v.contains(key);
    }

    /** The valid salesmen of the caller's company (for pickers), mobileOrNickname as above. */
    private static Reply salesmanPick(Req r) {
        String key = r.p("mobileOrNickname");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : salesmen(r.store, r.store.owner(r.user))) {
            if (Js.i(u, "status", 1) != 1) continue;
            if (key != null && !(contains(u, "mobile", key) || contains(u, "real_name", key) || contains(u, "nickname", key))) continue;
            out.add(salesmanView(r.store, u));
        }
        return Reply.ok(Js.arr(out), null);
    }

    /** content SalesmanDetail, attrs {partnerLevel: {id, level_name}, cr: {id, commission_rate} | null}. */
    private static Reply salesmanInfo(Req r) {
        JsonObject u = salesmanOf(r, r.p("id"));
        if (u == null) return Reply.fail("业务员不存在");
        Integer level = Js.s(u, "partner_level_type") == null ? null : Js.i(u, "partner_level_type", 0);
        JsonObject detail = Js.o("id", Js.s(u, "id"), "username", Js.s(u, "mobile"), "mobile", Js.s(u, "mobile"),
                "cust_type", Js.i(u, "cust_type", 1), "real_name", Js.s(u, "real_name"), "last_login_time", Js.ms(u, "last_login_time"),
                "create_time", Js.ms(u, "create_time"), "status", Js.i(u, "status", 1), "open_pay_pwd", Js.i(u, "open_pay_pwd", 2),
                "valid_mobile", Js.s(u, "valid_mobile"), "cust_company_id", Js.s(u, "cust_company_id"), "is_default", 0,
                "partner_level_type", level, "is_salesman", 1, "is_commission", Js.s(u, "commission_rate") == null ? 0 : 1);
        JsonObject cr = Js.s(u, "commission_rate") == null ? null
                : Js.o("id", Js.s(u, "cr_id"), "commission_rate", Js.i(u, "commission_rate", 0));
        JsonObject partnerLevel = Js.o("id", level == null ? null : String.valueOf(level),
                "level_name", level == null ? "暂无等级" : LEVELS.getOrDefault(level, "暂无等级"));
        return Reply.ok(detail, Js.o("partnerLevel", partnerLevel, "cr", cr));
    }

    /** Body ReqAddSalesman {real_name, mobile, password}: a new salesman login of the caller's company. */
    private static Reply addSalesman(Req r) {
        if (!isMain(r.user)) return Reply.fail("仅主账号可添加业务员");
        String name = r.p("real_name"), mobile = r.p("mobile"), password = r.p("password");
        if (name == null) return Reply.fail("姓名不能为空");
        if (name.length() > 20) return Reply.fail("姓名不能超过20个字");
        if (mobile == null) return Reply.fail("手机号码不能为空");
        if (!mobile.matches(AccountApi.MOBILE)) return Reply.fail("手机号码格式不正确");
        if (password == null) return Reply.fail("密码不能为空");
        if (password.length() < 6) return Reply.fail("密码不能小于6位");
        if (password.length() > 20) return Reply.fail("密码不能超过20位");
        if (r.store.mobileRegistered(mobile)) return Reply.fail("该手机号已注册");
        JsonObject u = Js.o("id", r.store.nextId(""), "mobile", mobile, "password", password, "real_name", name, "nickname", name,
                "cust_type", 1, "is_default", 0, "cust_company_id", Js.s(r.user, "cust_company_id"),
                "create_time", System.currentTimeMillis(), "status", 1, "partner_level_type", null, "icon", null, "icon_url", null,
                "isTG", 0, "open_pay_pwd", 2, "valid_mobile", "1");
        r.store.table("users").add(u);
        return Reply.ok("添加成功", new JsonObject(), null);
    }

    /** Query saleId: removes the login; its customers go back to the company (no salesman). */
    private static Reply deleteSalesman(Req r) {
        JsonObject u = salesmanOf(r, r.p("saleId"));
        if (u == null) return Reply.fail("业务员不存在");
        r.store.table("users").remove(u);
        for (JsonObject c : r.store.table("customers"))
            if (Js.eq(Js.s(u, "id"), Js.s(c, "salesman_id"))) c.add("salesman_id", com.google.gson.JsonNull.INSTANCE);
        return Reply.ok("删除成功", new JsonObject(), null);
    }

    private static Reply renameSalesman(Req r) {
        JsonObject u = salesmanOf(r, r.p("id"));
        if (u == null) return Reply.fail("业务员不存在");
        String name = r.p("real_name");
        if (name == null) return Reply.fail("姓名不能为空");
        if (name.length() > 20) return Reply.fail("姓名不能超过20个字");
        u.addProperty("real_name", name);
        return Reply.ok("修改成功", new JsonObject(), null);
    }

    private static Reply rateSalesman(Req r) {
        JsonObject u = salesmanOf(r, r.p("net_user_id"));
        if (u == null) return Reply.fail("业务员不存在");
        Double rate = r.pd("commission_rate");
        if (rate == null) return Reply.fail("请选择提成比例");
        if (rate < 0 || rate > 100 || rate != Math.floor(rate)) return Reply.fail("提成比例须为0到100的整数");
        u.addProperty("commission_rate", rate.intValue());
        if (Js.s(u, "cr_id") == null) u.addProperty("cr_id", r.store.nextId("cr"));
        return Reply.ok("修改成功", new JsonObject(), null);
    }

    // ---- K. grades and the lists they open --------------------------------------------------

    /** Raw {attrs: Grades}: per period paid order money (m) and count (i), new customers (c), VIP and medicine certifications; unpaid orders of today (wpToday). */
    private static Reply grades(Req r) {
        String[] names = {"Yestoday", "Today", "LastMon", "ThisMon", "Total"};
        long[][] periods = periods();
        JsonObject g = new JsonObject();
        List<JsonObject> mine = customers(r.store, r.user, null);
        for (int i = 0; i < names.length; i++) {
            double sum = 0;
            List<JsonObject> paid = orders(r.store, r.user, null, false, periods[i]);
            for (JsonObject o : paid) sum += orderAmount(o);
            g.addProperty("m" + names[i], money(sum));
            g.addProperty("i" + names[i], paid.size());
            int c = 0, vip = 0, med = 0;
            for (JsonObject cust : mine) {
                if (in(since(r.store, cust, null), periods[i])) c++;
                long v = certified(r.store, cust, "vip"), m = certified(r.store, cust, "medicine");
                if (v != 0 && in(v, periods[i])) vip++;
                if (m != 0 && in(m, periods[i])) med++;
            }
            g.addProperty("c" + names[i], c);
            g.addProperty("vipAuth" + names[i], vip);
            g.addProperty("medAuth" + names[i], med);
        }
        g.addProperty("wpToday", orders(r.store, r.user, null, true, periods[1]).size());
        g.addProperty("success", "true");
        g.addProperty("name", Js.s(r.user, "real_name"));
        g.addProperty("tel", Js.s(r.user, "mobile"));
        return Reply.ok(new JsonObject(), g);
    }

    /** [GradesOfDay {dateIndex, money, quantity}] for the 15 days ending today, oldest first (paid orders). */
    private static Reply fifteenDays(Req r) {
        long today = dayStart(System.currentTimeMillis());
        JsonArray out = new JsonArray();
        for (int back = 14; back >= 0; back--) {
            long from = today - back * DAY;
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(from);
            c.add(Calendar.DAY_OF_MONTH, 1);
            double sum = 0;
            List<JsonObject> paid = orders(r.store, r.user, null, false, new long[]{from, c.getTimeInMillis()});
            for (JsonObject o : paid) sum += orderAmount(o);
            out.add(Js.o("dateIndex", day(from), "money", cents(sum), "quantity", paid.size()));
        }
        return Reply.ok(out, null);
    }

    /** NewOrder.kt */
    static JsonObject newOrderView(Store st, JsonObject o) {
        JsonObject c = st.customer(Js.s(o, "cust_id"));
        return Js.o("id", Js.s(o, "id"), "order_code", Js.s(o, "order_code"), "cust_id", Js.s(o, "cust_id"),
                "submit_time", orderTime(o), "creater", Js.s(c, "nickname"), "original_amount", Js.d(o, "original_amount", orderAmount(o)),
                "settle_amount", orderAmount(o), "pay_success_time", Js.s(o, "pay_success_time") == null ? null : Js.ms(o, "pay_success_time"),
                "tg_settle_status", Js.i(o, "tg_settle_status", 0), "order_status", Js.i(o, "order_status", 0),
                "orderStatusName", Js.s(o, "orderStatusName"), "mobile", Js.s(c, "mobile"));
    }

    /** page, startDate, endDate, salesmanId?: paid (or, unpaid = true, unpaid) orders; attrs {countNum, countMoney} of all of them. */
    private static Reply newOrders(Req r, boolean unpaid) {
        String[] err = new String[1];
        long[] range = range(r, err);
        String seller = sellerFilter(r, "salesmanId", err);
        if (err[0] != null) return Reply.fail(err[0]);
        List<JsonObject> rows = orders(r.store, r.user, seller, unpaid, range);
        double sum = 0;
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject o : rows) {
            sum += orderAmount(o);
            views.add(newOrderView(r.store, o));
        }
        return Reply.paged(views, r.page(), r.pageSize(), Js.o("countNum", rows.size(), "countMoney", cents(sum)));
    }

    /** page, startDate, endDate, salesId?, authType? (vip / medicine): customers who joined, or were certified, in the range; newest first. */
    private static Reply newCustomers(Req r) {
        String[] err = new String[1];
        long[] range = range(r, err);
        String seller = sellerFilter(r, "salesId", err);
        String kind = r.p("authType");
        if (kind != null && !"vip".equals(kind) && !"medicine".equals(kind)) err[0] = "认证类型不正确";
        if (err[0] != null) return Reply.fail(err[0]);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : customers(r.store, r.user, seller)) {
            long t = since(r.store, c, kind);
            if (t != 0 && in(t, range)) rows.add(c);
        }
        rows.sort(Comparator.comparingLong((JsonObject c) -> since(r.store, c, kind)).reversed());
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject c : rows) views.add(CustomerApi.customerView(r.store, c));
        return Reply.paged(views, r.page(), r.pageSize(), null);
    }

    // ---- L. earnings ----------------------------------------------------------------------------

    static boolean credit(int bussType) { return bussType == REBATE_IN || bussType == ORDER_IN || bussType == TASK_IN; }

    static double bill(JsonObject e) { return Js.d(e, "bill_money", 0); }

    /** The ledger of an account, newest first. */
    static List<JsonObject> ledger(Store st, String accountId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : st.table("earnings")) if (Js.eq(accountId, Js.s(e, "net_cust_id"))) out.add(e);
        out.sort(Comparator.comparingLong((JsonObject e) -> Js.ms(e, "create_time")).reversed());
        return out;
    }

    static double balance(Store st, String accountId) {
        double sum = 0;
        for (JsonObject e : ledger(st, accountId)) sum += (credit(Js.i(e, "buss_type", 0)) ? 1 : -1) * bill(e);
        return cents(sum);
    }

    static String bussName(int type) {
        switch (type) {
            case REBATE_IN: return "返点入账";
            case REBATE_OUT: return "返点减扣";
            case REBATE_WITHDRAW: return "返点提现";
            case ORDER_IN: return "订单入账";
            case ORDER_OUT: return "订单减扣";
            case ORDER_WRITE_OFF: return "订单核销";
            case TASK_IN: return "任务入账";
            default: return "其他";
        }
    }

    static String classType(int type) {
        return type == REBATE_IN || type == REBATE_OUT || type == REBATE_WITHDRAW ? "rebate" : type == TASK_IN ? "task" : "order";
    }

    /** One page of ledger rows, grouped by day: [{date, item: [view(row)]}] (+ money: the day's total when withTotal); totalSize counts rows. */
    private static Reply byDay(Req r, List<JsonObject> rows, Function<JsonObject, JsonObject> view, boolean withTotal) {
        int size = r.pageSize(), from = Math.min(rows.size(), (r.page() - 1) * size), to = Math.min(rows.size(), from + size);
        Map<String, JsonArray> days = new LinkedHashMap<>();
        Map<String, Double> totals = new LinkedHashMap<>();
        for (JsonObject e : rows.subList(from, to)) {
            String d = day(Js.ms(e, "create_time"));
            days.computeIfAbsent(d, k -> new JsonArray()).add(view.apply(e));
            totals.merge(d, bill(e), Double::sum);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> d : days.entrySet()) {
            JsonObject g = Js.o("date", d.getKey(), "item", d.getValue());
            if (withTotal) g.addProperty("money", money(totals.get(d.getKey())));
            groups.add(g);
        }
        JsonObject o = Reply.envelope(0, true, "操作成功", groups, null);
        o.addProperty("page", r.page());
        o.addProperty("pageSize", size);
        o.addProperty("totalSize", rows.size());
        o.addProperty("totalPage", (rows.size() + size - 1) / size);
        return Reply.json(200, o);
    }

    /** attrs MyEarningsAttr; a main account also gets its salesmen with what it owes each (CompanyEarningSalesman), most owed first. */
    private static Reply myEarnings(Req r) {
        if (!isMain(r.user)) {
            String own = money(balance(r.store, r.userId()));
            return Reply.paged(new ArrayList<>(), r.page(), r.pageSize(), Js.o("balance", own, "cancelTotal", own, "cancelMoney", own));
        }
        double total = 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : salesmen(r.store, r.user)) {
            double owed = balance(r.store, Js.s(u, "id"));
            total += owed;
            rows.add(Js.o("id", Js.s(u, "id"), "real_name", Js.s(u, "real_name"), "mobile", Js.s(u, "mobile"),
                    "username", Js.s(u, "mobile"), "cancelMoney", owed));
        }
        rows.sort(Comparator.comparingDouble((JsonObject o) -> -Js.d(o, "cancelMoney", 0)));
        String owed = money(total);
        return Reply.paged(rows, r.page(), r.pageSize(),
                Js.o("balance", money(balance(r.store, r.userId())), "cancelTotal", owed, "cancelMoney", owed));
    }

    private static JsonObject order(Store st, JsonObject e) { return st.find("orders", "id", Js.s(e, "order_id")); }

    /** CompanyEarning.kt */
    static JsonObject companyEarningView(Store st, JsonObject e) {
        int type = Js.i(e, "buss_type", 0);
        JsonObject o = order(st, e), c = o == null ? null : st.customer(Js.s(o, "cust_id"));
        JsonObject seller = st.user(o != null ? sellerOf(st, o) : Js.s(e, "sale_id"));
        return Js.o("id", Js.s(e, "id"), "buss_name", bussName(type), "diff_money", Js.d(e, "diff_money", 0),
                "create_time", Js.dateTime(Js.ms(e, "create_time")), "order_money", o == null ? 0 : orderAmount(o),
                "first_order_money", Js.d(e, "first_order_money", 0), "cust_mobile", Js.s(c, "mobile"),
                "order_code", o == null ? "" : Js.s(o, "order_code"), "buss_type", type, "class_type", classType(type),
                "regard_money", Js.d(e, "regard_money", 0), "bill_money", bill(e), "cust_name", c == null ? "" : Js.s(c, "nickname"),
                "sale_name", seller == null ? "" : Js.s(seller, "real_name"), "profit", (credit(type) ? 1 : -1) * bill(e));
    }

    /** SalesmanEarning.kt */
    static JsonObject salesmanEarningView(Store st, JsonObject e) {
        int type = Js.i(e, "buss_type", 0);
        JsonObject o = order(st, e);
        return Js.o("id", Js.s(e, "id"), "buss_name", bussName(type), "buss_type", type, "class_type", classType(type),
                "create_time", Js.dateTime(Js.ms(e, "create_time")), "diff_money", Js.d(e, "diff_money", 0),
                "bill_money", money(bill(e)), "commission", Js.d(e, "commission", credit(type) ? bill(e) : 0),
                "order_code", o == null ? null : Js.s(o, "order_code"));
    }

    private static List<JsonObject> within(List<JsonObject> rows, long[] range) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : rows) if (in(Js.ms(e, "create_time"), range)) out.add(e);
        return out;
    }

    /** page, startDate, endDate: the main account's ledger, grouped by day. */
    private static Reply companyEarnings(Req r) {
        if (!isMain(r.user)) return Reply.fail("仅主账号可查看公司收益");
        String[] err = new String[1];
        long[] range = range(r, err);
        if (err[0] != null) return Reply.fail(err[0]);
        return byDay(r, within(ledger(r.store, r.userId()), range), e -> companyEarningView(r.store, e), false);
    }

    /** saleId (oneself, or one of the main account's salesmen), page, startDate?, endDate?: that salesman's ledger by day. */
    private static Reply salesmanEarnings(Req r) {
        String[] err = new String[1];
        long[] range = range(r, err);
        String id = sellerFilter(r, "saleId", err);
        if (id == null && err[0] == null) err[0] = "请选择业务员";
        if (err[0] != null) return Reply.fail(err[0]);
        return byDay(r, within(ledger(r.store, id), range), e -> salesmanEarningView(r.store, e), false);
    }

    /** startDate, endDate, email: the company ledger of the range as CSV, recorded in earningExports (the "mail"). */
    private static Reply exportToEmail(Req r) {
        if (!isMain(r.user)) return Reply.fail("仅主账号可导出收益");
        String email = r.p("email");
        if (email == null) return Reply.fail("请输入邮箱地址");
        if (!email.matches(EMAIL)) return Reply.fail("邮箱地址格式不正确");
        String[] err = new String[1];
        long[] range = range(r, err);
        if (err[0] != null) return Reply.fail(err[0]);
        List<JsonObject> rows = within(ledger(r.store, r.userId()), range);
        StringBuilder csv = new StringBuilder("时间,类型,金额,订单号,客户,业务员\n");
        for (JsonObject e : rows) {
            JsonObject v = companyEarningView(r.store, e);
            csv.append(Js.s(v, "create_time")).append(',').append(Js.s(v, "buss_name")).append(',')
                    .append(credit(Js.i(e, "buss_type", 0)) ? "" : "-").append(money(bill(e))).append(',')
                    .append(Js.s(v, "order_code") == null ? "" : Js.s(v, "order_code")).append(',')
                    .append(Js.s(v, "cust_name") == null ? "" : Js.s(v, "cust_name")).append(',')
                    .append(Js.s(v, "sale_name") == null ? "" : Js.s(v, "sale_name")).append('\n');
        }
        r.store.table("earningExports").add(Js.o("id", r.store.nextId("x"), "cust_id", r.userId(), "email", email,
                "startDate", r.p("startDate"), "endDate", r.p("endDate"), "rows", rows.size(), "csv", csv.toString(),
                "create_time", System.currentTimeMillis()));
        if (!Boolean.getBoolean("stub.quiet")) System.err.println("[stub-server] earnings export to " + email + ": " + rows.size() + " rows");
        return Reply.ok("导出成功，已发送至" + email, new JsonObject(), null);
    }

    /** orderId (the entry id), type (0 company / 1 salesman): EarningsDetail.kt with the fields of its buss_type. */
    private static Reply earningDetail(Req r) {
        JsonObject e = r.store.find("earnings", "id", r.p("orderId"));
        Integer type = r.pi("type");
        String owner = Js.s(e, "net_cust_id");
        boolean visible = e != null && (type == null || type == 0 ? isMain(r.user) && Js.eq(owner, r.userId())
                : !Js.eq(owner, r.userId()) ? salesmanOf(r, owner) != null : !isMain(r.user));
        if (!visible) return Reply.fail("收益记录不存在");
        int buss = Js.i(e, "buss_type", 0);
        JsonObject o = order(r.store, e), c = o == null ? null : r.store.customer(Js.s(o, "cust_id"));
        long created = Js.ms(e, "create_time");
        JsonObject d = Js.o("id", Js.s(e, "id"), "order_code", o == null ? null : Js.s(o, "order_code"), "buss_type", buss,
                "create_time", created, "bill_money", money(bill(e)), "cust_mobile", Js.s(c, "mobile"),
                "order_money", money(buss == REBATE_OUT ? Js.d(e, "refund_money", o == null ? 0 : orderAmount(o)) : o == null ? 0 : orderAmount(o)),
                "order_time", o == null ? 0 : orderTime(o), "order_type", o == null ? null : Js.s(r.store.user(sellerOf(r.store, o)), "real_name"));
        for (String f : new String[]{"reg_money", "first_order_money", "regard_money", "diff_money", "delivery_money", "task_money"})
            d.addProperty(f, money(Js.d(e, f, 0)));
        d.addProperty("no_rebate_amount_total", money(Js.d(e, "no_rebate_amount_total", o == null ? 0 : orderAmount(o))));
        d.addProperty("commission", money(Js.d(e, "commission", credit(buss) ? bill(e) : 0)));
        if (buss == REBATE_OUT || buss == ORDER_OUT) {
            d.addProperty("refund_order_code", o == null ? null : Js.s(o, "order_code"));
            d.addProperty("order_refund_time", Js.s(e, "refund_time") == null ? created : Js.ms(e, "refund_time"));
        }
        if (buss == REBATE_WITHDRAW) {
            d.addProperty("pay_status", Js.i(e, "pay_status", 1730));
            d.addProperty("pay_succ_money", money(Js.d(e, "pay_succ_money", 0)));
        }
        return Reply.ok(d, null);
    }

    /** saleId, page: the salesman's write-offs (1475) by day, with each day's total. */
    private static Reply writeOffRecords(Req r) {
        String[] err = new String[1];
        String id = sellerFilter(r, "saleId", err);
        if (id == null && err[0] == null) err[0] = "请选择业务员";
        if (err[0] != null) return Reply.fail(err[0]);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : ledger(r.store, id)) if (Js.i(e, "buss_type", 0) == ORDER_WRITE_OFF) rows.add(e);
        return byDay(r, rows, e -> Js.o("id", Js.s(e, "id"), "buss_type", ORDER_WRITE_OFF, "bdeleteMoney", money(bill(e)),
                "create_time", Js.dateTime(Js.ms(e, "create_time")), "verficat_name", Js.s(r.store.user(Js.s(e, "operator")), "real_name")), true);
    }

    /** net_cust_id (one of the main account's salesmen), bill_money: pays off part of what he is owed (1475 on both ledgers). */
    private static Reply writeOff(Req r) {
        if (!isMain(r.user)) return Reply.fail("仅主账号可核销");
        JsonObject u = salesmanOf(r, r.p("net_cust_id"));
        if (u == null) return Reply.fail("业务员不存在");
        Double amount = r.pd("bill_money");
        if (amount == null || amount <= 0) return Reply.fail("请输入正确的核销金额");
        double money = cents(amount), owed = balance(r.store, Js.s(u, "id"));
        if (owed <= 0) return Reply.fail("该业务员暂无待核销金额");
        if (money > owed) return Reply.fail("核销金额不能大于待核销金额￥" + money(owed));
        long now = System.currentTimeMillis();
        r.store.table("earnings").add(Js.o("id", r.store.nextId("e"), "net_cust_id", Js.s(u, "id"), "buss_type", ORDER_WRITE_OFF,
                "bill_money", money, "create_time", now, "operator", r.userId()));
        r.store.table("earnings").add(Js.o("id", r.store.nextId("e"), "net_cust_id", r.userId(), "buss_type", ORDER_WRITE_OFF,
                "bill_money", money, "create_time", now, "sale_id", Js.s(u, "id"), "operator", r.userId()));
        return Reply.ok("核销成功", new JsonObject(), null);
    }
}
