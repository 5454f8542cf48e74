/*
 * Inflates the tc_search_resort_item layout, or attaches to a view already inflated from it, and
 * hands out its text, image and divider views together with a slot for a
 * SearchTabResultResortItemViewModel. Each overload without a component argument supplies
 * DataBindingUtil's default component and calls its counterpart, which passes this one layout id
 * to inflateInternal or bind, so callers only get bindings for that layout. The subclass
 * implements setViewModel and decides how the model's values reach the views.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.search.SearchTabResultResortItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcSearchResortItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, unlike the text and image fields, so only View methods such as
   * setVisibility apply to it.
   */
  @NonNull
  public final View tcSearchResortItemDivider;

  @NonNull
  public final TcTextView tcSearchResortItemGuestratingNumber;

  @NonNull
  public final TcTextView tcSearchResortItemGuestratingText;

  @NonNull
  public final TcTextView tcSearchResortItemHotelsNumber;

  @NonNull
  public final TcTextView tcSearchResortItemHotelsText;

  @NonNull
  public final ImageView tcSearchResortItemImage;

  @NonNull
  public final TcTextView tcSearchResortItemLocation;

  /**
   * Held like the other views, but TcSearchResortItemBindingImpl never writes a value to it.
   */
  @NonNull
  public final ImageView tcSearchResortItemSelectArrow;

  @NonNull
  public final TcTextView tcSearchResortItemTitle;

  /**
   * Null until the subclass's setViewModel assigns it; getViewModel returns it as is.
   */
  @Bindable
  protected SearchTabResultResortItemViewModel mViewModel;

  /**
   * Views arrive already located in the inflated layout, in the order of the parameters, and each
   * is stored once in a final field; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected TcSearchResortItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tcSearchResortItemDivider, TcTextView tcSearchResortItemGuestratingNumber,
      TcTextView tcSearchResortItemGuestratingText, TcTextView tcSearchResortItemHotelsNumber,
      TcTextView tcSearchResortItemHotelsText, ImageView tcSearchResortItemImage,
      TcTextView tcSearchResortItemLocation, ImageView tcSearchResortItemSelectArrow,
      TcTextView tcSearchResortItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcSearchResortItemDivider = tcSearchResortItemDivider;
    this.tcSearchResortItemGuestratingNumber = tcSearchResortItemGuestratingNumber;
    this.tcSearchResortItemGuestratingText = tcSearchResortItemGuestratingText;
    this.tcSearchResortItemHotelsNumber = tcSearchResortItemHotelsNumber;
    this.tcSearchResortItemHotelsText = tcSearchResortItemHotelsText;
    this.tcSearchResortItemImage = tcSearchResortItemImage;
    this.tcSearchResortItemLocation = tcSearchResortItemLocation;
    this.tcSearchResortItemSelectArrow = tcSearchResortItemSelectArrow;
    this.tcSearchResortItemTitle = tcSearchResortItemTitle;
  }

  /**
   * The subclass both stores the model and registers it for change notifications here.
   */
  public abstract void setViewModel(@Nullable SearchTabResultResortItemViewModel viewModel);

  @Nullable
  public SearchTabResultResortItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcSearchResortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only provides layout
    // parameters and the caller adds the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tc_search_resort_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TcSearchResortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id, so the binding returned always belongs to tc_search_resort_item.
    return ViewDataBinding.<TcSearchResortItemBinding>inflateInternal(inflater, R.layout.tc_search_resort_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcSearchResortItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent layout parameters until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tc_search_resort_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TcSearchResortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcSearchResortItemBinding>inflateInternal(inflater, R.layout.tc_search_resort_item, null, false, component);
  }

  public static TcSearchResortItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static TcSearchResortItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id with the view and component and casts the result to this type.
    return (TcSearchResortItemBinding)bind(component, view, R.layout.tc_search_resort_item);
  }
}
