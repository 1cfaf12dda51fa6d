/*
 * Stand-in for the house server (stubs/server): not the real server, a small working replacement
 * that the app's com.hg.api classes talk to in runs and tests. It uses only the JDK's
 * com.sun.net.httpserver and gson, and does the real work on an in-memory store seeded at start
 * from stubs/server/seed.json, with the area codes of src/main/res/raw/areas.json (the file that
 * the app's CityDBManager reads). It is also the SMS gateway (each code is printed with its phone
 * on the console) and the QCloud image store.
 *
 * Start: java -cp <classes>:<gson> houseserver.HouseServer <port> [areas.json] [seed.json]
 * (from the project root); tests: HouseServer.start(0), baseUrl(), smsCode(phone).
 *
 * Routes, under the base path /UserServer (HouseApp's default URL), all replies
 * {"code":0,...} or {"code":N,"error":"..."}:
 *   GET  /about_us.html /agreement.html /money.html /news/{id}.html /policies/{id}.html
 *   GET  /common/homedata (top_banners) | /common/sms_verify_code?phone&type (is_registered)
 *   GET  /common/pic_verify_code?phone (base64_data) | /common/qcloud_signature (signature)
 *   POST /common/ {os,client_id,device_token}
 *   POST /users/login, /users/register {phone,sms_verify_code} (token,user) | PUT /users/ {user}
 *   K = old_houses | rent_houses | offices | shops | real_estates (read only):
 *   GET  /K/ (filters, order, offset, count) | /K/{id} | /K/map_screen?screen_area&level
 *   GET  /K/{id}/similar | /K/community/{community_id} | /K/traits | /rent_houses/facilities
 *   GET  /old_houses/{id}/community_trade_history (total_count, records) | /real_estates/{id}/news
 *   GET|POST /K/{id}/comments | POST /K/ | PUT /K/{id} {house|office|shop,verify_phone,verify_code}
 *   DELETE /K/{id}
 *   GET  /brokers/?city_code&district_code&keyword&work_years | /brokers/{id} | GET|POST /brokers/{id}/comments
 *   GET  /communities/?city_code&district_code&keyword | /communities/nearby?city_code&longitude&latitude
 *   GET|POST /favorites/ {business_type,house_id} | DELETE /favorites/{favorite_id}
 *   GET  /my_houses/?business_type | POST /my_houses/put_on_shelf {business_type,house_id,on}
 *   POST /my_houses/entrust {business_type,house_id,broker_id}
 *   GET  /messages/ | /messages/{id} | /messages/house_comment_list | /messages/broker_comment_list
 *   DELETE /messages/{id} | GET /services/policies
 *   QCloud: POST /qcloud/upload/{appid}/{bucket} (header Authorization = signature; multipart or raw
 *   bytes) -> {"code":0,"message":"SUCCESS","data":{"fileid","url","download_url"}};
 *   GET /qcloud/files/{fileid}. FileApi: POST /file (part "filename") -> {"code":0,"url"}; GET /files/{id}.
 */
package houseserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every request goes through handle, which parses it outside lock and then routes it while holding
 * lock, so the maps and counters below are changed by one request at a time. A route's reply is a
 * JSON object, or raw bytes when it returns a byte array. State lives only in memory: load fills
 * it from the area list and seed, and each start begins again from those files.
 */
public class HouseServer {

    /**
     * Context path of the HttpServer; read strips this many characters from the raw path before
     * splitting it into segments, and every URL the server hands out (article pages, uploaded
     * files) is built from baseUrl, which ends in it.
     */
    static final String BASE = "/UserServer";
    static final String DEFAULT_AREAS = "src/main/res/raw/areas.json";
    static final String DEFAULT_SEED = "stubs/server/seed.json";
    /**
     * Ten minutes in milliseconds (10 * 60 * 1000 = 600000); a code requested at time t is stored
     * with expiry t + 600000 and checkCode rejects it after that.
     */
    static final long CODE_LIFETIME = 10 * 60 * 1000L;

    /** One kind of listing; the five kinds share one code path. */
    static final class Kind {
        /**
         * path is both the URL segment and the seed key of the kind; listKey and itemKey name the
         * reply member for a list and for one item; bodyKey is where create and update find the
         * entity in the request body; priceQuery names the query parameter of a price range;
         * nameField is the field attachCommunity matches against community names.
         */
        final String path, listKey, itemKey, bodyKey, priceQuery, nameField, mlsPrefix;
        /**
         * Ids of a kind lie strictly between idBase and idBase + 10000, which kindOf relies on to
         * find a listing's kind from its id alone; businessType is the type code reported for the
         * kind, raised by one for rent offices and shops.
         */
        final int idBase, businessType;
        final boolean readOnly;
        /**
         * Insertion-ordered, so scans over listings see seeded items first and new ones in
         * creation order.
         */
        final Map<Integer, JsonObject> items = new LinkedHashMap<>();
        JsonArray traits = new JsonArray();
        int nextId;

        Kind(String path, String listKey, String itemKey, String bodyKey, String priceQuery, String nameField,
             String mlsPrefix, int idBase, int businessType, boolean readOnly) {
            this.path = path;
            this.listKey = listKey;
            this.itemKey = itemKey;
            this.bodyKey = bodyKey;
            this.priceQuery = priceQuery;
            this.nameField = nameField;
            this.mlsPrefix = mlsPrefix;
            this.idBase = idBase;
            this.businessType = businessType;
            this.readOnly = readOnly;
            // New ids start just above the base, e.g. 10001 for old houses; load raises this past
            // the largest seeded id.
            this.nextId = idBase + 1;
        }

        /**
         * Offices (4) and shops (6) keep sale and rent listings in one kind, told apart by
         * is_sell.
         */
        boolean hasSellFlag() {
            return businessType == 4 || businessType == 6;
        }

        /**
         * Rent offices report 5 and rent shops 7: a shop whose is_sell is false or missing gives 6
         * + 1 = 7. Other kinds report their fixed type.
         */
        int businessType(JsonObject o) {
            return hasSellFlag() && !bool(o, "is_sell") ? businessType + 1 : businessType;
        }

        /** The field that a price range and a price sort read. */
        String priceField(JsonObject o) {
            // Sale offices and shops are priced by total_price, rent ones by month_price; old
            // houses (whose range parameter is total_price) use total_price, rent houses and new
            // estates use price.
            if (hasSellFlag()) {
                return bool(o, "is_sell") ? "total_price" : "month_price";
            }
            return "total_price".equals(priceQuery) ? "total_price" : "price";
        }
    }

    /**
     * code becomes the reply's JSON code; the HTTP status stays 200, as sendBytes sends no other
     * status.
     */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * seg holds the URL-decoded path segments after BASE; q holds query parameters, a repeated
     * name keeping its last value; body is the request parsed as a JSON object, or empty; raw is
     * the whole body as read; ex gives access to headers.
     */
    static final class Req {
        String method;
        String[] seg;
        Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw = new byte[0];
        HttpExchange ex;

        /**
         * An empty value counts as absent, so a request such as ?keyword= applies no keyword
         * filter.
         */
        String q(String key) {
            String v = q.get(key);
            return v == null || v.isEmpty() ? null : v;
        }
    }

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    /**
     * Guards all fields below it: handle holds it for the whole of route, and smsCode takes it for
     * callers outside a request.
     */
    final Object lock = new Object();
    HttpServer http;

    final Map<String, JsonObject> areas = new LinkedHashMap<>();
    final Map<String, Kind> kinds = new LinkedHashMap<>();
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<Integer, JsonObject> communities = new LinkedHashMap<>();
    final Map<Integer, JsonObject> brokers = new LinkedHashMap<>();
    final List<JsonObject> houseComments = new ArrayList<>();
    final List<JsonObject> brokerComments = new ArrayList<>();
    final List<JsonObject> tradeRecords = new ArrayList<>();
    final List<JsonObject> news = new ArrayList<>();
    final List<JsonObject> policies = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> favorites = new ArrayList<>();
    final List<JsonObject> pushRegistrations = new ArrayList<>();
    /**
     * Token to user id, filled by login and register; user() accepts a request only when its token
     * maps to the id in its user_id header.
     */
    final Map<String, Integer> tokens = new HashMap<>();
    /**
     * Phone to {code, expiry in milliseconds as decimal text}; one entry per phone, so requesting
     * a new code replaces the old one.
     */
    final Map<String, String[]> smsCodes = new HashMap<>();
    /**
     * Signatures handed out by /common/qcloud_signature; an upload must carry one of them in its
     * Authorization header.
     */
    final Set<String> signatures = new HashSet<>();
    /**
     * Uploaded bytes by file id; fileTypes holds the content type under the same id.
     */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    JsonArray banners = new JsonArray();
    JsonArray facilities = new JsonArray();
    /**
     * nextComment numbers house and broker comments alike, so a comment id is unique across both
     * lists.
     */
    int nextUser = 1, nextCommunity = 1, nextComment = 1, nextMessage = 1, nextFavorite = 1, nextFile = 1;

    /**
     * The five kinds in this order, which kinds keeps, so load, kindOf and the my_houses scan
     * visit them the same way. Their id bases sit 10000 apart, which keeps their id ranges from
     * overlapping.
     */
    HouseServer() {
        addKind(new Kind("old_houses", "houses", "house", "house", "total_price", "community_name", "OH", 10000, 1, false));
        addKind(new Kind("rent_houses", "houses", "house", "house", "price", "community_name", "RH", 20000, 2, false));
        addKind(new Kind("real_estates", "real_estates", "real_estate", null, "price", "name", "RE", 30000, 3, true));
        addKind(new Kind("offices", "offices", "office", "office", "total_price", "name", "OF", 40000, 4, false));
        addKind(new Kind("shops", "shops", "shop", "shop", "total_price", "name", "SH", 50000, 6, false));
    }

