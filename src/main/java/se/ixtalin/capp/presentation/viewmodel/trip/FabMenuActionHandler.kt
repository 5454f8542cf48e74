/*
 * Forwards speed-dial item selections to a wrapped listener and runs the close callback only when
 * the menu closes without an item having just been picked.
 */
package se.ixtalin.capp.presentation.viewmodel.trip

import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView

class FabMenuActionHandler(
        private val closedToggleAction: () -> Unit,
        private var actionSelectedListener: SpeedDialView.OnActionSelectedListener
) : SpeedDialView.OnChangeListener, SpeedDialView.OnActionSelectedListener {
    private var additionalActionSelected = false

    override fun onMainActionSelected() = false

    override fun onToggleChanged(isOpen: Boolean) {
        // A close that follows an item selection does not run the callback.
        if (!isOpen && !additionalActionSelected) {
            closedToggleAction()
        }
        // The flag is reset on every toggle, so the next plain close runs the callback again.
        additionalActionSelected = false
    }

    override fun onActionSelected(actionItem: SpeedDialActionItem?): Boolean {
        additionalActionSelected = true
        return actionSelectedListener.onActionSelected(actionItem)
    }
}
