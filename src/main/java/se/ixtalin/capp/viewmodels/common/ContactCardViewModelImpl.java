/*
 * Adapts a card UI model to the contact card contract. Texts and images are read from the UI model
 * on every call, while visibility and the image loader are fixed at construction. A click hands
 * the model's web URL to the delegate, which decides what to do with it.
 */
package se.ixtalin.capp.viewmodels.common;

import android.view.View;

import androidx.annotation.NonNull;

import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.ui.common.ContactCardUiModel;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;

public class ContactCardViewModelImpl extends BaseViewModel implements ContactCardViewModel {

    private final ContactCardUiModel uiModel;
    private final Delegate delegate;
    /**
     * Set once at construction, so a card never changes its visibility afterwards.
     */
    private final boolean isVisible;
    private final TcImageLoader imageLoader;

    public ContactCardViewModelImpl(boolean isVisible, Delegate delegate, TcImageLoader imageLoader, @NonNull ContactCardUiModel uiModel) {
        this.isVisible = isVisible;
        this.delegate = delegate;
        this.imageLoader = imageLoader;
        this.uiModel = uiModel;
    }

    @Override
    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public void onContactClick(View view) {
        delegate.onContactClick(uiModel.getWebUrl());
    }

    @Override
    public String getTitle() {
        return uiModel.getTitle();
    }

    @Override
    public String getSubtitle() {
        return uiModel.getSubtitle();
    }

    @Override
    public int getImageRes() {
        return uiModel.getImageRes();
    }

    @Override
    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    @Override
    public String getImageUrl() {
        return uiModel.getImageUrl();
    }

    /**
     * Receives the web URL of the clicked card; the View passed to onContactClick is not
     * forwarded.
     */
    public interface Delegate {
        void onContactClick (String url);
    }
}
