/*
 * Answers the app's account and start-up requests from an in-memory Store. register attaches one
 * handler per request path to the server, and each handler reads the request and returns a reply
 * map built with Json. SMS codes need a set order of calls: /front/sendSMS stores a six-digit code
 * per phone and prints it to standard output. Registering, SMS login, WeChat phone login and both
 * password changes then check that code with checkCode, and useCode removes it once it has been
 * accepted. Users are JsonObjects in the "users" table: newUser gives them a token and authToken,
 * logout replaces both, and login only adds them where they are missing.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints of the account (SMS codes, register, password and SMS login, reset and
 * set password, profile, identity switch, WeChat binding, log out) and of the app's start
 * (service info, ads, home, version, notices, logs).
 */
final class AccountApi {
    private AccountApi() {
    }

    static final String PHONE = "1\\d{10}";
    static final String PASSWORD = "[\\da-zA-Z]{6,20}";

    static void register(StandInServer srv) {
        Store s = srv.store;
        srv.on("/front/sendSMS", q -> {
            String phone = q.str("phone", "").trim();
            if (!phone.matches(PHONE)) {
                return Json.fail("请输入正确的手机号");
            }
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.sms.put(phone, code);
            System.out.println("stand-in: SMS code for " + phone + ": " + code);
            return Json.done("验证码已发送");
        });
        srv.on("/front/register", q -> {
            String mobile = q.str("mobile", "").trim();
            if (!mobile.matches(PHONE)) {
                return Json.fail("请输入正确的手机号");
            }
            if (!checkCode(s, mobile, q.str("smsCode"))) {
                return Json.fail("验证码错误");
            }
            if (s.userByMobile(mobile) != null) {
                return Json.fail("该手机号已注册");
            }
            if (!q.str("password", "").matches(PASSWORD)) {
                return Json.fail("密码为6-20位数字或字母");
            }
            JsonObject u = newUser(s, mobile, q.str("password"), q.str("deviceToken"));
            useCode(s, mobile);
            return Json.map("code", 0, "msg", "注册成功", "data", Json.map("mobile", mobile, "token", Json.str(u, "token")));
        });
        srv.on("/front/login", q -> {
            JsonObject u = s.userByMobile(q.str("mobile", "").trim());
            if (u == null) {
                return Json.fail("该手机号未注册");
            }
            if (!q.str("password", "").equals(Json.str(u, "password"))) {
                return Json.fail("账号或密码错误");
            }
            return login(s, u, q);
        });
        srv.on("/front/repidLogin", q -> {
            String mobile = q.str("mobile", "").trim();
            if (!checkCode(s, mobile, q.str("smsCode"))) {
                return Json.fail("验证码错误");
            }
            useCode(s, mobile);
            JsonObject u = s.userByMobile(mobile);
            return login(s, u != null ? u : newUser(s, mobile, null, q.str("deviceToken")), q);
        });
        // the carrier's one-key login can't be had: its token can't be turned into a number here
        srv.on("/front/v3/repidLogin", q -> Json.fail("一键登录不可用，请使用手机号登录"));
        srv.on("/front/loginUpdateFrontPassword", q -> {
            String phone = q.str("phone", "").trim();
            JsonObject u = s.userByMobile(phone);
            if (u == null) {
                return Json.fail("该手机号未注册");
            }
            return setPassword(s, u, phone, q);
        });
        srv.on("/front/loginLaterUpdateFrontPassword", q -> {
            JsonObject u = s.userByToken(q.str("loginId"));
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            String phone = q.str("phone", "").trim();
            if (!phone.equals(Json.str(u, "mobile"))) {
                return Json.fail("手机号与当前账号不符");
            }
            return setPassword(s, u, phone, q);
        });
        srv.on("/front/getUserInfo", q -> {
            JsonObject u = s.userByToken(q.str("loginid"));
            return u == null ? Json.fail(1, "未登录") : Json.ok(userView(u));
        });
        srv.on("/logout", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "未登录");
            }
            u.addProperty("token", s.token());
            u.addProperty("authToken", s.token());
            return Json.done("退出成功");
        });
        srv.on("/front/updateUser", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            if (q.has("filename")) {
                u.addProperty("userImg", q.str("filename"));
            }
            if (q.has("nickname")) {
                u.addProperty("username", q.str("nickname"));
            }
            if (q.has("remark")) {
                u.addProperty("remark", q.str("remark"));
            }
            return Json.done("修改成功");
        });
        srv.on("/front/findUserInfo", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            String id = Json.str(u, "id");
            int comments = ShopApi.comments(s, "shop", "userId", id).size() + ShopApi.comments(s, "sale", "userId", id).size()
                    + s.where("newsComments", "userId", id).size();
            Map<String, Object> v = userView(u);
            v.put("favoriteNum", s.where("favorites", "userId", id).size());
            v.put("commentNum", comments);
            v.put("wishNum", s.where("wishes", "userId", id).size());
            v.put("orderNum", s.where("orders", "userId", id).size());
            return Json.ok(v);
        });
        srv.on("/front/changeUserStatus", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            u.addProperty("userStatus", Json.num(u, "userStatus") == 1 ? 0 : 1);
            return Json.ok(userView(u));
        });
        srv.on("/front/saveUserLeaveWord", q -> {
            if (!q.has("info")) {
                return Json.fail("请输入您要反馈的问题");
            }
            JsonObject f = new JsonObject();
            f.addProperty("userId", Json.str(s.user(q), "id"));
            f.addProperty("info", q.str("info"));
            s.insert("feedback", f);
            return Json.done("感谢您的反馈");
        });

        // WeChat: the login and the binding of a WeChat account (its unique id) to a phone
        srv.on("/wx/wxIsBinDing", q -> {
            JsonObject u = byUnionId(s, q.str("unique"));
            return u == null ? Json.fail(1, "该微信未绑定手机号") : login(s, u, q);
        });
        srv.on("/front/wx/v3/repidLogin", q -> {
            String mobile = q.str("mobile", "").trim();
            if (!mobile.matches(PHONE)) {
                return Json.fail("请输入正确的手机号");
            }
            if (!checkCode(s, mobile, q.str("smsCode"))) {
                return Json.fail("验证码错误");
            }
            useCode(s, mobile);
            JsonObject u = s.userByMobile(mobile);
            if (u == null) {
                u = newUser(s, mobile, null, q.str("deviceToken"));
            }
            if (q.has("unique")) {
                u.addProperty("unionId", q.str("unique"));
            }
            return login(s, u, q);
        });
        srv.on("/wx/phoneBindingWx", q -> {
            JsonObject u = s.userByToken(q.str("token"));
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            JsonObject other = byUnionId(s, q.str("unique"));
            if (other != null && other != u) {
                return Json.fail("该微信已绑定其他账号");
            }
            u.addProperty("unionId", q.str("unique", ""));
            return Json.done("绑定成功");
        });

        // start of the app
        srv.on("/front/v3/findServiceInfo", q -> Json.ok(s.conf.get("confService")));
        srv.on("/front/getShopEnterUrl", q -> Json.ok(Json.str(s.conf, "confShopEnterUrl")));
        srv.on("/findPackageIsUpdate", q -> {
            JsonObject v = s.conf.getAsJsonObject("confVersion");
            boolean update = Json.num(v, "versionCode") > q.num("VersionCode", Integer.MAX_VALUE);
            return Json.ok(Json.map("update", update, "forceUpdate", update && v.get("forceUpdate").getAsBoolean(),
                    "downloadUrl", Json.str(v, "downloadUrl"), "updateDescription", Json.str(v, "updateDescription")));
        });
        srv.on("/front/start/v2/activities", q -> activity(s, "start", q));
        srv.on("/front/login/activities", q -> activity(s, "login", q));
        srv.on("/front/index/v2/activities", q -> activity(s, "home", q));
        srv.on("/front/indexRight/activities", q -> activity(s, "right", q));
        Handler home = q -> {
            List<Object> hot = new ArrayList<>();
            for (JsonObject m : s.all("models")) {
                hot.add(Json.map("id", Json.str(m, "id"), "name", Json.str(m, "name"), "brandName", Json.str(CatalogApi.brand(s, m), "name"), "imgModel", Json.str(m, "img")));
            }
            hot.sort((a, b) -> Integer.compare(CatalogApi.heat(s, s.byId("models", ((Map<?, ?>) b).get("id"))),
                    CatalogApi.heat(s, s.byId("models", ((Map<?, ?>) a).get("id")))));
            List<Object> trends = new ArrayList<>();
            for (JsonObject p : CarApi.sort(s, CatalogApi.onSale(s), 1, q)) {
                if (trends.size() < 6) {
                    trends.add(CarApi.product(s, p, q));
                }
            }
            List<Object> brands = new ArrayList<>();
            for (JsonObject b : s.all("brands")) {
                brands.add(CatalogApi.brandView(b));
            }
            List<Object> types = new ArrayList<>();
            for (JsonObject t : s.all("carTypes")) {
                types.add(Json.map("id", Json.str(t, "id"), "name", Json.str(t, "name"), "imgCarType", Json.str(t, "img")));
            }
            return Json.ok(Json.map("hotList", hot.subList(0, Math.min(8, hot.size())), "productTrendsList", trends, "brandList", brands,
                    "carTypeList", types));
        };
        srv.on("/front/index/findAll", home);
        srv.on("/front/index/contentAllList", home);
        srv.on("/front/findUnreadMessage", q -> {
            long since = q.lng("time", 0);
            int n = 0;
            for (JsonObject m : s.all("messages")) {
                n += Json.lng(m, "createTime") > since ? 1 : 0;
            }
            return Json.ok(n);
        });
        srv.on("/front/findMessages", q -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject m : Json.page(CatalogApi.reversed(s.all("messages")), q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(m);
            }
            return Json.ok(Json.map("list", rows));
        });
        srv.on("/log/collector", q -> {
            JsonObject row = new JsonObject();
            row.addProperty("log", q.text);
            s.insert("logs", row);
            return Json.ok();
        });
        srv.on("/toutiao/dataupload", q -> {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"os", "imei", "oaid", "mac", "ua", "ip", "openudid"}) {
                row.addProperty(k, q.str(k));
            }
            s.insert("devices", row);
            return Json.ok();
        });
        srv.on("/tt/client", q -> Json.ok(s.where("devices", "imei", q.str("imei", "-")).isEmpty() ? 0 : 1));
        srv.on("/front/saveGeneralize", q -> {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"placeName", "ip", "type", "placeType"}) {
                row.addProperty(k, q.str(k));
            }
            s.insert("generalize", row);
            return Json.ok();
        });
    }

    /** The SMS code last sent to a phone, checked against the one the user typed. */
    static boolean checkCode(Store s, String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(s.sms.get(phone));
    }

    static void useCode(Store s, String phone) {
        s.sms.remove(phone);
    }

    private static Object setPassword(Store s, JsonObject u, String phone, Req q) {
        if (!checkCode(s, phone, q.str("smsCode"))) {
            return Json.fail("验证码错误");
        }
        if (!q.str("password", "").matches(PASSWORD)) {
            return Json.fail("密码为6-20位数字或字母");
        }
        useCode(s, phone);
        u.addProperty("password", q.str("password"));
        return Json.done("密码设置成功");
    }

    static JsonObject newUser(Store s, String mobile, String password, String deviceToken) {
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        if (password != null) {
            u.addProperty("password", password);
        }
        u.addProperty("username", "车友" + mobile.substring(mobile.length() - 4));
        u.addProperty("userImg", Store.url("/user/default.png"));
        u.addProperty("remark", "");
        u.addProperty("userStatus", 0);
        u.addProperty("authState", 142);
        u.addProperty("deviceToken", deviceToken == null ? "" : deviceToken);
        s.insert("users", u);
        u.addProperty("token", s.token());
        u.addProperty("authToken", s.token());
        return u;
    }

    private static Object login(Store s, JsonObject u, Req q) {
        if (!Json.has(u, "token")) {
            u.addProperty("token", s.token());
            u.addProperty("authToken", s.token());
        }
        if (q.has("deviceToken")) {
            u.addProperty("deviceToken", q.str("deviceToken"));
        }
        return Json.map("code", 0, "msg", "登录成功", "data", userView(u));
    }

    static JsonObject byUnionId(Store s, String unionId) {
        for (JsonObject u : s.all("users")) {
            if (unionId != null && !unionId.isEmpty() && unionId.equals(Json.str(u, "unionId"))) {
                return u;
            }
        }
        return null;
    }

    /** A user as the login, state and WeChat replies give it. */
    static Map<String, Object> userView(JsonObject u) {
        boolean sale = Json.has(u, "saleId");
        return Json.map("id", Json.lng(u, "id"), "username", Json.str(u, "username"), "name", sale ? Json.str(u, "saleName", Json.str(u, "username")) : "",
                "mobile", Json.str(u, "mobile"), "userImg", Json.str(u, "userImg"), "remark", Json.str(u, "remark", ""),
                "token", Json.str(u, "token"), "authToken", Json.str(u, "authToken"),
                "easemobId", Json.str(u, "easemobId", Json.str(u, "id")), "userStatus", Json.num(u, "userStatus"),
                "shopId", sale ? Json.str(u, "shopId") : "", "saleId", sale ? Json.str(u, "saleId") : "", "unionId", Json.str(u, "unionId"), "openid", Json.str(u, "unionId"));
    }

    private static Object activity(Store s, String place, Req q) {
        for (JsonObject a : s.all("activities")) {
            if (place.equals(Json.str(a, "place")) && (!Json.has(a, "cityId") || Json.str(a, "cityId").equals(q.str("id")))) {
                JsonObject out = a.deepCopy();
                out.remove("place");
                return Json.ok(Json.map("activities", out));
            }
        }
        return Json.ok(Json.map("activities", null));
    }

}
