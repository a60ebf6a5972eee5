// Replacement for the app's backend server (https://backend.example/api/ and
// https://rewards-api.example/api/), which can't be had here: a small HTTP server on this machine.
// It answers login, updatePoints, getQuestion, getAppData and posts from the data file
// stubs/backend.json, taking Volley's form fields and Retrofit's JSON bodies alike, and keeps each
// device's score and daily counts in memory. Images under images/ are served from stubs/images.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    private static final String[] COUNTS = {"spin", "scratch", "jackpot", "math", "quiz"};

    private final Path folder;
    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, Integer> asked = new HashMap<>();

    private BackendServer(Path dataFile, int port) throws IOException {
        folder = dataFile.getParent();
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the given port of this machine (0: a free one), answering from the given data file. */
    public static BackendServer start(String dataFile, int port) throws IOException {
        return new BackendServer(Path.of(dataFile).toAbsolutePath(), port);
    }

    /** The base URL of the API, to stand where the app names its backend hosts. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/images/")) {
            Path image = folder.resolve(path.substring(1)).normalize();
            if (!image.startsWith(folder.resolve("images")) || !Files.isRegularFile(image)) {
                reply(exchange, 404, message("No such image"));
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            send(exchange, 200, Files.readAllBytes(image));
            return;
        }
        Map<String, String> params = params(exchange);
        switch (path) {
            case "/api/login":
                reply(exchange, 200, wrap("userData", login(params)));
                break;
            case "/api/updatePoints":
                JsonObject device = devices.get(params.get("DeviceId"));
                if (device == null) {
                    reply(exchange, 404, message("Unknown device"));
                    break;
                }
                if (params.containsKey("Score")) {
                    device.addProperty("Score", params.get("Score"));
                }
                for (String count : COUNTS) {
                    if (params.containsKey(count)) {
                        device.addProperty(count, params.get(count));
                    }
                }
                reply(exchange, 200, wrap("updatedCount", device));
                break;
            case "/api/getQuestion":
                JsonArray questions = data.getAsJsonObject("questions").getAsJsonArray(params.get("question_type"));
                if (questions == null || questions.isEmpty()) {
                    reply(exchange, 404, message("No questions of that type"));
                    break;
                }
                int next = asked.merge(params.get("question_type"), 1, Integer::sum) - 1;
                reply(exchange, 200, wrap("question", questions.get(next % questions.size())));
                break;
            case "/api/getAppData":
                JsonObject appData = new JsonObject();
                appData.addProperty("status", "success");
                appData.add("message", withImageUrls(data.getAsJsonObject("appData").deepCopy()));
                reply(exchange, 200, appData);
                break;
            case "/api/posts":
                reply(exchange, 200, data.get("posts"));
                break;
            default:
                reply(exchange, 404, message("No such call"));
        }
    }

    // Creates the device at its first login, and gives it the day's allowance when the day changes.
    private JsonObject login(Map<String, String> params) {
        JsonObject device = devices.computeIfAbsent(params.get("DeviceId"), id -> {
            JsonObject created = new JsonObject();
            created.addProperty("DeviceId", id);
            created.addProperty("AppId", params.get("AppId"));
            created.addProperty("Score", "0");
            return created;
        });
        String today = params.get("today");
        if (!device.has("today") || !device.get("today").getAsString().equals(today)) {
            device.addProperty("today", today);
            JsonObject allowance = data.getAsJsonObject("allowance");
            for (String count : COUNTS) {
                device.add(count, allowance.get(count));
            }
        }
        return device;
    }

    // Image paths in the data file are relative to this server.
    private JsonObject withImageUrls(JsonObject appData) {
        URI base = URI.create(url()).resolve("/");
        for (JsonElement group : appData.getAsJsonArray("images")) {
            for (JsonElement entry : group.getAsJsonObject().getAsJsonArray("images")) {
                JsonObject image = entry.getAsJsonObject();
                image.addProperty("image", base.resolve(image.get("image").getAsString()).toString());
            }
        }
        return appData;
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            for (Map.Entry<String, JsonElement> field : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonPrimitive()) {
                    params.put(field.getKey(), field.getValue().getAsString());
                }
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                String[] keyValue = pair.split("=", 2);
                params.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.add(name, value);
        return reply;
    }

    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", text);
        return reply;
    }

    private static void reply(HttpExchange exchange, int status, JsonElement body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
