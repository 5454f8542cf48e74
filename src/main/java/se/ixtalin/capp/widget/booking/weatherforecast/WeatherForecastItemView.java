/*
 * Inflates one forecast-period layout into itself through data binding and passes the view model
 * on to that binding. Both constructors call init, so the binding is ready before any setViewModel
 * call.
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
import se.ixtalin.capp.databinding.TcWidgetWeatherforecastItemBinding;
import se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel;

/**
 * One forecast period (title, icon, temperature, wind), bound to its view model.
 */
public class WeatherForecastItemView extends FrameLayout
{
    private TcWidgetWeatherforecastItemBinding binding;

    public WeatherForecastItemView(@NonNull Context context)
    {
        super(context);
        init();
    }

    public WeatherForecastItemView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        // With attachToRoot true the inflated layout becomes this FrameLayout's only child; the
        // returned binding is kept for setViewModel.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tc_widget_weatherforecast_item, this, true);
    }

    public void setViewModel(@Nullable WeatherForecastItemViewModel viewModel)
    {
        // The binding reads the new view model on its next binding pass.
        binding.setViewModel(viewModel);
    }
}
