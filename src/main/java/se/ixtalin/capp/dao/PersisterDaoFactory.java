/*
 * Implements DaoFactory by pairing each data-access interface with a persister-backed
 * implementation. Every getter builds a new DAO object on each call, and nothing is cached in this
 * class. Most getters also build a new persister from the stored application context. The tab
 * menu, booking-preferences and booking DAOs instead wrap persisters obtained from
 * TcApplication.getApp(), so every DAO of those kinds shares the same underlying persister. The
 * login, authenticate and create-member DAOs take the context and a Gson rather than a persister.
 */
package se.ixtalin.capp.dao;

import android.content.Context;

import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.dao.impl.AlgoliaSearchRootPersisterDao;
import se.ixtalin.capp.dao.impl.AuthenticateModelPersisterDao;
import se.ixtalin.capp.dao.impl.BookingPersisterDao;
import se.ixtalin.capp.dao.impl.BookingPreferencesPersisterDao;
import se.ixtalin.capp.dao.impl.ChecklistPersisterDao;
import se.ixtalin.capp.dao.impl.ClimateGuidePersisterDao;
import se.ixtalin.capp.dao.impl.CreateMemberPersisterDao;
import se.ixtalin.capp.dao.impl.DismissedOnboardingSlidesPersisterDao;
import se.ixtalin.capp.dao.impl.FeaturesPersisterDao;
import se.ixtalin.capp.dao.impl.FeedbackPersisterDao;
import se.ixtalin.capp.dao.impl.KillSwitchPersisterDao;
import se.ixtalin.capp.dao.impl.LastMinutePersisterDao;
import se.ixtalin.capp.dao.impl.LinkButtonTabPersisterDao;
import se.ixtalin.capp.dao.impl.LocalizationPersisterDao;
import se.ixtalin.capp.dao.impl.LoginModelPersisterDao;
import se.ixtalin.capp.dao.impl.MobileKeysEndpointPersisterDao;
import se.ixtalin.capp.dao.impl.MobileKeysOptedInDaoImpl;
import se.ixtalin.capp.dao.impl.MobileKeysPersisterDao;
import se.ixtalin.capp.dao.impl.MyAccountPersisterDao;
import se.ixtalin.capp.dao.impl.MyTripsPersisterDao;
import se.ixtalin.capp.dao.impl.PresentedNotificationsPersisterDao;
import se.ixtalin.capp.dao.impl.PushRootPersisterDao;
import se.ixtalin.capp.dao.impl.RootModelPersisterDao;
import se.ixtalin.capp.dao.impl.SelectedBookingPanelFormPersisterDao;
import se.ixtalin.capp.dao.impl.TabMenuPersisterDao;
import se.ixtalin.capp.dao.impl.WishListPersisterDao;
import se.ixtalin.capp.persistence.AlgoliaSearchRootPersister;
import se.ixtalin.capp.persistence.BookTripTabPersister;
import se.ixtalin.capp.persistence.ChecklistPersister;
import se.ixtalin.capp.persistence.ClimateGuidePersister;
import se.ixtalin.capp.persistence.DismissedOnboardingSlidesPersister;
import se.ixtalin.capp.persistence.FeaturesPersister;
import se.ixtalin.capp.persistence.FeedbackPersister;
import se.ixtalin.capp.persistence.InspirationTabPersister;
import se.ixtalin.capp.persistence.KillSwitchPersister;
import se.ixtalin.capp.persistence.LastMinuteModelPersister;
import se.ixtalin.capp.persistence.LocalizationPersister;
import se.ixtalin.capp.persistence.MobileKeysEndpointPersister;
import se.ixtalin.capp.persistence.MobileKeysOptedInPersister;
import se.ixtalin.capp.persistence.MobileKeysPersister;
import se.ixtalin.capp.persistence.MyAccountPersister;
import se.ixtalin.capp.persistence.MyTripsPersister;
import se.ixtalin.capp.persistence.PresentedNotificationsPersister;
import se.ixtalin.capp.persistence.PushRootPersister;
import se.ixtalin.capp.persistence.RootModelPersister;
import se.ixtalin.capp.persistence.SelectedBookingPanelFormPersister;
import se.ixtalin.capp.persistence.WishListPersister;
import se.ixtalin.data.dao.AlgoliaSearchRootDao;
import se.ixtalin.data.dao.AuthenticateModelDao;
import se.ixtalin.data.dao.BookTripTabDao;
import se.ixtalin.data.dao.BookingDao;
import se.ixtalin.data.dao.BookingPreferencesDao;
import se.ixtalin.data.dao.ChecklistDao;
import se.ixtalin.data.dao.ClimateGuideDao;
import se.ixtalin.data.dao.CreateMemberDao;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.DismissedOnboardingSlidesDao;
import se.ixtalin.data.dao.FeaturesDao;
import se.ixtalin.data.dao.FeedbackDao;
import se.ixtalin.data.dao.InspirationTabDao;
import se.ixtalin.data.dao.KillSwitchDao;
import se.ixtalin.data.dao.LastMinuteDao;
import se.ixtalin.data.dao.LocalizationDao;
import se.ixtalin.data.dao.LoginModelDao;
import se.ixtalin.data.dao.MobileKeysEndpointDao;
import se.ixtalin.data.dao.MobileKeysOptedInDao;
import se.ixtalin.data.dao.MobileKeysRootModelDao;
import se.ixtalin.data.dao.MyAccountDao;
import se.ixtalin.data.dao.MyTripsDao;
import se.ixtalin.data.dao.PresentedNotificationsDao;
import se.ixtalin.data.dao.PushRootDao;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.dao.SelectedBookingPanelFormDao;
import se.ixtalin.data.dao.TabMenuDao;
import se.ixtalin.data.dao.WishListDao;
import se.ixtalin.data.gson.GsonFactory;

