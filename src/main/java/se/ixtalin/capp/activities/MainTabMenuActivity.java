/*
 * Hosts the app's main tabbed screen: a ViewPager of tab fragments kept in step with a TabLayout,
 * plus deep-link routing and a delayed rate-app prompt. onCreate starts onboarding, inflates the
 * layout, waits for persisted data, then loads the tab menu from local storage. onDataLoaded
 * builds the view model and deep-link manager, then runs setupToolbar, setupViewPager and
 * setupRateAppHandler in that order, because the pager setup styles tabs that setupToolbar
 * creates. After that, page changes flow through onPageSelected, which updates mOpenTabIndex and
 * currentPosition, restyles the tab, notifies the adapter and logs an analytics screen view.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.capi.models.TabMenuModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.adapters.MainTabMenuPagerAdapter;
import se.ixtalin.capp.dialogs.RateAppViewController;
import se.ixtalin.capp.fragments.MainTabMenuFragment;
import se.ixtalin.capp.helpers.HockeyAppHelper;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.interfaces.TabMenuActivityInterface;
import se.ixtalin.capp.interfaces.TabMenuFragmentInterface;
import se.ixtalin.capp.models.business.feedback.FeedbackTopicModel;
import se.ixtalin.capp.models.business.onboarding.UserOnboardingLocalization;
import se.ixtalin.capp.models.business.onboarding.UserOnboardingSlides;
import se.ixtalin.capp.navigation.deeplink.DeepLinkManager;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.viewmodels.MainTabMenuViewModel;
import se.ixtalin.capp.viewmodels.feedback.RateAppController;
import se.ixtalin.capp.widget.TcTextView;
import se.ixtalin.data.repository.Callback;
import se.ixtalin.data.repository.TabMenuRepository;
import se.ixtalin.data.repository.strategy.LocalStorageStrategy;

import timber.log.Timber;

public class MainTabMenuActivity extends FragmentActivity implements TabMenuActivityInterface, ViewPager.OnPageChangeListener, RateAppViewController.RateAppControllerDelegate {
    /**
     * Extra key whose value is a MainTabMenuType stored as a Serializable; shouldOpenSpecificTab
     * reads it back.
     */
    private static final String KEY_OPEN_SPECIFIC_TAB = "key_open_tab";

    /**
     * ViewPager keeps this many pages alive on each side of the current one, so nearby tab
     * fragments are not destroyed when the user swipes.
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 4;
    /**
     * onActivityResult compares against this; a login result with RESULT_OK and an authenticated
     * user re-runs tab selection.
     */
    private static final int REQUEST_CODE_LOGIN = 1;
    /**
     * Sentinel meaning no tab was picked; notifyOnSelected never forwards a negative position to
     * the adapter.
     */
    private static final int NO_CONTEXTUAL_SELECTION = -1;

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    /**
     * Tab most recently chosen, either by contextual selection or by a page change; logScreenView
     * logs this tab on later resumes.
     */
    private int mOpenTabIndex;
    private MainTabMenuViewModel mViewModel;
    private ImageView mActionBarLogo;
    /**
     * Lets the first onResume skip logging, since the initial screen view is logged once the data
     * loads and a tab is selected.
     */
    private boolean mFirstTime = true;
    private DeepLinkManager mDeepLinkManager;
    private TabMenuRepository mTabMenuRepository;
    private MainTabMenuPagerAdapter adapter;
    /**
     * Created lazily on the main looper and set back to null in stopDelayedRateAppTrigger, so each
     * setup gets a fresh handler.
     */
    private Handler delayedRateAppHandler;
    private RateAppViewController rateAppViewController;

    private int currentPosition = NO_CONTEXTUAL_SELECTION;


    // Intent that can be used to launch with or without specified tab
    public static Intent getIntent(Context context) {
        return new Intent(context, MainTabMenuActivity.class);
    }

    /**
     * The tab type travels as a Serializable extra under KEY_OPEN_SPECIFIC_TAB.
     */
    public static Intent getIntent(Context context, MainTabMenuViewModel.MainTabMenuType open) {
        Intent intent = getIntent(context);
        intent.putExtra(KEY_OPEN_SPECIFIC_TAB, open);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HockeyAppHelper.registerForUpdate(this);

        // Runs before the layout is set; the interactor callback decides later whether the
        // onboarding screen is actually launched.
        showOnBoardingIfAppropriate();

        setContentView(R.layout.tc_activity_main_tab_menu);
        mActionBarLogo = findViewById(R.id.logo);
        mTabLayout = findViewById(R.id.tc_tab_layout);
        mViewPager = findViewById(R.id.tc_tabs_view_pager);

        final TcApplication application = TcApplication.getApp();
        mTabMenuRepository = application.getRepositoryFactory().getTabMenuRepository();

        // Once the persisted data is loaded, load the tab menu using the local storage strategy
        application.loadAllPersistedData(() -> {
            // The strategy is set before loadAsync so that this load reads the tab menu from local
            // storage.
            mTabMenuRepository.setStrategy(new LocalStorageStrategy());
            mTabMenuRepository.loadAsync(new Callback<TabMenuModel>() {
                @Override
                public void onSuccess(final TabMenuModel data) {
                    onDataLoaded(application, data);
                }

                @Override
                public void onFail(final Throwable error) {
                    // A failed load is only logged; the tabs, view model and deep-link manager are
                    // then never built.
                    Timber.e(error);
                }
            });
        },
        null);
    }

    /**
     * Collects the MainTabMenuFragment instances the fragment manager already holds, for example
     * after the activity is recreated, and hands them to the view model; nulls and other fragment
     * types are skipped.
     */
    private List<MainTabMenuFragment> getSavedFragments() {
        List<MainTabMenuFragment> fragments = new LinkedList<>();
        for (Fragment item : getSupportFragmentManager().getFragments()) {
            if (item != null && item instanceof MainTabMenuFragment) {
                fragments.add((MainTabMenuFragment) item);
            }
        }
        return fragments;
    }

    public void onDataLoaded(final TcApplication application, final TabMenuModel data) {
        final RootModel rootModel = application.getRootModelManager().getRootModel();
        mViewModel = new MainTabMenuViewModel(data, application.getBookingManager(), application.getFeaturesManager(), application.getLocalizationManager(), rootModel, getSavedFragments());
        mDeepLinkManager = new DeepLinkManager(application.getTabManager(), application.getBookingManager(), this, application.getFeaturesManager(), application, application.getAirshipController());

        // onDestroy clears these views, so a load that completes after destruction stops here; the
        // view model and deep-link manager are still assigned.
        if (mTabLayout == null || mViewPager == null) {
            return;
        }
        mViewPager.addOnPageChangeListener(this);
        setupToolbar();
        // Null when the intent has no extra or the extra is not a MainTabMenuType.
        MainTabMenuViewModel.MainTabMenuType tabType = shouldOpenSpecificTab(getIntent());
        setupViewPager(tabType);
        setupRateAppHandler();
    }

    private MainTabMenuViewModel.MainTabMenuType shouldOpenSpecificTab(Intent intent) {
        final Serializable extra = intent.getSerializableExtra(KEY_OPEN_SPECIFIC_TAB);
        if (extra != null && extra instanceof MainTabMenuViewModel.MainTabMenuType) {
            return (MainTabMenuViewModel.MainTabMenuType) extra;
        }
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        HockeyAppHelper.unRegisterForUpdate(this);
        stopDelayedRateAppTrigger();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops any tab-menu load still in progress for this activity.
        mTabMenuRepository.cancelAsyncLoad();
        // Cleared references are checked elsewhere: isTabActive, onActivityResult and onDataLoaded
        // return early when they are null.
        mViewPager = null;
        mTabLayout = null;
        mViewModel = null;
        adapter = null;
        // The rate-app dialog is dismissed if it is still showing so it does not outlive the
        // activity.
        if (rateAppViewController != null && rateAppViewController.isDialogShowing()) {
            rateAppViewController.dismissDialog();
        }
    }

    private void stopDelayedRateAppTrigger() {
        if (delayedRateAppHandler != null) {
            // Passing null removes every pending runnable and message, including the delayed
            // rate-app prompt; it is not posted again on resume.
            delayedRateAppHandler.removeCallbacksAndMessages(null);
            delayedRateAppHandler = null;
        }
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        }

        // The base listener switches pages when a tab is tapped; onTabUnselected is overridden to
        // restyle the tab being left.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                onPageUnselected(tab);
            }
        });

        // Depends on mViewModel, so setupToolbar is only valid after onDataLoaded has built it.
        mViewModel.createTabs(mTabLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView();
    }

    @Override
    public void setTitle(int positionIndex) {
        // Index 0 shows the logo and clears the title text; for example, index 2 hides the logo
        // and shows the adapter's page title for position 2.
        if (positionIndex == 0) {
            mActionBarLogo.setVisibility(View.VISIBLE);
            setTitle(null);
        } else {
            mActionBarLogo.setVisibility(View.GONE);
            setTitle(mViewPager.getAdapter().getPageTitle(positionIndex));
        }
    }

    @Override
    public boolean isTabActive(final TabMenuFragmentInterface tabFragment) {
        // Before the data loads or after onDestroy, no tab counts as active.
        if (mViewModel == null || mViewPager == null) {
            return false;
        }
        final TabMenuFragmentInterface activeTabFragment = mViewModel.getFragment(mViewPager.getCurrentItem());
        // An identity comparison: true only if the caller is the very fragment shown at the
        // pager's current index.
        return activeTabFragment == tabFragment;
    }

    @Nullable
    @Override
    public Intent findRoute(@Nullable Uri data, @Nullable String screen) {
        // Returns null until onDataLoaded has created the deep-link manager.
        return mDeepLinkManager != null ? mDeepLinkManager.findRoute(this, data, screen) : null;
    }

    private void setupRateAppHandler() {
        final TcApplication application = TcApplication.getApp();
        final RateAppController rateAppController = application.getRateAppController();

        // The login event is tagged on each start where the user is authenticated, before the
        // start count is incremented.
        if (TcApplication.getApp().isUserAuthenticated()) {
            rateAppController.tagLoginEvent();
        }

        rateAppController.incrementAppStartCount();

        if (rateAppController.hasShowConditionsBeenMet()) {
            if (delayedRateAppHandler == null) {
                delayedRateAppHandler = new Handler(Looper.getMainLooper());
            }
            rateAppViewController = new RateAppViewController(this, application.getAllLocalizations(), rateAppController, this);
            // The prompt is attempted after the controller's delay; for example, with a 3000 ms
            // delay it runs three seconds later unless onPause removes it first.
            delayedRateAppHandler.postDelayed(()-> rateAppViewController.showRateAppIfAppropriate(this), rateAppController.getDelayMilliSeconds());
        }
    }

    /**
     * Sets up View pager to show fragments
     */
    private void setupViewPager(MainTabMenuViewModel.MainTabMenuType tabIndex) {
        adapter = new MainTabMenuPagerAdapter(getSupportFragmentManager(), mViewModel.getFragments(), mViewModel.getTitles());
        // Keeps the tab strip following swipes; the listener added in setupToolbar handles the
        // opposite direction, from tab taps to pages.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);

        // With no explicit tab, or the promotions tab, tab 0 gets its title and highlight here,
        // because setting the pager to the item it already shows raises no onPageSelected.
        if (tabIndex == null || tabIndex == MainTabMenuViewModel.MainTabMenuType.promotions) {
            updateTabTitles(0);
        }

        contextualTabSelectWithLogScreenView(tabIndex);
        // On first setup this is still -1, and the adapter is skipped, unless a page change during
        // selection already set currentPosition, which is then passed on again.
        notifyOnSelected(currentPosition);
    }

    private void contextualTabSelectWithLogScreenView(MainTabMenuViewModel.MainTabMenuType tabIndex) {
        // An explicit tab type wins; otherwise myTrips is chosen if the view model says to show
        // it; otherwise the index stays -1.
        mOpenTabIndex = NO_CONTEXTUAL_SELECTION;
        if (tabIndex != null) {
            mOpenTabIndex = mViewModel.getTabIndex(tabIndex);
        } else if (mViewModel.shouldShowMyTrips()) {
            mOpenTabIndex = mViewModel.getTabIndex(MainTabMenuViewModel.MainTabMenuType.myTrips);
        }

        final MainTabMenuFragment fragmentToShow = mViewModel.getFragment(mOpenTabIndex);
        if (fragmentToShow != null) {
            // If the pager is already on the target tab, setCurrentItem raises no page change, so
            // the view is logged here; otherwise onPageSelected logs it, so it is never logged
            // twice.
            final boolean isOnTargetTab = mViewPager.getCurrentItem() == mOpenTabIndex;
            mViewPager.setCurrentItem(mOpenTabIndex);
            if(isOnTargetTab){
                fragmentToShow.logTabScreenViewEvent();
            }
        } else {
            // no contextual selection, log the currently shown tab
            mViewModel.getFragments().get(mViewPager.getCurrentItem()).logTabScreenViewEvent();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mViewModel == null) {
            return;
        }

        if (requestCode == REQUEST_CODE_LOGIN && resultCode == RESULT_OK && TcApplication.getApp().isUserAuthenticated()) {
            // After a successful login the choice is re-run without a type, so the myTrips tab can
            // now be selected.
            contextualTabSelectWithLogScreenView(null);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Recorded so that logScreenView can log this tab when the activity resumes.
        mOpenTabIndex = position;
        updateTabTitles(position);
        notifyOnSelected(position);
        final MainTabMenuFragment fragmentToShow = mViewModel.getFragment(position);
        if (fragmentToShow != null) {
            fragmentToShow.logTabScreenViewEvent();
        }
    }

    private void notifyOnSelected(int position) {
        this.currentPosition = position;
        // Negative positions and a missing adapter are ignored; the position is still stored.
        if (currentPosition >= 0 && adapter != null) {
            adapter.notifyOnFragmentSelected(position);
        }
    }

    /**
     * Sets the title for the given position and highlights its tab.
     *
     * @param position position of the fragment that is being selected.
     */
    private void updateTabTitles(int position) {
        setTitle(position);
        // getTabAt returns null for an index outside the tab range, and then no restyling happens.
        final TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
            final TcTextView labelView = tab.getCustomView().findViewById(android.R.id.text1);
            final ImageView iconView = tab.getCustomView().findViewById(android.R.id.icon);
            // Applies the view model's selected text style and icon color; onPageUnselected
            // applies the unselected pair to the previous tab.
            labelView.setTextAppearance(this, mViewModel.getSelectedTextStyle());
            iconView.setColorFilter(ContextCompat.getColor(getBaseContext(), mViewModel.getSelectedTabColor()));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void onPageUnselected(TabLayout.Tab tab) {
        final TcTextView labelView = tab.getCustomView().findViewById(android.R.id.text1);
        final ImageView iconView = tab.getCustomView().findViewById(android.R.id.icon);
        labelView.setTextAppearance(this, mViewModel.getUnselectedTextStyle());
        iconView.setColorFilter(ContextCompat.getColor(getBaseContext(), mViewModel.getUnselectedTabColor()));
    }

    /**
     * Reports view to analytics
     */
    private void logScreenView() {
        // The first call only clears the flag, as does any call made while the view model is
        // missing; later resumes log the tab at mOpenTabIndex.
        if (mFirstTime || mViewModel == null) {
            mFirstTime = false;
        } else {
            final MainTabMenuFragment fragmentToShow = mViewModel.getFragment(mOpenTabIndex);
            if (fragmentToShow != null) {
                fragmentToShow.logTabScreenViewEvent();
            }
        }
    }

    private void showOnBoardingIfAppropriate() {
        getInteractorFactory().getUserOnboardingInteractor(new LocalizationProviderImpl(getResources()), (UserOnboardingLocalization localization, UserOnboardingSlides slides) -> {
            // The activity may have left the foreground before the callback fires; onboarding
            // starts only in the foreground and only when there is at least one slide.
            if (isInForeground() && slides != null && !slides.getSlides().isEmpty()) {
                startActivity(UserOnboardingActivity.newIntent(this));
            }
        }).retrieve(false);
    }

    @Override
    public void showFeedback() {
        // Opens feedback tagged with the rate-app source and screen prefix, with contact details
        // shown, using a slide-in transition.
        Intent intent = FeedbackActivity.newIntent(this, new FeedbackTopicModel.Builder()
                .source(getResources().getString(R.string.tc_feedback_source_rate_app))
                .showContactDetails(true)
                .screenPrefix(getAnalytics().getString(R.string.tc_screen_feedback_rate_app_prefix))
                .build());
        startActivity(intent);
        overridePendingTransition(R.anim.tc_slide_in_from_right, R.anim.tc_fade_and_zoom_out);
    }

    @Override
    public void showGooglePlay(String link) {
        // A null link is ignored, and the store page opens only when Util.isIntentSafe accepts the
        // intent; otherwise nothing happens.
        if (link == null) {
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (Util.isIntentSafe(this, intent)) {
            startActivity(intent);
        }
    }
}
