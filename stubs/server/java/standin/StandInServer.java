package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * Stand-in for the app's backend server (the hosts that WARetrofitService's factories and the
 * screens with their own Retrofit name), which can't be had. It answers the endpoints of
 * WARetrofitService from its data store ({@link Store}) on this machine.
 *
 * <p>{@link #start()} listens on two free loopback ports and makes them this JVM's proxies
 * (http.proxyHost/Port for plain http, https.proxyHost/Port for https), so every call the app
 * makes to any host reaches the stand-in without a changed address: plain http comes with the
 * absolute URL in the request line; https first sends CONNECT, answered by upgrading the same
 * socket to TLS with the certificate of {@code standin.keystore} (made by the build, the trust
 * store of the tests). Requests are told apart by their path.
 */
public final class StandInServer {
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static StandInServer running;
    /** Held so that the quieter level set on it is not lost when the logger is collected. */
    private static final java.util.logging.Logger QUIET = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    final Store store;
    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<String> templates = new ArrayList<>();
    private final MockWebServer plain = new MockWebServer();
    private final MockWebServer tls = new MockWebServer();
    private final boolean log = Boolean.getBoolean("standin.log");

    private StandInServer(Store store) {
        this.store = store;
        AccountApi.register(this);
        CatalogApi.register(this);
        CarApi.register(this);
        ShopApi.register(this);
        NewsApi.register(this);
        MineApi.register(this);
        DealerApi.register(this);
    }

    /**
     * Starts the stand-in once per class loader (later calls return the running one) and points
     * this JVM's http and https proxies at it.
     */
    public static synchronized StandInServer start() {
        if (running == null) {
            QUIET.setLevel(java.util.logging.Level.WARNING);
            StandInServer s = new StandInServer(Store.load());
            try {
                s.listen();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            running = s;
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(running.plain.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(running.tls.getPort()));
        return running;
    }

    /** Runs the stand-in on its own and prints its two proxy ports. */
    public static void main(String[] args) throws Exception {
        System.setProperty("standin.log", System.getProperty("standin.log", "true"));
        StandInServer s = start();
        System.out.println("stand-in server: http proxy 127.0.0.1:" + s.httpPort()
                + ", https proxy 127.0.0.1:" + s.httpsPort());
        Thread.currentThread().join();
    }

    public int httpPort() {
        return plain.getPort();
    }

    public int httpsPort() {
        return tls.getPort();
    }

    /** The last SMS code the stand-in "sent" to a phone number (what the user would read). */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.sms.get(phone);
        }
    }

    /** Replaces one of the stand-in's settings (a conf* entry of the data file, e.g. the version it offers); returns the old one. */
    public String conf(String key, String json) {
        synchronized (store) {
            JsonElement old = store.conf.get(key);
            store.conf.add(key, new JsonParser().parse(json));
            return String.valueOf(old);
        }
    }

    /** The bodies of the log batches the app has sent to the collector (updateLog), oldest first. */
    public List<String> logs() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (com.google.gson.JsonObject row : store.all("logs")) {
                out.add(row.get("log").getAsString());
            }
            return out;
        }
    }

    void on(String path, Handler h) {
        if (path.contains("{")) {
            templates.add(path);
        }
        routes.put(path, h);
    }

    private void listen() throws Exception {
        String file = System.getProperty("standin.keystore", "target/stand-in.p12");
        char[] pass = System.getProperty("standin.storepass", "standin").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        plain.setDispatcher(new Door(false));
        tls.setDispatcher(new Door(true));
        tls.useHttps(ssl.getSocketFactory(), true);
        tls.setProtocolNegotiationEnabled(false);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        plain.start(loopback, 0);
        tls.start(loopback, 0);
    }

    private final class Door extends Dispatcher {
        private final boolean secure;

        Door(boolean secure) {
            this.secure = secure;
        }

        @Override
        public MockResponse dispatch(RecordedRequest r) {
            if ("CONNECT".equals(r.getMethod())) {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
            // one exchange a connection: the app's client opens a fresh one for its next call
            return serve(new Req(r, secure)).setHeader("Connection", "close").setSocketPolicy(SocketPolicy.DISCONNECT_AT_END);
        }

        @Override
        public MockResponse peek() {
            // the https port is a tunnelling proxy: its first request on a socket is CONNECT
            return secure ? new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END) : super.peek();
        }
    }

    private MockResponse serve(Req q) {
        if (log) {
            System.out.println("stand-in: " + q.method + " " + q.host + q.path + " " + q.params.keySet());
        }
        if ("GET".equals(q.method) && !"/tt/client".equals(q.path)) {
            return file(q);
        }
        if (q.path.equals("/prodvider/uploadImg") || q.path.endsWith("/uploadImg")) {
            return json(upload(q), q);
        }
        Handler h = find(q);
        if (h == null) {
            System.err.println("stand-in: no endpoint " + q.method + " " + q.host + q.path);
            return json(Json.fail(404, "no such endpoint: " + q.path), q).setResponseCode(404);
        }
        Object reply;
        try {
            synchronized (store) {
                reply = h.on(q);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(Json.fail(500, String.valueOf(e)), q).setResponseCode(500);
        }
        return json(reply, q);
    }

    /** The handler of a path; a path under a base-URL prefix is found without the prefix. */
    private Handler find(Req q) {
        String p = q.path.length() > 1 && q.path.endsWith("/") ? q.path.substring(0, q.path.length() - 1) : q.path;
        while (true) {
            Handler h = routes.get(p);
            if (h != null) {
                return h;
            }
            for (String t : templates) {
                if (matches(t, p, q)) {
                    return routes.get(t);
                }
            }
            int next = p.indexOf('/', 1);
            if (next < 0) {
                return null;
            }
            p = p.substring(next);
        }
    }

    private static boolean matches(String template, String path, Req q) {
        String[] t = template.split("/");
        String[] p = path.split("/");
        if (t.length != p.length) {
            return false;
        }
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < t.length; i++) {
            if (t[i].startsWith("{")) {
                vars.put(t[i].substring(1, t[i].length() - 1), okhttp3.HttpUrl.parse("http://x/" + p[i]).pathSegments().get(0));
            } else if (!t[i].equals(p[i])) {
                return false;
            }
        }
        q.pathVars.putAll(vars);
        return true;
    }

    private MockResponse json(Object reply, Req q) {
        MockResponse r = new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(new Buffer().writeString(gson.toJson(reply), StandardCharsets.UTF_8));
        String cid = q.header("cid");
        if (cid == null || cid.isEmpty()) {
            r.setHeader("cid", "cid-" + Integer.toHexString(q.path.hashCode() ^ (int) System.nanoTime()));
        }
        return r;
    }

    /** Stores the uploaded file and answers with the URL the stand-in serves it under. */
    private Object upload(Req q) {
        if (q.parts.isEmpty()) {
            return Json.fail("没有上传文件");
        }
        Req.Part part = q.parts.get(0);
        synchronized (store) {
            String name = part.fileName == null || part.fileName.isEmpty() ? "file" : part.fileName.replaceAll("[^\\w.-]", "_");
            String path = "/u/" + (store.files.size() + 1) + "-" + name;
            store.files.put(path, part.bytes);
            return Json.ok(Json.map("filename", Store.url(path), "fileType", q.str("fileType")));
        }
    }

    /** GET: an uploaded file, an update package, a picture of the data (one plain placeholder), or a plain page. */
    private MockResponse file(Req q) {
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(q.path);
        }
        String p = q.path.toLowerCase();
        if (bytes == null && (p.endsWith(".html") || p.endsWith("/") || !p.contains("."))) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + q.host
                    + "</title></head><body><h3>" + q.host + q.path + "</h3></body></html>";
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody(new Buffer().writeString(page, StandardCharsets.UTF_8));
        }
        if (bytes == null && p.endsWith(".apk")) {
            // the update the version check offers: a few generated bytes, enough to download and hand to the installer
            return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                    .setBody(new Buffer().writeString("stand-in update " + q.host + q.path + "\n", StandardCharsets.UTF_8));
        }
        if (bytes == null && p.endsWith(".mp4")) {
            return new MockResponse().setResponseCode(404);
        }
        String type = bytes == null || p.endsWith(".png") ? "image/png" : p.endsWith(".gif") ? "image/gif" : "image/jpeg";
        return new MockResponse().setHeader("Content-Type", type)
                .setBody(new Buffer().write(bytes == null ? PICTURE : bytes));
    }
}
