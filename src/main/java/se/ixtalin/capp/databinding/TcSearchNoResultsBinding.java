/*
 * Inflates the tc_search_no_results layout, or attaches to a view already inflated from it, and
 * exposes its title and subtitle text views along with a view model slot for the search tab's
 * empty-result state. Each inflate and bind overload that has no component argument supplies
 * DataBindingUtil's default component and calls the matching overload, which passes this layout's
 * id to inflateInternal or bind. The subclass implements setViewModel and decides how the model
 * reaches the views.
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

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabNoResultsViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcSearchNoResultsBinding extends ViewDataBinding {
  @NonNull
  public final TcTextView subtitle;

  @NonNull
  public final TcTextView title;

  /**
   * Set by setViewModel in TcSearchNoResultsBindingImpl and null until then, in which case
   * getViewModel returns null.
   */
  @Bindable
  protected AlgoliaSearchTabNoResultsViewModel mViewModel;

  /**
   * The two views arrive already located in the inflated layout and are stored once in final
   * fields; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected TcSearchNoResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TcTextView subtitle, TcTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setViewModel(
      @Nullable AlgoliaSearchTabNoResultsViewModel viewModel);

  @Nullable
  public AlgoliaSearchTabNoResultsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tc_search_no_results, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TcSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TcSearchNoResultsBinding>inflateInternal(inflater, R.layout.tc_search_no_results, root, attachToRoot, component);
  }

  @NonNull
  public static TcSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached and has no layout parameters
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tc_search_no_results, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TcSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcSearchNoResultsBinding>inflateInternal(inflater, R.layout.tc_search_no_results, null, false, component);
  }

  public static TcSearchNoResultsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static TcSearchNoResultsBinding bind(@NonNull View view, @Nullable Object component) {
    return (TcSearchNoResultsBinding)bind(component, view, R.layout.tc_search_no_results);
  }
}
