/*
 * Declares the binding type for the free-text search results layout: a public RecyclerView field
 * resultsList plus a bindable FreeTextSearchTabViewModel. The static inflate and bind methods all
 * pass the layout id R.layout.tc_fragment_free_text_search_results to ViewDataBinding, so every
 * instance they return is tied to that layout. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent(). Subclasses must implement setViewModel.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.search.FreeTextSearchTabViewModel;

public abstract class TcFragmentFreeTextSearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView resultsList;

  /**
   * Held for getViewModel; subclasses store into it when the model is set.
   */
  @Bindable
  protected FreeTextSearchTabViewModel mViewModel;

  protected TcFragmentFreeTextSearchResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView resultsList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list comes from the subclass's view mapping and stays fixed for the life of the binding.
    this.resultsList = resultsList;
  }

  public abstract void setViewModel(@Nullable FreeTextSearchTabViewModel viewModel);

  @Nullable
  public FreeTextSearchTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentFreeTextSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and then runs the same path as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentFreeTextSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; root may be null.
    return ViewDataBinding.<TcFragmentFreeTextSearchResultsBinding>inflateInternal(inflater, R.layout.tc_fragment_free_text_search_results, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentFreeTextSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentFreeTextSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the root view itself.
    return ViewDataBinding.<TcFragmentFreeTextSearchResultsBinding>inflateInternal(inflater, R.layout.tc_fragment_free_text_search_results, null, false, component);
  }

  public static TcFragmentFreeTextSearchResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentFreeTextSearchResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from this layout id.
    return (TcFragmentFreeTextSearchResultsBinding)bind(component, view, R.layout.tc_fragment_free_text_search_results);
  }
}
