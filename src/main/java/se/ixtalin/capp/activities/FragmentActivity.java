/*
 * Base for activities that show one fragment at a time in a single container and keep the action
 * bar, up indicator and title in step with that fragment. Every pushFragment overload ends in one
 * private replace transaction. The header is then refreshed either at once or by the back stack
 * listener registered in onCreate. onResume refreshes it again after persisted data loads, and
 * onBackPressed lets the current fragment consume or block the press. When the activity is created
 * with no app state, most screens restart the application.
 */
package se.ixtalin.capp.activities;

import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.fragments.SplashScreenFragment;
import se.ixtalin.capp.helpers.LoginHelper;
import se.ixtalin.capp.helpers.persistence.LoadPersistedDataHelper;
import se.ixtalin.capp.interfaces.FragmentBackButtonInterface;
import se.ixtalin.capp.interfaces.FragmentPusher;

public abstract class FragmentActivity extends BaseActivity implements FragmentPusher {

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no app state, a screen may only continue in the listed cases; every other case
        // triggers a restart.
        if (TcApplication.getApp().getAppState() == null) {
            final Fragment fragment = (getSupportFragmentManager()
                    .findFragmentById(getFragmentContainerId()));

            final boolean isInitialLoad = fragment instanceof SplashScreenFragment;
            final boolean isAppRestored = savedInstanceState != null;

            // No restart happens for StartActivity on a fresh launch (no saved state), while the
            // splash fragment is in the container, or for the login, tab menu and web view
            // activities. Example: StartActivity recreated with a saved bundle and no splash
            // fragment gets needsRestart true.
            final boolean needsRestart = (((this instanceof StartActivity) && !isAppRestored) ||
                    isInitialLoad ||
                    this instanceof LoginActivity ||
                    this instanceof MainTabMenuActivity ||
                    this instanceof WebViewActivity)
                    ? false
                    : true;

            if (needsRestart) {
                LoginHelper.restartApplication(getApplicationContext());
            }
        }

