// Stand-in for the app's backend: builds each JSON answer (HAL resources) from the store's data,
// with every link pointing back at the address the stand-in serves on.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.Json.HAL;
import static stubs.backend.Json.HTML;
import static stubs.backend.Json.PDF;
import static stubs.backend.Json.PNG;
import static stubs.backend.Json.a;
import static stubs.backend.Json.arr;
import static stubs.backend.Json.bool;
import static stubs.backend.Json.iso;
import static stubs.backend.Json.link;
import static stubs.backend.Json.links;
import static stubs.backend.Json.num;
import static stubs.backend.Json.o;
import static stubs.backend.Json.obj;
import static stubs.backend.Json.str;

/** One instance per request: it knows the store and the base address links are built on. */
final class Resources {

    private final Store store;
    /** http://localhost:port, without a trailing slash. */
    final String base;

    Resources(Store store, String base) {
        this.store = store;
        this.base = base;
    }

    String url(String path) {
        return base + path;
    }

    JsonElement resolve(JsonElement data) {
        return Json.resolve(data, base);
    }

    static String enc(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ start-up resources

    JsonObject root() {
        JsonObject links = new JsonObject();
        for (Map.Entry<String, JsonElement> rel : o(store.app, "root").entrySet()) {
            links.add(rel.getKey(), link(Json.url(rel.getValue().getAsString(), base), HAL));
        }
        links.add("self", link(url("/root"), HAL));
        return obj("_links", links);
    }

    /** The blocking update popup, only for app versions older than the data's minimum. */
    JsonObject killSwitch(String userAgent) {
        JsonObject rule = o(store.app, "killSwitch");
        JsonArray popups = new JsonArray();
        String version = appVersion(userAgent);
        if (version != null && compareVersions(version, str(rule, "minimumVersion", "0")) < 0) {
            popups.add(resolve(o(rule, "popup")));
        }
        return obj("killSwitch", popups);
    }

    /** The version in a user agent such as "App/4.87.0/#9146 (device; Android 9)". */
    static String appVersion(String userAgent) {
        if (userAgent == null) {
            return null;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/(\\d+(?:\\.\\d+)+)").matcher(userAgent);
        return m.find() ? m.group(1) : null;
    }

    static int compareVersions(String left, String right) {
        String[] l = left.split("\\.");
        String[] r = right.split("\\.");
        for (int i = 0; i < Math.max(l.length, r.length); i++) {
            int a = i < l.length ? Integer.parseInt(l[i]) : 0;
            int b = i < r.length ? Integer.parseInt(r[i]) : 0;
            if (a != b) {
                return Integer.compare(a, b);
            }
        }
        return 0;
    }

    JsonObject tabMenu() {
        return obj("tab-menu", a(store.app, "tabMenu").deepCopy(), "_links", obj("self", link(url("/tab-menu"), HAL)));
    }

    JsonObject localizations() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> text : store.texts.entrySet()) {
            list.add(obj("key", text.getKey(), "value", text.getValue(), "type", "text"));
        }
        return obj("localization", list, "_links", obj("self", link(url("/localizations"), HAL)));
    }

    JsonObject features() {
        return resolve(o(store.app, "features")).getAsJsonObject();
    }

    JsonObject checklist() {
        return obj("defaultItems", a(store.app, "checklist").deepCopy());
    }

    JsonObject backgroundSettings() {
        return obj("bookings", (long) num(store.app, "backgroundRefreshMinutes"));
    }

    JsonObject mapSettings() {
        JsonObject map = resolve(o(store.app, "map")).getAsJsonObject();
        map.addProperty("baseUrl", url("/tiles/{z}/{x}/{y}{2x}.png"));
        return map;
    }

    JsonObject onboarding() {
        JsonArray slides = new JsonArray();
        for (JsonElement e : a(store.app, "onboarding")) {
            JsonObject s = e.getAsJsonObject();
            slides.add(obj("id", str(s, "id"), "tc:image", link(Json.url(str(s, "image"), base), PNG),
                    "titleLine", str(s, "titleLine"), "titlePlaceholder", str(s, "titlePlaceholder"), "body", str(s, "body")));
        }
        return obj("slides", slides);
    }

    // ------------------------------------------------------------------ login and account

    JsonObject loginModel() {
        return obj("_links", obj(
                "tc:authenticate", links(url("/login/authenticate?returnurl=" + enc(url("/my-account"))), HAL),
                "tc:provider-authenticate", links(url("/login/provider"), HAL)));
    }

    JsonObject authenticateModel() {
        JsonObject reset = link(url("/login/reset-password"), HAL);
        reset.addProperty("title", "Forgot your password?");
        JsonObject create = link(url("/members"), HAL);
        create.addProperty("title", "Create an account");
        return obj("_links", obj(
                        "tc:resetpassword", arr(reset),
                        "tc:createmember", arr(create)),
                "providers", a(o(store.app, "login"), "providers").deepCopy());
    }

    JsonObject createMemberModel() {
        JsonObject template = o(o(store.app, "login"), "createMember").deepCopy();
        JsonObject privacy = link(url("/web/privacy"), HTML);
        privacy.addProperty("title", "privacy policy");
        JsonObject terms = link(url("/web/terms"), HTML);
        terms.addProperty("title", "terms and conditions");
        return obj("_links", obj(
                        "tc:privacyPolicy", arr(privacy),
                        "tc:termsAndConditions", arr(terms),
                        "email", links(url("/members"), HAL),
                        "password", links(url("/members"), HAL)),
                "_forms", obj("createMember", obj("template", template)));
    }

    /** The answer to a login or a refresh: both tokens and where to refresh them. */
    JsonObject tokens(Store.Session session, String returnUrl) {
        return obj("token", session.accessToken, "refreshToken", session.refreshToken, "returnUrl", returnUrl,
                "_links", obj("tc:refreshtoken", links(url("/login/refresh"), HAL)));
    }

    JsonObject myAccount(JsonObject account) {
        JsonArray bookingLinks = new JsonArray();
        for (JsonObject booking : store.bookingsOf(account)) {
            JsonObject l = link(bookingSelf(booking), HAL);
            l.addProperty("name", str(booking, "number"));
            bookingLinks.add(l);
        }
        return obj("_links", obj(
                        "self", link(url("/my-account"), HAL),
                        "tc:booking", bookingLinks,
                        "tc:addBookingWhenLoggedIn", link(bookingTemplate(), HAL)),
                "_embedded", obj("profile", arr(profile(account))));
    }

    JsonObject profile(JsonObject account) {
        String given = str(account, "givenName", "");
        String family = str(account, "familyName", "");
        JsonObject address = o(account, "address");
        String formatted = String.join(", ", nonEmpty(str(address, "careOf"), str(address, "streetAddress"),
                (str(address, "postalCode", "") + " " + str(address, "city", "")).trim()));
        JsonArray phones = new JsonArray();
        if (!str(account, "mobile", "").isEmpty()) {
            phones.add(obj("value", str(account, "mobile"), "type", "mobile", "primary", true));
        }
        return obj(
                "displayName", (given + " " + family).trim(),
                "birthday", str(account, "birthday", "0001-01-01"),
                "wantEmail", bool(account, "wantEmail"),
                "storagePermission", bool(account, "storagePermission"),
                "memberId", str(account, "memberId"),
                "customerId", str(account, "customerId"),
                "membershipId", str(account, "membershipId"),
                "name", obj("givenName", given, "familyName", family),
                "gender", str(account, "gender"),
                "emails", arr(obj("value", str(account, "email"), "type", "home", "primary", true)),
                "addresses", arr(obj("careOf", str(address, "careOf"), "formatted", formatted,
                        "streetAddress", str(address, "streetAddress"), "postalCode", str(address, "postalCode"),
                        "locality", str(address, "city"), "country", str(address, "countryCode"))),
                "phoneNumbers", phones,
                "_links", obj(
                        "tc:logout", links(url("/logout"), HAL),
                        "tc:privacyPolicy", links(url("/web/privacy"), HTML),
                        "tc:profileImage", links(url("/images/profiles/" + str(account, "memberId") + ".png"), PNG),
                        "tc:update", links(url("/my-account/profile"), HAL),
                        "tc:updateWeb", links(url("/web/member-profile"), HTML),
                        "tc:wishlist", links(url("/my-account/wishlist"), HAL)));
    }

