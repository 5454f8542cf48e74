/*
 * Converts AppBarLayout offset callbacks into a coarse collapse state. Every raw offset is
 * forwarded to onScroll, but onStateChanged fires only when the derived state differs from the
 * last one stored in state.
 */
package se.ixtalin.capp.presentation.ui.view.base

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.absoluteValue

abstract class AppBarStateChangedListener : AppBarLayout.OnOffsetChangedListener {

	object State {
		const val COLLAPSED = 0
		const val COLLAPSING = 1
		const val EXPANDING = 2
		const val EXPANDED = 3
		const val IDLE = 4
	}

	var state: Int = State.IDLE
		private set

	abstract fun onStateChanged(state: Int);

	abstract fun onScroll(offset: Int, totalScrollRange: Int);

	override fun onOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
		onScroll(verticalOffset, appBar.totalScrollRange);
		// For example, with a range of 200, offset -200 gives COLLAPSED, 0 gives EXPANDED, -150
		// gives COLLAPSING and -100 gives EXPANDING. If the range is 0, offset 0 yields COLLAPSED.
		// IDLE is only the starting value and is never produced here.
		val newState = when {
			verticalOffset.absoluteValue == appBar.totalScrollRange -> State.COLLAPSED
			verticalOffset == 0 -> State.EXPANDED
			verticalOffset.absoluteValue > (appBar.totalScrollRange / 2) -> State.COLLAPSING
			else -> State.EXPANDING
		}

		if (state != newState) {
			state = newState
			onStateChanged(state)
		}
	}
}
