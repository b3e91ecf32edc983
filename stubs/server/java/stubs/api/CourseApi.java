// Stand-in for the app's backend API, used by tests and the start command: banners, the course
// catalogue and home's course lists, course screens, certificates, homework, watch and live records,
// in-video questions. Who owns a course is read from OrderApi's purchases.
package stubs.api;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import static stubs.api.Call.has;
import static stubs.api.Call.num;

@SuppressWarnings("unchecked")
class CourseApi {
    static void register(ApiStandIn api) {
        api.on("GET", "carousel/list", CourseApi::banners);
        api.on("GET", "course/classify/and/labels", CourseApi::filters);
        api.on("POST", "course/query", CourseApi::query);
        api.on("POST", "course/detail", CourseApi::detail);
        api.on("POST", "course/chapters", CourseApi::chapters);
        api.on("POST", "course/items", CourseApi::experts);
        api.on("POST", "course/packages", CourseApi::coursePackage);
        api.on("POST", "course/collect", CourseApi::collect);
        api.on("GET", "course/cert", CourseApi::certificate);
        api.on("POST", "course/view/record/new", CourseApi::watchRecord);
        api.on("POST", "course/live/view/record", CourseApi::liveRecord);
        api.on("GET", "course/item/questions", CourseApi::questions);
        api.on("POST", "course/answer/item/question", CourseApi::answer);
        api.on("GET", "course/work/detail", CourseApi::homework);
        api.on("GET", "course/work/commit/list", CourseApi::commits);
        api.on("POST", "course/work/reply/list", CourseApi::replies);
        api.on("POST", "course/work/reply", CourseApi::reply);
        api.on("POST", "course/star/course/work", CourseApi::star);
        api.on("POST", "course/work/commit", CourseApi::commit);
        for (Map<String, Object> course : api.table("courses")) files(api, (List<Map<String, Object>>) course.get("files"));
        for (Map<String, Object> work : api.table("homeworks")) files(api, (List<Map<String, Object>>) work.get("attachments"));
        for (Map<String, Object> cert : api.table("certificates")) {
            api.on("GET", "course/cert/" + cert.get("courseId") + "-" + cert.get("userId") + ".png", call -> certImage(call, cert));
        }
    }

