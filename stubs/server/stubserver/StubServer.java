// Stand-in for the app's backend, for tests and local runs: an HTTP server on 127.0.0.1 that answers every
// endpoint the app calls from in-memory state (see Store), seeded from stubs/server/seed.json.
//
// The app reaches it as an HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=<port>), so request lines carry
// absolute URLs (POST http://api.app.example/MemberLogin/membersLoginPass); routing uses the path alone, any host.
// JSON endpoints take a form body `params=<url-encoded JSON>` and answer {result, message, data}.
//
// Payment notify (for tests; stands for WeChat calling the merchant's server):
//   POST /wxpay/notify   body: WeChat-style XML  <xml><out_trade_no>ORDER_ID</out_trade_no>
//                                                     <result_code>SUCCESS</result_code><total_fee>FEN</total_fee></xml>
//                        or the same fields as a form / query string: out_trade_no=ORDER_ID&result_code=SUCCESS
//   out_trade_no is the id returned by CrowdfundReleaseReward (tip), tarentoManCreateOrder (service) or
//   indianaOrder (prize); result_code (default SUCCESS) other than SUCCESS leaves the order unpaid; total_fee is
//   optional and, when given, must equal the order's amount in fen. Answers WeChat's ack:
//   <xml><return_code>SUCCESS|FAIL</return_code><return_msg>OK|reason</return_msg></xml>. Orders stay unpaid until
//   notified; notifying twice applies the effects once.
//
// Upload: POST /uploadfile/android, multipart/form-data with any number of file parts (any field name); answers
//   {"result":true,"message":"","data":["/upload/yyyyMMdd/<id>.<ext>", ...]}, one relative path per file in order,
//   served back at http://api.app.example/upload/... with the bytes received.
// Images: /seed/... and any other unknown image path are served as small generated single-colour PNGs.
// HTTPS: https:// URLs come through a CONNECT proxy on tlsPort() (https.proxyHost/https.proxyPort), see Tls.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLSocketFactory;

public final class StubServer {
    /** A JSON endpoint: returns the reply's `data` (result true) or throws Fail (result false). */
    interface Handler {
        Object handle(Req q);
    }

    /** A user error: result false with this message (and `data`, for callers that read it even then). */
    static final class Fail extends RuntimeException {
        final Object data;

        Fail(String message) {
            this(message, "");
        }

        Fail(String message, Object data) {
            super(message);
            this.data = data;
        }
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final Tls tls;
    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        store = new Store(System.getProperty("stub.seed", "stubs/server/seed.json"));
        Map<String, Handler> r = new LinkedHashMap<>();
        MemberApi.routes(r, store);
        PostApi.routes(r, store);
        TradeApi.routes(r, store);
        r.forEach((k, v) -> routes.put(k.toLowerCase(), v));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        server.start();
        tls = new Tls(port(), pool);
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The CONNECT proxy for https:// URLs (https.proxyPort). */
    public int tlsPort() {
        return tls.port();
    }

    /** Trusts the server's https certificate. */
    public SSLSocketFactory clientSocketFactory() {
        return tls.clientSocketFactory();
    }

    public void stop() {
        try {
            tls.stop();
        } catch (IOException e) {
            // already closed
        }
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stub server on http://127.0.0.1:" + s.port() + ", https proxy on port " + s.tlsPort());
        Thread.currentThread().join();
    }

