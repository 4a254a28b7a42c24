package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints of the user's own lists: wishes (求车), lowest-price requests and orders
 * with their detail, and the order payment (which stays unpaid: WeChat Pay can't be had).
 */
final class MineApi {
    private MineApi() {
    }

    static void register(StandInServer srv) {
        Store s = srv.store;
        srv.on("/front/v3/saveWish", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            JsonObject brand = CatalogApi.byIdOrName(s, "brands", q.str("brandId"));
            JsonObject city = CatalogApi.byIdOrName(s, "cities", q.str("placeId"));
            if (brand == null) {
                return Json.fail("请选择品牌");
            }
            if (city == null) {
                return Json.fail("请选择城市");
            }
            if (!q.str("mobile", "").matches(AccountApi.PHONE)) {
                return Json.fail("请填写正确的手机号");
            }
            JsonObject w = new JsonObject();
            w.addProperty("userId", Json.lng(u, "id"));
            w.addProperty("brandId", Json.str(brand, "id"));
            JsonObject model = CatalogApi.byIdOrName(s, "models", q.str("modelId"));
            JsonObject trim = CatalogApi.byIdOrName(s, "vehicles", q.str("vehicleId"));
            w.addProperty("modelId", model == null ? "" : Json.str(model, "id"));
            w.addProperty("vehicleId", trim == null ? "" : Json.str(trim, "id"));
            w.addProperty("placeId", Json.str(city, "id"));
            w.addProperty("name", q.str("name", ""));
            w.addProperty("colorId", q.str("colorId", ""));
            w.addProperty("price", q.str("price", ""));
            w.addProperty("mobile", q.str("mobile"));
            s.insert("wishes", w);
            return Json.done("提交成功");
        });
        srv.on("/front/v3/findWishList", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            List<Object> rows = new ArrayList<>();
            List<JsonObject> wishes = CatalogApi.reversed(s.where("wishes", "userId", Json.str(u, "id")));
            for (JsonObject w : Json.page(wishes, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(wishView(s, w));
            }
            // a page with no wish comes without a list: the app shows its empty page or ends loading more
            return Json.ok(Json.map("wishList", rows.isEmpty() ? null : rows, "totalElements", wishes.size()));
        });
        srv.on("/front/v3/updateWish", q -> s.remove("wishes", q.str("id")) ? Json.done("删除成功") : Json.fail("心愿不存在"));

        // orders (type 0 with a deposit, 1 with intent money) and lowest-price requests (type 2), as the forms send them
        srv.on("/front/order/saveOrderInfo", q -> saveOrder(s, q, q.list("productId")));
        srv.on("/front/order/saveOrderInfos", q -> saveOrder(s, q, q.list("productIds")));
        srv.on("/front/order/findMyOrderInfo", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return Json.fail(-1, "请先登录");
            }
            int status = q.num("status", 0);
            int type = q.num("type", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject o : CatalogApi.reversed(s.where("orders", "userId", Json.str(u, "id")))) {
                // type 1 lists the lowest-price requests (底价单), 0 the orders; tabs: 0 all, 1 waiting for payment, 2 paid
                if ((Json.num(o, "type") == 2) == (type == 1) && (status == 0 || Json.num(o, "status") == status)) {
                    rows.add(orderItem(s, o, Json.array(o, "items").get(0).getAsJsonObject()));
                }
            }
            return Json.ok(Json.map("orderList", Json.page(rows, q.num("page", 1), q.num("size", 10), 1), "totalElements", rows.size()));
        });
        srv.on("/front/order/findOrderInfoById", q -> {
            JsonObject o = s.byId("orders", q.str("orderId"));
            if (o == null) {
                return Json.fail("订单不存在");
            }
            JsonObject first = Json.array(o, "items").get(0).getAsJsonObject();
            Map<String, Object> info = orderItem(s, o, first);
            JsonObject p = s.byId("products", Json.str(first, "productId"));
            JsonObject shop = CatalogApi.shop(s, p);
            List<JsonObject> sales = s.where("sales", "shopId", Json.str(shop, "id"));
            List<Object> items = new ArrayList<>();
            for (JsonElement e : Json.array(o, "items")) {
                items.add(orderItem(s, o, e.getAsJsonObject()));
            }
            List<Object> similar = new ArrayList<>();
            JsonObject v = CatalogApi.vehicle(s, p);
            for (JsonObject other : s.where("products", "vehicleId", Json.str(v, "id"))) {
                if (Json.num(other, "id") != Json.num(p, "id")) {
                    JsonObject os = CatalogApi.shop(s, other);
                    similar.add(Json.map("productId", Json.num(other, "id"), "productShopName", Json.str(os, "name"), "shopPhone", Json.str(os, "customService"),
                            "minPrice", Json.wan(Json.dbl(other, "price")) + "万"));
                }
            }
            info.put("orderNumber", Json.str(o, "orderNumber"));
            info.put("orderType", Json.num(o, "type"));
            info.put("invalidStatus", 0);
            info.put("name", Json.str(o, "name"));
            info.put("remark", Json.str(o, "remark", ""));
            info.put("shopAddress", Json.str(shop, "address"));
            info.put("shopPhone", Json.str(shop, "customService"));
            info.put("saleName", sales.isEmpty() ? "" : Json.str(sales.get(0), "name"));
            info.put("saleMobile", sales.isEmpty() ? "" : Json.str(sales.get(0), "mobile"));
            info.put("productListBean", items);
            info.put("productList", items);
            info.put("similarProductList", similar);
            return Json.ok(Json.map("orderInfo", info, "order", Json.map("orderNumber", Json.str(o, "orderNumber"), "orderTime", Json.str(o, "createTime"),
                    "payTime", Json.str(o, "payTime"))));
        });
        // WeChat Pay can't be had: the pay order is refused, so every order stays unpaid
        srv.on("/front/wxpay/unifiedorder", q -> Json.fail("微信支付不可用，订单未支付"));
    }

    static Map<String, Object> wishView(Store s, JsonObject w) {
        JsonObject b = s.byId("brands", Json.str(w, "brandId"));
        JsonObject m = s.byId("models", Json.str(w, "modelId"));
        JsonObject v = s.byId("vehicles", Json.str(w, "vehicleId"));
        JsonObject c = s.byId("colors", Json.str(w, "colorId"));
        String title = (Json.str(b, "name", "") + " " + Json.str(m, "name", "") + " " + Json.str(v, "name", "")).trim();
        return Json.map("id", Json.lng(w, "id"), "userId", Json.lng(w, "userId"), "name", title, "colorName", Json.str(c, "name", "不限颜色"),
                "placeName", CatalogApi.cityName(s, Json.str(w, "placeId")), "createTime", Json.lng(w, "createTime"),
                "brandId", Json.str(w, "brandId"), "modelId", Json.str(w, "modelId"), "vehicleId", Json.str(w, "vehicleId"), "placeId", Json.str(w, "placeId"),
                "colorId", Json.lng(w, "colorId"), "mobile", Json.str(w, "mobile"),
                "parameters", Json.map("title", title, "outcolorName", Json.str(c, "name", "不限颜色"), "areaName", CatalogApi.cityName(s, Json.str(w, "placeId"))));
    }

    private static Object saveOrder(Store s, Req q, List<String> productIds) {
        String mobile = q.str("mobile", "").trim();
        JsonObject u = s.user(q);
        if (u == null && AccountApi.checkCode(s, mobile, q.str("smsCode"))) {
            // not logged in (the form asks for a number and its SMS code): the order is the account of that number
            List<JsonObject> owners = s.where("users", "mobile", mobile);
            u = owners.isEmpty() ? null : owners.get(0);
        }
        if (u == null) {
            return Json.fail(-1, "请先登录");
        }
        if (!q.has("name")) {
            return Json.fail("请输入姓名");
        }
        if (!mobile.matches(AccountApi.PHONE)) {
            return Json.fail("请输入正确的手机号");
        }
        if (q.has("smsCode")) {
            if (!AccountApi.checkCode(s, mobile, q.str("smsCode"))) {
                return Json.fail("验证码错误");
            }
            AccountApi.useCode(s, mobile);
        }
        JsonArray items = new JsonArray();
        for (String id : productIds) {
            JsonObject p = s.byId("products", id);
            if (p == null) {
                return Json.fail("该车辆已下架");
            }
            JsonObject item = new JsonObject();
            item.addProperty("productId", Json.lng(p, "id"));
            // the dealer's lowest price is the price of the car in the store
            item.addProperty("minPrice", Json.wan(Json.dbl(p, "price")) + "万");
            items.add(item);
        }
        if (items.size() == 0) {
            return Json.fail("请选择车辆");
        }
        int type = q.num("type", 1);
        JsonObject o = new JsonObject();
        o.addProperty("userId", Json.lng(u, "id"));
        o.addProperty("type", type);
        // a lowest-price request has its quote at once (底价已出); an order waits for the dealer's review
        o.addProperty("status", type == 2 ? 5 : 0);
        o.addProperty("multi", q.has("productIds"));
        o.addProperty("name", q.str("name"));
        o.addProperty("sex", q.str("sex", ""));
        o.addProperty("mobile", mobile);
        o.addProperty("placeId", q.str("placeId", ""));
        for (String k : new String[]{"priceType", "seeType", "driveType", "otherType", "isRelated", "cycleType"}) {
            o.addProperty(k, q.str(k, "0"));
        }
        o.add("items", items);
        s.insert("orders", o);
        o.addProperty("orderNumber", String.format("KW%d%04d", System.currentTimeMillis() / 1000, Json.lng(o, "id")));
        return Json.map("code", 0, "msg", "提交成功", "data", Json.map("id", Json.str(o, "id"), "orderType", type));
    }

    /** One car of an order as the order list and detail read it. */
    private static Map<String, Object> orderItem(Store s, JsonObject o, JsonObject item) {
        JsonObject p = s.byId("products", Json.str(item, "productId"));
        JsonObject v = CatalogApi.vehicle(s, p);
        JsonObject m = CatalogApi.model(s, v);
        JsonObject shop = CatalogApi.shop(s, p);
        long now = Json.lng(o, "createTime");
        // in a list a request over several cars is type 1 (查看更多)
        int type = Json.num(o, "type") == 2 && Json.has(o, "multi") && o.get("multi").getAsBoolean() ? 1 : Json.num(o, "type");
        return Json.map("id", Json.num(o, "id"), "type", type, "status", Json.num(o, "status"), "productId", Json.num(p, "id"),
                "productNumber", Json.str(p, "number"), "productTitle", Json.str(CatalogApi.brand(s, m), "name") + " " + Json.str(m, "name") + " " + Json.str(v, "name"),
                "productMainImg", CarApi.first(p, "imgs"), "productShopName", Json.str(shop, "name"),
                "productOutColorName", Json.str(s.byId("colors", Json.str(p, "outColorId")), "name"),
                "productInColorName", Json.str(s.byId("colors", Json.str(p, "inColorId")), "name"),
                "orderPrice", 0, "minPrice", Json.str(item, "minPrice"), "priceType", Json.str(o, "priceType"), "seeType", Json.str(o, "seeType"),
                "driveType", Json.str(o, "driveType"), "otherType", Json.str(o, "otherType"),
                "arrivalBeginTime", String.valueOf(now), "arrivalEndTime", String.valueOf(now + 7 * 86400000L));
    }
}
