/*
 * Connects a trip screen's views to a TripViewModel. The constructor collects seventeen views, and
 * executeBindings copies values from the view model's eight LiveData properties and two listeners
 * onto them. The methods share one bitmask, mDirtyFlags. Bits 0x1 to 0x80 each mark one LiveData
 * property as changed, 0x100 marks a newly set view model and 0x200 marks a full invalidation.
 * setViewModel, invalidateAll and onFieldChange only mark bits and lead to a rebind request.
 * executeBindings later takes and clears the mask and updates only the views whose bits are set,
 * so several changes between passes cost one pass.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcActivityTripBindingImpl extends TcActivityTripBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding-array slots for views found by id rather than by a binding tag;
        // slots 12 to 16 are exactly the views the constructor hands to the superclass without
        // clearing a tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(se.ixtalin.capp.R.id.collapsing_toolbar, 12);
        sViewsWithIds.put(uk.ixtalin.capp.R.id.booking_activity_toolbar, 13);
        sViewsWithIds.put(se.ixtalin.capp.R.id.nested_view_pager_scroll_view, 14);
        sViewsWithIds.put(uk.ixtalin.capp.R.id.booking_activity_view_pager, 15);
        sViewsWithIds.put(se.ixtalin.capp.R.id.tc_trip_view_sneak_peek_menu_guard, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    private se.ixtalin.capp.presentation.ui.view.base.DefaultOnTabSelectedListener mOldViewModelOnTabSelectedListener;
    // status bit map
    private long mDirtyFlags = -1L;

    public TcActivityTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 17-slot array of views; the indexes used below fix which slot
        // becomes which field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TcActivityTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed LiveData slots, matching localFieldId 0 to 7 in
        // onFieldChange and the slot numbers given to updateLiveDataRegistration.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[11]
            , (com.leinardi.android.speeddial.SpeedDialOverlayLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag each bound view carried for mapBindings, so the views hold a null tag
        // from here on.
        this.appbar.setTag(null);
        this.appbarTitle.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.countdown.setTag(null);
        this.headerGradientShadowBottom.setTag(null);
        this.headerGradientShadowTop.setTag(null);
        this.mainImage.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tabLayout.setTag(null);
        this.tcProgressbar.setTag(null);
        this.tcTripViewSneakPeekMenu.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // The initial 0x200 is part of every mask tested in executeBindings, so the first pass
        // fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are covered anyway, because every
                // block's mask includes 0x200.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings, including a bit set by a change
            // that arrived after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 79 is accepted, and its value is cast to TripViewModel, so a value of
        // another type throws ClassCastException; any other id returns false so the caller can
        // tell it was ignored.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.presentation.viewmodel.trip.TripViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.presentation.viewmodel.trip.TripViewModel ViewModel) {
        // No observer is registered on the view model itself, only on its LiveData properties
        // during executeBindings. Bit 0x100 is part of every 0x3xx mask, so a new view model makes
        // every block reread its LiveData instance and listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the LiveData observed in slot localFieldId emits. A true result tells the
        // base binding the change matters, and it then requests a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopImageLoadConfig((androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.model.image.ImageLoadConfig>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelToolbarTitleAlpha((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeViewModelTopSectionTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCountdown((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelBookingFabMenuViewModel((androidx.lifecycle.MutableLiveData<se.ixtalin.capp.presentation.viewmodel.trip.BookingFabMenuViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelToolbarTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTopSectionTitleAlpha((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopImageLoadConfig(androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.model.image.ImageLoadConfig> ViewModelTopImageLoadConfig, int fieldId) {
        // A LiveData emission reports BR._all, so only that id marks the property. The bit is 1 <<
        // localFieldId, here 0x1, and it selects the blocks below that reread this one property;
        // the seven handlers that follow use 0x2 to 0x80 the same way.
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitleAlpha(androidx.lifecycle.LiveData<java.lang.Float> ViewModelToolbarTitleAlpha, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopSectionTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTopSectionTitle, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdown(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelCountdown, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookingFabMenuViewModel(androidx.lifecycle.MutableLiveData<se.ixtalin.capp.presentation.viewmodel.trip.BookingFabMenuViewModel> ViewModelBookingFabMenuViewModel, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelToolbarTitle, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopSectionTitleAlpha(androidx.lifecycle.LiveData<java.lang.Float> ViewModelTopSectionTitleAlpha, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a change arriving while this pass runs sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a value is null: null
        // text and image config, alpha 0, and a false showProgress.
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowProgress = null;
        java.lang.Boolean ViewModelShowProgressGetValue = null;
        int tcProgressbarVISIBLETcProgressbarGONE = 0;
        se.ixtalin.capp.presentation.ui.view.base.AppBarStateChangedListener instanceViewModelGetAppBarStateChangeListenerViewModel = null;
        int viewModelShowProgressGetValueViewGONEViewVISIBLEHeader = 0;
        androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.model.image.ImageLoadConfig> ViewModelTopImageLoadConfig = null;
        androidx.lifecycle.LiveData<java.lang.Float> ViewModelToolbarTitleAlpha = null;
        androidx.lifecycle.LiveData<java.lang.Float> ViewModelTopSectionTitleAlpha = null;
        float viewModelTopSectionTitleAlphaGetValue = 0;
        se.ixtalin.capp.presentation.ui.view.base.DefaultOnTabSelectedListener instanceViewModelGetOnTabSelectedListenerViewModel = null;
        java.lang.String viewModelTopSectionTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<se.ixtalin.capp.presentation.viewmodel.trip.BookingFabMenuViewModel> ViewModelBookingFabMenuViewModel = null;
        se.ixtalin.capp.presentation.viewmodel.trip.BookingFabMenuViewModel ViewModelBookingFabMenuViewModel1 = null;
        se.ixtalin.capp.presentation.model.image.ImageLoadConfig viewModelTopImageLoadConfigGetValue = null;
        float viewModelToolbarTitleAlphaGetValue = 0;
        java.lang.CharSequence viewModelCountdownGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelCountdown = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelTopSectionTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelToolbarTitle = null;
        java.lang.Float ViewModelTopSectionTitleAlpha2 = null;
        java.lang.Float ViewModelToolbarTitleAlpha2 = null;
        boolean viewModelShowProgressGetValue = false;
        java.lang.String viewModelToolbarTitleGetValue2 = null;
        se.ixtalin.capp.presentation.viewmodel.trip.TripViewModel ViewModel = mViewModel;

        // 0x3ff covers bits 0 to 9; if none is set, every read is skipped and only the view
        // updates below are tested.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is this property's own bit 0x1 plus 0x100 (new view model) plus 0x200 (full
            // invalidation); each following block has the same shape with its own bit.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.topImageLoadConfig
                        ViewModelTopImageLoadConfig = ViewModel.getTopImageLoadConfig();
                    }
                    // Ties slot 0 to the LiveData instance just read, dropping the observer on any
                    // earlier instance; with a null argument it only drops it. Later emissions
                    // then arrive as onFieldChange(0, ...).
                    updateLiveDataRegistration(0, ViewModelTopImageLoadConfig);


                    if (ViewModelTopImageLoadConfig != null) {
                        // read ViewModel.topImageLoadConfig.getValue()
                        viewModelTopImageLoadConfigGetValue = ViewModelTopImageLoadConfig.getValue();
                    }
            }
            // Example: showProgress holding true gives a VISIBLE progress bar and GONE header
            // shadows; a null value or no view model unboxes to false, giving a GONE bar and
            // VISIBLE shadows.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.showProgress
                        ViewModelShowProgress = ViewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(1, ViewModelShowProgress);


                    if (ViewModelShowProgress != null) {
                        // read ViewModel.showProgress.getValue()
                        ViewModelShowProgressGetValue = ViewModelShowProgress.getValue();
                    }


                    // read safeUnbox(ViewModel.showProgress.getValue())
                    viewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShowProgressGetValue);
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelShowProgressGetValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read safeUnbox(ViewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                    tcProgressbarVISIBLETcProgressbarGONE = ((viewModelShowProgressGetValue) ? (View.VISIBLE) : (View.GONE));
                    // read safeUnbox(ViewModel.showProgress.getValue()) ? View.GONE : View.VISIBLE
                    viewModelShowProgressGetValueViewGONEViewVISIBLEHeader = ((viewModelShowProgressGetValue) ? (View.GONE) : (View.VISIBLE));
            }
            // safeUnbox turns a null Float into 0f, so a missing toolbarTitleAlpha value makes the
            // toolbar title fully transparent.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.toolbarTitleAlpha
                        ViewModelToolbarTitleAlpha = ViewModel.getToolbarTitleAlpha();
                    }
                    updateLiveDataRegistration(2, ViewModelToolbarTitleAlpha);


                    if (ViewModelToolbarTitleAlpha != null) {
                        // read ViewModel.toolbarTitleAlpha.getValue()
                        ViewModelToolbarTitleAlpha2 = ViewModelToolbarTitleAlpha.getValue();
                    }


                    // read safeUnbox(ViewModel.toolbarTitleAlpha.getValue())
                    viewModelToolbarTitleAlphaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelToolbarTitleAlpha2);
            }
            // These two listeners come from plain getters, not LiveData, so they are reread only
            // when the view model is replaced or everything is invalidated; a later change inside
            // the view model is not picked up.
            if ((dirtyFlags & 0x300L) != 0) {



                    if (ViewModel != null) {
                        // read ViewModel.appBarStateChangeListener
                        instanceViewModelGetAppBarStateChangeListenerViewModel = ViewModel.getAppBarStateChangeListener();
                        // read ViewModel.onTabSelectedListener
                        instanceViewModelGetOnTabSelectedListenerViewModel = ViewModel.getOnTabSelectedListener();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.topSectionTitle
                        ViewModelTopSectionTitle = ViewModel.getTopSectionTitle();
                    }
                    updateLiveDataRegistration(3, ViewModelTopSectionTitle);


                    if (ViewModelTopSectionTitle != null) {
                        // read ViewModel.topSectionTitle.getValue()
                        viewModelTopSectionTitleGetValue = ViewModelTopSectionTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.countdown
                        ViewModelCountdown = ViewModel.getCountdown();
                    }
                    updateLiveDataRegistration(4, ViewModelCountdown);


                    if (ViewModelCountdown != null) {
                        // read ViewModel.countdown.getValue()
                        viewModelCountdownGetValue1 = ViewModelCountdown.getValue();
                    }
            }
            // The value read here may be null, and it is passed as-is to attachFabMenuViewModel
            // below.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.bookingFabMenuViewModel
                        ViewModelBookingFabMenuViewModel = ViewModel.getBookingFabMenuViewModel();
                    }
                    updateLiveDataRegistration(5, ViewModelBookingFabMenuViewModel);


                    if (ViewModelBookingFabMenuViewModel != null) {
                        // read ViewModel.bookingFabMenuViewModel.getValue()
                        ViewModelBookingFabMenuViewModel1 = ViewModelBookingFabMenuViewModel.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.toolbarTitle
                        ViewModelToolbarTitle = ViewModel.getToolbarTitle();
                    }
                    updateLiveDataRegistration(6, ViewModelToolbarTitle);


                    if (ViewModelToolbarTitle != null) {
                        // read ViewModel.toolbarTitle.getValue()
                        viewModelToolbarTitleGetValue2 = ViewModelToolbarTitle.getValue();
                    }
            }
            // As with the toolbar alpha, a null value becomes 0f and hides the top section.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.topSectionTitleAlpha
                        ViewModelTopSectionTitleAlpha = ViewModel.getTopSectionTitleAlpha();
                    }
                    updateLiveDataRegistration(7, ViewModelTopSectionTitleAlpha);


                    if (ViewModelTopSectionTitleAlpha != null) {
                        // read ViewModel.topSectionTitleAlpha.getValue()
                        ViewModelTopSectionTitleAlpha2 = ViewModelTopSectionTitleAlpha.getValue();
                    }


                    // read safeUnbox(ViewModel.topSectionTitleAlpha.getValue())
                    viewModelTopSectionTitleAlphaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelTopSectionTitleAlpha2);
            }
        }
        // Runs only on 0x100 or 0x200. The tab layout receives both the previous and the new
        // listener, and the previous one is recorded only at the end of this method.
        if ((dirtyFlags & 0x300L) != 0) {

            se.ixtalin.capp.presentation.common.extensions.BindingAdaptersKt.attachOnOffsetChangedListener(this.appbar, instanceViewModelGetAppBarStateChangeListenerViewModel);
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setTabSelectedListener(this.tabLayout, mOldViewModelOnTabSelectedListener, instanceViewModelGetOnTabSelectedListenerViewModel);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appbarTitle, viewModelTopSectionTitleGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdown, viewModelCountdownGetValue1);
        }
        // Both header shadows share one visibility value, which is always the opposite of the
        // progress bar's.
        if ((dirtyFlags & 0x302L) != 0) {

            this.headerGradientShadowBottom.setVisibility(viewModelShowProgressGetValueViewGONEViewVISIBLEHeader);
            this.headerGradientShadowTop.setVisibility(viewModelShowProgressGetValueViewGONEViewVISIBLEHeader);
            this.tcProgressbar.setVisibility(tcProgressbarVISIBLETcProgressbarGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Receives null when there is no view model or the LiveData holds no value.
            se.ixtalin.capp.presentation.common.extensions.BindingAdaptersKt.loadImgByConfig(this.mainImage, viewModelTopImageLoadConfigGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // View.setAlpha exists from API 11, so below that level the alpha value is read but
            // not applied.
            if(getBuildSdkInt() >= 11) {
                this.mboundView3.setAlpha(viewModelTopSectionTitleAlphaGetValue);
            }
        }
        // Runs only on bit 0x200, that is after invalidateAll. The tab layout and pager are fixed
        // views rather than view-model values, so setting a new view model does not repeat this
        // step.
        if ((dirtyFlags & 0x200L) != 0) {

            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.bindViewPagerTabs(this.tabLayout, this.bookingActivityViewPager);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            se.ixtalin.capp.presentation.common.extensions.BindingAdaptersKt.attachFabMenuViewModel(this.tcTripViewSneakPeekMenu, ViewModelBookingFabMenuViewModel1);
        }
        // The toolbar title takes its alpha from bit 0x4 and its text from bit 0x40, so either can
        // change without redoing the other.
        if ((dirtyFlags & 0x304L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.toolbarTitle.setAlpha(viewModelToolbarTitleAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelToolbarTitleGetValue2);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Recorded only after setTabSelectedListener has run, so the next pass passes this
            // listener as the old one; recording it earlier would make the old and new arguments
            // the same object.
            mOldViewModelOnTabSelectedListener = instanceViewModelGetOnTabSelectedListenerViewModel;
        }
    }
}
