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
        srv.on("/front/index/v5/screenProductNum", q -> J.ok(J.m("numFound", filter(s, q).size())));
        srv.on("/front/index/v3/pushProduct", q -> {
            List<JsonObject> all = sort(s, filter(s, q), 0, q);
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : J.page(all, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(wholeStars(product(s, p, q)));
            }
            int size = Math.max(1, q.num("size", 10));
            return J.ok(J.m("numFound", all.size(), "totalNum", all.size(), "pageCount", (all.size() + size - 1) / size, "productList", rows));
        });
        srv.on("/front/index/v3/productList", q -> {
            List<JsonObject> all = filter(s, q);
            return J.ok(J.m("numFound", all.size(), "productList", views(s, J.page(all, q.num("page", 1), q.num("size", 10), 1), q)));
        });
        srv.on("/front/index/fastScreenProduct", q -> {
            List<JsonObject> all = sort(s, filter(s, q), 0, q);
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : J.page(all, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(wholeStars(product(s, p, q)));
            }
            return J.ok(J.m("numFound", all.size(), "totalNum", all.size(), "productList", rows));
        });
        srv.on("/front/findSelectionProduct", q -> pagedByType(s, q, false));
        srv.on("/front/getSpecialPriceProductList", q -> pagedByType(s, q, true));
        srv.on("/front/findIndexHotProductByCarType", q -> {
            int type = bodyType(s, q);
            List<JsonObject> models = new ArrayList<>();
            for (JsonObject m : s.all("models")) {
                if (type < 0 || J.i(m, "carTypeId") == type) {
                    models.add(m);
                }
            }
            models.sort(Comparator.comparingInt((JsonObject m) -> -CatalogApi.heat(s, m)));
            List<Object> rows = new ArrayList<>();
            for (JsonObject m : J.page(models, q.num("page", 1), q.num("size", 10), 1)) {
                String[] range = CatalogApi.priceRange(s, m);
                rows.add(J.m("id", J.i(m, "id"), "name", J.s(m, "name"), "brandName", J.s(CatalogApi.brand(s, m), "name"),
                        "imgModel", J.s(m, "img"), "minPriceVo", range[0], "maxPriceVo", range[1]));
            }
            return J.ok(J.m("modelList", rows));
        });

        // map
        srv.on("/front/index/findProductByMap", q -> J.ok(J.m("result", map(s, q, true))));
        srv.on("/front/index/findShopByMap", q -> J.ok(J.m("result", map(s, q, false))));
        srv.on("/front/index/screenProductByShop", q -> {
            JsonObject shop = CatalogApi.byIdOrName(s, "shops", q.str("shopName"));
            List<JsonObject> cars = new ArrayList<>();
            for (JsonObject p : sort(s, filter(s, q), q.num("sort", 0), q)) {
                if (shop == null || J.i(p, "shopId") == J.i(shop, "id")) {
                    cars.add(p);
                }
            }
            return J.ok(J.m("numFound", cars.size(), "productList", views(s, J.page(cars, q.num("page", 1), q.num("size", 10), 1), q)));
        });

        // detail
        srv.on("/front/v4/findProductInfo", q -> detail(s, q));
        srv.on("/front/v4/findSimpleProduct", q -> {
            JsonObject self = s.byId("products", q.str("id"));
            JsonObject city = CatalogApi.cityOf(s, q);
            double price = self != null ? J.d(self, "price") : q.dbl("price") == null ? 0 : q.dbl("price") * (q.dbl("price") < 10000 ? 10000 : 1);
            List<JsonObject> same = new ArrayList<>();
            for (JsonObject p : CatalogApi.onSale(s)) {
                JsonObject m = CatalogApi.model(s, CatalogApi.vehicle(s, p));
                JsonObject shop = CatalogApi.shop(s, p);
                if (self != null && J.i(p, "id") == J.i(self, "id") || city != null && J.i(shop, "cityId") != J.i(city, "id")) {
                    continue;
                }
                if (!q.has("carType") || q.str("carType").equals(J.s(m, "carType")) || q.str("carType").equals(J.s(m, "carTypeId"))) {
                    same.add(p);
                }
            }
            same.sort(Comparator.comparingDouble((JsonObject p) -> Math.abs(J.d(p, "price") - price)));
            return J.ok(J.m("numFound", String.valueOf(same.size()), "resultType", 0,
                    "productList", views(s, J.page(same, q.num("page", 1), q.num("size", 10), 1), q)));
        });
        srv.on("/front/v4/findProductParamById", q -> config(s, s.byId("products", q.str("id"))));
        srv.on("/front/findProductImgById", q -> {
            JsonObject p = s.byId("products", q.str("id"));
            return p == null ? J.fail("该车辆已下架") : J.ok(J.m("outImgs", J.a(p, "imgs"), "inImgs", J.a(p, "inImgs")));
        });
        srv.on("/front/findImgByVehicleId", q -> {
            JsonArray out = new JsonArray();
            JsonArray in = new JsonArray();
            for (JsonObject p : s.where("products", "vehicleId", q.str("vehicleId"))) {
                if ((!q.has("outColorId") || q.str("outColorId").equals(J.s(p, "outColorId")))
                        && (!q.has("inColorId") || q.str("inColorId").equals(J.s(p, "inColorId")))) {
                    out.addAll(J.a(p, "imgs"));
                    in.addAll(J.a(p, "inImgs"));
                }
            }
            return J.ok(J.m("outImgs", out, "inImgs", in));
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
                    rows.add(J.m("name", "车辆价格", "value", v.get("priceVo")));
                    rows.add(J.m("name", "厂商指导价", "value", v.get("msrpVo")));
                    rows.add(J.m("name", "外观/内饰", "value", v.get("outcolor") + "/" + v.get("incolor")));
                    rows.add(J.m("name", "经销商", "value", v.get("shopName")));
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> groups = (List<Map<String, Object>>) config(s, p).get("data");
                    for (Map<String, Object> g : groups) {
                        @SuppressWarnings("unchecked")
                        List<Map<String, Object>> params = (List<Map<String, Object>>) g.get("paramList");
                        for (Map<String, Object> param : params) {
                            rows.add(J.m("name", param.get("paramName"), "value", ((List<?>) param.get("paramValue")).get(0)));
                        }
                    }
                    v.put("title", v.get("title") + " " + v.get("vehicleName"));
                    v.put("paramList", rows);
                    cars.add(v);
                }
            }
            return J.ok(cars);
        });

        // favourites
        srv.on("/front/updateFavorite", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            JsonObject p = s.byId("products", q.str("id"));
            if (p == null) {
                return J.fail("该车辆已下架");
            }
            JsonObject f = favourite(s, u, J.s(p, "id"));
            if (f != null) {
                s.all("favorites").remove(f);
                return J.done("已取消收藏");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", J.l(u, "id"));
            row.addProperty("productId", J.l(p, "id"));
            s.insert("favorites", row);
            return J.done("收藏成功");
        });
        srv.on("/front/findMyfavoriteCarIds", q -> {
            JsonObject u = s.user(q);
            List<Object> ids = new ArrayList<>();
            for (JsonObject f : u == null ? new ArrayList<JsonObject>() : s.where("favorites", "userId", J.s(u, "id"))) {
                ids.add(J.s(f, "productId"));
            }
            return J.ok(ids);
        });
        srv.on("/front/findMyfavoriteCar", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            List<JsonObject> favs = CatalogApi.reversed(s.where("favorites", "userId", J.s(u, "id")));
            if ("price".equals(q.str("sortStr"))) {
                favs.sort(Comparator.comparingDouble((JsonObject f) -> J.d(s.byId("products", J.s(f, "productId")), "price")));
                if ("desc".equalsIgnoreCase(q.str("asc"))) {
                    favs = CatalogApi.reversed(favs);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject f : J.page(favs, q.num("page", 0), q.num("size", 10), 0)) {
                JsonObject p = s.byId("products", J.s(f, "productId"));
                if (p != null) {
                    rows.add(product(s, p, q));
                }
            }
            return J.ok(J.m("productList", rows, "totalElements", favs.size()));
        });

        // browsing records
        srv.on("/front/addMemberResentCars", q -> {
            JsonObject u = s.user(q);
            JsonObject p = s.byId("products", q.str("productId"));
            if (u == null || p == null) {
                return J.fail("记录失败");
            }
            for (JsonObject r : new ArrayList<>(s.where("records", "userId", J.s(u, "id")))) {
                if (J.s(r, "productId").equals(J.s(p, "id"))) {
                    s.all("records").remove(r);
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", J.l(u, "id"));
            row.addProperty("productId", J.l(p, "id"));
            s.insert("records", row);
            return J.ok();
        });
        srv.on("/front/findMemberResentCars", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            List<Object> rows = new ArrayList<>();
            List<JsonObject> recs = CatalogApi.reversed(s.where("records", "userId", J.s(u, "id")));
            for (JsonObject r : J.page(recs, q.num("page", 1), q.num("pageSize", 10), 1)) {
                JsonObject p = s.byId("products", J.s(r, "productId"));
                if (p != null) {
                    rows.add(product(s, p, q));
                }
            }
            return J.ok(J.m("result", rows, "totalElements", recs.size()));
        });
        srv.on("/front/clearMemberResentCars", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            s.all("records").removeAll(s.where("records", "userId", J.s(u, "id")));
            return J.done("已清空");
        });

        // writes about a car
        srv.on("/front/saveCarFeedback", q -> {
            if (s.byId("products", q.str("productId")) == null) {
                return J.fail("该车辆已下架");
            }
            JsonObject row = new JsonObject();
            row.addProperty("productId", q.str("productId"));
            row.addProperty("userId", J.s(s.user(q), "id"));
            row.add("typeIds", strings(q.list("typeIds")));
            s.insert("carFeedback", row);
            return J.m("code", 0, "msg", "反馈成功", "type", 0);
        });
        srv.on("/front/v3/savePhoneCountNum", q -> {
            JsonObject row = new JsonObject();
            row.addProperty("targetId", q.str("id"));
            row.addProperty("type", q.num("type", 0));
            row.addProperty("userId", J.s(s.user(q), "id"));
            s.insert("phoneCalls", row);
            JsonObject p = s.byId("products", q.str("id"));
            if (p != null) {
                p.addProperty("heat", J.i(p, "heat") + 1);
            }
            return J.ok();
        });
        srv.on("/front/v2/saveShopLeaveWord", q -> {
            if (!q.has("name") || !q.has("mobile") && !q.has("email") && !q.has("wechat")) {
                return J.fail("请填写姓名和联系方式");
            }
            JsonObject u = s.user(q);
            JsonObject row = new JsonObject();
            for (String k : new String[]{"placeId", "shopId", "productId", "name", "mobile", "email", "wechat", "details"}) {
                row.addProperty(k, q.str(k));
            }
            row.addProperty("userId", J.s(u, "id"));
            row.add("typeIds", strings(q.list("typeIds")));
            s.insert("leaveWords", row);
            JsonObject p = s.byId("products", q.str("productId"));
            if (p != null && q.list("typeIds").contains("1") && u != null) {
                // asking a car's lowest price is a price offer of the user ("我的出价")
                JsonObject offer = new JsonObject();
                offer.addProperty("userId", J.l(u, "id"));
                offer.addProperty("productId", J.l(p, "id"));
                offer.addProperty("mobile", q.str("mobile"));
                offer.addProperty("placeId", q.str("placeId"));
                offer.addProperty("offers", J.l(p, "price"));
                s.insert("offers", offer);
            }
            return J.done("提交成功");
        });
        srv.on("/front/findAllMakeOfferByUserId", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            List<JsonObject> offers = CatalogApi.reversed(s.where("offers", "userId", J.s(u, "id")));
            List<Object> rows = new ArrayList<>();
            for (JsonObject o : J.page(offers, q.num("page", 1), q.num("size", 10), 1)) {
                JsonObject p = s.byId("products", J.s(o, "productId"));
                JsonObject v = CatalogApi.vehicle(s, p);
                Map<String, Object> pv = product(s, p, q);
                @SuppressWarnings("unchecked")
                Map<String, Object> params = (Map<String, Object>) pv.get("parameters");
                params.put("makeOfferDate", J.date(J.l(o, "createTime")));
                params.put("msrp", J.l(v, "msrp"));
                rows.add(J.m("tbMakeOffer", J.m("id", J.l(o, "id"), "carId", J.l(o, "productId"), "userId", J.l(u, "id"),
                        "offers", J.l(o, "offers"), "mobile", J.s(o, "mobile"), "placeId", J.s(o, "placeId"), "state", 1,
                        "createTime", J.l(o, "createTime"), "title", pv.get("title"), "parameters", params)));
            }
            int size = Math.max(1, q.num("size", 10));
            return J.ok(J.m("datas", rows, "totalElements", offers.size(), "pageCount", (offers.size() + size - 1) / size));
        });
        srv.on("/front/deleteMakeOfferById", q -> {
            int n = 0;
            for (String id : q.list("ids")) {
                n += s.remove("offers", id) ? 1 : 0;
            }
            return J.done("已删除" + n + "条出价");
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
        for (JsonObject f : s.where("favorites", "userId", J.s(user, "id"))) {
            if (productId.equals(J.s(f, "productId"))) {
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
            return J.ok(J.m("numFound", String.valueOf(all.size()), "resultType", 0, "productList", views(s, J.page(all, page, size, 1), q)));
        }
        // nothing matched: suggest other cars of the city and the shops of the chosen brand
        JsonObject city = q.num("areaType", 0) == 1 ? null : CatalogApi.cityOf(s, q);
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject p : CatalogApi.onSale(s)) {
            if (city == null || J.i(CatalogApi.shop(s, p), "cityId") == J.i(city, "id")) {
                others.add(p);
            }
        }
        JsonObject brand = CatalogApi.byIdOrName(s, "brands", q.str("brand"));
        List<Object> shops = new ArrayList<>();
        for (JsonObject shop : s.all("shops")) {
            if (brand != null && J.contains(J.a(shop, "brandIds"), J.s(brand, "id"))) {
                shops.add(J.m("id", J.s(shop, "id"), "name", J.s(shop, "name"), "address", J.s(shop, "address"),
                        "bannerImg", J.s(shop, "bannerImg"), "ispay", J.i(shop, "ispay"), "cityName", CatalogApi.cityName(s, J.s(shop, "cityId"))));
            }
        }
        return J.ok(J.m("numFound", "0", "resultType", 1, "shopList", shops,
                "productList", views(s, J.page(sort(s, others, 0, q), page, size, 1), q)));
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
            JsonObject out1 = s.byId("colors", J.s(p, "outColorId"));
            double wan = J.d(p, "price") / 10000d;
            if (city != null && J.i(shop, "cityId") != J.i(city, "id")
                    || city != null && area != null && CatalogApi.isArea(city, area) && !area.equals(CatalogApi.areaName(s, shop))
                    || brand != null && J.i(b, "id") != J.i(brand, "id")
                    || model != null && J.i(m, "id") != J.i(model, "id")
                    || !trims.isEmpty() && !trims.contains(J.s(v, "name")) && !trims.contains(J.s(v, "id"))
                    || !colours.isEmpty() && !colours.contains(J.s(out1, "name")) && !colours.contains(J.s(out1, "id"))
                    || !matchAny(q.list("carTypes"), J.s(m, "carType"), J.s(m, "carTypeId"))
                    || !q.list("configs").isEmpty() && !J.strs(p, "configs").containsAll(q.list("configs"))
                    || !matchAny(q.list("transmissionType"), J.s(v, "transmissionType"))
                    || !matchAny(q.list("emissionStandard"), J.s(v, "emissionStandard"))
                    || !matchAny(q.list("fuelType"), J.s(v, "fuelType"))
                    || !matchAny(q.list("airIntakeForm"), J.s(v, "airIntakeForm"))
                    || !matchAny(q.list("drivingMode"), J.s(v, "drivingMode"))
                    || !matchAny(q.list("seatNum"), J.s(v, "seatNum"))
                    || !matchAny(q.list("cylinderNum"), J.s(v, "cylinderNum"))
                    || wan < min || wan > max
                    || J.d(v, "displacement") < minD || J.d(v, "displacement") > maxD
                    || light > 0 && J.i(b, "light") != light
                    || isConfig == 1 && !J.strs(p, "configs").isEmpty()
                    || shopType != null && shopType.matches("[1-9]") && J.i(shop, "type") != Integer.parseInt(shopType) - 1
                    || radius > 0 && distance(shop, q) != null && distance(shop, q) > radius
                    || maxLat != null && minLat != null && maxLng != null && minLng != null
                    && (J.d(shop, "lat") > maxLat || J.d(shop, "lat") < minLat || J.d(shop, "lng") > maxLng || J.d(shop, "lng") < minLng)
                    || !keyword.isEmpty() && !(J.s(b, "name") + J.s(m, "name") + J.s(v, "name") + J.s(shop, "name")).toLowerCase().contains(keyword.toLowerCase())
                    && !containsAllWords(J.s(b, "name") + " " + J.s(m, "name") + " " + J.s(v, "name"), keyword)) {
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
                c = Comparator.comparingLong((JsonObject p) -> -J.l(p, "createTime"));
                break;
            case 2:
                c = Comparator.comparingDouble((JsonObject p) -> J.d(p, "price"));
                break;
            case 3:
                c = Comparator.comparingDouble((JsonObject p) -> -J.d(p, "price"));
                break;
            case 4:
                c = Comparator.comparingDouble((JsonObject p) -> {
                    Double km = distance(CatalogApi.shop(s, p), q);
                    return km == null ? J.d(p, "id") : km;
                });
                break;
            case 7:
                c = Comparator.comparingDouble((JsonObject p) -> J.d(p, "price") - J.d(CatalogApi.vehicle(s, p), "msrp"));
                break;
            default:
                c = Comparator.comparingInt((JsonObject p) -> -J.i(p, "heat"));
        }
        out.sort(c.thenComparingLong(p -> J.l(p, "id")));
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
            km = km(J.d(city, "lat"), J.d(city, "lng"), shop);
        }
        return km == null ? "" : String.format("%.1f", km);
    }

    private static double km(double lat, double lng, JsonObject shop) {
        double r = 6371, dLat = Math.toRadians(J.d(shop, "lat") - lat), dLng = Math.toRadians(J.d(shop, "lng") - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(J.d(shop, "lat"))) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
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
            if (BODY_TYPES[i].equals(J.s(t, "name"))) {
                return J.i(t, "id");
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
            if ((type < 0 || J.i(m, "carTypeId") == type) && (!special || J.i(p, "special") == 1)) {
                cars.add(p);
            }
        }
        int size = Math.max(1, q.num("size", 10));
        List<Object> rows = new ArrayList<>();
        for (JsonObject p : J.page(cars, q.num("page", special ? 0 : 1), size, special ? 0 : 1)) {
            Map<String, Object> v = product(s, p, q);
            v.put("id", J.l(p, "id"));
            v.put("shop", v.get("shopName"));
            v.put("shopId", J.l(p, "shopId"));
            rows.add(v);
        }
        return J.ok(J.m("productList", rows, "totalElements", cars.size(), "pageCount", (cars.size() + size - 1) / size));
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
        JsonObject out = s.byId("colors", J.s(p, "outColorId"));
        JsonObject in = s.byId("colors", J.s(p, "inColorId"));
        List<String> oc = J.strs(out, "codes");
        List<String> ic = J.strs(in, "codes");
        double price = J.d(p, "price");
        double msrp = J.d(v, "msrp");
        String priceVo = J.wan(price) + "万";
        String msrpVo = J.wan(msrp) + "万";
        String spread = msrp > price ? J.wan(msrp - price) + "万" : "";
        String title = J.s(b, "name", "") + " " + J.s(m, "name", "");
        int days = (int) Math.max(0, (System.currentTimeMillis() - J.l(p, "createTime")) / 86400000L);
        if (J.has(p, "days")) {
            days = J.i(p, "days");
        }
        String shopName = J.s(shop, "name", "");
        JsonObject user = s.user(q);
        boolean coupon = !s.where("coupons", "shopId", J.s(shop, "id")).isEmpty();
        String configuration = String.join("、", J.strs(p, "configs"));
        int year = Integer.parseInt(J.s(v, "year", "2023").replaceAll("\\D", "").isEmpty() ? "2023" : J.s(v, "year").replaceAll("\\D", ""));

        Map<String, Object> params = J.m("priceVo", priceVo, "msrpVo", msrpVo, "msrp", (long) msrp, "spreadPrice", spread,
                "mainImgName", first(p, "imgs"), "yearsName", J.s(v, "year"), "days", days, "title", title,
                "outcolorName", J.s(out, "name"), "outcolor1", oc.isEmpty() ? null : oc.get(0), "outcolor2", oc.size() > 1 ? oc.get(1) : null,
                "outcolor3", oc.size() > 2 ? oc.get(2) : null, "incolorName", J.s(in, "name"), "incolor1", ic.isEmpty() ? null : ic.get(0),
                "incolor2", ic.size() > 1 ? ic.get(1) : null, "incolor3", ic.size() > 2 ? ic.get(2) : null,
                "isremote", J.i(p, "isremote"), "shopType", J.i(shop, "type"), "heatNumber", J.i(p, "heat"), "avgPrice", (long) price,
                "areaName", CatalogApi.areaName(s, shop), "transmissionName", J.s(v, "transmissionType"), "drivetrainName", J.s(v, "drivingMode"));
        Map<String, Object> shopView = J.m("id", J.s(shop, "id"), "name", shopName, "starLevel", J.d(shop, "starLevel"),
                "bannerImg", J.s(shop, "bannerImg"), "detailsImg", J.s(shop, "bannerImg"), "address", J.s(shop, "address"));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", J.s(p, "id"));
        r.put("title", title);
        r.put("vehicleName", J.s(v, "name"));
        r.put("year", year);
        r.put("price", (long) price);
        r.put("priceVo", priceVo);
        r.put("msrp", (long) msrp);
        r.put("msrpVo", msrpVo);
        r.put("spreadPrice", spread);
        r.put("configuration", configuration);
        r.put("isConfig", configuration.isEmpty() ? 1 : 0);
        r.put("isremote", J.i(p, "isremote"));
        r.put("days", days);
        r.put("distance", shownDistance(s, shop, q));
        r.put("mianImg", first(p, "imgs"));
        r.put("outcolor", J.s(out, "name"));
        r.put("outcolor1", params.get("outcolor1"));
        r.put("outcolor2", params.get("outcolor2"));
        r.put("outcolor3", params.get("outcolor3"));
        r.put("incolor", J.s(in, "name"));
        r.put("incolor1", params.get("incolor1"));
        r.put("incolor2", params.get("incolor2"));
        r.put("incolor3", params.get("incolor3"));
        r.put("shopId", J.i(shop, "id"));
        r.put("shopName", shopName);
        r.put("shopImg", J.s(shop, "bannerImg"));
        r.put("shopAddress", J.s(shop, "address"));
        r.put("shopPhone", J.s(shop, "customService"));
        r.put("shopType", J.i(shop, "type"));
        r.put("starLevel", J.d(shop, "starLevel"));
        r.put("shopBeginName", shopName.length() > 2 ? shopName.substring(0, 2) : shopName);
        r.put("shopEndName", shopName.length() > 3 ? shopName.substring(shopName.length() - 3) : "");
        r.put("isHaveCollection", user != null && favourite(s, user, J.s(p, "id")) != null ? 1 : 0);
        r.put("isHaveCoupon", coupon ? 1 : 0);
        r.put("isHaveVideo", J.i(p, "isHaveVideo"));
        r.put("isSpecial", J.i(p, "special"));
        r.put("specialState", J.i(p, "state"));
        r.put("state", J.i(p, "state"));
        r.put("showType", 0);
        r.put("number", J.s(p, "number"));
        r.put("details", J.s(p, "details"));
        r.put("heat", J.i(p, "heat"));
        r.put("createTime", J.l(p, "createTime"));
        r.put("signName", J.s(b, "name"));
        r.put("brand", J.s(b, "name"));
        r.put("model", J.s(m, "name"));
        r.put("parameters", params);
        r.put("shop", shopView);
        return r;
    }

    static String first(JsonObject o, String field) {
        JsonArray a = J.a(o, field);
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
            for (JsonElement e : J.a(city, "areas")) {
                JsonObject a = e.getAsJsonObject();
                int n = 0;
                double lat = 0, lng = 0;
                int shops = 0;
                for (JsonObject shop : s.where("shops", "areaId", J.s(a, "id"))) {
                    if (!cars && brand != null && !J.contains(J.a(shop, "brandIds"), J.s(brand, "id"))) {
                        continue;
                    }
                    lat += J.d(shop, "lat");
                    lng += J.d(shop, "lng");
                    shops++;
                    for (JsonObject p : matching) {
                        n += J.i(p, "shopId") == J.i(shop, "id") ? 1 : 0;
                    }
                }
                if (shops > 0 && (n > 0 || !cars)) {
                    out.add(J.m("name", J.s(a, "name"), "latitude", String.valueOf(lat / shops), "longitude", String.valueOf(lng / shops),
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
            if (city != null && J.i(shop, "cityId") != J.i(city, "id")
                    || !cars && brand != null && !J.contains(J.a(shop, "brandIds"), J.s(brand, "id"))
                    || maxLat != null && minLat != null && maxLng != null && minLng != null
                    && (J.d(shop, "lat") > maxLat || J.d(shop, "lat") < minLat || J.d(shop, "lng") > maxLng || J.d(shop, "lng") < minLng)) {
                continue;
            }
            int n = 0;
            int all = 0;
            for (JsonObject p : CatalogApi.onSale(s)) {
                if (J.i(p, "shopId") == J.i(shop, "id")) {
                    all++;
                    n += matching.contains(p) ? 1 : 0;
                }
            }
            if (cars && n == 0) {
                continue;
            }
            List<String> imgs = new ArrayList<>();
            imgs.add(J.s(shop, "bannerImg"));
            out.add(J.m("id", J.s(shop, "id"), "name", J.s(shop, "name"), "address", J.s(shop, "address"),
                    "latitude", J.s(shop, "lat"), "longitude", J.s(shop, "lng"), "count", String.valueOf(n),
                    "productsNum", String.valueOf(all), "customService", J.s(shop, "customService"), "imgList", imgs,
                    "ispay", J.s(shop, "ispay")));
        }
        return out;
    }

    // ---- detail ----

    private static Object detail(Store s, Req q) {
        JsonObject p = s.byId("products", q.str("id"));
        if (p == null) {
            return J.fail("该车辆已下架");
        }
        p.addProperty("heat", J.i(p, "heat") + 1);
        s.event("carView", J.s(p, "shopId"), J.s(p, "id"), s.user(q));
        JsonObject v = CatalogApi.vehicle(s, p);
        JsonObject m = CatalogApi.model(s, v);
        JsonObject b = CatalogApi.brand(s, m);
        JsonObject shop = CatalogApi.shop(s, p);
        JsonObject user = s.user(q);
        Map<String, Object> product = product(s, p, q);
        product.put("id", J.i(p, "id"));
        @SuppressWarnings("unchecked")
        Map<String, Object> params = (Map<String, Object>) product.get("parameters");

        List<Object> coupons = new ArrayList<>();
        for (JsonObject c : s.where("coupons", "shopId", J.s(shop, "id"))) {
            coupons.add(ShopApi.couponView(s, c, user));
        }
        long minFinal = Long.MAX_VALUE, maxFinal = 0;
        for (JsonObject f : s.where("finalPrices", "vehicleId", J.s(v, "id"))) {
            long fp = (long) (J.d(f, "finalPrice") * (J.d(f, "finalPrice") < 10000 ? 10000 : 1));
            minFinal = Math.min(minFinal, fp);
            maxFinal = Math.max(maxFinal, fp);
        }
        boolean trend = maxFinal > 0;
        double score = CatalogApi.koubeiScore(s, J.s(m, "id"));
        params.put("isFavorite", user != null && favourite(s, user, J.s(p, "id")) != null ? 1 : 0);
        params.put("isFinalPrice", trend ? 1 : 0);
        params.put("isModelKoubei", score > 0 ? 1 : 0);
        // the price bar places the car between the lowest and highest final price: it needs two different prices
        params.put("isHavePriceTrend", maxFinal > minFinal ? 1 : 0);
        params.put("minFinalPrice", trend ? minFinal : 0);
        params.put("maxFinalPrice", trend ? maxFinal : 0);
        params.put("smallPrice", trend ? J.wan(minFinal) + "万" : "");
        params.put("largePrice", trend ? J.wan(maxFinal) + "万" : "");
        params.put("couponList", coupons);
        params.put("vehicle", J.m("id", J.s(v, "id"), "name", J.s(v, "name"), "modelId", J.s(m, "id")));
        params.put("brand", J.m("id", J.s(b, "id"), "name", J.s(b, "name"), "imgBrand", J.s(b, "img")));
        params.put("model", J.m("id", J.s(m, "id"), "name", J.s(m, "name"), "imgModel", J.s(m, "img"),
                "koubeiScore", score > 0 ? String.format("%.1f", score) : "", "isHaveLightspot", 0));
        params.put("carType", J.m("id", J.s(m, "carTypeId"), "name", J.s(m, "carType")));
        List<Object> highlights = new ArrayList<>();
        for (String[] h : new String[][]{{"变速箱", "transmissionType"}, {"驱动方式", "drivingMode"}, {"燃料形式", "fuelType"},
                {"进气形式", "airIntakeForm"}, {"座位数", "seatNum"}, {"排放标准", "emissionStandard"}}) {
            highlights.add(J.m("paramName", h[0], "paramValue", J.s(v, h[1])));
        }
        for (String c : J.strs(p, "configs")) {
            highlights.add(J.m("paramName", "加装", "paramValue", c));
        }
        params.put("paramList", highlights);
        params.put("carTypeHotRanking", J.s(m, "carType") + "热度榜第" + rank(s, m, "heat") + "名");
        params.put("carTypeKoubeiRanking", score > 0 ? J.s(m, "carType") + "口碑榜第" + rank(s, m, "koubei") + "名" : "暂无口碑排名");
        params.put("carTypeSaleNumRanking", J.s(m, "carType") + "销量榜第" + rank(s, m, "heat") + "名");
        product.put("tbBasicParameter", J.m("bodys", J.s(v, "bodys"), "drivingPattern", J.s(v, "drivingMode"),
                "engine", J.s(v, "engine"), "transmission", J.s(v, "transmissionType"), "combined", J.s(v, "combined")));

        List<Object> news = new ArrayList<>();
        for (JsonObject n : s.all("news")) {
            if (J.i(n, "modelId") == J.i(m, "id") || J.i(n, "brandId") == J.i(b, "id")) {
                news.add(NewsApi.newsView(s, n));
            }
        }
        int sameBrand = 1;
        for (JsonObject other : s.all("shops")) {
            if (J.contains(J.a(other, "brandIds"), J.s(b, "id")) && J.d(other, "starLevel") > J.d(shop, "starLevel")) {
                sameBrand++;
            }
        }
        Map<String, Object> shopView = J.m("id", J.s(shop, "id"), "name", J.s(shop, "name"), "address", J.s(shop, "address"),
                "bannerImg", J.s(shop, "bannerImg"), "brandImg", J.s(shop, "brandImg"), "customService", J.s(shop, "customService"),
                "isHaveCoupon", coupons.isEmpty() ? 0 : 1, "latitude", J.d(shop, "lat"), "longitude", J.d(shop, "lng"),
                "sameBrandRanking", sameBrand, "type", J.i(shop, "type"));
        JsonArray imgs = new JsonArray();
        imgs.addAll(J.a(p, "imgs"));
        imgs.addAll(J.a(p, "inImgs"));
        return J.ok(J.m("product", product, "video", J.s(p, "video"), "videosTime", J.has(p, "video") && !J.s(p, "video").isEmpty() ? 30 : 0,
                "shop", shopView, "detailsImg", imgs, "newsList", news));
    }

    /** The place of a series among those of its body type, by heat or owner-review score. */
    private static int rank(Store s, JsonObject model, String by) {
        int r = 1;
        double mine = "heat".equals(by) ? CatalogApi.heat(s, model) : CatalogApi.koubeiScore(s, J.s(model, "id"));
        for (JsonObject o : s.where("models", "carTypeId", J.s(model, "carTypeId"))) {
            double theirs = "heat".equals(by) ? CatalogApi.heat(s, o) : CatalogApi.koubeiScore(s, J.s(o, "id"));
            if (theirs > mine) {
                r++;
            }
        }
        return r;
    }

    /** The full configuration of a car's trim, in groups. */
    static Map<String, Object> config(Store s, JsonObject p) {
        if (p == null) {
            return J.fail("该车辆已下架");
        }
        JsonObject v = CatalogApi.vehicle(s, p);
        JsonObject m = CatalogApi.model(s, v);
        JsonObject b = CatalogApi.brand(s, m);
        List<Object> groups = new ArrayList<>();
        groups.add(group("基本信息", "厂商", J.s(m, "smallBrandName"), "品牌", J.s(b, "name"), "车系", J.s(m, "name"),
                "车型", J.s(v, "name"), "级别", J.s(m, "carType"), "厂商指导价", J.wan(J.d(v, "msrp")) + "万"));
        groups.add(group("车身", "车身结构", J.s(v, "bodys"), "座位数", J.s(v, "seatNum")));
        groups.add(group("发动机", "发动机", J.s(v, "engine"), "排量", J.s(v, "displacement") + "L", "进气形式", J.s(v, "airIntakeForm"),
                "气缸数", J.s(v, "cylinderNum"), "燃料形式", J.s(v, "fuelType"), "环保标准", J.s(v, "emissionStandard"),
                "综合油耗", J.s(v, "combined")));
        groups.add(group("变速箱", "变速箱类型", J.s(v, "transmissionType")));
        groups.add(group("底盘转向", "驱动方式", J.s(v, "drivingMode")));
        List<String> configs = J.strs(p, "configs");
        groups.add(group("加装配置", "加装", configs.isEmpty() ? "无" : String.join("、", configs)));
        return J.ok(groups);
    }

    private static Map<String, Object> group(String name, String... pairs) {
        List<Object> params = new ArrayList<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            List<String> value = new ArrayList<>();
            value.add(pairs[i + 1] == null ? "-" : pairs[i + 1]);
            params.add(J.m("groupName", name, "paramName", pairs[i], "paramValue", value));
        }
        return J.m("groupName", name, "paramList", params);
    }

    // ---- whole search ----

    private static Object wholeSearch(Store s, Req q) {
        String k = q.str("keyword", "").trim().toLowerCase();
        Map<String, Object> data = new LinkedHashMap<>();
        JsonObject city = CatalogApi.cityOf(s, q);
        if (!k.isEmpty()) {
            for (JsonObject b : s.all("brands")) {
                if (J.s(b, "name").toLowerCase().equals(k) || k.contains(J.s(b, "name").toLowerCase())) {
                    data.put("brand", J.m("brand", J.s(b, "name"), "brandImg", J.s(b, "img"), "id", J.s(b, "id")));
                }
            }
            for (JsonObject m : s.all("models")) {
                if (J.s(m, "name").toLowerCase().contains(k) || k.contains(J.s(m, "name").toLowerCase())) {
                    JsonObject b = CatalogApi.brand(s, m);
                    data.put("model", J.m("brand", J.s(b, "name"), "model", J.s(m, "name"), "carType", J.s(m, "carType"),
                            "brandImg", J.s(b, "img"), "modelImg", J.s(m, "img"), "id", J.s(m, "id")));
                    break;
                }
            }
        }
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject shop : s.all("shops")) {
            String brands = "";
            for (JsonElement id : J.a(shop, "brandIds")) {
                brands += J.s(s.byId("brands", id.getAsString()), "name");
            }
            if (!k.isEmpty() && (city == null || J.i(shop, "cityId") == J.i(city, "id"))
                    && (J.s(shop, "name") + J.s(shop, "address") + brands).toLowerCase().contains(k)) {
                shops.add(shop);
            }
        }
        List<Object> shopRows = new ArrayList<>();
        for (JsonObject shop : J.page(shops, q.num("page", 1), q.num("size", 10), 1)) {
            shopRows.add(ShopApi.shopListView(s, shop, q));
        }
        List<Object> newsRows = new ArrayList<>();
        for (JsonObject n : s.all("news")) {
            if (!k.isEmpty() && (J.s(n, "title") + String.join("", J.strs(n, "labelList"))).toLowerCase().contains(k)) {
                newsRows.add(NewsApi.newsView(s, n));
            }
        }
        data.put("shopList", shopRows);
        data.put("newsList", J.page(newsRows, q.num("page", 1), q.num("size", 10), 1));
        return J.ok(data);
    }
}
