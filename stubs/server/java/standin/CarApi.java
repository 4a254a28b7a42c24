/*
 * Answers the app's requests about cars for sale from the same Store. register maps request paths
 * to handlers, and most of them run the same chain: filter keeps the on-sale cars that match every
 * filter in the request, sort orders them, Json.page cuts out the page, and product turns each car
 * into a reply map. For every call, the car's trim, series, brand, shop and colours are looked up
 * from its ids through CatalogApi. product repeats many fields under "parameters" and "shop", so
 * that each kind of list can read them. Some requests change the Store: opening a detail or
 * logging a call raises the car's heat, which drives the default sort. Favourites, browsing
 * records and price offers are rows keyed by the user's id.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints of the cars for sale: find car with its filters and sorts, match counts,
 * search, the map, car detail, configuration, pictures, similar and recommended cars,
 * favourites, browsing records, compare, feedback, calls and messages to the dealer.
 */
final class CarApi {
    private CarApi() {
    }

    static void register(StandInServer srv) {
        Store s = srv.store;
        srv.on("/front/index/v3/screenProduct", q -> findCar(s, q));
        srv.on("/front/index/v3/searchProduct", q -> findCar(s, q));
        srv.on("/front/index/v5/screenProductNum", q -> Json.ok(Json.map("numFound", filter(s, q).size())));
        srv.on("/front/index/v3/pushProduct", q -> {
            List<JsonObject> all = sort(s, filter(s, q), 0, q);
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : Json.page(all, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(wholeStars(product(s, p, q)));
            }
            int size = Math.max(1, q.num("size", 10));
            return Json.ok(Json.map("numFound", all.size(), "totalNum", all.size(), "pageCount", (all.size() + size - 1) / size, "productList", rows));
        });
        srv.on("/front/index/v3/productList", q -> {
            List<JsonObject> all = filter(s, q);
            return Json.ok(Json.map("numFound", all.size(), "productList", views(s, Json.page(all, q.num("page", 1), q.num("size", 10), 1), q)));
        });
        srv.on("/front/index/fastScreenProduct", q -> {
            List<JsonObject> all = sort(s, filter(s, q), 0, q);
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : Json.page(all, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(wholeStars(product(s, p, q)));
            }
            return Json.ok(Json.map("numFound", all.size(), "totalNum", all.size(), "productList", rows));
        });
        srv.on("/front/findSelectionProduct", q -> pagedByType(s, q, false));
        srv.on("/front/getSpecialPriceProductList", q -> pagedByType(s, q, true));
        srv.on("/front/findIndexHotProductByCarType", q -> {
            int type = bodyType(s, q);
            List<JsonObject> models = new ArrayList<>();
            for (JsonObject m : s.all("models")) {
                if (type < 0 || Json.num(m, "carTypeId") == type) {
                    models.add(m);
                }
            }
            models.sort(Comparator.comparingInt((JsonObject m) -> -CatalogApi.heat(s, m)));
            List<Object> rows = new ArrayList<>();
            for (JsonObject m : Json.page(models, q.num("page", 1), q.num("size", 10), 1)) {
                String[] range = CatalogApi.priceRange(s, m);
                rows.add(Json.map("id", Json.num(m, "id"), "name", Json.str(m, "name"), "brandName", Json.str(CatalogApi.brand(s, m), "name"),
                        "imgModel", Json.str(m, "img"), "minPriceVo", range[0], "maxPriceVo", range[1]));
            }
            return Json.ok(Json.map("modelList", rows));
        });

        // map
        srv.on("/front/index/findProductByMap", q -> Json.ok(Json.map("result", map(s, q, true))));
        srv.on("/front/index/findShopByMap", q -> Json.ok(Json.map("result", map(s, q, false))));
        srv.on("/front/index/screenProductByShop", q -> {
            JsonObject shop = CatalogApi.byIdOrName(s, "shops", q.str("shopName"));
            List<JsonObject> cars = new ArrayList<>();
            for (JsonObject p : sort(s, filter(s, q), q.num("sort", 0), q)) {
                if (shop == null || Json.num(p, "shopId") == Json.num(shop, "id")) {
                    cars.add(p);
                }
            }
            return Json.ok(Json.map("numFound", cars.size(), "productList", views(s, Json.page(cars, q.num("page", 1), q.num("size", 10), 1), q)));
        });

        // detail
        srv.on("/front/v4/findProductInfo", q -> detail(s, q));
        srv.on("/front/v4/findSimpleProduct", q -> {
            JsonObject self = s.byId("products", q.str("id"));
            JsonObject city = CatalogApi.cityOf(s, q);
            double price = self != null ? Json.dbl(self, "price") : q.dbl("price") == null ? 0 : q.dbl("price") * (q.dbl("price") < 10000 ? 10000 : 1);
            List<JsonObject> same = new ArrayList<>();
            for (JsonObject p : CatalogApi.onSale(s)) {
                JsonObject m = CatalogApi.model(s, CatalogApi.vehicle(s, p));
                JsonObject shop = CatalogApi.shop(s, p);
                if (self != null && Json.num(p, "id") == Json.num(self, "id") || city != null && Json.num(shop, "cityId") != Json.num(city, "id")) {
                    continue;
                }
                if (!q.has("carType") || q.str("carType").equals(Json.str(m, "carType")) || q.str("carType").equals(Json.str(m, "carTypeId"))) {
                    same.add(p);
                }
            }
            same.sort(Comparator.comparingDouble((JsonObject p) -> Math.abs(Json.dbl(p, "price") - price)));
            return Json.ok(Json.map("numFound", String.valueOf(same.size()), "resultType", 0,
                    "productList", views(s, Json.page(same, q.num("page", 1), q.num("size", 10), 1), q)));
        });
        srv.on("/front/v4/findProductParamById", q -> config(s, s.byId("products", q.str("id"))));
        srv.on("/front/findProductImgById", q -> {
            JsonObject p = s.byId("products", q.str("id"));
            return p == null ? Json.fail("该车辆已下架") : Json.ok(Json.map("outImgs", Json.array(p, "imgs"), "inImgs", Json.array(p, "inImgs")));
        });
        srv.on("/front/findImgByVehicleId", q -> {
            JsonArray out = new JsonArray();
            JsonArray in = new JsonArray();
            for (JsonObject p : s.where("products", "vehicleId", q.str("vehicleId"))) {
                if ((!q.has("outColorId") || q.str("outColorId").equals(Json.str(p, "outColorId")))
                        && (!q.has("inColorId") || q.str("inColorId").equals(Json.str(p, "inColorId")))) {
                    out.addAll(Json.array(p, "imgs"));
                    in.addAll(Json.array(p, "inImgs"));
                }
            }
            return Json.ok(Json.map("outImgs", out, "inImgs", in));
        });
        srv.on("/front/v2/carComparison", q -> {
            // one column per car; the rows (same names, same order for every car) are its price,
            // shop and configuration
            List<Object> cars = new ArrayList<>();
            for (String id : q.list("ids")) {
                JsonObject p = s.byId("products", id);
                if (p != null) {
                    Map<String, Object> v = product(s, p, q);
                    List<Object> rows = new ArrayList<>();
                    rows.add(Json.map("name", "车辆价格", "value", v.get("priceVo")));
                    rows.add(Json.map("name", "厂商指导价", "value", v.get("msrpVo")));
                    rows.add(Json.map("name", "外观/内饰", "value", v.get("outcolor") + "/" + v.get("incolor")));
                    rows.add(Json.map("name", "经销商", "value", v.get("shopName")));
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> groups = (List<Map<String, Object>>) config(s, p).get("data");
                    for (Map<String, Object> g : groups) {
                        @SuppressWarnings("unchecked")
                        List<Map<String, Object>> params = (List<Map<String, Object>>) g.get("paramList");
                        for (Map<String, Object> param : params) {
                            rows.add(Json.map("name", param.get("paramName"), "value", ((List<?>) param.get("paramValue")).get(0)));
                        }
                    }
                    v.put("title", v.get("title") + " " + v.get("vehicleName"));
                    v.put("paramList", rows);
                    cars.add(v);
                }
            }
            return Json.ok(cars);
        });

        // favourites
        srv.on("/front/updateFavorite", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            JsonObject p = s.byId("products", q.str("id"));
            if (p == null) {
                return Json.fail("该车辆已下架");
            }
            JsonObject f = favourite(s, u, Json.str(p, "id"));
            if (f != null) {
                s.all("favorites").remove(f);
                return Json.done("已取消收藏");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", Json.lng(u, "id"));
            row.addProperty("productId", Json.lng(p, "id"));
            s.insert("favorites", row);
            return Json.done("收藏成功");
        });
        srv.on("/front/findMyfavoriteCarIds", q -> {
            JsonObject u = s.user(q);
            List<Object> ids = new ArrayList<>();
            for (JsonObject f : u == null ? new ArrayList<JsonObject>() : s.where("favorites", "userId", Json.str(u, "id"))) {
                ids.add(Json.str(f, "productId"));
            }
            return Json.ok(ids);
        });
        srv.on("/front/findMyfavoriteCar", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            List<JsonObject> favs = CatalogApi.reversed(s.where("favorites", "userId", Json.str(u, "id")));
            if ("price".equals(q.str("sortStr"))) {
                favs.sort(Comparator.comparingDouble((JsonObject f) -> Json.dbl(s.byId("products", Json.str(f, "productId")), "price")));
                if ("desc".equalsIgnoreCase(q.str("asc"))) {
                    favs = CatalogApi.reversed(favs);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject f : Json.page(favs, q.num("page", 0), q.num("size", 10), 0)) {
                JsonObject p = s.byId("products", Json.str(f, "productId"));
                if (p != null) {
                    rows.add(product(s, p, q));
                }
            }
            return Json.ok(Json.map("productList", rows, "totalElements", favs.size()));
        });

        // browsing records
        srv.on("/front/addMemberResentCars", q -> {
            JsonObject u = s.user(q);
            JsonObject p = s.byId("products", q.str("productId"));
            if (u == null || p == null) {
                return Json.fail("记录失败");
            }
            for (JsonObject r : new ArrayList<>(s.where("records", "userId", Json.str(u, "id")))) {
                if (Json.str(r, "productId").equals(Json.str(p, "id"))) {
                    s.all("records").remove(r);
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", Json.lng(u, "id"));
            row.addProperty("productId", Json.lng(p, "id"));
            s.insert("records", row);
            return Json.ok();
        });
        srv.on("/front/findMemberResentCars", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            List<Object> rows = new ArrayList<>();
            List<JsonObject> recs = CatalogApi.reversed(s.where("records", "userId", Json.str(u, "id")));
            for (JsonObject r : Json.page(recs, q.num("page", 1), q.num("pageSize", 10), 1)) {
                JsonObject p = s.byId("products", Json.str(r, "productId"));
                if (p != null) {
                    rows.add(product(s, p, q));
                }
            }
            return Json.ok(Json.map("result", rows, "totalElements", recs.size()));
        });
        srv.on("/front/clearMemberResentCars", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            s.all("records").removeAll(s.where("records", "userId", Json.str(u, "id")));
            return Json.done("已清空");
        });

        // writes about a car
        srv.on("/front/saveCarFeedback", q -> {
            if (s.byId("products", q.str("productId")) == null) {
                return Json.fail("该车辆已下架");
            }
            JsonObject row = new JsonObject();
            row.addProperty("productId", q.str("productId"));
            row.addProperty("userId", Json.str(s.user(q), "id"));
            row.add("typeIds", strings(q.list("typeIds")));
            s.insert("carFeedback", row);
            return Json.map("code", 0, "msg", "反馈成功", "type", 0);
        });
        srv.on("/front/v3/savePhoneCountNum", q -> {
            JsonObject row = new JsonObject();
            row.addProperty("targetId", q.str("id"));
            row.addProperty("type", q.num("type", 0));
            row.addProperty("userId", Json.str(s.user(q), "id"));
            s.insert("phoneCalls", row);
            JsonObject p = s.byId("products", q.str("id"));
            if (p != null) {
                p.addProperty("heat", Json.num(p, "heat") + 1);
            }
            return Json.ok();
        });
        srv.on("/front/v2/saveShopLeaveWord", q -> {
            if (!q.has("name") || !q.has("mobile") && !q.has("email") && !q.has("wechat")) {
                return Json.fail("请填写姓名和联系方式");
            }
            JsonObject u = s.user(q);
            JsonObject row = new JsonObject();
            for (String k : new String[]{"placeId", "shopId", "productId", "name", "mobile", "email", "wechat", "details"}) {
                row.addProperty(k, q.str(k));
            }
            row.addProperty("userId", Json.str(u, "id"));
            row.add("typeIds", strings(q.list("typeIds")));
            s.insert("leaveWords", row);
            JsonObject p = s.byId("products", q.str("productId"));
            if (p != null && q.list("typeIds").contains("1") && u != null) {
                // asking a car's lowest price is a price offer of the user ("我的出价")
                JsonObject offer = new JsonObject();
                offer.addProperty("userId", Json.lng(u, "id"));
                offer.addProperty("productId", Json.lng(p, "id"));
                offer.addProperty("mobile", q.str("mobile"));
                offer.addProperty("placeId", q.str("placeId"));
                offer.addProperty("offers", Json.lng(p, "price"));
                s.insert("offers", offer);
            }
            return Json.done("提交成功");
        });
        srv.on("/front/findAllMakeOfferByUserId", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            List<JsonObject> offers = CatalogApi.reversed(s.where("offers", "userId", Json.str(u, "id")));
            List<Object> rows = new ArrayList<>();
            for (JsonObject o : Json.page(offers, q.num("page", 1), q.num("size", 10), 1)) {
                JsonObject p = s.byId("products", Json.str(o, "productId"));
                JsonObject v = CatalogApi.vehicle(s, p);
                Map<String, Object> pv = product(s, p, q);
                @SuppressWarnings("unchecked")
                Map<String, Object> params = (Map<String, Object>) pv.get("parameters");
                params.put("makeOfferDate", Json.date(Json.lng(o, "createTime")));
                params.put("msrp", Json.lng(v, "msrp"));
                rows.add(Json.map("tbMakeOffer", Json.map("id", Json.lng(o, "id"), "carId", Json.lng(o, "productId"), "userId", Json.lng(u, "id"),
                        "offers", Json.lng(o, "offers"), "mobile", Json.str(o, "mobile"), "placeId", Json.str(o, "placeId"), "state", 1,
                        "createTime", Json.lng(o, "createTime"), "title", pv.get("title"), "parameters", params)));
            }
            int size = Math.max(1, q.num("size", 10));
            return Json.ok(Json.map("datas", rows, "totalElements", offers.size(), "pageCount", (offers.size() + size - 1) / size));
        });
        srv.on("/front/deleteMakeOfferById", q -> {
            int n = 0;
            for (String id : q.list("ids")) {
                n += s.remove("offers", id) ? 1 : 0;
            }
            return Json.done("已删除" + n + "条出价");
        });

