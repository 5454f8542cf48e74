/*
 * Connects an overlay model to an overlay view. The constructor creates the view, binds it to this
 * object and adds it to the given parent. setModel then swaps the model and tells bound views to
 * refresh.
 */
package se.ixtalin.capp.viewmodels.webview;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BaseObservable;

import se.ixtalin.capp.widget.webview.WebViewOverlayView;

/**
 * An Overlay ViewModel for the WebView ViewModel.
 */
public class WebViewOverlayViewModel extends BaseObservable {
    private WebViewOverlayModel mModel;

    public WebViewOverlayViewModel(final ViewGroup webviewParent) {
        WebViewOverlayView overlayView = new WebViewOverlayView(webviewParent.getContext());
        overlayView.setViewModel(this);
        webviewParent.addView(overlayView);
    }

    public View.OnClickListener getOnButtonClickListener() {
        // Dereferences the model, so setModel must have been called before this getter is read.
        return mModel.getButtonClickListener();
    }

    public WebViewOverlayModel getCurrentBoardingPassState() {
        return mModel;
    }

    public void setModel(WebViewOverlayModel model) {
        mModel = model;
        // notifyChange tells data binding that every property may have changed, so the whole
        // overlay rebinds.
        notifyChange();
    }
}
