/*
 * Keeps a group of radio buttons mutually exclusive: each added button reports its value to
 * setSelected, which selects matching buttons and deselects the rest.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class RadioButtonsHandler {

    private List<RadiobuttonViewModel> radioButtons = new ArrayList<>();

    public void addRadioButton(@NonNull RadiobuttonViewModel radioButton) {
        radioButton.setListener(this::setSelected);
        radioButtons.add(radioButton);
    }

    public void setSelected(@NonNull final String value) {
        for (final RadiobuttonViewModel model : radioButtons) {
            // Two buttons with equal values are both selected; an unknown value deselects all.
            model.setSelected(model.getValue().equals(value));
        }
    }

    interface RadioButtonListener {

        void onChecked(final String value);
    }

}
