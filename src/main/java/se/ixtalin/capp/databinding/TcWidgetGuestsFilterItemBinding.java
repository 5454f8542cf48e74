/*
 * Declares the binding type for the guests filter item layout. It exposes the expandable section,
 * the title text view and the title container as public final fields, and holds the @Bindable view
 * model that a concrete subclass sets through setViewModel. The static inflate and bind methods
 * are the ways to obtain an instance. Each overload without a component argument supplies
 * DataBindingUtil's default component and delegates to the deprecated overload that takes the
 * component explicitly.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.bookingpanel.guests.GuestsFilterItemViewModel;
import se.ixtalin.capp.widget.TcTextView;
import se.ixtalin.capp.widget.expandable.ExpandableView;

public abstract class TcWidgetGuestsFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableView expandableView;

  @NonNull
  public final TcTextView tvTitle;

  @NonNull
  public final RelativeLayout tvTitleContainer;

  @Bindable
  protected GuestsFilterItemViewModel mViewModel;

  /**
   * The subclass supplies the views already pulled from its mapped bindings array, and
   * _localFieldCount is the number of observed slots it uses.
   */
  protected TcWidgetGuestsFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableView expandableView, TcTextView tvTitle, RelativeLayout tvTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableView = expandableView;
    this.tvTitle = tvTitle;
    this.tvTitleContainer = tvTitleContainer;
  }

  public abstract void setViewModel(@Nullable GuestsFilterItemViewModel viewModel);

  @Nullable
  public GuestsFilterItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetGuestsFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with it false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcWidgetGuestsFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetGuestsFilterItemBinding>inflateInternal(inflater, R.layout.tc_widget_guests_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetGuestsFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcWidgetGuestsFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<TcWidgetGuestsFilterItemBinding>inflateInternal(inflater, R.layout.tc_widget_guests_filter_item, null, false, component);
  }

  public static TcWidgetGuestsFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetGuestsFilterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view; the cast holds only when the view came
    // from tc_widget_guests_filter_item.
    return (TcWidgetGuestsFilterItemBinding)bind(component, view, R.layout.tc_widget_guests_filter_item);
  }
}
