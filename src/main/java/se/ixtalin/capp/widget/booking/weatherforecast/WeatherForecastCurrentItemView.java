/*
 * Inflates the current-period layout into itself through data binding and hands the view model to
 * that binding, which fills the layout. Both constructors run init, so the binding exists before
 * setViewModel is called.
 */
package se.ixtalin.capp.widget.booking.weatherforecast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcWidgetWeatherforecastCurrentItemBinding;
import se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastCurrentItemViewModel;

/**
 * The current weather period, with its background image and inspirational text, bound to its view model.
 */
public class WeatherForecastCurrentItemView extends FrameLayout
{
    private TcWidgetWeatherforecastCurrentItemBinding binding;

    public WeatherForecastCurrentItemView(@NonNull Context context)
    {
        super(context);
        init();
    }

    public WeatherForecastCurrentItemView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        // Passing this as parent with attachToRoot true adds the inflated layout as this
        // FrameLayout's child; the binding is kept so setViewModel can reach it later.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tc_widget_weatherforecast_current_item, this, true);
    }

    public void setViewModel(@Nullable WeatherForecastCurrentItemViewModel viewModel)
    {
        // Setting the variable makes the binding re-evaluate the layout's expressions against the
        // new view model on its next binding pass.
        binding.setViewModel(viewModel);
    }
}
