/*
 * Builds the state behind the holiday planner schedule screen: a pager of upcoming days, a date
 * picker over those same days, and a grid of category filters. The static factory fills all of it
 * from one planner model. Afterwards the page listener and the filter click listener send user
 * actions into the pager adapter, along with the current page index and the shared filter list.
 * Checked state lives on the filter view models themselves, so the filter text, the pager
 * callbacks and clearFilters all read the same objects.
 */
package se.ixtalin.capp.viewmodels.booking.holidayplanner;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.kevinsawicki.halligan.Link;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.ixtalin.capi.models.booking.HolidayPlannerActivityModel;
import se.ixtalin.capi.models.booking.HolidayPlannerCategoryModel;
import se.ixtalin.capi.models.booking.HolidayPlannerDayModel;
import se.ixtalin.capi.models.booking.HolidayPlannerModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.DataBindingRecyclerViewAdapter;
import se.ixtalin.capp.adapters.holidayplanner.HolidayPlannerPagerAdapter;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.viewmodels.widget.DatePickerViewModel;

public class HolidayPlannerScheduleViewModel extends BaseObservable {

    private static final int FILTER_COLUMNS = 3;
    /**
     * Separator between the filter title and the selection summary in getFilterText, e.g. title +
     * ": " + 2.
     */
    private static final String FILTER_SPACING = ": ";

    private DatePickerViewModel datePickerViewModel;

    private HolidayPlannerPagerAdapter pagerAdapter;
    private RecyclerView.Adapter filterAdapter;

    private String mTitle;
    private String filterTitle;

    /**
     * Only categories used by at least one upcoming activity, in the planner's category order; the
     * filter adapter and the pager callbacks share this one list instance.
     */
    private List<HolidayPlannerFilterViewModel> activeCategories;
    private List<HolidayPlannerDayModel> upcomingDays;

    /**
     * Index of the page last selected in the pager; it stays 0 until onPageSelected fires, and it
     * is passed along whenever a filter is toggled.
     */
    private int currentFragmentIndex;

    public static HolidayPlannerScheduleViewModel getFrom(@NonNull FragmentManager fragmentManager,
        @Nullable LocalizationManager localizationManager,
        @Nullable DateFormatManager dateFormatManager,
        @NonNull String bookingNumber,
        @NonNull String lastName, @NonNull Link linkTracking,
        @NonNull HolidayPlannerModel plannerModel) {

        final HolidayPlannerScheduleViewModel viewModel = new HolidayPlannerScheduleViewModel();

        // The pager adapter is created before the null check, so the returned view model has one
        // even when no managers are available.
        viewModel.pagerAdapter = new HolidayPlannerPagerAdapter(fragmentManager);

        // Without either manager, only the pager adapter is set; title, days, date picker, filters
        // and filter adapter stay null.
        if (localizationManager == null || dateFormatManager == null) return viewModel;

        viewModel.mTitle =
                localizationManager.getStringForKey(R.string.tc_localized_holiday_planner_page_title);
        viewModel.filterTitle =
                localizationManager.getStringForKey(R.string.tc_localized_holiday_planner_page_filter_title);

        // Days are taken relative to the time of construction; this one list feeds the date
        // picker, the filter set and the pager, so all three come from the same snapshot.
        viewModel.upcomingDays = plannerModel.getUpcomingDaySchedules(new Date());

        viewModel.datePickerViewModel = DatePickerViewModel.getFrom(getDates(viewModel.upcomingDays),
            dateFormatManager);
        // Must run after upcomingDays is set, because the filters are derived from those days'
        // activities.
        viewModel.activeCategories = createFilters(plannerModel, viewModel.upcomingDays);

        viewModel.pagerAdapter.updateAdapter(bookingNumber, lastName, linkTracking, viewModel.upcomingDays);
        // The click listener is created from this view model, so adapter clicks toggle the same
        // filter objects held in activeCategories.
        viewModel.filterAdapter = new DataBindingRecyclerViewAdapter<>(R.layout.tc_widget_holiday_planner_filter_item, BR.viewModel, viewModel.getFilterClickListener(), viewModel.activeCategories);

        return viewModel;
    }

