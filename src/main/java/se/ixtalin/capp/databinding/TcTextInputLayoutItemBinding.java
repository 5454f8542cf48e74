/*
 * Declares the typed handle for the text-input row layout. It exposes one TcTextInputLayout field
 * and a bindable TextInputViewModel that subclasses store through setViewModel. Every static
 * inflate and bind overload resolves R.layout.tc_text_input_layout_item through the data binding
 * library, the shorter overloads passing DataBindingUtil's default component, and casts the result
 * to this type.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel;
import se.ixtalin.capp.widget.TcTextInputLayout;

public abstract class TcTextInputLayoutItemBinding extends ViewDataBinding {
  @NonNull
  public final TcTextInputLayout singleInputField;

  @Bindable
  protected TextInputViewModel mViewModel;

  protected TcTextInputLayoutItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TcTextInputLayout singleInputField) {
    // _localFieldCount is the number of observed-object slots the concrete subclass uses, passed
    // straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.singleInputField = singleInputField;
  }

  public abstract void setViewModel(@Nullable TextInputViewModel viewModel);

  @Nullable
  public TextInputViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static TcTextInputLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcTextInputLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the view is inflated against root but left for
    // the caller to add.
    return (TcTextInputLayoutItemBinding)ViewDataBinding.<TcTextInputLayoutItemBinding>inflateInternal(inflater, R.layout.tc_text_input_layout_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcTextInputLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcTextInputLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches.
    return (TcTextInputLayoutItemBinding)ViewDataBinding.<TcTextInputLayoutItemBinding>inflateInternal(inflater, R.layout.tc_text_input_layout_item, null, false, component);
  }

  public static TcTextInputLayoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcTextInputLayoutItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (TcTextInputLayoutItemBinding)bind(component, view, R.layout.tc_text_input_layout_item);
  }
}
