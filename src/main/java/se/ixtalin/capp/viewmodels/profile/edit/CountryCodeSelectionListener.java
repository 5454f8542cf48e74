/*
 * Callback for a country code chosen as a string.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

interface CountryCodeSelectionListener {
    void onCodeSelected(String code);
}
