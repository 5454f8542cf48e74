/*
 * Declares the four text views and the inflate and bind entry points for the contact item layout,
 * with a ContactItemViewModel held in mViewModel. Every overload ends in a ViewDataBinding helper
 * given R.layout.tc_widget_contact_info_contact_item, which picks the concrete binding returned.
 * The subclass implements setViewModel to store the model and push its values into the views.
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
import se.ixtalin.capp.viewmodels.booking.contact.ContactItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetContactInfoContactItemBinding extends ViewDataBinding {
  @NonNull
  public final TcTextView tvContact;

  @NonNull
  public final TcTextView tvDescription;

  @NonNull
  public final TcTextView tvLabel;

  @NonNull
  public final TcTextView tvOpenTime;

  @Bindable
  protected ContactItemViewModel mViewModel;

  /**
   * Receives the text views the subclass has already located, along with the count of observable
   * slots, which goes straight to ViewDataBinding.
   */
  protected TcWidgetContactInfoContactItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TcTextView tvContact, TcTextView tvDescription, TcTextView tvLabel,
      TcTextView tvOpenTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContact = tvContact;
    this.tvDescription = tvDescription;
    this.tvLabel = tvLabel;
    this.tvOpenTime = tvOpenTime;
  }

  public abstract void setViewModel(@Nullable ContactItemViewModel viewModel);

  @Nullable
  public ContactItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetContactInfoContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers without a custom component get the
    // same result as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcWidgetContactInfoContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetContactInfoContactItemBinding>inflateInternal(inflater, R.layout.tc_widget_contact_info_contact_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetContactInfoContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcWidgetContactInfoContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is unattached and gets no layout params from a
    // container.
    return ViewDataBinding.<TcWidgetContactInfoContactItemBinding>inflateInternal(inflater, R.layout.tc_widget_contact_info_contact_item, null, false, component);
  }

  public static TcWidgetContactInfoContactItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetContactInfoContactItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The helper chooses the binding by the layout id passed here, and its result is cast to this
    // type.
    return (TcWidgetContactInfoContactItemBinding)bind(component, view, R.layout.tc_widget_contact_info_contact_item);
  }
}
