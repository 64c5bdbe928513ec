// Stand-in for the app's backend (test-only stub server): me / settings — password, profile, greeting, subscriptions, QR code, web pages.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Me endpoints (api.md §2 A password / profile / greeting / QR code, J subscriptions) and the
 * pages of the app's own web hosts (privacy policy, agreement, help, promo), served at the same
 * paths as on those hosts. Subscriptions belong to the caller: productSubs {id = sub_id, cust_id,
 * sale_id}, activitySubs {id, cust_id, activity_id}.
 */
final class MeApi {
    private MeApi() {}

    static final int NICKNAME_MAX = 20, PASSWORD_MIN = 6, PASSWORD_MAX = 20;

    /** path -> {title, text} of the pages the app opens on its own hosts. */
    private static final Map<String, String[]> PAGES = Map.of(
            "/yqs/privacypolicy.html", new String[]{"隐私政策", "我们仅为提供服务收集必要的信息：账号、位置（用于查看附近诊所）、相机与相册（用于上传头像和资料）。信息不会出售给第三方，你可在设置中注销账号。"},
            "/yqs/agreement.html", new String[]{"用户使用协议", "本应用供业务人员拜访诊所、管理客户与订单使用。请妥善保管账号密码，不得将账号转借他人。"},
            "/guide/help.html", new String[]{"使用帮助", "地图首页查看附近诊所；点击诊所可拨打电话、导航、绑定客户；“我的”中查看客户、业绩、收益和任务。"},
            "/guide/help2.html", new String[]{"使用帮助（服务商）", "服务商账号可管理业务员、调整客户归属、查看公司收益；其余功能与业务员相同。"},
            "/jl.html", new String[]{"推广奖励", "邀请诊所扫描你的二维码注册，注册成功并下单后可获得推广奖励。"});

    static void register(StubServer s, HttpServer http) {
        s.route("PUT", "cust/updatePwd", true, MeApi::updatePassword);
        s.route("PUT", "cust/update", true, MeApi::updateProfile);
        s.route("GET", "cust/qrcode", true, r -> Reply.ok(new JsonObject(), Js.o("qrcode", s.url() + "files/qrcode_" + r.userId() + ".png")));
        s.route("GET", "yqscall/get_call", true, r -> Reply.ok(greetingView(greeting(r.store, r.userId())), null));
        s.route("POST", "yqscall/set_call", true, MeApi::setGreeting);
        s.route("GET", "yqs/product/list", true, MeApi::products);
        s.route("POST", "yqs/subscribe/product/add", true, MeApi::subscribeProduct);
        s.route("POST", "yqs/subscribe/product/delete", true, MeApi::unsubscribeProduct);
        s.route("GET", "yqs/subscribe/activity/list", true, MeApi::activities);
        s.route("POST", "yqs/subscribe/activity/save", true, MeApi::saveActivitySub);
        for (String prefix : new String[]{"/yqs/", "/guide/", "/jl.html"}) http.createContext(prefix, MeApi::page);
    }

    // ---- account ------------------------------------------------------------------------------

    /** cust_id (must be the caller), ori_password (checked), password (6-20 characters). */
    private static Reply updatePassword(Req r) {
        String custId = r.p("cust_id"), old = r.p("ori_password"), password = r.p("password");
        if (custId != null && !custId.equals(r.userId())) return Reply.fail("只能修改自己的密码");
        if (old == null) return Reply.fail("旧密码不能为空");
        if (password == null) return Reply.fail("新密码不能为空");
        if (password.length() < PASSWORD_MIN) return Reply.fail("密码不能小于6位");
        if (password.length() > PASSWORD_MAX) return Reply.fail("密码不能超过20位");
        if (!old.equals(Js.s(r.user, "password"))) return Reply.fail("旧密码错误");
        r.user.addProperty("password", password);
        return Reply.ok("密码修改成功", new JsonObject(), null);
    }

