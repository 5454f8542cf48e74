/*
 * Builds the app-wide services when the process starts, keeps them for the process lifetime and
 * hands them out through a static instance and getters. onCreate wires them in an order where each
 * step uses what earlier steps built. First come the persisters and Firebase. Next are the auth
 * token provider, service factory, repositories, interactors and ApiManager, which all share one
 * cookie jar. Then offline file handling, push and a load of persisted data, whose callback seeds
 * default state and starts mobile keys. The class also tracks the resumed activity to report
 * foreground state, answers connectivity and login queries, and wipes user data in clearState.
 * Every AppState change is persisted, passed to analytics and announced with a local broadcast.
 */
package se.ixtalin.capp;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.CookieJar;

import se.ixtalin.capi.Api;
import se.ixtalin.capi.ApiManager;
import se.ixtalin.capi.ThomasCookieJar;
import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capi.models.AuthenticationResponseModel;
import se.ixtalin.capp.analytics.AnalyticsDataProviderImpl;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.analytics.AnalyticsWrapperImpl;
import se.ixtalin.capp.bookings.BookingManager;
import se.ixtalin.capp.bookings.BookingPreferencesManager;
import se.ixtalin.capp.dao.PersisterDaoFactory;
import se.ixtalin.capp.data.api.booking.BookingApi;
import se.ixtalin.capp.dialogs.RateAppViewController;
import se.ixtalin.capp.dialogs.TcAlertDialogFactory;
import se.ixtalin.capp.errors.IssueReportFactory;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.helpers.AuthTokenSharedPrefStore;
import se.ixtalin.capp.helpers.BuildHelper;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.helpers.HockeyAppHelper;
import se.ixtalin.capp.helpers.LoginHelper;
import se.ixtalin.capp.helpers.TcGlideImageLoader;
import se.ixtalin.capp.helpers.TcHttpHeadersProvider;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.helpers.TcShortcutManager;
import se.ixtalin.capp.helpers.IxtaLinAuthTokenProvider;
import se.ixtalin.capp.helpers.VolleyHttpHeadersProvider;
import se.ixtalin.capp.helpers.booking.LoadBookingHelper;
import se.ixtalin.capp.helpers.notifications.NotificationsHelper;
import se.ixtalin.capp.helpers.persistence.ChecklistManager;
import se.ixtalin.capp.helpers.persistence.LoadPersistedDataHelper;
import se.ixtalin.capp.bravirex.BravirexController;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.executor.impl.BackgroundThreadExecutorImpl;
import se.ixtalin.capp.interactor.executor.impl.MainThreadExecutorImpl;
import se.ixtalin.capp.interfaces.AuthenticationStateDelegate;
import se.ixtalin.capp.interfaces.ForegroundStateDelegate;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;
import se.ixtalin.capp.keys.MobileKeysController;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.models.appstate.AppState;
import se.ixtalin.capp.models.notificationstate.NotificationStates;
import se.ixtalin.capp.navigation.MainTabManager;
import se.ixtalin.capp.offline.OfflineBookingsManager;
import se.ixtalin.capp.offline.OfflineFilesManager;
import se.ixtalin.capp.persistence.AppPreferences;
import se.ixtalin.capp.persistence.AppStatePersister;
import se.ixtalin.capp.persistence.ChecklistPersister;
import se.ixtalin.capp.persistence.FeaturesPersister;
import se.ixtalin.capp.persistence.LastMinutePersister;
import se.ixtalin.capp.persistence.LocalizationPersister;
import se.ixtalin.capp.persistence.MainTabPersister;
import se.ixtalin.capp.persistence.MobileKeysPersister;
import se.ixtalin.capp.persistence.NotificationPersister;
import se.ixtalin.capp.persistence.ObjectPersister;
import se.ixtalin.capp.persistence.OfflineBookingsMetadataPersister;
import se.ixtalin.capp.persistence.OfflineFilesMetadataPersister;
import se.ixtalin.capp.persistence.RateAppPersister;
import se.ixtalin.capp.persistence.RememberMePersister;
import se.ixtalin.capp.persistence.RootModelPersister;
import se.ixtalin.capp.persistence.UserDeviceDataPersister;
import se.ixtalin.capp.persistence.booking.BookingPreferencesPersister;
import se.ixtalin.capp.persistence.booking.BookingsPersister;
import se.ixtalin.capp.persistence.bravirex.CanonicalMergedIdPersister;
import se.ixtalin.capp.persistence.bravirex.TemporaryIdPersister;
import se.ixtalin.capp.receivers.FirebaseUpdateReceiver;
import se.ixtalin.capp.receivers.MobileKeysUpdateReceiver;
import se.ixtalin.capp.root.RootModelManager;
import se.ixtalin.capp.sync.BackgroundDataRefreshJobService;
import se.ixtalin.capp.sync.StartAppDataLoadService;
import se.ixtalin.capp.urbanairship.TcAirshipController;
import se.ixtalin.capp.util.FirebaseRemoteConfigController;
import se.ixtalin.capp.util.UserAgentUtil;
import se.ixtalin.capp.viewmodels.feedback.RateAppController;
import se.ixtalin.capp.web.scheme.CustomSchemeManager;
import se.ixtalin.data.TcDataLayerApplication;
import se.ixtalin.data.api.ApiServiceFactory;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.interceptor.ApiKey;
import se.ixtalin.data.api.interceptor.AuthToken;
import se.ixtalin.data.api.interceptor.AuthTokenRefreshFailListener;
import se.ixtalin.data.cache.CacheManager;
import se.ixtalin.data.cache.MemoryCache;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.gson.GsonFactory;
import se.ixtalin.data.repository.AppExecutors;
import se.ixtalin.data.repository.RepositoryFactory;
import se.ixtalin.keys.exception.MobileKeysException;

