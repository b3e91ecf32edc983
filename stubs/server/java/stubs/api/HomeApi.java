// Stand-in for the app's backend API, used by tests and the start command: the home tab's endpoints
// (new courses, recent study, training, free courses, experts, search, messages, version, points).
package stubs.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubs.api.Call.num;

class HomeApi {
    static void register(ApiStandIn api) {
        api.on("POST", "course/news/good", HomeApi::newCourses);
        api.on("POST", "purchase/home/learn", HomeApi::recentStudy);
        api.on("GET", "cultivate/home/cards", call -> Call.ok(trainings(call).stream().limit(3).toList()));
        api.on("GET", "cultivate/manage/courses", call -> Call.ok(call.page(trainings(call))));
        api.on("POST", "free/course/labels", call -> Call.ok(call.api.table("freeLabels")));
        api.on("POST", "free/course/list", HomeApi::freeCourses);
        api.on("POST", "free/course/relate/recommend", HomeApi::freeRecommend);
        api.on("POST", "expert/list", HomeApi::experts);
        api.on("POST", "expert/detail", HomeApi::expert);
        api.on("POST", "expert/star", HomeApi::follow);
        api.on("POST", "expert/course/list", call -> Call.ok(call.page(tabCourses(call,
                c -> CourseApi.list(c, "experts").stream().anyMatch(e -> num(e) == call.intParam("expertId", 0))))));
        api.on("POST", "expert/meeting/list", HomeApi::expertMeetings);
        api.on("GET", "search/history/and/hot", HomeApi::hotKeys);
        api.on("POST", "search/keyWords", HomeApi::search);
        api.on("GET", "message/center", HomeApi::messageGroups);
        api.on("GET", "message/list", HomeApi::messages);
        api.on("GET", "common/last/version", HomeApi::version);
        for (Map<String, Object> v : api.table("versions")) api.on("GET", (String) v.get("apk"), call -> apk(v));
        api.on("POST", "new/reg/gift/score/info", HomeApi::annualPoint);
        api.on("POST", "new/up/tech/level/info", HomeApi::level);
    }

