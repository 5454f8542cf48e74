/*
 * Declares the base binding for the bookable-extras fragment layout. It exposes a ProgressBar and
 * a ListView plus a bindable BookableExtraViewModel field, and leaves setViewModel to a subclass.
 * Every static inflate and bind overload resolves to ViewDataBinding's inflateInternal or bind
 * with R.layout.tc_fragment_bookable_extras. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.extra.BookableExtraViewModel;

public abstract class TcFragmentBookableExtrasBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar extraProgress;

  @NonNull
  public final ListView extras;

  @Bindable
  protected BookableExtraViewModel mViewModel;

  /**
   * The caller supplies both views already cast from the layout; _localFieldCount sets how many
   * observable slots ViewDataBinding keeps.
   */
  protected TcFragmentBookableExtrasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar extraProgress, ListView extras) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraProgress = extraProgress;
    this.extras = extras;
  }

  public abstract void setViewModel(@Nullable BookableExtraViewModel viewModel);

  @Nullable
  public BookableExtraViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentBookableExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentBookableExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (TcFragmentBookableExtrasBinding)ViewDataBinding.<TcFragmentBookableExtrasBinding>inflateInternal(inflater, R.layout.tc_fragment_bookable_extras, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TcFragmentBookableExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with a null parent and not attached, so it must be added to a
    // container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentBookableExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (TcFragmentBookableExtrasBinding)ViewDataBinding.<TcFragmentBookableExtrasBinding>inflateInternal(inflater, R.layout.tc_fragment_bookable_extras, null, false, bindingComponent);
  }

  public static TcFragmentBookableExtrasBinding bind(@NonNull View view) {
    // The cast in the other overload assumes the view was inflated from
    // tc_fragment_bookable_extras.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentBookableExtrasBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (TcFragmentBookableExtrasBinding)bind(bindingComponent, view, R.layout.tc_fragment_bookable_extras);
  }
}