    private static List<String> nonEmpty(String... values) {
        List<String> list = new ArrayList<>();
        for (String v : values) {
            if (v != null && !v.trim().isEmpty()) {
                list.add(v.trim());
            }
        }
        return list;
    }

    JsonObject profileForm() {
        JsonObject form = o(store.app, "profileForm").deepCopy();
        form.add("_links", obj("self", link(url("/my-account/profile"), HAL), "tc:submit", link(url("/my-account/profile"), HAL)));
        return form;
    }

    JsonObject wishlist(JsonObject account) {
        JsonObject data = o(store.app, "wishlist");
        JsonArray hotels = new JsonArray();
        for (JsonElement e : a(account, "wishlist")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject booking = o(h, "booking");
            ZonedDateTime date = ZonedDateTime.of(store.today.plusDays((long) num(booking, "day")), LocalTime.MIDNIGHT, Json.ZONE);
            String code = str(h, "hotel");
            hotels.add(obj("id", (int) num(h, "id"), "name", str(h, "name"), "rating", num(h, "rating"),
                    "guestRating", num(h, "guestRating"), "geographical", o(h, "geographical").deepCopy(),
                    "booking", obj("tc:search", link(url("/web/book/package?hotel=" + enc(code) + "&date=" + date.toLocalDate()), HTML),
                            "date", iso(date), "guests", (int) num(booking, "guests"), "nights", (int) num(booking, "nights"),
                            "price", num(booking, "price")),
                    "tc:website", link(url("/web/hotels/" + code), HTML),
                    "tc:image", link(url("/images/hotels/" + code + ".png"), PNG),
                    "postObject", obj("hotelCode", code),
                    "deleteObject", obj("id", (int) num(h, "id"))));
        }
        return obj("_links", obj(
                        "tc:searchTripLink", link(Json.url(str(data, "tc:searchTripLink"), base), HTML),
                        "tc:emptyWishlistImageLink", link(Json.url(str(data, "tc:emptyWishlistImageLink"), base), PNG),
                        "tc:addFavorites", link(url("/my-account/wishlist"), HAL),
                        "tc:removeFavorites", link(url("/my-account/wishlist"), HAL)),
                "hotels", hotels);
    }

    JsonObject myTrips() {
        return obj("_links", obj(
                "tc:add-booking", links(bookingTemplate(), HAL),
                "tc:book-trip-link", links(url("/web/book/package"), HTML),
                "tc:native-book-trip-link", links(url("/modal/native-booking-panel"), HTML),
                "tc:privacy-policy-link", arr(pageLink(url("/web/privacy"))),
                "tc:validate-booking", links(url("/bookings/{bookingnumber}/validate"), HAL)));
    }

    String bookingTemplate() {
        return url("/bookings/{bookingnumber}?firstName={firstname}&lastName={lastname}");
    }

    /** The error body for a booking that is not there (with the add-booking help options). */
    JsonObject bookingNotFound(String number) {
        JsonArray items = new JsonArray();
        for (JsonElement e : a(store.app, "addBookingHelp")) {
            JsonObject item = resolve(e).getAsJsonObject();
            item.addProperty("title", store.text(str(item, "title")));
            item.addProperty("text", store.text(str(item, "text")));
            JsonObject l = o(item, "links");
            item.add("links", obj("image", link(str(l, "image"), PNG), "web", link(str(l, "web"), HTML)));
            items.add(item);
        }
        return obj("errorKey", "tc_localized_error_booking_not_found",
                "message", "No booking " + number + " with that name",
                "bookingErrorHelpOptions", obj("items", items));
    }

    // ------------------------------------------------------------------ bookings

    String bookingPath(JsonObject booking) {
        return "/bookings/" + str(booking, "number");
    }

    /** A booking's own address: concrete, and carrying the main passenger's name so it works without login. */
    String bookingSelf(JsonObject booking) {
        return url(bookingPath(booking) + "?lastName=" + enc(str(Store.mainPassenger(booking), "lastName")));
    }

    ZonedDateTime d(JsonObject o, String key) {
        return store.date(str(o, key));
    }

    /** upcoming, ongoing or historic, by the booking's start and end. */
    String state(JsonObject booking) {
        ZonedDateTime now = ZonedDateTime.now(Json.ZONE);
        if (now.isBefore(d(booking, "start"))) {
            return "upcoming";
        }
        return now.isAfter(d(booking, "end")) ? "historic" : "ongoing";
    }

    JsonObject booking(JsonObject b) {
        String number = str(b, "number");
        ZonedDateTime start = d(b, "start");
        ZonedDateTime end = d(b, "end");
        JsonObject main = Store.mainPassenger(b);

        JsonArray passengers = new JsonArray();
        JsonArray pax = a(b, "passengers");
        for (int i = 0; i < pax.size(); i++) {
            JsonObject p = pax.get(i).getAsJsonObject();
            JsonArray extras = new JsonArray();
            for (JsonElement x : a(p, "extras")) {
                extras.add(obj("name", x.getAsString()));
            }
            passengers.add(obj("passenger", obj("isMainPassenger", p == main, "firstName", str(p, "firstName"),
                    "lastName", str(p, "lastName"), "passengerNumber", i + 1, "extras", extras)));
        }

        JsonObject transport = obj(
                "out", direction(a(b, "out")),
                "home", direction(a(b, "home")),
                "outFlights", flights(b, "out"),
                "homeFlights", flights(b, "home"),
                "transfers", transfers(b));

        long nights = Duration.between(start.toLocalDate().atStartOfDay(), end.toLocalDate().atStartOfDay()).toDays();
        JsonObject result = obj(
                "reservationNumber", number,
                "title", str(b, "title"),
                "travelType", str(b, "travelType", "0"),
                "startDate", iso(start),
                // The app reads these as the arrival at the destination and the departure home
                // (trip countdown, room key): the outbound flight's landing, the home flight's take-off.
                "departureDate", iso(a(b, "home").size() > 0 ? d(a(b, "home").get(0).getAsJsonObject(), "departure") : d(b, "arrival")),
                "arrivalDate", iso(a(b, "out").size() > 0 ? d(a(b, "out").get(a(b, "out").size() - 1).getAsJsonObject(), "arrival") : d(b, "departure")),
                "endDate", iso(end),
                "isMemberBooking", store.isMemberBooking(number),
                "isMainPax", true,
                "passengers", passengers,
                "transports", arr(transport),
                "travelLength", obj("value", nights, "type", "nights", "localizationKey", "tc_localized_travel_length_nights"),
                "contactInformation", resolve(o(b, "contact")),
                "display", display(b),
                "seating", airshop(b, "seating", "/web/seating?booking=" + number + "&flight=out-0"),
                "taxFree", taxFree(b),
                "inviteCoPaxToBooking", obj("webLink", link(url("/web/invite?booking=" + number), HTML),
                        "webImageLink", link(url("/images/extras/invite.png"), PNG)));

        JsonArray documents = new JsonArray();
        for (JsonElement e : a(b, "documents")) {
            JsonObject doc = e.getAsJsonObject();
            JsonObject l = link(url(bookingPath(b) + "/documents/" + str(doc, "id") + ".pdf"), PDF);
            l.addProperty("title", str(doc, "title"));
            documents.add(l);
        }
        result.add("_links", obj(
                "self", link(bookingSelf(b), HAL),
                "tc:trip", links(url(bookingPath(b) + "/trip"), HAL),
                "tc:summary", links(url(bookingPath(b) + "/summary"), HAL),
                "tc:extras", links(url(bookingPath(b) + "/extras"), HAL),
                "tc:bookingDocument", documents));

        JsonArray accommodations = new JsonArray();
        for (JsonElement e : a(b, "accommodations")) {
            accommodations.add(accommodation(b, e.getAsJsonObject()));
        }
        JsonArray bookable = new JsonArray();
        for (JsonElement e : a(b, "bookableExtras")) {
            bookable.add(bookableExtra(b, e.getAsJsonObject()));
        }
        result.add("_embedded", obj(
                "accomodations", accommodations,
                "payment", arr(payment(b)),
                "bookableExtras", bookable,
                "tc:currencyConverter", obj("_links", obj(
                        "image", links(url("/images/extras/currency.png"), PNG),
                        "androidWebsite", links(url("/web/currency?booking=" + number), HTML)))));
        return result;
    }

