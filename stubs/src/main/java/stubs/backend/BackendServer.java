// Stand-in for the app's backend server (the API behind IxtaLinApi, BookingApi and the Volley Api)
// and for the analytics SDK's profile server, on this machine: a small HTTP server on the loopback
// address that answers every call the app makes from its own data (see Store and Resources).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.backend.Json.a;
import static stubs.backend.Json.bool;
import static stubs.backend.Json.o;
import static stubs.backend.Json.obj;
import static stubs.backend.Json.str;

/**
 * The server. {@link #start()} starts it once per JVM (later calls return the running one) on
 * http://localhost:PORT/, PORT being the system property backend.port (default 18080). The API
 * key header is X-Api-Key: capp-local-key (system properties backend.apiKeyName, backend.apiKey).
 */
public final class BackendServer {

    public static final int DEFAULT_PORT = 18080;

    /** Where the running server is kept, so that every class loader of the JVM finds the same one. */
    private static final String RUNNING = "stubs.backend.running";

    /** Where the calls it answered are kept (see {@link #received()}), likewise. */
    private static final String RECEIVED = "stubs.backend.received";

    /** Where the editor of its data is kept (see {@link #putData}), likewise. */
    private static final String DATA = "stubs.backend.data";

    private static BackendServer instance;

    private final HttpServer server;
    private final ExecutorService executor;

