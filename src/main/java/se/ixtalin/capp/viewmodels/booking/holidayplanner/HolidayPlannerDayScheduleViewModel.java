/*
 * Builds the list shown for one holiday-planner day. That list is either a local-time header
 * followed by activity rows filtered by the checked categories, or a single no-activities row when
 * the filtered list is empty. The factory records the accommodation's check-in date and whether
 * now falls within the stay, then fills the adapter. updateFilters swaps the filter list and
 * rebuilds everything. Clicks from activity rows and from the empty-state row reach the delegate
 * through listeners created here, and each listener does nothing when no delegate is set.
 */
package se.ixtalin.capp.viewmodels.booking.holidayplanner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import com.github.kevinsawicki.halligan.Link;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.HolidayPlannerActivityModel;
import se.ixtalin.capi.models.booking.HolidayPlannerCategoryModel;
import se.ixtalin.capi.models.booking.HolidayPlannerDayModel;
import se.ixtalin.capi.models.features.HolidayPlannerFeaturesModel;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.DateUtil;

public class HolidayPlannerDayScheduleViewModel extends BaseObservable {

    private HolidayPlannerDayModel model;
    private List<HolidayPlannerFilterViewModel> availableFilters;
    private HolidayPlannerActivityAdapter adapter;
    private LocalizationManager localizations;
    private DateFormatManager dateFormatManager;
    private HolidayPlannerFeaturesModel features;
    private HolidayPlannerDayScheduleViewModelDelegate delegate;
    /**
     * Activity rows from the last refresh, without the header. This is null before the first
     * refresh, and an empty list means the empty state is shown.
     */
    private List<HolidayPlannerActivityAdapter.HolidayPlannerAdapterItem> filteredActivities;
    /**
     * Stays false when no accommodation is given. Otherwise it is true only while now lies within
     * the check-in to check-out range, as judged by DateUtil.
     */
    private boolean isInBookableState;
    @Nullable
    private Date checkInDate;

    public interface HolidayPlannerDayScheduleViewModelDelegate {
        void onBookButtonClicked(Link bookingLink);
        void onClearFiltersClicked();
        void onWebsiteLinkClicked();
    }

    /**
     * Every argument may be null. A missing day model, localization manager, date format manager
     * or features model yields no activity rows, which leaves the view in its empty state.
     */
    public static HolidayPlannerDayScheduleViewModel getFrom(@Nullable HolidayPlannerDayModel model,
                                                             @Nullable LocalizationManager localizationManager,
                                                             @Nullable DateFormatManager dateFormatManager,
                                                             @Nullable HolidayPlannerDayScheduleViewModelDelegate delegate,
                                                             @Nullable AccommodationModel accommodation,
                                                             @Nullable HolidayPlannerFeaturesModel features,
                                                             @Nullable List<HolidayPlannerFilterViewModel> categories) {
        HolidayPlannerDayScheduleViewModel viewModel = new HolidayPlannerDayScheduleViewModel();
        if (accommodation != null) {
            viewModel.checkInDate = accommodation.getCheckInDate();
            viewModel.isInBookableState = (DateUtil.isDateInRange(new Date(), accommodation.getCheckInDate(),
                    accommodation.getCheckOutDate()));
        }
        viewModel.localizations = localizationManager;
        viewModel.dateFormatManager = dateFormatManager;
        viewModel.features = features;
        viewModel.delegate = delegate;
        viewModel.model = model;
        viewModel.availableFilters = categories;
        viewModel.adapter = new HolidayPlannerActivityAdapter();
        // The adapter is filled before the factory returns, so getAdapter never hands out an
        // unfilled adapter from here.
        viewModel.refreshAdapterData();
        return viewModel;
    }

