/*
 * Wraps a DurationModel with a changeable selection flag for one list row. Instances come only
 * from getFrom, because the constructor is private, and the title and code getters return null
 * when the model is null instead of failing.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.duration;

import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capp.models.bookingpanel.duration.DurationModel;

public class DurationItemViewModel {
    private boolean isSelected;
    private DurationModel model;

    public static DurationItemViewModel getFrom(DurationModel model, boolean isSelected) {
        DurationItemViewModel viewModel = new DurationItemViewModel();
        viewModel.isSelected = isSelected;
        viewModel.model = model;
        return viewModel;
    }

    private DurationItemViewModel() {

    }

    public boolean isSelected() {
        return isSelected;
    }

    @Nullable
    public List<String> getCode() {
        return model == null ? null : model.getCode();
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTitle() {
        return model == null ? null : model.getTitle();
    }
}
