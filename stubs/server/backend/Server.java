package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend server (every endpoint of net/Api.java) and for the Qiniu upload
 * host the app's uploads are pointed at. Plain HTTP on 127.0.0.1, all data in memory. Each answer
 * is HTTP 200 with {"result":{"code","detail"},"data":{...}}: code 1 success, 0 failure shown to
 * the user, -1 no valid session (JSESSIONID cookie).
 */
public class Server {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A handler returns the "data" object of the envelope, or a Raw answer sent as it is. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An app-level failure: answered with HTTP 200 and this result code. */
    static class Fail extends RuntimeException {
        final int code;
        final Raw raw;

        Fail(int code, String detail) {
            super(detail);
            this.code = code;
            this.raw = null;
        }

        /** A failure answered as it is, outside the envelope. */
        Fail(Raw raw) {
            super("");
            this.code = 0;
            this.raw = raw;
        }
    }

    static Fail fail(String detail) {
        return new Fail(0, detail);
    }

    /** A non-envelope answer (uploads, files). */
    static class Raw {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Raw json(int status, Object o) {
            return new Raw(status, "application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: path without the leading slash, query and form fields, body, session. */
    class Req {
        final HttpExchange ex;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        final Map<String, String> setCookies = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            parseForm(ex.getRequestURI().getRawQuery(), params);
            body = readAll(ex.getRequestBody());
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The address this server is reached at, e.g. http://127.0.0.1:8080/ */
        String base() {
            return "http://" + header("Host") + "/";
        }

        String param(String name) {
            return params.get(name);
        }

        /** A required text field: missing or blank fails with this message. */
        String need(String name, String detail) {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) throw fail(detail);
            return v.trim();
        }

        long longParam(String name) {
            try {
                return Long.parseLong(param(name));
            } catch (Exception e) {
                throw fail("参数错误: " + name);
            }
        }

        JsonObject json() {
            try {
                return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                throw fail("数据格式错误");
            }
        }

        String cookie(String name) {
            String all = header("Cookie");
            if (all != null) {
                for (String c : all.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) return kv[1];
                }
            }
            return null;
        }

        /** The logged-in user, or null for a visitor. */
        Accounts.User userOrNull() {
            return accounts.sessionUser(cookie("JSESSIONID"));
        }

        /** The logged-in user; a visitor gets code -1. */
        Accounts.User user() {
            Accounts.User u = userOrNull();
            if (u == null) throw new Fail(-1, "请先登录");
            return u;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Map<String, Handler> routes = new HashMap<>();
    final Accounts accounts = new Accounts(this);
    final Qiniu qiniu = new Qiniu(this);
    final PrintModes printModes = new PrintModes(this);
    final Orders orders = new Orders(this);
    final Board board = new Board(this);

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port (see port()). */
    public static Server start(int port) {
        try {
            return new Server(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Marks a payment bill (the billId the app sent to order/setBillId) paid: for tests only. */
    public synchronized void setBillPaid(String billId) {
        orders.setBillPaid(billId);
    }

    /** The bill id the app last sent for the order (order/setBillId), or null: for tests only. */
    public synchronized String billId(long orderId) {
        return orders.billId(orderId);
    }

    /** The SMS code last sent to phone for purpose ("register" or "reset"), or null: for tests only. */
    public synchronized String smsCode(String purpose, String phone) {
        return accounts.code(purpose, phone);
    }

    /** Offers versionCode as the newest app (above 11 the app offers an update); apk may be null. */
    public synchronized void publishVersion(int versionCode, byte[] apk) throws IOException {
        accounts.publish(versionCode, apk);
    }

    /** Sends a message by push (JSON with its fields) and gives its JSON as sent: see Accounts.push. */
    public synchronized String push(String json) {
        return accounts.push(json);
    }

    /** Args: [port (default 8080)] [latest app versionCode on offer [its APK file]]. */
    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        if (args.length > 1) {
            byte[] apk = args.length > 2 ? java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(args[2])) : null;
            server.publishVersion(Integer.parseInt(args[1]), apk);
        }
        System.out.println("backend stand-in on http://127.0.0.1:" + server.port() + "/");
    }

    /** Areas register their paths here; "x/*" matches any path below x/. */
    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void exchange(HttpExchange ex) throws IOException {
        Raw raw;
        try {
            Req r = new Req(ex);
            Handler h = routes.get(r.path);
            if (h == null) h = routes.get(r.path.replaceAll("/.*", "") + "/*");
            if (h == null) {
                raw = new Raw(404, "text/plain;charset=utf-8", ("no such path: /" + r.path).getBytes(StandardCharsets.UTF_8));
            } else {
                Object data;
                int code = 1;
                String detail = "成功";
                try {
                    synchronized (this) {
                        data = h.handle(r);
                    }
                } catch (Fail f) {
                    data = f.raw;
                    code = f.code;
                    detail = f.getMessage();
                }
                if (data instanceof Raw) {
                    raw = (Raw) data;
                } else {
                    JsonObject result = new JsonObject();
                    result.addProperty("code", code);
                    result.addProperty("detail", detail);
                    JsonObject root = new JsonObject();
                    root.add("result", result);
                    JsonElement d = data == null ? new JsonObject() : GSON.toJsonTree(data);
                    root.add("data", d);
                    raw = Raw.json(200, root);
                }
                for (Map.Entry<String, String> c : r.setCookies.entrySet()) {
                    ex.getResponseHeaders().add("Set-Cookie", c.getKey() + "=" + c.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            raw = new Raw(500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().add("Content-Type", raw.type);
        for (Map.Entry<String, String> h : raw.headers.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        ex.getResponseBody().write(raw.body);
        ex.close();
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
