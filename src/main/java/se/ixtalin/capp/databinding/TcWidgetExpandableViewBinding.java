/*
 * Abstract binding for the expandable view layout. It holds the header container, the expandable
 * body, the header frame and the expand indicator image, along with the bindable view model slot.
 * The static inflate and bind methods resolve tc_widget_expandable_view and fall back to the
 * default binding component. TcWidgetExpandableViewBindingImpl supplies setViewModel and the view
 * updates.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.widget.expand.ExpandableViewModel;
import se.ixtalin.capp.widget.expand.ExpandableLayout;

public abstract class TcWidgetExpandableViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clIndicatorHeader;

  @NonNull
  public final ExpandableLayout elBody;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final AppCompatImageView ivExpandIndicator;

  /**
   * Only the subclass's setViewModel writes this field; getViewModel returns it unchanged, and it
   * is null until set.
   */
  @Bindable
  protected ExpandableViewModel mViewModel;

  /**
   * The views arrive already located, so these final fields stay fixed for the life of the
   * binding.
   */
  protected TcWidgetExpandableViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIndicatorHeader, ExpandableLayout elBody, FrameLayout flHeader,
      AppCompatImageView ivExpandIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIndicatorHeader = clIndicatorHeader;
    this.elBody = elBody;
    this.flHeader = flHeader;
    this.ivExpandIndicator = ivExpandIndicator;
  }

  public abstract void setViewModel(@Nullable ExpandableViewModel viewModel);

  @Nullable
  public ExpandableViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetExpandableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without a custom component can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetExpandableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<TcWidgetExpandableViewBinding>inflateInternal(inflater, R.layout.tc_widget_expandable_view, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetExpandableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetExpandableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<TcWidgetExpandableViewBinding>inflateInternal(inflater, R.layout.tc_widget_expandable_view, null, false, component);
  }

  public static TcWidgetExpandableViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetExpandableViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from tc_widget_expandable_view instead of inflating a new one.
    return (TcWidgetExpandableViewBinding)bind(component, view, R.layout.tc_widget_expandable_view);
  }
}
