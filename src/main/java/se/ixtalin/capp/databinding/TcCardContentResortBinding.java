/*
 * Base binding for the resort card content layout. It exposes the buttons layout and the recycler
 * and holds a ResortCardViewModel in mViewModel for a subclass's setViewModel to fill. Its static
 * inflate and bind methods create bindings for R.layout.tc_card_content_resort. The overloads
 * without a component use DataBindingUtil's default component.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.resortcard.ResortCardViewModel;

public abstract class TcCardContentResortBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tcCardContentDestinationButtonsLayout;

  @NonNull
  public final RecyclerView tcCardContentDestinationRecycler;

  /**
   * Marked bindable so getViewModel is the observable getter. The subclass's setViewModel is what
   * assigns it.
   */
  @Bindable
  protected ResortCardViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class as the number of observed local fields the
   * concrete subclass tracks.
   */
  protected TcCardContentResortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tcCardContentDestinationButtonsLayout, RecyclerView tcCardContentDestinationRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcCardContentDestinationButtonsLayout = tcCardContentDestinationButtonsLayout;
    this.tcCardContentDestinationRecycler = tcCardContentDestinationRecycler;
  }

  public abstract void setViewModel(@Nullable ResortCardViewModel viewModel);

  @Nullable
  public ResortCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot has the usual LayoutInflater meaning, and root supplies layout parameters even
   * when the view is not attached.
   */
  @NonNull
  public static TcCardContentResortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcCardContentResortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcCardContentResortBinding>inflateInternal(inflater, R.layout.tc_card_content_resort, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static TcCardContentResortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcCardContentResortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcCardContentResortBinding>inflateInternal(inflater, R.layout.tc_card_content_resort, null, false, component);
  }

  /**
   * The view must be the root of an inflated tc_card_content_resort layout. Binding is done
   * through the default component.
   */
  public static TcCardContentResortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcCardContentResortBinding bind(@NonNull View view, @Nullable Object component) {
    return (TcCardContentResortBinding)bind(component, view, R.layout.tc_card_content_resort);
  }
}
