/*
 * Immutable pair of inbox message counts, unread first and then read; the constructor does no
 * validation.
 */
package se.ixtalin.capp.models.business.messagecenter;

public class InboxModel {
    private final int unreadMessages;
    private final int readMessages;

    public InboxModel(int unreadMessages, int readMessages) {
        this.unreadMessages = unreadMessages;
        this.readMessages = readMessages;
    }

    public int getUnreadMessages() {
        return unreadMessages;
    }

    public int getReadMessages() {
        return readMessages;
    }
}
