/*
 * Local stand-in for three servers the app calls that cannot be reached here:
 * the app's own config server (https://203.0.113.10/m/api/queryConfigByKey), Baidu OCR
 * (https://aip.baidubce.com: /oauth/2.0/token and /rest/2.0/ocr/v1/accurate_basic, recognised
 * with Debian's tesseract) and Juhe "today in history" (http://api.juheapi.com/japi/toh, tohdet).
 * Listens on 127.0.0.1 only; data files (config.json, history.json) are read from
 * stubs/localserver/ relative to the working directory, or from -Dlocalserver.data=<dir>.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

public class LocalServer {

    private static final Map<Integer, HttpServer> SERVERS = new HashMap<Integer, HttpServer>();
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public static synchronized HttpServer start(int port) throws IOException {
        HttpServer running = SERVERS.get(port);
        if (running != null) {
            return running;
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", LocalServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        SERVERS.put(server.getAddress().getPort(), server);
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("localserver listening on http://127.0.0.1:" + port);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                params.putAll(parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            }
            String path = ex.getRequestURI().getPath();
            JsonElement answer;
            if (path.equals("/m/api/queryConfigByKey")) {
                answer = config(params.get("key"));
            } else if (path.equals("/oauth/2.0/token")) {
                answer = token();
            } else if (path.equals("/rest/2.0/ocr/v1/accurate_basic")) {
                answer = ocr(params.get("access_token"), params.get("image"));
            } else if (path.equals("/japi/toh")) {
                answer = todayInHistory(params.get("month"), params.get("day"));
            } else if (path.equals("/japi/tohdet")) {
                answer = historyDetail(params.get("id"));
            } else {
                send(ex, 404, "{\"error\":\"not found\"}");
                return;
            }
            send(ex, 200, GSON.toJson(answer));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "{\"error\":\"internal error\"}");
        }
    }

    private static JsonElement config(String key) throws IOException {
        JsonObject all = readData("config.json").getAsJsonObject();
        if (key != null && all.has(key)) {
            return all.get(key);
        }
        JsonObject none = new JsonObject();
        none.addProperty("code", 0);
        none.addProperty("msg", "未找到配置");
        none.addProperty("closeAd", -1);
        none.addProperty("vacation", 0);
        none.add("obj", JsonNull.INSTANCE);
        return none;
    }

    /**
     * Issues a token without reading grant_type, client_id or client_secret, so every request
     * succeeds, unlike Baidu, which rejects a wrong key pair. Tokens live only in TOKENS, so
     * restarting the server invalidates every earlier one, although expires_in promises 30 days
     * (2592000 s); while the server runs, none ever expires.
     */
    private static JsonElement token() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        String token = "24." + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        TOKENS.add(token);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", token);
        out.addProperty("expires_in", 2592000);
        return out;
    }

    /**
     * Only access_token and image are read here; optional parameters that Baidu honours, such as
     * detect_direction, are ignored.
     */
    private static JsonElement ocr(String token, String image) throws IOException, InterruptedException {
        if (token == null || !TOKENS.contains(token)) {
            return error(110, "Access token invalid or no longer valid");
        }
        BufferedImage picture = null;
        if (image != null) {
            try {
                // A '+' sent unencoded arrives as a space; base64 never contains spaces.
                byte[] bytes = Base64.getMimeDecoder().decode(image.replace(' ', '+'));
                picture = bytes.length == 0 ? null : ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            } catch (IllegalArgumentException | IOException e) {
                picture = null;
            }
        }
        if (picture == null) {
            return error(216201, "image format error");
        }
        // Re-encode as PNG so tesseract only ever sees a real image file of our own making
        // (it would treat a text file as a list of image paths).
        File file = Files.createTempFile("localserver-ocr", ".png").toFile();
        String text;
        try {
            if (!ImageIO.write(picture, "png", file)) {
                return error(216201, "image format error");
            }
            // Tesseract runs with English only, so Chinese text, which Baidu's service reads, is
            // not recognised as Chinese here.
            ProcessBuilder pb = new ProcessBuilder("tesseract", file.getAbsolutePath(), "stdout", "-l", "eng");
            pb.redirectError(ProcessBuilder.Redirect.DISCARD);
            Process process = pb.start();
            text = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
            if (!process.waitFor(60, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                return error(282000, "internal error");
            }
            if (process.exitValue() != 0) {
                return error(216201, "image format error");
            }
        } finally {
            file.delete();
        }
        JsonArray words = new JsonArray();
        for (String line : text.split("\\r?\\n")) {
            if (!line.trim().isEmpty()) {
                JsonObject w = new JsonObject();
                w.addProperty("words", line.trim());
                words.add(w);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("log_id", Math.abs(RANDOM.nextLong() % 10000000000000000L));
        out.addProperty("words_result_num", words.size());
        out.add("words_result", words);
        return out;
    }

    private static JsonElement todayInHistory(String month, String day) throws IOException {
        JsonArray result = new JsonArray();
        for (JsonElement e : readData("history.json").getAsJsonArray()) {
            JsonObject event = e.getAsJsonObject();
            if (event.get("month").getAsString().equals(trimNumber(month))
                    && event.get("day").getAsString().equals(trimNumber(day))) {
                JsonObject item = event.deepCopy();
                item.remove("content");
                item.addProperty("pic", "");
                item.addProperty("lunar", "");
                result.add(item);
            }
        }
        return juhe(result.size() > 0 ? "请求成功！" : "查询不到相关信息", result, 0);
    }

    private static JsonElement historyDetail(String id) throws IOException {
        for (JsonElement e : readData("history.json").getAsJsonArray()) {
            JsonObject event = e.getAsJsonObject();
            if (event.get("_id").getAsString().equals(id)) {
                JsonObject item = event.deepCopy();
                item.addProperty("pic", "");
                item.addProperty("lunar", "");
                JsonArray result = new JsonArray();
                result.add(item);
                return juhe("请求成功！", result, 0);
            }
        }
        return juhe("查询不到相关信息", JsonNull.INSTANCE, 207301);
    }

    private static JsonObject juhe(String reason, JsonElement result, int errorCode) {
        JsonObject out = new JsonObject();
        out.addProperty("reason", reason);
        out.add("result", result);
        out.addProperty("error_code", errorCode);
        return out;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("error_code", code);
        out.addProperty("error_msg", msg);
        return out;
    }

    /** "03" and "3" both mean March; anything unparsable matches nothing. */
    private static String trimNumber(String s) {
        try {
            return String.valueOf(Integer.parseInt(s.trim()));
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static JsonElement readData(String name) throws IOException {
        File dir = new File(System.getProperty("localserver.data", "stubs/localserver"));
        try (Reader reader = Files.newBufferedReader(new File(dir, name).toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new HashMap<String, String>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | IOException e) {
                // Skip a malformed pair rather than failing the whole request.
            }
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
