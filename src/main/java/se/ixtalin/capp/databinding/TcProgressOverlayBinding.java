/*
 * Public face of the tc_progress_overlay layout binding: it exposes the overlay FrameLayout and a
 * bindable visible flag, and its static inflate and bind methods create a binding for that layout.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take it explicitly. setVisible is supplied by a subclass.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public abstract class TcProgressOverlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout progressOverlay;

  /**
   * Last value given to setVisible; getVisible returns it, and the subclass reads it when binding.
   */
  @Bindable
  protected boolean mVisible;

  protected TcProgressOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout progressOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressOverlay = progressOverlay;
  }

  /**
   * Implementations store the flag and schedule a rebind so the overlay's visibility follows it.
   */
  public abstract void setVisible(boolean visible);

  public boolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static TcProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; attachToRoot decides whether the inflated view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcProgressOverlayBinding>inflateInternal(inflater, R.layout.tc_progress_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static TcProgressOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the view itself.
    return ViewDataBinding.<TcProgressOverlayBinding>inflateInternal(inflater, R.layout.tc_progress_overlay, null, false, component);
  }

  public static TcProgressOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcProgressOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the base method's result is cast to this
    // type.
    return (TcProgressOverlayBinding)bind(component, view, R.layout.tc_progress_overlay);
  }
}
