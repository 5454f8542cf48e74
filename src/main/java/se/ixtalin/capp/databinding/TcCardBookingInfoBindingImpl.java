/*
 * Binds a BookingInfoCardViewModel to an ExpandableCardView showing booking titles, a description,
 * a detail list and an info indicator. The model itself is not observed. Its two LiveData, the
 * booking summary and the card state, are observed in slots 0 and 1 and registered again on each
 * pass that reads them. The bits in mDirtyFlags mean: 0x1 a new summary value, 0x2 a new state
 * value, 0x4 a new model, and 0x8 a full invalidation. executeBindings touches only the views
 * whose mask overlaps the pending bits.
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
import androidx.recyclerview.widget.RecyclerView;

import se.ixtalin.capp.presentation.model.booking.info.BookingSummary;
import se.ixtalin.capp.presentation.model.trip.card.base.CardState;
import se.ixtalin.capp.presentation.ui.adapter.DetailsAdapter;
import se.ixtalin.capp.presentation.ui.view.card.ExpandableCardView;
import se.ixtalin.capp.presentation.viewmodel.trip.card.BookingInfoCardViewModel;
import se.ixtalin.capp.widget.TcTextView;

public class TcCardBookingInfoBindingImpl extends TcCardBookingInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final ExpandableCardView mboundView0;
  private long mDirtyFlags = -1L;

  public TcCardBookingInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are four slots: 0 is the root card, 1 the info indicator, 2 the booking number and 3
    // the detail list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TcCardBookingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed slots, one for each LiveData read from the model.
    super(bindingComponent, root, 2
        , (RecyclerView) bindings[3]
        , (TcTextView) bindings[2]
        , (ImageView) bindings[1]
        );
    this.bookingDetails.setTag(null);
    this.bookingNumber.setTag(null);
    this.infoIndicator.setTag(null);
    this.mboundView0 = (ExpandableCardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 79 is accepted; other ids return false and change nothing.
    if (79 == variableId) {
      setViewModel((BookingInfoCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BookingInfoCardViewModel ViewModel) {
    // The model is stored without registration, so a change inside it other than its two LiveData
    // values causes no rebind until this setter runs again.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies in the 0xd, 0xe and 0xc masks, so a new model refreshes every view.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The casts rely on executeBindings registering only the summary LiveData in slot 0 and
        // the state LiveData in slot 1.
        return onChangeViewModelBookingSummary((LiveData<BookingSummary>) object, fieldId);
      case 1 :
        return onChangeViewModelState((LiveData<CardState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBookingSummary(LiveData<BookingSummary> ViewModelBookingSummary, int fieldId) {
    // LiveData changes arrive with field id 0; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelState(LiveData<CardState> ViewModelState, int fieldId) {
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
    String viewModelBookingSummaryCollapsedTitle = null;
    String viewModelBookingSummaryBookingDescription = null;
    DetailsAdapter viewModelAdapter = null;
    BookingInfoCardViewModel viewModel = mViewModel;
    int viewModelStateContentVisibility = 0;
    String viewModelBookingSummaryExpandedTitle = null;
    LiveData<BookingSummary> viewModelBookingSummary = null;
    LiveData<CardState> viewModelState = null;
    String viewModelBookingSummaryCardTitle = null;
    BookingSummary viewModelBookingSummaryValue = null;
    CardState viewModelStateValue = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // Example: after a summary change the flags are 0x1. Since 0x1 & 0xd is nonzero, the
        // summary is read again; since 0x1 & 0xe and 0x1 & 0xc are 0, the state and adapter are
        // left alone.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.bookingSummary
                    viewModelBookingSummary = viewModel.getBookingSummary();
                }
                // Runs even when the LiveData is null, so slot 0 always follows whatever the
                // current model returns, including nothing.
                updateLiveDataRegistration(0, viewModelBookingSummary);


                if (viewModelBookingSummary != null) {
                    // read viewModel.bookingSummary.value
                    viewModelBookingSummaryValue = viewModelBookingSummary.getValue();
                }


                // A summary with no value yet leaves all four strings null, so the description and
                // the three titles are cleared.
                if (viewModelBookingSummaryValue != null) {
                    // read viewModel.bookingSummary.value.collapsedTitle
                    viewModelBookingSummaryCollapsedTitle = viewModelBookingSummaryValue.getCollapsedTitle();
                    // read viewModel.bookingSummary.value.bookingDescription
                    viewModelBookingSummaryBookingDescription = viewModelBookingSummaryValue.getBookingDescription();
                    // read viewModel.bookingSummary.value.expandedTitle
                    viewModelBookingSummaryExpandedTitle = viewModelBookingSummaryValue.getExpandedTitle();
                    // read viewModel.bookingSummary.value.cardTitle
                    viewModelBookingSummaryCardTitle = viewModelBookingSummaryValue.getCardTitle();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Slot 1 is refreshed the same way, so a new model's state LiveData replaces the
                // old one as the observed source.
                updateLiveDataRegistration(1, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.value
                    viewModelStateValue = viewModelState.getValue();
                }


                // With no state or no value the visibility stays 0, which View.setVisibility
                // treats as VISIBLE.
                if (viewModelStateValue != null) {
                    // read viewModel.state.value.contentVisibility
                    viewModelStateContentVisibility = viewModelStateValue.getContentVisibility();
                }
        }
        // The adapter is read only for a new model or a full invalidation, because neither
        // observed LiveData supplies it.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.bookingDetails.setAdapter(viewModelAdapter);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      TextViewBindingAdapter.setText(this.bookingNumber, viewModelBookingSummaryBookingDescription);
      // One summary value feeds three separate titles on the root card.
      this.mboundView0.setCollapsedTitle(viewModelBookingSummaryCollapsedTitle);
      this.mboundView0.setExpandedTitle(viewModelBookingSummaryExpandedTitle);
      this.mboundView0.setTitle(viewModelBookingSummaryCardTitle);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      this.infoIndicator.setVisibility(viewModelStateContentVisibility);
    }
  }
}
