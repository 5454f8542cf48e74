package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.urbanairship.messagecenter.MessageCenterFragment;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.analytics.GAMessageCenterData;
import se.ixtalin.capp.urbanairship.TcAirshipController;
import se.ixtalin.capp.viewmodels.messagecenter.MessageCenterViewModel;
import se.ixtalin.capp.widget.TcTextView;

/**
 * Hosts the Airship MessageCenterFragment, either as the inbox list or opened on one message when
 * an id is passed.
 */
public class MessageCenterActivity extends FragmentActivity {
    private static final String KEY_MESSAGE_ID = "se.ixtalin.MESSAGE_ID";

    private Toolbar toolbarView;
    private MessageCenterViewModel viewModel;
    private TcAirshipController controller;

    public static Intent newIntent(@NonNull Context context, @Nullable String optionalSpecificMessageIdToDisplay) {
        final Intent intent = new Intent(context, MessageCenterActivity.class);

        // A null id adds no extra, so getSpecificMessageId returns null and the inbox list is
        // shown.
        if (optionalSpecificMessageIdToDisplay != null) {
            intent.putExtra(KEY_MESSAGE_ID, optionalSpecificMessageIdToDisplay);
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tc_activity_fragment_message_center);
        this.controller = TcApplication.getApp().getAirshipController();

        // On recreation the FragmentManager restores the existing fragment. Pushing again would
        // add a duplicate.
        if (savedInstanceState == null) {
            final String specificMessageId = getSpecificMessageId();
            // An empty id is treated like no id.
            final Fragment fragment = !TextUtils.isEmpty(specificMessageId) ? MessageCenterFragment.newInstance(specificMessageId) : new MessageCenterFragment();
            pushFragment(fragment, false);
        }

        // Runs on every creation because the toolbar views are recreated too.
        setupMessageCenterToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logged on every resume, carrying the current unread count. The count is 0 when no
        // controller is available.
        logScreenView();
    }

    private void logScreenView() {
        getAnalytics().logScreenView(
                getString(R.string.tc_screen_message_center),
                GAMessageCenterData.builder()
                        .unreadMessages(getUnreadCount())
                        .build()
        );
    }

    /**
     * Obtains the toolbar and binds its title to the view model
     */
    private void setupMessageCenterToolbar() {
        toolbarView = findViewById(uk.ixtalin.capp.R.id.toolbar);

        viewModel = new MessageCenterViewModel(getResources(), getInteractorFactory());

        // Lifecycle-bound, so title updates reach the toolbar only while this activity is active.
        viewModel.getToolbarTitle().observe(this, this::setToolbarTitle);

        toolbarView.setVisibility(View.VISIBLE);
        toolbarView.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbarView.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Sets given String to toolbar text
     *
     * @param text to be set on toolbar
     */
    private void setToolbarTitle(final String text) {
        if (toolbarView != null) {
            final TcTextView titleView = toolbarView.findViewById(R.id.toolbar_title);
            if (titleView != null) {
                titleView.setText(text);
            }
        }
    }

    @Nullable
    private String getSpecificMessageId() {
        return getIntent().getStringExtra(KEY_MESSAGE_ID);
    }

    private int getUnreadCount() {
        return controller != null ? controller.getMessageCenterUnreadCount() : 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Uses the slide-to-bottom exit transition for the home button.
            overridePendingTransition(R.anim.tc_slide_in_from_bottom, R.anim.tc_slide_out_to_bottom);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSupportActionModeStarted(@NonNull ActionMode mode) {
        super.onSupportActionModeStarted(mode);

        // While an action mode is active, the toolbar is hidden and the action_mode_bar is shown
        // instead. Finishing the mode reverses this.
        changeToolbar(false);
    }

    @Override
    public void onSupportActionModeFinished(@NonNull ActionMode mode) {
        super.onSupportActionModeFinished(mode);

        changeToolbar(true);
    }

    private void changeToolbar(boolean isMessageCenterVisible) {
        toolbarView.setVisibility(isMessageCenterVisible ? View.VISIBLE : View.GONE);

        final View messageCenterDeleteActionMode = findViewById(R.id.action_mode_bar);
        if (messageCenterDeleteActionMode != null)
            messageCenterDeleteActionMode.setVisibility(isMessageCenterVisible ? View.GONE : View.VISIBLE);
    }
}
