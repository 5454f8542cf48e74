/*
 * Declares the abstract binding for the tc_data_binding_toolbar layout. It holds the toolbar, its
 * content container, the left and right action texts, the title and the @Bindable toolbar view
 * model, while a subclass supplies setToolBarViewModel. The static inflate and bind overloads
 * return this type for that layout. They use DataBindingUtil.getDefaultComponent() unless a
 * deprecated overload is given a component.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.base.toolbar.BaseToolBarViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcDataBindingToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarContent;

  @NonNull
  public final TcTextView toolbarLeftAction;

  @NonNull
  public final TcTextView toolbarRightAction;

  @NonNull
  public final TcTextView toolbarTitle;

  /**
   * getToolBarViewModel returns this as is, and it is null until assigned.
   */
  @Bindable
  protected BaseToolBarViewModel mToolBarViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields. The five views are stored
   * unchanged.
   */
  protected TcDataBindingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ConstraintLayout toolbarContent, TcTextView toolbarLeftAction,
      TcTextView toolbarRightAction, TcTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
    this.toolbarLeftAction = toolbarLeftAction;
    this.toolbarRightAction = toolbarRightAction;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setToolBarViewModel(@Nullable BaseToolBarViewModel toolBarViewModel);

  @Nullable
  public BaseToolBarViewModel getToolBarViewModel() {
    return mToolBarViewModel;
  }

  @NonNull
  public static TcDataBindingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends the inflated view its layout params and receives it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcDataBindingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcDataBindingToolbarBinding>inflateInternal(inflater, R.layout.tc_data_binding_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static TcDataBindingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcDataBindingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcDataBindingToolbarBinding>inflateInternal(inflater, R.layout.tc_data_binding_toolbar, null, false, component);
  }

  public static TcDataBindingToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcDataBindingToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tc_data_binding_toolbar.
    return (TcDataBindingToolbarBinding)bind(component, view, R.layout.tc_data_binding_toolbar);
  }
}
