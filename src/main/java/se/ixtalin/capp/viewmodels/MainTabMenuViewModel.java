/*
 * Builds the main tab bar from a server tab menu model. Each tab identifier is mapped to a
 * MainTabMenuType. A fragment is then reused from the saved fragments or created, but only when
 * the root model and the feature flags allow that tab. Items, fragments and titles are parallel
 * lists filled together, so one index refers to the same tab in all three. createTabs turns the
 * items into TabLayout tabs. shouldShowMyTrips reports whether a current or upcoming booking calls
 * for the my-trips context switch. Style and color ids for selected and unselected tabs are fixed
 * in the constructor.
 */
package se.ixtalin.capp.viewmodels;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.capi.models.TabMenuModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.bookings.BookingManager;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.fragments.MainTabMenuFragment;
import se.ixtalin.capp.fragments.bookingpanel.BookingPanelFragment;
import se.ixtalin.capp.fragments.lms.LastMinuteFragment;
import se.ixtalin.capp.fragments.mytrips.MyTripsFragment;
import se.ixtalin.capp.fragments.promotions.MessagesFragment;
import se.ixtalin.capp.fragments.promotions.PersonalizedPromotionsFragment;
import se.ixtalin.capp.fragments.tabs.BookTripTabFragment;
import se.ixtalin.capp.fragments.tabs.InspirationTabFragment;
import se.ixtalin.capp.helpers.BuildHelper;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.widget.TcMainTab;

public class MainTabMenuViewModel {

	/**
	 * Defers construction so a new fragment is created only when no saved fragment of the class is
	 * found.
	 */
	interface FragmentCreatorDelegate<TFragment extends MainTabMenuFragment> {
		TFragment createFragment();
	}

	@NonNull private final TabMenuModel mNavigationModel;
	@NonNull private final BookingManager mBookingManager;
				 private final FeaturesManager mFeaturesManager;

	private final RootModel mRootModel;

	/**
	 * Parallel lists: index i of each refers to the same tab, in model order, with unsupported
	 * tabs left out.
	 */
	private List<MainTabMenu> mItems = new ArrayList<>();
	private ArrayList<MainTabMenuFragment> mFragments = new ArrayList<>();
	private ArrayList<String> titles = new ArrayList<>();

	// Tab style
	private final int mSelectedTextStyle;
	private final int mSelectedTabColor;
	private final int mUnselectedTextStyle;
	private final int mUnselectedTabColor;

	/**
	 * Parsing runs here, so the lists are filled once the object exists. savedFragments must be
	 * non-null whenever any tab reaches fragment creation, because it is iterated there.
	 */
	public MainTabMenuViewModel(@NonNull TabMenuModel navigationModel, @NonNull BookingManager bookingManager, FeaturesManager featuresManager, @NonNull LocalizationManager localizationManager, RootModel rootModel, List<MainTabMenuFragment> savedFragments) {
		mNavigationModel = navigationModel;
		mBookingManager = bookingManager;
		mFeaturesManager = featuresManager;

		mRootModel = rootModel;

		// Initialize text and color style for tab bar
		mSelectedTextStyle = R.style.tc_Text_MenuLabel_Active;
		mSelectedTabColor = R.color.tc_djuret_color_pesca;
		mUnselectedTextStyle = R.style.tc_Text_MenuLabel;
		mUnselectedTabColor = R.color.tc_djuret_color_black_l2;

		parseMainTabMenuItems(mNavigationModel, localizationManager, savedFragments);
	}

	public void createTabs(TabLayout tabLayout) {
		for (MainTabMenu item : mItems) {
			// The icon comes from the tab type, not the model; an item whose drawable cannot be
			// loaded gets no tab.
			Drawable drawable = ResourcesCompat.getDrawable(tabLayout.getResources(), item.getType().iconResourceId, null);
			if (drawable != null) {
				Drawable wrapDrawable = DrawableCompat.wrap(drawable);
				// Tinting with the tab text color state list makes the icon follow the selected
				// and unselected text colors.
				DrawableCompat.setTintList(wrapDrawable, tabLayout.getTabTextColors());
				TabLayout.Tab tab = tabLayout.newTab()
						.setIcon(wrapDrawable)
						.setText(item.getTitle());
				// The custom view receives the string of the type's content description resource.
				tab.setCustomView(new TcMainTab(tabLayout.getContext(), tabLayout.getResources().getString(item.getType().contentDescriptionId)));
				tabLayout.addTab(tab);
			}
		}
	}

	@Nullable
	public MainTabMenuFragment getFragment(int index) {
		// Out-of-range indexes, including -1 from getTabIndex, return null instead of throwing.
		return index >= 0 && index < mFragments.size() ? mFragments.get(index) : null;
	}

