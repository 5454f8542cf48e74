/*
 * Drives an embedded BoldChat chat screen. setupChat builds a session on the given view once and
 * runs the interactor. The interactor's callback loads localizations and the account profile, sets
 * the page title through the delegate and then starts the session. When BoldChat shows its
 * pre-chat form, the name fields are prefilled from the profile. Session lifecycle callbacks log
 * analytics screen views, and on close they ask the delegate to close the chat. Menu creation and
 * item selection are passed to the session when one exists.
 */
package se.ixtalin.capp.viewmodels.boldchat;

import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.boldchat.sdk.BoldChatSession;
import com.boldchat.sdk.BoldChatView;
import com.boldchat.visitor.api.Form;
import com.boldchat.visitor.api.FormField;

import java.util.Date;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capi.models.profile.ProfileModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.interactor.BoldChatInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;

import timber.log.Timber;

public class BoldChatViewModel extends LocalizationViewModel implements BoldChatInteractor.Callback, BoldChatSession.ChatFormListener, BoldChatSession.BoldChatSessionListener {
    /**
     * Field ids looked up in the pre-chat form; any of them missing from the form is skipped.
     */
    private static final String FORM_FIELD_FIRST_NAME = "first_name";
    private static final String FORM_FIELD_LAST_NAME = "last_name";
    private static final String FORM_FIELD_NAME = "name";

    private String pageTitle;
    private ProfileModel profile;

    private BoldChatSession session;
    private BoldChatInteractor interactor;
    private final BoldChatViewModelDelegate delegate;

    private AnalyticsWrapper analytics;

    private String mAnalyticsScreenIdSessionCreate;
    private String mAnalyticsScreenIdSessionStart;
    private String mAnalyticsScreenIdSessionEnd;
    private String mAnalyticsScreenIdSessionUnavailable;

    /**
     * Set when a session is created, and never reset; it decides which analytics screen is logged
     * when a session ends.
     */
    private boolean hasVisitedChat;

    public BoldChatViewModel(Resources resources, AnalyticsWrapper analytics, @NonNull InteractorFactory interactorFactory, BoldChatViewModelDelegate delegate) {
        super(resources);
        this.analytics = analytics;

        // Screen names are resolved once here, so each session callback only logs a stored string.
        mAnalyticsScreenIdSessionCreate = analytics.getString(R.string.tc_screen_book_trip_chat_with_us_name);
        mAnalyticsScreenIdSessionStart = analytics.getString(R.string.tc_screen_book_trip_chat_with_us_name_chat);
        mAnalyticsScreenIdSessionEnd = analytics.getString(R.string.tc_screen_book_trip_chat_with_us_name_chat_end);
        mAnalyticsScreenIdSessionUnavailable = analytics.getString(R.string.tc_screen_book_trip_chat_with_us_name_chat_unavailable);

        interactor = interactorFactory.getBoldChatInteractor(this);
        this.delegate = delegate;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    private String getDisplayName() {
        return profile != null ? profile.getDisplayName() : null;
    }

    private String getFamilyName() {
        return profile != null ? profile.getFamilyName() : null;
    }

    private String getFullName() {
        return profile != null ? profile.getFullName() : null;
    }

    private boolean fillChatForm(Form form) {
        // Nothing is filled unless a display name exists. For example, with no profile all three
        // name getters return null and the form is left untouched. The first-name field receives
        // the display name, and the other two are filled only when their own values are non-null.
        if (form != null && getDisplayName() != null) {
            FormField firstName = form.getFormField(FORM_FIELD_FIRST_NAME);
            if (firstName != null) {
                firstName.setValue(getDisplayName());
            }
            FormField lastName = form.getFormField(FORM_FIELD_LAST_NAME);
            if (lastName != null && getFamilyName() != null) {
                lastName.setValue(getFamilyName());
            }
            FormField name = form.getFormField(FORM_FIELD_NAME);
            if (name != null && getFullName() != null) {
                name.setValue(getFullName());
            }
        }
        // Returns true whether or not any field was filled, and onFormShow hands this result back
        // to the session.
        return true;
    }

    @Override
    public void onLoadedData(@NonNull LocalizationsModel localizationsModel, @Nullable MyAccountPageModel accountPageModel) {
        setLocalizations(localizationsModel.getLocalizations());
        // A missing account page leaves profile null, so the form is shown without prefilled
        // names.
        profile = accountPageModel != null ? accountPageModel.getProfileModel() : null;
        pageTitle = getString(R.string.tc_localized_bold_chat_page_title);
        delegate.setTitle(getPageTitle());

        // The session starts only after the data has loaded, so the profile is already set when it
        // starts. If setupChat was never called, the session is null and nothing starts.
        startChat();
    }

    @Override
    public void onFail(Exception e) {
        // A failure is only logged. startChat is not reached, so the session is never started on
        // this path.
        Timber.w(e, "Failed to load data for Boldchat.");
    }

    private void startChat() {
        if (session != null) {
            session.start();
        }
    }

    public void setupChat(BoldChatView boldChatView) {
        // Builds the session and registers the listeners only on the first call. Later calls reuse
        // the session but still rerun the interactor, which calls start again once the data loads.
        if (session == null) {
            session = new BoldChatSession.Builder(boldChatView).build();
            session.setChatFormListener(this);
            session.setListener(this);
        }

        interactor.execute();
    }

    private void logBoldChatView(String screenName) {
        analytics.logScreenView(screenName);
    }

    @Override
    public boolean onFormShow(Form form) {
        return fillChatForm(form);
    }

    @Override
    public void chatSessionCreated() {
        hasVisitedChat = true;
        logBoldChatView(mAnalyticsScreenIdSessionCreate);
    }

    @Override
    public void chatSessionStarted() {
        logBoldChatView(mAnalyticsScreenIdSessionStart);
    }

    @Override
    public void chatSessionEnded() {
        // A session that ends without a prior chatSessionCreated is logged as the unavailable
        // screen; otherwise the end screen is logged.
        if (hasVisitedChat) {
            logBoldChatView(mAnalyticsScreenIdSessionEnd);
        } else {
            logBoldChatView(mAnalyticsScreenIdSessionUnavailable);
        }
    }

    @Override
    public void chatSessionClosed() {
        // A null delegate makes the close a no-op here.
        if (delegate != null) {
            delegate.closeChat();
        }
    }

    public void closeSession() {
        if (session != null) {
            // Ends the chat and then drops the reference, so a later setupChat builds a fresh
            // session.
            session.endChat(true);
        }
        session = null;
    }

    @Override
    public void messageArrived(String s, String s1, Date date) {
        // required by the listener interface, nothing to do
    }

    @Override
    public void operatorTyping() {
        // required by the listener interface, nothing to do
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops the interactor after the base disposables are cleared; the session itself is ended
        // only through closeSession.
        interactor.cancel();
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if (session != null) {
            session.addMenuItems(menuInflater, menu);
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Without a session the item is reported as not handled.
        return  session != null && session.menuItemSelected(menuItem);
    }

    public interface BoldChatViewModelDelegate {
        void closeChat();

        void setTitle(String title);
    }
}
