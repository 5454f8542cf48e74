/*
 * Declares the typed binding for the tc_activity_free_text_search layout. It exposes the tab
 * layout, the toolbar container and the view pager as fields, and holds the bound
 * FreeTextSearchViewModel, which the generated subclass sets. The static inflate and bind methods
 * create or attach the binding for that layout, with or without a binding component.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.search.FreeTextSearchViewModel;

public abstract class TcActivityFreeTextSearchBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected FreeTextSearchViewModel mViewModel;

  /**
   * The local field count is how many observables the subclass registers; the Impl passes 2.
   */
  protected TcActivityFreeTextSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, LinearLayout toolbarContainer, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.toolbarContainer = toolbarContainer;
    this.viewPager = viewPager;
  }

  /**
   * Subclasses must register the model for observation and schedule a rebind, not just store it.
   */
  public abstract void setViewModel(@Nullable FreeTextSearchViewModel viewModel);

  @Nullable
  public FreeTextSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcActivityFreeTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcActivityFreeTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot follows the usual LayoutInflater rule: when it is true, root must be non-null
    // to receive the inflated view.
    return ViewDataBinding.<TcActivityFreeTextSearchBinding>inflateInternal(inflater, R.layout.tc_activity_free_text_search, root, attachToRoot, component);
  }

  @NonNull
  public static TcActivityFreeTextSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout params from a container are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcActivityFreeTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<TcActivityFreeTextSearchBinding>inflateInternal(inflater, R.layout.tc_activity_free_text_search, null, false, component);
  }

  public static TcActivityFreeTextSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcActivityFreeTextSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view; the cast assumes the view came from this layout.
    return (TcActivityFreeTextSearchBinding)bind(component, view, R.layout.tc_activity_free_text_search);
  }
}
