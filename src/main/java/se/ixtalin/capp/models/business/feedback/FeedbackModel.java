/*
 * Pairs an optional privacy-policy link with an optional contact link. Each has method reports
 * only whether its link is non-null, so callers can check it before calling the matching getter,
 * which otherwise returns null.
 */
package se.ixtalin.capp.models.business.feedback;

import se.ixtalin.capp.models.business.booking.common.Link;

public class FeedbackModel {

    private Link privacyPolicyLink;
    private Link contactLink;

    public FeedbackModel(Link privacyPolicyLink, Link contactLink) {
        this.privacyPolicyLink = privacyPolicyLink;
        this.contactLink = contactLink;
    }

    public boolean hasPrivacyPolicy() {
        return privacyPolicyLink != null;
    }

    public Link getPrivacyPolicyLink() {
        return privacyPolicyLink;
    }

    public boolean hasContactLink() {
        return contactLink != null;
    }

    public Link getContactLink() {
        return contactLink;
    }
}