    /** The user's bought courses that they have studied. */
    static List<Map<String, Object>> studies(Call call, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : call.api.table("purchases")) {
            if (user != null && num(p.get("userId")) == num(user.get("id")) && num(p.get("productType")) == 1 && p.get("learnTime") != null) list.add(p);
        }
        return list;
    }

    /** The n rows after the ones the last call gave, counted per user under key; round 0 without a user. */
    static List<Map<String, Object>> nextRound(List<Map<String, Object>> all, Map<String, Object> user, String key, int n) {
        int round = 0;
        if (user != null) {
            round = num(user.get(key));
            user.put(key, round + 1);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < Math.min(n, all.size()); i++) list.add(all.get((round * n + i) % all.size()));
        return list;
    }

    static Object newCourses(Call call) {
        Map<String, Object> user = call.optionalUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : nextRound(call.api.table("newCourses"), user, "newCourseRound", 3)) {
            Map<String, Object> item = new LinkedHashMap<>(row);
            List<Object> experts = CourseApi.list(call.find("courses", "id", num(row.get("courseId"))), "experts");
            item.put("expertName", experts.isEmpty() ? "" : call.find("experts", "id", num(experts.get(0))).get("name"));
            item.put("alreadyBuy", CourseApi.purchase(call.api, user, num(row.get("courseId"))) != null ? 1 : 0);
            list.add(item);
        }
        return Call.ok(list);
    }

    static List<Map<String, Object>> tabCourses(Call call, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : call.api.table("courses")) {
            if (filter.test(c)) list.add(CourseApi.tabCourse(call, c));
        }
        return list;
    }

    static Object recentStudy(Call call) {
        List<Map<String, Object>> studies = studies(call, call.user());
        studies.sort(Comparator.comparing((Map<String, Object> s) -> (String) s.get("learnTime")).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : studies) {
            Map<String, Object> c = call.find("courses", "id", num(s.get("productId")));
            Map<String, Object> live = CourseApi.live(call, c);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("learnId", c.get("id"));
            item.put("learnType", 1);
            item.put("title", c.get("title"));
            item.put("coverImg", c.get("coverImg"));
            item.put("learnCount", s.get("learned"));
            item.put("totalCount", CourseApi.itemCount(c));
            item.put("live", live == null ? 0 : 1);
            item.put("liveItemId", live == null ? 0 : live.get("courseItemId"));
            item.put("liveUrl", live == null ? "" : live.get("liveUrl"));
            list.add(item);
        }
        return Call.ok(list);
    }

    static List<Map<String, Object>> trainings(Call call) {
        call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : call.api.table("trainings")) {
            Map<String, Object> c = call.find("courses", "id", num(t.get("courseId")));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("courseId", c.get("id"));
            item.put("courseName", c.get("title"));
            item.put("coverImg", c.get("coverImg"));
            item.put("studyNum", t.get("studyNum"));
            item.put("progress", num(t.get("studyNum")) == 0 ? 0.0 : (double) num(t.get("finishNum")) / num(t.get("studyNum")));
            list.add(item);
        }
        return list;
    }

    static Map<String, Object> freeCourse(Map<String, Object> f) {
        Map<String, Object> item = new LinkedHashMap<>(f);
        item.remove("label");
        return item;
    }

    /** label absent, 0 or negative: every label. */
    static Object freeCourses(Call call) {
        int label = call.intParam("label", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : call.api.table("freeCourses")) {
            if (label <= 0 || num(f.get("label")) == label) list.add(freeCourse(f));
        }
        return Call.ok(call.page(list));
    }

    /** The most studied courses that carry the free course's label name. */
    static Object freeRecommend(Call call) {
        Map<String, Object> free = call.find("freeCourses", "id", call.intParam("freeCourseId", 0));
        String label = (String) call.find("freeLabels", "code", num(free.get("label"))).get("name");
        List<Map<String, Object>> list = tabCourses(call, c -> true);
        list.removeIf(c -> !((List<?>) c.get("labels")).contains(label));
        list.sort(Comparator.comparingInt((Map<String, Object> c) -> num(c.get("studyPersons"))).reversed());
        return Call.ok(list.subList(0, Math.min(4, list.size())));
    }

    static Object experts(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> e : call.api.table("experts")) {
            list.add(Map.of("id", e.get("id"), "name", e.get("name"), "headImg", e.get("headImg"), "summary", e.get("summary")));
        }
        return Call.ok(call.page(list));
    }

    static boolean follows(Call call, Map<String, Object> user, int expertId) {
        return user != null && call.api.table("expertFollows").stream()
                .anyMatch(f -> num(f.get("userId")) == num(user.get("id")) && num(f.get("expertId")) == expertId);
    }

    static Object expert(Call call) {
        Map<String, Object> e = call.find("experts", "id", call.intParam("id", 0));
        Map<String, Object> item = new LinkedHashMap<>(e);
        item.put("hasStar", follows(call, call.optionalUser(), num(e.get("id"))));
        item.put("star", call.api.table("expertFollows").stream().filter(f -> num(f.get("expertId")) == num(e.get("id"))).count());
        return Call.ok(item);
    }

    /** Follows or unfollows; answers whether the user now follows the expert. */
    static Object follow(Call call) {
        Map<String, Object> user = call.user();
        int id = num(call.find("experts", "id", call.intParam("id", 0)).get("id"));
        List<Map<String, Object>> follows = call.api.table("expertFollows");
        if (follows.removeIf(f -> num(f.get("userId")) == num(user.get("id")) && num(f.get("expertId")) == id)) {
            return Call.ok(false);
        }
        follows.add(new LinkedHashMap<>(Map.of("userId", user.get("id"), "expertId", id)));
        return Call.ok(true);
    }

    static Object expertMeetings(Call call) {
        int id = call.intParam("expertId", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : call.api.table("meetings")) {
            if (((List<?>) m.getOrDefault("expertIds", List.of())).stream().anyMatch(e -> num(e) == id)) list.add(MeetApi.summary(m));
        }
        return Call.ok(call.page(list));
    }

    static Object hotKeys(Call call) {
        List<Map<String, Object>> keys = new ArrayList<>(call.api.table("searchKeys"));
        keys.sort(Comparator.comparingInt((Map<String, Object> k) -> num(k.get("count"))).reversed());
        List<Object> hot = new ArrayList<>();
        for (Map<String, Object> k : keys.subList(0, Math.min(10, keys.size()))) hot.add(k.get("key"));
        return Call.ok(Map.of("hot", hot));
    }

    static boolean has(Map<String, Object> row, String key, String... fields) {
        for (String f : fields) {
            if (String.valueOf(row.get(f)).contains(key)) return true;
        }
        return false;
    }

    /** searchType -1: one plate per kind that matched; 1 courses, 2 meetings, 3 experts. Each search counts its key. */
    static Object search(Call call) {
        String key = call.param("keyWords") == null ? "" : call.param("keyWords").trim();
        if (key.isEmpty()) throw Call.error(400, "请输入关键词");
        int type = call.intParam("searchType", -1);
        if (type == -1) {
            Map<String, Object> row = call.api.table("searchKeys").stream().filter(k -> key.equals(k.get("key"))).findFirst()
                    .orElseGet(() -> {
                        Map<String, Object> k = new LinkedHashMap<>(Map.of("key", key, "count", 0));
                        call.api.table("searchKeys").add(k);
                        return k;
                    });
            row.put("count", num(row.get("count")) + 1);
        }
        Map<String, Object> user = call.optionalUser();
        List<Object> plates = new ArrayList<>();
        if (type == -1 || type == 1) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : call.api.table("courses")) {
                if (has(c, key, "title", "summary")) {
                    list.add(Map.of("courseId", c.get("id"), "coursePackage", CourseApi.list(c, "packages").isEmpty() ? 0 : 1, "coverImg", c.get("coverImg"),
                            "summary", c.get("summary"), "title", c.get("title")));
                }
            }
            plate(plates, 1, "课程", "courseList", list);
        }
        if (type == -1 || type == 2) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : call.api.table("meetings")) {
                if (has(m, key, "title", "summary")) {
                    list.add(Map.of("meetingId", m.get("id"), "address", m.get("address"), "coverImg", m.get("coverImg"),
                            "summary", m.get("summary"), "time", m.get("timeInfo"), "title", m.get("title")));
                }
            }
            plate(plates, 2, "会议", "meetingResults", list);
        }
        if (type == -1 || type == 3) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> e : call.api.table("experts")) {
                if (has(e, key, "name", "summary", "introduce")) {
                    list.add(Map.of("expertId", e.get("id"), "headImg", e.get("headImg"), "introduce", e.get("introduce"),
                            "name", e.get("name"), "summary", e.get("summary"), "star", follows(call, user, num(e.get("id"))) ? 1 : 0));
                }
            }
            plate(plates, 3, "专家", "expertList", list);
        }
        return Call.ok(plates);
    }

    static void plate(List<Object> plates, int type, String name, String field, List<Map<String, Object>> list) {
        if (list.isEmpty()) return;
        Map<String, Object> plate = new LinkedHashMap<>();
        plate.put("plateType", type);
        plate.put("plateName", name);
        plate.put("matchCount", list.size());
        plate.put(field, list);
        plates.add(plate);
    }

    static List<Map<String, Object>> messagesOf(Call call, Map<String, Object> user, int groupId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : call.api.table("messages")) {
            int to = num(m.get("userId"));
            if (num(m.get("groupId")) == groupId && (to == 0 || to == num(user.get("id")))) list.add(m);
        }
        list.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("time")).reversed());
        return list;
    }

    static boolean read(Call call, Map<String, Object> user, Map<String, Object> message) {
        return call.api.table("messageReads").stream()
                .anyMatch(r -> num(r.get("userId")) == num(user.get("id")) && num(r.get("messageId")) == num(message.get("id")));
    }

    static Object messageGroups(Call call) {
        Map<String, Object> user = call.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : call.api.table("messageGroups")) {
            List<Map<String, Object>> messages = messagesOf(call, user, num(g.get("groupId")));
            Map<String, Object> item = new LinkedHashMap<>(g);
            item.put("content", messages.isEmpty() ? "" : messages.get(0).get("content"));
            item.put("time", messages.isEmpty() ? "" : messages.get(0).get("time"));
            item.put("hasUnRead", messages.stream().anyMatch(m -> !read(call, user, m)) ? 1 : 0);
            list.add(item);
        }
        return Call.ok(list);
    }

    /** A page of the group's messages, newest first; the ones on it become read. */
    static Object messages(Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> page = call.page(messagesOf(call, user, call.intParam("groupId", 0)));
        for (Object o : (List<?>) page.get("data")) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
            if (!read(call, user, m)) call.api.table("messageReads").add(new LinkedHashMap<>(Map.of("userId", user.get("id"), "messageId", m.get("id"))));
        }
        return Call.ok(page);
    }

    static Object version(Call call) {
        Map<String, Object> last = call.api.table("versions").stream()
                .max(Comparator.comparingLong(v -> ((Number) v.get("versionCode")).longValue())).orElseThrow();
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("versionCode", last.get("versionCode"));
        item.put("newVersion", last.get("newVersion"));
        item.put("updateDescription", last.get("updateDescription"));
        item.put("forceUpdate", last.get("forceUpdate"));
        item.put("apkUrl", call.api.baseUrl() + last.get("apk"));
        return Call.ok(item);
    }

    /** The package file of a version: a zip that names it. */
    static byte[] apk(Map<String, Object> version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(String.valueOf(version.get("newVersion")).getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** The yearly gift: once a calendar year, its points are added to the user's. */
    static Object annualPoint(Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> rule = call.api.table("giftRules").stream().filter(r -> "ANNUAL".equals(r.get("type"))).findFirst().orElseThrow();
        int year = LocalDate.now().getYear();
        boolean gift = num(user.get("annualGiftYear")) != year;
        if (gift) {
            user.put("annualGiftYear", year);
            MineApi.points(call.api, user, num(rule.get("score")), rule.get("typeName"));
        }
        return Call.ok(Map.of("gift", gift ? 1 : 0, "giftScore", gift ? rule.get("score") : 0, "giftTypeName", rule.get("typeName")));
    }

    /** The level the user's points reach; an upgrade is told once, when it is above the last one told. */
    static Object level(Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> reached = null;
        for (Map<String, Object> l : call.api.table("levels")) {
            if (num(user.get("points")) >= num(l.get("minPoints")) && (reached == null || num(l.get("level")) > num(reached.get("level")))) reached = l;
        }
        boolean up = reached != null && num(reached.get("level")) > Math.max(1, num(user.get("levelTold")));
        if (up) user.put("levelTold", reached.get("level"));
        return Call.ok(Map.of("hasUpTechLevel", up ? 1 : 0, "img", up ? reached.get("img") : "", "upTechLevelText", up ? reached.get("text") : ""));
    }
}
