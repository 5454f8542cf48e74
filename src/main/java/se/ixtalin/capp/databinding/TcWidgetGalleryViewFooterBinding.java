/*
 * Declares the footer binding's contract: the four bound views, the nullable GalleryViewModel it
 * shows, and static inflate and bind factories for the footer layout. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.tc_widget_gallery_view_footer. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take one. setViewModel is left abstract, so the subclass can register for changes
 * and schedule a rebind.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.gallery.GalleryViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetGalleryViewFooterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout checkboxContainer;

  @NonNull
  public final TcTextView checkboxLabel;

  @NonNull
  public final TcTextView galleryIndicator;

  @Bindable
  protected GalleryViewModel mViewModel;

  /**
   * The views come from slots the subclass has already mapped. _localFieldCount tells the base
   * class how many observables the binding may watch.
   */
  protected TcWidgetGalleryViewFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, LinearLayout checkboxContainer,
      TcTextView checkboxLabel, TcTextView galleryIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.checkboxContainer = checkboxContainer;
    this.checkboxLabel = checkboxLabel;
    this.galleryIndicator = galleryIndicator;
  }

  public abstract void setViewModel(@Nullable GalleryViewModel viewModel);

  @Nullable
  public GalleryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetGalleryViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetGalleryViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetGalleryViewFooterBinding>inflateInternal(inflater, R.layout.tc_widget_gallery_view_footer, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetGalleryViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetGalleryViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is not attached anywhere.
    return ViewDataBinding.<TcWidgetGalleryViewFooterBinding>inflateInternal(inflater, R.layout.tc_widget_gallery_view_footer, null, false, component);
  }

  public static TcWidgetGalleryViewFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetGalleryViewFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TcWidgetGalleryViewFooterBinding)bind(component, view, R.layout.tc_widget_gallery_view_footer);
  }
}
