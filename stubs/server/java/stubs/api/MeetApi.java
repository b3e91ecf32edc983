// Stand-in for the app's backend API, used by tests and the start command: meetings (new and by
// topic, details, follow, purchased content), seats and sessions with seats left, saved attendees,
// regions, meeting orders with coupons and invoices.
package stubs.api;

import static stubs.api.Call.decimal;
import static stubs.api.Call.num;
import static stubs.api.OrderApi.coupons;
import static stubs.api.OrderApi.money;
import static stubs.api.OrderApi.text;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MeetApi {
    static void register(ApiStandIn api) {
        api.on("POST", "meeting/list", MeetApi::list);
        api.on("POST", "meeting/detail", MeetApi::detail);
        api.on("POST", "meeting/collect", MeetApi::collect);
        api.on("POST", "meeting/online/live/view/record", MeetApi::liveRecord);
        api.on("GET", "order/meeting/prepare/select", MeetApi::prepare);
        api.on("POST", "order/meeting/persons/selects", MeetApi::persons);
        api.on("POST", "order/confirm/buy/meeting", MeetApi::preInfo);
        api.on("POST", "order/create/meeting", MeetApi::createOrder);
        api.on("GET", "common/region/data", call -> Call.ok(call.api.table("regions")));
    }

    static Map<String, Object> meeting(Call call, int id) {
        Map<String, Object> meeting = Call.row(call.api.table("meetings"), "id", id);
        if (meeting == null) throw Call.error(404, "会议不存在");
        return meeting;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> row, String key) {
        return (List<Map<String, Object>>) row.getOrDefault(key, List.of());
    }

    static boolean online(Map<String, Object> meeting) {
        return num(meeting.get("meetingType")) == 3;
    }

    /** Sessions of an online meeting, or the tables of all rows of an offline one: what a ticket is for. */
    static List<Map<String, Object>> places(Map<String, Object> meeting) {
        if (online(meeting)) return list(meeting, "times");
        List<Map<String, Object>> tables = new ArrayList<>();
        for (Map<String, Object> row : list(meeting, "rows")) tables.addAll(list(row, "tables"));
        return tables;
    }

    static String placeKey(Map<String, Object> meeting) {
        return online(meeting) ? "timesId" : "tableId";
    }

    static int placeId(Map<String, Object> meeting, Map<String, Object> place) {
        return num(place.get(online(meeting) ? "timeId" : "tableId"));
    }

    /** Seats not held by a pending or paid order; sessions without a seat limit have 999. */
    static int left(ApiStandIn api, Map<String, Object> meeting, Map<String, Object> place) {
        if (place.get("seats") == null) return 999;
        int taken = 0;
        for (Map<String, Object> order : api.table("orders")) {
            if (num(order.get("productType")) != 2 || num(order.get("productId")) != num(meeting.get("id"))
                    || OrderApi.status(order) < 0) continue;
            for (Map<String, Object> p : list(order, "persons")) {
                if (num(p.get(placeKey(meeting))) == placeId(meeting, place)) taken++;
            }
        }
        return Math.max(0, num(place.get("seats")) - taken);
    }

    static String priceRange(Map<String, Object> meeting) {
        double low = Double.MAX_VALUE, high = 0;
        for (Map<String, Object> place : places(meeting)) {
            low = Math.min(low, decimal(place.get("price")));
            high = Math.max(high, decimal(place.get("price")));
        }
        if (high == 0) return "0";
        return low == high ? String.format("%.0f", low) : String.format("%.0f-%.0f", low, high);
    }

    static Map<String, Object> summary(Map<String, Object> meeting) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : List.of("address", "coverImg", "id", "status", "timeInfo", "title")) row.put(key, meeting.get(key));
        row.put("priceRange", priceRange(meeting));
        return row;
    }

    static Object list(Call call) {
        int annual = call.intParam("isAnnual", 1);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> meeting : call.api.table("meetings")) {
            if (num(meeting.get("isAnnual")) == annual) rows.add(summary(meeting));
        }
        return Call.ok(call.page(rows));
    }

    static Map<String, Object> purchase(ApiStandIn api, Map<String, Object> user, int meetingId) {
        if (user == null) return null;
        for (Map<String, Object> p : OrderApi.purchases(api, user, 2)) {
            if (num(p.get("productId")) == meetingId) return p;
        }
        return null;
    }

    static Object detail(Call call) {
        Map<String, Object> user = call.api.userByToken(call.header("token"));
        Map<String, Object> meeting = meeting(call, call.intParam("id", 0));
        Map<String, Object> detail = summary(meeting);
        detail.put("canSinUp", num(meeting.get("status")) == 1 ? 1 : 0);
        detail.put("collect", Call.has(meeting, "collectors", user) ? 1 : 0);
        for (String key : List.of("guide", "summary", "onlineMeeting", "meetingType")) detail.put(key, meeting.get(key));
        detail.put("isAnnualMeeting", meeting.get("isAnnual"));
        Map<String, Object> bought = purchase(call.api, user, num(meeting.get("id")));
        List<Object> times = null;
        if (bought != null) {
            List<?> seen = (List<?>) bought.getOrDefault("liveSeen", List.of());
            times = new ArrayList<>();
            for (Map<String, Object> time : list(meeting, "times")) {
                List<Object> chapters = new ArrayList<>();
                for (Map<String, Object> chapter : list(time, "chapters")) {
                    List<Object> items = new ArrayList<>();
                    for (Map<String, Object> item : list(chapter, "items")) {
                        Map<String, Object> row = new LinkedHashMap<>(item);
                        row.put("read", seen.contains(decimal(item.get("id"))) ? 1 : 0);
                        items.add(row);
                    }
                    chapters.add(Map.of("chapterId", chapter.get("chapterId"), "title", chapter.get("title"), "onlineMeetingItemList", items));
                }
                Map<String, Object> buy = new LinkedHashMap<>();
                buy.put("chaptersList", chapters);
                buy.put("hasOnLiveItem", time.get("live") == null ? 0 : 1);
                buy.put("liveItem", time.get("live"));
                buy.put("timeName", time.get("timesName"));
                buy.put("timesId", time.get("timeId"));
                times.add(buy);
            }
        }
        detail.put("purchasedTimesList", times);
        return Call.ok(detail);
    }

    static Object collect(Call call) {
        Map<String, Object> user = call.user();
        return Call.ok(Call.toggle(meeting(call, call.intParam("id", 0)), "collectors", user));
    }

    /**
     * The id is a session's or an item's; the live rows of the buy tab hand on their meeting's id,
     * which records that meeting's live session.
     */
    static Object liveRecord(Call call) {
        Map<String, Object> user = call.user();
        int itemId = call.intParam("meetingTimesItemId", 0);
        for (Map<String, Object> meeting : call.api.table("meetings")) {
            for (Map<String, Object> time : list(meeting, "times")) {
                boolean found = time.get("live") instanceof Map<?, ?> live && num(live.get("id")) == itemId;
                for (Map<String, Object> chapter : list(time, "chapters")) {
                    found |= list(chapter, "items").stream().anyMatch(i -> num(i.get("id")) == itemId);
                }
                if (found) return recordLive(call, user, meeting, itemId);
            }
        }
        Map<String, Object> meeting = call.find("meetings", "id", itemId);
        for (Map<String, Object> time : list(meeting, "times")) {
            if (time.get("live") instanceof Map<?, ?> live) return recordLive(call, user, meeting, num(live.get("id")));
        }
        throw Call.error(404, "内容不存在");
    }

    @SuppressWarnings("unchecked")
    static Object recordLive(Call call, Map<String, Object> user, Map<String, Object> meeting, int itemId) {
        Map<String, Object> bought = purchase(call.api, user, num(meeting.get("id")));
        if (bought == null) throw Call.error(1, "未购买该会议");
        List<Object> seen = (List<Object>) bought.computeIfAbsent("liveSeen", k -> new ArrayList<>());
        if (!seen.contains((double) itemId)) {
            seen.add((double) itemId);
            bought.put("learned", num(bought.get("learned")) + 1);
        }
        return Call.ok(true);
    }

    static Object prepare(Call call) {
        call.user();
        Map<String, Object> meeting = meeting(call, call.intParam("meetingId", 0));
        if (num(meeting.get("status")) != 1) throw Call.error(1, "报名已结束");
        Map<String, Object> prepare = new LinkedHashMap<>();
        prepare.put("meetingId", meeting.get("id"));
        prepare.put("meetingType", meeting.get("meetingType"));
        prepare.put("seatMapViewUrl", meeting.get("seatMapViewUrl"));
        prepare.put("needIdentityNum", meeting.get("needIdentityNum"));
        List<Object> times = null, rows = null;
        if (online(meeting)) {
            times = new ArrayList<>();
            for (Map<String, Object> time : list(meeting, "times")) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : List.of("timeId", "timesName", "startTime", "endTime", "price")) row.put(key, time.get(key));
                row.put("limitSeat", time.get("seats") == null ? 0 : 1);
                row.put("leftSeatCount", left(call.api, meeting, time));
                times.add(row);
            }
        } else {
            rows = new ArrayList<>();
            for (Map<String, Object> row : list(meeting, "rows")) {
                List<Object> tables = new ArrayList<>();
                for (Map<String, Object> table : list(row, "tables")) {
                    Map<String, Object> t = new LinkedHashMap<>();
                    for (String key : List.of("tableId", "tableName", "price")) t.put(key, table.get(key));
                    t.put("rowId", row.get("rowId"));
                    t.put("rowName", row.get("rowName"));
                    t.put("leftSeatCount", left(call.api, meeting, table));
                    tables.add(t);
                }
                rows.add(Map.of("rowId", row.get("rowId"), "rowName", row.get("rowName"), "seatTables", tables));
            }
        }
        prepare.put("seatSelects", rows);
        prepare.put("timeSelects", times);
        return Call.ok(prepare);
    }

    static Object persons(Call call) {
        Map<String, Object> user = call.user();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> person : call.api.table("attendees")) {
            if (num(person.get("userId")) != num(user.get("id"))) continue;
            Map<String, Object> row = new LinkedHashMap<>(person);
            row.remove("userId");
            list.add(row);
        }
        return Call.ok(list);
    }

    /** Each attendee's place checked against the seats left; the total less the coupon (the best one when none is named). */
    static Map<String, Object> price(Call call, Map<String, Object> user, Map<String, Object> body) {
        Map<String, Object> meeting = meeting(call, num(body.get("meetingId")));
        if (num(meeting.get("status")) != 1) throw Call.error(1, "报名已结束");
        List<Map<String, Object>> persons = list(body, "meetingApplyPersonList");
        if (persons.isEmpty()) throw Call.error(1, "请添加参会人");
        double total = 0;
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> person : persons) {
            Map<String, Object> place = null;
            for (Map<String, Object> p : places(meeting)) {
                if (placeId(meeting, p) == num(person.get(placeKey(meeting)))) place = p;
            }
            if (place == null) throw Call.error(1, "场次或座位不存在");
            String name = online(meeting) ? text(place.get("timesName")) : rowName(meeting, place) + " " + place.get("tableName");
            counts.merge(name, 1, Integer::sum);
            if (counts.get(name) > left(call.api, meeting, place)) throw Call.error(1, name + "余票不足");
            total += decimal(place.get("price"));
        }
        int couponId = num(body.get("couponId"));
        Map<String, Object> coupon = null;
        for (Map<String, Object> c : coupons(user)) {
            if (couponId != 0 ? num(c.get("id")) == couponId
                    : OrderApi.usable(c, 2, total) && (coupon == null || decimal(c.get("amount")) > decimal(coupon.get("amount")))) {
                coupon = c;
            }
        }
        if (couponId != 0 && (coupon == null || !OrderApi.usable(coupon, 2, total))) throw Call.error(1, "优惠券不可用");
        double off = coupon == null ? 0 : Math.min(decimal(coupon.get("amount")), total);
        List<Object> infos = new ArrayList<>();
        counts.forEach((name, n) -> infos.add(name + "×" + n));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("applyPersonCount", persons.size());
        info.put("couponDiscountPrice", money(off));
        info.put("couponId", coupon == null ? 0 : num(coupon.get("id")));
        info.put("meetingId", meeting.get("id"));
        info.put("meetingTitle", meeting.get("title"));
        info.put("price", money(total));
        info.put("reSelectCouponParams", String.valueOf(money(total)));
        info.put("realPrice", money(total - off));
        info.put("selectInfoList", infos);
        return info;
    }

    static String rowName(Map<String, Object> meeting, Map<String, Object> table) {
        for (Map<String, Object> row : list(meeting, "rows")) {
            if (list(row, "tables").contains(table)) return text(row.get("rowName"));
        }
        return "";
    }

    static Object preInfo(Call call) {
        return Call.ok(price(call, call.user(), call.json()));
    }

    static void checkPersons(Map<String, Object> meeting, List<Map<String, Object>> persons) {
        for (Map<String, Object> p : persons) {
            if (text(p.get("name")).isBlank() || !OrderApi.phone(p.get("phone")) || !text(p.get("email")).contains("@")
                    || text(p.get("companyName")).isBlank() || text(p.get("job")).isBlank() || text(p.get("cityId")).isBlank()
                    || num(meeting.get("needIdentityNum")) == 1 && text(p.get("identityCardNumber")).length() != 18) {
                throw Call.error(1, "参会人信息不完整");
            }
        }
    }

    /** hearType NONE: no invoice; else a title, and an email (electronic) or a receiver and address (paper). */
    static void checkInvoice(Map<String, Object> invoice) {
        String head = text(invoice.get("hearType"));
        if (head.equals("NONE")) return;
        if (!head.equals("INDIVIDUAL") && !head.equals("UNIT")) throw Call.error(1, "发票类型错误");
        boolean paper = !text(invoice.get("receiveAddress")).isBlank();
        if (text(invoice.get("company")).isBlank() || head.equals("UNIT") && text(invoice.get("taxNum")).isBlank()
                || !OrderApi.phone(invoice.get("receiveTelphone"))
                || (paper ? text(invoice.get("receiveUser")).isBlank() : !text(invoice.get("receiveEmail")).contains("@"))) {
            throw Call.error(1, "发票信息不完整");
        }
    }

    @SuppressWarnings("unchecked")
    static Object createOrder(Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> body = call.json();
        Map<String, Object> meeting = meeting(call, num(body.get("meetingId")));
        List<Map<String, Object>> persons = list(body, "meetingApplyPersonList");
        checkPersons(meeting, persons);
        if (text(body.get("channelSource")).isBlank()) throw Call.error(1, "请填写信息来源");
        checkInvoice((Map<String, Object>) body.getOrDefault("invoice", Map.of()));
        String payType = text(body.get("payType"));
        if (!payType.equals("ONLINE") && !payType.equals("OFFLINE")) throw Call.error(1, "支付方式错误");
        Map<String, Object> info = price(call, user, body);
        for (Map<String, Object> c : coupons(user)) {
            if (num(c.get("id")) == num(info.get("couponId"))) c.put("useStatus", 1);
        }
        List<Map<String, Object>> attendees = call.api.table("attendees");
        for (Map<String, Object> p : persons) {
            if (attendees.stream().noneMatch(a -> num(a.get("userId")) == num(user.get("id")) && text(a.get("phone")).equals(p.get("phone")))) {
                Map<String, Object> saved = new LinkedHashMap<>();
                saved.put("userId", user.get("id"));
                saved.put("id", Call.nextId(attendees));
                for (String key : List.of("name", "phone", "identityCardNumber", "email", "companyName", "job", "cityName", "provinceName")) {
                    saved.put(key, p.get(key));
                }
                saved.put("cityId", Integer.parseInt(text(p.get("cityId"))));
                saved.put("provinceId", Integer.parseInt(text(p.get("provinceId"))));
                attendees.add(saved);
            }
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("userId", user.get("id"));
        order.put("productType", 2);
        order.put("productId", meeting.get("id"));
        order.put("productName", meeting.get("title"));
        order.put("onlineMeeting", meeting.get("onlineMeeting"));
        order.put("phones", List.of());
        order.put("persons", persons);
        order.put("channelSource", body.get("channelSource"));
        order.put("couponId", info.get("couponId"));
        order.put("money", info.get("realPrice"));
        order.put("payType", payType);
        order.put("invoice", body.get("invoice"));
        Map<String, Object> commit = OrderApi.placeOrder(call, order);
        commit.put("courseId", 0);
        commit.put("meetingId", meeting.get("id"));
        commit.put("onlineMeeting", meeting.get("onlineMeeting"));
        return Call.ok(commit);
    }
}
