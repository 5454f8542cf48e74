/*
 * Exposes the views of the tc_fragment_add_booked_trip layout, which are an included start-form
 * binding, a ScrollView and an ImageView, together with the AddBookedTripViewModel they display.
 * Subclasses implement setViewModel. Every static inflate and bind helper ends in inflateInternal
 * or the framework's bind with this same layout id; they differ only in how they treat the parent
 * and which binding component they use.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.viewmodels.addbooking.AddBookedTripViewModel;

public abstract class TcFragmentAddBookedTripBinding extends ViewDataBinding {
  @NonNull
  public final TcIncludeAddBookedTripStartFormBinding clInputForm;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView wallpaper;

  /**
   * Written only by a subclass's setViewModel; getViewModel returns it as-is, so it is null until
   * a model is set.
   */
  @Bindable
  protected AddBookedTripViewModel mViewModel;

  protected TcFragmentAddBookedTripBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TcIncludeAddBookedTripStartFormBinding clInputForm,
      ScrollView scrollView, ImageView wallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInputForm = clInputForm;
    // Registers the include as a child of this binding so the framework handles it as part of this
    // one.
    setContainedBinding(this.clInputForm);
    this.scrollView = scrollView;
    this.wallpaper = wallpaper;
  }

  public abstract void setViewModel(@Nullable AddBookedTripViewModel viewModel);

  @Nullable
  public AddBookedTripViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentAddBookedTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload, like the other non-deprecated helpers, uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentAddBookedTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcFragmentAddBookedTripBinding>inflateInternal(inflater, se.ixtalin.capp.R.layout.tc_fragment_add_booked_trip, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentAddBookedTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentAddBookedTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached, and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<TcFragmentAddBookedTripBinding>inflateInternal(inflater, se.ixtalin.capp.R.layout.tc_fragment_add_booked_trip, null, false, component);
  }

  public static TcFragmentAddBookedTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentAddBookedTripBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of tc_fragment_add_booked_trip.
    return (TcFragmentAddBookedTripBinding)bind(component, view, se.ixtalin.capp.R.layout.tc_fragment_add_booked_trip);
  }
}
