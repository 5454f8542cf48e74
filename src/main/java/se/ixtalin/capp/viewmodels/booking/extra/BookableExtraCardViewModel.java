/*
 * Declares the one operation that asks a card view model to load its extras.
 */
package se.ixtalin.capp.viewmodels.booking.extra;

public interface BookableExtraCardViewModel {
    void fetchExtras();
}
