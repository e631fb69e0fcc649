/*
 * Stand-in for the news web service, which can't be reached from here. It answers
 * GET /v2/top-headlines?sources=S in the service's reply shape with the articles of source S from
 * stubs/news.json, in their order (none for a source the file lacks), and serves
 * stubs/placeholder.png at /placeholder.png for the sample data's images. The key is not checked.
 */
package newsapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class NewsServer {

    /** The port that the image and article URLs of the sample data name. */
    public static final int PORT = 8765;

    /** Starts the server on 127.0.0.1 at PORT. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/v2/top-headlines", exchange -> {
            String source = "";
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("sources=")) {
                    source = pair.substring("sources=".length());
                }
            }
            JsonObject sources;
            try (Reader reader = new FileReader("stubs/news.json", StandardCharsets.UTF_8)) {
                sources = new JsonParser().parse(reader).getAsJsonObject();
            }
            // Sends every article of the source at once, with totalResults equal to their count;
            // the real service pages its results.
            JsonArray articles = sources.has(source) ? sources.getAsJsonArray(source) : new JsonArray();
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "ok");
            reply.addProperty("totalResults", articles.size());
            reply.add("articles", articles);
            send(exchange, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/placeholder.png", exchange ->
                send(exchange, "image/png", Files.readAllBytes(Paths.get("stubs/placeholder.png"))));
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
