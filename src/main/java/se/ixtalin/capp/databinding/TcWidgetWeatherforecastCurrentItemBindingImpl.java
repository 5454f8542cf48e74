/*
 * Binds the current-weather card: title, weather icon, temperature, inspirational text, wind
 * speed, the bottom section's visibility, and a parallax background that gets both a default image
 * and a URL-loaded image. The view model is observed through slot 0. setViewModel and a full
 * change event set bit 0x1, invalidateAll sets 0x2, and executeBindings acts when either is
 * present (mask 0x3), reading every property in one pass and writing every view. Only a change
 * event with field id 0 refreshes the card; events for single properties are ignored.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcWidgetWeatherforecastCurrentItemBindingImpl extends TcWidgetWeatherforecastCurrentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set at first, so hasPendingBindings is true until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView inspirationalTitleView;
    @NonNull
    private final se.ixtalin.capp.widget.ResizableImageView weatherIconView;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView temperatureView;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView inspirationalTextView;

    public TcWidgetWeatherforecastCurrentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns eight views, indexes 0 to 7; the private constructor hands indexes
        // 6, 1 and 3 to the base class's public fields and keeps the rest in private fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TcWidgetWeatherforecastCurrentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observable slots, matching the single registration in
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (se.ixtalin.capp.widget.TcParallaxScrollingImageView) bindings[1]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            );
        // Every view held in a field gets its layout tag cleared, including the three the base
        // class stores.
        this.bottomSection.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inspirationalTitleView = (se.ixtalin.capp.widget.TcTextView) bindings[2];
        this.inspirationalTitleView.setTag(null);
        this.weatherIconView = (se.ixtalin.capp.widget.ResizableImageView) bindings[4];
        this.weatherIconView.setTag(null);
        this.temperatureView = (se.ixtalin.capp.widget.TcTextView) bindings[5];
        this.temperatureView.setTag(null);
        this.inspirationalTextView = (se.ixtalin.capp.widget.TcTextView) bindings[7];
        this.inspirationalTextView.setTag(null);
        this.tcBackground.setTag(null);
        this.windSpeed.setTag(null);
        setRootTag(root);
        // Triggers the first bind; without a view model, texts get null, and the icon, background
        // resource and visibility get 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, which alone passes the 0x3 test, since 0x2
                // & 0x3 = 2.
                mDirtyFlags = 0x2L;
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
        // 79: id of the viewModel variable
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastCurrentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastCurrentItemViewModel ViewModel) {
        // Moves the slot-0 observer from any earlier model to this one, so only the current
        // model's change events reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces a change of the viewModel variable, id 79 as in setVariable.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastCurrentItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastCurrentItemViewModel ViewModel, int fieldId) {
        // 0: all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any single-property id lands here and returns false, so such events leave the card
        // unchanged until a full change, a new view model or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock means a change arriving while views are
        // written sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWindSpeedGet = null;
        int viewModelInspirationalTextVisibility = 0;
        java.lang.String viewModelInspirationalTextGet = null;
        java.lang.String viewModelTitleGet = null;
        int viewModelWeatherIconGet = 0;
        int viewModelDefaultBackgroundImageGet = 0;
        java.lang.String viewModelBackgroundImageUrlGet = null;
        se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastCurrentItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTemperatureGet = null;
        se.ixtalin.capp.helpers.TcImageLoader viewModelImageLoaderGet = null;

        // All nine getters run together whenever either bit is set; with a null view model the
        // locals keep their defaults of null and 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.windSpeed
                    viewModelWindSpeedGet = viewModel.getWindSpeed();
                    // read viewModel.inspirationalText
                    viewModelInspirationalTextGet = viewModel.getInspirationalText();
                    // read viewModel.title
                    viewModelTitleGet = viewModel.getTitle();
                    // read viewModel.weatherIcon
                    viewModelWeatherIconGet = viewModel.getWeatherIcon();
                    // read viewModel.defaultBackgroundImage
                    viewModelDefaultBackgroundImageGet = viewModel.getDefaultBackgroundImage();
                    // read viewModel.backgroundImageUrl
                    viewModelBackgroundImageUrlGet = viewModel.getBackgroundImageUrl();
                    // read viewModel.temperature
                    viewModelTemperatureGet = viewModel.getTemperature();
                    // read viewModel.inspirationalTextVisibility
                    viewModelInspirationalTextVisibility = viewModel.getInspirationalTextVisibility();
                    // read viewModel.imageLoader
                    viewModelImageLoaderGet = viewModel.getImageLoader();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The bottom section takes the inspirational text's visibility value rather than one
            // of its own; with no view model it gets 0, which is View.VISIBLE.
            this.bottomSection.setVisibility(viewModelInspirationalTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inspirationalTitleView, viewModelTitleGet);
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setImageResource(this.weatherIconView, viewModelWeatherIconGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureView, viewModelTemperatureGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inspirationalTextView, viewModelInspirationalTextGet);
            // The background first gets the resource image, then a load from the URL is requested
            // through the view model's image loader, with 0, 0 and a null callback passed as fixed
            // arguments.
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setImageBackground(this.tcBackground, viewModelDefaultBackgroundImageGet);
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.tcBackground, viewModelBackgroundImageUrlGet, viewModelImageLoaderGet, 0, 0, (se.ixtalin.capp.helpers.TcImageLoader.Callback) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windSpeed, viewModelWindSpeedGet);
        }
    }
}
