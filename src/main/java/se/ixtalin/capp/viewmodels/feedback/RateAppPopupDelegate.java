/*
 * Three no-argument callbacks, one for each rate-app dialog button, first to third.
 */
package se.ixtalin.capp.viewmodels.feedback;

public interface RateAppPopupDelegate {

    void onFirstButtonPressed();

    void onSecondButtonPressed();

    void onThirdButtonPressed();
}
