/*
 * Immutable holder for the message center toolbar title, supplied once at construction.
 */
package se.ixtalin.capp.models.business.messagecenter;

public class MessageCenterModel {

    private final String toolbarTitle;

    public MessageCenterModel(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
    }

    public String getToolbarTitle() {
        return toolbarTitle;
    }
}
