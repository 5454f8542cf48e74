package app.ble

import android.os.Build
import java.util.Locale
import org.slf4j.LoggerFactory

/**
 * Classifies the current device by checking its manufacturer, model and product against a set of filters.
 * Each filter gets the lower-cased manufacturer, model and product, in that order.
 */
class DeviceMatcher @JvmOverloads constructor(
    private val matchers: Set<(String, String, String) -> Boolean> = setOf(
        { m, _, p -> m == gggggn.bЪЪЪ042AЪ042AЪ("", '\u00a9', '\u0005') && p == gggggn.bЪЪЪ042AЪ042AЪ("", 'A', '\u0000') }
    )
) {
    private val log = LoggerFactory.getLogger(DeviceMatcher::class.java)

    /**
     * Classify the current device.
     *
     * @return MATCHED if the current device matches any of the filters provided, DEFAULT otherwise
     */
    fun classify(): ConnectionOptions.DeviceProfile {
        val match = matchers.any { it(MANUFACTURER, MODEL, PRODUCT) }

        if (match) {
            return ConnectionOptions.DeviceProfile.MATCHED
        }

        return ConnectionOptions.DeviceProfile.DEFAULT
    }

    fun getMatchers(): Set<(String, String, String) -> Boolean> = matchers

    companion object {
        // Used when a Build field is not set
        private var defaultValue: String = ""

        init {
            defaultValue = gggggn.bЪ042AЪ042AЪ042AЪ(defaultValue, '\u00bd', '1', '\u0002')
            defaultValue = gggggn.bЪЪЪ042AЪ042AЪ("", '\u001f', '\u0000')
        }

        private val MANUFACTURER: String = if (Build.MANUFACTURER != null) Build.MANUFACTURER.lowercase(Locale.getDefault()) else defaultValue
        private val PRODUCT: String = if (Build.PRODUCT != null) Build.PRODUCT.lowercase(Locale.getDefault()) else defaultValue
        private val MODEL: String = if (Build.MODEL != null) Build.MODEL.lowercase(Locale.getDefault()) else defaultValue
    }
}
