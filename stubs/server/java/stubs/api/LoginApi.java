// Stand-in for the app's backend API, used by tests and the start command: login, SMS codes, password
// reset, WeChat login with phone binding, and identities. A one-tap access token is "aliyun:" + phone
// (see the gatewayauth stand-in); a WeChat code stands for one WeChat account.
package stubs.api;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoginApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] USER_FIELDS = {"email", "headImg", "name", "nickName", "money", "telphone",
            "companyName", "cityName", "provinceName"};
    private static final String[] USER_IDS = {"companyId", "cityId", "provinceId", "bindWx"};

    static void register(ApiStandIn api) {
        api.on("POST", "new/send/sms/code", call -> sendCode(call, "login", true));
        api.on("POST", "new/bind/phone/smsCode", call -> {
            sendCode(call, "bind", true);
            return Call.ok(true);
        });
        api.on("POST", "new/rest/pwd/sms/code", call -> {
            if (byPhone(call.api, phone(call)) == null) throw Call.error(1, "该手机号未注册");
            return sendCode(call, "reset", false);
        });
        api.on("POST", "new/share/codeLogin", call -> {
            String phone = phone(call);
            checkCode(call.api, phone, "login", call.param("code"));
            return Call.ok(login(call.api, orCreate(call.api, phone)));
        });
        api.on("POST", "new/share/login", LoginApi::passwordLogin);
        api.on("POST", "new/share/telephoneLogin", call -> Call.ok(login(call.api, orCreate(call.api, oneTapPhone(call.param("accessToken"))))));
        api.on("POST", "new/rest/pwd", LoginApi::resetPassword);
        api.on("POST", "new/share/weixinAuth", LoginApi::weixinAuth);
        api.on("POST", "new/bind/phone", LoginApi::bindPhone);
        api.on("POST", "identity/optionals", call -> {
            call.user();
            Map<String, Object> tree = new LinkedHashMap<>();
            tree.put("identities", call.api.table("identities"));
            tree.put("levelNamesMap", call.api.table("identity_levels").get(0));
            return Call.ok(tree);
        });
        api.on("POST", "identity/switch", call -> {
            setIdentities(call, call.user());
            return Call.ok(true);
        });
        api.on("POST", "new/userinfo", call -> {
            Map<String, Object> user = call.user();
            if (call.param("identityCodes") != null) setIdentities(call, user);
            MineApi.editUser(call, user);
            return Call.ok(answer(call.api, user));
        });
    }

    /** The last SMS code sent to this phone, as the phone would show it. */
    public static String smsCode(ApiStandIn api, String phone) {
        String code = null;
        for (Map<String, Object> row : api.table("sms_codes")) {
            if (phone.equals(row.get("telephone"))) code = (String) row.get("code");
        }
        return code;
    }

    private static String phone(Call call) {
        String phone = call.param("telephone");
        if (phone == null || !phone.matches("1\\d{10}")) throw Call.error(1, "手机号格式错误");
        return phone;
    }

    private static Map<String, Object> sendCode(Call call, String purpose, boolean captcha) {
        String phone = phone(call);
        if (captcha && (isBlank(call.param("randStr")) || isBlank(call.param("ticket")))) {
            throw Call.error(1, "请先完成安全验证");
        }
        List<Map<String, Object>> codes = call.api.table("sms_codes");
        codes.removeIf(row -> phone.equals(row.get("telephone")) && purpose.equals(row.get("purpose")));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("telephone", phone);
        row.put("purpose", purpose);
        row.put("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        codes.add(row);
        return Call.ok("验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7));
    }

    private static void checkCode(ApiStandIn api, String phone, String purpose, String code) {
        boolean found = api.table("sms_codes").removeIf(row -> phone.equals(row.get("telephone"))
                && purpose.equals(row.get("purpose")) && row.get("code").equals(code));
        if (!found) throw Call.error(1, "验证码错误");
    }

    private static Object passwordLogin(Call call) {
        Map<String, Object> user = byPhone(call.api, phone(call));
        String password = call.param("password");
        if (user == null || isBlank(password) || !password.equals(user.get("password"))) {
            throw Call.error(1, "手机号或密码错误");
        }
        return Call.ok(login(call.api, user));
    }

    private static Object resetPassword(Call call) {
        String phone = phone(call);
        String password = call.param("newPassword");
        if (password == null || password.length() < 6) throw Call.error(1, "密码至少6位");
        checkCode(call.api, phone, "reset", call.param("code"));
        byPhone(call.api, phone).put("password", password);
        return Call.ok(true);
    }

    private static Object weixinAuth(Call call) {
        String openId = call.param("code");
        if (isBlank(openId)) throw Call.error(1, "微信授权失败");
        for (Map<String, Object> user : call.api.table("users")) {
            if (openId.equals(user.get("wxOpenId"))) return Call.ok(login(call.api, user));
        }
        Map<String, Object> bind = new LinkedHashMap<>();
        bind.put("params", "wx" + Long.toHexString(RANDOM.nextLong()));
        bind.put("openId", openId);
        call.api.table("wx_binds").add(bind);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("needBindPhone", 1);
        answer.put("bindPhoneBaseParams", bind.get("params"));
        return Call.ok(answer);
    }

    private static Object bindPhone(Call call) {
        String params = call.param("bindPhoneBaseParams");
        Map<String, Object> bind = null;
        for (Map<String, Object> row : call.api.table("wx_binds")) {
            if (row.get("params").equals(params)) bind = row;
        }
        if (bind == null) throw Call.error(1, "微信授权已失效，请重新登录");
        String phone;
        if (call.param("aliyunAccessToken") != null) {
            phone = oneTapPhone(call.param("aliyunAccessToken"));
        } else {
            phone = phone(call);
            checkCode(call.api, phone, "bind", call.param("smsCode"));
        }
        call.api.table("wx_binds").remove(bind);
        Map<String, Object> user = orCreate(call.api, phone);
        user.put("wxOpenId", bind.get("openId"));
        user.put("bindWx", 1);
        return Call.ok(login(call.api, user));
    }

    private static String oneTapPhone(String token) {
        if (token == null || !token.matches("aliyun:1\\d{10}")) throw Call.error(1, "一键登录失败");
        return token.substring("aliyun:".length());
    }

    private static Map<String, Object> byPhone(ApiStandIn api, String phone) {
        for (Map<String, Object> user : api.table("users")) {
            if (phone.equals(user.get("telphone"))) return user;
        }
        return null;
    }

    /** Logging in with a phone the server does not know registers it. */
    private static Map<String, Object> orCreate(ApiStandIn api, String phone) {
        Map<String, Object> user = byPhone(api, phone);
        if (user != null) return user;
        long id = 0;
        for (Map<String, Object> other : api.table("users")) id = Math.max(id, ((Number) other.get("id")).longValue());
        user = new LinkedHashMap<>();
        user.put("id", id + 1);
        user.put("telphone", phone);
        user.put("password", "");
        user.put("nickName", "用户" + phone.substring(7));
        user.put("token", "");
        user.put("identities", new ArrayList<Long>());
        user.put("points", 0L);
        user.put("coupons", new ArrayList<>());
        api.table("users").add(user);
        return user;
    }

    /** The user's session token is made at the first login and kept. */
    private static Map<String, Object> login(ApiStandIn api, Map<String, Object> user) {
        if (isBlank((String) user.get("token"))) user.put("token", Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()));
        return answer(api, user);
    }

    static Map<String, Object> answer(ApiStandIn api, Map<String, Object> user) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", user.get("id"));
        for (String field : USER_FIELDS) answer.put(field, user.get(field));
        for (String field : USER_IDS) answer.put(field, user.getOrDefault(field, 0L));
        answer.put("token", user.get("token"));
        List<?> codes = (List<?>) user.getOrDefault("identities", List.of());
        List<String> names = new ArrayList<>();
        for (Object code : codes) {
            Map<String, Object> identity = identity(api, ((Number) code).longValue());
            if (identity != null) names.add((String) identity.get("selectName"));
        }
        answer.put("identityNames", String.join("、", names));
        answer.put("needSelectIdentity", codes.isEmpty() ? 1 : 0);
        answer.put("needBindPhone", 0);
        answer.put("bindPhoneBaseParams", null);
        return answer;
    }

    private static void setIdentities(Call call, Map<String, Object> user) {
        List<Long> codes = new ArrayList<>();
        for (String code : call.param("identityCodes").split(",")) {
            if (code.isBlank()) continue;
            long value;
            try {
                value = Long.parseLong(code.trim());
            } catch (NumberFormatException e) {
                throw Call.error(1, "身份不存在");
            }
            if (identity(call.api, value) == null) throw Call.error(1, "身份不存在");
            if (!codes.contains(value)) codes.add(value);
        }
        if (codes.size() > 3) throw Call.error(1, "最多可选择3种身份");
        user.put("identities", codes);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> identity(ApiStandIn api, long code) {
        List<Object> level = new ArrayList<>(api.table("identities"));
        while (level != null) {
            List<Object> next = new ArrayList<>();
            for (Object item : level) {
                Map<String, Object> identity = (Map<String, Object>) item;
                if (((Number) identity.get("code")).longValue() == code) return identity;
                if (identity.get("subIdentity") != null) next.addAll((List<Object>) identity.get("subIdentity"));
            }
            level = next.isEmpty() ? null : next;
        }
        return null;
    }

    private static boolean isBlank(String value) {
        return value == null || value.isBlank();
    }
}