	@NonNull public List<MainTabMenuFragment> getFragments() {
		// This is the live list, not a copy; changing it breaks the index alignment with the items
		// and titles.
		return mFragments;
	}

	@NonNull public ArrayList<String> getTitles() {
		return titles;
	}

	/**
	 * Returns the position in the item list, or -1 when that type was not built, for example the
	 * booking panel tab in a release build.
	 */
	public int getTabIndex(MainTabMenuType tabType) {
		for (int i = 0; i < mItems.size(); i++) {
			MainTabMenuType type = mItems.get(i).getType();
			if (tabType.equals(type)) {
				return i;
			}
		}
		return -1;
	}

	private void parseMainTabMenuItems(@NonNull TabMenuModel navigationModel, @NonNull LocalizationManager localizationManager, List<MainTabMenuFragment> savedFragments) {
		mItems.clear();
		mFragments.clear();
		titles.clear();

		for (TabMenuModel.TabModel tab : navigationModel.getTabs()) {
			// An unknown identifier gives a null type, so createFragment returns null and the tab
			// is skipped.
			MainTabMenuType tabType = MainTabMenuType.fromIdentifier(tab.identifier);
			MainTabMenuFragment fragment = createFragment(tabType, tab, savedFragments);

			if (tabType != null && fragment != null) {
				// The item keeps the model's title, while titles gets the localized string for the
				// type's title resource, so the two can differ.
				mItems.add(new MainTabMenu(tabType, tab.title));
				mFragments.add(fragment);
				titles.add(localizationManager.getStringForKey(tabType.titleResId));
			}
		}
	}

	/**
	 * Matches exact classes only, so a subclass instance is never reused, and the first saved
	 * fragment of the class is the one returned. The unchecked cast holds because the class was
	 * compared just before it.
	 */
	private <TFragment extends MainTabMenuFragment> TFragment tryGetSavedFragment(Class<TFragment> classToSearch, List<MainTabMenuFragment> savedFragments,
																																								FragmentCreatorDelegate<TFragment> fragmentCreatorDelegate) {

		for(MainTabMenuFragment fragment : savedFragments) {
			if(classToSearch.equals(fragment.getClass())) {
				return (TFragment) fragment;
			}
		}

		return fragmentCreatorDelegate.createFragment();
	}

	private MainTabMenuFragment createFragment(MainTabMenuType tabType, TabMenuModel.TabModel tab, List<MainTabMenuFragment> savedFragments) {
		if(tabType == null || mRootModel == null || mFeaturesManager == null || tab == null) {
			// If some required information are missing, then there is no point to continue the flow
			return null;
		}

		switch (tabType) {
			case promotions:
				// Personalized promotions take priority when the feature is on and its link has an
				// href. Otherwise the plain promotions link is used, and with neither the tab is
				// dropped.
				if(mFeaturesManager.showPersonalizedPromotions() && mRootModel.getPersonalizedPromotionsLink() != null && !TextUtils.isEmpty(mRootModel.getPersonalizedPromotionsLink().href)) {
					return tryGetSavedFragment(PersonalizedPromotionsFragment.class, savedFragments, () -> PersonalizedPromotionsFragment.newInstance(tab));
				} else if(mRootModel.getPromotionsLink() != null && !TextUtils.isEmpty(mRootModel.getPromotionsLink().href)) {
					// The href reaches only newly created fragments; a reused saved fragment keeps
					// the href it was created with.
					return tryGetSavedFragment(MessagesFragment.class, savedFragments, () -> MessagesFragment.newInstance(tab, mRootModel.getPromotionsLink().href));
				}

				break;

			case lastMinuteSales:
				if(mRootModel.getLMSStartLink() != null && !TextUtils.isEmpty(mRootModel.getLMSStartLink().href)) {
					return tryGetSavedFragment(LastMinuteFragment.class, savedFragments, () -> LastMinuteFragment.newInstance(tab, mRootModel.getLMSStartLink().href));
				}

				break;

			case myTrips:
				// My trips needs no link and is built whenever its identifier appears in the
				// model.
				return tryGetSavedFragment(MyTripsFragment.class, savedFragments, () -> MyTripsFragment.newInstance(tab));

			case bookTrip:
				if(mRootModel.getBookTripStartLink() != null && !TextUtils.isEmpty(mRootModel.getBookTripStartLink().href)) {
					return tryGetSavedFragment(BookTripTabFragment.class, savedFragments, () -> BookTripTabFragment.newInstance(tab));
				}

				break;

			case inspiration:
				if(mRootModel.getInspirationStartLink() != null && !TextUtils.isEmpty(mRootModel.getInspirationStartLink().href)) {
					return tryGetSavedFragment(InspirationTabFragment.class, savedFragments, () -> InspirationTabFragment.newInstance(tab));
				}

				break;

			case bookingPanel:
				// Exists only in non-release builds with the feature enabled, and is created with
				// a null argument instead of the tab model.
				if (mFeaturesManager.getBookingPanelFeaturesModel().isEnabled() && !BuildHelper.isReleaseBuild()) {
					return tryGetSavedFragment(BookingPanelFragment.class, savedFragments, () -> BookingPanelFragment.newInstance(null));
				}

				break;
		}

		// Reached through the break of any case whose condition failed.
		return null;
	}

