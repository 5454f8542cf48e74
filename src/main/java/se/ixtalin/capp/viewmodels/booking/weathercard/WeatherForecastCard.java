/*
 * Shows the weather forecast as a booking card. When the base class supplies the inner view, it
 * builds a view holder over the child views and asks the view model for a first load with
 * enableCard false. It observes the view model and rebinds every child view on each notification.
 * Notifications that arrive before the holder exists are skipped. Periodic ticks go to the view
 * model and, when the header accepts them, to the header. Scroll events from the card stack go to
 * the view model, and onDestroy hands cleanup to it.
 */
package se.ixtalin.capp.viewmodels.booking.weathercard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;
import se.ixtalin.capp.interfaces.PeriodicUpdateListener;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.widget.RotatedImageView;
import se.ixtalin.capp.widget.booking.weatherforecast.WeatherForecastCurrentItemView;
import se.ixtalin.capp.widget.booking.weatherforecast.WeatherForecastItemView;
import se.ixtalin.capp.widget.cardstack.StackedCardView;

public class WeatherForecastCard extends BookingCard implements PeriodicUpdateListener, StackedCardView.StackedCardsScrollStopListener {

    @NonNull
    private final WeatherCardViewModel viewModel;
    /**
     * Null until setupInnerViewElements runs. The observer checks it before binding.
     */
    @Nullable
    private WeatherCardViewHolder viewHolder;

    private WeatherForecastCard(Context context, @LayoutRes int innerLayout, BookingCardType cardType, WeatherCardViewModel viewModel,
                                int order) {
        super(context, innerLayout, cardType, order);
        this.viewModel = viewModel;
        // Registered at construction, so any notification before setup is lost. That is harmless,
        // because the first bind after setup reads the whole current state from the getters.
        this.viewModel.addObserver((observable, o) -> {
            if (viewHolder != null) {
                viewHolder.bind(viewModel);
            }
        });
    }

    /**
     * Fixes the inner layout and the weather card type, so callers supply only context, view model
     * and order.
     */
    public static WeatherForecastCard newWeatherCard(Context context,
                                                     WeatherCardViewModel viewModel,
                                                     int order) {
        return new WeatherForecastCard(context, R.layout.tc_card_content_booking_weather_forecast,
                BookingCardType.weather, viewModel, order);
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        super.setupInnerViewElements(parent, view);
        // The holder is created before the fetch, so when the load reports back the observer has
        // views to bind.
        viewHolder = new WeatherCardViewHolder(view);
        // The enableCard flag is false for this initial load. A refresh click or the header action
        // passes true.
        viewModel.fetchData(false);
    }

    @Override
    public void setOfflineModeEnabled(boolean isOfflineModeEnabled) {
        setOffline(isOfflineModeEnabled);
    }

    @Override
    public void setContentDescription(View outerView) {
        outerView.setContentDescription(mContext.getString(R.string.tc_accessibility_booking_weather_card));
    }