import timber.log.Timber;

/**
 * By implementing these delegate and listener interfaces, the application object itself is passed
 * to collaborators. It answers offline, foreground and authentication queries and receives
 * token-refresh failures and account authentication errors.
 */
public class TcApplication extends TcDataLayerApplication implements Application.ActivityLifecycleCallbacks, OfflineStateDelegate, ForegroundStateDelegate, AuthenticationStateDelegate, AuthTokenRefreshFailListener, RepositoryFactory.RepositoryListener {

    /**
     * Assigned at the start of onCreate, so getApp returns null if it is called before the
     * application has been created.
     */
    private static TcApplication sApp;

    private AppStatePersister mAppStatePersister = null;
    private NotificationPersister mNotificationPersister = null;
    private RootModelPersister mRootModelPersister = null;
    private FeaturesPersister mFeaturesPersister = null;
    private LocalizationPersister mLocalizationPersister = null;
    private BookingsPersister mBookingsPersister = null;
    private MainTabPersister mTabPersister = null;
    private RememberMePersister mRememberMePersister = null;
    private ChecklistPersister mChecklistPersister = null;
    private LastMinutePersister mLastMinutePersister = null;
    private RateAppPersister mRateAppPersister;
    private MobileKeysPersister mMobileKeysPersister = null;
    /**
     * Persisters handed as one group to LoadPersistedDataHelper. The remember-me, device data and
     * rate-app persisters are built separately and are not in this list, so the bulk load does not
     * include them.
     */
    private List<ObjectPersister> mObjectPersisterList;
    private BookingPreferencesPersister mBookingPreferencesPersister;
    private OfflineBookingsManager mOfflineBookingsManager = null;
    private OfflineFilesManager mOfflineFilesManager = null;
    private LoadPersistedDataHelper mLoadPersistedDataHelper = null;
    private RateAppViewController mRateApp = null;
    private UserDeviceDataPersister mDeviceDataPersister = null;
    private TagManager mTagManager;
    private DateFormatManager mDateFormatManager;
    private RepositoryFactory mRepositoryFactory;
    private InteractorFactory mInteractorFactory;
    private GsonFactory mGsonFactory;

    private AnalyticsWrapper mAnalyticsWrapper = null;
    private CustomSchemeManager mCustomSchemeManager = null;
    private ApiServiceFactory serviceFactory;
    private IxtaLinApi mIxtaLinApi;

    private ApiManager mApiManager;
    private DaoFactory mDaoFactory;
    private CacheManager cacheManager;
    /**
     * The activity most recently resumed and not yet paused, or null; isInForeground is derived
     * from it.
     */
    private Activity mCurrentActivity;
    private VolleyHttpHeadersProvider volleyHeadersProvider;
    private IxtaLinAuthTokenProvider authTokenProvider;
    private MobileKeysController mobileKeys;
    private AppPreferences appPreferences;
    private TcAirshipController airshipController;
    private TcImageLoader mImageLoader;
    private MobileKeysUpdateReceiver mMobileKeysUpdateReceiver;
    private Tracker mGoogleAnalyticsTracker;
    private FirebaseUpdateReceiver mFirebaseUpdateReceiver;

