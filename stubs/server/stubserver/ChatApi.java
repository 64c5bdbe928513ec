// Stand-in for the app's backend (test-only stub server): chat — the WebSocket chat server, support contacts, conversations, history, emoji packs, image upload.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import javax.imageio.ImageIO;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Chat (api.md §2 M, §4). Every message lives in the "messages" table
 * {id, from_id, target_id, msg_type, message, media_url, from_platform, msg_ctime, read}: the socket
 * writes it, the history, conversation list and unread count (AccountApi messageNum) read it.
 * Chat accounts are the app's users, the customers and the support contacts (table
 * "supportContacts" {id, cust_id = the contact's chat id, seller_id = the company account,
 * cs_name, cs_code, imgUrl}).
 * The socket (ws://127.0.0.1:PORT/service/ws/cli?sid=&timestamp=&sign=) admits a known account
 * whose sign is StubServer.sign(sid, timestamp); it ignores the "0" heartbeat, stores a chat frame
 * and answers it with a "callback" to the sender and a "normal" frame to the target's open
 * connections; a "readed" command marks the peer's messages to the reader read and is forwarded
 * to the peer. Only JSON objects are sent to clients.
 */
final class ChatApi {
    private ChatApi() {}

    static final String WS_PATH = "/service/ws/cli";
    /** The chat socket of each running stub server. */
    private static final Map<StubServer, ChatSocket> SOCKETS = new ConcurrentHashMap<>();

    static void register(StubServer s) {
        s.route("GET", "jim/message/sellerCs", true, ChatApi::supportContacts);
        s.route("GET", "jim/message/conversation", true, ChatApi::conversations);
        s.route("POST", "jim/message/oneKeyRead", true, ChatApi::readAll);
        s.route("GET", "jim/message/listMsg", true, ChatApi::history);
        s.route("GET", "jim/message/emojis", true, r -> Reply.ok(Js.arr(r.store.table("emojiPacks")), null));
        s.route("POST", "common/image/uploadTmp", true, r -> upload(s, r));
        s.route("GET", "common/image/tmp", false, ChatApi::uploaded);
        // the socket takes the port after the HTTP one, or any free port when that one is taken
        ChatSocket socket = new ChatSocket(s, s.port() + 1);
        if (!socket.begin()) {
            socket = new ChatSocket(s, 0);
            if (!socket.begin()) throw new IllegalStateException("chat socket could not start", socket.failed);
        }
        SOCKETS.put(s, socket);
    }

    /** The socket URL of this server: ws://127.0.0.1:PORT/service/ws/cli. */
    static String wsUrl(StubServer s) { return "ws://127.0.0.1:" + SOCKETS.get(s).getPort() + WS_PATH; }

    static void stop(StubServer s) {
        ChatSocket socket = SOCKETS.remove(s);
        if (socket == null) return;
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- accounts -----------------------------------------------------------------------------

    /** {id, name, avatar, mobile} of a chat account (user, customer or support contact), or null. */
    static JsonObject account(Store st, String id) {
        JsonObject u = st.user(id);
        if (u != null) {
            String name = Js.s(u, "real_name") != null ? Js.s(u, "real_name") : Js.s(u, "nickname");
            return Js.o("id", id, "name", name, "avatar", Js.s(u, "icon_url"), "mobile", Js.s(u, "mobile"));
        }
        JsonObject c = st.customer(id);
        if (c != null) return Js.o("id", id, "name", Js.s(c, "nickname"), "avatar", Js.s(c, "icon_url"), "mobile", Js.s(c, "mobile"));
        JsonObject cs = st.find("supportContacts", "cust_id", id);
        if (cs != null) return Js.o("id", id, "name", Js.s(cs, "cs_name"), "avatar", Js.s(cs, "imgUrl"), "mobile", null);
        return null;
    }

    private static String nz(String s) { return s == null ? "" : s; }

    // ---- HTTP ---------------------------------------------------------------------------------

    /** CustomerService rows: the support contacts of the caller's company. */
    private static Reply supportContacts(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cs : r.store.table("supportContacts"))
            if (Js.eq(r.store.ownerId(r.user), Js.s(cs, "seller_id")))
                out.add(Js.o("id", Js.s(cs, "id"), "cust_id", Js.s(cs, "cust_id"), "seller_id", Js.s(cs, "seller_id"),
                        "cs_name", Js.s(cs, "cs_name"), "cs_code", nz(Js.s(cs, "cs_code")), "imgUrl", nz(Js.s(cs, "imgUrl"))));
        return Reply.ok(Js.arr(out), null);
    }

    /** The peer of a message as seen by me, or null when I am not in it. */
    private static String peerOf(JsonObject m, String me) {
        if (Js.eq(me, Js.s(m, "from_id"))) return Js.s(m, "target_id");
        if (Js.eq(me, Js.s(m, "target_id"))) return Js.s(m, "from_id");
        return null;
    }

    private static boolean unreadFor(JsonObject m, String me) {
        return Js.eq(me, Js.s(m, "target_id")) && Js.i(m, "read", 0) == 0;
    }

    /** The messages of the table, newest first (equal times: the later written first). */
    private static List<JsonObject> newestFirst(List<JsonObject> messages) {
        List<JsonObject> out = new ArrayList<>(messages);
        Map<JsonObject, Integer> order = new HashMap<>();
        for (int i = 0; i < out.size(); i++) order.put(out.get(i), i);
        out.sort(Comparator.comparingLong((JsonObject m) -> Js.ms(m, "msg_ctime")).thenComparing(order::get).reversed());
        return out;
    }

    /** How a message reads in the conversation list. */
    private static String preview(JsonObject m) {
        switch (nz(Js.s(m, "msg_type"))) {
            case "text":
            case "mapTxt": return nz(Js.s(m, "message"));
            case "image": return "[图片]";
            case "prodUrl": return "[商品链接]";
            default: return "[消息]";
        }
    }

    /** PageResult {total, pageSize, totalPage, rows} of one page. */
    private static JsonObject pageResult(List<JsonObject> all, int page, int pageSize) {
        int from = Math.min(all.size(), (page - 1) * pageSize), to = Math.min(all.size(), from + pageSize);
        return Js.o("total", all.size(), "pageSize", pageSize, "totalPage", (all.size() + pageSize - 1) / pageSize,
                "rows", Js.arr(all.subList(from, to)));
    }

    /** ConversationTemp rows, one per peer I exchanged messages with, latest first (paged when page is sent). */
    private static Reply conversations(Req r) {
        String me = r.userId();
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject m : newestFirst(r.store.table("messages"))) {
            String peer = peerOf(m, me);
            if (peer == null) continue;
            JsonObject row = rows.get(peer);
            if (row == null) {
                JsonObject a = account(r.store, peer);
                String a1 = me.compareTo(peer) < 0 ? me : peer, a2 = me.compareTo(peer) < 0 ? peer : me;
                row = Js.o("id", "c" + a1 + "_" + a2, "nick_name", a == null ? peer : nz(Js.s(a, "name")), "unread", 0,
                        "avatar", nz(Js.s(a, "avatar")), "last_time", Js.ms(m, "msg_ctime"), "last_msg", preview(m),
                        "name", peer, "mobile", nz(Js.s(a, "mobile")), "remark_name", "", "is_top", 0);
                rows.put(peer, row);
            }
            if (unreadFor(m, me)) row.addProperty("unread", row.get("unread").getAsInt() + 1);
        }
        // the app asks without a page: then all of them come as one page
        List<JsonObject> all = new ArrayList<>(rows.values());
        return Reply.ok(r.p("page") != null ? pageResult(all, r.page(), r.pageSize()) : pageResult(all, 1, Math.max(1, all.size())), null);
    }

    /** Marks every message addressed to me read. */
    private static Reply readAll(Req r) {
        for (JsonObject m : r.store.table("messages")) if (unreadFor(m, r.userId())) m.addProperty("read", 1);
        return Reply.ok(new JsonObject(), null);
    }

    /** ChatMessageHistory rows between oneUserId (the caller) and twoUserId, newest first; unread = 1 when read. */
    private static Reply history(Req r) {
        String one = r.p("oneUserId"), two = r.p("twoUserId");
        if (one == null || two == null) return Reply.fail("聊天对象不能为空");
        if (!one.equals(r.userId())) return Reply.fail("无权查看该聊天记录");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : newestFirst(r.store.table("messages"))) {
            if (!Js.eq(two, peerOf(m, one))) continue;
            JsonObject from = account(r.store, Js.s(m, "from_id")), to = account(r.store, Js.s(m, "target_id"));
            rows.add(Js.o("id", Js.s(m, "id"), "from_id", Js.s(m, "from_id"), "from_name", nz(Js.s(from, "name")),
                    "msg_ctime", Js.ms(m, "msg_ctime"), "msg_type", Js.s(m, "msg_type"), "from_platform", nz(Js.s(m, "from_platform")),
                    "msgid", Js.s(m, "id"), "target_id", Js.s(m, "target_id"), "target_name", nz(Js.s(to, "name")),
                    "msg_text", Js.s(m, "message"), "url", nz(Js.s(m, "media_url")), "unread", Js.i(m, "read", 0)));
        }
        return Reply.ok(pageResult(rows, r.page(), r.pageSize()), null);
    }

    /** base64Image (a data: URL or plain base64 of a picture) → stored; attrs.file_url is where it is served. */
    private static Reply upload(StubServer s, Req r) {
        String data = r.p("base64Image");
        if (data == null) return Reply.fail("请选择图片");
        String type = "image/png";
        if (data.startsWith("data:")) {
            int comma = data.indexOf(',');
            if (comma < 0 || !data.substring(0, comma).endsWith(";base64")) return Reply.fail("图片格式错误");
            type = data.substring(5, data.indexOf(';'));
            data = data.substring(comma + 1);
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data);
            if (ImageIO.read(new ByteArrayInputStream(bytes)) == null) return Reply.fail("图片格式错误");
        } catch (IllegalArgumentException | IOException e) {
            return Reply.fail("图片格式错误");
        }
        String name = r.store.nextId("u") + "." + type.substring(type.indexOf('/') + 1);
        r.store.table("uploads").add(Js.o("name", name, "type", type, "data", Base64.getEncoder().encodeToString(bytes),
                "cust_id", r.userId(), "create_time", System.currentTimeMillis()));
        return Reply.ok("上传成功", new JsonObject(), Js.o("file_url", s.url() + "service/api/common/image/tmp?name=" + name));
    }

    /** The bytes of an uploaded picture. */
    private static Reply uploaded(Req r) {
        JsonObject f = r.store.find("uploads", "name", r.q("name"));
        if (f == null) return Reply.notFound("common/image/tmp?name=" + r.q("name"));
        return new Reply(200, Js.s(f, "type"), Base64.getDecoder().decode(Js.s(f, "data")));
    }

    // ---- the socket ---------------------------------------------------------------------------

    /** SocketReceiveMessage of a stored message. */
    private static JsonObject frame(Store st, JsonObject m, String action) {
        JsonObject from = account(st, Js.s(m, "from_id")), to = account(st, Js.s(m, "target_id"));
        return Js.o("record_id", Js.s(m, "id"), "action_type", action, "msg_ctime", Js.ms(m, "msg_ctime"),
                "from_id", Js.s(m, "from_id"), "from_name", nz(Js.s(from, "name")), "from_avatar", nz(Js.s(from, "avatar")),
                "target_id", Js.s(m, "target_id"), "target_name", nz(Js.s(to, "name")), "from_platform", nz(Js.s(m, "from_platform")),
                "msg_type", Js.s(m, "msg_type"), "message", Js.s(m, "message"), "media_url", Js.s(m, "media_url"),
                "unread", Js.i(m, "read", 0));
    }

    private static final class ChatSocket extends WebSocketServer {
        private final StubServer server;
        private final Store store;
        /** account id -> its open connections */
        private final Map<String, Set<WebSocket>> online = new ConcurrentHashMap<>();
        private final CountDownLatch started = new CountDownLatch(1);
        private volatile Exception failed;

        ChatSocket(StubServer server, int port) {
            super(new InetSocketAddress("127.0.0.1", port));
            this.server = server;
            this.store = server.store();
            setReuseAddr(true);
            setDaemon(true);
        }

        /** Starts listening; false when the port cannot be had. */
        boolean begin() {
            start();
            try {
                return started.await(10, TimeUnit.SECONDS) && failed == null;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String target = conn.getResourceDescriptor();
            int qi = target.indexOf('?');
            Map<String, String> q = new HashMap<>();
            if (qi >= 0)
                for (String pair : target.substring(qi + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            String path = (qi < 0 ? target : target.substring(0, qi)).replaceAll("/+", "/");
            String sid = q.get("sid"), timestamp = q.get("timestamp"), sign = q.get("sign");
            boolean known;
            synchronized (store) {
                known = sid != null && account(store, sid) != null;
            }
            if (!WS_PATH.equals(path) || !known || timestamp == null || !server.sign(sid, timestamp).equals(sign)) {
                log("refused " + target);
                conn.close(1008, "签名错误");
                return;
            }
            conn.setAttachment(sid);
            online.computeIfAbsent(sid, k -> ConcurrentHashMap.newKeySet()).add(conn);
            log(sid + " connected");
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            String sid = conn.getAttachment();
            if (sid != null && online.containsKey(sid)) online.get(sid).remove(conn);
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            String me = conn.getAttachment();
            String t = text == null ? "" : text.trim();
            if (me == null || t.isEmpty() || "0".equals(t)) return; // "0" is the client's heartbeat
            JsonObject in;
            try {
                JsonElement e = JsonParser.parseString(t);
                if (!e.isJsonObject()) return;
                in = e.getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            synchronized (store) {
                if ("command".equals(Js.s(in, "action_type"))) command(me, in);
                else chat(conn, me, in);
            }
        }

        /** "readed": the peer's messages to me are read now, and the peer hears of it. */
        private void command(String me, JsonObject in) {
            String peer = Js.s(in, "target_id");
            if (!"readed".equals(Js.s(in, "message")) || peer == null) return;
            for (JsonObject m : store.table("messages"))
                if (Js.eq(peer, Js.s(m, "from_id")) && unreadFor(m, me)) m.addProperty("read", 1);
            JsonObject receipt = Js.o("id", store.nextId("r"), "from_id", me, "target_id", peer, "msg_type", "text",
                    "message", "readed", "from_platform", Js.s(in, "from_platform"), "msg_ctime", System.currentTimeMillis(), "read", 0);
            sendTo(peer, frame(store, receipt, "command"));
        }

        /** A chat message from me: stored, echoed to me as "callback", delivered to the target. */
        private void chat(WebSocket conn, String me, JsonObject in) {
            String target = Js.s(in, "target_id"), type = Js.s(in, "msg_type"), message = Js.s(in, "message");
            if (target == null || type == null || message == null || message.isBlank() || account(store, target) == null) return;
            JsonObject m = Js.o("id", store.nextId("m"), "from_id", me, "target_id", target, "msg_type", type,
                    "message", message, "media_url", Js.s(in, "media_url"), "from_platform", Js.s(in, "from_platform"),
                    "msg_ctime", System.currentTimeMillis(), "read", 0);
            store.table("messages").add(m);
            JsonObject callback = frame(store, m, "callback");
            if (in.has("msg_id")) callback.add("msg_id", in.get("msg_id"));
            conn.send(Reply.GSON.toJson(callback));
            sendTo(target, frame(store, m, "normal"));
        }

        private void sendTo(String id, JsonObject frame) {
            String json = Reply.GSON.toJson(frame);
            for (WebSocket c : online.getOrDefault(id, Set.of())) if (c.isOpen()) c.send(json);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                failed = ex;
                started.countDown();
            }
            log("error " + ex);
        }

        private static void log(String s) {
            if (!Boolean.getBoolean("stub.quiet")) System.err.println("[stub-server] chat socket: " + s);
        }
    }
}
