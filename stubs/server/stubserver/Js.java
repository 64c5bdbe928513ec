// Stand-in for the app's backend (test-only stub server): small helpers to read and build Gson JSON values.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

/** Null-safe accessors for JsonObject fields and a tiny object builder. */
final class Js {
    private Js() {}

    /** Field as a string (numbers and booleans too); null when absent, JSON null or empty. */
    static String s(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return v.isEmpty() ? null : v;
    }

    static int i(JsonObject o, String k, int def) {
        Double d = num(s(o, k));
        return d == null ? def : (int) Math.round(d);
    }

    static double d(JsonObject o, String k, double def) {
        Double d = num(s(o, k));
        return d == null ? def : d;
    }

    static Double num(String v) {
        if (v == null || v.isBlank()) return null;
        try { return Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return null; }
    }

    /** A time field as epoch milliseconds: accepts a number or "yyyy-MM-dd[ HH:mm:ss]". */
    static long ms(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null) return 0L;
        Double n = num(v);
        if (n != null) return n.longValue();
        try {
            return new SimpleDateFormat(v.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(v).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    static String dateTime(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static boolean eq(String a, String b) { return Objects.equals(a, b); }

    /** Builds an object from key/value pairs; values may be JsonElement, String, Number, Boolean or null. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        o.add(k, el(v));
    }

    static JsonElement el(Object v) {
        if (v == null) return com.google.gson.JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        throw new IllegalArgumentException("not a JSON value: " + v.getClass());
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