    /**
     * Gathers every category id referenced by an activity on the given days into a set, then keeps
     * the planner categories whose id is in that set. The output follows planner.getCategories()
     * order, and ids repeated across days collapse in the set. E.g. activities tagged {2,5} and
     * {5}, with planner categories 1, 2 and 5, give filters for 2 and 5.
     */
    private static List<HolidayPlannerFilterViewModel> createFilters(HolidayPlannerModel planner, List<HolidayPlannerDayModel> days) {
        final Set<Integer> activeCategories = new HashSet<>();
        final List<HolidayPlannerFilterViewModel> filters = new ArrayList<>();

        for (HolidayPlannerDayModel day : days) {
            // Days with a null activity list add no categories.
            if (day.getActivities() == null) continue;

            for (HolidayPlannerActivityModel activity : day.getActivities()) {
                activeCategories.addAll(activity.getCategories());
            }
        }

        for (HolidayPlannerCategoryModel category : planner.getCategories()) {
            if (activeCategories.contains(category.getId())) {
                filters.add(HolidayPlannerFilterViewModel.getFrom(category));
            }
        }

        return filters;
    }

    public RecyclerView.LayoutManager getFilterLayoutManager(final Context context) {
        return new GridLayoutManager(context, FILTER_COLUMNS);
    }

    public RecyclerView.Adapter getFilterAdapter() {
        return filterAdapter;
    }

    /**
     * Returns a new listener on each call; only page selection is handled, recording the index and
     * forwarding it to the pager adapter.
     */
    public ViewPager.OnPageChangeListener getPagerListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentFragmentIndex = position;

                notifyOnSelected(currentFragmentIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    /**
     * GONE on API 21 and later, VISIBLE on older versions.
     */
    public int getCompabilityShadowVisibility() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public DatePickerViewModel getDatePickerViewModel() {
        return datePickerViewModel;
    }

    public HolidayPlannerPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    /**
     * Maps each day to its date, keeping the order of upcomingDays.
     */
    private static List<Date> getDates(List<HolidayPlannerDayModel> upcomingDays) {
        final List<Date> dates = new ArrayList<>();

        for (HolidayPlannerDayModel day : upcomingDays) {
            dates.add(day.getDate());
        }

        return dates;
    }

    public String getToolbarTitle() {
        return mTitle;
    }

    /**
     * Summarises the checked filters: none gives just the title, one appends its name, and more
     * append the count, e.g. three checked give title + ": 3". Being bindable lets
     * notifyPropertyChanged(BR.filterText) refresh it.
     */
    @Bindable
    public String getFilterText() {
        final List<HolidayPlannerFilterViewModel> activeFilters = getEnabledFilters();

        switch (activeFilters.size()) {
            case 0:
                return filterTitle;
            case 1:
                return filterTitle + FILTER_SPACING + activeFilters.get(0).getFilterName();
            default:
                return filterTitle + FILTER_SPACING + activeFilters.size();
        }
    }

    /**
     * Each click flips the tapped filter and refreshes the filter text. It then tells the pager
     * adapter the current page, the filter that changed, and the full list with its new checked
     * states.
     */
    private DataBindingRecyclerViewAdapter.OnItemClickedListener<HolidayPlannerFilterViewModel> getFilterClickListener() {
        return (position, model) -> {
            model.setChecked(!model.isChecked());

            notifyPropertyChanged(BR.filterText);

            pagerAdapter.notifyOnFiltersChanged(currentFragmentIndex, model, getAvailableFilters());
        };
    }

    /**
     * Recomputed on every call from the checked flags, in list order.
     */
    private List<HolidayPlannerFilterViewModel> getEnabledFilters() {
        final List<HolidayPlannerFilterViewModel> enabledFilters = new ArrayList<>();

        for (HolidayPlannerFilterViewModel filterViewModel : activeCategories) {
            if (filterViewModel.isChecked()) {
                enabledFilters.add(filterViewModel);
            }
        }

        return enabledFilters;
    }

    private void notifyOnSelected(int position) {
        pagerAdapter.notifyOnFragmentSelected(position);
    }

    /**
     * Returns the field itself, the same list the filter adapter was built with.
     */
    public List<HolidayPlannerFilterViewModel> getAvailableFilters() {
        return activeCategories;
    }

    /**
     * Unchecks every filter before refreshing the text and notifying the pager adapter, so both
     * see the cleared state.
     */
    public void clearFilters() {
        for (HolidayPlannerFilterViewModel category : activeCategories) {
            category.setChecked(false);
        }

        notifyPropertyChanged(BR.filterText);

        pagerAdapter.notifyOnFilterCleared(getAvailableFilters());
    }
}
