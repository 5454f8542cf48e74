/*
 * Binds a MyTripsLoginButtonViewModel onto the login item, which holds a login button and a
 * privacy policy text view. setViewModel and the model's own change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object's lock, reads the texts, listeners and link style from the model, and pushes them to the
 * views. Bit 0x1 marks a new or changed model and 0x2 marks a full invalidation, and either bit
 * makes executeBindings refresh all four bound values.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public class TcMyTripsLoginButtonItemBindingImpl extends TcMyTripsLoginButtonItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings gets no included layouts and no id-to-index
        // entries.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView privacyPolicyView;

    public TcMyTripsLoginButtonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array that the private constructor reads as 0 the root
        // ConstraintLayout, 1 the login button and 2 the privacy policy view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TcMyTripsLoginButtonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Asks for one local field slot, and index 0 is the slot setViewModel and onFieldChange
        // use for the observed model.
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.TcRoundedButton) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.privacyPolicyView = (se.ixtalin.capp.widget.TcTextView) bindings[2];
        this.privacyPolicyView.setTag(null);
        // The tags on all three mapped views are cleared once they have been found.
        this.tcMyTripsNotUpcomingEmptyLoginButton.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass binds the views even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced, but 0x2 alone
                // still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only variable id 79 is accepted and routed to setViewModel. A model of another type
        // fails the cast, and any other id returns false without changing state.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.mytrips.MyTripsLoginButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.mytrips.MyTripsLoginButtonViewModel ViewModel) {
        // Points slot 0 at the new model so that its change notifications reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 79 changed, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.mytrips.MyTripsLoginButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.mytrips.MyTripsLoginButtonViewModel ViewModel, int fieldId) {
        // Only field id 0 dirties the binding. A change to any other property id returns false, so
        // no rebind follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginButtonTextViewModelString = null;
        int viewModelPrivacyPolicyLinkStyle = 0;
        se.ixtalin.capp.viewmodels.mytrips.MyTripsLoginButtonViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnLoginClickListener = null;
        java.lang.String viewModelPrivacyPolicyTextViewModelString = null;
        android.view.View.OnClickListener viewModelOnPrivacyPolicyClickListener = null;
        java.lang.String viewModelPrivacyPolicyLinkTitle = null;

        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x3 is 1, so the values are
        // read. A null model leaves every local at null or 0, which clears both listeners and
        // texts and passes link style 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getOnLoginClickListener()
                    viewModelOnLoginClickListener = viewModel.getOnLoginClickListener();
                    // read viewModel.getString(@string/tc_localized_my_trips_not_logged_in_button)
                    viewModelLoginButtonTextViewModelString = viewModel.getString(tcMyTripsNotUpcomingEmptyLoginButton.getResources().getString(R.string.tc_localized_my_trips_not_logged_in_button));
                    // read viewModel.getString(@string/tc_localized_my_trips_privacy_policy_placeholder)
                    viewModelPrivacyPolicyTextViewModelString = viewModel.getString(privacyPolicyView.getResources().getString(R.string.tc_localized_my_trips_privacy_policy_placeholder));
                    // read viewModel.getLinkStyle()
                    viewModelPrivacyPolicyLinkStyle = viewModel.getLinkStyle();
                    // read viewModel.getOnPrivacyPolicyClickListener()
                    viewModelOnPrivacyPolicyClickListener = viewModel.getOnPrivacyPolicyClickListener();
                    // read viewModel.getPrivacyPolicyLinkTitle()
                    viewModelPrivacyPolicyLinkTitle = viewModel.getPrivacyPolicyLinkTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.privacyPolicyView.setOnClickListener(viewModelOnPrivacyPolicyClickListener);
            // The privacy text, link title and link style go together to
            // TcBindingAdapters.setPrivacyPolicyLink rather than to a plain setText.
            se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setPrivacyPolicyLink(this.privacyPolicyView, viewModelPrivacyPolicyTextViewModelString, viewModelPrivacyPolicyLinkTitle, viewModelPrivacyPolicyLinkStyle);
            this.tcMyTripsNotUpcomingEmptyLoginButton.setOnClickListener(viewModelOnLoginClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcMyTripsNotUpcomingEmptyLoginButton, viewModelLoginButtonTextViewModelString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
