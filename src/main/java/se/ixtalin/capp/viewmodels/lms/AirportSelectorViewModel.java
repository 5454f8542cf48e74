/*
 * Drives an airport picker for last-minute sales: it fetches the sales data, restores previously
 * chosen departure airports, and builds a search URL from the selection. The constructor starts
 * the sales load, then requests the persisted data; each callback updates state and notifies the
 * java.util.Observable observers. When sales data arrives, the selection is narrowed to airports
 * actually offered, and the list adapter is built from those airports and the selection set.
 */
package se.ixtalin.capp.viewmodels.lms;

import android.text.TextUtils;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Set;

import se.ixtalin.capi.models.AirportModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.models.lms.LastMinuteSalesModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.adapters.AirportSelectorAdapter;
import se.ixtalin.capp.helpers.dataloaders.LastMinuteSalesLoader;
import se.ixtalin.capp.helpers.persistence.LoadPersistedDataHelper;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.SpannableUtil;

public class AirportSelectorViewModel extends Observable {
    private static final String DEPARTURE_AIRPORT_CODES_PLACEHOLDER = "{DepartureAirportCodes}";

    private final AirportSelectorViewModelDelegate mDelegate;
    private final String mLastMinuteSalesLink;
    private LastMinuteSalesModel mLastMinuteSalesModel;
    /**
     * Mutable selection handed out by reference through getSelectedAirportCodes; as a set, it
     * holds each code at most once.
     */
    private Set<String> mSelectedAirportCodes = new HashSet<String>();
    private String mAirportSelectorTitle;
    private String mNextButtonText;
    private String mSelectedAirportsTextSingular;
    private String mSelectedAirportsTextPlural;
    private String mNoInternetMessageText;
    private AirportSelectorAdapter mListAdapter;
    private String mAnalyticsScreenId;

    public AirportSelectorViewModel(AirportSelectorViewModelDelegate delegate, String lastMinuteSalesLink) {
        mLastMinuteSalesLink = lastMinuteSalesLink;
        mDelegate = delegate;
        loadLastMinuteSales();

        final TcApplication app = TcApplication.getApp();
        app.loadAllPersistedData(new LoadPersistedDataHelper.OnLoadPersistedDataListener() {
            @Override
            public void onCompleted() {
                // Persisted codes are merged into any codes already in the set, not used to
                // replace them.
                Set<String> selectedAirportCodes = app.getRememberMePersister().getSelectedAirportCodes();
                if (selectedAirportCodes != null) {
                    mSelectedAirportCodes.addAll(selectedAirportCodes);
                }

                LocalizationManager localizer = app.getLocalizationManager();
                mAirportSelectorTitle = localizer.getStringForKey(R.string.tc_localized_book_trip_departures_page_choose_airports_title);
                mNextButtonText = localizer.getStringForKey(R.string.tc_localized_lms_start_search_button);
                mSelectedAirportsTextPlural = localizer.getStringForKey(R.string.tc_localized_book_trip_departures_page_selected_airports_plural);
                mSelectedAirportsTextSingular = localizer.getStringForKey(R.string.tc_localized_book_trip_departures_page_selected_airports_singular);
                mNoInternetMessageText = localizer.getStringForKey(R.string.tc_localized_general_texts_no_internet_connection);
                // setChanged must come before notifyObservers, or java.util.Observable skips the
                // notification.
                setChanged();
                notifyObservers();
                mAnalyticsScreenId = localizer.getAnalyticsStringForKey(R.string.tc_screen_lms_start_select_search);
            }
        }, null);
    }

    public Set<String> getSelectedAirportCodes() {
        return mSelectedAirportCodes;
    }

    public void toggleAirportSelected(String airportCode) {
        // add returns false when the code is already present, so one call flips membership:
        // toggling ARN twice leaves it unselected.
        if (!mSelectedAirportCodes.add(airportCode)) {
            mSelectedAirportCodes.remove(airportCode);
        }
        mListAdapter.notifyDataSetChanged();
    }

