/*
 * Runs one open attempt. The controller first tries the reader over the network. Only when that
 * returns false and autoOpen is set does it open the reader with the given opening type; otherwise
 * nothing more happens.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;

public final class OpenNetworkReaderTask implements Runnable {
    public final boolean autoOpen;
    public final ReaderSessionController controller;
    public final Reader reader;
    public final OpeningType openingType;

    public OpenNetworkReaderTask(ReaderSessionController controller, boolean autoOpen, Reader reader, OpeningType openingType) {
        this.controller = controller;
        this.autoOpen = autoOpen;
        this.reader = reader;
        this.openingType = openingType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!ReaderSessionController.tryOpenNetworkFor(this.controller, this.reader)) {
            if (this.autoOpen) {
                this.controller.open(this.reader, this.openingType);
            }
        }
    }
}
