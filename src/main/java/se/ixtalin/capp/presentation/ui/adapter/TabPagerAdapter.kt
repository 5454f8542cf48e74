/*
 * Supplies the pager's pages from a trip configuration delivered through LiveData. The adapter
 * observes that data, keeps the latest value and asks the pager to rebuild. The page count, the
 * titles and the fragments are all read from that one stored value. Until a value arrives the
 * count is zero, so no pages are shown.
 */
package se.ixtalin.capp.presentation.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import se.ixtalin.capp.presentation.model.trip.TripConfig
import se.ixtalin.capp.presentation.ui.screen.trip.TripTabFragment

class TabPagerAdapter(
    fm: FragmentManager,
    tripConfig: LiveData<TripConfig>,
    private val parentLifecycleOwner: LifecycleOwner,
    private val reservationCode: String
) :
    FragmentStatePagerAdapter(fm), LifecycleOwner {

    private var tripUIConfig: TripConfig? = null

    init {
        // The adapter is itself the owner passed to observe, and its lifecycle is the parent's, so
        // updates stop when the parent is destroyed.
        tripConfig.observe(this, Observer { setupBookingConfigs(it) })
    }

    private fun setupBookingConfigs(tripConfig: TripConfig) {
        this.tripUIConfig = tripConfig
        notifyDataSetChanged() // Notify pager change.
    }

    override fun getItem(position: Int): Fragment {
        tripUIConfig?.apply {
            this.tabs?.getOrNull(position)?.let {
                return TripTabFragment.newInstance(reservationCode, it)
            }
        }
        // Thrown when no configuration is stored or the position has no tab.
        throw IllegalStateException("Please provide Booking UI Configuration.")
    }

    override fun getPageTitle(position: Int): String? = tripUIConfig?.tabs?.getOrNull(position)?.title

    override fun getCount(): Int = tripUIConfig?.tabs?.size ?: 0

    override fun getLifecycle(): Lifecycle = parentLifecycleOwner.lifecycle
}
