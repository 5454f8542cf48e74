/*
 * Declares the binding type for one icon bar item: an icon, title and subtitle text views, and the
 * AbstractIconBarButtonViewModel shown in them, with setViewModel left to a subclass. inflate
 * creates the tc_icon_bar_item layout, and bind wraps a view that is already inflated. Each
 * overload without a component forwards DataBindingUtil.getDefaultComponent() to the deprecated
 * form that takes one.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.mytrips.iconbar.AbstractIconBarButtonViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcIconBarItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tcIconBarIcon;

  @NonNull
  public final TcTextView tcIconBarSubtitle;

  @NonNull
  public final TcTextView tcIconBarTitle;

  /**
   * Typed as the abstract view model, so any of its subclasses can be bound; getViewModel returns
   * it unchanged.
   */
  @Bindable
  protected AbstractIconBarButtonViewModel mViewModel;

  protected TcIconBarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tcIconBarIcon, TcTextView tcIconBarSubtitle, TcTextView tcIconBarTitle) {
    // _localFieldCount sets how many observable objects the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.tcIconBarIcon = tcIconBarIcon;
    this.tcIconBarSubtitle = tcIconBarSubtitle;
    this.tcIconBarTitle = tcIconBarTitle;
  }

  public abstract void setViewModel(@Nullable AbstractIconBarButtonViewModel viewModel);

  @Nullable
  public AbstractIconBarButtonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcIconBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the item is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcIconBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcIconBarItemBinding>inflateInternal(inflater, R.layout.tc_icon_bar_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcIconBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcIconBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root itself, for example
    // into a list row.
    return ViewDataBinding.<TcIconBarItemBinding>inflateInternal(inflater, R.layout.tc_icon_bar_item, null, false, component);
  }

  public static TcIconBarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcIconBarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being inflated from tc_icon_bar_item.
    return (TcIconBarItemBinding)bind(component, view, R.layout.tc_icon_bar_item);
  }
}
