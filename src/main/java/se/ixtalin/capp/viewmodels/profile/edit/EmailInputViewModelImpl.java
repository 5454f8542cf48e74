/*
 * Wraps an email text field so that changing a valid address asks for confirmation. When focus
 * leaves and the field is not in error, the text is compared with lastValidEmail. If it differs,
 * the view model asks its EmailWarningDialogDelegate to show a dialog and passes itself, so the
 * dialog can fill in the address. onAccept keeps the current value as the new last valid address.
 * onCancel writes the last valid address back into the field, and both notify validation
 * observers.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

import android.text.InputType;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.models.ui.profile.TextInputFieldData;
import se.ixtalin.capp.models.ui.profile.ValidatedInputField;
import se.ixtalin.capp.util.Util;

public class EmailInputViewModelImpl extends TextInputViewModelImpl implements EmailInputViewModel, EmailInteractionDelegate {

    private static final String EMAIL_HOLDER = "{{email}}";

    private EmailWarningDialogDelegate warningDialogDelegate;
    /**
     * Address last confirmed by onAccept, starting as the field value at construction; focus loss
     * and onCancel compare with it.
     */
    private String lastValidEmail;

    public EmailInputViewModelImpl(@NonNull final TextInputFieldData fieldData, @NonNull EmailWarningDialogDelegate dialogDelegate) {
        super(fieldData);
        this.lastValidEmail = Util.copyString(fieldData.getValue());
        this.warningDialogDelegate = dialogDelegate;
    }

    @Override
    public void showWarningDialog() {
        warningDialogDelegate.showEmailWarningDialog(this);
    }

    @Override
    public void onFocusLost() {
        super.onFocusLost();
        final boolean wasChanged = !TextUtils.equals(lastValidEmail, getText());

        // super.onFocusLost has already validated if needed, so the state checked here comes from
        // the latest validation or setError.
        if (!getState().isError() && wasChanged) {
            showWarningDialog();
            warningDialogDelegate.userWasWarnedAboutEmailChange();
        }
    }

    @Override
    public void onCancel() {
        final boolean wasChanged = !TextUtils.equals(lastValidEmail, getOriginalValue());

        inputFieldData.setText(Util.copyString(lastValidEmail));
        notifyValidationObservers(new ValidatedInputField(inputFieldData, !getState().isError(), wasChanged));
        notifyPropertyChanged(BR.text);
    }

    @Override
    public void onAccept() {
        lastValidEmail = Util.copyString(inputFieldData.getValue());

        final boolean wasChanged = !TextUtils.equals(lastValidEmail, getOriginalValue());
        notifyValidationObservers(new ValidatedInputField(inputFieldData, !getState().isError(), wasChanged));
    }

    @Override
    public CharSequence formatAlertDialogMessage(@NonNull CharSequence message) {
        return message.toString().replace(EMAIL_HOLDER, getText());
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    }

    interface EmailWarningDialogDelegate {
        void showEmailWarningDialog(@NonNull EmailInteractionDelegate delegate);
        void userWasWarnedAboutEmailChange();
    }

}
