// Stand-in for the app's back end (its hosts are not reachable and no registry serves it): a small working
// replacement on the JDK's HTTP server. It answers the paths the app calls with the app's envelope
// {"header":{"retCode":..,"retMsg":..},"body":{..}}: the account rules are in Accounts, the other paths are
// described in routes/*.json (records stored, listed, paged, read, updated and deleted from what is sent), and
// catalogue data that no screen creates comes from seed/*.json (one file an area of the app). Uploaded files are
// kept and served back.
// Tests start it in-process; alone: see the README.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class AppServer {

    /** A refusal: its code and message go to the envelope's header. */
    public static class Refusal extends RuntimeException {
        final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer sent as it is, without the envelope (e.g. a payment service's XML). */
    public static class Raw {
        final String type;
        final String content;

        public Raw(String type, String content) {
            this.type = type;
            this.content = content;
        }
    }

    /** One request: its path and its fields (query, form or multipart), files apart. */
    public static class Request {
        public final String path;
        /** GET for a page loaded into a WebView, POST for the app's calls */
        public String method = "POST";
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** the body as sent, when it is not multipart (e.g. an XML string) */
        public String text = "";

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    private static final String[] TRANSPORT_FIELDS = {"format", "SECURELOGIN", "LOGIN", "appId"};

    private final HttpServer http;
    private final JSONObject routes;
    /** records by collection; each record is a map of its fields */
    final Map<String, List<Map<String, Object>>> store = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    /** the paths answered, in order: a path is added once its answer is made, just before it is sent */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final Accounts accounts = new Accounts(this);
    public final Consults consults = new Consults(this);
    public final Enterprises enterprises = new Enterprises(this);
    public final Coins coins = new Coins(this);
    /** the paths with rules of their own, asked in order before routes/*.json */
    private final List<Rules> rules = new ArrayList<>(List.of(
            accounts,
            new Im(this),
            consults,
            enterprises,
            new Events(this),
            new Trainings(this),
            new Home(this),
            new Knowledge(this),
            new Shop(this),
            new StandardPlans(this),
            new FarmVideos(this),
            new Prices(this),
            new Talents(this),
            new Personal(this),
            new Wallet(this),
            new FarmAccounts(this),
            new Lottery(this),
            coins,
            new Pages(this)));

    /** The rules of some paths: the body of the answer, or null when the path is not one of them. */
    interface Rules {
        Object answer(Request request);
    }

    public AppServer(int port, File dataDir) throws IOException {
        routes = new JSONObject();
        for (JSONObject part : readAll(new File(dataDir, "routes"))) {
            routes.putAll(part);
        }
        for (JSONObject seed : readAll(new File(dataDir, "seed"))) {
            for (String coll : seed.keySet()) {
                for (Object record : seed.getJSONArray(coll)) {
                    collection(coll).add(new LinkedHashMap<>(((JSONObject) record)));
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** The JSON objects of the files in a folder, in name order. */
    private static List<JSONObject> readAll(File folder) throws IOException {
        List<JSONObject> all = new ArrayList<>();
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File file : files) {
                all.add(JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            }
        }
        return all;
    }

    /** Starts a server on a free loopback port with the data files of stubs/server. */
    public static AppServer start() throws IOException {
        AppServer server = new AppServer(0, new File(System.getProperty("bigdata.server.data", "stubs/server")));
        server.http.start();
        return server;
    }

    public String address() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("bigdata.port", 8080);
        AppServer server = new AppServer(port, new File(System.getProperty("bigdata.server.data", "stubs/server")));
        server.http.start();
        System.out.println("replacement server on " + server.address() + " (run the app with -Dbigdata.server=" + server.address() + ")");
    }

    public List<Map<String, Object>> collection(String name) {
        synchronized (store) {
            return store.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
        }
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestURI().getPath());
        byte[] reply;
        String type = "application/json;charset=utf-8";
        try {
            parse(exchange, request);
            if (request.path.startsWith("/FileService/show/") || request.path.startsWith("/FileService/download/")) {
                String name = request.path.substring(request.path.lastIndexOf('/') + 1).replaceAll("_[scm0]$", "");
                reply = uploads.get(name);
                if (reply == null) {
                    requests.add(request.path);
                    send(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                type = "application/octet-stream";
            } else {
                Object body = answer(request);
                if (body instanceof Raw) {
                    type = ((Raw) body).type;
                    reply = ((Raw) body).content.getBytes(StandardCharsets.UTF_8);
                } else {
                    reply = envelope("000000", "成功", body);
                }
            }
        } catch (Refusal refusal) {
            reply = envelope(refusal.code, refusal.getMessage(), new JSONObject());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = envelope("999999", "服务器内部错误", new JSONObject());
        }
        requests.add(request.path);
        send(exchange, 200, type, reply);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] envelope(String code, String message, Object body) {
        JSONObject header = new JSONObject(true);
        header.put("retCode", code);
        header.put("retMsg", message);
        JSONObject all = new JSONObject(true);
        all.put("header", header);
        all.put("body", body);
        return JSON.toJSONString(all, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
    }

    /** The body of the answer to a request. */
    Object answer(Request request) {
        if (request.path.equals("/FileService/upload")) {
            return upload(request);
        }
        for (Rules rules : this.rules) {
            Object body = rules.answer(request);
            if (body != null) {
                return body;
            }
        }
        JSONObject route = routes.getJSONObject(request.path);
        if (route == null) {
            throw new Refusal("404", "未知的接口：" + request.path);
        }
        return Operations.run(this, route, request);
    }

    /** The generic route of a path (routes/*.json), or null. */
    JSONObject route(String path) {
        return routes.getJSONObject(path);
    }

    private JSONObject upload(Request request) {
        JSONObject fileStorage = new JSONObject();
        for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
            String name = "f" + newId();
            uploads.put(name, file.getValue());
            fileStorage.put("name", name);
        }
        if (fileStorage.isEmpty()) {
            throw new Refusal("100001", "没有上传文件");
        }
        JSONObject body = new JSONObject();
        body.put("fileStorage", fileStorage);
        return body;
    }

    private static void parse(HttpExchange exchange, Request request) throws IOException {
        request.method = exchange.getRequestMethod();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, request.params);
        }
        byte[] data = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(data, type.substring(type.indexOf("boundary=") + 9), request);
        } else if (data.length > 0) {
            request.text = new String(data, StandardCharsets.UTF_8);
            form(new String(data, StandardCharsets.UTF_8), request.params);
        }
        for (String field : TRANSPORT_FIELDS) {
            request.params.remove(field);
        }
    }

    private static void form(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] data, String boundary, Request request) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                request.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                request.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
