/*
 * Backs the feedback form. FeedbackInteractor can report a fundamental model and a complete model,
 * and both are mapped into a FeedbackUiModel that data binding reads. The user's text and email
 * are held here, while the anonymous switch state lives in the UI model. On submit, the form is
 * checked for connectivity and non-empty text, then a SendFeedbackModel is sent through
 * SendFeedbackInteractor. The delegate handles all view-side work: dialogs, the alert bar, the
 * keyboard, navigation and the title.
 */
package se.ixtalin.capp.viewmodels.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.map.PoiExploreFragment;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.interactor.FeedbackInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.SendFeedbackInteractor;
import se.ixtalin.capp.interfaces.AlertBarDelegate;
import se.ixtalin.capp.messages.AlertBarMessage;
import se.ixtalin.capp.models.business.booking.Location;
import se.ixtalin.capp.models.business.feedback.FeedbackTopicModel;
import se.ixtalin.capp.models.business.feedback.LocalizedFeedbackModel;
import se.ixtalin.capp.models.ui.booking.contact.ContactInfoUiModel;
import se.ixtalin.capp.models.ui.common.ContactCardUiModel;
import se.ixtalin.capp.models.ui.feedback.FeedbackUiModel;
import se.ixtalin.capp.models.ui.mapper.booking.contact.ContactInfoUiMapper;
import se.ixtalin.capp.models.ui.mapper.booking.contact.ContactUiMapper;
import se.ixtalin.capp.models.ui.mapper.feedback.FeedbackContactInfoUiMapper;
import se.ixtalin.capp.models.ui.mapper.feedback.FeedbackUiMapper;
import se.ixtalin.capp.util.SpannableUtil;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;
import se.ixtalin.capp.viewmodels.common.ContactCardViewModel;
import se.ixtalin.capp.viewmodels.common.ContactCardViewModelImpl;
import se.ixtalin.capp.widget.booking.contact.ContactInfoDelegate;
import se.ixtalin.data.api.entity.request.feedback.SendFeedbackModel;

import timber.log.Timber;

