/*
 * Describes one onboarding slide: an id, a title line, a title placeholder, a body text and an
 * image link, all stored as given.
 */
package se.ixtalin.capp.models.business.onboarding;

import se.ixtalin.capp.models.business.booking.common.Link;

public class UserOnboardingSlide {

    private String titleLine;
    private String titlePlaceholder;
    private String body;
    private String slideId;
    private Link imageLink;

    /**
     * The id comes first among the parameters, ahead of titleLine, unlike the field order.
     */
    public UserOnboardingSlide(String slideId, String titleLine, String titlePlaceholder, String body, Link imageLink) {
        this.titleLine = titleLine;
        this.titlePlaceholder = titlePlaceholder;
        this.body = body;
        this.slideId = slideId;
        this.imageLink = imageLink;
    }

    public String getTitleLine() {
        return titleLine;
    }

    public String getTitlePlaceHolder() {
        return titlePlaceholder;
    }

    /**
     * Returns the body field, the same value getBody gives.
     */
    public String getSubTitle() {
        return body;
    }

    public String getSlideId() { return slideId; }

    public String getBody() {
        return body;
    }

    public Link getImageLink() {
        return imageLink;
    }
}
