/*
 * Declares the binding for the resort information layout. It keeps that layout's tab strip,
 * toolbar, toolbar container and view pager, plus a ResortInformationViewModel. Its static inflate
 * and bind entry points all resolve to layout tc_activity_resort_information, and the shorter
 * forms pass DataBindingUtil's default component to the deprecated ones.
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

import se.ixtalin.capp.viewmodels.booking.resortcard.ResortInformationViewModel;

public abstract class TcActivityResortInformationBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;
  @NonNull
  public final android.view.View toolbar;
  @NonNull
  public final android.widget.LinearLayout toolbarContainer;
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;
  @Bindable
  protected ResortInformationViewModel mViewModel;

  protected TcActivityResortInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabs, View toolbar, LinearLayout toolbarContainer,
      ViewPager viewPager) {
    // _localFieldCount is handed to ViewDataBinding as the number of observed objects; the views
    // arrive already cast and are fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable ResortInformationViewModel viewModel);

  @Nullable
  public ResortInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcActivityResortInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the root, if given, only supplies layout parameters to the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcActivityResortInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcActivityResortInformationBinding>inflateInternal(inflater, se.ixtalin.capp.R.layout.tc_activity_resort_information, root, attachToRoot, component);
  }

  @NonNull
  public static TcActivityResortInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcActivityResortInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<TcActivityResortInformationBinding>inflateInternal(inflater, se.ixtalin.capp.R.layout.tc_activity_resort_information, null, false, component);
  }

  public static TcActivityResortInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcActivityResortInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id and casts the result to this binding type.
    return (TcActivityResortInformationBinding)bind(component, view, se.ixtalin.capp.R.layout.tc_activity_resort_information);
  }
}
