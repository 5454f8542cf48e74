/*
 * Shows a map of points of interest around one accommodation of a booking. A slide-up panel shows
 * a tapped POI, and an expandable view shows hotel info. onCreate reads the booking reference,
 * accommodation index and display method from the arguments, then builds the view model in a
 * callback after persisted data loads. That callback and onViewCreated both call applyViewModel,
 * which works only once both the view model and the map view exist. mSavedMapCenter is shared by
 * the marker listener, the panel listener and back handling: it is set when an anchored panel
 * shifts the marker up, and animated back to when the panel collapses.
 */
package se.ixtalin.capp.fragments.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Map;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.helpers.PermissionsHelper;
import se.ixtalin.capp.helpers.ViewTreeObserverHelper;
import se.ixtalin.capp.viewmodels.booking.PoiExplorerViewModel;
import se.ixtalin.capp.widget.SlideUpView;
import se.ixtalin.capp.widget.map.PoiMapView;
import se.ixtalin.capp.widget.poi.PoiHotelInfoView;
import se.ixtalin.capp.widget.poi.PoiInfoWindow;

import timber.log.Timber;

/** A Fragment to provide a view of a {@link PoiMapView}*/
public class PoiExploreFragment extends BaseFragment
{
    /**
     * Chooses how closeMap leaves the screen: finish the hosting activity, or pop the fragment
     * manager's back stack.
     */
    public enum FragmentDisplayMethod
    {
        OWN_ACTIVITY, //Fragment opens within its own Activity.
        EMBEDDED_FRAGMENT //Fragment is embedded within another Activity.
    }

    /**
     * Only the display method has a constant; the other two keys are repeated as literals in
     * getBundle and onCreate, so both places must change together.
     */
    private static final String ARGS_DISPLAY_METHOD = "args_display_method";
    private View mGoToCurrentLocationButton;
    private View mGoToHotelLocationButton;
    private View mCloseButton;
    private PoiMapView mMapView;
    private PoiExplorerViewModel mPoiExplorerViewModel;
    private PoiInfoWindow mPoiInfoView;
    private PoiHotelInfoView mHotelInfoView;
    private SlideUpView mSlideUpView;

    //MapCenter saved whenever a poimarker center is moved above the slide up view, to restore the original map center whenever the info needs to be hidden
    private LatLng mSavedMapCenter;
    /**
     * Null until onCreate reads it from the arguments; closeMap acts only on the two enum values,
     * so a null value leaves the screen open.
     */
    private FragmentDisplayMethod mDisplayMethod;

    /**
     * accommodationIndex is later used as an index into the booking's accommodations, so it must be
     * within that list's range.
     */
    public static PoiExploreFragment newInstance(@NonNull String bookingId, int accommodationIndex, @NonNull FragmentDisplayMethod displayMethod)
    {
        PoiExploreFragment fragment = new PoiExploreFragment();
        Bundle args = getBundle(bookingId, accommodationIndex, displayMethod);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts from BaseFragment's bundle and adds the three entries onCreate reads back; the enum
     * is stored as a Serializable.
     */
    public static Bundle getBundle(@NonNull String bookingId, int accommodationIndex, @NonNull FragmentDisplayMethod displayMethod)
    {
        Bundle args = BaseFragment.getBundle();
        args.putString("args_key_poi_explorer_booking_reference", bookingId);
        args.putInt("args_key_poi_explorer_accomodation_index", accommodationIndex);
        args.putSerializable(ARGS_DISPLAY_METHOD, displayMethod);
        return args;
    }

    public PoiExploreFragment()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments there is no booking to show, so the screen is closed before any
        // loading starts.
        if (args == null)
        {
            Timber.e("Called without correct arguments.");
            closeMap();
            return;
        }
        final String bookingReference = args.getString("args_key_poi_explorer_booking_reference");
        final int accommodationIndex = args.getInt("args_key_poi_explorer_accomodation_index");

        mDisplayMethod = (FragmentDisplayMethod) getArguments().getSerializable(ARGS_DISPLAY_METHOD);

        // The callback runs after persisted data loads, possibly after the fragment has left the
        // screen, hence the activity check before touching views or the fragment manager.
        TcApplication.getApp().loadAllPersistedData(null, () -> {
            if (!isFragmentActive())
            {
                return;
            }
            // The booking is looked up only after loading, because it may not be in memory before
            // that.
            BookingModel booking = getBooking(bookingReference);
            if (booking == null)
            {
                Timber.e("Trying to open Map for nonexistent booking: %s", bookingReference);
                closeMap();
                return;
            }
            // get(accommodationIndex) throws if the index from the arguments is outside the
            // accommodations list.
            mPoiExplorerViewModel = PoiExplorerViewModel.getFrom(getLocalizationManager(), getDateFormatManager(), booking,
                    booking.getAccommodations().get(accommodationIndex).getHotel(),
                    booking.getAccommodations().get(accommodationIndex).getResort());
            // Does nothing if the view is not created yet; onViewCreated then calls applyViewModel
            // again.
            applyViewModel();
        });
    }

