// Stand-in replacement for the football data server used in the tests and the start command.
// It serves every path the app requests from a data file (default stubs/server/sample-data.json),
// computing each answer from the query and the data; it listens on loopback only, on the port that
// strings.xml names (8766). Run alone: java -cp gson.jar:classes stubs.server.DataServer [dataFile] [port]
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import static stubs.server.Json.object;

/**
 * Loads the Store from the data file and renders the placeholder image before it binds the port,
 * so a bad data file throws, while a port that is already taken is only logged. In that case
 * server stays null and main exits with status 1. Once the port is bound, the shared static store
 * and api are set first and server is set last, so isRunning turns true only after the dispatcher
 * has started. handle trims trailing slashes and answers every /img/ path with the same image.
 * Other paths get their query parsed with "+" kept literal and are sent to Api by exact path. The
 * result is wrapped as {"response": ...}, any exception becomes a 500 JSON body, and the exchange
 * is closed in every case.
 */
public final class DataServer {
    public static final int DEFAULT_PORT = 8766;
    public static final String DEFAULT_DATA = "stubs/server/sample-data.json";

    private static HttpServer server;
    private static Api api;
    private static Store store;
    private static byte[] placeholder;

    private DataServer() {
    }

    /**
     * Starts the server once per JVM. The system property {@code stubs.server.data}, when set, names
     * another data file. If the port is already taken (another instance serves it), returns quietly.
     */
    public static synchronized void start(int port, String dataFile) {
        if (server != null) return;
        String file = System.getProperty("stubs.server.data", dataFile == null ? DEFAULT_DATA : dataFile);
        Store st;
        try {
            st = new Store(file, port);
            placeholder = png();
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in data server: cannot load " + file, e);
        }
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            System.err.println("stand-in data server: port " + port + " is already in use; leaving it to that server");
            return;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        store = st;
        api = new Api(st);
        s.createContext("/", DataServer::handle);
        NotificationHub.mount(s);
        AtomicInteger n = new AtomicInteger();
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "data-server-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread inherits the daemon flag of the thread that starts it: started from a
        // daemon thread, the server never keeps a test or start JVM alive (main() waits by itself).
        Thread starter = new Thread(s::start, "data-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = s;
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    public static void main(String[] args) {
        String file = args.length > 0 ? args[0] : DEFAULT_DATA;
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        start(port, file);
        if (!isRunning()) System.exit(1);
        System.out.println("stand-in data server on http://localhost:" + port + " (data " + file + ", today " + store.today
                + ", season " + store.currentSeason + ", zone " + store.zone + ")");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---------------------------------------------------------------- requests

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            if (path.startsWith("/img/")) {
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.getResponseHeaders().set("Cache-Control", "max-age=86400");
                write(ex, 200, placeholder);
                return;
            }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            JsonElement r;
            switch (path) {
                case "/fixtures":
                case "/fixtures/headtohead":
                    r = api.fixtures(q);
                    break;
                case "/leagues":
                    r = api.leagues(q);
                    break;
                case "/countries":
                    r = api.countries();
                    break;
                case "/standings":
                    r = api.standings(q);
                    break;
                case "/teams":
                    r = api.teams(q);
                    break;
                case "/teams/statistics":
                    r = api.teamStatistics(q);
                    break;
                case "/players":
                    r = api.players(q);
                    break;
                case "/players/seasons":
                    r = api.playerSeasons(q);
                    break;
                case "/players/topscorers":
                    r = api.topScorers(q);
                    break;
                case "/odds":
                    r = api.odds(q);
                    break;
                case "/transfers":
                    r = api.transfers(q);
                    break;
                case "/trophies":
                    r = api.trophies(q);
                    break;
                case "/genel/AddMatchToUser":
                    NotificationHub.follow(q.get("userid"), q.get("matchId"));
                    send(ex, 200, new JsonObject());
                    return;
                default:
                    send(ex, 404, object("errors", object("endpoint", "This endpoint does not exist."), "response", new JsonArray()));
                    return;
            }
            send(ex, 200, object("response", r));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, object("errors", object("server", String.valueOf(e)), "response", new JsonArray()));
        } finally {
            ex.close();
        }
    }

    /** Query values arrive unencoded from the app: "%XX" is decoded, a "+" is kept as it is. */
    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            q.put(decode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : decode(part.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        write(ex, code, Json.toJson(body).getBytes(StandardCharsets.US_ASCII));
    }

    private static void write(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The one placeholder image every logo, flag and photo URL points at: a small plain grey square. */
    private static byte[] png() throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, 0xB0BEC5);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
