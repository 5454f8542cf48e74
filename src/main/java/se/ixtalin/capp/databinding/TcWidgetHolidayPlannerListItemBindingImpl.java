/*
 * Binds one holiday planner list item layout to a HolidayPlannerScheduleActivityViewModel. Setting
 * or changing the view model raises bits in mDirtyFlags and requests a rebind; executeBindings
 * later takes a snapshot of those bits and writes only the affected values into the views. Bit 0x1
 * covers everything read from the view model, bits 0x2 and 0x4 cover the expanded state, and bit
 * 0x8 is raised only by invalidateAll to force a full pass, which also attaches the expand
 * toggle's click callback. Clicks come back two ways: the expand toggle goes through
 * _internalCallbackOnClick to onExpand, and the wait-list button uses a reused OnClickListenerImpl
 * that forwards to onWaitListClicked.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;

/**
 * Implements the callback Listener so the single expand-toggle callback, created with source id 1,
 * can route its clicks back into _internalCallbackOnClick.
 */
public class TcWidgetHolidayPlannerListItemBindingImpl extends TcWidgetHolidayPlannerListItemBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included binding layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id alone, with no expressions of their own: the two guidelines and the
     * barrier take slots 15, 16 and 17 of the bindings array, after slots 0 to 14 used by the
     * bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tc_guideline1, 15);
        sViewsWithIds.put(R.id.tc_guideline2, 16);
        sViewsWithIds.put(R.id.bottomBarrier, 17);
    }
    // variables
    private OnClickListenerImpl mViewModelOnWaitListClickedAndroidViewViewOnClickListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    /**
     * Collects 18 views (indices 0 to 17) from the inflated tree in one pass and hands the array
     * to the private constructor, which casts each slot to its view type.
     */
    public TcWidgetHolidayPlannerListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TcWidgetHolidayPlannerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local slots, and slot 0 is the view model registered
        // in setViewModel. Each cast must match the view mapped to that index, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (se.ixtalin.capp.widget.TcRoundedButton) bindings[11]
            , (se.ixtalin.capp.widget.TcTextView) bindings[13]
            , (se.ixtalin.capp.widget.TcTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (se.ixtalin.capp.widget.TcTextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (se.ixtalin.capp.widget.TcTextView) bindings[6]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[9]
            , (se.ixtalin.capp.widget.TcRoundedButton) bindings[12]
            , (se.ixtalin.capp.widget.TcTextView) bindings[14]
            );
        // Each bound view's tag is cleared once the view has been collected into the bindings
        // array, and setRootTag then ties the root view to this binding.
        this.tcBook.setTag(null);
        this.tcBookableInfo.setTag(null);
        this.tcCost.setTag(null);
        this.tcExpandToggle.setTag(null);
        this.tcExpandableText.setTag(null);
        this.tcHolidayPlannerListItem.setTag(null);
        this.tcImageview.setTag(null);
        this.tcInfo.setTag(null);
        this.tcLocation.setTag(null);
        this.tcTime.setTag(null);
        this.tcTimeSpan.setTag(null);
        this.tcTitle.setTag(null);
        this.tcToggleText.setTag(null);
        this.tcWaitlist.setTag(null);
        this.tcWaitlistInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        // Overwrites the field's initial -1 with 0x8 and schedules the first pass, so every view
        // is written once even before any view model is set.
        invalidateAll();
    }

    /**
     * Setting only 0x8 is enough for a full rebind because every mask tested in executeBindings
     * (0xf, 0x9, 0xb, 0xd and 0x8 itself) contains that bit. Plain assignment is used because 0x8
     * already causes every block to run, including any that other pending bits would have
     * triggered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. It uses the same lock that guards
     * setting the bits and clearing them in executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 79, cast to the schedule view model, so a value of another type
     * throws ClassCastException. Any other id returns false, which tells the caller the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerScheduleActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerScheduleActivityViewModel ViewModel) {
        // Registers the view model as the observable in slot 0 before raising the dirty bit. Bit
        // 0x1 alone reruns the view-model block and both expanded blocks, but not the 0x8-only
        // step that attaches the expand listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 79 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    /**
     * Routes change notifications from observed objects by slot. Only slot 0, the view model,
     * exists, so any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerScheduleActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 raises 0x1 and refreshes everything. Field id 95 raises only 0x6 (0x2 | 0x4),
     * which refreshes the expandable text visibility, arrow rotation and toggle text without
     * rereading the other fields. For example, 0x6 & 0x9 is 0, so the text-and-button block is
     * skipped. Any other id raises nothing and returns false.
     */
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerScheduleActivityViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x6L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the dirty bits and clears them under the lock, so a change that arrives while
        // views are being written raises fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        boolean viewModelIsBookableBoolean = false;
        // The view model is read once into a local so that every value in this pass comes from the
        // same object, even if setViewModel runs meanwhile.
        se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerScheduleActivityViewModel viewModel = mViewModel;
        int viewModelIsBookableBooleanViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBookButtonInfoText = null;
        java.lang.String viewModelIsExpandedBooleanViewModelReadLessTextViewModelReadMoreText = null;
        int viewModelWaitListVisibility = 0;
        java.lang.String viewModelWaitListButtonInfo = null;
        boolean viewModelIsInBookableStateBoolean = false;
        android.view.View.OnClickListener viewModelOnWaitListClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelIsExpandedBoolean = false;
        int viewModelIsExpandedBooleanViewVISIBLEViewGONE = 0;
        int viewModelIsExpandedBooleanInt90Int90 = 0;
        boolean viewModelDescriptionJavaLangObjectNull = false;
        int viewModelDescriptionJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean viewModelCostJavaLangObjectNull = false;
        int viewModelCostJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean viewModelLocationJavaLangObjectNull = false;
        int viewModelLocationJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean viewModelInfoJavaLangObjectNull = false;
        int viewModelInfoJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String viewModelCost = null;
        java.lang.String viewModelTime = null;
        java.lang.String viewModelInfo = null;
        java.lang.String viewModelLocation = null;
        java.lang.String viewModelTimeSpan = null;
        java.lang.String viewModelWaitListButtonTitle = null;
        java.lang.String viewModelBookButtonTitle = null;
        int viewModelBookButtonInfoVisibility = 0;
        java.lang.String viewModelReadMoreText = null;
        java.lang.String viewModelReadLessText = null;

        // 0xf covers all four request bits. The higher bits tested further down are added only to
        // the local copy, inside this block.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0x9 means the view model changed or a full invalidate is running. With a null
                // view model every value keeps its default: bookable is false, so the book button
                // is GONE, and the null description, cost, location and info hide the expand
                // toggle and the cost, location and info views.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bookable
                            viewModelIsBookableBoolean = viewModel.isBookable();
                            // read viewModel.waitListVisibility
                            viewModelWaitListVisibility = viewModel.getWaitListVisibility();
                            // read viewModel.waitListButtonInfo
                            viewModelWaitListButtonInfo = viewModel.getWaitListButtonInfo();
                            // read viewModel.onClickListener
                            viewModelOnClickListener = viewModel.getOnClickListener();
                            // read viewModel.bookButtonInfoText
                            viewModelBookButtonInfoText = viewModel.getBookButtonInfoText();
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                            // read viewModel.description
                            viewModelDescription = viewModel.getDescription();
                            // read viewModel.waitListButtonTitle
                            viewModelWaitListButtonTitle = viewModel.getWaitListButtonTitle();
                            // read viewModel.cost
                            viewModelCost = viewModel.getCost();
                            // read viewModel.inBookableState
                            viewModelIsInBookableStateBoolean = viewModel.isInBookableState();
                            // read viewModel.location
                            viewModelLocation = viewModel.getLocation();
                            // read viewModel.time
                            viewModelTime = viewModel.getTime();
                            // read viewModel.timeSpan
                            viewModelTimeSpan = viewModel.getTimeSpan();
                            // read viewModel.bookButtonInfoVisibility
                            viewModelBookButtonInfoVisibility = viewModel.getBookButtonInfoVisibility();
                            // read viewModel.bookButtonTitle
                            viewModelBookButtonTitle = viewModel.getBookButtonTitle();
                            // read viewModel.info
                            viewModelInfo = viewModel.getInfo();

                                // One OnClickListenerImpl is created lazily and reused in later
                                // passes. setValue points it at the current view model and returns
                                // it, so the wait-list button receives the same listener object
                                // each time.
                                if (mViewModelOnWaitListClickedAndroidViewViewOnClickListener == null) {
                                    mViewModelOnWaitListClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                }
                                viewModelOnWaitListClickedAndroidViewViewOnClickListener = mViewModelOnWaitListClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        }
                    // The extra bits set in these branches record which way each condition went,
                    // only in the local dirtyFlags copy; mDirtyFlags is not touched.
                    if((dirtyFlags & 0x9L) != 0) {
                        if(viewModelIsBookableBoolean) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                        // read viewModel.bookable ? View.VISIBLE : View.GONE
                        viewModelIsBookableBooleanViewVISIBLEViewGONE = ((viewModelIsBookableBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.description == null
                        viewModelDescriptionJavaLangObjectNull = (viewModelDescription) == (null);
                        // read viewModel.cost == null
                        viewModelCostJavaLangObjectNull = (viewModelCost) == (null);
                        // read viewModel.location == null
                        viewModelLocationJavaLangObjectNull = (viewModelLocation) == (null);
                        // read viewModel.info == null
                        viewModelInfoJavaLangObjectNull = (viewModelInfo) == (null);
                    if((dirtyFlags & 0x9L) != 0) {
                        if(viewModelDescriptionJavaLangObjectNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(viewModelCostJavaLangObjectNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(viewModelLocationJavaLangObjectNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(viewModelInfoJavaLangObjectNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read viewModel.description == null ? View.GONE : View.VISIBLE
                        viewModelDescriptionJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelDescriptionJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.cost == null ? View.GONE : View.VISIBLE
                        viewModelCostJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelCostJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.location == null ? View.GONE : View.VISIBLE
                        viewModelLocationJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelLocationJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.info == null ? View.GONE : View.VISIBLE
                        viewModelInfoJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelInfoJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                }
                // 0xb means the view model changed, the first expanded bit (0x2) was raised, or a
                // full invalidate is running. Only the expandable text's visibility depends on
                // this block.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.expanded
                            viewModelIsExpandedBoolean = viewModel.isExpanded();
                        }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(viewModelIsExpandedBoolean) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read viewModel.expanded ? View.VISIBLE : View.GONE
                        viewModelIsExpandedBooleanViewVISIBLEViewGONE = ((viewModelIsExpandedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                }
                // 0xd pairs the second expanded bit (0x4) with the view model and invalidate bits.
                // The expanded state sets the arrow angle and, through 0x20000 or 0x10000, chooses
                // which toggle text is fetched below. Example: expanded true gives a rotation of
                // -90 and reads only readLessText.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.expanded
                            viewModelIsExpandedBoolean = viewModel.isExpanded();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsExpandedBoolean) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x10000L;
                        }
                    }
                        // read viewModel.expanded ? -90 : 90
                        viewModelIsExpandedBooleanInt90Int90 = ((viewModelIsExpandedBoolean) ? (-90) : (90));

                }
        }
        // batch finished

        if ((dirtyFlags & 0x10000L) != 0) {

                // readMoreText is read only when the item is collapsed, as signalled by 0x10000
                // from the 0xd block.
                if (viewModel != null) {
                    // read viewModel.readMoreText
                    viewModelReadMoreText = viewModel.getReadMoreText();
                }
        }
        // readLessText is read only when the item is expanded, as signalled by 0x20000.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.readLessText
                    viewModelReadLessText = viewModel.getReadLessText();
                }
        }

        // With a null view model, expanded is false and readMoreText is never read, so the toggle
        // text is set to null.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.expanded ? viewModel.readLessText : viewModel.readMoreText
                viewModelIsExpandedBooleanViewModelReadLessTextViewModelReadMoreText = ((viewModelIsExpandedBoolean) ? (viewModelReadLessText) : (viewModelReadMoreText));
        }
        // Writes every value gathered under 0x9. The book button is enabled by inBookableState but
        // shown by bookable, so it can be visible yet disabled. TextViewBindingAdapter.setText
        // skips the write when the new text equals what is already shown.
        if ((dirtyFlags & 0x9L) != 0) {

            this.tcBook.setEnabled(viewModelIsInBookableStateBoolean);
            this.tcBook.setOnClickListener(viewModelOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcBook, viewModelBookButtonTitle);
            this.tcBook.setVisibility(viewModelIsBookableBooleanViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcBookableInfo, viewModelBookButtonInfoText);
            this.tcBookableInfo.setVisibility(viewModelBookButtonInfoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcCost, viewModelCost);
            this.tcCost.setVisibility(viewModelCostJavaLangObjectNullViewGONEViewVISIBLE);
            this.tcExpandToggle.setVisibility(viewModelDescriptionJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcExpandableText, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcInfo, viewModelInfo);
            this.tcInfo.setVisibility(viewModelInfoJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcLocation, viewModelLocation);
            this.tcLocation.setVisibility(viewModelLocationJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcTime, viewModelTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcTimeSpan, viewModelTimeSpan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcTitle, viewModelTitle);
            // With a null view model this listener stays null, which removes the wait-list click
            // handler.
            this.tcWaitlist.setOnClickListener(viewModelOnWaitListClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcWaitlist, viewModelWaitListButtonTitle);
            // One visibility value drives both the wait-list button and its info text, so they are
            // always shown or hidden together. With a null view model it stays 0, which is
            // View.VISIBLE.
            this.tcWaitlist.setVisibility(viewModelWaitListVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcWaitlistInfo, viewModelWaitListButtonInfo);
            this.tcWaitlistInfo.setVisibility(viewModelWaitListVisibility);
        }
        // Only a full invalidate attaches the expand callback. mCallback51 never changes, so later
        // view model changes have no need to attach it again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tcExpandToggle.setOnClickListener(mCallback51);
        }
        // Runs for the view model bit, the first expanded bit or invalidate, and shows the
        // description only while the item is expanded.
        if ((dirtyFlags & 0xbL) != 0) {

            this.tcExpandableText.setVisibility(viewModelIsExpandedBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Rotation is applied only on API level 11 or higher, where View.setRotation exists.
            // The arrow turns to -90 when expanded and 90 when collapsed.
            if (getBuildSdkInt() >= 11) {
                this.tcImageview.setRotation(viewModelIsExpandedBooleanInt90Int90);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcToggleText, viewModelIsExpandedBooleanViewModelReadLessTextViewModelReadMoreText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerScheduleActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback51 is this binding's only callback. The view
        // model is copied to a local first, so a concurrent setViewModel cannot null it between
        // the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // onExpand receives the item's root layout, not the toggle view that was clicked.
            viewModel.onExpand(tcHolidayPlannerListItem);
        }
    }
    /**
     * Holds the view model for wait-list clicks. setValue returns null for a null value so that no
     * listener is installed, and onClick passes the clicked view on to onWaitListClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerScheduleActivityViewModel value;
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerScheduleActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWaitListClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.expanded
        flag 2 (0x4L): viewModel.expanded
        flag 3 (0x8L): null
        flag 16 (0x10000L): viewModel.readMoreText is read
        flag 17 (0x20000L): viewModel.readLessText is read
    flag mapping end*/
    //end
}
