package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints of the shops (dealers): shop search, shop page, its cars and series, its
 * salespeople, shop and salesperson reviews, and the shops' coupons with the user's wallet.
 */
final class ShopApi {
    private ShopApi() {
    }

    static void register(StandInServer srv) {
        Store s = srv.store;
        srv.on("/front/v3/shopSearchBox", q -> {
            JsonObject city = CatalogApi.cityOf(s, q);
            String area = q.str("areaName");
            JsonObject brand = CatalogApi.byIdOrName(s, "brands", q.str("brand"));
            String k = q.str("searchKeyWord", "").trim().toLowerCase();
            int type = q.num("shopType", 0);
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject shop : s.all("shops")) {
                if (city != null && J.i(shop, "cityId") != J.i(city, "id")
                        || city != null && area != null && CatalogApi.isArea(city, area) && !area.equals(CatalogApi.areaName(s, shop))
                        || brand != null && !J.contains(J.a(shop, "brandIds"), J.s(brand, "id"))
                        || type > 0 && J.i(shop, "type") != type - 1
                        || !k.isEmpty() && !(J.s(shop, "name") + J.s(shop, "address") + brandNames(s, shop)).toLowerCase().contains(k)) {
                    continue;
                }
                shops.add(shop);
            }
            int sort = q.num("sortType", 1);
            if (sort == 0) {
                shops.sort(Comparator.comparingDouble((JsonObject o) -> {
                    Double km = CarApi.distance(o, q);
                    return km == null ? J.d(o, "id") : km;
                }));
            } else if (sort == 2) {
                shops.sort(Comparator.comparingDouble((JsonObject o) -> -J.d(o, "starLevel")));
            } else {
                shops.sort(Comparator.comparingInt((JsonObject o) -> -carsOf(s, o, false).size()));
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject shop : J.page(shops, q.num("page", 1), q.num("pageSize", 10), 1)) {
                rows.add(shopListView(s, shop, q));
            }
            return J.ok(J.m("shopList", rows, "totalElements", shops.size()));
        });
        srv.on("/front/v5/findShopInfo", q -> {
            JsonObject shop = s.byId("shops", q.str("id"));
            if (shop == null) {
                return J.fail("店铺不存在");
            }
            JsonObject user = s.user(q);
            s.event("shopView", J.s(shop, "id"), null, user);
            List<Object> coupons = new ArrayList<>();
            for (JsonObject c : s.where("coupons", "shopId", J.s(shop, "id"))) {
                coupons.add(couponView(s, c, user));
            }
            List<Object> phones = new ArrayList<>();
            phones.add(J.m("name", "销售热线", "mobile", J.s(shop, "customService"), "type", 0));
            phones.add(J.m("name", "服务热线", "mobile", J.s(shop, "generalNumber"), "type", 0));
            Map<String, Object> view = J.m("id", J.s(shop, "id"), "name", J.s(shop, "name"), "address", J.s(shop, "address"),
                    "bannerImg", J.s(shop, "bannerImg"), "brandImg", J.s(shop, "brandImg"), "chargeType", J.i(shop, "chargeType"),
                    "couponList", coupons, "isHaveCoupon", coupons.isEmpty() ? 0 : 1, "customService", J.s(shop, "customService"),
                    "generalNumber", J.s(shop, "generalNumber"), "ispay", J.i(shop, "ispay"), "latitude", J.d(shop, "lat"),
                    "longitude", J.d(shop, "lng"), "phoneList", phones, "remark", J.s(shop, "remark"),
                    "sameBrandRanking", sameBrandRanking(s, shop), "starLevel", J.d(shop, "starLevel"), "state", J.i(shop, "state"),
                    "type", J.i(shop, "type"), "videoUrl", J.s(shop, "videoUrl"), "videosTime", J.i(shop, "videosTime"));
            List<JsonObject> comments = comments(s, "shop", "shopId", J.s(shop, "id"));
            List<String> files = new ArrayList<>();
            files.add(J.s(shop, "bannerImg"));
            for (JsonObject p : carsOf(s, shop, false)) {
                files.add(CarApi.first(p, "imgs"));
            }
            return J.ok(J.m("shop", view, "productsNum", String.valueOf(carsOf(s, shop, false).size()),
                    "specialProductsNum", String.valueOf(carsOf(s, shop, true).size()), "filesList", files,
                    "comment", comments.isEmpty() ? null : commentView(s, comments.get(0))));
        });
        srv.on("/front/v3/findProductListByShop", q -> shopCars(s, q, false));
        srv.on("/front/v3/findSpecialProductListByShop", q -> shopCars(s, q, true));
        // type 1: the series of the special-price cars (the special-price tab asks so)
        srv.on("/front/v4/findModelListByShop", q -> shopSeries(s, s.byId("shops", q.str("shopId")), q.num("type", 0) == 1));
        srv.on("/front/v3/findSpecialModelListByShop", q -> shopSeries(s, s.byId("shops", q.str("shopId")), true));
        srv.on("/front/findShopSaleList", q -> {
            JsonObject shop = s.byId("shops", q.str("id"));
            if (shop == null) {
                return J.fail("店铺不存在");
            }
            List<Object> phones = new ArrayList<>();
            phones.add(J.m("id", 0, "name", J.s(shop, "name"), "mobile", J.s(shop, "customService"), "positionName", "销售热线",
                    "shopId", J.s(shop, "id"), "type", 0, "userImg", J.s(shop, "brandImg")));
            List<JsonObject> sales = s.where("sales", "shopId", J.s(shop, "id"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject sale : J.page(sales, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(J.m("id", J.i(sale, "id"), "name", J.s(sale, "name"), "mobile", J.s(sale, "mobile"),
                        "positionName", J.s(sale, "positionName"), "shopId", J.s(shop, "id"), "type", 1, "userImg", J.s(sale, "userImg")));
            }
            return J.ok(J.m("phoneList", phones, "shopSaleList", rows, "totalElements", sales.size()));
        });
        srv.on("/front/v3/findShopSale", q -> {
            JsonObject sale = null;
            for (JsonObject r : s.all("sales")) {
                if (q.str("id", "").equals(J.s(r, "easemobId")) || q.str("id", "").equals(J.s(r, "id"))) {
                    sale = r;
                }
            }
            if (sale == null) {
                return J.fail("没有该销售");
            }
            JsonObject shop = s.byId("shops", J.s(sale, "shopId"));
            return J.ok(J.m("user", J.m("userImg", J.s(sale, "userImg"), "username", J.s(sale, "name")),
                    "shop", J.m("id", J.i(shop, "id"), "name", J.s(shop, "name"), "address", J.s(shop, "address"), "starLevel", J.d(shop, "starLevel")),
                    "shopSale", J.m("id", J.i(sale, "id"), "type", J.i(sale, "type"), "score", saleScore(s, sale), "name", J.s(sale, "name"))));
        });
        srv.on("/front/findShopSaleById", q -> {
            JsonObject sale = s.byId("sales", q.str("id"));
            if (sale == null) {
                return J.fail("没有该销售");
            }
            JsonObject shop = s.byId("shops", J.s(sale, "shopId"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : J.page(comments(s, "sale", "saleId", J.s(sale, "id")), q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(commentView(s, c));
            }
            return J.ok(J.m("shopSale", J.m("id", J.i(sale, "id"), "shopId", J.l(shop, "id"), "shopName", J.s(shop, "name"),
                    "mobile", J.s(sale, "mobile"), "name", J.s(sale, "name"), "positionName", J.s(sale, "positionName"),
                    "remark", J.s(sale, "remark"), "score", saleScore(s, sale), "userImg", J.s(sale, "userImg")), "commentList", rows));
        });

        // reviews
        srv.on("/front/saveComment", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录！");
            }
            if (s.byId("shops", q.str("shopId")) == null || !q.has("content")) {
                return J.fail("您尚未填写评价！");
            }
            JsonObject c = new JsonObject();
            c.addProperty("kind", "shop");
            c.addProperty("shopId", q.lng("shopId", 0));
            c.addProperty("userId", J.l(u, "id"));
            c.addProperty("content", q.str("content"));
            c.add("files", CarApi.strings(q.list("files")));
            for (String k : new String[]{"infoRealityLevel", "repairQualityLevel", "allFacilityLevel", "professAbilityLevel"}) {
                c.addProperty(k, q.num(k, 0));
            }
            s.insert("comments", c);
            return J.done("评价成功");
        });
        srv.on("/front/saveSaleComment", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录！");
            }
            if (!q.has("content")) {
                return J.fail("请输入评价内容");
            }
            // the salesperson's page sends shopSaleId; the chat settings send the salesperson's
            // id in the shopId field
            JsonObject sale = s.byId("sales", q.has("shopSaleId") ? q.str("shopSaleId") : q.str("shopId"));
            if (sale == null) {
                return J.fail("没有该销售");
            }
            JsonObject c = new JsonObject();
            c.addProperty("kind", "sale");
            c.addProperty("shopId", J.l(sale, "shopId"));
            c.addProperty("saleId", J.l(sale, "id"));
            c.addProperty("userId", J.l(u, "id"));
            c.addProperty("content", q.str("content"));
            c.add("files", CarApi.strings(q.list("files")));
            c.addProperty("saleLevel", q.num("saleLevel", 0));
            s.insert("comments", c);
            return J.done("评价成功");
        });
        srv.on("/front/getCommentListByShop", q -> commentPage(s, q, "shop", "shopId", q.str("id")));
        srv.on("/front/getCommentListBySale", q -> commentPage(s, q, "sale", "saleId", q.str("id")));
        srv.on("/front/getCommentListByUser", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : comments(s, q.num("type", 0) == 1 ? "sale" : "shop", "userId", J.s(u, "id"))) {
                mine.add(c);
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : J.page(mine, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(commentView(s, c));
            }
            return J.ok(J.m("commentList", rows, "totalElements", mine.size()));
        });
        srv.on("/front/deleteComment", q -> s.remove("comments", q.str("id")) ? J.done("删除成功") : J.fail("评论不存在"));

        // coupons
        srv.on("/front/coupon/v1/findMyCoupons", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            int state = q.num("type", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject uc : CatalogApi.reversed(s.where("userCoupons", "userId", J.s(u, "id")))) {
                JsonObject c = s.byId("coupons", J.s(uc, "couponId"));
                if (c != null && walletState(uc, c) == state && (!q.has("shopId") || q.str("shopId").equals(J.s(c, "shopId")))) {
                    rows.add(myCouponView(s, uc, c));
                }
            }
            return J.ok(J.m("couponList", J.page(rows, q.num("page", 1), q.num("size", 10), 1)));
        });
        srv.on("/front/coupon/v1/findMyCouponShopList", q -> {
            JsonObject u = s.user(q);
            List<Object> shops = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject uc : u == null ? new ArrayList<JsonObject>() : s.where("userCoupons", "userId", J.s(u, "id"))) {
                JsonObject shop = s.byId("shops", J.s(s.byId("coupons", J.s(uc, "couponId")), "shopId"));
                if (shop != null && !seen.contains(J.s(shop, "id"))) {
                    seen.add(J.s(shop, "id"));
                    shops.add(J.m("id", J.s(shop, "id"), "name", J.s(shop, "name")));
                }
            }
            return J.ok(shops);
        });
        srv.on("/front/coupon/v1/findUnGetCouponInfo", q -> {
            JsonObject c = s.byId("coupons", q.str("id"));
            return c == null ? J.fail("优惠券不存在") : J.ok(couponView(s, c, s.user(q)));
        });
        srv.on("/front/coupon/v1/findCouponInfo", q -> {
            JsonObject u = s.user(q);
            JsonObject c = s.byId("coupons", q.str("id"));
            JsonObject uc = u == null || c == null ? null : claimed(s, u, J.s(c, "id"));
            return uc == null ? J.fail("您还没有领取该优惠券") : J.ok(myCouponView(s, uc, c));
        });
        srv.on("/front/coupon/v1/findCouponByRedeemCode", q -> {
            JsonObject c = null;
            for (JsonObject r : s.all("coupons")) {
                if (q.str("redeemCode", "").trim().equalsIgnoreCase(J.s(r, "redeemCode"))) {
                    c = r;
                }
            }
            return c == null ? J.fail("兑换码无效") : J.ok(couponView(s, c, s.user(q)));
        });
        srv.on("/front/coupon/v1/redeemCoupon", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            JsonObject c = s.byId("coupons", q.str("couponId"));
            if (c == null) {
                return J.fail("优惠券不存在");
            }
            if (claimed(s, u, J.s(c, "id")) != null) {
                return J.fail("此券已领取");
            }
            if (expired(c)) {
                return J.fail("此券已过期");
            }
            JsonObject uc = new JsonObject();
            uc.addProperty("userId", J.l(u, "id"));
            uc.addProperty("couponId", J.l(c, "id"));
            uc.addProperty("couponCode", String.format("%08d", Math.abs(s.random.nextInt()) % 100000000));
            uc.addProperty("state", 0);
            s.insert("userCoupons", uc);
            return J.done("已领取，在“我的-卡包”可查看");
        });
    }

    static String brandNames(Store s, JsonObject shop) {
        StringBuilder b = new StringBuilder();
        for (JsonElement id : J.a(shop, "brandIds")) {
            b.append(J.s(s.byId("brands", id.getAsString()), "name"));
        }
        return b.toString();
    }

    /** A shop's cars on sale (only the special-price ones when asked). */
    static List<JsonObject> carsOf(Store s, JsonObject shop, boolean special) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : CatalogApi.onSale(s)) {
            if (J.i(p, "shopId") == J.i(shop, "id") && (!special || J.i(p, "special") == 1)) {
                out.add(p);
            }
        }
        return out;
    }

    /** The place of a shop among the shops of its brand, by rating. */
    static int sameBrandRanking(Store s, JsonObject shop) {
        int r = 1;
        for (JsonObject o : s.all("shops")) {
            if (J.d(o, "starLevel") > J.d(shop, "starLevel") && J.a(o, "brandIds").size() > 0
                    && J.contains(J.a(shop, "brandIds"), J.a(o, "brandIds").get(0).getAsString())) {
                r++;
            }
        }
        return r;
    }

    static Map<String, Object> shopListView(Store s, JsonObject shop, Req q) {
        int all = 1;
        for (JsonObject o : s.all("shops")) {
            all += J.d(o, "starLevel") > J.d(shop, "starLevel") ? 1 : 0;
        }
        return J.m("id", J.s(shop, "id"), "name", J.s(shop, "name"), "address", J.s(shop, "address"),
                "bannerImg", J.s(shop, "bannerImg"), "brandImg", J.s(shop, "brandImg"), "chargeType", J.i(shop, "chargeType"),
                "distance", CarApi.shownDistance(s, shop, q), "sameBrandRanking", sameBrandRanking(s, shop),
                "allBrandRanking", all, "starLevel", J.d(shop, "starLevel"), "type", J.i(shop, "type"), "ispay", J.i(shop, "ispay"),
                "cityName", CatalogApi.cityName(s, J.s(shop, "cityId")), "productsNum", carsOf(s, shop, false).size());
    }

    private static Object shopCars(Store s, Req q, boolean special) {
        JsonObject shop = s.byId("shops", q.str("id"));
        if (shop == null) {
            return J.fail("店铺不存在");
        }
        JsonObject brand = CatalogApi.byIdOrName(s, "brands", q.str("brandId"));
        JsonObject model = CatalogApi.byIdOrName(s, "models", q.str("modelId"));
        JsonObject trim = CatalogApi.byIdOrName(s, "vehicles", q.str("vehicleId"));
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject p : carsOf(s, shop, special)) {
            JsonObject v = CatalogApi.vehicle(s, p);
            JsonObject m = CatalogApi.model(s, v);
            if ((brand == null || J.i(m, "brandId") == J.i(brand, "id")) && (model == null || J.i(m, "id") == J.i(model, "id"))
                    && (trim == null || J.i(v, "id") == J.i(trim, "id"))) {
                cars.add(p);
            }
        }
        String sortStr = q.str("sortStr", "");
        int sort = sortStr.contains("price") ? ("asc".equalsIgnoreCase(q.str("asc")) || "true".equals(q.str("asc")) ? 2 : 3)
                : sortStr.contains("time") || sortStr.contains("create") ? 1 : 0;
        cars = CarApi.sort(s, cars, sort, q);
        List<Object> rows = CarApi.views(s, J.page(cars, q.num("page", 1), q.num("size", 10), 1), q);
        return J.ok(J.m("productList", rows, "totalElements", cars.size()));
    }

    /** The brands and series of a shop's cars. */
    private static Object shopSeries(Store s, JsonObject shop, boolean special) {
        if (shop == null) {
            return J.fail("店铺不存在");
        }
        List<String> brandIds = new ArrayList<>();
        List<String> modelIds = new ArrayList<>();
        for (JsonObject p : carsOf(s, shop, special)) {
            JsonObject m = CatalogApi.model(s, CatalogApi.vehicle(s, p));
            if (!modelIds.contains(J.s(m, "id"))) {
                modelIds.add(J.s(m, "id"));
            }
            if (!brandIds.contains(J.s(m, "brandId"))) {
                brandIds.add(J.s(m, "brandId"));
            }
        }
        List<Object> brands = new ArrayList<>();
        for (String b : brandIds) {
            List<Object> models = new ArrayList<>();
            for (String id : modelIds) {
                JsonObject m = s.byId("models", id);
                if (b.equals(J.s(m, "brandId"))) {
                    models.add(J.m("id", id, "name", J.s(m, "name")));
                }
            }
            brands.add(J.m("id", b, "name", J.s(s.byId("brands", b), "name"), "modelList", models));
        }
        return J.ok(J.m("brandList", brands));
    }

    // ---- reviews ----

    static List<JsonObject> comments(Store s, String kind, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : CatalogApi.reversed(s.all("comments"))) {
            if (kind.equals(J.s(c, "kind")) && value != null && value.equals(J.s(c, field))) {
                out.add(c);
            }
        }
        return out;
    }

    private static Object commentPage(Store s, Req q, String kind, String field, String value) {
        List<JsonObject> all = comments(s, kind, field, value);
        List<Object> rows = new ArrayList<>();
        for (JsonObject c : J.page(all, q.num("page", 1), q.num("size", 10), 1)) {
            rows.add(commentView(s, c));
        }
        return J.ok(J.m("commentList", rows, "totalElements", all.size()));
    }

    /** A shop or salesperson review (times, as everywhere, in millis). */
    static Map<String, Object> commentView(Store s, JsonObject c) {
        JsonObject u = s.byId("users", J.s(c, "userId"));
        JsonObject shop = s.byId("shops", J.s(c, "shopId"));
        JsonObject sale = s.byId("sales", J.s(c, "saleId"));
        return J.m("id", J.l(c, "id"), "content", J.s(c, "content"), "filesList", J.a(c, "files"),
                "createTime", J.l(c, "createTime"),
                "infoRealityLevel", J.d(c, "infoRealityLevel"), "repairQualityLevel", J.d(c, "repairQualityLevel"),
                "allFacilityLevel", J.d(c, "allFacilityLevel"), "professAbilityLevel", J.d(c, "professAbilityLevel"),
                "saleLevel", J.d(c, "saleLevel"), "shopSaleId", J.i(c, "saleId"),
                "user", J.m("id", J.l(u, "id"), "username", J.s(u, "username"), "userName", J.s(u, "username"), "userImg", J.s(u, "userImg")),
                "shop", J.m("id", J.s(shop, "id"), "name", J.s(shop, "name")),
                "shopSale", sale == null ? null : J.m("id", J.i(sale, "id"), "name", J.s(sale, "name"), "userImg", J.s(sale, "userImg")));
    }

    /** A salesperson's rating: the mean of the reviews, else the seed score. */
    static double saleScore(Store s, JsonObject sale) {
        double sum = 0;
        int n = 0;
        for (JsonObject c : comments(s, "sale", "saleId", J.s(sale, "id"))) {
            sum += J.d(c, "saleLevel");
            n++;
        }
        return n == 0 ? J.d(sale, "score") : Math.round(sum / n * 10) / 10d;
    }

    // ---- coupons ----

    static boolean expired(JsonObject coupon) {
        return J.l(coupon, "expireTime") < System.currentTimeMillis();
    }

    static JsonObject claimed(Store s, JsonObject user, String couponId) {
        for (JsonObject uc : s.where("userCoupons", "userId", J.s(user, "id"))) {
            if (couponId.equals(J.s(uc, "couponId"))) {
                return uc;
            }
        }
        return null;
    }

    /** 0 usable, 1 used, 2 expired. */
    private static int walletState(JsonObject uc, JsonObject c) {
        return J.i(uc, "state") == 1 ? 1 : expired(c) ? 2 : 0;
    }

    /** A coupon of a shop as the user sees it: useState 0 not claimed yet, 1 claimed, 2 used. */
    static Map<String, Object> couponView(Store s, JsonObject c, JsonObject user) {
        JsonObject uc = user == null ? null : claimed(s, user, J.s(c, "id"));
        int use = uc == null ? 0 : J.i(uc, "state") == 1 ? 2 : 1;
        return J.m("id", J.s(c, "id"), "couponId", J.s(c, "id"), "name", J.s(c, "name"), "couponName", J.s(c, "name"),
                "details", J.s(c, "details"), "expireTime", J.s(c, "expireTime"), "remark", J.s(c, "remark"), "price", J.s(c, "price"),
                "shopName", J.s(s.byId("shops", J.s(c, "shopId")), "name"), "shopId", J.s(c, "shopId"), "useState", use, "showType", 0,
                "state", expired(c) ? 2 : 0,
                "couponUser", uc == null ? null : J.m("couponCode", J.s(uc, "couponCode"), "state", walletState(uc, c)));
    }

    private static Map<String, Object> myCouponView(Store s, JsonObject uc, JsonObject c) {
        Map<String, Object> v = couponView(s, c, s.byId("users", J.s(uc, "userId")));
        v.put("id", J.s(uc, "id"));
        v.put("state", walletState(uc, c));
        v.put("couponCode", J.s(uc, "couponCode"));
        v.put("updateTime", J.has(uc, "updateTime") ? J.s(uc, "updateTime") : null);
        return v;
    }
}
