/*
 * Displays one resort information item through data binding. The item model is wrapped with
 * Parceler into the fragment arguments by newInstance, unwrapped when the binding is created, and
 * turned into a view model that gets the image loader and this fragment as its delegate. The view
 * model calls back onLinkClick, which opens the link in a web view activity when the device is
 * online and otherwise shows the offline message.
 */
package se.ixtalin.capp.fragments.resortinformation;

import android.os.Bundle;

import androidx.annotation.Nullable;

import org.parceler.Parcels;

import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.databinding.TcFragmentResortInformationItemBinding;
import se.ixtalin.capp.fragments.BaseDataBindingFragment;
import se.ixtalin.capp.models.ui.booking.resort.InformationUiModel;
import se.ixtalin.capp.viewmodels.base.BaseDataBindingViewModel;
import se.ixtalin.capp.viewmodels.booking.resortcard.ResortInformationItemViewModel;

public class ResortInformationFragment extends BaseDataBindingFragment<TcFragmentResortInformationItemBinding>
        implements ResortInformationItemViewModel.ResortInformationItemViewModelDelegate {

    private static final String ARG_RESORT_INFORMATION_ITEM_MODEL = "informationUiModel";

    @Nullable
    private ResortInformationItemViewModel viewModel;

    /**
     * Using this factory is what puts the model where onBindingWasCreated looks for it; a plain
     * constructor leaves the screen without a view model.
     */
    public static ResortInformationFragment newInstance(InformationUiModel model) {

        ResortInformationFragment fragment = new ResortInformationFragment();
        Bundle args = getBundle();
        args.putParcelable(ARG_RESORT_INFORMATION_ITEM_MODEL, Parcels.wrap(model));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getScreenLayoutId() {
        return R.layout.tc_fragment_resort_information_item;
    }

    @Override
    protected void onBindingWasCreated(TcFragmentResortInformationItemBinding binding,
                                          BaseDataBindingViewModel data) {
        Bundle args = getArguments();
        // Without arguments the binding gets no view model; with arguments but no model, whatever
        // viewModel already holds, null at first, is bound.
        if (args != null) {
            InformationUiModel model = Parcels.unwrap(args.getParcelable(
                    ARG_RESORT_INFORMATION_ITEM_MODEL));

            if (model != null) {
                viewModel = new ResortInformationItemViewModel(model, getImageLoader(), this);
            }

            binding.setViewModel(viewModel);
        }
    }

    @Override
    public void onLinkClick(String contentUrl) {
        if (!isOnline()) {
            showOfflineMessage();
            return;
        }

        // The web view gets its own analytics screen id, so its screen views are logged separately
        // from this fragment's.
        startActivity(new WebViewActivity.IntentBuilder(contentUrl)
                .analyticsScreenId(
                        getAnalytics().getString(
                                R.string.tc_screen_my_trips_trip_view_destination_web))
                .build(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
    }
}
