package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.presentation.viewmodel.details.DetailsViewModel;

/**
 * Binding for R.layout.tc_details_item. It exposes the action text, description text and icon
 * views, and holds a DetailsViewModel; the concrete subclass does the actual binding.
 */
public abstract class TcDetailsItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView detailAction;

    @NonNull
    public final TextView detailDescription;

    @NonNull
    public final ImageView detailIcon;

    /**
     * Holds the last value passed to setViewModel, and is null until one is set.
     */
    @Bindable
    protected DetailsViewModel mViewModel;

    protected TcDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView detailAction, TextView detailDescription, ImageView detailIcon) {
        // _localFieldCount is how many observables this binding may register; the subclass passes
        // 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.detailAction = detailAction;
        this.detailDescription = detailDescription;
        this.detailIcon = detailIcon;
    }

    public abstract void setViewModel(@Nullable DetailsViewModel viewModel);

    @Nullable
    public DetailsViewModel getViewModel() {
      return mViewModel;
    }

    /**
     * Inflates with the default DataBindingComponent. root still supplies layout params when
     * attachToRoot is false; the view is added to root only when attachToRoot is true.
     */
    @NonNull
    public static TcDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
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
    public static TcDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<TcDetailsItemBinding>inflateInternal(inflater, R.layout.tc_details_item, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root view gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static TcDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static TcDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<TcDetailsItemBinding>inflateInternal(inflater, R.layout.tc_details_item, null, false, component);
    }

    /**
     * view must be the root of R.layout.tc_details_item, since the result is cast to this type.
     */
    public static TcDetailsItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
      * This Method is deprecated.
      * Use {@link #bind(View)} which uses {@link DataBindingUtil#getDefaultComponent()}
      * @param view the root view for binding
      * @param component the bindingComponent
    */
    @Deprecated
    public static TcDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
      return (TcDetailsItemBinding)bind(component, view, R.layout.tc_details_item);
    }
}