    private BackendServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Starts the stand-in, or returns it when it is already running. Serves on its own daemon threads. */
    public static BackendServer start() {
        synchronized (System.getProperties()) {
            Object running = System.getProperties().get(RUNNING);
            if (instance != null && instance.server == running) {
                return instance;
            }
            if (running instanceof HttpServer) {
                // Started by another class loader of this JVM (another test sandbox).
                instance = new BackendServer((HttpServer) running, null);
                return instance;
            }
            int port = Integer.getInteger("backend.port", DEFAULT_PORT);
            java.nio.file.Path dataDir = Store.findDataDir();
            try {
                Store store = new Store(dataDir);
                HttpServer server = bind(port);
                AtomicInteger count = new AtomicInteger();
                ExecutorService executor = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-stand-in-" + count.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                });
                Routes routes = new Routes(store);
                server.createContext("/", routes::handle);
                server.setExecutor(executor);
                // The dispatcher thread inherits daemon status from the thread that starts it.
                Thread starter = new Thread(server::start, "backend-stand-in-start");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                instance = new BackendServer(server, executor);
                System.getProperties().put(RUNNING, server);
                System.getProperties().put(DATA, (BinaryOperator<String>) (path, json) -> routes.store.putAppData(path, json));
                System.getProperties().put(KEY_DEVICES, (java.util.function.Consumer<String>) device -> routes.store.forgetKeyDevice(device));
                System.getProperties().put(RESET, (Runnable) () -> {
                    try {
                        routes.store = new Store(dataDir);
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                });
                return instance;
            } catch (IOException e) {
                throw new UncheckedIOException("Backend stand-in could not start on port " + port + " with the data in " + dataDir.toAbsolutePath() + " (system property backend.data)", e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Binds the port; while another run on this machine holds it (another checkout's tests), waits
     * for it, up to backend.bindWaitSeconds (default 900).
     */
    private static HttpServer bind(int port) throws IOException, InterruptedException {
        long until = System.currentTimeMillis() + 1000L * Integer.getInteger("backend.bindWaitSeconds", 900);
        while (true) {
            try {
                return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > until) {
                    throw e;
                }
                Thread.sleep(1000);
            }
        }
    }

    /**
     * Every call the stand-in has answered since it started, oldest first, each as
     * "METHOD /path?query STATUS body" (what the backend received, for tests to look at).
     */
    @SuppressWarnings("unchecked")
    public static List<String> received() {
        synchronized (System.getProperties()) {
            return (List<String>) System.getProperties().computeIfAbsent(RECEIVED,
                    k -> java.util.Collections.synchronizedList(new ArrayList<String>()));
        }
    }

    /**
     * Changes the running stand-in's app data (app.json) in memory, as its operator would: puts the
     * JSON value at the dotted path (e.g. "features.bold-chat") and returns the JSON it replaced
     * (null when there was none), for a test to put back.
     */
    @SuppressWarnings("unchecked")
    public static String putData(String path, String json) {
        start();
        return ((BinaryOperator<String>) System.getProperties().get(DATA)).apply(path, json);
    }

    /** Where the running stand-in's reset is kept (see {@link #reset}), like {@link #DATA}. */
    private static final String RESET = "stubs.backend.reset";

    /**
     * Puts the running stand-in's data back as its data folder has it (accounts, bookings, sessions,
     * app data) and forgets the calls it received: each test meets the same backend.
     */
    public static void reset() {
        start();
        ((Runnable) System.getProperties().get(RESET)).run();
        received().clear();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base address, http://localhost:PORT/ (the app's tc_url_base). */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        synchronized (System.getProperties()) {
            server.stop(0);
            if (executor != null) {
                executor.shutdownNow();
            }
            System.getProperties().remove(RUNNING);
            instance = null;
        }
    }

    /** Runs the stand-in alone until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start();
        System.out.println("Backend stand-in serving on " + server.baseUrl() + " (root: " + server.baseUrl() + "root)");
        Thread.currentThread().join();
    }

    // ====================================================================== requests

    /** One request, read once. */
    static final class Call {
        final HttpExchange exchange;
        final String method;
        final String path;
        final Map<String, List<String>> query;
        final String body;
        final Resources res;

        Call(HttpExchange exchange, Resources res) throws IOException {
            this.exchange = exchange;
            this.res = res;
            method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            path = exchange.getRequestURI().getPath();
            query = parseQuery(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toString(StandardCharsets.UTF_8);
            }
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> qs(String name) {
            List<String> values = query.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The raw access token, or null. */
        String token() {
            String token = header("Authorization");
            return token == null || token.trim().isEmpty() ? null : token.trim();
        }

        JsonObject json() {
            JsonElement e = Json.parse(body);
            if (!e.isJsonObject()) {
                throw new JsonParseException("Expected a JSON object");
            }
            return e.getAsJsonObject();
        }

        JsonArray jsonArray() {
            JsonElement e = Json.parse(body);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        static Map<String, List<String>> parseQuery(String raw) {
            Map<String, List<String>> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return map;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                map.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
            return map;
        }

        static String decode(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }
    }

    /** One answer. */
    static final class Reply {
        final int status;
        final byte[] body;
        final String type;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/hal+json; charset=utf-8");
        }

        static Reply ok(JsonElement body) {
            return json(200, body);
        }

        static Reply error(int status, String errorKey, String message) {
            return json(status, obj("errorKey", errorKey, "message", message));
        }

        static Reply html(int status, String page) {
            return new Reply(status, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }

        Reply with(String header, String value) {
            headers.put(header, value);
            return this;
        }
    }

    interface Handler {
        Reply handle(Call call, Matcher match) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.handler = handler;
        }
    }

    // ====================================================================== routes

    /** Every path the stand-in serves, and what each does. */
    static final class Routes {

        /** Its data: replaced whole by {@link BackendServer#reset}. */
        private volatile Store store;
        private final List<Route> routes = new ArrayList<>();
        private final String apiKeyName = System.getProperty("backend.apiKeyName", "X-Api-Key");
        private final String apiKey = System.getProperty("backend.apiKey", "capp-local-key");

        Routes(Store store) {
            this.store = store;

            // Start-up resources.
            get("/root", (c, m) -> Reply.ok(c.res.root()));
            get("/kill-switch", (c, m) -> Reply.ok(c.res.killSwitch(c.header("User-Agent"))));
            get("/tab-menu", (c, m) -> Reply.ok(c.res.tabMenu()));
            get("/localizations", (c, m) -> Reply.ok(c.res.localizations()));
            get("/features", (c, m) -> Reply.ok(c.res.features()));
            get("/checklist", (c, m) -> Reply.ok(c.res.checklist()));
            get("/settings/background", (c, m) -> Reply.ok(c.res.backgroundSettings()));
            get("/settings/map", (c, m) -> Reply.ok(c.res.mapSettings()));
            get("/onboarding", (c, m) -> Reply.ok(c.res.onboarding()));

            // Login, tokens and members.
            get("/login", (c, m) -> Reply.ok(c.res.loginModel()));
            get("/login/authenticate", (c, m) -> Reply.ok(c.res.authenticateModel()));
            post("/login/authenticate", this::login);
            post("/login/provider", this::loginWithProvider);
            post("/login/refresh", this::refresh);
            post("/login/reset-password", this::resetPassword);
            post("/logout", this::logout);
            get("/members", (c, m) -> Reply.ok(c.res.createMemberModel()));
            post("/members", this::register);

            // The logged-in member.
            get("/my-account", (c, m) -> withAccount(c, account -> Reply.ok(c.res.myAccount(account))));
            get("/my-account/profile", (c, m) -> withAccount(c, account -> Reply.ok(c.res.profileForm())));
            route("PATCH", "/my-account/profile", this::updateProfile);
            get("/my-account/wishlist", (c, m) -> withAccount(c, account -> Reply.ok(c.res.wishlist(account))));
            route("DELETE", "/my-account/wishlist", (c, m) -> withAccount(c, account -> {
                int removed = store.deleteFromWishlist(account, c.jsonArray());
                return Reply.ok(obj("removed", removed, "remaining", a(account, "wishlist").size()));
            }));

            // Bookings.
            get("/my-trips", (c, m) -> Reply.ok(c.res.myTrips()));
            get("/bookings/([^/]+)/validate", this::validateBooking);
            get("/bookings/([^/]+)", this::getBooking);
            route("PUT", "/bookings/([^/]+)", this::addBookingToAccount);
            get("/bookings/([^/]+)/trip", (c, m) -> withBooking(m, b -> Reply.ok(c.res.trip(b))));
            get("/bookings/([^/]+)/summary", (c, m) -> withBooking(m, b -> Reply.ok(c.res.summary(b))));
            get("/bookings/([^/]+)/extras", (c, m) -> withBooking(m, b -> Reply.ok(c.res.extras(b))));
            get("/bookings/([^/]+)/accommodations/([^/]+)", (c, m) -> withBooking(m, b -> {
                for (JsonElement acc : a(c.res.booking(b).getAsJsonObject("_embedded"), "accomodations")) {
                    if (m.group(2).equals(str(acc.getAsJsonObject(), "id"))) {
                        return Reply.ok(acc);
                    }
                }
                return notFound();
            }));
            get("/bookings/([^/]+)/accommodations/([^/]+)/excursions", (c, m) -> withBooking(m, b -> {
                JsonObject excursions = c.res.excursions(b, m.group(2));
                return excursions == null ? notFound() : Reply.ok(excursions);
            }));
            post("/bookings/([^/]+)/accommodations/([^/]+)/excursions/([^/]+)", this::bookExcursion);
            get("/bookings/([^/]+)/documents/([^/]+)\\.pdf", (c, m) -> withBooking(m, b -> document(c, b, m.group(2))));

            // Places.
            get("/resorts/([^/]+)", (c, m) -> orNotFound(c.res.resort(m.group(1))));
            get("/resorts/([^/]+)/weather", (c, m) -> orNotFound(c.res.weather(m.group(1))));
            get("/resorts/([^/]+)/points-of-interest", (c, m) -> orNotFound(c.res.pointsOfInterest(m.group(1))));
            get("/hotels/([^/]+)", (c, m) -> orNotFound(c.res.hotel(m.group(1))));
            get("/hotels/([^/]+)/holiday-planner", (c, m) -> orNotFound(c.res.holidayPlanner(m.group(1))));
            get("/cruises/([^/]+)", (c, m) -> orNotFound(c.res.cruise(m.group(1))));

            // Tabs, offers, search.
            get("/promotions", (c, m) -> Reply.ok(c.res.promotions()));
            get("/promotions/personalized", (c, m) -> Reply.ok(c.res.personalizedPromotions()));
            get("/last-minute", (c, m) -> Reply.ok(c.res.lastMinute()));
            get("/last-minute/departures", (c, m) -> Reply.ok(c.res.lastMinuteDepartures()));
            get("/tabs/book-trip", (c, m) -> Reply.ok(c.res.linkButtonTab("bookTrip")));
            get("/tabs/inspiration", (c, m) -> Reply.ok(c.res.linkButtonTab("inspiration")));
            get("/climate-guide", (c, m) -> Reply.ok(c.res.climateGuide()));
            get("/booking-panel", (c, m) -> Reply.ok(c.res.bookingPanel()));
            post("/booking-panel/form", (c, m) -> Reply.ok(c.res.bookingPanelForm(c.json())));
            get("/booking-panel/destinations", (c, m) -> Reply.ok(c.res.destinationSearch(c.qs("airports"), c.q("searchString"))));
            get("/search", (c, m) -> Reply.ok(c.res.searchRoot()));
            get("/search/results", (c, m) -> Reply.ok(c.res.searchResults(c.q("q") == null ? "" : c.q("q"))));
            get("/search/tabs/([^/]+)", (c, m) -> orNotFound(c.res.searchTab(m.group(1), c.q("q") == null ? "" : c.q("q"),
                    Math.max(1, parseInt(c.q("page"), 1)))));

            // Feedback, push, keys.
            get("/feedback", (c, m) -> Reply.ok(c.res.feedbackModel()));
            post("/feedback", this::feedback);
            get("/push", (c, m) -> Reply.ok(c.res.pushRoot()));
            post("/push/devices", this::pushDevice);
            get("/keys", (c, m) -> Reply.ok(c.res.keysRoot()));
            post("/keys/invite", this::keysInvite);
            post("/keys/devices", this::keysUpdateDevice);

            // Pages, images, tiles (no API key: the web view, Glide and the map fetch these).
            get("/web/redirect", this::webRedirect);
            get("/web/payment", this::paymentPage);
            get("/web/payment/pay", this::pay);
            get("/web/price-details", this::priceDetailsPage);
            get("/web/check-in", this::checkInPage);
            get("/web/check-in/confirm", this::checkInConfirm);
            get("/web/seating", this::seatingPage);
            get("/web/seating/save", this::seatingSave);
            get("/web/extras/([^/]+)", this::extraPage);
            get("/web/extras/([^/]+)/add", this::extraAdd);
            get("/(?:web|modal)/.*", this::plainPage);
            get("/tiles/(\\d+)/(\\d+)/(\\d+)(@2x)?\\.png", (c, m) -> new Reply(200,
                    Media.png(m.group(4) == null ? 256 : 512, m.group(4) == null ? 256 : 512,
                            Media.colourFor(m.group(1) + "/" + m.group(2) + "/" + m.group(3))), Json.PNG));
            get("/images/.+", (c, m) -> new Reply(200, c.path.contains("/barcodes/") ? Media.png(300, 90, 0x202020)
                    : Media.png(64, 64, Media.colourFor(c.path)), Json.PNG));

            // The analytics SDK's profile server.
            post("/v1/companies/([^/]+)/buckets/([^/]+)/profiles/([^/]+)", (c, m) ->
                    Reply.ok(obj("profile", store.postProfile(m.group(1), m.group(2), m.group(3), c.json()))));
            get("/v1/companies/([^/]+)/buckets/([^/]+)/profiles/([^/]+)", (c, m) -> {
                JsonObject profile = store.profile(m.group(1), m.group(2), m.group(3));
                return profile == null ? notFound() : Reply.ok(obj("profile", profile));
            });
        }

        private void get(String pattern, Handler handler) {
            route("GET", pattern, handler);
        }

        private void post(String pattern, Handler handler) {
            route("POST", pattern, handler);
        }

        private void route(String method, String pattern, Handler handler) {
            routes.add(new Route(method, pattern, handler));
        }

        /** Paths fetched without the app's headers: web pages, images, tiles, documents, the analytics server. */
        private static boolean needsApiKey(String path) {
            return !(path.startsWith("/web/") || path.startsWith("/modal/") || path.startsWith("/images/")
                    || path.startsWith("/tiles/") || path.startsWith("/v1/") || path.endsWith(".pdf"));
        }

        void handle(HttpExchange exchange) throws IOException {
            Reply reply;
            try {
                String base = "http://localhost:" + exchange.getLocalAddress().getPort();
                Call call = new Call(exchange, new Resources(store, base));
                reply = dispatch(call);
                received().add(call.method + " " + exchange.getRequestURI() + " " + reply.status + " " + call.body);
            } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                reply = Reply.error(400, "tc_localized_error_bad_request", "Bad request: " + e.getMessage());
            } catch (RuntimeException e) {
                reply = Reply.error(500, "tc_localized_error_general_error", String.valueOf(e));
            }
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.getResponseHeaders().set("Cache-Control", "no-store");
            for (Map.Entry<String, String> h : reply.headers.entrySet()) {
                exchange.getResponseHeaders().add(h.getKey(), h.getValue());
            }
            boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
            exchange.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
            exchange.close();
        }

        private Reply dispatch(Call call) throws IOException {
            if (needsApiKey(call.path) && !apiKey.equals(call.header(apiKeyName))) {
                return Reply.error(400, "tc_localized_error_bad_api_key", "Missing or wrong " + apiKeyName + " header");
            }
            String method = "HEAD".equals(call.method) ? "GET" : call.method;
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(call.path);
                if (m.matches()) {
                    pathKnown = true;
                    if (route.method.equals(method)) {
                        synchronized (store) {
                            return route.handler.handle(call, m);
                        }
                    }
                }
            }
            return pathKnown ? Reply.error(405, "tc_localized_error_bad_request", call.method + " is not allowed here")
                    : notFound();
        }

        private static Reply notFound() {
            return Reply.error(404, "tc_localized_error_not_found", "Not found");
        }

        private static Reply orNotFound(JsonObject body) {
            return body == null ? notFound() : Reply.ok(body);
        }

        private static int parseInt(String s, int fallback) {
            try {
                return s == null ? fallback : Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        interface AccountHandler {
            Reply handle(JsonObject account) throws IOException;
        }

        interface BookingHandler {
            Reply handle(JsonObject booking) throws IOException;
        }

        /** For the member's own resources: 401 without a live access token. */
        private Reply withAccount(Call c, AccountHandler handler) throws IOException {
            JsonObject account = store.accountForToken(c.token());
            if (account == null) {
                return Reply.error(401, "tc_localized_error_unauthorized", "Log in first");
            }
            return handler.handle(account);
        }

        private Reply withBooking(Matcher m, BookingHandler handler) throws IOException {
            JsonObject booking = store.booking(m.group(1));
            return booking == null ? Reply.error(404, "tc_localized_error_booking_not_found", "No such booking") : handler.handle(booking);
        }

        // -------------------------------------------------------------- login

        private Reply login(Call c, Matcher m) {
            JsonObject body = c.json();
            Store.Session session = store.login(str(body, "email"), str(body, "password"));
            if (session == null) {
                return Reply.error(400, "tc_localized_error_login_failed", "Wrong e-mail address or password");
            }
            String returnUrl = str(body, "returnUrl", c.q("returnurl"));
            return Reply.ok(c.res.tokens(session, returnUrl));
        }

        private Reply loginWithProvider(Call c, Matcher m) {
            JsonObject body = c.json();
            Store.Session session = "1".equals(str(body, "providerId")) ? store.loginWithFacebook(str(body, "accessToken")) : null;
            if (session == null) {
                return Reply.error(400, "tc_localized_error_login_failed", "No member has that Facebook login");
            }
            return Reply.ok(c.res.tokens(session, null));
        }

        private Reply refresh(Call c, Matcher m) {
            Store.Session session = store.refresh(str(c.json(), "refreshToken"));
            if (session == null) {
                return Reply.error(401, "tc_localized_error_unauthorized", "Unknown or revoked refresh token");
            }
            return Reply.ok(c.res.tokens(session, null));
        }

        private Reply logout(Call c, Matcher m) {
            store.logout(str(c.json(), "refreshToken"), c.token());
            return Reply.ok(obj("loggedOut", true));
        }

        private Reply resetPassword(Call c, Matcher m) {
            String email = str(c.json(), "email");
            if (email == null || !email.contains("@")) {
                return Reply.error(400, "tc_localized_error_bad_request", "An e-mail address is needed");
            }
            store.resetPassword(email);
            return Reply.ok(new JsonObject());
        }

        private Reply register(Call c, Matcher m) {
            JsonObject body = c.json();
            String email = str(body, "email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Reply.error(400, "tc_localized_create_member_email_error_message", "Not an e-mail address");
            }
            String password = str(body, "password");
            if (password != null && password.length() < 8) {
                return Reply.error(400, "tc_localized_create_member_password_error_message", "The password is too short");
            }
            JsonObject account = store.register(email, password);
            if (account == null) {
                return Reply.error(409, "tc_localized_error_member_exists", "There is already a member with that address");
            }
            return Reply.ok(obj("memberId", str(account, "memberId"), "email", str(account, "email")));
        }

        private Reply updateProfile(Call c, Matcher m) throws IOException {
            return withAccount(c, account -> {
                store.updateProfile(account, c.json());
                return Reply.ok(c.res.profile(account));
            });
        }

        // -------------------------------------------------------------- bookings

        private Reply validateBooking(Call c, Matcher m) {
            JsonObject booking = store.booking(m.group(1));
            if (booking == null) {
                return Reply.json(404, c.res.bookingNotFound(m.group(1)));
            }
            return Reply.ok(obj("reservationNumber", str(booking, "number"), "exists", true));
        }

        /**
         * A booking by number and main passenger's name, or by number for the member it is
         * attached to. 404 otherwise; 401 only when the request carried a token that is not live.
         */
        private Reply getBooking(Call c, Matcher m) {
            String number = m.group(1);
            JsonObject booking = store.findBooking(number, c.q("firstName"), c.q("lastName"));
            String token = c.token();
            JsonObject account = store.accountForToken(token);
            if (booking == null && account != null && store.owns(account, number)) {
                booking = store.booking(number);
            }
            if (booking != null) {
                return Reply.ok(c.res.booking(booking));
            }
            boolean namesGiven = !isEmpty(c.q("lastName")) || !isEmpty(c.q("firstName"));
            if (!namesGiven && token != null && account == null) {
                return Reply.error(401, "tc_localized_error_unauthorized", "The access token is not valid");
            }
            return Reply.json(404, c.res.bookingNotFound(number));
        }

        /** PUT: attaches the booking to the member and answers with all the member's bookings. */
        private Reply addBookingToAccount(Call c, Matcher m) {
            String token = c.token();
            if (token == null) {
                return Reply.error(400, "tc_localized_error_unauthorized", "Log in to add a booking to your account");
            }
            JsonObject account = store.accountForToken(token);
            if (account == null) {
                return Reply.error(401, "tc_localized_error_unauthorized", "The access token is not valid");
            }
            String number = m.group(1);
            JsonObject booking = store.findBooking(number, c.q("firstName"), c.q("lastName"));
            if (booking == null && store.owns(account, number)) {
                booking = store.booking(number);
            }
            if (booking == null) {
                return Reply.json(404, c.res.bookingNotFound(number));
            }
            store.attach(account, str(booking, "number"));
            JsonArray all = new JsonArray();
            for (JsonObject b : store.bookingsOf(account)) {
                all.add(c.res.booking(b));
            }
            return Reply.ok(all);
        }

        private Reply bookExcursion(Call c, Matcher m) {
            String token = c.token();
            JsonObject account = store.accountForToken(token);
            if (token != null && account == null) {
                return Reply.error(401, "tc_localized_error_unauthorized", "The access token is not valid");
            }
            JsonObject booking = store.booking(m.group(1));
            JsonObject excursion = booking == null ? null : c.res.excursionData(booking, m.group(2), m.group(3));
            if (excursion == null) {
                return notFound();
            }
            if (!c.res.excursionOpen(booking, excursion)) {
                return Reply.error(400, "tc_localized_error_excursion_not_bookable", "This excursion cannot be booked now");
            }
            JsonObject body = c.json();
            int sequence = (int) Json.num(body, "sequenceNumber");
            JsonObject period = null;
            for (JsonElement p : a(excursion, "periods")) {
                if ((int) Json.num(p.getAsJsonObject(), "sequenceNumber") == sequence) {
                    period = p.getAsJsonObject();
                }
            }
            List<Integer> passengers = new ArrayList<>();
            int paxCount = a(booking, "passengers").size();
            for (JsonElement p : a(body, "passengers")) {
                int number = p.getAsInt();
                if (number >= 1 && number <= paxCount && !passengers.contains(number)) {
                    passengers.add(number);
                }
            }
            if (period == null || passengers.isEmpty()) {
                return Reply.error(400, "tc_localized_error_bad_request", "Choose a date and at least one passenger");
            }
            store.bookExcursion(booking, m.group(2), m.group(3), sequence, passengers);
            return Reply.ok(obj("reservationNumber", str(booking, "number"), "excursion", str(excursion, "title"),
                    "sequenceNumber", sequence, "passengers", Json.GSON.toJsonTree(
                            store.bookedPassengers(booking, m.group(2), m.group(3), sequence))));
        }

        private Reply document(Call c, JsonObject b, String id) {
            for (JsonElement e : a(b, "documents")) {
                JsonObject doc = e.getAsJsonObject();
                if (id.equals(str(doc, "id"))) {
                    List<String> lines = new ArrayList<>();
                    lines.add("Booking number: " + str(b, "number"));
                    lines.add("Trip: " + str(b, "title"));
                    lines.add("From " + Json.format(c.res.d(b, "start"), "d MMMM yyyy") + " to "
                            + Json.format(c.res.d(b, "end"), "d MMMM yyyy"));
                    lines.add("");
                    lines.add("Travellers:");
                    for (JsonElement p : a(b, "passengers")) {
                        lines.add("  " + str(p.getAsJsonObject(), "firstName") + " " + str(p.getAsJsonObject(), "lastName"));
                    }
                    lines.add("");
                    for (String direction : new String[] {"out", "home"}) {
                        for (JsonElement f : a(b, direction)) {
                            JsonObject flight = f.getAsJsonObject();
                            lines.add("Flight " + str(o(flight, "carrier"), "flightNumber") + ": "
                                    + str(o(flight, "from"), "airport") + " - " + str(o(flight, "to"), "airport") + ", "
                                    + Json.format(c.res.d(flight, "departure"), "d MMM HH:mm"));
                        }
                    }
                    JsonObject payment = o(b, "payment");
                    lines.add("");
                    lines.add("Total price: " + (long) Json.num(payment, "total") + " " + str(payment, "currency", ""));
                    return new Reply(200, Media.pdf(str(doc, "title"), lines), Json.PDF);
                }
            }
            return notFound();
        }

        // -------------------------------------------------------------- feedback, push, keys

        private Reply feedback(Call c, Matcher m) {
            JsonObject body = c.json();
            if (isEmpty(str(body, "message"))) {
                return Reply.error(400, "tc_localized_feedback_general_error_empty_text", "The message is empty");
            }
            int id = store.addFeedback(body);
            return Reply.ok(obj("id", id, "status", "received", "title", "Thank you",
                    "text", "Thank you for your feedback.", "message", "Thank you for your feedback."));
        }

        private Reply pushDevice(Call c, Matcher m) {
            JsonObject body = c.json();
            if (isEmpty(str(body, "deviceId"))) {
                return Reply.error(400, "tc_localized_error_bad_request", "deviceId is needed");
            }
            store.registerPushDevice(body);
            return Reply.ok(obj("deviceId", str(body, "deviceId"), "bookings", a(body, "bookings").size(),
                    "notificationsEnabled", bool(body, "notificationsEnabled")));
        }

        private Reply keysInvite(Call c, Matcher m) {
            String deviceId = str(c.json(), "deviceId");
            if (isEmpty(deviceId)) {
                return Reply.error(400, "tc_localized_error_bad_request", "deviceId is needed");
            }
            JsonObject device = store.inviteKeyDevice(deviceId, store.accountForToken(c.token()));
            return Reply.ok(obj("endpointId", str(device, "endpointId"), "invitationCode", str(device, "invitationCode")));
        }

        /** 409 for a device this server never invited: the app then resets the device's opt-ins. */
        private Reply keysUpdateDevice(Call c, Matcher m) {
            JsonObject body = c.json();
            JsonObject device = store.updateKeyDevice(str(body, "deviceId", ""), a(body, "bookings"));
            if (device == null) {
                return Reply.error(409, "tc_localized_digital_keys_opt_in_general_error_text", "Unknown device: opt in again");
            }
            return Reply.ok(obj("deviceId", str(device, "deviceId"), "bookings", a(device, "bookings").deepCopy()));
        }

        // -------------------------------------------------------------- web pages

        private Reply webRedirect(Call c, Matcher m) {
            String to = c.q("to");
            if (to == null || !to.matches("(?i)https?://.+")) {
                return Reply.html(400, Media.page("Cannot open the page", "<p>The address to open is missing.</p>"));
            }
            Reply reply = Reply.html(302, Media.page("Redirecting", "<p><a href=\"" + Media.html(to) + "\">Continue</a></p>"))
                    .with("Location", to);
            JsonObject account = store.accountForToken(c.token());
            if (account != null) {
                reply.with("Set-Cookie", "web-session=" + str(account, "memberId") + "; Path=/; HttpOnly");
            }
            return reply;
        }

        private JsonObject pageBooking(Call c) {
            return store.booking(c.q("booking"));
        }

        private Reply missingBooking() {
            return Reply.html(404, Media.page("Booking not found", "<p>There is no such booking.</p>"));
        }

        private Reply paymentPage(Call c, Matcher m) {
            JsonObject b = pageBooking(c);
            if (b == null) {
                return missingBooking();
            }
            JsonObject payment = c.res.booking(b).getAsJsonObject("_embedded").getAsJsonArray("payment").get(0).getAsJsonObject();
            String currency = str(payment, "currency", "");
            StringBuilder body = new StringBuilder("<p>Booking " + str(b, "number") + "</p><table>");
            body.append(row("Total", str(payment, "totalAmount") + " " + currency))
                    .append(row("Paid", str(payment, "totalAmountPayed") + " " + currency))
                    .append(row("Left to pay", str(payment, "remainingPayment") + " " + currency)).append("</table>");
            JsonObject next = o(payment, "nextPayment");
            if (next.size() > 0) {
                body.append("<form action=\"/web/payment/pay\"><input type=\"hidden\" name=\"booking\" value=\"")
                        .append(Media.html(str(b, "number"))).append("\"><p>Next payment: ").append(str(next, "amount")).append(' ')
                        .append(currency).append("</p><input type=\"submit\" value=\"Pay ").append(str(next, "amount"))
                        .append(' ').append(currency).append("\"></form>");
            } else {
                body.append("<p>Everything is paid.</p>");
            }
            return Reply.html(200, Media.page("Payment", body.toString()));
        }

        private Reply pay(Call c, Matcher m) {
            JsonObject b = pageBooking(c);
            if (b == null) {
                return missingBooking();
            }
            boolean paid = store.payNext(b);
            String self = c.res.bookingSelf(b);
            return Reply.html(200, Media.page(paid ? "Payment received" : "Nothing to pay",
                    "<p>" + (paid ? "Thank you, your payment is registered." : "Everything is already paid.") + "</p>"
                            + "<p><a href=\"capp:updateBooking?bookingUrl=" + Media.html(Resources.enc(self)) + "\">Back to your trip</a></p>"
                            + "<p><a href=\"capp:close\">Close</a></p>"));
        }

        private Reply priceDetailsPage(Call c, Matcher m) {
            JsonObject b = pageBooking(c);
            if (b == null) {
                return missingBooking();
            }
            JsonObject payment = c.res.booking(b).getAsJsonObject("_embedded").getAsJsonArray("payment").get(0).getAsJsonObject();
            StringBuilder body = new StringBuilder("<table>");
            for (JsonElement e : a(payment, "payments")) {
                JsonObject p = e.getAsJsonObject();
                body.append(row(str(p, "dueDate").substring(0, 10), str(p, "amount") + " " + str(payment, "currency", "")
                        + (bool(p, "payed") ? " (paid)" : "")));
            }
            body.append(row("Total", str(payment, "totalAmount") + " " + str(payment, "currency", ""))).append("</table>");
            return Reply.html(200, Media.page("Price details - " + str(b, "number"), body.toString()));
        }

        private Reply checkInPage(Call c, Matcher m) {
            JsonObject b = pageBooking(c);
            JsonObject flight = b == null ? null : Store.flight(b, c.q("flight"));
            if (flight == null) {
                return missingBooking();
            }
            StringBuilder body = new StringBuilder("<p>Flight " + Media.html(str(o(flight, "carrier"), "flightNumber")) + ", "
                    + Media.html(str(o(flight, "from"), "airport")) + " - " + Media.html(str(o(flight, "to"), "airport")) + "</p><ul>");
            for (JsonElement p : a(b, "passengers")) {
                body.append("<li>").append(Media.html(str(p.getAsJsonObject(), "firstName") + " " + str(p.getAsJsonObject(), "lastName"))).append("</li>");
            }
            body.append("</ul>");
            if (bool(flight, "checkedIn")) {
                body.append("<p>You are checked in.</p>");
            } else {
                // The confirmation's address ends in #checked-in, the check-in's waitingView fragment:
                // the app shows its boarding-pass waiting view there.
                body.append("<form action=\"/web/check-in/confirm#checked-in\"><input type=\"hidden\" name=\"booking\" value=\"")
                        .append(Media.html(str(b, "number"))).append("\"><input type=\"hidden\" name=\"flight\" value=\"")
                        .append(Media.html(c.q("flight"))).append("\"><input type=\"submit\" value=\"Check in everyone\"></form>");
            }
            return Reply.html(200, Media.page("Check in", body.toString()));
        }

        private Reply checkInConfirm(Call c, Matcher m) {
            JsonObject b = pageBooking(c);
            if (b == null || !store.checkIn(b, c.q("flight"))) {
                return missingBooking();
            }
            return Reply.html(200, Media.page("Checked in", "<p id=\"checked-in\">You are checked in. Your boarding passes are on their way to the app.</p>"
                    + "<p><a href=\"capp://app/updateBooking/close?bookingUrl=" + Media.html(Resources.enc(c.res.bookingSelf(b))) + "\">Back to your trip</a></p>"));
        }

        private Reply seatingPage(Call c, Matcher m) {
            JsonObject b = pageBooking(c);
            String flightId = c.q("flight") == null ? "out-0" : c.q("flight");
            JsonObject flight = b == null ? null : Store.flight(b, flightId);
            if (flight == null) {
                return missingBooking();
            }
            JsonObject seats = o(o(flight, "seating"), "seats");
            StringBuilder body = new StringBuilder("<p>Flight " + Media.html(str(o(flight, "carrier"), "flightNumber")) + "</p>");
            body.append("<form action=\"/web/seating/save\"><input type=\"hidden\" name=\"booking\" value=\"")
                    .append(Media.html(str(b, "number"))).append("\"><input type=\"hidden\" name=\"flight\" value=\"")
                    .append(Media.html(flightId)).append("\"><table>");
            JsonArray pax = a(b, "passengers");
            for (int i = 0; i < pax.size(); i++) {
                JsonObject p = pax.get(i).getAsJsonObject();
                body.append("<tr><td>").append(Media.html(str(p, "firstName") + " " + str(p, "lastName")))
                        .append("</td><td><input name=\"seat").append(i + 1).append("\" value=\"")
                        .append(Media.html(str(seats, String.valueOf(i + 1), ""))).append("\" placeholder=\"e.g. 12A\"></td></tr>");
            }
            body.append("</table>");
            if (bool(o(flight, "seating"), "bookable")) {
                body.append("<input type=\"submit\" value=\"Save seats\">");
            } else {
                body.append("<p>Seats can no longer be chosen for this flight.</p>");
            }
            body.append("</form>");
            return Reply.html(200, Media.page("Choose your seats", body.toString()));
        }

        private Reply seatingSave(Call c, Matcher m) {
            JsonObject b = pageBooking(c);
            if (b == null) {
                return missingBooking();
            }
            Map<String, String> seats = new LinkedHashMap<>();
            for (int i = 1; i <= a(b, "passengers").size(); i++) {
                String seat = c.q("seat" + i);
                if (!isEmpty(seat)) {
                    seats.put(String.valueOf(i), seat.trim().toUpperCase(Locale.ROOT));
                }
            }
            if (!store.chooseSeats(b, c.q("flight"), seats)) {
                return Reply.html(400, Media.page("Seats not saved", "<p>Seats cannot be chosen for this flight.</p>"));
            }
            return Reply.html(200, Media.page("Seats saved", "<p>Your seats are saved.</p>"
                    + "<p><a href=\"capp://app/updateBooking/close?bookingUrl=" + Media.html(Resources.enc(c.res.bookingSelf(b))) + "\">Back to your trip</a></p>"));
        }

        private Reply extraPage(Call c, Matcher m) {
            JsonObject b = pageBooking(c);
            JsonObject extra = b == null ? null : extra(b, m.group(1));
            if (extra == null) {
                return missingBooking();
            }
            String title = str(extra, "title");
            return Reply.html(200, Media.page(title, "<p>Add " + Media.html(title) + " to booking " + Media.html(str(b, "number")) + ".</p>"
                    + "<form action=\"/web/extras/" + Media.html(m.group(1)) + "/add\"><input type=\"hidden\" name=\"booking\" value=\""
                    + Media.html(str(b, "number")) + "\"><input type=\"submit\" value=\"Add\"></form>"));
        }

        private Reply extraAdd(Call c, Matcher m) {
            JsonObject b = pageBooking(c);
            JsonObject extra = b == null ? null : extra(b, m.group(1));
            if (extra == null) {
                return missingBooking();
            }
            String title = str(extra, "title");
            JsonArray extras = a(b, "extras");
            if (!extras.contains(new com.google.gson.JsonPrimitive(title))) {
                extras.add(title);
                b.add("extras", extras);
            }
            return Reply.html(200, Media.page("Added", "<p>" + Media.html(title) + " is added to your booking.</p>"
                    + "<p><a href=\"capp://app/updateBooking/addedExtra/close?bookingUrl=" + Media.html(Resources.enc(c.res.bookingSelf(b)))
                    + "&amp;extraMessage=" + Media.html(Resources.enc(title + " is added"))
                    + "&amp;extraButton=tc_localized_bookable_extras_added_button\">Back to your trip</a></p>"));
        }

        private static JsonObject extra(JsonObject b, String id) {
            for (JsonElement e : a(b, "bookableExtras")) {
                if (id.equals(str(e.getAsJsonObject(), "id"))) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }

        /** Any other page: a title from the data's pages or from the address, and its text. */
        private Reply plainPage(Call c, Matcher m) {
            String[] segments = c.path.split("/");
            String last = segments[segments.length - 1];
            JsonObject page = o(o(store.app, "pages"), last);
            String title = str(page, "title");
            if (title == null) {
                title = last.isEmpty() ? "Page" : (last.substring(0, 1).toUpperCase(Locale.ROOT) + last.substring(1)).replace('-', ' ');
            }
            StringBuilder body = new StringBuilder("<p>" + Media.html(str(page, "text", "This page is served by the local stand-in.")) + "</p>");
            if (!c.query.isEmpty()) {
                body.append("<table>");
                for (Map.Entry<String, List<String>> e : c.query.entrySet()) {
                    body.append(row(e.getKey(), String.join(", ", e.getValue())));
                }
                body.append("</table>");
            }
            body.append("<p><small>").append(Media.html(Json.format(ZonedDateTime.now(Json.ZONE), "d MMM yyyy HH:mm"))).append("</small></p>");
            return Reply.html(200, Media.page(title, body.toString()));
        }

        private static String row(String name, String value) {
            return "<tr><td>" + Media.html(name) + "</td><td>" + Media.html(value) + "</td></tr>";
        }

        private static boolean isEmpty(String s) {
            return s == null || s.trim().isEmpty();
        }
    }

    /** Where the key devices' forgetting is kept (see {@link #forgetKeyDevice}), like {@link #DATA}. */
    private static final String KEY_DEVICES = "stubs.backend.keyDevices";

    /**
     * The running stand-in forgets a hotel-key device and its opt-ins, as when its operator revokes
     * it: the device's next update is answered 409 until it is invited again.
     */
    @SuppressWarnings("unchecked")
    public static void forgetKeyDevice(String deviceId) {
        start();
        ((java.util.function.Consumer<String>) System.getProperties().get(KEY_DEVICES)).accept(deviceId);
    }
}
