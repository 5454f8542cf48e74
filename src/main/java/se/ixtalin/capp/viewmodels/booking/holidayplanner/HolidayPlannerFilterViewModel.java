/*
 * Wraps one holiday-planner category as a checkable filter that data binding can observe.
 * getCheckedCategories turns a list of these filters into the categories the day schedule filters
 * on.
 */
package se.ixtalin.capp.viewmodels.booking.holidayplanner;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.HolidayPlannerCategoryModel;
import se.ixtalin.capp.BR;

public class HolidayPlannerFilterViewModel extends BaseObservable {

    private HolidayPlannerCategoryModel category;
    /**
     * Starts false, so a newly built filter is unchecked.
     */
    private boolean checked;

    public static HolidayPlannerFilterViewModel getFrom(@NonNull HolidayPlannerCategoryModel category) {
        HolidayPlannerFilterViewModel viewModel = new HolidayPlannerFilterViewModel();
        viewModel.category = category;
        return viewModel;
    }

    public String getFilterName() {
        return this.category.getTitle();
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    /**
     * Notifies BR.checked so that bound views redraw the checked state.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(BR.checked);
    }

    public int getCategoryId() {
        return this.category.getId();
    }

    public HolidayPlannerCategoryModel getCategory() {
        return category;
    }

    @NonNull
    public static List<HolidayPlannerCategoryModel> getCheckedCategories(List<HolidayPlannerFilterViewModel> filters) {
        List<HolidayPlannerCategoryModel> categories = new ArrayList<>();
        if (filters != null) {
            for (HolidayPlannerFilterViewModel category : filters) {
                if (category.isChecked()) {
                    categories.add(category.getCategory());
                }
            }
        }
        return categories;
    }

}