    private JsonObject direction(JsonArray legs) {
        if (legs.size() == 0) {
            return null;
        }
        JsonObject first = legs.get(0).getAsJsonObject();
        JsonObject last = legs.get(legs.size() - 1).getAsJsonObject();
        Duration time = Duration.between(d(first, "departure"), d(last, "arrival"));
        return obj("flightTime", Json.period(time), "formattedFlightTime", Json.hoursAndMinutes(time));
    }

    private JsonArray flights(JsonObject b, String direction) {
        JsonArray list = new JsonArray();
        JsonArray legs = a(b, direction);
        for (int i = 0; i < legs.size(); i++) {
            list.add(flight(b, legs.get(i).getAsJsonObject(), direction + "-" + i));
        }
        return list;
    }

    private JsonObject flight(JsonObject b, JsonObject f, String flightId) {
        String number = str(b, "number");
        ZonedDateTime dep = d(f, "departure");
        ZonedDateTime arr = d(f, "arrival");
        Duration time = Duration.between(dep, arr);
        JsonObject carrier = o(f, "carrier").deepCopy();
        // The app writes the carrier code before the flight number: the data's "IX401" goes out as "401".
        carrier.addProperty("flightNumber", str(carrier, "flightNumber").substring(str(carrier, "code").length()));
        carrier.addProperty("carrierImageHref", url("/images/carriers/" + str(carrier, "code") + ".png"));
        JsonObject flight = obj(
                "flightTime", Json.period(time),
                "formattedFlightTime", Json.hoursAndMinutes(time),
                "carrier", carrier,
                "departure", obj("departureTime", iso(dep), "lastCheckInTime", iso(dep.minusMinutes(45)),
                        "airport", str(o(f, "from"), "airport"), "airportCode", str(o(f, "from"), "code"),
                        "formattedDepartureTime", Json.format(dep, "HH:mm"), "formattedDepartureDate", Json.format(dep, "d MMM")),
                "arrival", obj("arrivalTime", iso(arr), "airport", str(o(f, "to"), "airport"), "airportCode", str(o(f, "to"), "code"),
                        "formattedArrivalTime", Json.format(arr, "HH:mm"), "formattedArrivalDate", Json.format(arr, "d MMM")));

        // Seats: chosen seats per passenger; bookable until a day before departure.
        JsonObject seating = o(f, "seating");
        JsonObject chosen = o(seating, "seats");
        JsonArray seats = new JsonArray();
        JsonArray pax = a(b, "passengers");
        for (int i = 0; i < pax.size(); i++) {
            String seat = str(chosen, String.valueOf(i + 1));
            if (seat != null) {
                JsonObject p = pax.get(i).getAsJsonObject();
                seats.add(obj("passengerNumber", i + 1, "seat", seat,
                        "passengerName", str(p, "firstName") + " " + str(p, "lastName")));
            }
        }
        ZonedDateTime bookBefore = dep.minusDays(1);
        flight.add("seating", obj("isBookable", bool(seating, "bookable") && ZonedDateTime.now(Json.ZONE).isBefore(bookBefore),
                "hasBooked", seats.size() > 0,
                "bookHref", url("/web/seating?booking=" + number + "&flight=" + flightId),
                "bookBeforeDateTime", iso(bookBefore),
                "seats", seats,
                "analytics", obj("id", "seating-" + flightId)));

        if (bool(f, "checkin")) {
            ZonedDateTime open = dep.minusDays(30);
            ZonedDateTime close = dep.minusHours(2);
            flight.add("checkin", obj("startCountdownDate", iso(open.minusDays(1)), "openCheckInDate", iso(open),
                    "closeCheckInDate", iso(close),
                    "notification", obj("title", "Check-in is open", "text", "Check in for " + str(o(f, "carrier"), "flightNumber") + " now.",
                            "startDate", iso(open), "endDate", iso(close)),
                    "waitingView", obj("host", "localhost", "fragment", "checked-in", "waitingTimeout", 20),
                    "checkInHref", url("/web/check-in?booking=" + number + "&flight=" + flightId),
                    "hideDateTime", iso(dep), "checkInOnly", false));
        }
        if (bool(f, "checkedIn")) {
            flight.add("boardingPasses", boardingPasses(b, f, dep, arr, chosen, flightId));
        }
        return flight;
    }

    private JsonObject boardingPasses(JsonObject b, JsonObject f, ZonedDateTime dep, ZonedDateTime arr,
                                      JsonObject seats, String flightId) {
        String flightNumber = str(o(f, "carrier"), "flightNumber");
        String gate = String.valueOf(1 + Math.abs(flightNumber.hashCode()) % 40);
        JsonArray passengers = new JsonArray();
        JsonArray pax = a(b, "passengers");
        for (int i = 0; i < pax.size(); i++) {
            JsonObject p = pax.get(i).getAsJsonObject();
            String seat = str(seats, String.valueOf(i + 1), (10 + i) + "C");
            passengers.add(obj("firstName", str(p, "firstName"), "lastName", str(p, "lastName"),
                    "boardingPasses", arr(obj("seat", seat, "priority", false, "priorityNumber", "",
                            "boardingTime", iso(dep.minusMinutes(40)), "gate", gate, "flight", flightNumber,
                            // The app decodes the barcode from Base64 image data in the booking.
                            "barcodeImage", java.util.Base64.getEncoder().encodeToString(Media.png(300, 90, 0x202020)),
                            "sequenceNumber", String.format("%03d", 20 + i)))));
        }
        return obj("hideDateTime", iso(arr), "allPassengersCheckedIn", true, "checkInOnly", false,
                "carrierImageHref", url("/images/carriers/" + str(o(f, "carrier"), "code") + ".png"),
                "passengers", passengers);
    }

    private JsonArray transfers(JsonObject b) {
        JsonArray list = new JsonArray();
        for (JsonElement e : a(b, "transfers")) {
            JsonObject t = e.getAsJsonObject();
            ZonedDateTime pickup = d(t, "pickupTime");
            list.add(obj("destination", str(t, "destination"), "destinationType", str(t, "destinationType", "0"),
                    "busNumber", str(t, "busNumber"), "messageToShow", str(t, "messageToShow"),
                    "pickupTime", iso(pickup), "hideInformation", iso(pickup.plusHours(6)), "duration", str(t, "duration"),
                    "notification", obj("title", "Your transfer", "text", "Bus " + str(t, "busNumber") + " to " + str(t, "destination"),
                            "startDate", iso(pickup.minusDays(1)), "endDate", iso(pickup))));
        }
        return list;
    }

