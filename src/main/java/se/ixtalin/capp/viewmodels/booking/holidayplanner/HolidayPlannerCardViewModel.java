/*
 * Builds the booking card that previews the next day of holiday-planner activities. The factory
 * fills the view model from feature limits, localized strings and the booking's holiday planner,
 * then creates the recycler adapter and fills it once. Each derived getter (date, overflow count,
 * schedule button, content state) asks the planner for the next upcoming day using a fresh current
 * time, so those values follow the clock. The adapter's rows change only when updateUpcomingItems
 * runs, which happens in the factory. Clicks, connection state and the booking's saved date all go
 * through the listener passed to the factory.
 */
package se.ixtalin.capp.viewmodels.booking.holidayplanner;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import se.ixtalin.capi.models.booking.HolidayPlannerActivityModel;
import se.ixtalin.capi.models.booking.HolidayPlannerDayModel;
import se.ixtalin.capi.models.booking.HolidayPlannerModel;
import se.ixtalin.capi.models.booking.HyswModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.DataBindingRecyclerViewAdapter;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.helpers.LastUpdatedHelper;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.capp.util.SpannableUtil;
import se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel;

public class HolidayPlannerCardViewModel extends TitleHeaderCardViewModel {

    /**
     * Token inside the localized overflow texts that is replaced with the number of activities not
     * shown as rows.
     */
    private static final String PLACEHOLDER_ACTIVITY_NUMBER = "{{activityNumber}}";

    private TcImageLoader imageLoader;
    private DateFormatManager dateFormatManager;
    private HolidayPlannerModel model;
    private DataBindingRecyclerViewAdapter<HolidayPlannerCardUpcomingItemViewModel> adapter;
    /**
     * Row cap taken from the holiday planner features; the overflow count is measured against it.
     */
    private int maxItems;
    private String activitiesText;
    private String overflowText;
    private String overflowTextSingular;
    private String noContentText;
    private String viewScheduleButtonText;
    private HolidayPlannerCard.HolidayPlannerCardListener delegate;
    private String hotelCode;
    private HyswModel hyswModel;
    private String cardHeaderTitle;
    private String cardHeaderSubtitle;
    private LastUpdatedHelper lastUpdatedHelper;
    /**
     * Minimum minutes since the booking was saved before the header refresh icon may appear.
     */
    private int minutesPassedToShowHeaderRefreshButton;

    private String mLastUpdatedTitle;

