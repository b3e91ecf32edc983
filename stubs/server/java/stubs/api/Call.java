// Stand-in for the app's backend API, used by tests and the start command: one request, with the
// readers and answer builders every endpoint shares.
package stubs.api;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Call {
    public static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final ApiStandIn api;
    private final HttpExchange exchange;
    private final Map<String, String> query;
    private final byte[] bytes;
    private final String body;
    private Map<String, String> form;

    Call(ApiStandIn api, HttpExchange exchange) throws IOException {
        this.api = api;
        this.exchange = exchange;
        this.query = decode(exchange.getRequestURI().getRawQuery());
        this.bytes = exchange.getRequestBody().readAllBytes();
        this.body = new String(bytes, StandardCharsets.UTF_8);
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    public String query(String name) {
        return query.get(name);
    }

    /** Whether [user]'s id is in the id list [key] of [row] (its followers, likes …). */
    public static boolean has(Map<String, Object> row, String key, Map<String, Object> user) {
        return user != null && ((List<?>) row.getOrDefault(key, List.of())).stream().anyMatch(id -> num(id) == num(user.get("id")));
    }

    /** Takes [user]'s id out of the id list [key] of [row], or puts it in; true when it is now in. */
    @SuppressWarnings("unchecked")
    public static boolean toggle(Map<String, Object> row, String key, Map<String, Object> user) {
        List<Object> ids = (List<Object>) row.computeIfAbsent(key, k -> new ArrayList<>());
        if (ids.removeIf(id -> num(id) == num(user.get("id")))) return false;
        ids.add(user.get("id"));
        return true;
    }

    /** A part of a multipart form: a field (no filename) or a file. */
    public record Part(String name, String filename, byte[] bytes) {
        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern PART = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    /** The parts of a multipart form, their bytes as sent. */
    public List<Part> parts() {
        String type = header("Content-Type");
        if (type == null || !type.contains("boundary=")) throw error(400, "参数错误");
        String raw = new String(bytes, StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        for (String part : raw.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher m = PART.matcher(new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            if (!m.find()) continue;
            parts.add(new Part(m.group(1), m.group(2), part.substring(split + 4).replaceFirst("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }

    public Map<String, String> form() {
        if (form == null) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            form = type != null && type.startsWith("application/x-www-form-urlencoded") ? decode(body) : Map.of();
        }
        return form;
    }

    public String param(String name) {
        String value = query(name);
        return value != null ? value : form().get(name);
    }

    public int intParam(String name, int fallback) {
        String value = param(name);
        if (value == null || value.isBlank()) return fallback;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误: " + name);
        }
    }

    public Map<String, Object> json() {
        if (body.isBlank()) return new LinkedHashMap<>();
        return ApiStandIn.GSON.fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public Map<String, Object> optionalUser() {
        return api.userByToken(header("token"));
    }

    public Map<String, Object> user() {
        Map<String, Object> user = api.userByToken(header("token"));
        if (user == null) throw new ApiError(401, "登录已过期");
        return user;
    }

    public static int num(Object value) {
        return value == null ? 0 : ((Number) value).intValue();
    }

    public static double decimal(Object value) {
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    /** The row of [table] whose [key] is [id], or null. */
    public static Map<String, Object> row(List<Map<String, Object>> table, String key, int id) {
        for (Map<String, Object> row : table) {
            if (num(row.get(key)) == id) return row;
        }
        return null;
    }

    /** One more than the highest id of [table]; 1 for an empty one. */
    public static int nextId(List<Map<String, Object>> table) {
        return table.stream().mapToInt(row -> num(row.get("id"))).max().orElse(0) + 1;
    }

    public Map<String, Object> find(String table, String key, int id) {
        Map<String, Object> row = row(api.table(table), key, id);
        if (row == null) throw error(404, "内容不存在");
        return row;
    }

    public Map<String, Object> page(List<?> all) {
        int page = Math.max(1, intParam("page", 1));
        int size = Math.max(1, intParam("pageSize", 10));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("data", all.subList(from, to));
        result.put("hasMore", to < all.size());
        return result;
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", 0);
        envelope.put("msg", "");
        envelope.put("data", data);
        return envelope;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", null);
        return envelope;
    }

    public static ApiError error(int code, String msg) {
        return new ApiError(code, msg);
    }
}
