/*
 * Runnable that builds an open-reader trigger action for the given reader and opening type when it
 * runs, and hands it to the session to start opening.
 */
package app.ble

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader

internal class OpenReaderTask(
        private val session: ReaderSessionController,
        private val reader: Reader,
        private val openingType: OpeningType
) : Runnable {


    override fun run() {
        val action = OpeningTriggerAction.openReader(reader, openingType)

        session.startOpeningFor(action)
    }
}
