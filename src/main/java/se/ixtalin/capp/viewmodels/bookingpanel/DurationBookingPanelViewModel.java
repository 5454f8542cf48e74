/*
 * Drives a single-choice list of durations for the booking panel. The constructor turns the
 * duration models into item view models, marks the one matching the first preselected model, and
 * hands them to a data-binding adapter with itself as click listener. It then starts a
 * localizations request whose callback sets the panel title through the delegate. Each click moves
 * the selection and sends the chosen item's codes to the delegate; onDestroy cancels the pending
 * request.
 */
package se.ixtalin.capp.viewmodels.bookingpanel;

import android.content.res.Resources;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.DataBindingRecyclerViewAdapter;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.LocalizationsInteractor;
import se.ixtalin.capp.interfaces.BookingPanelFilterDelegate;
import se.ixtalin.capp.models.bookingpanel.duration.DurationModel;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.duration.DurationItemViewModel;

import timber.log.Timber;

public class DurationBookingPanelViewModel extends LocalizationViewModel implements LocalizationsInteractor.Callback, DataBindingRecyclerViewAdapter.OnItemClickedListener<DurationItemViewModel> {

    private final LocalizationsInteractor interactor;
    /**
     * The one item shown as selected; null until a preselected model matches or an item is
     * clicked.
     */
    private DurationItemViewModel currentSelection;
    private BookingPanelFilterDelegate delegate;
    private DataBindingRecyclerViewAdapter<DurationItemViewModel> adapter;

    public DurationBookingPanelViewModel(@NonNull InteractorFactory factory,
                                         @NonNull Resources resources,
                                         @NonNull List<DurationModel> durationModels,
                                         @Nullable List<DurationModel> selectedModels,
                                         @NonNull BookingPanelFilterDelegate delegate) {
        super(resources);
        this.delegate = delegate;
        List<DurationItemViewModel> data = prepareData(durationModels, selectedModels);
        adapter = new DataBindingRecyclerViewAdapter<>(R.layout.tc_widget_booking_panel_duration_item, BR.viewModel, this, data);
        interactor = factory.getLocalizationsInteractor(this);
        interactor.execute();
    }

    @NonNull
    private List<DurationItemViewModel> prepareData(List<DurationModel> durationModels, List<DurationModel> selectedModels) {
        List<DurationItemViewModel> data = new ArrayList<>();
        // Only the first entry of selectedModels is used, and null or empty input leaves nothing
        // selected. If several models equal it, all are marked selected and currentSelection ends
        // on the last one.
        DurationModel selectedDurationModel = (selectedModels != null && selectedModels.size() > 0) ? selectedModels.get(0) : null;
        for (DurationModel durationModel : durationModels) {
            boolean isSelected = durationModel.equals(selectedDurationModel);
            DurationItemViewModel model = DurationItemViewModel.getFrom(durationModel, isSelected);
            if (isSelected) {
                currentSelection = model;
            }
            data.add(model);
        }
        return data;
    }

    public void onDestroy() {
        interactor.cancel();
    }

    @Override
    public void onLocalizationsRetrieved(LocalizationsModel model) {
        setLocalizations(model.getLocalizations());
        delegate.setTitle(getString(R.string.tc_localized_booking_panel_view_duration_title));
    }

    public DataBindingRecyclerViewAdapter<DurationItemViewModel> getAdapter() {
        return adapter;
    }

    @Override
    public void onLocalizationsRetrievalFailed(Exception exception) {
        // On failure only a warning is logged; the title is never set.
        Timber.w(exception);
    }

    @Override
    public void onItemClick(int position, DurationItemViewModel item) {
        // Clears the previous item first so at most one item shows as selected. Clicking the
        // selected item again keeps it selected and resends its codes.
        if (currentSelection != null) {
            currentSelection.setSelected(false);
        }
        item.setSelected(true);
        currentSelection = item;
        // notifyDataSetChanged rebinds every row, which redraws both the old and the new
        // selection.
        adapter.notifyDataSetChanged();

        // The delegate always gets a list, empty when the item has no codes.
        ArrayList<String> selectedCode = new ArrayList<>();
        if (item.getCode() != null) {
            selectedCode.addAll(item.getCode());
        }
        delegate.onFilterSelected(selectedCode);
    }

    @DrawableRes
    public int getItemDecorationResource() {
        return R.drawable.tc_divider_horizontal;
    }
}
