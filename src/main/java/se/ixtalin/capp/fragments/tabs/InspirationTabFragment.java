/*
 * Configures the Inspiration tab as a link-button tab with its own background. The tab model
 * travels in the fragment arguments, and the interactor comes from the factory's inspiration
 * method.
 */
package se.ixtalin.capp.fragments.tabs;

import se.ixtalin.capi.models.TabMenuModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.LinkButtonTabInteractor;

/**
 * Handles creation and view of Inspiration tab.
 */
public class InspirationTabFragment extends LinkButtonTabFragment {

    /**
     * Unlike Book trip, showBoldChatOnTab is false here, so the view model is built with chat
     * turned off for this tab.
     */
    public InspirationTabFragment() {
        this.backgroundResource = R.drawable.inspiration_tab_background;
        this.showBoldChatOnTab = false;
    }

    public static InspirationTabFragment newInstance(TabMenuModel.TabModel tabModel) {
        InspirationTabFragment fragment = new InspirationTabFragment();
        fragment.setArguments(getBundle(tabModel));
        return fragment;
    }

    @Override
    public LinkButtonTabInteractor getTabInteractor(LinkButtonTabInteractor.Callback callback) {
        return getInteractorFactory().getInspirationTabInteractor(callback);
    }
}