    public static TcApplication getApp() {
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before anything else so code run during the rest of onCreate, such as the job
        // dispatcher built in setupFirebaseUpdater, can reach this instance through getApp.
        sApp = this;
        appPreferences = new AppPreferences(this);
        mRememberMePersister = new RememberMePersister(this);
        mDeviceDataPersister = new UserDeviceDataPersister(this);
        mRateAppPersister = new RateAppPersister(this);


        // The list must be filled before setupPersistedData, which passes it to
        // LoadPersistedDataHelper. A persister added later would not be part of that load.
        mObjectPersisterList = new ArrayList<>();

        mObjectPersisterList.add((mAppStatePersister = new AppStatePersister(this)));
        mObjectPersisterList.add((mRootModelPersister = new RootModelPersister(this)));
        mObjectPersisterList.add((mNotificationPersister = new NotificationPersister(this)));
        mObjectPersisterList.add((mFeaturesPersister = new FeaturesPersister(this)));
        mObjectPersisterList.add((mLocalizationPersister = new LocalizationPersister(this)));
        mObjectPersisterList.add((mTabPersister = new MainTabPersister(this)));
        mObjectPersisterList.add((mBookingsPersister = new BookingsPersister(this)));
        mObjectPersisterList.add((mBookingPreferencesPersister = new BookingPreferencesPersister(this)));
        mObjectPersisterList.add((mChecklistPersister = new ChecklistPersister(this)));
        mObjectPersisterList.add((mMobileKeysPersister = new MobileKeysPersister(this)));
        mObjectPersisterList.add((mLastMinutePersister = new LastMinutePersister(this)));


        mCustomSchemeManager = new CustomSchemeManager();
        mCustomSchemeManager.setupAllCustomSchemes();

        // The date format manager holds the localization persister itself rather than its object,
        // because that object is only filled in once persisted data has loaded.
        mDateFormatManager = new DateFormatManager(mLocalizationPersister);

        // App shortcuts exist from API 25 (N_MR1) on. The shortcut manager is registered for these
        // three local actions: bookings refresh completed, booking removed and essential data
        // loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            IntentFilter shortcutFilter = new IntentFilter();
            shortcutFilter.addAction("action_bookings_refresh_completed");
            shortcutFilter.addAction("action_booking_removed");
            shortcutFilter.addAction("action_load_essential_data_competed");

            TcShortcutManager.registerShortcutManager(this, shortcutFilter);
        }

        createNotificationChannels();

        //required by data layer
        ThomasCookieJar cookieJar = new ThomasCookieJar();

        // Must run before setupArchitectureComponents, which passes mTagManager into the
        // RepositoryFactory; moving it later would hand that factory null.
        setupTagManager();

        setupBravirex();


        // Firebase is initialized and remote config is set up before setupArchitectureComponents,
        // because the RepositoryFactory is given FirebaseRemoteConfigController's remote config
        // instance there.
        initFirebaseOnDemand();

        setupFirebaseRemoteConfig();

        fetchRemoteConfigs();

        // Creates authTokenProvider as a side effect. The next two statements use it, so this call
        // has to come first.
        setupArchitectureComponents(cookieJar);


        volleyHeadersProvider = new VolleyHttpHeadersProvider(getResources().getString(R.string.tc_api_key_name), getResources().getString(R.string.tc_api_key), authTokenProvider, UserAgentUtil.getUserAgent());
        setupApiManager(volleyHeadersProvider, authTokenProvider, cookieJar);

        //Offline files manager
        mOfflineFilesManager = new OfflineFilesManager(this, new OfflineFilesMetadataPersister(this), getApi());
        // Uses getApi, which calls into mApiManager, so setupApiManager must already have run. The
        // bookings manager and the image loader below both build on the same offline files
        // manager.
        mOfflineBookingsManager = new OfflineBookingsManager(new OfflineBookingsMetadataPersister(this), mOfflineFilesManager);

        mImageLoader = new TcGlideImageLoader(this, mOfflineFilesManager);

        //Set up to retrieve unhandled exceptions
        setupUncaughtExceptionHandler(this);

        setupDebuggableWebViews();

        // From here on, onActivityCreated creates the analytics tracker on the first activity and
        // installs the uncaught exception handler.
        registerActivityLifecycleCallbacks(this);

        setupUrbanAirship();

        setupFirebaseUpdater();

        // Loads every persister in the list. The default AppState, the booking managers and mobile
        // keys are set up in the completion callback, not in this method.
        setupPersistedData();

