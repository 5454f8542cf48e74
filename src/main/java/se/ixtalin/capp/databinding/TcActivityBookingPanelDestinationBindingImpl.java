/*
 * Binds the booking-panel destination screen to its DestinationBookingPanelViewModel: header,
 * toolbar title, search view, destination list, empty-result text and an included alert bar.
 * setViewModel and onFieldChange record changes as dirty bits under a lock and a rebind is
 * requested. executeBindings then snapshots the bits, rereads only the values whose masks are
 * dirty and pushes them into the views. The alert bar is a nested binding, so invalidation,
 * pending checks, lifecycle owner and execution are forwarded to it.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public class TcActivityBookingPanelDestinationBindingImpl extends TcActivityBookingPanelDestinationBinding {

  /**
   * Declares nine bound views, and slot 6 of the root layout is filled by the included
   * tc_widget_alert_bar layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps views that have ids but no expressions to their slots: the toolbar to 7 and the
   * cancelable view to 8.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
            new String[] {"tc_widget_alert_bar"},
            new int[] {6},
            new int[] {R.layout.tc_widget_alert_bar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(uk.ixtalin.capp.R.id.toolbar, 7);
    sViewsWithIds.put(R.id.cancelable_view, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.SearchView mboundView3;
  @NonNull
  private final se.ixtalin.capp.widget.TcTextView mboundView5;

  /**
   * Bit meanings, from onFieldChange and setViewModel: 0x1 alert bar binding changed, 0x2 alert
   * bar view model changed, 0x4 view model replaced or all its properties changed, 0x8 field 149,
   * 0x10 field 141, 0x20 full refresh.
   */
  private long mDirtyFlags = -1L;

  public TcActivityBookingPanelDestinationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and collects the nine views into an array indexed by the
    // slots above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private TcActivityBookingPanelDestinationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields are observed, matching onFieldChange: 0 the alert bar binding, 1 the
    // alert bar view model and 2 the view model. Slots 0, 3 and 5 (root, search view and empty
    // text) stay private to this class.
    super(bindingComponent, root, 3
        , (View) bindings[8]
        , (se.ixtalin.capp.widget.TcTextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (se.ixtalin.capp.databinding.TcWidgetAlertBarBinding) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[7]
        , (se.ixtalin.capp.widget.TcTextView) bindings[1]
        );
    // Clearing the tags removes the markers data binding used to locate each view while mapping.
    this.header.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.SearchView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (se.ixtalin.capp.widget.TcTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.recyclerView.setTag(null);
    this.toolbarTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask in executeBindings, so the next pass rereads and applies
        // every value.
        mDirtyFlags = 0x20L;
    }
    tcAlertBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding also counts as pending for this screen.
    if (tcAlertBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 79 is the variable id this binding uses for its view model, and any other id is rejected
    // with false.
    if (79 == variableId) {
      setViewModel((se.ixtalin.capp.viewmodels.bookingpanel.destination.DestinationBookingPanelViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.bookingpanel.destination.DestinationBookingPanelViewModel ViewModel) {
    // Moves the change listener to the new view model under local field 2, so its property changes
    // arrive through onFieldChange case 2.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in masks 0x24, 0x26, 0x2c and 0x34, so a new view model refreshes every derived
      // value.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwarded so LiveData in the included alert bar follows the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    tcAlertBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTcAlertBar((se.ixtalin.capp.databinding.TcWidgetAlertBarBinding) object, fieldId);
      case 1 :
        return onChangeViewModelAlertBarViewModel((se.ixtalin.capp.viewmodels.AlertBarViewModel) object, fieldId);
      case 2 :
        return onChangeViewModel((se.ixtalin.capp.viewmodels.bookingpanel.destination.DestinationBookingPanelViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTcAlertBar(se.ixtalin.capp.databinding.TcWidgetAlertBarBinding TcAlertBar, int fieldId) {
    // Field id 0 means that all properties of the observed object changed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAlertBarViewModel(se.ixtalin.capp.viewmodels.AlertBarViewModel ViewModelAlertBarViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.bookingpanel.destination.DestinationBookingPanelViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 149) {
      // 0x8 appears only in mask 0x2c, so this change rereads just the destination list
      // visibility.
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 141) {
      // 0x10 appears only in mask 0x34, so this change rereads just the empty-result visibility.
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives during the pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    se.ixtalin.capp.viewmodels.bookingpanel.destination.DestinationBookingPanelViewModel viewModel = mViewModel;
    java.lang.String viewModelGetStringTcLocalizedBookingPanelViewWhereSearchHeader = null;
    java.lang.String viewModelGetStringTcLocalizedBookingPanelViewWhereSearchPlaceholder = null;
    int viewModelSearchTextAppearance = 0;
    java.lang.String viewModelGetStringTcLocalizedBookingPanelViewWhereEmptyText = null;
    androidx.appcompat.widget.SearchView.OnQueryTextListener viewModelOnQueryTextListener = null;
    androidx.recyclerview.widget.RecyclerView.Adapter viewModelAdapter = null;
    int viewModelEmptyResultVisibility = 0;
    se.ixtalin.capp.viewmodels.AlertBarViewModel viewModelAlertBarViewModel = null;
    int viewModelSearchHintAppearance = 0;
    boolean viewModelNestedScrollingEnabled = false;
    int viewModelDestinationsVisibility = 0;
    java.lang.String viewModelGetStringTcLocalizedBookingPanelViewWhereTitle = null;

    // 0x3e is every bit except 0x1. A change in the alert bar binding alone rereads nothing here
    // and is handled by executeBindingsOn at the end.
    if ((dirtyFlags & 0x3eL) != 0) {

                // Mask 0x24 covers texts, search-view setup, adapter and nested scrolling. Each
                // text is a resource string passed through viewModel.getString, and a null view
                // model leaves null texts, zeros and false.
                if ((dirtyFlags & 0x24L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchTextAppearance
                        viewModelSearchTextAppearance = viewModel.getSearchTextAppearance();
                        // read viewModel.getStringTcLocalizedBookingPanelViewWhereSearchPlaceholder()
                        viewModelGetStringTcLocalizedBookingPanelViewWhereSearchPlaceholder = viewModel.getString(mboundView3.getResources().getString(se.ixtalin.capp.R.string.tc_localized_booking_panel_view_where_search_placeholder));
                        // read viewModel.getStringTcLocalizedBookingPanelViewWhereEmptyText()
                        viewModelGetStringTcLocalizedBookingPanelViewWhereEmptyText = viewModel.getString(mboundView5.getResources().getString(se.ixtalin.capp.R.string.tc_localized_booking_panel_view_where_empty_text));
                        // read viewModel.getNestedScrollingEnabled()
                        viewModelNestedScrollingEnabled = viewModel.getNestedScrollingEnabled();
                        // read viewModel.searchHintAppearance
                        viewModelSearchHintAppearance = viewModel.getSearchHintAppearance();
                        // read viewModel.onQueryTextListener
                        viewModelOnQueryTextListener = viewModel.getOnQueryTextListener();
                        // read viewModel.getAdapter()
                        viewModelAdapter = viewModel.getAdapter();
                        // read viewModel.getStringTcLocalizedBookingPanelViewWhereTitle()
                        viewModelGetStringTcLocalizedBookingPanelViewWhereTitle = viewModel.getString(toolbarTitle.getResources().getString(se.ixtalin.capp.R.string.tc_localized_booking_panel_view_where_title));
                        // read viewModel.getStringTcLocalizedBookingPanelViewWhereSearchHeader()
                        viewModelGetStringTcLocalizedBookingPanelViewWhereSearchHeader = viewModel.getString(header.getResources().getString(se.ixtalin.capp.R.string.tc_localized_booking_panel_view_where_search_header));
                    }
                }
                // Example: a null view model yields 0, which is View.VISIBLE, so the list is
                // shown.
                if ((dirtyFlags & 0x2cL) != 0) {

                        // read (viewModel != null) ? viewModel.getDestinationsVisibility() : 0
                        viewModelDestinationsVisibility = ((viewModel != null) ? viewModel.getDestinationsVisibility() : 0);
                }
                // Re-registers local field 1 on the current alert bar view model, or on null to
                // stop observing, so that its changes set bit 0x2.
                if ((dirtyFlags & 0x26L) != 0) {

                        if (viewModel != null) {
                            // read se.ixtalin.capp.viewmodels.AlertBarViewModel
                            viewModelAlertBarViewModel = viewModel.getAlertBarViewModel();
                        }
                        // observe the alert bar view model for changes
                        updateRegistration(1, viewModelAlertBarViewModel);
                }
                // As with the list, a null view model gives 0, so the empty text is visible.
                if ((dirtyFlags & 0x34L) != 0) {

                        // read (viewModel != null) ? viewModel.getEmptyResultVisibility() : 0
                        viewModelEmptyResultVisibility = ((viewModel != null) ? viewModel.getEmptyResultVisibility() : 0);
                }
    }
    // batch finished
    if ((dirtyFlags & 0x24L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, viewModelGetStringTcLocalizedBookingPanelViewWhereSearchHeader);
        se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setOnQueryTextListener(this.mboundView3, viewModelOnQueryTextListener);
        se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setSearchViewTextAppearance(this.mboundView3, viewModelSearchTextAppearance);
        se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setSearchViewHintStyle(this.mboundView3, viewModelGetStringTcLocalizedBookingPanelViewWhereSearchPlaceholder, viewModelSearchHintAppearance);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGetStringTcLocalizedBookingPanelViewWhereEmptyText);
        this.recyclerView.setAdapter(viewModelAdapter);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelGetStringTcLocalizedBookingPanelViewWhereTitle);
        // Nested scrolling is applied only when the build SDK is 21 or higher; on lower versions
        // the value is read but not set.
        if(getBuildSdkInt() >= 21) {

            this.recyclerView.setNestedScrollingEnabled(viewModelNestedScrollingEnabled);
        }
    }
    if ((dirtyFlags & 0x34L) != 0) {

        this.mboundView5.setVisibility(viewModelEmptyResultVisibility);
    }
    if ((dirtyFlags & 0x2cL) != 0) {

        this.recyclerView.setVisibility(viewModelDestinationsVisibility);
    }
    // The cancelable view does not come from the view model, so it is handed to the alert bar only
    // on a full refresh.
    if ((dirtyFlags & 0x20L) != 0) {

        this.tcAlertBar.setCancelableView(cancelableView);
    }
    if ((dirtyFlags & 0x26L) != 0) {

        // Applied when the alert bar view model changed, when the view model was replaced, or on a
        // full refresh.
        this.tcAlertBar.setViewModel(viewModelAlertBarViewModel);
    }
    // Runs the included binding's own pending updates in this same pass.
    executeBindingsOn(tcAlertBar);
  }
}