    private JsonObject display(JsonObject b) {
        JsonArray accommodations = a(b, "accommodations");
        String image;
        String location;
        JsonObject gallery = null;
        if (accommodations.size() > 0) {
            JsonObject acc = accommodations.get(0).getAsJsonObject();
            String type = str(acc, "type", "hotel");
            if ("cruise".equals(type)) {
                JsonObject cruise = o(o(store.places, "cruises"), str(acc, "cruise"));
                image = url("/images/cruises/" + str(acc, "cruise") + "-1.png");
                location = str(cruise, "locationTitle");
                gallery = obj("code", str(acc, "cruise"), "type", "cruise");
            } else {
                JsonObject hotel = o(o(store.places, "hotels"), str(acc, "hotel"));
                image = url("/images/hotels/" + str(acc, "hotel") + "-1.png");
                JsonObject h = o(hotel, "hierarcy");
                location = str(h, "resort") + ", " + str(h, "region");
                gallery = obj("code", str(acc, "hotel"), "type", type);
            }
        } else {
            JsonArray out = a(b, "out");
            JsonObject to = out.size() > 0 ? o(out.get(0).getAsJsonObject(), "to") : new JsonObject();
            image = url("/images/destinations/" + str(to, "code", "default") + ".png");
            location = str(to, "airport", "");
        }
        JsonObject imageLinks = obj("tc:image", links(image, PNG));
        return obj(
                "booking", arr(obj("_links", imageLinks, "title", str(b, "title"), "locationTitle", location,
                        "subtitle", Json.format(d(b, "start"), "d MMM") + " - " + Json.format(d(b, "end"), "d MMM yyyy"),
                        "showMapBackground", false, "gallery", gallery)),
                "list", arr(obj("_links", imageLinks.deepCopy(), "title", str(b, "title"), "locationTitle", location,
                        "subtitle", str(b, "number"))));
    }

    /** Seating and tax-free offers: open from now until a day before the first departure. */
    private JsonObject airshop(JsonObject b, String kind, String orderPath) {
        ZonedDateTime dep = d(b, "departure");
        return obj("startDate", iso(ZonedDateTime.of(store.today, LocalTime.MIDNIGHT, Json.ZONE)), "endDate", iso(dep.minusDays(1)),
                "imageUrl", url("/images/extras/" + kind + ".png"), "orderUrl", url(orderPath));
    }

    private JsonObject taxFree(JsonObject b) {
        JsonObject taxFree = airshop(b, "tax-free", "/web/tax-free?booking=" + str(b, "number"));
        JsonArray home = a(b, "home");
        if (home.size() > 0) {
            taxFree.addProperty("endDateReturnFlight", iso(d(home.get(0).getAsJsonObject(), "departure").minusDays(1)));
        }
        return taxFree;
    }

    private JsonObject accommodation(JsonObject b, JsonObject acc) {
        String id = str(acc, "id");
        String type = str(acc, "type", "hotel");
        String self = url(bookingPath(b) + "/accommodations/" + id);
        JsonObject linksObject = obj("self", link(self, HAL));
        String name;
        if ("cruise".equals(type)) {
            linksObject.add("tc:cruise", links(url("/cruises/" + str(acc, "cruise")), HAL));
            name = str(o(o(store.places, "cruises"), str(acc, "cruise")), "name");
        } else {
            linksObject.add("tc:hotel", links(url("/hotels/" + str(acc, "hotel")), HAL));
            linksObject.add("tc:bookedresort", links(url("/resorts/" + str(acc, "resort")), HAL));
            name = str(o(o(store.places, "hotels"), str(acc, "hotel")), "name");
        }
        if (o(o(store.places, "excursions"), str(acc, "resort", "")).size() > 0) {
            linksObject.add("tc:excursions", links(url(bookingPath(b) + "/accommodations/" + id + "/excursions"), HAL));
        }
        ZonedDateTime checkOut = d(acc, "checkOut");
        JsonObject result = obj("id", id, "name", name, "type", type,
                "checkInDate", iso(d(acc, "checkIn")), "checkOutDate", iso(checkOut), "toDate", iso(checkOut),
                "meals", a(acc, "meals").deepCopy(), "rooms", a(acc, "rooms").deepCopy(), "_links", linksObject);
        if (bool(acc, "digitalKeys")) {
            result.add("digitalKeys", obj("enabled", true,
                    "_links", obj("tc:hotelRoomMapImage", links(url("/images/keys/" + str(acc, "hotel") + "-map.png"), PNG))));
        }
        return result;
    }

    private JsonObject payment(JsonObject b) {
        JsonObject p = o(b, "payment");
        double total = num(p, "total");
        double paid = 0;
        JsonArray payments = new JsonArray();
        JsonObject next = null;
        for (JsonElement e : a(p, "payments")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject out = obj("amount", (long) num(item, "amount"), "dueDate", iso(d(item, "due")), "payed", bool(item, "paid"));
            payments.add(out);
            if (bool(item, "paid")) {
                paid += num(item, "amount");
            } else if (next == null) {
                next = out.deepCopy();
            }
        }
        String number = str(b, "number");
        JsonObject linksObject = obj("tc:priceDetailsWeb", links(url("/web/price-details?booking=" + number), HTML));
        if (next != null) {
            linksObject.add("tc:paylink", links(url("/web/payment?booking=" + number), HTML));
        }
        return obj("totalAmount", (long) total, "totalAmountPayed", (long) paid, "remainingPayment", (long) (total - paid),
                "currency", str(p, "currency"), "payments", payments, "nextPayment", next, "_links", linksObject);
    }

    private JsonObject bookableExtra(JsonObject b, JsonObject x) {
        String id = str(x, "id");
        JsonObject linksObject = obj("stackedImage", links(url("/images/extras/" + id + ".png"), PNG));
        if (bool(x, "seating")) {
            linksObject.add("seating", links(url("/web/seating?booking=" + str(b, "number") + "&flight=out-0"), HTML));
        } else {
            linksObject.add("website", links(Json.url(str(x, "website"), base) + "?booking=" + str(b, "number"), HTML));
        }
        return obj("id", id, "title", str(x, "title"),
                "hideDateTime", Json.format(d(x, "hide"), "yyyy-MM-dd'T'HH:mm:ssZ"), "_links", linksObject);
    }

    JsonObject summary(JsonObject b) {
        JsonArray items = new JsonArray();
        int passengers = a(b, "passengers").size();
        items.add(obj("text", passengers + (passengers == 1 ? " traveller" : " travellers"), "type", "passengers"));
        for (JsonElement e : a(b, "accommodations")) {
            JsonObject acc = e.getAsJsonObject();
            JsonObject room = a(acc, "rooms").size() > 0 ? a(acc, "rooms").get(0).getAsJsonObject() : new JsonObject();
            JsonObject meal = a(acc, "meals").size() > 0 ? a(acc, "meals").get(0).getAsJsonObject() : new JsonObject();
            items.add(obj("text", str(accommodation(b, acc), "name"), "type", str(acc, "type", "hotel")));
            items.add(obj("text", str(room, "description", ""), "type", "room"));
            items.add(obj("text", str(meal, "description", ""), "type", "meal"));
        }
        JsonArray out = a(b, "out");
        if (out.size() > 0) {
            items.add(obj("text", "Flights from " + str(o(out.get(0).getAsJsonObject(), "from"), "airport"), "type", "flight"));
        }
        return obj("_links", obj("self", link(url(bookingPath(b) + "/summary"), HAL)), "items", items);
    }

    JsonObject extras(JsonObject b) {
        JsonArray extras = new JsonArray();
        for (JsonElement e : a(b, "extras")) {
            extras.add(obj("name", e.getAsString()));
        }
        for (JsonElement e : a(b, "bookedExcursions")) {
            JsonObject booked = e.getAsJsonObject();
            JsonObject excursion = excursionData(b, str(booked, "accommodation"), str(booked, "excursion"));
            int count = a(booked, "passengers").size();
            extras.add(obj("name", "Excursion: " + str(excursion, "title") + " (" + count + (count == 1 ? " person)" : " people)")));
        }
        return obj("extras", extras);
    }

