/*
 * Keeps a one-day weather row in step with a DayWeatherViewModel. The day title goes into a text
 * view, and four WeatherForecastItemViewModel objects (night, morning, afternoon, evening) are
 * handed to four WeatherForecastItemView children. Setters and change callbacks only set bits in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and clears
 * those bits and refreshes just the views whose masks they hit. The four item view models are
 * observed through listener slots 0 to 3, which are re-pointed on each pass; the day view model
 * itself is not observed, so a new title only appears after setViewModel or invalidateAll.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcSevenDayWeatherForecastItemBindingImpl extends TcSevenDayWeatherForecastItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final se.ixtalin.capp.widget.TcTextView mboundView1;

    public TcSevenDayWeatherForecastItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six tagged views of the inflated layout into an array indexed 0
        // to 5, which the private constructor then casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TcSevenDayWeatherForecastItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed-object slots, one per daypart item passed to
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 4
            , (se.ixtalin.capp.widget.booking.weatherforecast.WeatherForecastItemView) bindings[2]
            , (se.ixtalin.capp.widget.booking.weatherforecast.WeatherForecastItemView) bindings[5]
            , (se.ixtalin.capp.widget.booking.weatherforecast.WeatherForecastItemView) bindings[3]
            , (se.ixtalin.capp.widget.booking.weatherforecast.WeatherForecastItemView) bindings[4]
            );
        // Each bound view's layout tag is cleared once the view has been found, so the tag is free
        // again for other uses.
        this.firstWeather.setTag(null);
        this.fourthWeather.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (se.ixtalin.capp.widget.TcTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.secondWeather.setTag(null);
        this.thirdWeather.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so every view gets an initial value (null items and no title
        // while no view model is set) without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing is enough, because bit 0x20 alone passes every mask
                // in executeBindings, so all five reads and writes run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with executeBindings, which clears the flags under
        // the same lock.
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
        // Only id 79 is accepted; any other id leaves the binding untouched and returns false, so
        // the caller can tell the variable does not belong here.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.viewmodels.booking.weatherforecast.DayWeatherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.booking.weatherforecast.DayWeatherViewModel ViewModel) {
        // Bit 0x10 makes the next pass re-read the title and all four items from the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 afternoon, 1
        // night, 2 morning, 3 evening; an unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAfternoonWeather((se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelNightWeather((se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelMorningWeather((se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelEveningWeather((se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAfternoonWeather(se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel ViewModelAfternoonWeather, int fieldId) {
        // Only field id 0 marks the item dirty; any other field id is reported as unhandled, so
        // that change does not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNightWeather(se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel ViewModelNightWeather, int fieldId) {
        // Same rule as the afternoon handler, setting bit 0x2 for the night item.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMorningWeather(se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel ViewModelMorningWeather, int fieldId) {
        // Same rule, setting bit 0x4 for the morning item.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEveningWeather(se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel ViewModelEveningWeather, int fieldId) {
        // Same rule, setting bit 0x8 for the evening item.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null and are filled only when their mask matches. Each write below uses
        // the same mask as its read, so a view never receives a value that was not read in this
        // pass.
        java.lang.String viewModelDayTitle = null;
        se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel viewModelAfternoonWeather = null;
        se.ixtalin.capp.viewmodels.booking.weatherforecast.DayWeatherViewModel viewModel = mViewModel;
        se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel viewModelNightWeather = null;
        se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel viewModelMorningWeather = null;
        se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel viewModelEveningWeather = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is the afternoon bit plus the view-model and full-refresh bits. Example: a
            // morning item change sets only 0x4, so 0x4 & 0x31 is 0. This block, the title block
            // and the other item blocks are skipped; only the 0x34 blocks run, and secondWeather
            // is rebound.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.afternoonWeather
                        viewModelAfternoonWeather = viewModel.getAfternoonWeather();
                    }
                    // Runs even when viewModel is null, moving slot 0's listener to the value just
                    // read so that changes to a replaced afternoon item stop reaching this
                    // binding.
                    updateRegistration(0, viewModelAfternoonWeather);
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dayTitle
                        viewModelDayTitle = viewModel.getDayTitle();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nightWeather
                        viewModelNightWeather = viewModel.getNightWeather();
                    }
                    updateRegistration(1, viewModelNightWeather);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.morningWeather
                        viewModelMorningWeather = viewModel.getMorningWeather();
                    }
                    updateRegistration(2, viewModelMorningWeather);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eveningWeather
                        viewModelEveningWeather = viewModel.getEveningWeather();
                    }
                    updateRegistration(3, viewModelEveningWeather);
            }
        }
        // The item views are wired by daypart: firstWeather shows night, secondWeather morning,
        // thirdWeather afternoon and fourthWeather evening, each guarded by the same mask as its
        // read above.
        if ((dirtyFlags & 0x32L) != 0) {

            this.firstWeather.setViewModel(viewModelNightWeather);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.fourthWeather.setViewModel(viewModelEveningWeather);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null title is passed through to the adapter when no view model is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDayTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.secondWeather.setViewModel(viewModelMorningWeather);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.thirdWeather.setViewModel(viewModelAfternoonWeather);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.afternoonWeather
        flag 1 (0x2L): viewModel.nightWeather
        flag 2 (0x4L): viewModel.morningWeather
        flag 3 (0x8L): viewModel.eveningWeather
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
