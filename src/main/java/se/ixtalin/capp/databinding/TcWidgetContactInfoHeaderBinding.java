/*
 * Declares the icon and title views and the inflate and bind entry points for the contact info
 * header layout, with a ContactHeaderViewModel held in mViewModel for the subclass to bind. Each
 * overload resolves to a ViewDataBinding helper given R.layout.tc_widget_contact_info_header; the
 * non-deprecated ones just fill in DataBindingUtil's default component.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.contact.ContactHeaderViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetContactInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TcTextView tvTitle;

  @Bindable
  protected ContactHeaderViewModel mViewModel;

  /**
   * The subclass passes in the icon and title views it found; the observable slot count goes
   * straight to ViewDataBinding.
   */
  protected TcWidgetContactInfoHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIcon, TcTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model, watch it for changes and schedule a rebind of icon and title.
   */
  public abstract void setViewModel(@Nullable ContactHeaderViewModel viewModel);

  @Nullable
  public ContactHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetContactInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcWidgetContactInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetContactInfoHeaderBinding>inflateInternal(inflater, R.layout.tc_widget_contact_info_header, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetContactInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcWidgetContactInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return ViewDataBinding.<TcWidgetContactInfoHeaderBinding>inflateInternal(inflater, R.layout.tc_widget_contact_info_header, null, false, component);
  }

  /**
   * Uses the default component; the result is whatever binding the helper chooses for the header
   * layout id.
   */
  public static TcWidgetContactInfoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetContactInfoHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TcWidgetContactInfoHeaderBinding)bind(component, view, R.layout.tc_widget_contact_info_header);
  }
}
