/*
 * Stand-in for the app's backend API, for local runs and tests. It is not the real server: it
 * keeps everything in memory, seeded from seed.json beside this file, and answers the Retrofit
 * services of the app (CoinAfriqueAPIServiceV2, BoostAPIServices, InfobipAPIService,
 * PackPhotoAPIServices, the pre-signed photo uploads, ExternalService, DebounceApiService,
 * AutocheckApiService) in the JSON shapes the app's model classes read.
 *
 * Start: BackendStub.start(0).baseUrl(), then run the app with -Dcoinafrique.api.url=<baseUrl>;
 * or `java -cp <classes>:<gson jar> backendstub.BackendStub 8080`.
 * Payments never complete on their own: tests call setPaymentStatus(ref, "success"|"error").
 * Phone codes are random: tests read them with lastPhoneCode(phone).
 */
package backendstub;

import backendstub.Support.HttpError;
import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import io.michaelrocks.libphonenumber.android.metadata.init.ClassPathResourceMetadataLoader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static backendstub.Support.error;
import static backendstub.Support.fieldError;

public final class BackendStub {

    private static final String APP_AUDIENCE = "classifieds-android";
    private static final long TOKEN_TTL_SECONDS = 7 * 24 * 3600;
    private static final int DEFAULT_MAX_PHOTOS = 5;
    /** libphonenumber, with its metadata read from the class path (the build puts it there). */
    private static final PhoneNumberUtil PHONES = PhoneNumberUtil.createInstance(new ClassPathResourceMetadataLoader());

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Support.Jwt jwt;
    private HttpServer server;
    private String baseUrl;

    // ---------------------------------------------------------------- in-memory state
    private final JsonObject seed;
    private final JsonArray countries;
    private final JsonObject localities;
    private final JsonArray categoryTree;
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Integer, Integer> categoryParent = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();          // uuid -> user
    private final Map<Integer, JsonObject> ads = new LinkedHashMap<>();           // id -> ad
    private final Map<String, byte[]> photos = new HashMap<>();                   // name -> bytes
    private final Map<String, Integer> pendingUploads = new HashMap<>();          // upload token -> ad id
    private final Map<String, LinkedHashSet<Integer>> favourites = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> follows = new HashMap<>();   // follower -> followed
    private final Map<String, List<JsonObject>> alerts = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> ratings = new ArrayList<>();
    private final Set<String> revokedTokens = new HashSet<>();
    private final Map<String, JsonObject> transactions = new LinkedHashMap<>();   // ref -> transaction
    private final Map<Integer, JsonObject> carts = new HashMap<>();               // credit, offer, photo pack carts
    private final Map<String, JsonObject> pins = new HashMap<>();                 // pin id -> {phone, code, ...}
    private final Map<String, String> lastCodeByPhone = new HashMap<>();
    private final Map<String, String> lastLinkByPhone = new HashMap<>();          // payment links sent by SMS
    private final List<JsonObject> creditLeads = new ArrayList<>();               // financing requests
    private final Map<String, JsonObject> otps = new HashMap<>();                 // otp -> {phone, country_code, action}
    private int nextId = 50000;

    private interface Handler { Object handle(Req r) throws Exception; }

    private static final class Route {
        final String method; final Pattern pattern; final Handler handler;
        Route(String method, String regex, Handler handler) { this.method = method; this.pattern = Pattern.compile(regex); this.handler = handler; }
    }

    private final List<Route> routes = new ArrayList<>();

    /** A non-JSON answer (images, pages, redirects, empty bodies). */
    private static final class Raw {
        final int status; final String type; final byte[] body; final Map<String, String> headers = new HashMap<>();
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    /** A JSON answer with a status other than 200. */
    private static final class Status {
        final int status; final JsonElement body;
        Status(int status, JsonElement body) { this.status = status; this.body = body; }
    }

    private final class Req {
        String method, path, contentType;
        String[] params;
        Map<String, List<String>> query;
        byte[] body;
        String authorization;
        private JsonObject json;

        String q(String k) {
            List<String> v = query.get(k);
            if (v == null) return null;
            for (String s : v) if (s != null && !s.isEmpty()) return s;
            return null;
        }
        int qi(String k, int def) {
            try { String s = q(k); return s == null ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
        }
        Double qd(String k) {
            try { String s = q(k); return s == null ? null : Double.valueOf(s.trim()); } catch (NumberFormatException e) { return null; }
        }
        JsonObject json() {
            if (json != null) return json;
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) return json = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(s);
                if (!e.isJsonObject()) throw error(400, "JSON object expected");
                return json = e.getAsJsonObject();
            } catch (JsonParseException e) {
                throw error(400, "Malformed JSON");
            }
        }
        /** The signed-in user, or null (no token, or a token that is bad, expired or revoked). */
        JsonObject viewer() {
            if (authorization == null || !authorization.startsWith("Bearer ")) return null;
            String token = authorization.substring(7).trim();
            JsonObject claims = jwt.verify(token);
            if (claims == null || revokedTokens.contains(token)) return null;
            if (!claims.has("exp") || claims.get("exp").getAsLong() * 1000 <= System.currentTimeMillis()) return null;
            return users.get(str(claims, "user_id"));
        }
        JsonObject user() {
            JsonObject u = viewer();
            if (u == null) {
                JsonObject o = new JsonObject();
                o.addProperty("detail", authorization != null && authorization.startsWith("Bearer ")
                        ? "Given token not valid for any token type" : "Authentication credentials were not provided.");
                o.addProperty("code", "token_not_valid");
                throw new HttpError(401, o);
            }
            return u;
        }
    }

    // ================================================================ lifecycle and test hooks