        // Back stack changes, including pops, refresh the header from the fragment then in the
        // container. Pushes made without the back stack do not fire this listener, so pushFragment
        // refreshes the header itself.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            updateActionBar();
            updateUpIndicator();
            updateTitle();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The same listener is given in both callback positions, so whichever one
        // loadAllPersistedData invokes refreshes the header.
        LoadPersistedDataHelper.OnLoadPersistedDataListener listener = () -> {
            updateActionBar();
            updateUpIndicator();
            updateTitle();
        };
        TcApplication.getApp()
                .loadAllPersistedData(
                        listener,
                        listener
                );
    }

    protected void updateActionBar() {
        updateActionBar(getSupportFragmentManager().findFragmentById(getFragmentContainerId()));
    }

    protected void updateActionBar(final Fragment fragment) {
        // Only a BaseFragment decides visibility; any other fragment, or an empty container,
        // leaves the action bar as it was.
        if (fragment != null && fragment instanceof BaseFragment) {
            // be sure to show or hide to restore the toolbar.
            final BaseFragment baseFragment = (BaseFragment) fragment;
            if (getSupportActionBar() != null) {
                if (baseFragment.shouldShowActionBar()) {
                    getSupportActionBar().show();
                } else {
                    getSupportActionBar().hide();
                }
            }
        }
    }

    protected void updateUpIndicator() {
        updateUpIndicator(getSupportFragmentManager().findFragmentById(getFragmentContainerId()));
    }

    protected void updateUpIndicator(final Fragment fragment) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        if (fragment != null && fragment instanceof BaseFragment) {
            final BaseFragment baseFragment = (BaseFragment)fragment;
            final int upIndicatorRes = baseFragment.getUpIndicator();
            // A resource id above 0 sets and enables the up indicator, while 0 turns home and up
            // display off. Example: getUpIndicator() returning 0 clears all three flags and leaves
            // the drawable unchanged.
            if (upIndicatorRes > 0) {
                actionBar.setHomeAsUpIndicator(upIndicatorRes);
            }
            actionBar.setHomeButtonEnabled(upIndicatorRes > 0);
            actionBar.setDisplayHomeAsUpEnabled(upIndicatorRes > 0);
            actionBar.setDisplayShowHomeEnabled(upIndicatorRes > 0);
        }
    }

    protected void updateTitle() {
        updateTitle(getSupportFragmentManager().findFragmentById(getFragmentContainerId()));
    }

    protected void updateTitle(final Fragment fragment) {
        if (fragment != null && fragment instanceof BaseFragment) {
            final BaseFragment baseFragment = (BaseFragment)fragment;
            // A null title keeps whatever title the activity already shows.
            if (baseFragment.getTitle() != null) {
                setTitle(baseFragment.getTitle());
            }
        }
    }

    /**
     * Every fragment lookup and replace goes through this id, so a subclass with another container
     * overrides it.
     */
    protected int getFragmentContainerId() {
        return R.id.fragment;
    }

    @Override
    public void pushFragment(@NonNull final Fragment fragment, final boolean addToBackStack) {
        // Four zeros resolve to the animation overload below, which passes TRANSIT_UNSET, so this
        // push runs with neither a transition nor animations.
        pushFragment(fragment, addToBackStack, 0, 0, 0, 0);
    }

    @Override
    public void pushFragment(@NonNull final Fragment fragment, final boolean addToBackStack, final int transition) {
        // Supplies the transition with every animation id set to 0, so no custom animations are
        // applied.
        pushFragment(fragment, addToBackStack, transition, 0, 0, 0, 0);
    }

    @Override
    public void pushFragment(@NonNull final Fragment fragment, final boolean addToBackStack, @AnimRes final int enter, @AnimRes final int exit, @AnimRes final int popEnter, @AnimRes final int popExit) {
        // A transition type of TRANSIT_UNSET means no transition is set.
        pushFragment(fragment, addToBackStack, FragmentTransaction.TRANSIT_UNSET, enter, exit, popEnter, popExit);
    }

    private void pushFragment(@NonNull final Fragment fragment,
                              final boolean addToBackStack,
                              final int transitionOpenType,
                              @AnimRes final int enter,
                              @AnimRes final int exit,
                              @AnimRes final int popEnter,
                              @AnimRes final int popExit) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Custom animations are set only when all four ids are non-zero. Example: enter and exit
        // given but popEnter 0 means none of them are used.
        if (enter != 0 && exit != 0 && popEnter != 0 && popExit != 0) {
            transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        }

        if (transitionOpenType != FragmentTransaction.TRANSIT_UNSET) {
            transaction.setTransition(transitionOpenType);
        }

        transaction.replace(getFragmentContainerId(), fragment);
        if (addToBackStack) {
            // A null name pushes an unnamed entry that a later back press pops.
            transaction.addToBackStack(null);
        } else { // not added to the back stack, so set up the header directly.
            // commit is scheduled rather than run at once, and no back stack listener fires here,
            // so the header is read from the fragment passed in rather than from the container.
            updateActionBar(fragment);
            updateUpIndicator(fragment);
            updateTitle(fragment);
        }

        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        final Fragment currentFragment = getSupportFragmentManager().findFragmentById(getFragmentContainerId());
        // The fragment's own onBackPressed runs first and consumes the press by returning true.
        // isBlockBackButton is checked only when it does not.
        final boolean overrideBackNavigation = (currentFragment instanceof FragmentBackButtonInterface &&
                ((FragmentBackButtonInterface) currentFragment).onBackPressed()) ||
                (currentFragment instanceof BaseFragment &&
                        ((BaseFragment) currentFragment).isBlockBackButton());

        if (overrideBackNavigation) {
            return;
        }

        super.onBackPressed();
    }
}