    /**
     * Order matters here: the adapter must exist before updateUpcomingItems runs, because that
     * call pushes rows into it. The same listener is stored twice, once as the base card's refresh
     * listener and once as the delegate that this class's click and last-updated methods call.
     */
    public static HolidayPlannerCardViewModel getFrom(@NonNull TcImageLoader imageLoader,
                                                      @NonNull FeaturesManager featuresManager,
                                                      @NonNull LocalizationManager localizationManager,
                                                      @NonNull DateFormatManager dateFormatManager,
                                                      @NonNull String hotelCode,
                                                      @NonNull HyswModel hyswModel,
                                                      HolidayPlannerCard.HolidayPlannerCardListener cardRefreshListener,
                                                      String cardHeaderTitle,
                                                      String cardHeaderSubtitle) {
        HolidayPlannerCardViewModel viewModel = new HolidayPlannerCardViewModel();
        viewModel.cardHeaderTitle = cardHeaderTitle;
        viewModel.cardHeaderSubtitle = cardHeaderSubtitle;
        viewModel.lastUpdatedHelper = new LastUpdatedHelper(localizationManager, dateFormatManager);
        viewModel.imageLoader = imageLoader;
        viewModel.dateFormatManager = dateFormatManager;
        viewModel.maxItems = featuresManager.getHolidayPlannerFeaturesModel().getMaxUpcomingActivities();
        viewModel.minutesPassedToShowHeaderRefreshButton = featuresManager.getLastUpdatedFeaturesModel().getRefreshButtonDelayMinutes();
        viewModel.hotelCode = hotelCode;
        viewModel.hyswModel = hyswModel;
        viewModel.model = hyswModel.getHolidayPlanner();
        viewModel.activitiesText = localizationManager.getStringForKey(R.string.tc_localized_booking_holiday_planner_card_activities_text);
        viewModel.overflowText = localizationManager.getStringForKey(R.string.tc_localized_booking_holiday_planner_card_more_activities_text);
        viewModel.overflowTextSingular = localizationManager.getStringForKey(R.string.tc_localized_booking_holiday_planner_card_more_activities_text_singular);
        viewModel.noContentText = localizationManager.getStringForKey(R.string.tc_localized_booking_holiday_planner_card_empty_state_text);
        viewModel.viewScheduleButtonText = localizationManager.getStringForKey(R.string.tc_localized_booking_holiday_planner_card_view_schedule_button_text);
        viewModel.mLastUpdatedTitle = localizationManager.getStringForKey(R.string.tc_localized_booking_last_updated_header);
        viewModel.cardRefreshListener = cardRefreshListener;
        viewModel.delegate = cardRefreshListener;

        // Each row inflates the upcoming-item layout and receives its item view model through the
        // viewModel binding variable.
        viewModel.adapter = new DataBindingRecyclerViewAdapter<>(R.layout.tc_card_content_booking_holiday_planner_upcoming_item, BR.viewModel, null);

        viewModel.updateUpcomingItems();

        return viewModel;
    }

    /**
     * Takes the upcoming activities of the next upcoming day and stops adding rows once maxItems
     * is reached. For example, with maxItems 3 and 5 upcoming activities, the adapter gets 3 rows
     * and the overflow count is 2. With maxItems 0 the size check matches before any add, so no
     * rows are shown. When there is no upcoming day, the adapter is given an empty list, so rows
     * from an earlier fill do not remain.
     */
    private void updateUpcomingItems() {
        HolidayPlannerDayModel dayModel = getUpcomingDayModel();
        if (dayModel != null) {
            List<HolidayPlannerCardUpcomingItemViewModel> items = new ArrayList<>();
            List<HolidayPlannerActivityModel> activities = dayModel.getUpcomingActivities(getCurrentTime());
            for (HolidayPlannerActivityModel activity : activities) {
                if (items.size() == maxItems) {
                    break;
                }
                items.add(HolidayPlannerCardUpcomingItemViewModel.getFrom(activity));
            }
            adapter.updateAdapter(items);
        } else {
            adapter.updateAdapter(Collections.emptyList());
        }
    }

    /**
     * Recounted against the current time on each call, so it can drift from the rows already in
     * the adapter as time passes. The result is clamped at zero: 2 upcoming activities with
     * maxItems 3 give 0, not -1.
     */
    private int getNumOverflowingActivities() {
        HolidayPlannerDayModel dayModel = getUpcomingDayModel();
        if (dayModel != null) {
            int totalNumberOfActivities = dayModel.getUpcomingActivities(getCurrentTime()).size();
            return Math.max(totalNumberOfActivities - maxItems, 0);
        }
        return 0;
    }

    /**
     * Returns null when the planner has no upcoming day. Every caller in this class treats null as
     * "nothing to show".
     */
    private HolidayPlannerDayModel getUpcomingDayModel() {
        return model.getNextUpcomingDaySchedule(getCurrentTime());
    }

