/*
 * Local stand-in for the app's back end; not part of the app. It answers the app's fixed URLs
 * (Retrofit's HomeData and GetMatchDetails, Volley's live match, highlight and promotion lists)
 * on every host name, over http (port 80) and https (port 443), and serves the small images and
 * media files that those answers point at. Each answer is built per request from the JSON files in
 * the data folder: start dates are computed from offsets against the current time, match details
 * are looked up by the posted matchId, highlights are filtered by SerialName, and promotion apps
 * leave out the caller's own package.
 *
 * System properties: stub.ip (default 127.0.0.1), stub.data (default stubs/backend/data),
 * stub.keystore (default target/stub/server.p12, PKCS12, password "changeit", alias "stub").
 * Prints "ready" on stdout once both servers listen, then runs until the process is killed.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final String TEXT_TYPE = "text/plain; charset=utf-8";
    private static final char[] KEY_STORE_PASSWORD = "changeit".toCharArray();
    private static final String KEY_ALIAS = "stub";

    private static final DateTimeFormatter START_DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final DateTimeFormatter SHOWN_DATE =
            DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);
    private static final DateTimeFormatter LIVE_TIME =
            DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH);

    /** Match fields that only the server and GetMatchDetails use; the home lists leave them out. */
    private static final Set<String> SERVER_ONLY_FIELDS =
            Set.of("sport", "startOffsetMinutes", "venue", "teamList");

    private static final Map<String, String> FILE_TYPES = Map.of(
            "png", "image/png",
            "mp4", "video/mp4",
            "m3u8", "application/vnd.apple.mpegurl",
            "ts", "video/mp2t",
            "html", "text/html; charset=utf-8");

    private final Path dataDir;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public BackendServer(Path dataDir) {
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws Exception {
        String ip = System.getProperty("stub.ip", "127.0.0.1");
        Path dataDir = Paths.get(System.getProperty("stub.data", "stubs/backend/data"));
        Path keyStore = Paths.get(System.getProperty("stub.keystore", "target/stub/server.p12"));

        BackendServer backend = new BackendServer(dataDir);
        ExecutorService executor = Executors.newCachedThreadPool();

        HttpServer http = HttpServer.create(new InetSocketAddress(ip, 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));

        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", backend::handle);
            server.setExecutor(executor);
            server.start();
        }
        System.out.println("ready");
        System.out.flush();
    }

    private static SSLContext sslContext(Path keyStorePath) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStorePath)) {
            keyStore.load(in, KEY_STORE_PASSWORD);
        }
        if (!keyStore.isKeyEntry(KEY_ALIAS)) {
            throw new IllegalStateException("key store " + keyStorePath + " has no key '" + KEY_ALIAS + "'");
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, KEY_STORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context;
    }

    // ---- routing ----

    private void handle(HttpExchange exchange) {
        try {
            route(exchange);
        } catch (Exception e) {
            System.err.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " failed: " + e);
            try {
                sendText(exchange, 500, "Server error");
            } catch (IOException | IllegalStateException alreadySent) {
                // the answer had already started; closing the exchange ends it
            }
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());

        switch (path) {
            case "/api/api105/HomeData":
                if (allow(exchange, "POST")) {
                    sendJson(exchange, homeData(readForm(exchange)));
                }
                return;
            case "/api/api105/GetMatchDetails":
                if (allow(exchange, "POST")) {
                    sendJson(exchange, matchDetails(readForm(exchange)));
                }
                return;
            case "/api/live_match_link.php":
            case "/apps/live_match_link.php":
                if (allow(exchange, "GET")) {
                    sendJson(exchange, liveMatches());
                }
                return;
            case "/api/get_tvserial_data.php":
            case "/apps/get_tvserial_data.php":
                if (allow(exchange, "GET")) {
                    sendJson(exchange, highlights(query.get("SerialName")));
                }
                return;
            case "/api/get_promotion_apps.php":
                if (allow(exchange, "POST")) {
                    String appId = query.get("appid");
                    if (appId == null) {
                        appId = readForm(exchange).get("appid");
                    }
                    sendJson(exchange, promotionApps(appId));
                }
                return;
            default:
                break;
        }

        if (path.startsWith("/img/") && method.equals("GET")) {
            sendFile(exchange, "img", path.substring("/img/".length()));
        } else if (path.startsWith("/media/") && method.equals("GET")) {
            sendFile(exchange, "media", path.substring("/media/".length()));
        } else {
            sendText(exchange, 404, "Not found");
        }
    }

    /** Answers 405 and returns false when the request does not use the given method. */
    private boolean allow(HttpExchange exchange, String method) throws IOException {
        if (exchange.getRequestMethod().equals(method)) {
            return true;
        }
        exchange.getResponseHeaders().set("Allow", method);
        sendText(exchange, 405, "Method not allowed");
        return false;
    }

    // ---- answers ----

    /** HomeData: every match with its start date for now, split by sport, and the home popup. */
    private JsonObject homeData(Map<String, String> form) throws IOException {
        String problem = detailsProblem(form);
        if (problem != null) {
            return failure(problem);
        }
        JsonObject data = readData("home.json");
        LocalDateTime now = LocalDateTime.now().withNano(0);

        JsonArray allList = new JsonArray();
        JsonArray cricketList = new JsonArray();
        JsonArray footballList = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("matches")) {
            JsonObject source = element.getAsJsonObject();
            JsonObject match = new JsonObject();
            for (Map.Entry<String, JsonElement> field : source.entrySet()) {
                if (!SERVER_ONLY_FIELDS.contains(field.getKey())) {
                    match.add(field.getKey(), field.getValue());
                }
            }
            match.addProperty("startDate", startTime(source, now).format(START_DATE));

            allList.add(match);
            String sport = text(source, "sport");
            if ("cricket".equals(sport)) {
                cricketList.add(match);
            } else if ("football".equals(sport)) {
                footballList.add(match);
            }
        }

        JsonObject answer = success();
        answer.addProperty("isCricket", cricketList.size() > 0 ? "1" : "0");
        answer.addProperty("isFootbal", footballList.size() > 0 ? "1" : "0");
        answer.add("allList", allList);
        answer.add("cricketList", cricketList);
        answer.add("footballList", footballList);
        answer.add("homeDiloage", data.get("homeDiloage"));
        return answer;
    }

    /** GetMatchDetails: the match whose id (or matchId) is the posted matchId. */
    private JsonObject matchDetails(Map<String, String> form) throws IOException {
        String problem = detailsProblem(form);
        if (problem != null) {
            return failure(problem);
        }
        String matchId = text(JsonParser.parseString(form.get("details")).getAsJsonObject(), "matchId");
        if (matchId == null || matchId.isBlank()) {
            return failure("matchId is missing");
        }

        JsonObject match = null;
        for (JsonElement element : readData("home.json").getAsJsonArray("matches")) {
            JsonObject candidate = element.getAsJsonObject();
            if (matchId.trim().equals(text(candidate, "id")) || matchId.trim().equals(text(candidate, "matchId"))) {
                match = candidate;
                break;
            }
        }
        if (match == null) {
            return failure("Match not found");
        }

        LocalDateTime now = LocalDateTime.now().withNano(0);
        LocalDateTime start = startTime(match, now);
        String team1 = text(match, "team1Name");
        String team2 = text(match, "team2Name");
        String details = text(match, "seriesName") + "\n"
                + team1 + " vs " + team2 + "\n"
                + "Venue: " + text(match, "venue") + "\n"
                + "Start: " + start.format(SHOWN_DATE) + "\n"
                + "Status: " + (start.isAfter(now) ? "Upcoming" : "Started");

        JsonObject answer = success();
        answer.addProperty("teamName1", team1);
        answer.addProperty("teamName2", team2);
        if (match.has("venue")) { // a match without a venue has no details yet
            answer.addProperty("details", details);
        }
        JsonArray teamList = match.getAsJsonArray("teamList");
        answer.add("teamList", teamList != null ? teamList : new JsonArray());
        return answer;
    }

    /** Live matches: "title@Live" when a link is set, "title@start time" when it is not. */
    private JsonObject liveMatches() throws IOException {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        JsonArray list = new JsonArray();
        for (JsonElement element : readData("live.json").getAsJsonArray("live")) {
            JsonObject source = element.getAsJsonObject();
            String link = text(source, "Link") == null ? "" : text(source, "Link");
            String when = link.isEmpty() ? startTime(source, now).format(LIVE_TIME) : "Live";

            JsonObject entry = new JsonObject();
            entry.addProperty("SrNo", text(source, "SrNo"));
            entry.addProperty("Match_ID", text(source, "title") + "@" + when);
            entry.addProperty("Link", link);
            entry.addProperty("Image", text(source, "Image"));
            list.add(entry);
        }
        return messageList(list);
    }

    /** Highlights of one serial; every highlight when no SerialName is given. */
    private JsonObject highlights(String serialName) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : readData("highlights.json").getAsJsonArray("highlights")) {
            String serial = text(element.getAsJsonObject(), "SerialName");
            if (serialName == null || serialName.trim().equalsIgnoreCase(serial)) {
                list.add(element);
            }
        }
        return messageList(list);
    }

    /** Promotion apps, without the calling app itself. */
    private JsonObject promotionApps(String appId) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : readData("promotion.json").getAsJsonArray("apps")) {
            if (appId == null || !appId.equals(text(element.getAsJsonObject(), "PackageName"))) {
                list.add(element);
            }
        }
        return messageList(list);
    }

    // ---- helpers ----

    /** Why the form's "details" field is unusable, or null when it holds a JSON object. */
    private static String detailsProblem(Map<String, String> form) {
        String details = form.get("details");
        if (details == null || details.isBlank()) {
            return "details is missing";
        }
        try {
            if (JsonParser.parseString(details).isJsonObject()) {
                return null;
            }
        } catch (JsonParseException e) {
            // falls through to the message below
        }
        return "details is not a JSON object";
    }

    private static LocalDateTime startTime(JsonObject source, LocalDateTime now) {
        JsonElement offset = source.get("startOffsetMinutes");
        return offset == null ? now : now.plusMinutes(offset.getAsLong());
    }

    /** A field as text, or null when it is absent, null or not a plain value. */
    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("message", "Success");
        return answer;
    }

    private static JsonObject failure(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject messageList(JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.add("message", list);
        return answer;
    }

    private JsonObject readData(String name) throws IOException {
        String json = Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        return parseForm(new String(body, StandardCharsets.UTF_8));
    }

    /** Decodes "a=1&b=2" (URL-encoded); the first value of a repeated name wins. */
    private static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            values.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private void sendJson(HttpExchange exchange, JsonObject answer) throws IOException {
        send(exchange, 200, JSON_TYPE, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendText(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, TEXT_TYPE, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves a file of data/img or data/media; plain names with a known extension only. */
    private void sendFile(HttpExchange exchange, String folder, String name) throws IOException {
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : FILE_TYPES.get(name.substring(dot + 1));
        Path file = dataDir.resolve(folder).resolve(name);
        if (type == null || !name.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*") || !Files.isRegularFile(file)) {
            sendText(exchange, 404, "Not found");
            return;
        }
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
