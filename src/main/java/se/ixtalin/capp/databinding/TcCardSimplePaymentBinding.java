/*
 * Declares the typed binding for the tc_card_simple_payment layout. It holds the pay button, the
 * card content view and the payment indicator image as non-null final fields, plus a nullable
 * SimplePaymentCardViewModel. setViewModel is abstract, so a subclass must store the model and
 * refresh the views; getViewModel just returns the stored field. The inflate and bind factories
 * all target the same layout id, and the overloads without a component argument forward to
 * deprecated twins with DataBindingUtil.getDefaultComponent().
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.presentation.ui.view.card.SimpleCardView;
import se.ixtalin.capp.presentation.viewmodel.trip.card.SimplePaymentCardViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;

public abstract class TcCardSimplePaymentBinding extends ViewDataBinding {
  @NonNull
  public final TcRoundedButton payButton;

  @NonNull
  public final SimpleCardView paymentCardContent;

  @NonNull
  public final ImageView paymentIndicator;

  /**
   * Protected so the subclass's setViewModel can assign it before it refreshes the views;
   * getViewModel returns whatever was stored last, including null.
   */
  @Bindable
  protected SimplePaymentCardViewModel mViewModel;

  /**
   * The three views arrive already located in the inflated tree, so this constructor only stores
   * them; _localFieldCount tells the base class how many observable fields the subclass registers.
   */
  protected TcCardSimplePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TcRoundedButton payButton, SimpleCardView paymentCardContent, ImageView paymentIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.paymentCardContent = paymentCardContent;
    this.paymentIndicator = paymentIndicator;
  }

  public abstract void setViewModel(@Nullable SimplePaymentCardViewModel viewModel);

  @Nullable
  public SimplePaymentCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcCardSimplePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcCardSimplePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only lends
    // layout parameters.
    return (TcCardSimplePaymentBinding)ViewDataBinding.<TcCardSimplePaymentBinding>inflateInternal(inflater, R.layout.tc_card_simple_payment, root, attachToRoot, component);
  }

  @NonNull
  public static TcCardSimplePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcCardSimplePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TcCardSimplePaymentBinding)ViewDataBinding.<TcCardSimplePaymentBinding>inflateInternal(inflater, R.layout.tc_card_simple_payment, null, false, component);
  }

  public static TcCardSimplePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcCardSimplePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view rather than inflating one, checked against the same layout id as the
    // inflate overloads.
    return (TcCardSimplePaymentBinding)bind(component, view, R.layout.tc_card_simple_payment);
  }
}
