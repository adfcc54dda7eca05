package badgeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the app's badge server: on 127.0.0.1 it serves the badge list JSON and the badge
 * PNGs of one folder, under the same paths the app asks for. Start the app with
 * -Dflatlogomaker.server=<baseUrl()> to use it.
 */
public class BadgeServer {

    private static final String PREFIX = "/studio/api/master/flatlogomaker/";
    private static final String LIST = "flatlogomaker.json";

    private final File folder;
    private final HttpServer server;

    private BadgeServer(File folder, HttpServer server) {
        this.folder = folder;
        this.server = server;
    }

    public static BadgeServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final BadgeServer badgeServer = new BadgeServer(folder, server);
        server.createContext("/", badgeServer::handle);
        server.start();
        return badgeServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod()) || !path.startsWith(PREFIX)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String name = path.substring(PREFIX.length());
            if (name.equals(LIST)) {
                send(exchange, "application/json", listJson().getBytes(StandardCharsets.UTF_8));
                return;
            }
            File file = new File(folder, name);
            if (name.endsWith(".png") && name.indexOf('/') < 0 && file.isFile()) {
                send(exchange, "image/png", Files.readAllBytes(file.toPath()));
                return;
            }
            exchange.sendResponseHeaders(404, -1);
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The folder's .png files, sorted by name, read on every request. */
    private String listJson() {
        String[] names = folder.list((dir, n) -> n.endsWith(".png"));
        if (names == null) {
            names = new String[0];
        }
        Arrays.sort(names);
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = 0; i < names.length; i++) {
            if (i > 0) {
                json.append(',');
            }
            String url = baseUrl() + PREFIX + names[i];
            json.append("{\"url\":\"").append(url.replace("\\", "\\\\").replace("\"", "\\\"")).append("\"}");
        }
        return json.append("]}").toString();
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/badges");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        BadgeServer server = start(folder, port);
        System.out.println("Badge server at " + server.baseUrl() + " serving " + folder.getAbsolutePath());
        System.out.println("-Dflatlogomaker.server=" + server.baseUrl());
    }
}
