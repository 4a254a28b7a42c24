package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One request to the stand-in server, as the app's Retrofit calls send it: method, host, path,
 * query, form fields (a List field comes as the same key repeated), a JSON body, headers and the
 * parts of a multipart upload.
 */
final class Req {
    final String method;
    final String host;
    /** The path as the app sent it (without the query). */
    final String path;
    /** The values of each query and form field, in order. */
    final Map<String, List<String>> params = new LinkedHashMap<>();
    /** The parsed body when it is a JSON object, else null. */
    final JsonObject json;
    /** The body as text when it is neither a form nor multipart (a JSON log batch, say). */
    final String text;
    /** Name, file name and bytes of each multipart part. */
    final List<Part> parts = new ArrayList<>();
    /** Values taken from the path of a route with {placeholders}. */
    final Map<String, String> pathVars = new LinkedHashMap<>();
    private final RecordedRequest raw;

    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Req(RecordedRequest r, boolean tls) {
        raw = r;
        method = r.getMethod();
        // the request line's target: an absolute URL when plain http comes through the proxy
        String[] line = r.getRequestLine() == null ? new String[0] : r.getRequestLine().split(" ");
        String target = line.length > 1 ? line[1] : r.getPath() == null ? "/" : r.getPath();
        HttpUrl url;
        if (target.startsWith("http://") || target.startsWith("https://")) {
            url = HttpUrl.parse(target); // plain http through the proxy: absolute URI in the request line
        } else {
            String hostHeader = r.getHeader("Host");
            url = HttpUrl.parse((tls ? "https://" : "http://") + (hostHeader == null ? "localhost" : hostHeader) + target);
        }
        host = url == null ? "" : url.host();
        path = url == null ? target : url.encodedPath();
        if (url != null) {
            for (int i = 0; i < url.querySize(); i++) {
                add(url.queryParameterName(i), url.queryParameterValue(i));
            }
        }
        byte[] body = r.getBody().readByteArray();
        String type = r.getHeader("Content-Type");
        JsonObject parsed = null;
        String plain = null;
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            HttpUrl form = HttpUrl.parse("http://form/?" + new String(body, StandardCharsets.UTF_8));
            if (form != null) {
                for (int i = 0; i < form.querySize(); i++) {
                    add(form.queryParameterName(i), form.queryParameterValue(i));
                }
            }
        } else if (type != null && type.startsWith("multipart/")) {
            readMultipart(type, body);
        } else if (body.length > 0) {
            plain = new String(body, StandardCharsets.UTF_8);
            try {
                JsonElement e = new JsonParser().parse(plain);
                if (e.isJsonObject()) {
                    parsed = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> f : parsed.entrySet()) {
                        if (f.getValue().isJsonPrimitive()) {
                            add(f.getKey(), f.getValue().getAsString());
                        }
                    }
                }
            } catch (RuntimeException notJson) {
                // a body that is not JSON is kept only as bytes in the recorded request
            }
        }
        json = parsed;
        text = plain;
    }

    private void add(String name, String value) {
        List<String> values = params.get(name);
        if (values == null) {
            values = new ArrayList<>();
            params.put(name, values);
        }
        values.add(value == null ? "" : value);
    }

    private void readMultipart(String type, byte[] body) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "").trim();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int dataStart = headersEnd + 4;
            int dataEnd = next - 2; // the CRLF before the next boundary
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            String contentType = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    contentType = line.substring(13).trim();
                }
            }
            if (fileName == null) {
                add(name, new String(data, StandardCharsets.UTF_8));
            } else {
                parts.add(new Part(name, fileName, contentType, data));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 3;
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    String header(String name) {
        return raw.getHeader(name);
    }

    boolean has(String name) {
        String v = str(name);
        return v != null && !v.isEmpty() && !"null".equals(v);
    }

    /** The first value of a field (path placeholders included), or null. */
    String str(String name) {
        if (pathVars.containsKey(name)) {
            return pathVars.get(name);
        }
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    String str(String name, String fallback) {
        return has(name) ? str(name) : fallback;
    }

    int num(String name, int fallback) {
        try {
            return has(name) ? (int) Double.parseDouble(str(name).trim()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    long lng(String name, long fallback) {
        try {
            return has(name) ? (long) Double.parseDouble(str(name).trim()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    Double dbl(String name) {
        try {
            return has(name) ? Double.valueOf(str(name).trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Every non-empty value of a repeated field; a single value with commas is split too. */
    List<String> list(String name) {
        List<String> out = new ArrayList<>();
        List<String> v = params.get(name);
        if (v == null) {
            return out;
        }
        for (String s : v) {
            for (String p : s.replace("[", "").replace("]", "").split(",")) {
                if (!p.trim().isEmpty() && !"null".equals(p.trim())) {
                    out.add(p.trim());
                }
            }
        }
        return out;
    }
}
