/*
 * Declares the typed binding for the tc_activity_webview layout. It exposes the root
 * RelativeLayout, the included toolbar binding and the WebView as final fields. It holds three
 * bindable variables: the view model, the web view client and the web chrome client, whose setters
 * a concrete subclass supplies. The static inflate and bind factories all lead to
 * ViewDataBinding's inflateInternal or bind with this layout id, and use the default binding
 * component when none is passed.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.presentation.platform.web.TcWebChromeClient;
import se.ixtalin.capp.presentation.platform.web.TcWebViewClient;
import se.ixtalin.capp.presentation.viewmodel.web.WebViewViewModel;

public abstract class TcActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Binding of the included toolbar layout; the constructor links it to this binding as its
   * container.
   */
  @NonNull
  public final TcToolbarWebBinding toolbarContainer;

  @NonNull
  public final WebView webview;

  /**
   * Written only by the subclass setter; getViewModel returns the last value set, or null before
   * any set.
   */
  @Bindable
  protected WebViewViewModel mViewModel;

  @Bindable
  protected TcWebViewClient mWebViewClient;

  @Bindable
  protected TcWebChromeClient mWebChromeClient;

  protected TcActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, TcToolbarWebBinding toolbarContainer, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.toolbarContainer = toolbarContainer;
    // Makes this binding the container of the toolbar binding instead of leaving it standalone.
    setContainedBinding(this.toolbarContainer);
    this.webview = webview;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable WebViewViewModel viewModel);

  @Nullable
  public WebViewViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setWebViewClient(@Nullable TcWebViewClient webViewClient);

  @Nullable
  public TcWebViewClient getWebViewClient() {
    return mWebViewClient;
  }

  public abstract void setWebChromeClient(@Nullable TcWebChromeClient webChromeClient);

  @Nullable
  public TcWebChromeClient getWebChromeClient() {
    return mWebChromeClient;
  }

  /**
   * Delegates with the default binding component; when attachToRoot is true the inflated layout is
   * added to root, following LayoutInflater rules.
   */
  @NonNull
  public static TcActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static TcActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.tc_activity_webview and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<TcActivityWebviewBinding>inflateInternal(inflater, R.layout.tc_activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static TcActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static TcActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcActivityWebviewBinding>inflateInternal(inflater, R.layout.tc_activity_webview, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout, using the default component.
   */
  public static TcActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TcActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of tc_activity_webview.
    return (TcActivityWebviewBinding)bind(component, view, R.layout.tc_activity_webview);
  }
}
