/*
 * Shared base for screens. It tracks whether the activity is in the foreground and queues actions
 * until the next resume. It receives connectivity broadcasts only between onResume and onPause. It
 * also sets up the toolbar and its title view, and gives access to app-wide services such as
 * analytics, the interactor factory and alert dialogs. Subclasses must call the super lifecycle
 * methods, because onCreate creates the queue and receiver that the other methods rely on.
 */
package se.ixtalin.capp.activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.dialogs.TcAlertDialogFactory;
import se.ixtalin.capp.helpers.HockeyAppHelper;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;
import se.ixtalin.capp.receivers.NetworkStateReceiver;

public abstract class BaseActivity extends AppCompatActivity
        implements OfflineStateDelegate, NetworkStateReceiver.NetworkStateReceiverListener {

    protected Toolbar mToolbar;

    /**
     * True from onResume until onPause. doNowOrOnResume uses it to decide whether to run an action
     * at once.
     */
    private boolean mForeground;
    private List<Runnable> mResumeActions;
    private NetworkStateReceiver networkStateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The queue only exists after onCreate, so doOnResume must not be called before that.
        mResumeActions = Collections.synchronizedList(new ArrayList<>());

        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(this);
    }

    public boolean isInForeground() {
        return mForeground;
    }

    @Override
    protected void onResume() {
        super.onResume();

        HockeyAppHelper.registerForCrash(this);

        // The flag is set before the queued actions run, so an action that calls doNowOrOnResume
        // runs at once instead of waiting for another resume.
        mForeground = true;
        for (Runnable action: mResumeActions) {
            action.run();
        }

        // Clearing the queue after running it means each queued action runs exactly once.
        mResumeActions.clear();

        // The receiver is registered here and unregistered in onPause, so each registration is
        // paired and connectivity changes arrive only while the activity is in the foreground.
        registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    @Override
    protected void onPause() {
        super.onPause();
        mForeground = false;

        unregisterReceiver(networkStateReceiver);
    }

    @Override
    public void onBackPressed() {

        // Back first pops the fragment back stack. The activity finishes only when there was
        // nothing to pop, and nothing happens if it is already finishing.
        if (! isFinishing()) {
            if (! getSupportFragmentManager().popBackStackImmediate()) {
                supportFinishAfterTransition();
            }
        }
    }

    protected void setupToolbar() {
        setupToolbar(R.drawable.ic_arrow_back);
    }

    protected void setupToolbar(View parent) {
        setupToolbar(parent, R.drawable.ic_arrow_back);
    }

    /**
     * If the layout has no toolbar view, mToolbar keeps its earlier value and no support action
     * bar is set.
     */
    protected void setupToolbar(@DrawableRes int navigationIcon) {
        View view = findViewById(uk.ixtalin.capp.R.id.toolbar);
        if (view != null) {
            mToolbar = (Toolbar) view;
            mToolbar.setNavigationIcon(navigationIcon);
            setSupportActionBar(mToolbar);
        }
    }

    protected void setupToolbar(View parent, @DrawableRes int navigationIcon) {
        View view = parent.findViewById(uk.ixtalin.capp.R.id.toolbar);
        if (view != null) {
            mToolbar = (Toolbar) view;
            mToolbar.setNavigationIcon(navigationIcon);
            setSupportActionBar(mToolbar);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The custom toolbar_title view is updated before the framework title. With no toolbar set
        // up, only the framework title changes.
        setToolbarTitle(title);
        super.setTitle(title);
    }

    private void setToolbarTitle(CharSequence title) {
        if (mToolbar != null) {
            TextView toolbarTitle = mToolbar.findViewById(R.id.toolbar_title);
            toolbarTitle.setText(title);
        }
    }

    @Override
    public boolean isOnline() {
        // Returns true only when there is an active network that reports connected. It returns
        // false when there is no network or the connectivity service is unavailable.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        boolean isOnline = false;
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                isOnline = true;
            }
        }
        return isOnline;
    }

    /**
     * These empty defaults let subclasses react to connectivity only if they override them.
     */
    @Override
    public void networkAvailable() {

    }

    @Override
    public void networkUnavailable() {

    }

    protected TcAlertDialogFactory getAlertDialogFactory() {
        return TcApplication.getApp().getAlertDialogFactory();
    }

    public void showOfflineMessage() {
        getAlertDialogFactory().createErrorDialog(this, R.string.tc_localized_general_texts_no_internet_connection).show();
    }

    public void dismissKeyboard() {
        // The window's soft-input state is set to hidden first. The keyboard is then closed
        // directly only when a focused view with a window token exists to hide it from.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    public void showKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    protected void doNowOrOnResume(Runnable runnable) {
        // Example: while in the foreground the runnable runs now; after onPause it waits in the
        // queue and runs on the next onResume.
        if (isInForeground())
            runnable.run();
        else
            doOnResume(runnable);
    }

    protected void doOnResume(Runnable runnable) {
        mResumeActions.add(runnable);
    }

    protected AnalyticsWrapper getAnalytics() {
        return TcApplication.getApp().getAnalyticsWrapper();
    }

    protected InteractorFactory getInteractorFactory() {
        return TcApplication.getApp().getInteractorFactory();
    }

    protected void logScreenView(String screenName) {
        // Null or empty screen names are not sent to analytics.
        if (!TextUtils.isEmpty(screenName)) {
            getAnalytics().logScreenView(screenName);
        }
    }
}
