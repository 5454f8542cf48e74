/*
 * Binds the address-item layout (R.layout.tc_widget_contact_info_address_item) to an
 * AddressItemViewModel, exposing the label and text views and the current model.
 * TcWidgetContactInfoAddressItemBindingImpl supplies setViewModel and the code that copies the
 * model into the two views. Instances come from the inflate overloads, which inflate the layout,
 * or from bind, which wraps a view already inflated from it. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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
import se.ixtalin.capp.viewmodels.booking.contact.AddressItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetContactInfoAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final TcTextView tvAddressLabel;

  @NonNull
  public final TcTextView tvAddressText;

  /**
   * Holds the model last given to setViewModel. It is null before that, and getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected AddressItemViewModel mViewModel;

  protected TcWidgetContactInfoAddressItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TcTextView tvAddressLabel, TcTextView tvAddressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddressLabel = tvAddressLabel;
    this.tvAddressText = tvAddressText;
  }

  public abstract void setViewModel(@Nullable AddressItemViewModel viewModel);

  @Nullable
  public AddressItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetContactInfoAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated row is added to root or only returned.
   */
  @NonNull
  @Deprecated
  public static TcWidgetContactInfoAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetContactInfoAddressItemBinding>inflateInternal(inflater, R.layout.tc_widget_contact_info_address_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetContactInfoAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned views.
   */
  @NonNull
  @Deprecated
  public static TcWidgetContactInfoAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcWidgetContactInfoAddressItemBinding>inflateInternal(inflater, R.layout.tc_widget_contact_info_address_item, null, false, component);
  }

  public static TcWidgetContactInfoAddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding ViewDataBinding returns for this view and the address-item layout id.
   */
  @Deprecated
  public static TcWidgetContactInfoAddressItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TcWidgetContactInfoAddressItemBinding)bind(component, view, R.layout.tc_widget_contact_info_address_item);
  }
}
