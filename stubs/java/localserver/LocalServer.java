// Stand-in for the servers the app talks to: the config lines (a code-hosting depot API and two
// plain mirrors), the cloud-drive site (folder pages, filemoreajax.php, file and download pages)
// and the download hosts. The app's HTTP stub sends https://HOST/PATH?Q here as /HOST/PATH?Q
// (system property app.server). Every answer comes from the data folder:
//   routes.properties  HOST/PATH=FILE depot  FILE encrypted as Fvsmall.decry(hex, KEY, "GBK") undoes,
//                                            wrapped as {"fullMessage":..,"data":{"file":{"data":hex}}}
//                      HOST/PATH=FILE bare   the same hex, bare
//                      HOST/PATH=DIR ajax    POST form fid, pg -> DIR/<fid>-<pg>.json, else DIR/end.json
//                      HOST/PATH=FILE        FILE as it is
//                      HOST/PATH=status:N    status N, empty body
//   files/NAME         bytes for /files/NAME and /HOST/files/NAME (a Range request gets 206 and that range)
//   web/HOST/PATH      any other page, as PATH or PATH.html
// Anything else: 404.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class LocalServer {
    /** The key and charset FirstActivity hands to Fvsmall.decry. */
    static final String KEY = "YOUR_CONFIG_KEY";
    static final String CHARSET = "GBK";

    private final HttpServer server;
    private final File dataDir;

    private LocalServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    public static LocalServer start(int port, File dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LocalServer local = new LocalServer(http, dataDir);
        http.createContext("/", exchange -> {
            try {
                local.handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", new byte[0]);
            } finally {
                exchange.close();
            }
        });
        http.start();
        return local;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String key = path.substring(1);
        Properties routes = new Properties();
        File routesFile = new File(dataDir, "routes.properties");
        if (routesFile.isFile()) {
            try (Reader in = new InputStreamReader(new FileInputStream(routesFile), StandardCharsets.UTF_8)) {
                routes.load(in);
            }
        }
        String route = routes.getProperty(key);
        if (route != null) {
            String[] parts = route.trim().split("\\s+");
            if (parts[0].startsWith("status:")) {
                send(exchange, Integer.parseInt(parts[0].substring(7)), "text/plain", new byte[0]);
                return;
            }
            File file = new File(dataDir, parts[0]);
            String mode = parts.length > 1 ? parts[1] : "";
            if (mode.equals("ajax")) {
                Map<String, String> form = form(exchange);
                file = new File(file, form.get("fid") + "-" + form.get("pg") + ".json");
                if (!file.isFile()) {
                    file = new File(dataDir, parts[0] + "/end.json");
                }
            }
            if (!file.isFile()) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (mode.equals("depot") || mode.equals("bare")) {
                String hex = encrypt(new String(bytes, StandardCharsets.UTF_8), KEY, CHARSET);
                String body = mode.equals("bare") ? hex
                        : "{\"fullMessage\":\"\",\"data\":{\"file\":{\"name\":\"" + file.getName() + "\",\"data\":\"" + hex + "\"}}}";
                send(exchange, 200, mode.equals("bare") ? "text/plain; charset=utf-8" : "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, type(file.getName()), bytes);
            }
            return;
        }
        int files = path.startsWith("/files/") ? 0 : path.indexOf("/files/", 1);
        if (files >= 0 && path.indexOf('/', 1) >= files) {
            serve(exchange, new File(dataDir, "files/" + path.substring(files + 7)));
            return;
        }
        File page = new File(dataDir, "web" + path);
        serve(exchange, page.isFile() ? page : new File(dataDir, "web" + path + ".html"));
    }

    private static void serve(HttpExchange exchange, File file) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (file.isFile() && range != null && range.startsWith("bytes=")) {
            // Download hosts answer "bytes=START-[END]" with 206 and Content-Range; Aria 3.8.16 fails
            // (and deletes) a download whose host answers a range with the whole file.
            byte[] bytes = Files.readAllBytes(file.toPath());
            // Only "bytes=START-" and "bytes=START-END" are read. A suffix range such as
            // "bytes=-500", or a start beyond the file's length, throws and gets a 500. An HTTP
            // server would send the last 500 bytes or answer 416.
            String[] span = range.substring(6).split("-", -1);
            int start = Integer.parseInt(span[0]);
            int end = span[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(span[1]), bytes.length - 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
            send(exchange, 206, type(file.getName()), Arrays.copyOfRange(bytes, start, end + 1));
        } else if (file.isFile()) {
            send(exchange, 200, type(file.getName()), Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> form = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String type(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean empty = body.length == 0 || exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * The keystream of Fvsmall (RC4: key schedule over the key's bytes, then one byte per input
     * byte) XORed over the text's bytes in the given charset, written as lower-case hex. Fvsmall
     * runs the same keystream over the hex's bytes, so decry gives the text back.
     */
    static String encrypt(String text, String key, String charset) {
        byte[] input = text.getBytes(Charset.forName(charset));
        byte[] k = key.getBytes();
        int[] box = new int[256];
        for (int i = 0; i < 256; i++) {
            box[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + (k[i % k.length] & 255) + box[i]) & 255;
            int t = box[i];
            box[i] = box[j];
            box[j] = t;
        }
        StringBuilder hex = new StringBuilder();
        for (int i = 0, m = 0, n = 0; i < input.length; i++) {
            m = (m + 1) & 255;
            n = (n + box[m]) & 255;
            int t = box[m];
            box[m] = box[n];
            box[n] = t;
            hex.append(String.format("%02x", (box[(box[m] + box[n]) & 255] ^ input[i]) & 255));
        }
        return hex.toString();
    }
}
