// Stand-in for the app's backend API, used by tests and the start command: the mine tab and account
// (summary, daily sign-in, points and their history, coupons and card codes, follows, level, contact
// and agreement, meeting orders with attendees, invoices, WeChat binding, account deletion).
package stubs.api;

import static stubs.api.Call.decimal;
import static stubs.api.Call.num;
import static stubs.api.Call.row;
import static stubs.api.OrderApi.text;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MineApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ApiStandIn api) {
        api.on("GET", "mine/home", MineApi::home);
        api.on("GET", "mine/new/sign", MineApi::sign);
        api.on("GET", "mine/score", MineApi::score);
        api.on("GET", "mine/score/detail", MineApi::scoreDetail);
        api.on("POST", "card/coupon/list", MineApi::coupons);
        api.on("POST", "card/coupon/exchange", MineApi::exchange);
        api.on("GET", "mine/focus", MineApi::focus);
        api.on("GET", "mine/up/tech/level/info", MineApi::techLevel);
        api.on("GET", "common/abouts/concat/info", call -> Call.ok(call.api.table("contact").get(0)));
        api.on("GET", "common/about/us", MineApi::aboutUs);
        api.on("GET", "order/meeting/detail", MineApi::meetOrderDetail);
        api.on("POST", "order/edit/meeting/person", MineApi::editPerson);
        api.on("POST", "order/invoice", MineApi::requestInvoice);
        api.on("GET", "order/invoice/detail", MineApi::invoiceDetail);
        api.on("GET", "new/bind/wx", MineApi::bindWx);
        api.on("GET", "new/ubind/wx", call -> {
            Map<String, Object> user = call.user();
            user.remove("wxOpenId");
            user.put("bindWx", 0L);
            return Call.ok(true);
        });
        api.on("POST", "new/apply/logout/sms/code", MineApi::logoutCode);
        api.on("POST", "new/apply/logout", MineApi::unregister);
    }

    static Map<String, Object> rules(ApiStandIn api) {
        return api.table("mineRules").get(0);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** Adds [delta] to the user's points and writes it in their history. */
    public static void points(ApiStandIn api, Map<String, Object> user, int delta, Object name) {
        if (delta == 0) return;
        user.put("points", (long) (decimal(user.get("points")) + delta));
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", user.get("id"));
        record.put("time", OrderApi.now());
        record.put("score", delta);
        record.put("name", name);
        api.table("pointRecords").add(record);
    }

    static String mask(Object phone) {
        String p = text(phone);
        return p.length() == 11 ? p.substring(0, 3) + "****" + p.substring(7) : p;
    }

    /** My info: name, nickname, email, company with its region, or the avatar (multipart part "file"). */
    @SuppressWarnings("unchecked")
    static void editUser(Call call, Map<String, Object> user) {
        for (String key : List.of("name", "nickName", "email", "companyName")) {
            if (call.param(key) != null && call.param(key).isBlank()) throw Call.error(1, "内容不能为空");
        }
        if (call.param("email") != null && !call.param("email").contains("@")) throw Call.error(1, "邮箱格式错误");
        for (String key : List.of("name", "nickName", "email")) {
            if (call.param(key) != null) user.put(key, call.param(key).trim());
        }
        if (call.param("companyName") != null) {
            Map<String, Object> province = null, city = null;
            for (Map<String, Object> p : call.api.table("regions")) {
                if (!text(p.get("code")).equals(call.param("provinceId"))) continue;
                province = p;
                for (Object c : (List<Object>) p.getOrDefault("children", List.of())) {
                    if (text(((Map<String, Object>) c).get("code")).equals(call.param("cityId"))) city = (Map<String, Object>) c;
                }
            }
            if (province == null || city == null) throw Call.error(1, "请先选择省市");
            user.put("provinceId", (long) num(province.get("id")));
            user.put("provinceName", province.get("name"));
            user.put("cityId", (long) num(city.get("id")));
            user.put("cityName", city.get("name"));
            user.put("companyName", call.param("companyName").trim());
        }
        if (text(call.header("Content-Type")).startsWith("multipart/form-data")) {
            byte[] image = call.parts().stream().filter(p -> "headImg.jpg".equals(p.filename())).findFirst()
                    .orElseThrow(() -> Call.error(1, "请上传头像")).bytes();
            String path = "avatar/" + user.get("id") + "-" + System.currentTimeMillis() + ".jpg";
            call.api.on("GET", path, c -> image);
            user.put("headImg", call.api.baseUrl() + path);
        }
    }

    static Object home(Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> answer = LoginApi.answer(call.api, user);
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("alreadySign", today().equals(user.get("signDate")) ? 1 : 0);
        home.put("customerId", user.get("id"));
        home.put("headImagUrl", text(user.get("headImg")));
        String names = text(answer.get("identityNames"));
        home.put("identifyList", names.isEmpty() ? List.of() : List.of(names.split("、")));
        home.put("levelInfo", level(call.api, user).get("name"));
        home.put("maskPhone", mask(user.get("telphone")));
        home.put("nickName", text(user.get("nickName")));
        home.put("score", num(user.get("points")));
        return Call.ok(home);
    }

    static Object sign(Call call) {
        Map<String, Object> user = call.user();
        if (today().equals(user.get("signDate"))) throw Call.error(1, "今日已签到");
        Map<String, Object> rules = rules(call.api);
        user.put("signDate", today());
        points(call.api, user, num(rules.get("signScore")), rules.get("signName"));
        Map<String, Object> sign = new LinkedHashMap<>();
        sign.put("score", num(rules.get("signScore")));
        sign.put("name", rules.get("signName"));
        sign.put("img", rules.get("signImg"));
        sign.put("content", rules.get("signContent"));
        sign.put("style", 2);
        return Call.ok(sign);
    }

    /** The user's points history, newest first: type 0 all, 1 in, 2 out. */
    static List<Object> records(ApiStandIn api, Map<String, Object> user, int type) {
        List<Object> list = new ArrayList<>();
        List<Map<String, Object>> all = api.table("pointRecords");
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> r = all.get(i);
            int score = num(r.get("score"));
            if (num(r.get("userId")) != num(user.get("id")) || type == 1 && score < 0 || type == 2 && score > 0) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("actionTime", r.get("time"));
            row.put("score", (score > 0 ? "+" : "") + score);
            row.put("scoreTypeName", r.get("name"));
            list.add(row);
        }
        return list;
    }

    static Object score(Call call) {
        Map<String, Object> user = call.user();
        List<?> tips = (List<?>) rules(call.api).get("tips");
        Map<String, Object> points = new LinkedHashMap<>();
        points.put("consumeScoreList", records(call.api, user, 2));
        points.put("customerId", user.get("id"));
        points.put("inScoreList", records(call.api, user, 1));
        points.put("score", num(user.get("points")));
        points.put("scoreDetailList", records(call.api, user, 0));
        points.put("scoreRuleTipsList", tips);
        points.put("scoreRuleTips", String.join("\n", tips.stream().map(String::valueOf).toList()));
        points.put("sign", today().equals(user.get("signDate")) ? 1 : 0);
        points.put("tips", "");
        return Call.ok(points);
    }

    static Object scoreDetail(Call call) {
        return Call.ok(call.page(records(call.api, call.user(), call.intParam("type", 0))));
    }

    static boolean overdue(Map<String, Object> coupon) {
        String end = text(coupon.get("endTime"));
        return !end.isEmpty() && end.compareTo(today()) < 0;
    }

    /** My coupons by tab (1 available, 2 used, 3 overdue), or with cardNo the gifts a card code holds. */
    static Object coupons(Call call) {
        Map<String, Object> user = call.user();
        String cardNo = call.param("cardNo");
        List<Object> list = new ArrayList<>();
        if (cardNo != null) {
            Map<String, Object> card = card(call.api, cardNo.trim());
            if (card != null) {
                for (Map<String, Object> gift : MeetApi.list(card, "gifts")) {
                    Map<String, Object> row = new LinkedHashMap<>(gift);
                    boolean used = card.get("usedBy") != null;
                    row.put("cardNo", card.get("cardNo"));
                    row.put("canExchange", used ? 0 : 1);
                    row.put("canNotExchangeReasons", used ? "券码已被兑换" : "");
                    row.put("commodityId", gift.get("id"));
                    row.put("status", 0);
                    row.put("useStatus", used ? 1 : 0);
                    list.add(row);
                }
            }
            return Call.ok(call.page(list));
        }
        int type = call.intParam("type", 1);
        for (Map<String, Object> c : OrderApi.coupons(user)) {
            int tab = num(c.get("useStatus")) != 0 ? 2 : overdue(c) ? 3 : 1;
            if (tab == type) list.add(c);
        }
        return Call.ok(call.page(list));
    }

    static Map<String, Object> card(ApiStandIn api, String cardNo) {
        for (Map<String, Object> card : api.table("cards")) {
            if (card.get("cardNo").equals(cardNo)) return card;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Object exchange(Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> card = card(call.api, text(call.param("cardNo")).trim());
        if (card == null) throw Call.error(1, "券码不存在");
        if (card.get("usedBy") != null) throw Call.error(1, "券码已被兑换");
        int type = call.intParam("exchangeType", 0);
        List<Map<String, Object>> gifts = MeetApi.list(card, "gifts").stream().filter(g -> num(g.get("exchangeType")) == type).toList();
        if (gifts.isEmpty()) throw Call.error(1, "兑换类型错误");
        List<Map<String, Object>> coupons = (List<Map<String, Object>>) user.computeIfAbsent("coupons", k -> new ArrayList<>());
        int next = 1;
        for (Map<String, Object> u : call.api.table("users")) {
            for (Map<String, Object> c : OrderApi.coupons(u)) next = Math.max(next, num(c.get("id")) + 1);
        }
        for (Map<String, Object> gift : gifts) {
            Map<String, Object> coupon = new LinkedHashMap<>();
            for (String key : List.of("condition", "exchangeType", "name", "scopeName", "typeName", "amount", "least", "productType", "endTime")) {
                coupon.put(key, gift.get(key));
            }
            coupon.put("canExchange", 1);
            coupon.put("id", next++);
            coupon.put("status", 0);
            coupon.put("useStatus", 0);
            coupons.add(coupon);
        }
        card.put("usedBy", user.get("id"));
        return Call.ok(true);
    }

    /** What the user follows: 1 courses (their collectors), 2 meetings (their collectors), 3 experts (expert follows). */
    static Object focus(Call call) {
        Map<String, Object> user = call.user();
        List<Object> list = new ArrayList<>();
        switch (call.intParam("focusType", 1)) {
            case 1 -> {
                for (Map<String, Object> c : call.api.table("courses")) {
                    if (Call.has(c, "collectors", user)) list.add(CourseApi.tabCourse(call, c));
                }
            }
            case 2 -> {
                for (Map<String, Object> m : call.api.table("meetings")) {
                    if (Call.has(m, "collectors", user)) list.add(MeetApi.summary(m));
                }
            }
            case 3 -> {
                for (Map<String, Object> f : call.api.table("expertFollows")) {
                    if (num(f.get("userId")) != num(user.get("id"))) continue;
                    Map<String, Object> e = row(call.api.table("experts"), "id", num(f.get("expertId")));
                    if (e != null) list.add(Map.of("id", e.get("id"), "name", e.get("name"), "headImg", e.get("headImg"), "summary", e.get("summary")));
                }
            }
            default -> throw Call.error(1, "关注类型错误");
        }
        return Call.ok(call.page(list));
    }

    static Map<String, Object> level(ApiStandIn api, Map<String, Object> user) {
        Map<String, Object> reached = api.table("techLevels").get(0);
        for (Map<String, Object> l : api.table("techLevels")) {
            if (decimal(user.get("points")) >= decimal(l.get("minPoints"))) reached = l;
        }
        return reached;
    }

    /** The levels, the one the user's points reach, and per label how far the points go toward its need. */
    static Object techLevel(Call call) {
        Map<String, Object> user = call.user();
        List<Map<String, Object>> levels = call.api.table("techLevels");
        int at = levels.indexOf(level(call.api, user));
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < levels.size(); i++) {
            Map<String, Object> l = levels.get(i);
            List<Object> labels = new ArrayList<>();
            for (Map<String, Object> label : MeetApi.list(l, "labels")) {
                double percent = Math.min(100, decimal(user.get("points")) * 100 / decimal(label.get("need")));
                labels.add(Map.of("name", label.get("name"), "percent", String.format("%.1f%%", percent)));
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("hasLevel", i <= at ? 1 : 0);
            row.put("labelStaticsInfos", labels);
            row.put("levelName", l.get("name"));
            row.put("select", i == at ? 1 : 0);
            row.put("tipText", l.get("tip"));
            list.add(row);
        }
        return Call.ok(Map.of("leveLists", list, "selectIndex", at));
    }

    static Object aboutUs(Call call) {
        for (Map<String, Object> page : call.api.table("aboutUs")) {
            if (page.get("type").equals(call.param("type"))) return Call.ok(page);
        }
        throw Call.error(404, "内容不存在");
    }

    /** The order's invoice: the one asked for since, or the one asked for with the order; null when none. */
    static Map<String, Object> invoice(ApiStandIn api, Map<String, Object> order) {
        for (Map<String, Object> inv : api.table("invoices")) {
            if (num(inv.get("orderId")) == num(order.get("id"))) return inv;
        }
        Object asked = order.get("invoice");
        if (!(asked instanceof Map<?, ?> body) || text(body.get("company")).isBlank()) return null;
        Map<String, Object> inv = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : body.entrySet()) inv.put(String.valueOf(e.getKey()), e.getValue());
        inv.put("id", Call.nextId(api.table("invoices")));
        inv.put("orderId", order.get("id"));
        inv.put("issued", false);
        api.table("invoices").add(inv);
        return inv;
    }

    /** Invoice state of an order for its list row or detail: 1 may ask, 2 asked, 3 issued (ask by phone), 0 none yet. */
    public static void invoiceFields(ApiStandIn api, Map<String, Object> order, Map<String, Object> row) {
        Map<String, Object> inv = OrderApi.status(order) == 3 ? invoice(api, order) : null;
        int status = OrderApi.status(order) != 3 ? 0 : inv == null ? 1 : Boolean.TRUE.equals(inv.get("issued")) ? 3 : 2;
        row.put("invoiceId", inv == null ? 0 : num(inv.get("id")));
        row.put("invoiceStatus", status);
        row.put("invoiceBtnText", switch (status) {
            case 1 -> "申请发票";
            case 2 -> "查看发票";
            case 3 -> "开票咨询";
            default -> null;
        });
        row.put("invoiceConcatList", status == 3 ? api.table("contact").get(0).get("telephones") : null);
    }

    static Object meetOrderDetail(Call call) {
        Map<String, Object> order = OrderApi.myOrder(call, call.user(), call.intParam("orderId", 0));
        if (num(order.get("productType")) != 2) throw Call.error(1, "订单不存在");
        int status = OrderApi.status(order);
        Map<String, Object> meeting = MeetApi.meeting(call, num(order.get("productId")));
        boolean editable = status == 3 && num(meeting.get("status")) == 1;
        List<Object> persons = new ArrayList<>();
        List<Map<String, Object>> list = MeetApi.list(order, "persons");
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> p = list.get(i);
            String place = "";
            for (Map<String, Object> pl : MeetApi.places(meeting)) {
                if (MeetApi.placeId(meeting, pl) == num(p.get(MeetApi.placeKey(meeting)))) {
                    place = text(pl.get(MeetApi.online(meeting) ? "timesName" : "tableName"));
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("meetingNumberInfo", "参会码：" + order.get("orderNo") + "-" + (i + 1));
            row.put("meetingApplyDescId", num(order.get("id")) * 100 + i + 1);
            for (String key : List.of("name", "phone", "job", "provinceName", "cityName")) row.put(key, text(p.get(key)));
            row.put("sex", "");
            row.put("area", text(p.get("companyName")));
            row.put("school", p.get("companyName"));
            row.put("address", text(p.get("provinceName")) + text(p.get("cityName")));
            row.put("provinceId", Integer.parseInt(text(p.get("provinceId"))));
            row.put("cityId", Integer.parseInt(text(p.get("cityId"))));
            row.put("canEdit", editable ? 1 : 0);
            row.put("seatOrTimeInfo", place);
            persons.add(row);
        }
        Map<String, Object> detail = OrderApi.orderDetail(call, order, meeting);
        detail.put("meetingType", meeting.get("meetingType"));
        detail.put("personList", persons);
        return Call.ok(detail);
    }

    @SuppressWarnings("unchecked")
    static Object editPerson(Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> body = call.json();
        int descId = num(Double.valueOf(text(body.get("meetingApplyDescId"))));
        Map<String, Object> order = OrderApi.myOrder(call, user, descId / 100);
        List<Map<String, Object>> persons = MeetApi.list(order, "persons");
        int index = descId % 100 - 1;
        if (num(order.get("productType")) != 2 || index < 0 || index >= persons.size()) throw Call.error(1, "参会人不存在");
        if (OrderApi.status(order) != 3 || num(MeetApi.meeting(call, num(order.get("productId"))).get("status")) != 1) {
            throw Call.error(1, "无法修改参会人");
        }
        if (text(body.get("name")).isBlank() || !OrderApi.phone(body.get("phone")) || text(body.get("job")).isBlank()) {
            throw Call.error(1, "参会人信息不完整");
        }
        Map<String, Object> province = null, city = null;
        for (Map<String, Object> p : call.api.table("regions")) {
            if (String.valueOf(num(p.get("id"))).equals(text(body.get("provinceId")))) {
                province = p;
                for (Object c : (List<Object>) p.getOrDefault("children", List.of())) {
                    if (String.valueOf(num(((Map<String, Object>) c).get("id"))).equals(text(body.get("cityId")))) city = (Map<String, Object>) c;
                }
            }
        }
        if (province == null || city == null) throw Call.error(1, "请选择地区");
        Map<String, Object> person = persons.get(index);
        for (String key : List.of("name", "phone", "job")) person.put(key, text(body.get(key)).trim());
        person.put("provinceId", String.valueOf(num(province.get("id"))));
        person.put("provinceName", province.get("name"));
        person.put("cityId", String.valueOf(num(city.get("id"))));
        person.put("cityName", city.get("name"));
        return Call.ok(true);
    }

    static Object requestInvoice(Call call) {
        Map<String, Object> body = call.json();
        Map<String, Object> order = OrderApi.myOrder(call, call.user(), num(body.get("orderId")));
        if (OrderApi.status(order) != 3) throw Call.error(1, "订单未支付");
        if (invoice(call.api, order) != null) throw Call.error(1, "该订单已申请发票");
        String head = text(body.get("hearType"));
        if (!head.equals("INDIVIDUAL") && !head.equals("UNIT") || text(body.get("company")).isBlank()
                || head.equals("UNIT") && text(body.get("taxNum")).isBlank() || !OrderApi.phone(body.get("receiveTelphone"))
                || !text(body.get("receiveEmail")).contains("@")) {
            throw Call.error(1, "发票信息不完整");
        }
        Map<String, Object> inv = new LinkedHashMap<>(body);
        inv.put("id", Call.nextId(call.api.table("invoices")));
        inv.put("orderId", order.get("id"));
        inv.put("issued", false);
        call.api.table("invoices").add(inv);
        return Call.ok(true);
    }

    static Object invoiceDetail(Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> inv = row(call.api.table("invoices"), "id", call.intParam("invoiceId", 0));
        if (inv == null) throw Call.error(1, "发票不存在");
        Map<String, Object> order = OrderApi.myOrder(call, user, num(inv.get("orderId")));
        Map<String, Object> view = new LinkedHashMap<>();
        for (String key : List.of("address", "addressTel", "bankAccount", "bankNum")) view.put(key, inv.get(key));
        for (String key : List.of("company", "content", "einvoiceType", "hearType", "receiveAddress", "receiveEmail",
                "receiveTelphone", "receiveUser", "taxNum")) {
            view.put(key, text(inv.get(key)));
        }
        view.put("id", num(inv.get("id")));
        view.put("money", order.get("money"));
        return Call.ok(view);
    }

    /** A WeChat code stands for one WeChat account, as at login. */
    static Object bindWx(Call call) {
        Map<String, Object> user = call.user();
        String openId = text(call.param("code"));
        if (openId.isBlank()) throw Call.error(1, "微信授权失败");
        for (Map<String, Object> other : call.api.table("users")) {
            if (other != user && openId.equals(other.get("wxOpenId"))) throw Call.error(1, "该微信已绑定其他账号");
        }
        user.put("wxOpenId", openId);
        user.put("bindWx", 1L);
        return Call.ok(true);
    }

    static Object logoutCode(Call call) {
        Map<String, Object> user = call.user();
        String phone = text(call.param("telephone"));
        if (!phone.equals(user.get("telphone"))) throw Call.error(1, "手机号与账号不符");
        List<Map<String, Object>> codes = call.api.table("sms_codes");
        codes.removeIf(row -> phone.equals(row.get("telephone")) && "logout".equals(row.get("purpose")));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("telephone", phone);
        row.put("purpose", "logout");
        row.put("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        codes.add(row);
        return Call.ok("验证码已发送至" + mask(phone));
    }

    /** Deletes the account: its token ends and its phone may register anew. */
    static Object unregister(Call call) {
        Map<String, Object> user = call.user();
        String phone = text(call.param("telephone"));
        boolean found = phone.equals(user.get("telphone")) && call.api.table("sms_codes").removeIf(row -> phone.equals(row.get("telephone"))
                && "logout".equals(row.get("purpose")) && row.get("code").equals(call.param("code")));
        if (!found) throw Call.error(1, "验证码错误");
        call.api.table("users").remove(user);
        return Call.ok(true);
    }
}
