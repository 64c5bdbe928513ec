// Stand-in for the app's backend (test-only stub server): login, SMS and captcha, profile, splash ad, version, chat sign.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** Account and app-shell endpoints (api.md §1.2, §2 A, B, M). */
final class AccountApi {
    private AccountApi() {}

    static final String MOBILE = "^1\\d{10}$";

    static void register(StubServer s) {
        s.route("POST", "login", false, AccountApi::login);
        s.route("GET", "common/public/yzm/send", false, AccountApi::sendLoginSms);
        s.route("POST", "dxLogin", false, AccountApi::smsLogin);
        s.route("GET", "cust/infomation", true, r -> Reply.ok(new JsonObject(), Js.o("cust", userView(r.store, r.user))));
        s.route("GET", "yqs/appAds/infoByPosition", false, AccountApi::ad);
        s.route("GET", "common/verification", false, r -> Reply.png(Images.captcha(r.store.newCaptcha(r.q("tokenId")))));
        s.route("GET", "common/public/register/yzm/send", true, AccountApi::sendRegisterSms);
        s.route("GET", "common/yqsversion/list", false, AccountApi::version);
        s.route("GET", "chat/getSign", true, r -> {
            String ts = String.valueOf(System.currentTimeMillis());
            return Reply.ok(new JsonObject(), Js.o("custId", r.userId(), "timestamp", ts, "sign", s.sign(r.userId(), ts)));
        });
        s.route("GET", "jim/message/messageNum", true, AccountApi::unreadCount);
    }

    // ---- login ------------------------------------------------------------------------------

    private static Reply login(Req r) {
        String mobile = r.p("mobile"), password = r.p("net_password");
        if (mobile == null) return Reply.fail("手机号码不能为空");
        if (password == null) return Reply.fail("密码不能为空");
        JsonObject u = r.store.userByMobile(mobile);
        String refused = loginRefused(r.store, u, mobile);
        if (refused != null) return Reply.fail(refused);
        if (!password.equals(Js.s(u, "password"))) return Reply.fail("账号或密码错误");
        return loggedIn(r.store, u);
    }

    private static Reply sendLoginSms(Req r) {
        String mobile = r.p("mobile");
        if (mobile == null) return Reply.fail("手机号码不能为空");
        if (!mobile.matches(MOBILE)) return Reply.fail("手机号码格式不正确");
        String refused = loginRefused(r.store, r.store.userByMobile(mobile), mobile);
        if (refused != null) return Reply.fail(refused);
        r.store.sendSms("login", mobile);
        return Reply.ok("验证码已发送，请注意查收", new JsonObject(), null);
    }

    private static Reply smsLogin(Req r) {
        String mobile = r.p("mobile"), code = r.p("login_yzm");
        if (mobile == null) return Reply.fail("手机号码不能为空");
        if (code == null) return Reply.fail("验证码不能为空");
        JsonObject u = r.store.userByMobile(mobile);
        String refused = loginRefused(r.store, u, mobile);
        if (refused != null) return Reply.fail(refused);
        String bad = r.store.checkSms("login", mobile, code);
        return bad != null ? Reply.fail(bad) : loggedIn(r.store, u);
    }

    /** Why this account may not log in to the salesman app, or null. */
    private static String loginRefused(Store st, JsonObject u, String mobile) {
        if (u == null) return st.customerByMobile(mobile) != null ? "该账号不是业务员账号，无法登录" : "该账号不存在";
        if (Js.i(u, "status", 1) != 1) return "账号已被禁用，请联系管理员";
        return null;
    }

    /** content = the token, attrs = {CUST_INFO: UserInfo, defaultCity: City} (LoginResultAttr). */
    private static Reply loggedIn(Store st, JsonObject u) {
        String token = st.newToken(Js.s(u, "id"));
        List<JsonObject> cities = MapApi.cities(st, u);
        return Reply.ok("登录成功", token, Js.o("CUST_INFO", userView(st, u),
                "defaultCity", cities.isEmpty() ? null : MapApi.cityView(cities.get(0))));
    }

