// Stand-in for the app's backend (test-only stub server): one parsed request (query, JSON/form body, caller).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A request as the handlers see it. custId/tokenId always come from the query string (the app's
 * parameter hook adds them to every request); other parameters come from the JSON body first,
 * then the query string / form body. Empty values count as absent.
 */
final class Req {
    final String method;
    final String path;
    final Map<String, String> query = new HashMap<>();
    final JsonObject body;
    final Store store;
    /** The logged-in caller (set for endpoints that need a token). */
    JsonObject user;
    /** The body's bytes as sent (a multipart file is no text) and the request headers. */
    byte[] raw = new byte[0];
    com.sun.net.httpserver.Headers headers = new com.sun.net.httpserver.Headers();

    Req(Store store, String method, String path, String rawQuery, String contentType, String bodyText) {
        this.store = store;
        this.method = method;
        this.path = path;
        parseForm(rawQuery, query);
        JsonObject b = null;
        String t = bodyText == null ? "" : bodyText.trim();
        if (t.startsWith("{")) {
            try {
                JsonElement e = JsonParser.parseString(t);
                if (e.isJsonObject()) b = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // malformed JSON: treated as no body, so the handler reports missing fields
            }
        } else if (!t.isEmpty() && contentType != null && contentType.contains("x-www-form-urlencoded")) {
            parseForm(t, query);
        }
        this.body = b == null ? new JsonObject() : b;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** Query-string value (trimmed), null when absent or empty. */
    String q(String k) {
        String v = query.get(k);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    /** Parameter from the JSON body, else the query/form; null when absent or blank. */
    String p(String k) {
        String v = Js.s(body, k);
        if (v != null && !v.trim().isEmpty() && !"null".equals(v)) return v.trim();
        v = q(k);
        return "null".equals(v) ? null : v;
    }

    Integer pi(String k) {
        Double d = Js.num(p(k));
        return d == null ? null : (int) Math.round(d);
    }

    Double pd(String k) { return Js.num(p(k)); }

    int page() {
        Integer p = pi("page");
        return p == null || p < 1 ? 1 : p;
    }

    int pageSize() {
        Integer p = pi("pageSize");
        return p == null || p < 1 ? Reply.PAGE_SIZE : Math.min(p, 200);
    }

    String userId() { return Js.s(user, "id"); }
}
