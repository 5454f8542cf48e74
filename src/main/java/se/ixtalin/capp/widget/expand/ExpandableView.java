/*
 * A container with a header area, an expandable body and an expand indicator, inflated through
 * data binding. init binds the layout to a RotateIndicatorExpandableViewModel built from the
 * body's expansion. Callers fill the header and body with addHeaderView and addBodyView, and
 * listen with addOnExpansionUpdateListener. When built from XML, the indicator icon and an
 * optional tint are read from styleable attributes.
 */
package se.ixtalin.capp.widget.expand;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcWidgetExpandableViewBinding;
import se.ixtalin.capp.util.ColorUtil;
import se.ixtalin.capp.viewmodels.widget.expand.RotateIndicatorExpandableViewModel;

public class ExpandableView extends FrameLayout
{

    private TcWidgetExpandableViewBinding   binding;
    private RotateIndicatorExpandableViewModel  viewModel;

    public ExpandableView(@NonNull Context context)
    {
        super(context);
        init();
    }

    public ExpandableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        // Construction from code passes no attributes, so the indicator keeps the layout's
        // default.
        if (attrs == null)
        {
            return;
        }

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableView);
        Drawable indicatorIcon = ta.getDrawable(R.styleable.ExpandableView_tc_indicatorIcon);
        // TRANSPARENT is the default when the attribute is missing and also means "no tint", so a
        // tint set to transparent is treated as no tint.
        int indicatorTintColor = ta.getColor(R.styleable.ExpandableView_tc_indicatorTint, Color.TRANSPARENT);
        // Recycled before the early returns below, so the TypedArray is released on every path.
        ta.recycle();

        // Without an icon attribute, any tint attribute is ignored as well.
        if (indicatorIcon == null)
        {
            return;
        }

        if (indicatorTintColor != Color.TRANSPARENT)
        {
            setExpandIndicatorIcon(indicatorIcon, indicatorTintColor);
        } else
        {
            setExpandIndicatorIcon(indicatorIcon);
        }
    }

    private void init()
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.tc_widget_expandable_view, this, true);
        viewModel = new RotateIndicatorExpandableViewModel(binding.elBody.getExpansion());
        binding.setViewModel(viewModel);
    }

    public void addHeaderView(@NonNull View view)
    {
        binding.flHeader.addView(view);
    }

    public void addBodyView(@NonNull View view)
    {
        binding.elBody.addView(view);
    }

    public void setExpandIndicatorIcon(Drawable drawable)
    {
        binding.ivExpandIndicator.setImageDrawable(drawable);
    }

    public void setExpandIndicatorIcon(Drawable drawable, @ColorInt int colorRes)
    {
        setExpandIndicatorIcon(drawable != null ? ColorUtil.tintDrawable(drawable, colorRes) : null);
    }

    public void setContentPadding(int leftPadding, int rightPadding)
    {
        // Only horizontal padding changes; the top and bottom values are read back and kept, for
        // both the indicator header and the body.
        binding.clIndicatorHeader.setPadding(leftPadding, binding.clIndicatorHeader.getPaddingTop(),
                rightPadding, binding.clIndicatorHeader.getPaddingBottom());

        binding.elBody.setPadding(leftPadding, binding.elBody.getPaddingTop(),
                rightPadding, binding.elBody.getPaddingBottom());
    }

    public void addOnExpansionUpdateListener(ExpandableLayout.OnExpansionUpdateListener listener)
    {
        viewModel.addOnExpansionUpdateListener(listener);
    }
}