    /** ReqUpdateUserInfo {id (must be the caller), icon, icon_url, nickname}. */
    private static Reply updateProfile(Req r) {
        String id = r.p("id"), nickname = r.p("nickname"), iconUrl = r.p("icon_url");
        if (id == null || !id.equals(r.userId())) return Reply.fail("只能修改自己的资料");
        if (nickname == null) return Reply.fail("昵称不能为空");
        if (nickname.length() > NICKNAME_MAX) return Reply.fail("昵称不能超过20个字");
        if (iconUrl != null && !iconUrl.matches("^https?://.+")) return Reply.fail("头像地址不正确");
        int at = iconUrl == null ? -1 : iconUrl.indexOf("common/image/tmp?name=");
        if (at >= 0 && r.store.find("uploads", "name", iconUrl.substring(at + "common/image/tmp?name=".length())) == null)
            return Reply.fail("头像图片不存在，请重新上传");
        r.user.addProperty("nickname", nickname);
        if (iconUrl != null && !iconUrl.equals(Js.s(r.user, "icon_url"))) {
            // the stored path is the URL less the host, as the seed keeps it
            String icon = iconUrl.replaceFirst("^https?://[^/]+/", "");
            r.user.addProperty("icon", icon);
            r.user.addProperty("icon_url", iconUrl);
        }
        return Reply.ok("修改成功", new JsonObject(), null);
    }

    // ---- greeting -----------------------------------------------------------------------------

    private static JsonObject greeting(Store st, String userId) { return st.find("greetings", "cust_id", userId); }

    /** GreetingLanguage.kt, or null when the user has none yet. */
    private static JsonObject greetingView(JsonObject g) {
        return g == null ? null : Js.o("id", Js.s(g, "id"), "cust_id", Js.s(g, "cust_id"), "call_text", Js.s(g, "call_text"));
    }

    /** cust_id (must be the caller), call_text: stored for the caller, one per user. */
    private static Reply setGreeting(Req r) {
        String custId = r.p("cust_id"), text = r.p("call_text");
        if (custId == null || !custId.equals(r.userId())) return Reply.fail("只能设置自己的招呼语");
        if (text == null) return Reply.fail("招呼语不能为空");
        if (text.length() > 200) return Reply.fail("招呼语不能超过200个字");
        JsonObject g = greeting(r.store, r.userId());
        if (g == null) {
            g = Js.o("id", r.store.nextId(""), "cust_id", r.userId());
            r.store.table("greetings").add(g);
        }
        g.addProperty("call_text", text);
        return Reply.ok("保存成功", new JsonObject(), null);
    }

    // ---- product subscriptions ----------------------------------------------------------------

