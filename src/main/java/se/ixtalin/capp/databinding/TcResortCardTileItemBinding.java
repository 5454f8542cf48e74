/*
 * Public face of the tc_resort_card_tile_item layout binding: it holds the tile's image and text
 * views and a bindable ResortCardTileItemViewModel. Its static inflate and bind methods create a
 * binding for R.layout.tc_resort_card_tile_item. The overloads without a component hand
 * DataBindingUtil's default component to the deprecated explicit-component overloads, which do the
 * work. setViewModel is declared here but implemented by a subclass.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.resortcard.ResortCardTileItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcResortCardTileItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView tcDestinationTileImage;

  @NonNull
  public final TcTextView tcDestinationTileText;

  /**
   * Current model, null until set; getViewModel returns it, and the binding subclass reads it.
   */
  @Bindable
  protected ResortCardTileItemViewModel mViewModel;

  /**
   * Receives both views already looked up and stores them unchanged; _localFieldCount is passed on
   * to the base class.
   */
  protected TcResortCardTileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView tcDestinationTileImage, TcTextView tcDestinationTileText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcDestinationTileImage = tcDestinationTileImage;
    this.tcDestinationTileText = tcDestinationTileText;
  }

  public abstract void setViewModel(@Nullable ResortCardTileItemViewModel viewModel);

  @Nullable
  public ResortCardTileItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcResortCardTileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcResortCardTileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcResortCardTileItemBinding>inflateInternal(inflater, R.layout.tc_resort_card_tile_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcResortCardTileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcResortCardTileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<TcResortCardTileItemBinding>inflateInternal(inflater, R.layout.tc_resort_card_tile_item, null, false, component);
  }

  public static TcResortCardTileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcResortCardTileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the base class result is cast to this type.
    return (TcResortCardTileItemBinding)bind(component, view, R.layout.tc_resort_card_tile_item);
  }
}
