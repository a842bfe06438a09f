/*
 * Stand-in for the site's API at http://news.example/api.php, which can't be reached here: a small
 * server on the JDK's HttpServer that computes its answers from news.json beside it and serves the
 * pictures under pic/. It points the JVM's http.proxyHost/http.proxyPort at itself, so the app's
 * URLs stay as written and xUtils' requests arrive here.
 */
package site;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class NewsServer {
    private final HttpServer server;
    private final JSONObject data;
    private final String version;

    private NewsServer(String version) throws IOException {
        this.version = version;
        try (InputStream in = NewsServer.class.getResourceAsStream("news.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api.php", this::api);
        server.createContext("/pic/", this::pic);
        server.start();
    }

    /**
     * Starts the site reporting the given version and sends the JVM's HTTP traffic to it.
     */
    public static NewsServer start(String version) throws IOException {
        NewsServer site = new NewsServer(version);
        System.setProperty("http.proxyHost", site.server.getAddress().getAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(site.server.getAddress().getPort()));
        return site;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JSONObject answer = new JSONObject();
        if ("Version".equals(query.get("m"))) {
            JSONObject settings = new JSONObject(data.getJSONObject("settings"));
            settings.put("version", version);
            answer.put("data", new JSONObject().fluentPut("Version", settings));
        } else if ("clist".equals(query.get("a"))) {
            int count = Integer.parseInt(query.get("p"));
            JSONArray list = new JSONArray();
            for (Object o : data.getJSONArray("articles")) {
                JSONObject article = (JSONObject) o;
                if (list.size() < count && article.getString("cid").equals(query.get("cid"))) {
                    list.add(new JSONObject().fluentPut("id", article.get("id")).fluentPut("title", article.get("title")));
                }
            }
            answer.put("errorCode", list.isEmpty() ? "1" : "0");
            answer.put("info", new JSONObject().fluentPut("data", list));
        } else if ("content".equals(query.get("a"))) {
            answer.put("errorCode", "1");
            for (Object o : data.getJSONArray("articles")) {
                JSONObject article = (JSONObject) o;
                if (article.getString("id").equals(query.get("id"))) {
                    JSONObject info = new JSONObject(article);
                    info.remove("cid");
                    answer.put("errorCode", "0");
                    answer.put("info", info);
                }
            }
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private void pic(HttpExchange exchange) throws IOException {
        try (InputStream in = NewsServer.class.getResourceAsStream(exchange.getRequestURI().getPath().substring(1))) {
            if (in == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "image/png", in.readAllBytes());
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
