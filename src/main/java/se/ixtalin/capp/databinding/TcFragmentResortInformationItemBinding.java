/*
 * Abstract binding for the resort information item layout, exposing its text view and image view
 * plus one bindable ResortInformationItemViewModel. The concrete subclass implements setViewModel
 * and the rebinding. The inflate overloads all reach ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads reach ViewDataBinding.bind with it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
import se.ixtalin.capp.viewmodels.booking.resortcard.ResortInformationItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcFragmentResortInformationItemBinding extends ViewDataBinding {
  @NonNull
  public final TcTextView contentText;

  @NonNull
  public final ImageView mainImage;

  /**
   * Written only by the subclass's setViewModel; the getter returns it as is, possibly null.
   */
  @Bindable
  protected ResortInformationItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observer slots the subclass will register.
   */
  protected TcFragmentResortInformationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TcTextView contentText, ImageView mainImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.mainImage = mainImage;
  }

  public abstract void setViewModel(@Nullable ResortInformationItemViewModel viewModel);

  @Nullable
  public ResortInformationItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentResortInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; inflated under root, attached only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentResortInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcFragmentResortInformationItemBinding>inflateInternal(inflater, R.layout.tc_fragment_resort_information_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentResortInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentResortInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is inflated unattached and without parent layout params.
    return ViewDataBinding.<TcFragmentResortInformationItemBinding>inflateInternal(inflater, R.layout.tc_fragment_resort_information_item, null, false, component);
  }

  public static TcFragmentResortInformationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentResortInformationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view to this layout id and casts the result to this type.
    return (TcFragmentResortInformationItemBinding)bind(component, view, R.layout.tc_fragment_resort_information_item);
  }
}
