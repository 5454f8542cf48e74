/*
 * Text input view model that also receives country code selections.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

public interface MobileNumberInputViewModel extends TextInputViewModel, CountryCodeSelectionListener {
}
