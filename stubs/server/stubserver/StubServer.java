// Stand-in replacement for the app's backend: the HTTP server (JDK com.sun.net.httpserver) serving every ApiService endpoint.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves the app's API on 127.0.0.1: every endpoint under /index.php/api/v1/&lt;name&gt; (the app's WEB_URL is
 * &lt;base&gt;/index.php) and chuti under /index/index/chuti (MY_URL is &lt;base&gt;/index/index/). Bodies may be form,
 * JSON or multipart; answers are always HTTP 200 with the {code, msg, data} envelope and Cache-Control: no-store.
 * Uploaded files are served from /uploads/&lt;name&gt;, the update package (a placeholder archive) from /download/.
 * Data lives in memory for the life of the server; see Backend for how users, institutions and classes arise.
 */
public class StubServer {

    private static final String API = "/index.php/api/v1/";
    private static final String MY = "/index/index/";
    /** The update package's file name under /download/. */
    static final String APK = "zhuxinsuan.apk";

    private final HttpServer http;
    private final File dir;
    private final Backend backend;

    private StubServer(HttpServer http, File dir, Backend backend) {
        this.http = http;
        this.dir = dir;
        this.backend = backend;
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            File dir = Files.createTempDirectory("stubserver").toFile();
            File uploads = new File(dir, "uploads");
            File download = new File(dir, "download");
            uploads.mkdirs();
            download.mkdirs();
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(download, APK)))) {
                zip.putNextEntry(new ZipEntry("readme.txt"));
                zip.write("更新包占位".getBytes(StandardCharsets.UTF_8));
            }
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            final StubServer server = new StubServer(http, dir, new Backend(uploads));
            http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    server.handle(exchange);
                }
            });
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("服务启动失败", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        for (File folder : new File[]{new File(dir, "uploads"), new File(dir, "download")}) {
            for (File f : folder.listFiles()) {
                f.delete();
            }
            folder.delete();
        }
        dir.delete();
    }

    /** The last SMS code getCaptcha issued for this phone (null when none). */
    public static String lastCaptcha(String phone) {
        String[] issued = Backend.CAPTCHAS.get(phone);
        return issued == null ? null : issued[0];
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("http://127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/") || path.startsWith("/download/")) {
                serveFile(ex, path);
                return;
            }
            String name = path.startsWith(API) ? path.substring(API.length())
                    : path.equals(MY + "chuti") ? "chuti" : "";
            JSONObject p = new JSONObject();
            Map<String, Object[]> files = new HashMap<>();
            readParams(ex, p, files);
            JSONObject envelope = backend.call(name, ex.getRequestHeaders().getFirst("token"), p, files,
                    "http://" + ex.getRequestHeaders().getFirst("Host"));
            System.out.println("[stubserver] " + ex.getRequestMethod() + " " + path + " -> " + envelope.get("code"));
            send(ex, 200, "application/json;charset=utf-8",
                    JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=utf-8",
                    "{\"code\":500,\"msg\":\"服务器内部错误\",\"data\":null}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Query string, then the body: multipart (text parts as params, file parts into files), form or JSON. */
    private static void readParams(HttpExchange ex, JSONObject p, Map<String, Object[]> files) throws IOException {
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
            multipart(body, boundary.getBytes(StandardCharsets.ISO_8859_1), p, files);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), p);
        } else {
            p.putAll(JSON.parseObject(new String(body, StandardCharsets.UTF_8)));
        }
    }

    private static void form(String text, JSONObject p) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, byte[] delimiter, JSONObject p, Map<String, Object[]> files) {
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                return;
            }
            int contentStart = indexOf(body, headerEnd, start);
            String headers = new String(body, start, contentStart - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, contentStart + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                files.put(name, new Object[]{filename, content});
            } else {
                p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** GET of an uploaded file or of the update package; a "Range: bytes=N-" request gets the rest from N. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        File file = new File(dir, path.substring(1));
        if (!file.isFile()) {
            send(ex, 404, "text/plain;charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] data = Files.readAllBytes(file.toPath());
        String type = path.endsWith(".apk") ? "application/vnd.android.package-archive"
                : URLConnection.guessContentTypeFromName(file.getName());
        Matcher range = Pattern.compile("bytes=(\\d+)-").matcher(Backend.str(ex.getRequestHeaders().getFirst("Range")));
        int from = range.find() ? Integer.parseInt(range.group(1)) : 0;
        if (from > 0 && from < data.length) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            send(ex, 206, type, Arrays.copyOfRange(data, from, data.length));
        } else {
            send(ex, 200, type, data);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
