/*
 * Contract for one radio button: title and value, bindable selection and enabled state, and
 * onChecked to report checking to the listener its group sets.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public interface RadiobuttonViewModel extends SingleInputViewModel {

    void setListener(@Nullable RadioButtonsHandler.RadioButtonListener listener);

    String getTitle();

    String getValue();

    void setSelected(final boolean isSelected);

    @Bindable
    boolean isSelected();

    @Override
    boolean isEnabled();

    void onChecked();
}
