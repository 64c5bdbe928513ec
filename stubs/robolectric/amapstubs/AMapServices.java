// Stand-in for what AMap's location and search SDKs (com.amap.api.location, com.amap.api.services)
// reach outside the JVM: the device position and AMap's search servers. Shared by the shadows here.
package amapstubs;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The device position is the Java system property {@value #LOCATION} ("lat,lng", default
 * {@value #DEFAULT_LOCATION}), as for the map stand-in. AMap's search servers are the stub
 * backend's amap/* endpoints at the app's API host (system property {@value #API_HOST}), asked
 * over HTTP off the main thread; answers go back on the main looper, as the SDK calls back.
 */
final class AMapServices {
    static final String LOCATION = "yaqishi.location";
    static final String DEFAULT_LOCATION = "39.9042,116.4074";
    static final String API_HOST = "yaqishi.api.host";

    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "amap-stand-in");
        t.setDaemon(true);
        return t;
    });

    private AMapServices() {}

    /** The device position {lat, lng}; a malformed setting is an IllegalArgumentException. */
    static double[] devicePosition() {
        String value = System.getProperty(LOCATION, DEFAULT_LOCATION).trim();
        String[] parts = value.split(",");
        try {
            if (parts.length != 2) throw new NumberFormatException("two numbers expected");
            double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new NumberFormatException("out of range");
            return new double[] {lat, lng};
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("System property " + LOCATION + " must be \"latitude,longitude\", got \"" + value + "\"", e);
        }
    }

    static void background(Runnable work) { POOL.execute(work); }

    static void onMain(Runnable work) { new Handler(Looper.getMainLooper()).post(work); }

    /** A search that did not succeed, with the SDK's error code. */
    static final class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * GET service/api/{path} of the stub backend with the parameters (null values left out);
     * the whole answer. No host or no connection: 1806 (network); a refusal: 1200 (parameters).
     */
    static JsonObject get(String path, Map<String, Object> params) throws Failure {
        String host = System.getProperty(API_HOST);
        if (host == null || host.isEmpty()) throw new Failure(AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION, "no search server");
        StringBuilder url = new StringBuilder(host.endsWith("/") ? host : host + "/").append("service/api/").append(path);
        char sep = '?';
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() == null) continue;
            url.append(sep).append(e.getKey()).append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
            sep = '&';
        }
        JsonObject answer;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } finally {
                c.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            throw new Failure(AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION, String.valueOf(e));
        }
        if (!answer.has("code") || answer.get("code").getAsInt() != 0) {
            throw new Failure(AMapException.CODE_AMAP_SERVICE_INVALID_PARAMS, answer.has("msg") ? answer.get("msg").getAsString() : "refused");
        }
        return answer;
    }

    static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }
}
