/*
 * Shows one excursion's details from a UI model passed in the arguments: a title, a price row for
 * each fee, description paragraphs and an image. newInstance packs the model and booking codes
 * into a bundle, onCreate builds the view model from them, and onCreateView fills the
 * ExcursionDetailView from the view model in one pass. The screen title is set when the view model
 * reports through onLocalizationRetrieved, and a screen view is logged on every resume.
 */
package se.ixtalin.capp.fragments.excursion;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import java.util.Map;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionDetailsUiModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionPricesUiModel;
import se.ixtalin.capp.viewmodels.booking.excursioncard.ExcursionDetailViewModel;
import se.ixtalin.capp.widget.excursion.ExcursionDetailView;

public class ExcursionDetailFragment extends BaseFragment implements ExcursionDetailViewModel.ExcursionDetailDelegate {

    private static final String ARGS_EXCURSION_MODEL = "args_excursion_model";
    private static final String ARGS_RESORT_CODE = "args_resort_code";
    private static final String ARGS_RESERVATION_CODE = "args_reservation_code";

    private ExcursionDetailView excursionView;
    private ExcursionDetailViewModel excursionDetailViewModel;


    /**
     * The excursion model is stored as a Parcelable, so the fragment can be recreated from its
     * arguments alone.
     */
    public static ExcursionDetailFragment newInstance(ExcursionDetailsUiModel excursionModel, String reservationCode, String resortCode) {
        final ExcursionDetailFragment fragment = new ExcursionDetailFragment();
        final Bundle args = getBundle();
        args.putParcelable(ARGS_EXCURSION_MODEL, excursionModel);
        args.putString(ARGS_RESERVATION_CODE, reservationCode);
        args.putString(ARGS_RESORT_CODE, resortCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are used without a null check, so the fragment must be created through
        // newInstance.
        final ExcursionDetailsUiModel excursionModel = getArguments().getParcelable(ARGS_EXCURSION_MODEL);
        final String reservationCode = getArguments().getString(ARGS_RESERVATION_CODE);
        final String resortCode = getArguments().getString(ARGS_RESORT_CODE);
        // Built in onCreate so it exists before onCreateView reads from it; this fragment is
        // passed as the delegate for the localization callback.
        excursionDetailViewModel = new ExcursionDetailViewModel(getResources(), excursionModel, reservationCode, resortCode, getInteractorFactory(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.tc_fragment_excursions_detail, container, false);
        excursionView = fragmentView.findViewById(R.id.tc_excursion_details_root);

        // Runs on each new view, which starts empty, so rows are never added twice to the same
        // view.
        applyViewModel();

        return fragmentView;
    }

    private void applyViewModel() {
        excursionView.setExcursionTitle(excursionDetailViewModel.getExcursionTitle());
        // One price row per fee, each with its own icon resolved without a theme, while the
        // currency is the same for every row.
        for (ExcursionPricesUiModel.ExcursionFee fee : excursionDetailViewModel.getExcursionFees()) {
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), fee.getDrawableId(), null);
            excursionView.addExcursionPrice(
                    drawable,
                    fee.getDescription(),
                    excursionDetailViewModel.getExcursionCurrency(),
                    fee.getPrice());
        }
        for (String description : excursionDetailViewModel.getExcursionDescription()) {
            excursionView.addExcursionText(description);
        }
        // With an image link the image is loaded remotely with the placeholder shown meanwhile;
        // without one the placeholder drawable is set directly.
        if (excursionDetailViewModel.getExcursionImageHref() != null) {
            excursionView.setExcursionImage(
                    excursionDetailViewModel.getExcursionImageHref(),
                    R.drawable.ic_placeholder_excursion,
                    getImageLoader());
        } else {
            excursionView.setExcursionImage(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_placeholder_excursion, null));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the booked-excursion screen, this one logs a screen view on every resume without
        // asking the view model.
        getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
    }

    @Override
    public Map<String, Object> getAnalyticsScreenData() {
        return getAnalytics().getTripBaseDataWithExcursionProduct(excursionDetailViewModel.getExcursionTitle(), getBooking(excursionDetailViewModel.getReservationCode()));
    }

    @Override
    public void onLocalizationRetrieved() {
        setTitle(getTitle());
    }

    private void setTitle(String title) {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    @Nullable
    @Override
    public String getTitle() {
        // Returns null before onCreate has built the view model.
        return excursionDetailViewModel != null ? excursionDetailViewModel.getScreenTitle() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view model when the fragment is destroyed.
        if (excursionDetailViewModel != null) {
            excursionDetailViewModel.onCleared();
        }
    }
}
