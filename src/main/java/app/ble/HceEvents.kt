/*
 * Builds HceConnectionEvent values for info, opened and closed connection states, each with a new
 * EmptyMarker. Info and opened pass -1 as the integer argument, while closed passes the caller's
 * reason. Opened and closed carry INFO_NO_INFO.
 */
package app.ble

import com.assaabloy.mobilekeys.api.ReaderConnectionEventType
import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType
import com.assaabloy.mobilekeys.api.hce.HceConnectionEvent

fun infoEvent(updated: ReaderConnectionInfoType): HceConnectionEvent =
    HceConnectionEvent(EmptyMarker(), ReaderConnectionEventType.INFO, -1, updated)

fun openedEvent(): HceConnectionEvent =
    HceConnectionEvent(EmptyMarker(), ReaderConnectionEventType.OPENED, -1, ReaderConnectionInfoType.INFO_NO_INFO)

fun closedEvent(reason: Int): HceConnectionEvent =
    HceConnectionEvent(EmptyMarker(), ReaderConnectionEventType.CLOSED, reason, ReaderConnectionInfoType.INFO_NO_INFO)
