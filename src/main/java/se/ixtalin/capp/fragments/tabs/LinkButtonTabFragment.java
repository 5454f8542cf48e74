/*
 * Shared base for tabs that show a list of link buttons driven by a LinkButtonTabViewModel;
 * subclasses supply only a background, a chat flag and their interactor. onCreate builds the view
 * model only when arguments exist, and onCreateView binds it to the layout if it was built. Button
 * clicks try a native deep link first, then a web view when online, and otherwise show the offline
 * message. A chat session is created lazily in getSession and dropped in onStop, so the first call
 * after a restart builds a new one.
 */
package se.ixtalin.capp.fragments.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.boldchat.sdk.BoldChatSession;

import java.util.Date;

import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.BoldChatActivity;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.databinding.TcFragmentTabLinkButtonsBinding;
import se.ixtalin.capp.fragments.MainTabMenuFragment;
import se.ixtalin.capp.interactor.LinkButtonTabInteractor;
import se.ixtalin.capp.util.AnalyticsUtil;
import se.ixtalin.capp.viewmodels.booktrip.LinkButtonTabViewModel;
import se.ixtalin.capp.viewmodels.linkbuttons.LinkButtonViewModel;

/**
 * Handle creation and view of list of link buttons onto tabs.
 * Used by tabs Book trip and Inspiration.
 */
public abstract class LinkButtonTabFragment
        extends MainTabMenuFragment
        implements LinkButtonTabViewModel.BookTripStartViewModelDelegate, LinkButtonTabViewModel.BoldChatDelegate {

    public static final String TAG = "LinkButtonTabFragment";
    /**
     * Set by subclass constructors and read once in onCreate when the view model is built, so
     * later changes have no effect.
     */
    @DrawableRes
    protected int backgroundResource;
    protected boolean showBoldChatOnTab;
    private TcFragmentTabLinkButtonsBinding bindings;
    private LinkButtonTabViewModel viewModel;
    private String boldChatApiKey;
    /**
     * Null until getSession builds it, and set back to null in onStop; it also stays null while
     * there is no context or no API key.
     */
    private BoldChatSession boldChatSession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments neither the key nor the view model is set, so viewModel stays null and
        // isBoldChatAvailable returns false; later methods check viewModel for null.
        if (getArguments() != null) {
            boldChatApiKey = getResources().getString(R.string.bc_api_key);

            // The fragment is passed twice, once as the button-click delegate and once as the chat
            // delegate.
            viewModel = new LinkButtonTabViewModel(
                    getResources(), getImageLoader(), backgroundResource, showBoldChatOnTab, this, this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindings = DataBindingUtil.inflate(
                inflater, R.layout.tc_fragment_tab_link_buttons, container, false);
        if (viewModel != null) {
            bindings.setViewModel(viewModel);
        }

        return bindings.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();

        // destroy session
        boldChatSession = null;
    }

    @Override
    protected View getOfflineView() {
        // Depends on onCreateView having run, because bindings is only assigned there.
        return bindings.getRoot().findViewById(R.id.no_internet_message);
    }

    @Override
    protected void applyOnlineState() {
        super.applyOnlineState();

        if (viewModel != null) {
            // Reloads the tab's content each time the base class applies the online state.
            viewModel.triggerReload(false);
        }
    }

    @Override
    public void onError(TcApiError error) {
        // Errors are shown only for the tab in front and only while the fragment is still active;
        // a null dialog from the factory is skipped.
        if (isTabActive()) {
            AlertDialog alertDialog =
                    getAlertDialogFactory().createErrorDialog(getContext(), error);
            if (isFragmentActive() && alertDialog != null) {
                alertDialog.show();
            }
        }
    }

    @Override
    public void onBookTripButtonClicked(LinkButtonViewModel buttonModel) {
        Intent deepLinkIntent = null;
        // If findRoute returns null for a native link, the intent stays null and control falls
        // through to the website branch.
        if (buttonModel.hasNativeLink()) {
            deepLinkIntent = findRoute(buttonModel.getNativeUri(), getAnalyticsScreenId());
        }
        if (deepLinkIntent != null) {
            startActivity(deepLinkIntent);

        } else if (buttonModel.hasWebsiteLink() && isOnline()) {
            // The web view's analytics id joins the tab's screen id with the button's own id.
            String analyticsScreenId = AnalyticsUtil.combineScreenIds(
                    getAnalyticsScreenId(), buttonModel.getAnalyticsId());
            startActivity(new WebViewActivity.IntentBuilder(buttonModel.getWebsiteUrl())
                    .analyticsScreenId(analyticsScreenId)
                    .build(getActivity()));
        } else {
            showOfflineMessage();
        }
    }

    @Override
    public void openChat() {
        if (!isOnline()) {
            showOfflineMessage();
        } else {
            startActivity(BoldChatActivity.newIntent(getActivity()));
        }
    }

    @Override
    public boolean hasOngoingBooking() {
        // Compared against the current time; false when no booking manager is available.
        return getBookingManager() != null &&
               getBookingManager().hasOngoingBooking(new Date());
    }

    @Override
    public boolean isBoldChatAvailable() {
        return !(TextUtils.isEmpty(boldChatApiKey));
    }

    @Nullable
    @Override
    public BoldChatSession getSession() {
        Context context = getContext();
        // Builds at most one session between stops. Without a context or an API key nothing is
        // built and null is returned.
        if (context != null && boldChatSession == null && isBoldChatAvailable()) {
            boldChatSession = new BoldChatSession.Builder(context, boldChatApiKey).build();
        }

        return boldChatSession;
    }

    @Override
    public abstract LinkButtonTabInteractor getTabInteractor(LinkButtonTabInteractor.Callback callback);
}
