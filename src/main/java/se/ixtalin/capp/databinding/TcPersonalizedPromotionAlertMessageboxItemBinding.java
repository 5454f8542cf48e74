/*
 * Declares the typed view handles and the view model slot for an alert message box item, and
 * offers static factories that inflate or bind layout
 * tc_personalized_promotion_alert_messagebox_item as this type. Subclasses such as the Impl supply
 * setViewModel and fill the five public view fields through the constructor. The factories without
 * a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated overloads,
 * which call ViewDataBinding directly.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionAlertMessageBoxItem;
import se.ixtalin.capp.widget.TcTextView;
import se.ixtalin.capp.widget.expandable.ExpandableView;

public abstract class TcPersonalizedPromotionAlertMessageboxItemBinding extends ViewDataBinding {
    @NonNull
    public final ExpandableView expandableView;
    @NonNull
    public final View line;
    @NonNull
    public final TcTextView tvText;
    @NonNull
    public final TcTextView tvTitle;
    @NonNull
    public final RelativeLayout tvTitleContainer;
    @Bindable
    protected PersonalizedPromotionAlertMessageBoxItem mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register;
     * the views arrive already cast from the layout's bindings array.
     */
    protected TcPersonalizedPromotionAlertMessageboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ExpandableView expandableView, View line, TcTextView tvText, TcTextView tvTitle,
        RelativeLayout tvTitleContainer) {
            super(_bindingComponent, _root, _localFieldCount);
            this.expandableView = expandableView;
            this.line = line;
            this.tvText = tvText;
            this.tvTitle = tvTitle;
            this.tvTitleContainer = tvTitleContainer;
    }
    public abstract void setViewModel(@Nullable PersonalizedPromotionAlertMessageBoxItem viewModel);
    @Nullable
    public PersonalizedPromotionAlertMessageBoxItem getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static TcPersonalizedPromotionAlertMessageboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TcPersonalizedPromotionAlertMessageboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing root and attachToRoot through lets the parent supply layout parameters, and with
        // attachToRoot true the view is also added to that parent.
        return (TcPersonalizedPromotionAlertMessageboxItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tc_personalized_promotion_alert_messagebox_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TcPersonalizedPromotionAlertMessageboxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TcPersonalizedPromotionAlertMessageboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This overload inflates with a null parent and attachToRoot false, so the caller has to
        // add the root view to a parent itself.
        return (TcPersonalizedPromotionAlertMessageboxItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tc_personalized_promotion_alert_messagebox_item, null, false, bindingComponent);
    }
    public static TcPersonalizedPromotionAlertMessageboxItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TcPersonalizedPromotionAlertMessageboxItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is given to bind together with the view, and the result is cast to this
        // type.
        return (TcPersonalizedPromotionAlertMessageboxItemBinding)bind(bindingComponent, view, R.layout.tc_personalized_promotion_alert_messagebox_item);
    }
}
