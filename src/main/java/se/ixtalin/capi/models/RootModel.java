/*
 * Entry-point resource whose only content is its links. Each private constant names one link
 * relation, and each getter looks up exactly one of them through the inherited getLink. Through
 * these links, callers reach the localization, features, tab menu, promotions, account, trips,
 * login and other resources. Every getter is marked Nullable, so callers check each result before
 * following it.
 */
package se.ixtalin.capi.models;

import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;

import se.ixtalin.capi.halligan.TcResource;

public class RootModel extends TcResource
{
	private static final long serialVersionUID = -8251001149894094048L;

	/**
	 * Relation keys passed to getLink; each of the 22 constants is used by exactly one of the 22
	 * getters below.
	 */
	private static final String FEEDBACK_LINK = "tc:feedback";
	private static final String KEY_TAB_MENU_LINK = "tc:tab-menu";
	private static final String KEY_BACKGROUND_LINK = "tc:background";
	private static final String KEY_LOCALIZATION_LINK = "tc:localization";
	private static final String KEY_FEATURES_LINK = "tc:features";
	private static final String KEY_PUSH_LINK = "tc:push";
	private static final String KEY_CHECKLIST_LINK = "tc:checklist";
	private static final String KEY_MAP_LINK = "tc:map";
	private static final String KEY_MOBILE_KEYS_LINK = "tc:assa-abloy";
	private static final String KEY_PROMOTIONS_LINK = "tc:promotions";
	private static final String KEY_BOOKING_PANEL_LINK = "tc:bookingpanel";
	private static final String KEY_BOOK_TRIP_START_LINK = "tc:bookTripStart";
	private static final String KEY_INSPIRATION_LINK = "tc:inspirationStart";
	private static final String KEY_LMS_LINK = "tc:lmsStart";
	private static final String KEY_LOGIN_LINK = "tc:login";
	private static final String KEY_MYTRIPS_LINK = "tc:mytrips";
	private static final String KEY_MY_ACCOUNT_LINK = "tc:myaccount";
	private static final String KEY_KILL_SWITCH_LINK = "tc:killSwitch";
	private static final String KEY_CLIMATE_GUIDE_LINK = "tc:climateGuide";
	private static final String KEY_PERSONALIZED_PROMOTIONS_LINK = "tc:personalized-promotions";
	private static final String KEY_ALGOLIA_SEARCH_LINK = "tc:search-algolia";
	private static final String KEY_USER_ONBOARDING_LINK = "tc:appOnBoarding";

	public RootModel()
	{
	}

	/**
	 * Reads only the stored links, so the result changes only when the links are parsed again.
	 */
	@Nullable
	public Link getLocalizationLink()
	{
		return getLink(KEY_LOCALIZATION_LINK);
	}

	@Nullable
	public Link getFeaturesLink()
	{
		return getLink(KEY_FEATURES_LINK);
	}

	@Nullable
	public Link getBackgroundLink()
	{
		return getLink(KEY_BACKGROUND_LINK);
	}

	@Nullable
	public Link getChecklistLink()
	{
		return getLink(KEY_CHECKLIST_LINK);
	}

	@Nullable
	public Link getMapLink()
	{
		return getLink(KEY_MAP_LINK);
	}

	@Nullable
	public Link getTabMenuLink()
	{
		return getLink(KEY_TAB_MENU_LINK);
	}

	@Nullable
	public Link getPromotionsLink()
	{
		return getLink(KEY_PROMOTIONS_LINK);
	}

	@Nullable
	public Link getBookTripStartLink()
	{
		return getLink(KEY_BOOK_TRIP_START_LINK);
	}

	@Nullable
	public Link getLMSStartLink()
	{
		return getLink(KEY_LMS_LINK);
	}

	@Nullable
	public Link getInspirationStartLink()
	{
		return getLink(KEY_INSPIRATION_LINK);
	}

	@Nullable
	public Link getMyAccountLink()
	{
		return getLink(KEY_MY_ACCOUNT_LINK);
	}

	@Nullable
	public Link getMyTripsLink()
	{
		return getLink(KEY_MYTRIPS_LINK);
	}

	@Nullable
	public Link getLoginLink()
	{
		return getLink(KEY_LOGIN_LINK);
	}

	@Nullable
	public Link getKillSwitchLink()
	{
		return getLink(KEY_KILL_SWITCH_LINK);
	}

	@Nullable
	public Link getFeedbackLink()
	{
		return getLink(FEEDBACK_LINK);
	}

	/**
	 * The one-line getters below behave like those above, each reading a single relation key.
	 */
	@Nullable
	public Link getClimateGuideLink() { return getLink(KEY_CLIMATE_GUIDE_LINK); }

	@Nullable
	public Link getMobileKeysLink() { return getLink(KEY_MOBILE_KEYS_LINK); }

	@Nullable
	public Link getPushLink() { return getLink(KEY_PUSH_LINK); }

	@Nullable
	public Link getPersonalizedPromotionsLink() { return getLink(KEY_PERSONALIZED_PROMOTIONS_LINK); }

	@Nullable
	public Link getBookingPanelLink() { return getLink(KEY_BOOKING_PANEL_LINK); }

	@Nullable
	public Link getAlgoliaSearchRoot() { return getLink(KEY_ALGOLIA_SEARCH_LINK); }

	@Nullable
	public Link getUserOnboardingLink() { return getLink(KEY_USER_ONBOARDING_LINK); }

	/**
	 * Always true: no link is required, so a root document is accepted whatever relations it
	 * carries, and each getter may still return null.
	 */
	@Override
	public boolean isValid()
	{
		return true;
	}

}
