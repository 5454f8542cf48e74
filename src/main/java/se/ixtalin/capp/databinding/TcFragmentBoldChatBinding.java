/*
 * Declares the base binding for the BoldChat fragment layout. It exposes the layout's BoldChatView
 * and a bindable BoldChatViewModel field, and leaves setViewModel to a subclass that updates the
 * view. Every static inflate and bind overload resolves to ViewDataBinding's inflateInternal or
 * bind with R.layout.tc_fragment_bold_chat. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

import com.boldchat.sdk.BoldChatView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.boldchat.BoldChatViewModel;

public abstract class TcFragmentBoldChatBinding extends ViewDataBinding {
  @NonNull
  public final BoldChatView boldchat;

  @Bindable
  protected BoldChatViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to keep for this binding; the
   * view field is assigned only after super returns.
   */
  protected TcFragmentBoldChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoldChatView boldchat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boldchat = boldchat;
  }

  public abstract void setViewModel(@Nullable BoldChatViewModel viewModel);

  @Nullable
  public BoldChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentBoldChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated view is added to root, otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentBoldChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (TcFragmentBoldChatBinding)ViewDataBinding.<TcFragmentBoldChatBinding>inflateInternal(inflater, R.layout.tc_fragment_bold_chat, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TcFragmentBoldChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated unattached, so its root element's layout_* attributes
    // have no parent to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentBoldChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (TcFragmentBoldChatBinding)ViewDataBinding.<TcFragmentBoldChatBinding>inflateInternal(inflater, R.layout.tc_fragment_bold_chat, null, false, bindingComponent);
  }

  public static TcFragmentBoldChatBinding bind(@NonNull View view) {
    // The cast in the other overload assumes the view was inflated from tc_fragment_bold_chat.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentBoldChatBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (TcFragmentBoldChatBinding)bind(bindingComponent, view, R.layout.tc_fragment_bold_chat);
  }
}