    private static void files(ApiStandIn api, List<Map<String, Object>> files) {
        for (Map<String, Object> file : files) {
            api.on("GET", (String) file.get("path"), call -> String.valueOf(file.get("content")).getBytes(StandardCharsets.UTF_8));
        }
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> row, String key) {
        return (List<Object>) row.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** The user's purchase of the course, or null: OrderApi's payment writes these. */
    static Map<String, Object> purchase(ApiStandIn api, Map<String, Object> user, int courseId) {
        if (user == null) return null;
        for (Map<String, Object> p : api.table("purchases")) {
            if (num(p.get("userId")) == num(user.get("id")) && num(p.get("productType")) == 1 && num(p.get("productId")) == courseId) return p;
        }
        return null;
    }

    static boolean bought(Call call, Map<String, Object> user, Map<String, Object> course) {
        return purchase(call.api, user, num(course.get("id"))) != null;
    }

    static List<Map<String, Object>> items(Map<String, Object> course) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object chapter : list(course, "chapters")) {
            for (Object item : list((Map<String, Object>) chapter, "items")) items.add((Map<String, Object>) item);
        }
        return items;
    }

    /** The lessons in the chapters; a course kept without its chapters carries its count. */
    static int itemCount(Map<String, Object> course) {
        List<Map<String, Object>> items = items(course);
        return items.isEmpty() ? num(course.get("itemCount")) : items.size();
    }

    /** The course's live lesson (the first in its chapters), or null. */
    static Map<String, Object> live(Call call, Map<String, Object> course) {
        for (Map<String, Object> item : items(course)) {
            if (num(item.get("inLive")) != 1) continue;
            Map<String, Object> live = new LinkedHashMap<>();
            live.put("courseItemId", item.get("id"));
            live.put("expertName", list(course, "experts").isEmpty() ? "" : call.find("experts", "id", num(list(course, "experts").get(0))).get("name"));
            live.put("liveCourseItemName", item.get("title"));
            live.put("liveUrl", item.get("links"));
            return live;
        }
        return null;
    }

    /** A path kept in the data becomes a URL on the host the app called. */
    static String url(Call call, String path) {
        return "http://" + call.header("Host") + "/" + path;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** type 1: the home tab's, 2: the course tab's. */
    static Object banners(Call call) {
        int type = call.intParam("type", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> banner : call.api.table("banners")) {
            if (num(banner.get("type")) == type) list.add(banner);
        }
        list.sort(Comparator.comparingInt(b -> num(b.get("sort"))));
        return Call.ok(list);
    }

    static Object filters(Call call) {
        Map<String, Object> filter = new LinkedHashMap<>();
        filter.put("courseClassIfyList", call.api.table("courseClassifies"));
        filter.put("courseLabelList", call.api.table("courseLabels"));
        return Call.ok(filter);
    }

    static double price(Map<String, Object> course) {
        return ((Number) course.get(num(course.get("hasDiscountPrice")) == 1 ? "discountPrice" : "price")).doubleValue();
    }

    static Map<String, Object> tabCourse(Call call, Map<String, Object> course) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String key : List.of("id", "title", "coverImg", "price", "discountPrice", "hasDiscountPrice", "studyPersons")) {
            item.put(key, course.get(key));
        }
        item.put("coursePackage", list(course, "packages").isEmpty() ? 0 : 1);
        List<String> labels = new ArrayList<>();
        for (Map<String, Object> label : call.api.table("courseLabels")) {
            if (list(course, "labels").stream().anyMatch(id -> num(id) == num(label.get("label")))) labels.add((String) label.get("name"));
        }
        item.put("labels", labels);
        return item;
    }

    /** type 0: the catalogue, filtered by classifyId, label and courseIdentity, by sort, paged; 1: the four most studied
     *  hot courses; 2: hot courses by sort, paged; 3: guessed for the user (none bought), four a round. */
    static Object query(Call call) {
        int type = call.intParam("type", 0);
        int classify = call.intParam("classifyId", 0);
        int label = call.intParam("label", 0);
        int identity = call.intParam("courseIdentity", 0);
        Map<String, Object> user = call.optionalUser();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> course : call.api.table("courses")) {
            if ((type == 1 || type == 2) && num(course.get("hot")) != 1) continue;
            if (type == 3 && bought(call, user, course)) continue;
            if (classify != 0 && num(course.get("classifyId")) != classify) continue;
            if (label != 0 && list(course, "labels").stream().noneMatch(id -> num(id) == label)) continue;
            if (identity != 0 && list(course, "identities").stream().noneMatch(id -> num(id) == identity)) continue;
            found.add(course);
        }
        Comparator<Map<String, Object>> order = switch (type == 0 || type == 2 ? call.intParam("sort", 1) : 1) {
            case 2 -> Comparator.comparing((Map<String, Object> c) -> (String) c.get("created")).reversed();
            case 3 -> Comparator.comparingDouble(CourseApi::price);
            case 4 -> Comparator.comparingDouble(CourseApi::price).reversed();
            default -> Comparator.comparingInt((Map<String, Object> c) -> num(c.get("studyPersons"))).reversed();
        };
        found.sort(order);
        if (type == 3) found = HomeApi.nextRound(found, user, "guessRound", 4);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> course : found) items.add(tabCourse(call, course));
        if (type == 1) return Call.ok(Map.of("data", items.subList(0, Math.min(4, items.size())), "hasMore", items.size() > 4));
        if (type == 3) return Call.ok(Map.of("data", items, "hasMore", false));
        return Call.ok(call.page(items));
    }

    static Object detail(Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> course = call.find("courses", "id", call.intParam("id", 0));
        boolean bought = bought(call, user, course);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("courseId", course.get("id"));
        for (String key : List.of("title", "coverImg", "price", "discountPrice", "hasDiscountPrice", "summary", "showCertificate")) {
            detail.put(key, course.get(key));
        }
        detail.put("collect", has(course, "collectors", user) ? 1 : 0);
        detail.put("alreadyBuy", bought ? 1 : 0);
        List<Integer> itemIds = new ArrayList<>();
        for (Map<String, Object> item : items(course)) itemIds.add(num(item.get("id")));
        detail.put("courseItemCount", itemCount(course));
        int last = 0;
        for (Map<String, Object> record : call.api.table("watchRecords")) {
            if (num(record.get("userId")) == num(user.get("id")) && itemIds.contains(num(record.get("courseItemId")))) last = num(record.get("courseItemId"));
        }
        detail.put("lastViewCourseItemId", last);
        List<Map<String, Object>> packages = new ArrayList<>();
        for (Object id : list(course, "packages")) {
            Map<String, Object> pack = call.find("coursePackages", "id", num(id));
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("coursePackageId", pack.get("id"));
            card.put("name", pack.get("title"));
            card.put("courseCount", list(pack, "courses").size());
            card.put("coverImg", pack.get("coverImg"));
            card.put("price", pack.get("price"));
            card.put("discount", pack.get("discountPrice"));
            card.put("hasDiscountPrice", pack.get("hasDiscountPrice"));
            packages.add(card);
        }
        detail.put("packageCardList", packages);
        List<Object> works = list(course, "works");
        detail.put("hasWork", works.isEmpty() ? 0 : 1);
        List<Map<String, Object>> modules = new ArrayList<>();
        if (bought) {
            for (Object id : works) {
                Map<String, Object> work = call.find("homeworks", "workId", num(id));
                modules.add(Map.of("workId", work.get("workId"), "workName", work.get("title")));
            }
        }
        detail.put("workModules", modules);
        List<Map<String, Object>> files = new ArrayList<>();
        if (bought) {
            for (Object file : list(course, "files")) {
                Map<String, Object> f = (Map<String, Object>) file;
                files.add(Map.of("name", f.get("name"), "downLoadUrl", url(call, (String) f.get("path"))));
            }
        }
        detail.put("courseFileDataList", files);
        return Call.ok(detail);
    }

    static Object chapters(Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> course = call.find("courses", "id", call.intParam("id", 0));
        int bought = bought(call, user, course) ? 1 : 0;
        List<Map<String, Object>> chapters = new ArrayList<>();
        for (Object c : list(course, "chapters")) {
            Map<String, Object> chapter = (Map<String, Object>) c;
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object i : list(chapter, "items")) {
                Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) i);
                item.putIfAbsent("inLive", 0);
                int id = num(item.get("id"));
                item.put("read", call.api.table("watchRecords").stream()
                        .anyMatch(r -> num(r.get("courseItemId")) == id && num(r.get("userId")) == num(user.get("id"))) ? 1 : 0);
                items.add(item);
            }
            chapters.add(Map.of("chapterId", chapter.get("chapterId"), "title", chapter.get("title"), "alreadyBuy", bought, "courseItemList", items));
        }
        return Call.ok(chapters);
    }

    static Object experts(Call call) {
        Map<String, Object> course = call.find("courses", "id", call.intParam("id", 0));
        List<Map<String, Object>> experts = new ArrayList<>();
        for (Object id : list(course, "experts")) experts.add(call.find("experts", "id", num(id)));
        return Call.ok(experts);
    }

    static Object coursePackage(Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> pack = call.find("coursePackages", "id", call.intParam("id", 0));
        Map<String, Object> details = new LinkedHashMap<>();
        for (String key : List.of("id", "title", "coverImg", "price", "discountPrice", "hasDiscountPrice", "summary")) {
            details.put(key, pack.get(key));
        }
        details.put("collect", has(pack, "collectors", user) ? 1 : 0);
        List<Map<String, Object>> courses = new ArrayList<>();
        boolean all = true;
        for (Object id : list(pack, "courses")) {
            Map<String, Object> course = call.find("courses", "id", num(id));
            all &= bought(call, user, course);
            courses.add(tabCourse(call, course));
        }
        details.put("alreadyBuy", all ? 1 : 0);
        details.put("courseCount", courses.size());
        details.put("courseList", courses);
        return Call.ok(details);
    }

    /** Follows or unfollows; answers whether the course is now followed. */
    static Object collect(Call call) {
        Map<String, Object> user = call.user();
        return Call.ok(Call.toggle(call.find("courses", "id", call.intParam("id", 0)), "collectors", user));
    }

    /** status 0 while the certificate is being made; the backend sets 1 when it is done. */
    static Object certificate(Call call) {
        Map<String, Object> user = call.user();
        int courseId = call.intParam("courseId", 0);
        for (Map<String, Object> cert : call.api.table("certificates")) {
            if (num(cert.get("courseId")) == courseId && num(cert.get("userId")) == num(user.get("id"))) {
                return Call.ok(Map.of("status", cert.get("status"),
                        "certUrl", url(call, "course/cert/" + courseId + "-" + user.get("id") + ".png")));
            }
        }
        throw Call.error(1, "暂无证书");
    }

    static Object certImage(Call call, Map<String, Object> cert) throws Exception {
        BufferedImage image = new BufferedImage(320, 220, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 320, 220);
        g.setColor(new Color(0x40879B));
        g.drawRect(8, 8, 303, 203);
        g.drawString("Certificate " + cert.get("courseId") + "-" + cert.get("userId"), 40, 110);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static Map<String, Object> courseOfItem(Call call, int itemId) {
        for (Map<String, Object> course : call.api.table("courses")) {
            if (items(course).stream().anyMatch(item -> num(item.get("id")) == itemId)) return course;
        }
        throw Call.error(404, "内容不存在");
    }

    static Map<String, Object> record(Call call, Map<String, Object> user, int itemId) {
        for (Map<String, Object> record : call.api.table("watchRecords")) {
            if (num(record.get("courseItemId")) == itemId && num(record.get("userId")) == num(user.get("id"))) return record;
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("courseItemId", itemId);
        record.put("userId", user.get("id"));
        record.put("watched", 0L);
        record.put("finished", false);
        call.api.table("watchRecords").add(record);
        return record;
    }

    /** One more lesson learned in the user's purchase of the course, the first time the lesson is done. */
    static void learned(Call call, Map<String, Object> user, Map<String, Object> course) {
        Map<String, Object> p = purchase(call.api, user, num(course.get("id")));
        if (p != null) p.put("learned", Math.min(itemCount(course), num(p.get("learned")) + 1));
    }

    /** Keeps the longest watch; the first watch of at least 60 % gives 5 points and counts the lesson learned. */
    static Object watchRecord(Call call) {
        Map<String, Object> user = call.user();
        int itemId = call.intParam("courseItemId", 0);
        long watched = Long.parseLong(call.param("timeLong"));
        long total = Long.parseLong(call.param("totalTime"));
        Map<String, Object> course = courseOfItem(call, itemId);
        Map<String, Object> record = record(call, user, itemId);
        record.put("watched", Math.max(((Number) record.get("watched")).longValue(), watched));
        record.put("total", total);
        boolean enough = total > 0 && watched >= total * 0.6;
        boolean gift = enough && !(Boolean) record.get("finished");
        if (enough) record.put("finished", true);
        if (gift) {
            MineApi.points(call.api, user, 5, "完成学习");
            learned(call, user, course);
        }
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("recordSuccess", 1);
        point.put("recordMsg", enough ? "学习完成" : "观看时长不足");
        point.put("giftScoreInfo", Map.of("gift", gift ? 1 : 0, "giftScore", gift ? 5 : 0, "giftTypeName", gift ? "完成学习" : ""));
        return Call.ok(point);
    }

    /** The live lesson of a bought course was joined: kept, and counted learned the first time. */
    static Object liveRecord(Call call) {
        Map<String, Object> user = call.user();
        int itemId = call.intParam("courseItemId", 0);
        Map<String, Object> course = courseOfItem(call, itemId);
        if (!bought(call, user, course)) throw Call.error(1, "未购买该课程");
        Map<String, Object> record = record(call, user, itemId);
        if (record.get("live") == null) learned(call, user, course);
        record.put("live", true);
        return Call.ok(true);
    }

    static Object questions(Call call) {
        call.user();
        int itemId = call.intParam("courseItemId", 0);
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Map<String, Object> q : call.api.table("videoQuestions")) {
            if (num(q.get("courseItemId")) != itemId) continue;
            List<Map<String, Object>> choices = new ArrayList<>();
            List<Object> texts = list(q, "choices");
            for (int i = 0; i < texts.size(); i++) choices.add(Map.of("index", i, "content", texts.get(i)));
            Map<String, Object> question = new LinkedHashMap<>();
            for (String key : List.of("questionId", "title", "choiceType", "locationSeconds")) question.put(key, q.get(key));
            question.put("choiceItemList", choices);
            question.put("notFirst", false);
            questions.add(question);
        }
        questions.sort(Comparator.comparingInt(q -> num(q.get("locationSeconds"))));
        return Call.ok(questions);
    }

    /** Right when the chosen indices are exactly the answer's. */
    static Object answer(Call call) {
        call.user();
        String id = call.param("questionId");
        for (Map<String, Object> q : call.api.table("videoQuestions")) {
            if (!q.get("questionId").equals(id)) continue;
            List<Integer> chosen = new ArrayList<>();
            String indices = call.param("choiceIndices");
            if (indices != null && !indices.isBlank()) {
                for (String index : indices.split(",")) chosen.add(Integer.parseInt(index.trim()));
            }
            chosen.sort(null);
            List<Integer> answer = new ArrayList<>();
            for (Object index : list(q, "answer")) answer.add(num(index));
            return Call.ok(chosen.equals(answer));
        }
        throw Call.error(404, "题目不存在");
    }

    static Map<String, Object> userById(Call call, Object id) {
        return call.find("users", "id", num(id));
    }

    static String name(Map<String, Object> user) {
        return (String) user.get("nickName");
    }

    static List<Map<String, Object>> attachments(Call call, Map<String, Object> row) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object a : list(row, "attachments")) {
            Map<String, Object> file = (Map<String, Object>) a;
            list.add(Map.of("name", file.get("name"), "downLoadUrl", url(call, (String) file.get("path"))));
        }
        return list;
    }

    static Object homework(Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> work = call.find("homeworks", "workId", call.intParam("workId", 0));
        if (!bought(call, user, call.find("courses", "id", num(work.get("courseId"))))) throw Call.error(1, "购买课程后可查看作业");
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("courseWorkId", work.get("workId"));
        detail.put("courseId", work.get("courseId"));
        detail.put("title", work.get("title"));
        detail.put("requireDesc", work.get("requireDesc"));
        detail.put("workAttachmentsList", attachments(call, work));
        detail.put("commitWork", call.api.table("homeworkCommits").stream()
                .anyMatch(c -> num(c.get("workId")) == num(work.get("workId")) && num(c.get("userId")) == num(user.get("id"))) ? 1 : 0);
        return Call.ok(detail);
    }

    /** sortType 1: most liked first; 2: newest first. The best submission always leads. */
    static Object commits(Call call) {
        Map<String, Object> user = call.user();
        int workId = call.intParam("workId", 0);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : call.api.table("homeworkCommits")) {
            if (num(c.get("workId")) == workId) found.add(c);
        }
        Comparator<Map<String, Object>> order = call.intParam("sortType", 2) == 1
                ? Comparator.comparingInt((Map<String, Object> c) -> list(c, "stars").size()).reversed()
                : Comparator.comparing((Map<String, Object> c) -> (String) c.get("time")).reversed();
        found.sort(Comparator.comparingInt((Map<String, Object> c) -> -num(c.get("best"))).thenComparing(order));
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> c : found) {
            Map<String, Object> author = userById(call, c.get("userId"));
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("id", c.get("id"));
            comment.put("content", c.get("content"));
            comment.put("commitTime", c.get("time"));
            comment.put("commitCustomerName", name(author));
            comment.put("headImg", author.getOrDefault("headImg", ""));
            comment.put("attachments", attachments(call, c));
            comment.put("bestCommit", c.get("best"));
            comment.put("commentCount", call.api.table("homeworkReplies").stream().filter(r -> num(r.get("commitId")) == num(c.get("id"))).count());
            comment.put("commentType", 1);
            comment.put("starType", 1);
            comment.put("starCount", list(c, "stars").size());
            comment.put("currentStar", has(c, "stars", user) ? 1 : 0);
            comments.add(comment);
        }
        return Call.ok(call.page(comments));
    }

    static Map<String, Object> childComment(Call call, Map<String, Object> reply, Map<String, Object> user) {
        Map<String, Object> author = userById(call, reply.get("userId"));
        Map<String, Object> to = reply.get("toUserId") == null ? null : userById(call, reply.get("toUserId"));
        Map<String, Object> child = new LinkedHashMap<>();
        child.put("id", reply.get("id"));
        child.put("time", reply.get("time"));
        child.put("content", reply.get("content"));
        child.put("customerName", name(author));
        child.put("headImg", author.getOrDefault("headImg", ""));
        child.put("rCustomerName", to == null ? null : name(to));
        child.put("rHeadImg", to == null ? null : to.getOrDefault("headImg", ""));
        child.put("starCount", list(reply, "stars").size());
        child.put("currentStar", has(reply, "stars", user) ? 1 : 0);
        child.put("commentType", 2);
        child.put("starType", 2);
        return child;
    }

    static Object replies(Call call) {
        Map<String, Object> user = call.user();
        int commitId = call.intParam("id", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> reply : call.api.table("homeworkReplies")) {
            if (num(reply.get("commitId")) == commitId) list.add(childComment(call, reply, user));
        }
        return Call.ok(call.page(list));
    }

    /** commentType 1 answers a submission, 2 a reply (in that reply's thread). The first reply gives 2 points. */
    static Object reply(Call call) {
        Map<String, Object> user = call.user();
        String content = call.param("content");
        if (content == null || content.isBlank()) throw Call.error(1, "请输入回复内容");
        int id = call.intParam("id", 0);
        Map<String, Object> reply = new LinkedHashMap<>();
        if (call.intParam("commentType", 1) == 2) {
            Map<String, Object> target = call.find("homeworkReplies", "id", id);
            reply.put("commitId", target.get("commitId"));
            reply.put("toUserId", target.get("userId"));
        } else {
            reply.put("commitId", call.find("homeworkCommits", "id", id).get("id"));
            reply.put("toUserId", null);
        }
        List<Map<String, Object>> replies = call.api.table("homeworkReplies");
        boolean first = replies.stream().noneMatch(r -> num(r.get("userId")) == num(user.get("id")));
        reply.put("id", Call.nextId(replies));
        reply.put("userId", user.get("id"));
        reply.put("content", content.trim());
        reply.put("time", now());
        reply.put("stars", new ArrayList<>());
        replies.add(reply);
        if (first) MineApi.points(call.api, user, 2, "首次回复");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("replyVo", childComment(call, reply, user));
        item.put("giftScoreVo", Map.of("gift", first ? 1 : 0, "giftScore", first ? 2 : 0, "giftTypeName", first ? "首次回复" : ""));
        return Call.ok(item);
    }

    /** starType 1 likes a submission, 2 a reply; a second call takes the like back. */
    static Object star(Call call) {
        Map<String, Object> user = call.user();
        String table = call.intParam("starType", 1) == 2 ? "homeworkReplies" : "homeworkCommits";
        Call.toggle(call.find(table, "id", call.intParam("id", 0)), "stars", user);
        return Call.ok(Map.of("gift", 0, "giftScore", 0, "giftTypeName", ""));
    }

    /** Multipart form: workId, content and at most one file; the first submission of a work gives 10 points. */
    static Object commit(Call call) {
        Map<String, Object> user = call.user();
        Map<String, String> fields = new LinkedHashMap<>();
        List<Map<String, Object>> files = new ArrayList<>();
        for (Call.Part part : call.parts()) {
            if (part.filename() == null) fields.put(part.name(), part.text());
            else files.add(Map.of("name", part.filename(), "path", "course/files/commit-" + System.nanoTime() + "-" + part.filename(), "content", part.text()));
        }
        String content = fields.getOrDefault("content", "");
        if (content.isBlank() && files.isEmpty()) throw Call.error(1, "请填写内容或选择文件");
        int workId = Integer.parseInt(fields.getOrDefault("workId", "0"));
        Map<String, Object> work = call.find("homeworks", "workId", workId);
        if (!bought(call, user, call.find("courses", "id", num(work.get("courseId"))))) throw Call.error(1, "购买课程后可提交作业");
        List<Map<String, Object>> commits = call.api.table("homeworkCommits");
        boolean first = commits.stream().noneMatch(c -> num(c.get("workId")) == workId && num(c.get("userId")) == num(user.get("id")));
        Map<String, Object> commit = new LinkedHashMap<>();
        commit.put("id", Call.nextId(commits));
        commit.put("workId", workId);
        commit.put("userId", user.get("id"));
        commit.put("content", content);
        commit.put("time", now());
        commit.put("attachments", files);
        commit.put("stars", new ArrayList<>());
        commit.put("best", 0);
        commits.add(commit);
        files(call.api, files);
        if (first) MineApi.points(call.api, user, 10, "提交作业");
        return Call.ok(Map.of("gift", first ? 1 : 0, "giftScore", first ? 10 : 0, "giftTypeName", first ? "提交作业" : ""));
    }
}
