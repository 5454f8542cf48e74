/*
 * Binds the contact-info body layout (R.layout.tc_widget_contact_info_body) to a
 * ContactBodyViewModel. It exposes a TableLayout container and an extra-information text view
 * together with the current model. Subclasses implement setViewModel. The inflate overloads create
 * the views from the layout and bind wraps an existing one; overloads lacking a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.contact.ContactBodyViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetContactInfoBodyBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout tlContainer;

  @NonNull
  public final TcTextView tvExtraInformation;

  /**
   * Holds the model last given to setViewModel. It is null until then, and getViewModel returns
   * it.
   */
  @Bindable
  protected ContactBodyViewModel mViewModel;

  protected TcWidgetContactInfoBodyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableLayout tlContainer, TcTextView tvExtraInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlContainer = tlContainer;
    this.tvExtraInformation = tvExtraInformation;
  }

  public abstract void setViewModel(@Nullable ContactBodyViewModel viewModel);

  @Nullable
  public ContactBodyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetContactInfoBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or only returned.
   */
  @NonNull
  @Deprecated
  public static TcWidgetContactInfoBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetContactInfoBodyBinding>inflateInternal(inflater, R.layout.tc_widget_contact_info_body, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetContactInfoBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates unattached and with no parent, leaving placement to the caller.
   */
  @NonNull
  @Deprecated
  public static TcWidgetContactInfoBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcWidgetContactInfoBodyBinding>inflateInternal(inflater, R.layout.tc_widget_contact_info_body, null, false, component);
  }

  public static TcWidgetContactInfoBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding ViewDataBinding returns for this view and the body layout id.
   */
  @Deprecated
  public static TcWidgetContactInfoBodyBinding bind(@NonNull View view, @Nullable Object component) {
    return (TcWidgetContactInfoBodyBinding)bind(component, view, R.layout.tc_widget_contact_info_body);
  }
}
