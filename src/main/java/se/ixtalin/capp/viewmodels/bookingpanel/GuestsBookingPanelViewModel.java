/*
 * Drives the guests step of the booking panel: a list of rooms, each with its guest counts, plus a
 * footer button that adds a room. The constructor starts an interactor, and nothing is shown until
 * its callback supplies localizations and booking-panel features. Those build the error provider,
 * one item view model per GuestModel, and the adapter with its footer. Item and footer view models
 * call back here on expand, delete, add and count changes. Each change keeps dataModels and the
 * adapter items in step, renumbers rooms, refreshes the summary title and re-checks the add-room
 * limit, and onDoneClicked hands dataModels to the delegate.
 */
package se.ixtalin.capp.viewmodels.bookingpanel;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.BookingPanelFeaturesModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.DataBindingWithFooterRecyclerViewAdapter;
import se.ixtalin.capp.interactor.BookingPanelFilterInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interfaces.AlertBarDelegate;
import se.ixtalin.capp.interfaces.BookingPanelFilterDelegate;
import se.ixtalin.capp.messages.AlertBarMessage;
import se.ixtalin.capp.models.bookingpanel.guests.GuestModel;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.guests.GuestFilterErrorProvider;
import se.ixtalin.capp.viewmodels.bookingpanel.guests.GuestsFilterAddRoomViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.guests.GuestsFilterItemViewModel;

import timber.log.Timber;

public class GuestsBookingPanelViewModel extends LocalizationViewModel implements BookingPanelFilterInteractor.Callback, GuestsFilterItemViewModel.GuestsFilterItemInterface, GuestsFilterAddRoomViewModel.AddRoomInterface {

    /**
     * Placeholder tokens that getInfoTitle replaces in the localized info text with the room and
     * guest counts and their singular or plural titles.
     */
    private static final String ROOM_COUNT = "{{roomCount}}";
    private static final String GUEST_COUNT = "{{guestCount}}";
    private static final String ROOM_TEXT = "{{roomTitle}}";
    private static final String GUEST_TEXT = "{{guestTitle}}";

    private final BookingPanelFilterInteractor interactor;
    /**
     * Created only in onAllDataLoadCompleted; until then it is null, and the count, delete and add
     * callbacks return early.
     */
    private DataBindingWithFooterRecyclerViewAdapter<GuestsFilterItemViewModel, GuestsFilterAddRoomViewModel> adapter;
    private GuestsFilterAddRoomViewModel addRoomViewModel;
    private BookingPanelFilterDelegate<ArrayList<GuestModel>> delegate;
    @Nullable
    private GuestFilterErrorProvider errorProvider;
    /**
     * The one room currently expanded; onExpandRoomClicked and refreshItems keep it so it can be
     * collapsed when another room opens.
     */
    private GuestsFilterItemViewModel currentExpanded;
    /**
     * The rooms being edited. Counts are summed from this list, add and delete change it alongside
     * the adapter, and onDoneClicked hands it to the delegate as is.
     */
    private ArrayList<GuestModel> dataModels;
    private AlertBarDelegate alertBarDelegate;
    @Nullable
    private GuestFilterErrorProvider.Error errorAddRoomButton;

    /* Labels */
    private String guestsInfoPlaceholder;
    private String guestsInfoRoomSingular;
    private String guestsInfoRoomPlural;
    private String guestsInfoGuestSingular;
    private String guestsInfoGuestPlural;
    private String doneButtonTitle;

    /**
     * The data list is stored as given, so edits here change the caller's list. The interactor
     * runs at once, and its result arrives in onAllDataLoadCompleted or onFail.
     */
    public GuestsBookingPanelViewModel(@NonNull InteractorFactory interactorFactory,
                                       @NonNull Context context,
                                       ArrayList<GuestModel> data,
                                       @NonNull BookingPanelFilterDelegate<ArrayList<GuestModel>> delegate,
                                       @NonNull AlertBarDelegate alertBarDelegate) {
        super(context.getResources());
        this.alertBarDelegate = alertBarDelegate;
        this.delegate = delegate;
        this.dataModels = data;
        interactor = interactorFactory.getBookingPanelFilterInteractor(this);
        interactor.execute();
    }

    public void onDestroy() {
        interactor.cancel();
    }

    @Bindable
    public DataBindingWithFooterRecyclerViewAdapter<GuestsFilterItemViewModel, GuestsFilterAddRoomViewModel> getAdapter() {
        return adapter;
    }

    @Bindable
    public String getDoneButtonTitle() {
        return doneButtonTitle;
    }

