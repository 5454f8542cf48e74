/*
 * Declares the binding for the free-text search toolbar layout. It exposes the inflated Toolbar
 * and its SearchView, holds the FreeTextSearchToolbarViewModel in mViewModel, and leaves
 * setViewModel to a subclass. Every static inflate and bind helper resolves to ViewDataBinding
 * with R.layout.tc_toolbar_free_text_search. The variants without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.search.FreeTextSearchToolbarViewModel;

public abstract class TcToolbarFreeTextSearchBinding extends ViewDataBinding {
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected FreeTextSearchToolbarViewModel mViewModel;

  protected TcToolbarFreeTextSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView searchView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FreeTextSearchToolbarViewModel viewModel);

  @Nullable
  public FreeTextSearchToolbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcToolbarFreeTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcToolbarFreeTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component is passed straight through to inflateInternal together with this
    // layout's id.
    return ViewDataBinding.<TcToolbarFreeTextSearchBinding>inflateInternal(inflater, R.layout.tc_toolbar_free_text_search, root, attachToRoot, component);
  }

  @NonNull
  public static TcToolbarFreeTextSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcToolbarFreeTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<TcToolbarFreeTextSearchBinding>inflateInternal(inflater, R.layout.tc_toolbar_free_text_search, null, false, component);
  }

  public static TcToolbarFreeTextSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcToolbarFreeTextSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one.
    return (TcToolbarFreeTextSearchBinding)bind(component, view, R.layout.tc_toolbar_free_text_search);
  }
}
