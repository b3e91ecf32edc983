// Stand-in for the app's backend API, used by tests and the start command: purchases, course orders
// with coupons and points, payment and its result, offline transfer, invoice options, my orders.
package stubs.api;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.api.Call.decimal;
import static stubs.api.Call.num;

public class OrderApi {
    static void register(ApiStandIn api) {
        api.on("POST", "purchase/courses", OrderApi::purchasedCourses);
        api.on("POST", "purchase/meeting", OrderApi::purchasedMeetings);
        api.on("GET", "order/confirm/buy/course", OrderApi::preInfo);
        api.on("POST", "order/select/coupon", OrderApi::orderCoupons);
        api.on("GET", "order/invoice/conf", OrderApi::invoiceOptions);
        api.on("POST", "order/create/course", OrderApi::createOrder);
        api.on("POST", "pay/course/order", OrderApi::pay);
        api.on("POST", "pay/done/order/result", OrderApi::payResult);
        api.on("POST", "order/offline/pay/sms", OrderApi::offlineSms);
        api.on("GET", "mine/orders", OrderApi::myOrders);
        api.on("GET", "order/course/detail", OrderApi::courseOrderDetail);
    }

    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Map<String, Object> rules(ApiStandIn api) {
        return api.table("orderRules").get(0);
    }

