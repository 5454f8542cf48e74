/*
 * Backs a data-bound contact card that opens a BoldChat chat. The card's title, subtitle and image
 * come straight from the UI model. Its enabled state combines a chat-availability answer from the
 * BoldChat session with an online flag that the owner toggles. The constructor asks for
 * availability once, and each listener outcome and each goOnline or goOffline call raises a change
 * on the enabled property so bound views re-read isEnabled. Clicks on the card are handed to the
 * delegate.
 */
package se.ixtalin.capp.viewmodels.addbooking;

import android.view.View;

import androidx.annotation.NonNull;

import com.boldchat.sdk.BoldChatSession;
import com.boldchat.visitor.api.ChatAvailabilityListener;
import com.boldchat.visitor.api.UnavailableReason;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.interfaces.BoldChatSessionProvider;
import se.ixtalin.capp.models.ui.common.ContactCardUiModel;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;
import se.ixtalin.capp.viewmodels.common.ContactCardViewModel;

public class ContactCardBoldChatViewModelImpl extends BaseViewModel implements ContactCardViewModel {
    private final ContactCardUiModel uiModel;
    private final TcImageLoader imageLoader;
    private final Delegate delegate;
    private final BoldChatSessionProvider boldChatSessionProvider;
    private final String accessKey;
    private BoldChatSession boldChatSession;
    /**
     * Starts false, so the card stays disabled until a listener reports the chat available, and it
     * stays false for good when no session is obtained.
     */
    private boolean isChatAvailable;
    private boolean isOnline;

    public ContactCardBoldChatViewModelImpl(@NonNull ContactCardUiModel uiModel,
                                            TcImageLoader imageLoader,
                                            String accessKey,
                                            boolean isOnline,
                                            @NonNull Delegate delegate,
                                            @NonNull BoldChatSessionProvider boldChatSessionProvider) {
        this.uiModel = uiModel;
        this.imageLoader = imageLoader;
        this.accessKey = accessKey;
        this.delegate = delegate;
        this.boldChatSessionProvider = boldChatSessionProvider;
        this.isOnline = isOnline;
        // Runs after every field is assigned, because it reads accessKey and the session provider.
        refreshAvailability();
    }

    @Override
    public void onContactClick(View view) {
        delegate.onBoldChatClick();
    }

    @Override
    public String getTitle() {
        return uiModel.getTitle();
    }

    @Override
    public String getSubtitle() {
        return uiModel.getSubtitle();
    }

    @Override
    public int getImageRes() {
        return uiModel.getImageRes();
    }

    @Override
    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    @Override
    public String getImageUrl() {
        return uiModel.getImageUrl();
    }

    private void refreshAvailability() {
        // An empty access key skips the provider entirely and leaves the session null. A null
        // session from the provider is handled the same way, and in both cases the card remains
        // disabled.
        boldChatSession = Util.isEmpty(accessKey) ? null : boldChatSessionProvider.getSession(accessKey);
        if (boldChatSession != null) {
            // The answer arrives asynchronously through this listener, and isEnabled returns false
            // until it does. Unavailability and a failed check both leave the chat marked
            // unavailable.
            boldChatSession.getChatAvailability(new ChatAvailabilityListener() {
                @Override
                public void onChatAvailable() {
                    isChatAvailable = true;
                    notifyPropertyChanged(BR.enabled);
                }

                @Override
                public void onChatUnavailable(UnavailableReason reason) {
                    isChatAvailable = false;
                    notifyPropertyChanged(BR.enabled);
                }

                @Override
                public void onChatAvailabilityFailed(int errorCode, String errorMessage) {
                    isChatAvailable = false;
                    notifyPropertyChanged(BR.enabled);
                }
            });
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Only drops the reference held here; the base class call has already disposed the
        // registered disposables.
        boldChatSession = null;
    }

    @Override
    public boolean isEnabled() {
        // Both conditions must hold. For example, a card that is available but offline gives
        // false, and a later goOnline makes it true without asking BoldChat again.
        return isChatAvailable && isOnline;
    }

    @Override
    public void goOffline() {
        isOnline = false;
        notifyPropertyChanged(BR.enabled);
    }

    @Override
    public void goOnline() {
        isOnline = true;
        notifyPropertyChanged(BR.enabled);
    }

    @Override
    public boolean isVisible() {
        // The card is always shown; availability only decides whether it is enabled.
        return true;
    }

    public interface Delegate {
        void onBoldChatClick();
    }
}
