/*
 * Declares the typed binding for the tc_card_legal_info layout, plus a nullable
 * LegalInfoCardViewModel that a subclass renders. Static inflate and bind factories turn a
 * LayoutInflater or an existing view into an instance. Each factory without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(), so the layout id
 * appears only in those twins.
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
import se.ixtalin.capp.presentation.viewmodel.trip.card.LegalInfoCardViewModel;

public abstract class TcCardLegalInfoBinding extends ViewDataBinding {
  /**
   * getViewModel reads this field; in the subclass shown, setViewModel assigns it and then flags
   * and schedules a rebind, so writing it directly would skip the view refresh.
   */
  @Bindable
  protected LegalInfoCardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the legal-info
   * subclass passes 1, for its single LiveData.
   */
  protected TcCardLegalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LegalInfoCardViewModel viewModel);

  @Nullable
  public LegalInfoCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcCardLegalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcCardLegalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TcCardLegalInfoBinding)ViewDataBinding.<TcCardLegalInfoBinding>inflateInternal(inflater, R.layout.tc_card_legal_info, root, attachToRoot, component);
  }

  @NonNull
  public static TcCardLegalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcCardLegalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout parameters from a container, so the
    // caller must supply them when it adds the view somewhere.
    return (TcCardLegalInfoBinding)ViewDataBinding.<TcCardLegalInfoBinding>inflateInternal(inflater, R.layout.tc_card_legal_info, null, false, component);
  }

  public static TcCardLegalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcCardLegalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (TcCardLegalInfoBinding)bind(component, view, R.layout.tc_card_legal_info);
  }
}