    JsonObject trip(JsonObject b) {
        String number = str(b, "number");
        JsonArray accommodations = a(b, "accommodations");
        JsonObject acc = accommodations.size() > 0 ? accommodations.get(0).getAsJsonObject() : null;
        String image = a(o(a(display(b), "booking").get(0).getAsJsonObject(), "_links"), "tc:image")
                .get(0).getAsJsonObject().get("href").getAsString();
        JsonObject top = obj("image", obj("href", image, "type", PNG), "title", str(b, "title"));
        JsonArray items = new JsonArray();
        items.add(obj("id", "summary-" + number, "type", "bookingSummary"));
        JsonArray out = a(b, "out");
        JsonArray home = a(b, "home");
        if (out.size() > 0) {
            items.add(obj("id", "flight-out-" + number, "type", "flight",
                    "flight", obj("code", str(o(out.get(0).getAsJsonObject(), "carrier"), "flightNumber"), "type", "outbound")));
        }
        if (home.size() > 0) {
            items.add(obj("id", "flight-home-" + number, "type", "flight",
                    "flight", obj("code", str(o(home.get(0).getAsJsonObject(), "carrier"), "flightNumber"), "type", "homebound")));
        }
        if (acc != null && str(acc, "resort") != null) {
            top.add("gallery", obj("hotelCode", str(acc, "hotel")));
            top.add("weather", obj("resortCode", str(acc, "resort")));
            items.add(obj("id", "weather-" + number, "type", "weather", "hotel", obj("code", str(acc, "hotel")),
                    "accommodation", obj("id", str(acc, "id"))));
        }
        // Both payment cards offer Pay, so a booking paid in full gets none.
        if (num(payment(b), "remainingPayment") > 0) {
            items.add(obj("id", "payment-" + number, "type", "payment"));
        }
        if (!"2".equals(str(b, "travelType"))) {
            items.add(obj("id", "legal-" + number, "type", "legal", "legal", obj("key", "tc_localized_trip_legal_package_travel")));
        }
        JsonObject tab = obj("id", "overview", "title", "tc_localized_trip_tab_overview",
                "analytics", obj("action", "tab", "category", "trip", "label", "overview"), "items", items);
        JsonObject interval = obj("bookingState", state(b), "startDate", iso(d(b, "start")), "endDate", iso(d(b, "end")),
                "topSection", top, "tabs", arr(tab));
        return obj("_links", obj("self", link(url(bookingPath(b) + "/trip"), HAL)), "intervals", arr(interval));
    }

    // ------------------------------------------------------------------ places

