package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints of the catalogue: cities and districts, brands, series, trims, colours,
 * body types, filter parameters, rankings, hot words and search suggestions. Also the lookups
 * the other parts of the stand-in share (a brand, series, trim or city given by id or by name).
 */
final class CatalogApi {
    private CatalogApi() {
    }

    static final String[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");

    static void register(StandInServer srv) {
        Store s = srv.store;
        srv.on("/front/index/findAllCity", q -> {
            List<Object> hot = new ArrayList<>();
            for (JsonObject c : s.all("cities")) {
                hot.add(J.m("id", J.s(c, "id"), "name", J.s(c, "name"), "latitude", J.s(c, "lat"), "longitude", J.s(c, "lng"), "isHot", 1));
            }
            return J.ok(J.m("hotCity", hot, "indexCity", cityLetters(s)));
        });
        srv.on("/front/index/findPlaceList", q -> J.ok(cityLetters(s)));
        srv.on("/front/findPlaceListByCityName", q -> {
            JsonObject c = byIdOrName(s, "cities", q.str("cityName"));
            if (c == null) {
                return J.fail("没有该城市");
            }
            List<Object> areas = new ArrayList<>();
            for (JsonElement a : J.a(c, "areas")) {
                areas.add(J.m("id", J.s(a.getAsJsonObject(), "id"), "name", J.s(a.getAsJsonObject(), "name")));
            }
            return J.ok(areas);
        });
        srv.on("/web/findCityIdByCityName", q -> {
            JsonObject c = byIdOrName(s, "cities", q.str("cityName"));
            return c == null ? J.fail("没有该城市") : J.ok(J.i(c, "id"));
        });
        srv.on("/front/index/findAllCityAndPlace", q -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : s.all("cities")) {
                List<Object> places = new ArrayList<>();
                for (JsonElement e : J.a(c, "areas")) {
                    JsonObject a = e.getAsJsonObject();
                    double[] at = areaCentre(s, c, J.s(a, "id"));
                    places.add(J.m("name", J.s(a, "name"), "latitude", String.valueOf(at[0]), "longitude", String.valueOf(at[1])));
                }
                out.add(J.m("name", J.s(c, "name"), "latitude", J.s(c, "lat"), "longitude", J.s(c, "lng"), "placeList", places));
            }
            return J.ok(out);
        });
        srv.on("/front/findParameters", q -> J.ok(J.m("radiusList", s.conf.get("confRadius"))));

        // brands
        srv.on("/front/findBrandList", q -> J.ok(brandLetters(s, null, false)));
        srv.on("/front/v5/findBrandList", q -> J.ok(brandLetters(s, null, true)));
        srv.on("/front/v5/findBrandListWithNum", q -> J.ok(brandLetters(s, cityOf(s, q), true)));

        // series
        srv.on("/front/v5/findModelList", q -> {
            JsonObject brand = byIdOrName(s, "brands", q.str("brand"));
            JsonObject city = q.num("areaType", 0) == 1 ? null : cityOf(s, q);
            List<Object> out = new ArrayList<>();
            for (JsonObject m : s.all("models")) {
                if (brand == null || J.i(m, "brandId") == J.i(brand, "id")) {
                    out.add(J.m("id", J.s(m, "id"), "num", count(s, city, q.str("areaName"), "modelId", J.s(m, "id"))));
                }
            }
            return J.ok(out);
        });
        Handler series = q -> J.ok(seriesGroups(s, byIdOrName(s, "brands", q.str("brand")), cityOf(s, q)));
        srv.on("/front/v4/findModelList", series);
        srv.on("/front/v5/findModelListWithNum", series);
        Handler seriesFlat = q -> {
            String brand = q.has("brandId") ? q.str("brandId") : q.str("brand");
            JsonObject b = byIdOrName(s, "brands", brand);
            List<Object> out = new ArrayList<>();
            for (JsonObject m : s.all("models")) {
                // the home grid of body types asks with a body type instead of a brand
                boolean match = b != null ? J.i(m, "brandId") == J.i(b, "id")
                        : brand == null || brand.isEmpty() || brand.equals(J.s(m, "carType")) || brand.equals(J.s(m, "carTypeId"));
                if (match) {
                    out.add(J.m("id", J.i(m, "id"), "name", J.s(m, "name"), "imgModel", J.s(m, "img")));
                }
            }
            return J.ok(out);
        };
        srv.on("/front/findModelList", seriesFlat);
        srv.on("/front/v3/findModelList", seriesFlat);

