/*
 * Declares the typed view references and the view-model slot for the card header title layout,
 * plus static helpers that create a binding either by inflating R.layout.tc_card_header_title or
 * by wrapping an already inflated view. setViewModel is left to a subclass; getViewModel returns
 * whatever mViewModel holds, which is null until set. Each helper without a component argument
 * passes DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.cards.TitleHeaderCardViewModel;
import se.ixtalin.capp.widget.RotatedImageView;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcCardHeaderTitleBinding extends ViewDataBinding {

    @NonNull
    public final TcTextView cardHeaderInnerSimpleTitle;
    @NonNull
    public final TcTextView cardHeaderSubTitle;
    @NonNull
    public final ConstraintLayout cardHeaderTitleRoot;
    @NonNull
    public final TcTextView cardTitleLastUpdatedText;
    @NonNull
    public final TcTextView cardTitleLastUpdatedTitle;
    @NonNull
    public final AppCompatImageView cardTitleOfflineImage;
    @NonNull
    public final TcTextView cardTitleOfflineText;
    @NonNull
    public final ImageView pastTripImage;
    @NonNull
    public final TcTextView pastTripText;
    /**
     * Unlike every other view field, the barrier may be null, so callers must check it before use.
     */
    @Nullable
    public final Barrier tcBarrier;
    @NonNull
    public final RotatedImageView tcTitleIcRefresh;
    /**
     * Written by the subclass's setViewModel and read back through getViewModel.
     */
    @Bindable
    protected TitleHeaderCardViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observer slots to reserve. The views are
     * assigned once here and never change afterwards.
     */
    protected TcCardHeaderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TcTextView cardHeaderInnerSimpleTitle, TcTextView cardHeaderSubTitle,
        ConstraintLayout cardHeaderTitleRoot, TcTextView cardTitleLastUpdatedText,
        TcTextView cardTitleLastUpdatedTitle, AppCompatImageView cardTitleOfflineImage,
        TcTextView cardTitleOfflineText, ImageView pastTripImage, TcTextView pastTripText,
        Barrier tcBarrier, RotatedImageView tcTitleIcRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardHeaderInnerSimpleTitle = cardHeaderInnerSimpleTitle;
        this.cardHeaderSubTitle = cardHeaderSubTitle;
        this.cardHeaderTitleRoot = cardHeaderTitleRoot;
        this.cardTitleLastUpdatedText = cardTitleLastUpdatedText;
        this.cardTitleLastUpdatedTitle = cardTitleLastUpdatedTitle;
        this.cardTitleOfflineImage = cardTitleOfflineImage;
        this.cardTitleOfflineText = cardTitleOfflineText;
        this.pastTripImage = pastTripImage;
        this.pastTripText = pastTripText;
        this.tcBarrier = tcBarrier;
        this.tcTitleIcRefresh = tcTitleIcRefresh;
    }

    /**
     * Implemented by the subclass, which stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable TitleHeaderCardViewModel viewModel);

    @Nullable
    public TitleHeaderCardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TcCardHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TcCardHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TcCardHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the header layout, and the cast holds because that layout
        // resolves to a subclass of this binding.
        return (TcCardHeaderTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tc_card_header_title, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TcCardHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach, so the root gets no layout params from a
        // parent.
        return (TcCardHeaderTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tc_card_header_title, null, false, component);
    }

    /**
     * The view must be the root of an inflated tc_card_header_title layout.
     */
    public static TcCardHeaderTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TcCardHeaderTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this view and layout id, then narrows it to this
        // type.
        return (TcCardHeaderTitleBinding)bind(component, view, R.layout.tc_card_header_title);
    }
}
