/*
 * Typed holder for the feedback screen layout, with final references to its fourteen views and a
 * slot for a feedback view model. A concrete subclass passes the views, already found in the
 * inflated tree, into the protected constructor and implements setViewModel. Outside code gets
 * instances through the static inflate and bind factories, which resolve the feedback screen
 * layout id and cast the base class's result.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.feedback.FeedbackViewModel;
import se.ixtalin.capp.widget.ContactCardView;
import se.ixtalin.capp.widget.TcEditText;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;
import se.ixtalin.capp.widget.booking.contact.ContactInfoView;

public abstract class TcFragmentFeedbackScreenBinding extends ViewDataBinding {
  /**
   * This field, dividerEmail and dividerSwitch are all plain View, so the constructor tells them
   * apart only by argument position.
   */
  @NonNull
  public final View afterEmailDivider;

  @NonNull
  public final SwitchCompat anonymousSwitch;

  @NonNull
  public final ContactInfoView contactDestinationInfo;

  @NonNull
  public final ContactCardView contactSupportInfo;

  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerSwitch;

  /**
   * emailInput and feedback share the TcEditText type, so swapping them in a constructor call
   * would still compile but bind the wrong input.
   */
  @NonNull
  public final TcEditText emailInput;

  @NonNull
  public final RelativeLayout emailLayout;

  /**
   * emailTitle, personalDataPolicy and subtitle are all TcTextView and are likewise matched only
   * by position.
   */
  @NonNull
  public final TcTextView emailTitle;

  @NonNull
  public final TcEditText feedback;

  @NonNull
  public final TcTextView personalDataPolicy;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TcRoundedButton submit;

  @NonNull
  public final TcTextView subtitle;

  @Bindable
  protected FeedbackViewModel mViewModel;

  protected TcFragmentFeedbackScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View afterEmailDivider, SwitchCompat anonymousSwitch,
      ContactInfoView contactDestinationInfo, ContactCardView contactSupportInfo,
      View dividerEmail, View dividerSwitch, TcEditText emailInput, RelativeLayout emailLayout,
      TcTextView emailTitle, TcEditText feedback, TcTextView personalDataPolicy,
      ScrollView scrollView, TcRoundedButton submit, TcTextView subtitle) {
    // The base constructor runs first and receives the count of observed local fields. Each view
    // argument is then stored once in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.afterEmailDivider = afterEmailDivider;
    this.anonymousSwitch = anonymousSwitch;
    this.contactDestinationInfo = contactDestinationInfo;
    this.contactSupportInfo = contactSupportInfo;
    this.dividerEmail = dividerEmail;
    this.dividerSwitch = dividerSwitch;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.emailTitle = emailTitle;
    this.feedback = feedback;
    this.personalDataPolicy = personalDataPolicy;
    this.scrollView = scrollView;
    this.submit = submit;
    this.subtitle = subtitle;
  }

  /**
   * Implementations must assign mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentFeedbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentFeedbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through to inflateInternal. The overload without it
    // supplies DataBindingUtil's default component.
    return ViewDataBinding.<TcFragmentFeedbackScreenBinding>inflateInternal(inflater, R.layout.tc_fragment_feedback_screen, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentFeedbackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentFeedbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached.
    return ViewDataBinding.<TcFragmentFeedbackScreenBinding>inflateInternal(inflater, R.layout.tc_fragment_feedback_screen, null, false, component);
  }

  public static TcFragmentFeedbackScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentFeedbackScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a feedback screen layout. The base result is cast to this type.
    return (TcFragmentFeedbackScreenBinding)bind(component, view, R.layout.tc_fragment_feedback_screen);
  }
}
