package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Small helpers to read store records and to build the JSON replies of the stand-in server. */
final class Json {
    private Json() {
    }

    /** An ordered map from alternating keys and values; null values are left out of the reply. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** The reply every endpoint gives on success: code 0, a message and the data. */
    static Map<String, Object> ok(Object data) {
        return map("code", 0, "msg", "成功", "data", data);
    }

    static Map<String, Object> ok() {
        return map("code", 0, "msg", "成功");
    }

    static Map<String, Object> done(String msg) {
        return map("code", 0, "msg", msg);
    }

    static Map<String, Object> fail(int code, String msg) {
        return map("code", code, "msg", msg);
    }

    static Map<String, Object> fail(String msg) {
        return fail(1, msg);
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String str(JsonObject o, String k) {
        if (!has(o, k)) {
            return null;
        }
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String k, String fallback) {
        String v = str(o, k);
        return v == null ? fallback : v;
    }

    static int num(JsonObject o, String k) {
        try {
            return has(o, k) ? (int) o.get(k).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static long lng(JsonObject o, String k) {
        try {
            return has(o, k) ? o.get(k).getAsLong() : 0L;
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    static double dbl(JsonObject o, String k) {
        try {
            return has(o, k) ? o.get(k).getAsDouble() : 0d;
        } catch (RuntimeException e) {
            return 0d;
        }
    }

    static JsonArray array(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array(o, k)) {
            out.add(e.getAsString());
        }
        return out;
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) {
            if (e.getAsString().equals(v)) {
                return true;
            }
        }
        return false;
    }

    /** The items of one page; page numbers start at {@code first} (1 for most lists, 0 for a few). */
    static <T> List<T> page(List<T> all, int page, int size, int first) {
        if (size <= 0) {
            size = 10;
        }
        int p = Math.max(0, page - first);
        int from = p * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A price in yuan as the app shows it, e.g. 259800 -> "25.98". */
    static String wan(double yuan) {
        return String.format("%.2f", yuan / 10000d);
    }

    static String date(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(millis));
    }
}
