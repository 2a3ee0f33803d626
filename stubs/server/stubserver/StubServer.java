// Server stand-in for this project's tests (written for this project, no published service behind it): one
// in-process HTTP server (the JDK's com.sun.net.httpserver) answering every address the app's main-version jobs
// call, and an MQTT broker (moquette 0.17), both on 127.0.0.1. Content comes from the JSON files in
// stubs/server/data; what the jobs write (accounts, SMS codes, tokens, favourites, history, votes, logs) is kept in
// memory. The JVM hosts file stubs/server/hosts maps every host name the code uses to 127.0.0.1.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.JMException;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.conscrypt.Conscrypt;

/**
 * The server stand-in. Tests call the static members: {@link #start()} once (idempotent per JVM, also across
 * Robolectric's sandbox class loaders: the running instance is reached through the platform MBean server),
 * {@link #lastSmsCode}, {@link #devices}, {@link #actionLogs}, {@link #expireToken}, {@link #publish}, {@link #setUpdateVersion} and {@link #reset}.
 */
public final class StubServer implements DynamicMBean {

    /** API ports: base URL 5002, usage log 5012, weather 5020, auth and file hosts 80. */
    public static final int[] API_PORTS = {5002, 5012, 5020, 80};
    /** Image port: any path answers a small PNG. */
    public static final int IMAGE_PORT = 5007;
    /**
     * HTTPS port of the verification service idasc.webank.com (face id, face login, face compare): its certificate
     * is made with the JDK's keytool at start, and this JVM is made to trust it (see {@link #tlsServer}).
     */
    public static final int TLS_PORT = 443;
    static final String TLS_HOST = "idasc.webank.com";
    public static final int MQTT_PORT = 5006;
    /** The broker account HomeActivity connects with. */
    public static final String MQTT_USER = "admin";
    public static final String MQTT_PASSWORD = "YOUR_MQTT_PASSWORD";

    static final String BASE_URL = "http://app.service.example:5002";
    static final String CONTROL_NAME = "stubserver:type=StubServer";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    // ------------------------------------------------------------------ static entry points for tests

    /** Starts the HTTP server and the MQTT broker on 127.0.0.1, once per JVM. */
    public static synchronized void start() {
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        synchronized (mbs) {
            try {
                ObjectName name = new ObjectName(CONTROL_NAME);
                if (mbs.isRegistered(name)) return;
                StubServer server = new StubServer();
                server.boot();
                mbs.registerMBean(server, name);
            } catch (IOException | JMException e) {
                throw new IllegalStateException("server stand-in did not start", e);
            }
        }
    }

    /** The last SMS code sent to this phone (registration or password reset), or null. */
    public static String lastSmsCode(String phone) {
        return (String) control("lastSmsCode", phone);
    }

    /** Makes the user's login token invalid, as if it had expired (checkTokenIsExpire then refuses it). */
    public static void expireToken(String userId) {
        control("expireToken", userId);
    }

    /**
     * Publishes payload on topic through the broker (e.g. "topic/all", "topic/user/&lt;userId&gt;"). The app expects
     * the payload as Base64 of {"title":..,"message":..}; such a payload is also added to the message history.
     */
    public static void publish(String topic, String payload) {
        control("publish", topic, payload);
    }

    /** The version the update endpoint announces (default from data/update.json; the app's own is "1.0"). */
    public static void setUpdateVersion(String version) {
        control("setUpdateVersion", version);
    }

    /** The device reports received so far (phoneTermUrl), as a JSON array of their decoded fields. */
    public static String devices() {
        return (String) control("devices");
    }

    /** The image code last made for the score query of these parameters ("candidate number_last six id digits"), or null. */
    public static String lastAuthCode(String params) {
        return (String) control("lastAuthCode", params);
    }

    /** The usage log entries received so far (logUrl), as a JSON array of their fields (userId decoded). */
    public static String actionLogs() {
        return (String) control("actionLogs");
    }

    /** Drops everything the jobs stored and reloads the data files. */
    public static void reset() {
        control("reset");
    }

    private static Object control(String operation, String... args) {
        start();
        String[] signature = new String[args.length];
        Arrays.fill(signature, String.class.getName());
        try {
            return ManagementFactory.getPlatformMBeanServer()
                    .invoke(new ObjectName(CONTROL_NAME), operation, args, signature);
        } catch (JMException e) {
            throw new IllegalStateException(operation, e);
        }
    }

    // ------------------------------------------------------------------ state

    private Path dataDir;
    private JsonArray tabs, avds, accountsSeed, messagesSeed;
    private JsonObject services, news, matters, weather, update;

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<JsonObject> favourites = new ArrayList<>();
    private final List<JsonObject> browses = new ArrayList<>();
    private final Map<String, Map<String, String>> votes = new HashMap<>();
    private final Map<String, Integer> uses = new HashMap<>();
    private final Map<String, Integer> searches = new LinkedHashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> actionLogs = new ArrayList<>();
    private final List<JsonObject> devices = new ArrayList<>();
    /** Older screens: complaints and replies they write, image codes by query parameters, scores and students. */
    private final List<JsonObject> complaints = new ArrayList<>();
    private final List<JsonObject> replies = new ArrayList<>();
    private final Map<String, String> authCodes = new HashMap<>();
    private JsonArray scores, students;
    /** Real-name check: sign issued by faceSign → userId; faceId → {orderNo, userId, name, idNo, sign, login}. */
    private final Map<String, String> faceSigns = new HashMap<>();
    private final Map<String, JsonObject> faceIds = new HashMap<>();
    private int nextUserId, nextFavouriteId;
    private byte[] apk;

    private Server broker;

    private void boot() throws IOException {
        dataDir = findDataDir();
        load();
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        for (int port : API_PORTS) {
            listen(loopback, port, executor, false);
        }
        listen(loopback, IMAGE_PORT, executor, true);
        listen(loopback, TLS_PORT, executor, false);

        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", String.valueOf(MQTT_PORT));
        config.setProperty("websocket_port", "disabled");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        config.setProperty("use_bugsnag", "false");
        config.setProperty("allow_anonymous", "false");
        config.setProperty("netty.epoll", "false");
        broker = new Server();
        broker.startServer(new MemoryConfig(config), Collections.emptyList(), null,
                (clientId, user, password) -> MQTT_USER.equals(user) && password != null
                        && MQTT_PASSWORD.equals(new String(password, StandardCharsets.UTF_8)), null);
    }

    private void listen(InetAddress address, int port, ExecutorService executor, boolean images) throws IOException {
        HttpServer server = port == TLS_PORT ? tlsServer(address) : HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/", exchange -> {
            try {
                Req req = new Req(exchange);
                Out out = images ? image(req.path) : answer(req);
                byte[] body = out.body;
                exchange.getResponseHeaders().set("Content-Type", out.type);
                if (out.fileName != null) {
                    exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename*=UTF-8''"
                            + URLEncoder.encode(out.fileName, "UTF-8").replace("+", "%20"));
                }
                exchange.sendResponseHeaders(out.status, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
            } catch (Throwable t) {
                t.printStackTrace();
                byte[] body = String.valueOf(t).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(500, body.length);
                exchange.getResponseBody().write(body);
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(executor);
        server.start();
    }

    /**
     * The HTTPS listener for {@link #TLS_HOST}: a self-signed certificate for that name and 127.0.0.1, made with the
     * JDK's keytool into a temporary directory. The JVM then trusts it the normal way: javax.net.ssl.trustStore names
     * a store of the JDK's own CAs plus this certificate, read whenever a client's default trust is set up (an
     * OkHttpClient when it is built): start the server before the application builds its OkHttpClient.
     */
    private static HttpServer tlsServer(InetAddress address) throws IOException {
        try {
            Path dir = Files.createTempDirectory("stub-tls");
            Path keys = dir.resolve("server.p12");
            Path trustFile = dir.resolve("trust.p12");
            dir.toFile().deleteOnExit();
            keys.toFile().deleteOnExit();
            trustFile.toFile().deleteOnExit();
            String password = "stubserver";
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + TLS_HOST, "-ext", "SAN=dns:" + TLS_HOST + ",ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", keys.toString(), "-storepass", password, "-keypass", password)
                    .redirectErrorStream(true).start();
            byte[] output = readAll(keytool.getInputStream());
            if (keytool.waitFor() != 0) throw new IOException("keytool: " + new String(output, StandardCharsets.UTF_8));
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keys)) {
                keyStore.load(in, password.toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, password.toCharArray());
            // Conscrypt, the TLS provider Robolectric installs for each test: the JDK's own engine cannot work beside it
            Provider tls = Security.getProvider("Conscrypt");
            SSLContext serverContext = SSLContext.getInstance("TLS", tls != null ? tls : Conscrypt.newProvider());
            serverContext.init(keyManagers.getKeyManagers(), null, null);

            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            Path cacerts = Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts");
            try (InputStream in = Files.newInputStream(cacerts)) {
                KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
                jdk.load(in, null);
                for (String alias : Collections.list(jdk.aliases())) {
                    if (jdk.isCertificateEntry(alias)) trusted.setCertificateEntry(alias, jdk.getCertificate(alias));
                }
            } catch (IOException | GeneralSecurityException noJdkStore) {
                // only this server's certificate is trusted then: no run contacts another host
            }
            trusted.setCertificateEntry("stub-server", keyStore.getCertificate("server"));
            try (OutputStream out = Files.newOutputStream(trustFile)) {
                trusted.store(out, password.toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", trustFile.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", password);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

            HttpsServer server = HttpsServer.create(new InetSocketAddress(address, TLS_PORT), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
            return server;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException("HTTPS listener for " + TLS_HOST + " did not start", e);
        }
    }

    private static Path findDataDir() {
        String configured = System.getProperty("stubserver.data");
        if (configured != null) return Paths.get(configured);
        Path relative = Paths.get("stubs", "server", "data");
        if (Files.isDirectory(relative)) return relative;
        try {
            Path dir = Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParent()) {
                if (Files.isDirectory(dir.resolve(relative))) return dir.resolve(relative);
            }
        } catch (Exception ignored) {
            // no code source: fall through
        }
        throw new IllegalStateException("stubs/server/data not found (set -Dstubserver.data)");
    }