    public boolean isNextButtonEnabled() {
        // Continuing needs both loaded sales data and at least one chosen airport.
        return mLastMinuteSalesModel != null && !mSelectedAirportCodes.isEmpty();
    }

    public String getInternetMessageText() {
        return mNoInternetMessageText;
    }

    public String getAirportSelectorTitle() {
        return mAirportSelectorTitle;
    }

    public String getNextButtonText() {
        return mNextButtonText;
    }

    public CharSequence getAirportsSelectedText() {
        // The count reads 0 until sales data has loaded, even if persisted codes exist. Example:
        // two selected codes give a bold 2 followed by the plural text; exactly one picks the
        // singular text.
        Integer numberOfDepartures = mLastMinuteSalesModel == null ? 0 : mSelectedAirportCodes.size();
        String textToFormat = numberOfDepartures == 1 ? mSelectedAirportsTextSingular : mSelectedAirportsTextPlural;
        String formattedText = String.format("<b>%d</b> %s", numberOfDepartures, textToFormat);
        return SpannableUtil.fromHtml(formattedText);
    }

    public List<AirportModel> getAirports() {
        return mLastMinuteSalesModel.getDepartures().getAirports();
    }

    public LastMinuteSalesModel getLastMinuteSalesModel() {
        return mLastMinuteSalesModel;
    }

    public void setLastMinuteSalesModel(LastMinuteSalesModel model) {
        // Setting a model prunes the selection first; setChanged only marks the change, and
        // observers hear of it at the next notifyObservers call.
        mLastMinuteSalesModel = model;
        updateSelectedAirports();
        setChanged();
    }

    private void updateSelectedAirports() {
        List<String> availableAirportCodes = new ArrayList<String>();
        // Example: persisted codes {ARN, CPH} checked against offered airports ARN and GOT leave
        // only ARN selected.
        for (AirportModel airport : getAirports()) {
            availableAirportCodes.add(airport.getCode());
        }
        mSelectedAirportCodes.retainAll(availableAirportCodes);
    }

    private void loadLastMinuteSales() {
        // Errors go to the delegate. On success the model is stored, the adapter is built, and
        // observers are notified, relying on the setChanged made in setLastMinuteSalesModel.
        new LastMinuteSalesLoader(this, TcApplication.getApp().getApi(), mLastMinuteSalesLink, new LastMinuteSalesLoader.Callback() {
            @Override
            public void onError(TcApiError error) {
                mDelegate.showError(error);
            }

            @Override
            public void onSuccess(LastMinuteSalesModel lastMinuteModel) {
                setLastMinuteSalesModel(lastMinuteModel);
                mListAdapter = new AirportSelectorAdapter(getAirports(), getSelectedAirportCodes());
                notifyObservers();
            }
        }).load();
    }

    public ListAdapter getListAdapter() {
        return mListAdapter;
    }

    /**
     * Nothing is saved before sales data has loaded; after that the set is saved as it stands.
     */
    public void saveSelectedAirports() {
        if (getLastMinuteSalesModel() != null) {
            TcApplication.getApp().getRememberMePersister().setSelectedAirportCodes(getSelectedAirportCodes());
        }
    }

    public String getWebsiteUrl() {
        LastMinuteSalesModel model = getLastMinuteSalesModel();
        String url = model.getLastMinuteWebsiteLink().href;

        // The set is unordered, so codes are joined in iteration order: {ARN, GOT} may give
        // "ARN,GOT" or "GOT,ARN". Every occurrence of the placeholder is replaced, and with no
        // selection the placeholder is simply removed.
        String departureCodesString = TextUtils.join(",", getSelectedAirportCodes());
        url = url.replace(DEPARTURE_AIRPORT_CODES_PLACEHOLDER, departureCodesString);

        return url;
    }

    public String getAnalyticsScreenId() {
        return mAnalyticsScreenId;
    }

    public interface AirportSelectorViewModelDelegate {
        void showError(TcApiError error);
    }
}
