/*
 * Declares the no-internet panel's image and title views and its view-model slot. It also provides
 * static helpers that inflate tc_search_no_internet or bind an existing view of it into this
 * binding type. setViewModel is left abstract for TcSearchNoInternetBindingImpl, which shows the
 * view model's title.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabNoInternetViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcSearchNoInternetBinding extends ViewDataBinding {

    /**
     * Set through setViewModel in the implementation. getViewModel returns it unchanged, possibly
     * null.
     */
    @Bindable
    protected AlgoliaSearchTabNoInternetViewModel mViewModel;

    @NonNull
    public final AppCompatImageView tcSearchNoInternetImage;

    @NonNull
    public final TcTextView tcSearchNoInternetTitle;

    /**
     * Stores both views. The implementation passes 0 for _localFieldCount, so no observable is
     * tracked.
     */
    protected TcSearchNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView tcSearchNoInternetImage,
            TcTextView tcSearchNoInternetTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tcSearchNoInternetImage = tcSearchNoInternetImage;
        this.tcSearchNoInternetTitle = tcSearchNoInternetTitle;
    }

    public abstract void setViewModel(@Nullable AlgoliaSearchTabNoInternetViewModel viewModel);

    @Nullable
    public AlgoliaSearchTabNoInternetViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root supplies only layout parameters. The default
     * DataBindingComponent is used.
     */
    @NonNull
    public static TcSearchNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TcSearchNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<TcSearchNoInternetBinding>inflateInternal(inflater, R.layout.tc_search_no_internet, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no container layout parameters apply to the root view.
     */
    @NonNull
    public static TcSearchNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TcSearchNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TcSearchNoInternetBinding>inflateInternal(inflater, R.layout.tc_search_no_internet, null, false, component);
    }

    /**
     * The view must come from tc_search_no_internet, since the binding is chosen by that layout id
     * and then cast to this type.
     */
    public static TcSearchNoInternetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TcSearchNoInternetBinding bind(@NonNull View view, @Nullable Object component) {
        return (TcSearchNoInternetBinding)bind(component, view, R.layout.tc_search_no_internet);
    }
}
