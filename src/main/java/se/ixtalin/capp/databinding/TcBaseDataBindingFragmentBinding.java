/*
 * Declares the typed binding for the tc_base_data_binding_fragment layout, a frame made of a main
 * content ConstraintLayout, a cancelable view, and included alert bar and toolbar bindings, all
 * exposed as final fields. It holds one bindable BaseDataBindingViewModel whose setter a subclass
 * implements. The inflate and bind factories lead to ViewDataBinding's inflateInternal or bind
 * with this layout id, and supply the default binding component when none is given.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.base.BaseDataBindingViewModel;

public abstract class TcBaseDataBindingFragmentBinding extends ViewDataBinding {
  /**
   * The subclass hands this view to the alert bar on a full rebind.
   */
  @NonNull
  public final View cancelableView;

  @NonNull
  public final ConstraintLayout mainContent;

  /**
   * Included alert bar binding, linked as contained in the constructor.
   */
  @NonNull
  public final TcWidgetAlertBarBinding tcAlertBar;

  @NonNull
  public final TcDataBindingToolbarBinding toolbar;

  /**
   * Last value passed to setBaseViewModel; null until the first call.
   */
  @Bindable
  protected BaseDataBindingViewModel mBaseViewModel;

  protected TcBaseDataBindingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View cancelableView, ConstraintLayout mainContent,
      TcWidgetAlertBarBinding tcAlertBar, TcDataBindingToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelableView = cancelableView;
    this.mainContent = mainContent;
    this.tcAlertBar = tcAlertBar;
    // Both includes are linked to this binding as their container.
    setContainedBinding(this.tcAlertBar);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  /**
   * The implementation also registers the model for change callbacks before requesting a rebind.
   */
  public abstract void setBaseViewModel(@Nullable BaseDataBindingViewModel baseViewModel);

  @Nullable
  public BaseDataBindingViewModel getBaseViewModel() {
    return mBaseViewModel;
  }

  @NonNull
  public static TcBaseDataBindingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static TcBaseDataBindingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.tc_base_data_binding_fragment and returns its binding.
    return ViewDataBinding.<TcBaseDataBindingFragmentBinding>inflateInternal(inflater, R.layout.tc_base_data_binding_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TcBaseDataBindingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static TcBaseDataBindingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent's layout params are applied.
    return ViewDataBinding.<TcBaseDataBindingFragmentBinding>inflateInternal(inflater, R.layout.tc_base_data_binding_fragment, null, false, component);
  }

  public static TcBaseDataBindingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TcBaseDataBindingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of tc_base_data_binding_fragment for the cast to hold.
    return (TcBaseDataBindingFragmentBinding)bind(component, view, R.layout.tc_base_data_binding_fragment);
  }
}
