/*
 * Supplies empty default bodies for all three TabLayout callbacks, so implementers override only
 * the ones they need.
 */
package se.ixtalin.capp.presentation.ui.view.base

import com.google.android.material.tabs.TabLayout

interface DefaultOnTabSelectedListener : TabLayout.OnTabSelectedListener {

	override fun onTabSelected(tab: TabLayout.Tab?) {}

	override fun onTabUnselected(tab: TabLayout.Tab?) {}

	override fun onTabReselected(tab: TabLayout.Tab?) {}

}
