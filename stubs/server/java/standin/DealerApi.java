package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints of the dealer part: salesperson certification (a salesperson is certified
 * when the shop they name lists them), the car library of the salesperson's shop with its price
 * quotes and shares, the sales dashboard, customers with their footprints, favourites and
 * wishes, follows, chats and the reviews of the salesperson.
 */
final class DealerApi {
    private DealerApi() {
    }

    static void register(StandInServer srv) {
        Store s = srv.store;
        // certification
        srv.on("/shop/salesman/findAuthState", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            int state = J.has(u, "authState") ? J.i(u, "authState") : 142;
            JsonObject sale = s.byId("sales", J.s(u, "saleId"));
            if (state == 0 && sale != null) {
                return J.m("code", 0, "msg", "已认证", "data", J.m("shopId", J.i(sale, "shopId"), "saleId", J.i(sale, "id"),
                        "name", J.s(sale, "name"), "easemobId", J.s(sale, "easemobId")));
            }
            return J.m("code", state == 0 ? 142 : state, "msg", state == 143 ? "认证审核中" : state == 144 ? J.s(u, "authMsg", "认证未通过") : "您还不是认证销售");
        });
        srv.on("/shop/salesman/authIsCorrect", q -> {
            String mobile = q.str("mobile", "").trim();
            if (!AccountApi.checkCode(s, mobile, q.str("smsCode"))) {
                return J.fail("验证码错误");
            }
            AccountApi.useCode(s, mobile);
            return J.done("验证成功");
        });
        srv.on("/shop/salesman/searchShopName", q -> {
            String k = q.str("keyWord", "").trim().toLowerCase();
            List<Object> shops = new ArrayList<>();
            for (JsonObject shop : s.all("shops")) {
                if (!k.isEmpty() && J.s(shop, "name").toLowerCase().contains(k)) {
                    shops.add(J.m("id", J.s(shop, "id"), "name", J.s(shop, "name"), "address", J.s(shop, "address")));
                }
            }
            return J.ok(J.m("shop", shops));
        });
        srv.on("/shop/salesman/saveAuth", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            JsonObject shop = s.byId("shops", q.str("shopId"));
            if (!q.has("userName")) {
                return J.fail("请输入真实姓名");
            }
            if (shop == null) {
                return J.fail("请选择所在4s店");
            }
            if (!q.has("handSellCardImg") || !q.has("sellCardImg")) {
                return J.fail("请上传名片照片");
            }
            u.addProperty("authShopId", J.s(shop, "id"));
            u.addProperty("handSellCardImg", q.str("handSellCardImg"));
            u.addProperty("sellCardImg", q.str("sellCardImg"));
            String mobile = q.str("mobile", J.s(u, "mobile"));
            JsonObject sale = null;
            for (JsonObject r : s.where("sales", "shopId", J.s(shop, "id"))) {
                if (q.str("userName").trim().equals(J.s(r, "name")) && mobile.equals(J.s(r, "mobile"))) {
                    sale = r;
                }
            }
            if (sale == null) {
                u.addProperty("authState", 144);
                u.addProperty("authMsg", "认证未通过：" + J.s(shop, "name") + "没有该销售");
                return J.done("已提交");
            }
            u.addProperty("authState", 0);
            u.addProperty("saleId", J.l(sale, "id"));
            u.addProperty("shopId", J.l(shop, "id"));
            u.addProperty("saleName", J.s(sale, "name"));
            u.addProperty("easemobId", J.s(sale, "easemobId"));
            return J.done("认证成功");
        });
        srv.on("/front/saleUnbind", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            for (String k : new String[]{"saleId", "shopId", "saleName", "easemobId"}) {
                u.remove(k);
            }
            u.addProperty("authState", 142);
            u.addProperty("userStatus", 0);
            return J.done("已取消授权");
        });

        // the salesperson's own pages
        srv.on("/wx/salesman/findSaleInfo", q -> {
            JsonObject[] me = salesperson(s, q);
            if (me == null) {
                return J.fail(142, "您还不是认证销售");
            }
            return J.ok(J.m("user", J.m("userImg", J.s(me[0], "userImg"), "mobile", J.s(me[0], "mobile")),
                    "sale", J.m("id", J.i(me[1], "id"), "name", J.s(me[1], "name"), "score", ShopApi.saleScore(s, me[1])),
                    "shop", J.m("id", J.i(me[2], "id"), "name", J.s(me[2], "name"), "address", J.s(me[2], "address")),
                    "serviceNum", customers(s, me[2]).size()));
        });
        srv.on("/wx/salesman/findAllData", q -> {
            JsonObject[] me = salesperson(s, q);
            if (me == null) {
                return J.fail(142, "您还不是认证销售");
            }
            long day = 86400000L;
            long span = q.num("flag", 0) == 0 ? day : q.num("flag", 0) == 1 ? 7 * day : 30 * day;
            long now = System.currentTimeMillis();
            long from = now - span;
            long before = from - span;
            String shopId = J.s(me[2], "id");
            Map<String, Object> nums = J.m(
                    "shopBrowseNum", events(s, "shopView", shopId, from, now), "beforeShopBrowseNum", events(s, "shopView", shopId, before, from),
                    "shopShareNum", shares(s, me[1], true, from, now), "beforeShopShareNum", shares(s, me[1], true, before, from),
                    "shopFavorNum", favours(s, shopId, from, now), "beforeShopFavorNum", favours(s, shopId, before, from),
                    "carBrowseNum", events(s, "carView", shopId, from, now), "beforeCarBrowseNum", events(s, "carView", shopId, before, from),
                    "carShareNum", shares(s, me[1], false, from, now), "beforeCarShareNum", shares(s, me[1], false, before, from),
                    "carFavorNum", favours(s, shopId, from, now), "beforeCarFavorNum", favours(s, shopId, before, from),
                    "carHeatNum", heat(s, me[2]),
                    "todayNum", visitors(s, me[2], now - day), "thisWeekNum", visitors(s, me[2], now - 7 * day), "thisMonthNum", visitors(s, me[2], now - 30 * day));
            return J.ok(J.m("shopName", J.s(me[2], "name"), "ownNumber", customers(s, me[2]).size(), "productNum", nums));
        });
        srv.on("/shopSale/findParameters", q -> {
            JsonObject shop = s.byId("shops", q.str("id"));
            if (shop == null) {
                return J.fail("店铺不存在");
            }
            List<Object> brands = new ArrayList<>();
            for (JsonElement b : J.a(shop, "brandIds")) {
                List<Object> models = new ArrayList<>();
                for (JsonObject m : s.where("models", "brandId", b.getAsString())) {
                    List<Object> trims = new ArrayList<>();
                    for (JsonObject v : s.where("vehicles", "modelId", J.s(m, "id"))) {
                        trims.add(J.m("id", J.s(v, "id"), "name", J.s(v, "name")));
                    }
                    models.add(J.m("id", J.s(m, "id"), "name", J.s(m, "name"), "vehicleList", trims));
                }
                brands.add(J.m("id", b.getAsString(), "name", J.s(s.byId("brands", b.getAsString()), "name"), "modelList", models));
            }
            return J.ok(J.m("result", brands));
        });
        srv.on("/shopSale/findCarList", q -> {
            JsonObject shop = s.byId("shops", q.str("id"));
            if (shop == null) {
                return J.fail("店铺不存在");
            }
            List<JsonObject> cars = new ArrayList<>();
            for (JsonObject p : CarApi.filter(s, q)) {
                if (J.i(p, "shopId") == J.i(shop, "id")) {
                    cars.add(p);
                }
            }
            cars = CarApi.sort(s, cars, 1, q);
            return J.ok(J.m("productList", CarApi.views(s, J.page(cars, q.num("page", 1), q.num("size", 10), 1), q), "totalElements", cars.size()));
        });
        srv.on("/wx/salesman/saveSaleShare", q -> {
            JsonObject[] me = salesperson(s, q);
            if (me == null) {
                return J.fail(142, "您还不是认证销售");
            }
            JsonObject share = new JsonObject();
            share.addProperty("saleId", J.l(me[1], "id"));
            share.addProperty("shopId", J.l(me[2], "id"));
            share.addProperty("productId", q.str("productId", ""));
            share.addProperty("quote", q.str("quote", ""));
            s.insert("quotes", share);
            return J.done("分享成功");
        });
        srv.on("/shopSale/findQuoteList", q -> {
            List<JsonObject> quotes = quotesOf(s, q.str("id"));
            return J.ok(J.m("totalElements", quotes.size(), "quoteList", quoteViews(s, J.page(quotes, q.num("page", 1), q.num("size", 10), 1))));
        });
        srv.on("/shopSale/findCarInfo", q -> {
            JsonObject p = s.byId("products", q.str("id"));
            if (p == null) {
                return J.fail("该车辆已下架");
            }
            List<JsonObject> quotes = quotesOf(s, J.s(p, "id"));
            long sum = 0;
            int n = 0;
            for (JsonObject x : quotes) {
                Double v = toDouble(J.s(x, "quote"));
                if (v != null) {
                    sum += NewsApi.yuan(v);
                    n++;
                }
            }
            int views = 0;
            for (JsonObject e : s.where("events", "productId", J.s(p, "id"))) {
                views += "carView".equals(J.s(e, "type")) ? 1 : 0;
            }
            int favs = s.where("favorites", "productId", J.s(p, "id")).size();
            int size = Math.max(1, q.num("size", 10));
            return J.ok(J.m("avgPrice", n == 0 ? J.wan(J.d(p, "price")) + "万" : J.wan(sum / (double) n) + "万",
                    "productNum", J.m("carBrowseNum", views, "carShareNum", quotes.size(), "carFavorNum", favs, "carHeatNum", J.i(p, "heat")),
                    "totalElements", quotes.size(), "pageCount", (quotes.size() + size - 1) / size, "quoteList", quoteViews(s, quotes)));
        });
        srv.on("/shopSale/findMyComment", q -> {
            JsonObject[] me = salesperson(s, q);
            if (me == null) {
                return J.fail(142, "您还不是认证销售");
            }
            List<JsonObject> all = ShopApi.comments(s, "sale", "saleId", J.s(me[1], "id"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : J.page(all, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(ShopApi.commentView(s, c));
            }
            return J.ok(J.m("commentList", rows, "totalElements", all.size()));
        });

        // customers
        srv.on("/wx/salesman/findSaleUser", q -> users(s, q, me -> customers(s, me[2])));
        srv.on("/wx/salesman/findSaleConcernUser", q -> users(s, q, me -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : s.where("follows", "saleId", J.s(me[1], "id"))) {
                add(out, s.byId("users", J.s(f, "userId")));
            }
            return out;
        }));
        srv.on("/wx/salesman/findFavouriteCarUser", q -> users(s, q, me -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : s.all("favorites")) {
                if (J.i(s.byId("products", J.s(f, "productId")), "shopId") == J.i(me[2], "id")) {
                    add(out, s.byId("users", J.s(f, "userId")));
                }
            }
            return out;
        }));
        srv.on("/wx/salesman/findWishUser", q -> users(s, q, me -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : s.all("wishes")) {
                if (J.contains(J.a(me[2], "brandIds"), J.s(w, "brandId"))) {
                    add(out, s.byId("users", J.s(w, "userId")));
                }
            }
            return out;
        }));
        srv.on("/wx/salesman/searchWxUser", q -> users(s, q, me -> {
            List<JsonObject> out = new ArrayList<>();
            String k = q.str("keyWord", "").trim();
            for (JsonObject u : s.all("users")) {
                if (!k.isEmpty() && J.has(u, "unionId") && J.s(u, "username").contains(k)) {
                    out.add(u);
                }
            }
            return out;
        }));
        srv.on("/front/v3/findMyUserChat", q -> {
            JsonObject me = chatPartner(s, q.str("userId", ""));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : me == null ? new ArrayList<JsonObject>() : s.where("userChats", "userId", J.s(me, "id"))) {
                add(out, chatPartner(s, J.s(c, "userChatId")));
            }
            return userPage(s, q, out, me == null ? null : s.byId("sales", J.s(me, "saleId")));
        });
        srv.on("/front/v3/saveUserChat", q -> {
            if (!q.has("userId") || !q.has("userChatId")) {
                return J.fail("参数错误");
            }
            // the owner of the chat list is named by user id or by IM id
            JsonObject owner = chatPartner(s, q.str("userId"));
            String ownerId = owner == null ? q.str("userId") : J.s(owner, "id");
            for (JsonObject c : s.where("userChats", "userId", ownerId)) {
                if (q.str("userChatId").equals(J.s(c, "userChatId"))) {
                    return J.ok();
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("userId", ownerId);
            c.addProperty("userChatId", q.str("userChatId"));
            s.insert("userChats", c);
            return J.ok();
        });
        srv.on("/front/v3/removeUserChat", q -> {
            boolean removed = false;
            JsonObject owner = chatPartner(s, q.str("userId", ""));
            for (JsonObject c : new ArrayList<>(s.where("userChats", "userId", owner == null ? q.str("userId", "") : J.s(owner, "id")))) {
                if (q.str("userChatId", "").equals(J.s(c, "userChatId"))) {
                    removed = s.all("userChats").remove(c);
                }
            }
            return removed ? J.done("已移除") : J.fail("没有该聊天");
        });
        srv.on("/wx/salesman/saleConcernUser", q -> {
            JsonObject[] me = salesperson(s, q);
            JsonObject user = s.byId("users", q.str("userId"));
            if (me == null || user == null) {
                return J.fail(me == null ? 142 : 1, me == null ? "您还不是认证销售" : "用户不存在");
            }
            JsonObject f = follow(s, me[1], user);
            if (q.num("flag", 0) == 0) {
                if (f == null) {
                    f = new JsonObject();
                    f.addProperty("saleId", J.l(me[1], "id"));
                    f.addProperty("userId", J.l(user, "id"));
                    s.insert("follows", f);
                }
                return J.m("code", 0, "msg", "关注成功", "data", J.m("flag", 1));
            }
            if (f != null) {
                s.all("follows").remove(f);
            }
            return J.m("code", 0, "msg", "取消成功", "data", J.m("flag", 0));
        });
        srv.on("/wx/salesman/findUserInfo", q -> {
            JsonObject[] me = salesperson(s, q);
            JsonObject user = s.byId("users", q.str("userId"));
            if (me == null || user == null) {
                return J.fail(me == null ? 142 : 1, me == null ? "您还不是认证销售" : "用户不存在");
            }
            List<JsonObject> favs = CatalogApi.reversed(s.where("favorites", "userId", J.s(user, "id")));
            List<JsonObject> wishes = CatalogApi.reversed(s.where("wishes", "userId", J.s(user, "id")));
            Map<String, Object> fav = null;
            if (!favs.isEmpty()) {
                fav = CarApi.product(s, s.byId("products", J.s(favs.get(0), "productId")), q);
            }
            Map<String, Object> wish = null;
            if (!wishes.isEmpty()) {
                wish = MineApi.wishView(s, wishes.get(0));
            }
            return J.ok(J.m("userInfo", J.m("id", J.l(user, "id"), "username", J.s(user, "username"), "mobile", J.s(user, "mobile"),
                            "userImg", J.s(user, "userImg"), "flag", follow(s, me[1], user) == null ? 0 : 1),
                    "favouriteCar", fav, "favouriteCarNum", favs.size(), "userWish", wish, "userWishNum", wishes.size()));
        });
        srv.on("/wx/salesman/findUserFootMark", q -> {
            JsonObject user = s.byId("users", q.str("userId"));
            if (user == null) {
                return J.fail("用户不存在");
            }
            List<JsonObject> recs = CatalogApi.reversed(s.where("records", "userId", J.s(user, "id")));
            List<Object> rows = new ArrayList<>();
            for (JsonObject r : J.page(recs, q.num("page", 1), q.num("size", 10), 1)) {
                Map<String, Object> v = CarApi.product(s, s.byId("products", J.s(r, "productId")), q);
                v.put("id", J.l(r, "productId"));
                v.put("createTime", J.l(r, "createTime"));
                rows.add(v);
            }
            int size = Math.max(1, q.num("size", 10));
            return J.ok(J.m("user", J.m("id", J.s(user, "id"), "username", J.s(user, "username"), "mobile", J.s(user, "mobile"),
                            "userImg", J.s(user, "userImg"), "createTime", J.s(user, "createTime")),
                    "browseList", rows, "totalElements", recs.size(), "pageCount", (recs.size() + size - 1) / size));
        });
        srv.on("/wx/salesman/findUserFootMarkInfo", q -> {
            JsonObject user = s.byId("users", q.str("userId"));
            if (user == null) {
                return J.fail("用户不存在");
            }
            boolean wishes = q.num("flag", 0) == 1;
            List<JsonObject> rows = CatalogApi.reversed(s.where(wishes ? "wishes" : "favorites", "userId", J.s(user, "id")));
            List<Object> out = new ArrayList<>();
            for (JsonObject r : J.page(rows, q.num("page", 1), q.num("size", 10), 1)) {
                if (wishes) {
                    out.add(MineApi.wishView(s, r));
                } else {
                    Map<String, Object> v = CarApi.product(s, s.byId("products", J.s(r, "productId")), q);
                    v.put("id", J.l(r, "productId"));
                    out.add(v);
                }
            }
            int size = Math.max(1, q.num("size", 10));
            return J.ok(J.m(wishes ? "wishList" : "favouriteList", out, "totalElements", rows.size(), "pageCount", (rows.size() + size - 1) / size));
        });
        srv.on("/wx/salesman/findWxUserInfo", q -> {
            JsonObject user = AccountApi.byUnionId(s, q.str("unionId"));
            List<JsonObject> recs = user == null ? new ArrayList<JsonObject>() : CatalogApi.reversed(s.where("records", "userId", J.s(user, "id")));
            List<Object> rows = new ArrayList<>();
            for (JsonObject r : J.page(recs, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(CarApi.product(s, s.byId("products", J.s(r, "productId")), q));
            }
            return J.ok(J.m("productList", rows, "totalElements", recs.size()));
        });
    }

    interface Pick {
        List<JsonObject> of(JsonObject[] me);
    }

    /** The signed-in salesperson as {user, salesperson, shop}, or null when not certified. */
    static JsonObject[] salesperson(Store s, Req q) {
        JsonObject u = s.user(q);
        JsonObject sale = u == null ? null : s.byId("sales", J.s(u, "saleId"));
        JsonObject shop = sale == null ? null : s.byId("shops", J.s(sale, "shopId"));
        return shop == null || J.i(u, "authState") != 0 ? null : new JsonObject[]{u, sale, shop};
    }

    private static Object users(Store s, Req q, Pick pick) {
        JsonObject[] me = salesperson(s, q);
        if (me == null) {
            return J.fail(142, "您还不是认证销售");
        }
        return userPage(s, q, pick.of(me), me[1]);
    }

    private static Object userPage(Store s, Req q, List<JsonObject> users, JsonObject sale) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject u : J.page(users, q.num("page", 1), q.num("size", 10), 1)) {
            rows.add(J.m("id", J.i(u, "id"), "username", J.s(u, "username"), "nickName", J.s(u, "username"), "mobile", J.s(u, "mobile"),
                    "userImg", J.s(u, "userImg"), "headimgurl", J.s(u, "headimgurl", J.s(u, "userImg")), "unionId", J.s(u, "unionId"),
                    "flag", sale != null && follow(s, sale, u) != null ? 1 : 0));
        }
        return J.ok(J.m("userList", rows, "totalElements", users.size()));
    }

    private static void add(List<JsonObject> list, JsonObject u) {
        if (u != null && !list.contains(u)) {
            list.add(u);
        }
    }

    /** A chat partner by user id or by IM id (a salesperson's IM id names its user). */
    private static JsonObject chatPartner(Store s, String id) {
        JsonObject u = s.byId("users", id);
        if (u != null) {
            return u;
        }
        for (JsonObject x : s.all("users")) {
            if (id.equals(J.s(x, "easemobId"))) {
                return x;
            }
        }
        return null;
    }

    private static JsonObject follow(Store s, JsonObject sale, JsonObject user) {
        for (JsonObject f : s.where("follows", "saleId", J.s(sale, "id"))) {
            if (J.s(user, "id").equals(J.s(f, "userId"))) {
                return f;
            }
        }
        return null;
    }

    /** The app users who looked at, favoured or asked about the shop's cars. */
    private static List<JsonObject> customers(Store s, JsonObject shop) {
        List<JsonObject> out = new ArrayList<>();
        for (String table : new String[]{"records", "favorites", "offers"}) {
            for (JsonObject r : s.all(table)) {
                if (J.i(s.byId("products", J.s(r, "productId")), "shopId") == J.i(shop, "id")) {
                    add(out, s.byId("users", J.s(r, "userId")));
                }
            }
        }
        for (JsonObject r : s.all("leaveWords")) {
            if (J.s(shop, "id").equals(J.s(r, "shopId"))) {
                add(out, s.byId("users", J.s(r, "userId")));
            }
        }
        return out;
    }

    private static int visitors(Store s, JsonObject shop, long since) {
        List<String> ids = new ArrayList<>();
        for (JsonObject r : s.all("records")) {
            if (J.l(r, "createTime") >= since && J.i(s.byId("products", J.s(r, "productId")), "shopId") == J.i(shop, "id")
                    && !ids.contains(J.s(r, "userId"))) {
                ids.add(J.s(r, "userId"));
            }
        }
        return ids.size();
    }

    private static int events(Store s, String type, String shopId, long from, long to) {
        int n = 0;
        for (JsonObject e : s.where("events", "shopId", shopId)) {
            n += type.equals(J.s(e, "type")) && J.l(e, "createTime") >= from && J.l(e, "createTime") < to ? 1 : 0;
        }
        return n;
    }

    private static int shares(Store s, JsonObject sale, boolean shop, long from, long to) {
        int n = 0;
        for (JsonObject x : s.where("quotes", "saleId", J.s(sale, "id"))) {
            // a shop is shared with its id as productId and no quote; a car with the price set
            boolean ofShop = J.s(x, "quote", "").isEmpty();
            n += ofShop == shop && J.l(x, "createTime") >= from && J.l(x, "createTime") < to ? 1 : 0;
        }
        return n;
    }

    private static int favours(Store s, String shopId, long from, long to) {
        int n = 0;
        for (JsonObject f : s.all("favorites")) {
            n += J.s(s.byId("products", J.s(f, "productId")), "shopId").equals(shopId)
                    && J.l(f, "createTime") >= from && J.l(f, "createTime") < to ? 1 : 0;
        }
        return n;
    }

    private static int heat(Store s, JsonObject shop) {
        int h = 0;
        for (JsonObject p : ShopApi.carsOf(s, shop, false)) {
            h += J.i(p, "heat");
        }
        return h;
    }

    private static List<JsonObject> quotesOf(Store s, String productId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : CatalogApi.reversed(s.all("quotes"))) {
            if (productId != null && productId.equals(J.s(x, "productId")) && !J.s(x, "quote", "").isEmpty()) {
                out.add(x);
            }
        }
        return out;
    }

    private static List<Object> quoteViews(Store s, List<JsonObject> quotes) {
        List<Object> out = new ArrayList<>();
        for (JsonObject x : quotes) {
            out.add(J.m("saleName", J.s(s.byId("sales", J.s(x, "saleId")), "name"), "quote", J.s(x, "quote"), "createTime", J.l(x, "createTime")));
        }
        return out;
    }

    private static Double toDouble(String v) {
        try {
            return v == null ? null : Double.valueOf(v.replace("万", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