public class FeedbackViewModel extends BaseViewModel
        implements FeedbackInteractor.Callback,
        CompoundButton.OnCheckedChangeListener,
        ContactInfoDelegate,
        ContactCardViewModelImpl.Delegate,
        SendFeedbackInteractor.Callback {

    /**
     * View-side operations the view model calls into. isOnline is read both when the fundamental
     * model arrives and when submitting.
     */
    public interface FeedbackDelegate extends AlertBarDelegate {

        void requestContentContainerFocus();

        void hideKeyboard();

        void onLinkClick(String link);

        void setTitle(String title);

        boolean isOnline();

        void onContactCardClick(String link);

        void openScreen(Intent webIntent);

        void showAlertDialog(@StringRes int messageResId);

        void showOfflineMessage();

        void onSendFeedbackSuccess();

        void showFragment(Class<? extends Fragment> clazz, Bundle arguments);

    }

    /**
     * Read from a string resource at construction and passed as the Builder's second argument on
     * every send.
     */
    private final String hockeyAppId;
    private final TcImageLoader imageLoader;
    private final FeedbackTopicModel topicModel;
    private final FeedbackUiMapper feedbackUiMapper;

    private FeedbackDelegate delegate;
    /**
     * Null until the first model is mapped. Bound getters return null, false, GONE or an empty
     * list while it is null. onSubmitPressed past the offline check, sendFeedback,
     * setAnonymousFeedback and openMap read it directly, so they assume a model has loaded.
     */
    private FeedbackUiModel feedbackUiModel;
    private FeedbackInteractor feedbackInteractor;
    private final SendFeedbackInteractor sendFeedbackInteractor;


    /**
     * Null until setFeedbackText runs. validateMessage rejects null and empty text alike.
     */
    private String feedbackText;
    /**
     * Prefilled from the model's email whenever the fundamental model arrives, then replaced by
     * user input through setEmail.
     */
    private String feedbackEmail;

    public FeedbackViewModel(@NonNull Resources resources,
                             @NonNull TcImageLoader imageLoader,
                             @NonNull InteractorFactory interactorFactory,
                             @Nullable FeedbackTopicModel topicModel,
                             @NonNull FeedbackDelegate delegate) {

        this.hockeyAppId = resources.getString(R.string.tc_hockey_app_app_id);
        this.imageLoader = imageLoader;
        this.delegate = delegate;
        this.topicModel = topicModel;

        // The mapper chain is built here rather than taken from the factory, so each instance gets
        // its own mappers.
        this.feedbackUiMapper = new FeedbackUiMapper(new FeedbackContactInfoUiMapper(
                new ContactInfoUiMapper(
                        new ContactUiMapper.Builder()
                )
        ));
        this.feedbackInteractor = interactorFactory.getFeedbackModelInteractor(new LocalizationProviderImpl(resources), this);
        this.sendFeedbackInteractor = interactorFactory.getSendFeedbackInteractor(this);

        // The load starts in the constructor. loadFeedbackData skips it if the interactor is
        // already running.
        loadFeedbackData();
    }

    @Override
    public void onFundamentalFeedbackModelRetrieved(@NonNull LocalizedFeedbackModel localizedFeedbackModel) {
        // The title falls back to an empty string when mapping yields null. The email is
        // overwritten from the model, which replaces anything typed before this callback. The
        // offline bar is then set from the current connectivity, and notifyChange refreshes every
        // binding.
        feedbackUiModel = feedbackUiMapper.map(localizedFeedbackModel);
        delegate.setTitle(feedbackUiModel != null ? feedbackUiModel.getTitle() : "");
        feedbackEmail = feedbackUiModel != null ? feedbackUiModel.getEmail() : null;
        setOffline(!delegate.isOnline());
        notifyChange();
    }

    @Override
    public void onCompleteFeedbackModelRetrieved(@NonNull final LocalizedFeedbackModel localizedFeedbackModel) {
        // The previous model is kept so the anonymous choice can be carried over. After that, only
        // the six listed properties are refreshed rather than every binding.
        final FeedbackUiModel previousUiModel = feedbackUiModel;
        feedbackUiModel = feedbackUiMapper.map(localizedFeedbackModel);
        // Keeps the anonymous choice already made on the switch.
        if (previousUiModel != null && feedbackUiModel != null) {
            feedbackUiModel.setAnonymousFeedback(previousUiModel.isAnonymousFeedback());
        }
        notifyPropertyChanged(BR.privacyPolicyVisible);
        notifyPropertyChanged(BR.privacyPolicyText);
        notifyPropertyChanged(BR.contactDestinationCardVisible);
        notifyPropertyChanged(BR.contactDestinationInfo);
        notifyPropertyChanged(BR.contactSupportCardVisible);
        notifyPropertyChanged(BR.contactSupportCardViewModel);
    }

    @Override
    public void onFeedbackDataLoadFail(Exception e) {
        // Only logged. feedbackUiModel stays as it was, so hasLoaded remains false unless an
        // earlier callback already set a model.
        Timber.w(e, "Failed to load feedback data ");
    }

    private void loadFeedbackData() {
        // The isRunning guard prevents a second load from starting while one is still in progress.
        if (!feedbackInteractor.isRunning()) {
            feedbackInteractor.load(topicModel);
        }
    }

    public boolean hasLoaded() {
        return feedbackUiModel != null;
    }

    public String getSubTitle() {
        return feedbackUiModel != null ? feedbackUiModel.getSubTitle() : null;
    }

    public String getFeedbackPlaceholder() {
        return feedbackUiModel != null ? feedbackUiModel.getFeedbackPlaceholder() : null;
    }

    public String getEmailTitle() {
        return feedbackUiModel != null ? feedbackUiModel.getEmailTitle() : null;
    }

    public String getEmailPlaceholder() {
        return feedbackUiModel != null ? feedbackUiModel.getEmailPlaceholder() : null;
    }

    public String getSubmitText() {
        return feedbackUiModel != null ? feedbackUiModel.getSubmitText() : null;
    }

    @Bindable
    public String getEmail() {
        return feedbackEmail;
    }

    public void setEmail(final String email) {
        feedbackEmail = email;
        notifyPropertyChanged(BR.email);
    }

    @Bindable
    public List<ContactInfoUiModel> getContactDestinationInfo() {
        return feedbackUiModel != null ? feedbackUiModel.getBookingContactInfo() : Collections.emptyList();
    }

    @Bindable
    public boolean isContactDestinationCardVisible() {
        return feedbackUiModel != null && feedbackUiModel.isContactDestinationCardEnabled();
    }

    /**
     * The checks run in order: hide the keyboard, then the offline check, then the empty-text
     * check, then send. For example, being offline with empty text shows only the offline message.
     */
    public void onSubmitPressed() {
        delegate.hideKeyboard();

        if (!delegate.isOnline()) {
            delegate.showOfflineMessage();
            return;
        }

        if (!validateMessage(feedbackText)) {
            delegate.showAlertDialog(feedbackUiModel.getEmptyFeedbackErrorRes());
            return;
        }

        sendFeedback();
    }

    private boolean validateMessage(@Nullable String feedbackText) {
        return !TextUtils.isEmpty(feedbackText);
    }

    private void sendFeedback() {
        final SendFeedbackModel.Builder modelBuilder = new SendFeedbackModel
                .Builder(getFeedbackText(), hockeyAppId);

        // The email is attached only when feedback is not anonymous. An anonymous send carries no
        // email, even if the field was filled.
        if (!feedbackUiModel.isAnonymousFeedback()) {
            modelBuilder.email(getEmail());
        }

        // A source is added only when the screen was opened with a topic.
        if (topicModel != null) {
            modelBuilder.source(topicModel.getSource());
        }

        sendFeedbackInteractor.execute(modelBuilder.build());
    }

    private void setAnonymousFeedback(boolean state) {
        // The switch's checked state means anonymous. Only the email section's visibility is
        // refreshed.
        feedbackUiModel.setAnonymousFeedback(state);
        notifyPropertyChanged(BR.anonymousFeedbackVisibility);
    }

    @Bindable
    public int getAnonymousFeedbackVisibility() {
        // VISIBLE only when a model is loaded and feedback is not anonymous; otherwise GONE,
        // including before loading.
        return feedbackUiModel != null && !feedbackUiModel.isAnonymousFeedback() ? View.VISIBLE : View.GONE;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setAnonymousFeedback(isChecked);
    }

    @Override
    public void onContactClick(final String link) {
        delegate.onContactCardClick(link);
    }

    @Bindable
    public String getPrivacyPolicyText() {
        return feedbackUiModel != null ? feedbackUiModel.getPrivacyPolicyText() : null;
    }

    public CharSequence getPrivacyPolicyStyledText(final String text, final Context context) {
        // The link handler ignores its placeholder argument. It reads feedbackUiModel at click
        // time and forwards the model's privacy-policy link to the delegate.
        return feedbackUiModel == null ? null : SpannableUtil.applyStyleToString(context,
                feedbackUiModel.getPrivacyPolicyTextStyle(),
                text,
                feedbackUiModel.getPlaceholderPrivacyPolicy(),
                feedbackUiModel.getPrivacyPolicyLinkText(),
                placeholder -> delegate.onLinkClick(feedbackUiModel.getPrivacyPolicyLink())
        );
    }

    @Bindable
    public boolean isPrivacyPolicyVisible() {
        return feedbackUiModel != null && feedbackUiModel.isPrivacyPolicyEnabled();
    }

    @Bindable
    public boolean isContactSupportCardVisible() {
        return feedbackUiModel != null && feedbackUiModel.isContactSupportCardEnabled();
    }

    @Bindable
    public String getContactCardTitle() {
        return feedbackUiModel != null ? feedbackUiModel.getContactTitle() : null;
    }

    @Bindable
    public ContactCardViewModel getContactSupportCardViewModel() {
        // Builds a new card view model on every call from the current model's contact fields and
        // passes this as its delegate. The visibility flag is captured when it is built.
        return feedbackUiModel == null ? null : new ContactCardViewModelImpl(isContactSupportCardVisible(),
                this,
                imageLoader,
                new ContactCardUiModel.Builder()
                        .title(feedbackUiModel.getContactTitle())
                        .subtitle(feedbackUiModel.getContactSubtitle())
                        .imageRes(feedbackUiModel.getContactImageRes())
                        .webUrl(feedbackUiModel.getContactLink())
                        .build()
        );
    }

    public CharSequence getSwitchText(final Context context) {
        // The anonymous description is styled with its placeholder replaced by the anonymous
        // title. No click handler is passed.
        return feedbackUiModel == null ? null : SpannableUtil.applyStyleToString(context,
                feedbackUiModel.getSwitchTextStyle(),
                feedbackUiModel.getSwitchDescAnonDesc(),
                feedbackUiModel.getPlaceholderAnonymousTitle(),
                feedbackUiModel.getSwitchDescAnonTitle(),
                null);
    }

    /**
     * Any touch hides the keyboard, and focus moves to the content container only on ACTION_UP.
     * Returning false leaves the event unconsumed, so scrolling still works.
     */
    public boolean onScrollViewTouch(final View v, final MotionEvent event) {
        delegate.hideKeyboard();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            delegate.requestContentContainerFocus();
        }
        return false;
    }

    @Override
    public void handleContactUri(Uri uri) {
        // Any contact URI is opened as a generic ACTION_VIEW intent through the delegate.
        final Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.setData(uri);
        delegate.openScreen(webIntent);
    }

    @Override
    public void openMap(Location location) {
        // Opens the map screen in its own activity, keyed by the booking reservation code from the
        // loaded model.
        delegate.showFragment(PoiExploreFragment.class, PoiExploreFragment.getBundle(
                feedbackUiModel.getBookingReservationCode(),
                0,
                PoiExploreFragment.FragmentDisplayMethod.OWN_ACTIVITY
        ));
    }

    @Bindable
    public String getFeedbackText() {
        return feedbackText;
    }

    public void setFeedbackText(String feedbackText) {
        this.feedbackText = feedbackText;
        notifyPropertyChanged(BR.feedbackText);
    }

    @Override
    public void onSendFeedbackSuccess() {
        delegate.onSendFeedbackSuccess();
    }

    @Override
    public void onSendFeedbackFail(Exception e) {
        // A timeout maps to the request-timeout text and an unknown host maps to the no-internet
        // text. Every other exception gets the general error.
        final int messageResId =
                e instanceof SocketTimeoutException ? R.string.tc_localized_error_request_timeout :
                        e instanceof UnknownHostException ? R.string.tc_localized_general_texts_no_internet_connection :
                                R.string.tc_localized_error_general_error;
        delegate.showAlertDialog(messageResId);
    }

    @Override
    public void onCleared() {
        // The base cleanup runs first, then both interactors are cancelled.
        super.onCleared();
        feedbackInteractor.cancel();
        sendFeedbackInteractor.cancel();
    }

    public void setOffline(boolean offline) {
        if (offline) {
            showOfflineAlertBar();
        } else {
            hideAlertBar();
        }
    }

    private void showOfflineAlertBar() {
        // The bar appears only when a model with a non-empty no-internet message exists, so
        // setOffline(true) before loading shows nothing. The bar uses the error style and cannot
        // be dismissed.
        if (feedbackUiModel != null && !TextUtils.isEmpty(feedbackUiModel.getNoInternetMessage())) {
            final AlertBarMessage message = new AlertBarMessage.Builder(AlertBarMessage.Style.Error)
                    .setTitle(feedbackUiModel.getNoInternetMessage())
                    .setCancelable(false)
                    .build();

            delegate.showAlertBar(message);
        }
    }

    private void hideAlertBar() {
        delegate.hideAlertBar();
    }

    /**
     * Returns this instance to act as the delegate for the destination contact info.
     */
    public ContactInfoDelegate getContactDestinationInfoDelegate() {
        return this;
    }

}
