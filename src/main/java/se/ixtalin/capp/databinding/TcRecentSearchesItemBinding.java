/*
 * Public face of the tc_recent_searches_item layout binding: it holds the four text views for
 * date, destination, duration and the three-days label, plus the bindable RecentSearchItemUiModel,
 * and creates bindings through its static inflate and bind methods. Overloads without a component
 * route DataBindingUtil's default component to the deprecated explicit-component overloads, which
 * inflate or bind R.layout.tc_recent_searches_item. setViewModel is left to a subclass.
 */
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
import se.ixtalin.capp.models.ui.bookingpanel.RecentSearchItemUiModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcRecentSearchesItemBinding extends ViewDataBinding {
  @NonNull
  public final TcTextView tcDate;

  @NonNull
  public final TcTextView tcDestination;

  @NonNull
  public final TcTextView tcDuration;

  @NonNull
  public final TcTextView tcThreeDays;

  /**
   * Current model, null until set; the subclass reads it when binding, and getViewModel returns
   * it.
   */
  @Bindable
  protected RecentSearchItemUiModel mViewModel;

  /**
   * The four views arrive already looked up by the subclass and are stored unchanged.
   */
  protected TcRecentSearchesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TcTextView tcDate, TcTextView tcDestination, TcTextView tcDuration, TcTextView tcThreeDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcDate = tcDate;
    this.tcDestination = tcDestination;
    this.tcDuration = tcDuration;
    this.tcThreeDays = tcThreeDays;
  }

  /**
   * Implementations store the model and schedule a rebind of all four views.
   */
  public abstract void setViewModel(@Nullable RecentSearchItemUiModel viewModel);

  @Nullable
  public RecentSearchItemUiModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcRecentSearchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; attachToRoot decides whether the inflated view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcRecentSearchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcRecentSearchesItemBinding>inflateInternal(inflater, R.layout.tc_recent_searches_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcRecentSearchesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcRecentSearchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the view itself.
    return ViewDataBinding.<TcRecentSearchesItemBinding>inflateInternal(inflater, R.layout.tc_recent_searches_item, null, false, component);
  }

  public static TcRecentSearchesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcRecentSearchesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the base result is cast to this type.
    return (TcRecentSearchesItemBinding)bind(component, view, R.layout.tc_recent_searches_item);
  }
}
