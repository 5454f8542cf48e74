/*
 * Holds the content of one kill-switch popup: an id, a header, body text, dismiss and update
 * button labels, an update URL and a blocker flag. All fields are final and set only by the
 * constructor.
 */
package se.ixtalin.capp.models.business.killswitches;

public class KillSwitchPopup {

    private final String id;
    private final String header;
    private final String popupText;
    private final String dismissButtonText;
    private final String updateButtonText;
    private final String updateUrl;
    private final boolean blocker;

    /**
     * The first six parameters are adjacent Strings, so swapped text arguments still compile and
     * callers must keep this exact order. No argument is checked for null.
     */
    public KillSwitchPopup(String id, String header, String popupText, String dismissButtonText, String updateButtonText, String updateUrl, boolean blocker) {
        this.id = id;
        this.header = header;
        this.popupText = popupText;
        this.dismissButtonText = dismissButtonText;
        this.updateButtonText = updateButtonText;
        this.updateUrl = updateUrl;
        this.blocker = blocker;
    }

    public String getId() {
        return id;
    }

    public String getHeader() {
        return header;
    }

    public String getPopupText() {
        return popupText;
    }

    public String getDismissButtonText() {
        return dismissButtonText;
    }

    public String getUpdateButtonText() {
        return updateButtonText;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public boolean isBlocker() {
        return blocker;
    }
}
