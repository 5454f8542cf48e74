package se.ixtalin.capp.viewmodels.profile.edit;

/**
 * Text input that can also warn the user before the e-mail value changes.
 */
public interface EmailInputViewModel extends TextInputViewModel {

    /**
     * Shows a warning dialog about changing the e-mail value.
     */
    void showWarningDialog();
}
