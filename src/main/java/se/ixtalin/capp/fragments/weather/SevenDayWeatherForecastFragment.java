/*
 * Shows a seven-day weather forecast for one booking and resort, with data loading and display
 * handled by SevenDayWeatherForecastViewModelImpl. Callers build the arguments with getBundle and
 * set them before the fragment is created. onCreate reads them back into the view model, or
 * finishes the host activity when there are no arguments. The view model is bound into the layout,
 * logs its analytics screen event on each resume, is told when the app is online again, and is
 * cleared in onDestroy.
 */
package se.ixtalin.capp.fragments.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.viewmodels.booking.weatherforecast.SevenDayWeatherForecastViewModel;
import se.ixtalin.capp.viewmodels.booking.weatherforecast.SevenDayWeatherForecastViewModelImpl;

public class SevenDayWeatherForecastFragment
        extends BaseFragment {

    /**
     * These keys must match between getBundle, which writes them, and onCreate, which reads them
     * back.
     */
    private static final String BOOKING_NUMBER_ARG = "booking_number_arg";
    private static final String RESORT_CODE_ARG = "resort_code_arg";
    private static final String ANALYTICS_SCREEN_ID_ARG = "analytics_screen_id_arg";
    private static final String FROM_REDESIGN = "from_redesign";

    private SevenDayWeatherForecastViewModel viewModel;

    public SevenDayWeatherForecastFragment() {}

    /**
     * Values are stored as given, nulls included, and read back unchanged in onCreate.
     */
    public static Bundle getBundle(
            String bookingNumber, String resortCode, String analyticsScreenId, boolean fromRedesign) {
        Bundle bundle = new Bundle();
        bundle.putString(BOOKING_NUMBER_ARG, bookingNumber);
        bundle.putString(RESORT_CODE_ARG, resortCode);
        bundle.putString(ANALYTICS_SCREEN_ID_ARG, analyticsScreenId);
        bundle.putBoolean(FROM_REDESIGN, fromRedesign);
        return bundle;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            viewModel = new SevenDayWeatherForecastViewModelImpl(
                    getInteractorFactory(),
                    getArguments().getString(BOOKING_NUMBER_ARG),
                    getArguments().getString(RESORT_CODE_ARG),
                    getArguments().getString(ANALYTICS_SCREEN_ID_ARG),
                    getArguments().getBoolean(FROM_REDESIGN),
                    getAnalytics(),
                    getDateFormatManager(),
                    getResources(),
                    this);
        } else {
            // With no arguments the whole host activity is closed instead of showing this screen
            // without a view model.
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        final ViewDataBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.tc_fragment_seven_day_weather_forecast,
                        container, false);
        // Uses the untyped setVariable with a binding variable id, because the binding is held as
        // the generic ViewDataBinding.
        binding.setVariable(79, viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.logAnalyticsScreenEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate found no arguments and built no view
        // model.
        if (viewModel != null) {
            viewModel.onCleared();
        }
    }

    @Override
    public String getTitle() {
        return getLocalizedString(R.string.tc_localized_booking_card_weather_extended_forecast_title);
    }

    @Override
    protected void applyOnlineState() {
        super.applyOnlineState();
        if (viewModel != null) {
            viewModel.applyOnlineState();
        }
    }
}
