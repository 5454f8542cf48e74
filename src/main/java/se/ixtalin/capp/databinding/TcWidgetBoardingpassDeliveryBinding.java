/*
 * Declares the public binding for the boarding-pass delivery layout: five view fields set once by
 * the constructor, one bindable WebViewOverlayViewModel whose setter a subclass implements, and
 * static factories. The factories inflate tc_widget_boardingpass_delivery or bind an existing view
 * of it. The non-deprecated overloads supply DataBindingUtil's default component and forward to
 * the deprecated ones, which call inflateInternal or bind with this layout's id.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.webview.WebViewOverlayViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;

/**
 * Data binding for the tc_widget_boardingpass_delivery layout.
 */
public abstract class TcWidgetBoardingpassDeliveryBinding extends ViewDataBinding {

  @NonNull
  public final TcRoundedButton tcButton;

  @NonNull
  public final TcTextView tcDescr;

  @NonNull
  public final AppCompatImageView tcImage;

  @NonNull
  public final ProgressBar tcProgress;

  @NonNull
  public final TcTextView tcTitle;

  /**
   * Written through the subclass's setViewModel; the getter returns it as is, and it is null until
   * a view model is set.
   */
  @Bindable
  protected WebViewOverlayViewModel mViewModel;

  /**
   * The views arrive already found and cast by the subclass, and _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected TcWidgetBoardingpassDeliveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TcRoundedButton tcButton, TcTextView tcDescr,
      AppCompatImageView tcImage, ProgressBar tcProgress, TcTextView tcTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcButton = tcButton;
    this.tcDescr = tcDescr;
    this.tcImage = tcImage;
    this.tcProgress = tcProgress;
    this.tcTitle = tcTitle;
  }

  public abstract void setViewModel(@Nullable WebViewOverlayViewModel viewModel);

  @Nullable
  public WebViewOverlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetBoardingpassDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetBoardingpassDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<TcWidgetBoardingpassDeliveryBinding>inflateInternal(inflater, R.layout.tc_widget_boardingpass_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetBoardingpassDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetBoardingpassDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached and without parent layout params.
    return ViewDataBinding.<TcWidgetBoardingpassDeliveryBinding>inflateInternal(inflater, R.layout.tc_widget_boardingpass_delivery, null, false, component);
  }

  public static TcWidgetBoardingpassDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetBoardingpassDeliveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning the binding registered for this layout id.
    return (TcWidgetBoardingpassDeliveryBinding)bind(component, view, R.layout.tc_widget_boardingpass_delivery);
  }
}
