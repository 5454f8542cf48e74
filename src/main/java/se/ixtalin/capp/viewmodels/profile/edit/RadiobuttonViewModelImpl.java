/*
 * Radio button view model backed by a RadiobuttonUiModel, which holds its title, value, selection
 * and enabled flag. onChecked only reports the value to the group listener. The group then calls
 * setSelected on every button. Each call updates the model, notifies the binding and emits the
 * model to change observers.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.models.ui.profile.MutableDataHolder;
import se.ixtalin.capp.models.ui.profile.RadiobuttonUiModel;

public class RadiobuttonViewModelImpl extends BaseSingleInputViewModel<Boolean> implements RadiobuttonViewModel {

    private RadiobuttonUiModel model;

    @Nullable
    private RadioButtonsHandler.RadioButtonListener listener;

    public RadiobuttonViewModelImpl(@NonNull RadiobuttonUiModel model) {
        // The initial selection becomes the original value that setSelected compares with.
        super(model.isSelected());
        this.model = model;
    }

    @Override
    public void setListener(@Nullable RadioButtonsHandler.RadioButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public String getTitle() {
        return model.getTitle();
    }

    @Override
    public String getValue() {
        return model.getValue();
    }

    @Override
    public boolean isSelected() {
        return model.isSelected();
    }

    @Override
    public boolean isEnabled() {
        return model.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        model.setEnabled(enabled);
        notifyPropertyChanged(BR.enabled);
    }

    @Override
    public boolean isFocusable() {
        return isEnabled();
    }

    @Override
    public void onFocusGained() {

    }

    @Override
    public void onFocusLost() {

    }

    @Override
    public void setSelected(final boolean selected) {
        model.setSelected(selected);
        notifyPropertyChanged(BR.selected);

        final MutableDataHolder<RadiobuttonUiModel> emittedItem = new MutableDataHolder<>(model);

        // E.g. a button created selected and then deselected reports wasChanged true; selecting it
        // again reports false. The item is emitted on every call, even when the selection did not
        // change.
        final boolean wasChanged = getOriginalValue() != model.isSelected();
        emittedItem.setWasChanged(wasChanged);

        notifyChangeObservers(emittedItem);
    }

    @Override
    public void onChecked() {
        // Without a listener the button is not in a group and checking it changes nothing.
        if (this.listener != null) {
            this.listener.onChecked(getValue());
        }
    }

    @Override
    public int getContentDescription() {
        return model.getContentDescription();
    }

    @Override
    public int getSpanSize(int columnCount) {
        // Fixed span of 3, whatever the column count.
        return 3;
    }
}