    static List<Map<String, Object>> purchases(ApiStandIn api, Map<String, Object> user, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : api.table("purchases")) {
            if (num(p.get("userId")) == num(user.get("id")) && num(p.get("productType")) == type) list.add(p);
        }
        return list;
    }

    static Object purchasedCourses(Call call) {
        Map<String, Object> user = call.user();
        String key = text(call.param("courseName")).trim();
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (String g : List.of("finishedCourseList", "learningCourseList", "liveCourseList", "notLearnCourseList")) {
            groups.put(g, new ArrayList<>());
        }
        for (Map<String, Object> p : purchases(call.api, user, 1)) {
            Map<String, Object> course = call.find("courses", "id", num(p.get("productId")));
            if (!text(course.get("title")).contains(key)) continue;
            int learned = num(p.get("learned")), total = CourseApi.itemCount(course);
            Map<String, Object> live = CourseApi.live(call, course);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("courseId", course.get("id"));
            item.put("coverImg", course.get("coverImg"));
            item.put("learnedCourseItemCount", learned);
            item.put("title", course.get("title"));
            item.put("totalCourseItemCount", total);
            item.put("liveInfo", live);
            String group = live != null ? "liveCourseList"
                    : learned == 0 ? "notLearnCourseList" : learned >= total ? "finishedCourseList" : "learningCourseList";
            groups.get(group).add(item);
        }
        return Call.ok(groups);
    }

    static Object purchasedMeetings(Call call) {
        Map<String, Object> user = call.user();
        String key = text(call.param("meetingName")).trim();
        List<Object> live = new ArrayList<>();
        Map<String, List<Object>> years = new LinkedHashMap<>();
        for (Map<String, Object> p : purchases(call.api, user, 2)) {
            Map<String, Object> meeting = Call.row(call.api.table("meetings"), "id", num(p.get("productId")));
            if (meeting == null || !text(meeting.get("title")).contains(key)) continue;
            int items = 0;
            Map<?, ?> on = null;
            for (Map<String, Object> time : MeetApi.list(meeting, "times")) {
                for (Map<String, Object> chapter : MeetApi.list(time, "chapters")) items += MeetApi.list(chapter, "items").size();
                if (time.get("live") instanceof Map<?, ?> timeLive) {
                    items++;
                    if (on == null) on = timeLive;
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("coverImg", meeting.get("coverImg"));
            item.put("meetingId", meeting.get("id"));
            item.put("title", meeting.get("title"));
            item.put("totalItemCount", items);
            item.put("studyItemCount", num(p.get("learned")));
            years.computeIfAbsent(text(meeting.get("timeInfo")).substring(0, 4), y -> new ArrayList<>()).add(item);
            if (on != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("coverImg", meeting.get("coverImg"));
                row.put("liveTitle", on.get("title"));
                row.put("liveUrl", on.get("links"));
                row.put("meetingId", meeting.get("id"));
                row.put("title", meeting.get("title"));
                live.add(row);
            }
        }
        List<Object> purchased = new ArrayList<>();
        years.entrySet().stream().sorted((a, b) -> b.getKey().compareTo(a.getKey()))
                .forEach(e -> purchased.add(Map.of("year", e.getKey(), "list", e.getValue())));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("liveMeetings", live);
        result.put("purchasedMeetings", purchased);
        return Call.ok(result);
    }

    static boolean usable(Map<String, Object> coupon, int productType, double amount) {
        return num(coupon.get("useStatus")) == 0 && num(coupon.get("productType")) == productType
                && amount >= decimal(coupon.get("least"));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> coupons(Map<String, Object> user) {
        return (List<Map<String, Object>>) user.getOrDefault("coupons", List.of());
    }

    /** The order's prices: the course price times the count, less the coupon (the best one when none is named). */
    static Map<String, Object> price(Call call, Map<String, Object> user, int courseId, Integer couponId, int count) {
        Map<String, Object> course = call.find("courses", "id", courseId);
        double original = decimal(course.get("price")) * count;
        double show = (num(course.get("hasDiscountPrice")) == 1 ? decimal(course.get("discountPrice")) : decimal(course.get("price"))) * count;
        Map<String, Object> coupon = null;
        for (Map<String, Object> c : coupons(user)) {
            if (couponId != null ? num(c.get("id")) == couponId
                    : usable(c, 1, show) && (coupon == null || decimal(c.get("amount")) > decimal(coupon.get("amount")))) {
                coupon = c;
            }
        }
        if (couponId != null && (coupon == null || !usable(coupon, 1, show))) throw Call.error(1, "优惠券不可用");
        double couponOff = coupon == null ? 0 : Math.min(decimal(coupon.get("amount")), show);
        double real = money(show - couponOff);
        double rate = decimal(rules(call.api).get("scoreRate"));
        int score = (int) Math.min(decimal(user.get("points")), Math.floor(real * rate));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("allDiscountPrice", money(original - real));
        info.put("couponDiscountPrice", money(couponOff));
        info.put("couponId", coupon == null ? 0 : num(coupon.get("id")));
        info.put("courseId", courseId);
        info.put("courseShowPrice", money(show));
        info.put("courseTitle", course.get("title"));
        info.put("coverImg", course.get("coverImg"));
        info.put("discountPrice", money(original - show));
        info.put("price", money(original));
        info.put("reSelectCouponParams", "");
        info.put("realPrice", real);
        info.put("useScoreDiscountPrice", money(score / rate));
        info.put("useScoreTotal", score);
        return info;
    }

    static Integer optionalInt(Object value) {
        if (value == null || String.valueOf(value).isBlank()) return null;
        return value instanceof Number n ? n.intValue() : Integer.parseInt(String.valueOf(value).trim());
    }

    static Object preInfo(Call call) {
        Map<String, Object> user = call.user();
        Integer count = optionalInt(call.param("handSelCount"));
        return Call.ok(price(call, user, call.intParam("courseId", 0), optionalInt(call.param("couponId")), count == null ? 1 : count));
    }

    static Object orderCoupons(Call call) {
        Map<String, Object> user = call.user();
        int type = call.intParam("productType", 1);
        String params = text(call.param("reSelectCouponParams"));
        double amount = type == 1 ? (double) price(call, user, call.intParam("productId", 0), null, 1).get("courseShowPrice")
                : params.isBlank() ? 0 : Double.parseDouble(params);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : coupons(user)) {
            if (num(c.get("useStatus")) != 0) continue;
            Map<String, Object> row = new LinkedHashMap<>(c);
            row.put("status", usable(c, type, amount) ? 1 : 0);
            list.add(row);
        }
        return Call.ok(list);
    }

    static Object invoiceOptions(Call call) {
        String type = text(call.param("type"));
        for (Map<String, Object> options : call.api.table("invoiceOptions")) {
            if (type.equals(options.get("type"))) {
                Map<String, Object> result = new LinkedHashMap<>(options);
                result.remove("type");
                return Call.ok(result);
            }
        }
        throw Call.error(1, "发票类型错误");
    }

    static boolean phone(Object value) {
        return text(value).matches("1\\d{10}");
    }

    static void checkInvoice(Map<String, Object> body) {
        String type = text(body.get("einvoiceType"));
        boolean unit = "UNIT".equals(body.get("hearType"));
        switch (type) {
            case "NONE" -> { }
            case "ELECTRONIC" -> {
                if (text(body.get("company")).isBlank() || unit && text(body.get("taxNum")).isBlank()
                        || !phone(body.get("receiveTelphone")) || !text(body.get("receiveEmail")).contains("@")) {
                    throw Call.error(1, "发票信息不完整");
                }
            }
            case "PAPER" -> {
                if (text(body.get("company")).isBlank() || unit && text(body.get("taxNum")).isBlank()
                        || text(body.get("receiveUser")).isBlank() || !phone(body.get("receiveTelphone"))
                        || text(body.get("receiveAddress")).isBlank()) {
                    throw Call.error(1, "发票信息不完整");
                }
            }
            default -> throw Call.error(1, "发票类型错误");
        }
    }

    static Object createOrder(Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> body = call.json();
        checkInvoice(body);
        String payType = text(body.get("payType"));
        if (!payType.equals("ONLINE") && !payType.equals("OFFLINE")) throw Call.error(1, "支付方式错误");
        int courseId = num(body.get("courseId"));
        List<String> phones = new ArrayList<>();
        boolean gift = num(body.get("handleSelOrder")) == 1;
        if (gift) {
            for (Object p : (List<?>) body.getOrDefault("handleSelPhones", List.of())) phones.add(text(p));
            if (phones.isEmpty() || phones.size() > 9 || !phones.stream().allMatch(OrderApi::phone)
                    || phones.stream().distinct().count() != phones.size()) {
                throw Call.error(1, "请检查开通账号");
            }
        } else {
            for (Map<String, Object> p : purchases(call.api, user, 1)) {
                if (num(p.get("productId")) == courseId) throw Call.error(1, "您已购买该课程");
            }
        }
        Integer couponId = body.get("couponId") == null ? null : num(body.get("couponId"));
        Map<String, Object> info = price(call, user, courseId, couponId, gift ? phones.size() : 1);
        int score = num(body.get("useScore"));
        if (score < 0 || score > num(info.get("useScoreTotal"))) throw Call.error(1, "积分不足");
        double rate = decimal(rules(call.api).get("scoreRate"));
        MineApi.points(call.api, user, -score, "购课抵扣");
        for (Map<String, Object> c : coupons(user)) {
            if (num(c.get("id")) == num(info.get("couponId"))) c.put("useStatus", 1);
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("userId", user.get("id"));
        order.put("productType", 1);
        order.put("productId", courseId);
        order.put("productName", info.get("courseTitle"));
        order.put("phones", phones);
        order.put("couponId", info.get("couponId"));
        order.put("useScore", score);
        order.put("money", money(decimal(info.get("realPrice")) - score / rate));
        order.put("payType", payType);
        order.put("invoice", body);
        Map<String, Object> commit = placeOrder(call, order);
        commit.put("courseId", courseId);
        commit.put("meetingId", 0);
        commit.put("onlineMeeting", 0);
        return Call.ok(commit);
    }

    /** Numbers, dates and keeps a new order (paid at once when it costs nothing); answers what the app needs to pay it. */
    static Map<String, Object> placeOrder(Call call, Map<String, Object> order) {
        List<Map<String, Object>> orders = call.api.table("orders");
        int orderId = Math.max(1001, Call.nextId(orders));
        order.put("id", orderId);
        order.put("orderNo", (num(order.get("productType")) == 1 ? "C" : "M") + new SimpleDateFormat("yyyyMMdd").format(new Date()) + orderId);
        order.put("status", 0);
        order.put("createTime", now());
        order.put("payTime", "");
        order.put("endPay", System.currentTimeMillis() + (long) decimal(rules(call.api).get("payMinutes")) * 60_000);
        orders.add(order);
        boolean shouldPay = decimal(order.get("money")) > 0;
        if (!shouldPay) paid(call.api, order);
        Map<String, Object> commit = new LinkedHashMap<>();
        commit.put("productType", order.get("productType"));
        commit.put("endPayTimeMillisecond", order.get("endPay"));
        commit.put("money", order.get("money"));
        commit.put("offlineAccountInfo", "OFFLINE".equals(order.get("payType")) ? call.api.table("offlineAccount").get(0) : null);
        commit.put("orderId", orderId);
        commit.put("shouldPay", shouldPay ? 1 : 0);
        return commit;
    }

    /** Pending orders whose time to pay has run out are closed when next read. */
    static int status(Map<String, Object> order) {
        if (num(order.get("status")) == 0 && System.currentTimeMillis() >= (long) decimal(order.get("endPay"))) order.put("status", -1);
        return num(order.get("status"));
    }

    static Map<String, Object> myOrder(Call call, Map<String, Object> user, int orderId) {
        Map<String, Object> order = Call.row(call.api.table("orders"), "id", orderId);
        if (order == null || num(order.get("userId")) != num(user.get("id"))) throw Call.error(1, "订单不存在");
        return order;
    }

    static String sign(String text) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    static Object pay(Call call) throws Exception {
        Map<String, Object> order = myOrder(call, call.user(), call.intParam("orderId", 0));
        if (num(order.get("productType")) != ("COURSE".equals(call.param("orderType")) ? 1 : 2)) throw Call.error(1, "订单类型错误");
        switch (status(order)) {
            case 0 -> { }
            case -1 -> throw Call.error(1, "订单已超时");
            default -> throw Call.error(1, "订单已支付");
        }
        String no = text(order.get("orderNo"));
        String amount = String.format("%.2f", decimal(order.get("money")));
        String payType = text(call.param("payType"));
        order.put("payChannel", payType);
        if (payType.equals("WX")) {
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("appId", "YOUR_WX_APP_ID");
            pay.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("nonceStr", sign(no + System.nanoTime()).substring(0, 32));
            pay.put("packageInfo", "Sign=WXPay");
            pay.put("prepayId", "wx" + no);
            pay.put("partnerId", "1900000109");
            pay.put("signType", "SHA256");
            pay.put("formatSignType", "SHA256");
            // paySign here is an unkeyed SHA-256 hex digest of the map's text plus the amount,
            // unlike WeChat Pay, where app payment signatures are made with the merchant's key.
            pay.put("paySign", sign(pay.toString() + amount));
            return Call.ok(pay);
        }
        if (payType.equals("ALIPAY")) {
            String content = "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + amount
                    + "\",\"subject\":\"" + order.get("productName") + "\"}";
            String info = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(content, StandardCharsets.UTF_8)
                    + "&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&version=1.0";
            // The sign is a plain SHA-256 hex digest of the parameter string, even though the
            // string declares sign_type RSA2, unlike Alipay, which expects a Base64 RSA signature
            // made with SHA-256 and the app's private key.
            return Call.ok(info + "&sign=" + sign(info));
        }
        throw Call.error(1, "支付方式错误");
    }

    /** The payment provider's notice that an order was paid (tests play the provider). */
    public static void paid(ApiStandIn api, String orderNo) {
        synchronized (api) {
            for (Map<String, Object> order : api.table("orders")) {
                if (orderNo.equals(order.get("orderNo")) && status(order) == 0) paid(api, order);
            }
        }
    }

    static void paid(ApiStandIn api, Map<String, Object> order) {
        order.put("status", 3);
        order.put("payTime", now());
        List<Object> owners = new ArrayList<>();
        if (((List<?>) order.get("phones")).isEmpty()) owners.add(order.get("userId"));
        for (Map<String, Object> u : api.table("users")) {
            if (((List<?>) order.get("phones")).contains(u.get("telphone"))) owners.add(u.get("id"));
        }
        for (Object owner : owners) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("userId", owner);
            p.put("productType", order.get("productType"));
            p.put("productId", order.get("productId"));
            p.put("learned", 0);
            api.table("purchases").add(p);
        }
    }

    static Object payResult(Call call) {
        Map<String, Object> order = myOrder(call, call.user(), call.intParam("orderId", 0));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("onlineMeeting", num(order.get("onlineMeeting")));
        result.put("orderCreateTime", order.get("createTime"));
        result.put("orderNo", order.get("orderNo"));
        result.put("orderPayTime", order.get("payTime"));
        result.put("payDone", status(order) == 3 ? 1 : 0);
        result.put("productName", order.get("productName"));
        result.put("productPrice", order.get("money"));
        return Call.ok(result);
    }

    static Object offlineSms(Call call) {
        Map<String, Object> user = call.user();
        double price = Double.parseDouble(text(call.param("price")));
        int productId = call.intParam("productId", 0), type = call.intParam("productType", 1);
        for (Map<String, Object> order : call.api.table("orders")) {
            if (num(order.get("userId")) == num(user.get("id")) && num(order.get("productId")) == productId
                    && num(order.get("productType")) == type && "OFFLINE".equals(order.get("payType"))
                    && decimal(order.get("money")) == price && status(order) == 0) {
                Map<String, Object> account = call.api.table("offlineAccount").get(0);
                Map<String, Object> sms = new LinkedHashMap<>();
                sms.put("phone", user.get("telphone"));
                sms.put("text", String.format("订单%s请转账%.2f元 户名:%s 账号:%s 开户行:%s", order.get("orderNo"), price,
                        account.get("name"), account.get("account"), account.get("bank")));
                call.api.table("offlineSms").add(sms);
                return Call.ok(true);
            }
        }
        throw Call.error(1, "未找到待支付订单");
    }

    static Object myOrders(Call call) {
        Map<String, Object> user = call.user();
        int type = call.intParam("orderType", 1);
        List<Object> list = new ArrayList<>();
        List<Map<String, Object>> orders = call.api.table("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            Map<String, Object> order = orders.get(i);
            if (num(order.get("userId")) != num(user.get("id")) || num(order.get("productType")) != type) continue;
            int status = status(order);
            boolean offline = "OFFLINE".equals(order.get("payType"));
            Map<String, Object> row = new LinkedHashMap<>();
            MineApi.invoiceFields(call.api, order, row);
            row.put("endPayTimeMillisecond", status == 0 ? order.get("endPay") : 0);
            row.put("orderCode", order.get("orderNo"));
            row.put("orderId", order.get("id"));
            row.put("orderStatus", status);
            row.put("orderStatusName", status == 0 ? "待支付" : status == 3 ? "支付完成" : "支付超时");
            row.put("money", order.get("money"));
            row.put("onlinePay", offline ? 0 : 1);
            row.put("orderType", type);
            row.put("productName", List.of(order.get("productName")));
            row.put("offlineAccountInfo", offline ? call.api.table("offlineAccount").get(0) : null);
            list.add(row);
        }
        return Call.ok(call.page(list));
    }

    static Object courseOrderDetail(Call call) {
        Map<String, Object> order = myOrder(call, call.user(), call.intParam("orderId", 0));
        if (num(order.get("productType")) != 1) throw Call.error(1, "订单不存在");
        Map<String, Object> course = call.find("courses", "id", num(order.get("productId")));
        Map<String, Object> detail = orderDetail(call, order, course);
        detail.put("effectInfo", "永久有效");
        return Call.ok(detail);
    }

    /** The parts of an order's detail that course and meeting orders share; [product] is the course or meeting. */
    static Map<String, Object> orderDetail(Call call, Map<String, Object> order, Map<String, Object> product) {
        int status = status(order);
        boolean offline = "OFFLINE".equals(order.get("payType"));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("coursePackage", 0);
        item.put("productId", product.get("id"));
        item.put("productName", product.get("title"));
        item.put("coverImg", product.get("coverImg"));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("currentBalance", 0.0);
        detail.put("endPayTimeMillisecond", status == 0 ? order.get("endPay") : 0);
        detail.put("internalPurchase", 0);
        detail.put("isEnough", 1);
        detail.put("money", order.get("money"));
        detail.put("offlineAccountInfo", offline ? call.api.table("offlineAccount").get(0) : null);
        detail.put("onlinePay", offline ? 0 : 1);
        detail.put("orderCode", order.get("orderNo"));
        detail.put("orderCreateTime", order.get("createTime"));
        detail.put("orderStatus", status);
        detail.put("orderType", order.get("productType"));
        detail.put("payTime", order.get("payTime"));
        detail.put("priceInfo", String.format("￥%.2f", decimal(order.get("money"))));
        detail.put("productList", List.of(item));
        detail.put("orderId", order.get("id"));
        MineApi.invoiceFields(call.api, order, detail);
        return detail;
    }
}
