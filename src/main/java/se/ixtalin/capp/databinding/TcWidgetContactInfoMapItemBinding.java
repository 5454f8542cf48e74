/*
 * Declares the label and map text views and the inflate and bind entry points for the contact info
 * map item layout, holding a MapItemViewModel in mViewModel that a subclass binds through
 * setViewModel. Each overload passes R.layout.tc_widget_contact_info_map_item to a ViewDataBinding
 * helper, and the non-deprecated ones supply DataBindingUtil's default component.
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
import se.ixtalin.capp.viewmodels.booking.contact.MapItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetContactInfoMapItemBinding extends ViewDataBinding {
  @NonNull
  public final TcTextView tvLabel;

  @NonNull
  public final TcTextView tvMapText;

  @Bindable
  protected MapItemViewModel mViewModel;

  /**
   * Stores the views the subclass found; the slot count goes to ViewDataBinding unchanged.
   */
  protected TcWidgetContactInfoMapItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TcTextView tvLabel, TcTextView tvMapText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.tvMapText = tvMapText;
  }

  public abstract void setViewModel(@Nullable MapItemViewModel viewModel);

  /**
   * A null result is valid, as the annotation allows.
   */
  @Nullable
  public MapItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetContactInfoMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcWidgetContactInfoMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetContactInfoMapItemBinding>inflateInternal(inflater, R.layout.tc_widget_contact_info_map_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetContactInfoMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcWidgetContactInfoMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is returned unattached.
    return ViewDataBinding.<TcWidgetContactInfoMapItemBinding>inflateInternal(inflater, R.layout.tc_widget_contact_info_map_item, null, false, component);
  }

  public static TcWidgetContactInfoMapItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetContactInfoMapItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The helper selects the binding by the layout id passed here, and the result is cast to this
    // type.
    return (TcWidgetContactInfoMapItemBinding)bind(component, view, R.layout.tc_widget_contact_info_map_item);
  }
}
