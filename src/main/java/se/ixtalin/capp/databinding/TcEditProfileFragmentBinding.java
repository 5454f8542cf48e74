package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.profile.edit.EditProfileViewModel;

/**
 * Binding for R.layout.tc_edit_profile_fragment. It exposes the editProfileFields list and holds
 * an EditProfileViewModel.
 */
public abstract class TcEditProfileFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView editProfileFields;

    /**
     * Holds the last value passed to setViewModel, and is null until one is set.
     */
    @Bindable
    protected EditProfileViewModel mViewModel;

    protected TcEditProfileFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView editProfileFields) {
        // _localFieldCount sets how many observables the concrete subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.editProfileFields = editProfileFields;
    }

    public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

    @Nullable
    public EditProfileViewModel getViewModel() {
      return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. root supplies layout params even when attachToRoot is
     * false, and the view is added to root only when attachToRoot is true.
     */
    @NonNull
    public static TcEditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
    public static TcEditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<TcEditProfileFragmentBinding>inflateInternal(inflater, R.layout.tc_edit_profile_fragment, root, attachToRoot, component);
    }

    /**
     * Without a parent, the root gets no container layout params and is not attached, so the
     * caller has to add it to a view hierarchy.
     */
    @NonNull
    public static TcEditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static TcEditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<TcEditProfileFragmentBinding>inflateInternal(inflater, R.layout.tc_edit_profile_fragment, null, false, component);
    }

    /**
     * view must be the root of R.layout.tc_edit_profile_fragment, since the result is cast to this
     * type.
     */
    public static TcEditProfileFragmentBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
      * This Method is deprecated.
      * Use {@link #bind(View)} which uses {@link DataBindingUtil#getDefaultComponent()}
      * @param view the root view for binding
      * @param component the bindingComponent
    */
    @Deprecated
    public static TcEditProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
      return (TcEditProfileFragmentBinding)bind(component, view, R.layout.tc_edit_profile_fragment);
    }
}
