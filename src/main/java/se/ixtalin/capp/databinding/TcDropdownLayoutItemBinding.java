package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.profile.edit.DropDownViewModel;
import se.ixtalin.capp.widget.TcTextView;

/**
 * Binding for R.layout.tc_dropdown_layout_item. It exposes the title view and holds a
 * DropDownViewModel; the spinner is reachable only inside the concrete subclass.
 */
public abstract class TcDropdownLayoutItemBinding extends ViewDataBinding {

    @NonNull
    public final TcTextView tvTitle;

    /**
     * Holds the last value passed to setViewModel, and is null until one is set.
     */
    @Bindable
    protected DropDownViewModel mViewModel;

    protected TcDropdownLayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TcTextView tvTitle) {
        // The subclass passes one local field, which it uses to observe the view model itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable DropDownViewModel viewModel);

    @Nullable
    public DropDownViewModel getViewModel() {
      return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. root supplies layout params even when attachToRoot is
     * false, and the view is added to root only when attachToRoot is true.
     */
    @NonNull
    public static TcDropdownLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
      * This Method is deprecated.
      * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} which uses
      * {@link DataBindingUtil#getDefaultComponent()}
      * @param inflater The LayoutInflater used to inflate the View.
      * @param root root view. Can be null.
      * @param attachToRoot true to attach to the root.
      * @param component The DataBindingComponent to use.
    */
    @Deprecated
    @NonNull
    public static TcDropdownLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<TcDropdownLayoutItemBinding>inflateInternal(inflater, R.layout.tc_dropdown_layout_item, root, attachToRoot, component);
    }

    /**
     * Without a parent, the root view gets no container layout params and stays detached.
     */
    @NonNull
    public static TcDropdownLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
      * This Method is deprecated.
      * Use {@link #inflate(LayoutInflater)}
      * @param inflater The LayoutInflater used to inflate the View.
      * @param component The DataBindingComponent to use.
    */
    @Deprecated
    @NonNull
    public static TcDropdownLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<TcDropdownLayoutItemBinding>inflateInternal(inflater, R.layout.tc_dropdown_layout_item, null, false, component);
    }

    /**
     * view must be the root of R.layout.tc_dropdown_layout_item, since the result is cast to this
     * type.
     */
    public static TcDropdownLayoutItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
      * This Method is deprecated.
      * Use {@link #bind(View)} which uses {@link DataBindingUtil#getDefaultComponent()}
      * @param view the root view for binding
      * @param component the bindingComponent
    */
    @Deprecated
    public static TcDropdownLayoutItemBinding bind(@NonNull View view, @Nullable Object component) {
      return (TcDropdownLayoutItemBinding)bind(component, view, R.layout.tc_dropdown_layout_item);
    }
}
