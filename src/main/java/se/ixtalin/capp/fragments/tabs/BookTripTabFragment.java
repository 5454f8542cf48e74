/*
 * Configures the Book trip tab as a link-button tab. newInstance packs the tab model into the
 * fragment arguments, and the tab's interactor comes from the factory's book-trip method.
 */
package se.ixtalin.capp.fragments.tabs;

import se.ixtalin.capi.models.TabMenuModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.LinkButtonTabInteractor;

public class BookTripTabFragment extends LinkButtonTabFragment {
    /**
     * These fields are set before onCreate, where the base class passes them into the view model,
     * so they must be assigned here and not later.
     */
    public BookTripTabFragment() {
        this.backgroundResource = R.drawable.book_tab_background;
        this.showBoldChatOnTab = true;
    }

    public static BookTripTabFragment newInstance(TabMenuModel.TabModel tabModel) {
        BookTripTabFragment fragment = new BookTripTabFragment();
        fragment.setArguments(getBundle(tabModel));
        return fragment;
    }

    @Override
    public LinkButtonTabInteractor getTabInteractor(LinkButtonTabInteractor.Callback callback) {
        return getInteractorFactory().getBookTripTabInteractor(callback);
    }
}