    private BackendStub() {
        byte[] secret = new byte[32];
        random.nextBytes(secret);
        jwt = new Support.Jwt(secret);
        try (InputStream in = BackendStub.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("backendstub/seed.json not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        countries = seed.getAsJsonArray("countries");
        localities = seed.getAsJsonObject("localities");
        categoryTree = seed.getAsJsonArray("categories");
        indexCategories(categoryTree, null);
        loadSeedUsersAndAds();
        registerRoutes();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with a fresh copy of the seed data. */
    public static BackendStub start(int port) {
        BackendStub stub = new BackendStub();
        try {
            stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        stub.server.createContext("/", stub::serve);
        stub.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backendstub");
            t.setDaemon(true);
            return t;
        }));
        stub.server.start();
        stub.baseUrl = "http://127.0.0.1:" + stub.server.getAddress().getPort() + "/v1/";
        return stub;
    }

    public String baseUrl() { return baseUrl; }

    public void stop() { if (server != null) server.stop(0); }

    /** Test hook: sets a payment's status ("success"/"paid", "error"/"failed", "processing"/"pending"). */
    public synchronized void setPaymentStatus(String transactionRef, String status) {
        JsonObject tx = transactions.get(transactionRef);
        if (tx == null) throw new IllegalArgumentException("unknown transaction " + transactionRef);
        String s = status == null ? "" : status.toLowerCase(Locale.ROOT);
        String mapped = s.startsWith("succ") || s.equals("paid") ? "success"
                : s.startsWith("err") || s.startsWith("fail") || s.startsWith("cancel") ? "error" : "processing";
        String before = str(tx, "status");
        tx.addProperty("status", mapped);
        if (mapped.equals("error")) tx.addProperty("error", "payment_failed");
        if (mapped.equals("success") && !"success".equals(before)) applyPayment(tx);
    }

    /** Test hook: the last PIN code sent to a phone number (digits; the country code may be left out). */
    public synchronized String lastPhoneCode(String phone) {
        String d = digits(phone);
        if (lastCodeByPhone.containsKey(d)) return lastCodeByPhone.get(d);
        for (Map.Entry<String, String> e : lastCodeByPhone.entrySet())
            if (e.getKey().endsWith(d) || d.endsWith(e.getKey())) return e.getValue();
        return null;
    }

    /** Test hook: the last payment link sent to a phone number (digits; the country code may be left out). */
    public synchronized String lastPaymentLink(String phone) {
        String d = digits(phone);
        for (Map.Entry<String, String> e : lastLinkByPhone.entrySet())
            if (e.getKey().endsWith(d) || d.endsWith(e.getKey())) return e.getValue();
        return null;
    }

    /** Test hook: the financing requests received, oldest first. */
    public synchronized List<JsonObject> creditLeads() { return new ArrayList<>(creditLeads); }

    /** Test hook: a token for a user, valid for ttlSeconds (negative gives an expired token). */
    public synchronized String issueToken(String userUuid, long ttlSeconds) {
        JsonObject u = users.get(userUuid);
        if (u == null) throw new IllegalArgumentException("unknown user " + userUuid);
        return token(u, ttlSeconds);
    }

    /** Test hook: the last e-mail activation code sent to a user. */
    public synchronized String lastActivationCode(String userUuid) {
        JsonObject u = users.get(userUuid);
        return u == null ? null : str(u, "activation_code");
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendStub stub = start(port);
        System.out.println("Backend stand-in listening at " + stub.baseUrl());
        System.out.println("Run the app with -Dcoinafrique.api.url=" + stub.baseUrl());
        Thread.currentThread().join();
    }

    // ================================================================ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String full = ex.getRequestURI().getRawPath();
            r.query = Support.parseQuery(ex.getRequestURI().getRawQuery());
            r.authorization = ex.getRequestHeaders().getFirst("Authorization");
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            try (InputStream in = ex.getRequestBody()) { r.body = in.readAllBytes(); }
            Object out;
            if (!full.equals("/v1") && !full.startsWith("/v1/")) {
                out = new Status(404, error(404, "Not found").body);
            } else {
                String rel = java.net.URLDecoder.decode(full.length() <= 4 ? "" : full.substring(4), StandardCharsets.UTF_8);
                while (rel.endsWith("/")) rel = rel.substring(0, rel.length() - 1);
                r.path = rel;
                out = dispatch(r);
            }
            send(ex, out);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, new Status(500, error(500, "Internal error: " + e).body));
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.params = new String[m.groupCount()];
            for (int i = 0; i < r.params.length; i++) r.params[i] = m.group(i + 1);
            try {
                synchronized (this) { return route.handler.handle(r); }
            } catch (HttpError e) {
                return new Status(e.status, e.body);
            }
        }
        return pathKnown ? new Status(405, error(405, "Method not allowed").body) : new Status(404, error(404, "Not found").body);
    }

    private void send(HttpExchange ex, Object out) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (out instanceof Raw) {
            Raw raw = (Raw) out;
            status = raw.status; type = raw.type; body = raw.body;
            raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        } else {
            JsonElement json;
            if (out instanceof Status) { status = ((Status) out).status; json = ((Status) out).body; }
            else json = out instanceof JsonElement ? (JsonElement) out : gson.toJsonTree(out);
            body = json == null ? new byte[0] : gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        }
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = status == 204 || status == 304 || body.length == 0;
        ex.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private void route(String method, String regex, Handler h) { routes.add(new Route(method, regex, h)); }

    private static Status status(int code, JsonElement body) { return new Status(code, body); }

    private static Raw noContent() { return new Raw(204, null, new byte[0]); }

    // ================================================================ routes

    private void registerRoutes() {
        // ads: lists, search
        route("GET", "ads", r -> page(search(r), r.qi("offset", 0), r.qi("limit", 20), r, true));
        route("GET", "ads/top", this::topAds);
        route("GET", "ads/around", this::adsAround);
        route("GET", "banners", this::banners);
        route("GET", "collections/(\\d+)", this::collection);
        // single ad
        route("GET", "ads/(\\d+)", r -> renderAd(publicAd(r.params[0], r.viewer()), r.viewer()));
        route("GET", "user/ads/(\\d+)", r -> renderAd(ownAd(r.params[0], r.user()), r.viewer()));
        route("POST", "ads/(\\d+)/views", r -> {
            JsonObject ad = publicAd(r.params[0], r.viewer());
            inc(ad, "views");
            JsonObject o = new JsonObject();
            o.addProperty("message", "ok");
            o.addProperty("error", 0);
            o.add("ad_info", renderAdEntity(ad, r.viewer(), null));
            return o;
        });
        route("POST", "ads/(\\d+)/view", r -> { JsonObject ad = publicAd(r.params[0], r.viewer()); inc(ad, "views"); return renderAd(ad, r.viewer()); });
        route("POST", "ads/(\\d+)/contact", r -> {
            JsonObject ad = publicAd(r.params[0], r.viewer());
            inc(ad, "contacts");
            JsonObject o = new JsonObject();
            o.addProperty("contact_nbr", ad.get("contacts").getAsInt());
            o.addProperty("detail", "ok");
            return o;
        });
        route("POST", "reports/ad", r -> report(r, "ad"));
        route("POST", "reports/vendor", r -> report(r, "vendor"));
        route("POST", "ads", r -> publish(r, null));
        route("PUT", "ads/(\\d+)", r -> publish(r, r.params[0]));
        route("DELETE", "ads/(\\d+)", r -> { ownAd(r.params[0], r.user()).addProperty("state", "6"); return new JsonObject(); });
        route("POST", "ads/(\\d+)/sold", r -> {
            JsonObject ad = ownAd(r.params[0], r.user());
            ad.addProperty("state", "5");
            return renderAd(ad, r.viewer());
        });
        route("GET", "user/ads", this::myAds);
        route("GET", "users/([^/]+)", this::userInfo);
        // favourites
        route("GET", "user/favorites", r -> {
            JsonObject u = r.user();
            List<Integer> ids = new ArrayList<>(favs(u));
            Collections.reverse(ids);
            JsonArray a = new JsonArray();
            for (Integer id : ids) { JsonObject ad = ads.get(id); if (ad != null && isPublic(ad)) a.add(renderAd(ad, u)); }
            return a;
        });
        route("POST", "user/favorites", r -> {
            JsonObject u = r.user();
            JsonObject ad = publicAd(str(r.json(), "ad_id"), u);
            favs(u).add(ad.get("id").getAsInt());
            return status(201, favouriteState(u, ad.get("id").getAsInt()));
        });
        route("GET", "user/favorites/(\\d+)", r -> { JsonObject u = r.user(); publicAd(r.params[0], u); return favouriteState(u, Integer.parseInt(r.params[0])); });
        route("DELETE", "user/favorites/(\\d+)", r -> {
            JsonObject u = r.user();
            if (!favs(u).remove(Integer.parseInt(r.params[0]))) throw error(404, "Not in favourites");
            return noContent();
        });
        // reference data
        route("GET", "categories", this::categoriesFor);
        route("GET", "countries", r -> countries);
        route("GET", "countries/([^/]+)/localities", r -> {
            JsonObject c = country(r.params[0]);
            if (c == null) throw error(404, "Unknown country");
            return localitiesOf(c);
        });
        route("GET", "vehicles/cars/makers/top", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : seed.getAsJsonObject("vehicles").getAsJsonArray("top_cars")) a.add(maker(e.getAsString()));
            return a;
        });
        route("GET", "vehicles/(cars|motorbikes|lorries)/makers", r -> {
            JsonArray a = new JsonArray();
            for (String mk : vehicles(r.params[0]).keySet()) a.add(maker(mk));
            return a;
        });
        route("GET", "vehicles/(cars|motorbikes|lorries)/(models|versions|years)", this::vehicleDetails);
        // authentication and account
        route("POST", "auth/signin", this::signIn);
        route("POST", "auth/signup", this::signUp);
        route("POST", "auth/facebook", r -> socialSignIn(r, "facebook"));
        route("POST", "auth/google", r -> socialSignIn(r, "google"));
        route("POST", "auth/password/reset", this::resetPassword);
        route("POST", "auth/logout", r -> {
            if (r.viewer() != null) revokedTokens.add(r.authorization.substring(7).trim());
            return new JsonObject();
        });
        route("GET", "auth/user", r -> signResponse(r.user(), null, false));
        route("PUT", "auth/user", this::updateUser);
        route("PUT", "auth/user/password", this::updatePassword);
        route("PUT", "auth/user/photo", this::updateUserPhoto);
        route("POST", "auth/user/activation", r -> {
            JsonObject u = r.user();
            u.addProperty("activation_code", String.format("%06d", random.nextInt(1_000_000)));
            return new JsonObject();
        });
        // the token is Base64 of "account:code" (it may hold "/", and "+" that the path decoding made a space)
        route("POST", "auth/user/activation/(.+)", r -> {
            JsonObject u = r.user();
            String token;
            try { token = new String(Base64.getDecoder().decode(r.params[0].replace(' ', '+')), StandardCharsets.UTF_8); }
            catch (IllegalArgumentException e) { token = ""; }
            if (!token.substring(token.lastIndexOf(':') + 1).equals(str(u, "activation_code"))) throw fieldError("token", "invalid", "Code d'activation invalide");
            u.addProperty("email_verified", true);
            u.remove("activation_code");
            return signResponse(u, token(u, TOKEN_TTL_SECONDS), false);
        });
        route("GET", "analytics/user", this::trackingData);
        route("POST", "user/search_alerts/migrate", r -> { r.user(); JsonObject o = new JsonObject(); o.addProperty("count", 0); return o; });
        route("POST", "user/pro_info", this::proInfo);
        route("PUT", "user/pro_info", this::proInfo);
        // follows
        route("POST", "user/subscriptions", r -> {
            JsonObject u = r.user();
            String target = str(r.json(), "uuid");
            if (target == null || !users.containsKey(target)) throw error(404, "Unknown user");
            if (target.equals(str(u, "uuid"))) throw fieldError("uuid", "invalid", "Vous ne pouvez pas vous suivre vous-même");
            followed(u).add(target);
            JsonObject o = new JsonObject();
            o.addProperty("count", followed(u).size());
            return status(201, o);
        });
        route("DELETE", "user/subscriptions/([^/]+)", r -> {
            if (!followed(r.user()).remove(r.params[0])) throw error(404, "Not followed");
            return noContent();
        });
        route("GET", "user/subscriptions", r -> userList(followed(r.user()), r.viewer()));
        route("GET", "user/subscribers", r -> userList(followers(str(r.user(), "uuid")), r.viewer()));
        route("GET", "users/([^/]+)/subscriptions", r -> userList(followed(existingUser(r.params[0])), r.viewer()));
        route("GET", "users/([^/]+)/subscribers", r -> userList(followers(str(existingUser(r.params[0]), "uuid")), r.viewer()));
        // search alerts
        route("POST", "search_alerts", this::createAlert);
        route("GET", "search_alerts", r -> {
            List<JsonObject> list = alertsOf(r.user());
            int page = Math.max(1, r.qi("page", 1)), size = Math.max(1, r.qi("page_size", 50));
            JsonObject o = pageOf(list, page, size, "search_alerts/");
            JsonArray results = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("results")) {
                JsonObject a = e.getAsJsonObject(), item = new JsonObject();
                item.add("filter", a.get("filter")); item.add("id", a.get("id")); item.add("label", a.get("label"));
                results.add(item);
            }
            o.add("results", results);
            return o;
        });
        route("DELETE", "search_alerts/(\\d+)", r -> {
            if (!alertsOf(r.user()).removeIf(a -> a.get("id").getAsString().equals(r.params[0]))) throw error(404, "Unknown alert");
            return noContent();
        });
        // paid posting, subscriptions
        route("GET", "backend/user/ads/quota", r -> quotas(r.user()));
        route("GET", "catalog/subscription/country/([^/]+)", this::subscriptionCatalog);
        route("POST", "cart/subscription/checkout", this::subscriptionCheckout);
        route("GET", "subscription/(\\d+)", r -> {
            JsonObject sub = r.user().getAsJsonObject("subscription");
            if (sub == null || !sub.get("id").getAsString().equals(r.params[0])) throw error(404, "Unknown subscription");
            return paidSubscription(sub);
        });
        route("GET", "subscription/transaction/([^/]+)/status", r -> {
            JsonObject tx = ownTransaction(r.params[0], r.user());
            String s = str(tx, "status");
            JsonObject o = new JsonObject();
            o.addProperty("status", "success".equals(s) ? "successful" : "error".equals(s) ? "failure" : "pending");
            return o;
        });
        // ratings
        route("GET", "ratings/users_to_rate", this::usersToRate);
        route("GET", "ratings/user/([^/]+)", r -> {
            JsonObject rated = existingUser(r.params[0]);
            JsonArray a = new JsonArray();
            for (JsonObject rt : ratings) if (str(rt, "rated_user").equals(str(rated, "uuid"))) a.add(renderRating(rt, r.viewer()));
            JsonObject o = new JsonObject();
            o.addProperty("error", 0); o.addProperty("message", ""); o.add("ratings", a);
            return o;
        });
        route("POST", "ratings", this::rateUser);
        // boosts, credits, pro offers, transactions (BoostAPIServices)
        route("GET", "backend/user/boost", this::boostedAds);
        route("GET", "backend/user/ads/boostable", r -> {
            JsonObject u = r.user();
            List<JsonObject> mine = ads.values().stream().filter(a -> owns(u, a) && "2".equals(str(a, "state"))).collect(Collectors.toList());
            JsonObject o = pageOf(mine, Math.max(1, r.qi("page", 1)), Math.max(1, r.qi("page_size", 20)), "backend/user/ads/boostable/");
            JsonArray res = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("results")) res.add(renderAd(e.getAsJsonObject(), u));
            o.add("results", res);
            return o;
        });
        route("GET", "catalog/credit/country/([^/]+)", r -> {
            JsonObject c = monetizedCountry(r.params[0]);
            JsonObject o = new JsonObject();
            o.add("credit_unit_price", catalog().get("credit_unit_price"));
            JsonArray items = new JsonArray();
            for (JsonElement e : catalog().getAsJsonArray("credit_packs")) items.add(creditPack(e.getAsJsonObject(), str(c, "code")));
            o.add("catalog_items", items);
            return o;
        });
        route("GET", "catalog/offer/ad/(\\d+)", r -> {
            JsonObject u = r.user();
            JsonObject ad = ownAd(r.params[0], u);
            JsonArray a = new JsonArray();
            for (JsonElement e : catalog().getAsJsonArray("boost_offers")) a.add(boostOffer(e.getAsJsonObject(), str(ad, "country")));
            return a;
        });
        route("POST", "cart/offer", r -> createOfferCart(r, "boost"));
        route("PUT", "cart/offer/(\\d+)/checkout", this::checkoutOfferCart);
        route("GET", "transaction", this::transactionList);
        route("GET", "transaction/([^/]+)/result", r -> renderTransaction(ownTransaction(r.params[0], r.user())));
        route("GET", "transaction/([^/]+)", r -> {
            JsonObject u = r.user();
            for (JsonObject tx : transactions.values())
                if (str(tx, "id").equals(r.params[0]) && str(tx, "user").equals(str(u, "uuid"))) return renderTransaction(tx);
            throw error(404, "Unknown transaction");
        });
        route("POST", "cart/credit", this::createCreditCart);
        route("GET", "cart/credit/(\\d+)", r -> renderCreditCart(cart(r.params[0], "credit", r.user())));
        route("PUT", "cart/credit/(\\d+)/checkout", r -> {
            JsonObject u = r.user();
            JsonObject cart = cart(r.params[0], "credit", u);
            return checkoutData(newTransaction(u, "credit", str(cart, "label"), cart.get("total_gross").getAsDouble(), cart));
        });
        route("POST", "cart/credit/checkout", r -> { // photo pack flow: buy credits directly
            JsonObject u = r.user();
            JsonObject cart = creditCartFromPayload(u, r.json());
            return checkoutData(newTransaction(u, "credit", str(cart, "label"), cart.get("total_gross").getAsDouble(), cart));
        });
        route("GET", "catalog/pro/country/([^/]+)", r -> {
            JsonObject c = monetizedCountry(r.params[0]);
            JsonObject o = new JsonObject();
            o.add("credit_unit_price", catalog().get("credit_unit_price"));
            JsonArray items = new JsonArray();
            for (JsonElement e : catalog().getAsJsonArray("pro_offers")) items.add(proOffer(e.getAsJsonObject(), str(c, "code")));
            o.add("catalog_items", items);
            return o;
        });
        route("POST", "cart/pro/checkout", r -> {
            JsonObject u = r.user();
            JsonObject body = r.json();
            String id = body.has("catalog_pro_id") ? str(body, "catalog_pro_id") : str(body, "proOffer_id");
            JsonObject offer = byId(catalog().getAsJsonArray("pro_offers"), id);
            if (offer == null) throw error(404, "Unknown pro offer");
            JsonObject cart = new JsonObject();
            cart.add("offer", offer);
            return checkoutData(newTransaction(u, "pro", str(offer, "name"), offer.get("price").getAsDouble(), cart));
        });
        route("POST", "payment-link", r -> {
            JsonObject u = r.user();
            JsonObject body = r.json();
            String phone = str(body, "phone");
            if (phone == null || digits(phone).length() < 6) throw fieldError("phone", "invalid", "Numéro invalide");
            String type = Optional.ofNullable(str(body, "product_type")).orElse("credit");
            JsonObject o = new JsonObject();
            if (str(body, "catalog_id") == null) { // no offer chosen: the link opens the user's payment page of that product
                o.addProperty("link", baseUrl + "psp/link/" + type + "/" + str(u, "uuid"));
                lastLinkByPhone.put(digits(phone), str(o, "link"));
                return o;
            }
            JsonObject offer = byId(catalog().getAsJsonArray("pro".equals(type) ? "pro_offers" : "credit_packs"), str(body, "catalog_id"));
            if (offer == null) throw error(404, "Unknown offer");
            JsonObject cart = new JsonObject();
            if ("pro".equals(type)) cart.add("offer", offer); else cart.addProperty("credits", offer.get("value").getAsInt() + intOf(offer, "bonus", 0));
            JsonObject tx = newTransaction(u, "pro".equals(type) ? "pro" : "credit", str(offer, "name"), offer.get("price").getAsDouble(), cart);
            o.addProperty("link", baseUrl + "psp/checkout/" + str(tx, "transaction_ref"));
            lastLinkByPhone.put(digits(phone), str(o, "link"));
            return o;
        });
        route("GET", "invoice/([^/]+)", r -> {
            Raw raw = new Raw(302, "text/plain", new byte[0]);
            raw.headers.put("Location", baseUrl + "invoice/" + r.params[0] + "/file");
            return raw;
        });
        route("GET", "invoice/([^/]+)/file", r -> new Raw(200, "text/plain; charset=utf-8",
                ("Facture " + r.params[0] + " (document factice du serveur local)\n").getBytes(StandardCharsets.UTF_8)));
        route("GET", "invoice", r -> new Raw(200, "text/html; charset=utf-8",
                "<html><body><p>Facture indisponible sur le serveur local.</p></body></html>".getBytes(StandardCharsets.UTF_8)));
        // photo packs
        route("GET", "catalog/photopack/country/([^/]+)", r -> photoPacks(str(monetizedCountry(r.params[0]), "code")));
        route("GET", "catalog/photopack/ad/(\\d+)", r -> photoPacks(str(publicOrOwnAd(r.params[0], r.viewer()), "country")));
        route("POST", "cart/photopack", r -> createOfferCart(r, "photopack"));
        route("PUT", "cart/photopack/(\\d+)", r -> createOfferCart(r, "photopack"));
        // phone sign-in (InfobipAPIService)
        route("GET", "auth/phone", this::checkPhone);
        route("POST", "auth/phone/pin", this::checkPin);
        route("GET", "auth/phone/pin/resend", r -> {
            JsonObject pin = pins.get(r.q("pin_id"));
            if (pin == null) throw error(400, "Unknown pin_id");
            return sendPin(str(pin, "phone"), str(pin, "country_code"), str(pin, "action"));
        });
        route("POST", "auth/phone/password", this::setPhonePassword);
        route("GET", "auth/phone/password/reset", r -> {
            JsonObject u = userByPhone(r.q("country_code"), r.q("phone_number"));
            if (u == null) throw error(404, "No account");
            return sendPin(phoneKey(r.q("country_code"), r.q("phone_number")), r.q("country_code"), "reset");
        });
        route("GET", "auth/phone/password/reset_method", r -> {
            JsonObject u = userByPhone(r.q("country_code"), r.q("phone_number"));
            if (u == null) throw error(404, "No account");
            if (str(u, "password") == null) throw error(400, "No password");
            JsonObject o = new JsonObject();
            JsonArray methods = new JsonArray();
            methods.add("phone");
            String email = str(u, "email");
            if (email != null) methods.add("email");
            o.add("login_methods", methods);
            o.addProperty("phone", str(u, "phone"));
            if (email != null) o.addProperty("hidden_email", email.charAt(0) + "***" + email.substring(email.indexOf('@')));
            return o;
        });
        route("POST", "auth/phone", r -> {
            JsonObject body = r.json();
            String uid = str(body, "phone_uid"), pw = str(body, "password");
            JsonObject u = uid == null ? null : userByPhone(null, uid);
            if (u == null || pw == null || !pw.equals(str(u, "password"))) throw error(401, "Invalid credentials");
            return signResponse(u, token(u, TOKEN_TTL_SECONDS), true);
        });
        // third-party stand-ins
        route("GET", "", this::debounce);
        route("POST", "public/credit/lead", r -> {
            Map<String, List<String>> form = Support.parseQuery(new String(r.body, StandardCharsets.UTF_8));
            JsonObject o = new JsonObject(), data = new JsonObject();
            if (form.isEmpty()) { o.addProperty("error", "empty_form"); o.addProperty("message", "Formulaire vide"); return status(400, o); }
            form.forEach((k, v) -> data.addProperty(k, v.get(0)));
            creditLeads.add(data);
            o.add("data", data);
            o.addProperty("message", "Demande enregistrée");
            return o;
        });
        // photos and uploads
        route("GET", "photos/([^/]+)", r -> {
            byte[] b = photos.get(r.params[0]);
            if (b == null) throw error(404, "Unknown photo");
            return new Raw(200, Support.imageType(b), b);
        });
        route("PUT", "uploads/([^/]+)", this::upload);
        route("POST", "uploads/([^/]+)", this::upload);
        route("GET", "psp/(.*)", this::pspPage);
        route("POST", "psp/(.*)", this::pspPage);
    }

    // ================================================================ seed

    private void indexCategories(JsonArray list, Integer parent) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            int id = c.get("id").getAsInt();
            categories.put(id, c);
            if (parent != null) categoryParent.put(id, parent);
            if (c.has("children")) indexCategories(c.getAsJsonArray("children"), id);
        }
    }

    private void loadSeedUsersAndAds() {
        long now = System.currentTimeMillis();
        int pk = 1;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject(), u = s.deepCopy();
            u.addProperty("pk", pk++);
            u.addProperty("email_verified", true);
            u.addProperty("member_since", iso(now - 400L * 86400000));
            u.addProperty("last_login", iso(now - 86400000));
            u.addProperty("credit_balance", 0);
            u.addProperty("source", "WEB");
            String photo = "user-" + str(s, "uuid") + ".png";
            photos.put(photo, Support.png(str(s, "color"), 96, 96));
            u.addProperty("photo", photo);
            u.addProperty("phone", phoneKey(str(country(str(s, "country")), "phone_code"), str(s, "phone")));
            if (s.has("about")) {
                JsonObject vi = new JsonObject();
                vi.addProperty("about", str(s, "about"));
                vi.add("categories", new JsonArray());
                u.add("vendor_info", vi);
            }
            users.put(str(u, "uuid"), u);
        }
        for (JsonElement e : seed.getAsJsonArray("ads")) {
            JsonObject s = e.getAsJsonObject(), ad = s.deepCopy();
            int id = ad.get("id").getAsInt();
            JsonArray names = new JsonArray();
            int i = 0;
            for (JsonElement colour : s.getAsJsonArray("photos")) {
                String name = "ad-" + id + "-" + (i++) + ".png";
                photos.put(name, Support.png(colour.getAsString(), 320, 240));
                names.add(name);
            }
            ad.add("photos", names);
            long created = now - intOf(s, "days_ago", 0) * 86400000L - id % 97 * 60000L;
            ad.addProperty("created", created);
            ad.addProperty("state", s.has("state") ? str(s, "state") : "2");
            ad.addProperty("views", 10 + id % 37);
            ad.addProperty("contacts", id % 7);
            placeAd(ad, null, null);
            ad.remove("days_ago");
            ads.put(id, ad);
        }
    }

    // ================================================================ ads

    private JsonObject catalog() { return seed.getAsJsonObject("catalog"); }

    private boolean isPublic(JsonObject ad) { return "2".equals(str(ad, "state")); }

    private boolean owns(JsonObject user, JsonObject ad) { return user != null && str(user, "uuid").equals(str(ad, "user")); }

    private JsonObject adById(String id) {
        JsonObject ad;
        try { ad = ads.get(Integer.parseInt(id.trim())); } catch (RuntimeException e) { ad = null; }
        if (ad == null || "6".equals(str(ad, "state"))) throw error(404, "Unknown ad");
        return ad;
    }

    /** A published or sold ad, or the viewer's own ad in any state. */
    private JsonObject publicAd(String id, JsonObject viewer) {
        if (id == null) throw fieldError("ad_id", "required", "Annonce manquante");
        JsonObject ad = adById(id);
        if (!isPublic(ad) && !"5".equals(str(ad, "state")) && !owns(viewer, ad)) throw error(404, "Unknown ad");
        return ad;
    }

    private JsonObject publicOrOwnAd(String id, JsonObject viewer) { return publicAd(id, viewer); }

    private JsonObject ownAd(String id, JsonObject user) {
        JsonObject ad = adById(id);
        if (!owns(user, ad)) throw error(404, "Unknown ad");
        return ad;
    }

    /** Sets locality, address and position of an ad from a locality id or a position. */
    private void placeAd(JsonObject ad, Double lat, Double lng) {
        JsonObject c = country(str(ad, "country"));
        JsonObject loc = ad.has("locality") ? findLocality(c, ad.get("locality").getAsInt()) : null;
        if (loc == null && lat != null && lng != null) loc = nearestLocality(c, lat, lng);
        if (loc == null) {
            JsonObject owner = users.get(str(ad, "user"));
            if (owner != null && owner.has("city")) loc = findLocality(c, owner.get("city").getAsInt());
        }
        if (loc == null && c != null) loc = localities.getAsJsonArray(str(c, "code")).get(0).getAsJsonObject();
        if (loc != null) {
            ad.addProperty("locality", loc.get("id").getAsInt());
            String parent = str(loc, "_parent");
            ad.addProperty("address", parent == null ? str(loc, "nom") : str(loc, "nom") + ", " + parent);
        }
        ad.addProperty("lat", lat != null ? lat : loc != null ? loc.get("latitude").getAsDouble() : 0);
        ad.addProperty("lng", lng != null ? lng : loc != null ? loc.get("longitude").getAsDouble() : 0);
    }

    private JsonObject findLocality(JsonObject country, int id) {
        if (country == null) return null;
        for (JsonElement e : localities.getAsJsonArray(str(country, "code"))) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("id").getAsInt() == id) return l;
            if (l.has("childs")) for (JsonElement ce : l.getAsJsonArray("childs")) {
                JsonObject ch = ce.getAsJsonObject();
                if (ch.get("id").getAsInt() == id) { JsonObject copy = ch.deepCopy(); copy.addProperty("_parent", str(l, "nom")); return copy; }
            }
        }
        return null;
    }

    private JsonObject nearestLocality(JsonObject country, double lat, double lng) {
        if (country == null) return null;
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonElement e : localities.getAsJsonArray(str(country, "code"))) {
            List<JsonObject> candidates = new ArrayList<>();
            JsonObject l = e.getAsJsonObject();
            candidates.add(l);
            if (l.has("childs")) for (JsonElement ce : l.getAsJsonArray("childs")) {
                JsonObject ch = ce.getAsJsonObject().deepCopy();
                ch.addProperty("_parent", str(l, "nom"));
                candidates.add(ch);
            }
            for (JsonObject cand : candidates) {
                double d = Support.km(lat, lng, cand.get("latitude").getAsDouble(), cand.get("longitude").getAsDouble());
                if (d < bestKm) { bestKm = d; best = cand; }
            }
        }
        return best;
    }

    private JsonObject categoryRef(int id) {
        JsonObject c = categories.get(id), o = new JsonObject();
        if (c == null) return o;
        o.addProperty("id", String.valueOf(id));
        o.add("name", c.get("name"));
        o.add("type_categorie", c.get("type_categorie"));
        o.add("specialized_ad", c.get("specialized_ad"));
        o.addProperty("illustration", "categorie_illustrations/v1/" + id + ".png");
        if (c.has("offer_type")) o.add("offer_type", c.get("offer_type"));
        return o;
    }

    private JsonObject photo(String name) {
        JsonObject p = new JsonObject();
        p.addProperty("thumb", baseUrl + "photos/" + name);
        p.addProperty("normal", baseUrl + "photos/" + name);
        p.addProperty("state", 2);
        return p;
    }

    private JsonArray boosts(JsonObject ad) {
        JsonArray a = new JsonArray();
        if (ad.has("boosts")) for (JsonElement e : ad.getAsJsonArray("boosts")) {
            JsonObject b = e.getAsJsonObject();
            if (parseIso(str(b, "end")) > System.currentTimeMillis()) a.add(b);
        }
        return a;
    }

    private boolean boosted(JsonObject ad, String type) {
        for (JsonElement e : boosts(ad)) if (type.equals(str(e.getAsJsonObject(), "type"))) return true;
        return false;
    }

    /** ApiAdUnit shape. */
    private JsonObject renderAd(JsonObject ad, JsonObject viewer) {
        JsonObject o = new JsonObject();
        int id = ad.get("id").getAsInt();
        JsonObject c = country(str(ad, "country"));
        int cat = ad.get("category").getAsInt();
        o.addProperty("id", id);
        o.addProperty("title", str(ad, "title"));
        o.addProperty("description", str(ad, "description"));
        o.addProperty("price", ad.get("price").getAsDouble());
        o.addProperty("currency", c == null ? "FCFA" : str(c.getAsJsonObject("devise"), "nom"));
        o.addProperty("country_code", str(ad, "country"));
        o.addProperty("address", str(ad, "address"));
        JsonObject geo = new JsonObject();
        geo.add("lat", ad.get("lat")); geo.add("lng", ad.get("lng"));
        o.add("geolocation", geo);
        o.add("category", categoryRef(cat));
        o.addProperty("specialized_ad", intOf(categories.get(cat), "specialized_ad", 0));
        String created = iso(ad.get("created").getAsLong());
        o.addProperty("date_creation", created);
        o.addProperty("date_listing", ad.has("listed") ? iso(ad.get("listed").getAsLong()) : created);
        o.addProperty("date_validation", created);
        o.addProperty("duration", "30");
        o.addProperty("deal_type", 0);
        o.addProperty("amount_discount", 0);
        o.addProperty("is_discount", false);
        o.addProperty("is_exchange_accepted", boolOf(ad, "exchange"));
        o.addProperty("is_new", boolOf(ad, "new"));
        o.addProperty("is_delivery", boolOf(ad, "delivery"));
        JsonObject owner = users.get(str(ad, "user"));
        o.addProperty("phone", ad.has("phone") ? str(ad, "phone") : owner == null ? null : str(owner, "phone"));
        JsonArray images = new JsonArray();
        for (JsonElement n : ad.getAsJsonArray("photos")) images.add(photo(n.getAsString()));
        o.add("photo", images);
        o.addProperty("state", str(ad, "state"));
        if (owner != null) o.add("user", renderUserEntity(owner, viewer));
        o.addProperty("is_own_ad", owns(viewer, ad));
        o.addProperty("is_top_ad", boolOf(ad, "top") || boosted(ad, "top"));
        o.addProperty("is_urgent", boolOf(ad, "urgent") || boosted(ad, "urgent"));
        o.addProperty("is_favorite", viewer != null && favs(viewer).contains(id));
        for (String k : new String[]{"ve_model_make", "ve_model_name", "re_surface_unit", "re_offer_type"})
            if (ad.has(k)) o.add(k, ad.get(k));
        for (String k : new String[]{"ve_model_engine_fuel", "ve_model_seats", "ve_model_transmission_type", "ve_model_year", "re_room", "re_bathroom"})
            o.addProperty(k, intOf(ad, k, 0));
        o.addProperty("ve_mileage", ad.has("ve_mileage") ? ad.get("ve_mileage").getAsFloat() : 0f);
        o.addProperty("re_surface", ad.has("re_surface") ? ad.get("re_surface").getAsFloat() : 0f);
        o.addProperty("moderation_message", "");
        if (ad.has("distance")) o.add("distance", ad.get("distance"));
        JsonObject stats = new JsonObject();
        stats.addProperty("views", intOf(ad, "views", 0));
        stats.addProperty("favorites", favouriteCount(id));
        stats.addProperty("contacts", intOf(ad, "contacts", 0));
        o.add("stats", stats);
        o.add("applied_boosts", boosts(ad));
        o.addProperty("max_allowed_photos", intOf(ad, "max_photos", DEFAULT_MAX_PHOTOS));
        o.addProperty("is_financeable", boolOf(ad, "is_financeable"));
        if (boolOf(ad, "is_financeable"))
            o.addProperty("financeable_monthly_payment", String.valueOf(Math.round(ad.get("price").getAsDouble() / 48)));
        return o;
    }

    /** data.entity.Ad shape (publish, edit, views): price as text, images as URL strings. */
    private JsonObject renderAdEntity(JsonObject ad, JsonObject viewer, JsonArray echoedImages) {
        JsonObject o = renderAd(ad, viewer);
        JsonArray photoObjects = o.getAsJsonArray("photo");
        o.add("images_photos", photoObjects);
        JsonArray urls = new JsonArray();
        if (echoedImages != null) urls = echoedImages;
        else for (JsonElement p : photoObjects) urls.add(p.getAsJsonObject().get("normal"));
        o.add("images", urls);
        o.addProperty("price", String.valueOf(Math.round(ad.get("price").getAsDouble())));
        o.add("applied_boost_types", o.remove("applied_boosts"));
        o.add("pays", country(str(ad, "country")));
        o.addProperty("is_sponsored", o.get("is_top_ad").getAsBoolean());
        o.addProperty("is_favorite", String.valueOf(o.get("is_favorite").getAsBoolean()));
        o.addProperty("view_nbr", String.valueOf(intOf(ad, "views", 0)));
        o.addProperty("favorite_nbr", String.valueOf(favouriteCount(ad.get("id").getAsInt())));
        return o;
    }

    private int favouriteCount(int adId) {
        int n = 0;
        for (Set<Integer> s : favourites.values()) if (s.contains(adId)) n++;
        return n;
    }

    private Set<Integer> descendantsAndSelf(int id) {
        Set<Integer> out = new HashSet<>();
        out.add(id);
        for (Map.Entry<Integer, Integer> e : categoryParent.entrySet()) if (e.getValue() == id) out.addAll(descendantsAndSelf(e.getKey()));
        return out;
    }

    /** Public ads matching the query filters, sorted as asked (newest first by default). */
    private List<JsonObject> search(Req r) {
        String countryParam = Optional.ofNullable(r.q("country_code")).orElse(Optional.ofNullable(r.q("country_id")).orElse(r.q("pays")));
        JsonObject country = countryParam == null ? null : country(countryParam);
        String cat = r.q("category");
        Set<Integer> cats = null;
        boolean financeableOnly = "true".equalsIgnoreCase(r.q("financeable")) || "1".equals(r.q("financeable"));
        if (cat != null && !cat.equals("-1")) {
            if (cat.equals("-10")) financeableOnly = true;
            else try { cats = descendantsAndSelf(Integer.parseInt(cat.trim())); } catch (NumberFormatException e) { cats = Collections.emptySet(); }
        }
        String[] words = Support.fold(r.q("keyword")).trim().split("\\s+");
        Double pmin = r.qd("prix_min"), pmax = r.qd("prix_max"), ymin = r.qd("model_year_min"), ymax = r.qd("model_year_max");
        Double kmin = r.qd("mileage_min"), kmax = r.qd("mileage_max"), days = r.qd("days");
        Double lat = Optional.ofNullable(r.qd("sort_latitude")).orElse(r.qd("latitude"));
        Double lng = Optional.ofNullable(r.qd("sort_longitude")).orElse(r.qd("longitude"));
        Double radius = r.qd("radius");
        String seller = Optional.ofNullable(r.q("seller")).orElse(null);
        String city = r.q("city"), address = Support.fold(r.q("address"));
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject ad : ads.values()) {
            if (!isPublic(ad)) continue;
            if (countryParam != null && (country == null || !str(country, "code").equals(str(ad, "country")))) continue;
            if (cats != null && !cats.contains(ad.get("category").getAsInt())) continue;
            if (financeableOnly && !boolOf(ad, "is_financeable")) continue;
            String text = Support.fold(str(ad, "title") + " " + str(ad, "description"));
            boolean all = true;
            for (String w : words) if (!w.isEmpty() && !text.contains(w)) { all = false; break; }
            if (!all) continue;
            double price = ad.get("price").getAsDouble();
            if (pmin != null && price < pmin || pmax != null && pmax > 0 && price > pmax) continue;
            if (isTrue(r.q("top")) && !(boolOf(ad, "top") || boosted(ad, "top"))) continue;
            if (isTrue(r.q("urgent")) && !(boolOf(ad, "urgent") || boosted(ad, "urgent"))) continue;
            if (isTrue(r.q("troc_accepted")) && !boolOf(ad, "exchange")) continue;
            if ("1".equals(r.q("state_product")) && !boolOf(ad, "new")) continue;
            if (r.q("delivery_state") != null && "1".equals(r.q("delivery_state")) && !boolOf(ad, "delivery")) continue;
            if (isTrue(r.q("pro")) && !boolOf(users.get(str(ad, "user")), "is_pro")) continue;
            if (seller != null && !seller.equals(str(ad, "user"))) continue;
            if (city != null && !matchesLocality(ad, city)) continue;
            if (!address.isEmpty() && !matchesAddress(ad, address)) continue;
            if (r.q("model_make") != null && !r.q("model_make").equalsIgnoreCase(str(ad, "ve_model_make"))) continue;
            if (r.q("model_name") != null && !r.q("model_name").equalsIgnoreCase(str(ad, "ve_model_name"))) continue;
            if (ymin != null && intOf(ad, "ve_model_year", 0) < ymin || ymax != null && intOf(ad, "ve_model_year", 0) > ymax) continue;
            if (!inList(r.q("model_engine_fuel"), ad, "ve_model_engine_fuel") || !inList(r.q("model_transmission_type"), ad, "ve_model_transmission_type")) continue;
            double km = ad.has("ve_mileage") ? ad.get("ve_mileage").getAsDouble() : 0;
            if (kmin != null && km < kmin || kmax != null && kmax > 0 && km > kmax) continue;
            if (r.qd("number_rooms") != null && intOf(ad, "re_room", 0) < r.qd("number_rooms")) continue;
            if (r.qd("number_bathrooms") != null && intOf(ad, "re_bathroom", 0) < r.qd("number_bathrooms")) continue;
            if (r.q("re_offer_type") != null && !r.q("re_offer_type").equals(str(ad, "re_offer_type"))) continue;
            if (days != null && days > 0 && ad.get("created").getAsLong() < now - days * 86400000L) continue;
            JsonObject copy = ad;
            if (lat != null && lng != null) {
                double d = Support.km(lat, lng, ad.get("lat").getAsDouble(), ad.get("lng").getAsDouble());
                if (radius != null && radius > 0 && d > radius) continue;
                copy = ad.deepCopy();
                copy.addProperty("distance", Math.round(d * 10) / 10.0);
            }
            out.add(copy);
        }
        sort(out, r.q("sort_by"));
        return out;
    }

    private static boolean isTrue(String s) { return s != null && (s.equalsIgnoreCase("true") || s.equals("1")); }

    /** The app sends gearbox and fuel as words; the ads keep the codes of the app's Transmission and Carburant. */
    private static final Map<String, String> VEHICLE_CODES = Map.of("automatique", "1", "manuelle", "2", "essence", "1", "gasoil", "2");

    private static boolean inList(String wanted, JsonObject ad, String field) {
        if (wanted == null) return true;
        for (String w : wanted.split(",")) if (VEHICLE_CODES.getOrDefault(Support.fold(w.trim()), w.trim()).equals(String.valueOf(intOf(ad, field, -1)))) return true;
        return false;
    }

    /** The app sends the names of the locality it filters on, joined: "Almadies,Dakar,Sénégal" (folded here). */
    private boolean matchesAddress(JsonObject ad, String address) {
        JsonObject c = country(str(ad, "country"));
        String place = Support.fold(str(ad, "address") + ", " + (c == null ? "" : str(c, "nom")));
        for (String name : address.split(",")) if (!place.contains(name.trim())) return false;
        return true;
    }

    private boolean matchesLocality(JsonObject ad, String city) {
        if (!ad.has("locality")) return false;
        if (city.equals(ad.get("locality").getAsString())) return true;
        JsonObject parent = findLocality(country(str(ad, "country")), intOrZero(city));
        if (parent != null && parent.has("childs"))
            for (JsonElement c : parent.getAsJsonArray("childs")) if (c.getAsJsonObject().get("id").getAsString().equals(ad.get("locality").getAsString())) return true;
        return Support.fold(str(ad, "address")).contains(Support.fold(city));
    }

    private void sort(List<JsonObject> list, String sortBy) {
        Comparator<JsonObject> newest = Comparator.comparingLong(a -> -a.get("created").getAsLong());
        Comparator<JsonObject> byTop = Comparator.comparing(a -> !(boolOf(a, "top") || boosted(a, "top")));
        String s = sortBy == null ? "" : sortBy;
        switch (s) {
            case "price_asc": list.sort(Comparator.comparingDouble(a -> a.get("price").getAsDouble())); break;
            case "price_desc": list.sort(Comparator.comparingDouble(a -> -a.get("price").getAsDouble())); break;
            case "popular": list.sort(Comparator.comparingInt(a -> -intOf(a, "views", 0))); break;
            case "location": list.sort(Comparator.comparingDouble(a -> a.has("distance") ? a.get("distance").getAsDouble() : 1e9)); break;
            case "urgent": list.sort(Comparator.comparing((JsonObject a) -> !(boolOf(a, "urgent") || boosted(a, "urgent"))).thenComparing(newest)); break;
            case "newest": list.sort(newest); break;
            default: list.sort(byTop.thenComparing(newest));
        }
    }

    /** ApiAd page: {count, next, prev, results, search_alert}. */
    private JsonObject page(List<JsonObject> list, int offset, int limit, Req r, boolean alert) {
        offset = Math.max(0, offset);
        limit = limit <= 0 ? 20 : Math.min(limit, 100);
        JsonObject o = new JsonObject();
        o.addProperty("count", list.size());
        o.addProperty("next", offset + limit < list.size() ? link(r, offset + limit, limit) : null);
        o.addProperty("prev", offset > 0 ? link(r, Math.max(0, offset - limit), limit) : null);
        JsonArray res = new JsonArray();
        JsonObject viewer = r.viewer();
        for (int i = offset; i < Math.min(list.size(), offset + limit); i++) res.add(renderAd(list.get(i), viewer));
        o.add("results", res);
        if (alert) {
            JsonObject sa = new JsonObject();
            sa.addProperty("is_eligible", r.q("keyword") != null || r.q("category") != null);
            sa.addProperty("label", Optional.ofNullable(r.q("keyword")).orElse(r.q("category") != null && categories.containsKey(intOrZero(r.q("category")))
                    ? str(categories.get(intOrZero(r.q("category"))), "name") : "Toutes les annonces"));
            o.add("search_alert", sa);
        }
        return o;
    }

    private String link(Req r, int offset, int limit) {
        StringBuilder sb = new StringBuilder(baseUrl).append(r.path).append("/?");
        r.query.forEach((k, vs) -> { if (!k.equals("offset") && !k.equals("limit")) for (String v : vs)
            sb.append(java.net.URLEncoder.encode(k, StandardCharsets.UTF_8)).append('=').append(java.net.URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&'); });
        return sb.append("offset=").append(offset).append("&limit=").append(limit).toString();
    }

    /** Page-numbered list: {count, next, prev, results} with the raw objects. */
    private JsonObject pageOf(List<JsonObject> list, int page, int size, String path) {
        JsonObject o = new JsonObject();
        int from = (page - 1) * size;
        o.addProperty("count", list.size());
        o.addProperty("next", from + size < list.size() ? baseUrl + path + "?page=" + (page + 1) + "&page_size=" + size : null);
        o.addProperty("prev", page > 1 ? baseUrl + path + "?page=" + (page - 1) + "&page_size=" + size : null);
        JsonArray res = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(list.size(), from + size); i++) res.add(list.get(i));
        o.add("results", res);
        return o;
    }

    private Object topAds(Req r) {
        List<JsonObject> all = search(r);
        List<JsonObject> top = all.stream().filter(a -> boolOf(a, "top") || boosted(a, "top")).collect(Collectors.toList());
        if (top.isEmpty()) top = all;
        return page(top, 0, 10, r, false);
    }

    private Object adsAround(Req r) {
        List<JsonObject> list = search(r);
        if (r.qd("sort_latitude") != null && r.qd("sort_longitude") != null && r.q("sort_by") == null) sort(list, "location");
        int page = Math.max(1, r.qi("page", 1)), size = Math.max(1, r.qi("page_size", 8));
        return page(list, (page - 1) * size, size, r, false);
    }

    private Object banners(Req r) {
        JsonArray a = new JsonArray();
        String cc = Optional.ofNullable(r.q("country_code")).orElse("SN");
        String[][] defs = {{"credit-packs", "#F39C12"}, {"pro-offers", "#1ABC9C"}};
        for (String[] d : defs) {
            String name = "banner-" + d[0] + ".png";
            photos.computeIfAbsent(name, k -> Support.png(d[1], 600, 200));
            JsonObject b = new JsonObject();
            b.addProperty("name", d[0] + "-" + cc.toLowerCase(Locale.ROOT));
            b.addProperty("image_url_300", baseUrl + "photos/" + name);
            b.addProperty("image_url_500", baseUrl + "photos/" + name);
            b.addProperty("image_url_1000", baseUrl + "photos/" + name);
            b.addProperty("dynamic_link", "https://web.classifieds.example/" + d[0]);
            b.addProperty("enabled", true);
            a.add(b);
        }
        return a;
    }

    /** Collection 1 is "À la une" (top ads), 2 is "Nouveautés" (newest ads). */
    private Object collection(Req r) {
        int id = Integer.parseInt(r.params[0]);
        if (id != 1 && id != 2) throw error(404, "Unknown collection");
        List<JsonObject> list = ads.values().stream().filter(this::isPublic).collect(Collectors.toList());
        if (id == 1) list = list.stream().filter(a -> boolOf(a, "top") || boosted(a, "top")).collect(Collectors.toList());
        sort(list, "newest");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", id == 1 ? "À la une" : "Nouveautés");
        o.addProperty("description", id == 1 ? "Les annonces mises en avant" : "Les dernières annonces publiées");
        String name = "collection-" + id + ".png";
        photos.computeIfAbsent(name, k -> Support.png(id == 1 ? "#E74C3C" : "#3498DB", 600, 300));
        o.add("photo", photo(name));
        JsonArray a = new JsonArray();
        list.stream().limit(20).forEach(ad -> a.add(renderAd(ad, r.viewer())));
        o.add("ads", a);
        return o;
    }

    private Object report(Req r, String kind) {
        JsonObject body = r.json();
        JsonObject ad = publicAd(str(body, "ad_id"), r.viewer());
        String msg = str(body, "message");
        if (msg == null || msg.trim().isEmpty()) throw fieldError("message", "required", "Message obligatoire");
        JsonObject rep = new JsonObject();
        rep.addProperty("kind", kind);
        rep.add("ad_id", ad.get("id"));
        rep.addProperty("message", msg);
        JsonObject v = r.viewer();
        if (v != null) rep.addProperty("by", str(v, "uuid"));
        reports.add(rep);
        if (kind.equals("ad")) return status(201, new JsonObject());
        JsonObject o = new JsonObject();
        o.addProperty("ad", ad.get("id").getAsString());
        o.addProperty("reported", true);
        return status(201, o);
    }

    private Object publish(Req r, String editId) {
        JsonObject u = r.user();
        JsonObject p = r.json();
        JsonObject ad = editId == null ? new JsonObject() : ownAd(editId, u);
        if (editId == null && !profileComplete(u)) throw error(403, "profile_incomplete");
        String title = str(p, "title");
        if (title == null || title.trim().length() < 3) throw fieldError("title", "required", "Titre obligatoire (3 caractères minimum)");
        String desc = str(p, "description");
        if (desc == null || desc.trim().isEmpty()) throw fieldError("description", "required", "Description obligatoire");
        int cat = intOf(p, "category_id", 0);
        if (!categories.containsKey(cat)) throw fieldError("category_id", "invalid", "Catégorie inconnue");
        double price = p.has("price") && !p.get("price").isJsonNull() ? p.get("price").getAsDouble() : 0;
        if (price < 0) throw fieldError("price", "invalid", "Prix invalide");
        String cc = Optional.ofNullable(str(p, "country_code")).orElse(editId != null ? str(ad, "country") : str(u, "country"));
        JsonObject c = country(cc);
        if (c == null) throw fieldError("country_code", "invalid", "Pays inconnu");
        if (editId == null) chargePaidPosting(u, cat, str(c, "code"));
        JsonArray images = p.has("images") && p.get("images").isJsonArray() ? p.getAsJsonArray("images") : new JsonArray();
        int max = intOf(ad, "max_photos", DEFAULT_MAX_PHOTOS);
        if (p.has("photopack_cart_id") && !p.get("photopack_cart_id").isJsonNull()) max += applyPhotoPack(u, p.get("photopack_cart_id").getAsInt());
        int wanted = 0;
        for (JsonElement e : images) if (!e.isJsonNull()) wanted++;
        if (wanted > max) throw fieldError("images", "too_many_photos", "Trop de photos (" + max + " maximum)");

        if (editId == null) {
            int id = ++nextId;
            ad.addProperty("id", id);
            ad.addProperty("user", str(u, "uuid"));
            ad.addProperty("created", System.currentTimeMillis());
            ad.addProperty("views", 0);
            ad.addProperty("contacts", 0);
            ad.add("photos", new JsonArray());
            ads.put(id, ad);
        } else {
            ad.addProperty("listed", System.currentTimeMillis());
        }
        ad.addProperty("state", "2");
        ad.addProperty("max_photos", max);
        ad.addProperty("title", title.trim());
        ad.addProperty("description", desc.trim());
        ad.addProperty("category", cat);
        ad.addProperty("price", price);
        ad.addProperty("country", str(c, "code"));
        if (p.has("phone") && !p.get("phone").isJsonNull()) ad.addProperty("phone", str(p, "phone"));
        ad.addProperty("exchange", boolOf(p, "is_exchange_accepted"));
        ad.addProperty("new", boolOf(p, "is_new"));
        ad.addProperty("delivery", boolOf(p, "is_delivery"));
        for (String k : new String[]{"ve_mileage", "ve_model_engine_fuel", "ve_model_make", "ve_model_name", "ve_model_seats",
                "ve_model_transmission_type", "ve_model_trim", "ve_model_year", "re_bathroom", "re_room", "re_surface", "re_surface_unit", "re_offer_type"}) {
            if (p.has(k) && !p.get(k).isJsonNull()) ad.add(k, p.get(k)); else ad.remove(k);
        }
        Double lat = p.has("latitude") && !p.get("latitude").isJsonNull() ? p.get("latitude").getAsDouble() : null;
        Double lng = p.has("longitude") && !p.get("longitude").isJsonNull() ? p.get("longitude").getAsDouble() : null;
        if (lat != null || editId == null) { ad.remove("locality"); placeAd(ad, lat, lng); }
        JsonArray echo = applyImages(ad, images, editId != null);
        return status(editId == null ? 201 : 200, renderAdEntity(ad, u, echo));
    }

    /**
     * Applies the images list of a publish/edit payload: inline base64 becomes a stored photo,
     * a known file name keeps that photo, "presigned_url_required" gets an upload URL, null is a
     * free slot. Returns the list echoed in the answer's "images".
     */
    private JsonArray applyImages(JsonObject ad, JsonArray images, boolean edit) {
        JsonArray kept = new JsonArray(), echo = new JsonArray();
        int id = ad.get("id").getAsInt();
        for (JsonElement e : images) {
            if (e.isJsonNull()) { echo.add(JsonNull.INSTANCE); continue; }
            String s = e.getAsString();
            if (s.equals("presigned_url_required")) {
                String token = randomToken();
                pendingUploads.put(token, id);
                echo.add(baseUrl + "uploads/" + token);
                continue;
            }
            String name = s.substring(s.lastIndexOf('/') + 1);
            if (photos.containsKey(name)) { kept.add(name); echo.add(name); continue; }
            byte[] img = Support.decodeImage(s);
            if (img == null) throw fieldError("images", "invalid_image", "Image illisible");
            name = "ad-" + id + "-" + randomToken().substring(0, 8) + (Support.imageType(img).equals("image/png") ? ".png" : ".jpg");
            photos.put(name, img);
            kept.add(name);
            echo.add(baseUrl + "photos/" + name);
        }
        if (!edit || images.size() > 0) ad.add("photos", kept);
        return echo;
    }

    private Object upload(Req r) {
        Integer adId = pendingUploads.get(r.params[0]);
        if (adId == null) throw error(404, "Unknown or used upload URL");
        byte[] img = r.body;
        if (r.contentType != null && r.contentType.startsWith("multipart/")) {
            Map<String, byte[]> parts = Support.parseMultipart(r.contentType, r.body);
            img = parts.isEmpty() ? new byte[0] : parts.values().iterator().next();
        }
        if (img.length == 0) throw error(400, "Empty image");
        JsonObject ad = ads.get(adId);
        pendingUploads.remove(r.params[0]);
        String name = "ad-" + adId + "-" + randomToken().substring(0, 8) + (Support.imageType(img).equals("image/png") ? ".png" : ".jpg");
        photos.put(name, img);
        ad.getAsJsonArray("photos").add(name);
        return new JsonObject();
    }

    private Object myAds(Req r) {
        JsonObject u = r.user();
        Set<String> states = new HashSet<>();
        String st = r.q("state");
        if (st != null) for (String s : st.split(",")) if (!s.trim().isEmpty()) states.add(s.trim());
        List<JsonObject> mine = new ArrayList<>();
        int[] counts = new int[7];
        for (JsonObject ad : ads.values()) {
            if (!owns(u, ad)) continue;
            int s = intOrZero(str(ad, "state"));
            if (s >= 0 && s < counts.length) counts[s]++;
            if (s != 6 && (states.isEmpty() || states.contains(str(ad, "state")))) mine.add(ad);
        }
        sort(mine, "newest");
        // the profile's list sends a page number here, from 1
        int page = Math.max(1, r.qi("offset", 1)), limit = Math.max(1, r.qi("limit", 50)), offset = (page - 1) * limit;
        JsonObject o = new JsonObject();
        o.addProperty("pending_nbr", counts[1]);
        o.addProperty("published_nbr", counts[2]);
        o.addProperty("rejected_nbr", counts[3]);
        o.addProperty("expired_nbr", counts[4]);
        o.addProperty("sold_nbr", counts[5]);
        JsonArray res = new JsonArray();
        for (int i = offset; i < Math.min(mine.size(), offset + limit); i++) res.add(renderAd(mine.get(i), u));
        o.add("results", res);
        o.addProperty("next", offset + limit < mine.size() ? link(r, page + 1, limit) : null);
        o.addProperty("prev", page > 1 ? link(r, page - 1, limit) : null);
        return o;
    }

    private Object userInfo(Req r) {
        JsonObject u = existingUser(r.params[0]);
        JsonObject viewer = r.viewer();
        boolean self = viewer != null && str(viewer, "uuid").equals(str(u, "uuid"));
        String st = Optional.ofNullable(r.q("state")).orElse("2");
        List<JsonObject> list = new ArrayList<>();
        int sold = 0, published = 0;
        for (JsonObject ad : ads.values()) {
            if (!owns(u, ad)) continue;
            String s = str(ad, "state");
            if (s.equals("2")) published++;
            if (s.equals("5")) sold++;
            if (s.equals(st) && (self || s.equals("2") || s.equals("5"))) list.add(ad);
        }
        sort(list, "newest");
        // the profile's list sends a page number here, from 1
        int page = Math.max(1, r.qi("offset", 1)), limit = Math.max(1, r.qi("limit", 50)), offset = (page - 1) * limit;
        JsonObject o = new JsonObject();
        o.add("user", renderUserEntity(u, viewer));
        JsonObject sub = new JsonObject();
        sub.addProperty("nbr_followings", followed(u).size());
        sub.addProperty("nbr_followers", followers(str(u, "uuid")).size());
        sub.addProperty("following", viewer != null && followed(viewer).contains(str(u, "uuid")));
        o.add("subscription", sub);
        JsonObject nbr = new JsonObject();
        nbr.addProperty("sold_nbr", sold);
        nbr.addProperty("published_nbr", published);
        o.add("ad_nbr", nbr);
        JsonArray res = new JsonArray();
        for (int i = offset; i < Math.min(list.size(), offset + limit); i++) res.add(renderAd(list.get(i), viewer));
        o.add("results", res);
        o.addProperty("count", list.size());
        o.addProperty("next", offset + limit < list.size() ? link(r, offset + limit, limit) : null);
        o.addProperty("prev", offset > 0 ? link(r, Math.max(0, offset - limit), limit) : null);
        if (u.has("vendor_info")) o.add("vendor_info", u.get("vendor_info"));
        return o;
    }

    private Set<Integer> favs(JsonObject u) { return favourites.computeIfAbsent(str(u, "uuid"), k -> new LinkedHashSet<>()); }

    private JsonObject favouriteState(JsonObject u, int adId) {
        JsonObject o = new JsonObject();
        o.addProperty("error", 0);
        o.addProperty("detail", "");
        o.addProperty("is_favorite", favs(u).contains(adId));
        return o;
    }

    // ================================================================ reference data

    private JsonObject country(String idOrCode) {
        if (idOrCode == null) return null;
        for (JsonElement e : countries) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "code").equalsIgnoreCase(idOrCode.trim()) || c.get("id").getAsString().equals(idOrCode.trim())) return c;
        }
        return null;
    }

    private JsonObject monetizedCountry(String code) {
        JsonObject c = country(code);
        if (c == null) throw error(404, "Unknown country");
        return c;
    }

    private JsonArray localitiesOf(JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : localities.getAsJsonArray(str(c, "code"))) out.add(locality(e.getAsJsonObject(), c.get("id").getAsInt()));
        return out;
    }

    private JsonObject locality(JsonObject l, int countryId) {
        JsonObject o = new JsonObject();
        o.add("id", l.get("id"));
        o.add("nom", l.get("nom"));
        o.addProperty("pays", countryId);
        o.addProperty("is_public", true);
        o.add("latitude", l.get("latitude"));
        o.add("longitude", l.get("longitude"));
        // every locality has its list of sub-localities, empty where it has none
        JsonArray ch = new JsonArray();
        if (l.has("childs")) for (JsonElement c : l.getAsJsonArray("childs")) ch.add(locality(c.getAsJsonObject(), countryId));
        o.add("childs", ch);
        return o;
    }

    private Object categoriesFor(Req r) {
        String cc = r.q("country_code");
        JsonObject c = cc == null ? null : country(cc);
        if (cc != null && c == null) throw error(404, "Unknown country");
        return categoryList(categoryTree, c == null ? null : str(c, "code"));
    }

    private JsonArray categoryList(JsonArray list, String cc) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject s = e.getAsJsonObject(), o = new JsonObject();
            int id = s.get("id").getAsInt();
            o.addProperty("id", id);
            o.add("name", s.get("name"));
            o.add("specialized_ad", s.get("specialized_ad"));
            o.add("type_categorie", s.get("type_categorie"));
            o.addProperty("illustration", "categorie_illustrations/v1/" + id + ".png");
            Set<Integer> ids = descendantsAndSelf(id);
            o.addProperty("ads_count", ads.values().stream().filter(a -> isPublic(a) && ids.contains(a.get("category").getAsInt())
                    && (cc == null || cc.equals(str(a, "country")))).count());
            o.addProperty("max_price", RANGES.getOrDefault(str(s, "range_id"), 22000000.0));
            o.addProperty("min_year", intOf(s, "min_year", 0));
            o.addProperty("max_km", intOf(s, "max_km", 0));
            if (s.has("offer_type")) o.add("offer_type", s.get("offer_type"));
            o.add("range_id", s.get("range_id"));
            if (s.has("children")) o.add("children", categoryList(s.getAsJsonArray("children"), cc));
            out.add(o);
        }
        return out;
    }

    private static final Map<String, Double> RANGES = Map.of("Range 150K", 150000.0, "Range 300K", 300000.0, "Range 500K", 500000.0,
            "Range 2,5M", 2500000.0, "Range 22M", 22000000.0, "Range 270M", 270000000.0, "Range 850M", 850000000.0);

    private JsonObject vehicles(String kind) { return seed.getAsJsonObject("vehicles").getAsJsonObject(kind); }

    private JsonObject maker(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("model_make_id", name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"));
        o.addProperty("maker_name", name);
        o.addProperty("url", "vehicle_makers/" + name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + ".png");
        return o;
    }

    private Object vehicleDetails(Req r) {
        JsonObject all = vehicles(r.params[0]);
        String make = r.q("model_make");
        if (make == null) throw fieldError("model_make", "required", "Marque obligatoire");
        JsonObject models = null;
        String makerName = null;
        for (String k : all.keySet()) if (k.equalsIgnoreCase(make.trim())) { models = all.getAsJsonObject(k); makerName = k; }
        if (models == null) throw error(404, "Unknown maker");
        JsonArray out = new JsonArray();
        if (r.params[1].equals("models")) {
            int i = 1;
            for (String m : models.keySet()) {
                JsonObject o = maker(makerName);
                o.addProperty("model_id", i++);
                o.addProperty("model_name", m);
                out.add(o);
            }
            return out;
        }
        String modelParam = r.q("model_name");
        if (modelParam == null) throw fieldError("model_name", "required", "Modèle obligatoire");
        JsonObject model = null;
        String modelName = null;
        for (String k : models.keySet()) if (k.equalsIgnoreCase(modelParam.trim())) { model = models.getAsJsonObject(k); modelName = k; }
        if (model == null) throw error(404, "Unknown model");
        if (r.params[1].equals("versions")) {
            int i = 1;
            for (JsonElement v : model.getAsJsonArray("versions")) {
                JsonObject o = maker(makerName);
                o.addProperty("model_id", i++);
                o.addProperty("model_name", modelName);
                o.addProperty("model_trim", v.getAsString());
                out.add(o);
            }
        } else {
            for (JsonElement y : model.getAsJsonArray("years")) { JsonObject o = new JsonObject(); o.add("model_year", y); out.add(o); }
        }
        return out;
    }

    // ================================================================ users and authentication

    private JsonObject existingUser(String uuid) {
        JsonObject u = users.get(uuid);
        if (u == null) throw error(404, "Unknown user");
        return u;
    }

    private JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : users.values()) if (email.trim().equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    private static String digits(String s) { return s == null ? "" : s.replaceAll("[^0-9]", ""); }

    /** Phones are kept in the international form the app expects: "+", the country's dialling code, the digits. */
    private static String phoneKey(String countryCode, String phone) {
        String d = digits(phone), cc = digits(countryCode);
        return "+" + (cc.isEmpty() || d.startsWith(cc) && d.length() > 9 ? d : cc + d);
    }

    /** Whether the number, international or national to the country, is a valid one of the country (of any, without one), as libphonenumber knows them. */
    private static boolean validPhone(String phone, String country) {
        try {
            Phonenumber.PhoneNumber n = PHONES.parse(phone, country);
            return country == null ? PHONES.isValidNumber(n) : PHONES.isValidNumberForRegion(n, country);
        } catch (NumberParseException e) {
            return false;
        }
    }

    private JsonObject userByPhone(String countryCode, String phone) {
        String key = digits(phoneKey(countryCode, phone)), d = digits(phone);
        if (d.isEmpty()) return null;
        for (JsonObject u : users.values()) {
            String p = digits(str(u, "phone"));
            if (!p.isEmpty() && (p.equals(key) || p.equals(d) || p.endsWith(d) && d.length() >= 8)) return u;
        }
        return null;
    }

    private boolean profileComplete(JsonObject u) { return missingClaims(u).size() == 0; }

    private JsonArray missingClaims(JsonObject u) {
        JsonArray a = new JsonArray();
        if (str(u, "email") == null) a.add("email");
        if (str(u, "name") == null) a.add("name");
        if (str(u, "country") == null) a.add("country");
        return a;
    }

    private String token(JsonObject u, long ttlSeconds) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject c = new JsonObject();
        c.addProperty("user_id", str(u, "uuid"));
        c.addProperty("sub", str(u, "uuid"));
        if (str(u, "email") != null) c.addProperty("email", str(u, "email"));
        JsonArray aud = new JsonArray();
        aud.add(APP_AUDIENCE);
        c.add("aud", aud);
        c.addProperty("iat", now);
        c.addProperty("exp", now + ttlSeconds);
        c.addProperty("profile_complete", profileComplete(u) ? 1 : 0);
        c.addProperty("jti", randomToken());
        return jwt.sign(c);
    }

    /** APISignUpResponse.ApiUser shape. */
    private JsonObject renderApiUser(JsonObject u) {
        JsonObject o = new JsonObject();
        JsonObject c = country(str(u, "country"));
        o.add("uuid", u.get("uuid"));
        o.addProperty("username", str(u, "email") != null ? str(u, "email") : str(u, "phone"));
        for (String k : new String[]{"name", "email", "phone", "whatsapp_phone", "address", "gender", "birthday", "member_since", "last_login", "source", "pro_expiration_date"})
            if (u.has(k) && !u.get(k).isJsonNull()) o.add(k, u.get(k));
        o.addProperty("country", str(u, "country"));
        o.addProperty("city", intOf(u, "city", 0));
        o.addProperty("locality", intOf(u, "locality", 0));
        if (u.has("lat")) { JsonObject g = new JsonObject(); g.add("lat", u.get("lat")); g.add("lng", u.get("lng")); o.add("geolocation", g); }
        if (str(u, "photo") != null) o.addProperty("photo", photoUrl(str(u, "photo")));
        o.addProperty("is_active", true);
        o.addProperty("ad_nbr", (int) ads.values().stream().filter(a -> owns(u, a) && isPublic(a)).count());
        o.addProperty("is_pro", boolOf(u, "is_pro"));
        o.addProperty("is_pro_verified", boolOf(u, "is_pro") || boolOf(u, "pro_verified"));
        o.addProperty("credit_balance", intOf(u, "credit_balance", 0));
        o.addProperty("is_migrated_to_subscription", !u.has("is_migrated_to_subscription") || boolOf(u, "is_migrated_to_subscription"));
        if (u.has("subscription")) o.add("subscription", u.get("subscription"));
        o.addProperty("profile_complete", profileComplete(u));
        o.addProperty("is_email_verified", boolOf(u, "email_verified"));
        o.addProperty("monetization_enabled", c != null && boolOf(c, "monetization_enabled"));
        o.addProperty("is_pro_feature_enabled", c != null && boolOf(c, "is_pro_feature_enabled"));
        o.addProperty("default_allowed_photos", DEFAULT_MAX_PHOTOS);
        JsonObject actions = new JsonObject();
        actions.addProperty("verify_email", !boolOf(u, "email_verified") && str(u, "email") != null);
        actions.add("fill_missing_data", missingClaims(u));
        o.add("profile_complete_actions_required", actions);
        return o;
    }

    private String photoUrl(String p) { return p.startsWith("http") ? p : baseUrl + "photos/" + p; }

    /** APISignUpResponse shape; token may be null (profile reads). */
    private JsonObject signResponse(JsonObject u, String token, boolean tokenOnly) {
        JsonObject o = new JsonObject();
        o.add("user", renderApiUser(u));
        if (token != null) o.addProperty("token", token);
        if (tokenOnly) return o;
        if (token != null) o.addProperty("access_token", token);
        if (u.has("vendor_info")) o.add("vendor_info", u.get("vendor_info"));
        JsonObject sub = new JsonObject();
        sub.addProperty("nbr_followers", followers(str(u, "uuid")).size());
        sub.addProperty("nbr_followings", followed(u).size());
        o.add("subscription", sub);
        o.addProperty("email_search_alert_to_migrate", false);
        return o;
    }

    /** data.entity.User shape (sellers, followers...). */
    private JsonObject renderUserEntity(JsonObject u, JsonObject viewer) {
        JsonObject o = new JsonObject();
        o.add("uuid", u.get("uuid"));
        o.addProperty("username", str(u, "name"));
        o.addProperty("name", str(u, "name"));
        if (str(u, "photo") != null) o.addProperty("photo", photoUrl(str(u, "photo")));
        o.addProperty("phone", str(u, "phone"));
        if (u.has("whatsapp_phone")) o.add("whatsapp_phone", u.get("whatsapp_phone"));
        JsonObject c = country(str(u, "country"));
        if (c != null) o.add("pays", c);
        o.addProperty("member_since", str(u, "member_since"));
        o.addProperty("last_login", str(u, "last_login"));
        long published = ads.values().stream().filter(a -> owns(u, a) && isPublic(a)).count();
        long sold = ads.values().stream().filter(a -> owns(u, a) && "5".equals(str(a, "state"))).count();
        o.addProperty("ad_nbr", String.valueOf(published));
        o.addProperty("selling_nbr", String.valueOf(published));
        o.addProperty("sold_nbr", String.valueOf(sold));
        o.addProperty("favorite_nbr", String.valueOf(favs(u).size()));
        o.addProperty("rate_nbr", String.valueOf(ratings.stream().filter(rt -> str(rt, "rated_user").equals(str(u, "uuid"))).count()));
        o.addProperty("followers", followers(str(u, "uuid")).size());
        o.addProperty("followings", followed(u).size());
        if (viewer != null) o.addProperty("following", followed(viewer).contains(str(u, "uuid")));
        o.addProperty("is_pro", boolOf(u, "is_pro"));
        o.addProperty("is_pro_verified", boolOf(u, "is_pro") || boolOf(u, "pro_verified"));
        o.addProperty("is_active", true);
        if (u.has("vendor_info")) o.add("vendor_info", u.get("vendor_info"));
        if (u.has("city")) o.addProperty("city", u.get("city").getAsString());
        if (u.has("address")) o.add("address", u.get("address"));
        JsonObject contact = new JsonObject();
        contact.addProperty("phone", str(u, "phone"));
        if (u.has("whatsapp_phone")) contact.add("whatsapp_phone", u.get("whatsapp_phone"));
        o.add("contact", contact);
        return o;
    }

    private JsonObject newUser(String name, String email) {
        JsonObject u = new JsonObject();
        u.addProperty("uuid", UUID.randomUUID().toString());
        u.addProperty("pk", users.size() + 1);
        if (name != null && !name.trim().isEmpty()) u.addProperty("name", name.trim());
        if (email != null) u.addProperty("email", email.trim().toLowerCase(Locale.ROOT));
        u.addProperty("member_since", iso(System.currentTimeMillis()));
        u.addProperty("credit_balance", 0);
        u.addProperty("email_verified", false);
        u.addProperty("source", "ANDROID");
        users.put(str(u, "uuid"), u);
        return u;
    }

    private static boolean validEmail(String e) { return e != null && e.trim().matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}"); }

    private Object signIn(Req r) {
        JsonObject p = r.json();
        String email = str(p, "email"), pw = str(p, "password");
        if (email == null || email.trim().isEmpty()) throw fieldError("email", "required", "E-mail obligatoire");
        if (pw == null || pw.isEmpty()) throw fieldError("password", "required", "Mot de passe obligatoire");
        JsonObject u = userByEmail(email);
        if (u == null || !pw.equals(str(u, "password")))
            throw fieldError("non_field_errors", "invalid_credentials", "E-mail ou mot de passe incorrect");
        String token = token(u, TOKEN_TTL_SECONDS);
        JsonObject out = signResponse(u, token, false);
        u.addProperty("last_login", iso(System.currentTimeMillis()));
        return out;
    }

    private Object signUp(Req r) {
        JsonObject p = r.json();
        String email = str(p, "email");
        String pw1 = Optional.ofNullable(str(p, "password1")).orElse(str(p, "password"));
        String pw2 = Optional.ofNullable(str(p, "password2")).orElse(pw1);
        if (!validEmail(email)) throw fieldError("email", "invalid", "Adresse e-mail invalide");
        if (userByEmail(email) != null) throw fieldError("email", "unique", "Un compte existe déjà avec cet e-mail");
        if (pw1 == null || pw1.length() < 6) throw fieldError("password1", "password_too_short", "Mot de passe trop court (6 caractères minimum)");
        if (!pw1.equals(pw2)) throw fieldError("password2", "password_mismatch", "Les mots de passe ne correspondent pas");
        String cc = str(p, "country");
        if (cc != null && country(cc) == null) throw fieldError("country", "invalid", "Pays inconnu");
        JsonObject u = newUser(str(p, "name"), email);
        u.addProperty("password", pw1);
        applyProfile(u, p);
        return status(201, signResponse(u, token(u, TOKEN_TTL_SECONDS), false));
    }

    /** Facebook / Google stand-in: finds or creates the user named by the payload; the provider is not asked. */
    private Object socialSignIn(Req r, String provider) {
        JsonObject p = r.json();
        String tokenField = provider.equals("facebook") ? "access_token" : "id_token";
        String social = str(p, tokenField);
        if (social == null || social.trim().isEmpty()) throw fieldError(tokenField, "required", "Jeton " + provider + " manquant");
        String email = str(p, "email"), name = str(p, "name");
        JsonObject claims = Support.unverifiedClaims(social);
        if (claims != null) {
            if (email == null) email = str(claims, "email");
            if (name == null) name = str(claims, "name");
        }
        String socialId = claims != null && str(claims, "sub") != null ? str(claims, "sub") : social.trim();
        JsonObject u = null;
        for (JsonObject x : users.values()) if (socialId.equals(str(x, provider + "_id"))) u = x;
        if (u == null && email != null) u = userByEmail(email);
        if (u == null) {
            if (email != null && !validEmail(email)) throw fieldError("email", "invalid", "Adresse e-mail invalide");
            // without the provider's e-mail, an address at the provider's (unverified): the app names a new social account by its e-mail
            u = newUser(name, email != null ? email : provider + "-" + Integer.toHexString(socialId.hashCode()) + "@" + provider + ".example");
            u.addProperty("email_verified", email != null);
            u.addProperty("source", provider.toUpperCase(Locale.ROOT));
            applyProfile(u, p);
        }
        u.addProperty(provider + "_id", socialId);
        JsonObject out = signResponse(u, token(u, TOKEN_TTL_SECONDS), false);
        u.addProperty("last_login", iso(System.currentTimeMillis()));
        return out;
    }

    private Object resetPassword(Req r) {
        String email = str(r.json(), "email");
        if (!validEmail(email)) throw fieldError("email", "invalid", "Adresse e-mail invalide");
        if (userByEmail(email) == null) throw fieldError("email", "invalid", "Aucun compte avec cet e-mail");
        JsonObject o = new JsonObject();
        o.addProperty("error", 0);
        o.addProperty("status", 200);
        o.addProperty("message", "Un e-mail de réinitialisation a été envoyé");
        return o;
    }

    /** Copies the profile fields of an APISignUpPayload. */
    private void applyProfile(JsonObject u, JsonObject p) {
        for (String k : new String[]{"name", "whatsapp_phone", "address", "birthday", "gender"}) {
            String v = str(p, k);
            if (v != null && !v.trim().isEmpty()) u.addProperty(k, v.trim());
        }
        String cc = str(p, "country");
        if (cc == null && p.has("userCountry") && p.get("userCountry").isJsonObject()) cc = str(p.getAsJsonObject("userCountry"), "code");
        JsonObject c = country(cc);
        if (c != null) u.addProperty("country", str(c, "code"));
        String phone = str(p, "phone");
        if (phone != null && !digits(phone).isEmpty()) {
            JsonObject uc = country(str(u, "country"));
            u.addProperty("phone", phoneKey(uc == null ? null : str(uc, "phone_code"), phone));
        }
        Double lat = p.has("latitude") && !p.get("latitude").isJsonNull() ? p.get("latitude").getAsDouble() : null;
        Double lng = p.has("longitude") && !p.get("longitude").isJsonNull() ? p.get("longitude").getAsDouble() : null;
        if (lat != null && lng != null && (lat != 0 || lng != 0)) {
            u.addProperty("lat", lat);
            u.addProperty("lng", lng);
            JsonObject loc = nearestLocality(country(str(u, "country")), lat, lng);
            if (loc != null) u.addProperty("city", loc.get("id").getAsInt());
        }
        String photo = str(p, "photo");
        if (photo != null && photo.startsWith("http")) u.addProperty("photo", photo);
    }

    private Object updateUser(Req r) {
        JsonObject u = r.user();
        JsonObject p = r.json();
        String email = str(p, "email");
        if (email != null && !email.trim().isEmpty()) {
            if (!validEmail(email)) throw fieldError("email", "invalid", "Adresse e-mail invalide");
            JsonObject other = userByEmail(email);
            if (other != null && other != u) throw fieldError("email", "email_already_exists", "Cet e-mail est déjà utilisé");
            if (!email.trim().equalsIgnoreCase(str(u, "email"))) {
                u.addProperty("email", email.trim().toLowerCase(Locale.ROOT));
                u.addProperty("email_verified", false);
            }
        }
        String phone = str(p, "phone");
        if (phone != null && !phone.trim().isEmpty() && !validPhone(phone, str(u, "country"))) throw fieldError("phone", "invalid_phone_number", "Numéro invalide");
        String cc = str(p, "country");
        if (cc != null && !cc.isEmpty() && country(cc) == null) throw fieldError("country", "invalid", "Pays inconnu");
        applyProfile(u, p);
        return signResponse(u, token(u, TOKEN_TTL_SECONDS), false);
    }

    private Object updatePassword(Req r) {
        JsonObject u = r.user();
        JsonObject p = r.json();
        String old = str(p, "old_password"), n1 = str(p, "new_password1"), n2 = str(p, "new_password2");
        if (str(u, "password") != null && !str(u, "password").equals(old)) throw fieldError("old_password", "invalid_password", "Ancien mot de passe incorrect");
        if (n1 == null || n1.length() < 6) throw fieldError("new_password1", "password_too_short", "Mot de passe trop court");
        if (!n1.equals(n2)) throw fieldError("new_password2", "password_mismatch", "Les mots de passe ne correspondent pas");
        u.addProperty("password", n1);
        return new JsonObject();
    }

    private Object updateUserPhoto(Req r) {
        JsonObject u = r.user();
        byte[] img = Support.parseMultipart(r.contentType, r.body).get("photo");
        if (img == null || img.length == 0) throw fieldError("photo", "required", "Photo manquante");
        String name = "user-" + str(u, "uuid") + "-" + randomToken().substring(0, 6) + (Support.imageType(img).equals("image/png") ? ".png" : ".jpg");
        photos.put(name, img);
        u.addProperty("photo", name);
        JsonObject o = new JsonObject();
        o.addProperty("photo", photoUrl(name));
        return o;
    }

    private Object trackingData(Req r) {
        JsonObject u = r.user();
        List<JsonObject> mine = ads.values().stream().filter(a -> owns(u, a)).sorted(Comparator.comparingLong(a -> -a.get("created").getAsLong())).collect(Collectors.toList());
        JsonObject c = country(str(u, "country"));
        JsonObject o = new JsonObject();
        o.addProperty("publish_ad_number", String.valueOf(mine.size()));
        o.addProperty("monetization_enabled", String.valueOf(c != null && boolOf(c, "monetization_enabled")));
        if (!mine.isEmpty()) o.addProperty("last_publish_date", iso(mine.get(0).get("created").getAsLong()));
        o.addProperty("credit_balance", String.valueOf(intOf(u, "credit_balance", 0)));
        o.addProperty("registration_date", str(u, "member_since"));
        Map<Integer, Long> byCat = mine.stream().collect(Collectors.groupingBy(a -> a.get("category").getAsInt(), Collectors.counting()));
        List<Integer> top = byCat.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).map(Map.Entry::getKey).collect(Collectors.toList());
        for (int i = 0; i < Math.min(3, top.size()); i++) o.addProperty("top_publish_category_" + (i + 1), String.valueOf(top.get(i)));
        long boosts = transactions.values().stream().filter(t -> str(t, "user").equals(str(u, "uuid")) && "offer".equals(str(t, "service"))).count();
        o.addProperty("purchased_boost_count", String.valueOf(boosts));
        double ltv = transactions.values().stream().filter(t -> str(t, "user").equals(str(u, "uuid")) && "success".equals(str(t, "status")))
                .mapToDouble(t -> t.get("amount").getAsDouble()).sum();
        o.addProperty("lifetime_value", String.valueOf(Math.round(ltv)));
        return o;
    }

    private Object proInfo(Req r) {
        JsonObject u = r.user();
        JsonObject p = r.json();
        JsonArray cats = p.has("categories") && p.get("categories").isJsonArray() ? p.getAsJsonArray("categories") : new JsonArray();
        JsonArray named = new JsonArray();
        for (JsonElement e : cats) {
            JsonObject c = categories.get(e.getAsInt());
            if (c == null) throw fieldError("categories", "invalid", "Catégorie inconnue: " + e);
            JsonObject fc = new JsonObject();
            fc.add("id", e);
            fc.add("name", c.get("name"));
            named.add(fc);
        }
        JsonObject vi = new JsonObject();
        for (String k : new String[]{"about", "website", "facebook", "instagram", "physical_address"}) vi.addProperty(k, Optional.ofNullable(str(p, k)).orElse(""));
        vi.add("categories", named);
        vi.addProperty("latitude", parseDouble(str(p, "latitude")));
        vi.addProperty("longitude", parseDouble(str(p, "longitude")));
        u.add("vendor_info", vi);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"about", "website", "facebook", "instagram", "physical_address"}) o.add(k, vi.get(k));
        o.add("categories", cats);
        o.addProperty("latitude", String.valueOf(vi.get("latitude").getAsDouble()));
        o.addProperty("longitude", String.valueOf(vi.get("longitude").getAsDouble()));
        o.add("manager", u.get("pk"));
        o.add("uuid", u.get("uuid"));
        return status(r.method.equals("POST") ? 201 : 200, o);
    }

    private LinkedHashSet<String> followed(JsonObject u) { return follows.computeIfAbsent(str(u, "uuid"), k -> new LinkedHashSet<>()); }

    private Set<String> followers(String uuid) {
        Set<String> out = new LinkedHashSet<>();
        follows.forEach((k, v) -> { if (v.contains(uuid)) out.add(k); });
        return out;
    }

    private JsonObject userList(Collection<String> uuids, JsonObject viewer) {
        JsonArray a = new JsonArray();
        for (String id : uuids) { JsonObject u = users.get(id); if (u != null) a.add(renderUserEntity(u, viewer)); }
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(a.size()));
        o.add("results", a);
        return o;
    }

    // ================================================================ search alerts, ratings

    private List<JsonObject> alertsOf(JsonObject u) { return alerts.computeIfAbsent(str(u, "uuid"), k -> new ArrayList<>()); }

    private Object createAlert(Req r) {
        JsonObject u = r.user();
        JsonObject p = r.json();
        String filter = str(p, "filter"), label = str(p, "label"), email = str(p, "email");
        if (filter == null || filter.trim().isEmpty()) throw fieldError("filter", "required", "Filtre obligatoire");
        if (email != null && !email.isEmpty() && !validEmail(email)) throw fieldError("email", "invalid", "Adresse e-mail invalide");
        JsonObject owner = email == null ? null : userByEmail(email);
        if (owner != null && owner != u) throw error(400, "email_belongs_to_another_user");
        for (JsonObject a : alertsOf(u)) if (filter.equals(str(a, "filter"))) throw error(400, "same_alert_exists");
        JsonObject a = new JsonObject();
        a.addProperty("id", ++nextId);
        a.addProperty("filter", filter);
        a.addProperty("label", label == null ? filter : label);
        JsonArray notif = new JsonArray();
        JsonArray types = p.has("notification_type") && p.get("notification_type").isJsonArray() ? p.getAsJsonArray("notification_type") : new JsonArray();
        for (JsonElement t : types) { JsonObject n = new JsonObject(); n.add("type", t); n.addProperty("is_active", true); notif.add(n); }
        a.add("notification", notif);
        if (email != null && !email.equalsIgnoreCase(str(u, "email"))) a.addProperty("action", "verify_alert");
        a.addProperty("detail", "");
        alertsOf(u).add(0, a);
        return status(201, a);
    }

    private Object usersToRate(Req r) {
        JsonObject u = r.user();
        Set<String> rated = ratings.stream().filter(rt -> str(rt, "rater").equals(str(u, "uuid"))).map(rt -> str(rt, "rated_user")).collect(Collectors.toSet());
        Set<String> candidates = new LinkedHashSet<>(followed(u));
        for (Integer id : favs(u)) { JsonObject ad = ads.get(id); if (ad != null) candidates.add(str(ad, "user")); }
        candidates.removeAll(rated);
        candidates.remove(str(u, "uuid"));
        JsonArray a = new JsonArray();
        for (String id : candidates) a.add(renderUserEntity(users.get(id), u));
        JsonObject o = new JsonObject();
        o.addProperty("error", 0); o.addProperty("message", ""); o.add("users", a);
        return o;
    }

    private Object rateUser(Req r) {
        JsonObject u = r.user();
        JsonObject p = r.json();
        JsonObject ad = p.has("ad") && intOf(p, "ad", 0) > 0 ? adById(str(p, "ad")) : null;
        JsonObject rated = null;
        if (ad != null) rated = users.get(str(ad, "user"));
        else for (JsonObject x : users.values()) if (intOf(x, "pk", -1) == intOf(p, "rated_user", -2)) rated = x;
        if (rated == null) throw error(404, "Unknown user");
        if (rated == u) throw fieldError("rated_user", "invalid", "Vous ne pouvez pas vous noter vous-même");
        double value = p.has("rating") ? p.get("rating").getAsDouble() : 0;
        if (value < 1 || value > 5) throw fieldError("rating", "invalid", "Note entre 1 et 5");
        JsonObject rt = new JsonObject();
        rt.addProperty("id", ++nextId);
        rt.addProperty("rater", str(u, "uuid"));
        rt.addProperty("rated_user", str(rated, "uuid"));
        if (ad != null) rt.add("ad", ad.get("id"));
        rt.addProperty("comment", Optional.ofNullable(str(p, "comment")).orElse(""));
        rt.addProperty("rating", (int) Math.round(value));
        rt.addProperty("created_at", iso(System.currentTimeMillis()));
        ratings.add(rt);
        JsonObject o = new JsonObject();
        o.add("comment", rt.get("comment"));
        o.add("rating", rt.get("rating"));
        if (ad != null) o.add("ad", renderAdEntity(ad, u, null));
        o.add("rated_user", renderUserEntity(rated, u));
        o.add("rater", renderUserEntity(u, u));
        return status(201, o);
    }

    private JsonObject renderRating(JsonObject rt, JsonObject viewer) {
        JsonObject o = new JsonObject();
        o.add("id", rt.get("id"));
        o.add("rated_user", renderUserEntity(users.get(str(rt, "rated_user")), viewer));
        o.add("rater", renderUserEntity(users.get(str(rt, "rater")), viewer));
        if (rt.has("ad") && ads.containsKey(rt.get("ad").getAsInt())) o.add("ad", renderAdEntity(ads.get(rt.get("ad").getAsInt()), viewer, null));
        o.add("comment", rt.get("comment"));
        o.addProperty("rating", rt.get("rating").getAsString());
        o.add("created_at", rt.get("created_at"));
        return o;
    }

    // ================================================================ paid features

    private JsonObject byId(JsonArray list, String id) {
        if (id == null) return null;
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsString().equals(id.trim())) return e.getAsJsonObject();
        return null;
    }

    private JsonArray quotas(JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonElement e : catalog().getAsJsonArray("limited_categories")) {
            JsonObject l = e.getAsJsonObject(), o = new JsonObject();
            int cat = l.get("category").getAsInt();
            long used = ads.values().stream().filter(ad -> owns(u, ad) && ad.get("category").getAsInt() == cat && !"6".equals(str(ad, "state"))).count();
            o.addProperty("category", cat);
            o.addProperty("days_until_exp", 0);
            o.add("days_until_reset", l.get("days_until_reset"));
            o.add("limit", l.get("limit"));
            o.add("price", l.get("price"));
            o.addProperty("remaining", Math.max(0, l.get("limit").getAsInt() - (int) used));
            a.add(o);
        }
        return a;
    }

    /** Over a limited category's free quota, posting costs credits; 402 without enough of them. */
    private void chargePaidPosting(JsonObject u, int cat, String cc) {
        JsonObject c = country(cc);
        if (c == null || !boolOf(c, "monetization_enabled")) return;
        for (JsonElement e : quotas(u)) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("category").getAsInt() != cat || q.get("remaining").getAsInt() > 0) continue;
            int price = q.get("price").getAsInt(), balance = intOf(u, "credit_balance", 0);
            if (balance < price) {
                JsonObject o = new JsonObject();
                o.addProperty("detail", "paid_posting_required");
                o.addProperty("cost_in_credits", price);
                o.addProperty("credit_balance", balance);
                throw new HttpError(402, o);
            }
            u.addProperty("credit_balance", balance - price);
        }
    }

    private JsonObject creditPack(JsonObject s, String cc) {
        JsonObject o = new JsonObject();
        o.add("id", s.get("id"));
        o.addProperty("country", cc);
        o.addProperty("is_active", true);
        o.add("name", s.get("name"));
        o.add("price", s.get("price"));
        o.add("value", s.get("value"));
        o.addProperty("bonus", intOf(s, "bonus", 0));
        if (s.has("saving")) o.add("saving", s.get("saving"));
        o.addProperty("is_preferred", boolOf(s, "is_preferred"));
        o.add("analytics_label", s.get("analytics_label"));
        if (s.has("highlight_label")) o.add("highlight_label", s.get("highlight_label"));
        return o;
    }

    private JsonObject proOffer(JsonObject s, String cc) {
        JsonObject o = creditPack(s, cc);
        o.add("product_name", s.get("product_name"));
        o.add("pro_duration", s.get("pro_duration"));
        o.addProperty("product_type", "pro");
        return o;
    }

    private JsonObject boostOffer(JsonObject s, String cc) {
        JsonObject o = new JsonObject();
        o.add("id", s.get("id"));
        o.addProperty("country", cc);
        o.add("duration", s.get("duration"));
        o.addProperty("is_active", true);
        o.add("name", s.get("name"));
        o.add("price", s.get("price"));
        o.add("type", s.get("type"));
        o.add("credit", s.get("credit"));
        o.addProperty("currency", "FCFA");
        o.addProperty("is_preferred", boolOf(s, "is_preferred"));
        o.add("promo_text", s.get("promo_text"));
        return o;
    }

    private JsonArray photoPacks(String cc) {
        JsonArray a = new JsonArray();
        for (JsonElement e : catalog().getAsJsonArray("photo_packs")) {
            JsonObject s = e.getAsJsonObject(), o = new JsonObject();
            o.add("id", s.get("id"));
            o.addProperty("country", cc);
            o.addProperty("is_active", true);
            o.add("name", s.get("name"));
            o.add("num_photos", s.get("num_photos"));
            o.add("credit", s.get("credit"));
            o.addProperty("currency", "FCFA");
            o.add("price", s.get("price"));
            a.add(o);
        }
        return a;
    }

    private JsonObject cart(String id, String kind, JsonObject u) {
        JsonObject c = carts.get(intOrZero(id));
        if (c == null || !kind.equals(str(c, "kind"))) throw error(404, "Unknown cart");
        if (!str(c, "user").equals(str(u, "uuid"))) throw error(403, "Not your cart");
        return c;
    }

    private JsonObject creditCartFromPayload(JsonObject u, JsonObject p) {
        JsonObject cart = new JsonObject();
        cart.addProperty("id", ++nextId);
        cart.addProperty("kind", "credit");
        cart.addProperty("user", str(u, "uuid"));
        cart.addProperty("created", iso(System.currentTimeMillis()));
        JsonArray items = new JsonArray();
        int credits = 0;
        double gross = 0;
        if (p.has("items") && p.get("items").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                JsonObject pack = byId(catalog().getAsJsonArray("credit_packs"), str(it, "catalog_credit_id"));
                if (pack == null) throw fieldError("catalog_credit_id", "invalid", "Pack inconnu");
                int qty = Math.max(1, intOf(it, "quantity", 1));
                int value = pack.get("value").getAsInt(), bonus = intOf(pack, "bonus", 0);
                JsonObject item = new JsonObject();
                item.addProperty("id", ++nextId);
                item.add("credit_id", pack.get("id"));
                item.add("label", pack.get("name"));
                item.addProperty("quantity", String.valueOf(qty));
                item.addProperty("unit_price", String.valueOf(pack.get("price").getAsDouble()));
                item.addProperty("total_price", pack.get("price").getAsDouble() * qty);
                item.addProperty("credit_amount", (value + bonus) * qty);
                item.addProperty("credit_bonus", bonus * qty);
                item.addProperty("credit_value", value * qty);
                items.add(item);
                credits += (value + bonus) * qty;
                gross += pack.get("price").getAsDouble() * qty;
            }
        } else if (p.has("catalog_credit_id") && !p.get("catalog_credit_id").isJsonNull()) {
            JsonObject single = new JsonObject(), it = new JsonObject();
            it.add("catalog_credit_id", p.get("catalog_credit_id"));
            it.addProperty("quantity", 1);
            JsonArray arr = new JsonArray(); arr.add(it);
            single.add("items", arr);
            return creditCartFromPayload(u, single);
        } else if (p.has("credit_amount") && !p.get("credit_amount").isJsonNull()) {
            credits = Math.max(1, p.get("credit_amount").getAsInt());
            gross = credits * catalog().get("credit_unit_price").getAsDouble();
        }
        if (credits <= 0) throw fieldError("items", "required", "Panier vide");
        cart.add("items", items);
        cart.addProperty("credits", credits);
        cart.addProperty("total_gross", gross);
        cart.addProperty("label", credits + " crédits");
        carts.put(cart.get("id").getAsInt(), cart);
        return cart;
    }

    private Object createCreditCart(Req r) {
        JsonObject u = r.user();
        JsonObject cart = creditCartFromPayload(u, r.json());
        JsonObject o = new JsonObject();
        o.add("cart_credit_id", cart.get("id"));
        o.addProperty("credit_balance", intOf(u, "credit_balance", 0));
        return status(201, o);
    }

    private JsonObject renderCreditCart(JsonObject cart) {
        JsonObject u = users.get(str(cart, "user"));
        JsonObject tx = null;
        for (JsonObject t : transactions.values()) if (t.has("cart_id") && t.get("cart_id").getAsInt() == cart.get("id").getAsInt()) tx = t;
        String st = tx == null ? null : str(tx, "status");
        JsonObject o = new JsonObject();
        o.add("id", cart.get("id"));
        o.add("created_ts", cart.get("created"));
        if (tx != null) o.addProperty("payment_pending_ts", str(tx, "timestamp"));
        if ("success".equals(st)) o.addProperty("payment_success_ts", str(tx, "timestamp"));
        if ("error".equals(st)) o.addProperty("paid_failure_ts", str(tx, "timestamp"));
        o.addProperty("state", "success".equals(st) ? 2 : "error".equals(st) ? 3 : tx == null ? 0 : 1);
        o.add("total_credit_amount", cart.get("credits"));
        o.add("total_gross", cart.get("total_gross"));
        o.add("total_net", cart.get("total_gross"));
        o.addProperty("vat", 0.0);
        o.addProperty("uuid", "cart-" + cart.get("id").getAsString());
        o.addProperty("credit_balance", intOf(u, "credit_balance", 0));
        o.addProperty("currency", "FCFA");
        o.add("cartcredititem_set", cart.get("items"));
        return o;
    }

    /** Boost ("cart/offer") and photo-pack ("cart/photopack") carts, paid with credits. */
    private Object createOfferCart(Req r, String kind) {
        JsonObject u = r.user();
        JsonObject p = r.json();
        JsonArray items = p.has("items") && p.get("items").isJsonArray() ? p.getAsJsonArray("items") : new JsonArray();
        if (items.size() == 0) throw fieldError("items", "required", "Panier vide");
        JsonArray offerItems = new JsonArray();
        int total = 0;
        double totalPrice = 0;
        JsonArray stored = new JsonArray();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject offer = byId(catalog().getAsJsonArray(kind.equals("boost") ? "boost_offers" : "photo_packs"), str(it, "offer_id"));
            if (offer == null) throw fieldError("offer_id", "invalid", "Offre inconnue");
            JsonObject ad = null;
            // a pack bought while posting a new ad names no ad yet: ad 0
            if (it.has("ad_id") && !it.get("ad_id").isJsonNull() && it.get("ad_id").getAsInt() > 0) ad = ownAd(str(it, "ad_id"), u);
            else if (kind.equals("boost")) throw fieldError("ad_id", "required", "Annonce manquante");
            total += offer.get("credit").getAsInt();
            totalPrice += offer.get("price").getAsDouble();
            JsonObject adOffer = new JsonObject();
            adOffer.add("offer_id", offer.get("id"));
            adOffer.addProperty("offer_type", kind.equals("boost") ? str(offer, "type") : "photopack");
            adOffer.addProperty("offer_duration", intOf(offer, "duration", 0));
            adOffer.add("offer_price", offer.get("credit"));
            if (offer.has("num_photos")) adOffer.add("photo_number", offer.get("num_photos"));
            adOffer.add("product_name", offer.get("name"));
            JsonObject item = new JsonObject();
            item.add("offer", adOffer);
            if (ad != null) {
                JsonObject desc = new JsonObject();
                JsonArray ph = ad.getAsJsonArray("photos");
                desc.addProperty("thumbnail", ph.size() > 0 ? baseUrl + "photos/" + ph.get(0).getAsString() : "");
                desc.addProperty("currency", "FCFA");
                desc.add("price", ad.get("price"));
                desc.add("title", ad.get("title"));
                desc.add("category", ad.get("category"));
                desc.add("category_label", categories.get(ad.get("category").getAsInt()).get("name"));
                desc.add("id", ad.get("id"));
                item.add("ad", desc);
            }
            item.addProperty("product_type", Optional.ofNullable(str(it, "product_type")).orElse(kind));
            offerItems.add(item);
            JsonObject s = new JsonObject();
            s.add("offer", offer);
            if (ad != null) s.add("ad_id", ad.get("id"));
            stored.add(s);
        }
        JsonObject cart = r.params != null && r.params.length > 0 ? cart(r.params[0], kind, u) : new JsonObject();
        if (!cart.has("id")) {
            cart.addProperty("id", ++nextId);
            cart.addProperty("kind", kind);
            cart.addProperty("user", str(u, "uuid"));
            carts.put(cart.get("id").getAsInt(), cart);
        }
        cart.add("items", stored);
        cart.addProperty("credits", total);
        cart.addProperty("total_gross", totalPrice);
        int balance = intOf(u, "credit_balance", 0), missing = Math.max(0, total - balance);
        JsonObject o = new JsonObject();
        o.add("cart_id", cart.get("id"));
        o.addProperty("total_credits", total);
        o.addProperty("total_currency", totalPrice);
        o.addProperty("missing_credits", missing);
        o.addProperty("missing_credits_price", (int) Math.round(missing * catalog().get("credit_unit_price").getAsDouble()));
        o.addProperty("currency", "FCFA");
        JsonObject owner = new JsonObject();
        owner.addProperty("credit_balance", balance);
        o.add("user", owner);
        o.add("items", offerItems);
        // a boost with some credits, but too few, is summed up first (its checkout asks for the rest); none at all: 402
        if (missing == 0 || kind.equals("boost") && balance > 0) return status(201, o);
        if (kind.equals("photopack")) {
            o.add("photos_packs", photoPacks(str(u, "country")));
            JsonArray packs = new JsonArray();
            for (JsonElement e : catalog().getAsJsonArray("credit_packs")) packs.add(creditPack(e.getAsJsonObject(), str(u, "country")));
            o.add("credits_packs", packs);
            return status(402, o);
        }
        return status(402, missingCreditsCheckout(u, missing, cart));
    }

    /** PSP checkout for buying the credits a boost cart lacks; once paid, the boost cart is checked out with them. */
    private JsonObject missingCreditsCheckout(JsonObject u, int missing, JsonObject offerCart) {
        JsonObject body = new JsonObject();
        body.addProperty("credit_amount", missing);
        JsonObject cart = creditCartFromPayload(u, body);
        cart.add("offer_cart", offerCart.get("id"));
        return checkoutData(newTransaction(u, "credit", str(cart, "label"), cart.get("total_gross").getAsDouble(), cart));
    }

    private Object checkoutOfferCart(Req r) {
        JsonObject u = r.user();
        JsonObject cart = cart(r.params[0], "boost", u);
        if (boolOf(cart, "paid")) throw error(400, "Cart already paid");
        int total = cart.get("credits").getAsInt(), balance = intOf(u, "credit_balance", 0);
        if (balance < total) return status(402, missingCreditsCheckout(u, total - balance, cart));
        payOfferCart(u, cart);
        JsonObject o = new JsonObject();
        o.addProperty("credit_balance", intOf(u, "credit_balance", 0));
        return o;
    }

    /** Spends the boost cart's credits and applies its boosts to the ads. */
    private void payOfferCart(JsonObject u, JsonObject cart) {
        u.addProperty("credit_balance", intOf(u, "credit_balance", 0) - cart.get("credits").getAsInt());
        cart.addProperty("paid", true);
        long now = System.currentTimeMillis();
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject(), offer = it.getAsJsonObject("offer");
            JsonObject ad = ads.get(it.get("ad_id").getAsInt());
            JsonObject b = new JsonObject();
            b.addProperty("id", ++nextId);
            b.add("type", offer.get("type"));
            b.addProperty("start", iso(now));
            b.addProperty("end", iso(now + offer.get("duration").getAsLong() * 86400000L));
            b.addProperty("ad_favorited", 0);
            b.addProperty("ad_contact", 0);
            b.addProperty("ad_views", 0);
            if (!ad.has("boosts")) ad.add("boosts", new JsonArray());
            ad.getAsJsonArray("boosts").add(b);
            ad.addProperty("listed", now);
            JsonObject tx = newTransaction(u, "offer", str(offer, "name"), offer.get("price").getAsDouble(), cart);
            tx.addProperty("status", "success");
            tx.addProperty("payment_source", "credit");
            tx.add("credit", offer.get("credit"));
            tx.add("boost_duration", offer.get("duration"));
            tx.add("cart_offer_id", cart.get("id"));
        }
    }

    private int applyPhotoPack(JsonObject u, int cartId) {
        JsonObject cart = cart(String.valueOf(cartId), "photopack", u);
        if (boolOf(cart, "paid")) return cart.get("photos").getAsInt();
        int total = cart.get("credits").getAsInt(), balance = intOf(u, "credit_balance", 0);
        if (balance < total) {
            JsonObject o = new JsonObject();
            o.addProperty("detail", "not_enough_credit");
            throw new HttpError(402, o);
        }
        u.addProperty("credit_balance", balance - total);
        int extra = 0;
        for (JsonElement e : cart.getAsJsonArray("items")) extra += e.getAsJsonObject().getAsJsonObject("offer").get("num_photos").getAsInt();
        cart.addProperty("paid", true);
        cart.addProperty("photos", extra);
        return extra;
    }

    private Object boostedAds(Req r) {
        JsonObject u = r.user();
        List<JsonObject> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject ad : ads.values()) {
            if (!owns(u, ad) || !ad.has("boosts")) continue;
            for (JsonElement e : ad.getAsJsonArray("boosts")) {
                JsonObject b = e.getAsJsonObject(), el = new JsonObject();
                el.add("ad", renderAd(ad, u));
                el.add("id", b.get("id"));
                el.add("boost_type", b.get("type"));
                el.add("start", b.get("start"));
                el.add("end", b.get("end"));
                boolean active = parseIso(str(b, "end")) > now;
                el.addProperty("is_active", active);
                el.addProperty("state", active ? "active" : "ended");
                el.addProperty("ad_contact", intOf(ad, "contacts", 0));
                el.addProperty("ad_views", intOf(ad, "views", 0));
                el.addProperty("ad_favorited", favouriteCount(ad.get("id").getAsInt()));
                list.add(el);
            }
        }
        return pageOf(list, Math.max(1, r.qi("page", 1)), Math.max(1, r.qi("page_size", 20)), "backend/user/boost/");
    }

    private Object subscriptionCatalog(Req r) {
        JsonObject c = country(r.params[0]);
        if (c == null || !boolOf(c, "is_subscription_feature_enabled")) throw error(404, "No subscription catalogue for this country");
        JsonObject viewer = r.viewer();
        JsonObject o = new JsonObject();
        o.addProperty("catalog_title", "Abonnements " + str(c, "nom"));
        o.addProperty("is_pro_verified", viewer != null && (boolOf(viewer, "is_pro") || boolOf(viewer, "pro_verified")));
        Map<String, JsonArray> byVertical = new LinkedHashMap<>();
        for (JsonObject level : subscriptionOffers(str(c, "code"))) {
            JsonObject l = new JsonObject();
            l.add("name", level.get("level"));
            l.addProperty("icon", "subscription_levels/" + Support.fold(str(level, "level")) + ".png");
            l.addProperty("is_preferred", false);
            JsonArray subs = new JsonArray();
            subs.add(level.getAsJsonObject("offer"));
            l.add("subscriptions", subs);
            byVertical.computeIfAbsent(str(level, "vertical"), k -> new JsonArray()).add(l);
        }
        JsonArray verticals = new JsonArray();
        boolean first = true;
        for (Map.Entry<String, JsonArray> e : byVertical.entrySet()) {
            JsonObject v = new JsonObject();
            v.addProperty("name", e.getKey());
            v.addProperty("icon", "subscription_verticals/" + Support.fold(e.getKey()) + ".png");
            v.addProperty("is_preferred", first);
            first = false;
            v.add("levels", e.getValue());
            verticals.add(v);
        }
        o.add("verticals", verticals);
        return o;
    }

    /** Subscription offers of a country, ids 100+index: {vertical, level, offer (Subscriptions shape)}. */
    private List<JsonObject> subscriptionOffers(String cc) {
        List<JsonObject> out = new ArrayList<>();
        int i = 0;
        for (JsonElement e : catalog().getAsJsonArray("subscription_levels")) {
            JsonObject s = e.getAsJsonObject(), offer = new JsonObject();
            offer.addProperty("id", 100 + i++);
            offer.addProperty("country", cc);
            offer.addProperty("analytics_label", "sub_" + Support.fold(str(s, "name")));
            offer.add("name", s.get("name"));
            offer.add("price", s.get("price"));
            offer.addProperty("is_preferred_duration", true);
            offer.addProperty("duration", 1);
            offer.addProperty("duration_unit", "month");
            offer.addProperty("discount_label", "");
            offer.add("price_per_month", s.get("price"));
            offer.addProperty("is_purchase_allowed", true);
            offer.addProperty("is_inferior_level", "false");
            JsonArray features = new JsonArray();
            JsonObject quota = new JsonObject(), qv = new JsonObject();
            JsonArray quotas = new JsonArray(); // the app reads a quota feature as a list of AdQuotaValue
            qv.add("value", s.get("vertical"));
            qv.add("limit", s.get("ads"));
            qv.addProperty("quota_usage", 0);
            qv.add("remaining", s.get("ads"));
            quotas.add(qv);
            quota.addProperty("name", "Annonces incluses");
            quota.add("value", quotas);
            quota.addProperty("code", "feature_adspack");
            features.add(quota);
            JsonObject pro = new JsonObject();
            pro.addProperty("name", "Profil pro");
            pro.addProperty("value", true);
            pro.addProperty("code", "feature_proprofile");
            features.add(pro);
            offer.add("features", features);
            JsonObject w = new JsonObject();
            w.add("vertical", s.get("vertical"));
            w.add("level", s.get("name"));
            w.add("offer", offer);
            out.add(w);
        }
        return out;
    }

    private Object subscriptionCheckout(Req r) {
        JsonObject u = r.user();
        String id = str(r.json(), "catalog_subscription_id");
        JsonObject found = null;
        for (JsonObject s : subscriptionOffers(str(u, "country"))) if (s.getAsJsonObject("offer").get("id").getAsString().equals(id)) found = s;
        if (found == null) {
            JsonObject o = new JsonObject();
            JsonArray a = new JsonArray();
            a.add("Offre d'abonnement inconnue");
            o.add("non_field_errors", a);
            return status(400, o);
        }
        JsonObject offer = found.getAsJsonObject("offer");
        JsonObject cart = new JsonObject();
        cart.add("subscription", found);
        return status(402, checkoutData(newTransaction(u, "subscription", str(offer, "name"), offer.get("price").getAsDouble(), cart)));
    }

    private JsonObject paidSubscription(JsonObject sub) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "end", "is_active", "mkt_campaigndisplay", "mkt_marketingpack", "name", "start", "timestamp", "transaction_ref"})
            o.add(k, sub.get(k));
        o.add("features", sub.get("_features"));
        o.addProperty("is_expired_after_time_window", false);
        o.addProperty("is_expired_before_time_window", false);
        return o;
    }

    private JsonObject newTransaction(JsonObject u, String service, String label, double amount, JsonObject cart) {
        JsonObject tx = new JsonObject();
        String ref = "TX-" + randomToken().substring(0, 12).toUpperCase(Locale.ROOT);
        tx.addProperty("id", ++nextId);
        tx.addProperty("transaction_ref", ref);
        tx.addProperty("user", str(u, "uuid"));
        tx.addProperty("label", label);
        tx.addProperty("timestamp", iso(System.currentTimeMillis()));
        tx.addProperty("status", "processing");
        tx.addProperty("type", "purchase");
        tx.addProperty("service", service);
        tx.addProperty("payment_source", "psp");
        tx.addProperty("payment_mean", "mobile_money");
        tx.addProperty("amount", amount);
        tx.addProperty("credit", cart.has("credits") ? cart.get("credits").getAsInt() : 0);
        if (cart.has("id")) tx.add("cart_id", cart.get("id"));
        if ("credit".equals(service) && cart.has("id")) tx.add("cart_credit_id", cart.get("id"));
        tx.add("cart", cart);
        transactions.put(ref, tx);
        return tx;
    }

    private JsonObject ownTransaction(String ref, JsonObject u) {
        JsonObject tx = transactions.get(ref);
        if (tx == null || !str(tx, "user").equals(str(u, "uuid"))) throw error(404, "Unknown transaction");
        return tx;
    }

    private JsonObject renderTransaction(JsonObject tx) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "label", "timestamp", "status", "type", "service", "payment_source", "payment_mean", "transaction_ref", "error", "amount"})
            if (tx.has(k)) o.add(k, tx.get(k));
        if ("credit".equals(str(tx, "service"))) o.add("amount", tx.get("credit")); // a credit row shows its amount as credits
        o.addProperty("credit", intOf(tx, "credit", 0));
        o.addProperty("credit_pack_value", intOf(tx, "credit", 0));
        o.addProperty("boost_duration", intOf(tx, "boost_duration", 0));
        o.addProperty("cart_offer_id", intOf(tx, "cart_offer_id", 0));
        o.addProperty("cart_credit_id", intOf(tx, "cart_credit_id", 0));
        if ("success".equals(str(tx, "status"))) o.addProperty("invoice_url", "/invoice/" + str(tx, "id") + "/");
        o.addProperty("product_type", str(tx, "service"));
        return o;
    }

    private Object transactionList(Req r) {
        JsonObject u = r.user();
        List<String> services = r.query.getOrDefault("service", Collections.emptyList()).stream().filter(s -> !s.isEmpty()).collect(Collectors.toList());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject tx : transactions.values())
            if (str(tx, "user").equals(str(u, "uuid")) && (services.isEmpty() || services.contains(str(tx, "service")))) list.add(renderTransaction(tx));
        Collections.reverse(list);
        return pageOf(list, Math.max(1, r.qi("page", 1)), Math.max(1, r.qi("page_size", 20)), "transaction/");
    }

    /** PSPCheckoutData for a transaction: the payment page is a placeholder of this server. */
    private JsonObject checkoutData(JsonObject tx) {
        String ref = str(tx, "transaction_ref");
        JsonObject o = new JsonObject();
        o.addProperty("cart_credit_id", intOf(tx, "cart_credit_id", 0));
        o.addProperty("transaction_ref", ref);
        o.addProperty("payment_request_method", "post"); // PSPPaymentActivity compares with "post"/"get"
        o.add("payment_request_headers", new JsonArray());
        o.addProperty("payment_request_url", baseUrl + "psp/checkout/" + ref);
        o.addProperty("payment_result_success_url", baseUrl + "psp/result/success/" + ref);
        o.addProperty("payment_result_failure_url", baseUrl + "psp/result/failure/" + ref);
        o.addProperty("payment_result_cancel_url", baseUrl + "psp/result/cancel/" + ref);
        JsonArray data = new JsonArray();
        for (String[] kv : new String[][]{{"transaction_id", ref}, {"amount", String.valueOf(Math.round(tx.get("amount").getAsDouble()))}, {"currency", "XOF"}}) {
            JsonObject d = new JsonObject();
            d.addProperty("data_key", kv[0]);
            d.addProperty("data_value", kv[1]);
            data.add(d);
        }
        o.add("payment_request_data", data);
        JsonObject info = new JsonObject();
        info.addProperty("transaction_ref", ref);
        info.addProperty("psp_name", "local-stub");
        info.add("id", tx.get("id"));
        info.add("label", tx.get("label"));
        info.add("product_name", tx.get("label"));
        info.addProperty("currency", "FCFA");
        info.addProperty("analytics_label", str(tx, "service"));
        info.add("price", tx.get("amount"));
        o.add("transaction_infos", info);
        return o;
    }

    private Object pspPage(Req r) {
        // the checkout page leads to the success address; the app then asks the transaction's status
        String ref = r.params[0].startsWith("checkout/") ? r.params[0].substring("checkout/".length()) : null;
        String next = ref == null ? "" : "<a class=\"btn-next\" href=\"" + baseUrl + "psp/result/success/" + ref + "\">Continuer</a>";
        String html = "<html><head><meta charset=\"utf-8\"></head><body><h3>Paiement en attente</h3>"
                + "<p>Serveur local : aucun paiement réel n'est possible.</p>" + next + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Effects of a payment that became successful (only through setPaymentStatus). */
    private void applyPayment(JsonObject tx) {
        JsonObject u = users.get(str(tx, "user"));
        JsonObject cart = tx.getAsJsonObject("cart");
        long now = System.currentTimeMillis();
        switch (str(tx, "service")) {
            case "credit":
                u.addProperty("credit_balance", intOf(u, "credit_balance", 0) + intOf(cart, "credits", 0));
                JsonObject offerCart = cart.has("offer_cart") ? carts.get(cart.get("offer_cart").getAsInt()) : null;
                if (offerCart != null && !boolOf(offerCart, "paid") && intOf(u, "credit_balance", 0) >= offerCart.get("credits").getAsInt())
                    payOfferCart(u, offerCart);
                break;
            case "pro": {
                JsonObject offer = cart.getAsJsonObject("offer");
                long from = Math.max(now, parseIso(str(u, "pro_expiration_date")));
                u.addProperty("is_pro", true);
                u.addProperty("pro_expiration_date", iso(from + offer.get("pro_duration").getAsLong() * 86400000L));
                u.addProperty("credit_balance", intOf(u, "credit_balance", 0) + offer.get("value").getAsInt() + intOf(offer, "bonus", 0));
                break;
            }
            case "subscription": {
                JsonObject s = cart.getAsJsonObject("subscription"), offer = s.getAsJsonObject("offer");
                JsonObject sub = new JsonObject();
                sub.add("id", tx.get("id"));
                sub.addProperty("duration", "1 month");
                sub.addProperty("start", iso(now));
                sub.addProperty("end", iso(now + 30L * 86400000));
                sub.addProperty("timestamp", iso(now));
                JsonObject exp = new JsonObject();
                exp.addProperty("expiration_remaining_days", 30.0);
                exp.addProperty("is_expired", false);
                exp.addProperty("is_expired_after_time_window", false);
                exp.addProperty("is_expired_before_time_window", false);
                exp.addProperty("renewal_remaining_days", 30.0);
                sub.add("expiration", exp);
                sub.addProperty("feature_adspack", offer.getAsJsonArray("features").get(0).getAsJsonObject().getAsJsonArray("value").get(0).getAsJsonObject().get("limit").getAsInt());
                sub.addProperty("feature_proprofile", 1);
                sub.addProperty("is_active", true);
                sub.addProperty("level_icon", "subscription_levels/" + Support.fold(str(s, "level")) + ".png");
                sub.addProperty("mkt_campaigndisplay", false);
                sub.addProperty("mkt_marketingpack", false);
                sub.add("name", offer.get("name"));
                sub.add("transaction_ref", tx.get("transaction_ref"));
                sub.add("vertical", s.get("vertical"));
                sub.addProperty("feature_proprofile_activation_is_pending", false);
                sub.add("_features", offer.get("features"));
                u.add("subscription", sub);
                u.addProperty("is_pro", true);
                break;
            }
            default:
                break;
        }
    }

    // ================================================================ phone codes (Infobip stand-in)

    private Object checkPhone(Req r) {
        String cc = r.q("country_code"), phone = r.q("phone_number");
        String d = digits(phone);
        if (d.length() < 8 || d.length() > 15 || country(cc) == null && digits(cc).isEmpty()) {
            JsonObject o = new JsonObject();
            JsonArray a = new JsonArray();
            a.add("invalid_phone_number");
            o.add("phone", a);
            return status(400, o);
        }
        String key = phoneKey(phoneCodeOf(cc), phone);
        JsonObject u = userByPhone(phoneCodeOf(cc), phone);
        if (u != null && str(u, "password") != null) {
            JsonObject o = new JsonObject();
            o.addProperty("action", "login");
            return o;
        }
        return sendPin(key, cc, u != null ? "migrate" : "create");
    }

    /** The dialling code for a country given as code ("SN") or as digits ("221"). */
    private String phoneCodeOf(String cc) {
        JsonObject c = country(cc);
        return c != null ? str(c, "phone_code") : digits(cc);
    }

    private JsonObject sendPin(String phoneKey, String cc, String action) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        String pinId = randomToken();
        JsonObject pin = new JsonObject();
        pin.addProperty("phone", phoneKey);
        pin.addProperty("country_code", cc);
        pin.addProperty("code", code);
        pin.addProperty("action", action);
        pin.addProperty("expires", System.currentTimeMillis() + 10 * 60000L);
        pins.put(pinId, pin);
        lastCodeByPhone.put(phoneKey, code);
        JsonObject o = new JsonObject();
        o.addProperty("action", action);
        o.addProperty("pin_id", pinId);
        o.addProperty("pin_expiration", iso(pin.get("expires").getAsLong()));
        return o;
    }

    private Object checkPin(Req r) {
        JsonObject p = r.json();
        JsonObject pin = pins.get(str(p, "pin_id"));
        if (pin == null || !str(pin, "code").equals(str(p, "pin")) || pin.get("expires").getAsLong() < System.currentTimeMillis())
            throw error(401, "invalid_pin");
        pins.remove(str(p, "pin_id"));
        String otp = randomToken();
        JsonObject u = userByPhone(null, str(pin, "phone"));
        if (u == null) {
            u = newUser(null, null);
            u.addProperty("phone", str(pin, "phone"));
            JsonObject c = country(str(pin, "country_code"));
            if (c == null) for (JsonElement e : countries) if (str(pin, "phone").startsWith(str(e.getAsJsonObject(), "phone_code"))) c = e.getAsJsonObject();
            if (c != null) u.addProperty("country", str(c, "code"));
            u.addProperty("source", "PHONE");
        }
        JsonObject o2 = new JsonObject();
        o2.addProperty("uuid", str(u, "uuid"));
        o2.addProperty("expires", System.currentTimeMillis() + 15 * 60000L);
        otps.put(otp, o2);
        JsonObject o = new JsonObject();
        o.add("action", pin.get("action"));
        o.addProperty("otp", otp);
        o.addProperty("expiration", iso(o2.get("expires").getAsLong()));
        o.addProperty("uuid", str(u, "uuid"));
        return o;
    }

    private Object setPhonePassword(Req r) {
        JsonObject p = r.json();
        JsonObject otp = otps.get(str(p, "otp"));
        if (otp == null || !str(otp, "uuid").equals(str(p, "uuid")) || otp.get("expires").getAsLong() < System.currentTimeMillis())
            throw error(401, "invalid_otp");
        String pw1 = str(p, "password1"), pw2 = str(p, "password2");
        if (pw1 == null || pw1.length() < 6) throw fieldError("password1", "password_too_short", "Mot de passe trop court");
        if (!pw1.equals(pw2)) throw fieldError("password2", "password_mismatch", "Les mots de passe ne correspondent pas");
        otps.remove(str(p, "otp"));
        JsonObject u = existingUser(str(p, "uuid"));
        u.addProperty("password", pw1);
        JsonObject o = signResponse(u, token(u, TOKEN_TTL_SECONDS), true);
        o.addProperty("action", "login");
        return o;
    }

    // ================================================================ e-mail check (Debounce stand-in)

    private Object debounce(Req r) {
        String email = r.q("email");
        if (r.q("email") == null) throw error(404, "Not found");
        // Only the address's syntax is judged here: any well-formed address counts as deliverable,
        // and free_email knows just four providers. The real e-mail validation service also checks
        // whether the domain and mailbox can receive mail.
        boolean ok = validEmail(email);
        JsonObject d = new JsonObject();
        d.addProperty("email", email);
        d.addProperty("code", ok ? "5" : "1");
        d.addProperty("role", "false");
        String domain = ok ? email.substring(email.indexOf('@') + 1).toLowerCase(Locale.ROOT) : "";
        d.addProperty("free_email", String.valueOf(domain.matches("(gmail|yahoo|hotmail|outlook)\\..*")));
        d.addProperty("result", ok ? "Safe to Send" : "Invalid");
        d.addProperty("reason", ok ? "Deliverable" : "Syntax");
        d.addProperty("send_transactional", ok ? "1" : "0");
        d.addProperty("did_you_mean", "");
        JsonObject o = new JsonObject();
        o.add("debounce", d);
        o.addProperty("success", "1");
        // The balance is a fixed "1000" that never goes down, while the real service reports the
        // account's remaining credits.
        o.addProperty("balance", "1000");
        return o;
    }

    // ================================================================ small helpers

    private String randomToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static void inc(JsonObject o, String k) { o.addProperty(k, intOf(o, k, 0) + 1); }

    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int intOf(JsonObject o, String k, int def) {
        try { return o == null || !o.has(k) || o.get(k).isJsonNull() ? def : o.get(k).getAsInt(); } catch (RuntimeException e) { return def; }
    }

    static boolean boolOf(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return false;
        JsonElement e = o.get(k);
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : isTrue(e.getAsString());
    }

    private static int intOrZero(String s) { try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return 0; } }

    private static double parseDouble(String s) { try { return s == null ? 0 : Double.parseDouble(s); } catch (NumberFormatException e) { return 0; } }

    private static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static long parseIso(String s) {
        if (s == null) return 0;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try { return f.parse(s).getTime(); } catch (java.text.ParseException e) { return 0; }
    }
}