    JsonObject resort(String code) {
        JsonObject r = o(o(store.places, "resorts"), code);
        if (r.size() == 0) {
            return null;
        }
        JsonObject result = obj("id", str(r, "id"), "code", code, "name", str(r, "name"), "isMock", bool(r, "isMock"),
                "facts", a(r, "facts").deepCopy(), "information", resolve(a(r, "information")),
                "hierarcy", o(r, "hierarcy").deepCopy(), "location", o(r, "location").deepCopy(), "extent", o(r, "extent").deepCopy());
        JsonArray slideshow = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            slideshow.add(link(url("/images/resorts/" + code + "-" + i + ".png"), PNG));
        }
        result.add("_links", obj("self", link(url("/resorts/" + code), HAL),
                "tc:weather", links(url("/resorts/" + code + "/weather"), HAL),
                "tc:pointofinterest", links(url("/resorts/" + code + "/points-of-interest"), HAL),
                "tc:country", links(url("/web/countries/" + enc(str(o(r, "hierarcy"), "country"))), HTML),
                "tc:slideshow", slideshow));
        return result;
    }

    /** Seven days from today, each in four parts, from the resort's monthly temperatures. */
    JsonObject weather(String code) {
        JsonObject r = o(o(store.places, "resorts"), code);
        if (r.size() == 0) {
            return null;
        }
        JsonObject climate = o(r, "climate");
        JsonArray days = new JsonArray();
        String[][] parts = {{"morning", "06:00", "12:00", "-2"}, {"afternoon", "12:00", "18:00", "0"},
                {"evening", "18:00", "23:59", "-3"}, {"night", "00:00", "06:00", "-7"}};
        for (int i = 0; i < 7; i++) {
            LocalDate day = store.today.plusDays(i);
            int max = a(climate, "max").get(day.getMonthValue() - 1).getAsInt();
            int wobble = Math.floorMod((code + day).hashCode(), 5) - 2;
            JsonArray symbols = a(climate, "symbols");
            String symbol = symbols.get(Math.floorMod(day.getDayOfYear(), symbols.size())).getAsString();
            JsonObject dayWeather = new JsonObject();
            for (String[] part : parts) {
                ZonedDateTime from = ZonedDateTime.of(day, LocalTime.parse(part[1]), Json.ZONE);
                ZonedDateTime to = ZonedDateTime.of(day, LocalTime.parse(part[2]), Json.ZONE);
                // The app's symbol names (its WeatherIcon / WeatherSymbolIcon); it picks the night drawable itself.
                String partSymbol = symbol;
                dayWeather.add(part[0], obj("header", cap(part[0]),
                        "temperature", obj("value", max + wobble + Integer.parseInt(part[3]), "unit", "C"),
                        "windspeed", obj("value", 2 + Math.floorMod((code + day + part[0]).hashCode(), 6), "unit", "m/s"),
                        "weatherSymbol", partSymbol,
                        "dayOfWeek", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.UK),
                        "inspirationalText", inspiration(partSymbol, max + wobble),
                        "backgroundImage", url("/images/weather/" + partSymbol + ".png"),
                        "fromDate", iso(from), "toDate", iso(to)));
            }
            days.add(dayWeather);
        }
        return obj("_links", obj("self", link(url("/resorts/" + code + "/weather"), HAL)), "weatherExtendedForecast", days);
    }

    private static String cap(String s) {
        return s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
    }

    private static String inspiration(String symbol, int temperature) {
        if (symbol.toLowerCase(Locale.ROOT).contains("cloud")) {
            return "A few clouds - a good day for a walk.";
        }
        return temperature >= 25 ? "Hot and sunny - find some shade at midday." : "Pleasant and bright.";
    }

    JsonObject pointsOfInterest(String code) {
        JsonObject r = o(o(store.places, "resorts"), code);
        if (r.size() == 0) {
            return null;
        }
        JsonArray pois = new JsonArray();
        for (JsonElement e : a(r, "pois")) {
            JsonObject p = resolve(e).getAsJsonObject();
            JsonArray reviews = a(p, "reviews");
            p.remove("reviews");
            p.add("_links", obj("tc:ratingImages", links(url("/images/ratings/" + str(p, "recommendedPercent") + ".png"), PNG)));
            p.add("_embedded", obj("tc:review", reviews));
            pois.add(p);
        }
        return obj("_embedded", obj("tc:pointofinterest", pois));
    }

    JsonObject hotel(String code) {
        JsonObject h = o(o(store.places, "hotels"), code);
        if (h.size() == 0) {
            return null;
        }
        JsonObject result = obj("id", str(h, "id"), "code", code, "name", str(h, "name"), "rating", num(h, "rating"),
                "address", str(h, "address"), "facts", a(h, "facts").deepCopy(), "hierarcy", o(h, "hierarcy").deepCopy(),
                "location", o(h, "location").deepCopy(), "extent", o(h, "extent").deepCopy(),
                "description", a(h, "description").deepCopy(), "hotelDescription", a(h, "hotelDescription").deepCopy());
        JsonArray hysw = new JsonArray();
        for (JsonElement e : a(h, "helpYourSelfWeb")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject l = obj("tc:image", links(Json.url(str(item, "image"), base), PNG),
                    "tc:website", links(Json.url(str(item, "website"), base), HTML));
            if (bool(item, "planner")) {
                l.add("tc:holiday-planner", links(url("/hotels/" + code + "/holiday-planner"), HAL));
            }
            hysw.add(obj("title", str(item, "title"), "_links", l));
        }
        result.add("_embedded", obj("helpYourSelfWeb", hysw));
        JsonArray slideshow = new JsonArray();
        for (int i = 1; i <= (int) num(h, "images"); i++) {
            slideshow.add(link(url("/images/hotels/" + code + "-" + i + ".png"), PNG));
        }
        result.add("_links", obj("self", link(url("/hotels/" + code), HAL),
                "tc:main", links(url("/images/hotels/" + code + "-1.png"), PNG),
                "tc:resort", links(url("/resorts/" + str(h, "resort")), HAL),
                "tc:slideshow", slideshow,
                "tc:website", links(url("/web/hotels/" + code), HTML)));
        return result;
    }

    /** The hotel's activities for the coming days, dated from today. */
    JsonObject holidayPlanner(String code) {
        JsonObject h = o(o(store.places, "hotels"), code);
        JsonObject planner = o(h, "planner");
        if (planner.size() == 0) {
            return null;
        }
        JsonArray schedule = new JsonArray();
        for (int day = 0; day < 7; day++) {
            LocalDate date = store.today.plusDays(day);
            JsonArray activities = new JsonArray();
            for (JsonElement e : a(planner, "activities")) {
                JsonObject act = e.getAsJsonObject();
                if ((int) num(act, "day") != day) {
                    continue;
                }
                ZonedDateTime start = ZonedDateTime.of(date, LocalTime.parse(str(act, "start")), Json.ZONE);
                ZonedDateTime end = ZonedDateTime.of(date, LocalTime.parse(str(act, "end")), Json.ZONE);
                String activityId = code + "-" + date + "-" + str(act, "start").replace(":", "");
                activities.add(obj("startTime", iso(start), "endTime", iso(end),
                        "startTimeDisplay", str(act, "start"), "endTimeDisplay", str(act, "end"),
                        "header", str(act, "header"), "location", str(act, "location"), "cost", str(act, "cost"),
                        "description", str(act, "description"), "categories", a(act, "categories").deepCopy(),
                        "condition", "", "isBookable", bool(act, "isBookable"),
                        "bookLink", link(url("/web/activities/" + activityId + "/book"), HTML),
                        "waitListLink", link(url("/web/activities/" + activityId + "/wait-list"), HTML)));
            }
            schedule.add(obj("date", iso(ZonedDateTime.of(date, LocalTime.MIDNIGHT, Json.ZONE)),
                    "dayName", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.UK), "activities", activities));
        }
        return obj("categories", a(planner, "categories").deepCopy(), "schedule", schedule,
                "_links", obj("self", link(url("/hotels/" + code + "/holiday-planner"), HAL),
                        "tc:card-image", links(url("/images/hysw/planner.png"), PNG),
                        "tc:website", links(url("/web/hotels/" + code + "/schedule"), HTML)));
    }

    JsonObject cruise(String code) {
        JsonObject c = o(o(store.places, "cruises"), code);
        if (c.size() == 0) {
            return null;
        }
        JsonObject route = o(c, "route");
        JsonArray itinerary = new JsonArray();
        for (JsonElement e : a(route, "itinerary")) {
            JsonObject stop = e.getAsJsonObject();
            itinerary.add(obj("title", str(stop, "title"), "dayTitle", "Day " + ((int) num(stop, "day") + 1),
                    "arrivalTime", str(stop, "arrival"), "departureTime", str(stop, "departure"),
                    "description", str(stop, "description")));
        }
        JsonArray slideshow = new JsonArray();
        for (int i = 1; i <= (int) num(c, "images"); i++) {
            slideshow.add(link(url("/images/cruises/" + code + "-" + i + ".png"), PNG));
        }
        return obj("name", str(c, "name"), "code", code, "locationTitle", str(c, "locationTitle"),
                "ship", o(c, "ship").deepCopy(),
                "route", obj("itinerary", itinerary, "analyticsItinerary", str(route, "analyticsItinerary"),
                        "mapImage", link(Json.url(str(route, "mapImage"), base), PNG)),
                "_links", obj("self", link(url("/cruises/" + code), HAL),
                        "tc:mainImage", links(url("/images/cruises/" + code + "-1.png"), PNG),
                        "tc:cardImage", links(url("/images/cruises/" + code + "-card.png"), PNG),
                        "tc:slideshow", slideshow,
                        "tc:share", links(url("/web/cruises/" + code), HTML),
                        "tc:website", links(url("/web/cruises/" + code), HTML)));
    }

    JsonObject accommodationData(JsonObject b, String accommodationId) {
        for (JsonElement e : a(b, "accommodations")) {
            if (accommodationId.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject excursionData(JsonObject b, String accommodationId, String excursionId) {
        JsonObject acc = accommodationData(b, accommodationId);
        if (acc == null) {
            return null;
        }
        for (JsonElement e : a(o(o(store.places, "excursions"), str(acc, "resort", "")), "items")) {
            if (excursionId.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether an excursion can still be booked (bookable and before its last booking day). */
    boolean excursionOpen(JsonObject b, JsonObject excursion) {
        if (!bool(excursion, "isBookable")) {
            return false;
        }
        ZonedDateTime bookBefore = ZonedDateTime.of(d(b, "start").toLocalDate().plusDays((long) num(excursion, "bookBeforeDay")),
                LocalTime.of(18, 0), Json.ZONE);
        return ZonedDateTime.now(Json.ZONE).isBefore(bookBefore);
    }

    /** The excursions at an accommodation's resort, with this booking's passengers and what they booked. */
    JsonObject excursions(JsonObject b, String accommodationId) {
        JsonObject acc = accommodationData(b, accommodationId);
        JsonObject catalog = acc == null ? new JsonObject() : o(o(store.places, "excursions"), str(acc, "resort", ""));
        if (catalog.size() == 0) {
            return null;
        }
        LocalDate startDay = d(b, "start").toLocalDate();
        JsonArray all = new JsonArray();
        JsonArray bookable = new JsonArray();
        JsonArray booked = new JsonArray();
        JsonArray pax = a(b, "passengers");
        for (JsonElement e : a(catalog, "items")) {
            JsonObject x = e.getAsJsonObject();
            String id = str(x, "id");
            boolean open = excursionOpen(b, x);
            boolean anyBooked = false;
            JsonArray periods = new JsonArray();
            for (JsonElement pe : a(x, "periods")) {
                JsonObject period = pe.getAsJsonObject();
                LocalDate day = startDay.plusDays((long) num(period, "day"));
                int sequence = (int) num(period, "sequenceNumber");
                List<Integer> bookedPax = store.bookedPassengers(b, accommodationId, id, sequence);
                JsonArray passengers = new JsonArray();
                for (int i = 0; i < pax.size(); i++) {
                    JsonObject p = pax.get(i).getAsJsonObject();
                    boolean has = bookedPax.contains(i + 1);
                    anyBooked |= has;
                    JsonObject passenger = obj("name", str(p, "firstName") + " " + str(p, "lastName"),
                            "passengerNumber", i + 1, "price", (int) num(x, "price"), "hasBooked", has);
                    if (has) {
                        passenger.add("cannotBookInfo", obj("text", "Already booked", "type", 1));
                    } else if (!open) {
                        passenger.add("cannotBookInfo", obj("text", "No longer bookable in the app", "type", 2));
                    }
                    passengers.add(passenger);
                }
                periods.add(obj("startDateTime", iso(ZonedDateTime.of(day, LocalTime.parse(str(period, "start")), Json.ZONE)),
                        "endDateTime", iso(ZonedDateTime.of(day, LocalTime.parse(str(period, "end")), Json.ZONE)),
                        "allotmentType", str(period, "allotmentType"), "sequenceNumber", sequence,
                        "additionalInfo", str(period, "additionalInfo"), "passengers", passengers));
            }
            JsonObject excursion = obj("id", id, "typeCode", str(x, "typeCode"), "title", str(x, "title"),
                    "isBookable", open,
                    "texts", a(x, "texts").deepCopy(), "facts", a(x, "facts").deepCopy(), "periods", periods,
                    "_links", obj("tc:image", links(url("/images/excursions/" + id + ".png"), PNG)));
            if (bool(x, "isBookable")) {
                excursion.addProperty("bookBefore", iso(ZonedDateTime.of(startDay.plusDays((long) num(x, "bookBeforeDay")),
                        LocalTime.of(18, 0), Json.ZONE)));
                excursion.add("_forms", obj("add", obj("title", "Book " + str(x, "title"),
                        "href", url(bookingPath(b) + "/accommodations/" + accommodationId + "/excursions/" + id), "template", new JsonObject())));
            }
            all.add(excursion);
            if (open) {
                bookable.add(excursion.deepCopy());
            }
            if (anyBooked) {
                booked.add(excursion.deepCopy());
            }
        }
        JsonObject links = obj("self", link(url(bookingPath(b) + "/accommodations/" + accommodationId + "/excursions"), HAL),
                "tc:image", links(url("/images/excursions/card.png"), PNG));
        // The app opens the resort's excursion page when there is one, else its own list.
        if (str(catalog, "website") != null) {
            links.add("tc:website", links(Json.url(str(catalog, "website"), base), HTML));
        }
        return obj("checkinDate", iso(ZonedDateTime.of(startDay.plusDays((long) num(catalog, "checkinDay")), LocalTime.of(10, 0), Json.ZONE)),
                "_links", links,
                "_embedded", obj("excursions", all, "bookableExcursions", bookable, "bookedExcursions", booked));
    }

    // ------------------------------------------------------------------ tabs, promotions, last minute

    JsonObject promotions() {
        JsonArray list = new JsonArray();
        for (JsonElement e : a(store.app, "promotions")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject l = obj("tc:image", link(Json.url(str(p, "image"), base), PNG));
            if (str(p, "website") != null) {
                l.add("tc:website", link(Json.url(str(p, "website"), base), HTML));
            }
            if (str(p, "native") != null) {
                l.add("tc:native", link(Json.url(str(p, "native"), base), HTML));
            }
            list.add(obj("promotion-id", str(p, "promotion-id"), "_links", l));
        }
        return obj("_links", obj("self", link(url("/promotions"), HAL)), "_embedded", obj("promotions", list));
    }

    JsonObject personalizedPromotions() {
        return obj("sections", resolve(a(store.app, "personalizedPromotions")),
                "_links", obj("self", link(url("/promotions/personalized"), HAL)));
    }

    JsonObject lastMinute() {
        JsonObject lms = o(store.app, "lastMinute");
        return obj("_links", obj("self", link(url("/last-minute"), HAL),
                "tc:website", links(Json.url(str(lms, "website"), base), HTML),
                "tc:lmsDeparture", links(url("/last-minute/departures"), HAL),
                "tc:image", links(Json.url(str(lms, "image"), base), PNG)));
    }

    JsonObject lastMinuteDepartures() {
        JsonObject lms = o(store.app, "lastMinute");
        return obj("_links", obj("self", link(url("/last-minute/departures"), HAL),
                        "tc:website", links(Json.url(str(lms, "website"), base), HTML)),
                "airports", a(lms, "airports").deepCopy());
    }

    JsonObject linkButtonTab(String which) {
        JsonObject tab = o(store.app, which);
        JsonArray buttons = new JsonArray();
        for (JsonElement e : a(tab, "buttons")) {
            JsonObject bt = e.getAsJsonObject();
            JsonObject l = obj("tc:image", link(Json.url(str(bt, "image"), base), PNG));
            if (str(bt, "website") != null) {
                l.add("tc:website", titled(link(Json.url(str(bt, "website"), base), HTML), str(bt, "title")));
            }
            if (str(bt, "native") != null) {
                l.add("tc:native", titled(link(Json.url(str(bt, "native"), base), HTML), str(bt, "title")));
            }
            buttons.add(obj("analyticsScreenId", str(bt, "analyticsScreenId"), "_links", l));
        }
        return obj("tc:image", links(Json.url(str(tab, "image"), base), PNG),
                "_embedded", obj("bookTrip".equals(which) ? "bookTripType" : "inspirationType", buttons));
    }

    /** A link with the title the app shows for it (a button's text). */
    private static JsonObject titled(JsonObject link, String title) {
        if (title != null) {
            link.addProperty("title", title);
        }
        return link;
    }

    JsonObject climateGuide() {
        // January to December: the app opens the page of the current month by its number.
        JsonArray months = new JsonArray();
        for (int i = 0; i < 12; i++) {
            LocalDate month = store.today.withDayOfMonth(1).withMonth(i + 1);
            int m = month.getMonthValue() - 1;
            JsonArray destinations = new JsonArray();
            for (JsonElement e : a(store.app, "climateGuide")) {
                JsonObject dest = e.getAsJsonObject();
                destinations.add(obj("name", str(dest, "name"), "link", link(Json.url(str(dest, "link"), base), HTML),
                        "temperatureMax", a(dest, "max").get(m).getAsString(), "temperatureMin", a(dest, "min").get(m).getAsString(),
                        "hoursOfSunPerDay", a(dest, "sun").get(m).getAsString(), "temperatureWater", a(dest, "water").get(m).getAsString()));
            }
            months.add(obj("month", month.getMonth().getDisplayName(TextStyle.FULL, Locale.UK), "climateDestinationInfos", destinations));
        }
        return obj("_embedded", obj("climateInfos", months));
    }

    JsonObject feedbackModel() {
        JsonObject l = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o(store.app, "feedback").entrySet()) {
            l.add(e.getKey(), pageLink(Json.url(e.getValue().getAsString(), base)));
        }
        return obj("_links", l);
    }

    /** A link to one of the web pages, titled as the page is (app.json's pages, by the address's last segment). */
    private JsonObject pageLink(String href) {
        JsonObject link = link(href, HTML);
        link.addProperty("title", str(o(o(store.app, "pages"), href.replaceAll(".*/", "")), "title"));
        return link;
    }

    JsonObject pushRoot() {
        return obj("_links", obj("tc:register-device", links(url("/push/devices"), HAL)));
    }

    JsonObject keysRoot() {
        return obj("_links", obj("tc:invite", links(url("/keys/invite"), HAL), "tc:update-device", links(url("/keys/devices"), HAL)));
    }

    // ------------------------------------------------------------------ booking panel

    JsonObject bookingPanel() {
        return obj("_links", obj("form", links(url("/booking-panel/form"), HAL), "search", links(url("/booking-panel/destinations"), HAL)));
    }

    /** The search form for the given choices: what is selected, and what each choice allows. */
    JsonObject bookingPanelForm(JsonObject request) {
        JsonObject panel = o(store.app, "bookingPanel");
        List<String> airports = strings(a(request, "airports"));
        List<String> destinations = strings(a(request, "destinations"));
        List<String> dates = strings(a(request, "dates"));
        List<String> flexible = strings(a(request, "flexible"));
        List<String> durations = strings(a(request, "durations"));

        JsonArray airportChoices = new JsonArray();
        for (JsonElement e : a(panel, "airports")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            String code = a(item, "codes").get(0).getAsString();
            boolean enabled = destinations.isEmpty();
            for (JsonElement d : a(panel, "destinations")) {
                if (destinations.contains(a(d.getAsJsonObject(), "codes").get(0).getAsString())
                        && strings(a(d.getAsJsonObject(), "airports")).contains(code)) {
                    enabled = true;
                }
            }
            item.addProperty("enabled", enabled);
            airportChoices.add(item);
        }
        JsonArray destinationChoices = new JsonArray();
        for (JsonElement e : a(panel, "destinations")) {
            destinationChoices.add(destinationItem(e.getAsJsonObject(), airports));
        }
        JsonArray dateChoices = new JsonArray();
        for (int i = 0; i < (int) num(panel, "months"); i++) {
            LocalDate month = store.today.withDayOfMonth(1).plusMonths(i);
            LocalDate first = i == 0 ? store.today : month;
            dateChoices.add(obj("codes", arr(month.toString().substring(0, 7)),
                    "title", month.getMonth().getDisplayName(TextStyle.FULL, Locale.UK) + " " + month.getYear(),
                    "date", obj("day", first.getDayOfMonth(), "month", first.getMonthValue(), "year", first.getYear())));
        }
        JsonArray flexibleChoices = new JsonArray();
        for (JsonElement e : a(panel, "flexible")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("checked", flexible.contains(a(item, "codes").get(0).getAsString()));
            flexibleChoices.add(item);
        }
        JsonArray guests = a(request, "guests").size() > 0 ? a(request, "guests").deepCopy()
                : arr(obj("adults", 2, "children", new JsonArray()));

        int adults = 0;
        int children = 0;
        for (JsonElement g : guests) {
            adults += (int) num(g.getAsJsonObject(), "adults");
            children += a(g.getAsJsonObject(), "children").size();
        }
        String query = "airports=" + enc(String.join(",", airports)) + "&destinations=" + enc(String.join(",", destinations))
                + "&dates=" + enc(String.join(",", dates)) + "&durations=" + enc(String.join(",", durations))
                + "&flexible=" + enc(String.join(",", flexible)) + "&rooms=" + guests.size()
                + "&adults=" + adults + "&children=" + children;
        // A hotel found by the destination search is selected as a destination too.
        JsonObject destinationComponent = component(2, "Where to?", destinationChoices, destinations);
        for (JsonElement e : a(panel, "hotels")) {
            JsonObject h = e.getAsJsonObject();
            if (destinations.contains(a(h, "codes").get(0).getAsString())) {
                a(destinationComponent, "selected").add(obj("codes", a(h, "codes").deepCopy(), "title", str(h, "title"), "enabled", true));
            }
        }
        return obj("_links", obj("webSearchResult", link(url("/web/search-results?" + query), HTML),
                        "webRecentSearchResult", link(url("/web/search-results?" + query + "&recent=true"), HTML)),
                "airports", component(1, "Where from?", airportChoices, airports),
                "destinations", destinationComponent,
                "dates", component(3, "When?", dateChoices, dates),
                "flexible", component(4, "Flexible dates", flexibleChoices, flexible),
                "durations", component(5, "How long?", a(panel, "durations").deepCopy(), durations),
                "guests", obj("order", 6, "message", "Who is travelling?", "selected", guests));
    }

    private JsonObject destinationItem(JsonObject destination, List<String> airports) {
        JsonObject item = obj("codes", a(destination, "codes").deepCopy(), "title", str(destination, "title"));
        boolean enabled = airports.isEmpty();
        for (String airport : airports) {
            enabled |= strings(a(destination, "airports")).contains(airport);
        }
        item.addProperty("enabled", enabled);
        return item;
    }

    private static JsonObject component(int order, String message, JsonArray choices, List<String> selectedCodes) {
        JsonArray selected = new JsonArray();
        for (JsonElement c : choices) {
            if (selectedCodes.contains(a(c.getAsJsonObject(), "codes").get(0).getAsString())) {
                selected.add(c.deepCopy());
            }
        }
        return obj("order", order, "message", message, "selected", selected, "choices", choices);
    }

    static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            if (!e.isJsonNull()) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    /** Destinations and hotels whose name contains the text, usable from the chosen airports. */
    JsonObject destinationSearch(List<String> airports, String text) {
        JsonObject panel = o(store.app, "bookingPanel");
        String needle = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        JsonArray destinations = new JsonArray();
        for (JsonElement e : a(panel, "destinations")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "title").toLowerCase(Locale.ROOT).contains(needle)) {
                destinations.add(destinationItem(d, airports));
            }
        }
        JsonArray hotels = new JsonArray();
        for (JsonElement e : a(panel, "hotels")) {
            JsonObject h = e.getAsJsonObject();
            if (str(h, "title").toLowerCase(Locale.ROOT).contains(needle)) {
                boolean enabled = airports.isEmpty();
                for (JsonElement d : a(panel, "destinations")) {
                    if (a(d.getAsJsonObject(), "codes").get(0).getAsString().equals(str(h, "destination"))) {
                        enabled = destinationItem(d.getAsJsonObject(), airports).get("enabled").getAsBoolean();
                    }
                }
                hotels.add(obj("codes", a(h, "codes").deepCopy(), "title", str(h, "title"), "enabled", enabled));
            }
        }
        return obj("destinations", destinations, "hotels", hotels);
    }

    // ------------------------------------------------------------------ free-text search

    JsonObject searchRoot() {
        JsonArray tabs = new JsonArray();
        for (JsonElement e : a(o(store.app, "search"), "tabs")) {
            JsonObject t = e.getAsJsonObject();
            String self = url("/search/tabs/" + str(t, "id") + "?q=");
            tabs.add(obj("id", str(t, "id"), "title", str(t, "title"), "_links", obj("self", link(self, HAL), "next", new JsonArray())));
        }
        return obj("_links", obj("tc:search", links(url("/search/results?q={searchstring}"), HAL)), "tabs", tabs);
    }

    JsonObject searchResults(String query) {
        JsonArray tabs = new JsonArray();
        for (JsonElement e : a(o(store.app, "search"), "tabs")) {
            tabs.add(searchTab(str(e.getAsJsonObject(), "id"), query, 1));
        }
        return obj("_embedded", obj("tabs", tabs));
    }

    /** One page of one result tab; "all" covers every type. Null for an unknown tab. */
    JsonObject searchTab(String tabId, String query, int page) {
        JsonObject search = o(store.app, "search");
        JsonObject tab = null;
        for (JsonElement e : a(search, "tabs")) {
            if (tabId.equals(str(e.getAsJsonObject(), "id"))) {
                tab = e.getAsJsonObject();
            }
        }
        if (tab == null) {
            return null;
        }
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        JsonArray totals = new JsonArray();
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonElement e : a(search, "index")) {
            JsonObject item = e.getAsJsonObject();
            String text = (str(item, "title", "") + " " + str(item, "subtitle", "")).toLowerCase(Locale.ROOT);
            if (needle.isEmpty() || !text.contains(needle)) {
                continue;
            }
            // A tab counts the hits it shows: all of them, or those of its own type.
            if ("all".equals(tabId) || tabId.equals(str(item, "type"))) {
                counts.merge(str(item, "type"), 1, Integer::sum);
                hits.add(item);
            }
        }
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            totals.add(obj("type", c.getKey(), "count", c.getValue()));
        }
        int size = (int) num(search, "pageSize");
        int from = Math.max(0, (page - 1) * size);
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(hits.size(), from + size); i++) {
            JsonObject item = hits.get(i);
            JsonObject out = obj("type", str(item, "type"), "tab", tabId, "title", str(item, "title"), "subtitle", str(item, "subtitle"),
                    "analytics", obj("action", "search-result", "category", "search", "label", str(item, "title")),
                    "rating", num(item, "rating"), "guestRating", num(item, "guestRating"),
                    "count", (int) num(item, "count"), "numberOfHotels", (int) num(item, "numberOfHotels"),
                    "imageLabel", str(item, "imageLabel"),
                    "link", link(Json.url(str(item, "link"), base), HTML));
            if (str(item, "logo") != null) {
                out.add("logo", link(Json.url(str(item, "logo"), base), PNG));
            }
            if (str(item, "image") != null) {
                out.add("image", link(Json.url(str(item, "image"), base), PNG));
            }
            items.add(out);
        }
        String path = "/search/tabs/" + tabId + "?q=" + enc(query);
        JsonArray next = new JsonArray();
        if (from + size < hits.size()) {
            next.add(link(url(path + "&page=" + (page + 1)), HAL));
        }
        JsonObject result = obj("id", tabId, "title", str(tab, "title"), "searchQuery", query, "totalHits", totals,
                "items", items, "_links", obj("self", link(url(path + "&page=" + page), HAL), "next", next));
        if (hits.isEmpty()) {
            JsonObject none = o(search, "noResults");
            result.add("noResults", obj("text", str(none, "text"), "webLink", link(Json.url(str(none, "webLink"), base), HTML),
                    "analytics", obj("action", "no-results", "category", "search", "label", query),
                    "fallbackTab", "all".equals(tabId) ? null : obj("id", "all", "text", "Search everything"),
                    "fallbackText", str(none, "fallbackText")));
        }
        return result;
    }

}
