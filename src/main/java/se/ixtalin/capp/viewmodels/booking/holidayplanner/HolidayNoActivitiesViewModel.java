/*
 * Provides the empty-state row for the holiday planner activity list in two modes, chosen by
 * whether filters are on. Without filters it shows the no-activities text with a clickable link
 * put in. With filters it shows the filters-applied text and a visible clear-filter button. Both
 * clicks go to the optional listener. All texts come from the localization manager once at
 * construction.
 */
package se.ixtalin.capp.viewmodels.booking.holidayplanner;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.SpannableUtil;

/**
 * ViewModel for the empty state displayed in the activity listing if no activities are available.
 */

public class HolidayNoActivitiesViewModel extends BaseObservable
		implements HolidayPlannerActivityAdapter.HolidayPlannerAdapterItem, SpannableUtil.OnTextClickedListener {

	/**
	 * Token in the no-activities text that the styled link text replaces.
	 */
	private static final String PLACEHOLDER_WEBLINK = "{{weblink}}";

	/**
	 * Fixed at construction; chooses between the link message and the clear-filter mode.
	 */
	private boolean hasFilters;

	/**
	 * May be null, in which case both click handlers do nothing.
	 */
	private HolidayNoActivitiesListener listener;

	private String noActivitiesText;
	private String filtersAppliedText;
	private String clearFilterText;
	private String linkText;


	public HolidayNoActivitiesViewModel(@Nullable LocalizationManager localizationManager,
	                                    boolean hasFilters,
	                                    @Nullable HolidayNoActivitiesListener listener) {
		this.hasFilters = hasFilters;
		this.listener = listener;

		// With no localization manager all four texts stay null.
		if (localizationManager != null) {
			clearFilterText = localizationManager.getStringForKey(R.string.tc_localized_holiday_planner_page_empty_filter_clear_filter_button_title);
			filtersAppliedText = localizationManager.getStringForKey(R.string.tc_localized_holiday_planner_page_empty_filter_title);
			noActivitiesText = localizationManager.getStringForKey(R.string.tc_localized_holiday_planner_page_no_activities_text);
			linkText = localizationManager.getStringForKey(R.string.tc_localized_holiday_planner_page_no_activities_link_text);
		}
	}

	@Override
	public HolidayPlannerActivityAdapter.HolidayPlannerItemType getType() {
		return HolidayPlannerActivityAdapter.HolidayPlannerItemType.NO_ACTIVITY_ITEM;
	}

	public CharSequence getNoContentText(Context context) {
		if (!hasFilters) {
			// Adds the link text in place of the placeholder, using the small secondary link
			// style, and passes this object as click listener so a tap arrives in onClick.
			return SpannableUtil.applyStyleToString(context, R.style.tc_Text_Secondary_Small_Link, noActivitiesText, PLACEHOLDER_WEBLINK, linkText, this);
		}

		return filtersAppliedText;
	}

	public CharSequence getClearFilterText() {
		return clearFilterText;
	}

	/**
	 * The clear-filter button shows only in filter mode, which is the same case where
	 * getNoContentText returns the plain filters text.
	 */
	public int getClearFilterVisibility() {
		return hasFilters ? View.VISIBLE : View.GONE;
	}

	/**
	 * The View argument is not used; it is there to fit a click handler signature.
	 */
	public void onClearFiltersClick(View view) {
		if (listener != null) {
			listener.onClearFiltersClick();
		}
	}

	@Override
	public void onClick(String key) {
		if (listener != null) {
			listener.onWebLinkClicked();
		}
	}

	/**
	 * Interface for listening to clicks in the no activities item
	 */
	public interface HolidayNoActivitiesListener {

		void onClearFiltersClick();

		void onWebLinkClicked();
	}
}
