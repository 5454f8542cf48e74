/*
 * View model for a single room in the guests filter. It owns the room's GuestModel, an adults
 * counter, a children counter and one age counter per child. Each counter change writes into the
 * model, tells the parent listener, and then reruns validateForm. validateForm recomputes every
 * button's Error from GuestFilterErrorProvider, using this room's counts and the total guests
 * across rooms supplied by the listener. The single-room flag turns off collapsing, header-click
 * expansion and removal.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.guests;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.models.bookingpanel.guests.GuestModel;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.capp.widget.expandable.ExpandableView;

public class GuestsFilterItemViewModel extends LocalizationViewModel {

    private static final String ARROW_UP_CHAR = "\ue04c";
    private static final String ARROW_DOWN_CHAR = "_";

    private static final String ROOM_INDEX = "{{roomIndex}}";

    public interface GuestsFilterItemInterface {
        void onGuestsCountChanged();

        void showFilterError(GuestFilterErrorProvider.Error error);

        void onExpandRoomClicked(GuestsFilterItemViewModel viewModel);

        void onDeleteRoomClicked(GuestsFilterItemViewModel viewModel);

        int getGuestsInRoomsCount();
    }

    private GuestModel model;
    private GuestsFilterItemInterface listener;
    private GuestFilterErrorProvider errorProvider;

    private boolean isSingleRoom;
    private CounterRoomViewModel adultsViewModel;
    private CounterRoomViewModel childrenViewModel;
    /**
     * Rebuilt from scratch by refreshChildAgeSection, so position i always matches index i of the
     * model's children ages.
     */
    private List<CounterWithIndexesRoomViewModel> childAgeViewModels = new ArrayList<>();

    private boolean isExpanded;

    private String titlePlaceHolder;
    private String titleChildrenSection;
    private String titleChildAgePlaceholder;
    private String yearTitle;
    private String removeButtonTitle;

    private int roomIndex;

    public GuestsFilterItemViewModel(@NonNull GuestModel model,
                                     @NonNull GuestsFilterItemInterface listener,
                                     @NonNull GuestFilterErrorProvider errorProvider,
                                     @NonNull List<Localization> localizations,
                                     Resources resources) {
        super(resources);
        setLocalizations(localizations);
        this.model = model;
        this.listener = listener;

        titlePlaceHolder = getString(R.string.tc_localized_booking_panel_view_guests_placeholder_room_title);
        titleChildrenSection = getString(R.string.tc_localized_booking_panel_view_guests_children_section_title);
        titleChildAgePlaceholder = getString(R.string.tc_localized_booking_panel_view_guests_placeholder_child_title);
        yearTitle = getString(R.string.tc_localized_booking_panel_view_guests_child_age_title);
        removeButtonTitle = getString(R.string.tc_localized_booking_panel_view_guests_button_title_remove_room);

        String adultsPlaceholder = getString(R.string.tc_localized_booking_panel_view_guests_adults_title);
        String childrenPlaceholder = getString(R.string.tc_localized_booking_panel_view_guests_children_title);

        // The counter listeners are field initializers, so they are already assigned when the
        // constructor body runs here. The counters start from the model's current values.
        adultsViewModel = new CounterRoomViewModel(adultsPlaceholder, model.getAdults(), adultsCountListener);
        childrenViewModel = new CounterRoomViewModel(childrenPlaceholder, model.getChildrenCount(), childrenCountListener);

        this.errorProvider = errorProvider;
        // No button errors are computed in the constructor. They first appear after setExpanded or
        // a counter change calls validateForm.
        refreshChildAgeSection();
    }

    /**
     * Recomputes the errors for every button in the room. The infant count comes from the model
     * using the provider's max infant age, and the guest total comes from the listener, so it
     * covers all rooms and not only this one.
     */
    private void validateForm() {
        int adultsCount = model.getAdults();
        int childrenCount = model.getChildrenCount();
        int infantsCount = model.getInfantCount(errorProvider.getMaxInfantAge());
        int guestsInRoomsCount = listener.getGuestsInRoomsCount();

        adultsViewModel.setButtonsErrors(errorProvider.getAdultsCountPlusButtonError(adultsCount, guestsInRoomsCount),
                errorProvider.getAdultsCountMinusButtonError(adultsCount, infantsCount));

        childrenViewModel.setButtonsErrors(errorProvider.getChildrenCountPlusButtonError(guestsInRoomsCount, childrenCount),
                errorProvider.getChildrenCountMinusButtonError(childrenCount));

        // Every age counter is checked against the same room-wide adult and infant counts.
        // Changing one child's age can therefore change the errors shown on the other age
        // counters.
        for (CounterWithIndexesRoomViewModel childAgeViewModel : childAgeViewModels) {
            int childAge = childAgeViewModel.getActualCountValue();
            childAgeViewModel.setButtonsErrors(errorProvider.getChildAgePlusButtonError(childAge),
                    errorProvider.getChildAgeMinusButtonError(childAge, adultsCount, infantsCount));
        }
    }

    CounterRoomViewModel.CounterInterface adultsCountListener = new CounterRoomViewModel.CounterInterface() {
        @Override
        public void onCountChanged(int count) {
            model.changeAdultsCount(count);
            listener.onGuestsCountChanged();
            validateForm();
        }

        @Override
        public void showError(GuestFilterErrorProvider.Error error) {
            listener.showFilterError(error);
        }
    };

    CounterRoomViewModel.CounterInterface childrenCountListener = new CounterRoomViewModel.CounterInterface() {

        @Override
        public void onCountChanged(int count) {
            // New children get the default child age from the settings.
            model.changeChildrenCount(count, errorProvider.getDefaultChildAge());
            listener.onGuestsCountChanged();
            // The age list is rebuilt before validation so that the newly created age counters
            // also receive their errors.
            refreshChildAgeSection();
            validateForm();
        }

        @Override
        public void showError(GuestFilterErrorProvider.Error error) {
            listener.showFilterError(error);
        }
    };

    private void refreshChildAgeSection() {
        childAgeViewModels.clear();
        List<Integer> childrenAges = model.getChildrenAges();
        for (int i = 0; i < childrenAges.size(); i++) {
            // The index i is captured so that an age change updates the correct position in the
            // model. Because the list is rebuilt after every children count change, the indexes
            // stay in step.
            childAgeViewModels.add(new CounterWithIndexesRoomViewModel(titleChildAgePlaceholder, yearTitle, i, childrenAges.get(i), new CounterWithIndexesRoomViewModel.CounterWithIndexesInterface() {
                @Override
                public void onCountChanged(int index, int count) {
                    // An age change does not change the guest count, so only validation runs here.
                    // It can still change the infant count, which affects the adult minus button.
                    model.changeChildAge(index, count);
                    validateForm();
                }

                @Override
                public void showError(GuestFilterErrorProvider.Error error) {
                    listener.showFilterError(error);
                }
            }));
        }

        notifyPropertyChanged(BR.childAges);
        // Visibility is notified as well, because the children count may have reached zero, which
        // hides the section.
        notifyPropertyChanged(BR.childrenSectionVisibility);
    }

    public CounterRoomViewModel getAdultsViewModel() {
        return adultsViewModel;
    }

    public CounterRoomViewModel getChildrenViewModel() {
        return childrenViewModel;
    }

    @Bindable
    public List<CounterWithIndexesRoomViewModel> getChildAges() {
        return childAgeViewModels;
    }

    public void setExpanded(boolean expanded) {
        // A single room cannot be collapsed. Expanding it is still allowed.
        if (isSingleRoom && !expanded) {
            return;
        }
        // Validation runs before the state change so the buttons show current errors when the room
        // opens.
        validateForm();
        isExpanded = expanded;
        notifyPropertyChanged(BR.arrowIcon);
        notifyPropertyChanged(BR.expanded);
    }

    public void setRoomIndex(int roomIndex) {
        this.roomIndex = roomIndex;
        notifyPropertyChanged(BR.title);
    }

    public void setIsSingleRoom(boolean isSingleRoom) {
        this.isSingleRoom = isSingleRoom;
        notifyPropertyChanged(BR.arrowIcon);
        notifyPropertyChanged(BR.removeButtonVisibility);
    }

    @Bindable
    public String getArrowIcon() {
        return isExpanded ? ARROW_UP_CHAR : ARROW_DOWN_CHAR;
    }

    @Bindable
    public boolean isExpanded() {
        return isExpanded;
    }

    @Bindable
    public String getTitle() {
        if (titlePlaceHolder == null) {
            return null;
        }
        // The room index is zero-based but shown one-based. For example, index 0 is shown as room
        // 1.
        return titlePlaceHolder.replace(ROOM_INDEX, String.valueOf(roomIndex + 1));
    }

    public String getTitleChildrenSection() {
        return titleChildrenSection;
    }

    @Bindable
    public int getChildrenSectionVisibility() {
        return model.getChildrenCount() > 0 ? View.VISIBLE : View.GONE;
    }

    public SpannableString getRemoveButtonTitle() {
        SpannableString text = new SpannableString(removeButtonTitle);
        text.setSpan(new UnderlineSpan(), 0, removeButtonTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * The click is ignored for a single room or while the header is expanding or animating.
     * Clicking an already expanded header does nothing, and only a collapsed one asks the listener
     * to expand.
     */
    public void onItemClicked(ExpandableView expandedHeaderLayout) {
        if (isSingleRoom) {
            return;
        }

        if (expandedHeaderLayout.isExpanding() || expandedHeaderLayout.isAnimating()) {
            return;
        }

        if (!expandedHeaderLayout.isExpanded()) {
            listener.onExpandRoomClicked(this);
        }
    }

    @Bindable
    public int getRemoveButtonVisibility() {
        return isSingleRoom ? View.GONE : View.VISIBLE;
    }

    /**
     * A single room is never removed, matching the hidden remove button.
     */
    public void onRemoveClicked() {
        if (isSingleRoom) {
            return;
        }
        listener.onDeleteRoomClicked(this);
    }

    public GuestModel getDataModel() {
        return model;
    }
}
