/*
 * Declares the hotel result row's view fields and its view-model slot. It also provides static
 * helpers that inflate tc_search_hotel or attach to an existing view of that layout. setViewModel
 * is left abstract for TcSearchHotelBindingImpl, which turns view-model values into view updates.
 * Each helper returns the binding ViewDataBinding builds for that layout id, typed or cast as this
 * class.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.search.SearchTabResultHotelItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcSearchHotelBinding extends ViewDataBinding {

    /**
     * Written through setViewModel in the implementation. getViewModel returns it unchanged,
     * possibly null.
     */
    @Bindable
    protected SearchTabResultHotelItemViewModel mViewModel;

    @NonNull
    public final TcTextView guestRating;

    @NonNull
    public final ImageView hotelImage;

    @NonNull
    public final AppCompatImageView hotelLogo;

    @NonNull
    public final TcTextView imageLabel;

    @NonNull
    public final TcTextView rating;

    @NonNull
    public final TcTextView subtitle;

    @NonNull
    public final TcTextView tcSearchHotelGuestRatingText;

    @NonNull
    public final ImageView tcSearchResortItemSelectArrow;

    @NonNull
    public final TcTextView title;

    /**
     * Each view argument is stored in the field of the same name. _localFieldCount tells
     * ViewDataBinding how many observable slots to manage; the implementation passes 1, for the
     * view model.
     */
    protected TcSearchHotelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TcTextView guestRating,
            ImageView hotelImage,
            AppCompatImageView hotelLogo,
            TcTextView imageLabel,
            TcTextView rating,
            TcTextView subtitle,
            TcTextView tcSearchHotelGuestRatingText,
            ImageView tcSearchResortItemSelectArrow,
            TcTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guestRating = guestRating;
        this.hotelImage = hotelImage;
        this.hotelLogo = hotelLogo;
        this.imageLabel = imageLabel;
        this.rating = rating;
        this.subtitle = subtitle;
        this.tcSearchHotelGuestRatingText = tcSearchHotelGuestRatingText;
        this.tcSearchResortItemSelectArrow = tcSearchResortItemSelectArrow;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable SearchTabResultHotelItemViewModel viewModel);

    @Nullable
    public SearchTabResultHotelItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is false, root supplies only layout
     * parameters and the inflated view is not added to it.
     */
    @NonNull
    public static TcSearchHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TcSearchHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id fixes which binding is created for the inflated view.
        return ViewDataBinding.<TcSearchHotelBinding>inflateInternal(inflater, R.layout.tc_search_hotel, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static TcSearchHotelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TcSearchHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TcSearchHotelBinding>inflateInternal(inflater, R.layout.tc_search_hotel, null, false, component);
    }

    /**
     * The view must come from tc_search_hotel, since the binding is looked up by that layout id
     * and then cast to this type.
     */
    public static TcSearchHotelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TcSearchHotelBinding bind(@NonNull View view, @Nullable Object component) {
        return (TcSearchHotelBinding)bind(component, view, R.layout.tc_search_hotel);
    }
}