        setupAnalytics();

        // Lets AppCompat inflate vector drawables from resources on platform versions without
        // native vector support.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Builds the data layer in dependency order: Gson and DAO factory, memory cache, token
     * provider, service factory, then the repositories and interactors built on them. createGson
     * is called once per consumer, so each consumer gets the instance that call returns.
     */
    private void setupArchitectureComponents(CookieJar cookieJar) {

        //GSON
        mGsonFactory = new GsonFactory();
        // DAO
        mDaoFactory = new PersisterDaoFactory(this, mGsonFactory);

        // Memory-only cache; cleared by onLowMemory and by clearState.
        cacheManager = new CacheManager(new MemoryCache<>());

        String baseUrl = getString(R.string.tc_url_base);
        // The API key name and value both come from string resources and are shared by the token
        // provider and the service factory.
        ApiKey apiKey = new ApiKey(getString(R.string.tc_api_key_name), getString(R.string.tc_api_key));
        TcHttpHeadersProvider headersProvider = new TcHttpHeadersProvider(UserAgentUtil.getUserAgent());
        // Token store backed by shared preferences. The provider reads and writes the current auth
        // token through it, so the token survives restarts.
        AuthTokenSharedPrefStore authTokenStore = new AuthTokenSharedPrefStore(this);
        authTokenProvider = new IxtaLinAuthTokenProvider(baseUrl, apiKey, headersProvider, cookieJar, authTokenStore);
        // The last argument is this application, which implements AuthTokenRefreshFailListener
        // through onRefreshTokenFail.
        serviceFactory = new ApiServiceFactory(baseUrl, apiKey,
                authTokenProvider,
                cookieJar, getCacheDir(), mGsonFactory.createGson(),
                headersProvider, this);

        // Single IxtaLinApi instance, shared by the repositories, getIxtaLinApi and every
        // LoadBookingHelper.
        mIxtaLinApi = serviceFactory.createService(IxtaLinApi.class);

        // The argument this is the RepositoryListener whose onMyAccountAuthenticationError logs
        // the user out. After this factory, the InteractorFactory is built from it plus a
        // BookingApi from the same service factory.
        mRepositoryFactory = new RepositoryFactory(
                mIxtaLinApi,
                mDaoFactory,
                cacheManager,
                mGsonFactory.createGson(),
                this,
                new AppExecutors(),
                FirebaseRemoteConfigController.getInstance().getRemoteConfig(),
                mTagManager);

        //Interactor Factory
        mInteractorFactory = new InteractorFactory(
                BackgroundThreadExecutorImpl.getInstance(),
                MainThreadExecutorImpl.getInstance(),
                mRepositoryFactory,
                mGsonFactory,
                getApiServiceFactory().createService(BookingApi.class));
    }

    /**
     * Rebuilds a token from the fields of a legacy AppState. TextUtils.isEmpty covers both null
     * and "", so a state without an access token yields null rather than a token with an empty
     * value.
     */
    private AuthToken createAuthToken(AppState appState) {
        if (appState == null || TextUtils.isEmpty(appState.getAuthorizationToken())) return null;
        return new AuthToken(appState.getAuthorizationToken(),
                appState.getRefreshToken(),
                appState.getRefreshTokenURL());
    }

    /**
     * Builds the token from a login response. It returns null only when the response itself is
     * null; the token fields are passed through unchecked.
     */
    private AuthToken createAuthToken(AuthenticationResponseModel authResponse) {
        if (authResponse == null) return null;
        return new AuthToken(authResponse.getAccessToken(),
                authResponse.getRefreshToken(),
                authResponse.getRefreshTokenURL());
    }

    /**
     * Called when a token refresh fails with an I/O error. The error is logged at debug level and
     * the user is logged out with an app restart.
     */
    @Override
    public void onRefreshTokenFail(IOException error) {
        Timber.d(error);
        LoginHelper.logoutUserAndRestart(this);
    }

    /**
     * Handled the same way as a refresh failure: the message is logged and LoginHelper logs out
     * and restarts.
     */
    @Override
    public void onMyAccountAuthenticationError(String errorMessage) {
        Timber.d("Failed Authentication on MyAccount, clearing data before logout. Error: %s", errorMessage);
        LoginHelper.logoutUserAndRestart(this);
    }


