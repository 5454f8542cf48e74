/*
 * Binds a SearchTabResultResortItemViewModel to one resort row. setViewModel registers the model
 * as an observable in slot 0, stores it and marks bit 0x1 dirty, while invalidateAll marks bit
 * 0x2. executeBindings clears the flags and, for either bit, copies every text, visibility, guest
 * rating and image value from the model into the views; only 0x2 sets mCallback30 as the root's
 * click listener. A change notification from the model marks 0x1 again only when it reports field
 * id 0. _internalCallbackOnClick, the Listener method, calls onItemClick on the current model.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.generated.callback.OnClickListener;

public class TcSearchResortItemBindingImpl extends TcSearchResortItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The selection arrow is found by its view id and placed at index 9; executeBindings never
        // writes to it, and its tag is not reset like the others.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tc_search_resort_item_select_arrow, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public TcSearchResortItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots: 0 root, 1 image, 2 title, 3 location, 4 and 5 guest rating
        // number and text, 6 divider, 7 and 8 hotel number and text, 9 selection arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TcSearchResortItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single slot that setViewModel uses to register the
        // model.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (se.ixtalin.capp.widget.TcTextView) bindings[4]
            , (se.ixtalin.capp.widget.TcTextView) bindings[5]
            , (se.ixtalin.capp.widget.TcTextView) bindings[7]
            , (se.ixtalin.capp.widget.TcTextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (se.ixtalin.capp.widget.TcTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tcSearchResortItemDivider.setTag(null);
        this.tcSearchResortItemGuestratingNumber.setTag(null);
        this.tcSearchResortItemGuestratingText.setTag(null);
        this.tcSearchResortItemHotelsNumber.setTag(null);
        this.tcSearchResortItemHotelsText.setTag(null);
        this.tcSearchResortItemImage.setTag(null);
        this.tcSearchResortItemLocation.setTag(null);
        this.tcSearchResortItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 falls inside the 0x3 mask, so every value and the
                // click listener are reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, for example after a field-id-0 notification before the
            // pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 79 is accepted; any other id returns false, and a value of the wrong type for id
        // 79 fails the cast.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.search.SearchTabResultResortItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.search.SearchTabResultResortItemViewModel ViewModel) {
        // Replaces any earlier registration in slot 0, so the previous model's notifications are
        // no longer tracked; null leaves nothing registered.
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
        // Slot 0 is the only registered field, so every other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.search.SearchTabResultResortItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.search.SearchTabResultResortItemViewModel ViewModel, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports that the binding is dirty and needs another pass.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        int viewModelFallbackImage = 0;
        java.lang.String viewModelNumberOfHotels = null;
        int viewModelGuestRatingVisibility = 0;
        android.content.Context viewModelGetRootContext = null;
        se.ixtalin.capp.helpers.TcImageLoader viewModelImageLoader = null;
        int viewModelSeparatorVisibility = 0;
        int viewModelNumberOfHotelsVisibility = 0;
        java.lang.CharSequence viewModelGuestRating = null;
        java.lang.String viewModelNumberOfHotelsText = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelGuestRatingText = null;
        java.lang.String viewModelTitle = null;

        se.ixtalin.capp.viewmodels.search.SearchTabResultResortItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every local keeps its default: the visibility ints stay 0,
                // which is View.VISIBLE, so all views show with null text, and the image adapter
                // gets a null URL and loader with fallback 0.
                if (viewModel != null) {
                    // read viewModel.guestRatingVisibility
                    viewModelGuestRatingVisibility = viewModel.getGuestRatingVisibility();
                    // read viewModel.numberOfHotelsVisibility
                    viewModelNumberOfHotelsVisibility = viewModel.getNumberOfHotelsVisibility();
                    // read viewModel.numberOfHotelsText
                    viewModelNumberOfHotelsText = viewModel.getNumberOfHotelsText();
                    // read viewModel.separatorVisibility
                    viewModelSeparatorVisibility = viewModel.getSeparatorVisibility();
                    // read viewModel.getGuestRating(getRoot().getContext())
                    viewModelGetRootContext = getRoot().getContext();
                    // The guest rating is the only value that needs a Context, taken from the root
                    // view, and it comes back as a CharSequence rather than a String.
                    viewModelGuestRating = viewModel.getGuestRating(viewModelGetRootContext);
                    // read viewModel.fallbackImage
                    viewModelFallbackImage = viewModel.getFallbackImage();
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.guestRatingText
                    viewModelGuestRatingText = viewModel.getGuestRatingText();
                    // read viewModel.numberOfHotels
                    viewModelNumberOfHotels = viewModel.getNumberOfHotels();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.imageLoader
                    viewModelImageLoader = viewModel.getImageLoader();
                }
        }
        // Example: after construction the flags are 0x2, so the listener is attached and values
        // copied; a later setViewModel leaves 0x1, which copies the values again without touching
        // the listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tcSearchResortItemDivider.setVisibility(viewModelSeparatorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcSearchResortItemGuestratingNumber, viewModelGuestRating);
            // The number and its label share one visibility value, so they show or hide together;
            // the hotel pair below works the same way.
            this.tcSearchResortItemGuestratingNumber.setVisibility(viewModelGuestRatingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcSearchResortItemGuestratingText, viewModelGuestRatingText);
            this.tcSearchResortItemGuestratingText.setVisibility(viewModelGuestRatingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcSearchResortItemHotelsNumber, viewModelNumberOfHotels);
            this.tcSearchResortItemHotelsNumber.setVisibility(viewModelNumberOfHotelsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcSearchResortItemHotelsText, viewModelNumberOfHotelsText);
            this.tcSearchResortItemHotelsText.setVisibility(viewModelNumberOfHotelsVisibility);
            // The model supplies the URL, the loader and the fallback image; 0 and a null callback
            // fill the remaining arguments, so no completion callback is given.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.tcSearchResortItemImage, viewModelImageUrl, viewModelImageLoader, 0, viewModelFallbackImage, (se.ixtalin.capp.helpers.TcImageLoader.Callback)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcSearchResortItemLocation, viewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcSearchResortItemTitle, viewModelTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ixtalin.capp.viewmodels.search.SearchTabResultResortItemViewModel viewModel = mViewModel;


        // mViewModel is read once into a local so the check and the call use the same object; with
        // no model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
