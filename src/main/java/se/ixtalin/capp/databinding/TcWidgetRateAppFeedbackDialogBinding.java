/*
 * Declares the five views of the rate-app feedback dialog (three buttons and two TcTextViews) and
 * its bindable RateAppAbstractViewModel, and provides static factories that inflate or bind
 * R.layout.tc_widget_rate_app_feedback_dialog through the Android data binding library. A concrete
 * subclass supplies setViewModel and the code that copies model values and click handlers into
 * these views.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.feedback.RateAppAbstractViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetRateAppFeedbackDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button tcRateAppLoveAppNo;

  @NonNull
  public final Button tcRateAppLoveAppNotNow;

  @NonNull
  public final TcTextView tcRateAppLoveAppSubtitle;

  @NonNull
  public final TcTextView tcRateAppLoveAppTitle;

  @NonNull
  public final Button tcRateAppLoveAppYes;

  /**
   * Holds the model last given to setViewModel; getViewModel returns it unchanged, including null.
   */
  @Bindable
  protected RateAppAbstractViewModel mViewModel;

  /**
   * The views arrive already found and cast by the subclass, in the order no, not-now, subtitle,
   * title, yes; _localFieldCount sets how many observed slots the base class reserves.
   */
  protected TcWidgetRateAppFeedbackDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button tcRateAppLoveAppNo, Button tcRateAppLoveAppNotNow,
      TcTextView tcRateAppLoveAppSubtitle, TcTextView tcRateAppLoveAppTitle,
      Button tcRateAppLoveAppYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcRateAppLoveAppNo = tcRateAppLoveAppNo;
    this.tcRateAppLoveAppNotNow = tcRateAppLoveAppNotNow;
    this.tcRateAppLoveAppSubtitle = tcRateAppLoveAppSubtitle;
    this.tcRateAppLoveAppTitle = tcRateAppLoveAppTitle;
    this.tcRateAppLoveAppYes = tcRateAppLoveAppYes;
  }

  public abstract void setViewModel(@Nullable RateAppAbstractViewModel viewModel);

  @Nullable
  public RateAppAbstractViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetRateAppFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that never installed one still get a working binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcWidgetRateAppFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog layout and creates its binding. When attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<TcWidgetRateAppFeedbackDialogBinding>inflateInternal(inflater, R.layout.tc_widget_rate_app_feedback_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetRateAppFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcWidgetRateAppFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is left detached, which suits content that a dialog
    // adds later.
    return ViewDataBinding.<TcWidgetRateAppFeedbackDialogBinding>inflateInternal(inflater, R.layout.tc_widget_rate_app_feedback_dialog, null, false, component);
  }

  public static TcWidgetRateAppFeedbackDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetRateAppFeedbackDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tc_widget_rate_app_feedback_dialog layout, because the result
    // is cast to this type.
    return (TcWidgetRateAppFeedbackDialogBinding)bind(component, view, R.layout.tc_widget_rate_app_feedback_dialog);
  }
}