    /** UserInfo.kt; cust_num / sale_num are counted from the data. */
    static JsonObject userView(Store st, JsonObject u) {
        String id = Js.s(u, "id");
        boolean company = Js.i(u, "is_default", 0) == 1;
        int custNum = 0, saleNum = 0;
        for (JsonObject c : st.table("customers")) {
            JsonObject seller = st.user(Js.s(c, "salesman_id"));
            if (Js.eq(id, Js.s(seller, "id")) || company && Js.eq(id, st.ownerId(seller))) custNum++;
        }
        if (company)
            for (JsonObject x : st.table("users"))
                if (!Js.eq(id, Js.s(x, "id")) && Js.eq(id, st.ownerId(x)) && Js.i(x, "status", 1) == 1) saleNum++;
        String realName = Js.s(u, "real_name"), nickname = Js.s(u, "nickname"), username = Js.s(u, "mobile");
        JsonObject owner = st.owner(u);
        return Js.o("id", id, "username", username, "mobile", Js.s(u, "mobile"), "cust_type", Js.i(u, "cust_type", 1),
                "real_name", realName, "nickname", nickname,
                "show_name", realName != null ? realName : username != null ? username : nickname,
                "open_pay_pwd", Js.i(u, "open_pay_pwd", 2), "valid_mobile", Js.s(u, "valid_mobile") == null ? "1" : Js.s(u, "valid_mobile"),
                "create_time", Js.dateTime(Js.ms(u, "create_time")),
                "cust_company_id", Js.s(u, "cust_company_id"), "cust_company_name", Js.s(owner, "cust_company_name"),
                "cust_num", custNum, "sale_num", saleNum, "service_num", 0,
                "icon", Js.s(u, "icon"), "icon_url", Js.s(u, "icon_url"), "isTG", Js.i(u, "isTG", 0),
                "is_default", Js.i(u, "is_default", 0));
    }

    // ---- SMS for registering a customer (checks the image captcha of this tokenId first) ----

    private static Reply sendRegisterSms(Req r) {
        String mobile = r.p("mobile");
        if (mobile == null) return Reply.fail("手机号码不能为空");
        if (!mobile.matches(MOBILE)) return Reply.fail("手机号码格式不正确");
        if (r.p("yzm") == null) return Reply.fail("请输入图形验证码");
        String bad = r.store.checkCaptcha(r.q("tokenId"), r.p("yzm"));
        if (bad != null) return Reply.fail(bad);
        if (r.store.mobileRegistered(mobile)) return Reply.fail("该手机号已注册");
        r.store.sendSms("register", mobile);
        return Reply.ok("短信验证码发送成功", new JsonObject(), null);
    }

    // ---- splash ad, version, unread count -----------------------------------------------------

    /** AD.kt for the position; no ad is a non-ok answer (an ok one with null content would crash the splash). */
    private static Reply ad(Req r) {
        String position = r.p("position");
        if (position == null) return Reply.fail("广告位不能为空");
        for (JsonObject a : r.store.table("ads"))
            if (position.equals(Js.s(a, "position")) && Js.i(a, "status", 1) == 1)
                return Reply.ok(Js.o("id", Js.s(a, "id"), "ads_name", Js.s(a, "ads_name"), "ads_time", Js.i(a, "ads_time", 3),
                        "img_url", Js.s(a, "img_url"), "jump_font_color", Js.s(a, "jump_font_color")), null);
        return Reply.fail("暂无广告");
    }

    /** VersionUpdateInfo of the newest version above curVersion, or content null ("已是最新版本"). */
    private static Reply version(Req r) {
        Integer type = r.pi("versionType"), cur = r.pi("curVersion");
        if (type == null || cur == null) return Reply.fail("版本参数错误");
        JsonObject newest = null;
        boolean force = false;
        for (JsonObject v : r.store.table("versions")) {
            if (Js.i(v, "version_type", 0) != type || Js.i(v, "version", 0) <= cur) continue;
            force |= Js.i(v, "is_force", 0) == 1;
            if (newest == null || Js.i(v, "version", 0) > Js.i(newest, "version", 0)) newest = v;
        }
        if (newest == null) return Reply.ok("已是最新版本", null, null);
        JsonArray contents = newest.has("contents") ? newest.getAsJsonArray("contents") : new JsonArray();
        return Reply.ok("发现新版本", Js.o("id", Js.s(newest, "id"), "version", Js.i(newest, "version", 0),
                "version_type", type, "version_name", Js.s(newest, "version_name"), "update_url", Js.s(newest, "update_url"),
                "is_force", force ? 1 : 0, "contents", contents), null);
    }

    /** attrs.msgCount = messages addressed to me not yet read. */
    private static Reply unreadCount(Req r) {
        int n = 0;
        for (JsonObject m : r.store.table("messages"))
            if (Js.eq(r.userId(), Js.s(m, "target_id")) && Js.i(m, "read", 0) == 0) n++;
        return Reply.ok(new JsonObject(), Js.o("msgCount", n));
    }
}