    private void addKind(Kind kind) {
        kinds.put(kind.path, kind);
    }

    // ---------------------------------------------------------------- start

    public static void main(String[] args) throws InterruptedException {
        // Port defaults to 18080; the second and third arguments replace the area and seed paths.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        HouseServer server = start(port, args.length > 1 ? args[1] : DEFAULT_AREAS, args.length > 2 ? args[2] : DEFAULT_SEED);
        System.out.println("house server stand-in at " + server.baseUrl());
        // the server's threads are daemons (so tests that start it never hold their JVM): wait here
        Thread.currentThread().join();
    }

    /** Starts on 127.0.0.1 at port (0 = a free port) with the default data files. */
    public static HouseServer start(int port) {
        // Default paths are relative to the working directory, so this expects to run from the
        // project root.
        return start(port, DEFAULT_AREAS, DEFAULT_SEED);
    }

    public static HouseServer start(int port, String areasPath, String seedPath) {
        HouseServer server = new HouseServer();
        try {
            // Data is loaded before the socket is bound; a read or bind failure becomes an
            // IllegalStateException naming its cause, and no server is returned.
            server.load(readJson(areasPath).getAsJsonArray(), readJson(seedPath).getAsJsonObject());
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("house server stand-in: " + e.getMessage(), e);
        }
        // Each exchange runs on a pool thread; the threads are daemons, and the lock in handle
        // serialises their routing.
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "house-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(pool);
        // Only paths under BASE reach handle; HttpServer answers anything else itself.
        server.http.createContext(BASE, server::handle);
        // the dispatcher thread takes its daemon flag from the thread that starts it
        Thread starter = new Thread(server.http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            // Joining the starter means start returns only after http.start has run, so a caller
            // can use baseUrl at once.
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return server;
    }

    public int port() {
        // Reads the bound address, so after start(0) this gives the port the system chose.
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE;
    }

    /** The last SMS code sent to phone (what the phone would receive), or null. */
    public String smsCode(String phone) {
        // Returns the stored code without checking its expiry; after a login or register with it
        // the entry is removed and this gives null.
        synchronized (lock) {
            String[] entry = smsCodes.get(phone);
            return entry == null ? null : entry[0];
        }
    }

    static JsonElement readJson(String path) throws IOException {
        // Reads the whole file as UTF-8 and parses it with gson.
        byte[] data = Files.readAllBytes(new File(path).toPath());
        return new JsonParser().parse(new String(data, StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- seed

    void load(JsonArray areaList, JsonObject seed) {
        // Order matters here: communities are loaded before listings so attachCommunity can find
        // them by name, listings before house comments so each comment gets its listing's name,
        // and brokers before broker comments, whose broker must exist for its comment_count to be
        // raised.
        for (JsonElement e : areaList) {
            JsonObject area = e.getAsJsonObject();
            areas.put(str(area, "code"), area);
        }
        // Read directly rather than through objects, so these keys are expected in the seed;
        // traits is an object with one array per kind path.
        banners = seed.getAsJsonArray("banners");
        facilities = seed.getAsJsonArray("facilities");
        JsonObject traits = seed.getAsJsonObject("traits");
        for (Kind kind : kinds.values()) {
            kind.traits = traits.getAsJsonArray(kind.path);
        }
        for (JsonObject u : objects(seed, "users")) {
            users.put(num(u, "id"), u);
            // The next user id ends one above the largest seeded id, e.g. seeded ids 1, 2 and 5
            // give 6.
            nextUser = Math.max(nextUser, num(u, "id") + 1);
        }
        for (JsonObject c : objects(seed, "communities")) {
            communities.put(num(c, "id"), c);
            nextCommunity = Math.max(nextCommunity, num(c, "id") + 1);
        }
        for (JsonObject b : objects(seed, "brokers")) {
            // No counter for brokers: no route creates one.
            brokers.put(num(b, "id"), b);
        }
        for (Kind kind : kinds.values()) {
            for (JsonObject o : objects(seed, kind.path)) {
                int id = num(o, "id");
                if (!kind.readOnly) {
                    // Writable kinds get an mls from their prefix and the id zero-padded to six
                    // digits, e.g. old house 10003 gives OH010003, and are linked to a community
                    // by name, which may add one. New estates get community_id 0 instead, and
                    // closeness and mapScreen treat them by their own id and district.
                    o.addProperty("mls", kind.mlsPrefix + String.format(Locale.ROOT, "%06d", id));
                    attachCommunity(kind, o);
                } else {
                    o.addProperty("community_id", 0);
                }
                kind.items.put(id, o);
                kind.nextId = Math.max(kind.nextId, id + 1);
            }
        }
        for (JsonObject c : objects(seed, "house_comments")) {
            // Seeded comments are numbered here in seed order from nextComment; their house_name
            // is looked up from the listing by id.
            c.addProperty("id", nextComment++);
            c.addProperty("house_name", houseName(findListing(num(c, "house_id"))));
            houseComments.add(c);
        }
        for (JsonObject c : objects(seed, "broker_comments")) {
            c.addProperty("id", nextComment++);
            JsonObject broker = brokers.get(num(c, "broker_id"));
            c.addProperty("broker_name", str(broker, "real_name"));
            c.add("children", new JsonArray());
            // comment_count is raised by one per seeded comment, on top of any count the broker
            // was seeded with.
            broker.addProperty("comment_count", num(broker, "comment_count") + 1);
            brokerComments.add(c);
        }
        tradeRecords.addAll(objects(seed, "trade_records"));
        // News and policies are numbered separately from 1 in seed order; these ids are the ones
        // in /news/{id}.html and /policies/{id}.html.
        int id = 1;
        for (JsonObject n : objects(seed, "news")) {
            n.addProperty("id", id++);
            news.add(n);
        }
        id = 1;
        for (JsonObject p : objects(seed, "policies")) {
            p.addProperty("id", id++);
            policies.add(p);
        }
        for (JsonObject m : objects(seed, "messages")) {
            // Seeded messages take ids from nextMessage, so notify continues numbering after them.
            m.addProperty("id", nextMessage++);
            messages.add(m);
        }
    }

    static List<JsonObject> objects(JsonObject seed, String key) {
        // A missing key gives an empty list; each element must be a JSON object.
        List<JsonObject> list = new ArrayList<>();
        if (seed.has(key)) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- http

    void handle(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            // Reading happens outside the lock, so a slow upload holds up no other request; only
            // routing is serialised.
            Req r = read(ex);
            Object result;
            synchronized (lock) {
                result = route(r);
            }
            // Pages and files come back as bytes; their route has already set Content-Type on the
            // response headers, and passing it on makes sendBytes set it again.
            if (result instanceof byte[]) {
                sendBytes(ex, (byte[]) result, r.ex.getResponseHeaders().getFirst("Content-Type"));
                return;
            }
            reply = (JsonObject) result;
        } catch (ApiError e) {
            // An ApiError keeps its own code and text, e.g. 401 when a token doesn't match its
            // user_id or -97 for a bad QCloud signature.
            reply = new JsonObject();
            reply.addProperty("code", e.code);
            reply.addProperty("error", e.getMessage());
            // the QCloud client reads "message"
            reply.addProperty("message", e.getMessage());
        } catch (NumberFormatException e) {
            // A NumberFormatException that escapes a route, e.g. from parsing a non-numeric
            // business_type or a bad longitude, is answered with code 400. It must be caught
            // before RuntimeException, of which it is a subclass.
            reply = new JsonObject();
            reply.addProperty("code", 400);
            reply.addProperty("error", "参数格式错误");
        } catch (RuntimeException e) {
            // Anything else is printed to the console and answered with code 500, so one bad
            // request leaves the server running.
            e.printStackTrace();
            reply = new JsonObject();
            reply.addProperty("code", 500);
            reply.addProperty("error", "服务器内部错误");
        }
        // Every JSON answer, error or not, goes out with HTTP 200.
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        sendBytes(ex, gson.toJson(reply).getBytes(StandardCharsets.UTF_8), null);
    }

    static void sendBytes(HttpExchange ex, byte[] data, String type) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        // A length of -1 tells HttpExchange there is no body; closing the stream ends the
        // exchange.
        ex.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.ex = ex;
        r.method = ex.getRequestMethod();
        // Raw path after BASE, e.g. /UserServer/old_houses/10003 gives /old_houses/10003. Segments
        // are split before decoding, so an encoded slash stays inside its segment. Empty segments
        // are dropped, so a trailing slash makes no difference.
        String path = ex.getRequestURI().getRawPath().substring(BASE.length());
        List<String> segs = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                segs.add(URLDecoder.decode(s, "UTF-8"));
            }
        }
        r.seg = segs.toArray(new String[0]);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            // A pair with no '=' or with an empty name is skipped; a repeated name overwrites the
            // earlier value.
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    r.q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of stream, which stops the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            r.raw = out.toByteArray();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        // Only a body that starts with '{' and is not multipart is parsed. Others, such as raw
        // uploads or form data, leave body empty and are read through raw. A body that starts with
        // '{' but isn't valid JSON is rejected with 400.
        if (r.raw.length > 0 && (type == null || !type.startsWith("multipart/")) && r.raw[0] == '{') {
            try {
                JsonElement body = new JsonParser().parse(new String(r.raw, StandardCharsets.UTF_8));
                if (body.isJsonObject()) {
                    r.body = body.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                throw new ApiError(400, "请求数据格式错误");
            }
        }
        return r;
    }

    /**
     * Dispatches on the first segment and returns either a JsonObject reply or a byte array; a
     * request that matches no route throws a 404 ApiError.
     */
    Object route(Req r) {
        String[] s = r.seg;
        String m = r.method;
        if (s.length == 0) {
            throw new ApiError(404, "接口不存在");
        }
        String head = s[0];
        // Checked before the switch, so any single segment ending in .html is treated as a page,
        // and unknown names answer 404 from page.
        if (s.length == 1 && head.endsWith(".html")) {
            return page(r, head);
        }
        if (s.length == 2 && (head.equals("news") || head.equals("policies")) && s[1].endsWith(".html")) {
            return articlePage(r, head, s[1]);
        }
        switch (head) {
            case "common":
                return common(r);
            case "users":
                return usersRoute(r);
            case "qcloud":
                // Needs both the appid and the bucket segment after upload.
                if (s.length == 4 && s[1].equals("upload") && m.equals("POST")) {
                    return qcloudUpload(r);
                }
                if (s.length == 3 && s[1].equals("files") && m.equals("GET")) {
                    return file(r, s[2]);
                }
                break;
            case "file":
                if (s.length == 1 && m.equals("POST")) {
                    return fileUpload(r);
                }
                break;
            case "files":
                if (s.length == 2 && m.equals("GET")) {
                    return file(r, s[1]);
                }
                break;
            case "brokers":
                return brokersRoute(r);
            case "communities":
                return communitiesRoute(r);
            case "favorites":
                return favoritesRoute(r);
            case "my_houses":
                return myHousesRoute(r);
            case "messages":
                return messagesRoute(r);
            case "services":
                // Policy list: newest create_time first, then paged; each item drops its content
                // and gets the URL of its article page instead.
                if (s.length == 2 && s[1].equals("policies") && m.equals("GET")) {
                    JsonObject reply = ok();
                    List<JsonObject> list = new ArrayList<>(policies);
                    // create_time is text in yyyy-MM-dd HH:mm:ss form, whose text order is its
                    // time order, so byText sorts by time.
                    list.sort(byText("create_time").reversed());
                    JsonArray out = new JsonArray();
                    for (JsonObject p : page(list, r)) {
                        JsonObject c = p.deepCopy();
                        c.remove("content");
                        c.addProperty("url", baseUrl() + "/policies/" + num(p, "id") + ".html");
                        out.add(c);
                    }
                    reply.add("policies", out);
                    return reply;
                }
                break;
            default:
                // Any other first segment is tried as a listing kind path, e.g. old_houses or
                // shops.
                Kind kind = kinds.get(head);
                if (kind != null) {
                    return listingRoute(kind, r);
                }
        }
        throw new ApiError(404, "接口不存在");
    }

    // ---------------------------------------------------------------- pages

    Object page(Req r, String name) {
        // Three fixed pages; html wraps each title and body into a page.
        String title, body;
        switch (name) {
            case "about_us.html":
                title = "关于我们";
                body = "<p>我们为郑州的购房、租房用户提供二手房、租房、新房、商铺和写字楼信息，以及经纪人、小区和房贷计算等服务。</p>"
                        + "<p>客服电话：0371-66880000</p>";
                break;
            case "agreement.html":
                title = "用户协议";
                body = "<p>一、用户注册时须提供本人真实的手机号码，并对账号下的一切行为负责。</p>"
                        + "<p>二、用户发布的房源信息须真实有效，不得发布虚假房源。</p>"
                        + "<p>三、平台对用户信息严格保密，未经用户同意不向第三方提供。</p>";
                break;
            case "money.html":
                title = "房贷服务";
                body = "<p>提供商业贷款、公积金贷款和组合贷款咨询服务。</p>"
                        + "<p>首套房最低首付20%，二套房最低首付30%，贷款年限最长30年。</p>"
                        + "<p>咨询电话：0371-66880001</p>";
                break;
            default:
                throw new ApiError(404, "页面不存在");
        }
        return html(r, title, body);
    }

    Object articlePage(Req r, String head, String file) {
        // The id is the file name without .html, e.g. 12.html gives 12; a name that isn't a number
        // ends in parseId's 404.
        int id = parseId(file.substring(0, file.length() - ".html".length()));
        for (JsonObject a : head.equals("news") ? news : policies) {
            if (num(a, "id") == id) {
                return html(r, str(a, "title"), str(a, "content"));
            }
        }
        throw new ApiError(404, "页面不存在");
    }

    byte[] html(Req r, String title, String body) {
        // Setting the header here and returning bytes is what makes handle send the page as HTML
        // rather than JSON.
        r.ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        return page.getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- common, users

    Object common(Req r) {
        String[] s = r.seg;
        // POST /common/ records a push registration. A registration with the same client_id
        // replaces the earlier one. user_id is the caller's when the headers name one, and 0
        // otherwise. A missing client_id removes nothing.
        if (s.length == 1 && r.method.equals("POST")) {
            Integer uid = user(r);
            String clientId = bodyStr(r.body, "client_id");
            pushRegistrations.removeIf(p -> clientId != null && clientId.equals(str(p, "client_id")));
            JsonObject reg = new JsonObject();
            reg.addProperty("os", bodyStr(r.body, "os"));
            reg.addProperty("client_id", clientId);
            reg.addProperty("device_token", bodyStr(r.body, "device_token"));
            reg.addProperty("user_id", uid == null ? 0 : uid);
            pushRegistrations.add(reg);
            return ok();
        }
        if (s.length != 2 || !r.method.equals("GET")) {
            throw new ApiError(404, "接口不存在");
        }
        JsonObject reply = ok();
        switch (s[1]) {
            case "homedata":
                reply.add("top_banners", banners.deepCopy());
                return reply;
            case "sms_verify_code": {
                String phone = r.q("phone");
                // 1 followed by ten digits, an eleven-digit mobile number.
                if (phone == null || !phone.matches("1\\d{10}")) {
                    throw new ApiError(400, "手机号码格式不正确");
                }
                // Six digits, zero-padded, e.g. 4211 gives 004211. The code is stored with its
                // expiry and printed on the console in place of an SMS. is_registered tells the
                // app whether to log in or register.
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                smsCodes.put(phone, new String[]{code, String.valueOf(now() + CODE_LIFETIME)});
                System.out.println("[SMS] " + phone + " 验证码 " + code);
                reply.addProperty("is_registered", userByPhone(phone) != null);
                return reply;
            }
            case "pic_verify_code": {
                // Four zero-padded digits drawn into an image and sent base64-encoded; the digits
                // are kept only in that image.
                String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
                reply.addProperty("base64_data", Base64.getEncoder().encodeToString(Png.digits(code, random)));
                return reply;
            }
            case "qcloud_signature": {
                // 48 hex characters (24 random bytes), kept in signatures for qcloudUpload to
                // check.
                String signature = hex(24);
                signatures.add(signature);
                reply.addProperty("signature", signature);
                return reply;
            }
            default:
                throw new ApiError(404, "接口不存在");
        }
    }

    Object usersRoute(Req r) {
        String[] s = r.seg;
        // PUT /users/ copies only username, wechat, email and gender from the body's user object.
        // Other keys and JSON nulls are ignored, so a field can't be cleared this way.
        if (s.length == 1 && r.method.equals("PUT")) {
            int uid = requireUser(r);
            JsonObject user = users.get(uid);
            JsonObject in = r.body.has("user") && r.body.get("user").isJsonObject() ? r.body.getAsJsonObject("user") : new JsonObject();
            for (String key : new String[]{"username", "wechat", "email", "gender"}) {
                if (in.has(key) && !in.get(key).isJsonNull()) {
                    user.add(key, in.get(key));
                }
            }
            JsonObject reply = ok();
            reply.add("user", user.deepCopy());
            return reply;
        }
        if (s.length == 2 && r.method.equals("POST") && (s[1].equals("login") || s[1].equals("register"))) {
            String phone = bodyStr(r.body, "phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new ApiError(400, "手机号码格式不正确");
            }
            // The code is checked before the phone's account is looked up, so a wrong code gives
            // the code error even for an unknown phone.
            checkCode(phone, bodyStr(r.body, "sms_verify_code"));
            JsonObject user = userByPhone(phone);
            if (s[1].equals("login") && user == null) {
                throw new ApiError(400, "该手机号尚未注册");
            }
            if (s[1].equals("register")) {
                if (user != null) {
                    throw new ApiError(400, "该手机号已注册");
                }
                user = newUser(phone);
            }
            // a code serves one login
            smsCodes.remove(phone);
            // 32 hex characters; each login adds a token, and earlier tokens stay in the map.
            String token = hex(16);
            tokens.put(token, num(user, "id"));
            JsonObject reply = ok();
            reply.addProperty("token", token);
            reply.add("user", user.deepCopy());
            return reply;
        }
        throw new ApiError(404, "接口不存在");
    }

    JsonObject newUser(String phone) {
        // No username is set, so nickname shows this user by masked phone.
        JsonObject user = new JsonObject();
        user.addProperty("id", nextUser++);
        user.addProperty("phone", phone);
        user.addProperty("gender", 0);
        users.put(num(user, "id"), user);
        return user;
    }

    JsonObject userByPhone(String phone) {
        // Linear scan; the first user with the phone wins.
        for (JsonObject u : users.values()) {
            if (phone.equals(str(u, "phone"))) {
                return u;
            }
        }
        return null;
    }

    void checkCode(String phone, String code) {
        String[] entry = phone == null ? null : smsCodes.get(phone);
        // An empty code is rejected first. The stored entry must then exist, be unexpired and
        // equal the code as text, so 4211 doesn't match 004211. The entry is not removed here:
        // login and register remove it, while listing writes through entity leave it usable until
        // it expires.
        if (code == null || code.isEmpty()) {
            throw new ApiError(400, "请输入验证码");
        }
        if (entry == null || Long.parseLong(entry[1]) < now() || !entry[0].equals(code)) {
            throw new ApiError(400, "验证码错误或已过期");
        }
    }

    /** The user of the user_id and token headers; null when none are sent (an empty one counts as none); an error when they don't match. */
    Integer user(Req r) {
        String uid = r.ex.getRequestHeaders().getFirst("user_id");
        String token = r.ex.getRequestHeaders().getFirst("token");
        uid = uid == null || uid.isEmpty() ? null : uid;
        token = token == null || token.isEmpty() ? null : token;
        if (uid == null && token == null) {
            return null;
        }
        // A token without user_id, a user_id without token, an unknown token, or a token of
        // another user all give 401; e.g. user_id 3 with a token stored for user 3 gives 3.
        Integer id = token == null ? null : tokens.get(token);
        if (id == null || !String.valueOf(id).equals(uid)) {
            throw new ApiError(401, "登录已失效，请重新登录");
        }
        return id;
    }

    int requireUser(Req r) {
        Integer id = user(r);
        // No headers at all: the route needs a login.
        if (id == null) {
            throw new ApiError(401, "请先登录");
        }
        return id;
    }

    String nickname(int uid) {
        JsonObject u = users.get(uid);
        if (u == null) {
            return "匿名用户";
        }
        String name = str(u, "username");
        if (name != null && !name.isEmpty()) {
            return name;
        }
        String phone = str(u, "phone");
        // Masks the middle of the phone, e.g. 13812345678 gives 138****5678.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    void notify(int uid, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextMessage++);
        m.addProperty("user_id", uid);
        m.addProperty("title", title);
        // The preview is the first 20 characters, plus an ellipsis when the content is longer.
        m.addProperty("preview", content.length() > 20 ? content.substring(0, 20) + "…" : content);
        m.addProperty("content", content);
        m.addProperty("create_time", time());
        m.addProperty("unread", true);
        messages.add(m);
    }

    // ---------------------------------------------------------------- files and QCloud

    Object qcloudUpload(Req r) {
        String sign = r.ex.getRequestHeaders().getFirst("Authorization");
        // The Authorization header must equal a signature issued by qcloud_signature; otherwise
        // the reply has code -97.
        if (sign == null || !signatures.contains(sign)) {
            throw new ApiError(-97, "鉴权签名错误");
        }
        // The file part is named FileContent; url and download_url both point to the same file
        // route.
        Multipart.Part part = uploadedPart(r, "FileContent");
        String id = storeFile(part);
        JsonObject data = new JsonObject();
        data.addProperty("fileid", id);
        data.addProperty("url", baseUrl() + "/qcloud/files/" + id);
        data.addProperty("download_url", baseUrl() + "/qcloud/files/" + id);
        JsonObject reply = ok();
        reply.addProperty("message", "SUCCESS");
        reply.add("data", data);
        return reply;
    }

    Object fileUpload(Req r) {
        // FileApi uploads name their part filename; the reply holds the stored file's URL.
        String id = storeFile(uploadedPart(r, "filename"));
        JsonObject reply = ok();
        reply.addProperty("url", baseUrl() + "/files/" + id);
        return reply;
    }

    Multipart.Part uploadedPart(Req r, String name) {
        String type = r.ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Multipart.Part chosen = null;
            for (Multipart.Part p : Multipart.parse(r.raw, type)) {
                // A part with the wanted name replaces whatever was chosen; a part that only has a
                // filename is taken while nothing is chosen. E.g. parts [photo with a filename,
                // FileContent] give FileContent, and [FileContent, photo] keep FileContent.
                if (name.equals(p.name) || (chosen == null && p.filename != null)) {
                    chosen = p;
                }
            }
            if (chosen == null || chosen.data.length == 0) {
                throw new ApiError(400, "没有上传的文件");
            }
            return chosen;
        }
        // A body that isn't multipart is the file itself, typed by the request's Content-Type.
        if (r.raw.length == 0) {
            throw new ApiError(400, "没有上传的文件");
        }
        Multipart.Part p = new Multipart.Part();
        p.data = r.raw;
        p.contentType = type;
        return p;
    }

    String storeFile(Multipart.Part part) {
        // An id such as f3_9c0e12ab: a running number plus eight random hex characters.
        String id = "f" + (nextFile++) + "_" + hex(4);
        files.put(id, part.data);
        String type = part.contentType;
        byte[] d = part.data;
        // The first bytes decide the type when they match the PNG or JPEG signature, overriding
        // the declared type. Otherwise the declared type is kept, or application/octet-stream when
        // there is none. Files of three bytes or fewer are not examined.
        if (d.length > 3 && (d[0] & 0xFF) == 0x89 && d[1] == 'P') {
            type = "image/png";
        } else if (d.length > 3 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xFF) == 0xD8) {
            type = "image/jpeg";
        }
        fileTypes.put(id, type == null ? "application/octet-stream" : type);
        return id;
    }

    Object file(Req r, String id) {
        byte[] data = files.get(id);
        // An unknown id starting with seed_ is answered with a generated 160 by 120 PNG, so
        // pictures named in the seed resolve without stored bytes. An uploaded file under the same
        // id would be returned first.
        if (data == null && id.startsWith("seed_")) {
            data = Png.placeholder(id, 160, 120);
            r.ex.getResponseHeaders().set("Content-Type", "image/png");
            return data;
        }
        if (data == null) {
            throw new ApiError(404, "文件不存在");
        }
        r.ex.getResponseHeaders().set("Content-Type", fileTypes.get(id));
        return data;
    }

    // ---------------------------------------------------------------- listings

    Object listingRoute(Kind k, Req r) {
        String[] s = r.seg;
        String m = r.method;
        JsonObject reply = ok();
        // One segment: GET lists the kind's public listings that pass the filters, sorted and
        // paged; POST creates one unless the kind is read-only. Any other method ends in 404.
        if (s.length == 1) {
            if (m.equals("GET")) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : k.items.values()) {
                    if (isPublic(o) && matches(k, o, r)) {
                        list.add(o);
                    }
                }
                list.sort(order(k, r.q("order")));
                reply.add(k.listKey, outList(k, page(list, r)));
                return reply;
            }
            if (m.equals("POST") && !k.readOnly) {
                reply.add(k.itemKey, out(k, create(k, r)));
                return reply;
            }
        } else if (s.length == 2 && m.equals("GET") && s[1].equals("map_screen")) {
            reply.add("houses", mapScreen(k, r));
            return reply;
        } else if (s.length == 2 && m.equals("GET") && s[1].equals("traits")) {
            reply.add("traits", k.traits.deepCopy());
            return reply;
        } else if (s.length == 2 && m.equals("GET") && s[1].equals("facilities") && k.path.equals("rent_houses")) {
            reply.add("facilities", facilities.deepCopy());
            return reply;
        } else if (s.length == 3 && m.equals("GET") && s[1].equals("community")) {
            // Listings of one community, filtered, sorted and paged like the full list.
            int communityId = parseId(s[2]);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : k.items.values()) {
                if (num(o, "community_id") == communityId && isPublic(o) && matches(k, o, r)) {
                    list.add(o);
                }
            }
            list.sort(order(k, r.q("order")));
            reply.add(k.listKey, outList(k, page(list, r)));
            return reply;
        } else if (s.length == 2) {
            JsonObject o = listing(k, s[1]);
            if (m.equals("GET")) {
                reply.add(k.itemKey, out(k, o));
                return reply;
            }
            if (m.equals("PUT") && !k.readOnly) {
                reply.add(k.itemKey, out(k, update(k, o, r)));
                return reply;
            }
            if (m.equals("DELETE") && !k.readOnly) {
                // Only the owner can delete; the listing's favorites and house comments go with
                // it. Ids of different kinds fall in separate ranges, so matching them by house_id
                // alone is enough.
                int uid = requireUser(r);
                owned(o, uid);
                int id = num(o, "id");
                k.items.remove(id);
                favorites.removeIf(f -> num(f, "house_id") == id);
                houseComments.removeIf(c -> num(c, "house_id") == id);
                return reply;
            }
        } else if (s.length == 3) {
            JsonObject o = listing(k, s[1]);
            if (s[2].equals("similar") && m.equals("GET")) {
                reply.add(k.listKey, outList(k, page(similar(k, o), r)));
                return reply;
            }
            if (s[2].equals("comments")) {
                // POST adds a comment; every other method lists them.
                return m.equals("POST") ? submitHouseComment(o, r) : houseComments(o, r);
            }
            // Trade history exists for old houses only and news for new estates only; other kinds
            // fall through to 404.
            if (s[2].equals("community_trade_history") && k.path.equals("old_houses") && m.equals("GET")) {
                return tradeHistory(o, r);
            }
            if (s[2].equals("news") && k.path.equals("real_estates") && m.equals("GET")) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject n : news) {
                    if (num(n, "real_estate_id") == num(o, "id")) {
                        list.add(n);
                    }
                }
                list.sort(byText("create_time").reversed());
                JsonArray out = new JsonArray();
                for (JsonObject n : page(list, r)) {
                    JsonObject c = n.deepCopy();
                    c.remove("content");
                    c.addProperty("url", baseUrl() + "/news/" + num(n, "id") + ".html");
                    out.add(c);
                }
                reply.add("news", out);
                return reply;
            }
        }
        throw new ApiError(404, "接口不存在");
    }

    JsonObject listing(Kind k, String idText) {
        // A non-numeric id gives parseId's 404; an unknown one gives a 404 naming the listing.
        JsonObject o = k.items.get(parseId(idText));
        if (o == null) {
            throw new ApiError(404, "房源不存在或已删除");
        }
        return o;
    }

    static boolean isPublic(JsonObject o) {
        // Missing statuses read as 0, so a seeded listing without them is public. Taking a listing
        // off the shelf (shelf_status 1) hides it from lists and searches, while /K/{id} still
        // returns it.
        return num(o, "review_status") == 0 && num(o, "shelf_status") == 0;
    }

    void owned(JsonObject o, int uid) {
        if (num(o, "user_id") != uid) {
            throw new ApiError(403, "只能操作自己发布的房源");
        }
    }

    boolean matches(Kind k, JsonObject o, Req r) {
        // Every filter that is given must pass, and an absent one passes; area codes are compared
        // as text.
        for (String key : new String[]{"city_code", "district_code", "street_code"}) {
            String v = r.q(key);
            if (v != null && !v.equals(str(o, key))) {
                return false;
            }
        }
        String isSell = r.q("is_sell");
        // Applies to offices and shops only; Boolean.parseBoolean reads anything but true as
        // false.
        if (isSell != null && k.hasSellFlag() && Boolean.parseBoolean(isSell) != bool(o, "is_sell")) {
            return false;
        }
        // The price range is read from the kind's parameter but compared with each listing's own
        // price field, e.g. offices?total_price=(0,5000) tests rent offices on month_price.
        // floorage is a second range.
        if (!inRange(r.q(k.priceQuery), dbl(o, k.priceField(o))) || !inRange(r.q("floorage"), dbl(o, "floorage"))) {
            return false;
        }
        // traits and facilities are |-separated, and the listing must have all of them.
        if (!hasAll(o, "traits", r.q("traits")) || !hasAll(o, "facilities", r.q("facilities"))) {
            return false;
        }
        // shop_types passes when any |-separated value equals the listing's type or vocation.
        String shopTypes = r.q("shop_types");
        if (shopTypes != null) {
            boolean any = false;
            for (String t : shopTypes.split("\\|")) {
                any |= t.equals(str(o, "type")) || t.equals(str(o, "vocation"));
            }
            if (!any) {
                return false;
            }
        }
        String model = r.q("model");
        if (model != null) {
            // Compares the numbers from firstInt: wanted 2 keeps exactly 2, wanted 5 keeps 5 and
            // up, and wanted 0 filters nothing.
            int rooms = firstInt(str(o, "model"));
            int wanted = firstInt(model);
            // the highest choice ("5") stands for that many rooms and more
            if (wanted > 0 && (wanted >= 5 ? rooms < wanted : rooms != wanted)) {
                return false;
            }
        }
        String keyword = r.q("keyword");
        if (keyword != null) {
            // Case-insensitive substring match over community_name, name, address and mls; one hit
            // is enough.
            String kw = keyword.trim().toLowerCase(Locale.ROOT);
            boolean found = false;
            for (String key : new String[]{"community_name", "name", "address", "mls"}) {
                String v = str(o, key);
                found |= v != null && v.toLowerCase(Locale.ROOT).contains(kw);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** "(min,max)" inclusive; an empty or non-positive max has no upper bound. */
    static boolean inRange(String range, double value) {
        double[] bounds = parseRange(range);
        if (bounds == null) {
            return true;
        }
        // E.g. (100,0) keeps 100 and up, (,80) keeps 0 to 80, and (50,100) keeps 50 to 100 with
        // both ends included.
        return value >= bounds[0] && (bounds[1] <= 0 || value <= bounds[1]);
    }

    static double[] parseRange(String range) {
        if (range == null) {
            return null;
        }
        // Both bracket kinds are stripped, so [50,100] means the same as (50,100), and split with
        // -1 keeps an empty max. A single number gives that minimum and no maximum; a bad number
        // gives 400.
        String t = range.replace("(", "").replace(")", "").replace("[", "").replace("]", "").trim();
        String[] parts = t.split(",", -1);
        try {
            double min = parts[0].trim().isEmpty() ? 0 : Double.parseDouble(parts[0].trim());
            double max = parts.length < 2 || parts[1].trim().isEmpty() ? 0 : Double.parseDouble(parts[1].trim());
            return new double[]{min, max};
        } catch (NumberFormatException e) {
            throw new ApiError(400, "筛选条件格式错误");
        }
    }

    static boolean hasAll(JsonObject o, String key, String wanted) {
        if (wanted == null) {
            return true;
        }
        Set<String> have = new HashSet<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                // Elements compare as text, so a numeric trait 3 matches a wanted 3.
                have.add(e.getAsString());
            }
        }
        for (String w : wanted.split("\\|")) {
            // Empty values, as in a||b, are skipped.
            if (!w.isEmpty() && !have.contains(w)) {
                return false;
            }
        }
        return true;
    }

    static int firstInt(String text) {
        if (text == null) {
            return 0;
        }
        // Takes every digit of the text before the first '|' and reads them as one number, e.g.
        // 2|3 gives 2; text with no digits gives 0.
        String digits = text.split("\\|")[0].replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** "field", "field asc|desc" or "-field"; a bare time sorts newest first, anything else ascending. */
    Comparator<JsonObject> order(Kind k, String order) {
        String field = "publish_time";
        boolean desc = true;
        if (order != null && !order.trim().isEmpty()) {
            // Field and direction are split by spaces or a colon, e.g. price desc or price:asc. A
            // field ending in _time defaults to descending, a leading - forces descending, and an
            // explicit direction overrides both, so -price asc sorts ascending. No order gives
            // publish_time, newest first.
            String[] parts = order.trim().split("[\\s:]+");
            field = parts[0];
            desc = field.endsWith("_time");
            if (field.startsWith("-")) {
                field = field.substring(1);
                desc = true;
            }
            if (parts.length > 1) {
                desc = parts[1].equalsIgnoreCase("desc");
            }
        }
        final String f = field;
        Comparator<JsonObject> c = (a, b) -> {
            JsonElement x = a.get(f), y = b.get(f);
            // Two numbers compare numerically; anything else compares as text, with a missing or
            // non-primitive value counting as empty text, which sorts first when ascending.
            if (x != null && y != null && x.isJsonPrimitive() && y.isJsonPrimitive()
                    && x.getAsJsonPrimitive().isNumber() && y.getAsJsonPrimitive().isNumber()) {
                return Double.compare(x.getAsDouble(), y.getAsDouble());
            }
            String sx = x == null || !x.isJsonPrimitive() ? "" : x.getAsString();
            String sy = y == null || !y.isJsonPrimitive() ? "" : y.getAsString();
            return sx.compareTo(sy);
        };
        if (desc) {
            c = c.reversed();
        }
        // The id tie-break is added after the reversal, so listings with equal values show the
        // higher id first in both directions.
        return c.thenComparing((a, b) -> Integer.compare(num(b, "id"), num(a, "id")));
    }

    JsonArray mapScreen(Kind k, Req r) {
        // The box is required; level defaults to 3.
        double[] box = parseArea(r.q("screen_area"));
        int level = r.q("level") == null ? 3 : parseId(r.q("level"));
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject o : k.items.values()) {
            double lat = dbl(o, "latitude"), lng = dbl(o, "longitude");
            if (!isPublic(o) || !matches(k, o, r) || lat < box[0] || lat > box[2] || lng < box[1] || lng > box[3]) {
                continue;
            }
            // Level 1 or lower groups by district, 2 by street, and 3 or higher by community, or
            // by the estate itself for new estates. Listings without a key or with key 0 (no
            // community) are left off the map.
            String key = level <= 1 ? str(o, "district_code") : level == 2 ? str(o, "street_code")
                    : k.readOnly ? String.valueOf(num(o, "id")) : String.valueOf(num(o, "community_id"));
            if (key != null && !key.isEmpty() && !key.equals("0")) {
                groups.computeIfAbsent(key, x -> new ArrayList<>()).add(o);
            }
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            List<JsonObject> list = g.getValue();
            JsonObject info = new JsonObject();
            // Group keys are codes or ids, parsed back to an int.
            info.addProperty("id", Integer.parseInt(g.getKey()));
            info.addProperty("count", list.size());
            double lat = 0, lng = 0;
            for (JsonObject o : list) {
                lat += dbl(o, "latitude");
                lng += dbl(o, "longitude");
            }
            // Mean position of the group's listings; at level 3 and up it is replaced by the
            // community's stored position, or the estate's own.
            lat /= list.size();
            lng /= list.size();
            String name;
            if (level >= 3) {
                JsonObject place = k.readOnly ? list.get(0) : communities.get(num(list.get(0), "community_id"));
                name = str(place, "name");
                lat = dbl(place, "latitude");
                lng = dbl(place, "longitude");
            } else {
                JsonObject area = areas.get(g.getKey());
                // District and street names come from the area list, falling back to the code.
                name = area == null ? g.getKey() : str(area, "name");
            }
            info.addProperty("name", name);
            info.addProperty("longitude", lng);
            info.addProperty("latitude", lat);
            out.add(info);
        }
        return out;
    }

    /** "(lat1,lng1,lat2,lng2)" as {minLat, minLng, maxLat, maxLng}; longitude first is accepted too. */
    static double[] parseArea(String area) {
        if (area == null) {
            throw new ApiError(400, "缺少地图范围");
        }
        String[] parts = area.replace("(", "").replace(")", "").split(",");
        if (parts.length != 4) {
            throw new ApiError(400, "地图范围格式错误");
        }
        double[] v = new double[4];
        try {
            for (int i = 0; i < 4; i++) {
                v[i] = Double.parseDouble(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            throw new ApiError(400, "地图范围格式错误");
        }
        if (Math.abs(v[0]) > 90 || Math.abs(v[2]) > 90) {
            // A first or third value beyond ±90 can't be a latitude, so each pair is swapped:
            // (113.6,34.7,113.7,34.8) gives latitudes 34.7 to 34.8 and longitudes 113.6 to 113.7.
            // Taking min and max makes the order of the corners irrelevant.
            v = new double[]{v[1], v[0], v[3], v[2]};
        }
        return new double[]{Math.min(v[0], v[2]), Math.min(v[1], v[3]), Math.max(v[0], v[2]), Math.max(v[1], v[3])};
    }

    List<JsonObject> similar(Kind k, JsonObject ref) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : k.items.values()) {
            // Same-kind public listings other than the reference (compared by identity); for
            // offices and shops, only those on the same sale or rent side.
            if (o != ref && isPublic(o) && (!k.hasSellFlag() || bool(o, "is_sell") == bool(ref, "is_sell"))) {
                list.add(o);
            }
        }
        double price = dbl(ref, k.priceField(ref));
        Comparator<JsonObject> c = Comparator.comparingInt(o -> closeness(k, ref, o));
        // Ordered by closeness, then by price difference: with a reference at 100, same-community
        // listings at 95 and 120 come 95 first.
        list.sort(c.thenComparingDouble(o -> Math.abs(dbl(o, k.priceField(o)) - price)));
        return list;
    }

    static int closeness(Kind k, JsonObject ref, JsonObject o) {
        // New estates all carry community_id 0, so for them the community test is skipped and the
        // district decides: same district gives 1, otherwise 2, as does a reference without a
        // district.
        if (!k.readOnly && num(o, "community_id") == num(ref, "community_id")) {
            return 0;
        }
        String district = str(ref, "district_code");
        return district != null && district.equals(str(o, "district_code")) ? 1 : 2;
    }

    JsonObject create(Kind k, Req r) {
        // entity runs before writer: writer accepts a verify_phone without headers only because
        // entity has already checked the code sent with it.
        JsonObject in = entity(k, r);
        int uid = writer(r);
        JsonObject o = sanitized(in);
        int id = k.nextId++;
        o.addProperty("id", id);
        o.addProperty("user_id", uid);
        o.addProperty("mls", k.mlsPrefix + String.format(Locale.ROOT, "%06d", id));
        o.addProperty("publish_time", time());
        o.addProperty("refresh_time", time());
        // Review and shelf status 0 make the listing public at once; the notification says it
        // passed review.
        o.addProperty("review_status", 0);
        o.addProperty("shelf_status", 0);
        o.addProperty("entrust_status", 0);
        prepare(k, o);
        k.items.put(id, o);
        notify(uid, "房源发布成功", "您发布的" + houseName(o) + "房源（编号" + str(o, "mls") + "）已通过审核并上架。");
        return o;
    }

    JsonObject update(Kind k, JsonObject old, Req r) {
        JsonObject in = entity(k, r);
        int uid = writer(r);
        owned(old, uid);
        JsonObject o = sanitized(in);
        // An update replaces the whole listing with the new body, keeping only these server fields
        // from the old one, so anything the body omits is dropped. prepare derives community_id
        // again.
        for (String key : new String[]{"id", "user_id", "mls", "publish_time", "review_status", "shelf_status",
                "entrust_status", "broker_id"}) {
            if (old.has(key)) {
                o.add(key, old.get(key));
            }
        }
        o.addProperty("refresh_time", time());
        prepare(k, o);
        k.items.put(num(o, "id"), o);
        return o;
    }

    /** The entity of the body (house, office or shop), and its verify code checked when sent. */
    JsonObject entity(Kind k, Req r) {
        JsonElement e = r.body.get(k.bodyKey);
        if (e == null || !e.isJsonObject()) {
            throw new ApiError(400, "缺少房源信息");
        }
        String code = bodyStr(r.body, "verify_code");
        // The code is checked only when sent, and is not consumed; a logged-in writer needs none.
        if (code != null) {
            checkCode(bodyStr(r.body, "verify_phone"), code);
        }
        return e.getAsJsonObject();
    }

    /** The writing user: the headers' one, or, without headers, the user of the verified phone. */
    int writer(Req r) {
        Integer uid = user(r);
        if (uid != null) {
            return uid;
        }
        String phone = bodyStr(r.body, "verify_phone");
        // Without headers, both verify_phone and verify_code are required; an unknown phone gets a
        // new account.
        if (bodyStr(r.body, "verify_code") == null || phone == null) {
            throw new ApiError(401, "请先登录");
        }
        JsonObject user = userByPhone(phone);
        return num(user == null ? newUser(phone) : user, "id");
    }

    static JsonObject sanitized(JsonObject in) {
        // Works on a copy; dropping broker means out() rebuilds it from broker_id.
        JsonObject o = in.deepCopy();
        for (String key : new String[]{"id", "user_id", "mls", "review_status", "shelf_status", "entrust_status",
                "broker", "broker_id", "publish_time", "refresh_time", "upload_time", "community_id"}) {
            o.remove(key);
        }
        return o;
    }

    void prepare(Kind k, JsonObject o) {
        if (str(o, "city_code") == null || str(o, "city_code").isEmpty()) {
            // City defaults to 410100.
            o.addProperty("city_code", "410100");
        }
        double floorage = dbl(o, "floorage");
        if (dbl(o, "price") <= 0 && floorage > 0 && dbl(o, "total_price") > 0) {
            // A missing unit price is derived from total price and floorage, e.g. a total of 150
            // over 75 gives 2.
            o.addProperty("price", Math.round(dbl(o, "total_price") / floorage));
        }
        if (k.path.equals("shops")) {
            // Shops get a new upload_time on every create and update.
            o.addProperty("upload_time", time());
        }
        attachCommunity(k, o);
    }

    /** Finds (or adds) the community that a listing names, and takes its place and codes. */
    void attachCommunity(Kind k, JsonObject o) {
        // A listing without a name gets community 0 and keeps its own position and codes.
        String name = str(o, k.nameField);
        if (name == null || name.trim().isEmpty()) {
            o.addProperty("community_id", 0);
            return;
        }
        String city = str(o, "city_code");
        JsonObject community = null;
        for (JsonObject c : communities.values()) {
            // Matches the trimmed name within the listing's city, or in any city when the listing
            // has none; the first match wins.
            if (name.trim().equals(str(c, "name")) && (city == null || city.equals(str(c, "city_code")))) {
                community = c;
                break;
            }
        }
        if (community == null) {
            community = new JsonObject();
            community.addProperty("id", nextCommunity++);
            community.addProperty("name", name.trim());
            community.addProperty("address", str(o, "address"));
            community.addProperty("city_code", city == null ? "410100" : city);
            community.addProperty("district_code", str(o, "district_code"));
            community.addProperty("street_code", str(o, "street_code"));
            double lat = dbl(o, "latitude"), lng = dbl(o, "longitude");
            // A new community takes the listing's position, or the district centre when either
            // coordinate is 0.
            if (lat == 0 || lng == 0) {
                double[] place = areaCentre(str(o, "district_code"));
                lat = place[0];
                lng = place[1];
            }
            community.addProperty("latitude", lat);
            community.addProperty("longitude", lng);
            communities.put(num(community, "id"), community);
        }
        o.addProperty("community_id", num(community, "id"));
        // The listing then takes the community's position even if it had its own, and fills an
        // empty district, street or address from it.
        o.addProperty("latitude", dbl(community, "latitude"));
        o.addProperty("longitude", dbl(community, "longitude"));
        for (String key : new String[]{"district_code", "street_code"}) {
            if (str(o, key) == null || str(o, key).isEmpty()) {
                o.addProperty(key, str(community, key));
            }
        }
        if (str(o, "address") == null || str(o, "address").isEmpty()) {
            o.addProperty("address", str(community, "address"));
        }
    }

    /** The mean place of the district's communities, or of all of them. */
    double[] areaCentre(String district) {
        double lat = 0, lng = 0;
        int n = 0;
        // The first pass takes the district's communities that have a latitude; the second, run
        // only if the first found none, takes all such communities. With none at all, a fixed
        // point is returned.
        for (int pass = 0; pass < 2 && n == 0; pass++) {
            for (JsonObject c : communities.values()) {
                if ((pass == 1 || (district != null && district.equals(str(c, "district_code")))) && dbl(c, "latitude") != 0) {
                    lat += dbl(c, "latitude");
                    lng += dbl(c, "longitude");
                    n++;
                }
            }
        }
        return n == 0 ? new double[]{34.7466, 113.6253} : new double[]{lat / n, lng / n};
    }

    /** A listing as the client reads it: its broker filled in, its lists never missing. */
    JsonObject out(Kind k, JsonObject o) {
        JsonObject c = o.deepCopy();
        int brokerId = num(o, "broker_id");
        // A broker is embedded only when broker_id names a known broker.
        if (brokerId > 0 && brokers.containsKey(brokerId)) {
            c.add("broker", brokers.get(brokerId).deepCopy());
        }
        List<String> lists = new ArrayList<>();
        lists.add("traits");
        lists.add("pictures");
        switch (k.path) {
            case "old_houses":
                lists.add("deal_records");
                break;
            case "rent_houses":
                lists.add("facilities");
                break;
            case "real_estates":
                lists.add("models");
                lists.add("permits");
                break;
            default:
        }
        // Each array the client expects for the kind is added empty when it is missing or not an
        // array.
        for (String key : lists) {
            if (!c.has(key) || !c.get(key).isJsonArray()) {
                c.add(key, new JsonArray());
            }
        }
        // A price trend is added for sale listings with a unit price, except rent houses, unless
        // the listing already has one.
        if (!k.path.equals("rent_houses") && !c.has("price_trend") && dbl(o, "price") > 0
                && (!k.hasSellFlag() || bool(o, "is_sell"))) {
            c.add("price_trend", priceTrend(k, o));
        }
        return c;
    }

    /** This month's mean unit price of the listing's community (or district) of the same kind. */
    JsonObject priceTrend(Kind k, JsonObject ref) {
        double sum = 0;
        int n = 0;
        for (JsonObject o : k.items.values()) {
            // Averages every sale listing with a unit price in the reference's community or
            // district, the reference itself included when it has one of them; e.g. 100, 110 and
            // 125 give 111.67, rounded to 112. With no match, the reference's own price is used.
            if (dbl(o, "price") > 0 && closeness(k, ref, o) < 2 && (!k.hasSellFlag() || bool(o, "is_sell"))) {
                sum += dbl(o, "price");
                n++;
            }
        }
        JsonObject trend = new JsonObject();
        double mean = Math.round(n == 0 ? dbl(ref, "price") : sum / n);
        // A one-month series: qoq 0 and start_month the current yyyyMM.
        trend.addProperty("qoq", 0);
        trend.addProperty("price", mean);
        trend.addProperty("start_month", new SimpleDateFormat("yyyyMM", Locale.ROOT).format(new Date()));
        JsonArray prices = new JsonArray();
        prices.add(mean);
        trend.add("prices", prices);
        return trend;
    }

    JsonArray outList(Kind k, List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(out(k, o));
        }
        return out;
    }

    static String houseName(JsonObject o) {
        if (o == null) {
            return null;
        }
        String name = str(o, "community_name");
        // Houses are named by community, other kinds by name; a missing listing gives null.
        return name != null ? name : str(o, "name");
    }

    Kind kindOf(int id) {
        for (Kind k : kinds.values()) {
            // Bounds are exclusive: old houses 10001 to 19999, rent houses 20001 to 29999, and so
            // on; an id on a base or outside every range gives null.
            if (id > k.idBase && id < k.idBase + 10000) {
                return k;
            }
        }
        return null;
    }

    JsonObject findListing(int id) {
        Kind k = kindOf(id);
        return k == null ? null : k.items.get(id);
    }

    Object houseComments(JsonObject house, Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : houseComments) {
            if (num(c, "house_id") == num(house, "id")) {
                list.add(c);
            }
        }
        // Newest first; reversed() applies to the id tie-break too, so equal times show the higher
        // id first.
        list.sort(byText("create_time").thenComparingInt(c -> num(c, "id")).reversed());
        JsonObject reply = ok();
        reply.add("comments", copies(page(list, r)));
        return reply;
    }

    Object submitHouseComment(JsonObject house, Req r) {
        int uid = requireUser(r);
        String content = commentContent(r);
        JsonObject c = new JsonObject();
        c.addProperty("id", nextComment++);
        c.addProperty("house_id", num(house, "id"));
        c.addProperty("house_name", houseName(house));
        c.addProperty("creator_id", uid);
        // The nickname is stored as it is at posting time.
        c.addProperty("creator_nickname", nickname(uid));
        c.addProperty("create_time", time());
        c.addProperty("content", content);
        houseComments.add(c);
        JsonObject reply = ok();
        reply.add("comment", c.deepCopy());
        return reply;
    }

    static String commentContent(Req r) {
        JsonElement e = r.body.get("comment");
        // Content comes from comment.content in the body and is trimmed; empty content gives 400.
        String content = e != null && e.isJsonObject() ? bodyStr(e.getAsJsonObject(), "content") : null;
        if (content == null || content.trim().isEmpty()) {
            throw new ApiError(400, "评论内容不能为空");
        }
        return content.trim();
    }

    Object tradeHistory(JsonObject house, Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : tradeRecords) {
            // Records match the listing's community; a listing with community 0 matches records
            // that have none.
            if (num(t, "community_id") == num(house, "community_id")) {
                list.add(t);
            }
        }
        list.sort(byText("trade_time").reversed());
        JsonArray out = new JsonArray();
        for (JsonObject t : page(list, r)) {
            JsonObject c = t.deepCopy();
            JsonObject broker = brokers.get(num(t, "broker_id"));
            c.add("broker", broker == null ? new JsonObject() : broker.deepCopy());
            out.add(c);
        }
        JsonObject reply = ok();
        // total_count counts all matches before paging.
        reply.addProperty("total_count", list.size());
        reply.add("records", out);
        return reply;
    }

    // ---------------------------------------------------------------- brokers, communities

    Object brokersRoute(Req r) {
        String[] s = r.seg;
        JsonObject reply = ok();
        if (s.length == 1 && r.method.equals("GET")) {
            double[] years = null;
            String wy = r.q("work_years");
            if (wy != null) {
                // work_years is a range such as (3,10) or a single number meaning at least that
                // many, e.g. 5 gives 5 and up. A bad single number escapes as
                // NumberFormatException, which handle answers with 400.
                years = wy.contains(",") ? parseRange(wy) : new double[]{Double.parseDouble(wy.trim()), 0};
            }
            String kw = r.q("keyword") == null ? null : r.q("keyword").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : brokers.values()) {
                if (r.q("city_code") != null && !r.q("city_code").equals(str(b, "city_code"))) {
                    continue;
                }
                if (r.q("district_code") != null && !r.q("district_code").equals(str(b, "district_code"))) {
                    continue;
                }
                int workYears = num(b, "work_years");
                if (years != null && (workYears < years[0] || (years[1] > 0 && workYears > years[1]))) {
                    continue;
                }
                // The keyword is matched as a case-insensitive substring of the name, mls, address
                // and phone joined by spaces.
                if (kw != null && !(str(b, "real_name") + " " + str(b, "mls") + " " + str(b, "address") + " " + str(b, "phone"))
                        .toLowerCase(Locale.ROOT).contains(kw)) {
                    continue;
                }
                list.add(b);
            }
            reply.add("brokers", copies(page(list, r)));
            return reply;
        }
        if (s.length >= 2) {
            // The broker must exist before any subpath is looked at, so an unknown broker gives
            // 404 even on a bad subpath.
            JsonObject broker = brokers.get(parseId(s[1]));
            if (broker == null) {
                throw new ApiError(404, "经纪人不存在");
            }
            if (s.length == 2 && r.method.equals("GET")) {
                reply.add("broker", broker.deepCopy());
                return reply;
            }
            if (s.length == 3 && s[2].equals("comments") && r.method.equals("GET")) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : brokerComments) {
                    if (num(c, "broker_id") == num(broker, "id")) {
                        list.add(c);
                    }
                }
                list.sort(byText("create_time").thenComparingInt(c -> num(c, "id")).reversed());
                reply.add("comments", copies(page(list, r)));
                return reply;
            }
            if (s.length == 3 && s[2].equals("comments") && r.method.equals("POST")) {
                int uid = requireUser(r);
                JsonObject c = new JsonObject();
                c.addProperty("id", nextComment++);
                c.addProperty("broker_id", num(broker, "id"));
                c.addProperty("broker_name", str(broker, "real_name"));
                c.addProperty("creator_id", uid);
                c.addProperty("creator_nickname", nickname(uid));
                c.addProperty("create_time", time());
                c.addProperty("content", commentContent(r));
                c.add("children", new JsonArray());
                brokerComments.add(c);
                // The broker's comment_count is kept in step with its comments.
                broker.addProperty("comment_count", num(broker, "comment_count") + 1);
                reply.add("comment", c.deepCopy());
                return reply;
            }
        }
        throw new ApiError(404, "接口不存在");
    }

    Object communitiesRoute(Req r) {
        String[] s = r.seg;
        JsonObject reply = ok();
        if (!r.method.equals("GET")) {
            throw new ApiError(404, "接口不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        // City and district filters apply to both the list and nearby.
        for (JsonObject c : communities.values()) {
            if ((r.q("city_code") == null || r.q("city_code").equals(str(c, "city_code")))
                    && (r.q("district_code") == null || r.q("district_code").equals(str(c, "district_code")))) {
                list.add(c);
            }
        }
        if (s.length == 1) {
            String kw = r.q("keyword") == null ? null : r.q("keyword").trim().toLowerCase(Locale.ROOT);
            if (kw != null) {
                list.removeIf(c -> !(str(c, "name") + " " + str(c, "address")).toLowerCase(Locale.ROOT).contains(kw));
            }
            // total_count counts matches before paging.
            reply.addProperty("total_count", list.size());
            reply.add("communities", copies(page(list, r)));
            return reply;
        }
        if (s.length == 2 && s[1].equals("nearby")) {
            String lngText = r.q("longitude"), latText = r.q("latitude");
            if (lngText != null && latText != null) {
                double lng = Double.parseDouble(lngText), lat = Double.parseDouble(latText);
                // Sorts by squared distance in degrees, with longitude scaled by cos(latitude);
                // e.g. near latitude 34.75 a degree of longitude counts as about 0.82 of a degree
                // of latitude. Without both coordinates the list keeps store order.
                double cos = Math.cos(Math.toRadians(lat));
                list.sort(Comparator.comparingDouble(c -> {
                    double dx = (dbl(c, "longitude") - lng) * cos, dy = dbl(c, "latitude") - lat;
                    return dx * dx + dy * dy;
                }));
            }
            reply.add("communities", copies(page(list, r)));
            return reply;
        }
        throw new ApiError(404, "接口不存在");
    }

    // ---------------------------------------------------------------- favorites, my houses, messages

    /** 1..7 pick one business type; 11 houses (1-3), 12 offices (4, 5), 13 shops (6, 7); none or 0 picks all. */
    static boolean typeMatches(String wanted, int type) {
        // A non-numeric value escapes as NumberFormatException, which handle answers with 400.
        int w = wanted == null ? 0 : Integer.parseInt(wanted.trim());
        switch (w) {
            case 0:
                return true;
            case 11:
                return type >= 1 && type <= 3;
            case 12:
                return type == 4 || type == 5;
            case 13:
                return type == 6 || type == 7;
            default:
                return type == w;
        }
    }

    JsonObject general(JsonObject o, int favoriteId) {
        // o must be a listing of a known kind, as kindOf would otherwise give null.
        Kind k = kindOf(num(o, "id"));
        JsonObject full = out(k, o);
        JsonObject g = new JsonObject();
        g.addProperty("favorite_id", favoriteId);
        g.addProperty("business_type", k.businessType(o));
        g.addProperty("house_id", num(o, "id"));
        g.addProperty("community_name", houseName(o));
        JsonArray pictures = full.getAsJsonArray("pictures");
        if (pictures.size() > 0) {
            g.add("picture", pictures.get(0));
        }
        // Rent offices and shops show month_price; every other listing shows price.
        boolean rent = k.businessType(o) == 2 || k.businessType(o) == 5 || k.businessType(o) == 7;
        g.addProperty("price", k.hasSellFlag() && rent ? dbl(o, "month_price") : dbl(o, "price"));
        // Fields are copied from out()'s form, so broker comes embedded.
        for (String key : new String[]{"rent_type", "mls", "address", "user_id", "model", "floorage", "storey", "traits",
                "total_price", "longitude", "latitude", "publish_time", "valuation", "shelf_status", "review_status",
                "broker", "entrust_status"}) {
            if (full.has(key)) {
                g.add(key, full.get(key));
            }
        }
        return g;
    }

    Object favoritesRoute(Req r) {
        String[] s = r.seg;
        // Every favorites route needs a login.
        int uid = requireUser(r);
        JsonObject reply = ok();
        if (s.length == 1 && r.method.equals("GET")) {
            List<JsonObject> list = new ArrayList<>();
            // Walks the list backwards for newest first, skips favorites whose listing is gone,
            // and filters by the listing's current business type, not the stored one.
            for (int i = favorites.size() - 1; i >= 0; i--) {
                JsonObject f = favorites.get(i);
                JsonObject o = findListing(num(f, "house_id"));
                if (num(f, "user_id") == uid && o != null && typeMatches(r.q("business_type"), kindOf(num(o, "id")).businessType(o))) {
                    list.add(f);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject f : page(list, r)) {
                out.add(general(findListing(num(f, "house_id")), num(f, "id")));
            }
            reply.add("houses", out);
            return reply;
        }
        if (s.length == 1 && r.method.equals("POST")) {
            int houseId = bodyInt(r.body, "house_id");
            JsonObject o = findListing(houseId);
            if (o == null) {
                throw new ApiError(404, "房源不存在或已删除");
            }
            JsonObject fav = null;
            // Favoriting the same listing twice returns the existing favorite instead of adding a
            // new one.
            for (JsonObject f : favorites) {
                if (num(f, "user_id") == uid && num(f, "house_id") == houseId) {
                    fav = f;
                }
            }
            if (fav == null) {
                fav = new JsonObject();
                fav.addProperty("id", nextFavorite++);
                fav.addProperty("user_id", uid);
                fav.addProperty("house_id", houseId);
                fav.addProperty("business_type", bodyInt(r.body, "business_type"));
                fav.addProperty("create_time", time());
                favorites.add(fav);
            }
            reply.add("house", general(o, num(fav, "id")));
            return reply;
        }
        if (s.length == 2 && r.method.equals("DELETE")) {
            int id = parseId(s[1]);
            for (Iterator<JsonObject> it = favorites.iterator(); it.hasNext(); ) {
                JsonObject f = it.next();
                if (num(f, "id") == id) {
                    // Another user's favorite gives 403 rather than 404.
                    if (num(f, "user_id") != uid) {
                        throw new ApiError(403, "只能删除自己的收藏");
                    }
                    it.remove();
                    return reply;
                }
            }
            throw new ApiError(404, "收藏不存在");
        }
        throw new ApiError(404, "接口不存在");
    }

    Object myHousesRoute(Req r) {
        String[] s = r.seg;
        int uid = requireUser(r);
        JsonObject reply = ok();
        if (s.length == 1 && r.method.equals("GET")) {
            List<JsonObject> list = new ArrayList<>();
            for (Kind k : kinds.values()) {
                for (JsonObject o : k.items.values()) {
                    // Lists all of the user's writable listings, including ones taken off the
                    // shelf.
                    if (num(o, "user_id") == uid && !k.readOnly && typeMatches(r.q("business_type"), k.businessType(o))) {
                        list.add(o);
                    }
                }
            }
            // Newest publish_time first, with ties broken by the higher id.
            list.sort(byText("publish_time").thenComparingInt(o -> num(o, "id")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject o : page(list, r)) {
                out.add(general(o, 0));
            }
            reply.add("houses", out);
            return reply;
        }
        if (s.length == 2 && r.method.equals("POST") && (s[1].equals("put_on_shelf") || s[1].equals("entrust"))) {
            JsonObject o = findListing(bodyInt(r.body, "house_id"));
            if (o == null || kindOf(num(o, "id")).readOnly) {
                throw new ApiError(404, "房源不存在或已删除");
            }
            owned(o, uid);
            if (s[1].equals("put_on_shelf")) {
                JsonElement on = r.body.get("on");
                // on true puts the listing on the shelf (0); false or missing takes it off (1).
                o.addProperty("shelf_status", on != null && on.getAsBoolean() ? 0 : 1);
            } else {
                int brokerId = bodyInt(r.body, "broker_id");
                if (!brokers.containsKey(brokerId)) {
                    throw new ApiError(404, "经纪人不存在");
                }
                // Entrusting records the broker, so out() and general embed it.
                o.addProperty("entrust_status", 1);
                o.addProperty("broker_id", brokerId);
            }
            o.addProperty("refresh_time", time());
            return reply;
        }
        throw new ApiError(404, "接口不存在");
    }

    Object messagesRoute(Req r) {
        String[] s = r.seg;
        int uid = requireUser(r);
        JsonObject reply = ok();
        if (s.length == 1 && r.method.equals("GET")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject msg : messages) {
                if (num(msg, "user_id") == uid) {
                    list.add(msg);
                }
            }
            list.sort(byText("create_time").thenComparingInt(msg -> num(msg, "id")).reversed());
            JsonArray out = copies(page(list, r));
            for (JsonElement e : out) {
                // user_id is removed from the copies only; the stored messages keep it.
                e.getAsJsonObject().remove("user_id");
            }
            reply.add("messages", out);
            return reply;
        }
        if (s.length == 2 && s[1].equals("house_comment_list") && r.method.equals("GET")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : houseComments) {
                JsonObject o = findListing(num(c, "house_id"));
                // Comments on any of the user's listings.
                if (o != null && num(o, "user_id") == uid) {
                    list.add(c);
                }
            }
            list.sort(byText("create_time").thenComparingInt(c -> num(c, "id")).reversed());
            reply.add("comments", copies(page(list, r)));
            return reply;
        }
        if (s.length == 2 && s[1].equals("broker_comment_list") && r.method.equals("GET")) {
            String phone = str(users.get(uid), "phone");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : brokerComments) {
                JsonObject broker = brokers.get(num(c, "broker_id"));
                // Comments on the broker whose phone is the user's, plus the user's own comments
                // that have replies.
                boolean onMe = broker != null && phone.equals(str(broker, "phone"));
                boolean answered = num(c, "creator_id") == uid && c.getAsJsonArray("children").size() > 0;
                if (onMe || answered) {
                    list.add(c);
                }
            }
            list.sort(byText("create_time").thenComparingInt(c -> num(c, "id")).reversed());
            reply.add("comments", copies(page(list, r)));
            return reply;
        }
        if (s.length == 2) {
            int id = parseId(s[1]);
            for (Iterator<JsonObject> it = messages.iterator(); it.hasNext(); ) {
                JsonObject msg = it.next();
                // Another user's message is skipped, so it answers 404 like a missing one.
                if (num(msg, "id") != id || num(msg, "user_id") != uid) {
                    continue;
                }
                if (r.method.equals("GET")) {
                    // Marked read in the store before copying, so the reply already shows unread
                    // false.
                    msg.addProperty("unread", false);
                    JsonObject c = msg.deepCopy();
                    c.remove("user_id");
                    reply.add("message", c);
                    return reply;
                }
                if (r.method.equals("DELETE")) {
                    it.remove();
                    return reply;
                }
            }
            throw new ApiError(404, "消息不存在");
        }
        throw new ApiError(404, "接口不存在");
    }

    // ---------------------------------------------------------------- small helpers

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        return o;
    }

    static List<JsonObject> page(List<JsonObject> list, Req r) {
        // offset defaults to 0 and count to 10, and negatives become 0; e.g. 25 items with offset
        // 20 give the last 5, and offset 30 gives none. A non-numeric value gives parseId's 404.
        int offset = r.q("offset") == null ? 0 : Math.max(0, parseId(r.q("offset")));
        int count = r.q("count") == null ? 10 : Math.max(0, parseId(r.q("count")));
        if (offset >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(offset, Math.min(list.size(), offset + count)));
    }

    static JsonArray copies(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            // Deep copies, so changes to the reply don't reach the store.
            out.add(o.deepCopy());
        }
        return out;
    }

    static Comparator<JsonObject> byText(String key) {
        return Comparator.comparing(o -> {
            String v = str(o, key);
            // A missing value sorts as empty text, first when ascending.
            return v == null ? "" : v;
        });
    }

    static int parseId(String text) {
        try {
            // Surrounding spaces are allowed; a non-integer answers 404 as if no such route
            // existed.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(404, "接口不存在");
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        // Objects, arrays and JSON null give null; numbers and booleans give their text.
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static String bodyStr(JsonObject o, String key) {
        return str(o, key);
    }

    static int bodyInt(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            // A missing value gives 0; a value Gson can't read as an int gives 400 naming the key.
            return e == null || !e.isJsonPrimitive() ? 0 : e.getAsInt();
        } catch (NumberFormatException ex) {
            throw new ApiError(400, "参数格式错误: " + key);
        }
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        // Numbers are read by getAsInt, and strings of digits with an optional minus are parsed;
        // anything else, including a missing value, is 0.
        return p.isNumber() ? p.getAsInt() : p.isString() && p.getAsString().matches("-?\\d+") ? Integer.parseInt(p.getAsString()) : 0;
    }

    static double dbl(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            // A numeric string is parsed; other text gives 0.
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        // Only a primitive that reads as true counts, e.g. true or the string true; a missing
        // value is false.
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            // Two hex characters per byte, e.g. hex(4) gives eight.
            sb.append(String.format(Locale.ROOT, "%02x", x));
        }
        return sb.toString();
    }

    /** Wall-clock time through Date, so a test host that fakes System time leaves it alone. */
    static long now() {
        return new Date().getTime();
    }

    static String time() {
        // Local time as yyyy-MM-dd HH:mm:ss, whose text order is its time order; the sorts built
        // with byText depend on that.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
