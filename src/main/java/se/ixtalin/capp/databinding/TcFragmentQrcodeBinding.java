/*
 * Declares the abstract binding for the tc_fragment_qrcode layout, holding one
 * BoardingPassViewModel that subclasses set. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout, and the bind overloads map an existing view.
 * Each uses DataBindingUtil's default component when none is given.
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
import se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassViewModel;

public abstract class TcFragmentQrcodeBinding extends ViewDataBinding {
  @Bindable
  protected BoardingPassViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields subclasses may register.
   */
  protected TcFragmentQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BoardingPassViewModel viewModel);

  /**
   * Returns whatever model was last set, or null before any is set.
   */
  @Nullable
  public BoardingPassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.tc_fragment_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller adds the returned root to a view hierarchy itself.
    return ViewDataBinding.<TcFragmentQrcodeBinding>inflateInternal(inflater, R.layout.tc_fragment_qrcode, null, false, component);
  }

  public static TcFragmentQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from tc_fragment_qrcode for this lookup and cast to succeed.
    return (TcFragmentQrcodeBinding)bind(component, view, R.layout.tc_fragment_qrcode);
  }
}
