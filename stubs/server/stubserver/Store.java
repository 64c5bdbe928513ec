// Stand-in for the app's backend (test-only stub server): the in-memory data, seeded from seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tables are lists of JSON objects named as in seed.json (users, customers, cities, dentals, tasks,
 * products, productViews, ads, versions, messages, questionnaires); top-level non-array values are
 * settings (e.g. "secret"). Seed strings "{base}" become the server URL, and "now", "now-3d",
 * "now+20d", "now-5h", "now-30m" become epoch milliseconds at load time.
 * Access it only while holding the monitor of this object (the server does so for every request).
 */
public final class Store {
    static final long SMS_TTL_MS = 5 * 60 * 1000L;
    private static final Pattern REL_TIME = Pattern.compile("^now(?:([+-])(\\d+)([dhm]))?$");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final File seedFile;
    private final String base;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonElement> settings = new HashMap<>();
    /** token -> user id */
    private final Map<String, String> tokens = new HashMap<>();
    /** purpose ("login", "register", ...) -> mobile -> {code, at} */
    private final Map<String, Map<String, long[]>> sms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private long seq;

    Store(File seedFile, String base) {
        this.seedFile = seedFile;
        this.base = base;
        load();
    }

    /** (Re)loads the seed and forgets tokens, SMS codes and captchas. */
    synchronized void load() {
        String text;
        try {
            text = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stub seed not readable: " + seedFile.getAbsolutePath()
                    + " (run from the project root or set -Dstub.seed=...)", e);
        }
        JsonObject root = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        // seed-<area>.json beside the seed add their rows to the same tables
        File[] parts = seedFile.getAbsoluteFile().getParentFile().listFiles((d, n) -> n.matches("seed-.+\\.json"));
        if (parts != null) {
            java.util.Arrays.sort(parts);
            for (File part : parts) {
                try {
                    String t = new String(Files.readAllBytes(part.toPath()), StandardCharsets.UTF_8);
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(t.replace("{base}", base)).getAsJsonObject().entrySet()) {
                        JsonElement old = root.get(e.getKey());
                        if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                        else root.add(e.getKey(), e.getValue());
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("stub seed not readable: " + part, e);
                }
            }
        }
        long now = System.currentTimeMillis();
        tables.clear();
        settings.clear();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            JsonElement v = resolveTimes(e.getValue(), now);
            if (v.isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : v.getAsJsonArray()) rows.add(row.getAsJsonObject());
                tables.put(e.getKey(), rows);
            } else {
                settings.put(e.getKey(), v);
            }
        }
        tokens.clear();
        sms.clear();
        lastSms.clear();
        captchas.clear();
        seq = 90000;
    }

    private static JsonElement resolveTimes(JsonElement e, long now) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(resolveTimes(x, now));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), resolveTimes(x.getValue(), now));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = REL_TIME.matcher(e.getAsString());
            if (m.matches()) {
                long t = now;
                if (m.group(1) != null) {
                    long n = Long.parseLong(m.group(2));
                    long unit = "d".equals(m.group(3)) ? 86_400_000L : "h".equals(m.group(3)) ? 3_600_000L : 60_000L;
                    t += ("-".equals(m.group(1)) ? -1 : 1) * n * unit;
                }
                return new JsonPrimitive(t);
            }
        }
        return e;
    }

    // ---- tables -------------------------------------------------------------------------------

    /** The live rows of a table (created empty when the seed has none); edit them to change the data. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized String setting(String name, String def) {
        JsonElement e = settings.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    public synchronized String nextId(String prefix) { return prefix + (++seq); }

    public synchronized JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : table(table)) if (value.equals(Js.s(row, field))) return row;
        return null;
    }

    JsonObject user(String id) { return find("users", "id", id); }

    JsonObject userByMobile(String mobile) { return find("users", "mobile", mobile); }

    JsonObject customer(String id) { return find("customers", "id", id); }

    JsonObject customerByMobile(String mobile) { return find("customers", "mobile", mobile); }

    /** The company (main) account of a user: itself when is_default == 1. */
    JsonObject owner(JsonObject user) {
        if (user == null || Js.i(user, "is_default", 0) == 1) return user;
        String company = Js.s(user, "cust_company_id");
        for (JsonObject u : table("users"))
            if (Js.i(u, "is_default", 0) == 1 && Js.eq(company, Js.s(u, "cust_company_id"))) return u;
        return user;
    }

    String ownerId(JsonObject user) { return Js.s(owner(user), "id"); }

    boolean mobileRegistered(String mobile) { return userByMobile(mobile) != null || customerByMobile(mobile) != null; }

    // ---- sessions -----------------------------------------------------------------------------

    synchronized String newToken(String userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userId);
        return t;
    }

    /** The user a (custId, tokenId) pair belongs to, or null when the pair is not a live session. */
    synchronized JsonObject session(String custId, String tokenId) {
        if (custId == null || tokenId == null || !custId.equals(tokens.get(tokenId))) return null;
        JsonObject u = user(custId);
        return u == null || Js.i(u, "status", 1) != 1 ? null : u;
    }

    // ---- SMS codes and captchas ---------------------------------------------------------------

    synchronized String sendSms(String purpose, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        sms.computeIfAbsent(purpose, k -> new HashMap<>()).put(mobile, new long[]{Long.parseLong(code), System.currentTimeMillis()});
        lastSms.put(mobile, code);
        if (!Boolean.getBoolean("stub.quiet")) System.err.println("[stub-server] SMS (" + purpose + ") to " + mobile + ": " + code);
        return code;
    }

    /** Checks and consumes an SMS code; returns the error message the app shows, or null when it matches. */
    synchronized String checkSms(String purpose, String mobile, String code) {
        long[] sent = sms.getOrDefault(purpose, Map.of()).get(mobile);
        if (sent == null) return "请先获取短信验证码";
        if (System.currentTimeMillis() - sent[1] > SMS_TTL_MS) return "验证码已过期，请重新获取";
        if (code == null || !String.format("%06d", sent[0]).equals(code.trim())) return "验证码错误";
        sms.get(purpose).remove(mobile);
        return null;
    }

    synchronized String lastSms(String mobile) { return lastSms.get(mobile); }

    synchronized String newCaptcha(String tokenId) {
        String alphabet = Images.CAPTCHA_ALPHABET;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) b.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        captchas.put(tokenId == null ? "" : tokenId, b.toString());
        return b.toString();
    }

    synchronized String captcha(String tokenId) { return captchas.get(tokenId == null ? "" : tokenId); }

    /** Checks a typed captcha (case-insensitive) and consumes it either way; returns an error message or null. */
    synchronized String checkCaptcha(String tokenId, String typed) {
        String want = captchas.remove(tokenId == null ? "" : tokenId);
        if (want == null) return "图形验证码已失效，请刷新后重试";
        if (typed == null || !want.equalsIgnoreCase(typed.trim())) return "图形验证码错误";
        return null;
    }
}
