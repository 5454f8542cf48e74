// Stand-in for the app's backend: its data store. Loads the data files at start and keeps every
// change (members, tokens, attached bookings, payments, check-ins, devices...) in memory.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** All state of the stand-in. Every method that reads or changes state is synchronized. */
final class Store {

    /** A login: one access token and one refresh token, rotated together. */
    static final class Session {
        final String email;
        final String accessToken;
        final String refreshToken;
        boolean revoked;

        Session(String email, String accessToken, String refreshToken) {
            this.email = email;
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
        }
    }

    final JsonObject app;
    final JsonObject places;
    final Map<String, String> texts = new LinkedHashMap<>();
    /** The day the data's relative dates count from. */
    final LocalDate today;

    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    private final Map<String, Session> byAccessToken = new HashMap<>();
    private final Map<String, Session> byRefreshToken = new HashMap<>();
    private final Map<String, JsonObject> pushDevices = new LinkedHashMap<>();
    private final Map<String, JsonObject> keyDevices = new LinkedHashMap<>();
    private final Map<String, JsonObject> analyticsProfiles = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<String> passwordResets = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextMemberNumber = 100300;

    Store(Path dataDir) throws IOException {
        today = LocalDate.now(Json.ZONE);
        app = Json.readFile(dataDir.resolve("app.json")).getAsJsonObject();
        places = Json.readFile(dataDir.resolve("places.json")).getAsJsonObject();
        JsonObject localizations = Json.o(Json.readFile(dataDir.resolve("localizations.json")).getAsJsonObject(), "localizations");
        for (Map.Entry<String, JsonElement> e : localizations.entrySet()) {
            texts.put(e.getKey(), e.getValue().getAsString());
        }
        for (JsonElement e : Json.a(Json.readFile(dataDir.resolve("accounts.json")).getAsJsonObject(), "accounts")) {
            JsonObject account = e.getAsJsonObject();
            accounts.put(key(Json.str(account, "email")), account);
        }
        for (Map.Entry<String, JsonElement> e : Json.readFile(dataDir.resolve("bookings.json")).getAsJsonObject().entrySet()) {
            JsonObject booking = e.getValue().getAsJsonObject();
            booking.addProperty("number", e.getKey().toUpperCase(Locale.ROOT));
            bookings.put(e.getKey().toUpperCase(Locale.ROOT), booking);
        }
    }

    /**
     * The data folder: the system property backend.data, else stubs/backend/data found from the
     * working directory or one of its parents.
     */
    static Path findDataDir() {
        String configured = System.getProperty("backend.data");
        if (configured != null) {
            return Paths.get(configured);
        }
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve("stubs/backend/data");
            if (Files.isDirectory(candidate)) {
                return candidate;
            }
            dir = dir.getParent();
        }
        return Paths.get("stubs/backend/data");
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    ZonedDateTime date(String value) {
        return Json.date(value, today);
    }

    /** Puts a JSON value at a dotted path of the app data; returns the JSON it replaces, or null. */
    synchronized String putAppData(String path, String json) {
        String[] keys = path.split("\\.");
        JsonObject parent = app;
        for (int i = 0; i < keys.length - 1; i++) {
            parent = parent.getAsJsonObject(keys[i]);
        }
        String key = keys[keys.length - 1];
        JsonElement old = parent.remove(key);
        if (json != null) {
            parent.add(key, Json.parse(json));
        }
        return old == null ? null : old.toString();
    }

    String text(String key) {
        String text = texts.get(key);
        return text == null ? key : text;
    }

    // ------------------------------------------------------------------ accounts and tokens

    synchronized JsonObject account(String email) {
        return accounts.get(key(email));
    }

    synchronized Session login(String email, String password) {
        JsonObject account = accounts.get(key(email));
        if (account == null || password == null || !password.equals(Json.str(account, "password"))) {
            return null;
        }
        return newSession(Json.str(account, "email"));
    }

    synchronized Session loginWithFacebook(String facebookToken) {
        if (facebookToken == null || facebookToken.isEmpty()) {
            return null;
        }
        for (JsonObject account : accounts.values()) {
            if (facebookToken.equals(Json.str(account, "facebookToken"))) {
                return newSession(Json.str(account, "email"));
            }
        }
        return null;
    }

    /** Rotates both tokens of a live session; null for an unknown or revoked refresh token. */
    synchronized Session refresh(String refreshToken) {
        Session old = refreshToken == null ? null : byRefreshToken.get(refreshToken);
        if (old == null || old.revoked || accounts.get(key(old.email)) == null) {
            return null;
        }
        old.revoked = true;
        return newSession(old.email);
    }

