/*
 * Stand-in for the school's server, which can't be had. It serves every call of the app's
 * rest.ApiInterface from a school data file (school.json) and keeps what the app sends.
 * Run: java -cp <classes>:<gson.jar> schoolserver.SchoolServer <path to school.json> <port>
 * Tests: SchoolServer s = SchoolServer.start(dataFile, 0); ... s.getPort() ...; s.stop();
 */
package schoolserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The HTTP side: one handler that routes by the last path segment; photos under /photos/. */
public class SchoolServer {

    private final HttpServer http;
    private final School school;
    private final File photoDir;

    private SchoolServer(HttpServer http, School school, File photoDir) {
        this.http = http;
        this.school = school;
        this.photoDir = photoDir;
    }

    /** Loads the data file and listens on the port (0 picks a free one). */
    public static SchoolServer start(String dataFile, int port) throws IOException {
        File file = new File(dataFile).getAbsoluteFile();
        School school = new School(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        HttpServer http = HttpServer.create(new InetSocketAddress(port), 0);
        final SchoolServer server = new SchoolServer(http, school, new File(file.getParentFile(), "photos"));
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: SchoolServer <path to school.json> <port>");
            System.exit(2);
        }
        SchoolServer server = start(args[0], Integer.parseInt(args[1]));
        System.out.println("School server stand-in listening on port " + server.getPort());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            int photos = path.indexOf("/photos/");
            if (photos >= 0) {
                servePhoto(ex, path.substring(photos + 8));
                return;
            }
            String[] parts = path.split("/");
            String call = parts.length == 0 ? "" : parts[parts.length - 1];
            String body = read(ex.getRequestBody()).trim();
            JsonObject request;
            try {
                JsonElement parsed = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
                if (!parsed.isJsonObject()) {
                    send(ex, 400, error("the body must be a JSON object"));
                    return;
                }
                request = parsed.getAsJsonObject();
            } catch (JsonParseException e) {
                send(ex, 400, error("bad JSON"));
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            JsonElement answer = school.answer(call, request,
                    "http://" + (host == null ? "localhost:" + getPort() : host) + "/");
            if (answer == null) {
                send(ex, 404, error("no such call: " + path));
            } else {
                send(ex, 200, answer);
            }
        } catch (RuntimeException e) {
            send(ex, 500, error(String.valueOf(e)));
        }
    }

    private void servePhoto(HttpExchange ex, String name) throws IOException {
        File f = new File(photoDir, name);
        if (!name.matches("[A-Za-z0-9_.-]+\\.png") || !f.isFile()) {
            send(ex, 404, error("no such photo: " + name));
            return;
        }
        byte[] bytes = Files.readAllBytes(f.toPath());
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static void send(HttpExchange ex, int code, JsonElement json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
