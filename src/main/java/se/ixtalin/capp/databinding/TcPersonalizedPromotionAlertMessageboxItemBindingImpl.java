/*
 * Binds one alert message box item to nine views: a title container, title, icon and arrow labels,
 * an ExpandableView, body text, a link label and a coloured line. Three dirty bits drive the work:
 * 0x1 when an item is set or reports field 0, 0x2 when it reports field 105, and 0x4 from
 * invalidateAll. executeBindings reads only what the set bits need, so a field 105 event refreshes
 * only the arrow text, while a full pass also wires the title container tap. Taps on the title
 * container go through mCallback20 to _internalCallbackOnClick, and taps on the link go through a
 * cached OnClickListenerImpl.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public class TcPersonalizedPromotionAlertMessageboxItemBindingImpl extends TcPersonalizedPromotionAlertMessageboxItemBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView mboundView3;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView mboundView4;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView mboundView7;
    /**
     * This listener is built once in the constructor, with this binding as the callback target and
     * source id 1, and is set on tvTitleContainer only in a pass that has bit 0x4. It reads
     * mViewModel at tap time, so it needs no refresh when the item changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * One link listener object is kept across rebinds; each pass only changes the item it forwards
     * to.
     */
    private OnClickListenerImpl mViewModelOnLinkClickedAndroidViewViewOnClickListener;

    public TcPersonalizedPromotionAlertMessageboxItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns nine views: indexes 5, 8, 6, 2 and 1 go to the base class's named
        // fields, and 0, 3, 4 and 7 stay private here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TcPersonalizedPromotionAlertMessageboxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.expandable.ExpandableView) bindings[5]
            , (android.view.View) bindings[8]
            , (se.ixtalin.capp.widget.TcTextView) bindings[6]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.expandableView.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (se.ixtalin.capp.widget.TcTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (se.ixtalin.capp.widget.TcTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (se.ixtalin.capp.widget.TcTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvText.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        // Sets only 0x4, which passes the 0x5 and 0x7 masks as well, so the first pass binds every
        // view and installs mCallback20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This line assigns rather than ORs; pending 0x1 and 0x2 bits are still covered
                // because 0x4 alone passes every mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the only variable id accepted; any other id returns false and changes nothing.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionAlertMessageBoxItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionAlertMessageBoxItem ViewModel) {
        // Slot 0 now watches the new item in place of the old one, so onFieldChange hears only
        // from the current item.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionAlertMessageBoxItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionAlertMessageBoxItem ViewModel, int fieldId) {
        // Field 0 marks the whole item with 0x1; field 105 marks only 0x2, which re-reads just the
        // arrow icon; any other field id is ignored with false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAccentColor = 0;
        java.lang.String viewModelTitle = null;
        boolean viewModelExpanded = false;
        java.lang.String viewModelText = null;
        int viewModelLinkVisible = 0;
        android.view.View.OnClickListener viewModelOnLinkClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelLinkTitle = null;
        se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionAlertMessageBoxItem viewModel = mViewModel;
        int viewModelBackgroundColor = 0;
        java.lang.String viewModelArrowIcon = null;
        java.lang.String viewModelIcon = null;
        se.ixtalin.capp.widget.expandable.ExpandableViewListener viewModelListener = null;
        int viewModelTextColor = 0;

        // The outer mask 0x7 matches any bit. For example, a field 105 event leaves the flags at
        // 0x2: 0x2 & 0x5 = 0 skips the getters below, while 0x2 & 0x7 = 2 still reads
        // getArrowIcon.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 means a new item, a field 0 event or a full invalidation; only these cases
            // re-read the values other than the arrow icon.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAccentColor()
                    viewModelAccentColor = viewModel.getAccentColor();
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.isExpanded()
                    viewModelExpanded = viewModel.isExpanded();
                    // read viewModel.getText()
                    viewModelText = viewModel.getText();
                    // read viewModel.getLinkTitle()
                    viewModelLinkTitle = viewModel.getLinkTitle();
                    // read viewModel.getTextColor()
                    viewModelTextColor = viewModel.getTextColor();
                    // read viewModel::onLinkClicked
                    viewModelOnLinkClickedAndroidViewViewOnClickListener = (((mViewModelOnLinkClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnLinkClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnLinkClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.getBackgroundColor()
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                    // read viewModel.getIcon()
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.getListener()
                    viewModelListener = viewModel.getListener();
                    // read viewModel.isLinkVisible()
                    viewModelLinkVisible = viewModel.isLinkVisible();
                }
            }
            // The arrow icon is read whenever any dirty bit is set, including the case where only
            // 0x2 is set.
            if (viewModel != null) {
                    // read viewModel.getArrowIcon()
                    viewModelArrowIcon = viewModel.getArrowIcon();
            }
        }
        // With a null item these calls receive defaults: not expanded, no listener, colour 0 (a
        // transparent ColorDrawable and transparent text), null texts, no link listener, and
        // visibility 0 for the link.
        if ((dirtyFlags & 0x5L) != 0) {
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setExpanded(this.expandableView, viewModelExpanded);
            this.expandableView.setListener(viewModelListener);
            ViewBindingAdapter.setBackground(this.line, Converters.convertColorToDrawable(viewModelAccentColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelIcon);
            // The accent colour is shared by the line's background and by the icon and arrow text.
            this.mboundView3.setTextColor(viewModelAccentColor);
            this.mboundView4.setTextColor(viewModelAccentColor);
            // setValue(null) returns null, which removes the link's click handling.
            this.mboundView7.setOnClickListener(viewModelOnLinkClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelLinkTitle);
            this.mboundView7.setVisibility(viewModelLinkVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, viewModelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
            this.tvTitle.setTextColor(viewModelTextColor);
            ViewBindingAdapter.setBackground(this.tvTitleContainer, Converters.convertColorToDrawable(viewModelBackgroundColor));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This write is kept apart from the block above so that a pass with only 0x2 set
            // changes nothing but this text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelArrowIcon);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // mCallback20 never changes, so it is set only in a full pass and later passes leave
            // it in place.
            this.tvTitleContainer.setOnClickListener(mCallback20);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the item link clicks go to, replaced on every 0x5 pass that has a non-null item.
         */
        private se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionAlertMessageBoxItem value;
        public OnClickListenerImpl setValue(se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionAlertMessageBoxItem value) {
            this.value = value;
            // Returning null for a null item lets executeBindings clear the link's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The click is handed to the item stored by the last 0x5 pass, together with the
            // tapped link view.
            this.value.onLinkClicked(view); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionAlertMessageBoxItem viewModel = mViewModel;



        // The item is read at tap time; with none set, the tap does nothing. sourceId is not
        // checked, and the only callback this binding creates uses id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // onArrowClick receives expandableView rather than the tapped title container.
            viewModel.onArrowClick(this.expandableView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
