/*
 * Registers the request handlers for shops, their salespeople, reviews and coupons, each reading
 * and writing the collections of the server's shared Store (shops, sales, comments, coupons,
 * userCoupons). Shop search filters the shops by city, area, brand, type and keyword, sorts them
 * by distance, star level or number of cars on sale, and returns one page of list views. Reviews
 * go into one comments collection, told apart by kind "shop" or "sale", and are listed newest
 * first through comments(); saleScore averages their saleLevel to one decimal. Redeeming a coupon
 * adds a userCoupons row with a random eight-digit code, once per user and only before expiry;
 * walletState and couponView derive the states the wallet and shop pages show.
 */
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
                if (city != null && Json.num(shop, "cityId") != Json.num(city, "id")
                        || city != null && area != null && CatalogApi.isArea(city, area) && !area.equals(CatalogApi.areaName(s, shop))
                        || brand != null && !Json.contains(Json.array(shop, "brandIds"), Json.str(brand, "id"))
                        || type > 0 && Json.num(shop, "type") != type - 1
                        || !k.isEmpty() && !(Json.str(shop, "name") + Json.str(shop, "address") + brandNames(s, shop)).toLowerCase().contains(k)) {
                    continue;
                }
                shops.add(shop);
            }
            int sort = q.num("sortType", 1);
            if (sort == 0) {
                shops.sort(Comparator.comparingDouble((JsonObject o) -> {
                    Double km = CarApi.distance(o, q);
                    return km == null ? Json.dbl(o, "id") : km;
                }));
            } else if (sort == 2) {
                shops.sort(Comparator.comparingDouble((JsonObject o) -> -Json.dbl(o, "starLevel")));
            } else {
                shops.sort(Comparator.comparingInt((JsonObject o) -> -carsOf(s, o, false).size()));
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject shop : Json.page(shops, q.num("page", 1), q.num("pageSize", 10), 1)) {
                rows.add(shopListView(s, shop, q));
            }
            return Json.ok(Json.map("shopList", rows, "totalElements", shops.size()));
        });
        srv.on("/front/v5/findShopInfo", q -> {
            JsonObject shop = s.byId("shops", q.str("id"));
            if (shop == null) {
                return Json.fail("店铺不存在");
            }
            JsonObject user = s.user(q);
            s.event("shopView", Json.str(shop, "id"), null, user);
            List<Object> coupons = new ArrayList<>();
            for (JsonObject c : s.where("coupons", "shopId", Json.str(shop, "id"))) {
                coupons.add(couponView(s, c, user));
            }
            List<Object> phones = new ArrayList<>();
            phones.add(Json.map("name", "销售热线", "mobile", Json.str(shop, "customService"), "type", 0));
            phones.add(Json.map("name", "服务热线", "mobile", Json.str(shop, "generalNumber"), "type", 0));
            Map<String, Object> view = Json.map("id", Json.str(shop, "id"), "name", Json.str(shop, "name"), "address", Json.str(shop, "address"),
                    "bannerImg", Json.str(shop, "bannerImg"), "brandImg", Json.str(shop, "brandImg"), "chargeType", Json.num(shop, "chargeType"),
                    "couponList", coupons, "isHaveCoupon", coupons.isEmpty() ? 0 : 1, "customService", Json.str(shop, "customService"),
                    "generalNumber", Json.str(shop, "generalNumber"), "ispay", Json.num(shop, "ispay"), "latitude", Json.dbl(shop, "lat"),
                    "longitude", Json.dbl(shop, "lng"), "phoneList", phones, "remark", Json.str(shop, "remark"),
                    "sameBrandRanking", sameBrandRanking(s, shop), "starLevel", Json.dbl(shop, "starLevel"), "state", Json.num(shop, "state"),
                    "type", Json.num(shop, "type"), "videoUrl", Json.str(shop, "videoUrl"), "videosTime", Json.num(shop, "videosTime"));
            List<JsonObject> comments = comments(s, "shop", "shopId", Json.str(shop, "id"));
            List<String> files = new ArrayList<>();
            files.add(Json.str(shop, "bannerImg"));
            for (JsonObject p : carsOf(s, shop, false)) {
                files.add(CarApi.first(p, "imgs"));
            }
            return Json.ok(Json.map("shop", view, "productsNum", String.valueOf(carsOf(s, shop, false).size()),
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
                return Json.fail("店铺不存在");
            }
            List<Object> phones = new ArrayList<>();
            phones.add(Json.map("id", 0, "name", Json.str(shop, "name"), "mobile", Json.str(shop, "customService"), "positionName", "销售热线",
                    "shopId", Json.str(shop, "id"), "type", 0, "userImg", Json.str(shop, "brandImg")));
            List<JsonObject> sales = s.where("sales", "shopId", Json.str(shop, "id"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject sale : Json.page(sales, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(Json.map("id", Json.num(sale, "id"), "name", Json.str(sale, "name"), "mobile", Json.str(sale, "mobile"),
                        "positionName", Json.str(sale, "positionName"), "shopId", Json.str(shop, "id"), "type", 1, "userImg", Json.str(sale, "userImg")));
            }
            return Json.ok(Json.map("phoneList", phones, "shopSaleList", rows, "totalElements", sales.size()));
        });
        srv.on("/front/v3/findShopSale", q -> {
            JsonObject sale = null;
            for (JsonObject r : s.all("sales")) {
                if (q.str("id", "").equals(Json.str(r, "easemobId")) || q.str("id", "").equals(Json.str(r, "id"))) {
                    sale = r;
                }
            }
            if (sale == null) {
                return Json.fail("没有该销售");
            }
            JsonObject shop = s.byId("shops", Json.str(sale, "shopId"));
            return Json.ok(Json.map("user", Json.map("userImg", Json.str(sale, "userImg"), "username", Json.str(sale, "name")),
                    "shop", Json.map("id", Json.num(shop, "id"), "name", Json.str(shop, "name"), "address", Json.str(shop, "address"), "starLevel", Json.dbl(shop, "starLevel")),
                    "shopSale", Json.map("id", Json.num(sale, "id"), "type", Json.num(sale, "type"), "score", saleScore(s, sale), "name", Json.str(sale, "name"))));
        });
        srv.on("/front/findShopSaleById", q -> {
            JsonObject sale = s.byId("sales", q.str("id"));
            if (sale == null) {
                return Json.fail("没有该销售");
            }
            JsonObject shop = s.byId("shops", Json.str(sale, "shopId"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : Json.page(comments(s, "sale", "saleId", Json.str(sale, "id")), q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(commentView(s, c));
            }
            return Json.ok(Json.map("shopSale", Json.map("id", Json.num(sale, "id"), "shopId", Json.lng(shop, "id"), "shopName", Json.str(shop, "name"),
                    "mobile", Json.str(sale, "mobile"), "name", Json.str(sale, "name"), "positionName", Json.str(sale, "positionName"),
                    "remark", Json.str(sale, "remark"), "score", saleScore(s, sale), "userImg", Json.str(sale, "userImg")), "commentList", rows));
        });

        // reviews
        srv.on("/front/saveComment", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录！");
            }
            if (s.byId("shops", q.str("shopId")) == null || !q.has("content")) {
                return Json.fail("您尚未填写评价！");
            }
            JsonObject c = new JsonObject();
            c.addProperty("kind", "shop");
            c.addProperty("shopId", q.lng("shopId", 0));
            c.addProperty("userId", Json.lng(u, "id"));
            c.addProperty("content", q.str("content"));
            c.add("files", CarApi.strings(q.list("files")));
            for (String k : new String[]{"infoRealityLevel", "repairQualityLevel", "allFacilityLevel", "professAbilityLevel"}) {
                c.addProperty(k, q.num(k, 0));
            }
            s.insert("comments", c);
            return Json.done("评价成功");
        });
        srv.on("/front/saveSaleComment", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录！");
            }
            if (!q.has("content")) {
                return Json.fail("请输入评价内容");
            }
            // the salesperson's page sends shopSaleId; the chat settings send the salesperson's
            // id in the shopId field
            JsonObject sale = s.byId("sales", q.has("shopSaleId") ? q.str("shopSaleId") : q.str("shopId"));
            if (sale == null) {
                return Json.fail("没有该销售");
            }
            JsonObject c = new JsonObject();
            c.addProperty("kind", "sale");
            c.addProperty("shopId", Json.lng(sale, "shopId"));
            c.addProperty("saleId", Json.lng(sale, "id"));
            c.addProperty("userId", Json.lng(u, "id"));
            c.addProperty("content", q.str("content"));
            c.add("files", CarApi.strings(q.list("files")));
            c.addProperty("saleLevel", q.num("saleLevel", 0));
            s.insert("comments", c);
            return Json.done("评价成功");
        });
        srv.on("/front/getCommentListByShop", q -> commentPage(s, q, "shop", "shopId", q.str("id")));
        srv.on("/front/getCommentListBySale", q -> commentPage(s, q, "sale", "saleId", q.str("id")));
        srv.on("/front/getCommentListByUser", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : comments(s, q.num("type", 0) == 1 ? "sale" : "shop", "userId", Json.str(u, "id"))) {
                mine.add(c);
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : Json.page(mine, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(commentView(s, c));
            }
            return Json.ok(Json.map("commentList", rows, "totalElements", mine.size()));
        });
        srv.on("/front/deleteComment", q -> s.remove("comments", q.str("id")) ? Json.done("删除成功") : Json.fail("评论不存在"));

        // coupons
        srv.on("/front/coupon/v1/findMyCoupons", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            int state = q.num("type", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject uc : CatalogApi.reversed(s.where("userCoupons", "userId", Json.str(u, "id")))) {
                JsonObject c = s.byId("coupons", Json.str(uc, "couponId"));
                if (c != null && walletState(uc, c) == state && (!q.has("shopId") || q.str("shopId").equals(Json.str(c, "shopId")))) {
                    rows.add(myCouponView(s, uc, c));
                }
            }
            return Json.ok(Json.map("couponList", Json.page(rows, q.num("page", 1), q.num("size", 10), 1)));
        });
        srv.on("/front/coupon/v1/findMyCouponShopList", q -> {
            JsonObject u = s.user(q);
            List<Object> shops = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject uc : u == null ? new ArrayList<JsonObject>() : s.where("userCoupons", "userId", Json.str(u, "id"))) {
                JsonObject shop = s.byId("shops", Json.str(s.byId("coupons", Json.str(uc, "couponId")), "shopId"));
                if (shop != null && !seen.contains(Json.str(shop, "id"))) {
                    seen.add(Json.str(shop, "id"));
                    shops.add(Json.map("id", Json.str(shop, "id"), "name", Json.str(shop, "name")));
                }
            }
            return Json.ok(shops);
        });
        srv.on("/front/coupon/v1/findUnGetCouponInfo", q -> {
            JsonObject c = s.byId("coupons", q.str("id"));
            return c == null ? Json.fail("优惠券不存在") : Json.ok(couponView(s, c, s.user(q)));
        });
        srv.on("/front/coupon/v1/findCouponInfo", q -> {
            JsonObject u = s.user(q);
            JsonObject c = s.byId("coupons", q.str("id"));
            JsonObject uc = u == null || c == null ? null : claimed(s, u, Json.str(c, "id"));
            return uc == null ? Json.fail("您还没有领取该优惠券") : Json.ok(myCouponView(s, uc, c));
        });
        srv.on("/front/coupon/v1/findCouponByRedeemCode", q -> {
            JsonObject c = null;
            for (JsonObject r : s.all("coupons")) {
                if (q.str("redeemCode", "").trim().equalsIgnoreCase(Json.str(r, "redeemCode"))) {
                    c = r;
                }
            }
            return c == null ? Json.fail("兑换码无效") : Json.ok(couponView(s, c, s.user(q)));
        });
        srv.on("/front/coupon/v1/redeemCoupon", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            JsonObject c = s.byId("coupons", q.str("couponId"));
            if (c == null) {
                return Json.fail("优惠券不存在");
            }
            if (claimed(s, u, Json.str(c, "id")) != null) {
                return Json.fail("此券已领取");
            }
            if (expired(c)) {
                return Json.fail("此券已过期");
            }
            JsonObject uc = new JsonObject();
            uc.addProperty("userId", Json.lng(u, "id"));
            uc.addProperty("couponId", Json.lng(c, "id"));
            uc.addProperty("couponCode", String.format("%08d", Math.abs(s.random.nextInt()) % 100000000));
            uc.addProperty("state", 0);
            s.insert("userCoupons", uc);
            return Json.done("已领取，在“我的-卡包”可查看");
        });
    }

    static String brandNames(Store s, JsonObject shop) {
        StringBuilder b = new StringBuilder();
        for (JsonElement id : Json.array(shop, "brandIds")) {
            b.append(Json.str(s.byId("brands", id.getAsString()), "name"));
        }
        return b.toString();
    }

    /** A shop's cars on sale (only the special-price ones when asked). */
    static List<JsonObject> carsOf(Store s, JsonObject shop, boolean special) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : CatalogApi.onSale(s)) {
            if (Json.num(p, "shopId") == Json.num(shop, "id") && (!special || Json.num(p, "special") == 1)) {
                out.add(p);
            }
        }
        return out;
    }

    /** The place of a shop among the shops of its brand, by rating. */
    static int sameBrandRanking(Store s, JsonObject shop) {
        int r = 1;
        for (JsonObject o : s.all("shops")) {
            if (Json.dbl(o, "starLevel") > Json.dbl(shop, "starLevel") && Json.array(o, "brandIds").size() > 0
                    && Json.contains(Json.array(shop, "brandIds"), Json.array(o, "brandIds").get(0).getAsString())) {
                r++;
            }
        }
        return r;
    }

    static Map<String, Object> shopListView(Store s, JsonObject shop, Req q) {
        int all = 1;
        for (JsonObject o : s.all("shops")) {
            all += Json.dbl(o, "starLevel") > Json.dbl(shop, "starLevel") ? 1 : 0;
        }
        return Json.map("id", Json.str(shop, "id"), "name", Json.str(shop, "name"), "address", Json.str(shop, "address"),
                "bannerImg", Json.str(shop, "bannerImg"), "brandImg", Json.str(shop, "brandImg"), "chargeType", Json.num(shop, "chargeType"),
                "distance", CarApi.shownDistance(s, shop, q), "sameBrandRanking", sameBrandRanking(s, shop),
                "allBrandRanking", all, "starLevel", Json.dbl(shop, "starLevel"), "type", Json.num(shop, "type"), "ispay", Json.num(shop, "ispay"),
                "cityName", CatalogApi.cityName(s, Json.str(shop, "cityId")), "productsNum", carsOf(s, shop, false).size());
    }

    private static Object shopCars(Store s, Req q, boolean special) {
        JsonObject shop = s.byId("shops", q.str("id"));
        if (shop == null) {
            return Json.fail("店铺不存在");
        }
        JsonObject brand = CatalogApi.byIdOrName(s, "brands", q.str("brandId"));
        JsonObject model = CatalogApi.byIdOrName(s, "models", q.str("modelId"));
        JsonObject trim = CatalogApi.byIdOrName(s, "vehicles", q.str("vehicleId"));
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject p : carsOf(s, shop, special)) {
            JsonObject v = CatalogApi.vehicle(s, p);
            JsonObject m = CatalogApi.model(s, v);
            if ((brand == null || Json.num(m, "brandId") == Json.num(brand, "id")) && (model == null || Json.num(m, "id") == Json.num(model, "id"))
                    && (trim == null || Json.num(v, "id") == Json.num(trim, "id"))) {
                cars.add(p);
            }
        }
        String sortStr = q.str("sortStr", "");
        int sort = sortStr.contains("price") ? ("asc".equalsIgnoreCase(q.str("asc")) || "true".equals(q.str("asc")) ? 2 : 3)
                : sortStr.contains("time") || sortStr.contains("create") ? 1 : 0;
        cars = CarApi.sort(s, cars, sort, q);
        List<Object> rows = CarApi.views(s, Json.page(cars, q.num("page", 1), q.num("size", 10), 1), q);
        return Json.ok(Json.map("productList", rows, "totalElements", cars.size()));
    }

    /** The brands and series of a shop's cars. */
    private static Object shopSeries(Store s, JsonObject shop, boolean special) {
        if (shop == null) {
            return Json.fail("店铺不存在");
        }
        List<String> brandIds = new ArrayList<>();
        List<String> modelIds = new ArrayList<>();
        for (JsonObject p : carsOf(s, shop, special)) {
            JsonObject m = CatalogApi.model(s, CatalogApi.vehicle(s, p));
            if (!modelIds.contains(Json.str(m, "id"))) {
                modelIds.add(Json.str(m, "id"));
            }
            if (!brandIds.contains(Json.str(m, "brandId"))) {
                brandIds.add(Json.str(m, "brandId"));
            }
        }
        List<Object> brands = new ArrayList<>();
        for (String b : brandIds) {
            List<Object> models = new ArrayList<>();
            for (String id : modelIds) {
                JsonObject m = s.byId("models", id);
                if (b.equals(Json.str(m, "brandId"))) {
                    models.add(Json.map("id", id, "name", Json.str(m, "name")));
                }
            }
            brands.add(Json.map("id", b, "name", Json.str(s.byId("brands", b), "name"), "modelList", models));
        }
        return Json.ok(Json.map("brandList", brands));
    }

    // ---- reviews ----

    static List<JsonObject> comments(Store s, String kind, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : CatalogApi.reversed(s.all("comments"))) {
            if (kind.equals(Json.str(c, "kind")) && value != null && value.equals(Json.str(c, field))) {
                out.add(c);
            }
        }
        return out;
    }

    private static Object commentPage(Store s, Req q, String kind, String field, String value) {
        List<JsonObject> all = comments(s, kind, field, value);
        List<Object> rows = new ArrayList<>();
        for (JsonObject c : Json.page(all, q.num("page", 1), q.num("size", 10), 1)) {
            rows.add(commentView(s, c));
        }
        return Json.ok(Json.map("commentList", rows, "totalElements", all.size()));
    }

    /** A shop or salesperson review (times, as everywhere, in millis). */
    static Map<String, Object> commentView(Store s, JsonObject c) {
        JsonObject u = s.byId("users", Json.str(c, "userId"));
        JsonObject shop = s.byId("shops", Json.str(c, "shopId"));
        JsonObject sale = s.byId("sales", Json.str(c, "saleId"));
        return Json.map("id", Json.lng(c, "id"), "content", Json.str(c, "content"), "filesList", Json.array(c, "files"),
                "createTime", Json.lng(c, "createTime"),
                "infoRealityLevel", Json.dbl(c, "infoRealityLevel"), "repairQualityLevel", Json.dbl(c, "repairQualityLevel"),
                "allFacilityLevel", Json.dbl(c, "allFacilityLevel"), "professAbilityLevel", Json.dbl(c, "professAbilityLevel"),
                "saleLevel", Json.dbl(c, "saleLevel"), "shopSaleId", Json.num(c, "saleId"),
                "user", Json.map("id", Json.lng(u, "id"), "username", Json.str(u, "username"), "userName", Json.str(u, "username"), "userImg", Json.str(u, "userImg")),
                "shop", Json.map("id", Json.str(shop, "id"), "name", Json.str(shop, "name")),
                "shopSale", sale == null ? null : Json.map("id", Json.num(sale, "id"), "name", Json.str(sale, "name"), "userImg", Json.str(sale, "userImg")));
    }

    /** A salesperson's rating: the mean of the reviews, else the seed score. */
    static double saleScore(Store s, JsonObject sale) {
        double sum = 0;
        int n = 0;
        for (JsonObject c : comments(s, "sale", "saleId", Json.str(sale, "id"))) {
            sum += Json.dbl(c, "saleLevel");
            n++;
        }
        return n == 0 ? Json.dbl(sale, "score") : Math.round(sum / n * 10) / 10d;
    }

    // ---- coupons ----

    static boolean expired(JsonObject coupon) {
        return Json.lng(coupon, "expireTime") < System.currentTimeMillis();
    }

    static JsonObject claimed(Store s, JsonObject user, String couponId) {
        for (JsonObject uc : s.where("userCoupons", "userId", Json.str(user, "id"))) {
            if (couponId.equals(Json.str(uc, "couponId"))) {
                return uc;
            }
        }
        return null;
    }

    /** 0 usable, 1 used, 2 expired. */
    private static int walletState(JsonObject uc, JsonObject c) {
        return Json.num(uc, "state") == 1 ? 1 : expired(c) ? 2 : 0;
    }

    /** A coupon of a shop as the user sees it: useState 0 not claimed yet, 1 claimed, 2 used. */
    static Map<String, Object> couponView(Store s, JsonObject c, JsonObject user) {
        JsonObject uc = user == null ? null : claimed(s, user, Json.str(c, "id"));
        int use = uc == null ? 0 : Json.num(uc, "state") == 1 ? 2 : 1;
        return Json.map("id", Json.str(c, "id"), "couponId", Json.str(c, "id"), "name", Json.str(c, "name"), "couponName", Json.str(c, "name"),
                "details", Json.str(c, "details"), "expireTime", Json.str(c, "expireTime"), "remark", Json.str(c, "remark"), "price", Json.str(c, "price"),
                "shopName", Json.str(s.byId("shops", Json.str(c, "shopId")), "name"), "shopId", Json.str(c, "shopId"), "useState", use, "showType", 0,
                "state", expired(c) ? 2 : 0,
                "couponUser", uc == null ? null : Json.map("couponCode", Json.str(uc, "couponCode"), "state", walletState(uc, c)));
    }

    private static Map<String, Object> myCouponView(Store s, JsonObject uc, JsonObject c) {
        Map<String, Object> v = couponView(s, c, s.byId("users", Json.str(uc, "userId")));
        v.put("id", Json.str(uc, "id"));
        v.put("state", walletState(uc, c));
        v.put("couponCode", Json.str(uc, "couponCode"));
        v.put("updateTime", Json.has(uc, "updateTime") ? Json.str(uc, "updateTime") : null);
        return v;
    }
}
