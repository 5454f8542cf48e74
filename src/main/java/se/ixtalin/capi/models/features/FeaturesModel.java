/*
 * Holds the app's feature-flag configuration read from one JSON object: plain string flags, nested
 * feature objects, and the resource's links and embedded resources. parse walks the object key by
 * key on a single JsonReader. A few keys are read as raw strings, booking-card and messages are
 * built with their own parse, most nested objects go through the shared Gson instance, and any
 * other key goes to parseProperty. Callers then read the nested models through getters. Most of
 * these create and keep an empty default so they never return null, but the booking panel and
 * weather getters can return null.
 */
package se.ixtalin.capi.models.features;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;
import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.models.SneakPeekFeaturesModel;

public class FeaturesModel extends TcResource {

  private static final long serialVersionUID = -498578911654111558L;

  /**
   * Compared ignoring case by the private isEnabled, so "TRUE" or "True" also count as on.
   */
  private static final String TRUE = "true";

  @SerializedName("build-number")
  public String buildNumber;

  @SerializedName("last-updated")
  public LastUpdatedFeaturesModel lastUpdated;

  @SerializedName("messages")
  public MessageFeaturesModel messages;

  /**
   * Raw string flags like this one are assigned as-is in parse, and this class never interprets
   * them.
   */
  @SerializedName("show-edit-profile")
  public String showEditProfile;

  @SerializedName("notification")
  public NotificationsFeaturesModel notification;

  @SerializedName("member-profile")
  public MemberProfileFeaturesModel memberProfileFeaturesModel;

  @SerializedName("my-trips")
  public MyTripsFeaturesModel myTrips;

  /**
   * Read as a boolean only through getMyTripsDebugLabel.
   */
  @SerializedName("my-trips-debug-label")
  public String myTripsDebugLabel;

  @SerializedName("transfer")
  public String transfer;

  @SerializedName("create-member")
  public CreateMemberFeaturesModel createMember;

  @SerializedName("bookable-excursions")
  public String bookableExcursions;

  @SerializedName("excursion")
  public String excursion;

  @SerializedName("booking-card")
  public CardsFeaturesModel bookingCards;

  @SerializedName("payment")
  public PaymentFeaturesModel paymentFeaturesModel;

  @SerializedName("weather")
  public WeatherFeaturesModel weatherFeaturesModel;

  @SerializedName("bold-chat")
  public String boldChat;

  @SerializedName("social-sharing")
  public SocialSharingFeaturesModel socialSharing;

  @SerializedName("climate-guide")
  public String climateGuide;

  /**
   * The annotation names only digitalKeys, but parse also accepts digital-keys and stores either
   * one here.
   */
  @SerializedName("digitalKeys")
  public DigitalKeysFeaturesModel digitalKeys;

  @SerializedName("feedback")
  public FeedbackFeaturesModel feedback;

  @SerializedName("personalized-promotions")
  public PersonalizedPromotionsFeaturesModel personalizedPromotions;

  @SerializedName("holiday-planner")
  public HolidayPlannerFeaturesModel holidayPlanner;

  @SerializedName("booking-panel")
  public BookingPanelFeaturesModel bookingPanel;

  @SerializedName("web-view")
  public WebViewFeaturesModel webViewFeaturesModel;

  @SerializedName("wishlist")
  public WishListFeaturesModel wishlistFeaturesModel;

  @SerializedName("rate-app-features")
  public RateAppFeaturesModel rateApp;

  @SerializedName("app-shortcuts")
  public AppShortcutsFeaturesModel appShortcutsFeaturesModel;

  @SerializedName("algolia-search")
  public AlgoliaSearchFeaturesModel algoliaSearchFeaturesModel;

  /**
   * This field is private, unlike its neighbours, so read it through getAbTestingFeatureModel,
   * which never returns null.
   */
  @SerializedName("ab-testing")
  private ABTestingFeatureModel abTestingFeatureModel;

  @SerializedName("onboarding")
  public OnboardingFeaturesModel onboardingFeaturesModel;

  @SerializedName("sneak-peek")
  public SneakPeekFeaturesModel sneakPeekFeaturesModel;

  /**
   * Looks up the tc:webViewRedirect relation through the inherited getLink.
   */
  public Link getWebViewRedirectLink() {
    return getLink("tc:webViewRedirect");
  }