	public boolean shouldShowMyTrips() {
		// With the context switch turned off, bookings are not checked at all.
		if (!mFeaturesManager.getMyTripsFeatures().shouldPerformContextSwitch()) {
			return false;
		}

		int daysAhead = mFeaturesManager.getMyTripsFeatures().contextSwitchAtNumDaysBefore();
		DateTime now = DateTime.now();
		// Example: with 3 days configured, a booking that is ongoing now, or one that starts
		// between now and three days from now, makes this true.
		DateTime limitDate = DateTime.now().plusDays(daysAhead);

		return mBookingManager.hasOngoingBooking(now.toDate()) ||
						mBookingManager.hasBookingStartingBetween(now.toDate(), limitDate.toDate());
	}

	public int getSelectedTextStyle() {
		return mSelectedTextStyle;
	}

	public int getSelectedTabColor() {
		return mSelectedTabColor;
	}

	public int getUnselectedTextStyle() {
		return mUnselectedTextStyle;
	}

	public int getUnselectedTabColor() {
		return mUnselectedTabColor;
	}

	/**
	 * Each constant ties a tab identifier to its icon, accessibility description and title
	 * resources. Enum order does not set tab order, which follows the model.
	 */
	public enum MainTabMenuType {
		// IMPORTANT NOTE!!!
		// these identifiers must match the identifiers of the tabs in the tab menu model
		// They are used to determine what tab to create at runtime
		promotions("promotions", R.drawable.ic_custom_tab_navigation_start, R.string.tc_accessibility_tab_bar_promotion_button, R.string.tc_localized_promotions_view_title),
		lastMinuteSales("lastMinute", R.drawable.ic_custom_tab_navigation_last_minute, R.string.tc_accessibility_tab_bar_lms_button, R.string.tc_localized_lms_start_view_title),
		myTrips("myTrips", R.drawable.ic_custom_tab_navigation_my_trips, R.string.tc_accessibility_tab_bar_my_trips_button, R.string.tc_localized_my_trips_page_title),
		bookTrip("bookTrip", R.drawable.ic_custom_tab_navigation_book, R.string.tc_accessibility_tab_bar_book_trip_button, R.string.tc_localized_book_trip_start_view_title),
		inspiration("inspiration", R.drawable.ic_custom_tab_navigation_globe, R.string.tc_accessibility_tab_bar_inspiration_button, R.string.tc_localized_inspiration_start_view_title),
		bookingPanel("bookingPanel", R.drawable.ic_custom_tab_navigation_book, R.string.tc_accessibility_tab_bar_booking_panel_button, R.string.tc_localized_booking_panel_view_form_title);

		// END NOTE

		public final String identifier;
		@DrawableRes public final int iconResourceId;
		@StringRes public final int contentDescriptionId;
		@StringRes public final int titleResId;

		MainTabMenuType(String identifier, @DrawableRes int iconResourceId, @StringRes int contentDescriptionId, @StringRes int titleResId) {
			this.identifier = identifier;
			this.iconResourceId = iconResourceId;
			this.contentDescriptionId = contentDescriptionId;
			this.titleResId = titleResId;
		}

		/**
		 * Scans the constants in order. A null or unknown identifier returns null, because equals
		 * on each non-null identifier is false for both.
		 */
		@Nullable public static MainTabMenuType fromIdentifier(String identifier) {
			for(MainTabMenuType type : values()) {
				if(type.identifier.equals(identifier)) {
					return type;
				}
			}

			return null;
		}
	}

	/**
	 * Pairs a tab type with the title received from the model; createTabs shows this title as the
	 * tab text.
	 */
	public static class MainTabMenu {

		private MainTabMenuType mType;
		private String mTitle;

		public MainTabMenu(MainTabMenuType type, String title) {
			mType = type;
			mTitle = title;
		}

		public MainTabMenuType getType() {
			return mType;
		}

		public void setType(MainTabMenuType type) {
			mType = type;
		}

		public String getTitle() {
			return mTitle;
		}

		public void setTitle(String title) {
			mTitle = title;
		}
	}
}
