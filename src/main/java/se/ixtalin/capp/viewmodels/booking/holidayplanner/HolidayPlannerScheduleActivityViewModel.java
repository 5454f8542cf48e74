/*
 * Describes one activity row in a day's schedule. The factory copies the activity model, localized
 * templates, feature flags and state from the day view model, and it works out whether the
 * activity is ongoing once, at the time it is given. Getters fill the templates from model fields
 * and combine the flags into visibilities for the book button info and the waitlist button. Both
 * the book click and the waitlist click go to the listener's single callback, each with a
 * different link. onExpand toggles the expanded state and notifies binding.
 */
package se.ixtalin.capp.viewmodels.booking.holidayplanner;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.github.kevinsawicki.halligan.Link;

import java.util.Date;

import se.ixtalin.capi.models.booking.HolidayPlannerActivityModel;
import se.ixtalin.capi.models.features.HolidayPlannerFeaturesModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.localization.LocalizationManager;

public class HolidayPlannerScheduleActivityViewModel extends BaseObservable implements HolidayPlannerActivityAdapter.HolidayPlannerAdapterItem {

    /**
     * Tokens in the localized templates that are replaced with model values or the check-in date.
     */
    private static final String TEMPLATE_DATE = "{{date}}";
    private static final String TEMPLATE_LOCATION = "{{location}}";
    private static final String TEMPLATE_COST = "{{cost}}";
    private static final String TEMPLATE_INFO = "{{info}}";

    private boolean isExpanded;
    private HolidayPlannerActivityModel model;
    private HolidayPlannerScheduleActivityListener listener;
    @Nullable
    private Date checkinDate;
    private boolean isInBookableState;
    /**
     * Computed once in the factory and never updated, so a row does not switch to or from "now" as
     * the clock moves.
     */
    private boolean isOngoing;
    private DateFormatManager dateFormatManager;

    private String nowText;
    private String locationText;
    private String costText;
    private String infoText;
    private String bookButtonTitle;
    private String bookButtonInfoText;
    private String readMoreText;
    private String readLessText;
    private boolean isBookFeatureEnabled;

    private String waitListTitle;
    private String waitListInfoText;
    private boolean isWaitListFeatureEnabled;

    public interface HolidayPlannerScheduleActivityListener {
        void onBookButtonClicked(Link bookingLink);
    }

    public static HolidayPlannerScheduleActivityViewModel getFrom(@NonNull HolidayPlannerActivityModel model,
                                                                  @NonNull LocalizationManager localizationManager,
                                                                  @NonNull DateFormatManager dateFormatManager,
                                                                  @NonNull HolidayPlannerFeaturesModel features,
                                                                  HolidayPlannerScheduleActivityListener listener,
                                                                  boolean isInBookableState,
                                                                  Date currentTime,
                                                                  @Nullable Date checkinDate) {
        HolidayPlannerScheduleActivityViewModel activityViewModel = new HolidayPlannerScheduleActivityViewModel();
        activityViewModel.model = model;
        activityViewModel.nowText = localizationManager.getStringForKey(R.string.tc_localized_holiday_planner_page_now);
        activityViewModel.locationText = localizationManager.getStringForKey(R.string.tc_localized_holiday_planner_page_activity_location_text);
        activityViewModel.costText = localizationManager.getStringForKey(R.string.tc_localized_holiday_planner_page_activity_cost_text);
        activityViewModel.infoText = localizationManager.getStringForKey(R.string.tc_localized_holiday_planner_page_activity_info_text);
        activityViewModel.bookButtonTitle = localizationManager.getStringForKey(R.string.tc_localized_holiday_planner_page_book_button_title);
        activityViewModel.bookButtonInfoText = localizationManager.getStringForKey(R.string.tc_localized_holiday_planner_page_book_button_disabled_info);
        activityViewModel.readMoreText = localizationManager.getStringForKey(R.string.tc_localized_holiday_planner_page_read_more_text);
        activityViewModel.readLessText = localizationManager.getStringForKey(R.string.tc_localized_holiday_planner_page_read_less_text);
        activityViewModel.listener = listener;
        activityViewModel.isInBookableState = isInBookableState;
        activityViewModel.checkinDate = checkinDate;
        // Both bounds are strict. For an activity from 10:00 to 11:00, a current time of exactly
        // 10:00 gives false and the row shows the start time, while 10:30 gives true and the row
        // shows the "now" text.
        activityViewModel.isOngoing = currentTime.after(model.getStartTime()) && currentTime.before(model.getEndTime());
        activityViewModel.isBookFeatureEnabled = features.isBookButtonEnabled();
        activityViewModel.isExpanded = false;
        activityViewModel.dateFormatManager = dateFormatManager;

        activityViewModel.waitListTitle = localizationManager.getStringForKey(R.string.tc_localized_holiday_planner_waitlist_title);
        activityViewModel.waitListInfoText = localizationManager.getStringForKey(R.string.tc_localized_holiday_planner_waitlist_button_info_text);
        activityViewModel.isWaitListFeatureEnabled = features.isWaitListEnabled();

        return activityViewModel;
    }

