// Stand-in for the app's backend API, used by tests and the start command: the server, its routes and its data.
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiStandIn {
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, Object> data;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private HttpServer server;

    public ApiStandIn() throws IOException {
        this(Path.of("stubs/server/seed.json"));
    }

    /** Loads the seed and, beside it, each area's seed-*.json, whose tables are added to it. */
    public ApiStandIn(Path seed) throws IOException {
        data = GSON.fromJson(Files.readString(seed), new TypeToken<Map<String, Object>>() {}.getType());
        try (var areas = Files.newDirectoryStream(seed.toAbsolutePath().getParent(), "seed-*.json")) {
            for (Path area : areas) {
                Map<String, Object> more = GSON.fromJson(Files.readString(area), new TypeToken<Map<String, Object>>() {}.getType());
                data.putAll(more);
            }
        }
        CommonApi.register(this);
        MineApi.register(this);
        MeetApi.register(this);
        CourseApi.register(this);
        OrderApi.register(this);
        LoginApi.register(this);
        HomeApi.register(this);
    }

    public void on(String method, String path, Handler handler) {
        if (routes.putIfAbsent(method + " " + path, handler) != null) {
            throw new IllegalStateException("route registered twice: " + method + " " + path);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized Map<String, Object> userByToken(String token) {
        if (token == null || token.isBlank()) return null;
        for (Map<String, Object> user : table("users")) {
            if (token.equals(user.get("token"))) return user;
        }
        return null;
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Handler handler = routes.get(exchange.getRequestMethod() + " " + path);
        int status = 200;
        Object body;
        if (handler == null) {
            status = 404;
            body = Call.fail(404, "no such endpoint: " + exchange.getRequestMethod() + " " + path);
        } else {
            try {
                synchronized (this) {
                    body = handler.handle(new Call(this, exchange));
                }
            } catch (Call.ApiError e) {
                body = Call.fail(e.code, e.getMessage());
            } catch (Exception e) {
                status = 500;
                body = Call.fail(500, String.valueOf(e));
            }
        }
        byte[] bytes = body instanceof byte[] file ? file : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiStandIn api = new ApiStandIn();
        api.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(api.baseUrl());
    }
}
