/*
 * Binds an add-room row, a RelativeLayout holding one TcTextView, to a
 * GuestsFilterAddRoomViewModel. The text shows the model's title, the text colour follows its
 * buttonEnabled state, and a click calls onAddRoomClicked. Setting the model or receiving a
 * property change only ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later
 * takes those bits, clears them under the lock and redoes only the view updates whose masks match.
 * Every read and write of mDirtyFlags is inside synchronized(this), so a flag set while a pass
 * runs is kept for the next pass.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;

public class TcWidgetGuestsFilterAddRoomBindingImpl extends TcWidgetGuestsFilterAddRoomBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView mboundView1;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public TcWidgetGuestsFilterAddRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of size 2 with the root RelativeLayout at index 0 and the
        // text view at index 1. Both static tables are null, so no included layouts or id-only
        // views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TcWidgetGuestsFilterAddRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed local field, slot 0, which setViewAddRoomModel fills
        // with the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (se.ixtalin.capp.widget.TcTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of ORing them, leaving only 0x4. Because 0x4
                // falls inside both the 0x5 and 0x7 masks, the next pass rewrites the title, the
                // colour and the click listener.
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
        // Only variable id 23 is handled; any other id changes nothing and returns false.
        if (23 == variableId) {
            setViewAddRoomModel((se.ixtalin.capp.viewmodels.bookingpanel.guests.GuestsFilterAddRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewAddRoomModel(@Nullable se.ixtalin.capp.viewmodels.bookingpanel.guests.GuestsFilterAddRoomViewModel ViewAddRoomModel) {
        // Registers the model, or null, as local field 0 so its property notifications arrive in
        // onFieldChange.
        updateRegistration(0, ViewAddRoomModel);
        this.mViewAddRoomModel = ViewAddRoomModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewAddRoomModel((se.ixtalin.capp.viewmodels.bookingpanel.guests.GuestsFilterAddRoomViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewAddRoomModel(se.ixtalin.capp.viewmodels.bookingpanel.guests.GuestsFilterAddRoomViewModel ViewAddRoomModel, int fieldId) {
        // Field id 0 means the whole object changed and is handled like a new model with bit 0x1.
        // Id 139 sets only the buttonEnabled bit. Any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 139) {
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
            // Snapshotting and clearing under the lock means a change flagged while the views are
            // being updated stays in mDirtyFlags and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewAddRoomModelTitle = null;
        se.ixtalin.capp.viewmodels.bookingpanel.guests.GuestsFilterAddRoomViewModel viewAddRoomModel = mViewAddRoomModel;
        boolean viewAddRoomModelButtonEnabled = false;
        int viewAddRoomModelButtonEnabledViewColorPescaViewColorBlackL3 = 0;

        // Example: a buttonEnabled change sets only 0x2. Since 0x2 & 0x5 is 0, the title is not
        // read or reset, while 0x2 & 0x7 is non-zero, so the colour is recomputed. A new model
        // (0x1) or a full rebind (0x4) passes both masks.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewAddRoomModel != null) {
                    // read viewAddRoomModel.title
                    viewAddRoomModelTitle = viewAddRoomModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewAddRoomModel != null) {
                    // read viewAddRoomModel.buttonEnabled
                    viewAddRoomModelButtonEnabled = viewAddRoomModel.isButtonEnabled();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewAddRoomModelButtonEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // text colour depends on whether the button is enabled
                viewAddRoomModelButtonEnabledViewColorPescaViewColorBlackL3 = viewAddRoomModelButtonEnabled ? getColorFromResource(mboundView1, R.color.tc_djuret_color_pesca) : getColorFromResource(mboundView1, R.color.tc_djuret_color_black_l3);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewAddRoomModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setTextColor(viewAddRoomModelButtonEnabledViewColorPescaViewColorBlackL3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        se.ixtalin.capp.viewmodels.bookingpanel.guests.GuestsFilterAddRoomViewModel viewAddRoomModel = mViewAddRoomModel;
        boolean viewAddRoomModelJavaLangObjectNull = false;

        // The model is read into a local once, so the null check and the call act on the same
        // reference even if the field is replaced in between.
        viewAddRoomModelJavaLangObjectNull = (viewAddRoomModel) != (null);
        if (viewAddRoomModelJavaLangObjectNull) {

            viewAddRoomModel.onAddRoomClicked();
        }
    }
    // dirty flag: 0x1 viewAddRoomModel, 0x2 buttonEnabled, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