        srv.on("/front/index/v4/search", q -> wholeSearch(s, q));
    }

    static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    static JsonObject favourite(Store s, JsonObject user, String productId) {
        for (JsonObject f : s.where("favorites", "userId", Json.str(user, "id"))) {
            if (productId.equals(Json.str(f, "productId"))) {
                return f;
            }
        }
        return null;
    }

    // ---- finding cars ----

    private static Object findCar(Store s, Req q) {
        List<JsonObject> all = sort(s, filter(s, q), q.num("sort", 0), q);
        int page = q.num("page", 1);
        int size = q.num("size", 10);
        if (!all.isEmpty()) {
            return Json.ok(Json.map("numFound", String.valueOf(all.size()), "resultType", 0, "productList", views(s, Json.page(all, page, size, 1), q)));
        }
        // nothing matched: suggest other cars of the city and the shops of the chosen brand
        JsonObject city = q.num("areaType", 0) == 1 ? null : CatalogApi.cityOf(s, q);
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject p : CatalogApi.onSale(s)) {
            if (city == null || Json.num(CatalogApi.shop(s, p), "cityId") == Json.num(city, "id")) {
                others.add(p);
            }
        }
        JsonObject brand = CatalogApi.byIdOrName(s, "brands", q.str("brand"));
        List<Object> shops = new ArrayList<>();
        for (JsonObject shop : s.all("shops")) {
            if (brand != null && Json.contains(Json.array(shop, "brandIds"), Json.str(brand, "id"))) {
                shops.add(Json.map("id", Json.str(shop, "id"), "name", Json.str(shop, "name"), "address", Json.str(shop, "address"),
                        "bannerImg", Json.str(shop, "bannerImg"), "ispay", Json.num(shop, "ispay"), "cityName", CatalogApi.cityName(s, Json.str(shop, "cityId"))));
            }
        }
        return Json.ok(Json.map("numFound", "0", "resultType", 1, "shopList", shops,
                "productList", views(s, Json.page(sort(s, others, 0, q), page, size, 1), q)));
    }

    /** The cars on sale that match every filter the request carries. */
    static List<JsonObject> filter(Store s, Req q) {
        JsonObject city = q.num("areaType", 0) == 1 ? null : CatalogApi.cityOf(s, q);
        String area = q.str("areaName");
        JsonObject brand = CatalogApi.byIdOrName(s, "brands", q.str("brand"));
        JsonObject model = CatalogApi.byIdOrName(s, "models", q.str("model"));
        List<String> trims = q.list("vehicles");
        trims.addAll(q.list("vehicle"));
        List<String> colours = q.list("colors");
        colours.addAll(q.list("color"));
        String keyword = q.str("keyword", q.str("searchKeyWord", "")).trim();
        double min = q.dbl("minPrice") == null ? 0 : q.dbl("minPrice");
        double max = q.dbl("maxPrice") == null || q.dbl("maxPrice") <= 0 ? 9999 : q.dbl("maxPrice");
        double minD = q.dbl("minDisplacement") == null ? 0 : q.dbl("minDisplacement");
        double maxD = q.dbl("maxDisplacement") == null || q.dbl("maxDisplacement") <= 0 ? 99 : q.dbl("maxDisplacement");
        int light = q.num("light", 0);
        // 0 agrees to cars with added equipment, 1 does not, 2 doesn't care
        int isConfig = q.num("isConfig", 2);
        String shopType = q.str("shopType");
        // kilometres around the user's position (sent with it) that the shop must lie within
        int radius = q.num("radius", 0);
        Double maxLat = q.dbl("maxLatitude");
        Double minLat = q.dbl("minLatitude");
        Double maxLng = q.dbl("maxLongitude");
        Double minLng = q.dbl("minLongitude");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : CatalogApi.onSale(s)) {
            JsonObject shop = CatalogApi.shop(s, p);
            JsonObject v = CatalogApi.vehicle(s, p);
            JsonObject m = CatalogApi.model(s, v);
            JsonObject b = CatalogApi.brand(s, m);
            JsonObject out1 = s.byId("colors", Json.str(p, "outColorId"));
            double wan = Json.dbl(p, "price") / 10000d;
            if (city != null && Json.num(shop, "cityId") != Json.num(city, "id")
                    || city != null && area != null && CatalogApi.isArea(city, area) && !area.equals(CatalogApi.areaName(s, shop))
                    || brand != null && Json.num(b, "id") != Json.num(brand, "id")
                    || model != null && Json.num(m, "id") != Json.num(model, "id")
                    || !trims.isEmpty() && !trims.contains(Json.str(v, "name")) && !trims.contains(Json.str(v, "id"))
                    || !colours.isEmpty() && !colours.contains(Json.str(out1, "name")) && !colours.contains(Json.str(out1, "id"))
                    || !matchAny(q.list("carTypes"), Json.str(m, "carType"), Json.str(m, "carTypeId"))
                    || !q.list("configs").isEmpty() && !Json.strs(p, "configs").containsAll(q.list("configs"))
                    || !matchAny(q.list("transmissionType"), Json.str(v, "transmissionType"))
                    || !matchAny(q.list("emissionStandard"), Json.str(v, "emissionStandard"))
                    || !matchAny(q.list("fuelType"), Json.str(v, "fuelType"))
                    || !matchAny(q.list("airIntakeForm"), Json.str(v, "airIntakeForm"))
                    || !matchAny(q.list("drivingMode"), Json.str(v, "drivingMode"))
                    || !matchAny(q.list("seatNum"), Json.str(v, "seatNum"))
                    || !matchAny(q.list("cylinderNum"), Json.str(v, "cylinderNum"))
                    || wan < min || wan > max
                    || Json.dbl(v, "displacement") < minD || Json.dbl(v, "displacement") > maxD
                    || light > 0 && Json.num(b, "light") != light
                    || isConfig == 1 && !Json.strs(p, "configs").isEmpty()
                    || shopType != null && shopType.matches("[1-9]") && Json.num(shop, "type") != Integer.parseInt(shopType) - 1
                    || radius > 0 && distance(shop, q) != null && distance(shop, q) > radius
                    || maxLat != null && minLat != null && maxLng != null && minLng != null
                    && (Json.dbl(shop, "lat") > maxLat || Json.dbl(shop, "lat") < minLat || Json.dbl(shop, "lng") > maxLng || Json.dbl(shop, "lng") < minLng)
                    || !keyword.isEmpty() && !(Json.str(b, "name") + Json.str(m, "name") + Json.str(v, "name") + Json.str(shop, "name")).toLowerCase().contains(keyword.toLowerCase())
                    && !containsAllWords(Json.str(b, "name") + " " + Json.str(m, "name") + " " + Json.str(v, "name"), keyword)) {
                continue;
            }
            out.add(p);
        }
        return out;
    }

    private static boolean matchAny(List<String> wanted, String... values) {
        if (wanted.isEmpty()) {
            return true;
        }
        for (String v : values) {
            if (wanted.contains(v)) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsAllWords(String text, String keyword) {
        for (String w : keyword.toLowerCase().split("\\s+")) {
            if (!text.toLowerCase().contains(w)) {
                return false;
            }
        }
        return true;
    }

    /** 0 heat, 1 newest, 2 price up, 3 price down, 4 distance, 7 discount. */
    static List<JsonObject> sort(Store s, List<JsonObject> cars, int sort, Req q) {
        List<JsonObject> out = new ArrayList<>(cars);
        Comparator<JsonObject> c;
        switch (sort) {
            case 1:
                c = Comparator.comparingLong((JsonObject p) -> -Json.lng(p, "createTime"));
                break;
            case 2:
                c = Comparator.comparingDouble((JsonObject p) -> Json.dbl(p, "price"));
                break;
            case 3:
                c = Comparator.comparingDouble((JsonObject p) -> -Json.dbl(p, "price"));
                break;
            case 4:
                c = Comparator.comparingDouble((JsonObject p) -> {
                    Double km = distance(CatalogApi.shop(s, p), q);
                    return km == null ? Json.dbl(p, "id") : km;
                });
                break;
            case 7:
                c = Comparator.comparingDouble((JsonObject p) -> Json.dbl(p, "price") - Json.dbl(CatalogApi.vehicle(s, p), "msrp"));
                break;
            default:
                c = Comparator.comparingInt((JsonObject p) -> -Json.num(p, "heat"));
        }
        out.sort(c.thenComparingLong(p -> Json.lng(p, "id")));
        return out;
    }

    /** Kilometres from the request's position to a shop, or null without a position. */
    static Double distance(JsonObject shop, Req q) {
        Double lat = q.dbl("latitude");
        Double lng = q.dbl("longitude");
        if (lat == null || lng == null || shop == null || lat == 0 && lng == 0) {
            return null;
        }
        return km(lat, lng, shop);
    }

    /** The distance a row prints, in km: from the request's position, else from the centre of the city it names. */
    static String shownDistance(Store s, JsonObject shop, Req q) {
        Double km = distance(shop, q);
        JsonObject city = CatalogApi.cityOf(s, q);
        if (km == null && city != null && shop != null) {
            km = km(Json.dbl(city, "lat"), Json.dbl(city, "lng"), shop);
        }
        return km == null ? "" : String.format("%.1f", km);
    }

    private static double km(double lat, double lng, JsonObject shop) {
        double r = 6371, dLat = Math.toRadians(Json.dbl(shop, "lat") - lat), dLng = Math.toRadians(Json.dbl(shop, "lng") - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(Json.dbl(shop, "lat"))) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static List<Object> views(Store s, List<JsonObject> cars, Req q) {
        List<Object> out = new ArrayList<>();
        for (JsonObject p : cars) {
            out.add(product(s, p, q));
        }
        return out;
    }

    /** A car of the lists whose beans read the shop's rating as a whole number. */
    private static Map<String, Object> wholeStars(Map<String, Object> v) {
        v.put("starLevel", Math.round(((Number) v.get("starLevel")).doubleValue()));
        return v;
    }

    /** The body types in the order the app's strict and hot-model tabs number them (any other number: all). */
    private static final String[] BODY_TYPES = {"轿车", "新能源", "运动轿车", "SUV", "旅行轿车", "跑车", "皮卡", "MPV"};

    /** The store's car type id of the body type the app asks for by number: -1 for all, 0 when the store has none of it. */
    private static int bodyType(Store s, Req q) {
        int i = q.num("carType", -1);
        if (i < 0 || i >= BODY_TYPES.length) {
            return -1;
        }
        for (JsonObject t : s.all("carTypes")) {
            if (BODY_TYPES[i].equals(Json.str(t, "name"))) {
                return Json.num(t, "id");
            }
        }
        return 0;
    }

    /** The body-type pages: selected cars, or special-price cars (paged from 0). */
    private static Object pagedByType(Store s, Req q, boolean special) {
        int type = bodyType(s, q);
        List<JsonObject> cars = new ArrayList<>();
        for (JsonObject p : sort(s, CatalogApi.onSale(s), special ? 7 : 0, q)) {
            JsonObject m = CatalogApi.model(s, CatalogApi.vehicle(s, p));
            if ((type < 0 || Json.num(m, "carTypeId") == type) && (!special || Json.num(p, "special") == 1)) {
                cars.add(p);
            }
        }
        int size = Math.max(1, q.num("size", 10));
        List<Object> rows = new ArrayList<>();
        for (JsonObject p : Json.page(cars, q.num("page", special ? 0 : 1), size, special ? 0 : 1)) {
            Map<String, Object> v = product(s, p, q);
            v.put("id", Json.lng(p, "id"));
            v.put("shop", v.get("shopName"));
            v.put("shopId", Json.lng(p, "shopId"));
            rows.add(v);
        }
        return Json.ok(Json.map("productList", rows, "totalElements", cars.size(), "pageCount", (cars.size() + size - 1) / size));
    }

    /**
     * A car for sale as the list, favourite, record and detail beans read it: the fields of the
     * car, its trim, colours and shop, and the same again under "parameters" and "shop".
     */
    static Map<String, Object> product(Store s, JsonObject p, Req q) {
        JsonObject v = CatalogApi.vehicle(s, p);
        JsonObject m = CatalogApi.model(s, v);
        JsonObject b = CatalogApi.brand(s, m);
        JsonObject shop = CatalogApi.shop(s, p);
        JsonObject out = s.byId("colors", Json.str(p, "outColorId"));
        JsonObject in = s.byId("colors", Json.str(p, "inColorId"));
        List<String> oc = Json.strs(out, "codes");
        List<String> ic = Json.strs(in, "codes");
        double price = Json.dbl(p, "price");
        double msrp = Json.dbl(v, "msrp");
        String priceVo = Json.wan(price) + "万";
        String msrpVo = Json.wan(msrp) + "万";
        String spread = msrp > price ? Json.wan(msrp - price) + "万" : "";
        String title = Json.str(b, "name", "") + " " + Json.str(m, "name", "");
        int days = (int) Math.max(0, (System.currentTimeMillis() - Json.lng(p, "createTime")) / 86400000L);
        if (Json.has(p, "days")) {
            days = Json.num(p, "days");
        }
        String shopName = Json.str(shop, "name", "");
        JsonObject user = s.user(q);
        boolean coupon = !s.where("coupons", "shopId", Json.str(shop, "id")).isEmpty();
        String configuration = String.join("、", Json.strs(p, "configs"));
        int year = Integer.parseInt(Json.str(v, "year", "2023").replaceAll("\\D", "").isEmpty() ? "2023" : Json.str(v, "year").replaceAll("\\D", ""));

        Map<String, Object> params = Json.map("priceVo", priceVo, "msrpVo", msrpVo, "msrp", (long) msrp, "spreadPrice", spread,
                "mainImgName", first(p, "imgs"), "yearsName", Json.str(v, "year"), "days", days, "title", title,
                "outcolorName", Json.str(out, "name"), "outcolor1", oc.isEmpty() ? null : oc.get(0), "outcolor2", oc.size() > 1 ? oc.get(1) : null,
                "outcolor3", oc.size() > 2 ? oc.get(2) : null, "incolorName", Json.str(in, "name"), "incolor1", ic.isEmpty() ? null : ic.get(0),
                "incolor2", ic.size() > 1 ? ic.get(1) : null, "incolor3", ic.size() > 2 ? ic.get(2) : null,
                "isremote", Json.num(p, "isremote"), "shopType", Json.num(shop, "type"), "heatNumber", Json.num(p, "heat"), "avgPrice", (long) price,
                "areaName", CatalogApi.areaName(s, shop), "transmissionName", Json.str(v, "transmissionType"), "drivetrainName", Json.str(v, "drivingMode"));
        Map<String, Object> shopView = Json.map("id", Json.str(shop, "id"), "name", shopName, "starLevel", Json.dbl(shop, "starLevel"),
                "bannerImg", Json.str(shop, "bannerImg"), "detailsImg", Json.str(shop, "bannerImg"), "address", Json.str(shop, "address"));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", Json.str(p, "id"));
        r.put("title", title);
        r.put("vehicleName", Json.str(v, "name"));
        r.put("year", year);
        r.put("price", (long) price);
        r.put("priceVo", priceVo);
        r.put("msrp", (long) msrp);
        r.put("msrpVo", msrpVo);
        r.put("spreadPrice", spread);
        r.put("configuration", configuration);
        r.put("isConfig", configuration.isEmpty() ? 1 : 0);
        r.put("isremote", Json.num(p, "isremote"));
        r.put("days", days);
        r.put("distance", shownDistance(s, shop, q));
        r.put("mianImg", first(p, "imgs"));
        r.put("outcolor", Json.str(out, "name"));
        r.put("outcolor1", params.get("outcolor1"));
        r.put("outcolor2", params.get("outcolor2"));
        r.put("outcolor3", params.get("outcolor3"));
        r.put("incolor", Json.str(in, "name"));
        r.put("incolor1", params.get("incolor1"));
        r.put("incolor2", params.get("incolor2"));
        r.put("incolor3", params.get("incolor3"));
        r.put("shopId", Json.num(shop, "id"));
        r.put("shopName", shopName);
        r.put("shopImg", Json.str(shop, "bannerImg"));
        r.put("shopAddress", Json.str(shop, "address"));
        r.put("shopPhone", Json.str(shop, "customService"));
        r.put("shopType", Json.num(shop, "type"));
        r.put("starLevel", Json.dbl(shop, "starLevel"));
        r.put("shopBeginName", shopName.length() > 2 ? shopName.substring(0, 2) : shopName);
        r.put("shopEndName", shopName.length() > 3 ? shopName.substring(shopName.length() - 3) : "");
        r.put("isHaveCollection", user != null && favourite(s, user, Json.str(p, "id")) != null ? 1 : 0);
        r.put("isHaveCoupon", coupon ? 1 : 0);
        r.put("isHaveVideo", Json.num(p, "isHaveVideo"));
        r.put("isSpecial", Json.num(p, "special"));
        r.put("specialState", Json.num(p, "state"));
        r.put("state", Json.num(p, "state"));
        r.put("showType", 0);
        r.put("number", Json.str(p, "number"));
        r.put("details", Json.str(p, "details"));
        r.put("heat", Json.num(p, "heat"));
        r.put("createTime", Json.lng(p, "createTime"));
        r.put("signName", Json.str(b, "name"));
        r.put("brand", Json.str(b, "name"));
        r.put("model", Json.str(m, "name"));
        r.put("parameters", params);
        r.put("shop", shopView);
        return r;
    }

    static String first(JsonObject o, String field) {
        JsonArray a = Json.array(o, field);
        return a.size() == 0 ? null : a.get(0).getAsString();
    }

    // ---- map ----

    /** Area totals (type 0) or the shops in the visible box with their matching cars (type 1). */
    private static List<Object> map(Store s, Req q, boolean cars) {
        List<JsonObject> matching = cars ? filter(s, q) : CatalogApi.onSale(s);
        JsonObject city = CatalogApi.cityOf(s, q);
        JsonObject brand = CatalogApi.byIdOrName(s, "brands", q.str("brand"));
        List<Object> out = new ArrayList<>();
        if (q.num("type", 0) == 0 && city != null) {
            for (JsonElement e : Json.array(city, "areas")) {
                JsonObject a = e.getAsJsonObject();
                int n = 0;
                double lat = 0, lng = 0;
                int shops = 0;
                for (JsonObject shop : s.where("shops", "areaId", Json.str(a, "id"))) {
                    if (!cars && brand != null && !Json.contains(Json.array(shop, "brandIds"), Json.str(brand, "id"))) {
                        continue;
                    }
                    lat += Json.dbl(shop, "lat");
                    lng += Json.dbl(shop, "lng");
                    shops++;
                    for (JsonObject p : matching) {
                        n += Json.num(p, "shopId") == Json.num(shop, "id") ? 1 : 0;
                    }
                }
                if (shops > 0 && (n > 0 || !cars)) {
                    out.add(Json.map("name", Json.str(a, "name"), "latitude", String.valueOf(lat / shops), "longitude", String.valueOf(lng / shops),
                            "count", String.valueOf(cars ? n : shops), "productsNum", String.valueOf(n)));
                }
            }
            return out;
        }
        Double maxLat = q.dbl("maxLatitude");
        Double minLat = q.dbl("minLatitude");
        Double maxLng = q.dbl("maxLongitude");
        Double minLng = q.dbl("minLongitude");
        for (JsonObject shop : s.all("shops")) {
            if (city != null && Json.num(shop, "cityId") != Json.num(city, "id")
                    || !cars && brand != null && !Json.contains(Json.array(shop, "brandIds"), Json.str(brand, "id"))
                    || maxLat != null && minLat != null && maxLng != null && minLng != null
                    && (Json.dbl(shop, "lat") > maxLat || Json.dbl(shop, "lat") < minLat || Json.dbl(shop, "lng") > maxLng || Json.dbl(shop, "lng") < minLng)) {
                continue;
            }
            int n = 0;
            int all = 0;
            for (JsonObject p : CatalogApi.onSale(s)) {
                if (Json.num(p, "shopId") == Json.num(shop, "id")) {
                    all++;
                    n += matching.contains(p) ? 1 : 0;
                }
            }
            if (cars && n == 0) {
                continue;
            }
            List<String> imgs = new ArrayList<>();
            imgs.add(Json.str(shop, "bannerImg"));
            out.add(Json.map("id", Json.str(shop, "id"), "name", Json.str(shop, "name"), "address", Json.str(shop, "address"),
                    "latitude", Json.str(shop, "lat"), "longitude", Json.str(shop, "lng"), "count", String.valueOf(n),
                    "productsNum", String.valueOf(all), "customService", Json.str(shop, "customService"), "imgList", imgs,
                    "ispay", Json.str(shop, "ispay")));
        }
        return out;
    }

    // ---- detail ----

    private static Object detail(Store s, Req q) {
        JsonObject p = s.byId("products", q.str("id"));
        if (p == null) {
            return Json.fail("该车辆已下架");
        }
        p.addProperty("heat", Json.num(p, "heat") + 1);
        s.event("carView", Json.str(p, "shopId"), Json.str(p, "id"), s.user(q));
        JsonObject v = CatalogApi.vehicle(s, p);
        JsonObject m = CatalogApi.model(s, v);
        JsonObject b = CatalogApi.brand(s, m);
        JsonObject shop = CatalogApi.shop(s, p);
        JsonObject user = s.user(q);
        Map<String, Object> product = product(s, p, q);
        product.put("id", Json.num(p, "id"));
        @SuppressWarnings("unchecked")
        Map<String, Object> params = (Map<String, Object>) product.get("parameters");

        List<Object> coupons = new ArrayList<>();
        for (JsonObject c : s.where("coupons", "shopId", Json.str(shop, "id"))) {
            coupons.add(ShopApi.couponView(s, c, user));
        }
        long minFinal = Long.MAX_VALUE, maxFinal = 0;
        for (JsonObject f : s.where("finalPrices", "vehicleId", Json.str(v, "id"))) {
            long fp = (long) (Json.dbl(f, "finalPrice") * (Json.dbl(f, "finalPrice") < 10000 ? 10000 : 1));
            minFinal = Math.min(minFinal, fp);
            maxFinal = Math.max(maxFinal, fp);
        }
        boolean trend = maxFinal > 0;
        double score = CatalogApi.koubeiScore(s, Json.str(m, "id"));
        params.put("isFavorite", user != null && favourite(s, user, Json.str(p, "id")) != null ? 1 : 0);
        params.put("isFinalPrice", trend ? 1 : 0);
        params.put("isModelKoubei", score > 0 ? 1 : 0);
        // the price bar places the car between the lowest and highest final price: it needs two different prices
        params.put("isHavePriceTrend", maxFinal > minFinal ? 1 : 0);
        params.put("minFinalPrice", trend ? minFinal : 0);
        params.put("maxFinalPrice", trend ? maxFinal : 0);
        params.put("smallPrice", trend ? Json.wan(minFinal) + "万" : "");
        params.put("largePrice", trend ? Json.wan(maxFinal) + "万" : "");
        params.put("couponList", coupons);
        params.put("vehicle", Json.map("id", Json.str(v, "id"), "name", Json.str(v, "name"), "modelId", Json.str(m, "id")));
        params.put("brand", Json.map("id", Json.str(b, "id"), "name", Json.str(b, "name"), "imgBrand", Json.str(b, "img")));
        params.put("model", Json.map("id", Json.str(m, "id"), "name", Json.str(m, "name"), "imgModel", Json.str(m, "img"),
                "koubeiScore", score > 0 ? String.format("%.1f", score) : "", "isHaveLightspot", 0));
        params.put("carType", Json.map("id", Json.str(m, "carTypeId"), "name", Json.str(m, "carType")));
        List<Object> highlights = new ArrayList<>();
        for (String[] h : new String[][]{{"变速箱", "transmissionType"}, {"驱动方式", "drivingMode"}, {"燃料形式", "fuelType"},
                {"进气形式", "airIntakeForm"}, {"座位数", "seatNum"}, {"排放标准", "emissionStandard"}}) {
            highlights.add(Json.map("paramName", h[0], "paramValue", Json.str(v, h[1])));
        }
        for (String c : Json.strs(p, "configs")) {
            highlights.add(Json.map("paramName", "加装", "paramValue", c));
        }
        params.put("paramList", highlights);
        params.put("carTypeHotRanking", Json.str(m, "carType") + "热度榜第" + rank(s, m, "heat") + "名");
        params.put("carTypeKoubeiRanking", score > 0 ? Json.str(m, "carType") + "口碑榜第" + rank(s, m, "koubei") + "名" : "暂无口碑排名");
        params.put("carTypeSaleNumRanking", Json.str(m, "carType") + "销量榜第" + rank(s, m, "heat") + "名");
        product.put("tbBasicParameter", Json.map("bodys", Json.str(v, "bodys"), "drivingPattern", Json.str(v, "drivingMode"),
                "engine", Json.str(v, "engine"), "transmission", Json.str(v, "transmissionType"), "combined", Json.str(v, "combined")));

        List<Object> news = new ArrayList<>();
        for (JsonObject n : s.all("news")) {
            if (Json.num(n, "modelId") == Json.num(m, "id") || Json.num(n, "brandId") == Json.num(b, "id")) {
                news.add(NewsApi.newsView(s, n));
            }
        }
        int sameBrand = 1;
        for (JsonObject other : s.all("shops")) {
            if (Json.contains(Json.array(other, "brandIds"), Json.str(b, "id")) && Json.dbl(other, "starLevel") > Json.dbl(shop, "starLevel")) {
                sameBrand++;
            }
        }
        Map<String, Object> shopView = Json.map("id", Json.str(shop, "id"), "name", Json.str(shop, "name"), "address", Json.str(shop, "address"),
                "bannerImg", Json.str(shop, "bannerImg"), "brandImg", Json.str(shop, "brandImg"), "customService", Json.str(shop, "customService"),
                "isHaveCoupon", coupons.isEmpty() ? 0 : 1, "latitude", Json.dbl(shop, "lat"), "longitude", Json.dbl(shop, "lng"),
                "sameBrandRanking", sameBrand, "type", Json.num(shop, "type"));
        JsonArray imgs = new JsonArray();
        imgs.addAll(Json.array(p, "imgs"));
        imgs.addAll(Json.array(p, "inImgs"));
        return Json.ok(Json.map("product", product, "video", Json.str(p, "video"), "videosTime", Json.has(p, "video") && !Json.str(p, "video").isEmpty() ? 30 : 0,
                "shop", shopView, "detailsImg", imgs, "newsList", news));
    }

    /** The place of a series among those of its body type, by heat or owner-review score. */
    private static int rank(Store s, JsonObject model, String by) {
        int r = 1;
        double mine = "heat".equals(by) ? CatalogApi.heat(s, model) : CatalogApi.koubeiScore(s, Json.str(model, "id"));
        for (JsonObject o : s.where("models", "carTypeId", Json.str(model, "carTypeId"))) {
            double theirs = "heat".equals(by) ? CatalogApi.heat(s, o) : CatalogApi.koubeiScore(s, Json.str(o, "id"));
            if (theirs > mine) {
                r++;
            }
        }
        return r;
    }

    /** The full configuration of a car's trim, in groups. */
    static Map<String, Object> config(Store s, JsonObject p) {
        if (p == null) {
            return Json.fail("该车辆已下架");
        }
        JsonObject v = CatalogApi.vehicle(s, p);
        JsonObject m = CatalogApi.model(s, v);
        JsonObject b = CatalogApi.brand(s, m);
        List<Object> groups = new ArrayList<>();
        groups.add(group("基本信息", "厂商", Json.str(m, "smallBrandName"), "品牌", Json.str(b, "name"), "车系", Json.str(m, "name"),
                "车型", Json.str(v, "name"), "级别", Json.str(m, "carType"), "厂商指导价", Json.wan(Json.dbl(v, "msrp")) + "万"));
        groups.add(group("车身", "车身结构", Json.str(v, "bodys"), "座位数", Json.str(v, "seatNum")));
        groups.add(group("发动机", "发动机", Json.str(v, "engine"), "排量", Json.str(v, "displacement") + "L", "进气形式", Json.str(v, "airIntakeForm"),
                "气缸数", Json.str(v, "cylinderNum"), "燃料形式", Json.str(v, "fuelType"), "环保标准", Json.str(v, "emissionStandard"),
                "综合油耗", Json.str(v, "combined")));
        groups.add(group("变速箱", "变速箱类型", Json.str(v, "transmissionType")));
        groups.add(group("底盘转向", "驱动方式", Json.str(v, "drivingMode")));
        List<String> configs = Json.strs(p, "configs");
        groups.add(group("加装配置", "加装", configs.isEmpty() ? "无" : String.join("、", configs)));
        return Json.ok(groups);
    }

    private static Map<String, Object> group(String name, String... pairs) {
        List<Object> params = new ArrayList<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            List<String> value = new ArrayList<>();
            value.add(pairs[i + 1] == null ? "-" : pairs[i + 1]);
            params.add(Json.map("groupName", name, "paramName", pairs[i], "paramValue", value));
        }
        return Json.map("groupName", name, "paramList", params);
    }

    // ---- whole search ----

    private static Object wholeSearch(Store s, Req q) {
        String k = q.str("keyword", "").trim().toLowerCase();
        Map<String, Object> data = new LinkedHashMap<>();
        JsonObject city = CatalogApi.cityOf(s, q);
        if (!k.isEmpty()) {
            for (JsonObject b : s.all("brands")) {
                if (Json.str(b, "name").toLowerCase().equals(k) || k.contains(Json.str(b, "name").toLowerCase())) {
                    data.put("brand", Json.map("brand", Json.str(b, "name"), "brandImg", Json.str(b, "img"), "id", Json.str(b, "id")));
                }
            }
            for (JsonObject m : s.all("models")) {
                if (Json.str(m, "name").toLowerCase().contains(k) || k.contains(Json.str(m, "name").toLowerCase())) {
                    JsonObject b = CatalogApi.brand(s, m);
                    data.put("model", Json.map("brand", Json.str(b, "name"), "model", Json.str(m, "name"), "carType", Json.str(m, "carType"),
                            "brandImg", Json.str(b, "img"), "modelImg", Json.str(m, "img"), "id", Json.str(m, "id")));
                    break;
                }
            }
        }
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject shop : s.all("shops")) {
            String brands = "";
            for (JsonElement id : Json.array(shop, "brandIds")) {
                brands += Json.str(s.byId("brands", id.getAsString()), "name");
            }
            if (!k.isEmpty() && (city == null || Json.num(shop, "cityId") == Json.num(city, "id"))
                    && (Json.str(shop, "name") + Json.str(shop, "address") + brands).toLowerCase().contains(k)) {
                shops.add(shop);
            }
        }
        List<Object> shopRows = new ArrayList<>();
        for (JsonObject shop : Json.page(shops, q.num("page", 1), q.num("size", 10), 1)) {
            shopRows.add(ShopApi.shopListView(s, shop, q));
        }
        List<Object> newsRows = new ArrayList<>();
        for (JsonObject n : s.all("news")) {
            if (!k.isEmpty() && (Json.str(n, "title") + String.join("", Json.strs(n, "labelList"))).toLowerCase().contains(k)) {
                newsRows.add(NewsApi.newsView(s, n));
            }
        }
        data.put("shopList", shopRows);
        data.put("newsList", Json.page(newsRows, q.num("page", 1), q.num("size", 10), 1));
        return Json.ok(data);
    }
}
