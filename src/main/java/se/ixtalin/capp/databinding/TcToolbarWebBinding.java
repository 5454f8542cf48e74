/*
 * Declares the binding for the web-view toolbar layout. It exposes the inflated logo ImageView,
 * ProgressBar, Toolbar and TcTextView title, holds the WebViewToolbarViewModel in mViewModel, and
 * leaves setViewModel to a subclass. Every inflate and bind helper resolves to ViewDataBinding
 * with R.layout.tc_toolbar_web. The variants without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.presentation.viewmodel.web.WebViewToolbarViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcToolbarWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TcTextView toolbarTitle;

  @Bindable
  protected WebViewToolbarViewModel mViewModel;

  /**
   * A subclass passes the four views in this order. _localFieldCount is the number of observable
   * slots it will register.
   */
  protected TcToolbarWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, ProgressBar progress, Toolbar toolbar, TcTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.progress = progress;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewModel(@Nullable WebViewToolbarViewModel viewModel);

  @Nullable
  public WebViewToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcToolbarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcToolbarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit binding component is handed straight to inflateInternal along with this
    // layout's id.
    return ViewDataBinding.<TcToolbarWebBinding>inflateInternal(inflater, R.layout.tc_toolbar_web, root, attachToRoot, component);
  }

  @NonNull
  public static TcToolbarWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcToolbarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<TcToolbarWebBinding>inflateInternal(inflater, R.layout.tc_toolbar_web, null, false, component);
  }

  public static TcToolbarWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcToolbarWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from this layout rather than inflating a new one.
    return (TcToolbarWebBinding)bind(component, view, R.layout.tc_toolbar_web);
  }
}
