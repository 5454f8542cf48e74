/*
 * Contract the seven-day weather screen binds to: @Bindable getters are data-binding properties
 * re-read on change notifications. The two listeners let the layout start a refresh from a swipe
 * or a click.
 */
package se.ixtalin.capp.viewmodels.booking.weatherforecast;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.ixtalin.capp.adapters.weather.SevenDayWeatherAdapter;
import se.ixtalin.capp.viewmodels.base.ArchViewModel;

public interface SevenDayWeatherForecastViewModel extends Observable, ArchViewModel {
    @Bindable
    SevenDayWeatherAdapter getAdapter();

    @Bindable
    String getLastUpdatedTitle();

    @Bindable
    String getLastUpdatedDate();

    @Bindable
    boolean isLoading();

    @Bindable
    boolean isRotating();

    SwipeRefreshLayout.OnRefreshListener getOnRefreshListener();

    View.OnClickListener getOnClickListener();

    @Bindable
    boolean isRefreshIconVisible();

    @Bindable
    boolean isOnline();

    /**
     * Only re-announces isOnline to bindings; the online value itself is read on each call to
     * isOnline.
     */
    void applyOnlineState();

    @Bindable
    String getOfflineString();

    void logAnalyticsScreenEvent();

    @DrawableRes
    int getItemDecorationResource();

    int getSwipeRefreshColor();
}
