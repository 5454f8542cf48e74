/*
 * Contract for the add-booked-trip screen model. It covers name, surname and booking-reference
 * inputs, header and info text, contact cards, a progress button, and bindable layout and scroll
 * state for constraint transitions. Extending Observable lets data binding refresh the @Bindable
 * getters. Callers use it to load data, observe progress, show errors and switch between online
 * and offline behavior.
 */
package se.ixtalin.capp.viewmodels.addbooking;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.transition.Transition;

import java.util.List;

import se.ixtalin.capp.helpers.observer.Observer;
import se.ixtalin.capp.viewmodels.ProgressButtonViewModel;
import se.ixtalin.capp.viewmodels.base.ArchViewModel;
import se.ixtalin.capp.viewmodels.common.ContactCardViewModel;
import se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel;

public interface AddBookedTripViewModel extends ArchViewModel, Observable {

    TextInputViewModel getNameTextInputViewModel();

    TextInputViewModel getSurnameTextInputViewModel();

    TextInputViewModel getBookingRefNumberTextInputViewModel();

    CharSequence getHeaderText();

    CharSequence getInfoText();

    @Bindable
    List<ContactCardViewModel> getContactCardViewModels();

    Transition.TransitionListener getConstraintTransitionListener();

    void fetchData();

    void onButtonClick(View view);

    void observeProgress(Observer<Boolean> observer);

    /**
     * errorMsg may be null.
     */
    void showError(@Nullable String errorMsg);

    View.OnTouchListener getTouchListener(ScrollView scrollView);

    @Bindable
    CharSequence getButtonText();

    /**
     * A boxed Integer, so an implementation may return null here, unlike the int visibility below.
     */
    @Bindable
    @LayoutRes Integer getConstraintResId();

    @Bindable
    Integer getScrollDirection();

    @Bindable
    int getContactCardsVisibility();

    void goOnline();

    void goOffline();

    ProgressButtonViewModel getProgressButtonViewModel();
}
