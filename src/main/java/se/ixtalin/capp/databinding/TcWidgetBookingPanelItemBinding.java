/*
 * Declares the base for the booking panel item layout: public icon, info message, text and title
 * views, a bindable BaseBookingPanelItemViewModel field, and static factories for inflating or
 * binding that layout. The non-deprecated overloads supply DataBindingUtil's default component.
 * The deprecated overloads pass this layout's resource id to the library.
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
import se.ixtalin.capp.viewmodels.bookingpanel.item.BaseBookingPanelItemViewModel;
import se.ixtalin.capp.widget.ResizableImageView;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetBookingPanelItemBinding extends ViewDataBinding {
  @NonNull
  public final ResizableImageView icon;

  @NonNull
  public final TcTextView infoMessage;

  @NonNull
  public final TcTextView text;

  @NonNull
  public final TcTextView title;

  @Bindable
  protected BaseBookingPanelItemViewModel mViewModel;

  /**
   * The views arrive in the order icon, infoMessage, text, title, and a subclass must pass them in
   * that order; _localFieldCount is how many objects it observes.
   */
  protected TcWidgetBookingPanelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ResizableImageView icon, TcTextView infoMessage, TcTextView text,
      TcTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.infoMessage = infoMessage;
    this.text = text;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BaseBookingPanelItemViewModel viewModel);

  /**
   * Returns the last view model set, or null before any is set.
   */
  @Nullable
  public BaseBookingPanelItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters.
   */
  @NonNull
  public static TcWidgetBookingPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetBookingPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetBookingPanelItemBinding>inflateInternal(inflater, R.layout.tc_widget_booking_panel_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching; the caller must add the root view.
   */
  @NonNull
  public static TcWidgetBookingPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetBookingPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcWidgetBookingPanelItemBinding>inflateInternal(inflater, R.layout.tc_widget_booking_panel_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout and casts the result to this type.
   */
  public static TcWidgetBookingPanelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetBookingPanelItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TcWidgetBookingPanelItemBinding)bind(component, view, R.layout.tc_widget_booking_panel_item);
  }
}
