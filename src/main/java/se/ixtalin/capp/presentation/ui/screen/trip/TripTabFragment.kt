/*
 * Shows one trip tab as a list of cards for a reservation. newInstance stores the reservation code
 * and tab in the arguments, and the lazily built tab view model reads them on first use. On
 * creation that view model also forwards its fragment UI events into the activity's TripViewModel
 * event stream and registers its lifecycle observers. The view binds the view model, hands card
 * view model lists to a delegate-based adapter, and turns error events into card removals plus a
 * warning log.
 */
package se.ixtalin.capp.presentation.ui.screen.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import se.ixtalin.capp.BR
import se.ixtalin.capp.R
import se.ixtalin.capp.TcApplication
import se.ixtalin.capp.helpers.LocalizationProviderImpl
import se.ixtalin.capp.presentation.common.extensions.inflateInside
import se.ixtalin.capp.presentation.common.helper.observer.ErrorAction
import se.ixtalin.capp.presentation.common.helper.observer.EventObserver
import se.ixtalin.capp.presentation.model.trip.Tab
import se.ixtalin.capp.presentation.ui.adapter.AdapterDelegatesManager
import se.ixtalin.capp.presentation.ui.adapter.BookingCardAdapterDelegate
import se.ixtalin.capp.presentation.ui.adapter.CardsAdapter
import se.ixtalin.capp.presentation.ui.adapter.FlightCardAdapterDelegate
import se.ixtalin.capp.presentation.ui.adapter.LegalInfoCardAdapterDelegate
import se.ixtalin.capp.presentation.ui.adapter.PaymentCardAdapterDelegate
import se.ixtalin.capp.presentation.ui.adapter.SimplePaymentCardAdapterDelegate
import se.ixtalin.capp.presentation.ui.adapter.WeatherCardAdapterDelegate
import se.ixtalin.capp.presentation.ui.screen.base.BaseFragment
import se.ixtalin.capp.presentation.viewmodel.trip.TripTabFragmentViewModel
import se.ixtalin.capp.presentation.viewmodel.trip.TripViewModel
import timber.log.Timber

class TripTabFragment : BaseFragment() {

    companion object {
        const val tab_key = "tab"
        const val reservation_code_key = "reservationCode"

        /**
         * Arguments must be supplied this way, because the view model factory throws
         * IllegalStateException when either key is missing.
         */
        fun newInstance(reservationCode: String, tab: Tab): Fragment =
            TripTabFragment().apply {
                val args = Bundle().apply {
                    putParcelable(tab_key, tab)
                    putString(reservation_code_key, reservationCode)
                }
                arguments = args
            }
    }

    /**
     * Stays null until the view model is first built, so onDestroy then has nothing to detach.
     */
    private var removeUiEventsSource: (() -> Unit)? = null

    /**
     * Built on first access, at the latest in onCreateView, with no locking.
     */
    private val tripTabViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            // Runs only when the fragment's view model store has no instance yet, so after a
            // configuration change the retained view model is reused and the source is not added
            // again.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val reservationCode = arguments?.getString(reservation_code_key)
                        ?: throw IllegalStateException("Reservation code should be provided")
                val tab = arguments?.getParcelable<Tab>(tab_key)
                        ?: throw IllegalStateException("Tab should be provided")
                val activityViewModel = activity?.run {
                    ViewModelProviders.of(this).get(TripViewModel::class.java)
                } ?: throw IllegalStateException("Invalid Activity")

                val tabFragmentViewModel = TripTabFragmentViewModel(
                        reservationCode,
                        tab,
                        TcApplication.getApp().interactorFactory,
                        LocalizationProviderImpl(resources),
                        TcApplication.getApp().analyticsWrapper)
                // Every value from the tab re-appears on the activity's uiEvents until
                // removeUiEventsSource runs.
                activityViewModel.uiEvents.addSource(tabFragmentViewModel.fragmentUiEvents) {
                    activityViewModel.uiEvents.value = it
                }
                // The cast holds because this factory is only asked for TripTabFragmentViewModel.
                return tabFragmentViewModel as T
            }
        }).get(TripTabFragmentViewModel::class.java)
                .also {
                    // This runs on every fresh lazy evaluation, so a recreated fragment registers
                    // the observers on its own new lifecycle.
                    it.provideLifecycleObservers().forEach { observer -> lifecycle.addObserver(observer) }
                    // The activity's view model is taken now: by onDestroy a finishing activity
                    // has already cleared its view models.
                    val fragmentUiEvents = it.fragmentUiEvents
                    val activityUiEvents = activity?.let { a -> ViewModelProviders.of(a).get(TripViewModel::class.java) }?.uiEvents
                    removeUiEventsSource = { activityUiEvents?.removeSource(fragmentUiEvents) }
                }
    }

    /**
     * Each delegate renders one card type; the adapter is a field, so it lives as long as the
     * fragment instance, not the view.
     */
    private val adapter =
        CardsAdapter(AdapterDelegatesManager()).apply {
            addDelegate(WeatherCardAdapterDelegate())
            addDelegate(FlightCardAdapterDelegate())
            addDelegate(LegalInfoCardAdapterDelegate())
            addDelegate(BookingCardAdapterDelegate())
            addDelegate(SimplePaymentCardAdapterDelegate())
            addDelegate(PaymentCardAdapterDelegate())
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no container there is no view, and the fragment shows nothing.
        container ?: return null
        return container.inflateInside(R.layout.tc_fragment_booking_tab)?.apply {
            // With this set, LiveData bound in the layout updates only while the view exists.
            lifecycleOwner = viewLifecycleOwner
            setVariable(BR.viewModel, tripTabViewModel)
        }?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.card_list).adapter = adapter
        // Tying the observers to the view lifecycle drops them when the view is destroyed, so a
        // rebuilt view does not add duplicates.
        tripTabViewModel.cardViewModels.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })
        tripTabViewModel.fragmentErrorEvents.observe(viewLifecycleOwner, EventObserver {
            onError(it)
        })
    }

    override fun onDestroy() {
        // The tab view model outlives a configuration change, so its source stays until then.
        if (activity?.isChangingConfigurations != true) removeUiEventsSource?.invoke()
        super.onDestroy()
    }

    private fun onError(error: ErrorAction) {
        // Only RemoveCard changes the list; for other actions the only effect is the log below,
        // when a reason is present.
        if (error is ErrorAction.RemoveCard) {
            tripTabViewModel.removeCardViewModel(error.cardToRemove)
        }
        error.reason?.let { Timber.w(it) }
    }
}
