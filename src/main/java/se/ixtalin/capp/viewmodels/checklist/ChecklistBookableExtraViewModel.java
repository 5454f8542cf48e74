/*
 * Wraps one bookable extra for the checklist screen, copying its title, id and the hrefs of its
 * website and flight seating links into plain strings once, at construction.
 */
package se.ixtalin.capp.viewmodels.checklist;

import se.ixtalin.capi.models.booking.BookableExtraModel;

public class ChecklistBookableExtraViewModel {

    private String mTitle;
    private String mWebSiteUrl;
    private String mFlightSeatingUrl;
    private String mId;

    public ChecklistBookableExtraViewModel(BookableExtraModel model) {
        // A missing link leaves the URL null, not empty.
        mWebSiteUrl = model.getWebsiteLink() != null ? model.getWebsiteLink().href : null;
        mFlightSeatingUrl = model.getFlightSeatingLink() != null ? model.getFlightSeatingLink().href : null;
        mId = model.getId();
        mTitle = model.getTitle();
    }

    public String getTitle() {
        return mTitle;
    }

    public String getWebSiteUrl() {
        return mWebSiteUrl;
    }

    public String getFlightSeatingUrl() {
        return mFlightSeatingUrl;
    }

    public String getId() {
        return mId;
    }
}
