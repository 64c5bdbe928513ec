// Stand-in for the app's backend (test-only stub server): HTTP replies and the app's response envelope.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * One HTTP reply. The envelope is the app's http/HttpResult.kt:
 * {code, success, msg, content, attrs, page, pageSize, totalSize}; ok means code == 0 && success.
 * Business errors are HTTP 200 with code != 0 and success false (the app shows msg).
 */
final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int PAGE_SIZE = 10;
    /** code the legacy client treats as "token expired" (api.md §1.2, §7). */
    static final int CODE_RELOGIN = -1;

    final int status;
    final String type;
    final byte[] body;

    Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    static Reply json(int status, JsonObject o) {
        return new Reply(status, "application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static Reply png(byte[] bytes) { return new Reply(200, "image/png", bytes); }

    static Reply notFound(String path) {
        return json(404, envelope(404, false, "接口不存在: " + path, null, new JsonObject()));
    }

    static Reply ok(Object content, Object attrs) { return ok("操作成功", content, attrs); }

    static Reply ok(String msg, Object content, Object attrs) {
        return json(200, envelope(0, true, msg, content, attrs));
    }

    /** One page of a list: content = the slice, page/pageSize/totalSize (+ totalPage) describe it. */
    static Reply paged(List<? extends JsonElement> all, int page, int pageSize, Object attrs) {
        int from = Math.min(all.size(), (page - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        JsonObject o = envelope(0, true, "操作成功", Js.arr(all.subList(from, to)), attrs);
        o.addProperty("page", page);
        o.addProperty("pageSize", pageSize);
        o.addProperty("totalSize", all.size());
        o.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
        return json(200, o);
    }

    static Reply fail(int code, String msg) {
        return json(200, envelope(code, false, msg, null, new JsonObject()));
    }

    static Reply fail(String msg) { return fail(1, msg); }

    static Reply relogin() { return fail(CODE_RELOGIN, "登录已失效，请重新登录"); }

    static JsonObject envelope(int code, boolean success, String msg, Object content, Object attrs) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", success);
        o.addProperty("msg", msg);
        o.add("content", Js.el(content));
        o.add("attrs", attrs == null ? new JsonObject() : Js.el(attrs));
        o.addProperty("page", 1);
        o.addProperty("pageSize", PAGE_SIZE);
        if (content instanceof JsonArray) o.addProperty("totalSize", ((JsonArray) content).size());
        return o;
    }
}
