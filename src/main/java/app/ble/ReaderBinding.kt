/*
 * Groups a reader config, its opening trigger action and the reader as one immutable value.
 */
package app.ble

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction
import com.assaabloy.mobilekeys.api.ble.Reader

data class ReaderBinding(
    val config: ReaderConfig,
    val triggerAction: OpeningTriggerAction,
    val reader: Reader
)
