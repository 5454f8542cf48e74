/*
 * Holds one upcoming activity's start time and title for the holiday planner card. The static
 * factory copies both strings from an activity model, and the getters return them. Values are set
 * once and no change notifications are raised.
 */
package se.ixtalin.capp.viewmodels.booking.holidayplanner;

import androidx.databinding.BaseObservable;

import se.ixtalin.capi.models.booking.HolidayPlannerActivityModel;

/**
 * Data object for holiday planner items in the upcoming card
 */
public class HolidayPlannerCardUpcomingItemViewModel extends BaseObservable {

	private String startTimeString;
	private String title;

	/**
	 * The model must not be null; the display start time and header are copied as they are, even
	 * when null.
	 */
	public static HolidayPlannerCardUpcomingItemViewModel getFrom(HolidayPlannerActivityModel model) {
		HolidayPlannerCardUpcomingItemViewModel holidayPlannerCardUpcomingItemViewModel = new HolidayPlannerCardUpcomingItemViewModel();
		holidayPlannerCardUpcomingItemViewModel.startTimeString = model.getStartTimeDisplay();
		holidayPlannerCardUpcomingItemViewModel.title = model.getHeader();

		return holidayPlannerCardUpcomingItemViewModel;
	}

	public String getStartTime() {
		return startTimeString;
	}

	public String getTitle() {
		return title;
	}
}
