/*
 * Contract for the view model of the profile editing screen: loading data, showing progress and
 * online state, saving, taking change and validation events from single input fields, and
 * supplying the bindable RecyclerView adapter, layout manager and decoration. The update calls
 * mark the start of a profile update and its success or failure.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import se.ixtalin.capp.models.ui.profile.MutableData;
import se.ixtalin.capp.models.ui.profile.SingleInputFieldData;
import se.ixtalin.capp.models.ui.profile.ValidatedInputField;

public interface EditProfileViewModel extends Observable {
    void fetchData();

    void showProgress();
    void hideProgress();
    void goOnline();
    void goOffline();

    void onSaveClick();

    void onSingleInputChange(MutableData<? extends SingleInputFieldData> data);
    void onSingleInputValidationPerformed(ValidatedInputField dataHolder);

    RecyclerView.OnScrollListener getOnScrollListener();
    @Bindable
    RecyclerView.Adapter getAdapter();

    @Bindable
    RecyclerView.LayoutManager getLayoutManager();

    @Bindable
    RecyclerView.ItemDecoration getDecoration();

    void fragmentTransitionFinished(boolean wasAnimationFinished);
    boolean onUpdateStarted();
    void onProfileUpdateCompleted();
    void onProfileUpdateFailed();
}
