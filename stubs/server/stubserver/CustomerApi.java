// Stand-in for the app's backend (test-only stub server): customers — lists, levels, add / bind / reassign, detail and its edits, VIP certification, cart, coupons.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Customer endpoints (api.md §2 F, H). A customer row ("customers") belongs to the salesman in
 * salesman_id (null: nobody's yet, open to reassigning); a company (main) account sees the
 * customers of all its salesmen and its own. Extra fields kept on the row: mark (the remark name
 * the sales side gave, shown as nick_name; falls back to nickname), partner_level_type,
 * product_catalogue (0 / 1), cust_company_id (company of a customer nobody has yet).
 * Other tables: "customerLevels" {id, level_name, mark, create_time, level_type, for_salesman},
 * "authRecords" (certification requests, newest is the current one; audit_status 260 / 261 / 262),
 * "cartItems" {id, cust_id, product_id, num, model}, "vouchers" {id, voucher_name, voucher_code,
 * money, full_money, company_id, cust_id = the customer it was given to, given_by, given_time}.
 * Order counts come from OrderApi's "orders" table. Images are uploaded through
 * common/image/uploadTmp (ChatApi), whose table "uploads" the certification checks.
 */
final class CustomerApi {
    private CustomerApi() {}

    static final int CERTIFIED = 80, NOT_CERTIFIED = 81;
    static final int AUDIT_WAIT = 260, AUDIT_PASS = 261, AUDIT_REFUSE = 262;
    static final int MEDICAL_INSTITUTION = 240, DEVICE_COMPANY = 243;
    /** Passwords the server accepts: 6–20 visible ASCII characters, no spaces. */
    static final String PASSWORD = "^[\\x21-\\x7e]{6,20}$";

    static void register(StubServer s) {
        s.route("GET", "cust/list_pager", true, CustomerApi::list);
        s.route("GET", "cust/get_partnerLevelType", true, CustomerApi::levels);
        s.route("GET", "cust/memberinfo", true, CustomerApi::detail);
        s.route("POST", "cust/updateMark", true, CustomerApi::updateMark);
        s.route("POST", "cust/updateCatalogue", true, CustomerApi::updateCatalogue);
        s.route("GET", "cust/allocate", true, CustomerApi::unassigned);
        s.route("POST", "cust/allocate", true, CustomerApi::allocate);
        s.route("POST", "cust/addmember", true, CustomerApi::add);
        s.route("GET", "common/public/yzm/cust/send", true, CustomerApi::sendBindSms);
        s.route("POST", "cust/dobind", true, CustomerApi::bind);
        s.route("GET", "query/cartinfo", true, CustomerApi::cart);
        s.route("GET", "cust/auth/info", true, CustomerApi::authInfo);
        s.route("GET", "cust/auth/authRecords", true, CustomerApi::authRecords);
        s.route("POST", "cust/auth/authentication", true, r -> authSubmit(r, false));
        s.route("POST", "cust/auth/update", true, r -> authSubmit(r, true));
        s.route("GET", "cust/voucher/list", true, CustomerApi::vouchers);
        s.route("POST", "cust/sendVoucher", true, CustomerApi::giveVoucher);
    }

    // ---- who sees what ----------------------------------------------------------------------------

    static boolean isCompany(JsonObject u) { return Js.i(u, "is_default", 0) == 1; }

    /** The salesman is the caller, or the caller is the company account above him. */
    static boolean mayActFor(Store st, JsonObject caller, JsonObject salesman) {
        if (salesman == null) return false;
        if (Js.eq(Js.s(caller, "id"), Js.s(salesman, "id"))) return true;
        return isCompany(caller) && Js.eq(Js.s(caller, "id"), st.ownerId(salesman));
    }

    /** The customer is the caller's, or (for a company account) one of its salesmen's. */
    static boolean sees(Store st, JsonObject caller, JsonObject c) {
        return c != null && mayActFor(st, caller, st.user(Js.s(c, "salesman_id")));
    }

    /** The customer of param [k] when the caller may see it; else null. */
    static JsonObject visibleCustomer(Req r, String k) {
        JsonObject c = r.store.customer(r.p(k));
        return sees(r.store, r.user, c) ? c : null;
    }

    /** The name the sales side shows: its remark, else the customer's own nickname. */
    static String shownName(JsonObject c) {
        String mark = Js.s(c, "mark");
        return mark != null ? mark : Js.s(c, "nickname");
    }

    /** Customer.kt */
    static JsonObject customerView(Store st, JsonObject c) {
        String id = Js.s(c, "id");
        int orders = 0, cart = 0;
        for (JsonObject o : st.table("orders")) if (Js.eq(id, Js.s(o, "cust_id"))) orders++;
        for (JsonObject i : st.table("cartItems")) if (Js.eq(id, Js.s(i, "cust_id"))) cart++;
        JsonObject dental = st.find("dentals", "bind_cust_id", id);
        return Js.o("cust_id", id, "create_time", Js.ms(c, "create_time"), "nick_name", shownName(c),
                "cust_img", Js.s(c, "icon_url"), "mobile", Js.s(c, "mobile"), "order_number", orders, "cart_number", cart,
                "dental_id", Js.s(dental, "id"), "cust_type", Js.i(c, "cust_type", NOT_CERTIFIED),
                "partner_level_type", Js.i(c, "partner_level_type", 0));
    }

    static String levelName(Store st, int levelType) {
        for (JsonObject l : st.table("customerLevels")) if (Js.i(l, "level_type", 0) == levelType) return Js.s(l, "level_name");
        return "暂无等级";
    }

    private static boolean matches(JsonObject c, String key) {
        if (key == null) return true;
        String name = shownName(c), mobile = Js.s(c, "mobile");
        return mobile != null && mobile.contains(key) || name != null && name.contains(key);
    }

    private static Comparator<JsonObject> byCreateTime(String order) {
        Comparator<JsonObject> asc = Comparator.comparingLong(c -> Js.ms(c, "create_time"));
        return "a".equals(order) ? asc : asc.reversed();
    }

    // ---- the list and its filters -------------------------------------------------------------------

    /**
     * My customers (a company account: all of its company), or one salesman's with salesmanId.
     * Filters: mobileOrNickname (contains), auth (cust_type 80 / 81), level (partner_level_type);
     * odTime d newest first (default) / a oldest first. Paged; totalSize = all that match.
     */
    private static Reply list(Req r) {
        String salesmanId = r.p("salesmanId"), key = r.p("mobileOrNickname");
        Integer auth = r.pi("auth"), level = r.pi("level");
        JsonObject salesman = null;
        if (salesmanId != null) {
            salesman = r.store.user(salesmanId);
            if (salesman == null) return Reply.fail("业务员不存在");
            if (!mayActFor(r.store, r.user, salesman)) return Reply.fail("无权查看该业务员的客户");
        }
        if (auth != null && auth != CERTIFIED && auth != NOT_CERTIFIED) return Reply.fail("认证状态参数错误");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : r.store.table("customers")) {
            if (salesman != null ? !Js.eq(salesmanId, Js.s(c, "salesman_id")) : !sees(r.store, r.user, c)) continue;
            if (!matches(c, key)) continue;
            if (auth != null && auth != Js.i(c, "cust_type", NOT_CERTIFIED)) continue;
            if (level != null && level != Js.i(c, "partner_level_type", 0)) continue;
            rows.add(c);
        }
        rows.sort(byCreateTime(r.p("odTime")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) out.add(customerView(r.store, c));
        return Reply.paged(out, r.page(), r.pageSize(), null);
    }

    /** content {attrs: {list: [CustomerLevel]}}: isSaleMan 1 gets the levels open to salesmen, 0 all. */
    private static Reply levels(Req r) {
        Integer isSaleMan = r.pi("isSaleMan");
        if (isSaleMan == null || isSaleMan != 0 && isSaleMan != 1) return Reply.fail("参数错误");
        if (isSaleMan == 0 && !isCompany(r.user)) return Reply.fail("仅主账号可以查看全部等级");
        JsonArray list = new JsonArray();
        for (JsonObject l : r.store.table("customerLevels")) {
            if (isSaleMan == 1 && Js.i(l, "for_salesman", 1) != 1) continue;
            list.add(Js.o("id", Js.s(l, "id"), "level_name", Js.s(l, "level_name"), "mark", Js.s(l, "mark"),
                    "create_time", Js.ms(l, "create_time"), "level_type", Js.i(l, "level_type", 0)));
        }
        return Reply.ok(Js.o("attrs", Js.o("list", list)), null);
    }

    // ---- detail and its edits -----------------------------------------------------------------------

    /** content CustomerDetail, attrs {level_name, nick_name}. */
    private static Reply detail(Req r) {
        JsonObject c = visibleCustomer(r, "cust_id");
        if (c == null) return Reply.fail(r.p("cust_id") == null ? "客户ID不能为空" : "客户不存在或无权查看");
        int level = Js.i(c, "partner_level_type", 0);
        JsonObject d = Js.o("id", Js.s(c, "id"), "username", Js.s(c, "mobile"), "mobile", Js.s(c, "mobile"),
                "cust_type", Js.i(c, "cust_type", NOT_CERTIFIED), "last_login_time", Js.ms(c, "last_login_time"),
                "create_time", Js.ms(c, "create_time"), "status", Js.i(c, "status", 1), "open_pay_pwd", 0,
                "nickname", Js.s(c, "nickname"), "cust_company_id", r.store.ownerId(r.store.user(Js.s(c, "salesman_id"))),
                "partner_level_type", level, "product_catalogue", Js.i(c, "product_catalogue", 0),
                "is_salesman", 0, "is_commission", 0, "seller_id", Js.s(c, "salesman_id"));
        return Reply.ok(d, Js.o("level_name", levelName(r.store, level), "nick_name", shownName(c)));
    }

    /** id + nickname: the remark name (1–20 characters). */
    private static Reply updateMark(Req r) {
        JsonObject c = visibleCustomer(r, "id");
        if (c == null) return Reply.fail("客户不存在或无权修改");
        String nickname = r.p("nickname");
        if (nickname == null) return Reply.fail("昵称不能为空");
        if (nickname.length() > 20) return Reply.fail("昵称不能超过20个字");
        c.addProperty("mark", nickname);
        return Reply.ok("修改成功", new JsonObject(), null);
    }

    /** id + product_catalogue 0 (not sent) / 1 (sent). */
    private static Reply updateCatalogue(Req r) {
        JsonObject c = visibleCustomer(r, "id");
        if (c == null) return Reply.fail("客户不存在或无权修改");
        Integer v = r.pi("product_catalogue");
        if (v == null || v != 0 && v != 1) return Reply.fail("产品目录册状态错误");
        c.addProperty("product_catalogue", v);
        return Reply.ok("修改成功", new JsonObject(), null);
    }

    // ---- customers nobody has yet, and giving them to a salesman ----------------------------------

    private static boolean unassignedFor(Store st, JsonObject c, JsonObject caller) {
        if (Js.s(c, "salesman_id") != null) return false;
        String company = Js.s(c, "cust_company_id");
        return company == null || company.equals(Js.s(caller, "cust_company_id"));
    }

    /** GET cust/allocate: the company's customers without a salesman (mobileOrNickname), paged. */
    private static Reply unassigned(Req r) {
        if (!isCompany(r.user)) return Reply.fail("仅主账号可以调配客户");
        String key = r.p("mobileOrNickname");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : r.store.table("customers"))
            if (unassignedFor(r.store, c, r.user) && matches(c, key)) rows.add(c);
        rows.sort(byCreateTime("d"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) out.add(customerView(r.store, c));
        return Reply.paged(out, r.page(), r.pageSize(), null);
    }

    /** POST cust/allocate {salesmanId, custs: [cust_id]}: all of them go to the salesman, or none. */
    private static Reply allocate(Req r) {
        if (!isCompany(r.user)) return Reply.fail("仅主账号可以调配客户");
        JsonObject salesman = r.store.user(r.p("salesmanId"));
        if (salesman == null || !mayActFor(r.store, r.user, salesman)) return Reply.fail("请选择业务员");
        if (Js.i(salesman, "status", 1) != 1) return Reply.fail("该业务员已失效");
        JsonElement custs = r.body.get("custs");
        if (custs == null || !custs.isJsonArray() || custs.getAsJsonArray().isEmpty()) return Reply.fail("请选择需要调配的客户");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement e : custs.getAsJsonArray()) {
            JsonObject c = e.isJsonNull() ? null : r.store.customer(e.getAsString());
            if (c == null) return Reply.fail("客户不存在");
            if (!unassignedFor(r.store, c, r.user)) return Reply.fail("客户" + shownName(c) + "已有业务员");
            chosen.add(c);
        }
        for (JsonObject c : chosen) {
            c.addProperty("salesman_id", Js.s(salesman, "id"));
            c.addProperty("assign_time", System.currentTimeMillis());
        }
        return Reply.ok("调配成功", new JsonObject(), null);
    }

    // ---- a new customer, or binding an existing one -----------------------------------------------

    /** The salesman a new / bound customer goes to: id when given (checked), else the caller. */
    private static JsonObject targetSalesman(Req r, String id) {
        if (id == null) return r.user;
        JsonObject s = r.store.user(id);
        return mayActFor(r.store, r.user, s) && Js.i(s, "status", 1) == 1 ? s : null;
    }

    /** Query mobile_yzm (the register SMS code) + body ReqAddCustomer {mobile, real_name, password, nickname, id}. */
    private static Reply add(Req r) {
        JsonObject b = r.body;
        String mobile = Js.s(b, "mobile"), password = Js.s(b, "password"), nickname = Js.s(b, "nickname"), code = r.q("mobile_yzm");
        if (mobile == null) return Reply.fail("手机号码不能为空");
        if (!mobile.matches(AccountApi.MOBILE)) return Reply.fail("手机号码格式不正确");
        if (code == null) return Reply.fail("验证码不能为空");
        if (password == null) return Reply.fail("密码不能为空");
        if (!password.matches(PASSWORD)) return Reply.fail("密码须为6-20位字母、数字或符号，不能含空格");
        if (nickname == null || nickname.isBlank()) return Reply.fail("昵称不能为空");
        if (nickname.length() > 20) return Reply.fail("昵称不能超过20个字");
        JsonObject salesman = targetSalesman(r, Js.s(b, "id"));
        if (salesman == null) return Reply.fail("业务员不存在或无权操作");
        if (r.store.mobileRegistered(mobile)) return Reply.fail("该手机号已注册");
        String bad = r.store.checkSms("register", mobile, code);
        if (bad != null) return Reply.fail(bad);
        r.store.table("customers").add(Js.o("id", r.store.nextId("c"), "mobile", mobile, "password", password,
                "nickname", nickname.trim(), "real_name", mobile, "salesman_id", Js.s(salesman, "id"),
                "cust_type", NOT_CERTIFIED, "create_time", System.currentTimeMillis(), "creater", r.userId()));
        return Reply.ok("添加成功", new JsonObject(), null);
    }

    /** SMS code for binding: checks the captcha of this tokenId; the mobile must be a customer's. */
    private static Reply sendBindSms(Req r) {
        String mobile = r.p("mobile");
        if (mobile == null) return Reply.fail("手机号码不能为空");
        if (!mobile.matches(AccountApi.MOBILE)) return Reply.fail("手机号码格式不正确");
        if (r.p("yzm") == null) return Reply.fail("请输入图形验证码");
        String bad = r.store.checkCaptcha(r.q("tokenId"), r.p("yzm"));
        if (bad != null) return Reply.fail(bad);
        if (r.store.customerByMobile(mobile) == null) return Reply.fail("该客户账号不存在");
        r.store.sendSms("bindcust", mobile);
        return Reply.ok("短信验证码发送成功", new JsonObject(), null);
    }

    /** Query code (the bind SMS code) + body ReqBindCustomer {mobile, real_name, nickname, id}. */
    private static Reply bind(Req r) {
        JsonObject b = r.body;
        String mobile = Js.s(b, "mobile"), nickname = Js.s(b, "nickname"), code = r.q("code");
        if (mobile == null) return Reply.fail("手机号码不能为空");
        if (code == null) return Reply.fail("验证码不能为空");
        if (nickname == null || nickname.isBlank()) return Reply.fail("昵称不能为空");
        if (nickname.length() > 20) return Reply.fail("昵称不能超过20个字");
        JsonObject salesman = targetSalesman(r, Js.s(b, "id"));
        if (salesman == null) return Reply.fail("业务员不存在或无权操作");
        JsonObject c = r.store.customerByMobile(mobile);
        if (c == null) return Reply.fail("该客户账号不存在");
        if (Js.s(c, "salesman_id") != null) return Reply.fail("该客户已绑定业务员");
        String bad = r.store.checkSms("bindcust", mobile, code);
        if (bad != null) return Reply.fail(bad);
        c.addProperty("salesman_id", Js.s(salesman, "id"));
        c.addProperty("mark", nickname.trim());
        c.addProperty("assign_time", System.currentTimeMillis());
        return Reply.ok("绑定成功", new JsonObject(), null);
    }

    // ---- cart -------------------------------------------------------------------------------------

    /** userId: the customer's cart, CustomerCartItem {productCartId, saleId, pic, num, saleName, model}. */
    private static Reply cart(Req r) {
        JsonObject c = visibleCustomer(r, "userId");
        if (c == null) return Reply.fail("客户不存在或无权查看");
        JsonArray out = new JsonArray();
        for (JsonObject i : r.store.table("cartItems")) {
            if (!Js.eq(Js.s(c, "id"), Js.s(i, "cust_id"))) continue;
            JsonObject p = r.store.find("products", "id", Js.s(i, "product_id"));
            out.add(Js.o("productCartId", Js.s(i, "id"), "saleId", Js.s(p, "sale_id"), "pic", Js.s(p, "list_pic_url"),
                    "num", Js.i(i, "num", 1), "saleName", Js.s(p, "sale_name"), "model", Js.s(i, "model")));
        }
        return Reply.ok(out, null);
    }

    // ---- VIP / licence certification ------------------------------------------------------------

    /** When a request was sent (rows without create_time: their audit time). */
    static long submitted(JsonObject a) { return a.has("create_time") ? Js.ms(a, "create_time") : Js.ms(a, "audit_time"); }

    static JsonObject latestAuth(Store st, String custId) {
        JsonObject latest = null;
        for (JsonObject a : st.table("authRecords"))
            if (Js.eq(custId, Js.s(a, "cust_id")) && (latest == null || submitted(a) >= submitted(latest))) latest = a;
        return latest;
    }

    /** CustomerAuthInfo of the current request, or content null when none was ever sent. */
    private static Reply authInfo(Req r) {
        JsonObject c = visibleCustomer(r, "cust_id");
        if (c == null) return Reply.fail("客户不存在或无权查看");
        JsonObject a = latestAuth(r.store, Js.s(c, "id"));
        if (a == null) return Reply.ok(null, null);
        JsonObject v = a.deepCopy();
        v.addProperty("audit_time", Js.ms(a, "audit_time"));
        v.remove("create_time");
        return Reply.ok(v, null);
    }

    /** [CustomerAuthRecord], newest first. */
    private static Reply authRecords(Req r) {
        JsonObject c = visibleCustomer(r, "cust_id");
        if (c == null) return Reply.fail("客户不存在或无权查看");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : r.store.table("authRecords")) if (Js.eq(Js.s(c, "id"), Js.s(a, "cust_id"))) rows.add(a);
        rows.sort(Comparator.comparingLong(CustomerApi::submitted).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject a : rows)
            out.add(Js.o("id", Js.s(a, "id"), "cust_id", Js.s(a, "cust_id"), "company_type", Js.i(a, "company_type", 0),
                    "company_name", Js.s(a, "company_name"), "audit_status", Js.i(a, "audit_status", AUDIT_WAIT),
                    "audit_time", Js.ms(a, "audit_time"), "status", Js.i(a, "status", 1)));
        return Reply.ok(out, null);
    }

    /** A picture URL of the request: required, and when it names an upload that upload must exist. */
    private static String picture(Req r, String field) {
        String url = Js.s(r.body, field);
        if (url == null) return null;
        int at = url.indexOf("common/image/tmp?name=");
        if (at >= 0 && r.store.find("uploads", "name", url.substring(at + "common/image/tmp?name=".length())) == null) return null;
        return url;
    }

    /**
     * ReqCustomerVIPAuth: a new pending (260) request. The first one goes to authentication; later
     * ones to update, allowed once the current one was approved or refused. 240 needs the business
     * licence (busi_lic_picUrl) and the practice licence (picUrl); 243 the business licence, the
     * device trading licence (medical_lic_picUrl) and the filing certificate (class2_license_picUrl).
     */
    private static Reply authSubmit(Req r, boolean update) {
        JsonObject c = r.store.customer(Js.s(r.body, "cust_id"));
        if (c == null || !sees(r.store, r.user, c)) return Reply.fail("客户不存在或无权操作");
        JsonObject current = latestAuth(r.store, Js.s(c, "id"));
        if (!update && current != null) return Reply.fail("该客户已提交过认证，请勿重复提交");
        if (update && current == null) return Reply.fail("该客户尚未提交认证");
        if (update && Js.i(current, "audit_status", AUDIT_WAIT) == AUDIT_WAIT) return Reply.fail("认证正在审核中，请耐心等待");
        int type = Js.i(r.body, "company_type", 0);
        if (type != MEDICAL_INSTITUTION && type != DEVICE_COMPANY) return Reply.fail("请选择单位类型");
        String busiLic = picture(r, "busi_lic_picUrl");
        if (busiLic == null) return Reply.fail("请上传营业执照");
        String img = null, medical = null, class2 = null;
        if (type == MEDICAL_INSTITUTION) {
            if ((img = picture(r, "picUrl")) == null) return Reply.fail("请上传医疗机构执业许可证");
        } else {
            if ((medical = picture(r, "medical_lic_picUrl")) == null) return Reply.fail("请上传医疗器械经营许可证");
            if ((class2 = picture(r, "class2_license_picUrl")) == null) return Reply.fail("请上传医疗器械经营备案凭证");
        }
        if (current != null) current.addProperty("status", 0);
        long now = System.currentTimeMillis();
        r.store.table("authRecords").add(Js.o("id", r.store.nextId("a"), "cust_id", Js.s(c, "id"), "company_type", type,
                "company_type_name", type == MEDICAL_INSTITUTION ? "医疗机构" : "医疗器械销售公司", "company_name", shownName(c),
                "audit_status", AUDIT_WAIT, "audit_time", now, "audit_msg", null, "audit_man", null, "status", 1,
                "busi_lic", Js.s(r.body, "busi_lic_imgId"), "busi_lic_pic", busiLic, "license", Js.s(r.body, "imgId"), "img_pic", img,
                "medical_lic", Js.s(r.body, "medical_lic_imgId"), "medical_lic_pic", medical,
                "class2_license", Js.s(r.body, "class2_license_imgId"), "class2_license_pic", class2,
                "create_time", now, "submitted_by", r.userId()));
        return Reply.ok(update ? "修改成功，请等待审核" : "提交成功，请等待审核", new JsonObject(), null);
    }

    // ---- coupons ------------------------------------------------------------------------------------

    /** attrs {vouchers: [Coupon]}: the caller's company's coupons not given to anybody yet. */
    private static Reply vouchers(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject v : r.store.table("vouchers")) {
            if (!Js.eq(Js.s(v, "company_id"), r.store.ownerId(r.user)) || Js.s(v, "cust_id") != null) continue;
            out.add(Js.o("id", Js.s(v, "id"), "voucher_name", Js.s(v, "voucher_name"), "voucher_code", Js.s(v, "voucher_code"),
                    "money", Js.s(v, "money"), "full_money", Js.s(v, "full_money")));
        }
        return Reply.ok(new JsonArray(), Js.o("vouchers", out));
    }

    /** cust_id + voucher_id: the coupon goes to the customer (one coupon of a kind per customer). */
    private static Reply giveVoucher(Req r) {
        JsonObject c = visibleCustomer(r, "cust_id");
        if (c == null) return Reply.fail("客户不存在或无权操作");
        JsonObject v = r.store.find("vouchers", "id", r.p("voucher_id"));
        if (v == null || !Js.eq(Js.s(v, "company_id"), r.store.ownerId(r.user))) return Reply.fail("优惠券不存在");
        if (Js.s(v, "cust_id") != null) return Reply.fail("该优惠券已赠送");
        for (JsonObject other : r.store.table("vouchers"))
            if (Js.eq(Js.s(c, "id"), Js.s(other, "cust_id")) && Js.eq(Js.s(v, "voucher_name"), Js.s(other, "voucher_name")))
                return Reply.fail("该客户已领取过此类优惠券");
        v.addProperty("cust_id", Js.s(c, "id"));
        v.addProperty("given_by", r.userId());
        v.addProperty("given_time", System.currentTimeMillis());
        return Reply.ok("赠送成功", new JsonObject(), null);
    }
}
