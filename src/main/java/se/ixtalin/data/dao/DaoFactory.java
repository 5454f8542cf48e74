/*
 * Gives callers one getter for each stored data kind, 27 in all, and each getter returns the
 * matching Dao interface. All but DismissedOnboardingSlidesDao and BookingDao extend the generic
 * Dao; those two define their own operations. Callers reach every store through one factory
 * object.
 */
package se.ixtalin.data.dao;

public interface DaoFactory {
    RootModelDao getRootModelDao();
    PushRootDao getPushRootDao();
    AuthenticateModelDao getAuthenticateModelDao();
    DismissedOnboardingSlidesDao getDismissedOnboardingSlidesDao();
    LoginModelDao getLoginModelDao();
    CreateMemberDao getCreateMemberDao();
    LastMinuteDao getLastMinuteDao();
    ChecklistDao getChecklistDao();
    FeaturesDao getFeaturesDao();
    LocalizationDao getLocalizationDao();
    SelectedBookingPanelFormDao getSelectedBookingPanelFormDao();
    TabMenuDao getTabMenuDao();
    /**
     * BookTripTabDao and InspirationTabDao are separate interfaces over the same
     * LinkButtonTabModel type.
     */
    BookTripTabDao getBookTripTabDao();
    InspirationTabDao getInspirationTabDao();
    FeedbackDao getFeedbackDao();
    WishListDao getWishListDao();
    MyTripsDao getMyTripsDao();
    MyAccountDao getMyAccountDao();
    KillSwitchDao getKillSwitchDao();
    ClimateGuideDao getClimateGuideDao();
    /**
     * Three separate interfaces cover mobile keys: the invite endpoint, the root model and the
     * opted-in bookings.
     */
    MobileKeysEndpointDao getMobileKeysEndpointDao();
    MobileKeysRootModelDao getMobileKeysRootModelDao();
    MobileKeysOptedInDao getMobileKeysOptedInDao();
    AlgoliaSearchRootDao getAlgoliaSearchRootDao();
    PresentedNotificationsDao getPresentedNotificationsDao();
    BookingDao getBookingDao();
    BookingPreferencesDao getBookingPreferencesDao();
}
