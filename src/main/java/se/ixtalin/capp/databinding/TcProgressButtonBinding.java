/*
 * Declares the progress indicator and text views of R.layout.tc_progress_button plus a holder for
 * a ProgressButtonViewModel. Static helpers inflate that layout or bind an existing view of it,
 * casting the library's result to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * constructor and implements setViewModel.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.ProgressButtonViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcProgressButtonBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TcTextView text;

  /**
   * Null until a view model is set; getViewModel returns it unchanged.
   */
  @Bindable
  protected ProgressButtonViewModel mViewModel;

  protected TcProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressIndicator, TcTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.text = text;
  }

  public abstract void setViewModel(@Nullable ProgressButtonViewModel viewModel);

  @Nullable
  public ProgressButtonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When root is given, its layout params apply to the inflated view, and attachToRoot decides
    // whether the view is also added to it.
    return (TcProgressButtonBinding)ViewDataBinding.<TcProgressButtonBinding>inflateInternal(inflater, R.layout.tc_progress_button, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TcProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the XML root's layout params are not applied and the view is not attached.
    return (TcProgressButtonBinding)ViewDataBinding.<TcProgressButtonBinding>inflateInternal(inflater, R.layout.tc_progress_button, null, false, bindingComponent);
  }

  public static TcProgressButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcProgressButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (TcProgressButtonBinding)bind(bindingComponent, view, R.layout.tc_progress_button);
  }
}
