/*
 * Custom RelativeLayout that inflates the tc_widget_boardingpass_delivery layout into itself
 * through data binding in each of its three constructors. It keeps the binding so that
 * setViewModel can later give the layout a view model, or hide the whole view when none is given.
 */
package se.ixtalin.capp.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcWidgetBoardingpassDeliveryBinding;
import se.ixtalin.capp.viewmodels.webview.WebViewOverlayViewModel;

public class WebViewOverlayView extends RelativeLayout {

    /**
     * Set in every constructor, so setViewModel can use it without a null check.
     */
    private final TcWidgetBoardingpassDeliveryBinding mBinding;

    public WebViewOverlayView(Context context) {
        super(context);

        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.tc_widget_boardingpass_delivery,
                this,
                true);
    }

    public WebViewOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.tc_widget_boardingpass_delivery,
                this,
                true);
    }

    public WebViewOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.tc_widget_boardingpass_delivery,
                this,
                true);
    }

    /**
     * A null model hides the view. A non-null model is bound, but visibility is left as it is, so
     * a view hidden by an earlier null call stays hidden.
     */
    public void setViewModel(WebViewOverlayViewModel viewModel) {
        if (viewModel != null) {
            mBinding.setViewModel(viewModel);
        } else {
            setVisibility(GONE);
        }
    }
}
