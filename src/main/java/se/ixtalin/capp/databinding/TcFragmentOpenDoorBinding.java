/*
 * Declares the typed handle to the open-door screen's views and to its one
 * HotelRoomOpenDoorViewModel variable. Storing and observing the model is left to the subclass's
 * setViewModel. The static inflate overloads load tc_fragment_open_door either under a parent or
 * detached. bind wraps a view already inflated from that layout. The short public forms pass the
 * default binding component on to the deprecated forms that take one explicitly, and the
 * constructor only keeps the view references the subclass hands it.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.hotelkey.HotelRoomOpenDoorViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;
import se.ixtalin.capp.widget.roomkey.OpenDoorProgressBar;

public abstract class TcFragmentOpenDoorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView assaLogo;

  @NonNull
  public final AppCompatImageView bluetoothIcon;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TcTextView headline;

  @NonNull
  public final AppCompatImageView openDoorSuccess;

  @NonNull
  public final TcRoundedButton openFailedActionButton;

  @NonNull
  public final OpenDoorProgressBar progressBar;

  @NonNull
  public final TcTextView searching;

  @NonNull
  public final TcTextView subheading;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final Group transitionElements;

  /**
   * Written only through the subclass's setViewModel, which also starts listening to it; while it
   * is null the binding pass fills the views with default values.
   */
  @Bindable
  protected HotelRoomOpenDoorViewModel mViewModel;

  /**
   * The views arrive already cast from the subclass's bindings array. _localFieldCount sizes the
   * slots for observed objects, and the subclass passes 1 for the view model.
   */
  protected TcFragmentOpenDoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView assaLogo, AppCompatImageView bluetoothIcon, Guideline bottomGuide, ImageView close,
      TcTextView headline, AppCompatImageView openDoorSuccess,
      TcRoundedButton openFailedActionButton, OpenDoorProgressBar progressBar, TcTextView searching,
      TcTextView subheading, Guideline topGuide, ImageView topImage, Group transitionElements) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assaLogo = assaLogo;
    this.bluetoothIcon = bluetoothIcon;
    this.bottomGuide = bottomGuide;
    this.close = close;
    this.headline = headline;
    this.openDoorSuccess = openDoorSuccess;
    this.openFailedActionButton = openFailedActionButton;
    this.progressBar = progressBar;
    this.searching = searching;
    this.subheading = subheading;
    this.topGuide = topGuide;
    this.topImage = topImage;
    this.transitionElements = transitionElements;
  }

  /**
   * The views don't change during this call; the subclass only stores the model, listens to it and
   * schedules a rebind, so the new values appear on the next binding pass.
   */
  public abstract void setViewModel(@Nullable HotelRoomOpenDoorViewModel viewModel);

  @Nullable
  public HotelRoomOpenDoorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TcFragmentOpenDoorBinding)ViewDataBinding.<TcFragmentOpenDoorBinding>inflateInternal(inflater, R.layout.tc_fragment_open_door, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose layout params aren't
    // resolved against any parent.
    return (TcFragmentOpenDoorBinding)ViewDataBinding.<TcFragmentOpenDoorBinding>inflateInternal(inflater, R.layout.tc_fragment_open_door, null, false, component);
  }

  public static TcFragmentOpenDoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentOpenDoorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of tc_fragment_open_door; the layout id lets the
    // library look up the binding for that layout.
    return (TcFragmentOpenDoorBinding)bind(component, view, R.layout.tc_fragment_open_door);
  }
}