    // ---- dispatch ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String key = path == null ? "" : path.replaceAll("^/+|/+$", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            Handler h = routes.get(key.toLowerCase());
            if (key.equalsIgnoreCase("wxpay/notify")) {
                notifyPaid(ex, body);
            } else if (key.equalsIgnoreCase("uploadfile/android")) {
                upload(ex, body);
            } else if (h != null) {
                json(ex, h, body);
            } else {
                resource(ex, "/" + key);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, false, "服务器错误: " + e, "");
        } finally {
            ex.close();
        }
    }

    private void json(HttpExchange ex, Handler h, byte[] body) throws IOException {
        Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
        form.putAll(form(ex.getRequestURI().getRawQuery()));
        String params = form.get("params");
        if (params == null && new String(body, StandardCharsets.UTF_8).trim().startsWith("{")) params = new String(body, StandardCharsets.UTF_8);
        if (params == null || params.trim().isEmpty()) {
            sendJson(ex, false, "请求参数为空", "");
            return;
        }
        JSONObject p;
        try {
            p = JSON.parseObject(params);
        } catch (RuntimeException e) {
            sendJson(ex, false, "请求参数格式错误", "");
            return;
        }
        Object data;
        try {
            synchronized (store) {
                data = h.handle(new Req(p == null ? new JSONObject() : p));
            }
        } catch (Fail f) {
            sendJson(ex, false, f.getMessage(), f.data);
            return;
        }
        sendJson(ex, true, "", data);
    }

    static Map<String, String> form(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                out.put(k, v);
            }
        }
        return out;
    }

    private static void sendJson(HttpExchange ex, boolean ok, String message, Object data) throws IOException {
        JSONObject r = new JSONObject(true);
        r.put("result", ok);
        r.put("message", message == null ? "" : message);
        r.put("data", data == null ? "" : data);
        send(ex, 200, "application/json; charset=UTF-8",
                JSON.toJSONString(r, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- payment notify ----

    private void notifyPaid(HttpExchange ex, byte[] body) throws IOException {
        String text = new String(body, StandardCharsets.UTF_8);
        Map<String, String> f = form(ex.getRequestURI().getRawQuery());
        if (text.trim().startsWith("<")) {
            Matcher m = Pattern.compile("<(\\w+)>\\s*(?:<!\\[CDATA\\[(.*?)]]>|([^<]*))\\s*</\\1>", Pattern.DOTALL).matcher(text);
            while (m.find()) f.put(m.group(1), (m.group(2) != null ? m.group(2) : m.group(3)).trim());
        } else {
            f.putAll(form(text));
        }
        String reason;
        try {
            // WeChat's notify XML also carries return_code and a sign field. This stub reads only
            // out_trade_no, total_fee and result_code, and checks no signature, whereas a merchant
            // server following WeChat Pay's protocol verifies the sign before it trusts the
            // notice.
            int id = Integer.parseInt(f.getOrDefault("out_trade_no", "").trim());
            Integer fee = f.containsKey("total_fee") ? Integer.valueOf(f.get("total_fee").trim()) : null;
            boolean success = f.getOrDefault("result_code", "SUCCESS").equalsIgnoreCase("SUCCESS");
            synchronized (store) {
                reason = !store.orders.containsKey(id) ? "订单不存在" : success ? store.pay(id, fee) : null;
            }
        } catch (NumberFormatException e) {
            reason = "out_trade_no 或 total_fee 无效";
        }
        String xml = "<xml><return_code><![CDATA[" + (reason == null ? "SUCCESS" : "FAIL") + "]]></return_code>"
                + "<return_msg><![CDATA[" + (reason == null ? "OK" : reason) + "]]></return_msg></xml>";
        send(ex, 200, "text/xml; charset=UTF-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    // ---- upload ----

    private void upload(HttpExchange ex, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (!b.find()) {
            sendJson(ex, false, "请以 multipart/form-data 上传文件", "");
            return;
        }
        List<String> paths = new ArrayList<>();
        String day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        for (Part part : parts(body, b.group(1))) {
            if (part.filename == null) continue;
            String name = part.filename.toLowerCase();
            String ext = name.matches(".*\\.[a-z0-9]{1,5}$") ? name.substring(name.lastIndexOf('.')) : ".jpg";
            String ctype = part.type == null || part.type.equals("application/octet-stream") ? URLConnection.guessContentTypeFromName(name) : part.type;
            synchronized (store) {
                String path = "/upload/" + day + "/" + store.nextId() + ext;
                store.uploads.put(path, new Store.Upload(part.bytes, ctype == null ? "application/octet-stream" : ctype));
                paths.add(path);
            }
        }
        if (paths.isEmpty()) sendJson(ex, false, "没有上传文件", "");
        else sendJson(ex, true, "", paths);
    }

    static final class Part {
        String filename, type;
        byte[] bytes;
    }

    static List<Part> parts(byte[] body, String boundary) {
        List<Part> out = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            start += 2;                                                                          // CRLF after it
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(head);
            if (fn.find()) p.filename = fn.group(1);
            Matcher ct = Pattern.compile("(?im)^content-type:\\s*([^\\s;]+)").matcher(head);
            if (ct.find()) p.type = ct.group(1);
            int end = next - 2;                                                                  // CRLF before the next delimiter
            p.bytes = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            out.add(p);
            at = next;
        }
        return out;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- files, images and pages ----

    private void resource(HttpExchange ex, String path) throws IOException {
        Store.Upload file;
        String html;
        synchronized (store) {
            file = store.uploads.get(path);
            html = file == null ? Pages.html(store, path) : null;
        }
        if (file != null) {
            send(ex, 200, file.type, file.bytes);
        } else if (html != null) {
            send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/seed/") || path.startsWith("/upload/") || path.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)$")) {
            send(ex, 200, "image/png", Pages.png(path));
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            byte[] b = "{\"result\":false,\"message\":\"接口不存在\",\"data\":\"\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(404, b.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        }
    }
}
