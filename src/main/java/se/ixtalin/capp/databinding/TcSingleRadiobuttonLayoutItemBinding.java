/*
 * Declares the typed handle for the single-radiobutton row layout. It exposes the CheckBox and
 * TcTextView as public fields and holds a bindable RadiobuttonViewModel that subclasses store
 * through setViewModel. Every static inflate and bind overload ends in the data binding library
 * with R.layout.tc_single_radiobutton_layout_item, the shorter ones filling in DataBindingUtil's
 * default component, and the result is cast to this type.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.profile.edit.RadiobuttonViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcSingleRadiobuttonLayoutItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TcTextView labelFirst;

  /**
   * Written by the subclass implementation of setViewModel; getViewModel returns null until one is
   * set.
   */
  @Bindable
  protected RadiobuttonViewModel mViewModel;

  protected TcSingleRadiobuttonLayoutItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, TcTextView labelFirst) {
    // _localFieldCount is the number of observed-object slots the concrete subclass uses, passed
    // straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.labelFirst = labelFirst;
  }

  public abstract void setViewModel(@Nullable RadiobuttonViewModel viewModel);

  @Nullable
  public RadiobuttonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcSingleRadiobuttonLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcSingleRadiobuttonLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root and attaches it only when attachToRoot is
    // true.
    return (TcSingleRadiobuttonLayoutItemBinding)ViewDataBinding.<TcSingleRadiobuttonLayoutItemBinding>inflateInternal(inflater, R.layout.tc_single_radiobutton_layout_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcSingleRadiobuttonLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcSingleRadiobuttonLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller has to add the returned root view
    // to a parent itself.
    return (TcSingleRadiobuttonLayoutItemBinding)ViewDataBinding.<TcSingleRadiobuttonLayoutItemBinding>inflateInternal(inflater, R.layout.tc_single_radiobutton_layout_item, null, false, component);
  }

  public static TcSingleRadiobuttonLayoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcSingleRadiobuttonLayoutItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (TcSingleRadiobuttonLayoutItemBinding)bind(component, view, R.layout.tc_single_radiobutton_layout_item);
  }
}