    /** Revokes the session that the refresh token (or, failing that, the access token) belongs to. */
    synchronized void logout(String refreshToken, String accessToken) {
        Session session = refreshToken == null ? null : byRefreshToken.get(refreshToken);
        if (session == null && accessToken != null) {
            session = byAccessToken.get(accessToken);
        }
        if (session != null) {
            session.revoked = true;
        }
    }

    /** The account of a live access token, or null. */
    synchronized JsonObject accountForToken(String accessToken) {
        Session session = accessToken == null ? null : byAccessToken.get(accessToken);
        return session == null || session.revoked ? null : accounts.get(key(session.email));
    }

    private Session newSession(String email) {
        Session session = new Session(email, token(), token());
        byAccessToken.put(session.accessToken, session);
        byRefreshToken.put(session.refreshToken, session);
        return session;
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Stores a new member; null when the e-mail address is taken. */
    synchronized JsonObject register(String email, String password) {
        if (accounts.containsKey(key(email))) {
            return null;
        }
        String local = email.substring(0, email.indexOf('@'));
        JsonObject account = Json.obj(
                "email", email.trim(), "password", password == null ? "" : password,
                "memberId", "M-" + nextMemberNumber, "customerId", "C-" + (nextMemberNumber + 450000),
                "membershipId", "IX-" + (nextMemberNumber - 12000),
                "givenName", local.substring(0, 1).toUpperCase(Locale.ROOT) + local.substring(1), "familyName", "",
                "birthday", "0001-01-01", "mobile", "", "wantEmail", true, "storagePermission", false,
                "address", Json.obj("countryCode", "GB"), "bookings", new JsonArray(), "wishlist", new JsonArray());
        nextMemberNumber++;
        accounts.put(key(email), account);
        return account;
    }

    /** Notes a reset request (the stand-in sends no mail); true when the address is a member's. */
    synchronized boolean resetPassword(String email) {
        passwordResets.add(key(email));
        return accounts.containsKey(key(email));
    }

    /** Applies a profile PATCH: only the fields present change. */
    synchronized void updateProfile(JsonObject account, JsonObject patch) {
        copy(patch, "firstName", account, "givenName");
        copy(patch, "lastName", account, "familyName");
        copy(patch, "mobile", account, "mobile");
        copy(patch, "gender", account, "gender");
        copy(patch, "birthDate", account, "birthday");
        copy(patch, "wantsEmail", account, "wantEmail");
        copy(patch, "wantEmail", account, "wantEmail");
        JsonObject address = patch.has("address") ? Json.o(patch, "address") : Json.o(patch, "addressFields");
        JsonObject stored = Json.o(account, "address");
        for (String field : new String[] {"careOf", "streetAddress", "postalCode", "city", "countryCode"}) {
            copy(address, field, stored, field);
        }
        account.add("address", stored);
        String email = Json.str(patch, "email");
        if (email != null && !email.isEmpty() && !key(email).equals(key(Json.str(account, "email")))
                && !accounts.containsKey(key(email))) {
            accounts.remove(key(Json.str(account, "email")));
            String oldEmail = Json.str(account, "email");
            account.addProperty("email", email.trim());
            accounts.put(key(email), account);
            // A new e-mail address ends the old logins, as the app expects (it logs in again).
            for (Session session : byAccessToken.values()) {
                if (key(session.email).equals(key(oldEmail))) {
                    session.revoked = true;
                }
            }
        }
    }

    private static void copy(JsonObject from, String fromKey, JsonObject to, String toKey) {
        JsonElement value = from.get(fromKey);
        if (value != null && !value.isJsonNull()) {
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && "birthday".equals(toKey)) {
                // Keep only the date part of a date-time.
                String s = value.getAsString();
                value = new JsonPrimitive(s.length() > 10 ? s.substring(0, 10) : s);
            }
            to.add(toKey, value);
        }
    }

    /** Removes wish-list hotels by the ids in the delete objects; returns how many went. */
    synchronized int deleteFromWishlist(JsonObject account, JsonArray deleteObjects) {
        int removed = 0;
        for (JsonElement item : deleteObjects) {
            double id = item.isJsonObject() ? Json.num(item.getAsJsonObject(), "id") : item.getAsDouble();
            for (Iterator<JsonElement> it = Json.a(account, "wishlist").iterator(); it.hasNext(); ) {
                if (Json.num(it.next().getAsJsonObject(), "id") == id) {
                    it.remove();
                    removed++;
                }
            }
        }
        return removed;
    }

    // ------------------------------------------------------------------ bookings

    synchronized JsonObject booking(String number) {
        return number == null ? null : bookings.get(number.trim().toUpperCase(Locale.ROOT));
    }

