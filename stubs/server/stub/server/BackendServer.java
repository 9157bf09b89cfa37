// Stand-in for the app's backend server (not available): a small HTTP server on this machine that serves the
// ApiService endpoints, the uploaded files and the web pages, written from the app's callers. State lives in Store.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/** Paths arrive as the app sends them ("/mobileApi/user/v1/login") and are matched after that prefix or without one. */
public final class BackendServer {
    private static final byte[] NOT_FOUND = "not found".getBytes(UTF_8);
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Store store;

    private BackendServer(HttpServer http, JsonObject cat) {
        this.http = http;
        // Only the loopback address is bound and written into the base URL, so every file and
        // image link this stub hands out (uploads, and {base} in the catalogue) opens only on the
        // same machine, unlike a backend reachable over the network.
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(cat, base);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
            } finally {
                ex.close();
            }
        });
    }

    /** Starts on 127.0.0.1 (port 0 = a free port), with the catalogue loaded from catalogue.json. */
    public static BackendServer start(int port) {
        try (InputStream in = BackendServer.class.getResourceAsStream("catalogue.json")) {
            JsonObject cat = GSON.fromJson(new InputStreamReader(in, UTF_8), JsonObject.class);
            BackendServer s = new BackendServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), cat);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return base;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[server] backend stand-in at " + s.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        String name = path.replaceFirst("^/(mobileApi|fileApi)/", "/").substring(1);
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        Store.Blob f = store.file(path);
        if (f != null) {
            send(ex, 200, f.type == null ? "application/octet-stream" : f.type, f.bytes);
        } else if (name.startsWith("img/")) {
            // Any path under img/ gets a generated 16x16 PNG of one colour rather than a stored
            // image. The colour comes from the name's hashCode: each channel is 0x60 OR'd with a
            // masked byte, so it stays between 0x60 and 0xff, and the same path always gives the
            // same colour.
            send(ex, 200, "image/png", png(name.hashCode()));
        } else if ("nim/upload".equals(name)) { // the IM stand-in uploads a sent file (the body) and gets its url
            // This upload takes no token, and the bytes are kept only in the Store's memory, so
            // the returned url stops working once the server stops.
            send(ex, 200, "text/plain", store.put(p.getOrDefault("name", ""), body).getBytes(UTF_8));
        } else if ("GET".equals(ex.getRequestMethod())) {
            String h = store.page(name, p);
            if (h == null) send(ex, 404, "text/plain", NOT_FOUND);
            else send(ex, 200, "text/html;charset=utf-8", h.getBytes(UTF_8));
        } else {
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String fileName = null;
            byte[] file = null;
            if (ct.startsWith("multipart/")) {
                Object[] part = filePart(body, ct);
                if (part != null) {
                    fileName = (String) part[0];
                    file = (byte[]) part[1];
                }
            } else {
                p.putAll(form(new String(body, UTF_8)));
            }
            Map<String, Object> r = store.call(name, p, ex.getRequestHeaders().getFirst("token"), fileName, file);
            if (r == null) send(ex, 404, "text/plain", NOT_FOUND);
            else send(ex, 200, "application/json;charset=utf-8", GSON.toJson(r).getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b);
            }
        }
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> r = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return r;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return r;
    }

    /** {filename, bytes} of the multipart part named "file", or null. */
    private static Object[] filePart(byte[] b, String ct) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) return null;
        byte[] bd = ("--" + bm.group(1)).getBytes(ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(ISO_8859_1);
        for (int i = indexOf(b, bd, 0); i >= 0; ) {
            int next = indexOf(b, bd, i + bd.length), he = indexOf(b, crlf2, i + bd.length);
            if (next < 0 || he < 0 || he > next) return null;
            String h = new String(b, i + bd.length, he - i - bd.length, UTF_8);
            if (Pattern.compile("[;\\s]name=\"file\"").matcher(h).find()) {
                Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
                return new Object[]{fm.find() ? fm.group(1) : "", Arrays.copyOfRange(b, he + 4, next - 2)};
            }
            i = next;
        }
        return null;
    }

    private static int indexOf(byte[] b, byte[] x, int from) {
        outer:
        for (int i = from; i <= b.length - x.length; i++) {
            for (int j = 0; j < x.length; j++) if (b[i + j] != x[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 16x16 PNG of one colour, for the catalogue's images. */
    private static byte[] png(int seed) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) {
                raw.write(0x60 | (seed >> 16 & 0x9f));
                raw.write(0x60 | (seed >> 8 & 0x9f));
                raw.write(0x60 | (seed & 0x9f));
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(o, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(o, "IDAT", z.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return o.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream o, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(o);
        byte[] t = type.getBytes(ISO_8859_1);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 c = new CRC32();
        c.update(t);
        c.update(data);
        d.writeInt((int) c.getValue());
    }
}