public class PersisterDaoFactory implements DaoFactory {

    /**
     * Holds the application context rather than whatever context the caller passed. The persisters
     * created from it therefore do not keep an Activity reachable after that Activity closes.
     */
    private final Context context;
    /**
     * Used only by the three Gson-backed getters. Each of them calls createGson on every request,
     * so those DAOs do not receive one shared Gson through this factory.
     */
    private final GsonFactory gsonFactory;

    /**
     * Calls getApplicationContext immediately, so a null context fails here with a
     * NullPointerException rather than in a later getter. gsonFactory is stored without a check;
     * if it is null, the failure only appears when a Gson-backed getter runs.
     */
    public PersisterDaoFactory(Context context, GsonFactory gsonFactory) {
        this.context = context.getApplicationContext();
        this.gsonFactory = gsonFactory;
    }

    @Override
    public RootModelDao getRootModelDao() {
        // Creates a new RootModelPersister on every call, as most getters here do. Two DAOs from
        // separate calls therefore never share a persister instance.
        return new RootModelPersisterDao(new RootModelPersister(context));
    }

    @Override
    public ClimateGuideDao getClimateGuideDao() {
        return new ClimateGuidePersisterDao(new ClimateGuidePersister(context));
    }

    @Override
    public BookTripTabDao getBookTripTabDao() {
        // BookTripTabDao and InspirationTabDao are both served by LinkButtonTabPersisterDao and
        // differ only in the persister passed in. A change to that DAO class affects both tabs.
        return new LinkButtonTabPersisterDao(new BookTripTabPersister(context));
    }

    @Override
    public InspirationTabDao getInspirationTabDao() {
        return new LinkButtonTabPersisterDao(new InspirationTabPersister(context));
    }

    @Override
    public TabMenuDao getTabMenuDao() {
        // The tab menu is backed by the application's MainTabPersister, whose MainTabManager the
        // deep links ask for the tabs, so a menu loaded from the server reaches it at once.
        return new TabMenuPersisterDao(TcApplication.getApp().getTabPersister());
    }

    @Override
    public LocalizationDao getLocalizationDao() {
        return new LocalizationPersisterDao(new LocalizationPersister(context));
    }

    @Override
    public FeaturesDao getFeaturesDao() {
        return new FeaturesPersisterDao(new FeaturesPersister(context));
    }

    @Override
    public LoginModelDao getLoginModelDao() {
        // Receives the context and a Gson instead of a persister, so how it reads and writes data
        // is decided inside the DAO itself.
        return new LoginModelPersisterDao(context, gsonFactory.createGson());
    }

