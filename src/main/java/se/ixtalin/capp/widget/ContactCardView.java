/*
 * Compound view that inflates a contact card layout into itself through data binding and hands a
 * view model to that binding.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcWidgetContactCardBinding;
import se.ixtalin.capp.viewmodels.common.ContactCardViewModel;

public class ContactCardView extends LinearLayout {

    private TcWidgetContactCardBinding binding;

    /**
     * The one- and two-argument constructors chain to the three-argument one, so each construction
     * path runs init exactly once.
     */
    public ContactCardView(Context context) {
        this(context, null);
    }

    public ContactCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    public ContactCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr);
    }

    private void init(@Nullable AttributeSet attrs, int defStyleAttr) {
        // Attaches the inflated layout to this view and keeps the generated binding, which
        // setViewModel relies on.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tc_widget_contact_card, this, true);
    }

    /**
     * A null view model is passed straight through to the binding.
     */
    public void setViewModel(@Nullable ContactCardViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

}