    private static List<JsonObject> productSubs(Store st, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sub : st.table("productSubs"))
            if (Js.eq(userId, Js.s(sub, "cust_id")) && st.find("products", "sale_id", Js.s(sub, "sale_id")) != null) out.add(sub);
        return out;
    }

    /** Product.kt with the caller's isSubscribe / sub_id, paged; attrs {sub_Count}. */
    private static Reply products(Req r) {
        List<JsonObject> subs = productSubs(r.store, r.userId());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : r.store.table("products")) {
            JsonObject sub = null;
            for (JsonObject x : subs) if (Js.eq(Js.s(p, "sale_id"), Js.s(x, "sale_id"))) sub = x;
            out.add(Js.o("id", Js.s(p, "id"), "sale_id", Js.s(p, "sale_id"), "sale_name", Js.s(p, "sale_name"),
                    "product_code", Js.s(p, "product_code"), "list_pic_url", Js.s(p, "list_pic_url"),
                    "create_time", Js.ms(p, "create_time"), "createrName", Js.s(p, "createrName"),
                    "isSubscribe", sub == null ? 0 : 1, "sub_id", Js.s(sub, "id")));
        }
        return Reply.paged(out, r.page(), r.pageSize(), Js.o("sub_Count", subs.size()));
    }

    private static Reply subscribeProduct(Req r) {
        String saleId = r.p("saleId");
        if (saleId == null) return Reply.fail("请选择要订阅的商品");
        if (r.store.find("products", "sale_id", saleId) == null) return Reply.fail("商品不存在");
        for (JsonObject x : productSubs(r.store, r.userId()))
            if (saleId.equals(Js.s(x, "sale_id"))) return Reply.fail("已订阅该商品");
        r.store.table("productSubs").add(Js.o("id", r.store.nextId(""), "cust_id", r.userId(), "sale_id", saleId,
                "create_time", System.currentTimeMillis()));
        return Reply.ok("订阅成功", new JsonObject(), null);
    }

    private static Reply unsubscribeProduct(Req r) {
        JsonObject sub = r.store.find("productSubs", "id", r.p("subId"));
        if (sub == null || !Js.eq(r.userId(), Js.s(sub, "cust_id"))) return Reply.fail("订阅不存在或已取消");
        r.store.table("productSubs").remove(sub);
        return Reply.ok("已取消订阅", new JsonObject(), null);
    }

    // ---- activity subscriptions ---------------------------------------------------------------

    private static JsonObject activitySub(Store st, String userId, String activityId) {
        for (JsonObject x : st.table("activitySubs"))
            if (Js.eq(userId, Js.s(x, "cust_id")) && Js.eq(activityId, Js.s(x, "activity_id"))) return x;
        return null;
    }

    /** ActivitySubscribe.kt of the running activities (status 1), off = 1 when the caller subscribed; attrs {sub_Count}. */
    private static Reply activities(Req r) {
        List<JsonObject> out = new ArrayList<>();
        int subs = 0;
        for (JsonObject a : r.store.table("activities")) {
            if (Js.i(a, "status", 1) != 1) continue;
            boolean on = activitySub(r.store, r.userId(), Js.s(a, "id")) != null;
            if (on) subs++;
            out.add(Js.o("id", Js.s(a, "id"), "activity_name", Js.s(a, "activity_name"), "activity_code", Js.s(a, "activity_code"),
                    "wap_url", Js.s(a, "wap_url"), "acitvity_img_url", Js.s(a, "img_url"), "status", 1, "off", on ? 1 : 0));
        }
        return Reply.paged(out, r.page(), r.pageSize(), Js.o("sub_Count", subs));
    }

    /** subscribeActivityId, status 1 = subscribe / 0 = cancel. */
    private static Reply saveActivitySub(Req r) {
        JsonObject a = r.store.find("activities", "id", r.p("subscribeActivityId"));
        Integer status = r.pi("status");
        if (a == null || Js.i(a, "status", 1) != 1) return Reply.fail("活动不存在或已结束");
        if (status == null || status != 0 && status != 1) return Reply.fail("订阅状态不正确");
        JsonObject sub = activitySub(r.store, r.userId(), Js.s(a, "id"));
        if (status == 1 && sub == null)
            r.store.table("activitySubs").add(Js.o("id", r.store.nextId(""), "cust_id", r.userId(), "activity_id", Js.s(a, "id")));
        if (status == 0 && sub != null) r.store.table("activitySubs").remove(sub);
        return Reply.ok(status == 1 ? "订阅成功" : "已取消", new JsonObject(), null);
    }

    // ---- pages of the app's own web hosts -----------------------------------------------------

    private static void page(HttpExchange ex) throws IOException {
        String[] page = "GET".equals(ex.getRequestMethod()) ? PAGES.get(ex.getRequestURI().getPath()) : null;
        byte[] body = (page == null ? "<html><head><title>404</title></head><body>页面不存在</body></html>"
                : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + page[0] + "</title></head><body><h3>" + page[0] + "</h3><p>" + page[1] + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        ex.sendResponseHeaders(page == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
