/*
 * Runs a multi-select airport list for the booking panel, with a server-set cap on how many
 * airports may be chosen. The constructor builds one item per available airport, preselects those
 * also in the given selection, and starts an interactor that returns localizations and features
 * together. onAllDataLoadCompleted reads the cap, applies it to the preselection and fills the
 * localized texts. After that, each click passes the prohibited-airport and cap checks before
 * toggling, and items are disabled or re-enabled as the count reaches or leaves the cap.
 */
package se.ixtalin.capp.viewmodels.bookingpanel;

import android.content.Context;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.BookingPanelFeaturesModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.DataBindingRecyclerViewAdapter;
import se.ixtalin.capp.interactor.BookingPanelFilterInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interfaces.AlertBarDelegate;
import se.ixtalin.capp.interfaces.BookingPanelFilterDelegate;
import se.ixtalin.capp.messages.AlertBarMessage;
import se.ixtalin.capp.models.bookingpanel.airport.AirportModel;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.item.FromBookingPanelItemViewModel;

import timber.log.Timber;

public class FromBookingPanelViewModel extends LocalizationViewModel implements DataBindingRecyclerViewAdapter.OnItemClickedListener<FromBookingPanelItemViewModel>,
        BookingPanelFilterInteractor.Callback {
    private DataBindingRecyclerViewAdapter<FromBookingPanelItemViewModel> adapter;
    private List<FromBookingPanelItemViewModel> data;
    private BookingPanelFilterDelegate<ArrayList<String>> delegate;
    private String searchButtonTitle;
    private AlertBarDelegate alertBarDelegate;
    /**
     * Items currently chosen, kept in step with each item's selected flag by toggleSelection; the
     * same item objects are also in data.
     */
    private List<FromBookingPanelItemViewModel> selectedAirports = new ArrayList<>();
    /**
     * Holds Java's default 0 until defineMaxAirportsNumber assigns it; Integer.MAX_VALUE means no
     * limit.
     */
    private int maxSelectedAirports;
    private String airportTextPlaceholder;
    private String airportPluralSelectedText;
    private String airportSingularSelectedText;
    private String prohibitedAirportValidationMessage;
    private String maxAirportsSelectedValidationMessage;
    private boolean isLoading;

    /**
     * Tokens replaced inside localized strings: the cap in the max-airports message, and the count
     * and label in the selected-airports text.
     */
    private static final String MAX_AIRPORTS = "{{maxAirports}}";
    private static final String SELECT_COUNT = "{{selectCount}}";
    private static final String AIRPORT_TEXT = "{{airportText}}";

    public FromBookingPanelViewModel(@NonNull InteractorFactory factory,
                                     @NonNull Context context,
                                     @NonNull List<AirportModel> availableAirports,
                                     @NonNull List<AirportModel> selectedAirports,
                                     @NonNull BookingPanelFilterDelegate<ArrayList<String>> delegate,
                                     @NonNull AlertBarDelegate alertBarDelegate) {
        super(context.getResources());
        setIsLoading(true);
        this.alertBarDelegate = alertBarDelegate;
        this.delegate = delegate;
        prepareData(availableAirports, selectedAirports);
        adapter = new DataBindingRecyclerViewAdapter<>(R.layout.tc_widget_from_booking_panel_item, BR.viewModel, this, data);
        // Runs after data, selectedAirports and adapter exist, since the callback reads them.
        factory.getBookingPanelFilterInteractor(this).execute();
    }

    @Override
    public void onAllDataLoadCompleted(@NonNull LocalizationsModel localizationsModel, @NonNull FeaturesModel featuresModel) {
        setLocalizations(localizationsModel.getLocalizations());
        // The cap must be read before verifyEnabledAirports. Passing the same size twice can only
        // disable: if the preselection already equals the cap, every unselected item is disabled,
        // and otherwise nothing changes.
        defineMaxAirportsNumber(featuresModel);
        verifyEnabledAirports(selectedAirports.size(), selectedAirports.size());
        delegate.setTitle(getString(R.string.tc_localized_booking_panel_view_from_title, R.string.tc_localized_booking_panel_view_from_title));
        searchButtonTitle = getString(R.string.tc_localized_booking_panel_view_from_choose_button_text, R.string.tc_localized_booking_panel_view_from_choose_button_text);
        airportTextPlaceholder = getString(R.string.tc_localized_booking_panel_view_from_airport_placeholder, R.string.tc_localized_booking_panel_view_from_airport_placeholder);
        airportPluralSelectedText = getString(R.string.tc_localized_booking_panel_view_from_selected_airport_text_plural, R.string.tc_localized_booking_panel_view_from_selected_airport_text_plural);
        airportSingularSelectedText = getString(R.string.tc_localized_booking_panel_view_from_selected_airport_text_singular, R.string.tc_localized_booking_panel_view_from_selected_airport_text_singular);
        prohibitedAirportValidationMessage = getString(R.string.tc_localized_booking_panel_view_from_validation_message_prohibited_airport, R.string.tc_localized_booking_panel_view_from_validation_message_prohibited_airport);
        maxAirportsSelectedValidationMessage = getString(R.string.tc_localized_booking_panel_view_from_validation_message_validation_message_max_selected_airports_placeholder, R.string.tc_localized_booking_panel_view_from_validation_message_validation_message_max_selected_airports_placeholder);
        // The cap is known only now, so the max-airports message is filled in here once and reused
        // by later clicks.
        maxAirportsSelectedValidationMessage = maxAirportsSelectedValidationMessage.replace(MAX_AIRPORTS, String.valueOf(maxSelectedAirports));
        setIsLoading(false);
        // notifyChange refreshes all bindings so they pick up the texts set above.
        notifyChange();
    }

    @Override
    public void onFail(Exception exception) {
        Timber.w(exception);
        setIsLoading(false);
    }

    @Override
    public void onItemClick(int position, FromBookingPanelItemViewModel item) {
        // The size this click would produce: one less for a selected item, one more for an
        // unselected one.
        int newSelectionSize = item.isAirportSelected() ? selectedAirports.size() - 1 : selectedAirports.size() + 1;
        // A prohibited item ends the click here, and the cap is checked only when adding. Example:
        // with a cap of 3 and 2 selected, clicking an unselected allowed item gives 3, which
        // passes. The item is then toggled, and verifyEnabledAirports(2, 3) disables every
        // unselected item.
        if (!checkHasValidSelection(item) || (!item.isAirportSelected() && checkIsMaxAirportSelectionReached(newSelectionSize))) {
            return;
        }
        int oldSelectionSize = selectedAirports.size();
        toggleSelection(item);
        verifyEnabledAirports(oldSelectionSize, newSelectionSize);
    }

    @Bindable
    public String getSelectedAirportsText() {
        // Empty until localizations arrive. Example: with two airports selected, {{selectCount}}
        // becomes 2 and {{airportText}} becomes the plural label.
        if (airportTextPlaceholder == null) {
            return "";
        }
        String airportsText = defineSelectedAirportsLabel();
        return airportTextPlaceholder.replace(SELECT_COUNT, String.valueOf(selectedAirports.size())).replace(AIRPORT_TEXT, airportsText);
    }

    @Bindable
    public boolean getIsLoading() {
        return isLoading;
    }

    @Bindable
    public boolean isChooseEnabled() {
        // True only if some item in selectedAirports is both selected and enabled; an empty
        // selection gives false.
        for (FromBookingPanelItemViewModel item : selectedAirports) {
            if (item.isAirportSelected() && item.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    public void onChooseClick(View view) {
        // Rechecks the rule so a click while disabled sends nothing. The local list shadows the
        // field, so codes are gathered from this.selectedAirports, skipping items with null codes.
        if (isChooseEnabled()) {
            ArrayList<String> selectedAirports = new ArrayList<>();
            for (FromBookingPanelItemViewModel item : this.selectedAirports) {
                if (item.getAirportCode() != null) {
                    selectedAirports.addAll(item.getAirportCode());
                }
            }
            delegate.onFilterSelected(selectedAirports);
        }
    }

    public String getSearchButtonTitle() {
        return searchButtonTitle;
    }

    public DataBindingRecyclerViewAdapter<FromBookingPanelItemViewModel> getAdapter() {
        return adapter;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyPropertyChanged(BR.isLoading);
    }

    private void showAirportInfoMessage(String message) {
        AlertBarMessage alertBarMessage = new AlertBarMessage.Builder(AlertBarMessage.Style.Info)
                .setTitle(message)
                .setCancelable(true)
                .build();
        alertBarDelegate.showAlertBar(alertBarMessage);
    }

    private void prepareData(@NonNull List<AirportModel> availableAirports,
                             @NonNull List<AirportModel> selectedAirports) {
        data = mergeAvailableWithSelectedAirports(availableAirports, selectedAirports);
    }

    private void verifyEnabledAirports(int oldSelectionSize, int newSelectionSize) {
        // Reaching the cap disables every unselected item, and dropping from the cap to one below
        // re-enables all of them. Any other change, such as 2 to 1 with a cap of 3, leaves the
        // enabled flags alone.
        if (newSelectionSize == maxSelectedAirports) {
            enableAirports(false);
        } else if (oldSelectionSize == maxSelectedAirports && newSelectionSize == maxSelectedAirports - 1) {
            enableAirports(true);
        }
    }

    private boolean checkIsMaxAirportSelectionReached(int newSelectionSize) {
        // Only sizes above the cap fail, and failing also shows the max-airports message. With
        // Integer.MAX_VALUE as the cap, this never fires.
        if (newSelectionSize > maxSelectedAirports) {
            showAirportInfoMessage(maxAirportsSelectedValidationMessage);
            return true;
        }
        return false;
    }

    private boolean checkHasValidSelection(FromBookingPanelItemViewModel item) {
        // Items allowed by the server pass. A disallowed item that is selected gets deselected as
        // a side effect, while an unselected one shows the prohibited message. Both of these
        // return false, so onItemClick stops there.
        if (item.isEnabledFromServer()) {
            return true;
        } else if (item.isAirportSelected()) {
            int oldSelectionSize = selectedAirports.size();
            toggleSelection(item);
            verifyEnabledAirports(oldSelectionSize, selectedAirports.size());
        } else {
            showAirportInfoMessage(prohibitedAirportValidationMessage);
        }
        return false;
    }

    private void toggleSelection(FromBookingPanelItemViewModel item) {
        // Reads the flag before toggling it so the list and the flag change together; the two
        // notifications refresh the count text and the choose button.
        if (item.isAirportSelected()) {
            selectedAirports.remove(item);
        } else {
            selectedAirports.add(item);
        }
        item.toggleAirportSelected();
        notifyPropertyChanged(BR.selectedAirportsText);
        notifyPropertyChanged(BR.chooseEnabled);
    }

    private void enableAirports(boolean enable) {
        for (FromBookingPanelItemViewModel item : data) {
            // Selected items stay enabled whatever enable is; only unselected ones follow it.
            item.setEnabled(item.isAirportSelected() || enable);
        }
    }

    private List<FromBookingPanelItemViewModel> mergeAvailableWithSelectedAirports(@NonNull List<AirportModel> availableAirports,
                                                                                   @NonNull List<AirportModel> selectedAirports) {
        List<FromBookingPanelItemViewModel> data = new ArrayList<>(availableAirports.size() + selectedAirports.size());
        // Keeps the selected airports that also appear among the available ones, compared with
        // equals; selected airports missing from availableAirports get no item. Items follow
        // availableAirports order, and matching ones are marked selected and added to the
        // selectedAirports field, not to the parameter.
        List<AirportModel> commonAirports = new ArrayList<>(selectedAirports);
        commonAirports.retainAll(availableAirports);
        List<AirportModel> prohibitedAirports = new ArrayList<>(selectedAirports);
        prohibitedAirports.removeAll(commonAirports);
        for (AirportModel availableAirportModel : availableAirports) {
            FromBookingPanelItemViewModel item = FromBookingPanelItemViewModel.getFrom(availableAirportModel);
            if (commonAirports.contains(availableAirportModel)) {
                item.setAirportSelected(true);
                this.selectedAirports.add(item);
            }
            data.add(item);
        }
        return data;
    }

    private void defineMaxAirportsNumber(@NonNull FeaturesModel featuresModel) {
        BookingPanelFeaturesModel bookingPanelFeaturesModel = featuresModel.getBookingPanelFeaturesModel();
        // Without a booking panel features model the cap keeps its current value; a null count is
        // stored as Integer.MAX_VALUE.
        if (bookingPanelFeaturesModel != null) {
            Integer maxAirportsCount = bookingPanelFeaturesModel.getMaxAirportsCount();
            this.maxSelectedAirports = maxAirportsCount == null ? Integer.MAX_VALUE : maxAirportsCount;
        }
    }

    private String defineSelectedAirportsLabel() {
        // The singular label is used only for exactly one; zero and larger counts use the plural.
        return selectedAirports.size() == 1 ? airportSingularSelectedText : airportPluralSelectedText;
    }

    @DrawableRes
    public int getItemDecorationResource() {
        return R.drawable.tc_divider_horizontal;
    }
}
