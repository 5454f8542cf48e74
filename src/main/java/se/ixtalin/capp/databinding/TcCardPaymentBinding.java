/*
 * Declares the typed binding for the tc_card_payment layout. It exposes the pay button, the card
 * content view, the deadline text and the price text as non-null final fields, and keeps a
 * nullable PaymentCardViewModel for a subclass to render. The inflate and bind factories all
 * resolve the same layout id; the ones without a component argument forward to deprecated twins
 * with DataBindingUtil.getDefaultComponent().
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
import se.ixtalin.capp.presentation.ui.view.card.SimpleCardView;
import se.ixtalin.capp.presentation.viewmodel.trip.card.PaymentCardViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcCardPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TcRoundedButton payButton;

  @NonNull
  public final SimpleCardView paymentCardContent;

  @NonNull
  public final TcTextView paymentDeadline;

  @NonNull
  public final TcTextView paymentPrice;

  @Bindable
  protected PaymentCardViewModel mViewModel;

  /**
   * The subclass hands in the four views after mapping the inflated hierarchy; they are final, so
   * a binding stays tied to one view tree. _localFieldCount is 2 in the subclass shown, for the
   * payment-details and price LiveData.
   */
  protected TcCardPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TcRoundedButton payButton, SimpleCardView paymentCardContent, TcTextView paymentDeadline,
      TcTextView paymentPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.paymentCardContent = paymentCardContent;
    this.paymentDeadline = paymentDeadline;
    this.paymentPrice = paymentPrice;
  }

  public abstract void setViewModel(@Nullable PaymentCardViewModel viewModel);

  @Nullable
  public PaymentCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; with false, root only lends layout parameters
    // and the caller adds the returned root view itself.
    return (TcCardPaymentBinding)ViewDataBinding.<TcCardPaymentBinding>inflateInternal(inflater, R.layout.tc_card_payment, root, attachToRoot, component);
  }

  @NonNull
  public static TcCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TcCardPaymentBinding)ViewDataBinding.<TcCardPaymentBinding>inflateInternal(inflater, R.layout.tc_card_payment, null, false, component);
  }

  public static TcCardPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcCardPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists instead of inflating a new one, checked against the same
    // layout id the inflate overloads use.
    return (TcCardPaymentBinding)bind(component, view, R.layout.tc_card_payment);
  }
}
