// Stand-in for the two servers that ApiManager and InstallReporter call (their hosts are named in
// the code and can't be had here): a small HTTP server on this machine. It answers
// /api/promo/get_app_settings?package_name=<pkg>&edata=... with {"success":true,"app_settings":[{...}]}
// built from the settings it was given for that package (an unknown package answers 404), and it
// keeps each multipart form posted to /api/applications/new_install/ and answers {"success":true}.
// It reads no edata: that parameter is encrypted with the app's hidden key.
package promobackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PromoServer {
    private final Map<String, Map<String, Object>> settings = new ConcurrentHashMap<>();
    private final List<Map<String, String>> installs = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    /** The settings (String, Boolean or Number values) answered for this package. */
    public void putSettings(String packageName, Map<String, Object> values) {
        settings.put(packageName, values);
    }

    /** The install reports received so far, each as its form fields (the Code-Version header too). */
    public List<Map<String, String>> installs() {
        return new ArrayList<>(installs);
    }

    /** Starts on a free local port and returns the base address to give both clients. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/promo/get_app_settings", this::getAppSettings);
        server.createContext("/api/applications/new_install/", this::newInstall);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void getAppSettings(HttpExchange exchange) throws IOException {
        String packageName = null;
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            if (pair.startsWith("package_name=")) {
                packageName = URLDecoder.decode(pair.substring("package_name=".length()), "UTF-8");
            }
        }
        Map<String, Object> values = packageName == null ? null : settings.get(packageName);
        if (values == null) {
            send(exchange, 404, "{\"success\":false}");
            return;
        }
        StringBuilder json = new StringBuilder("{\"success\":true,\"app_settings\":[{");
        String separator = "";
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            json.append(separator).append(quote(entry.getKey())).append(':');
            Object value = entry.getValue();
            json.append(value instanceof String ? quote((String) value) : String.valueOf(value));
            separator = ",";
        }
        send(exchange, 200, json.append("}]}").toString());
    }

    private void newInstall(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (!"POST".equals(exchange.getRequestMethod()) || at < 0) {
            send(exchange, 400, "{\"success\":false}");
            return;
        }
        Map<String, String> form = parseForm(readAll(exchange.getRequestBody()),
                "--" + contentType.substring(at + "boundary=".length()));
        form.put("Code-Version", exchange.getRequestHeaders().getFirst("Code-Version"));
        installs.add(form);
        send(exchange, 200, "{\"success\":true}");
    }

    // Each part: its headers (with Content-Disposition: form-data; name="..."), a blank line, the value.
    private static Map<String, String> parseForm(String body, String boundary) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headersEnd < 0 || nameAt < 0 || nameAt > headersEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(headersEnd + 4);
            form.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