    @Override
    protected void applyOnlineState()
    {
        super.applyOnlineState();
        // Online-state changes can arrive before the view model exists, so both levels are
        // null-checked.
        if (mPoiExplorerViewModel != null && mPoiExplorerViewModel.poiMapViewModel != null)
        {
            mPoiExplorerViewModel.poiMapViewModel.setOffline(!isOnline());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.tc_fragment_poi_explore, container, false);
    }

    /**
     * Used by the close button, and by onCreate when the arguments or the booking are missing.
     */
    private void closeMap()
    {
        if (mDisplayMethod == FragmentDisplayMethod.OWN_ACTIVITY)
        {
            requireActivity().finish();
        }
        else if (mDisplayMethod == FragmentDisplayMethod.EMBEDDED_FRAGMENT)
        {
            requireFragmentManager().popBackStack();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mCloseButton = view.findViewById(R.id.close);
        mGoToCurrentLocationButton = view.findViewById(R.id.gotocurrentpos);
        mGoToHotelLocationButton = view.findViewById(R.id.gotohotelpos);
        mMapView = (PoiMapView) view.findViewById(R.id.mapview);
        mSlideUpView = (SlideUpView) view.findViewById(R.id.sliding_up_view);
        mPoiInfoView = (PoiInfoWindow) view.findViewById(R.id.poi_info_window);
        mHotelInfoView = (PoiHotelInfoView) view.findViewById(R.id.hotel_info_window);
        mCloseButton.setOnClickListener((clickedView) -> closeMap());
        //Can only set PoiMapViewModel to PoiMapView once viewTree is ready
        ViewTreeObserverHelper.addOnGlobalLayoutListener(view, new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Removes itself at once, so the body runs only on the first layout pass.
                ViewTreeObserverHelper.removeOnGlobalLayoutListener(view, this);
                //MapView should only get poimapviewmodel after all its info is set
                if (mPoiExplorerViewModel != null)
                {
                    // The view model may still be loading at first layout; in that case
                    // applyViewModel sets it on the map later.
                    mMapView.setPoiMapViewModel(mPoiExplorerViewModel.poiMapViewModel);
                }
                // Starts with the POI panel fully hidden until a marker is tapped.
                mSlideUpView.hidePanel();
            }
        });
        // Covers the case where the view model was built before the view existed.
        applyViewModel();
    }

    /**
     * Wires views to the view model; returns early until both the view model (from onCreate's
     * callback) and mMapView (from onViewCreated) are set.
     */
    private void applyViewModel()
    {
        if (mPoiExplorerViewModel == null || mMapView == null)
        {
            return;
        }

        mHotelInfoView.setViewModel(mPoiExplorerViewModel.hotelViewModel);

        PermissionsHelper permissionsHelper = new PermissionsHelper(getLocalizationManager());
        // Asks for location permission once at setup, with no follow-up actions.
        permissionsHelper.checkLocationPermission(getActivity(), null, null);

        //if there's no marker center point, there's no way to move the hotel marker to the center, button is not needed
        if (mPoiExplorerViewModel.poiMapViewModel.getCenterPoint() == null)
        {
            mGoToHotelLocationButton.setVisibility(View.GONE);
        }

        // The move to the user's location is passed as a callback to the permission check, so it
        // depends on the permission state at tap time.
        mGoToCurrentLocationButton.setOnClickListener((clickedView) -> permissionsHelper.checkLocationPermission(getActivity(),
                () -> mMapView.goToUserLocation(true), null));

        mGoToHotelLocationButton.setOnClickListener((view) ->
        {
            // Reached only when a center point exists, because the button is hidden otherwise.
            mMapView.getController().animateTo(mPoiExplorerViewModel.poiMapViewModel.getCenterPoint());
        });

        mMapView.setPoiMapViewListener(new PoiMapView.PoiMapViewListener()
        {
            @Override
            public void onTapPoiMarker(int poiIndex)
            {
                mHotelInfoView.collapse();

                // poiIndex from the map is used as an index into poiInfoWindowViewModels, so the
                // two lists must be in the same order and length.
                mPoiExplorerViewModel.currentPoi = mPoiExplorerViewModel.poiInfoWindowViewModels.get(poiIndex);
                mPoiInfoView.setPoiInfoWindowViewModel(mPoiExplorerViewModel.currentPoi, getImageLoader());
                // When the panel is open, clearing the saved center before collapsing stops
                // onPanelCollapsed from animating the map back; when hidden it is shown; when
                // collapsed only its content changes.
                if (mSlideUpView.isPanelExpanded() || mSlideUpView.isPanelAnchored())
                {
                    mSavedMapCenter = null;
                    mSlideUpView.collapsePanel();
                }
                else if (mSlideUpView.isPanelHidden())
                {
                    mSlideUpView.showPanel();
                }
            }

            @Override
            public void onTapHotelMarker()
            {
                // Hotel and POI info are never shown together: the POI panel hides while the hotel
                // view expands.
                mSlideUpView.hidePanel();
                mSavedMapCenter = null;
                mHotelInfoView.expand();
            }

            @Override
            public void onRestoreAllMarkers()
            {
                mHotelInfoView.collapse();
                mSlideUpView.hidePanel();
                mSavedMapCenter = null;
            }
        });
        // Also set in the first layout pass; whichever call happens while the view exists gives
        // the map its view model.
        mMapView.setPoiMapViewModel(mPoiExplorerViewModel.poiMapViewModel);

        mSlideUpView.setPanelSlideListener(new SlideUpView.PanelSlideListener()
        {
            @Override
            public void onPanelSlide(View panel, float slideOffset)
            {
            }

            @Override
            public void onPanelHidden(View panel)
            {
            }

            @Override
            public void onPanelCollapsed(View panel)
            {
                // Only restores when an anchor shifted the map; the saved center is then cleared
                // so a later collapse does not animate again.
                if (mSavedMapCenter != null)
                {
                    restoreMapCenter();
                    mSavedMapCenter = null;
                }
            }

            @Override
            public void onPanelExpanded(View panel)
            {
                // Both expanding and anchoring log the same POI view, so one panel opening can log
                // twice if it passes through both states.
                if (mPoiExplorerViewModel.currentPoi != null)
                {
                    getAnalytics().logExplorePOI(getBooking(mPoiExplorerViewModel.bookingReservationNumber),
                            mPoiExplorerViewModel.currentPoi.poiName, mPoiExplorerViewModel.currentPoi.category);
                }
            }

            @Override
            public void onPanelAnchored(View panel)
            {
                // Skips saving if a center is already saved, so a second anchor does not replace
                // the original center with an already shifted one.
                if (mSavedMapCenter == null)
                {
                    centerPoiMarkerAboveInfoWindow();
                }

                if (mPoiExplorerViewModel.currentPoi != null)
                {
                    getAnalytics().logExplorePOI(getBooking(mPoiExplorerViewModel.bookingReservationNumber),
                            mPoiExplorerViewModel.currentPoi.poiName, mPoiExplorerViewModel.currentPoi.category);
                }
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Assumes the view exists by onResume; location tracking runs only while resumed and is
        // switched off in onPause.
        mMapView.setUserLocationEnabled(true);
        mMapView.getUserLocationOverlay().setDrawAccuracyEnabled(true);
        getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mMapView.setUserLocationEnabled(false);
    }

    /**
     * Saves the current center, then puts the focused marker at half the map width and two thirds
     * of the panel's top; for a 1080-wide map and a panel top of 1200, the marker goes to (540,
     * 800).
     */
    private void centerPoiMarkerAboveInfoWindow()
    {
        mSavedMapCenter = mMapView.getCenter();
        final int x = mMapView.getWidth() / 2;
        final int y = (int) (mSlideUpView.getSlideableViewTop() / 1.5f);
        mMapView.centerFocusedMarkerAt(x, y);
    }

    private void restoreMapCenter()
    {
        mMapView.getController().animateTo(mSavedMapCenter);
    }

    @Override
    public Map<String, Object> getAnalyticsScreenData()
    {
        // Before the view model exists the reference stays null, and that null is passed on to
        // getBooking.
        String bookingReference = null;
        if (mPoiExplorerViewModel != null)
        {
            bookingReference = mPoiExplorerViewModel.bookingReservationNumber;
        }
        return getAnalytics().getTripBaseData(getBooking(bookingReference));
    }

    @Override
    public boolean onBackPressed()
    {
        // Back first collapses an expanded or anchored panel and consumes the event; otherwise
        // returning false lets the caller handle back normally.
        if (mSlideUpView != null && (mSlideUpView.isPanelExpanded() || mSlideUpView.isPanelAnchored()))
        {
            // Cleared so the collapse leaves the map where it is instead of restoring the
            // shifted-from center.
            this.mSavedMapCenter = null;
            mSlideUpView.collapsePanel();
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldShowActionBar()
    {
        return false;
    }
}
