/*
 * Binds a flight card layout to a FlightCardViewModel. The constructor resolves the layout's views
 * by index. The view model setter and six LiveData observers set bits in mDirtyFlags, and
 * executeBindings later reads the marked values and pushes them into the views. Bits 0 to 5 track
 * the six LiveData properties, bit 6 the view model itself and bit 7 a full invalidation, so a
 * change re-reads only the groups whose mask includes its bit. The included seating layout has its
 * own child binding; this class passes it the seating view model, its root's visibility, the
 * lifecycle owner and invalidations, and executes it at the end of each pass.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcCardFlightBindingImpl extends TcCardFlightBinding  {

    /**
     * Describes the included seating layout: the view at slot 11 contains an include of
     * tc_card_flight_book_seating, and that layout's binding is placed at slot 12 of the 19-slot
     * bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of six views that have no binding expressions to bindings slots 13 to
     * 18, so mapBindings can find them by id; they are handed to the superclass, but this class
     * never writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(11, 
            new String[] {"tc_card_flight_book_seating"},
            new int[] {12},
            new int[] {se.ixtalin.capp.R.layout.tc_card_flight_book_seating});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(se.ixtalin.capp.R.id.tc_card_flight_center_guideline, 13);
        sViewsWithIds.put(se.ixtalin.capp.R.id.tc_card_flight_airport_barrier, 14);
        sViewsWithIds.put(se.ixtalin.capp.R.id.tc_card_flight_airplane_container, 15);
        sViewsWithIds.put(se.ixtalin.capp.R.id.tc_card_flight_airplane_line_start, 16);
        sViewsWithIds.put(se.ixtalin.capp.R.id.tc_card_flight_airplane, 17);
        sViewsWithIds.put(se.ixtalin.capp.R.id.tc_card_flight_airplane_line_end, 18);
    }
    // views
    @NonNull
    private final se.ixtalin.capp.presentation.ui.view.card.ExpandableCardView mboundView0;
    /**
     * Container at slot 11 that holds the included seating layout; this class uses it only to
     * clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    /**
     * Child binding for the included seating layout, taken from slot 12; invalidations,
     * pending-binding checks, the lifecycle owner and execution passes are all forwarded to it.
     */
    @Nullable
    private final se.ixtalin.capp.databinding.TcCardFlightBookSeatingBinding mboundView111;

    /**
     * mapBindings walks the root view and fills a 19-element array with the views it finds through
     * layout tags, the include table and the id table, then hands that array to the private
     * constructor.
     */
    public TcCardFlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the resolved views in slot order; the 6 passed to super is the number of observed
     * local fields, matching the LiveData ids 0 to 5 used by onFieldChange and
     * updateLiveDataRegistration.
     */
    private TcCardFlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag each bound view carried so mapBindings could locate it; the ten TextViews
        // below are treated the same way.
        this.mboundView0 = (se.ixtalin.capp.presentation.ui.view.card.ExpandableCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView111 = (se.ixtalin.capp.databinding.TcCardFlightBookSeatingBinding) bindings[12];
        // Registers the seating binding as a child of this one, so the child's rebind requests go
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.mboundView111);
        this.tcCardFlightArrivalAirport.setTag(null);
        this.tcCardFlightArrivalTime.setTag(null);
        this.tcCardFlightDate.setTag(null);
        this.tcCardFlightDateTitle.setTag(null);
        this.tcCardFlightDepartureAirport.setTag(null);
        this.tcCardFlightDepartureTime.setTag(null);
        this.tcCardFlightFlightInfo.setTag(null);
        this.tcCardFlightFlightInfoTitle.setTag(null);
        this.tcCardFlightTripLength.setTag(null);
        this.tcCardFlightTripLengthTitle.setTag(null);
        // Associates this binding with the root view; invalidateAll then schedules the first full
        // pass, which runs even while no view model is set and then writes null values.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 rather than OR-ing it replaces any pending bits, which loses
                // nothing because 0x80 is in every group mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0,
                // 0xe0), so the next pass recomputes every group.
                mDirtyFlags = 0x80L;
        }
        // The child is invalidated too, so its own pass, run through executeBindingsOn, also
        // refreshes all of its views.
        mboundView111.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that writers use; a non-zero mask means at least one group
            // is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included seating binding also counts, because executeBindings is
        // what runs it.
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 79 is accepted, and its value must be a FlightCardViewModel or null, or
        // the cast throws ClassCastException; any other id returns false to signal that the
        // variable does not belong to this layout.
        if (79 == variableId) {
            setViewModel((se.ixtalin.capp.presentation.viewmodel.trip.card.flight.FlightCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixtalin.capp.presentation.viewmodel.trip.card.flight.FlightCardViewModel ViewModel) {
        // Stores the new view model (null allowed) and sets bit 6; since 0x40 is in every group
        // mask, switching view models re-reads all six LiveData properties and re-registers the
        // observers on the new instances.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of id 79, the same id setVariable accepts, and then asks the
        // superclass to schedule a rebind.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's LiveData observers use the same owner; without an
        // owner, LiveData values are read during a pass but their later changes are not observed.
        mboundView111.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id under which updateLiveDataRegistration registered each
        // LiveData: 0 lastFlight, 1 firstFlight, 2 bookSeatingViewModel, 3 config, 4
        // flightDurationVisibility, 5 bookSeatingVisibility; a true result makes the framework
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLastFlight((androidx.lifecycle.MutableLiveData<se.ixtalin.capp.presentation.model.flight.Flight>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstFlight((androidx.lifecycle.MutableLiveData<se.ixtalin.capp.presentation.model.flight.Flight>) object, fieldId);
            case 2 :
                return onChangeViewModelBookSeatingViewModel((androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.viewmodel.trip.card.flight.FlightCardBookSeatingViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelConfig((androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.model.flight.FlightInfoConfig>) object, fieldId);
            case 4 :
                return onChangeViewModelFlightDurationVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelBookSeatingVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        // Ids outside 0 to 5 do not belong to this binding and schedule no rebind.
        return false;
    }
    /**
     * Like the five handlers below, sets its bit only when fieldId is BR._all, the id reported for
     * a whole-value change, and otherwise returns false so no rebind follows; here the bit is 0x1,
     * which selects the 0xc1 group.
     */
    private boolean onChangeViewModelLastFlight(androidx.lifecycle.MutableLiveData<se.ixtalin.capp.presentation.model.flight.Flight> ViewModelLastFlight, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1 (0x2), which selects the departure fields read in the 0xc2 group.
     */
    private boolean onChangeViewModelFirstFlight(androidx.lifecycle.MutableLiveData<se.ixtalin.capp.presentation.model.flight.Flight> ViewModelFirstFlight, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4); only the child's view model is replaced, and the child's own bindings
     * handle the rest.
     */
    private boolean onChangeViewModelBookSeatingViewModel(androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.viewmodel.trip.card.flight.FlightCardBookSeatingViewModel> ViewModelBookSeatingViewModel, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3 (0x8), which refreshes the card titles and the five text views fed from
     * FlightInfoConfig.
     */
    private boolean onChangeViewModelConfig(androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.model.flight.FlightInfoConfig> ViewModelConfig, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 4 (0x10), which affects only the visibility of the trip length title.
     */
    private boolean onChangeViewModelFlightDurationVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFlightDurationVisibility, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 5 (0x20), which affects only the visibility of the included seating layout's root.
     */
    private boolean onChangeViewModelBookSeatingVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBookSeatingVisibility, int fieldId) {
        if (fieldId == se.ixtalin.capp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so changes that arrive while the views
        // are being updated set fresh bits and get their own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, or 0 for the unboxed visibilities; a group that does not run
        // keeps these defaults, but they are only written to views under the same mask, so
        // untouched views keep their current content.
        androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.viewmodel.trip.card.flight.FlightCardBookSeatingViewModel> flightCardViewModelBookSeatingViewModel = null;
        se.ixtalin.capp.presentation.viewmodel.trip.card.flight.FlightCardBookSeatingViewModel flightCardViewModelBookSeatingViewModelGetValue = null;
        androidx.lifecycle.MutableLiveData<se.ixtalin.capp.presentation.model.flight.Flight> flightCardViewModelLastFlight = null;
        java.lang.String flightCardViewModelLastFlightValueArrivalArrivalTime = null;
        int flightCardViewModelFlightDurationVisibilityUnboxed = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> flightCardViewModelFlightDurationVisibility = null;
        java.lang.Integer flightCardViewModelFlightDurationVisibilityGetValue = null;
        java.lang.String configGetExpandedLabelValue = null;
        java.lang.String configGetCollapsedLabelValue = null;
        java.lang.String flightCardViewModelLastFlightValueArrivalAirport = null;
        java.lang.String configGetDurationLabelValue = null;
        java.lang.String configGetFlightInfoTitleValue = null;
        java.lang.String configGetFlightInfoTextValue = null;
        java.lang.String configGetDateLabelValue = null;
        // The view model is read once into a local, so the whole pass works from one instance even
        // if setViewModel runs meanwhile.
        se.ixtalin.capp.presentation.viewmodel.trip.card.flight.FlightCardViewModel flightCardViewModel = mViewModel;
        int flightCardViewModelBookSeatingVisibilityUnboxed = 0;
        java.lang.String flightCardViewModelFirstFlightValueDepartureDepartureTime = null;
        androidx.lifecycle.MutableLiveData<se.ixtalin.capp.presentation.model.flight.Flight> flightCardViewModelFirstFlight = null;
        androidx.lifecycle.LiveData<se.ixtalin.capp.presentation.model.flight.FlightInfoConfig> flightCardViewModelConfig = null;
        se.ixtalin.capp.presentation.model.flight.FlightInfoConfig flightCardViewModelConfigGetValue = null;
        se.ixtalin.capp.presentation.model.flight.Flight flightCardViewModelFirstFlightValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> flightCardViewModelBookSeatingVisibility = null;
        java.lang.Integer flightCardViewModelBookSeatingVisibilityGetValue = null;
        se.ixtalin.capp.presentation.model.flight.Flight flightCardViewModelLastFlightValue = null;
        java.lang.String configGetDurationTextValue = null;
        java.lang.String flightCardViewModelFirstFlightValueDepartureDepartureDate = null;
        se.ixtalin.capp.presentation.model.flight.Departure flightCardViewModelFirstFlightValueDeparture = null;
        java.lang.String configGetTitleValue = null;
        java.lang.String flightCardViewModelFirstFlightValueDepartureAirport = null;
        se.ixtalin.capp.presentation.model.flight.Arrival flightCardViewModelLastFlightValueArrival = null;

        // 0xff covers all eight bits; when none is set nothing is read, and every write below is
        // skipped too, since each write mask is a subset of it.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs when lastFlight changed (0x1), the view model changed (0x40) or everything was
            // invalidated (0x80); for example, a lastFlight update marks 0x1, so 0x1 & 0xc1 is
            // non-zero here while 0x1 & 0xc2 is zero and the departure fields are left alone.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (flightCardViewModel != null) {
                        // read flightCardViewModel.getLastFlight()
                        flightCardViewModelLastFlight = flightCardViewModel.getLastFlight();
                    }
                    // Points slot 0 at the current LiveData and replaces any observer on an
                    // earlier instance; a null LiveData removes the registration.
                    updateLiveDataRegistration(0, flightCardViewModelLastFlight);


                    // Each link of the chain lastFlight, value, arrival, fields is read only if
                    // the previous one is non-null; a break anywhere leaves both arrival strings
                    // null, and the two TextViews then get null text.
                    if (flightCardViewModelLastFlight != null) {
                        // read flightCardViewModel.lastFlight.getValue()
                        flightCardViewModelLastFlightValue = flightCardViewModelLastFlight.getValue();
                    }


                    if (flightCardViewModelLastFlightValue != null) {
                        // read flightCardViewModel.lastFlight.getValue().getArrival()
                        flightCardViewModelLastFlightValueArrival = flightCardViewModelLastFlightValue.getArrival();
                    }


                    if (flightCardViewModelLastFlightValueArrival != null) {
                        // read flightCardViewModel.lastFlight.getValue().getArrival().getArrivalTime()
                        flightCardViewModelLastFlightValueArrivalArrivalTime = flightCardViewModelLastFlightValueArrival.getArrivalTime();
                        // read flightCardViewModel.lastFlight.getValue().getArrival().getAirport()
                        flightCardViewModelLastFlightValueArrivalAirport = flightCardViewModelLastFlightValueArrival.getAirport();
                    }
            }
            // Same pattern for firstFlight: departure time, airport and date come from the first
            // flight's departure, while the arrival fields above come from the last flight.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (flightCardViewModel != null) {
                        // read flightCardViewModel.getFirstFlight()
                        flightCardViewModelFirstFlight = flightCardViewModel.getFirstFlight();
                    }
                    updateLiveDataRegistration(1, flightCardViewModelFirstFlight);


                    if (flightCardViewModelFirstFlight != null) {
                        // read flightCardViewModel.firstFlight.getValue()
                        flightCardViewModelFirstFlightValue = flightCardViewModelFirstFlight.getValue();
                    }


                    if (flightCardViewModelFirstFlightValue != null) {
                        // read flightCardViewModel.firstFlight.getValue().getDeparture()
                        flightCardViewModelFirstFlightValueDeparture = flightCardViewModelFirstFlightValue.getDeparture();
                    }


                    if (flightCardViewModelFirstFlightValueDeparture != null) {
                        // read flightCardViewModel.firstFlight.getValue().getDeparture().getDepartureTime()
                        flightCardViewModelFirstFlightValueDepartureDepartureTime = flightCardViewModelFirstFlightValueDeparture.getDepartureTime();
                        // read flightCardViewModel.firstFlight.getValue().getDeparture().getAirport()
                        flightCardViewModelFirstFlightValueDepartureAirport = flightCardViewModelFirstFlightValueDeparture.getAirport();
                        // read flightCardViewModel.firstFlight.getValue().getDeparture().getDepartureDate()
                        flightCardViewModelFirstFlightValueDepartureDepartureDate = flightCardViewModelFirstFlightValueDeparture.getDepartureDate();
                    }
            }
            // Only the LiveData's value is read here; it is passed to the child binding as it is,
            // possibly null.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (flightCardViewModel != null) {
                        // read flightCardViewModel.getBookSeatingViewModel()
                        flightCardViewModelBookSeatingViewModel = flightCardViewModel.getBookSeatingViewModel();
                    }
                    updateLiveDataRegistration(2, flightCardViewModelBookSeatingViewModel);


                    if (flightCardViewModelBookSeatingViewModel != null) {
                        // read flightCardViewModel.bookSeatingViewModel.getValue()
                        flightCardViewModelBookSeatingViewModelGetValue = flightCardViewModelBookSeatingViewModel.getValue();
                    }
            }
            // One FlightInfoConfig value supplies eight strings; if the LiveData or its value is
            // null, all eight stay null.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (flightCardViewModel != null) {
                        // read flightCardViewModel.getConfig()
                        flightCardViewModelConfig = flightCardViewModel.getConfig();
                    }
                    updateLiveDataRegistration(3, flightCardViewModelConfig);


                    if (flightCardViewModelConfig != null) {
                        // read flightCardViewModel.config.getValue()
                        flightCardViewModelConfigGetValue = flightCardViewModelConfig.getValue();
                    }


                    if (flightCardViewModelConfigGetValue != null) {
                        // read flightCardViewModel.config.getValue().getCollapsedLabel()
                        configGetCollapsedLabelValue = flightCardViewModelConfigGetValue.getCollapsedLabel();
                        // read flightCardViewModel.config.getValue().getExpandedLabel()
                        configGetExpandedLabelValue = flightCardViewModelConfigGetValue.getExpandedLabel();
                        // read flightCardViewModel.config.getValue().getFlightInfoTitle()
                        configGetFlightInfoTitleValue = flightCardViewModelConfigGetValue.getFlightInfoTitle();
                        // read flightCardViewModel.config.getValue().getDurationText()
                        configGetDurationTextValue = flightCardViewModelConfigGetValue.getDurationText();
                        // read flightCardViewModel.config.getValue().getDurationLabel()
                        configGetDurationLabelValue = flightCardViewModelConfigGetValue.getDurationLabel();
                        // read flightCardViewModel.config.getValue().getTitle()
                        configGetTitleValue = flightCardViewModelConfigGetValue.getTitle();
                        // read flightCardViewModel.config.getValue().getDateLabel()
                        configGetDateLabelValue = flightCardViewModelConfigGetValue.getDateLabel();
                        // read flightCardViewModel.config.getValue().getFlightInfoText()
                        configGetFlightInfoTextValue = flightCardViewModelConfigGetValue.getFlightInfoText();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (flightCardViewModel != null) {
                        // read flightCardViewModel.getFlightDurationVisibility()
                        flightCardViewModelFlightDurationVisibility = flightCardViewModel.getFlightDurationVisibility();
                    }
                    updateLiveDataRegistration(4, flightCardViewModelFlightDurationVisibility);


                    if (flightCardViewModelFlightDurationVisibility != null) {
                        // read flightCardViewModel.flightDurationVisibility.getValue()
                        flightCardViewModelFlightDurationVisibilityGetValue = flightCardViewModelFlightDurationVisibility.getValue();
                    }

                        // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so a
                        // missing or unset LiveData leaves the trip length title visible.
                        flightCardViewModelFlightDurationVisibilityUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(flightCardViewModelFlightDurationVisibilityGetValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (flightCardViewModel != null) {
                        // read flightCardViewModel.getBookSeatingVisibility()
                        flightCardViewModelBookSeatingVisibility = flightCardViewModel.getBookSeatingVisibility();
                    }
                    updateLiveDataRegistration(5, flightCardViewModelBookSeatingVisibility);


                    if (flightCardViewModelBookSeatingVisibility != null) {
                        // read flightCardViewModel.bookSeatingVisibility.getValue()
                        flightCardViewModelBookSeatingVisibilityGetValue = flightCardViewModelBookSeatingVisibility.getValue();
                    }

                        // Same unboxing for the seating section: null yields 0, View.VISIBLE, so
                        // the included layout stays visible until the LiveData holds another value
                        // such as View.GONE.
                        flightCardViewModelBookSeatingVisibilityUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(flightCardViewModelBookSeatingVisibilityGetValue);
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The config strings go to the card view's title, expanded title and collapsed title,
            // and to the date title, flight info, flight info title, trip length and trip length
            // title text views.
            this.mboundView0.setTitle(configGetTitleValue);
            this.mboundView0.setExpandedTitle(configGetExpandedLabelValue);
            this.mboundView0.setCollapsedTitle(configGetCollapsedLabelValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcCardFlightDateTitle, configGetDateLabelValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcCardFlightFlightInfo, configGetFlightInfoTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcCardFlightFlightInfoTitle, configGetFlightInfoTitleValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcCardFlightTripLength, configGetDurationTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcCardFlightTripLengthTitle, configGetDurationLabelValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The visibility is applied to the included layout's root view, so it shows or hides
            // the whole seating section.
            this.mboundView111.getRoot().setVisibility(flightCardViewModelBookSeatingVisibilityUnboxed);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Passing the value to the child's setViewModel marks the child dirty; its views are
            // updated by the executeBindingsOn call at the end.
            this.mboundView111.setViewModel(flightCardViewModelBookSeatingViewModelGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Writes happen only under the mask used to compute these values, so the null defaults
            // never overwrite views whose source did not change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcCardFlightArrivalAirport, flightCardViewModelLastFlightValueArrivalAirport);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcCardFlightArrivalTime, flightCardViewModelLastFlightValueArrivalArrivalTime);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcCardFlightDate, flightCardViewModelFirstFlightValueDepartureDepartureDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcCardFlightDepartureAirport, flightCardViewModelFirstFlightValueDepartureAirport);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcCardFlightDepartureTime, flightCardViewModelFirstFlightValueDepartureDepartureTime);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // This value drives only the trip length title's visibility; the trip length text view
            // itself is left as it is.
            this.tcCardFlightTripLengthTitle.setVisibility(flightCardViewModelFlightDurationVisibilityUnboxed);
        }
        // Runs the child's pending bindings inside this pass, after its view model and root
        // visibility have been set above.
        executeBindingsOn(mboundView111);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lastFlight
        flag 1 (0x2L): viewModel.firstFlight
        flag 2 (0x4L): viewModel.bookSeatingViewModel
        flag 3 (0x8L): viewModel.config
        flag 4 (0x10L): viewModel.flightDurationVisibility
        flag 5 (0x20L): viewModel.bookSeatingVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
