/*
 * Supplies a BoldChat session for an API key; the result may be null.
 */
package se.ixtalin.capp.interfaces;

import androidx.annotation.Nullable;

import com.boldchat.sdk.BoldChatSession;

public interface BoldChatSessionProvider {
    @Nullable
    BoldChatSession getSession(String apiKey);
}
