/*
 * Declares the abstract binding for the tc_activity_climate_guide layout. It holds public final
 * fields for the coordinator root, swipe refresh container, tab strip, toolbar and its title,
 * no-content view and view pager, plus a bindable ClimateGuideViewModel that a subclass sets
 * through setViewModel. The static inflate and bind methods pass this layout's resource id to the
 * data binding library and cast the result to this type. Where no component is given, they use
 * DataBindingUtil.getDefaultComponent().
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class TcActivityClimateGuideBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout climateGuideRoot;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final se.ixtalin.capp.widget.TcTextView toolbarTitle;
    @NonNull
    public final se.ixtalin.capp.widget.TcNoContentView viewNoContent;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Holds the view model last given to setViewModel. It may be null, and getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected se.ixtalin.capp.viewmodels.climateguide.ClimateGuideViewModel mViewModel;

    /**
     * Subclasses supply the views already cast from their mapped bindings array, plus the number
     * of observable fields they register.
     */
    protected TcActivityClimateGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout climateGuideRoot
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , com.google.android.material.tabs.TabLayout tabs
        , androidx.appcompat.widget.Toolbar toolbar
        , se.ixtalin.capp.widget.TcTextView toolbarTitle
        , se.ixtalin.capp.widget.TcNoContentView viewNoContent
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.climateGuideRoot = climateGuideRoot;
        this.swipeRefresh = swipeRefresh;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewNoContent = viewNoContent;
        this.viewPager = viewPager;
    }
    /**
     * Abstract: this class only holds mViewModel, and storing and observing it is left to a
     * subclass.
     */
    public abstract void setViewModel(@Nullable se.ixtalin.capp.viewmodels.climateguide.ClimateGuideViewModel viewModel);

    @Nullable
    public se.ixtalin.capp.viewmodels.climateguide.ClimateGuideViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TcActivityClimateGuideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component, then inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TcActivityClimateGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is not attached
        // anywhere.
        return (TcActivityClimateGuideBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, se.ixtalin.capp.R.layout.tc_activity_climate_guide, null, false, component);
    }

    @NonNull
    public static TcActivityClimateGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TcActivityClimateGuideBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root.
        return (TcActivityClimateGuideBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, se.ixtalin.capp.R.layout.tc_activity_climate_guide, root, attachToRoot, component);
    }

    public static TcActivityClimateGuideBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TcActivityClimateGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (TcActivityClimateGuideBinding)bind(component, view, se.ixtalin.capp.R.layout.tc_activity_climate_guide);
    }
}
