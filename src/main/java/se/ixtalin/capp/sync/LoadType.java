/*
 * Lists the app's data load phases, each flagged by whether its failure is fatal. Features,
 * Localizations, TabMenu, MyTrips and Login are fatal.
 */
package se.ixtalin.capp.sync;

/**
 * Data load phases
 */
public enum LoadType {
    Features(true),
    Localizations(true),
    Settings(false),
    Bookings(false),
    MyAccount(false),
    TabMenu(true),
    MyTrips(true),
    Login(true),
    OnBoarding(false),
    Checklist(false),
    MobileKeys(false),
    ClimateGuide(false);


    public final boolean isFatal;

    LoadType(boolean isFatal) {
        this.isFatal = isFatal;
    }
}