    private void setupApiManager(VolleyHttpHeadersProvider headersProvider, IxtaLinAuthTokenProvider authTokenProvider, CookieJar cookieJar) {
        mApiManager = new ApiManager(this, headersProvider, authTokenProvider, cookieJar);
        // The three resource strings are registered as the standard error message keys for request
        // timeout, no internet connection and general error, in that order.
        mApiManager.setStandardErrorMessageKeys(getString(R.string.tc_localized_error_request_timeout),
                getString(R.string.tc_localized_general_texts_no_internet_connection),
                getString(R.string.tc_localized_error_general_error));

        // Request logging is on for every build that is not a release build.
        mApiManager.setLoggingEnabled(!BuildHelper.isReleaseBuild());
        // A second refresh-fail path, for requests made through the ApiManager; it ends in the
        // same logout and restart as onRefreshTokenFail.
        mApiManager.addAuthTokenRefreshFailListener(() -> LoginHelper.logoutUserAndRestart(TcApplication.this));
    }

    /**
     * mobileKeys is assigned before initialize, so getMobileKeysController is non-null even when
     * initialization fails. Only a successful initialization refreshes keys and registers the
     * update receiver.
     */
    private void setupMobileKeys() {
        mobileKeys = new MobileKeysController(this, getInteractorFactory());
        mobileKeys.initialize(error -> {
            if (error != null) {
                // On failure the exception is reported and the method returns. Keys are then not
                // updated and no update receiver is registered.
                HockeyAppHelper.logException(this, new MobileKeysException(IssueReportFactory.getMessage("exception during startup flow"), error));
                return;
            }
            mobileKeys.updateKeys(null);

            // The receiver is bound to the current device ID from getAppUniqueUserID and is
            // registered with the local broadcast manager only.
            mMobileKeysUpdateReceiver = new MobileKeysUpdateReceiver(getAppUniqueUserID(), this);

            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);

            localBroadcastManager.registerReceiver(mMobileKeysUpdateReceiver, mMobileKeysUpdateReceiver.getIntentFilter());
        });
    }

    /**
     * ExceptionReporter receives the previous default handler, so uncaught exceptions are still
     * passed on to it after being reported. Installation needs both analytics logging enabled and
     * an existing tracker.
     */
    private void setupUncaughtExceptionHandler(Context context) {
        if (BuildHelper.shouldLogToAnalytics() && null != mGoogleAnalyticsTracker) {
            ExceptionReporter exceptionReporter = new ExceptionReporter(
                    mGoogleAnalyticsTracker,
                    Thread.getDefaultUncaughtExceptionHandler(),
                    context);
            Thread.setDefaultUncaughtExceptionHandler(exceptionReporter);
        }
    }

    private void setupDebuggableWebViews() {
        // Remote debugging of WebView contents is switched on only for debug builds.
        WebView.setWebContentsDebuggingEnabled(BuildHelper.isDebugBuild());
    }

    private void setupAnalytics() {
        // Passes the tag manager container ID, the bundled default container resource,
        // interactors, the Bravirex controller, a data provider built on this application and the
        // device data persister, and a Gson instance.
        mAnalyticsWrapper = AnalyticsWrapperImpl.getInstance(
                getString(R.string.tc_google_tag_manager_container_id),
                R.raw.gtm_default_container,
                getInteractorFactory(),
                BravirexController.getInstance(),
                new AnalyticsDataProviderImpl(this, this, this, mDeviceDataPersister),
                mGsonFactory.createGson());

        // Starts loading the tag manager container once the wrapper exists.
        mAnalyticsWrapper.loadContainer();
    }

    private void setupTagManager() {
        mTagManager = TagManager.getInstance(this);

        // Verbose tag manager logging is enabled for every non-release build.
        if (!BuildHelper.isReleaseBuild()) {
            mTagManager.setVerboseLoggingEnabled(true);
        }
    }

    private void setupBravirex() {
        // Starts the controller with persisters for the temporary and canonical merged IDs;
        // clearState later calls reset on the same singleton.
        BravirexController.getInstance().start(this,
                new TemporaryIdPersister(this),
                new CanonicalMergedIdPersister(this));
    }

    private void setupFirebaseUpdater() {
        // The user ID, channel ID and push token are passed as suppliers, so they are read each
        // time the receiver needs them. Values that only become available after startup, such as
        // the Airship channel, are therefore still picked up.
        mFirebaseUpdateReceiver = new FirebaseUpdateReceiver(this::getAppUniqueUserID,
                () -> getUrbanAirshipChannelId(),
                () -> getFirebaseToken(),
                new FirebaseJobDispatcher(new GooglePlayDriver(TcApplication.getApp())));

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(mFirebaseUpdateReceiver, mFirebaseUpdateReceiver.getIntentFilter());
    }

    private void initFirebaseOnDemand() {
        // Initializes the default Firebase app only when no app exists yet for this context, so a
        // second initialization is not attempted.
        List<FirebaseApp> firebaseApps = FirebaseApp.getApps(this);

        if (firebaseApps.isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
    }

    private String getFirebaseToken() {
        // FirebaseInstanceId.getToken returns null while no token has been generated yet.
        return FirebaseInstanceId.getInstance().getToken();
    }

    private String getUrbanAirshipChannelId() {
        // Returns null when Airship was not initialized, since airshipController then stays null.
        return getApp().getAirshipController() != null ? getApp().getAirshipController().getUrbanAirshipChannelID() : null;
    }

    public void setupUrbanAirship() {
        // airshipController is created only when canBeInitialized allows it; otherwise it stays
        // null and getAirshipController returns null.
        if (TcAirshipController.canBeInitialized(this)) {
            airshipController = new TcAirshipController();
            airshipController.initialize(this);
        }
    }

    @Nullable
    public TcAirshipController getAirshipController() {
        return airshipController;
    }

    private void setupFirebaseRemoteConfig() {
        FirebaseRemoteConfigController.getInstance().setup(getApplicationContext());
    }

    private void fetchRemoteConfigs() {
        FirebaseRemoteConfigController.getInstance().fetchRemoteConfigs();
    }

    /**
     * Synchronized on the application, as is loadAllPersistedData, so these two calls cannot run
     * on the same application at the same time.
     */
    private synchronized void setupPersistedData() {

        mLoadPersistedDataHelper = new LoadPersistedDataHelper(getAllPersisters());

        loadAllPersistedData(() -> {

            // In case we don't have migrated the old AppState authToken with the saved authToken
            if (!appPreferences.isAuthTokenMigrated()) {
                authTokenProvider.setAuthToken(createAuthToken(getAppState()));
                appPreferences.markAuthTokenAsMigrated();
            }

            // Guarantees an AppState exists after loading. Re-setting the loaded state still
            // forwards it to analytics and sends the app-state broadcast.
            if (!mAppStatePersister.objectIsSet()) {
                AppState appState = new AppState();
                setAppState(appState);
            } else {
                setAppState(getAppState());
            }

            // Puts in empty managers when nothing was stored, so getBookingManager and
            // getBookingPreferencesManager return non-null after the load.
            if (getBookingManager() == null) {
                getBookingsPersister().setPersistedObject(new BookingManager());
            }

            if (getBookingPreferencesManager() == null) {
                getBookingPreferencesPersister().setPersistedObject(new BookingPreferencesManager());
            }

            // At this point all persisted data have finished loading and it's safe to setup mobile keys
            // that relies on persisted data
            setupMobileKeys();

        }, null);
    }

    public void createNotificationChannels() {
        NotificationsHelper.setupDefaultNotificationChannel(this);
        NotificationsHelper.setupDownloadsNotificationChannel(this);
    }

    public synchronized void loadAllPersistedData(LoadPersistedDataHelper.OnLoadPersistedDataListener listener,
                                                  LoadPersistedDataHelper.OnLoadPersistedDataListener errorListener) {
        // Delegates to the helper created in setupPersistedData. The helper is null before that,
        // so calling this earlier throws a NullPointerException.
        mLoadPersistedDataHelper.loadAllPersistedData(listener, errorListener);
    }

    public LoadPersistedDataHelper getLoadPersistedDataHelperInstance() {
        return mLoadPersistedDataHelper;
    }

    public List<ObjectPersister> getAllPersisters() {
        return mObjectPersisterList;
    }

    public Api getApi() {
        // Each call asks the ApiManager for an instance built from the base and start URL
        // resources.
        return mApiManager.getApiInstance(getString(R.string.tc_url_base), getString(R.string.tc_url_start));
    }

    public BookingManager getBookingManager() {
        return mBookingsPersister.getPersistedObject();
    }

    public BookingsPersister getBookingsPersister() {
        return mBookingsPersister;
    }

    public BookingPreferencesPersister getBookingPreferencesPersister() {
        return mBookingPreferencesPersister;
    }

    public BookingPreferencesManager getBookingPreferencesManager() {
        return mBookingPreferencesPersister.getPersistedObject();
    }

    public LocalizationPersister getLocalizationPersister() {
        return mLocalizationPersister;
    }

    public LocalizationManager getLocalizationManager() {
        return getLocalizationPersister().getPersistedObject();
    }

    public List<Localization> getAllLocalizations() {
        LocalizationManager manager = getLocalizationManager();
        // Before localizations have loaded, this returns Collections.emptyList(), which cannot be
        // modified, rather than null.
        if (manager != null)
            return manager.getAllLocalizations();
        else
            return Collections.emptyList();
    }

    public RootModelPersister getRootModelPersister() {
        return mRootModelPersister;
    }

    public RootModelManager getRootModelManager() {
        return getRootModelPersister().getPersistedObject();
    }

    public FeaturesPersister getFeaturesPersister() {
        return mFeaturesPersister;
    }

    public FeaturesManager getFeaturesManager() {
        return getFeaturesPersister().getPersistedObject();
    }

    public MainTabManager getTabManager() {
        return getTabPersister().getPersistedObject();
    }

    public AnalyticsWrapper getAnalyticsWrapper() {
        return mAnalyticsWrapper;
    }

    public AppStatePersister getAppStatePersister() {
        return mAppStatePersister;
    }

    @Nullable
    public AppState getAppState() {
        // Null when the persister is missing or when no AppState has been loaded or set yet.
        return getAppStatePersister() != null ? getAppStatePersister().getPersistedObject() : null;
    }

    public NotificationStates getNotificationStates() {
    return getNotificationPersister() != null ? getNotificationPersister().getPersistedObject() : null;
}

    public CustomSchemeManager getCustomSchemeManager() {
        return mCustomSchemeManager;
    }

    /**
     * The new state is persisted before the broadcast is sent, so receivers that call getAppState
     * read the new value.
     */
    private void setAppState(AppState appState) {
        mAppStatePersister.setPersistedObject(appState);

        this.getAnalyticsWrapper().setAppState(appState);

        sendBroadcast("action_app_state_updated", null);
    }

    public TcImageLoader getImageLoader() {
        return mImageLoader;
    }

    public OfflineFilesManager getOfflineFilesManager() {
        return mOfflineFilesManager;
    }

    public OfflineBookingsManager getOfflineBookingsManager() {
        return mOfflineBookingsManager;
    }

    public LoadBookingHelper getLoadBookingHelperInstance() {
        // Returns null until the API, the booking manager and the offline bookings manager are all
        // available. Otherwise it returns a fresh helper on each call.
        if (getApi() != null && getBookingManager() != null && getOfflineBookingsManager() != null)
            return new LoadBookingHelper(this, mIxtaLinApi, getApi(), getBookingManager(),
                    getBookingsPersister(), getOfflineFilesManager(), this);
        return null;
    }

    private void clearNotifications() {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * The stored file is deleted first, then the in-memory bookings and blacklist are cleared.
     * This covers callers that still hold the old manager.
     */
    private void clearBookings() {
        BookingManager bookingManager = getBookingManager();
        if (bookingManager != null) {
            getBookingsPersister().deleteFile();
            bookingManager.removeAllBookings();
            bookingManager.clearBookingBlacklist();
        }

        // Set an empty booking manager so it stays usable
        getBookingsPersister().setPersistedObject(new BookingManager());
    }

    /**
     * The checklist file is only deleted when a manager was loaded; a fresh manager is always
     * installed afterwards.
     */
    private void clearChecklists() {
        ChecklistManager manager = getChecklistPersister().getPersistedObject();

        if (manager != null) {
            getChecklistPersister().deleteFile();
        }

        // Set an empty ChecklistManager so it stays usable
        getChecklistPersister().setPersistedObject(new ChecklistManager());
    }

    public void clearUrbanAirshipInbox() {
        if (getAirshipController() == null) {
            return;
        }

        getAirshipController().clearUrbanAirshipInbox();
    }

    /**
     * Stops background data loading and periodic refresh, then removes the token and each store,
     * cache and controller state. It ends by persisting a new empty AppState, which also sends the
     * app-state broadcast.
     */
    public void clearState() {

        // Stop startAppDataLoadService
        StartAppDataLoadService.stopService(this);
        BackgroundDataRefreshJobService.cancelPeriodicDataRefresh(this);
        authTokenProvider.removeAuthToken();
        getAppStatePersister().deleteFile();
        getNotificationPersister().deleteFile();
        getRepositoryFactory().getLocalMyAccountRepository().delete();
        getMobileKeysController().clear();
        clearBookings();
        clearChecklists();
        clearNotifications();
        clearUrbanAirshipInbox();
        cacheManager.clear();
        BravirexController.getInstance().reset();

        setAppState(new AppState());
    }

    public NotificationPersister getNotificationPersister() {
        return mNotificationPersister;
    }

    public RememberMePersister getRememberMePersister() {
        return mRememberMePersister;
    }

    public MainTabPersister getTabPersister() {
        return mTabPersister;
    }

    public MainTabManager getMainTabManager() {
        // Unlike getTabManager, this returns null instead of throwing when the tab persister has
        // not been created.
        if (mTabPersister == null) return null;

        return mTabPersister.getPersistedObject();
    }

    public ChecklistPersister getChecklistPersister() {
        return mChecklistPersister;
    }

    public LastMinutePersister getLastMinutePersister() {
        return mLastMinutePersister;
    }

    public MobileKeysPersister getMobileKeysPersister() {
        return mMobileKeysPersister;
    }

    public RateAppPersister getRateAppPersister() {
        return mRateAppPersister;
    }

    public MobileKeysController getMobileKeysController() {
        return mobileKeys;
    }

    public String getAppUniqueUserID() {
        // Device ID from the device data persister. It is also the user ID given to the mobile
        // keys and Firebase update receivers.
        return mDeviceDataPersister.getUserDeviceId();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        // The tracker is created at most once. If the ID resource is empty, it stays null and
        // creation is tried again on the next activity creation.
        if (mGoogleAnalyticsTracker == null) {

            String id = getString(R.string.tc_google_analytics_id);

            if (!TextUtils.isEmpty(id)) {
                mGoogleAnalyticsTracker = GoogleAnalytics.getInstance(this).newTracker(id);
                // Installed only once the tracker exists, because setupUncaughtExceptionHandler
                // does nothing while the tracker is null.
                setupUncaughtExceptionHandler(this);
            }

        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Remembers the resumed activity; this is the only place a non-null value is stored.
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared only when the paused activity is the tracked one, so a pause from another
        // activity does not drop the current reference.
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public RateAppController getRateAppController() {
        // A new controller is built on each call from the managers current at that moment.
        return new RateAppController(getRateAppPersister(), getAnalyticsWrapper(), getFeaturesManager(), getBookingManager());
    }

    public TcAlertDialogFactory getAlertDialogFactory() {
        // A new factory on each call, using whatever localization manager is loaded at the time.
        return new TcAlertDialogFactory(getLocalizationManager(), getAnalyticsWrapper());
    }

    public DateFormatManager getDateFormatManager() {
        return mDateFormatManager;
    }

    /**
     * Local-only broadcast; the "extra_data" extra is set even when the message is null.
     */
    private void sendBroadcast(@NonNull String action, @Nullable String message) {
        Intent intent = new Intent(action);
        intent.putExtra("extra_data", message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onLowMemory() {
        // The image and memory caches are cleared before the platform callback runs.
        mImageLoader.clearImageCache();
        cacheManager.clear();
        super.onLowMemory();
    }

    @Override
    public boolean isOnline() {
        // Returns false when the connectivity service is unavailable or when there is no active
        // network.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            connected = ((info != null) && (info.isConnected()));
        }
        return connected;
    }

    public void userLogin(@NonNull AuthenticationResponseModel loginIxtaLinResponse) {
        // The token is set before the current AppState is set again. That second step forwards it
        // to analytics and sends the app-state broadcast, so listeners see the login.
        authTokenProvider.setAuthToken(createAuthToken(loginIxtaLinResponse));
        AppState appState = getAppState();
        if (appState != null) setAppState(appState);
    }

    public void logoutUser() {
        // Removes only the token; other stored data stay until clearState. The AppState is set
        // again so analytics and listeners are notified.
        authTokenProvider.removeAuthToken();
        AppState appState = getAppState();
        if (appState != null) setAppState(appState);
    }

    @Override
    public boolean isUserAuthenticated() {
        // A user counts as authenticated exactly when the token provider holds a token.
        return authTokenProvider.getAuthToken() != null;
    }

    @Override
    public boolean isInForeground() {
        // True between an activity's resume and its pause, based on mCurrentActivity.
        return mCurrentActivity != null;
    }

    public IxtaLinApi getIxtaLinApi() {
        return mIxtaLinApi;
    }

    public RepositoryFactory getRepositoryFactory() {
        return mRepositoryFactory;
    }

    public InteractorFactory getInteractorFactory() {
        return mInteractorFactory;
    }

    public ApiServiceFactory getApiServiceFactory() {
        return serviceFactory;
    }
}
