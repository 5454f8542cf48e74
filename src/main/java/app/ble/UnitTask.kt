/*
 * Runs the action on AsyncTask's background thread and always returns null.
 */
package app.ble

import android.os.AsyncTask

internal class UnitTask(val action: () -> Unit) : AsyncTask<Void, Void, Void?>() {
    override fun doInBackground(vararg params: Void?): Void? {
        action()
        return null
    }
}
