/*
 * Connects the views of the tc_fragment_profile layout to typed fields and to a ProfileViewModel
 * through the AndroidX data binding library. The static inflate methods create the layout and its
 * binding together, and bind wraps a view already inflated from that layout. Both routes go
 * through ViewDataBinding, which calls the protected constructor with each view found in the
 * hierarchy. setViewModel is abstract, so a subclass decides how the model is stored and applied.
 * getViewModel only reads the mViewModel field back.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.profile.ProfileViewModel;
import se.ixtalin.capp.widget.LineView;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcFragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TcTextView dateOfBirth;

  @NonNull
  public final LinearLayout editButtonHolder;

  @NonNull
  public final TcTextView editButtonText;

  @NonNull
  public final TcTextView email;

  @NonNull
  public final SwitchCompat emailSwitch;

  @NonNull
  public final RelativeLayout emailSwitchField;

  @NonNull
  public final TcTextView emailSwitchLabel;

  @NonNull
  public final TcTextView feedback;

  @NonNull
  public final LineView lineFeedback;

  @NonNull
  public final View lineFooter;

  @NonNull
  public final LineView lineMain;

  @NonNull
  public final LineView lineNewsletter;

  @NonNull
  public final LineView linePrivacyPolicy;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final TcTextView logOut;

  @NonNull
  public final TcTextView name;

  @NonNull
  public final TcTextView phone;

  @NonNull
  public final TcTextView privacyPolicy;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TcTextView welcomeText;

  @Bindable
  protected ProfileViewModel mViewModel;

  protected TcFragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar, TcTextView dateOfBirth,
      LinearLayout editButtonHolder, TcTextView editButtonText, TcTextView email,
      SwitchCompat emailSwitch, RelativeLayout emailSwitchField, TcTextView emailSwitchLabel,
      TcTextView feedback, LineView lineFeedback, View lineFooter, LineView lineMain,
      LineView lineNewsletter, LineView linePrivacyPolicy, View lineSeparator, TcTextView logOut,
      TcTextView name, TcTextView phone, TcTextView privacyPolicy, ImageView profileImage,
      NestedScrollView scroll, Toolbar toolbar, TcTextView welcomeText) {
    // The base class must be set up before the view fields are assigned. _localFieldCount tells it
    // how many observable fields it has to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.dateOfBirth = dateOfBirth;
    this.editButtonHolder = editButtonHolder;
    this.editButtonText = editButtonText;
    this.email = email;
    this.emailSwitch = emailSwitch;
    this.emailSwitchField = emailSwitchField;
    this.emailSwitchLabel = emailSwitchLabel;
    this.feedback = feedback;
    this.lineFeedback = lineFeedback;
    this.lineFooter = lineFooter;
    this.lineMain = lineMain;
    this.lineNewsletter = lineNewsletter;
    this.linePrivacyPolicy = linePrivacyPolicy;
    this.lineSeparator = lineSeparator;
    this.logOut = logOut;
    this.name = name;
    this.phone = phone;
    this.privacyPolicy = privacyPolicy;
    this.profileImage = profileImage;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.welcomeText = welcomeText;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    // Returns null until a view model has been set, so callers must check before using it.
    return mViewModel;
  }

  @NonNull
  public static TcFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered through DataBindingUtil.setDefaultComponent, which
    // may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot set to true adds the inflated tree to root. When it is
    // false, root only supplies layout parameters and the caller must add the view itself.
    return (TcFragmentProfileBinding)ViewDataBinding.<TcFragmentProfileBinding>inflateInternal(inflater, R.layout.tc_fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no parent layout
    // parameters and is not attached anywhere. The caller places it, for example by returning it
    // from a fragment's onCreateView.
    return (TcFragmentProfileBinding)ViewDataBinding.<TcFragmentProfileBinding>inflateInternal(inflater, R.layout.tc_fragment_profile, null, false, component);
  }

  public static TcFragmentProfileBinding bind(@NonNull View view) {
    // Gives a binding for a view that was already inflated, using the default component just as
    // the inflate methods do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding by this layout id, so the view passed in must come from
    // tc_fragment_profile.
    return (TcFragmentProfileBinding)bind(component, view, R.layout.tc_fragment_profile);
  }
}
