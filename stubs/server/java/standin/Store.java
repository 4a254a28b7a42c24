package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in server's data store: the tables of the data file (cities, brands, series, trims,
 * colours, shops, salespeople, cars for sale, news, owner reviews, coupons, users, ...) held in
 * memory, and everything the app writes (users, favourites, records, comments, orders, wishes...)
 * added to them. The data file is the system property {@code standin.data}, else
 * {@code stubs/server/data/store.json} under the working directory.
 */
final class Store {
    static final String DEFAULT_FILE = "stubs/server/data/store.json";

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Settings of the data file that are not tables (filter parameters, ads, service info...). */
    final JsonObject conf = new JsonObject();
    /** The last SMS code sent to each phone number. */
    final Map<String, String> sms = new HashMap<>();
    /** Uploaded files by path. */
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();

    static Store load() {
        String name = System.getProperty("standin.data");
        File f = new File(name != null ? name : DEFAULT_FILE);
        if (!f.isFile() && name == null) {
            f = new File(System.getProperty("user.dir"), DEFAULT_FILE);
        }
        try {
            byte[] bytes;
            if (f.isFile()) {
                bytes = Files.readAllBytes(f.toPath());
            } else {
                // also found on the class path, when the data folder is a test resource
                java.io.InputStream in = Store.class.getResourceAsStream("/store.json");
                if (in == null) {
                    throw new IOException("no " + f.getAbsolutePath() + " and no store.json on the class path");
                }
                bytes = okio.Okio.buffer(okio.Okio.source(in)).readByteArray();
            }
            return new Store(new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data file not found", e);
        }
    }

    Store(JsonObject data) {
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (e.getValue().isJsonArray() && !e.getKey().startsWith("conf")) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    JsonObject row = r.getAsJsonObject();
                    if (row.has("daysAgo")) {
                        // seed records dated relative to the start, so that "last week" stays true
                        row.addProperty("createTime", System.currentTimeMillis() - row.remove("daysAgo").getAsLong() * 86400000L);
                    }
                    rows.add(row);
                }
                tables.put(e.getKey(), rows);
            } else {
                conf.add(e.getKey(), e.getValue());
            }
        }
    }

    /** The rows of a table (a live list; an unknown table starts empty). */
    List<JsonObject> all(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(table, rows);
        }
        return rows;
    }

    JsonObject byId(String table, Object id) {
        if (id == null) {
            return null;
        }
        String key = String.valueOf(id).trim();
        if (key.endsWith(".0")) {
            key = key.substring(0, key.length() - 2);
        }
        for (JsonObject r : all(table)) {
            if (key.equals(Json.str(r, "id"))) {
                return r;
            }
        }
        return null;
    }

    /** The rows whose field equals the value. */
    List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        String v = String.valueOf(value);
        for (JsonObject r : all(table)) {
            if (v.equals(Json.str(r, field))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Adds a row with the next free id and the current time as createTime. */
    JsonObject insert(String table, JsonObject row) {
        long max = 0;
        for (JsonObject r : all(table)) {
            max = Math.max(max, Json.lng(r, "id"));
        }
        row.addProperty("id", max + 1);
        if (!row.has("createTime")) {
            row.addProperty("createTime", System.currentTimeMillis());
        }
        all(table).add(row);
        return row;
    }

    boolean remove(String table, Object id) {
        JsonObject r = byId(table, id);
        return r != null && all(table).remove(r);
    }

    /**
     * The user a request speaks for: the app sends its login token as loginid / token / loginId,
     * its user id as userId / uid, and its auth token in the auth header.
     */
    JsonObject user(Req q) {
        for (String k : new String[]{"loginid", "loginId", "token"}) {
            JsonObject u = userByToken(q.str(k));
            if (u != null) {
                return u;
            }
        }
        for (String k : new String[]{"userId", "uid"}) {
            if (q.has(k)) {
                JsonObject u = byId("users", q.str(k));
                if (u != null) {
                    return u;
                }
            }
        }
        // the main client sends the stored user id and auth token as headers on every call
        JsonObject u = userByToken(q.header("auth"));
        return u != null ? u : q.header("uid") == null || q.header("uid").isEmpty() ? null : byId("users", q.header("uid"));
    }

    /** Records a view of a shop or car page (the sales dashboard counts them). */
    void event(String type, Object shopId, Object productId, JsonObject user) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.addProperty("shopId", String.valueOf(shopId));
        e.addProperty("productId", productId == null ? "" : String.valueOf(productId));
        e.addProperty("userId", Json.str(user, "id"));
        insert("events", e);
    }

    JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (JsonObject u : all("users")) {
            if (token.equals(Json.str(u, "token")) || token.equals(Json.str(u, "authToken"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : all("users")) {
            if (mobile != null && mobile.equals(Json.str(u, "mobile"))) {
                return u;
            }
        }
        return null;
    }

    /** A new random hex string. */
    String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    /** The URL under which the stand-in serves a stored file or a picture of its data. */
    static String url(String path) {
        return "https://img.example" + (path.startsWith("/") ? path : "/" + path);
    }
}
