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
                return Json.fail(-1, "请先登录");
            }
            int state = Json.has(u, "authState") ? Json.num(u, "authState") : 142;
            JsonObject sale = s.byId("sales", Json.str(u, "saleId"));
            if (state == 0 && sale != null) {
                return Json.map("code", 0, "msg", "已认证", "data", Json.map("shopId", Json.num(sale, "shopId"), "saleId", Json.num(sale, "id"),
                        "name", Json.str(sale, "name"), "easemobId", Json.str(sale, "easemobId")));
            }
            return Json.map("code", state == 0 ? 142 : state, "msg", state == 143 ? "认证审核中" : state == 144 ? Json.str(u, "authMsg", "认证未通过") : "您还不是认证销售");
        });
        srv.on("/shop/salesman/authIsCorrect", q -> {
            String mobile = q.str("mobile", "").trim();
            if (!AccountApi.checkCode(s, mobile, q.str("smsCode"))) {
                return Json.fail("验证码错误");
            }
            AccountApi.useCode(s, mobile);
            return Json.done("验证成功");
        });
        srv.on("/shop/salesman/searchShopName", q -> {
            String k = q.str("keyWord", "").trim().toLowerCase();
            List<Object> shops = new ArrayList<>();
            for (JsonObject shop : s.all("shops")) {
                if (!k.isEmpty() && Json.str(shop, "name").toLowerCase().contains(k)) {
                    shops.add(Json.map("id", Json.str(shop, "id"), "name", Json.str(shop, "name"), "address", Json.str(shop, "address")));
                }
            }
            return Json.ok(Json.map("shop", shops));
        });
        srv.on("/shop/salesman/saveAuth", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            JsonObject shop = s.byId("shops", q.str("shopId"));
            if (!q.has("userName")) {
                return Json.fail("请输入真实姓名");
            }
            if (shop == null) {
                return Json.fail("请选择所在4s店");
            }
            if (!q.has("handSellCardImg") || !q.has("sellCardImg")) {
                return Json.fail("请上传名片照片");
            }
            u.addProperty("authShopId", Json.str(shop, "id"));
            u.addProperty("handSellCardImg", q.str("handSellCardImg"));
            u.addProperty("sellCardImg", q.str("sellCardImg"));
            String mobile = q.str("mobile", Json.str(u, "mobile"));
            JsonObject sale = null;
            for (JsonObject r : s.where("sales", "shopId", Json.str(shop, "id"))) {
                if (q.str("userName").trim().equals(Json.str(r, "name")) && mobile.equals(Json.str(r, "mobile"))) {
                    sale = r;
                }
            }
            if (sale == null) {
                u.addProperty("authState", 144);
                u.addProperty("authMsg", "认证未通过：" + Json.str(shop, "name") + "没有该销售");
                return Json.done("已提交");
            }
            u.addProperty("authState", 0);
            u.addProperty("saleId", Json.lng(sale, "id"));
            u.addProperty("shopId", Json.lng(shop, "id"));
            u.addProperty("saleName", Json.str(sale, "name"));
            u.addProperty("easemobId", Json.str(sale, "easemobId"));
            return Json.done("认证成功");
        });
        srv.on("/front/saleUnbind", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            for (String k : new String[]{"saleId", "shopId", "saleName", "easemobId"}) {
                u.remove(k);
            }
            u.addProperty("authState", 142);
            u.addProperty("userStatus", 0);
            return Json.done("已取消授权");
        });

        // the salesperson's own pages
        srv.on("/wx/salesman/findSaleInfo", q -> {
            JsonObject[] me = salesperson(s, q);
            if (me == null) {
                return Json.fail(142, "您还不是认证销售");
            }
            return Json.ok(Json.map("user", Json.map("userImg", Json.str(me[0], "userImg"), "mobile", Json.str(me[0], "mobile")),
                    "sale", Json.map("id", Json.num(me[1], "id"), "name", Json.str(me[1], "name"), "score", ShopApi.saleScore(s, me[1])),
                    "shop", Json.map("id", Json.num(me[2], "id"), "name", Json.str(me[2], "name"), "address", Json.str(me[2], "address")),
                    "serviceNum", customers(s, me[2]).size()));
        });
        srv.on("/wx/salesman/findAllData", q -> {
            JsonObject[] me = salesperson(s, q);
            if (me == null) {
                return Json.fail(142, "您还不是认证销售");
            }
            long day = 86400000L;
            long span = q.num("flag", 0) == 0 ? day : q.num("flag", 0) == 1 ? 7 * day : 30 * day;
            long now = System.currentTimeMillis();
            long from = now - span;
            long before = from - span;
            String shopId = Json.str(me[2], "id");
            Map<String, Object> nums = Json.map(
                    "shopBrowseNum", events(s, "shopView", shopId, from, now), "beforeShopBrowseNum", events(s, "shopView", shopId, before, from),
                    "shopShareNum", shares(s, me[1], true, from, now), "beforeShopShareNum", shares(s, me[1], true, before, from),
                    "shopFavorNum", favours(s, shopId, from, now), "beforeShopFavorNum", favours(s, shopId, before, from),
                    "carBrowseNum", events(s, "carView", shopId, from, now), "beforeCarBrowseNum", events(s, "carView", shopId, before, from),
                    "carShareNum", shares(s, me[1], false, from, now), "beforeCarShareNum", shares(s, me[1], false, before, from),
                    "carFavorNum", favours(s, shopId, from, now), "beforeCarFavorNum", favours(s, shopId, before, from),
                    "carHeatNum", heat(s, me[2]),
                    "todayNum", visitors(s, me[2], now - day), "thisWeekNum", visitors(s, me[2], now - 7 * day), "thisMonthNum", visitors(s, me[2], now - 30 * day));
            return Json.ok(Json.map("shopName", Json.str(me[2], "name"), "ownNumber", customers(s, me[2]).size(), "productNum", nums));
        });
        srv.on("/shopSale/findParameters", q -> {
            JsonObject shop = s.byId("shops", q.str("id"));
            if (shop == null) {
                return Json.fail("店铺不存在");
            }
            List<Object> brands = new ArrayList<>();
            for (JsonElement b : Json.array(shop, "brandIds")) {
                List<Object> models = new ArrayList<>();
                for (JsonObject m : s.where("models", "brandId", b.getAsString())) {
                    List<Object> trims = new ArrayList<>();
                    for (JsonObject v : s.where("vehicles", "modelId", Json.str(m, "id"))) {
                        trims.add(Json.map("id", Json.str(v, "id"), "name", Json.str(v, "name")));
                    }
                    models.add(Json.map("id", Json.str(m, "id"), "name", Json.str(m, "name"), "vehicleList", trims));
                }
                brands.add(Json.map("id", b.getAsString(), "name", Json.str(s.byId("brands", b.getAsString()), "name"), "modelList", models));
            }
            return Json.ok(Json.map("result", brands));
        });
        srv.on("/shopSale/findCarList", q -> {
            JsonObject shop = s.byId("shops", q.str("id"));
            if (shop == null) {
                return Json.fail("店铺不存在");
            }
            List<JsonObject> cars = new ArrayList<>();
            for (JsonObject p : CarApi.filter(s, q)) {
                if (Json.num(p, "shopId") == Json.num(shop, "id")) {
                    cars.add(p);
                }
            }
            cars = CarApi.sort(s, cars, 1, q);
            return Json.ok(Json.map("productList", CarApi.views(s, Json.page(cars, q.num("page", 1), q.num("size", 10), 1), q), "totalElements", cars.size()));
        });
        srv.on("/wx/salesman/saveSaleShare", q -> {
            JsonObject[] me = salesperson(s, q);
            if (me == null) {
                return Json.fail(142, "您还不是认证销售");
            }
            JsonObject share = new JsonObject();
            share.addProperty("saleId", Json.lng(me[1], "id"));
            share.addProperty("shopId", Json.lng(me[2], "id"));
            share.addProperty("productId", q.str("productId", ""));
            share.addProperty("quote", q.str("quote", ""));
            s.insert("quotes", share);
            return Json.done("分享成功");
        });
        srv.on("/shopSale/findQuoteList", q -> {
            List<JsonObject> quotes = quotesOf(s, q.str("id"));
            return Json.ok(Json.map("totalElements", quotes.size(), "quoteList", quoteViews(s, Json.page(quotes, q.num("page", 1), q.num("size", 10), 1))));
        });
        srv.on("/shopSale/findCarInfo", q -> {
            JsonObject p = s.byId("products", q.str("id"));
            if (p == null) {
                return Json.fail("该车辆已下架");
            }
            List<JsonObject> quotes = quotesOf(s, Json.str(p, "id"));
            long sum = 0;
            int n = 0;
            for (JsonObject x : quotes) {
                Double v = toDouble(Json.str(x, "quote"));
                if (v != null) {
                    sum += NewsApi.yuan(v);
                    n++;
                }
            }
            int views = 0;
            for (JsonObject e : s.where("events", "productId", Json.str(p, "id"))) {
                views += "carView".equals(Json.str(e, "type")) ? 1 : 0;
            }
            int favs = s.where("favorites", "productId", Json.str(p, "id")).size();
            int size = Math.max(1, q.num("size", 10));
            return Json.ok(Json.map("avgPrice", n == 0 ? Json.wan(Json.dbl(p, "price")) + "万" : Json.wan(sum / (double) n) + "万",
                    "productNum", Json.map("carBrowseNum", views, "carShareNum", quotes.size(), "carFavorNum", favs, "carHeatNum", Json.num(p, "heat")),
                    "totalElements", quotes.size(), "pageCount", (quotes.size() + size - 1) / size, "quoteList", quoteViews(s, quotes)));
        });
        srv.on("/shopSale/findMyComment", q -> {
            JsonObject[] me = salesperson(s, q);
            if (me == null) {
                return Json.fail(142, "您还不是认证销售");
            }
            List<JsonObject> all = ShopApi.comments(s, "sale", "saleId", Json.str(me[1], "id"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : Json.page(all, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(ShopApi.commentView(s, c));
            }
            return Json.ok(Json.map("commentList", rows, "totalElements", all.size()));
        });

        // customers
        srv.on("/wx/salesman/findSaleUser", q -> users(s, q, me -> customers(s, me[2])));
        srv.on("/wx/salesman/findSaleConcernUser", q -> users(s, q, me -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : s.where("follows", "saleId", Json.str(me[1], "id"))) {
                add(out, s.byId("users", Json.str(f, "userId")));
            }
            return out;
        }));
        srv.on("/wx/salesman/findFavouriteCarUser", q -> users(s, q, me -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : s.all("favorites")) {
                if (Json.num(s.byId("products", Json.str(f, "productId")), "shopId") == Json.num(me[2], "id")) {
                    add(out, s.byId("users", Json.str(f, "userId")));
                }
            }
            return out;
        }));
        srv.on("/wx/salesman/findWishUser", q -> users(s, q, me -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : s.all("wishes")) {
                if (Json.contains(Json.array(me[2], "brandIds"), Json.str(w, "brandId"))) {
                    add(out, s.byId("users", Json.str(w, "userId")));
                }
            }
            return out;
        }));
        srv.on("/wx/salesman/searchWxUser", q -> users(s, q, me -> {
            List<JsonObject> out = new ArrayList<>();
            String k = q.str("keyWord", "").trim();
            for (JsonObject u : s.all("users")) {
                if (!k.isEmpty() && Json.has(u, "unionId") && Json.str(u, "username").contains(k)) {
                    out.add(u);
                }
            }
            return out;
        }));
        srv.on("/front/v3/findMyUserChat", q -> {
            JsonObject me = chatPartner(s, q.str("userId", ""));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : me == null ? new ArrayList<JsonObject>() : s.where("userChats", "userId", Json.str(me, "id"))) {
                add(out, chatPartner(s, Json.str(c, "userChatId")));
            }
            return userPage(s, q, out, me == null ? null : s.byId("sales", Json.str(me, "saleId")));
        });
        srv.on("/front/v3/saveUserChat", q -> {
            if (!q.has("userId") || !q.has("userChatId")) {
                return Json.fail("参数错误");
            }
            // the owner of the chat list is named by user id or by IM id
            JsonObject owner = chatPartner(s, q.str("userId"));
            String ownerId = owner == null ? q.str("userId") : Json.str(owner, "id");
            for (JsonObject c : s.where("userChats", "userId", ownerId)) {
                if (q.str("userChatId").equals(Json.str(c, "userChatId"))) {
                    return Json.ok();
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("userId", ownerId);
            c.addProperty("userChatId", q.str("userChatId"));
            s.insert("userChats", c);
            return Json.ok();
        });
        srv.on("/front/v3/removeUserChat", q -> {
            boolean removed = false;
            JsonObject owner = chatPartner(s, q.str("userId", ""));
            for (JsonObject c : new ArrayList<>(s.where("userChats", "userId", owner == null ? q.str("userId", "") : Json.str(owner, "id")))) {
                if (q.str("userChatId", "").equals(Json.str(c, "userChatId"))) {
                    removed = s.all("userChats").remove(c);
                }
            }
            return removed ? Json.done("已移除") : Json.fail("没有该聊天");
        });
        srv.on("/wx/salesman/saleConcernUser", q -> {
            JsonObject[] me = salesperson(s, q);
            JsonObject user = s.byId("users", q.str("userId"));
            if (me == null || user == null) {
                return Json.fail(me == null ? 142 : 1, me == null ? "您还不是认证销售" : "用户不存在");
            }
            JsonObject f = follow(s, me[1], user);
            if (q.num("flag", 0) == 0) {
                if (f == null) {
                    f = new JsonObject();
                    f.addProperty("saleId", Json.lng(me[1], "id"));
                    f.addProperty("userId", Json.lng(user, "id"));
                    s.insert("follows", f);
                }
                return Json.map("code", 0, "msg", "关注成功", "data", Json.map("flag", 1));
            }
            if (f != null) {
                s.all("follows").remove(f);
            }
            return Json.map("code", 0, "msg", "取消成功", "data", Json.map("flag", 0));
        });
        srv.on("/wx/salesman/findUserInfo", q -> {
            JsonObject[] me = salesperson(s, q);
            JsonObject user = s.byId("users", q.str("userId"));
            if (me == null || user == null) {
                return Json.fail(me == null ? 142 : 1, me == null ? "您还不是认证销售" : "用户不存在");
            }
            List<JsonObject> favs = CatalogApi.reversed(s.where("favorites", "userId", Json.str(user, "id")));
            List<JsonObject> wishes = CatalogApi.reversed(s.where("wishes", "userId", Json.str(user, "id")));
            Map<String, Object> fav = null;
            if (!favs.isEmpty()) {
                fav = CarApi.product(s, s.byId("products", Json.str(favs.get(0), "productId")), q);
            }
            Map<String, Object> wish = null;
            if (!wishes.isEmpty()) {
                wish = MineApi.wishView(s, wishes.get(0));
            }
            return Json.ok(Json.map("userInfo", Json.map("id", Json.lng(user, "id"), "username", Json.str(user, "username"), "mobile", Json.str(user, "mobile"),
                            "userImg", Json.str(user, "userImg"), "flag", follow(s, me[1], user) == null ? 0 : 1),
                    "favouriteCar", fav, "favouriteCarNum", favs.size(), "userWish", wish, "userWishNum", wishes.size()));
        });
        srv.on("/wx/salesman/findUserFootMark", q -> {
            JsonObject user = s.byId("users", q.str("userId"));
            if (user == null) {
                return Json.fail("用户不存在");
            }
            List<JsonObject> recs = CatalogApi.reversed(s.where("records", "userId", Json.str(user, "id")));
            List<Object> rows = new ArrayList<>();
            for (JsonObject r : Json.page(recs, q.num("page", 1), q.num("size", 10), 1)) {
                Map<String, Object> v = CarApi.product(s, s.byId("products", Json.str(r, "productId")), q);
                v.put("id", Json.lng(r, "productId"));
                v.put("createTime", Json.lng(r, "createTime"));
                rows.add(v);
            }
            int size = Math.max(1, q.num("size", 10));
            return Json.ok(Json.map("user", Json.map("id", Json.str(user, "id"), "username", Json.str(user, "username"), "mobile", Json.str(user, "mobile"),
                            "userImg", Json.str(user, "userImg"), "createTime", Json.str(user, "createTime")),
                    "browseList", rows, "totalElements", recs.size(), "pageCount", (recs.size() + size - 1) / size));
        });
        srv.on("/wx/salesman/findUserFootMarkInfo", q -> {
            JsonObject user = s.byId("users", q.str("userId"));
            if (user == null) {
                return Json.fail("用户不存在");
            }
            boolean wishes = q.num("flag", 0) == 1;
            List<JsonObject> rows = CatalogApi.reversed(s.where(wishes ? "wishes" : "favorites", "userId", Json.str(user, "id")));
            List<Object> out = new ArrayList<>();
            for (JsonObject r : Json.page(rows, q.num("page", 1), q.num("size", 10), 1)) {
                if (wishes) {
                    out.add(MineApi.wishView(s, r));
                } else {
                    Map<String, Object> v = CarApi.product(s, s.byId("products", Json.str(r, "productId")), q);
                    v.put("id", Json.lng(r, "productId"));
                    out.add(v);
                }
            }
            int size = Math.max(1, q.num("size", 10));
            return Json.ok(Json.map(wishes ? "wishList" : "favouriteList", out, "totalElements", rows.size(), "pageCount", (rows.size() + size - 1) / size));
        });
        srv.on("/wx/salesman/findWxUserInfo", q -> {
            JsonObject user = AccountApi.byUnionId(s, q.str("unionId"));
            List<JsonObject> recs = user == null ? new ArrayList<JsonObject>() : CatalogApi.reversed(s.where("records", "userId", Json.str(user, "id")));
            List<Object> rows = new ArrayList<>();
            for (JsonObject r : Json.page(recs, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(CarApi.product(s, s.byId("products", Json.str(r, "productId")), q));
            }
            return Json.ok(Json.map("productList", rows, "totalElements", recs.size()));
        });
    }

    interface Pick {
        List<JsonObject> of(JsonObject[] me);
    }

    /** The signed-in salesperson as {user, salesperson, shop}, or null when not certified. */
    static JsonObject[] salesperson(Store s, Req q) {
        JsonObject u = s.user(q);
        JsonObject sale = u == null ? null : s.byId("sales", Json.str(u, "saleId"));
        JsonObject shop = sale == null ? null : s.byId("shops", Json.str(sale, "shopId"));
        return shop == null || Json.num(u, "authState") != 0 ? null : new JsonObject[]{u, sale, shop};
    }

    private static Object users(Store s, Req q, Pick pick) {
        JsonObject[] me = salesperson(s, q);
        if (me == null) {
            return Json.fail(142, "您还不是认证销售");
        }
        return userPage(s, q, pick.of(me), me[1]);
    }

    private static Object userPage(Store s, Req q, List<JsonObject> users, JsonObject sale) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject u : Json.page(users, q.num("page", 1), q.num("size", 10), 1)) {
            rows.add(Json.map("id", Json.num(u, "id"), "username", Json.str(u, "username"), "nickName", Json.str(u, "username"), "mobile", Json.str(u, "mobile"),
                    "userImg", Json.str(u, "userImg"), "headimgurl", Json.str(u, "headimgurl", Json.str(u, "userImg")), "unionId", Json.str(u, "unionId"),
                    "flag", sale != null && follow(s, sale, u) != null ? 1 : 0));
        }
        return Json.ok(Json.map("userList", rows, "totalElements", users.size()));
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
            if (id.equals(Json.str(x, "easemobId"))) {
                return x;
            }
        }
        return null;
    }

    private static JsonObject follow(Store s, JsonObject sale, JsonObject user) {
        for (JsonObject f : s.where("follows", "saleId", Json.str(sale, "id"))) {
            if (Json.str(user, "id").equals(Json.str(f, "userId"))) {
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
                if (Json.num(s.byId("products", Json.str(r, "productId")), "shopId") == Json.num(shop, "id")) {
                    add(out, s.byId("users", Json.str(r, "userId")));
                }
            }
        }
        for (JsonObject r : s.all("leaveWords")) {
            if (Json.str(shop, "id").equals(Json.str(r, "shopId"))) {
                add(out, s.byId("users", Json.str(r, "userId")));
            }
        }
        return out;
    }

    private static int visitors(Store s, JsonObject shop, long since) {
        List<String> ids = new ArrayList<>();
        for (JsonObject r : s.all("records")) {
            if (Json.lng(r, "createTime") >= since && Json.num(s.byId("products", Json.str(r, "productId")), "shopId") == Json.num(shop, "id")
                    && !ids.contains(Json.str(r, "userId"))) {
                ids.add(Json.str(r, "userId"));
            }
        }
        return ids.size();
    }

    private static int events(Store s, String type, String shopId, long from, long to) {
        int n = 0;
        for (JsonObject e : s.where("events", "shopId", shopId)) {
            n += type.equals(Json.str(e, "type")) && Json.lng(e, "createTime") >= from && Json.lng(e, "createTime") < to ? 1 : 0;
        }
        return n;
    }

    private static int shares(Store s, JsonObject sale, boolean shop, long from, long to) {
        int n = 0;
        for (JsonObject x : s.where("quotes", "saleId", Json.str(sale, "id"))) {
            // a shop is shared with its id as productId and no quote; a car with the price set
            boolean ofShop = Json.str(x, "quote", "").isEmpty();
            n += ofShop == shop && Json.lng(x, "createTime") >= from && Json.lng(x, "createTime") < to ? 1 : 0;
        }
        return n;
    }

    private static int favours(Store s, String shopId, long from, long to) {
        int n = 0;
        for (JsonObject f : s.all("favorites")) {
            n += Json.str(s.byId("products", Json.str(f, "productId")), "shopId").equals(shopId)
                    && Json.lng(f, "createTime") >= from && Json.lng(f, "createTime") < to ? 1 : 0;
        }
        return n;
    }

    private static int heat(Store s, JsonObject shop) {
        int h = 0;
        for (JsonObject p : ShopApi.carsOf(s, shop, false)) {
            h += Json.num(p, "heat");
        }
        return h;
    }

    private static List<JsonObject> quotesOf(Store s, String productId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : CatalogApi.reversed(s.all("quotes"))) {
            if (productId != null && productId.equals(Json.str(x, "productId")) && !Json.str(x, "quote", "").isEmpty()) {
                out.add(x);
            }
        }
        return out;
    }

    private static List<Object> quoteViews(Store s, List<JsonObject> quotes) {
        List<Object> out = new ArrayList<>();
        for (JsonObject x : quotes) {
            out.add(Json.map("saleName", Json.str(s.byId("sales", Json.str(x, "saleId")), "name"), "quote", Json.str(x, "quote"), "createTime", Json.lng(x, "createTime")));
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
