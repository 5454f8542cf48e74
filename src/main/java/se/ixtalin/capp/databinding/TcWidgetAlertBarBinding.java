/*
 * Declares the public side of the alert-bar layout binding: nine view fields set once by the
 * constructor, two bindable variables (a cancelable view and an AlertBarViewModel) whose setters a
 * subclass implements, and static factories. The factories either inflate tc_widget_alert_bar or
 * bind an already inflated view. The shorter overloads fill in DataBindingUtil's default component
 * and forward to the deprecated ones, which call inflateInternal or bind with this layout's id.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.AlertBarViewModel;
import se.ixtalin.capp.widget.TcTextView;
import se.ixtalin.capp.widget.expandable.ExpandableView;

/**
 * Data binding for the tc_widget_alert_bar layout.
 */
public abstract class TcWidgetAlertBarBinding extends ViewDataBinding {

  @NonNull
  public final TcTextView arrow;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ExpandableView expandableView;

  @NonNull
  public final TcTextView icon;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final TcTextView tvSubtitle;

  @NonNull
  public final TcTextView tvText;

  @NonNull
  public final TcTextView tvTitle;

  @NonNull
  public final RelativeLayout tvTitleContainer;

  /**
   * Written by setCancelableView in the implementing class, which also schedules a rebind; the
   * getter only returns it.
   */
  @Bindable
  protected View mCancelableView;

  @Bindable
  protected AlertBarViewModel mViewModel;

  /**
   * The view arguments arrive already found and cast by the subclass, and _localFieldCount tells
   * the base class how many observed slots the subclass may register.
   */
  protected TcWidgetAlertBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TcTextView arrow, View bottomDivider, ExpandableView expandableView, TcTextView icon,
      View leftDivider, TcTextView tvSubtitle, TcTextView tvText, TcTextView tvTitle,
      RelativeLayout tvTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.bottomDivider = bottomDivider;
    this.expandableView = expandableView;
    this.icon = icon;
    this.leftDivider = leftDivider;
    this.tvSubtitle = tvSubtitle;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvTitleContainer = tvTitleContainer;
  }

  public abstract void setCancelableView(@Nullable View cancelableView);

  @Nullable
  public View getCancelableView() {
    return mCancelableView;
  }

  public abstract void setViewModel(@Nullable AlertBarViewModel viewModel);

  @Nullable
  public AlertBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetAlertBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was installed through DataBindingUtil, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetAlertBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<TcWidgetAlertBarBinding>inflateInternal(inflater, R.layout.tc_widget_alert_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetAlertBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetAlertBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached and without parent layout params, for the
    // caller to add.
    return ViewDataBinding.<TcWidgetAlertBarBinding>inflateInternal(inflater, R.layout.tc_widget_alert_bar, null, false, component);
  }

  public static TcWidgetAlertBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetAlertBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding for the layout id passed to it.
    return (TcWidgetAlertBarBinding)bind(component, view, R.layout.tc_widget_alert_bar);
  }
}