    @Override
    public HolidayPlannerActivityAdapter.HolidayPlannerItemType getType() {
        return HolidayPlannerActivityAdapter.HolidayPlannerItemType.ACTIVITY_ITEM;
    }

    private String getStartTimeText() {
        return model.getStartTimeDisplay();
    }

    private String getEndTimeText() {
        return model.getEndTimeDisplay();
    }

    public String getTime() {
        return isOngoing ? nowText : getStartTimeText();
    }

    public String getTitle() {
        return model.getHeader();
    }

    public String getTimeSpan() {
        // Joins the model's display strings, for example "10:00 - 11:00".
        return getStartTimeText() + " - " + getEndTimeText();
    }

    public String getLocation() {
        // Returns null when the activity has no location; otherwise the location replaces its
        // token in the template. getCost and getInfo follow the same pattern.
        return TextUtils.isEmpty(model.getLocation()) ? null : locationText.replace(TEMPLATE_LOCATION, model.getLocation());
    }

    public String getCost() {
        return TextUtils.isEmpty(model.getCost()) ? null : costText.replace(TEMPLATE_COST, model.getCost());
    }

    public String getInfo() {
        return TextUtils.isEmpty(model.getCondition()) ? null : infoText.replace(TEMPLATE_INFO, model.getCondition());
    }

    private boolean hasWaitList() {
        // Requires both the waitlist feature flag and a waitlist link on the activity.
        return isWaitListFeatureEnabled && model.getWaitListLink() != null;
    }

    public boolean isBookable() {
        // Requires both the activity's own bookable flag and the book feature flag.
        return model.isBookable() && isBookFeatureEnabled;
    }

    public boolean isInBookableState() {
        return isInBookableState;
    }

    public String getBookButtonTitle() {
        return bookButtonTitle;
    }

    public String getWaitListButtonTitle() {
        return waitListTitle;
    }

    public String getWaitListButtonInfo() {
        return waitListInfoText;
    }

    public int getWaitListVisibility() {
        // The waitlist button appears only for an activity that is not bookable but has a
        // waitlist.
        return !isBookable() && hasWaitList() ? View.VISIBLE : View.GONE;
    }

    public int getBookButtonInfoVisibility() {
        // The info text appears for a bookable activity when now is outside the stay, that is,
        // when the booking button cannot be used yet.
        return isBookable() && !isInBookableState() ? View.VISIBLE : View.GONE;
    }

    /**
     * Returns an empty string when there is no check-in date or the formatter returns null. In
     * that case the date token is simply removed from the info text.
     */
    private String getCheckinDateString() {
        if (checkinDate != null) {
            String formattedDate = dateFormatManager.getFormattedDate(R.string.tc_dateformat_date_short, checkinDate);
            if (formattedDate != null) {
                return formattedDate;
            }
        }
        return "";
    }

    public String getBookButtonInfoText() {
        return bookButtonInfoText.replace(TEMPLATE_DATE, getCheckinDateString());
    }

    /**
     * Each call returns a new listener that sends the activity's booking link.
     */
    public View.OnClickListener getOnClickListener() {
        return view -> {
            if (listener != null) {
                listener.onBookButtonClicked(model.getBookingLink());
            }
        };
    }

    /**
     * Reuses the booking callback but passes the waitlist link instead.
     */
    public void onWaitListClicked(View view) {
        if (listener != null) {
            listener.onBookButtonClicked(model.getWaitListLink());
        }
    }

    public String getDescription() {
        return TextUtils.isEmpty(model.getDescription()) ? null : model.getDescription();
    }

    /**
     * The layout must contain a view with id tc_imageview. The arrow image rotates from 180 to 0
     * degrees around its centre over 500 ms on every toggle, and then BR.expanded is notified so
     * that bound views show or hide the description.
     */
    public void onExpand(ConstraintLayout layout) {
        isExpanded = !isExpanded;
        ImageView imageView = layout.findViewById(R.id.tc_imageview);
        RotateAnimation rotate = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(500);
        imageView.startAnimation(rotate);
        notifyPropertyChanged(BR.expanded);
    }

    @Bindable
    public boolean isExpanded() {
        return isExpanded;
    }

    public String getReadLessText() {
        return readLessText;
    }

    public String getReadMoreText() {
        return readMoreText;
    }

    public String getWaitListTitle() {
        return waitListTitle;
    }

    public String getWaitListInfoText() {
        return waitListInfoText;
    }

}
