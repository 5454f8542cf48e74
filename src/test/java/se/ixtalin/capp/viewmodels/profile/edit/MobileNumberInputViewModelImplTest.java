package se.ixtalin.capp.viewmodels.profile.edit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import se.ixtalin.capp.models.ui.profile.TextInputFieldData;

/** The mobile number field of the profile form, prefilled with the chosen country code. */
@RunWith(RobolectricTestRunner.class)
public class MobileNumberInputViewModelImplTest {

    /** Digits typed after the code and deleted again leave only the code, which is cleared on leaving. */
    @Test
    public void numberDeletedBackToTheCodeIsClearedOnLeavingTheField() {
        TextInputFieldData data = new TextInputFieldData("Enter your mobile number", new ArrayList<>(),
                true, false, null, "Mobile");
        MobileNumberInputViewModelImpl field = new MobileNumberInputViewModelImpl(data);
        field.onCodeSelected("+44");

        field.onFocusGained();
        assertEquals("+44", String.valueOf(field.getText()));
        field.onTextChanged("+447");
        field.onTextChanged("+44");
        field.onFocusLost();

        assertEquals("", String.valueOf(field.getText()));
        assertEquals("", data.getValue());
    }
}
