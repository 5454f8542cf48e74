package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.generated.callback.OnClickListener;
import se.ixtalin.capp.widget.TcTextView;

/**
 * This layout has no included layouts and no views found only by id, so both lookup tables below
 * are null.
 */
public class TcResortCardTileItemBindingImpl extends TcResortCardTileItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayoutHolder.Unused unusedPlaceholder = null;
}
