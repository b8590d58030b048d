// Stand-in for the frame image API that ImageDownloadTask calls (its host is named in the code and
// can't be had here): a small HTTP server on this machine that answers
// /api/img/get_image/?type=<category|collection>&id=<id> with the JSON {"url": ...} of an image file
// it was given, and serves that file under /files/. An unknown type or id answers 404.
package framesbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FrameImageServer {
    private final Map<String, File> images = new ConcurrentHashMap<>();
    private HttpServer server;

    /** Serves the image file for the frame of this type ("category" or "collection") and id. */
    public void put(String type, long id, File image) {
        images.put(type + "_" + id, image);
    }

    /** Starts on a free local port and returns the base address to give ImageDownloadTask. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/img/get_image/", this::getImage);
        server.createContext("/files/", this::getFile);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void getImage(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String key = query.get("type") + "_" + query.get("id");
        if (!images.containsKey(key)) {
            send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String json = "{\"url\":\"" + baseUrl() + "/files/" + key + "\"}";
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    private void getFile(HttpExchange exchange) throws IOException {
        File image = images.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        if (image == null || !image.isFile()) {
            send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, Files.readAllBytes(image.toPath()));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
