/*
 * Abstract data binding for the gallery screen layout. It holds the close button, the loading
 * progress bar, the view pager, the included footer's own binding and the bound GalleryViewModel.
 * Static methods inflate the layout or bind a view that already exists; a concrete subclass
 * implements setViewModel and fills the views.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.gallery.GalleryViewModel;

public abstract class TcWidgetGalleryViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  /**
   * The footer is an included layout, so it is exposed as its own binding rather than as a plain
   * view.
   */
  @NonNull
  public final TcWidgetGalleryViewFooterBinding galleryFooter;

  @NonNull
  public final ProgressBar galleryLoadingProgress;

  @NonNull
  public final ViewPager galleryPager;

  /**
   * Returned by getViewModel and written by the subclass inside setViewModel; it stays null until
   * a model is set.
   */
  @Bindable
  protected GalleryViewModel mViewModel;

  protected TcWidgetGalleryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView close, TcWidgetGalleryViewFooterBinding galleryFooter,
      ProgressBar galleryLoadingProgress, ViewPager galleryPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.galleryFooter = galleryFooter;
    // Registers the footer as a contained binding of this one, so it is handled as part of this
    // binding rather than on its own.
    setContainedBinding(this.galleryFooter);
    this.galleryLoadingProgress = galleryLoadingProgress;
    this.galleryPager = galleryPager;
  }

  public abstract void setViewModel(@Nullable GalleryViewModel viewModel);

  @Nullable
  public GalleryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the parent and attachToRoot go straight to the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload yields the gallery layout, cast to
    // this binding type.
    return ViewDataBinding.<TcWidgetGalleryViewBinding>inflateInternal(inflater, R.layout.tc_widget_gallery_view, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetGalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated gallery is left detached for the caller to
    // add.
    return ViewDataBinding.<TcWidgetGalleryViewBinding>inflateInternal(inflater, R.layout.tc_widget_gallery_view, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it uses the default component and casts the
   * result.
   */
  public static TcWidgetGalleryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetGalleryViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (TcWidgetGalleryViewBinding)bind(component, view, R.layout.tc_widget_gallery_view);
  }
}
