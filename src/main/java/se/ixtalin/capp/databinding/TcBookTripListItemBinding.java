/*
 * Typed binding for a list-item layout with a clickable RelativeLayout row, a plain ImageView icon
 * and a text label, bound to a LinkButtonViewModel and a TcImageLoader. The static inflate and
 * bind factories all target the same item layout through the data binding library. The concrete
 * subclass implements both setters, which store into the protected fields and schedule a rebind.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.viewmodels.linkbuttons.LinkButtonViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcBookTripListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bookTripButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TcTextView text;

  /**
   * Null until setViewModel runs; getViewModel returns this field unchanged.
   */
  @Bindable
  protected LinkButtonViewModel mViewModel;

  /**
   * Passed to the icon loading step but, unlike the view model, never registered for change
   * callbacks, so only a new setImageLoader call refreshes the icon with it.
   */
  @Bindable
  protected TcImageLoader mImageLoader;

  protected TcBookTripListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bookTripButton, ImageView icon, TcTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookTripButton = bookTripButton;
    this.icon = icon;
    this.text = text;
  }

  public abstract void setViewModel(@Nullable LinkButtonViewModel viewModel);

  @Nullable
  public LinkButtonViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Replacing the loader reloads only the icon; title and click listener are left untouched.
   */
  public abstract void setImageLoader(@Nullable TcImageLoader imageLoader);

  @Nullable
  public TcImageLoader getImageLoader() {
    return mImageLoader;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static TcBookTripListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcBookTripListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcBookTripListItemBinding>inflateInternal(inflater, R.layout.tc_book_trip_list_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller attaches the returned root.
   */
  @NonNull
  public static TcBookTripListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcBookTripListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcBookTripListItemBinding>inflateInternal(inflater, R.layout.tc_book_trip_list_item, null, false, component);
  }

  /**
   * The cast means view must be the root of this item layout.
   */
  public static TcBookTripListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcBookTripListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TcBookTripListItemBinding)bind(component, view, R.layout.tc_book_trip_list_item);
  }
}