  @Override
  public Resource parse(JsonReader reader) throws IOException {
    // This one Gson instance serves every fromJson call below, and each call reads exactly the
    // next value from the same reader.
    Gson gson = TCGsonFactory.GSON_FACTORY.getGson();
    // Consumes the opening brace. The endObject after the loop needs every nested value to have
    // been consumed by then.
    reader.beginObject();

    // Every branch must consume the value of its name. If one did not, peek would see that value
    // instead of a NAME, the loop would end early, and endObject would fail on the leftover token.
    while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
      String name = reader.nextName();

      // A repeated key overwrites the earlier value. nextString accepts JSON strings and numbers,
      // so a number such as 5 is stored as "5", but a bare boolean or null for a string flag makes
      // it throw.
      if ("_links".equals(name))
        parseLinks(reader);
      else if ("_embedded".equals(name))
        parseResources(reader);
      else if ("show-edit-profile".equals(name))
        showEditProfile = reader.nextString();
      else if ("transfer".equals(name))
        transfer = reader.nextString();
      else if ("excursion".equals(name))
        excursion = reader.nextString();
      else if ("build-number".equals(name))
        buildNumber = reader.nextString();
      else if ("my-trips-debug-label".equals(name))
        myTripsDebugLabel = reader.nextString();
      else if ("booking-card".equals(name)) {
        // Built with its own resource parse on the same reader rather than through Gson.
        bookingCards = new CardsFeaturesModel();
        bookingCards.parse(reader);
      } else if ("last-updated".equals(name))
        lastUpdated = gson.fromJson(reader, LastUpdatedFeaturesModel.class);
      else if ("member-profile".equals(name))
        memberProfileFeaturesModel = gson.fromJson(reader, MemberProfileFeaturesModel.class);
      else if ("my-trips".equals(name))
        myTrips = gson.fromJson(reader, MyTripsFeaturesModel.class);
      else if ("messages".equals(name)) {
        // Also parsed as a resource, so that MessageFeaturesModel.isEnabled can later look up
        // entries by name with getString.
        messages = new MessageFeaturesModel();
        messages.parse(reader);
      } else if ("notification".equals(name))
        notification = gson.fromJson(reader, NotificationsFeaturesModel.class);
      else if ("rate-app-features".equals(name))
        rateApp = gson.fromJson(reader, RateAppFeaturesModel.class);
      else if ("create-member".equals(name))
        createMember = gson.fromJson(reader, CreateMemberFeaturesModel.class);
      else if ("bookable-excursions".equals(name))
        bookableExcursions = reader.nextString();
      else if ("bold-chat".equals(name))
        boldChat = reader.nextString();
      else if ("social-sharing".equals(name))
        socialSharing = gson.fromJson(reader, SocialSharingFeaturesModel.class);
      else if ("climate-guide".equals(name))
        climateGuide = reader.nextString();
      else if ("digital-keys".equals(name) || "digitalKeys".equals(name))
        digitalKeys = gson.fromJson(reader, DigitalKeysFeaturesModel.class);
      else if ("feedback".equals(name))
        feedback = gson.fromJson(reader, FeedbackFeaturesModel.class);
      else if ("personalized-promotions".equals(name))
        personalizedPromotions = gson.fromJson(reader,
            PersonalizedPromotionsFeaturesModel.class);
      else if ("holiday-planner".equals(name))
        holidayPlanner = gson.fromJson(reader, HolidayPlannerFeaturesModel.class);
      else if ("weather".equals(name))
        weatherFeaturesModel = gson.fromJson(reader, WeatherFeaturesModel.class);
      else if("payment".equals(name))
        paymentFeaturesModel = gson.fromJson(reader, PaymentFeaturesModel.class);
      else if("booking-panel".equals(name))
        bookingPanel = gson.fromJson(reader, BookingPanelFeaturesModel.class);
      else if("web-view".equals(name))
        webViewFeaturesModel = gson.fromJson(reader, WebViewFeaturesModel.class);
      else if("wishlist".equals(name))
        wishlistFeaturesModel = gson.fromJson(reader, WishListFeaturesModel.class);
      else if("app-shortcuts".equals(name))
        appShortcutsFeaturesModel = gson.fromJson(reader, AppShortcutsFeaturesModel.class);
      else if("algolia-search".equals(name))
        algoliaSearchFeaturesModel = gson.fromJson(reader, AlgoliaSearchFeaturesModel.class);
      else if("ab-testing".equals(name))
        abTestingFeatureModel = gson.fromJson(reader, ABTestingFeatureModel.class);
      else if("onboarding".equals(name))
        onboardingFeaturesModel = gson.fromJson(reader, OnboardingFeaturesModel.class);
      else if("sneak-peek".equals(name))
        sneakPeekFeaturesModel = gson.fromJson(reader, SneakPeekFeaturesModel.class);
      else
        parseProperty(reader, name);
    }