    static JsonObject mainPassenger(JsonObject booking) {
        JsonArray passengers = Json.a(booking, "passengers");
        for (JsonElement p : passengers) {
            if (Json.bool(p.getAsJsonObject(), "main")) {
                return p.getAsJsonObject();
            }
        }
        return passengers.size() > 0 ? passengers.get(0).getAsJsonObject() : new JsonObject();
    }

    /**
     * The booking with this number whose main passenger has these names (case-insensitive). The
     * last name is needed; a first name, when given, must match too.
     */
    synchronized JsonObject findBooking(String number, String firstName, String lastName) {
        JsonObject booking = booking(number);
        if (booking == null || lastName == null || lastName.trim().isEmpty()) {
            return null;
        }
        JsonObject main = mainPassenger(booking);
        boolean lastMatches = lastName.trim().equalsIgnoreCase(Json.str(main, "lastName", ""));
        boolean firstMatches = firstName == null || firstName.trim().isEmpty()
                || firstName.trim().equalsIgnoreCase(Json.str(main, "firstName", ""));
        return lastMatches && firstMatches ? booking : null;
    }

    synchronized boolean owns(JsonObject account, String number) {
        for (JsonElement e : Json.a(account, "bookings")) {
            if (e.getAsString().equalsIgnoreCase(number)) {
                return true;
            }
        }
        return false;
    }

    /** Whether any member has this booking attached. */
    synchronized boolean isMemberBooking(String number) {
        for (JsonObject account : accounts.values()) {
            if (owns(account, number)) {
                return true;
            }
        }
        return false;
    }

    synchronized void attach(JsonObject account, String number) {
        if (!owns(account, number)) {
            Json.a(account, "bookings").add(number.toUpperCase(Locale.ROOT));
        }
    }

