// Stand-in for the BoldChat SDK's ChatAvailabilityListener (com.boldchat.visitor.api), which is not
// served.
package com.boldchat.visitor.api;

/**
 * Answer to BoldChatSession.getChatAvailability, delivered on the main thread.
 */
public interface ChatAvailabilityListener {
    void onChatAvailable();

    void onChatUnavailable(UnavailableReason reason);

    void onChatAvailabilityFailed(int errorCode, String errorMessage);
}
