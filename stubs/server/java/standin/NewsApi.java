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
                boolean place = J.i(n, "placeId") == 0 || J.s(n, "placeId").equals(q.str("placeId"));
                // the city's feed lists the shops' news too (the shop page's tab lists one shop's own)
                if (place && ("0".equals(type) || "-1".equals(type) || type.equals(J.s(n, "newsTypeId")))) {
                    list.add(n);
                }
            }
            return newsPage(s, list, q);
        });
        srv.on("/front/news/shopNews", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : latest(s)) {
                if (J.s(n, "shopId").equals(q.str("shopId")) && (J.i(n, "newsTypeId") == 5) == (q.num("newsType", 1) == 5)) {
                    list.add(n);
                }
            }
            return newsPage(s, list, q);
        });
        srv.on("/front/news/searchNews", q -> newsPage(s, search(s, q.str("keyword", "")), q));
        srv.on("/front/news/search", q -> {
            List<String> titles = new ArrayList<>();
            for (JsonObject n : search(s, q.str("keyword", ""))) {
                titles.add(J.s(n, "title"));
            }
            return J.ok(J.m("numFound", titles.size(), "result", titles));
        });
        srv.on("/front/news/v2/findNewsById", q -> detail(s, q));
        srv.on("/front/news/v2/findSimpleNewsById", q -> {
            JsonObject self = s.byId("news", q.str("id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : related(s, self)) {
                if (J.i(n, "type") == 1) {
                    list.add(n);
                }
            }
            return newsPage(s, list, q);
        });
        Handler videos = q -> {
            JsonObject self = s.byId("news", q.str("id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : self == null ? latest(s) : related(s, self)) {
                if (J.i(n, "type") == 2) {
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
                return J.fail("资讯不存在");
            }
            n.addProperty("browseCount", J.i(n, "browseCount") + 1);
            browsed(s, s.user(q), n);
            return J.ok();
        });
        srv.on("/front/news/addNewsVideoPlay", q -> {
            JsonObject n = s.byId("news", q.str("newsId"));
            if (n == null) {
                return J.fail("资讯不存在");
            }
            n.addProperty("videoPlayNum", J.i(n, "videoPlayNum") + 1);
            return J.ok();
        });

        // favourites and history
        srv.on("/front/news/updateMyFavoriteNews", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            JsonObject n = s.byId("news", q.str("id"));
            if (n == null) {
                return J.fail("资讯不存在");
            }
            // state as the detail screens read it: 0 saved now, 1 taken back
            JsonObject f = mark(s, "newsFavorites", u, J.s(n, "id"));
            if (f != null) {
                s.all("newsFavorites").remove(f);
                return J.m("code", 0, "msg", "已取消收藏", "data", J.m("state", 1));
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", J.l(u, "id"));
            row.addProperty("newsId", J.l(n, "id"));
            s.insert("newsFavorites", row);
            return J.m("code", 0, "msg", "收藏成功", "data", J.m("state", 0));
        });
        srv.on("/front/news/findMyFavoriteNews", q -> marked(s, q, "newsFavorites", "favoNewsList"));
        srv.on("/front/news/findMyBrowseNews", q -> marked(s, q, "newsBrowse", "browseList"));

        // comments
        srv.on("/front/news/findCommentsByNewsId", q -> {
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject c : CatalogApi.reversed(s.where("newsComments", "newsId", q.str("id")))) {
                if (J.l(c, "parentId") == 0) {
                    top.add(c);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : J.page(top, q.num("page", 1), q.num("size", 10), 1)) {
                List<JsonObject> replies = s.where("newsComments", "parentId", J.s(c, "id"));
                List<Object> shown = new ArrayList<>();
                for (JsonObject r : replies.subList(0, Math.min(2, replies.size()))) {
                    shown.add(J.m("content", J.s(r, "content"), "toUsername", J.s(s.byId("users", J.s(r, "toUid")), "username"),
                            "user", J.m("username", J.s(s.byId("users", J.s(r, "userId")), "username"))));
                }
                Map<String, Object> v = commentView(s, c);
                v.put("commentCount", replies.size());
                v.put("newsEvaluateList", shown);
                rows.add(v);
            }
            return J.ok(J.m("totalElements", top.size(), "commentList", rows));
        });
        srv.on("/front/news/findChildCommentsById", q -> {
            List<JsonObject> replies = s.where("newsComments", "parentId", q.str("id"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : J.page(replies, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(commentView(s, c));
            }
            return J.ok(J.m("totalElements", replies.size(), "commentList", rows));
        });
        srv.on("/front/news/comment/saveComment", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            if (!q.has("content") || q.str("content").trim().isEmpty()) {
                return J.fail("评论内容不能为空");
            }
            JsonObject revert = s.byId("newsComments", q.str("revertId"));
            JsonObject parent = s.byId("newsComments", q.str("parentId"));
            if (parent == null) {
                parent = revert;
            }
            JsonObject n = s.byId("news", q.has("newsId") ? q.str("newsId") : J.s(parent, "newsId"));
            if (n == null) {
                return J.fail("资讯不存在");
            }
            JsonObject c = new JsonObject();
            c.addProperty("newsId", J.l(n, "id"));
            c.addProperty("userId", J.l(u, "id"));
            // a reply belongs to the top comment of its thread
            c.addProperty("parentId", parent == null ? 0 : J.l(parent, "parentId") == 0 ? J.l(parent, "id") : J.l(parent, "parentId"));
            c.addProperty("revertId", revert == null ? J.l(parent, "id") : J.l(revert, "id"));
            JsonObject to = revert != null ? s.byId("users", J.s(revert, "userId")) : parent != null ? s.byId("users", J.s(parent, "userId")) : null;
            c.addProperty("toUid", to == null ? 0 : J.l(to, "id"));
            c.addProperty("content", q.str("content").trim());
            c.addProperty("state", 1);
            s.insert("newsComments", c);
            return J.done(parent == null ? "评论成功" : "回复成功");
        });
        srv.on("/front/news/comment/removeComment", q -> s.remove("newsComments", q.str("id")) ? J.done("删除成功") : J.fail("评论不存在"));
        srv.on("/front/news/comment/findMyComment", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            boolean mine = q.num("type", 1) == 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : CatalogApi.reversed(s.all("newsComments"))) {
                if (mine ? J.s(c, "userId").equals(J.s(u, "id")) : J.s(c, "toUid").equals(J.s(u, "id")) && !J.s(c, "userId").equals(J.s(u, "id"))) {
                    list.add(c);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : J.page(list, q.num("page", 1), q.num("size", 10), 1)) {
                JsonObject target = s.byId("newsComments", J.s(c, "revertId"));
                Map<String, Object> v = commentView(s, c);
                v.put("newsTitle", J.s(s.byId("news", J.s(c, "newsId")), "title"));
                v.put("myContent", mine ? J.s(c, "content") : J.s(target, "content"));
                v.put("toContent", J.s(target, "content"));
                v.put("state", J.i(c, "state"));
                rows.add(v);
            }
            return J.ok(J.m("commentList", rows, "totalElements", list.size()));
        });

        // owner reviews
        srv.on("/front/koubei/v1/list", q -> {
            JsonObject model = CatalogApi.byIdOrName(s, "models", q.str("modelId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject k : CatalogApi.reversed(s.all("koubei"))) {
                if ((model == null || J.i(k, "modelId") == J.i(model, "id")) && (!q.has("vehicleId") || q.str("vehicleId").equals(J.s(k, "vehicleId")))
                        && J.i(k, "status") == 1) {
                    list.add(k);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject k : J.page(list, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(koubeiView(s, k));
            }
            return J.ok(J.m("koubeiScore", model == null ? null : scores(s, model), "koubeilist", rows));
        });
        srv.on("/front/koubei/v1/myKoubei", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject k : J.page(CatalogApi.reversed(s.where("koubei", "userId", J.s(u, "id"))), q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(koubeiView(s, k));
            }
            return J.ok(J.m("koubeilist", rows));
        });
        srv.on("/front/koubei/v1/info/{koubeiId}", q -> {
            JsonObject k = s.byId("koubei", q.str("koubeiId"));
            if (k == null) {
                return J.fail("口碑不存在");
            }
            Map<String, Object> v = koubeiView(s, k);
            JsonObject vehicle = s.byId("vehicles", J.s(k, "vehicleId"));
            JsonObject m = CatalogApi.model(s, vehicle);
            v.put("id", J.l(k, "id"));
            v.put("vehicle", J.m("id", J.s(vehicle, "id"), "name", J.s(vehicle, "name")));
            v.put("model", J.m("id", J.s(m, "id"), "name", J.s(m, "name")));
            v.put("brand", J.m("id", J.s(m, "brandId"), "name", J.s(CatalogApi.brand(s, m), "name")));
            return J.ok(v);
        });
        srv.on("/front/koubei/v1/save", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            JsonObject vehicle = s.byId("vehicles", q.str("vehicleId"));
            if (vehicle == null || !q.has("chooseCause") || !q.has("mostSatisfatory") || !q.has("mostDissatisfied")) {
                return J.fail("请填写完整的口碑内容");
            }
            JsonObject k = new JsonObject();
            k.addProperty("userId", J.l(u, "id"));
            k.addProperty("vehicleId", J.l(vehicle, "id"));
            k.addProperty("modelId", J.l(vehicle, "modelId"));
            k.addProperty("placeId", q.str("placeId", ""));
            k.addProperty("finalPrice", String.valueOf(yuan(q.dbl("finalPrice"))));
            k.addProperty("buyCarTime", month(q.str("buyCarTimeStr")));
            k.addProperty("title", J.s(CatalogApi.model(s, vehicle), "name") + " " + J.s(vehicle, "name"));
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
            v.put("id", J.l(k, "id"));
            v.put("finalPrice", J.l(k, "finalPrice"));
            v.put("buyCarTime", J.l(k, "buyCarTime"));
            v.put("userid", J.l(u, "id"));
            v.put("createTime", J.l(k, "createTime"));
            return J.m("code", 0, "msg", "发布成功", "data", v);
        });

        // final prices
        srv.on("/front/finalPrice/v1/list", q -> {
            List<JsonObject> list = CatalogApi.reversed(s.where("finalPrices", "vehicleId", q.str("vehicleId", "")));
            return finalPage(s, list, q);
        });
        srv.on("/front/finalPrice/v1/myFinalPrice", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            return finalPage(s, CatalogApi.reversed(s.where("finalPrices", "userId", J.s(u, "id"))), q);
        });
        srv.on("/front/finalPrice/v1/save", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            JsonObject vehicle = s.byId("vehicles", q.str("vehicleId"));
            if (vehicle == null || q.dbl("finalPrice") == null) {
                return J.fail("请填写成交价");
            }
            JsonObject f = new JsonObject();
            f.addProperty("userId", J.l(u, "id"));
            f.addProperty("vehicleId", J.l(vehicle, "id"));
            JsonObject city = CatalogApi.byIdOrName(s, "cities", q.str("placeId"));
            f.addProperty("placeId", city == null ? q.str("placeId", "") : J.s(city, "id"));
            f.addProperty("finalPrice", yuan(q.dbl("finalPrice")));
            f.addProperty("billImgsUrl", q.str("billImgsUrl", ""));
            f.addProperty("buyCarTime", q.has("buyCarTime") && q.str("buyCarTime").matches("\\d{9,}") ? q.lng("buyCarTime", 0) : month(q.str("buyCarTime")));
            s.insert("finalPrices", f);
            return J.m("code", 0, "msg", "发布成功", "data", J.m("finalPriceList", java.util.Collections.singletonList(finalView(s, f))));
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
        list.sort(Comparator.comparingLong((JsonObject n) -> -J.l(n, "createTime")));
        return list;
    }

    private static List<JsonObject> search(Store s, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        String k = keyword.trim().toLowerCase();
        for (JsonObject n : latest(s)) {
            if (!k.isEmpty() && (J.s(n, "title") + String.join("", J.strs(n, "labelList"))).toLowerCase().contains(k)) {
                out.add(n);
            }
        }
        return out;
    }

    /** News of the same series or brand first, then the rest, without the item itself. */
    private static List<JsonObject> related(Store s, JsonObject self) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : latest(s)) {
            if (self == null || J.i(n, "id") != J.i(self, "id")) {
                out.add(n);
            }
        }
        if (self != null) {
            out.sort(Comparator.comparingInt((JsonObject n) -> J.i(n, "modelId") == J.i(self, "modelId") ? 0 : J.i(n, "brandId") == J.i(self, "brandId") ? 1 : 2));
        }
        return out;
    }

    private static Object newsPage(Store s, List<JsonObject> list, Req q) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject n : J.page(list, q.num("page", 1), q.num("size", 10), 1)) {
            rows.add(newsView(s, n));
        }
        return J.ok(J.m("newsList", rows, "totalElements", list.size()));
    }

    /** A news item as the feed, search, detail and favourite beans read it. */
    static Map<String, Object> newsView(Store s, JsonObject n) {
        JsonObject m = s.byId("models", J.s(n, "modelId"));
        Map<String, Object> params = J.m("newsId", J.s(n, "id"), "newsType", J.i(n, "type"), "brandName", J.s(s.byId("brands", J.s(n, "brandId")), "name"),
                "modelName", J.s(m, "name"), "shopId", J.i(n, "shopId"), "productId", 0, "videosTime", J.i(n, "videosTime"));
        return J.m("id", J.s(n, "id"), "type", J.i(n, "type"), "thumType", J.i(n, "thumType"), "showType", 0, "contentType", 5,
                "title", J.s(n, "title"), "content", J.s(n, "content"), "username", J.s(n, "username"), "userImg", J.s(n, "userImg"),
                "contentProvider", J.s(n, "contentProvider"), "pic", CarApi.first(n, "imgList"), "url", J.s(n, "videoUrl"),
                "shareUrl", "http://share.example/html/information.html?id=" + J.s(n, "id"), "videoUrl", J.s(n, "videoUrl"),
                "videosTime", J.i(n, "videosTime"), "browseCount", J.i(n, "browseCount"), "videoPlayNum", J.i(n, "videoPlayNum"),
                "commentCount", s.where("newsComments", "newsId", J.s(n, "id")).size(), "imgList", J.a(n, "imgList"),
                "labelList", J.a(n, "labelList"), "createTime", J.l(n, "createTime"), "params", params);
    }

    private static Object detail(Store s, Req q) {
        JsonObject n = s.byId("news", q.str("id"));
        if (n == null) {
            return J.fail("资讯不存在");
        }
        JsonObject u = s.user(q);
        browsed(s, u, n);
        List<Object> labels = new ArrayList<>();
        for (JsonElement l : J.a(n, "labelList")) {
            labels.add(J.m("name", l.getAsString()));
        }
        List<Object> videos = new ArrayList<>();
        for (JsonObject v : related(s, n)) {
            if (J.i(v, "type") == 2 && videos.size() < 4) {
                videos.add(J.m("id", J.s(v, "id"), "title", J.s(v, "title"), "videosTime", J.i(v, "videosTime"), "imgList", J.a(v, "imgList")));
            }
        }
        List<Object> cars = new ArrayList<>();
        for (JsonObject p : CatalogApi.onSale(s)) {
            JsonObject m = CatalogApi.model(s, CatalogApi.vehicle(s, p));
            JsonObject shop = CatalogApi.shop(s, p);
            if (J.i(m, "id") == J.i(n, "modelId") && cars.size() < 4) {
                cars.add(J.m("id", J.s(p, "id"), "type", 1, "title", J.s(m, "name"), "brand", J.s(CatalogApi.brand(s, m), "name"),
                        "model", J.s(m, "name"), "mianImg", CarApi.first(p, "imgs"), "priceVo", J.wan(J.d(p, "price")) + "万",
                        "shopName", J.s(shop, "name"), "shopImg", J.s(shop, "bannerImg"), "shopChargeType", J.i(shop, "chargeType")));
            }
        }
        return J.ok(J.m("news", J.m("id", J.s(n, "id"), "title", J.s(n, "title"), "thumUrl", CarApi.first(n, "imgList"),
                        "createUser", J.s(n, "createUser", "0"), "createTime", J.l(n, "createTime"), "browseCount", J.i(n, "browseCount"),
                        "videoPlayNum", J.i(n, "videoPlayNum"), "isFavorite", u != null && mark(s, "newsFavorites", u, J.s(n, "id")) != null ? 1 : 0),
                "newsInfo", J.m("content", J.s(n, "content"), "url", J.s(n, "videoUrl"), "labelList", labels),
                "user", J.m("username", J.s(n, "username"), "userImg", J.s(n, "userImg")),
                "videoList", videos, "productList", cars));
    }

    /** Records that a user read a news item (the latest read comes first in the history). */
    private static void browsed(Store s, JsonObject u, JsonObject n) {
        if (u == null) {
            return;
        }
        JsonObject old = mark(s, "newsBrowse", u, J.s(n, "id"));
        if (old != null) {
            s.all("newsBrowse").remove(old);
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", J.l(u, "id"));
        row.addProperty("newsId", J.l(n, "id"));
        s.insert("newsBrowse", row);
    }

    private static JsonObject mark(Store s, String table, JsonObject u, String newsId) {
        for (JsonObject r : s.where(table, "userId", J.s(u, "id"))) {
            if (newsId.equals(J.s(r, "newsId"))) {
                return r;
            }
        }
        return null;
    }

    /** A user's favourite or read news: type 0 articles, 1 videos. */
    private static Object marked(Store s, Req q, String table, String listName) {
        JsonObject u = s.user(q);
        if (u == null) {
            return J.fail(-1, "请先登录");
        }
        int kind = q.num("type", 0) == 1 ? 2 : 1;
        List<Object> rows = new ArrayList<>();
        for (JsonObject r : CatalogApi.reversed(s.where(table, "userId", J.s(u, "id")))) {
            JsonObject n = s.byId("news", J.s(r, "newsId"));
            if (n != null && J.i(n, "type") == kind) {
                rows.add(newsView(s, n));
            }
        }
        return J.ok(J.m(listName, J.page(rows, q.num("page", 1), q.num("size", 10), 1), "totalElements", rows.size()));
    }

    private static Map<String, Object> commentView(Store s, JsonObject c) {
        JsonObject u = s.byId("users", J.s(c, "userId"));
        JsonObject to = s.byId("users", J.s(c, "toUid"));
        JsonObject target = s.byId("newsComments", J.s(c, "revertId"));
        return J.m("id", J.i(c, "id"), "newsId", J.i(c, "newsId"), "content", J.s(c, "content"), "createTime", J.l(c, "createTime"),
                "createUser", J.i(c, "userId"), "toUsername", to == null ? "" : J.s(to, "username"), "toContent", J.s(target, "content"),
                "user", J.m("id", J.i(u, "id"), "username", J.s(u, "username"), "userImg", J.s(u, "userImg")));
    }

    private static Map<String, Object> scores(Store s, JsonObject model) {
        List<Object> top = new ArrayList<>();
        List<JsonObject> same = new ArrayList<>(s.where("models", "carTypeId", J.s(model, "carTypeId")));
        same.sort(Comparator.comparingDouble((JsonObject m) -> -CatalogApi.koubeiScore(s, J.s(m, "id"))));
        for (JsonObject m : same) {
            double score = CatalogApi.koubeiScore(s, J.s(m, "id"));
            if (score > 0 && top.size() < 3) {
                top.add(J.m("modelId", J.s(m, "id"), "modelName", J.s(m, "name"), "brandName", J.s(CatalogApi.brand(s, m), "name"),
                        "score", String.format("%.1f", score), "scoreVo", String.format("%.1f", score)));
            }
        }
        double score = CatalogApi.koubeiScore(s, J.s(model, "id"));
        return J.m("modelId", J.s(model, "id"), "modelName", J.s(model, "name"), "brandName", J.s(CatalogApi.brand(s, model), "name"),
                "modelImgUrl", J.s(model, "img"), "score", String.format("%.1f", score), "scoreVo", String.format("%.1f", score), "topScoreList", top);
    }

    private static Map<String, Object> koubeiView(Store s, JsonObject k) {
        JsonObject u = s.byId("users", J.s(k, "userId"));
        List<String> imgs = new ArrayList<>();
        for (String i : J.s(k, "images", "").split(",")) {
            if (!i.trim().isEmpty()) {
                imgs.add(i.trim());
            }
        }
        JsonObject city = CatalogApi.byIdOrName(s, "cities", J.s(k, "placeId"));
        Map<String, Object> v = J.m("id", J.s(k, "id"), "vehicleId", J.s(k, "vehicleId"), "modelId", J.s(k, "modelId"),
                "placeId", city == null ? J.s(k, "placeId") : J.s(city, "name"), "starLevel", J.i(k, "starLevel"), "title", J.s(k, "title"),
                "finalPrice", J.s(k, "finalPrice"), "buyCarTime", J.s(k, "buyCarTime"), "createTime", J.s(k, "createTime"),
                "combinedPre", J.s(k, "combinedPre", J.s(s.byId("vehicles", J.s(k, "vehicleId")), "combined")),
                "status", J.i(k, "status"), "images", J.s(k, "images", ""), "listImgs", imgs,
                "performance", J.i(k, "performance"), "practicability", J.i(k, "practicability"), "comfortable", J.i(k, "comfortable"),
                "design", J.i(k, "design"), "user", J.m("id", J.l(u, "id"), "username", J.s(u, "username"), "userImg", J.s(u, "userImg")));
        for (String f : new String[]{"chooseCause", "mostSatisfatory", "mostDissatisfied", "outer", "inner", "control", "power", "combined", "comfort", "space"}) {
            v.put(f, J.s(k, f));
            if (J.has(k, f + "Star")) {
                v.put(f + "Star", J.i(k, f + "Star"));
            }
        }
        return v;
    }

    private static Object finalPage(Store s, List<JsonObject> list, Req q) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject f : J.page(list, q.num("page", 1), q.num("size", 10), 1)) {
            rows.add(finalView(s, f));
        }
        return J.ok(J.m("finalPriceList", rows, "totalElements", list.size()));
    }

    private static Map<String, Object> finalView(Store s, JsonObject f) {
        JsonObject u = s.byId("users", J.s(f, "userId"));
        JsonObject v = s.byId("vehicles", J.s(f, "vehicleId"));
        JsonObject m = CatalogApi.model(s, v);
        return J.m("id", J.s(f, "id"), "vehicleName", J.s(m, "name") + " " + J.s(v, "name"), "finalPrice", J.wan(J.d(f, "finalPrice")) + "万",
                "placeName", CatalogApi.cityName(s, J.s(f, "placeId")), "buyCarTime", new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date(J.l(f, "buyCarTime"))),
                "createTime", J.date(J.l(f, "createTime")),
                "billImgsUrl", J.s(f, "billImgsUrl"), "user", J.m("userName", J.s(u, "username"), "username", J.s(u, "username"), "userImg", J.s(u, "userImg")));
    }
}