    /**
     * A new instant is taken on each call, so getters evaluated in one binding pass may use
     * slightly different times.
     */
    private Date getCurrentTime() {
        return new Date();
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    public String getImageUrl() {
        // Returns null when the planner has no image.
        return model.getImage() != null ? model.getImage().href : null;
    }

    public CharSequence getDisplayDate() {
        HolidayPlannerDayModel dayModel = getUpcomingDayModel();
        // The day's date is formatted in the UTC time zone rather than the device's zone. Returns
        // null when there is no upcoming day.
        return dayModel != null ? dateFormatManager.getFormattedDate(R.string.tc_dateformat_day_full, dayModel.getDate(), TimeZone.getTimeZone("UTC")) : null;
    }

    public int getOverflowVisibility() {
        return getNumOverflowingActivities() > 0 ? View.VISIBLE : View.GONE;
    }

    public CharSequence getHappensTodayText() {
        return activitiesText;
    }

    /**
     * Uses the singular text when exactly one activity overflows, and the plural text otherwise.
     * The count replaces the placeholder token and is styled as bold secondary text. For example,
     * 7 upcoming activities with maxItems 5 give the plural text with "2". Returns null when
     * nothing overflows or the plural text is missing.
     */
    public CharSequence getOverflowText(Context context) {
        int numOverflowingActivities = getNumOverflowingActivities();
        if (numOverflowingActivities > 0 && overflowText != null) {
            String overflowTextToUse = numOverflowingActivities == 1 ? overflowTextSingular : overflowText;
            return SpannableUtil.applyStyleToString(context, R.style.tc_Text_Secondary_Bold, overflowTextToUse, PLACEHOLDER_ACTIVITY_NUMBER, String.valueOf(numOverflowingActivities), null);
        }
        return null;
    }

    public DataBindingRecyclerViewAdapter<HolidayPlannerCardUpcomingItemViewModel> getAdapter() {
        return adapter;
    }

    /**
     * The click is ignored without a delegate or without an upcoming day, the same condition under
     * which getViewScheduleVisibility hides the button.
     */
    public void onViewScheduleClicked(View view) {
        if (delegate != null && getUpcomingDayModel() != null) {
            delegate.onViewScheduleClicked(hotelCode, hyswModel);
        }
    }

    public int getViewScheduleVisibility() {
        return getUpcomingDayModel() != null ? View.VISIBLE : View.GONE;
    }

    public String getViewScheduleButtonText() {
        return viewScheduleButtonText;
    }

    /**
     * Content counts as up to date only while the planner still has an upcoming day relative to
     * now.
     */
    public boolean hasUpToDateContent() {
        return getUpcomingDayModel() != null;
    }

    public String getNoContentText() {
        return noContentText;
    }

    @Override
    public String getHeaderTitle() {
        return cardHeaderTitle;
    }

    @Override
    public String getHeaderSubtitle() {
        return cardHeaderSubtitle;
    }

    @Override
    public String getLastUpdatedTitle() {
        return mLastUpdatedTitle;
    }

    /**
     * Returns an empty string when the planner has no schedule. Otherwise it builds relative text
     * from now to the saved date of the booking supplied by the delegate.
     */
    @Override
    public String getLastUpdatedSubtitle() {
        if (model.getSchedule() != null) {
            return lastUpdatedHelper.lastUpdatedString(new Date(), delegate.getBookingModel().getSavedDate());
        }
        else {
            return "";
        }
    }

    @Override
    public boolean isOnline() {
        return delegate.isOnline();
    }

    /**
     * Visible only when the schedule exists and is not empty.
     */
    @Override
    public int getLastUpdatedVisibility() {
        return (model.getSchedule() != null && !model.getSchedule().isEmpty()) ? View.VISIBLE : View.GONE;
    }

    /**
     * Besides requiring a non-empty schedule, the icon also waits until DateUtil judges that
     * minutesPassedToShowHeaderRefreshButton minutes have passed between the booking's saved date
     * and now.
     */
    @Override
    public int getLastUpdatedRefreshIconVisibility() {
        return (model.getSchedule() != null && !model.getSchedule().isEmpty() &&
                DateUtil.hasPassedMinutesInInterval(delegate.getBookingModel().getSavedDate(), new Date(), minutesPassedToShowHeaderRefreshButton)) ? View.VISIBLE : View.GONE;
    }

}