    /**
     * Returns null until localizations are loaded. Example: two rooms holding three guests in
     * total put 2 and the plural room title, then 3 and the plural guest title, into the
     * placeholder; a count of exactly 1 picks the singular title instead.
     */
    @Bindable
    public String getInfoTitle() {
        if (guestsInfoPlaceholder == null) {
            return null;
        }
        int roomsCount = getRoomsCount();
        int guestsCount = getGuestsInRoomsCount();
        String roomText = roomsCount == 1 ? guestsInfoRoomSingular : guestsInfoRoomPlural;
        String guestText = guestsCount == 1 ? guestsInfoGuestSingular : guestsInfoGuestPlural;
        return guestsInfoPlaceholder
                .replace(ROOM_COUNT, String.valueOf(roomsCount))
                .replace(ROOM_TEXT, roomText)
                .replace(GUEST_COUNT, String.valueOf(guestsCount))
                .replace(GUEST_TEXT, guestText);
    }

    /* BookingPanelFilterInteractor.Callback */

    @Override
    public void onAllDataLoadCompleted(@NonNull LocalizationsModel localizations, @NonNull FeaturesModel featuresModel) {
        // Localizations must be set before any getString call below, since those strings are
        // looked up in them.
        List<Localization> localizableModels = localizations.getLocalizations();
        setLocalizations(localizableModels);

        /* Set localizations */
        delegate.setTitle(getString(R.string.tc_localized_booking_panel_view_guests_title));
        doneButtonTitle = getString(R.string.tc_localized_booking_panel_view_guests_button_title_choose);

        /* Info section localizations */
        guestsInfoPlaceholder = getString(R.string.tc_localized_booking_panel_view_guests_placeholder_info_text);
        guestsInfoRoomSingular = getString(R.string.tc_localized_booking_panel_view_guests_info_room_title_singular);
        guestsInfoRoomPlural = getString(R.string.tc_localized_booking_panel_view_guests_info_room_title_plural);
        guestsInfoGuestSingular = getString(R.string.tc_localized_booking_panel_view_guests_info_guest_title_singular);
        guestsInfoGuestPlural = getString(R.string.tc_localized_booking_panel_view_guests_info_guest_title_plural);

        /* Prepare error provider */
        BookingPanelFeaturesModel bookingPanelFeaturesModel = featuresModel.getBookingPanelFeaturesModel();
        // The error provider must exist before the item view models and before
        // validateAddRoomButton, since both use it.
        GuestFilterErrorProvider.Settings settings = new GuestFilterErrorProvider.Settings(bookingPanelFeaturesModel);
        this.errorProvider = new GuestFilterErrorProvider(localizableModels, getResources(), settings);

        /* Prepare view models */
        List<GuestsFilterItemViewModel> viewModels = prepareViewModels(dataModels, errorProvider, getLocalizations());

        /* Add room view model - the footer */
        addRoomViewModel = new GuestsFilterAddRoomViewModel(this, getLocalizations(), getResources());

        /* Prepare adapter */
        adapter = new DataBindingWithFooterRecyclerViewAdapter<>(R.layout.tc_widget_guests_filter_item,
                BR.viewModel,
                R.layout.tc_widget_guests_filter_add_room,
                BR.viewAddRoomModel,
                addRoomViewModel,
                null,
                viewModels);

        /* Notify bindings and refresh rooms */
        notifyPropertyChanged(BR.adapter);
        // Runs after the adapter exists, since refreshItems returns early without it; true expands
        // the first room.
        refreshItems(true);
        notifyPropertyChanged(BR.doneButtonTitle);
        notifyPropertyChanged(BR.infoTitle);
        // The footer view model was created above, so its enabled state can be set now.
        validateAddRoomButton();
    }

    @NonNull
    private List<GuestsFilterItemViewModel> prepareViewModels(@NonNull List<GuestModel> models,
                                                              GuestFilterErrorProvider errorProvider,
                                                              List<Localization> localizations) {
        List<GuestsFilterItemViewModel> viewModels = new ArrayList<>();
        for (GuestModel model : models) {
            viewModels.add(new GuestsFilterItemViewModel(model, this, errorProvider, localizations, getResources()));
        }
        return viewModels;
    }

    /**
     * A failed load is only logged. Adapter, labels and error provider stay null, so the count,
     * delete and add callbacks return early.
     */
    @Override
    public void onFail(Exception exception) {
        Timber.w(exception);
    }


    /* Callbacks from item view models */


    @Override
    public void onExpandRoomClicked(GuestsFilterItemViewModel viewModel) {
        // Collapses the previously expanded room first so that at most one room is open.
        if (currentExpanded != null) {
            currentExpanded.setExpanded(false);
        }
        viewModel.setExpanded(true);
        currentExpanded = viewModel;
    }

    @Override
    public void onGuestsCountChanged() {
        // Before the load completes there is no title or button state to update.
        if (adapter == null) {
            return;
        }

        notifyPropertyChanged(BR.infoTitle);
        validateAddRoomButton();
    }