    @Override
    public void runPeriodicUpdate(long delta) {
        // The view model ticks first, then the header if it implements PeriodicUpdateListener. A
        // header without it gets no ticks.
        viewModel.runPeriodicUpdate(delta);

        // run updates on header
        if (getCardHeader() != null && getCardHeader() instanceof PeriodicUpdateListener) {
            ((PeriodicUpdateListener) getCardHeader()).runPeriodicUpdate(delta);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onCleared();
    }

    @Override
    public void onCardsViewScrolling() {
        viewModel.onScrolling();
    }

    /**
     * Only ongoing scrolling is forwarded; the stop position is not needed.
     */
    @Override
    public void onCardsViewScrollStopped(int newScrollPosition) {
        // don't care
    }

    /**
     * Looks up each child view once, so repeated binds do no view searches.
     */
    private static class WeatherCardViewHolder {
        private final TextView extendedTextView;
        private final View extendedButton;
        private final TextView creditsTextView;
        private final RotatedImageView refreshIcon;
        private final View updateBarView;
        private final View disabledStateOverlay;
        private final TextView updateBarTitle;
        private final WeatherForecastCurrentItemView weatherForecastCurrentItemView;
        private final WeatherForecastItemView firstWeatherItemView;
        private final WeatherForecastItemView secondWeatherItemView;
        private final WeatherForecastItemView thirdWeatherItemView;
        private final View periodsContainer;
        private final View extendedContainerDivider;
        private final View dividerLeft;
        private final View dividerRight;

        /**
         * Every id is expected in the weather content layout; a missing one would leave a null
         * that bind dereferences.
         */
        private WeatherCardViewHolder(View view) {
            extendedTextView = view.findViewById(R.id.tc_tv_extended);
            extendedButton = view.findViewById(R.id.tc_extended_container);
            creditsTextView = view.findViewById(R.id.tc_booking_weather_credits);
            refreshIcon = view.findViewById(R.id.tc_update_bar_icon);
            updateBarView = view.findViewById(R.id.tc_update_bar);
            disabledStateOverlay = view.findViewById(R.id.tc_disabled_overlay);
            updateBarTitle = view.findViewById(R.id.tc_update_bar_title);
            weatherForecastCurrentItemView = view.findViewById(R.id.tc_current_weather);
            firstWeatherItemView = view.findViewById(R.id.tc_first_weather);
            secondWeatherItemView = view.findViewById(R.id.tc_second_weather);
            thirdWeatherItemView = view.findViewById(R.id.tc_third_weather);
            periodsContainer = view.findViewById(R.id.tc_periods_container);
            extendedContainerDivider = view.findViewById(R.id.tc_extended_container_divider);
            dividerLeft = view.findViewById(R.id.tc_divider_left);
            dividerRight = view.findViewById(R.id.tc_divider_right);
        }

        /**
         * Rebinds every view from the view model's getters on each notification, with no diffing.
         * The same listener instances are reattached each time.
         */
        private void bind(@NonNull WeatherCardViewModel viewModel) {
            extendedTextView.setText(viewModel.getExtendedButtonText());
            extendedButton.setOnClickListener(viewModel.getExtendedButtonClickListener());
            creditsTextView.setText(viewModel.getCreditsText());
            refreshIcon.setOnClickListener(viewModel.getRefreshIconClickListener());
            refreshIcon.setRotating(viewModel.isRefreshIconRotating());
            updateBarView.setVisibility(viewModel.getUpdateBarVisibility());
            updateBarTitle.setText(viewModel.getUpdateBarTitle());
            disabledStateOverlay.setVisibility(viewModel.getDisabledOverlayVisibility());
            disabledStateOverlay.setClickable(viewModel.isDisabledOverlayClickable());
            weatherForecastCurrentItemView.setViewModel(viewModel.getCurrentPeriodViewModel());
            firstWeatherItemView.setViewModel(viewModel.getFirstPeriodViewModel());
            secondWeatherItemView.setViewModel(viewModel.getSecondPeriodViewModel());
            thirdWeatherItemView.setViewModel(viewModel.getThirdPeriodViewModel());
            // With no first period, the whole periods row and the divider above the extended
            // button are hidden. For example, if only the first period is visible, both inner
            // dividers and the second and third items are hidden.
            periodsContainer.setVisibility(viewModel.getFirstPeriodVisibility());
            extendedContainerDivider.setVisibility(viewModel.getFirstPeriodVisibility());
            firstWeatherItemView.setVisibility(viewModel.getFirstPeriodVisibility());
            // Each divider follows the period to its right, so a divider only shows when that
            // period is shown.
            dividerLeft.setVisibility(viewModel.getSecondPeriodVisibility());
            secondWeatherItemView.setVisibility(viewModel.getSecondPeriodVisibility());
            dividerRight.setVisibility(viewModel.getThirdPeriodVisibility());
            thirdWeatherItemView.setVisibility(viewModel.getThirdPeriodVisibility());
        }
    }
}