    synchronized List<JsonObject> bookingsOf(JsonObject account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Json.a(account, "bookings")) {
            JsonObject booking = booking(e.getAsString());
            if (booking != null) {
                list.add(booking);
            }
        }
        return list;
    }

    /** Pays the next unpaid instalment; false when everything is paid. */
    synchronized boolean payNext(JsonObject booking) {
        for (JsonElement e : Json.a(Json.o(booking, "payment"), "payments")) {
            JsonObject payment = e.getAsJsonObject();
            if (!Json.bool(payment, "paid")) {
                payment.addProperty("paid", true);
                return true;
            }
        }
        return false;
    }

    /** The flight of a booking by its id, "out-0", "home-1" and so on; null if there is none. */
    static JsonObject flight(JsonObject booking, String flightId) {
        if (flightId == null || !flightId.matches("(out|home)-\\d+")) {
            return null;
        }
        String[] parts = flightId.split("-");
        JsonArray legs = Json.a(booking, parts[0]);
        int index = Integer.parseInt(parts[1]);
        return index < legs.size() ? legs.get(index).getAsJsonObject() : null;
    }

    synchronized boolean checkIn(JsonObject booking, String flightId) {
        JsonObject flight = flight(booking, flightId);
        if (flight == null || !Json.bool(flight, "checkin")) {
            return false;
        }
        flight.addProperty("checkedIn", true);
        return true;
    }

    /** Sets passengers' seats on one flight; seats maps passenger number to seat. */
    synchronized boolean chooseSeats(JsonObject booking, String flightId, Map<String, String> seats) {
        JsonObject flight = flight(booking, flightId);
        if (flight == null || !Json.bool(Json.o(flight, "seating"), "bookable")) {
            return false;
        }
        JsonObject seating = Json.o(flight, "seating");
        JsonObject stored = Json.o(seating, "seats");
        for (Map.Entry<String, String> seat : seats.entrySet()) {
            if (seat.getValue() != null && seat.getValue().matches("\\d{1,2}[A-K]")) {
                stored.addProperty(seat.getKey(), seat.getValue());
            }
        }
        seating.add("seats", stored);
        flight.add("seating", seating);
        return true;
    }

    /**
     * Books passengers on one period of an excursion. Idempotent: booking the same passengers
     * again changes nothing.
     */
    synchronized void bookExcursion(JsonObject booking, String accommodationId, String excursionId,
                                    int sequenceNumber, List<Integer> passengers) {
        JsonArray booked = Json.a(booking, "bookedExcursions");
        JsonObject entry = null;
        for (JsonElement e : booked) {
            JsonObject b = e.getAsJsonObject();
            if (excursionId.equals(Json.str(b, "excursion")) && accommodationId.equals(Json.str(b, "accommodation"))
                    && sequenceNumber == (int) Json.num(b, "sequenceNumber")) {
                entry = b;
            }
        }
        if (entry == null) {
            entry = Json.obj("accommodation", accommodationId, "excursion", excursionId,
                    "sequenceNumber", sequenceNumber, "passengers", new JsonArray());
            booked.add(entry);
            booking.add("bookedExcursions", booked);
        }
        JsonArray list = Json.a(entry, "passengers");
        for (Integer passenger : passengers) {
            if (!list.contains(new JsonPrimitive(passenger))) {
                list.add(passenger);
            }
        }
    }

    /** Passenger numbers booked on one period of an excursion. */
    synchronized List<Integer> bookedPassengers(JsonObject booking, String accommodationId, String excursionId,
                                                int sequenceNumber) {
        List<Integer> list = new ArrayList<>();
        for (JsonElement e : Json.a(booking, "bookedExcursions")) {
            JsonObject b = e.getAsJsonObject();
            if (excursionId.equals(Json.str(b, "excursion")) && accommodationId.equals(Json.str(b, "accommodation"))
                    && sequenceNumber == (int) Json.num(b, "sequenceNumber")) {
                for (JsonElement p : Json.a(b, "passengers")) {
                    list.add(p.getAsInt());
                }
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ devices, feedback, analytics

    synchronized void registerPushDevice(JsonObject request) {
        pushDevices.put(Json.str(request, "deviceId", ""), request);
    }

    /**
     * The device's invitation. Its code ends in the room of the member's booking with room keys
     * ("-214"): the key server issues the endpoint set up with that code the key of that room.
     */
    synchronized JsonObject inviteKeyDevice(String deviceId, JsonObject account) {
        JsonObject device = keyDevices.get(deviceId);
        if (device == null) {
            String room = keyRoom(account);
            device = Json.obj("deviceId", deviceId, "endpointId", "EP-" + token().substring(0, 12),
                    "invitationCode", token().substring(0, 16).toUpperCase(Locale.ROOT) + (room == null ? "" : "-" + room),
                    "bookings", new JsonArray());
            keyDevices.put(deviceId, device);
        }
        return device;
    }

    /** The room of the first of the member's bookings whose stay has room keys; null when none has. */
    private String keyRoom(JsonObject account) {
        for (JsonObject booking : bookingsOf(account)) {
            for (JsonElement e : Json.a(booking, "accommodations")) {
                JsonArray rooms = Json.a(e.getAsJsonObject(), "rooms");
                if (Json.bool(e.getAsJsonObject(), "digitalKeys") && rooms.size() > 0) {
                    return Json.str(rooms.get(0).getAsJsonObject(), "number");
                }
            }
        }
        return null;
    }

    /** The device's opted-in bookings; null for a device never invited (the app then resets it). */
    synchronized JsonObject updateKeyDevice(String deviceId, JsonArray bookings) {
        JsonObject device = keyDevices.get(deviceId);
        if (device == null) {
            return null;
        }
        device.add("bookings", bookings);
        return device;
    }

    synchronized void forgetKeyDevice(String deviceId) {
        keyDevices.remove(deviceId);
    }

    synchronized int addFeedback(JsonObject message) {
        feedback.add(message);
        return feedback.size();
    }

    /**
     * Keeps what the analytics SDK sends for one profile: attributes and sessions are added,
     * other fields replaced. A body with mergedProfiles moves those profiles' data into this one.
     */
    synchronized JsonObject postProfile(String company, String bucket, String id, JsonObject body) {
        String prefix = company + "/" + bucket + "/";
        JsonObject profile = analyticsProfiles.get(prefix + id);
        if (profile == null) {
            profile = Json.obj("id", id, "attributes", new JsonArray(), "sessions", new JsonArray(),
                    "mergedProfiles", new JsonArray());
            analyticsProfiles.put(prefix + id, profile);
        }
        for (JsonElement merged : Json.a(body, "mergedProfiles")) {
            JsonObject other = analyticsProfiles.remove(prefix + merged.getAsString());
            if (other != null) {
                Json.a(profile, "attributes").addAll(Json.a(other, "attributes"));
                Json.a(profile, "sessions").addAll(Json.a(other, "sessions"));
            }
            if (!Json.a(profile, "mergedProfiles").contains(merged)) {
                Json.a(profile, "mergedProfiles").add(merged);
            }
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if ("attributes".equals(e.getKey()) || "sessions".equals(e.getKey())) {
                if (e.getValue().isJsonArray()) {
                    Json.a(profile, e.getKey()).addAll(e.getValue().getAsJsonArray());
                }
            } else if (!"mergedProfiles".equals(e.getKey()) && !"id".equals(e.getKey())) {
                profile.add(e.getKey(), e.getValue());
            }
        }
        return profile;
    }

    synchronized JsonObject profile(String company, String bucket, String id) {
        return analyticsProfiles.get(company + "/" + bucket + "/" + id);
    }
}