    /**
     * Filtering by time and checked categories is done by the day model. Every row is built with
     * the same current time, bookable flag and check-in date, and each row gets its own listener
     * that forwards to the delegate.
     */
    @NonNull
    private List<HolidayPlannerActivityAdapter.HolidayPlannerAdapterItem> getDayActivities(@Nullable HolidayPlannerDayModel dayModel,
                                                                                           @Nullable List<HolidayPlannerFilterViewModel> categories,
                                                                                           @NonNull Date currentTime) {
        List<HolidayPlannerActivityAdapter.HolidayPlannerAdapterItem> itemList = new ArrayList<>();
        if (dayModel == null || localizations == null || features == null || dateFormatManager == null) {
            return itemList;
        }
        List<HolidayPlannerCategoryModel> checkedCategories = HolidayPlannerFilterViewModel.getCheckedCategories(categories);
        List<HolidayPlannerActivityModel> activities = dayModel.getUpcomingActivities(currentTime, checkedCategories);
        for (HolidayPlannerActivityModel activity : activities) {
            HolidayPlannerScheduleActivityViewModel item = HolidayPlannerScheduleActivityViewModel.getFrom(activity, localizations, dateFormatManager, features, getActivityListener(), isInBookableState, currentTime, checkInDate);
            itemList.add(item);
        }
        return itemList;
    }

    @NonNull
    private HolidayPlannerActivityAdapter.HolidayPlannerAdapterItem getLocalTimeHeader() {
        return new LocalTimeHeaderViewModel(localizations);
    }

    @NonNull
    private HolidayPlannerActivityAdapter.HolidayPlannerAdapterItem getNoActivitiesViewModel() {
        return new HolidayNoActivitiesViewModel(localizations, hasActiveFilters(), getNoActivitiesListener());
    }

    /**
     * The current time is taken once per refresh, so all rows share one instant. For example, 3
     * matching activities produce 4 items (header plus 3 rows), and none produce 1 item (the
     * no-activities row).
     */
    private void refreshAdapterData() {
        filteredActivities = getDayActivities(model, availableFilters, new Date());
        List<HolidayPlannerActivityAdapter.HolidayPlannerAdapterItem> items = new ArrayList<>();
        if (!isShowingEmptyState()) {
            items.add(getLocalTimeHeader());
            items.addAll(filteredActivities);
        } else {
            items.add(getNoActivitiesViewModel());
        }
        adapter.updateAdapter(items);
    }

    public HolidayPlannerActivityAdapter getAdapter() {
        return adapter;
    }

    public List<HolidayPlannerFilterViewModel> getCurrentFilters() {
        return availableFilters;
    }

    /**
     * Returns false before the first refresh, because filteredActivities is still null at that
     * point.
     */
    public boolean isShowingEmptyState() {
        return filteredActivities != null && filteredActivities.isEmpty();
    }

    /**
     * Passed to the no-activities row; true when at least one filter is checked.
     */
    private boolean hasActiveFilters() {
        List<HolidayPlannerCategoryModel> checkedCategories = HolidayPlannerFilterViewModel.getCheckedCategories(availableFilters);
        return !checkedCategories.isEmpty();
    }

    public HolidayPlannerDayModel getDayModel() {
        return model;
    }

    /**
     * Stores the given list itself, then rebuilds the whole adapter from it.
     */
    public void updateFilters(List<HolidayPlannerFilterViewModel> categories) {
        availableFilters = categories;
        refreshAdapterData();
    }

    /**
     * Each call creates a new listener bound to the current delegate field.
     */
    private HolidayNoActivitiesViewModel.HolidayNoActivitiesListener getNoActivitiesListener() {
        return new HolidayNoActivitiesViewModel.HolidayNoActivitiesListener() {
            @Override
            public void onWebLinkClicked() {
                if (delegate != null) {
                    delegate.onWebsiteLinkClicked();
                }
            }

            @Override
            public void onClearFiltersClick() {
                if (delegate != null) {
                    delegate.onClearFiltersClicked();
                }
            }
        };
    }

    /**
     * Activity rows send both booking links and waitlist links through this single callback.
     */
    private HolidayPlannerScheduleActivityViewModel.HolidayPlannerScheduleActivityListener getActivityListener() {
        return bookingLink -> {
            if (delegate != null) {
                delegate.onBookButtonClicked(bookingLink);
            }
        };
    }
}