        // trims
        Handler trimsFlat = q -> {
            JsonObject m = byIdOrName(s, "models", q.has("modelId") ? q.str("modelId") : q.str("model"));
            List<Object> out = new ArrayList<>();
            for (JsonObject v : s.all("vehicles")) {
                if (m != null && J.i(v, "modelId") == J.i(m, "id")) {
                    out.add(J.m("id", J.s(v, "id"), "name", J.s(v, "name")));
                }
            }
            return J.ok(out);
        };
        srv.on("/front/findVehicleList", trimsFlat);
        srv.on("/front/v3/findVehicleList", trimsFlat);
        Handler trims = q -> {
            JsonObject city = q.num("areaType", 0) == 1 ? null : cityOf(s, q);
            return J.ok(trimGroups(s, byIdOrName(s, "models", q.str("model")), byIdOrName(s, "brands", q.str("brand")), city));
        };
        srv.on("/front/v4/findVehicleList", trims);
        srv.on("/front/v5/findVehicleListWithNum", trims);
        srv.on("/front/v5/findVehicleList", trims);

        // colours, body types, filter parameters
        srv.on("/front/findColorByVehicleId", q -> {
            JsonObject v = s.byId("vehicles", q.str("vehicleId"));
            if (v == null) {
                return J.ok(new ArrayList<>());
            }
            return J.ok(java.util.Arrays.asList(
                    J.m("typeName", "外观颜色", "colorList", colourGroup(s, v, "outColors", "外观颜色")),
                    J.m("typeName", "内饰颜色", "colorList", colourGroup(s, v, "inColors", "内饰颜色"))));
        });
        srv.on("/getCarTypeList", q -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject t : s.all("carTypes")) {
                out.add(J.m("id", J.s(t, "id"), "name", J.s(t, "name"), "imgCarType", J.s(t, "img")));
            }
            return J.ok(out);
        });
        srv.on("/front/v5/findParameters", q -> J.ok(s.conf.get("confCarParams")));
        srv.on("/front/v3/findParameters", q -> J.ok(parameters(s, q)));

        // rankings
        srv.on("/front/rankList/index", q -> J.ok(s.conf.get("confRankingTypes")));
        srv.on("/front/rankList/findRankingParams", q -> J.ok(J.m("brandList", brandLetters(s, null, false),
                "dateList", s.conf.get("confRankingDates"), "priceList", s.conf.get("confRankingPrices"))));
        srv.on("/front/rankList/getRankList", q -> ranking(s, q));

        // search words
        srv.on("/front/index/hotSearch", q -> J.ok(s.conf.get("confHotKeywords")));
        srv.on("/front/index/v4/suggest", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : words(s, q.str("keyword", ""))) {
                // 0 a brand ("品牌直达"), 1 a series ("看车型")
                out.add(J.m("brand", w.get("brand"), "model", w.get("model"), "type", w.get("model") == null ? 0 : 1));
            }
            return J.ok(out);
        });
        srv.on("/front/index/v3/search", q -> {
            List<Map<String, Object>> w = words(s, q.str("keyword", ""));
            return J.ok(J.m("numFound", w.size(), "result", w));
        });
        srv.on("/front/findLeaveWordTypeList", q -> {
            int type = q.num("type", 0);
            List<Object> out = new ArrayList<>();
            for (JsonObject t : s.all("leaveWordTypes")) {
                // 0 the questions about a car, 1 the services a shop books
                if (J.i(t, "type") == type) {
                    out.add(J.m("id", J.s(t, "id"), "name", J.s(t, "name")));
                }
            }
            return J.ok(out);
        });
    }

    // ---- shared lookups ----

    /** A row given by its id or by its name (the app sends either, depending on the screen). */
    static JsonObject byIdOrName(Store s, String table, String v) {
        if (v == null || v.trim().isEmpty() || "null".equals(v)) {
            return null;
        }
        JsonObject r = s.byId(table, v.trim());
        if (r != null) {
            return r;
        }
        for (JsonObject o : s.all(table)) {
            if (v.trim().equals(J.s(o, "name"))) {
                return o;
            }
        }
        return null;
    }

    /** The city a request names (regionName, cityName, placeId or cityId), or null for all. */
    static JsonObject cityOf(Store s, Req q) {
        for (String k : new String[]{"regionName", "cityName", "placeName", "placeId", "cityId"}) {
            JsonObject c = byIdOrName(s, "cities", q.str(k));
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    static JsonObject shop(Store s, JsonObject product) {
        return s.byId("shops", J.s(product, "shopId"));
    }

    static JsonObject vehicle(Store s, JsonObject product) {
        return s.byId("vehicles", J.s(product, "vehicleId"));
    }

    static JsonObject model(Store s, JsonObject vehicle) {
        return vehicle == null ? null : s.byId("models", J.s(vehicle, "modelId"));
    }

    static JsonObject brand(Store s, JsonObject model) {
        return model == null ? null : s.byId("brands", J.s(model, "brandId"));
    }

    static String cityName(Store s, Object cityId) {
        JsonObject c = s.byId("cities", cityId);
        return c == null ? "" : J.s(c, "name");
    }

    static String areaName(Store s, JsonObject shop) {
        JsonObject c = s.byId("cities", J.s(shop, "cityId"));
        for (JsonElement a : J.a(c, "areas")) {
            if (J.s(a.getAsJsonObject(), "id").equals(J.s(shop, "areaId"))) {
                return J.s(a.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** The cars on sale (state 0). */
    static List<JsonObject> onSale(Store s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.all("products")) {
            if (J.i(p, "state") == 0) {
                out.add(p);
            }
        }
        return out;
    }

    /** How many cars on sale in a city (all cities when null) belong to a brand, series or trim. */
    static int count(Store s, JsonObject city, String area, String level, String id) {
        int n = 0;
        for (JsonObject p : onSale(s)) {
            JsonObject shop = shop(s, p);
            if (city != null && (shop == null || J.i(shop, "cityId") != J.i(city, "id"))) {
                continue;
            }
            if (city != null && area != null && !area.isEmpty() && !area.equals(areaName(s, shop)) && isArea(city, area)) {
                continue;
            }
            JsonObject v = vehicle(s, p);
            JsonObject m = model(s, v);
            String value = "vehicleId".equals(level) ? J.s(v, "id") : "modelId".equals(level) ? J.s(m, "id") : J.s(m, "brandId");
            if (id.equals(value)) {
                n++;
            }
        }
        return n;
    }

    static boolean isArea(JsonObject city, String area) {
        for (JsonElement a : J.a(city, "areas")) {
            if (area.equals(J.s(a.getAsJsonObject(), "name"))) {
                return true;
            }
        }
        return false;
    }

    private static double[] areaCentre(Store s, JsonObject city, String areaId) {
        double lat = 0, lng = 0;
        int n = 0;
        for (JsonObject shop : s.where("shops", "areaId", areaId)) {
            lat += J.d(shop, "lat");
            lng += J.d(shop, "lng");
            n++;
        }
        return n == 0 ? new double[]{J.d(city, "lat"), J.d(city, "lng")} : new double[]{lat / n, lng / n};
    }

    /** Rows grouped under their initial letter, A to Z. */
    static Map<String, Object> letters(List<JsonObject> rows, java.util.function.Function<JsonObject, Object> view) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String l : LETTERS) {
            List<Object> list = new ArrayList<>();
            for (JsonObject r : rows) {
                if (l.equalsIgnoreCase(J.s(r, "initial", ""))) {
                    list.add(view.apply(r));
                }
            }
            if (!list.isEmpty()) {
                out.put(l, list);
            }
        }
        return out;
    }

    static Map<String, Object> cityLetters(Store s) {
        return letters(s.all("cities"), c -> J.m("id", J.s(c, "id"), "name", J.s(c, "name")));
    }

    /** Brands by letter; with their series and (for a city) the number of cars on sale. */
    static Map<String, Object> brandLetters(Store s, JsonObject city, boolean withSeries) {
        return letters(s.all("brands"), b -> {
            Map<String, Object> m = brandView(b);
            m.put("num", String.valueOf(count(s, city, null, "brandId", J.s(b, "id"))));
            if (withSeries) {
                m.put("smallBrandList", seriesGroups(s, b, city));
            }
            return m;
        });
    }

    static Map<String, Object> brandView(JsonObject b) {
        return J.m("id", J.s(b, "id"), "initial", J.s(b, "initial"), "name", J.s(b, "name"), "imgBrand", J.s(b, "img"),
                "state", 1, "weight", J.i(b, "id"), "light", J.i(b, "light"), "imgList", new ArrayList<>(), "labelList", new ArrayList<>());
    }

    /** The series of a brand (all when null) grouped by maker, with the cars on sale in a city. */
    static List<Object> seriesGroups(Store s, JsonObject brand, JsonObject city) {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (JsonObject m : s.all("models")) {
            if (brand != null && J.i(m, "brandId") != J.i(brand, "id")) {
                continue;
            }
            JsonObject b = brand(s, m);
            String maker = J.s(m, "smallBrandName", J.s(b, "name"));
            if (!groups.containsKey(maker)) {
                groups.put(maker, new ArrayList<>());
            }
            groups.get(maker).add(J.m("id", J.s(m, "id"), "name", J.s(m, "name"), "imgModel", J.s(m, "img"),
                    "brandName", J.s(b, "name"), "num", count(s, city, null, "modelId", J.s(m, "id")),
                    "minPriceVo", priceRange(s, m)[0], "maxPriceVo", priceRange(s, m)[1], "labelList", new ArrayList<>()));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> g : groups.entrySet()) {
            out.add(J.m("smallBrandName", g.getKey(), "modelList", g.getValue()));
        }
        return out;
    }

    /** The lowest and highest guide price of a series' trims, as "xx.xx万". */
    static String[] priceRange(Store s, JsonObject model) {
        double lo = Double.MAX_VALUE, hi = 0;
        for (JsonObject v : s.where("vehicles", "modelId", J.s(model, "id"))) {
            lo = Math.min(lo, J.d(v, "msrp"));
            hi = Math.max(hi, J.d(v, "msrp"));
        }
        return hi == 0 ? new String[]{"", ""} : new String[]{J.wan(lo) + "万", J.wan(hi) + "万"};
    }

    /** The trims of a series (or of a brand) grouped by model year, with the cars on sale in a city. */
    static List<Object> trimGroups(Store s, JsonObject model, JsonObject brand, JsonObject city) {
        Map<String, List<Object>> years = new LinkedHashMap<>();
        for (JsonObject v : s.all("vehicles")) {
            JsonObject m = model(s, v);
            if (model != null ? J.i(v, "modelId") != J.i(model, "id") : brand != null && J.i(m, "brandId") != J.i(brand, "id")) {
                continue;
            }
            String year = J.s(v, "year");
            if (!years.containsKey(year)) {
                years.put(year, new ArrayList<>());
            }
            List<Object> labels = new ArrayList<>();
            labels.add(J.m("name", J.s(v, "fuelType"), "nameCode", "FFFFFF", "backCode", "3A6DC0"));
            years.get(year).add(J.m("id", J.s(v, "id"), "name", J.s(v, "name"), "num", count(s, city, null, "vehicleId", J.s(v, "id")),
                    "msrp", J.wan(J.d(v, "msrp")) + "万", "labelList", labels));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> y : years.entrySet()) {
            out.add(J.m("yearName", y.getKey(), "vehicleList", y.getValue()));
        }
        return out;
    }

    private static List<Object> colourGroup(Store s, JsonObject v, String field, String typeName) {
        List<Object> out = new ArrayList<>();
        for (JsonElement id : J.a(v, field)) {
            JsonObject c = s.byId("colors", id.getAsString());
            List<Object> small = new ArrayList<>();
            small.add(J.m("id", J.s(c, "id"), "name", J.s(c, "name")));
            out.add(J.m("name", J.s(c, "name"), "typeName", typeName, "smallColorList", small));
        }
        return out;
    }

    /** A colour of the pickers, whose code the app puts after its own "#". */
    static Map<String, Object> colourView(JsonObject c) {
        return J.m("id", J.i(c, "id"), "name", J.s(c, "name"), "code", J.strs(c, "codes").get(0).replace("#", ""), "state", 1);
    }

    /**
     * The choices under a brand / series / trims / keyword: body types, exterior colours (both
     * lists: the filters read the one, the wish list the other) and extra configurations of the
     * matching cars, and the brand index.
     */
    private static Map<String, Object> parameters(Store s, Req q) {
        JsonObject brand = byIdOrName(s, "brands", q.str("brand"));
        JsonObject model = byIdOrName(s, "models", q.str("model"));
        List<String> trims = q.list("vehicles");
        List<String> types = new ArrayList<>();
        List<String> outIds = new ArrayList<>();
        List<String> configs = new ArrayList<>();
        for (JsonObject v : s.all("vehicles")) {
            JsonObject m = model(s, v);
            if (brand != null && J.i(m, "brandId") != J.i(brand, "id") || model != null && J.i(m, "id") != J.i(model, "id")
                    || !trims.isEmpty() && !trims.contains(J.s(v, "name")) && !trims.contains(J.s(v, "id"))) {
                continue;
            }
            if (!types.contains(J.s(m, "carType"))) {
                types.add(J.s(m, "carType"));
            }
            for (JsonElement e : J.a(v, "outColors")) {
                if (!outIds.contains(e.getAsString())) {
                    outIds.add(e.getAsString());
                }
            }
            for (JsonObject p : s.where("products", "vehicleId", J.s(v, "id"))) {
                for (String c : J.strs(p, "configs")) {
                    if (!configs.contains(c)) {
                        configs.add(c);
                    }
                }
            }
        }
        List<Object> carTypes = new ArrayList<>();
        for (JsonObject t : s.all("carTypes")) {
            if (types.contains(J.s(t, "name"))) {
                carTypes.add(J.m("name", J.s(t, "name"), "imgCarType", J.s(t, "img")));
            }
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject c : s.all("colors")) {
            if (outIds.contains(J.s(c, "id"))) {
                out.add(colourView(c));
            }
        }
        return J.m("carTypeList", carTypes, "colorList", out, "outcolorList", out, "configList", configs,
                "brandList", letters(s.all("brands"), b -> J.m("id", J.s(b, "id"), "initial", J.s(b, "initial"), "name", J.s(b, "name"), "imgBrand", J.s(b, "img"))));
    }

    /** Brands and series whose names contain the keyword. */
    static List<Map<String, Object>> words(Store s, String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        String k = keyword.trim().toLowerCase();
        if (k.isEmpty()) {
            return out;
        }
        for (JsonObject b : s.all("brands")) {
            if (J.s(b, "name").toLowerCase().contains(k)) {
                out.add(J.m("brand", J.s(b, "name"), "model", null));
            }
        }
        for (JsonObject m : s.all("models")) {
            JsonObject b = brand(s, m);
            if (J.s(m, "name").toLowerCase().contains(k) || J.s(b, "name").toLowerCase().contains(k)) {
                out.add(J.m("brand", J.s(b, "name"), "model", J.s(m, "name")));
            }
        }
        return out;
    }

    /**
     * Rankings from the store: type 0 heat (views of the series' cars), 1 owner-review score,
     * 2 sales (orders, published final prices and owner reviews within the chosen period), 3
     * shops of a brand by rating.
     */
    private static Object ranking(Store s, Req q) {
        int type = q.num("type", 0);
        JsonObject brand = byIdOrName(s, "brands", q.has("brandId") ? q.str("brandId") : q.str("brandName"));
        if (type == 3) {
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject shop : s.all("shops")) {
                if (brand == null || J.contains(J.a(shop, "brandIds"), J.s(brand, "id"))) {
                    shops.add(shop);
                }
            }
            shops.sort(Comparator.comparingDouble((JsonObject o) -> -J.d(o, "starLevel")));
            List<Object> rows = new ArrayList<>();
            for (JsonObject shop : J.page(shops, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(J.m("id", J.i(shop, "id"), "name", J.s(shop, "name"), "address", J.s(shop, "address"),
                        "bannerImg", J.s(shop, "bannerImg"), "ispay", J.i(shop, "ispay"), "hotScore", J.s(shop, "starLevel"),
                        "brandName", ShopApi.brandNames(s, shop)));
            }
            return J.ok(J.m("totalElements", shops.size(), "rankingList", rows));
        }
        JsonObject carType = byIdOrName(s, "carTypes", q.str("carTypeId"));
        double min = q.dbl("minPrice") == null ? 0 : q.dbl("minPrice");
        double max = q.dbl("maxPrice") == null ? 9999 : q.dbl("maxPrice");
        long since = 0;
        for (JsonElement e : s.conf.getAsJsonArray("confRankingDates")) {
            if (J.s(e.getAsJsonObject(), "paramCode").equals(q.str("dateType"))) {
                since = System.currentTimeMillis() - Long.parseLong(J.s(e.getAsJsonObject(), "paramValue")) * 86400000L;
            }
        }
        List<Object[]> scored = new ArrayList<>();
        for (JsonObject m : s.all("models")) {
            double lowest = Double.MAX_VALUE;
            for (JsonObject v : s.where("vehicles", "modelId", J.s(m, "id"))) {
                lowest = Math.min(lowest, J.d(v, "msrp") / 10000d);
            }
            if (brand != null && J.i(m, "brandId") != J.i(brand, "id") || carType != null && J.i(m, "carTypeId") != J.i(carType, "id")
                    || lowest < min || lowest > max) {
                continue;
            }
            double score;
            if (type == 0) {
                score = heat(s, m);
            } else if (type == 1) {
                score = koubeiScore(s, J.s(m, "id"));
                if (score == 0) {
                    continue;
                }
            } else {
                score = sales(s, m, since);
            }
            scored.add(new Object[]{m, score});
        }
        scored.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
        List<Object> rows = new ArrayList<>();
        for (Object[] r : J.page(scored, q.num("page", 1), q.num("size", 10), 1)) {
            JsonObject m = (JsonObject) r[0];
            String[] range = priceRange(s, m);
            rows.add(J.m("id", J.i(m, "id"), "modelName", J.s(m, "name"), "name", J.s(m, "name"), "brandName", J.s(brand(s, m), "name"),
                    "smallBrandName", J.s(m, "smallBrandName"), "carTypeName", J.s(m, "carType"), "imgModel", J.s(m, "img"),
                    "hotScore", String.valueOf(heat(s, m)), "koubeiScoreVo", String.format("%.1f", koubeiScore(s, J.s(m, "id"))),
                    "sales", String.valueOf(sales(s, m, since)), "price", range[0] + "-" + range[1]));
        }
        return J.ok(J.m("totalElements", scored.size(), "rankingList", rows));
    }

    static int heat(Store s, JsonObject model) {
        int h = 0;
        for (JsonObject p : s.all("products")) {
            if (J.s(model, "id").equals(J.s(model(s, vehicle(s, p)), "id"))) {
                h += J.i(p, "heat");
            }
        }
        return h;
    }

    /** The mean star level of a series' owner reviews (0 without reviews). */
    static double koubeiScore(Store s, String modelId) {
        double sum = 0;
        int n = 0;
        for (JsonObject k : s.where("koubei", "modelId", modelId)) {
            sum += J.d(k, "starLevel");
            n++;
        }
        return n == 0 ? 0 : sum / n;
    }

    private static int sales(Store s, JsonObject model, long since) {
        int n = 0;
        List<String> trims = new ArrayList<>();
        for (JsonObject v : s.where("vehicles", "modelId", J.s(model, "id"))) {
            trims.add(J.s(v, "id"));
        }
        for (String table : new String[]{"finalPrices", "koubei"}) {
            for (JsonObject r : s.all(table)) {
                if (trims.contains(J.s(r, "vehicleId")) && J.l(r, "createTime") >= since) {
                    n++;
                }
            }
        }
        for (JsonObject o : s.all("orders")) {
            JsonObject p = s.byId("products", J.s(o, "productId"));
            if (p != null && trims.contains(J.s(p, "vehicleId")) && J.l(o, "createTime") >= since) {
                n++;
            }
        }
        return n;
    }

    static <T> List<T> reversed(List<T> l) {
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }
}
