// Stand-in replacement for the app's notification hub (SignalR, path /notification), for the tests and
// the start command. It speaks the SignalR JSON hub protocol over long polling only, so the real
// com.microsoft.signalr Java client (TransportEnum.ALL picks LongPolling) connects to it. It records
// UserConnectionIdGuncelle(userId, connectionId) and the followed matches (follow, called by the data
// server's /genel/AddMatchToUser), and feed(...) sends "Genel" to the users who follow a match.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * negotiate registers each Conn under a public id and a separate token. Later requests find it by
 * the token passed as "id", while feed reaches it through the id a user reported. Each Conn is
 * guarded by its own monitor, and replies go out after the lock is released. A poll parks its
 * exchange; enqueue answers it with every queued record joined together, and a newer poll releases
 * the older one with an empty 200. Every second, tick ends polls after 10 s, queues a type-6 ping
 * after 15 s without traffic, and closes connections unseen for 120 s that hold no poll. Follows
 * and user mappings outlive closed connections. The first record is taken as the handshake unread
 * and answered "{}", whereas the SignalR server checks the protocol named there. That server also
 * holds a poll for up to 90 s by default.
 */
public final class NotificationHub {
    static final String RS = "\u001e";
    static final long POLL_HOLD_MS = 10_000, PING_EVERY_MS = 15_000, FORGET_AFTER_MS = 120_000;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One client connection: its queued outgoing records and the poll request being held open. */
    static final class Conn {
        final String id, token;
        final ArrayDeque<String> queue = new ArrayDeque<>();
        HttpExchange poll;
        long pollDeadline, lastSeen = System.currentTimeMillis(), lastSent = System.currentTimeMillis();
        boolean firstPollDone, handshaken, closed;
        Conn(String id, String token) { this.id = id; this.token = token; }
    }

    private static final Map<String, Conn> byToken = new ConcurrentHashMap<>();
    private static final Map<String, Conn> byId = new ConcurrentHashMap<>();
    private static final Map<String, String> userConnection = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> userMatches = new ConcurrentHashMap<>();
    private static ScheduledExecutorService timer;

    private NotificationHub() {}

