package com.dalrolix.yaqishi;

import android.app.Application;
import android.content.Context;

import com.dalrolix.yaqishi.pojo.login.LoginBean;
import com.dalrolix.yaqishi.pojo.login.UserInfo;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

import cn.jpush.android.api.JPushInterface;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The older version's Application. Its session lives in static fields that the login fills: the
 * token, the default city, the logged-in customer and its user info. The manifest names the
 * current app.App, so getInstance() stays null unless this class is the running Application; the
 * old screens then reach the SDK set-ups through {@link #getInstance()} only when it is.
 */
public class MyApp extends Application {
    /** WeChat app id of the old app (the sources carry no real one). */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private static MyApp instance;
    private static IWXAPI api;

    /** tokenId of the session, null when nobody is logged in. */
    public static String token;

    public static LoginBean.LoginRP.DefultCity defaultCity;

    /** The logged-in customer: its id is the custId of every request. */
    public static LoginBean.LoginRP.CustInfoBean custInfoBean;

    /** The logged-in user's profile (attrs.cust of the login and cust/infomation replies). */
    public static UserInfo userInfo;

    /** True when the logged-in account is a salesman (业务员), false for a main account. */
    public static boolean isSYY;

    /** While true, an expired-token reply reaches the callback's tokenDeadline (ObservableCom). */
    public static boolean isOne = true;

    /** Whether the version check may still offer an update in this run. */
    public static boolean showUpdate = true;

    /** First start (before the consent), read by the welcome screen from MMKV. */
    public static boolean isFistCome = true;

    /** Message notifications on (settings switch). */
    public static boolean isMsgT = true;

    /** The chat socket's URL with its sid/timestamp/sign, set by the map once chat/setting answers. */
    public static String ws;

    /** The chat socket opened by {@link #startClicke()}, null until then. */
    public static ChatSocket client;

    public static MyApp getInstance() {
        return instance;
    }

    /** The WeChat API of the app (registered by {@link #regToWx()}, else made on first use). */
    public static synchronized IWXAPI getApi() {
        if (api == null) {
            Context context = instance != null ? instance : Utils.getApp();
            api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        }
        return api;
    }

    /** Ends the session: the static session fields go back to "nobody logged in". */
    public static void UserLoginOut() {
        token = null;
        userInfo = null;
        custInfoBean = null;
        defaultCity = null;
        isSYY = false;
        if (client != null) {
            client.close();
            client = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** JPush set-up, run once the user has accepted the privacy terms. */
    public void initJupush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    /** Registers the app with WeChat. */
    public void regToWx() {
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    /** Tencent X5 web view set-up. */
    public void initTBS() {
        QbSdk.initX5Environment(this, null);
    }

    /**
     * Opens the chat socket on {@link #ws}. The setting yaqishi.ws.host replaces the URL before its
     * query (sid, timestamp, sign are kept), as for the current app's socket.
     */
    public void startClicke() {
        if (ws == null) return;
        if (client != null) client.close();
        client = new ChatSocket(chatUrl(ws));
        client.connect();
    }

    static String chatUrl(String ws) {
        String host = System.getProperty("yaqishi.ws.host");
        if (host == null) return ws;
        int q = ws.indexOf('?');
        return q < 0 ? host : host + ws.substring(q);
    }

    /** The old app's chat connection: an OkHttp WebSocket that knows whether it is open. */
    public static class ChatSocket extends WebSocketListener {
        private final String url;
        private WebSocket socket;
        private volatile boolean open;

        public ChatSocket(String url) {
            this.url = url;
        }

        public void connect() {
            String httpUrl = url.replaceFirst("^ws", "http");
            socket = new OkHttpClient().newWebSocket(new Request.Builder().url(httpUrl).build(), this);
        }

        public boolean isOpen() {
            return open;
        }

        public boolean send(String text) {
            return socket != null && open && socket.send(text);
        }

        public void close() {
            if (socket != null) socket.close(1000, null);
            open = false;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            open = true;
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            open = false;
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            open = false;
        }
    }
}
