/*
 * Binds the holiday planner card's views to a HolidayPlannerCardViewModel. The constructor
 * captures eight views from the inflated layout and forces a first full bind. After that,
 * setViewModel and change notifications from the observed model set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the object lock, pulls
 * every value from the model and pushes them into the views, while one reused click listener
 * forwards schedule button clicks to the model. The model's hasUpToDateContent decides whether the
 * no-content text or the date, today text, upcoming list and button are shown.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerCardViewModel;
import se.ixtalin.capp.widget.ResizableImageView;
import se.ixtalin.capp.widget.TcBookingCardButton;
import se.ixtalin.capp.widget.TcTextView;

public class TcCardContentBookingHolidayPlannerBindingImpl extends TcCardContentBookingHolidayPlannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TcTextView noContentView;
  @NonNull
  private final TcTextView displayDateView;
  @NonNull
  private final TcTextView happensTodayView;
  @NonNull
  private final RecyclerView upcomingList;
  @NonNull
  private final TcTextView overflowView;
  @NonNull
  private final TcBookingCardButton viewScheduleButton;
  // Listeners
  private OnClickListenerImpl viewScheduleClickListener;
  // dirty flag
  private  long mDirtyFlags = -1L;

  /**
   * Maps eight views, indices 0 to 7, from the root and hands the array to the private
   * constructor.
   */
  public TcCardContentBookingHolidayPlannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private TcCardContentBookingHolidayPlannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved, matching the single observed model that setViewModel
    // registers at index 0; view 1 becomes the base class's main image.
    super(bindingComponent, root, 1
        , (ResizableImageView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Each captured view's tag is cleared once mapBindings has located it.
    this.rootLayout.setTag(null);
    this.noContentView = (TcTextView) bindings[2];
    this.noContentView.setTag(null);
    this.displayDateView = (TcTextView) bindings[3];
    this.displayDateView.setTag(null);
    this.happensTodayView = (TcTextView) bindings[4];
    this.happensTodayView.setTag(null);
    this.upcomingList = (RecyclerView) bindings[5];
    this.upcomingList.setTag(null);
    this.overflowView = (TcTextView) bindings[6];
    this.overflowView.setTag(null);
    this.viewScheduleButton = (TcBookingCardButton) bindings[7];
    this.viewScheduleButton.setTag(null);
    this.tcHolidayPlannerCardMainImage.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every view, even before any model
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full refresh; plain assignment replaces any pending bits because a full
        // pass covers them all.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, whether from setViewModel, a model change or invalidateAll, means a bind is
        // still due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 79 is handled, and its value must be a HolidayPlannerCardViewModel or the
    // cast throws; any other id returns false and leaves the binding unchanged.
    if (79 == variableId) {
      setViewModel((HolidayPlannerCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HolidayPlannerCardViewModel ViewModel) {
    // Registration comes first, so the binding stops observing the previous model and observes the
    // new one at local field 0; passing null only drops the old registration.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding under the same id that setVariable accepts.
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the model registered in setViewModel.
        return onChangeViewModel((HolidayPlannerCardViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(HolidayPlannerCardViewModel ViewModel, int fieldId) {
    // Only notifications carrying field id 0 mark the card dirty; any other field id returns
    // false, so no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so bits set by a change that arrives during this pass
      // survive and cause another bind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelImageUrl = null;
    int viewModelOverflowVisibility = 0;
    se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerCardViewModel viewModel = mViewModel;
    int viewModelNoContentVisibility = 0;
    java.lang.CharSequence viewModelDisplayDate = null;
    se.ixtalin.capp.adapters.DataBindingRecyclerViewAdapter<se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerCardUpcomingItemViewModel> viewModelAdapter = null;
    java.lang.String viewModelViewScheduleButtonText = null;
    boolean viewModelHasUpToDateContent = false;
    java.lang.String viewModelNoContentText = null;
    android.view.View.OnClickListener viewModelViewScheduleOnViewScheduleClickedComSeIxtalinCappViewmodelsBookingHolidayplannerHolidayPlannerCardViewModel = null;
    int viewModelUpcomingVisibility = 0;
    se.ixtalin.capp.helpers.TcImageLoader viewModelImageLoader = null;
    java.lang.CharSequence viewModelOverflowText = null;
    java.lang.CharSequence viewModelHappensTodayText = null;

    // 0x3 covers both the model bit 0x1 and the full-refresh bit 0x2; either one refreshes every
    // view.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model every local keeps its default: texts, adapter, image url, loader and
        // listener stay null and hasUpToDateContent stays false. The no-content text is then shown
        // and the upcoming views are gone. With a model, one listener instance is created on first
        // need and reused, with only its target swapped.
        if (viewModel != null) {
            // read viewModel.imageUrl
            viewModelImageUrl = viewModel.getImageUrl();
            // read viewModel.adapter
            viewModelAdapter = viewModel.getAdapter();
            // read viewModel.displayDate
            viewModelDisplayDate = viewModel.getDisplayDate();
            // read viewModel.hasUpToDateContent
            viewModelHasUpToDateContent = viewModel.hasUpToDateContent();
            // read viewModel.overflowVisibility
            viewModelOverflowVisibility = viewModel.getOverflowVisibility();
            // read viewModel.getOverflowText(getRoot().getContext())
            viewModelOverflowText = viewModel.getOverflowText(getRoot().getContext());
            // read viewModel.viewScheduleButtonText
            viewModelViewScheduleButtonText = viewModel.getViewScheduleButtonText();
            // read viewModel.imageLoader
            viewModelImageLoader = viewModel.getImageLoader();
            // read viewModel.happensTodayText
            viewModelHappensTodayText = viewModel.getHappensTodayText();
            // read viewModel.noContentText
            viewModelNoContentText = viewModel.getNoContentText();
            // read viewModel::onViewScheduleClicked
            viewModelViewScheduleOnViewScheduleClickedComSeIxtalinCappViewmodelsBookingHolidayplannerHolidayPlannerCardViewModel = (((viewScheduleClickListener == null) ? (viewScheduleClickListener = new OnClickListenerImpl()) : viewScheduleClickListener).setValue(viewModel));
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelHasUpToDateContent) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }


        // read viewModel.hasUpToDateContent ? View.GONE : View.VISIBLE
        viewModelNoContentVisibility = ((viewModelHasUpToDateContent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read viewModel.hasUpToDateContent ? View.VISIBLE : View.GONE
        viewModelUpcomingVisibility = ((viewModelHasUpToDateContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The two visibilities are opposites. With hasUpToDateContent true, the no-content text is
    // GONE while the date, today text, list and button are VISIBLE; false gives the reverse. The
    // overflow view follows the model's own overflowVisibility instead.
    if ((dirtyFlags & 0x3L) != 0) {

        this.noContentView.setVisibility(viewModelNoContentVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noContentView, viewModelNoContentText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayDateView, viewModelDisplayDate);
        this.displayDateView.setVisibility(viewModelUpcomingVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.happensTodayView, viewModelHappensTodayText);
        this.happensTodayView.setVisibility(viewModelUpcomingVisibility);
        this.upcomingList.setVisibility(viewModelUpcomingVisibility);
        // A null adapter, from a null model, detaches any adapter that an earlier model set on the
        // list.
        this.upcomingList.setAdapter(viewModelAdapter);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overflowView, viewModelOverflowText);
        this.overflowView.setVisibility(viewModelOverflowVisibility);
        // A null listener, from a null model, leaves the button without a click handler.
        this.viewScheduleButton.setOnClickListener(viewModelViewScheduleOnViewScheduleClickedComSeIxtalinCappViewmodelsBookingHolidayplannerHolidayPlannerCardViewModel);
        this.viewScheduleButton.setText(viewModelViewScheduleButtonText);
        this.viewScheduleButton.setVisibility(viewModelUpcomingVisibility);

        // Passes the model's url and loader with two zero arguments and no completion callback.
        se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.tcHolidayPlannerCardMainImage, viewModelImageUrl, viewModelImageLoader, 0, 0, (se.ixtalin.capp.helpers.TcImageLoader.Callback) null);
    }
  }
  /**
   * Click listener whose target model can be replaced, letting one instance serve every bind.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HolidayPlannerCardViewModel value;
        public OnClickListenerImpl setValue(HolidayPlannerCardViewModel value) {
            this.value = value;
            // Returning null for a null model makes the caller set no listener rather than one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls the model from the latest setValue, so clicks reach the model of the most
            // recent bind that had one.
            this.value.onViewScheduleClicked(view);
        }
    }
}