    /** Adds /notification (negotiate, poll, send, close) and /notification/feed to the server. */
    public static synchronized void mount(HttpServer server) {
        server.createContext("/notification", NotificationHub::handle);
        if (timer == null) {
            timer = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "notification-hub-timer");
                t.setDaemon(true);
                return t;
            });
            timer.scheduleAtFixedRate(NotificationHub::tick, 1, 1, TimeUnit.SECONDS);
        }
    }

    /** Records that the user follows the match (the data server's /genel/AddMatchToUser). */
    public static void follow(String userId, String matchId) {
        userMatches.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet()).add(matchId);
    }

    /** Sends "Genel" (one JSON string argument) to every connected follower of the match; returns how many. */
    public static int feed(String matchId, String title, String mesaj, String tip) {
        JsonObject body = new JsonObject();
        body.addProperty("Id", matchId);
        body.addProperty("Title", title);
        body.addProperty("Mesaj", mesaj);
        body.addProperty("Tip", tip);
        JsonObject msg = new JsonObject();
        msg.addProperty("type", 1);
        msg.addProperty("target", "Genel");
        JsonArray args = new JsonArray();
        args.add(GSON.toJson(body));
        msg.add("arguments", args);
        String record = GSON.toJson(msg) + RS;
        int sent = 0;
        for (Map.Entry<String, Set<String>> e : userMatches.entrySet()) {
            if (!e.getValue().contains(matchId)) continue;
            String connId = userConnection.get(e.getKey());
            Conn c = connId == null ? null : byId.get(connId);
            if (c != null && enqueue(c, record)) sent++;
        }
        return sent;
    }

    /** The connection id the user last reported through UserConnectionIdGuncelle, or null. */
    public static String connectionOf(String userId) { return userConnection.get(userId); }

    public static boolean follows(String userId, String matchId) {
        Set<String> s = userMatches.get(userId);
        return s != null && s.contains(matchId);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.equals("/notification/negotiate") && method.equals("POST")) {
                negotiate(ex);
            } else if (path.equals("/notification/feed")) {
                int n = feed(q.get("matchId"), q.get("title"), q.get("mesaj"), q.get("tip"));
                reply(ex, 200, "sent " + n + "\n");
            } else if (path.equals("/notification") || path.equals("/notification/")) {
                Conn c = q.get("id") == null ? null : byToken.get(q.get("id"));
                if (c == null) { reply(ex, 404, "No Connection with that ID"); return; }
                synchronized (c) { c.lastSeen = System.currentTimeMillis(); }
                if (method.equals("GET")) poll(ex, c);
                else if (method.equals("POST")) receive(ex, c);
                else if (method.equals("DELETE")) { close(c); reply(ex, 202, ""); }
                else reply(ex, 405, "");
            } else {
                reply(ex, 404, "");
            }
        } catch (RuntimeException e) {
            reply(ex, 500, String.valueOf(e));
        }
    }

    private static void negotiate(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        String id = UUID.randomUUID().toString(), token = UUID.randomUUID().toString();
        Conn c = new Conn(id, token);
        byId.put(id, c);
        byToken.put(token, c);
        JsonObject r = new JsonObject();
        r.addProperty("connectionId", id);
        r.addProperty("connectionToken", token);
        r.addProperty("negotiateVersion", 1);
        JsonObject lp = new JsonObject();
        lp.addProperty("transport", "LongPolling");
        JsonArray formats = new JsonArray();
        formats.add("Text");
        lp.add("transferFormats", formats);
        JsonArray transports = new JsonArray();
        transports.add(lp);
        r.add("availableTransports", transports);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        reply(ex, 200, GSON.toJson(r));
    }

    /** The client ignores the body of its first poll, so that one returns 200 empty at once. */
    private static void poll(HttpExchange ex, Conn c) {
        HttpExchange previous = null;
        int answerNow = 0;
        synchronized (c) {
            if (c.closed) answerNow = 204;
            else if (!c.firstPollDone) { c.firstPollDone = true; answerNow = 200; }
            else {
                previous = c.poll;
                c.poll = ex;
                c.pollDeadline = System.currentTimeMillis() + POLL_HOLD_MS;
            }
        }
        if (answerNow != 0) { reply(ex, answerNow, ""); return; }
        if (previous != null) reply(previous, 200, "");
        flush(c); // otherwise the exchange stays open until a message, the deadline or the close answers it
    }

    private static void receive(HttpExchange ex, Conn c) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        reply(ex, 200, "");
        for (String rec : body.split(RS)) {
            if (rec.isBlank()) continue;
            JsonObject m = JsonParser.parseString(rec).getAsJsonObject();
            boolean handshaken;
            synchronized (c) { handshaken = c.handshaken; }
            if (!handshaken) {
                enqueue(c, "{}" + RS);
                synchronized (c) { c.handshaken = true; }
                continue;
            }
            int type = m.has("type") ? m.get("type").getAsInt() : 0;
            if (type == 7) { close(c); return; }
            if (type != 1) continue; // pings (6) and anything else need no answer
            String target = m.has("target") ? m.get("target").getAsString() : "";
            JsonArray args = m.has("arguments") ? m.getAsJsonArray("arguments") : new JsonArray();
            String error = null;
            if (target.equals("UserConnectionIdGuncelle") && args.size() == 2) {
                userConnection.put(string(args.get(0)), string(args.get(1)));
            } else {
                error = "Unknown hub method '" + target + "'";
            }
            if (m.has("invocationId")) {
                JsonObject done = new JsonObject();
                done.addProperty("type", 3);
                done.addProperty("invocationId", m.get("invocationId").getAsString());
                if (error != null) done.addProperty("error", error);
                enqueue(c, GSON.toJson(done) + RS);
            }
        }
    }

    private static String string(JsonElement e) { return e == null || e.isJsonNull() ? null : e.getAsString(); }

    private static boolean enqueue(Conn c, String record) {
        synchronized (c) {
            if (c.closed) return false;
            c.queue.add(record);
        }
        flush(c);
        return true;
    }

    /** Answers the held poll with everything queued, if both exist. */
    private static void flush(Conn c) {
        HttpExchange ex;
        StringBuilder sb = new StringBuilder();
        synchronized (c) {
            if (c.poll == null || c.queue.isEmpty()) return;
            ex = c.poll;
            c.poll = null;
            while (!c.queue.isEmpty()) sb.append(c.queue.poll());
            c.lastSent = System.currentTimeMillis();
        }
        reply(ex, 200, sb.toString());
    }

    private static void close(Conn c) {
        HttpExchange ex;
        synchronized (c) {
            c.closed = true;
            ex = c.poll;
            c.poll = null;
        }
        byToken.remove(c.token);
        byId.remove(c.id);
        if (ex != null) reply(ex, 204, "");
    }

    /** Every second: answers polls past their hold time, pings idle connections, forgets dead ones. */
    private static void tick() {
        long now = System.currentTimeMillis();
        for (Conn c : byId.values()) {
            HttpExchange expired = null;
            boolean ping = false, dead = false;
            synchronized (c) {
                if (c.poll != null && now >= c.pollDeadline) { expired = c.poll; c.poll = null; }
                ping = c.handshaken && c.queue.isEmpty() && now - c.lastSent >= PING_EVERY_MS;
                dead = c.poll == null && now - c.lastSeen > FORGET_AFTER_MS;
            }
            if (expired != null) reply(expired, 200, "");
            if (dead) close(c);
            else if (ping) enqueue(c, "{\"type\":6}" + RS);
        }
    }

    private static void reply(HttpExchange ex, int status, String body) {
        try {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            if (b.length > 0 && !ex.getResponseHeaders().containsKey("Content-Type")) {
                ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            }
            ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(b); }
        } catch (IOException | RuntimeException ignored) {
            // the client went away; nothing to do
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
