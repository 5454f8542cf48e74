/*
 * Binds one forecast item: a title, a weather image, a temperature value and unit, and a wind
 * speed section, with several views paired with a visibility value from the view model.
 * setViewModel and a full change event set bit 0x1, invalidateAll sets 0x2, and executeBindings
 * acts when either is set (mask 0x3), reading all eight properties and writing all views in one
 * pass. Only change events with field id 0 refresh the item; single-property events return false.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcWidgetWeatherforecastItemBindingImpl extends TcWidgetWeatherforecastItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set until the first executeBindings, so hasPendingBindings reports true from
     * the start.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView titleView;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView temperatureUnitView;
    @NonNull
    private final android.widget.LinearLayout windSpeedSection;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView windSpeedView;

    public TcWidgetWeatherforecastItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven views, indexes 0 to 6; indexes 2 and 3 go to the base class's
        // public image and temperature fields, and the rest go to private fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TcWidgetWeatherforecastItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, is reserved for the view model.
        super(bindingComponent, root, 1
            , (se.ixtalin.capp.widget.ResizableImageView) bindings[2]
            , (se.ixtalin.capp.widget.TcTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (se.ixtalin.capp.widget.TcTextView) bindings[1];
        this.titleView.setTag(null);
        this.temperatureUnitView = (se.ixtalin.capp.widget.TcTextView) bindings[4];
        this.temperatureUnitView.setTag(null);
        this.windSpeedSection = (android.widget.LinearLayout) bindings[5];
        this.windSpeedSection.setTag(null);
        this.windSpeedView = (se.ixtalin.capp.widget.TcTextView) bindings[6];
        this.windSpeedView.setTag(null);
        this.tcMainImageCruiseRoute.setTag(null);
        this.temperatureValue.setTag(null);
        setRootTag(root);
        // Runs a first bind; with no view model, texts get null, and the image resource and all
        // three visibilities get 0, which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test, since 0x2 & 0x3 = 2, so a rebind follows.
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
            setViewModel((se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel ViewModel) {
        // Moves the slot-0 observer to the new model, so any earlier model's events no longer
        // trigger rebinds.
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
                return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel ViewModel, int fieldId) {
        // 0: all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Single-property ids reach here and return false, so they do not refresh the item.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared inside the lock so a change arriving mid-pass sets a bit for a
            // later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        int viewModelWeatherIconGet = 0;
        java.lang.String viewModelWindSpeedGet = null;
        java.lang.String viewModelTemperatureValueGet = null;
        int viewModelTitleVisibility = 0;
        int viewModelWeatherIconVisibility = 0;
        int viewModelWindSpeedVisibility = 0;
        java.lang.String viewModelTemperatureUnitGet = null;
        se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel viewModel = mViewModel;

        // Either bit makes all eight getters run together; a null view model leaves the locals at
        // null and 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleGet = viewModel.getTitle();
                    // read viewModel.weatherIcon
                    viewModelWeatherIconGet = viewModel.getWeatherIcon();
                    // read viewModel.windSpeed
                    viewModelWindSpeedGet = viewModel.getWindSpeed();
                    // read viewModel.temperatureValue
                    viewModelTemperatureValueGet = viewModel.getTemperatureValue();
                    // read viewModel.titleVisibility
                    viewModelTitleVisibility = viewModel.getTitleVisibility();
                    // read viewModel.weatherIconVisibility
                    viewModelWeatherIconVisibility = viewModel.getWeatherIconVisibility();
                    // read viewModel.windSpeedVisibility
                    viewModelWindSpeedVisibility = viewModel.getWindSpeedVisibility();
                    // read viewModel.temperatureUnit
                    viewModelTemperatureUnitGet = viewModel.getTemperatureUnit();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
            // Text and visibility are set separately, so the title's visibility comes from
            // getTitleVisibility, not from whether the title text is empty.
            this.titleView.setVisibility(viewModelTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureUnitView, viewModelTemperatureUnitGet);
            // The wind speed section's visibility is set on its own; windSpeedView still receives
            // its text either way.
            this.windSpeedSection.setVisibility(viewModelWindSpeedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windSpeedView, viewModelWindSpeedGet);
            se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.setImageResource(this.tcMainImageCruiseRoute, viewModelWeatherIconGet);
            // The weather image's visibility comes from its own property, independent of the icon
            // resource just set.
            this.tcMainImageCruiseRoute.setVisibility(viewModelWeatherIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureValue, viewModelTemperatureValueGet);
        }
    }
}
