/*
 * Shows a countdown timer bound to a TimerViewModel through data binding. The layout is chosen
 * once during construction, from the tc_showDays and tc_showLabels XML flags. setViewModel then
 * binds through whichever binding was inflated, or hides the view.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcWidgetTimerBinding;
import se.ixtalin.capp.databinding.TcWidgetTimerDaysAndLabelsBinding;
import se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel;

public class TcTimerView extends LinearLayout {
    private TcWidgetTimerBinding mBinding;
    /**
     * Exactly one of the two bindings is non-null after init. The days-and-labels layout is used
     * only when both flags are true.
     */
    private TcWidgetTimerDaysAndLabelsBinding mBindingDaysAndLabels;
    private boolean showDays = false;
    private boolean showLabels = false;

    public TcTimerView(Context context) {
        this(context, null);
    }

    public TcTimerView(Context context,
                       @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TcTimerView(Context context,
                       @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    public TcTimerView(Context context,
                       AttributeSet attrs,
                       int defStyleAttr,
                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr);
    }

    private void init(@Nullable AttributeSet attrs,
                      int defStyleAttr) {
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.TcTimerView,
                defStyleAttr,
                0
            );

            showDays = attributes.getBoolean(R.styleable.TcTimerView_tc_showDays, false);
            showLabels = attributes.getBoolean(R.styleable.TcTimerView_tc_showLabels, false);
            attributes.recycle();
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // If only one flag is true, the plain layout is used, so a single flag on its own has no
        // effect on which layout appears.
        if (showDays && showLabels) {
            mBindingDaysAndLabels = DataBindingUtil.inflate(
                inflater,
                R.layout.tc_widget_timer_days_and_labels,
                this,
                true
            );
        } else {
            mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.tc_widget_timer,
                this,
                true
            );
        }
    }

    public void setViewModel(TimerViewModel viewModel) {
        // A missing or invisible model hides the whole view, and any earlier binding is left in
        // place.
        if (viewModel == null || !viewModel.isVisible()) {
            setVisibility(GONE);
            return;
        }

        if (mBinding != null) {
            mBinding.setViewModel(viewModel);
        } else if (mBindingDaysAndLabels != null) {
            // Only the days-and-labels layout passes the XML flags on to the model before binding.
            viewModel.showDays(showDays);
            viewModel.showLabels(showLabels);
            mBindingDaysAndLabels.setViewModel(viewModel);
        }

        setVisibility(VISIBLE);
    }
}
