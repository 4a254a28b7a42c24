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
                return J.fail(-1, "请先登录");
            }
            JsonObject brand = CatalogApi.byIdOrName(s, "brands", q.str("brandId"));
            JsonObject city = CatalogApi.byIdOrName(s, "cities", q.str("placeId"));
            if (brand == null) {
                return J.fail("请选择品牌");
            }
            if (city == null) {
                return J.fail("请选择城市");
            }
            if (!q.str("mobile", "").matches(AccountApi.PHONE)) {
                return J.fail("请填写正确的手机号");
            }
            JsonObject w = new JsonObject();
            w.addProperty("userId", J.l(u, "id"));
            w.addProperty("brandId", J.s(brand, "id"));
            JsonObject model = CatalogApi.byIdOrName(s, "models", q.str("modelId"));
            JsonObject trim = CatalogApi.byIdOrName(s, "vehicles", q.str("vehicleId"));
            w.addProperty("modelId", model == null ? "" : J.s(model, "id"));
            w.addProperty("vehicleId", trim == null ? "" : J.s(trim, "id"));
            w.addProperty("placeId", J.s(city, "id"));
            w.addProperty("name", q.str("name", ""));
            w.addProperty("colorId", q.str("colorId", ""));
            w.addProperty("price", q.str("price", ""));
            w.addProperty("mobile", q.str("mobile"));
            s.insert("wishes", w);
            return J.done("提交成功");
        });
        srv.on("/front/v3/findWishList", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            List<Object> rows = new ArrayList<>();
            List<JsonObject> wishes = CatalogApi.reversed(s.where("wishes", "userId", J.s(u, "id")));
            for (JsonObject w : J.page(wishes, q.num("page", 1), q.num("size", 10), 1)) {
                rows.add(wishView(s, w));
            }
            // a page with no wish comes without a list: the app shows its empty page or ends loading more
            return J.ok(J.m("wishList", rows.isEmpty() ? null : rows, "totalElements", wishes.size()));
        });
        srv.on("/front/v3/updateWish", q -> s.remove("wishes", q.str("id")) ? J.done("删除成功") : J.fail("心愿不存在"));

        // orders (type 0 with a deposit, 1 with intent money) and lowest-price requests (type 2), as the forms send them
        srv.on("/front/order/saveOrderInfo", q -> saveOrder(s, q, q.list("productId")));
        srv.on("/front/order/saveOrderInfos", q -> saveOrder(s, q, q.list("productIds")));
        srv.on("/front/order/findMyOrderInfo", q -> {
            JsonObject u = s.user(q);
            if (u == null) {
                return J.fail(-1, "请先登录");
            }
            int status = q.num("status", 0);
            int type = q.num("type", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject o : CatalogApi.reversed(s.where("orders", "userId", J.s(u, "id")))) {
                // type 1 lists the lowest-price requests (底价单), 0 the orders; tabs: 0 all, 1 waiting for payment, 2 paid
                if ((J.i(o, "type") == 2) == (type == 1) && (status == 0 || J.i(o, "status") == status)) {
                    rows.add(orderItem(s, o, J.a(o, "items").get(0).getAsJsonObject()));
                }
            }
            return J.ok(J.m("orderList", J.page(rows, q.num("page", 1), q.num("size", 10), 1), "totalElements", rows.size()));
        });
        srv.on("/front/order/findOrderInfoById", q -> {
            JsonObject o = s.byId("orders", q.str("orderId"));
            if (o == null) {
                return J.fail("订单不存在");
            }
            JsonObject first = J.a(o, "items").get(0).getAsJsonObject();
            Map<String, Object> info = orderItem(s, o, first);
            JsonObject p = s.byId("products", J.s(first, "productId"));
            JsonObject shop = CatalogApi.shop(s, p);
            List<JsonObject> sales = s.where("sales", "shopId", J.s(shop, "id"));
            List<Object> items = new ArrayList<>();
            for (JsonElement e : J.a(o, "items")) {
                items.add(orderItem(s, o, e.getAsJsonObject()));
            }
            List<Object> similar = new ArrayList<>();
            JsonObject v = CatalogApi.vehicle(s, p);
            for (JsonObject other : s.where("products", "vehicleId", J.s(v, "id"))) {
                if (J.i(other, "id") != J.i(p, "id")) {
                    JsonObject os = CatalogApi.shop(s, other);
                    similar.add(J.m("productId", J.i(other, "id"), "productShopName", J.s(os, "name"), "shopPhone", J.s(os, "customService"),
                            "minPrice", J.wan(J.d(other, "price")) + "万"));
                }
            }
            info.put("orderNumber", J.s(o, "orderNumber"));
            info.put("orderType", J.i(o, "type"));
            info.put("invalidStatus", 0);
            info.put("name", J.s(o, "name"));
            info.put("remark", J.s(o, "remark", ""));
            info.put("shopAddress", J.s(shop, "address"));
            info.put("shopPhone", J.s(shop, "customService"));
            info.put("saleName", sales.isEmpty() ? "" : J.s(sales.get(0), "name"));
            info.put("saleMobile", sales.isEmpty() ? "" : J.s(sales.get(0), "mobile"));
            info.put("productListBean", items);
            info.put("productList", items);
            info.put("similarProductList", similar);
            return J.ok(J.m("orderInfo", info, "order", J.m("orderNumber", J.s(o, "orderNumber"), "orderTime", J.s(o, "createTime"),
                    "payTime", J.s(o, "payTime"))));
        });
        // WeChat Pay can't be had: the pay order is refused, so every order stays unpaid
        srv.on("/front/wxpay/unifiedorder", q -> J.fail("微信支付不可用，订单未支付"));
    }

    static Map<String, Object> wishView(Store s, JsonObject w) {
        JsonObject b = s.byId("brands", J.s(w, "brandId"));
        JsonObject m = s.byId("models", J.s(w, "modelId"));
        JsonObject v = s.byId("vehicles", J.s(w, "vehicleId"));
        JsonObject c = s.byId("colors", J.s(w, "colorId"));
        String title = (J.s(b, "name", "") + " " + J.s(m, "name", "") + " " + J.s(v, "name", "")).trim();
        return J.m("id", J.l(w, "id"), "userId", J.l(w, "userId"), "name", title, "colorName", J.s(c, "name", "不限颜色"),
                "placeName", CatalogApi.cityName(s, J.s(w, "placeId")), "createTime", J.l(w, "createTime"),
                "brandId", J.s(w, "brandId"), "modelId", J.s(w, "modelId"), "vehicleId", J.s(w, "vehicleId"), "placeId", J.s(w, "placeId"),
                "colorId", J.l(w, "colorId"), "mobile", J.s(w, "mobile"),
                "parameters", J.m("title", title, "outcolorName", J.s(c, "name", "不限颜色"), "areaName", CatalogApi.cityName(s, J.s(w, "placeId"))));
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
            return J.fail(-1, "请先登录");
        }
        if (!q.has("name")) {
            return J.fail("请输入姓名");
        }
        if (!mobile.matches(AccountApi.PHONE)) {
            return J.fail("请输入正确的手机号");
        }
        if (q.has("smsCode")) {
            if (!AccountApi.checkCode(s, mobile, q.str("smsCode"))) {
                return J.fail("验证码错误");
            }
            AccountApi.useCode(s, mobile);
        }
        JsonArray items = new JsonArray();
        for (String id : productIds) {
            JsonObject p = s.byId("products", id);
            if (p == null) {
                return J.fail("该车辆已下架");
            }
            JsonObject item = new JsonObject();
            item.addProperty("productId", J.l(p, "id"));
            // the dealer's lowest price is the price of the car in the store
            item.addProperty("minPrice", J.wan(J.d(p, "price")) + "万");
            items.add(item);
        }
        if (items.size() == 0) {
            return J.fail("请选择车辆");
        }
        int type = q.num("type", 1);
        JsonObject o = new JsonObject();
        o.addProperty("userId", J.l(u, "id"));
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
        o.addProperty("orderNumber", String.format("KW%d%04d", System.currentTimeMillis() / 1000, J.l(o, "id")));
        return J.m("code", 0, "msg", "提交成功", "data", J.m("id", J.s(o, "id"), "orderType", type));
    }

    /** One car of an order as the order list and detail read it. */
    private static Map<String, Object> orderItem(Store s, JsonObject o, JsonObject item) {
        JsonObject p = s.byId("products", J.s(item, "productId"));
        JsonObject v = CatalogApi.vehicle(s, p);
        JsonObject m = CatalogApi.model(s, v);
        JsonObject shop = CatalogApi.shop(s, p);
        long now = J.l(o, "createTime");
        // in a list a request over several cars is type 1 (查看更多)
        int type = J.i(o, "type") == 2 && J.has(o, "multi") && o.get("multi").getAsBoolean() ? 1 : J.i(o, "type");
        return J.m("id", J.i(o, "id"), "type", type, "status", J.i(o, "status"), "productId", J.i(p, "id"),
                "productNumber", J.s(p, "number"), "productTitle", J.s(CatalogApi.brand(s, m), "name") + " " + J.s(m, "name") + " " + J.s(v, "name"),
                "productMainImg", CarApi.first(p, "imgs"), "productShopName", J.s(shop, "name"),
                "productOutColorName", J.s(s.byId("colors", J.s(p, "outColorId")), "name"),
                "productInColorName", J.s(s.byId("colors", J.s(p, "inColorId")), "name"),
                "orderPrice", 0, "minPrice", J.s(item, "minPrice"), "priceType", J.s(o, "priceType"), "seeType", J.s(o, "seeType"),
                "driveType", J.s(o, "driveType"), "otherType", J.s(o, "otherType"),
                "arrivalBeginTime", String.valueOf(now), "arrivalEndTime", String.valueOf(now + 7 * 86400000L));
    }
}
