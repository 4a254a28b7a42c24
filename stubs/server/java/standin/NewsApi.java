package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints of news and videos (feeds, detail, recommendations, search, comments and
 * replies, favourites, browsing history), owner reviews (koubei) and published final prices.
 */
final class NewsApi {
    private NewsApi() {
    }

    static void register(StandInServer srv) {
        Store s = srv.store;
        srv.on("/front/news/v2/findNewsList/{placeId}/{newsTypeId}/{page}/{size}", q -> {
            String type = q.str("newsTypeId", "0");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : latest(s)) {
                boolean place = Json.num(n, "placeId") == 0 || Json.str(n, "placeId").equals(q.str("placeId"));
                // the city's feed lists the shops' news too (the shop page's tab lists one shop's own)
                if (place && ("0".equals(type) || "-1".equals(type) || type.equals(Json.str(n, "newsTypeId")))) {
                    list.add(n);
                }
            }
            return newsPage(s, list, q);
        });
        srv.on("/front/news/shopNews", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : latest(s)) {
                if (Json.str(n, "shopId").equals(q.str("shopId")) && (Json.num(n, "newsTypeId") == 5) == (q.num("newsType", 1) == 5)) {
                    list.add(n);
                }
            }
            return newsPage(s, list, q);
        });
        srv.on("/front/news/searchNews", q -> newsPage(s, search(s, q.str("keyword", "")), q));
        srv.on("/front/news/search", q -> {
            List<String> titles = new ArrayList<>();
            for (JsonObject n : search(s, q.str("keyword", ""))) {
                titles.add(Json.str(n, "title"));
            }
            return Json.ok(Json.map("numFound", titles.size(), "result", titles));
        });
        srv.on("/front/news/v2/findNewsById", q -> detail(s, q));
        srv.on("/front/news/v2/findSimpleNewsById", q -> {
            JsonObject self = s.byId("news", q.str("id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : related(s, self)) {
                if (Json.num(n, "type") == 1) {
                    list.add(n);
                }
            }
            return newsPage(s, list, q);
        });
        Handler videos = q -> {
            JsonObject self = s.byId("news", q.str("id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : self == null ? latest(s) : related(s, self)) {
                if (Json.num(n, "type") == 2) {
                    list.add(n);
                }
            }
            return newsPage(s, list, q);
        };
        srv.on("/front/news/v2/findSimpleNewsVideoById", videos);
        srv.on("/front/news/findNewsVideo", videos);
        srv.on("/front/news/addNewsBrowse", q -> {
            JsonObject n = s.byId("news", q.str("newsId"));
            if (n == null) {
                return Json.fail("资讯不存在");
            }
            n.addProperty("browseCount", Json.num(n, "browseCount") + 1);
            browsed(s, s.user(q), n);
            return Json.ok();
        });
        srv.on("/front/news/addNewsVideoPlay", q -> {
            JsonObject n = s.byId("news", q.str("newsId"));
            if (n == null) {
                return Json.fail("资讯不存在");
            }
            n.addProperty("videoPlayNum", Json.num(n, "videoPlayNum") + 1);
            return Json.ok();
        });

        // favourites and history
        srv.on("/front/news/updateMyFavoriteNews", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            JsonObject n = s.byId("news", q.str("id"));
            if (n == null) {
                return Json.fail("资讯不存在");
            }
            // state as the detail screens read it: 0 saved now, 1 taken back
            JsonObject f = mark(s, "newsFavorites", u, Json.str(n, "id"));
            if (f != null) {
                s.all("newsFavorites").remove(f);
                return Json.map("code", 0, "msg", "已取消收藏", "data", Json.map("state", 1));
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", Json.lng(u, "id"));
            row.addProperty("newsId", Json.lng(n, "id"));
            s.insert("newsFavorites", row);
            return Json.map("code", 0, "msg", "收藏成功", "data", Json.map("state", 0));
        });
        srv.on("/front/news/findMyFavoriteNews", q -> marked(s, q, "newsFavorites", "favoNewsList"));
        srv.on("/front/news/findMyBrowseNews", q -> marked(s, q, "newsBrowse", "browseList"));

        // comments
        srv.on("/front/news/findCommentsByNewsId", q -> {
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject c : CatalogApi.reversed(s.where("newsComments", "newsId", q.str("id")))) {
                if (Json.lng(c, "parentId") == 0) {
                    top.add(c);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : Json.page(top, q.num("page", 1), q.num("size", 10), 1)) {
                List<JsonObject> replies = s.where("newsComments", "parentId", Json.str(c, "id"));
                List<Object> shown = new ArrayList<>();
                for (JsonObject r : replies.subList(0, Math.min(2, replies.size()))) {
                    shown.add(Json.map("content", Json.str(r, "content"), "toUsername", Json.str(s.byId("users", Json.str(r, "toUid")), "username"),
                            "user", Json.map("username", Json.str(s.byId("users", Json.str(r, "userId")), "username"))));
                }
                Map<String, Object> v = commentView(s, c);
                v.put("commentCount", replies.size());
                v.put("newsEvaluateList", shown);
                rows.add(v);
            }
            return Json.ok(Json.map("totalElements", top.size(), "commentList", rows));
        });
        srv.on("/front/news/findChildCommentsById", q -> {
            List<JsonObject> replies = s.where("newsComments", "parentId", q.str("id"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : Json.page(replies, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(commentView(s, c));
            }
            return Json.ok(Json.map("totalElements", replies.size(), "commentList", rows));
        });
        srv.on("/front/news/comment/saveComment", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            if (!q.has("content") || q.str("content").trim().isEmpty()) {
                return Json.fail("评论内容不能为空");
            }
            JsonObject revert = s.byId("newsComments", q.str("revertId"));
            JsonObject parent = s.byId("newsComments", q.str("parentId"));
            if (parent == null) {
                parent = revert;
            }
            JsonObject n = s.byId("news", q.has("newsId") ? q.str("newsId") : Json.str(parent, "newsId"));
            if (n == null) {
                return Json.fail("资讯不存在");
            }
            JsonObject c = new JsonObject();
            c.addProperty("newsId", Json.lng(n, "id"));
            c.addProperty("userId", Json.lng(u, "id"));
            // a reply belongs to the top comment of its thread
            c.addProperty("parentId", parent == null ? 0 : Json.lng(parent, "parentId") == 0 ? Json.lng(parent, "id") : Json.lng(parent, "parentId"));
            c.addProperty("revertId", revert == null ? Json.lng(parent, "id") : Json.lng(revert, "id"));
            JsonObject to = revert != null ? s.byId("users", Json.str(revert, "userId")) : parent != null ? s.byId("users", Json.str(parent, "userId")) : null;
            c.addProperty("toUid", to == null ? 0 : Json.lng(to, "id"));
            c.addProperty("content", q.str("content").trim());
            c.addProperty("state", 1);
            s.insert("newsComments", c);
            return Json.done(parent == null ? "评论成功" : "回复成功");
        });
        srv.on("/front/news/comment/removeComment", q -> s.remove("newsComments", q.str("id")) ? Json.done("删除成功") : Json.fail("评论不存在"));
        srv.on("/front/news/comment/findMyComment", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            boolean mine = q.num("type", 1) == 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : CatalogApi.reversed(s.all("newsComments"))) {
                if (mine ? Json.str(c, "userId").equals(Json.str(u, "id")) : Json.str(c, "toUid").equals(Json.str(u, "id")) && !Json.str(c, "userId").equals(Json.str(u, "id"))) {
                    list.add(c);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : Json.page(list, q.num("page", 1), q.num("size", 10), 1)) {
                JsonObject target = s.byId("newsComments", Json.str(c, "revertId"));
                Map<String, Object> v = commentView(s, c);
                v.put("newsTitle", Json.str(s.byId("news", Json.str(c, "newsId")), "title"));
                v.put("myContent", mine ? Json.str(c, "content") : Json.str(target, "content"));
                v.put("toContent", Json.str(target, "content"));
                v.put("state", Json.num(c, "state"));
                rows.add(v);
            }
            return Json.ok(Json.map("commentList", rows, "totalElements", list.size()));
        });

        // owner reviews
        srv.on("/front/koubei/v1/list", q -> {
            JsonObject model = CatalogApi.byIdOrName(s, "models", q.str("modelId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject k : CatalogApi.reversed(s.all("koubei"))) {
                if ((model == null || Json.num(k, "modelId") == Json.num(model, "id")) && (!q.has("vehicleId") || q.str("vehicleId").equals(Json.str(k, "vehicleId")))
                        && Json.num(k, "status") == 1) {
                    list.add(k);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject k : Json.page(list, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(koubeiView(s, k));
            }
            return Json.ok(Json.map("koubeiScore", model == null ? null : scores(s, model), "koubeilist", rows));
        });
        srv.on("/front/koubei/v1/myKoubei", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject k : Json.page(CatalogApi.reversed(s.where("koubei", "userId", Json.str(u, "id"))), q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(koubeiView(s, k));
            }
            return Json.ok(Json.map("koubeilist", rows));
        });
        srv.on("/front/koubei/v1/info/{koubeiId}", q -> {
            JsonObject k = s.byId("koubei", q.str("koubeiId"));
            if (k == null) {
                return Json.fail("口碑不存在");
            }
            Map<String, Object> v = koubeiView(s, k);
            JsonObject vehicle = s.byId("vehicles", Json.str(k, "vehicleId"));
            JsonObject m = CatalogApi.model(s, vehicle);
            v.put("id", Json.lng(k, "id"));
            v.put("vehicle", Json.map("id", Json.str(vehicle, "id"), "name", Json.str(vehicle, "name")));
            v.put("model", Json.map("id", Json.str(m, "id"), "name", Json.str(m, "name")));
            v.put("brand", Json.map("id", Json.str(m, "brandId"), "name", Json.str(CatalogApi.brand(s, m), "name")));
            return Json.ok(v);
        });
        srv.on("/front/koubei/v1/save", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            JsonObject vehicle = s.byId("vehicles", q.str("vehicleId"));
            if (vehicle == null || !q.has("chooseCause") || !q.has("mostSatisfatory") || !q.has("mostDissatisfied")) {
                return Json.fail("请填写完整的口碑内容");
            }
            JsonObject k = new JsonObject();
            k.addProperty("userId", Json.lng(u, "id"));
            k.addProperty("vehicleId", Json.lng(vehicle, "id"));
            k.addProperty("modelId", Json.lng(vehicle, "modelId"));
            k.addProperty("placeId", q.str("placeId", ""));
            k.addProperty("finalPrice", String.valueOf(yuan(q.dbl("finalPrice"))));
            k.addProperty("buyCarTime", month(q.str("buyCarTimeStr")));
            k.addProperty("title", Json.str(CatalogApi.model(s, vehicle), "name") + " " + Json.str(vehicle, "name"));
            int stars = 0;
            int n = 0;
            for (String f : new String[]{"chooseCause", "mostSatisfatory", "mostDissatisfied", "outer", "inner", "control", "power", "combined", "comfort", "space"}) {
                if (q.has(f)) {
                    k.addProperty(f, q.str(f));
                }
                if (q.num(f + "Star", 0) > 0) {
                    k.addProperty(f + "Star", q.num(f + "Star", 0));
                    stars += q.num(f + "Star", 0);
                    n++;
                }
            }
            int star = n == 0 ? 5 : Math.round(stars / (float) n);
            k.addProperty("starLevel", star);
            for (String f : new String[]{"performance", "practicability", "comfortable", "design"}) {
                k.addProperty(f, q.num(f, star));
            }
            k.addProperty("images", String.join(",", q.list("files")));
            k.addProperty("status", 1);
            s.insert("koubei", k);
            Map<String, Object> v = koubeiView(s, k);
            v.put("id", Json.lng(k, "id"));
            v.put("finalPrice", Json.lng(k, "finalPrice"));
            v.put("buyCarTime", Json.lng(k, "buyCarTime"));
            v.put("userid", Json.lng(u, "id"));
            v.put("createTime", Json.lng(k, "createTime"));
            return Json.map("code", 0, "msg", "发布成功", "data", v);
        });

        // final prices
        srv.on("/front/finalPrice/v1/list", q -> {
            List<JsonObject> list = CatalogApi.reversed(s.where("finalPrices", "vehicleId", q.str("vehicleId", "")));
            return finalPage(s, list, q);
        });
        srv.on("/front/finalPrice/v1/myFinalPrice", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            return finalPage(s, CatalogApi.reversed(s.where("finalPrices", "userId", Json.str(u, "id"))), q);
        });
        srv.on("/front/finalPrice/v1/save", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            JsonObject vehicle = s.byId("vehicles", q.str("vehicleId"));
            if (vehicle == null || q.dbl("finalPrice") == null) {
                return Json.fail("请填写成交价");
            }
            JsonObject f = new JsonObject();
            f.addProperty("userId", Json.lng(u, "id"));
            f.addProperty("vehicleId", Json.lng(vehicle, "id"));
            JsonObject city = CatalogApi.byIdOrName(s, "cities", q.str("placeId"));
            f.addProperty("placeId", city == null ? q.str("placeId", "") : Json.str(city, "id"));
            f.addProperty("finalPrice", yuan(q.dbl("finalPrice")));
            f.addProperty("billImgsUrl", q.str("billImgsUrl", ""));
            f.addProperty("buyCarTime", q.has("buyCarTime") && q.str("buyCarTime").matches("\\d{9,}") ? q.lng("buyCarTime", 0) : month(q.str("buyCarTime")));
            s.insert("finalPrices", f);
            return Json.map("code", 0, "msg", "发布成功", "data", Json.map("finalPriceList", java.util.Collections.singletonList(finalView(s, f))));
        });
    }

    /** A price entered in ten-thousands ("25.8") or in yuan, as yuan. */
    static long yuan(Double v) {
        if (v == null) {
            return 0;
        }
        return Math.round(v < 10000 ? v * 10000 : v);
    }

    /** "2024-03" (or a full date) as the millis of its first day; now when it can't be read. */
    static long month(String text) {
        if (text == null) {
            return System.currentTimeMillis();
        }
        for (String pattern : new String[]{"yyyy-MM-dd", "yyyy-MM", "yyyy年MM月"}) {
            try {
                return new java.text.SimpleDateFormat(pattern).parse(text.trim()).getTime();
            } catch (java.text.ParseException ignored) {
                // next pattern
            }
        }
        return System.currentTimeMillis();
    }

    static List<JsonObject> latest(Store s) {
        List<JsonObject> list = new ArrayList<>(s.all("news"));
        list.sort(Comparator.comparingLong((JsonObject n) -> -Json.lng(n, "createTime")));
        return list;
    }

    private static List<JsonObject> search(Store s, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        String k = keyword.trim().toLowerCase();
        for (JsonObject n : latest(s)) {
            if (!k.isEmpty() && (Json.str(n, "title") + String.join("", Json.strs(n, "labelList"))).toLowerCase().contains(k)) {
                out.add(n);
            }
        }
        return out;
    }

    /** News of the same series or brand first, then the rest, without the item itself. */
    private static List<JsonObject> related(Store s, JsonObject self) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : latest(s)) {
            if (self == null || Json.num(n, "id") != Json.num(self, "id")) {
                out.add(n);
            }
        }
        if (self != null) {
            out.sort(Comparator.comparingInt((JsonObject n) -> Json.num(n, "modelId") == Json.num(self, "modelId") ? 0 : Json.num(n, "brandId") == Json.num(self, "brandId") ? 1 : 2));
        }
        return out;
    }

    private static Object newsPage(Store s, List<JsonObject> list, Req q) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject n : Json.page(list, q.num("page", 1), q.num("size", 10), 1)) {
            rows.add(newsView(s, n));
        }
        return Json.ok(Json.map("newsList", rows, "totalElements", list.size()));
    }

    /** A news item as the feed, search, detail and favourite beans read it. */
    static Map<String, Object> newsView(Store s, JsonObject n) {
        JsonObject m = s.byId("models", Json.str(n, "modelId"));
        Map<String, Object> params = Json.map("newsId", Json.str(n, "id"), "newsType", Json.num(n, "type"), "brandName", Json.str(s.byId("brands", Json.str(n, "brandId")), "name"),
                "modelName", Json.str(m, "name"), "shopId", Json.num(n, "shopId"), "productId", 0, "videosTime", Json.num(n, "videosTime"));
        return Json.map("id", Json.str(n, "id"), "type", Json.num(n, "type"), "thumType", Json.num(n, "thumType"), "showType", 0, "contentType", 5,
                "title", Json.str(n, "title"), "content", Json.str(n, "content"), "username", Json.str(n, "username"), "userImg", Json.str(n, "userImg"),
                "contentProvider", Json.str(n, "contentProvider"), "pic", CarApi.first(n, "imgList"), "url", Json.str(n, "videoUrl"),
                "shareUrl", "http://share.example/html/information.html?id=" + Json.str(n, "id"), "videoUrl", Json.str(n, "videoUrl"),
                "videosTime", Json.num(n, "videosTime"), "browseCount", Json.num(n, "browseCount"), "videoPlayNum", Json.num(n, "videoPlayNum"),
                "commentCount", s.where("newsComments", "newsId", Json.str(n, "id")).size(), "imgList", Json.array(n, "imgList"),
                "labelList", Json.array(n, "labelList"), "createTime", Json.lng(n, "createTime"), "params", params);
    }

    private static Object detail(Store s, Req q) {
        JsonObject n = s.byId("news", q.str("id"));
        if (n == null) {
            return Json.fail("资讯不存在");
        }
        JsonObject u = s.user(q);
        browsed(s, u, n);
        List<Object> labels = new ArrayList<>();
        for (JsonElement l : Json.array(n, "labelList")) {
            labels.add(Json.map("name", l.getAsString()));
        }
        List<Object> videos = new ArrayList<>();
        for (JsonObject v : related(s, n)) {
            if (Json.num(v, "type") == 2 && videos.size() < 4) {
                videos.add(Json.map("id", Json.str(v, "id"), "title", Json.str(v, "title"), "videosTime", Json.num(v, "videosTime"), "imgList", Json.array(v, "imgList")));
            }
        }
        List<Object> cars = new ArrayList<>();
        for (JsonObject p : CatalogApi.onSale(s)) {
            JsonObject m = CatalogApi.model(s, CatalogApi.vehicle(s, p));
            JsonObject shop = CatalogApi.shop(s, p);
            if (Json.num(m, "id") == Json.num(n, "modelId") && cars.size() < 4) {
                cars.add(Json.map("id", Json.str(p, "id"), "type", 1, "title", Json.str(m, "name"), "brand", Json.str(CatalogApi.brand(s, m), "name"),
                        "model", Json.str(m, "name"), "mianImg", CarApi.first(p, "imgs"), "priceVo", Json.wan(Json.dbl(p, "price")) + "万",
                        "shopName", Json.str(shop, "name"), "shopImg", Json.str(shop, "bannerImg"), "shopChargeType", Json.num(shop, "chargeType")));
            }
        }
        return Json.ok(Json.map("news", Json.map("id", Json.str(n, "id"), "title", Json.str(n, "title"), "thumUrl", CarApi.first(n, "imgList"),
                        "createUser", Json.str(n, "createUser", "0"), "createTime", Json.lng(n, "createTime"), "browseCount", Json.num(n, "browseCount"),
                        "videoPlayNum", Json.num(n, "videoPlayNum"), "isFavorite", u != null && mark(s, "newsFavorites", u, Json.str(n, "id")) != null ? 1 : 0),
                "newsInfo", Json.map("content", Json.str(n, "content"), "url", Json.str(n, "videoUrl"), "labelList", labels),
                "user", Json.map("username", Json.str(n, "username"), "userImg", Json.str(n, "userImg")),
                "videoList", videos, "productList", cars));
    }

    /** Records that a user read a news item (the latest read comes first in the history). */
    private static void browsed(Store s, JsonObject u, JsonObject n) {
        if (u == null) {
            return;
        }
        JsonObject old = mark(s, "newsBrowse", u, Json.str(n, "id"));
        if (old != null) {
            s.all("newsBrowse").remove(old);
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", Json.lng(u, "id"));
        row.addProperty("newsId", Json.lng(n, "id"));
        s.insert("newsBrowse", row);
    }

    private static JsonObject mark(Store s, String table, JsonObject u, String newsId) {
        for (JsonObject r : s.where(table, "userId", Json.str(u, "id"))) {
            if (newsId.equals(Json.str(r, "newsId"))) {
                return r;
            }
        }
        return null;
    }

    /** A user's favourite or read news: type 0 articles, 1 videos. */
    private static Object marked(Store s, Req q, String table, String listName) {
        JsonObject u = s.user(q);
        if (u == null) {
            return Json.fail(-1, "请先登录");
        }
        int kind = q.num("type", 0) == 1 ? 2 : 1;
        List<Object> rows = new ArrayList<>();
        for (JsonObject r : CatalogApi.reversed(s.where(table, "userId", Json.str(u, "id")))) {
            JsonObject n = s.byId("news", Json.str(r, "newsId"));
            if (n != null && Json.num(n, "type") == kind) {
                rows.add(newsView(s, n));
            }
        }
        return Json.ok(Json.map(listName, Json.page(rows, q.num("page", 1), q.num("size", 10), 1), "totalElements", rows.size()));
    }

    private static Map<String, Object> commentView(Store s, JsonObject c) {
        JsonObject u = s.byId("users", Json.str(c, "userId"));
        JsonObject to = s.byId("users", Json.str(c, "toUid"));
        JsonObject target = s.byId("newsComments", Json.str(c, "revertId"));
        return Json.map("id", Json.num(c, "id"), "newsId", Json.num(c, "newsId"), "content", Json.str(c, "content"), "createTime", Json.lng(c, "createTime"),
                "createUser", Json.num(c, "userId"), "toUsername", to == null ? "" : Json.str(to, "username"), "toContent", Json.str(target, "content"),
                "user", Json.map("id", Json.num(u, "id"), "username", Json.str(u, "username"), "userImg", Json.str(u, "userImg")));
    }

    private static Map<String, Object> scores(Store s, JsonObject model) {
        List<Object> top = new ArrayList<>();
        List<JsonObject> same = new ArrayList<>(s.where("models", "carTypeId", Json.str(model, "carTypeId")));
        same.sort(Comparator.comparingDouble((JsonObject m) -> -CatalogApi.koubeiScore(s, Json.str(m, "id"))));
        for (JsonObject m : same) {
            double score = CatalogApi.koubeiScore(s, Json.str(m, "id"));
            if (score > 0 && top.size() < 3) {
                top.add(Json.map("modelId", Json.str(m, "id"), "modelName", Json.str(m, "name"), "brandName", Json.str(CatalogApi.brand(s, m), "name"),
                        "score", String.format("%.1f", score), "scoreVo", String.format("%.1f", score)));
            }
        }
        double score = CatalogApi.koubeiScore(s, Json.str(model, "id"));
        return Json.map("modelId", Json.str(model, "id"), "modelName", Json.str(model, "name"), "brandName", Json.str(CatalogApi.brand(s, model), "name"),
                "modelImgUrl", Json.str(model, "img"), "score", String.format("%.1f", score), "scoreVo", String.format("%.1f", score), "topScoreList", top);
    }

    private static Map<String, Object> koubeiView(Store s, JsonObject k) {
        JsonObject u = s.byId("users", Json.str(k, "userId"));
        List<String> imgs = new ArrayList<>();
        for (String i : Json.str(k, "images", "").split(",")) {
            if (!i.trim().isEmpty()) {
                imgs.add(i.trim());
            }
        }
        JsonObject city = CatalogApi.byIdOrName(s, "cities", Json.str(k, "placeId"));
        Map<String, Object> v = Json.map("id", Json.str(k, "id"), "vehicleId", Json.str(k, "vehicleId"), "modelId", Json.str(k, "modelId"),
                "placeId", city == null ? Json.str(k, "placeId") : Json.str(city, "name"), "starLevel", Json.num(k, "starLevel"), "title", Json.str(k, "title"),
                "finalPrice", Json.str(k, "finalPrice"), "buyCarTime", Json.str(k, "buyCarTime"), "createTime", Json.str(k, "createTime"),
                "combinedPre", Json.str(k, "combinedPre", Json.str(s.byId("vehicles", Json.str(k, "vehicleId")), "combined")),
                "status", Json.num(k, "status"), "images", Json.str(k, "images", ""), "listImgs", imgs,
                "performance", Json.num(k, "performance"), "practicability", Json.num(k, "practicability"), "comfortable", Json.num(k, "comfortable"),
                "design", Json.num(k, "design"), "user", Json.map("id", Json.lng(u, "id"), "username", Json.str(u, "username"), "userImg", Json.str(u, "userImg")));
        for (String f : new String[]{"chooseCause", "mostSatisfatory", "mostDissatisfied", "outer", "inner", "control", "power", "combined", "comfort", "space"}) {
            v.put(f, Json.str(k, f));
            if (Json.has(k, f + "Star")) {
                v.put(f + "Star", Json.num(k, f + "Star"));
            }
        }
        return v;
    }

    private static Object finalPage(Store s, List<JsonObject> list, Req q) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject f : Json.page(list, q.num("page", 1), q.num("size", 10), 1)) {
            rows.add(finalView(s, f));
        }
        return Json.ok(Json.map("finalPriceList", rows, "totalElements", list.size()));
    }

    private static Map<String, Object> finalView(Store s, JsonObject f) {
        JsonObject u = s.byId("users", Json.str(f, "userId"));
        JsonObject v = s.byId("vehicles", Json.str(f, "vehicleId"));
        JsonObject m = CatalogApi.model(s, v);
        return Json.map("id", Json.str(f, "id"), "vehicleName", Json.str(m, "name") + " " + Json.str(v, "name"), "finalPrice", Json.wan(Json.dbl(f, "finalPrice")) + "万",
                "placeName", CatalogApi.cityName(s, Json.str(f, "placeId")), "buyCarTime", new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date(Json.lng(f, "buyCarTime"))),
                "createTime", Json.date(Json.lng(f, "createTime")),
                "billImgsUrl", Json.str(f, "billImgsUrl"), "user", Json.map("userName", Json.str(u, "username"), "username", Json.str(u, "username"), "userImg", Json.str(u, "userImg")));
    }
}
