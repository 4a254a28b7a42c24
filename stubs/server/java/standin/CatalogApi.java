/*
 * Registers catalogue request handlers on the given server. Each handler reads tables of its Store
 * (cities, brands, models, vehicles, products, shops, reviews and others) or the store's
 * configuration, and wraps the maps and lists it builds in Json.ok or Json.fail. Rows are matched
 * by id or by name through byIdOrName, and a city comes from the first request field that names
 * one. Car counts come from products in state 0, filtered by that city. Groups by initial letter,
 * by maker or by model year are held in insertion-ordered maps, so they keep the order in which
 * the store returns the rows.
 */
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
                hot.add(Json.map("id", Json.str(c, "id"), "name", Json.str(c, "name"), "latitude", Json.str(c, "lat"), "longitude", Json.str(c, "lng"), "isHot", 1));
            }
            return Json.ok(Json.map("hotCity", hot, "indexCity", cityLetters(s)));
        });
        srv.on("/front/index/findPlaceList", q -> Json.ok(cityLetters(s)));
        srv.on("/front/findPlaceListByCityName", q -> {
            JsonObject c = byIdOrName(s, "cities", q.str("cityName"));
            if (c == null) {
                return Json.fail("没有该城市");
            }
            List<Object> areas = new ArrayList<>();
            for (JsonElement a : Json.array(c, "areas")) {
                areas.add(Json.map("id", Json.str(a.getAsJsonObject(), "id"), "name", Json.str(a.getAsJsonObject(), "name")));
            }
            return Json.ok(areas);
        });
        srv.on("/web/findCityIdByCityName", q -> {
            JsonObject c = byIdOrName(s, "cities", q.str("cityName"));
            return c == null ? Json.fail("没有该城市") : Json.ok(Json.num(c, "id"));
        });
        srv.on("/front/index/findAllCityAndPlace", q -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : s.all("cities")) {
                List<Object> places = new ArrayList<>();
                for (JsonElement e : Json.array(c, "areas")) {
                    JsonObject a = e.getAsJsonObject();
                    double[] at = areaCentre(s, c, Json.str(a, "id"));
                    places.add(Json.map("name", Json.str(a, "name"), "latitude", String.valueOf(at[0]), "longitude", String.valueOf(at[1])));
                }
                out.add(Json.map("name", Json.str(c, "name"), "latitude", Json.str(c, "lat"), "longitude", Json.str(c, "lng"), "placeList", places));
            }
            return Json.ok(out);
        });
        srv.on("/front/findParameters", q -> Json.ok(Json.map("radiusList", s.conf.get("confRadius"))));

        // brands
        srv.on("/front/findBrandList", q -> Json.ok(brandLetters(s, null, false)));
        srv.on("/front/v5/findBrandList", q -> Json.ok(brandLetters(s, null, true)));
        srv.on("/front/v5/findBrandListWithNum", q -> Json.ok(brandLetters(s, cityOf(s, q), true)));

        // series
        srv.on("/front/v5/findModelList", q -> {
            JsonObject brand = byIdOrName(s, "brands", q.str("brand"));
            JsonObject city = q.num("areaType", 0) == 1 ? null : cityOf(s, q);
            List<Object> out = new ArrayList<>();
            for (JsonObject m : s.all("models")) {
                if (brand == null || Json.num(m, "brandId") == Json.num(brand, "id")) {
                    out.add(Json.map("id", Json.str(m, "id"), "num", count(s, city, q.str("areaName"), "modelId", Json.str(m, "id"))));
                }
            }
            return Json.ok(out);
        });
        Handler series = q -> Json.ok(seriesGroups(s, byIdOrName(s, "brands", q.str("brand")), cityOf(s, q)));
        srv.on("/front/v4/findModelList", series);
        srv.on("/front/v5/findModelListWithNum", series);
        Handler seriesFlat = q -> {
            String brand = q.has("brandId") ? q.str("brandId") : q.str("brand");
            JsonObject b = byIdOrName(s, "brands", brand);
            List<Object> out = new ArrayList<>();
            for (JsonObject m : s.all("models")) {
                // the home grid of body types asks with a body type instead of a brand
                boolean match = b != null ? Json.num(m, "brandId") == Json.num(b, "id")
                        : brand == null || brand.isEmpty() || brand.equals(Json.str(m, "carType")) || brand.equals(Json.str(m, "carTypeId"));
                if (match) {
                    out.add(Json.map("id", Json.num(m, "id"), "name", Json.str(m, "name"), "imgModel", Json.str(m, "img")));
                }
            }
            return Json.ok(out);
        };
        srv.on("/front/findModelList", seriesFlat);
        srv.on("/front/v3/findModelList", seriesFlat);

        // trims
        Handler trimsFlat = q -> {
            JsonObject m = byIdOrName(s, "models", q.has("modelId") ? q.str("modelId") : q.str("model"));
            List<Object> out = new ArrayList<>();
            for (JsonObject v : s.all("vehicles")) {
                if (m != null && Json.num(v, "modelId") == Json.num(m, "id")) {
                    out.add(Json.map("id", Json.str(v, "id"), "name", Json.str(v, "name")));
                }
            }
            return Json.ok(out);
        };
        srv.on("/front/findVehicleList", trimsFlat);
        srv.on("/front/v3/findVehicleList", trimsFlat);
        Handler trims = q -> {
            JsonObject city = q.num("areaType", 0) == 1 ? null : cityOf(s, q);
            return Json.ok(trimGroups(s, byIdOrName(s, "models", q.str("model")), byIdOrName(s, "brands", q.str("brand")), city));
        };
        srv.on("/front/v4/findVehicleList", trims);
        srv.on("/front/v5/findVehicleListWithNum", trims);
        srv.on("/front/v5/findVehicleList", trims);

        // colours, body types, filter parameters
        srv.on("/front/findColorByVehicleId", q -> {
            JsonObject v = s.byId("vehicles", q.str("vehicleId"));
            if (v == null) {
                return Json.ok(new ArrayList<>());
            }
            return Json.ok(java.util.Arrays.asList(
                    Json.map("typeName", "外观颜色", "colorList", colourGroup(s, v, "outColors", "外观颜色")),
                    Json.map("typeName", "内饰颜色", "colorList", colourGroup(s, v, "inColors", "内饰颜色"))));
        });
        srv.on("/getCarTypeList", q -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject t : s.all("carTypes")) {
                out.add(Json.map("id", Json.str(t, "id"), "name", Json.str(t, "name"), "imgCarType", Json.str(t, "img")));
            }
            return Json.ok(out);
        });
        srv.on("/front/v5/findParameters", q -> Json.ok(s.conf.get("confCarParams")));
        srv.on("/front/v3/findParameters", q -> Json.ok(parameters(s, q)));

        // rankings
        srv.on("/front/rankList/index", q -> Json.ok(s.conf.get("confRankingTypes")));
        srv.on("/front/rankList/findRankingParams", q -> Json.ok(Json.map("brandList", brandLetters(s, null, false),
                "dateList", s.conf.get("confRankingDates"), "priceList", s.conf.get("confRankingPrices"))));
        srv.on("/front/rankList/getRankList", q -> ranking(s, q));

        // search words
        srv.on("/front/index/hotSearch", q -> Json.ok(s.conf.get("confHotKeywords")));
        srv.on("/front/index/v4/suggest", q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : words(s, q.str("keyword", ""))) {
                // 0 a brand ("品牌直达"), 1 a series ("看车型")
                out.add(Json.map("brand", w.get("brand"), "model", w.get("model"), "type", w.get("model") == null ? 0 : 1));
            }
            return Json.ok(out);
        });
        srv.on("/front/index/v3/search", q -> {
            List<Map<String, Object>> w = words(s, q.str("keyword", ""));
            return Json.ok(Json.map("numFound", w.size(), "result", w));
        });
        srv.on("/front/findLeaveWordTypeList", q -> {
            int type = q.num("type", 0);
            List<Object> out = new ArrayList<>();
            for (JsonObject t : s.all("leaveWordTypes")) {
                // 0 the questions about a car, 1 the services a shop books
                if (Json.num(t, "type") == type) {
                    out.add(Json.map("id", Json.str(t, "id"), "name", Json.str(t, "name")));
                }
            }
            return Json.ok(out);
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
            if (v.trim().equals(Json.str(o, "name"))) {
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
        return s.byId("shops", Json.str(product, "shopId"));
    }

    static JsonObject vehicle(Store s, JsonObject product) {
        return s.byId("vehicles", Json.str(product, "vehicleId"));
    }

    static JsonObject model(Store s, JsonObject vehicle) {
        return vehicle == null ? null : s.byId("models", Json.str(vehicle, "modelId"));
    }

    static JsonObject brand(Store s, JsonObject model) {
        return model == null ? null : s.byId("brands", Json.str(model, "brandId"));
    }

    static String cityName(Store s, Object cityId) {
        JsonObject c = s.byId("cities", cityId);
        return c == null ? "" : Json.str(c, "name");
    }

    static String areaName(Store s, JsonObject shop) {
        JsonObject c = s.byId("cities", Json.str(shop, "cityId"));
        for (JsonElement a : Json.array(c, "areas")) {
            if (Json.str(a.getAsJsonObject(), "id").equals(Json.str(shop, "areaId"))) {
                return Json.str(a.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** The cars on sale (state 0). */
    static List<JsonObject> onSale(Store s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.all("products")) {
            if (Json.num(p, "state") == 0) {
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
            if (city != null && (shop == null || Json.num(shop, "cityId") != Json.num(city, "id"))) {
                continue;
            }
            if (city != null && area != null && !area.isEmpty() && !area.equals(areaName(s, shop)) && isArea(city, area)) {
                continue;
            }
            JsonObject v = vehicle(s, p);
            JsonObject m = model(s, v);
            String value = "vehicleId".equals(level) ? Json.str(v, "id") : "modelId".equals(level) ? Json.str(m, "id") : Json.str(m, "brandId");
            if (id.equals(value)) {
                n++;
            }
        }
        return n;
    }

    static boolean isArea(JsonObject city, String area) {
        for (JsonElement a : Json.array(city, "areas")) {
            if (area.equals(Json.str(a.getAsJsonObject(), "name"))) {
                return true;
            }
        }
        return false;
    }

    private static double[] areaCentre(Store s, JsonObject city, String areaId) {
        double lat = 0, lng = 0;
        int n = 0;
        for (JsonObject shop : s.where("shops", "areaId", areaId)) {
            lat += Json.dbl(shop, "lat");
            lng += Json.dbl(shop, "lng");
            n++;
        }
        return n == 0 ? new double[]{Json.dbl(city, "lat"), Json.dbl(city, "lng")} : new double[]{lat / n, lng / n};
    }

    /** Rows grouped under their initial letter, A to Z. */
    static Map<String, Object> letters(List<JsonObject> rows, java.util.function.Function<JsonObject, Object> view) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String l : LETTERS) {
            List<Object> list = new ArrayList<>();
            for (JsonObject r : rows) {
                if (l.equalsIgnoreCase(Json.str(r, "initial", ""))) {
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
        return letters(s.all("cities"), c -> Json.map("id", Json.str(c, "id"), "name", Json.str(c, "name")));
    }

    /** Brands by letter; with their series and (for a city) the number of cars on sale. */
    static Map<String, Object> brandLetters(Store s, JsonObject city, boolean withSeries) {
        return letters(s.all("brands"), b -> {
            Map<String, Object> m = brandView(b);
            m.put("num", String.valueOf(count(s, city, null, "brandId", Json.str(b, "id"))));
            if (withSeries) {
                m.put("smallBrandList", seriesGroups(s, b, city));
            }
            return m;
        });
    }

    static Map<String, Object> brandView(JsonObject b) {
        return Json.map("id", Json.str(b, "id"), "initial", Json.str(b, "initial"), "name", Json.str(b, "name"), "imgBrand", Json.str(b, "img"),
                "state", 1, "weight", Json.num(b, "id"), "light", Json.num(b, "light"), "imgList", new ArrayList<>(), "labelList", new ArrayList<>());
    }

    /** The series of a brand (all when null) grouped by maker, with the cars on sale in a city. */
    static List<Object> seriesGroups(Store s, JsonObject brand, JsonObject city) {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (JsonObject m : s.all("models")) {
            if (brand != null && Json.num(m, "brandId") != Json.num(brand, "id")) {
                continue;
            }
            JsonObject b = brand(s, m);
            String maker = Json.str(m, "smallBrandName", Json.str(b, "name"));
            if (!groups.containsKey(maker)) {
                groups.put(maker, new ArrayList<>());
            }
            groups.get(maker).add(Json.map("id", Json.str(m, "id"), "name", Json.str(m, "name"), "imgModel", Json.str(m, "img"),
                    "brandName", Json.str(b, "name"), "num", count(s, city, null, "modelId", Json.str(m, "id")),
                    "minPriceVo", priceRange(s, m)[0], "maxPriceVo", priceRange(s, m)[1], "labelList", new ArrayList<>()));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> g : groups.entrySet()) {
            out.add(Json.map("smallBrandName", g.getKey(), "modelList", g.getValue()));
        }
        return out;
    }

    /** The lowest and highest guide price of a series' trims, as "xx.xx万". */
    static String[] priceRange(Store s, JsonObject model) {
        double lo = Double.MAX_VALUE, hi = 0;
        for (JsonObject v : s.where("vehicles", "modelId", Json.str(model, "id"))) {
            lo = Math.min(lo, Json.dbl(v, "msrp"));
            hi = Math.max(hi, Json.dbl(v, "msrp"));
        }
        return hi == 0 ? new String[]{"", ""} : new String[]{Json.wan(lo) + "万", Json.wan(hi) + "万"};
    }

    /** The trims of a series (or of a brand) grouped by model year, with the cars on sale in a city. */
    static List<Object> trimGroups(Store s, JsonObject model, JsonObject brand, JsonObject city) {
        Map<String, List<Object>> years = new LinkedHashMap<>();
        for (JsonObject v : s.all("vehicles")) {
            JsonObject m = model(s, v);
            if (model != null ? Json.num(v, "modelId") != Json.num(model, "id") : brand != null && Json.num(m, "brandId") != Json.num(brand, "id")) {
                continue;
            }
            String year = Json.str(v, "year");
            if (!years.containsKey(year)) {
                years.put(year, new ArrayList<>());
            }
            List<Object> labels = new ArrayList<>();
            labels.add(Json.map("name", Json.str(v, "fuelType"), "nameCode", "FFFFFF", "backCode", "3A6DC0"));
            years.get(year).add(Json.map("id", Json.str(v, "id"), "name", Json.str(v, "name"), "num", count(s, city, null, "vehicleId", Json.str(v, "id")),
                    "msrp", Json.wan(Json.dbl(v, "msrp")) + "万", "labelList", labels));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> y : years.entrySet()) {
            out.add(Json.map("yearName", y.getKey(), "vehicleList", y.getValue()));
        }
        return out;
    }

    private static List<Object> colourGroup(Store s, JsonObject v, String field, String typeName) {
        List<Object> out = new ArrayList<>();
        for (JsonElement id : Json.array(v, field)) {
            JsonObject c = s.byId("colors", id.getAsString());
            List<Object> small = new ArrayList<>();
            small.add(Json.map("id", Json.str(c, "id"), "name", Json.str(c, "name")));
            out.add(Json.map("name", Json.str(c, "name"), "typeName", typeName, "smallColorList", small));
        }
        return out;
    }

    /** A colour of the pickers, whose code the app puts after its own "#". */
    static Map<String, Object> colourView(JsonObject c) {
        return Json.map("id", Json.num(c, "id"), "name", Json.str(c, "name"), "code", Json.strs(c, "codes").get(0).replace("#", ""), "state", 1);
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
            if (brand != null && Json.num(m, "brandId") != Json.num(brand, "id") || model != null && Json.num(m, "id") != Json.num(model, "id")
                    || !trims.isEmpty() && !trims.contains(Json.str(v, "name")) && !trims.contains(Json.str(v, "id"))) {
                continue;
            }
            if (!types.contains(Json.str(m, "carType"))) {
                types.add(Json.str(m, "carType"));
            }
            for (JsonElement e : Json.array(v, "outColors")) {
                if (!outIds.contains(e.getAsString())) {
                    outIds.add(e.getAsString());
                }
            }
            for (JsonObject p : s.where("products", "vehicleId", Json.str(v, "id"))) {
                for (String c : Json.strs(p, "configs")) {
                    if (!configs.contains(c)) {
                        configs.add(c);
                    }
                }
            }
        }
        List<Object> carTypes = new ArrayList<>();
        for (JsonObject t : s.all("carTypes")) {
            if (types.contains(Json.str(t, "name"))) {
                carTypes.add(Json.map("name", Json.str(t, "name"), "imgCarType", Json.str(t, "img")));
            }
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject c : s.all("colors")) {
            if (outIds.contains(Json.str(c, "id"))) {
                out.add(colourView(c));
            }
        }
        return Json.map("carTypeList", carTypes, "colorList", out, "outcolorList", out, "configList", configs,
                "brandList", letters(s.all("brands"), b -> Json.map("id", Json.str(b, "id"), "initial", Json.str(b, "initial"), "name", Json.str(b, "name"), "imgBrand", Json.str(b, "img"))));
    }

    /** Brands and series whose names contain the keyword. */
    static List<Map<String, Object>> words(Store s, String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        String k = keyword.trim().toLowerCase();
        if (k.isEmpty()) {
            return out;
        }
        for (JsonObject b : s.all("brands")) {
            if (Json.str(b, "name").toLowerCase().contains(k)) {
                out.add(Json.map("brand", Json.str(b, "name"), "model", null));
            }
        }
        for (JsonObject m : s.all("models")) {
            JsonObject b = brand(s, m);
            if (Json.str(m, "name").toLowerCase().contains(k) || Json.str(b, "name").toLowerCase().contains(k)) {
                out.add(Json.map("brand", Json.str(b, "name"), "model", Json.str(m, "name")));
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
                if (brand == null || Json.contains(Json.array(shop, "brandIds"), Json.str(brand, "id"))) {
                    shops.add(shop);
                }
            }
            shops.sort(Comparator.comparingDouble((JsonObject o) -> -Json.dbl(o, "starLevel")));
            List<Object> rows = new ArrayList<>();
            for (JsonObject shop : Json.page(shops, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(Json.map("id", Json.num(shop, "id"), "name", Json.str(shop, "name"), "address", Json.str(shop, "address"),
                        "bannerImg", Json.str(shop, "bannerImg"), "ispay", Json.num(shop, "ispay"), "hotScore", Json.str(shop, "starLevel"),
                        "brandName", ShopApi.brandNames(s, shop)));
            }
            return Json.ok(Json.map("totalElements", shops.size(), "rankingList", rows));
        }
        JsonObject carType = byIdOrName(s, "carTypes", q.str("carTypeId"));
        double min = q.dbl("minPrice") == null ? 0 : q.dbl("minPrice");
        double max = q.dbl("maxPrice") == null ? 9999 : q.dbl("maxPrice");
        long since = 0;
        for (JsonElement e : s.conf.getAsJsonArray("confRankingDates")) {
            if (Json.str(e.getAsJsonObject(), "paramCode").equals(q.str("dateType"))) {
                since = System.currentTimeMillis() - Long.parseLong(Json.str(e.getAsJsonObject(), "paramValue")) * 86400000L;
            }
        }
        List<Object[]> scored = new ArrayList<>();
        for (JsonObject m : s.all("models")) {
            double lowest = Double.MAX_VALUE;
            for (JsonObject v : s.where("vehicles", "modelId", Json.str(m, "id"))) {
                lowest = Math.min(lowest, Json.dbl(v, "msrp") / 10000d);
            }
            if (brand != null && Json.num(m, "brandId") != Json.num(brand, "id") || carType != null && Json.num(m, "carTypeId") != Json.num(carType, "id")
                    || lowest < min || lowest > max) {
                continue;
            }
            double score;
            if (type == 0) {
                score = heat(s, m);
            } else if (type == 1) {
                score = koubeiScore(s, Json.str(m, "id"));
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
        for (Object[] r : Json.page(scored, q.num("page", 1), q.num("size", 10), 1)) {
            JsonObject m = (JsonObject) r[0];
            String[] range = priceRange(s, m);
            rows.add(Json.map("id", Json.num(m, "id"), "modelName", Json.str(m, "name"), "name", Json.str(m, "name"), "brandName", Json.str(brand(s, m), "name"),
                    "smallBrandName", Json.str(m, "smallBrandName"), "carTypeName", Json.str(m, "carType"), "imgModel", Json.str(m, "img"),
                    "hotScore", String.valueOf(heat(s, m)), "koubeiScoreVo", String.format("%.1f", koubeiScore(s, Json.str(m, "id"))),
                    "sales", String.valueOf(sales(s, m, since)), "price", range[0] + "-" + range[1]));
        }
        return Json.ok(Json.map("totalElements", scored.size(), "rankingList", rows));
    }

    static int heat(Store s, JsonObject model) {
        int h = 0;
        for (JsonObject p : s.all("products")) {
            if (Json.str(model, "id").equals(Json.str(model(s, vehicle(s, p)), "id"))) {
                h += Json.num(p, "heat");
            }
        }
        return h;
    }

    /** The mean star level of a series' owner reviews (0 without reviews). */
    static double koubeiScore(Store s, String modelId) {
        double sum = 0;
        int n = 0;
        for (JsonObject k : s.where("koubei", "modelId", modelId)) {
            sum += Json.dbl(k, "starLevel");
            n++;
        }
        return n == 0 ? 0 : sum / n;
    }

    private static int sales(Store s, JsonObject model, long since) {
        int n = 0;
        List<String> trims = new ArrayList<>();
        for (JsonObject v : s.where("vehicles", "modelId", Json.str(model, "id"))) {
            trims.add(Json.str(v, "id"));
        }
        for (String table : new String[]{"finalPrices", "koubei"}) {
            for (JsonObject r : s.all(table)) {
                if (trims.contains(Json.str(r, "vehicleId")) && Json.lng(r, "createTime") >= since) {
                    n++;
                }
            }
        }
        for (JsonObject o : s.all("orders")) {
            JsonObject p = s.byId("products", Json.str(o, "productId"));
            if (p != null && trims.contains(Json.str(p, "vehicleId")) && Json.lng(o, "createTime") >= since) {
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
