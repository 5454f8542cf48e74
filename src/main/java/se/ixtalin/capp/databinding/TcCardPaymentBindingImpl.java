/*
 * Pushes a PaymentCardViewModel into the payment card: the pay button's label and click listener;
 * the card content's title, link label and link listener; the deadline text; and the price text.
 * It observes two LiveData sources, paymentDetails as field 0 and price as field 1. Their changes,
 * setViewModel and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits under the object lock, then re-reads and updates
 * only the view groups whose mask overlaps them, so a price change leaves details and listeners
 * untouched.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.presentation.viewmodel.trip.card.PaymentCardViewModel;

public class TcCardPaymentBindingImpl extends TcCardPaymentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  /**
   * Bits: 0x1 paymentDetails changed, 0x2 price changed, 0x4 view model replaced, 0x8 full
   * refresh; -1 keeps everything pending until the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public TcCardPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TcCardPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed LiveData fields. Views are matched to binding slots by index:
    // card content 0, price 1, button 2, deadline 3.
    super(bindingComponent, root, 2
        , (se.ixtalin.capp.widget.TcRoundedButton) bindings[2]
        , (se.ixtalin.capp.presentation.ui.view.card.SimpleCardView) bindings[0]
        , (se.ixtalin.capp.widget.TcTextView) bindings[3]
        , (se.ixtalin.capp.widget.TcTextView) bindings[1]
        );
    this.payButton.setTag(null);
    this.paymentCardContent.setTag(null);
    this.paymentDeadline.setTag(null);
    this.paymentPrice.setTag(null);
    setRootTag(root);
    // Sets 0x8, so the first executeBindings fills every view and registers both LiveData sources.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 79 is the only variable id accepted here; others return false.
    if (79 == variableId) {
      setViewModel((PaymentCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PaymentCardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the updateLiveDataRegistration calls in executeBindings: 0 for
    // paymentDetails, 1 for price; any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPaymentDetails((androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.model.booking.payment.PaymentDetails>) object, fieldId);
      case 1 :
        return onChangeViewModelPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPaymentDetails(androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.model.booking.payment.PaymentDetails> ViewModelPaymentDetails, int fieldId) {
    // Only fieldId 0, a change in the LiveData's value, marks the details dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPrice(androidx.lifecycle.LiveData<java.lang.String> ViewModelPrice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelPaymentDetailsPaymentButtonLabel = null;
    androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.model.booking.payment.PaymentDetails> viewModelPaymentDetails = null;
    java.lang.String viewModelPaymentDetailsPaymentDeadline = null;
    se.ixtalin.capp.presentation.viewmodel.trip.card.PaymentCardViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.String> viewModelPrice = null;
    android.view.View.OnClickListener viewModelOnPaymentClickListener = null;
    android.view.View.OnClickListener viewModelOnLinkClickListener = null;
    se.ixtalin.capp.presentation.model.booking.payment.PaymentDetailsLocalizations viewModelPaymentDetailsLocalizations = null;
    java.lang.String viewModelPaymentDetailsLocalizationsLinkLabel = null;
    se.ixtalin.capp.presentation.model.booking.payment.SimplePaymentDetails viewModelPaymentDetailsSimplePaymentDetails = null;
    se.ixtalin.capp.presentation.model.booking.payment.PaymentDetails viewModelPaymentDetailsGetValue = null;
    java.lang.String viewModelPaymentDetailsLocalizationsTitle = null;
    java.lang.String viewModelPriceGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is 0x1|0x4|0x8: a details change, a new view model or a full refresh. A price-only
        // change leaves 0x2, and 0x2 & 0xd is 0, so this chain is neither read nor re-registered.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.paymentDetails
                viewModelPaymentDetails = viewModel.getPaymentDetails();
            }
            // Runs even when the LiveData is null, so a null view model unregisters field 0 rather
            // than keeping the old source observed.
            updateLiveDataRegistration(0, viewModelPaymentDetails);


            if (viewModelPaymentDetails != null) {
                // read viewModel.paymentDetails.getValue()
                viewModelPaymentDetailsGetValue = viewModelPaymentDetails.getValue();
            }


            // Each step runs only if the previous value is non-null. A null details value leaves
            // the deadline, button label, title and link label all null. A null
            // simplePaymentDetails still yields a deadline but nulls the three localized strings.
            if (viewModelPaymentDetailsGetValue != null) {
                // read viewModel.paymentDetails.getValue().simplePaymentDetails
                viewModelPaymentDetailsSimplePaymentDetails = viewModelPaymentDetailsGetValue.getSimplePaymentDetails();
                // read viewModel.paymentDetails.getValue().paymentDeadline
                viewModelPaymentDetailsPaymentDeadline = viewModelPaymentDetailsGetValue.getPaymentDeadline();
            }


            if (viewModelPaymentDetailsSimplePaymentDetails != null) {
                // read viewModel.paymentDetails.getValue().simplePaymentDetails.localizations
                viewModelPaymentDetailsLocalizations = viewModelPaymentDetailsSimplePaymentDetails.getLocalizations();
            }


            if (viewModelPaymentDetailsLocalizations != null) {
                // read viewModel.paymentDetails.getValue().simplePaymentDetails.localizations.paymentButtonLabel
                viewModelPaymentDetailsPaymentButtonLabel = viewModelPaymentDetailsLocalizations.getPaymentButtonLabel();
                // read viewModel.paymentDetails.getValue().simplePaymentDetails.localizations.title
                viewModelPaymentDetailsLocalizationsTitle = viewModelPaymentDetailsLocalizations.getTitle();
                // read viewModel.paymentDetails.getValue().simplePaymentDetails.localizations.linkLabel
                viewModelPaymentDetailsLocalizationsLinkLabel = viewModelPaymentDetailsLocalizations.getLinkLabel();
            }
        }
        // The listeners come from plain getters, not LiveData, so only a new view model or a full
        // refresh (0xc = 0x4|0x8) re-reads them.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.onPaymentClickListener
                    viewModelOnPaymentClickListener = viewModel.getOnPaymentClickListener();
                    // read viewModel.onLinkClickListener
                    viewModelOnLinkClickListener = viewModel.getOnLinkClickListener();
                }
        }
        // 0xe is 0x2|0x4|0x8. For example, dirty 0x2 gives 0x2 & 0xe = 2, so only this block and
        // the paymentPrice update run.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                }
                updateLiveDataRegistration(1, viewModelPrice);


                if (viewModelPrice != null) {
                    // read viewModel.price.getValue()
                    viewModelPriceGetValue = viewModelPrice.getValue();
                }
        }
    }
    // Uses the same mask as the read block above, so these views only receive strings that were
    // just refreshed.
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payButton, viewModelPaymentDetailsPaymentButtonLabel);
        this.paymentCardContent.setLinkText(viewModelPaymentDetailsLocalizationsLinkLabel);
        this.paymentCardContent.setTitle(viewModelPaymentDetailsLocalizationsTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentDeadline, viewModelPaymentDetailsPaymentDeadline);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // A null view model yields null listeners, and View.setOnClickListener(null) removes the
        // pay button's listener.
        this.payButton.setOnClickListener(viewModelOnPaymentClickListener);
        this.paymentCardContent.setOnLinkClickListener(viewModelOnLinkClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentPrice, viewModelPriceGetValue);
    }
  }
}