    // Consumes the closing brace, which leaves the caller's reader positioned just after this
    // object.
    reader.endObject();
    return this;
  }

  /**
   * Returns null when the JSON had no booking-panel key, because unlike most getters below it
   * creates no default.
   */
  @Nullable
  public BookingPanelFeaturesModel getBookingPanelFeaturesModel() {
    return bookingPanel;
  }

  /**
   * Can also return null, since no default model is created when the weather key is absent.
   */
  @Nullable
  public WeatherFeaturesModel getWeatherFeaturesModel() {
    return weatherFeaturesModel;
  }

  /**
   * When web-view was absent, creates an empty model and stores it. Later calls then return that
   * same instance, whose getter falls back to its own default.
   */
  @NonNull
  public WebViewFeaturesModel getWebViewFeatureModel() {
    if (webViewFeaturesModel == null) {
      webViewFeaturesModel = new WebViewFeaturesModel();
    }
    return webViewFeaturesModel;
  }

  /**
   * Uses the same lazy default as getWebViewFeatureModel, so a missing rate-app-features key still
   * yields a usable model.
   */
  @NonNull
  public RateAppFeaturesModel getRateAppFeaturesModel() {
    if (rateApp == null) {
      rateApp = new RateAppFeaturesModel();
    }
    return rateApp;
  }

  /**
   * Stores a new empty model on the first call if feedback was absent, then keeps returning it.
   */
  @NonNull
  public FeedbackFeaturesModel getFeedbackFeaturesModel() {
    if (feedback == null) {
      feedback = new FeedbackFeaturesModel();
    }
    return feedback;
  }

  /**
   * Creates and keeps an empty model when ab-testing was absent, since the private field has no
   * other reader.
   */
  @NonNull
  public ABTestingFeatureModel getAbTestingFeatureModel() {
    if (abTestingFeatureModel == null) {
      abTestingFeatureModel = new ABTestingFeatureModel();
    }
    return abTestingFeatureModel;
  }

  /**
   * Stores an empty model on the first call if onboarding was absent, so the result is never null.
   */
  @NonNull
  public OnboardingFeaturesModel getOnboardingFeaturesModel() {
    if (onboardingFeaturesModel == null) {
      onboardingFeaturesModel = new OnboardingFeaturesModel();
    }
    return onboardingFeaturesModel;
  }

  /**
   * Stores an empty model on the first call if sneak-peek was absent, so the result is never null.
   */
  @NonNull
  public SneakPeekFeaturesModel getSneakPeekFeaturesModel() {
    if (sneakPeekFeaturesModel == null) {
      sneakPeekFeaturesModel = new SneakPeekFeaturesModel();
    }
    return sneakPeekFeaturesModel;
  }

  /**
   * True only for a non-null value equal to "true" ignoring case. Null, empty text or other text
   * such as "1" or "yes" gives false.
   */
  private boolean isEnabled(String value) {
    return value != null && value.equalsIgnoreCase(TRUE);
  }

  /**
   * Despite its getter name it returns a boolean: "true" in any case turns the debug label on, and
   * a missing key turns it off.
   */
  public boolean getMyTripsDebugLabel() {
    return isEnabled(myTripsDebugLabel);
  }

  /**
   * Stores an empty model on the first call if my-trips was absent, so callers can query its flags
   * without a null check.
   */
  @NonNull
  public MyTripsFeaturesModel getMyTripsFeaturesModel() {
    if (myTrips == null) {
      myTrips = new MyTripsFeaturesModel();
    }
    return myTrips;
  }
}
