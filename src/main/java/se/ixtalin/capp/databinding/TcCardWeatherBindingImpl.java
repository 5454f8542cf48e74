/*
 * Binds the weather card layout to a WeatherCardViewModel. A forecast LiveData list supplies the
 * current conditions from entry 0 and up to three forecast slots from entries 1 to 3. A weather
 * LiveData supplies the card title and link text. A change to either LiveData, or a new view
 * model, ORs a bit into mDirtyFlags under the binding's lock and requests a rebind, and
 * executeBindings then clears the bits and updates only the view groups they cover.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.List;

import se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter;
import se.ixtalin.capp.presentation.model.booking.weather.Daytime;
import se.ixtalin.capp.presentation.model.booking.weather.Temperature;
import se.ixtalin.capp.presentation.model.booking.weather.Weather;
import se.ixtalin.capp.presentation.ui.view.card.SimpleCardView;
import se.ixtalin.capp.presentation.ui.view.card.WeatherForecastView;
import se.ixtalin.capp.presentation.viewmodel.trip.card.WeatherCardViewModel;

public class TcCardWeatherBindingImpl extends TcCardWeatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags: 0x1 forecast, 0x2 weather, 0x4 viewModel, 0x8 invalidate all
    private  long mDirtyFlags = -1L;

    public TcCardWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 sizes the view array from mapBindings. The private constructor casts indices 0 to
        // 9, with index 0 being the root card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TcCardWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are slot 0, the forecast list, and slot 1, the weather value.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (View) bindings[6]
            , (View) bindings[8]
            , (WeatherForecastView) bindings[5]
            , (WeatherForecastView) bindings[7]
            , (WeatherForecastView) bindings[9]
            , (ImageView) bindings[1]
            , (SimpleCardView) bindings[0]
            );
        this.currentPeriodMessage.setTag(null);
        this.currentTemperature.setTag(null);
        this.currentWeatherIcon.setTag(null);
        this.dividerLeft.setTag(null);
        this.dividerRight.setTag(null);
        this.forecastFirst.setTag(null);
        this.forecastSecond.setTag(null);
        this.forecastThird.setTag(null);
        this.weatherBackground.setTag(null);
        this.weatherCardContent.setTag(null);
        setRootTag(root);
        // Starting fully dirty means the first pass writes every view, using nulls and a 0 icon
        // when no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 alone passes each mask checked in executeBindings, so no other bit needs to
                // survive.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 79 maps to the view model. Other ids return false and leave the binding
        // unchanged.
        if (79 == variableId) {
            setViewModel((WeatherCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WeatherCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to the forecast handler and slot 1 to the weather handler. Any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelForecast((LiveData<List<Daytime>>) object, fieldId);
            case 1 :
                return onChangeViewModelWeather((LiveData<Weather>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelForecast(LiveData<List<Daytime>> ViewModelForecast, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true, which makes the base class schedule a rebind.
        // Other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelWeather(LiveData<Weather> ViewModelWeather, int fieldId) {
        // fieldId 0 sets bit 0x2 for the weather value. Other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together keeps a LiveData change that arrives during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelWeatherLinkTitle = null;
        String viewModelWeatherTitle = null;
        Weather viewModelWeatherGetValue = null;
        LiveData<Weather> viewModelWeather = null;
        LiveData<List<Daytime>> viewModelForecast = null;
        List<Daytime> viewModelForecastGetValue = null;
        Daytime viewModelForecastFromListCurrent = null;
        Daytime viewModelForecastFromListForecastFirst = null;
        Daytime viewModelForecastFromListForecastSecond = null;
        Daytime viewModelForecastFromListForecastThird = null;
        Temperature viewModelForecastFromListCurrentTemperature = null;
        String viewModelForecastFromListCurrentHeader = null;
        String viewModelForecastFromListCurrentTemperatureLabel = null;
        String viewModelForecastFromListCurrentBackgroundImage = null;
        int viewModelForecastFromListCurrentWeatherIconRes = 0;
        int dividerLeftVisibility = 0;
        int dividerRightVisibility = 0;
        View.OnClickListener viewModelOnLinkClickListener = null;
        WeatherCardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means forecast, view model or invalidate-all. A weather-only change (0x2) skips
            // this block, so the forecast views keep their values.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.forecast
                viewModelForecast = viewModel != null ? viewModel.getForecast() : null;

                // Points slot 0 at the current view model's forecast LiveData, dropping the
                // previous observation when the view model changed or is null.
                updateLiveDataRegistration(0, viewModelForecast);

                // read viewModel.forecast.getValue()
                viewModelForecastGetValue = viewModelForecast != null ? viewModelForecast.getValue() : null;

                // getFromList returns null for an index past the list's end. For example, a
                // two-entry list fills current and forecastFirst, leaves forecastSecond and
                // forecastThird null, and both dividers end up GONE.
                if (viewModelForecastGetValue != null) {
                    viewModelForecastFromListCurrent = getFromList(viewModelForecastGetValue, 0);
                    viewModelForecastFromListForecastSecond = getFromList(viewModelForecastGetValue, 2);
                    viewModelForecastFromListForecastFirst = getFromList(viewModelForecastGetValue, 1);
                    viewModelForecastFromListForecastThird = getFromList(viewModelForecastGetValue, 3);
                }

                // Without a current entry, the icon stays 0 and the header, temperature and
                // background stay null, and these defaults are still written below.
                if (viewModelForecastFromListCurrent != null) {
                    viewModelForecastFromListCurrentWeatherIconRes = viewModelForecastFromListCurrent.getWeatherIconRes();
                    viewModelForecastFromListCurrentTemperature = viewModelForecastFromListCurrent.getTemperature();
                    viewModelForecastFromListCurrentBackgroundImage = viewModelForecastFromListCurrent.getBackgroundImage();
                    viewModelForecastFromListCurrentHeader = viewModelForecastFromListCurrent.getHeader();
                }

                boolean viewModelForecastFromListForecastSecondNotNull = viewModelForecastFromListForecastSecond != null;
                boolean viewModelForecastFromListForecastThirdNotNull = viewModelForecastFromListForecastThird != null;
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= viewModelForecastFromListForecastSecondNotNull ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= viewModelForecastFromListForecastThirdNotNull ? 0x80L : 0x40L;
                }

                // The label is null when either the current entry or its temperature is missing.
                viewModelForecastFromListCurrentTemperatureLabel = viewModelForecastFromListCurrentTemperature != null ? viewModelForecastFromListCurrentTemperature.getLabel() : null;
                // dividers are shown only when the forecast slot after them exists
                dividerLeftVisibility = viewModelForecastFromListForecastSecondNotNull ? View.VISIBLE : View.GONE;
                dividerRightVisibility = viewModelForecastFromListForecastThirdNotNull ? View.VISIBLE : View.GONE;
            }
            // 0xe means weather, view model or invalidate-all.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.weather
                viewModelWeather = viewModel != null ? viewModel.getWeather() : null;

                updateLiveDataRegistration(1, viewModelWeather);

                // read viewModel.weather.getValue()
                viewModelWeatherGetValue = viewModelWeather != null ? viewModelWeather.getValue() : null;

                if (viewModelWeatherGetValue != null) {
                    // read viewModel.weather.getValue().LinkTitle
                    viewModelWeatherLinkTitle = viewModelWeatherGetValue.getLinkTitle();
                    // read viewModel.weather.getValue().Title
                    viewModelWeatherTitle = viewModelWeatherGetValue.getTitle();
                }
            }
            // The listener depends only on the view model. A null view model leaves it null, which
            // replaces any earlier listener on the card.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.onLinkClickListener
                viewModelOnLinkClickListener = viewModel.getOnLinkClickListener();
            }
        }
        // Views are written under the same masks that computed their values, so a weather-only
        // pass does not reset the forecast views to defaults.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.currentPeriodMessage, viewModelForecastFromListCurrentHeader);
            TextViewBindingAdapter.setText(this.currentTemperature, viewModelForecastFromListCurrentTemperatureLabel);
            ImageViewBindingAdapter.setImageResource(this.currentWeatherIcon, viewModelForecastFromListCurrentWeatherIconRes);
            this.dividerLeft.setVisibility(dividerLeftVisibility);
            this.dividerRight.setVisibility(dividerRightVisibility);
            // A slot whose list entry is absent receives a null Daytime.
            this.forecastFirst.setDaytime(viewModelForecastFromListForecastFirst);
            this.forecastSecond.setDaytime(viewModelForecastFromListForecastSecond);
            this.forecastThird.setDaytime(viewModelForecastFromListForecastThird);
            ImageViewBindingAdapter.loadImage(this.weatherBackground, viewModelForecastFromListCurrentBackgroundImage);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.weatherCardContent.setLinkText(viewModelWeatherLinkTitle);
            this.weatherCardContent.setTitle(viewModelWeatherTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.weatherCardContent.setOnLinkClickListener(viewModelOnLinkClickListener);
        }
    }
}
