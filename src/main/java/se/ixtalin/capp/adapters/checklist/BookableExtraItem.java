/*
 * Row for an extra the user can book, copied from its view model when built, together with the
 * label for its book button.
 */
package se.ixtalin.capp.adapters.checklist;

import se.ixtalin.capp.viewmodels.checklist.ChecklistBookableExtraViewModel;

public class BookableExtraItem implements ChecklistAdapterItem {
    private String mTitle;
    private String mId;
    private String mWebSiteUrl;
    private boolean mIsSeating;
    private String mButtonTitle;

    public BookableExtraItem(ChecklistBookableExtraViewModel viewModel, String buttonTitle) {
        mTitle = viewModel.getTitle();
        mId = viewModel.getId();
        mWebSiteUrl = viewModel.getWebSiteUrl();
        // Only whether a seating URL exists is kept, not the URL itself; the adapter uses this
        // flag to send clicks to the seating callback.
        mIsSeating = viewModel.getFlightSeatingUrl() != null;
        mButtonTitle = buttonTitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getButtonTitle() {
        return mButtonTitle;
    }

    public boolean isSeating() {
        return mIsSeating;
    }

    public String getId() {
        return mId;
    }

    public String getWebSiteUrl() {
        return mWebSiteUrl;
    }

    @Override
    public boolean isSameItemAs(ChecklistAdapterItem other) {
        // Identity is by type alone, so any old and new bookable extras pair up and the content
        // check below decides whether the row is rebound.
        return other.getType() == getType();
    }

    @Override
    public boolean hasSameContentsAsItem(ChecklistAdapterItem other) {
        if (!isSameItemAs(other)) {
            return false;
        }
        // The cast is reached only after the type check, and only this class reports
        // BOOKABLE_EXTRA.
        BookableExtraItem item = (BookableExtraItem) other;
        return this.mTitle.equals(item.getTitle()) && this.mId.equals(item.getId());
    }

    @Override
    public int getType() {
        return ChecklistAdapter.BOOKABLE_EXTRA;
    }
}
