/*
 * Binds the contact-card layout (R.layout.tc_widget_contact_card) to a ContactCardViewModel. It
 * holds the arrow, card, image and title views and the current view model, and
 * TcWidgetContactCardBindingImpl supplies the code that copies the model into those views. Callers
 * get an instance from one of the inflate overloads, which inflate the layout, or from bind, which
 * wraps a view already inflated from it. Each overload without a component argument forwards to
 * its counterpart with DataBindingUtil.getDefaultComponent().
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.common.ContactCardViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetContactCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView contactArrow;

  @NonNull
  public final ConstraintLayout contactCard;

  @NonNull
  public final AppCompatImageView contactImage;

  @NonNull
  public final TcTextView contactTitle;

  /**
   * Holds the model last passed to setViewModel. It is null until one is set, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected ContactCardViewModel mViewModel;

  protected TcWidgetContactCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView contactArrow, ConstraintLayout contactCard,
      AppCompatImageView contactImage, TcTextView contactTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactArrow = contactArrow;
    this.contactCard = contactCard;
    this.contactImage = contactImage;
    this.contactTitle = contactTitle;
  }

  /**
   * Implementations store the model, observe it and schedule a rebind so the views pick up its
   * values.
   */
  public abstract void setViewModel(@Nullable ContactCardViewModel viewModel);

  @Nullable
  public ContactCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetContactCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflated views are added to root only when attachToRoot is true; otherwise root is used by
   * the inflater only for layout parameters.
   */
  @NonNull
  @Deprecated
  public static TcWidgetContactCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetContactCardBinding>inflateInternal(inflater, R.layout.tc_widget_contact_card, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetContactCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned views are attached to nothing and the caller
   * must add them.
   */
  @NonNull
  @Deprecated
  public static TcWidgetContactCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcWidgetContactCardBinding>inflateInternal(inflater, R.layout.tc_widget_contact_card, null, false, component);
  }

  public static TcWidgetContactCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding returns for this view and the contact-card layout id,
   * so the view is expected to come from that layout.
   */
  @Deprecated
  public static TcWidgetContactCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (TcWidgetContactCardBinding)bind(component, view, R.layout.tc_widget_contact_card);
  }
}