    @Override
    public AuthenticateModelDao getAuthenticateModelDao() {
        return new AuthenticateModelPersisterDao(context, gsonFactory.createGson());
    }

    @Override
    public CreateMemberDao getCreateMemberDao() {
        return new CreateMemberPersisterDao(context, gsonFactory.createGson());
    }

    @Override
    public ChecklistDao getChecklistDao() {
        return new ChecklistPersisterDao(new ChecklistPersister(context));
    }

    @Override
    public KillSwitchDao getKillSwitchDao() {
        return new KillSwitchPersisterDao(new KillSwitchPersister(context));
    }

    @Override
    public SelectedBookingPanelFormDao getSelectedBookingPanelFormDao() {
        return new SelectedBookingPanelFormPersisterDao(new SelectedBookingPanelFormPersister(context));
    }

    @Override
    public BookingPreferencesDao getBookingPreferencesDao() {
        // Wraps the persister held by the application object rather than building one. Every
        // BookingPreferencesDao handed out works on that one shared persister.
        return new BookingPreferencesPersisterDao(TcApplication.getApp().getBookingPreferencesPersister());
    }

    @Override
    public MyAccountDao getMyAccountDao() {
        return new MyAccountPersisterDao(new MyAccountPersister(context));
    }

    @Override
    public MyTripsDao getMyTripsDao() {
        return new MyTripsPersisterDao(new MyTripsPersister(context));
    }

    @Override
    public WishListDao getWishListDao() {
        return new WishListPersisterDao(new WishListPersister(context));
    }

    @Override
    public PresentedNotificationsDao getPresentedNotificationsDao() {
        return new PresentedNotificationsPersisterDao(new PresentedNotificationsPersister(context));
    }

    @Override
    public BookingDao getBookingDao() {
        // Pulls two objects from the application on each call, the bookings persister and the
        // persisted-data loading helper, and passes both straight to the DAO. The booking DAO
        // therefore shares them with the rest of the application rather than owning copies.
        return new BookingPersisterDao(
                TcApplication.getApp().getBookingsPersister(),
                TcApplication.getApp().getLoadPersistedDataHelperInstance()
        );
    }

    @Override
    public AlgoliaSearchRootDao getAlgoliaSearchRootDao() {
        return new AlgoliaSearchRootPersisterDao(new AlgoliaSearchRootPersister(context));
    }

    @Override
    public PushRootDao getPushRootDao() {
        return new PushRootPersisterDao(new PushRootPersister(context));
    }

    @Override
    public MobileKeysRootModelDao getMobileKeysRootModelDao() {
        // MobileKeysRootModelDao maps to MobileKeysPersisterDao. The DAO names do not mirror the
        // interface names here, so look up this method when tracing mobile-keys storage.
        return new MobileKeysPersisterDao(new MobileKeysPersister(context));
    }

    @Override
    public MobileKeysEndpointDao getMobileKeysEndpointDao() {
        return new MobileKeysEndpointPersisterDao(new MobileKeysEndpointPersister(context));
    }

    @Override
    public MobileKeysOptedInDao getMobileKeysOptedInDao() {
        // MobileKeysOptedInDaoImpl is the only implementation in this factory not named with the
        // PersisterDao suffix. It still wraps a persister built from the context, like its
        // neighbours.
        return new MobileKeysOptedInDaoImpl(new MobileKeysOptedInPersister(context));
    }

    @Override
    public DismissedOnboardingSlidesDao getDismissedOnboardingSlidesDao() {
        return new DismissedOnboardingSlidesPersisterDao(new DismissedOnboardingSlidesPersister(context));
    }

    @Override
    public FeedbackDao getFeedbackDao() {
        return new FeedbackPersisterDao(new FeedbackPersister(context));
    }

    @Override
    public LastMinuteDao getLastMinuteDao() {
        // LastMinuteDao is backed by LastMinuteModelPersister, whose name differs from the DAO's.
        // Search for that persister name when following where last-minute data is stored.
        return new LastMinutePersisterDao(new LastMinuteModelPersister(context));
    }
}