    private JsonElement read(String file) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataDir.resolve(file), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }

    private synchronized void load() throws IOException {
        tabs = read("tabs.json").getAsJsonArray();
        avds = read("avds.json").getAsJsonArray();
        accountsSeed = read("accounts.json").getAsJsonArray();
        messagesSeed = read("messages.json").getAsJsonArray();
        services = read("services.json").getAsJsonObject();
        news = read("news.json").getAsJsonObject();
        matters = read("matters.json").getAsJsonObject();
        weather = read("weather.json").getAsJsonObject();
        update = read("update.json").getAsJsonObject();
        scores = read("scores.json").getAsJsonArray();
        students = read("students.json").getAsJsonArray();
        users.clear();
        smsCodes.clear();
        tokens.clear();
        favourites.clear();
        browses.clear();
        votes.clear();
        uses.clear();
        searches.clear();
        messages.clear();
        actionLogs.clear();
        devices.clear();
        complaints.clear();
        replies.clear();
        authCodes.clear();
        faceSigns.clear();
        faceIds.clear();
        nextUserId = 10001;
        nextFavouriteId = 1;
        apk = null;
        for (JsonElement seed : accountsSeed) {
            JsonObject user = seed.getAsJsonObject().deepCopy();
            user.addProperty("userId", String.valueOf(nextUserId++));
            user.addProperty("headImgPosition", "0");
            user.addProperty("homeAddress", "");
            user.addProperty("homeAddressIds", "");
            users.put(str(user, "userId"), user);
        }
        for (JsonElement seed : messagesSeed) {
            JsonObject message = seed.getAsJsonObject().deepCopy();
            message.addProperty("to", "");
            messages.add(message);
        }
    }

    // ------------------------------------------------------------------ MBean (control from any class loader)

    @Override
    public synchronized Object invoke(String operation, Object[] args, String[] signature) throws ReflectionException {
        switch (operation) {
            case "lastAuthCode":
                return authCodes.get((String) args[0]);
            case "lastSmsCode":
                return smsCodes.get((String) args[0]);
            case "expireToken":
                tokens.remove((String) args[0]);
                return null;
            case "publish":
                publishNow((String) args[0], (String) args[1]);
                return null;
            case "devices":
                return GSON.toJson(devices);
            case "actionLogs":
                return GSON.toJson(actionLogs);
            case "setUpdateVersion":
                update.addProperty("version", (String) args[0]);
                apk = null;
                return null;
            case "reset":
                try {
                    load();
                } catch (IOException e) {
                    throw new ReflectionException(e);
                }
                return null;
            default:
                throw new ReflectionException(new NoSuchMethodException(operation));
        }
    }

    @Override
    public Object getAttribute(String attribute) throws AttributeNotFoundException {
        throw new AttributeNotFoundException(attribute);
    }

    @Override
    public void setAttribute(Attribute attribute) throws AttributeNotFoundException {
        throw new AttributeNotFoundException(attribute.getName());
    }

    @Override
    public AttributeList getAttributes(String[] attributes) {
        return new AttributeList();
    }

    @Override
    public AttributeList setAttributes(AttributeList attributes) {
        return new AttributeList();
    }

    @Override
    public MBeanInfo getMBeanInfo() {
        return new MBeanInfo(StubServer.class.getName(), "server stand-in", null, null, null, null);
    }

    private void publishNow(String topic, String payload) {
        broker.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .messageId(1)
                .payload(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8)))
                .build(), "stub-server");
        try {
            JsonObject content = new JsonParser().parse(unb64(payload)).getAsJsonObject();
            String to = topic.startsWith("topic/user/") ? topic.substring("topic/user/".length()) : "";
            if ("topic/all".equals(topic) || !to.isEmpty()) {
                JsonObject record = new JsonObject();
                record.addProperty("title", str(content, "title"));
                record.addProperty("message", str(content, "message"));
                record.addProperty("icon", "");
                record.addProperty("createTime", System.currentTimeMillis());
                record.addProperty("to", to);
                messages.add(record);
            }
        } catch (RuntimeException notAMessage) {
            // only {title,message} payloads go into the history
        }
    }

    // ------------------------------------------------------------------ request / reply plumbing

    /** One request: path and the parameters from the query string and the body (JSON object or form). */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();

        Req(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath();
            form(exchange.getRequestURI().getRawQuery());
            byte[] bytes = readAll(exchange.getRequestBody());
            String body = new String(bytes, StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else if (!body.isEmpty()) {
                form(body);
            }
        }

        private void form(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        String s(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        /** A Base64-encoded parameter, decoded. */
        String b(String key) {
            return unb64(s(key));
        }

        int i(String key, int fallback) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    static final class Out {
        final int status;
        final String type;
        final byte[] body;
        String fileName;

        Out(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static Out json(JsonElement element) {
        return new Out(200, "application/json;charset=utf-8", GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
    }

    static Out text(String text) {
        return new Out(200, "text/plain;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static Out reply(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return json(o);
    }

    /** code "0", data as JSON (what ResponseCallback parses). */
    static Out ok(String message, JsonElement data) {
        return reply("0", message, data);
    }

    /** code "0", data as Base64 of the JSON (what DecodedResponseCallback parses). */
    static Out ok64(String message, JsonElement data) {
        return reply("0", message, new JsonPrimitive(b64(GSON.toJson(data))));
    }

    /** A refusal: code "1" (the code the register/check handlers test for; every other handler tests for "0"). */
    static Out err(String message) {
        return reply("1", message, null);
    }

    static Out notFound(String path) {
        return new Out(404, "text/plain;charset=utf-8", ("no such address: " + path).getBytes(StandardCharsets.UTF_8));
    }

    static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String unb64(String text) {
        try {
            return new String(Base64.getMimeDecoder().decode(text.replace(' ', '+')), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static JsonObject pick(JsonObject source, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            JsonElement v = source.get(key);
            o.add(key, v == null ? JsonNull.INSTANCE : v.deepCopy());
        }
        return o;
    }

    static JsonObject paging(List<? extends JsonElement> all, int page, int pageSize) {
        page = Math.max(page, 1);
        pageSize = pageSize <= 0 ? 10 : pageSize;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) data.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.addProperty("total", all.size());
        o.add("data", data);
        return o;
    }

    static JsonArray array(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) a.add(e);
        return a;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    // ------------------------------------------------------------------ routing

    private synchronized Out answer(Req r) throws IOException {
        String p = r.path;
        if (p.startsWith("/api/news/get/")) return newsDetail(p.substring("/api/news/get/".length()));
        if (p.startsWith("/api/app/version/download/") || p.equals("/api/app/version/update/sweepCode/1")) {
            return new Out(200, "application/vnd.android.package-archive", apk());
        }
        switch (p) {
            // splash, tabs, banners, device, update
            case "/api/avd/getAvds": return avds(r);
            case "/api/sys/display/getMenu": return menu(r);
            case "/api/avd/getIndexCenterAvd": return booth(r);
            case "/api/phoneTerm/add": return device(r);
            case "/api/app/version/update/update": return update(r);
            case "/api/user/sys/log/add": return actionLog(r);
            // accounts
            case "/api/app/user/login": return login(r);
            case "/api/app/user/checkTokenIsExpire": return checkToken(r);
            case "/api/app/user/logOut": return logout(r);
            case "/api/app/user/uploadImg": return uploadImg(r);
            case "/api/app/user/updateUserInfo": return updateUserInfo(r);
            case "/api/ecardn/getUrl": return ecard(r);
            case "/api/ecardn/page": return ecardPage(r);
            case "/api/tencent/face/getSign": return faceSign(r);
            case "/api/ocrapp/login": return ocrLogin(r);
            case "/api/server/getfaceid": return faceId(r);
            case "/api/server/facelogin": return faceLogin(r);
            case "/api/server/facecompare": return faceCompare(r);
            case "/api/mqtt/history/list": return messageHistory(r);
            case "/register/checkPhoneOrCertificateNum": return checkRegistered(r);
            case "/register/sendSms": return sendSms(r);
            case "/register/person": return registerPerson(r);
            case "/register/enterprise": return registerEnterprise(r);
            case "/oauth2/yzCertificatenodo.jsp": return resetFindAccount(r);
            case "/oauth2/loginrealnamedxyzdo.jsp": return resetSendCode(r);
            case "/oauth2/validateVeryCodedo.jsp": return resetCheckCode(r);
            case "/oauth2/loginupdatePWddo.jsp": return resetPassword(r);
            // services
            case "/api/apply/center": return center(r);
            case "/api/apply/convenientService": return ok64("成功", applyList(services.getAsJsonArray("convenient")));
            case "/api/apply/workPage": return groups("work");
            case "/api/apply/queryService": return groups("query");
            case "/api/apply/workMorePage": return categoryApps(r);
            case "/api/apply/get": return applyInfo(r);
            case "/api/apply/collectionApply": return homeFavourites(r);
            case "/api/flagship/store/list": return ok64("成功", services.getAsJsonArray("stores"));
            case "/api/apply/hotSearchApply": return ok64("成功", hotWords());
            case "/api/elasticsearch/search": return search(r);
            // favourites and ratings
            case "/api/collection/addCollection": return addFavourite(r);
            case "/api/collection/delete": return deleteFavourite(r);
            case "/api/collection/isUserCollection": return isFavourite(r);
            case "/api/collection/collections": return favouriteList(r);
            case "/api/application/score/get": return score(r, false);
            case "/api/application/score/userApplication": return score(r, true);
            // news
            case "/api/news/getCategorys": return ok("成功", news.getAsJsonArray("categories"));
            case "/api/news/gets": return homeNews();
            case "/api/news/moreNews": return moreNews(r);
            // matters
            case "/api/sys/dict/getDict": return dict(r);
            case "/api/dic/area/get": return ok64("成功", matters.getAsJsonArray("areas"));
            case "/api/sys/dict/getIndexCategory": return indexCategory(r);
            case "/api/approve/info/categoryApprove": return categoryApprove(r);
            case "/api/approve/info/businessGuide": return businessGuide(r);
            case "/api/approve/info/getApproveResult": return approveResult(r);
            case "/api/approve/browse/history/insert": return browseInsert(r);
            case "/api/approve/info/hotApprove": return hotApprove(r);
            case "/api/approve/info/getCount": return approveCount();
            case "/api/approve/browse/history/getUserBrowse": return userBrowse(r, false);
            case "/api/approve/browse/history/getUserBrowseAll": return userBrowse(r, true);
            case "/api/approve/info/getUserApproves": return userCases(r);
            case "/api/approve/info/getUserApproveInfo": return caseInfo(r);
            case "/H043/openapi/apis/file/fileDown": return fileDown(r);
            // weather
            case "/weather/get": return weather(r, "top");
            case "/weather/getTwoWeatherInfo": return weather(r, "two");
            case "/weather/getCurrentWeatherInfo": return weather(r, "air");
            case "/weather/getCurrentWeatherLife": return weather(r, "life");
            // complaints, consultations and replies (older screens)
            case "/api/user/msg/complaint/add": return addComplaint(r);
            case "/api/user/msg/complaint/list": return complaintList(r);
            case "/api/user/msg/complaint/browse": return browseComplaint(r);
            case "/api/user/reply/add": return addReply(r);
            case "/api/user/reply/list": return replyList(r);
            // exam score and student status (older screens)
            case "/api/exam/score/authCode": return authCode(r);
            case "/api/exam/score/query": return scoreQuery(r);
            case "/api/exam/student/query": return studentQuery(r);
            default: return notFound(p);
        }
    }

    // ------------------------------------------------------------------ splash, tabs, banners, device, update, log

    private Out avds(Req r) {
        String type = r.b("type");
        String terminal = r.b("terminalType");
        if (type.isEmpty() || terminal.isEmpty()) return err("缺少参数");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : avds) {
            JsonObject avd = e.getAsJsonObject();
            if (type.equals(str(avd, "avdType")) && terminal.equals(str(avd, "terminalType"))) {
                list.add(pick(avd, "avdPicurl", "avdLinkHref", "avdType", "params", "requestAvdType"));
            }
        }
        return ok64("成功", array(list));
    }

    private Out menu(Req r) {
        if (!"1".equals(r.s("dataType"))) return err("不支持的菜单类型");
        return ok64("成功", tabs);
    }

    private Out booth(Req r) {
        String type = r.b("avdType");
        for (JsonElement e : avds) {
            JsonObject avd = e.getAsJsonObject();
            if (type.equals(str(avd, "avdType")) && r.b("terminalType").equals(str(avd, "terminalType"))) {
                return ok64("成功", pick(avd, "avdPicurl", "avdLinkHref", "avdType", "params", "requestAvdType"));
            }
        }
        return err("暂无该展位");
    }

    private Out device(Req r) {
        JsonObject device = new JsonObject();
        for (String key : new String[]{"phoneType", "phoneModel", "phoneManufacturer", "phoneVersion", "phoneResolvingPower"}) {
            device.addProperty(key, r.b(key));
        }
        if (str(device, "phoneModel").isEmpty()) return err("缺少终端型号");
        devices.add(device);
        return ok("保存成功", null);
    }

    private Out update(Req r) throws IOException {
        if (!str(update, "type").equals(r.b("type"))) return err("暂无该终端类型的版本");
        JsonObject o = update.deepCopy();
        String url = BASE_URL + "/api/app/version/download/app-" + str(update, "version") + ".apk";
        o.addProperty("url", url);
        o.addProperty("updatebackupurl", BASE_URL + "/api/app/version/update/sweepCode/1");
        o.addProperty("hash", sha1(apk()));
        return ok64("成功", o);
    }

    /** A small zip standing for the new version's package; same bytes for the same version. */
    private byte[] apk() throws IOException {
        if (apk == null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                String[][] entries = {
                        {"META-INF/MANIFEST.MF", "Manifest-Version: 1.0\r\nCreated-By: server stand-in\r\n\r\n"},
                        {"assets/version.txt", "version=" + str(update, "version") + "\n"}};
                for (String[] entry : entries) {
                    ZipEntry zipEntry = new ZipEntry(entry[0]);
                    zipEntry.setTimeLocal(LocalDateTime.of(2020, 2, 1, 0, 0));
                    zip.putNextEntry(zipEntry);
                    zip.write(entry[1].getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            }
            apk = bytes.toByteArray();
        }
        return apk;
    }

    static String sha1(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Out actionLog(Req r) {
        if (r.s("type").isEmpty() || r.s("title").isEmpty()) return err("缺少日志类型或标题");
        JsonObject log = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) log.addProperty(e.getKey(), e.getValue());
        log.addProperty("userId", r.b("userId"));
        log.addProperty("time", now());
        actionLogs.add(log);
        if (!r.s("targetId").isEmpty()) uses.merge(r.s("targetType") + ":" + r.s("targetId"), r.i("count", 1), Integer::sum);
        return ok("记录成功", null);
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject user(Req r) {
        return users.get(r.b("userId"));
    }

    private JsonObject userByAccount(String userType, String account) {
        for (JsonObject u : users.values()) {
            if (userType.equals(str(u, "userType")) && !account.isEmpty()
                    && (account.equals(str(u, "certNo")) || account.equals(str(u, "phone")))) return u;
        }
        return null;
    }

    private boolean phoneUsed(String phone) {
        for (JsonObject u : users.values()) if (phone.equals(str(u, "phone"))) return true;
        return false;
    }

    /** The login reply's data: what the app stores as "userMessage". */
    private static JsonObject userInformation(JsonObject u) {
        JsonObject info = pick(u, "userId", "userType", "headImgPosition");
        JsonObject personal = pick(u, "name", "certNo", "certType", "homeAddress", "homeAddressIds", "realLvl");
        personal.addProperty("mobile", str(u, "phone"));
        info.add("personal", personal);
        return info;
    }

    private Out login(Req r) {
        String account = r.b("account");
        String password = r.b("ticket");
        if (!"zwfwpwd".equals(r.b("type"))) return err("不支持的登录方式");
        if (account.isEmpty() || password.isEmpty()) return err("请输入账号和密码");
        JsonObject u = userByAccount(r.b("userType"), account);
        if (u == null) return err("账号不存在");
        if (!password.equals(str(u, "password"))) return err("账号或密码错误");
        tokens.put(str(u, "userId"), Long.toHexString(ThreadLocalRandom.current().nextLong()));
        return ok64("登录成功", userInformation(u));
    }

    private Out checkToken(Req r) {
        JsonObject u = user(r);
        if (u == null) return err("用户不存在，请重新登录");
        if (!tokens.containsKey(str(u, "userId"))) return err("登录已过期，请重新登录");
        return ok("登录有效", null);
    }

    private Out logout(Req r) {
        JsonObject u = user(r);
        if (u == null || tokens.remove(str(u, "userId")) == null) return err("用户未登录");
        return ok("退出成功", null);
    }

    private Out uploadImg(Req r) {
        JsonObject u = user(r);
        if (u == null) return err("请先登录");
        int position;
        try {
            position = Integer.parseInt(r.b("headImgPosition"));
        } catch (NumberFormatException e) {
            return err("头像参数错误");
        }
        if (position < 0 || position > 11) return err("头像不存在");
        u.addProperty("headImgPosition", String.valueOf(position));
        return ok("头像修改成功", null);
    }

    private Out updateUserInfo(Req r) {
        JsonObject u = user(r);
        if (u == null) return err("请先登录");
        String address = r.b("homeAddress");
        if (address.isEmpty()) return err("请填写地址");
        u.addProperty("homeAddress", address);
        u.addProperty("homeAddressIds", r.b("provideId") + "-" + r.b("cityId") + "-" + r.b("areaId"));
        return ok("保存成功", null);
    }

    private Out ecard(Req r) {
        JsonObject u = user(r);
        if (u == null) return err("请先登录");
        return reply("0", "成功", new JsonPrimitive(b64(BASE_URL + "/api/ecardn/page?userId=" + str(u, "userId"))));
    }

    private Out ecardPage(Req r) {
        JsonObject u = users.get(r.s("userId"));
        String body = u == null ? "<html><body><p>未找到证照</p></body></html>"
                : "<html><head><meta charset=\"utf-8\"><title>电子证照</title></head><body><h3>" + str(u, "name")
                + "的电子证照</h3><p>证件号码：" + str(u, "certNo") + "</p></body></html>";
        return new Out(200, "text/html;charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** The real-name sign: OcrActivity sends the stored userId Base64-encoded twice (PopupHelper.getUserId, then again). */
    private Out faceSign(Req r) {
        JsonObject u = users.get(unb64(r.b("userId")));
        if (u == null || r.s("nonceStr").isEmpty()) return err("参数错误");
        String sign = sha1((str(u, "userId") + r.s("nonceStr") + "1.0.0").getBytes(StandardCharsets.UTF_8));
        faceSigns.put(sign, str(u, "userId"));
        return reply("0", "成功", new JsonPrimitive(b64(sign)));
    }

    /** The verification service's replies: {"code","msg"} and, for a face id, "result". */
    static Out service(String code, String msg, JsonObject result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (result != null) o.add("result", result);
        return json(o);
    }

    /**
     * The OCR SDK's login (userId Base64 once, the sign as its ticket): refused unless faceSign issued the sign to
     * that user; the reply carries the csrf token the SDK's later requests send, and says no protocol page is needed.
     */
    private Out ocrLogin(Req r) {
        String userId = unb64(r.s("userId"));
        if (r.s("appId").isEmpty() || r.s("orderNo").isEmpty() || r.s("nonce").length() != 32) {
            return service("66660002", "参数不合法", null);
        }
        if (!userId.equals(faceSigns.get(r.s("sign"))) || !users.containsKey(userId)) {
            return service("66660004", "签名校验失败", null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", "登录成功");
        o.addProperty("csrfToken", Long.toHexString(ThreadLocalRandom.current().nextLong()));
        o.addProperty("bizSeqNo", sha1((r.s("orderNo") + userId).getBytes(StandardCharsets.UTF_8)).substring(0, 24));
        JsonObject result = new JsonObject();
        result.addProperty("needAuth", "0");
        o.add("result", result);
        return json(o);
    }

    /**
     * getfaceid: binds a new faceId to the order, the user (userId Base64 once) and the name and ID number read off
     * the card; the sign must be one faceSign issued to that user.
     */
    private Out faceId(Req r) {
        String userId = unb64(r.s("userId"));
        if (r.s("webankAppId").isEmpty() || r.s("orderNo").isEmpty() || r.s("version").isEmpty()) {
            return service("66660002", "参数不合法", null);
        }
        if (!userId.equals(faceSigns.get(r.s("sign"))) || !users.containsKey(userId)) {
            return service("66660004", "签名校验失败", null);
        }
        if (r.s("name").isEmpty() || r.s("idNo").isEmpty()) return service("66660002", "姓名或身份证号为空", null);
        JsonObject binding = new JsonObject();
        binding.addProperty("orderNo", r.s("orderNo"));
        binding.addProperty("userId", userId);
        binding.addProperty("name", r.s("name"));
        binding.addProperty("idNo", r.s("idNo"));
        binding.addProperty("sign", r.s("sign"));
        binding.addProperty("login", false);
        String faceId = Long.toHexString(ThreadLocalRandom.current().nextLong()) + Long.toHexString(System.nanoTime());
        faceIds.put(faceId, binding);
        JsonObject result = new JsonObject();
        result.addProperty("bizSeqNo", sha1(faceId.getBytes(StandardCharsets.UTF_8)).substring(0, 24));
        result.addProperty("orderNo", r.s("orderNo"));
        result.addProperty("faceId", faceId);
        return service("0", "请求成功", result);
    }

    /** The binding of this faceId when order, user and sign are the ones it was issued for, else null. */
    private JsonObject faceBinding(Req r) {
        JsonObject binding = faceIds.get(r.s("faceId"));
        if (binding == null || !str(binding, "orderNo").equals(r.s("orderNo"))
                || !str(binding, "userId").equals(unb64(r.s("userId"))) || !str(binding, "sign").equals(r.s("sign"))) {
            return null;
        }
        return binding;
    }

    private Out faceLogin(Req r) {
        JsonObject binding = faceBinding(r);
        if (binding == null) return service("66660011", "faceId无效或已过期", null);
        if (r.s("licence").isEmpty() || r.s("nonce").length() != 32) return service("66660002", "参数不合法", null);
        binding.addProperty("login", true);
        return service("0", "登录成功", null);
    }

    /**
     * facecompare: the identity bound to the faceId against the account's name and certNo. A faceId is used once; a
     * match raises the account's realLvl to RC04 (what the app shows as 四级).
     */
    private Out faceCompare(Req r) {
        JsonObject binding = faceBinding(r);
        if (binding == null || !binding.get("login").getAsBoolean()) return service("66660011", "faceId无效或已过期", null);
        faceIds.remove(r.s("faceId"));
        JsonObject u = users.get(str(binding, "userId"));
        if (u == null) return service("66660011", "用户不存在", null);
        if (!str(binding, "name").equals(str(u, "name")) || !str(binding, "idNo").equalsIgnoreCase(str(u, "certNo"))) {
            return service("66660015", "姓名或身份证号与账户信息不一致", null);
        }
        u.addProperty("realLvl", "RC04");
        return service("0", "比对成功", null);
    }

    private Out messageHistory(Req r) {
        JsonObject u = user(r);
        if (u == null) return err("请先登录");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : messages) {
            String to = str(m, "to");
            if (to.isEmpty() || to.equals(str(u, "userId"))) mine.add(pick(m, "title", "message", "icon", "createTime"));
        }
        mine.sort(Comparator.comparingLong((JsonObject m) -> m.get("createTime").getAsLong()).reversed());
        return ok64("成功", paging(mine, r.i("page", 1), r.i("pageSize", 10)));
    }

    private static final List<String> LEGAL_CARD_TYPES = Arrays.asList("sfz", "gajm", "twjm", "wgyjjlxk", "wgjlxk");

    private Out checkRegistered(Req r) {
        if (r.params.containsKey("phone")) {
            String phone = r.s("phone");
            if (!phone.matches("\\d{11}")) return err("手机号格式不正确");
            return phoneUsed(phone) ? err("该手机号已注册") : ok("手机号可以使用", null);
        }
        String number = r.b("certificateNum");
        if (number.isEmpty()) return err("缺少手机号或证件号");
        boolean legal = LEGAL_CARD_TYPES.contains(r.s("certificateType"));
        for (JsonObject u : users.values()) {
            boolean used = legal ? "2".equals(str(u, "userType")) && number.equals(str(u, "idCard"))
                    : "1".equals(str(u, "userType")) && number.equals(str(u, "certNo"));
            if (used) return err("该证件号已注册");
        }
        return ok("证件号可以使用", null);
    }

    private Out sendSms(Req r) {
        String phone = r.s("mobile");
        if (!phone.matches("\\d{11}")) return err("手机号格式不正确");
        smsCodes.put(phone, String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
        return ok("短信验证码已发送", null);
    }

    private JsonObject newUser(String userType, String phone, String certNo, String name, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", String.valueOf(nextUserId++));
        u.addProperty("userType", userType);
        u.addProperty("phone", phone);
        u.addProperty("certNo", certNo);
        u.addProperty("name", name);
        u.addProperty("password", password);
        u.addProperty("realLvl", "RC03");
        u.addProperty("headImgPosition", "0");
        u.addProperty("homeAddress", "");
        u.addProperty("homeAddressIds", "");
        users.put(str(u, "userId"), u);
        smsCodes.remove(phone);
        return u;
    }

    private Out registerPerson(Req r) {
        String phone = r.b("phone"), idcard = r.b("idcard"), name = r.b("name"), password = r.b("password");
        if (phone.isEmpty() || idcard.isEmpty() || name.isEmpty()) return err("注册信息不完整");
        if (password.length() < 6) return err("密码长度不能小于6位");
        String code = r.b("code");
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) return err("短信验证码错误");
        if (phoneUsed(phone)) return err("该手机号已注册");
        if (userByAccount("1", idcard) != null) return err("该证件号已注册");
        String type = r.b("cernoType");
        JsonObject u = newUser("1", phone, idcard, name, password);
        u.addProperty("cernoType", type);
        u.addProperty("certType", "idcard".equals(type) || type.isEmpty() ? "111" : type);
        u.addProperty("certEffDate", r.b("certEffDate"));
        u.addProperty("certExpDate", r.b("certExpDate"));
        return ok("注册成功", null);
    }

    private Out registerEnterprise(Req r) {
        String phone = r.b("phone"), creditCode = r.b("certificateNum"), name = r.b("name"), password = r.b("passWord");
        if (phone.isEmpty() || creditCode.isEmpty() || name.isEmpty() || r.b("corporator").isEmpty() || r.b("idCard").isEmpty()) {
            return err("注册信息不完整");
        }
        if (password.length() < 6) return err("密码长度不能小于6位");
        String code = r.b("industrycode");
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) return err("短信验证码错误");
        if (phoneUsed(phone)) return err("该手机号已注册");
        for (JsonObject u : users.values()) {
            if ("2".equals(str(u, "userType")) && creditCode.equals(str(u, "certNo"))) return err("该统一社会信用代码已注册");
        }
        JsonObject u = newUser("2", phone, creditCode, name, password);
        u.addProperty("certType", "049");
        u.addProperty("legalType", r.b("type"));
        u.addProperty("corporator", r.b("corporator"));
        u.addProperty("idCard", r.b("idCard"));
        u.addProperty("cardType", r.b("userCardType"));
        u.addProperty("certnoBeginDate", r.b("certnoBeginDate"));
        u.addProperty("certnoEndDate", r.b("certnoEndDate"));
        u.addProperty("nation", r.s("nation"));
        return ok("注册成功", null);
    }

    // password reset (auth host): JSON or text bodies, no {code,message,data}

    private JsonObject resetAccount(String userType, String certNo) {
        for (JsonObject u : users.values()) {
            if (userType.equals(str(u, "userType")) && !certNo.isEmpty() && certNo.equals(str(u, "certNo"))) return u;
        }
        return null;
    }

    private Out resetFindAccount(Req r) {
        JsonObject u = resetAccount(r.s("type"), r.b("certificate_no_input"));
        JsonObject o = new JsonObject();
        if (u == null) {
            o.addProperty("error", "该证件号未注册");
        } else {
            o.addProperty("phone", b64(str(u, "phone")));
            o.addProperty("account", str(u, "certNo"));
        }
        return json(o);
    }

    private Out resetSendCode(Req r) {
        JsonObject u = resetAccount(r.s("stype"), r.s("idcard"));
        JsonObject o = new JsonObject();
        if (!"update_password".equals(r.s("action"))) {
            o.addProperty("res", "不支持的操作");
        } else if (u == null) {
            o.addProperty("res", "账号不存在");
        } else {
            smsCodes.put(str(u, "phone"), String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
            o.addProperty("res", "0");
        }
        return json(o);
    }

    private JsonObject resetUser(Req r) {
        String phone = r.s("mobile_no");
        for (JsonObject u : users.values()) {
            if (r.s("idcard").equals(str(u, "certNo")) && phone.equals(str(u, "phone"))
                    && !r.s("veryCode").isEmpty() && r.s("veryCode").equals(smsCodes.get(phone))) return u;
        }
        return null;
    }

    private Out resetCheckCode(Req r) {
        return text(resetUser(r) == null ? "验证码错误" : "ok");
    }

    private Out resetPassword(Req r) {
        JsonObject u = resetUser(r);
        JsonObject o = new JsonObject();
        if (u == null || !str(u, "userType").equals(r.s("type"))) {
            o.addProperty("success", false);
            o.addProperty("msg", "验证码错误");
        } else if (r.s("chkpwd").length() < 6) {
            o.addProperty("success", false);
            o.addProperty("msg", "密码长度不能小于6位");
        } else {
            u.addProperty("password", r.s("chkpwd"));
            smsCodes.remove(str(u, "phone"));
            tokens.remove(str(u, "userId"));
            o.addProperty("success", true);
        }
        return json(o);
    }

    // ------------------------------------------------------------------ services

    private JsonObject app(String id) {
        for (JsonElement e : services.getAsJsonArray("apps")) {
            if (id.equals(str(e.getAsJsonObject(), "applyId"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject microApply(JsonObject app) {
        return pick(app, "applyUrl", "applyName", "subTitle", "applyId", "applyIcon", "enable", "judgeLogin");
    }

    private JsonArray applyList(JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject app = app(id.getAsString());
            if (app != null) list.add(microApply(app));
        }
        return list;
    }

    private JsonObject category(String id) {
        for (JsonElement e : services.getAsJsonArray("categories")) {
            if (id.equals(str(e.getAsJsonObject(), "applyCategoryId"))) return e.getAsJsonObject();
        }
        return null;
    }

    private Out center(Req r) {
        if (!"0".equals(r.b("categoryType"))) return err("不支持的分类类型");
        JsonArray list = new JsonArray();
        for (JsonElement e : services.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!"center".equals(str(c, "kind"))) continue;
            JsonArray apps = applyList(c.getAsJsonArray("applyIds"));
            int shown = c.get("shown").getAsInt();
            JsonObject o = pick(c, "categoryName", "applyCategoryId");
            o.addProperty("isMore", apps.size() > shown);
            JsonArray data = new JsonArray();
            for (int i = 0; i < Math.min(shown, apps.size()); i++) data.add(apps.get(i));
            o.add("data", data);
            list.add(o);
        }
        return ok64("成功", list);
    }

    private Out groups(String kind) {
        JsonArray list = new JsonArray();
        for (JsonElement e : services.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!kind.equals(str(c, "kind"))) continue;
            JsonArray apps = applyList(c.getAsJsonArray("applyIds"));
            int shown = c.get("shown").getAsInt();
            JsonObject o = pick(c, "applyCategoryId", "categoryName", "categoryIcon");
            o.addProperty("isMore", apps.size() > shown ? "1" : "0");
            JsonArray data = new JsonArray();
            for (int i = 0; i < Math.min(shown, apps.size()); i++) data.add(apps.get(i));
            o.add("applyVoList", data);
            list.add(o);
        }
        return ok64("成功", list);
    }

    private Out categoryApps(Req r) {
        JsonObject c = category(r.b("categoryId"));
        if (c == null) return err("该分类不存在");
        return ok64("成功", applyList(c.getAsJsonArray("applyIds")));
    }

    private Out applyInfo(Req r) {
        String id = r.s("id");
        JsonObject app = app(id);
        if (app == null) return err("该应用不存在");
        JsonObject u = user(r);
        JsonObject o = app.deepCopy();
        o.addProperty("browseNum", app.get("browseNum").getAsInt() + uses.getOrDefault("1:" + id, 0));
        o.addProperty("collectionNum", favouritesOf(null, "1", id).size());
        o.addProperty("giveLikeNum", votes("1", id)[0]);
        o.addProperty("isCollection", u != null && !favouritesOf(str(u, "userId"), "1", id).isEmpty() ? "1" : "0");
        o.addProperty("isUserScore", u != null && voteMap("1", id).containsKey(str(u, "userId")) ? "1" : "0");
        o.addProperty("score", score("1", id, app));
        return ok64("成功", o);
    }

    private Out homeFavourites(Req r) {
        JsonObject u = user(r);
        JsonArray apps = new JsonArray();
        boolean more = false;
        if (u != null) {
            List<JsonObject> mine = favouritesOf(str(u, "userId"), "1", null);
            Collections.reverse(mine);
            for (JsonObject f : mine) {
                JsonObject app = app(str(f, "targetId"));
                if (app == null) continue;
                if (apps.size() == 7) {
                    more = true;
                    break;
                }
                apps.add(microApply(app));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("isMore", more);
        o.add("applys", apps);
        return ok64("成功", o);
    }

    private JsonArray hotWords() {
        Set<String> words = new LinkedHashSet<>();
        List<Map.Entry<String, Integer>> searched = new ArrayList<>(searches.entrySet());
        searched.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        for (Map.Entry<String, Integer> e : searched) words.add(e.getKey());
        for (JsonElement w : services.getAsJsonArray("hotWords")) words.add(w.getAsString());
        JsonArray list = new JsonArray();
        for (String w : words) if (list.size() < 8) list.add(w);
        return list;
    }

    private JsonObject searchEntry(String targetType, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("targetType", targetType);
        o.addProperty("dataType", targetType);
        o.addProperty("searchId", id);
        if ("2".equals(targetType)) {
            JsonObject a = app(id);
            o.addProperty("targetName", str(a, "applyName"));
            o.addProperty("targetSubTitle", str(a, "subTitle"));
            o.addProperty("targetIcon", str(a, "applyIcon"));
            o.addProperty("targetUrl", str(a, "applyUrl"));
            o.addProperty("targetEnable", str(a, "enable"));
            o.addProperty("judgeLogin", str(a, "judgeLogin"));
            o.addProperty("targetVersion", str(a, "serviceVersion"));
            o.addProperty("updateTime", str(a, "updateTime"));
            o.addProperty("targetScore", score("1", id, a));
        } else if ("1".equals(targetType)) {
            JsonObject m = matter(id);
            o.addProperty("targetName", str(m, "approveName"));
            o.addProperty("targetSubTitle", str(m, "xzssDepName"));
            o.addProperty("targetIcon", "");
            o.addProperty("targetUrl", str(m, "mobileterminalurl"));
            o.addProperty("targetVersion", "1");
            o.addProperty("updateTime", "");
            o.addProperty("targetScore", score("2", id, m));
        } else {
            JsonObject n = newsItem(id);
            o.addProperty("targetName", str(n, "title"));
            o.addProperty("targetSubTitle", str(n, "sourceName"));
            o.addProperty("targetIcon", str(n, "icon"));
            o.addProperty("targetUrl", str(n, "blink"));
            o.addProperty("targetVersion", "");
            o.addProperty("updateTime", str(n, "deploytime"));
            o.addProperty("targetScore", score("3", id, n));
        }
        return o;
    }

    /** type "1" searches everything; another type keeps only results of that targetType. */
    private Out search(Req r) {
        String key = r.b("key").trim();
        String type = r.b("type");
        if (key.isEmpty()) return err("请输入搜索内容");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : matters.getAsJsonArray("matters")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "approveName").contains(key)) found.add(searchEntry("1", str(m, "id")));
        }
        for (JsonElement e : services.getAsJsonArray("apps")) {
            JsonObject a = e.getAsJsonObject();
            if ((str(a, "applyName") + str(a, "subTitle") + str(a, "serviceCategoryName")).contains(key)) {
                found.add(searchEntry("2", str(a, "applyId")));
            }
        }
        for (JsonElement e : news.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            String kind = "2".equals(str(n, "categoryType")) ? "3" : "3".equals(str(n, "categoryType")) ? "4" : null;
            if (kind != null && str(n, "title").contains(key)) found.add(searchEntry(kind, str(n, "newsId")));
        }
        if (!type.isEmpty() && !"1".equals(type)) found.removeIf(o -> !type.equals(str(o, "targetType")));
        if (!found.isEmpty()) searches.merge(key, 1, Integer::sum);
        JsonArray recommend = new JsonArray();
        List<JsonObject> apps = new ArrayList<>();
        for (JsonElement e : services.getAsJsonArray("apps")) apps.add(e.getAsJsonObject());
        apps.sort(Comparator.comparingInt((JsonObject a) -> -(a.get("browseNum").getAsInt()
                + uses.getOrDefault("1:" + str(a, "applyId"), 0))));
        for (JsonObject a : apps) {
            if (recommend.size() < 3 && found.stream().noneMatch(o -> str(a, "applyId").equals(str(o, "searchId")))) {
                recommend.add(searchEntry("2", str(a, "applyId")));
            }
        }
        int page = Math.max(r.i("page", 1), 1), pageSize = r.i("pageSize", 10);
        JsonObject o = paging(found, page, pageSize);
        o.addProperty("pageSize", pageSize);
        o.addProperty("isNext", found.size() > page * pageSize ? "1" : "0");
        o.add("recommendData", recommend);
        return ok64("成功", o);
    }

    // ------------------------------------------------------------------ favourites and ratings

    /** The target of a favourite or a rating: 1 app, 2 matter, 3 news. */
    private JsonObject target(String type, String id) {
        switch (type) {
            case "1": return app(id);
            case "2": return matter(id);
            case "3": return newsItem(id);
            default: return null;
        }
    }

    private List<JsonObject> favouritesOf(String userId, String type, String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : favourites) {
            if ((userId == null || userId.equals(str(f, "userId"))) && type.equals(str(f, "targetType"))
                    && (id == null || id.equals(str(f, "targetId")))) list.add(f);
        }
        return list;
    }

    private Out addFavourite(Req r) {
        JsonObject u = user(r);
        String type = r.b("targetType"), id = r.b("targetId");
        if (u == null) return err("请先登录");
        if (target(type, id) == null) return err("收藏对象不存在");
        if (!favouritesOf(str(u, "userId"), type, id).isEmpty()) return err("已收藏");
        JsonObject f = new JsonObject();
        f.addProperty("id", String.valueOf(nextFavouriteId++));
        f.addProperty("userId", str(u, "userId"));
        f.addProperty("targetType", type);
        f.addProperty("targetId", id);
        f.addProperty("time", now());
        favourites.add(f);
        return ok("收藏成功", null);
    }

    private Out deleteFavourite(Req r) {
        JsonObject u = user(r);
        if (u == null) return err("请先登录");
        List<JsonObject> mine = favouritesOf(str(u, "userId"), r.b("targetType"), r.b("targetId"));
        if (mine.isEmpty()) return err("未收藏该内容");
        favourites.removeAll(mine);
        return ok("取消收藏成功", null);
    }

    private Out isFavourite(Req r) {
        JsonObject u = user(r);
        if (u == null) return err("请先登录");
        boolean collected = !favouritesOf(str(u, "userId"), r.b("targetType"), r.b("targetId")).isEmpty();
        return reply("0", "成功", new JsonPrimitive(b64(String.valueOf(collected))));
    }

    private Out favouriteList(Req r) {
        JsonObject u = user(r);
        if (u == null) return err("请先登录");
        String type = r.b("targetType");
        if (!Arrays.asList("1", "2", "3").contains(type)) return err("收藏类型错误");
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> mine = favouritesOf(str(u, "userId"), type, null);
        Collections.reverse(mine);
        for (JsonObject f : mine) {
            String id = str(f, "targetId");
            JsonObject t = target(type, id);
            if (t == null) continue;
            JsonObject o = pick(f, "id", "targetType", "targetId");
            o.addProperty("updateTime", str(f, "time"));
            o.addProperty("targetScore", score(type, id, t));
            if ("1".equals(type)) {
                o.addProperty("targetName", str(t, "applyName"));
                o.addProperty("targetIcon", str(t, "applyIcon"));
                o.addProperty("targetSubTitle", str(t, "subTitle"));
                o.addProperty("targetEnable", str(t, "enable"));
                o.addProperty("targetUrl", str(t, "applyUrl"));
                o.addProperty("targetVersion", str(t, "serviceVersion"));
                o.addProperty("judgeLogin", str(t, "judgeLogin"));
            } else if ("2".equals(type)) {
                o.addProperty("targetName", str(t, "approveName"));
                o.addProperty("targetSubTitle", str(t, "xzssDepName"));
                o.add("targetUrl", t.get("mobileterminalurl"));
                o.addProperty("minSeq", str(t, "minSeq"));
            } else {
                o.addProperty("targetName", str(t, "title"));
                o.addProperty("targetIcon", str(t, "icon"));
                o.addProperty("targetSubTitle", str(t, "sourceName"));
                o.addProperty("targetUrl", str(t, "blink"));
            }
            list.add(o);
        }
        return ok64("成功", paging(list, r.i("page", 1), r.i("pageSize", 10)));
    }

    private Map<String, String> voteMap(String type, String id) {
        return votes.computeIfAbsent(type + ":" + id, k -> new HashMap<>());
    }

    /** {likes, dislikes}. */
    private int[] votes(String type, String id) {
        int[] count = new int[2];
        for (String vote : voteMap(type, id).values()) count["1".equals(vote) ? 0 : 1]++;
        return count;
    }

    /** The data's score weighted as ten votes, moved by likes (5) and dislikes (1); one decimal. */
    private float score(String type, String id, JsonObject target) {
        JsonElement base = target.has("score") ? target.get("score") : target.get("approveScore");
        double start = base == null || base.isJsonNull() ? 4.0 : base.getAsDouble();
        int[] count = votes(type, id);
        double value = (start * 10 + 5.0 * count[0] + 1.0 * count[1]) / (10 + count[0] + count[1]);
        return Math.round(value * 10) / 10f;
    }

    private Out score(Req r, boolean vote) {
        JsonObject u = user(r);
        String type = r.b("targetType"), id = r.b("targetId");
        if (u == null) return err("请先登录");
        JsonObject t = target(type, id);
        if (t == null) return err("评价对象不存在");
        if (vote) {
            String scoreType = r.s("scoreType");
            if (!"1".equals(scoreType) && !"2".equals(scoreType)) return err("评价类型错误");
            voteMap(type, id).put(str(u, "userId"), scoreType);
        }
        int[] count = votes(type, id);
        JsonObject o = new JsonObject();
        o.addProperty("targetName", str(t, "1".equals(type) ? "applyName" : "2".equals(type) ? "approveName" : "title"));
        o.addProperty("targetImg", "1".equals(type) ? str(t, "applyIcon") : "3".equals(type) ? str(t, "icon") : "");
        o.addProperty("targetScore", score(type, id, t));
        o.addProperty("fabulousNum", count[0]);
        o.addProperty("stepOnNum", count[1]);
        JsonElement browsed = t.get("browseNum");
        o.addProperty("targetUseNum", (browsed == null ? 0 : browsed.getAsInt()) + uses.getOrDefault(type + ":" + id, 0));
        o.addProperty("targetScoreType", voteMap(type, id).get(str(u, "userId")));
        return ok64(vote ? "评价成功" : "成功", o);
    }

    // ------------------------------------------------------------------ news

    private JsonObject newsItem(String id) {
        for (JsonElement e : news.getAsJsonArray("news")) {
            if (id.equals(str(e.getAsJsonObject(), "newsId"))) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> newsNewestFirst(String categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : news.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            if (categoryId == null || categoryId.equals(str(n, "categoryId"))) {
                list.add(pick(n, "icon", "blink", "title", "newsId", "sourceName", "deploytime", "categoryType"));
            }
        }
        list.sort(Comparator.comparing((JsonObject n) -> str(n, "deploytime")).reversed());
        return list;
    }

    private Out homeNews() {
        List<JsonObject> list = newsNewestFirst(null);
        return ok("成功", array(list.subList(0, Math.min(5, list.size()))));
    }

    private Out moreNews(Req r) {
        String categoryId = r.s("categoryId");
        boolean known = false;
        for (JsonElement c : news.getAsJsonArray("categories")) known |= categoryId.equals(str(c.getAsJsonObject(), "id"));
        if (!known) return err("栏目不存在");
        List<JsonObject> list = newsNewestFirst(categoryId);
        int page = Math.max(r.i("page", 1), 1), pageSize = r.i("pageSize", 10);
        JsonObject paged = paging(list, page, pageSize);
        JsonObject o = new JsonObject();
        o.addProperty("isNextPage", list.size() > page * pageSize);
        o.addProperty("pageSize", pageSize);
        o.addProperty("page", page);
        o.add("news", paged.get("data"));
        return ok("成功", o);
    }

    /** /api/news/get/{type}/{id}: the item is found by id (callers pass a content type or a category as type). */
    private Out newsDetail(String rest) {
        String[] parts = rest.split("/");
        JsonObject n = parts.length == 2 ? newsItem(parts[1]) : null;
        if (n == null) return err("新闻不存在");
        String categoryName = "";
        for (JsonElement c : news.getAsJsonArray("categories")) {
            if (str(n, "categoryId").equals(str(c.getAsJsonObject(), "id"))) categoryName = str(c.getAsJsonObject(), "categoryName");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", str(n, "newsId"));
        o.addProperty("vcTitle", str(n, "title"));
        o.addProperty("vcAuthor", str(n, "author"));
        o.addProperty("vcEditor", str(n, "author"));
        o.addProperty("vcKeyword", str(n, "keyword"));
        o.addProperty("vcCataName", categoryName);
        o.addProperty("vcBlink", str(n, "blink"));
        o.addProperty("vcContent", str(n, "content"));
        o.addProperty("vcSource", str(n, "sourceName"));
        o.addProperty("createDate", str(n, "deploytime"));
        o.addProperty("vcWebName", str(n, "sourceName"));
        o.addProperty("vcDescribe", str(n, "describe"));
        o.addProperty("vcCode", str(n, "newsId"));
        return ok("成功", o);
    }

    // ------------------------------------------------------------------ matters

    private JsonObject matter(String id) {
        for (JsonElement e : matters.getAsJsonArray("matters")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private boolean knownArea(String areaCode) {
        for (JsonElement e : matters.getAsJsonArray("areas")) {
            if (areaCode.equals(str(e.getAsJsonObject(), "areaCode"))) return true;
        }
        return false;
    }

    private JsonObject approve(JsonObject m) {
        JsonObject o = pick(m, "approveName", "id", "isonline", "minSeq", "mobileterminalurl", "xzssDepName");
        o.addProperty("approveScore", score("2", str(m, "id"), m));
        return o;
    }

    private Out dict(Req r) {
        JsonElement types = matters.getAsJsonObject("dicts").get(r.b("dictKey"));
        if (types == null) return err("字典不存在");
        if (!knownArea(r.b("areaCode"))) return err("地区不存在");
        return ok64("成功", types);
    }

    private Out indexCategory(Req r) {
        JsonElement types = matters.getAsJsonObject("dicts").get(r.b("type"));
        if (types == null || types.getAsJsonArray().size() == 0) return err("字典不存在");
        if (!knownArea(r.b("dictKey"))) return err("地区不存在");
        return ok("成功", types.getAsJsonArray().get(0));
    }

    private Out categoryApprove(Req r) {
        String code = r.b("code"), area = r.b("areaCode"), serveObject = r.s("serveObject");
        if (!knownArea(area)) return err("地区不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : matters.getAsJsonArray("matters")) {
            JsonObject m = e.getAsJsonObject();
            if (code.equals(str(m, "dictCode")) && area.equals(str(m, "areaCode"))
                    && (serveObject.isEmpty() || serveObject.equals(str(m, "serveObject")))) list.add(approve(m));
        }
        return ok64("成功", paging(list, r.i("page", 1), r.i("pageSize", 10)));
    }

    private Out businessGuide(Req r) {
        JsonObject m = matter(r.s("approveId"));
        if (m == null) return err("事项不存在");
        JsonObject o = m.deepCopy();
        o.addProperty("approveScore", score("2", str(m, "id"), m));
        return ok64("成功", o);
    }

    private Out approveResult(Req r) {
        JsonElement results = matters.getAsJsonObject("results").get(r.b("materialId"));
        if (results == null) return err("该材料暂无样表");
        return ok64("成功", results);
    }

    private Out browseInsert(Req r) {
        JsonObject u = user(r);
        String id = r.b("approveId");
        if (u == null) return err("请先登录");
        if (matter(id) == null) return err("事项不存在");
        browses.removeIf(b -> str(u, "userId").equals(str(b, "userId")) && id.equals(str(b, "approveId")));
        JsonObject b = new JsonObject();
        b.addProperty("userId", str(u, "userId"));
        b.addProperty("approveId", id);
        b.addProperty("time", now());
        browses.add(b);
        return ok("记录成功", null);
    }

    private Out hotApprove(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : matters.getAsJsonArray("matters")) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparingInt((JsonObject m) -> -uses.getOrDefault("2:" + str(m, "id"), 0)));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : all) {
            JsonObject o = new JsonObject();
            o.addProperty("approveId", str(m, "id"));
            o.addProperty("approveName", str(m, "approveName"));
            list.add(o);
        }
        return ok64("成功", paging(list, 1, r.i("pageSize", 10)).get("data"));
    }

    private Out approveCount() {
        int natural = 0, legal = 0, department = 0;
        for (JsonElement e : matters.getAsJsonArray("matters")) {
            JsonObject m = e.getAsJsonObject();
            if ("1".equals(str(m, "serveObject"))) natural++;
            if ("2".equals(str(m, "serveObject"))) legal++;
            if ("3".equals(str(m, "serveObject"))) department++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("naturalpersonTypeCount", String.valueOf(natural));
        o.addProperty("themeTypeCount", String.valueOf(legal));
        o.addProperty("orgTypeCount", String.valueOf(department));
        return ok64("成功", o);
    }

    /** The user's browsed matters, newest first: pages of {approveId, approveName}, or pages of Approve. */
    private Out userBrowse(Req r, boolean all) {
        JsonObject u = user(r);
        if (u == null) return err("请先登录");
        List<JsonObject> list = new ArrayList<>();
        for (int i = browses.size() - 1; i >= 0; i--) {
            JsonObject b = browses.get(i);
            JsonObject m = matter(str(b, "approveId"));
            if (m == null || !str(u, "userId").equals(str(b, "userId"))) continue;
            if (all) {
                list.add(approve(m));
            } else {
                JsonObject o = new JsonObject();
                o.addProperty("approveId", str(m, "id"));
                o.addProperty("approveName", str(m, "approveName"));
                list.add(o);
            }
        }
        JsonObject paged = paging(list, r.i("page", 1), r.i("pageSize", 10));
        return ok64("成功", paged);
    }

    private Out userCases(Req r) {
        JsonObject u = user(r);
        if (u == null) return err("请先登录");
        JsonArray list = new JsonArray();
        for (JsonElement e : matters.getAsJsonArray("cases")) {
            JsonObject c = e.getAsJsonObject();
            if (str(u, "certNo").equals(str(c.getAsJsonObject("applicantInfo"), "certificate_num"))) {
                list.add(pick(c, "query_code", "accept_time", "instance_code", "org_name", "approve_name",
                        "instance_name", "project_state"));
            }
        }
        return ok64("成功", list);
    }

    private Out caseInfo(Req r) {
        for (JsonElement e : matters.getAsJsonArray("cases")) {
            JsonObject c = e.getAsJsonObject();
            if (r.s("instanceCode").equals(str(c, "instance_code"))) {
                return ok64("成功", pick(c, "approve_name", "applicantInfo", "instance_code", "query_code", "tacheInfo"));
            }
        }
        return err("办件不存在");
    }

    private Out fileDown(Req r) {
        for (Map.Entry<String, JsonElement> e : matters.getAsJsonObject("results").entrySet()) {
            for (JsonElement result : e.getValue().getAsJsonArray()) {
                JsonObject o = result.getAsJsonObject();
                if (r.s("filePath").equals(str(o, "attachPath"))) {
                    String content = str(o, "attachName") + "\r\n编号：" + str(o, "attachCode") + "\r\n（样表，由服务替身生成）\r\n";
                    Out out = new Out(200, "application/octet-stream", content.getBytes(StandardCharsets.UTF_8));
                    out.fileName = str(o, "attachName");
                    return out;
                }
            }
        }
        return notFound(r.path + "?filePath=" + r.s("filePath"));
    }

    // ------------------------------------------------------------------ weather

    private Out weather(Req r, String kind) {
        JsonElement found = weather.get(r.s("cityName"));
        if (found == null) return err("暂无该地区天气");
        JsonObject w = found.getAsJsonObject();
        JsonObject o;
        switch (kind) {
            case "top":
                o = pick(w, "city", "air", "airLevel", "tem", "temL", "temL2", "temL3", "temH", "temH2", "temH3",
                        "wea", "wea2", "wea3", "weaImg", "weaImg2", "weaImg3");
                break;
            case "two":
                o = pick(w, "air", "wea", "humidity", "winType", "windSpeed", "airLevel");
                o.add("currentWeather", w.get("tem"));
                o.add("heightWeather", w.get("temH"));
                o.add("lowWeather", w.get("temL"));
                o.add("tomorrowAir", w.get("air2"));
                o.add("tomorrowAirLevel", w.get("airLevel2"));
                o.add("tomorrowWea", w.get("wea2"));
                o.add("tomorrowHightWeather", w.get("temH2"));
                o.add("tomorrowLowWeather", w.get("temL2"));
                break;
            case "air":
                o = pick(w, "humidity", "winType", "pressure", "tips", "weaImg", "visibility", "air", "wea", "airLevel",
                        "windMeter", "windSpeed");
                o.add("currentWea", w.get("tem"));
                o.add("heightWea", w.get("temH"));
                o.add("lowWea", w.get("temL"));
                break;
            default:
                o = pick(w, "weaImg", "wea", "airLevel", "air", "rays", "raysExplain", "bloodSugar", "bloodSugarExplain",
                        "dress", "dressExplain", "carWash", "carWashExplain", "pollute", "polluteExplain");
                o.add("weather", w.get("tem"));
                break;
        }
        return ok64("成功", o);
    }

    // ------------------------------------------------------------------ complaints, consultations, replies

    private Out addComplaint(Req r) {
        JsonObject u = user(r);
        if (u == null) return err("请先登录");
        String title = r.b("msgTitle").trim(), content = r.b("msgContent").trim();
        if (title.isEmpty() || content.isEmpty()) return err("请填写投诉标题和内容");
        JsonObject c = new JsonObject();
        c.addProperty("msgId", String.valueOf(complaints.size() + 1));
        c.addProperty("userId", str(u, "userId"));
        c.addProperty("msgTitle", title);
        c.addProperty("msgContent", content);
        c.addProperty("createTime", now());
        c.addProperty("browseNum", 0);
        complaints.add(c);
        return ok("发布成功", null);
    }

    private JsonObject complaint(String msgId) {
        for (JsonObject c : complaints) if (msgId.equals(str(c, "msgId"))) return c;
        return null;
    }

    /** The user's complaints, newest first, each with its number of replies. */
    private Out complaintList(Req r) {
        JsonObject u = user(r);
        if (u == null) return err("请先登录");
        List<JsonObject> mine = new ArrayList<>();
        for (int i = complaints.size() - 1; i >= 0; i--) {
            JsonObject c = complaints.get(i);
            if (!str(c, "userId").equals(str(u, "userId"))) continue;
            JsonObject item = pick(c, "msgId", "msgTitle", "msgContent", "createTime");
            item.addProperty("replyNum", String.valueOf(thread("2", str(c, "msgId")).size()));
            mine.add(item);
        }
        return ok64("成功", paging(mine, r.i("page", 1), r.i("pageSize", 10)));
    }

    private Out browseComplaint(Req r) {
        JsonObject c = "2".equals(r.b("targetType")) ? complaint(r.b("targetId")) : null;
        if (c == null) return err("投诉不存在");
        c.addProperty("browseNum", c.get("browseNum").getAsInt() + 1);
        return ok("记录成功", null);
    }

    /** Whose thread: the consulting user (targetType 1, targetId = userId) or the complaint's author (2, msgId). */
    private JsonObject threadOwner(String targetType, String targetId) {
        if ("1".equals(targetType)) return users.get(targetId);
        JsonObject c = "2".equals(targetType) ? complaint(targetId) : null;
        return c == null ? null : users.get(str(c, "userId"));
    }

    private List<JsonObject> thread(String targetType, String targetId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject reply : replies) {
            if (targetType.equals(str(reply, "targetType")) && targetId.equals(str(reply, "targetId"))) {
                list.add(pick(reply, "replyId", "replyContent", "replyCreateTime", "replyType", "replyUserIcon", "replyUserName"));
            }
        }
        return list;
    }

    /** A reply written in the app (replyType "1"), under the name of the thread's owner. */
    private Out addReply(Req r) {
        String targetType = r.b("targetType"), targetId = r.b("targetId"), content = r.b("replyContent").trim();
        JsonObject owner = threadOwner(targetType, targetId);
        if (owner == null) return err("回复对象不存在");
        if (content.isEmpty()) return err("请输入回复内容");
        JsonObject reply = new JsonObject();
        reply.addProperty("replyId", String.valueOf(replies.size() + 1));
        reply.addProperty("targetType", targetType);
        reply.addProperty("targetId", targetId);
        reply.addProperty("replyContent", content);
        reply.addProperty("replyCreateTime", now());
        reply.addProperty("replyType", "1");
        reply.addProperty("replyUserIcon", "");
        reply.addProperty("replyUserName", str(owner, "name"));
        replies.add(reply);
        return ok("发送成功", null);
    }

    private Out replyList(Req r) {
        String targetType = r.b("targetType"), targetId = r.b("targetId");
        if (threadOwner(targetType, targetId) == null) return err("回复对象不存在");
        return ok64("成功", paging(thread(targetType, targetId), r.i("page", 1), r.i("pageSize", 10)));
    }

    // ------------------------------------------------------------------ exam score (image code) and student status

    /** A new 4-digit code for "candidate number_last six id digits", answered as Base64 of a PNG showing it. */
    private Out authCode(Req r) throws IOException {
        String params = r.b("params");
        String[] parts = params.split("_", -1);
        if (parts.length != 2 || parts[0].isEmpty() || parts[1].isEmpty()) return err("请输入考生号和身份证号后六位");
        String code = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
        authCodes.put(params, code);
        return reply("0", "成功", new JsonPrimitive(Base64.getEncoder().encodeToString(codeImage(code))));
    }

    /** Checks (and uses up) the image code, then answers the candidate's scores, one row per subject. */
    private Out scoreQuery(Req r) {
        String ksh = r.b("kshId"), sfz6 = r.b("pwdId");
        String code = authCodes.remove(ksh + "_" + sfz6);
        if (code == null || !code.equals(r.b("yzm").trim())) return err("验证码错误");
        for (JsonElement e : scores) {
            JsonObject s = e.getAsJsonObject();
            if (!ksh.equals(str(s, "ksh")) || !sfz6.equalsIgnoreCase(str(s, "sfz6"))) continue;
            JsonArray rows = new JsonArray();
            for (JsonElement subject : s.getAsJsonArray("km")) {
                JsonObject row = pick(subject.getAsJsonObject(), "kmmc", "cj", "cjlxmc");
                row.addProperty("zkzh", str(s, "zkzh"));
                row.addProperty("xm", str(s, "xm"));
                rows.add(row);
            }
            return ok64("成功", rows);
        }
        return err("未查询到该考生的成绩");
    }

    private Out studentQuery(Req r) {
        if (user(r) == null) return err("请先登录");
        String name = r.b("realname").trim(), certNo = r.b("certificateNum").trim();
        for (JsonElement e : students) {
            JsonObject s = e.getAsJsonObject();
            if (name.equals(str(s, "name")) && certNo.equalsIgnoreCase(str(s, "certNo"))) return ok64("成功", s);
        }
        return err("未查询到该学生的学籍信息");
    }

    /** 5x7 digit glyphs, one string of 0/1 per row. */
    private static final String[][] DIGITS = {
            {"01110", "10001", "10011", "10101", "11001", "10001", "01110"},
            {"00100", "01100", "00100", "00100", "00100", "00100", "01110"},
            {"01110", "10001", "00001", "00010", "00100", "01000", "11111"},
            {"11111", "00010", "00100", "00010", "00001", "10001", "01110"},
            {"00010", "00110", "01010", "10010", "11111", "00010", "00010"},
            {"11111", "10000", "11110", "00001", "00001", "10001", "01110"},
            {"00110", "01000", "10000", "11110", "10001", "10001", "01110"},
            {"11111", "00001", "00010", "00100", "01000", "01000", "01000"},
            {"01110", "10001", "10001", "01110", "10001", "10001", "01110"},
            {"01110", "10001", "10001", "01111", "00001", "00010", "01100"}};

    /** A PNG of the digits, dark on light grey, each glyph cell drawn 4x4 pixels. */
    static byte[] codeImage(String digits) throws IOException {
        int scale = 4, width = (digits.length() * 6 + 1) * scale, height = 9 * scale;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            int row = y / scale - 1;
            for (int x = 0; x < width; x++) {
                int cell = x / scale - 1, digit = cell / 6, column = cell % 6;
                boolean on = row >= 0 && row < 7 && cell >= 0 && digit < digits.length() && column < 5
                        && DIGITS[digits.charAt(digit) - '0'][row].charAt(column) == '1';
                int v = on ? 0x30 : 0xE0;
                raw.write(v);
                raw.write(v);
                raw.write(on ? 0x80 : v);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = {0, 0, (byte) (width >>> 8), (byte) width, 0, 0, (byte) (height >>> 8), (byte) height, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    // ------------------------------------------------------------------ images

    /** Any path: an 8x8 PNG in one colour taken from the path, encoded here. */
    static Out image(String path) throws IOException {
        int hash = path.hashCode();
        int red = 64 + (hash & 0x7f), green = 64 + ((hash >> 8) & 0x7f), blue = 64 + ((hash >> 16) & 0x7f);
        int size = 8;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(red);
                raw.write(green);
                raw.write(blue);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return new Out(200, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        png.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        png.write(name);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        long value = crc.getValue();
        png.write(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
    }
}
