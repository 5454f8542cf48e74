/*
 * Feedback form, optionally tied to a topic passed as a Parceler-wrapped argument, with the form
 * logic in FeedbackViewModel. The fragment acts as that model's delegate and carries out its
 * navigation, dialog, keyboard, focus and title requests. The topic feeds the view model, the
 * analytics screen-id prefix, and the source logged with contact and submit events. Network
 * changes toggle the view model's offline flag, and a successful send moves to
 * FeedbackThanksFragment only while the fragment is started.
 */
package se.ixtalin.capp.fragments.rateapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import org.parceler.Parcels;

import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.ThemedFragmentActivity;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.databinding.TcFragmentFeedbackScreenBinding;
import se.ixtalin.capp.fragments.BaseDataBindingFragment;
import se.ixtalin.capp.models.business.feedback.FeedbackTopicModel;
import se.ixtalin.capp.util.AnalyticsUtil;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.viewmodels.base.BaseDataBindingViewModel;
import se.ixtalin.capp.viewmodels.feedback.FeedbackViewModel;

public class FeedbackFragment extends BaseDataBindingFragment<TcFragmentFeedbackScreenBinding>
        implements FeedbackViewModel.FeedbackDelegate {

    private static final String KEY_TOPIC_MODEL = "se.ixtalin.capp.feedback-topic";

    private TcFragmentFeedbackScreenBinding binding;
    private FeedbackViewModel feedbackViewModel;
    /**
     * True between onStart and onStop; it gates the reaction to a send result that may arrive
     * later.
     */
    private boolean isFragmentStarted;

    /**
     * A null topic adds no entry, so getTopicArgument later returns null and analytics fall back
     * to null source and prefix.
     */
    public static FeedbackFragment newInstance(@Nullable final FeedbackTopicModel topicModel) {
        final FeedbackFragment fragment = new FeedbackFragment();
        final Bundle args = getBundle();

        if (topicModel != null) {
            args.putParcelable(KEY_TOPIC_MODEL, Parcels.wrap(topicModel));
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    private FeedbackTopicModel getTopicArgument() {
        // Returns null when there are no arguments or the topic entry is missing, and otherwise
        // unwraps the Parcelable on every call.
        if (getArguments() != null && getArguments().getParcelable(KEY_TOPIC_MODEL) != null) {
            return Parcels.unwrap(getArguments().getParcelable(KEY_TOPIC_MODEL));
        }
        return null;
    }

    @Override
    protected void onBindingWasCreated(TcFragmentFeedbackScreenBinding binding, BaseDataBindingViewModel viewModel) {
        // The view model exists only from this point on; before that, feedbackViewModel is null,
        // which is why the network callbacks check it.
        this.feedbackViewModel = new FeedbackViewModel(getResources(),
                getImageLoader(), getInteractorFactory(), getTopicArgument(), this);

        this.binding = binding;
        addLifeCycleAwareViewModel(feedbackViewModel);
        binding.setViewModel(feedbackViewModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        isFragmentStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isFragmentStarted = false;
    }

    @Override
    public void setTitle(final String title) {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    @Override
    public void onLinkClick(String link) {
        // Every link reported by the view model opens through the privacy-policy web view path and
        // uses its screen id.
        showPrivacyPolicyWebView(link);
    }

    @Override
    public void onContactCardClick(String link) {
        if (isOnline()) {
            final FeedbackTopicModel topic = getTopicArgument();
            // The logged source is null when the fragment was opened without a topic.
            getAnalytics().logFeedbackNotAppRelated(topic != null ? topic.getSource() : null);
            startActivity(new WebViewActivity.IntentBuilder(link)
                    .analyticsScreenId(getAnalytics().getString(R.string.tc_screen_feedback_contact_support))
                    .build(getContext()));
        } else {
            showOfflineMessage();
        }
    }

    @Override
    public void openScreen(Intent intent) {
        // Intents that Util.isIntentSafe rejects are dropped without feedback to the user.
        if (Util.isIntentSafe(getActivity(), intent)) {
            startActivity(intent);
        }
    }

    @Override
    public void showFragment(Class<? extends Fragment> fragmentClass, Bundle args) {
        // Opens the fragment in a new light-themed activity rather than in this fragment's
        // activity.
        startActivity(ThemedFragmentActivity.newLightThemeIntent(getActivity(), fragmentClass, args));
    }

    @Override
    public void hideKeyboard() {
        requireBaseActivity().dismissKeyboard();
    }

    @Override
    public void requestContentContainerFocus() {
        // Depends on onBindingWasCreated having run, because binding is assigned there.
        binding.feedback.requestFocus();
    }

    @Override
    public void showAlertDialog(int stringResId) {
        final AlertDialog alertDialog = getAlertDialogFactory().createErrorDialog(getContext(), stringResId);
        // The factory may return null, in which case no dialog is shown.
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    private void showPrivacyPolicyWebView(@NonNull final String link) {
        if (isOnline()) {
            // Opened for a result with the inherited web-view request code. The screen id joins
            // this screen's id with the privacy-policy id, so it becomes topic prefix plus
            // feedback plus privacy policy.
            startActivityForResult(
                    new WebViewActivity.IntentBuilder(link)
                            .analyticsScreenId(AnalyticsUtil.combineScreenIds(getAnalyticsScreenId(), getAnalytics().getString(R.string.tc_screen_feedback_privacy_policy)))
                            .build(getContext()),
                    REQUEST_CODE_WEB_VIEW
            );
        } else {
            showOfflineMessage();
        }

    }

    @Override
    public void onSendFeedbackSuccess() {
        // A send that completes after onStop logs nothing and shows no thanks screen.
        if (isFragmentStarted) {
            FeedbackTopicModel topic = getTopicArgument();
            getAnalytics().logFeedbackSubmit(topic != null ? topic.getSource() : null);
            showThanksFragment();
        }
    }

    private void showThanksFragment() {
        // The open transition makes FeedbackThanksFragment's animator slide in from the right.
        pushFragment(new FeedbackThanksFragment(), true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    }

    @Override
    public String getAnalyticsScreenId() {
        final FeedbackTopicModel topicModel = getTopicArgument();
        // Without a topic, the prefix is null and only the feedback screen id is combined.
        return AnalyticsUtil.combineScreenIds(topicModel != null ? topicModel.getScreenPrefix() : null,
                getAnalytics().getString(R.string.tc_screen_feedback));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view is logged on every resume, including returns from a web view.
        getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
    }

    @Override
    protected int getScreenLayoutId() {
        return R.layout.tc_fragment_feedback_screen;
    }

    @Override
    public void networkAvailable() {
        if (feedbackViewModel != null) {
            // Tells the view model that the network is available again.
            feedbackViewModel.setOffline(false);
        }
    }

    @Override
    public void networkUnavailable() {
        if (feedbackViewModel != null) {
            feedbackViewModel.setOffline(true);
        }
    }

}
