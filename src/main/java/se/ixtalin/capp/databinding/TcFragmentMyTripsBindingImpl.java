/*
 * Concrete binding for the my-trips layout that copies a MyTripsViewModel's adapter, refresh
 * state, refresh listener and progress color onto a RecyclerView and a SwipeRefreshLayout. It
 * observes two sources, the model at local id 0 and the included alert bar at local id 1, and
 * turns their notifications into dirty bits. executeBindings takes a snapshot of those bits,
 * writes only the views whose masks match, then runs the alert bar's own pass.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public class TcFragmentMyTripsBindingImpl extends TcFragmentMyTripsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: the root at 0, the refresh layout at 1, the list at 2 and the included alert bar
    // at 3, placed inside the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"tc_widget_alert_bar"}, new int[] {3}, new int[] {R.layout.tc_widget_alert_bar});
    // No view here is held only by its id, so there is no id table.
    sViewsWithIds = null;
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x20.
   */
  private long mDirtyFlags = -1L;

  public TcFragmentMyTripsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TcFragmentMyTripsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2: the view model and the alert bar binding can both report changes.
    super(bindingComponent, root, 2
        , (CoordinatorLayout) bindings[0]
        , (se.ixtalin.capp.databinding.TcWidgetAlertBarBinding) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
    this.myTripsRootContainer.setTag(null);
    this.tcMyTripsList.setTag(null);
    this.tcMyTripsRefresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask in executeBindings, so the next pass reapplies all views; the
        // alert bar is invalidated as well.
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
    if (tcAlertBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 79 is accepted; other ids return false, and a value of the wrong type for
    // id 79 throws ClassCastException.
    if (79 == variableId) {
      setViewModel((se.ixtalin.capp.viewmodels.mytrips.MyTripsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.mytrips.MyTripsViewModel ViewModel) {
    // Re-registers local id 0 on the new model (null stops observing), then flag 0x1 makes the
    // next pass reread every model property.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    tcAlertBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Changes are routed by local id: 0 goes to the model handler and 1 to the alert bar handler.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((se.ixtalin.capp.viewmodels.mytrips.MyTripsViewModel) object, fieldId);
      case 1 :
        return onChangeTcAlertBar((se.ixtalin.capp.databinding.TcWidgetAlertBarBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Maps property ids to bits: 100 to 0x4, 196 to 0x8, 21 to 0x10, and 0 marks the whole model.
   * Example: fieldId 196 sets 0x8, which passes only the 0x3d and 0x29 tests, so isRefreshing is
   * read and setRefreshing is the only view call.
   */
  private boolean onChangeViewModel(
      se.ixtalin.capp.viewmodels.mytrips.MyTripsViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 100) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 196) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 21) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTcAlertBar(se.ixtalin.capp.databinding.TcWidgetAlertBarBinding TcAlertBar, int fieldId
      ) {
    // A whole-object notification from the alert bar sets 0x2 and asks for a rebind; any other id
    // is ignored.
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
      // Snapshot and reset under the lock, so notifications that arrive during this pass schedule
      // another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null model every local keeps its default: the list gets a null adapter, refresh is
    // disabled and not refreshing, the listener is cleared and color 0 is passed.
    int viewModelSwipeRefreshColor = 0;
    se.ixtalin.capp.adapters.databinding.TcDataBindingRecyclerViewAdapter<se.ixtalin.capp.interfaces.ItemViewHolderInterface> viewModelAdapter = null;
    boolean viewModelSwipeToRefreshEnabled = false;
    boolean viewModelRefreshing = false;
    se.ixtalin.capp.viewmodels.mytrips.MyTripsViewModel viewModel = mViewModel;
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
    if ((dirtyFlags & 0x3dL) != 0) {



      // 0x21 has no property bit, so the refresh listener and progress color change only with a
      // new model or invalidateAll.
      if ((dirtyFlags & 0x21L) != 0) {
          if (viewModel != null) {
            // read viewModel.getSwipeRefreshColor()
            viewModelSwipeRefreshColor = viewModel.getSwipeRefreshColor();
            // read viewModel.getOnRefreshListener()
            viewModelOnRefreshListener = viewModel.getOnRefreshListener();
          }
      }
      if ((dirtyFlags & 0x31L) != 0) {
          if (viewModel != null) {
            // read viewModel.getAdapter()
            viewModelAdapter = viewModel.getAdapter();
          }
      }
      if ((dirtyFlags & 0x25L) != 0) {
          if (viewModel != null) {
            // read viewModel.isSwipeToRefreshEnabled()
            viewModelSwipeToRefreshEnabled = viewModel.isSwipeToRefreshEnabled();
          }
      }
      if ((dirtyFlags & 0x29L) != 0) {
          if (viewModel != null) {
            // read viewModel.isRefreshing()
            viewModelRefreshing = viewModel.isRefreshing();
          }
      }
    }
    if ((dirtyFlags & 0x31L) != 0) {

      this.tcMyTripsList.setAdapter(viewModelAdapter);
    }
    if ((dirtyFlags & 0x25L) != 0) {

      this.tcMyTripsRefresh.setEnabled(viewModelSwipeToRefreshEnabled);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      this.tcMyTripsRefresh.setRefreshing(viewModelRefreshing);
    }
    if ((dirtyFlags & 0x21L) != 0) {

      this.tcMyTripsRefresh.setOnRefreshListener(viewModelOnRefreshListener);
      se.ixtalin.capp.adapters.databinding.SwipeRefreshLayoutBindingAdapter.setProgressColor(this.tcMyTripsRefresh, viewModelSwipeRefreshColor);
    }
    // The alert bar's pass runs last, after this layout's own views are written.
    executeBindingsOn(tcAlertBar);
  }
}
