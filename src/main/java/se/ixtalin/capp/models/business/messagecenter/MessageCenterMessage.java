/*
 * Wraps a message's analytics identifier, set in the constructor and returned unchanged by
 * analyticsIdentifier().
 */
package se.ixtalin.capp.models.business.messagecenter;

public class MessageCenterMessage {

    private String analyticsIdentifier;

    public MessageCenterMessage(String analyticsIdentifier) {
        this.analyticsIdentifier = analyticsIdentifier;
    }

    public String analyticsIdentifier() {
        return analyticsIdentifier;
    }
}
