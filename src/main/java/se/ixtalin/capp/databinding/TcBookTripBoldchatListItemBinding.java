/*
 * Typed binding for a list-item layout made of a clickable RelativeLayout row, an icon and a text
 * label, bound to a single view model. Every static inflate and bind overload ends in the data
 * binding library's inflateInternal or bind with the same item layout resource. The concrete
 * subclass implements setViewModel, which stores into mViewModel and schedules a rebind.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.linkbuttons.BoldChatViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcBookTripBoldchatListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bookTripButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TcTextView text;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it unchanged, so it is
   * null until a model is set.
   */
  @Bindable
  protected BoldChatViewModel mViewModel;

  /**
   * The three view references are final and come from the inflated hierarchy, so they remain the
   * same objects for the binding's lifetime; _localFieldCount is the number of observed slots the
   * base class tracks.
   */
  protected TcBookTripBoldchatListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bookTripButton, AppCompatImageView icon,
      TcTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookTripButton = bookTripButton;
    this.icon = icon;
    this.text = text;
  }

  /**
   * Abstract so the concrete binding can register the model for change callbacks and schedule a
   * rebind, not just store the field.
   */
  public abstract void setViewModel(@Nullable BoldChatViewModel viewModel);

  @Nullable
  public BoldChatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default binding component; with attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static TcBookTripBoldchatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcBookTripBoldchatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcBookTripBoldchatListItemBinding>inflateInternal(inflater, R.layout.tc_book_trip_boldchat_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static TcBookTripBoldchatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcBookTripBoldchatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcBookTripBoldchatListItemBinding>inflateInternal(inflater, R.layout.tc_book_trip_boldchat_list_item, null, false, component);
  }

  /**
   * The base result is cast to this type, so view must be the root of this item layout.
   */
  public static TcBookTripBoldchatListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcBookTripBoldchatListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TcBookTripBoldchatListItemBinding)bind(component, view, R.layout.tc_book_trip_boldchat_list_item);
  }
}
