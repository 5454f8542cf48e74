/*
 * Binds a payment card layout to a SimplePaymentCardViewModel. The layout holds a pay button and a
 * SimpleCardView, and the view model supplies their title, link text, link visibility and click
 * listeners. setViewModel and changes from the two observed LiveData values each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and refreshes
 * only the views whose inputs they cover. Every read and write of mDirtyFlags holds the binding's
 * own monitor.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import se.ixtalin.capp.R;
import se.ixtalin.capp.presentation.model.booking.payment.PaymentDetailsLocalizations;
import se.ixtalin.capp.presentation.model.booking.payment.SimplePaymentDetails;
import se.ixtalin.capp.presentation.ui.view.card.SimpleCardView;
import se.ixtalin.capp.presentation.viewmodel.trip.card.SimplePaymentCardViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;

public class TcCardSimplePaymentBindingImpl extends TcCardSimplePaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the indicator image is looked up by id, and it lands in slot 2 of the array
        // mapBindings fills. Slots 0 and 1 hold the card and the pay button.
        sViewsWithIds.put(R.id.payment_indicator, 2);
    }
    // dirty flags: 0x1 simplePaymentDetails, 0x2 linkVisibility, 0x4 viewModel, 0x8 invalidate all
    private  long mDirtyFlags = -1L;

    public TcCardSimplePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the array mapBindings returns. It must be one more than the highest index
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcCardSimplePaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields: LiveData slot 0 for payment details and slot 1
        // for link visibility. updateLiveDataRegistration and onFieldChange use the same slot
        // numbers.
        super(bindingComponent, root, 2
            , (TcRoundedButton) bindings[1]
            , (SimpleCardView) bindings[0]
            , (ImageView) bindings[2]
            );
        this.payButton.setTag(null);
        this.paymentCardContent.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first pass write every view, with nulls if no view model
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 8 drops any pending bits, which is harmless because 8 alone passes
                // each mask executeBindings tests (0xd, 0xc, 0xe).
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 79 is accepted. Any other id changes nothing and returns false, so a caller can
        // tell the variable is not part of this layout.
        if (79 == variableId) {
            setViewModel((SimplePaymentCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SimplePaymentCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Fires the same id 79 that setVariable accepts, then schedules the rebind that reads the
        // new view model.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by LiveData slot, 0 for details and 1 for link visibility. An unknown slot
        // returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSimplePaymentDetails((LiveData<SimplePaymentDetails>) object, fieldId);
            case 1 :
                return onChangeViewModelLinkVisibility((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSimplePaymentDetails(LiveData<SimplePaymentDetails> ViewModelSimplePaymentDetails, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base binding schedule a
        // rebind. Other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLinkVisibility(LiveData<Integer> ViewModelLinkVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change arriving mid-pass sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSimplePaymentDetailsLinkLabel = null;
        View.OnClickListener viewModelOnLinkClickListener = null;
        PaymentDetailsLocalizations viewModelSimplePaymentDetailsLocalizations = null;
        String viewModelSimplePaymentDetailsTitle = null;
        LiveData<SimplePaymentDetails> viewModelSimplePaymentDetails = null;
        int viewModelLinkVisibility = 0;
        String viewModelSimplePaymentDetailsPaymentButtonLabel = null;
        SimplePaymentDetails viewModelSimplePaymentDetailsGetValue = null;
        SimplePaymentCardViewModel viewModel = mViewModel;
        View.OnClickListener viewModelOnPaymentClickListener = null;
        LiveData<Integer> viewModelLinkVisibility1 = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers details, view model and invalidate-all. For example, a link visibility
            // change sets only 0x2, and 0x2 & 0xd is 0, so the labels are not re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.simplePaymentDetails
                viewModelSimplePaymentDetails = viewModel != null ? viewModel.getSimplePaymentDetails() : null;

                // Re-points slot 0 at the current view model's LiveData, so a replaced view model
                // no longer drives this card. A null LiveData leaves the slot observing nothing.
                updateLiveDataRegistration(0, viewModelSimplePaymentDetails);

                // read viewModel.simplePaymentDetails.getValue()
                viewModelSimplePaymentDetailsGetValue = viewModelSimplePaymentDetails != null ? viewModelSimplePaymentDetails.getValue() : null;

                // A missing details value or missing localizations leaves all three labels null,
                // and that null is then written to the button and the card.
                if (viewModelSimplePaymentDetailsGetValue != null) {
                    // read viewModel.simplePaymentDetails.getValue().getLocalizations()
                    viewModelSimplePaymentDetailsLocalizations = viewModelSimplePaymentDetailsGetValue.getLocalizations();
                }

                if (viewModelSimplePaymentDetailsLocalizations != null) {
                    // read viewModel.simplePaymentDetails.getValue().getLocalizations().getLinkLabel()
                    viewModelSimplePaymentDetailsLinkLabel = viewModelSimplePaymentDetailsLocalizations.getLinkLabel();
                    // read viewModel.simplePaymentDetails.getValue().getLocalizations().getPaymentButtonLabel()
                    viewModelSimplePaymentDetailsPaymentButtonLabel = viewModelSimplePaymentDetailsLocalizations.getPaymentButtonLabel();
                    // read viewModel.simplePaymentDetails.getValue().getLocalizations().getTitle()
                    viewModelSimplePaymentDetailsTitle = viewModelSimplePaymentDetailsLocalizations.getTitle();
                }
            }
            // The listeners depend only on the view model, hence mask 0xc. With a null view model
            // both stay null and replace any earlier listeners.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.onLinkClickListener
                viewModelOnLinkClickListener = viewModel.getOnLinkClickListener();
                // read viewModel.onPaymentClickListener
                viewModelOnPaymentClickListener = viewModel.getOnPaymentClickListener();
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.LinkVisibility
                viewModelLinkVisibility1 = viewModel != null ? viewModel.getLinkVisibility() : null;

                updateLiveDataRegistration(1, viewModelLinkVisibility1);

                // read safeUnbox(viewModel.LinkVisibility.getValue())
                viewModelLinkVisibility = ViewDataBinding.safeUnbox(viewModelLinkVisibility1 != null ? viewModelLinkVisibility1.getValue() : null);
            }
        }
        // Each view group is written under the same mask that computed its values, so a pass for
        // one input never overwrites another group with defaults.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.payButton, viewModelSimplePaymentDetailsPaymentButtonLabel);
            this.paymentCardContent.setLinkText(viewModelSimplePaymentDetailsLinkLabel);
            this.paymentCardContent.setTitle(viewModelSimplePaymentDetailsTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.payButton.setOnClickListener(viewModelOnPaymentClickListener);
            this.paymentCardContent.setOnLinkClickListener(viewModelOnLinkClickListener);
        }
        // When the LiveData or its value is null, safeUnbox yields 0, which equals View.VISIBLE,
        // so the link shows by default.
        if ((dirtyFlags & 0xeL) != 0) {
            this.paymentCardContent.setLinkVisibility(viewModelLinkVisibility);
        }
    }
}
