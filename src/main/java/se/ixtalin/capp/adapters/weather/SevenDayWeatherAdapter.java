/*
 * Feeds a RecyclerView with one row per weather day, followed by one footer row. updateAdapter
 * turns each WeatherUiModel into a DayWeatherViewModel, appends a footer built from the given text
 * and refreshes all rows. getItemViewType reads each item's SevenDayWeatherType,
 * onCreateViewHolder picks the day or footer layout, and each holder binds its item through data
 * binding.
 */
package se.ixtalin.capp.adapters.weather;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.ui.weather.WeatherUiModel;
import se.ixtalin.capp.viewmodels.booking.weatherforecast.DayWeatherViewModel;
import se.ixtalin.capp.viewmodels.booking.weatherforecast.SevenDayWeatherFooterViewModel;

public class SevenDayWeatherAdapter extends RecyclerView.Adapter<SevenDayWeatherViewHolder> {

    private List<SevenDayWeatherItem> items = new ArrayList<>();

    /**
     * An empty list still leaves one row, the footer. With three days the count is four and the
     * footer sits at position 3.
     */
    public void updateAdapter(String footerText, @NonNull List<WeatherUiModel> weatherItemViewModels) {
        items.clear();
        for (WeatherUiModel weatherItemViewModel : weatherItemViewModels) {
            items.add(new DayWeatherViewModel(
                    weatherItemViewModel.getDayTitle(),
                    weatherItemViewModel.getMorning(),
                    weatherItemViewModel.getAfternoon(),
                    weatherItemViewModel.getEvening(),
                    weatherItemViewModel.getNight()
            ));
        }
        items.add(new SevenDayWeatherFooterViewModel(
                footerText
        ));
        notifyDataSetChanged();
    }

    @Override
    public SevenDayWeatherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any code other than WEATHER_ITEM gets the footer layout.
        if (viewType == SevenDayWeatherType.WEATHER_ITEM.getValue()) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_seven_day_weather_forecast_item, parent, false);
            // Both layouts get the same binding variable id, so the item is set under that one id
            // whatever its type.
            return new SevenDayWeatherViewHolder(view, 79);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_widget_seven_day_footer_item, parent, false);
        return new SevenDayWeatherViewHolder(view, 79);
    }

    @Override
    public void onBindViewHolder(@NonNull SevenDayWeatherViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType().getValue();
    }

    public interface SevenDayWeatherItem {
        SevenDayWeatherType getType();
    }

    /**
     * Each constant's value is used directly as the RecyclerView view type code.
     */
    public enum SevenDayWeatherType {
        WEATHER_ITEM(0),
        FOOTER_ITEM(1);
        private final int value;

        SevenDayWeatherType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
