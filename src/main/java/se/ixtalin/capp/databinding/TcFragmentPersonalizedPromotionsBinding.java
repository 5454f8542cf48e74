/*
 * Declares the typed handle to the personalized promotions screen: a no-internet text, a
 * swipe-to-refresh container and the promotions list, plus one PersonalizedPromotionsViewModel
 * variable. The static inflate and bind overloads load or attach
 * tc_fragment_personalized_promotions and cast the result to this type. The short forms pass the
 * default binding component, and storing and observing the model is left to the subclass's
 * setViewModel.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionsViewModel;

public abstract class TcFragmentPersonalizedPromotionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView noInternetMessage;

  @NonNull
  public final SwipeRefreshLayout tcPromotionRefresh;

  @NonNull
  public final RecyclerView tcPromotionsList;

  /**
   * Set only through setViewModel in the subclass and read by its binding pass; while it is null
   * the views take default values.
   */
  @Bindable
  protected PersonalizedPromotionsViewModel mViewModel;

  /**
   * The subclass passes views taken from its bindings array, plus a local field count of 1 for the
   * model.
   */
  protected TcFragmentPersonalizedPromotionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noInternetMessage, SwipeRefreshLayout tcPromotionRefresh,
      RecyclerView tcPromotionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternetMessage = noInternetMessage;
    this.tcPromotionRefresh = tcPromotionRefresh;
    this.tcPromotionsList = tcPromotionsList;
  }

  /**
   * The views are not touched during this call; the new model takes effect on the next binding
   * pass, which the subclass schedules.
   */
  public abstract void setViewModel(@Nullable PersonalizedPromotionsViewModel viewModel);

  @Nullable
  public PersonalizedPromotionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentPersonalizedPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentPersonalizedPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TcFragmentPersonalizedPromotionsBinding)ViewDataBinding.<TcFragmentPersonalizedPromotionsBinding>inflateInternal(inflater, R.layout.tc_fragment_personalized_promotions, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentPersonalizedPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentPersonalizedPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose layout params aren't
    // resolved against any parent.
    return (TcFragmentPersonalizedPromotionsBinding)ViewDataBinding.<TcFragmentPersonalizedPromotionsBinding>inflateInternal(inflater, R.layout.tc_fragment_personalized_promotions, null, false, component);
  }

  public static TcFragmentPersonalizedPromotionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentPersonalizedPromotionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from tc_fragment_personalized_promotions, since the cast to
    // this type depends on it.
    return (TcFragmentPersonalizedPromotionsBinding)bind(component, view, R.layout.tc_fragment_personalized_promotions);
  }
}
