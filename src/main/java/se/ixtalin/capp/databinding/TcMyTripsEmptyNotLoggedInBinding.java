/*
 * Holds typed references to the thirteen named views of the tc_my_trips_empty_not_logged_in
 * layout, along with the view model bound to it. Subclasses do the actual binding: they must
 * implement setViewModel and hand the views to the constructor. Static inflate and bind methods
 * create an instance from the layout resource. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads that take one, and those cast
 * the result of ViewDataBinding's inflate or bind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.mytrips.MyTripsEmptyNotLoggedInViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;

/**
 * Layout to display when not logged in and empty list
 */
public abstract class TcMyTripsEmptyNotLoggedInBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout tcLinearlayout;
    @NonNull
    public final TcTextView tcMyTripsEmptyAddBookingText;
    @NonNull
    public final ImageView tcMyTripsEmptyBackground;
    @NonNull
    public final TcTextView tcMyTripsEmptyCreateAccountText;
    @NonNull
    public final TcRoundedButton tcMyTripsEmptyLoginButton;
    @NonNull
    public final TcTextView tcMyTripsEmptyLoginTitle;
    @NonNull
    public final TcTextView tcMyTripsEmptyPrivacyPolicy;
    @NonNull
    public final LinearLayout tcMyTripsEmptyUspOne;
    @NonNull
    public final LinearLayout tcMyTripsEmptyUspThree;
    @NonNull
    public final LinearLayout tcMyTripsEmptyUspTwo;
    @NonNull
    public final View tcMyTripsEmptyWhitebackground;
    @NonNull
    public final View tcMyTripsEmptyWhitebackgroundIconBar;
    @NonNull
    public final RelativeLayout tcRelativelayout;
    /**
     * The view model is null until setViewModel is called. getViewModel returns this field, so the
     * subclass's setter must store into it.
     */
    @Bindable
    protected MyTripsEmptyNotLoggedInViewModel mViewModel;

    /**
     * Views are matched to fields only by argument position. Three LinearLayouts and five
     * TcTextViews share a type, so swapped arguments would still compile but wire the wrong views.
     * _localFieldCount is the number of observables the subclass tracks.
     */
    protected TcMyTripsEmptyNotLoggedInBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout tcLinearlayout, TcTextView tcMyTripsEmptyAddBookingText,
        ImageView tcMyTripsEmptyBackground, TcTextView tcMyTripsEmptyCreateAccountText,
        TcRoundedButton tcMyTripsEmptyLoginButton, TcTextView tcMyTripsEmptyLoginTitle,
        TcTextView tcMyTripsEmptyPrivacyPolicy, LinearLayout tcMyTripsEmptyUspOne,
        LinearLayout tcMyTripsEmptyUspThree, LinearLayout tcMyTripsEmptyUspTwo, View tcMyTripsEmptyWhitebackground,
        View tcMyTripsEmptyWhitebackgroundIconBar, RelativeLayout tcRelativelayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tcLinearlayout = tcLinearlayout;
        this.tcMyTripsEmptyAddBookingText = tcMyTripsEmptyAddBookingText;
        this.tcMyTripsEmptyBackground = tcMyTripsEmptyBackground;
        this.tcMyTripsEmptyCreateAccountText = tcMyTripsEmptyCreateAccountText;
        this.tcMyTripsEmptyLoginButton = tcMyTripsEmptyLoginButton;
        this.tcMyTripsEmptyLoginTitle = tcMyTripsEmptyLoginTitle;
        this.tcMyTripsEmptyPrivacyPolicy = tcMyTripsEmptyPrivacyPolicy;
        this.tcMyTripsEmptyUspOne = tcMyTripsEmptyUspOne;
        this.tcMyTripsEmptyUspThree = tcMyTripsEmptyUspThree;
        this.tcMyTripsEmptyUspTwo = tcMyTripsEmptyUspTwo;
        this.tcMyTripsEmptyWhitebackground = tcMyTripsEmptyWhitebackground;
        this.tcMyTripsEmptyWhitebackgroundIconBar = tcMyTripsEmptyWhitebackgroundIconBar;
        this.tcRelativelayout = tcRelativelayout;
    }

    /**
     * Implementations register the model for change callbacks and queue a rebind.
     */
    public abstract void setViewModel(@Nullable MyTripsEmptyNotLoggedInViewModel viewModel);

    @Nullable
    public MyTripsEmptyNotLoggedInViewModel getViewModel() { return mViewModel; }

    /**
     * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static TcMyTripsEmptyNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TcMyTripsEmptyNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the binding mapper returns this type for this layout id.
        return (TcMyTripsEmptyNotLoggedInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tc_my_trips_empty_not_logged_in, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TcMyTripsEmptyNotLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the LayoutInflater ignores the layout_ attributes of the XML
        // root and the view is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TcMyTripsEmptyNotLoggedInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TcMyTripsEmptyNotLoggedInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tc_my_trips_empty_not_logged_in, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an already inflated tc_my_trips_empty_not_logged_in layout.
     */
    public static TcMyTripsEmptyNotLoggedInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TcMyTripsEmptyNotLoggedInBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind takes the component first and the layout id last.
        return (TcMyTripsEmptyNotLoggedInBinding)bind(bindingComponent, view, R.layout.tc_my_trips_empty_not_logged_in);
    }
}
