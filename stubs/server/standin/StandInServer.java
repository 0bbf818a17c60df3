/*
 * Server stand-in: one small program in place of every server the app calls (the servers cannot be had).
 * It serves, on one HTTP port of this machine, the .asmx SOAP services (dispatched by service and
 * SOAP method), the CustomerAPI/SystemAPI form posts, uploads and plain HTTP (dispatched by path),
 * and files on GET (uploaded ones, and those in files/ beside data.json as /files/NAME).
 * The app reaches it through net.ServerSetting (the system property tini.server=host:httpPort:imPort).
 * Its state lives in memory, seeded from data.json beside this file; every answer is computed from
 * that state and the request. Each part of the app registers its calls in registerCalls() and keeps
 * its tables in a data-<part>.json beside data.json.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selranix.tini_live.net.ServerSetting;
import com.selranix.tini_live.util.DesCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StandInServer implements HttpHandler {

    public static final String HOST = "127.0.0.1";
    /** The data file; the system property tini.standin.data names another. */
    public static final String DATA = "stubs/server/standin/data.json";

    /** One SOAP method or one path: computes the reply body from the request and the state. */
    public interface Call {
        String answer(Request request) throws Exception;
    }

    /** The state: tables of rows by name, seeded from the data file. */
    public final JsonObject data;
    private final Map<String, Call> soapCalls = new HashMap<String, Call>();
    private final Map<String, Call> pathCalls = new HashMap<String, Call>();
    /** Files served by path on GET (uploads, and the files in files/ beside the data file as /files/NAME). */
    public final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private final HttpServer http;
    /** The chat server's IM socket, which the chat servlets push through; its starter calls chat.start(port). */
    public final ChatServer chat = new ChatServer();
    /** The clock that tomorrow, the bookable breakfast day, is counted by (ShopCalls.bookingDay); a test may set it. */
    public java.time.Clock clock = java.time.Clock.systemDefaultZone();

    private StandInServer(int port) throws IOException {
        File file = new File(System.getProperty("tini.standin.data", DATA));
        data = read(file);
        // Each part keeps its own tables in a data-<part>.json beside the data file.
        File[] parts = file.getParentFile().listFiles((dir, name) -> name.startsWith("data-") && name.endsWith(".json"));
        for (File part : parts == null ? new File[0] : parts) {
            for (Map.Entry<String, JsonElement> table : read(part).entrySet()) {
                data.add(table.getKey(), table.getValue());
            }
        }
        File[] served = new File(file.getParentFile(), "files").listFiles();
        for (File one : served == null ? new File[0] : served) {
            files.put("/files/" + one.getName(), Files.readAllBytes(one.toPath()));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 0);
        http.createContext("/", this);
        registerCalls();
    }

    private static JsonObject read(File file) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    /** Every part's calls. */
    private void registerCalls() {
        NetCalls.register(this);
        AccountCalls.register(this);
        HomeCalls.register(this);
        OrderCalls.register(this);
        PayCalls.register(this);
        MyCalls.register(this);
        HealthCalls.register(this);
        GroupCalls.register(this);
        CarCalls.register(this);
        ChatCalls.register(this);
        ShopCalls.register(this);
        DataCalls.register(this);
        LaundryCalls.register(this);
    }

    /** Starts a stand-in on the port, or on a free one for 0. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    /** Starts the stand-in (first argument: the HTTP port, 0 or none for a free one) and prints the setting. */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        // The chat socket server starts beside this one; its port is the setting's imPort.
        int imPort = server.chat.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.setProperty(ServerSetting.PROPERTY, server.setting(imPort));
        System.out.println(ServerSetting.PROPERTY + "=" + server.setting(imPort));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value of the setting tini.server that points the app at this server and the chat socket's port. */
    public String setting(int imPort) {
        return HOST + ":" + port() + ":" + imPort;
    }

    /** Where this server's own files (images and uploads) are served from, as the replies' ServerUrl. */
    public String baseUrl() {
        return "http://" + HOST + ":" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** A SOAP method of a service, the service named as in its URL without .asmx ("appapi", "TiniBaseAPI"). */
    public void soap(String service, String method, Call call) {
        soapCalls.put((service + "/" + method).toLowerCase(Locale.ROOT), call);
    }

    /** A form post or plain HTTP path ("/CustomerAPI.asmx/CustomerLogin"). */
    public void path(String path, Call call) {
        pathCalls.put(path.toLowerCase(Locale.ROOT), call);
    }

    /** A file this server serves as it is at the path ("/upload/..."), such as an uploaded picture. */
    public void file(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** The rows of a table of the state. */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        JsonArray array = data.getAsJsonArray(name);
        if (array != null) {
            for (JsonElement row : array) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** Adds a row to a table of the state. */
    public void insert(String name, JsonObject row) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        data.getAsJsonArray(name).add(row);
    }

    /** A row's value as text, "" when absent. */
    public static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Decrypts a value the app encrypted with util.DesCipher (DES/CBC, the key as IV, Base64), with the same key setting. */
    public static String decryptDes(String value) throws Exception {
        byte[] key = DesCipher.KEY.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                new IvParameterSpec(key));
        return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] file = files.get(path);
        if (file != null && "GET".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        boolean soap = path.toLowerCase(Locale.ROOT).endsWith(".asmx");
        int status = 200;
        String body;
        try {
            Request request = new Request(exchange);
            Call call = soap ? soapCalls.get((path.substring(path.lastIndexOf('/') + 1, path.length() - ".asmx".length())
                    + "/" + request.soapMethod).toLowerCase(Locale.ROOT)) : pathCalls.get(path.toLowerCase(Locale.ROOT));
            if (call == null) {
                status = soap ? 500 : 404;
                body = soap ? Soap.fault("no method " + request.soapMethod + " in " + path) : "not found: " + path;
            } else {
                body = soap ? Soap.response(request, call.answer(request)) : call.answer(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = soap ? Soap.fault(String.valueOf(e)) : String.valueOf(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (soap ? "text/xml" : body.startsWith("{") || body.startsWith("[") ? "application/json" : "text/plain")
                        + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
