/*
 * Shows the details of one flight. getBundle stores a FlightDetailsUiModel in the arguments. When
 * the base class reports the binding as created, onBindingWasCreated reads the model back, sets
 * the activity title and binds a FlightDetailsViewModelImpl, which it also registers as lifecycle
 * aware. getScreenLayoutId names the layout for the base class.
 */
package se.ixtalin.capp.fragments.booking.flightcard;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.databinding.TcFragmentFlightDetailsBinding;
import se.ixtalin.capp.fragments.BaseDataBindingFragment;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.ui.booking.flight.details.FlightDetailsUiModel;
import se.ixtalin.capp.viewmodels.base.BaseDataBindingViewModel;
import se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsViewModelImpl;

public class FlightDetailsFragment extends BaseDataBindingFragment<TcFragmentFlightDetailsBinding> {

    private static final String ARG_DATA = "arg_data";

    public static Bundle getBundle(FlightDetailsUiModel data) {
        // Starts from the base class bundle and adds the details model under ARG_DATA.
        final Bundle bundle = getBundle();
        bundle.putParcelable(ARG_DATA, data);
        return bundle;
    }

    @Override
    protected void onBindingWasCreated(TcFragmentFlightDetailsBinding binding, BaseDataBindingViewModel viewModel) {
        // Without arguments or data, the binding is left with no view model and the title stays
        // unchanged.
        if (getArguments() == null) {
            return;
        }

        FlightDetailsUiModel data = getArguments().getParcelable(ARG_DATA);
        if (data == null) {
            return;
        }

        final FragmentActivity activity = requireActivity();
        activity.setTitle(data.getScreenTitle());

        TcImageLoader imageLoader = TcApplication.getApp().getImageLoader();
        FlightDetailsViewModelImpl flightDetailsViewModel = new FlightDetailsViewModelImpl(requireContext(), data.getDetails(), imageLoader);
        binding.setViewModel(flightDetailsViewModel);
        // The view model is also handed to the base class as lifecycle aware, not only set on the
        // binding.
        addLifeCycleAwareViewModel(flightDetailsViewModel);
    }

    @Override
    protected int getScreenLayoutId() {
        // The flight details layout, whose generated binding type is the type parameter of this
        // class.
        return R.layout.tc_fragment_flight_details;
    }
}