    @Override
    public int getGuestsInRoomsCount() {
        int result = 0;

        // Sums the guest counts across all rooms; an empty list gives 0.
        for (GuestModel model : dataModels) {
            result += model.getGuestsCount();
        }

        return result;
    }


    @Override
    public void showFilterError(GuestFilterErrorProvider.Error error) {
        // A missing title or subtitle is passed on as null rather than wrapped.
        SpannableString title = error.getErrorTitle() != null ?
                new SpannableString(error.getErrorTitle()) :
                null;

        SpannableString subtitle = error.getErrorSubtitle() != null ?
                new SpannableString(error.getErrorSubtitle()) :
                null;

        AlertBarMessage alertBarMessage = new AlertBarMessage.Builder(AlertBarMessage.Style.Info)
                .setTitle(title)
                .setSubTitle(subtitle)
                .setCancelable(true)
                .build();

        alertBarDelegate.showAlertBar(alertBarMessage);
    }

    public void onDoneClicked(View view) {
        delegate.onFilterSelected(dataModels);
    }

    @Override
    public void onDeleteRoomClicked(@NonNull GuestsFilterItemViewModel viewModel) {
        if (adapter == null) {
            return;
        }
        // The room is removed from both dataModels and the adapter so counts and the shown list
        // stay in step. refreshItems then renumbers the remaining rooms and expands the last one.
        dataModels.remove(viewModel.getDataModel());
        adapter.removeItem(viewModel);
        refreshItems(false);
        notifyPropertyChanged(BR.infoTitle);
        validateAddRoomButton();
    }

    @Override
    public void onAddRoomClicked() {
        if (adapter == null || errorProvider == null || getLocalizations() == null) {
            return;
        }
        // While a room or guest limit error is pending, the add press only shows that error.
        if (errorAddRoomButton != null) {
            showFilterError(errorAddRoomButton);
            return;
        }
        int availableGuestsCount = getAvailableGuestsCount();
        int adultsPerRoom = errorProvider.getDefaultAdultsPerRoom();
        // The new room gets the default adults per room, capped by the guests still allowed.
        // Example: with a maximum of 10 and 9 already placed, 1 is available, so a default of 2
        // becomes 1.
        int guestCount = adultsPerRoom > availableGuestsCount ? availableGuestsCount : adultsPerRoom;
        GuestModel dataModel = GuestModel.getDefaultModel(guestCount);
        dataModels.add(dataModel);
        GuestsFilterItemViewModel viewModel = new GuestsFilterItemViewModel(dataModel,
                this,
                errorProvider,
                getLocalizations(),
                getResources());
        adapter.addItem(viewModel);
        refreshItems(false);
        notifyPropertyChanged(BR.infoTitle);
        validateAddRoomButton();
    }

    /**
     * Renumbers rooms by position and flags the single-room case when exactly one remains. It
     * expands either the first or the last room, collapses every other, and records the expanded
     * one in currentExpanded. With no items the loop does nothing.
     */
    private void refreshItems(boolean expandTopItem) {
        if (adapter == null) {
            return;
        }

        List<GuestsFilterItemViewModel> items = adapter.getItems();
        int itemsCount = items.size();

        int expandItemIndex = expandTopItem ? 0 : itemsCount - 1;

        boolean isSingle = itemsCount == 1;
        for (int i = 0; i < itemsCount; i++) {
            GuestsFilterItemViewModel viewModel = items.get(i);
            viewModel.setRoomIndex(i);
            viewModel.setIsSingleRoom(isSingle);
            boolean shouldExpand = i == expandItemIndex;
            if (shouldExpand) {
                currentExpanded = viewModel;
            }
            viewModel.setExpanded(shouldExpand);
        }
    }

    private void validateAddRoomButton() {
        if (errorProvider == null) {
            return;
        }
        int roomCount = getRoomsCount();
        int guestCount = getGuestsInRoomsCount();

        // A null error means the limits allow another room.
        errorAddRoomButton = errorProvider.getRoomCountError(roomCount, guestCount);
        boolean enabled = errorAddRoomButton == null;

        // The button is enabled only when there is no error and the adapter exists.
        addRoomViewModel.setEnabled(enabled && adapter != null);
    }

    /**
     * Guests still allowed: the provider's maximum minus those already in rooms, or 0 before the
     * provider exists.
     */
    private int getAvailableGuestsCount() {
        if (errorProvider == null) {
            return 0;
        }
        int guestCountInRooms = getGuestsInRoomsCount();
        int maxGuestCount = errorProvider.getMaxGuestsCount();
        return maxGuestCount - guestCountInRooms;
    }

    private int getRoomsCount() {
        return dataModels.size();
    }

    /**
     * Divider drawable placed between the room items.
     */
    @DrawableRes
    public int getItemDecorationResource() {
        return R.drawable.tc_divider_transparent_wide;
    }
}
