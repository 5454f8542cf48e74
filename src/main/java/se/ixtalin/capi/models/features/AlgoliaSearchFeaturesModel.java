package se.ixtalin.capi.models.features;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Feature model for algolia search feature
 */
public class AlgoliaSearchFeaturesModel extends AbstractFeaturesModel {

	private static final long serialVersionUID = -7379211848327381988L;
	@SerializedName("enabled")
	private String enabled;

	@SerializedName("show-tabs")
	private String showTabs;

	@SerializedName("tabs")
	private TabFeatures tabs;

	/**
	 * A primitive int, so an absent key leaves 0 rather than null.
	 */
	@SerializedName("min-number-of-characters")
	private int minNumberOfCharacters;

	/**
	 * Check the flag if algolia search is enabled
	 */
	public boolean isSearchEnabled() {
		// Search needs both the flag and at least one enabled tab, so a missing "tabs" object
		// turns search off even when "enabled" is "true".
		return isEnabled(enabled) && isAnyTabEnabled();
	}

	/**
	 * Check the flag if tabs should be visible on the screen
	 */
	public boolean showTabs() {
		return isEnabled(showTabs);
	}

	/**
	 * Check the flag if a particular search tab is enabled
	 */
	public boolean isTabEnabled(@Nullable String tabIdentifier) {
		// Unknown, null or differently cased identifiers all return false.
		return tabs != null && tabs.isTabEnabled(tabIdentifier);
	}

	public int getMinNumberOfCharacters() {
		return minNumberOfCharacters;
	}

	private boolean isAnyTabEnabled() {
		return tabs != null && tabs.isAnyTabEnabled();
	}

	/**
	 * Helper for particular tabs
	 */
	private static class TabFeatures extends AbstractFeaturesModel {

		private static final long serialVersionUID = -3658271065316590201L;
		@SerializedName("all")
		private String all;

		@SerializedName("hotel")
		private String hotel;

		@SerializedName("resort")
		private String resort;

		@SerializedName("faq")
		private String faq;

		@SerializedName("article")
		private String article;

		@SerializedName("all-uk")
		private String allUK;

		/**
		 * Check all tabs if any are enabled to make sure a search can happen
		 */
		private boolean isAnyTabEnabled() {
			// Stops at the first enabled tab, so tab order does not change the result.
			for (SearchTab tab : SearchTab.values()) {
				if (isTabEnabled(tab)) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Check the enabled value based on tab identifier
		 *
		 * @return true if the tab is enabled, otherwise if false if not. In case no valid tab identifier is provided, false will be returned as well.
		 */
		private boolean isTabEnabled(@Nullable String tabIdentifier) {
			if (tabIdentifier == null) {
				return false;
			}

			// Matching is exact and case-sensitive: "Hotel" finds no tab and the method returns
			// false.
			final SearchTab searchTab = SearchTab.fromIdentifier(tabIdentifier);
			if (searchTab == null) {
				return false;
			}

			return isTabEnabled(searchTab);
		}

		/**
		 * Helper method determining if a particular tab is enabled
		 */
		private boolean isTabEnabled(SearchTab tab) {
			switch (tab) {
				case ALL:
					return isEnabled(all);
				case HOTEL:
					return isEnabled(hotel);
				case RESORT:
					return isEnabled(resort);
				case FAQ:
					return isEnabled(faq);
				case ARTICLE:
					return isEnabled(article);
				case ALL_UK:
					return isEnabled(allUK);
				// A new SearchTab constant without its own case lands here and reads as disabled.
				default:
					return false;
			}
		}

		/**
		 * Helper enum
		 */
		private enum SearchTab {
			/**
			 * Each identifier is the same text as the JSON key of the matching field, so callers
			 * can pass either.
			 */
			ALL("all"),
			HOTEL("hotel"),
			RESORT("resort"),
			FAQ("faq"),
			ARTICLE("article"),
			ALL_UK("all-uk");

			public final String identifier;

			SearchTab(String identifier) {
				this.identifier = identifier;
			}

			@Nullable
			private static SearchTab fromIdentifier(String identifier) {
				for (SearchTab tab : SearchTab.values()) {
					if (tab.identifier.equals(identifier)) {
						return tab;
					}
				}
				return null;
			}
		}
	}
}
