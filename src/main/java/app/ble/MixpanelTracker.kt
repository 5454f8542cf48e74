/*
 * Reports app analytics to Mixpanel. The constructor builds a SessionStore, gets a MixpanelAPI
 * instance identified by an id read from preferences, then calls onClose to register the base
 * super properties. The SessionCallbacks overrides refresh those properties (onMessage, onClose,
 * onCommand), start event timers (onState) and send events (onSelect). Each sent event first
 * passes through the processors list in order, and every resulting event goes to a
 * MixpanelEventReporter built on this tracker. Property keys and several other strings come from
 * StringCipher and TextCipher calls.
 */
package app.ble

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE

import cipher.TextCipher

import com.assaabloy.mobilekeys.api.EventParameters
import com.mixpanel.android.mpmetrics.MixpanelAPI

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MixpanelTracker(
    context: Context,
    internal val config: SettingsStore,
    internal val settings: SessionHost,
    private val token: String,
    private val eventParams: EventParameters,
    private val processors: List<CommandMapper>,
) : SessionCallbacks {
    private val sessionStore: SessionStore
    private val debugMode: Boolean
    internal val mixpanel: MixpanelAPI
    internal val logger: Logger = LoggerFactory.getLogger(MixpanelTracker::class.java)

    companion object {
        private val firstText = StringCipher.applyPairCipherInterned("", '\u00eb', '\\', '\u0002')
        private val secondText = StringCipher.applyCharCipherInterned("", '\u00fd', '\u0001')
        private val thirdText = StringCipher.applyCharCipherInterned("", '\t', '\u0002')
        private val fourthText = StringCipher.applyCharCipherInterned("", '\u00bb', '\u0000')
        private val fifthText = StringCipher.applyPairCipherInterned("", '\u00ac', '\u00ab', '\u0003')
        private val sixthText = StringCipher.applyCharCipherInterned("", '\u00af', '\u0003')
        private val seventhText = StringCipher.applyCharCipherInterned("", 'l', '\u0002')
        private val eighthText = StringCipher.applyPairCipherInterned("", '4', '\u0010', '\u0000')
        private val ninthText = StringCipher.applyCharCipherInterned("", 'm', '\u0004')
        private val tenthText = StringCipher.applyPairCipherInterned("", '\u00fa', '\u001a', '\u0003')
        private val eleventhText = StringCipher.applyCharCipherInterned("", '\u00da', '\u0005')
        private val twelfthText = StringCipher.applyCharCipherInterned("", '\u00d8', '\u0004')

        @JvmField
        var sharedPrefix: String = StringCipher.applyCharCipherInterned(
            "", '\'', '\u0000',
        )

        private fun isEnabled(): Boolean = false
    }

    /**
     * Order matters here: mixpanel and debugMode must be assigned before onClose runs, because
     * onClose registers on mixpanel and reads debugMode.
     */
    init {
        this.sessionStore = SessionStore(
            buildDeviceSignature(config = config),
            DeviceInfoStore.getSharedPreferences(context),
        )
        mixpanel = createMixpanel(context = context)
        debugMode = context.isDebuggable()
        onClose()
    }

    /**
     * Gets SharedPreferences through reflection. An InvocationTargetException is unwrapped so that
     * the callee's own exception propagates. The preferences are then passed, with a decoded key
     * and DefaultIdSupplier, to PreferenceStrings.getOrCreate, and the string it returns is used
     * as the analytics id.
     */
    private fun loadStoredId(context: Context): String {
        val name = StringCipher.applyPairCipherInterned(
            "", 'P', '\u00bb', '\u0001',
        )
        // Looks up a Context method by its encoded name and calls it with (name, 0)
        val method: Method = Context::class.java.getMethod(
            TextCipher.decode("", '}', '\u0000'),
            String::class.java,
            Int::class.java,
        )
        val result = try {
            method.invoke(context, name, 0)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val preferences = result as SharedPreferences
        return PreferenceStrings.getOrCreate(
            preferences,
            StringCipher.applyPairCipherInterned(
                "", '\u00f4', 'v', '\u0000',
            ),
            DefaultIdSupplier,
        )
    }

    /**
     * As a side effect, sets people properties on the current Mixpanel profile, and returns a map
     * meant for super-property registration. A non-null serial is stored under one key in both
     * places, and one further key is always set to an empty string in both. With a null serial,
     * the map holds only that single entry.
     */
    private fun buildSuperProperties(serial: String?): MutableMap<String, Any> {
        val props = mutableMapOf<String, Any>()
        serial?.let { value ->
            val key = StringCipher.applyPairCipherInterned(
                "", '+', '\u000c', '\u0002',
            )
            mixpanel.people.set(key, value)
            props[StringCipher.applyPairCipherInterned("", '0', '\u00ff', '\u0002')] =
                value
        }
        val cat = StringCipher.applyCharCipherInterned(
            "",
            '\u00c3',
            '\u0005',
        )
        mixpanel.people.set(cat, "")
        val tag = StringCipher.applyCharCipherInterned(
            "",
            '\u00eb',
            '\u0001',
        )
        props[tag] =
            ""
        return props
    }

    /**
     * Looks up the MixpanelAPI instance for a decoded string, not for the token parameter. It then
     * identifies both the people profile and the event stream with the same stored id.
     */
    private fun createMixpanel(context: Context): MixpanelAPI {
        val mixpanelAPI = MixpanelAPI.getInstance(
            context,
            StringCipher.applyPairCipherInterned(
                "", '\u007f', '\u0093', '\u0002',
            ),
        )
        val uid = loadStoredId(context)
        mixpanelAPI.people.identify(uid)
        mixpanelAPI.identify(uid)
        return mixpanelAPI
    }

    private fun Context.isDebuggable(): Boolean {
        return applicationInfo.flags isHasFlag FLAG_DEBUGGABLE
    }

    /**
     * Concatenates four config values with no separator. For example, issuerId "A", host "h",
     * publicKey "k" and environment "e" give "Ahke". The same value keys the SessionStore and is
     * sent as a super property.
     */
    private fun buildDeviceSignature(config: SettingsStore): String =
        config.issuerId + "" + config.host + "" + config.publicKey + "" + config.environment

    /**
     * Tests for a set bit: flags 0x6 with flag 0x2 gives 0x2, which is non-zero, so true; with
     * flag 0x1 it gives 0, so false.
     */
    infix fun Int.isHasFlag(flag: Int): Boolean = (this and flag) != 0

    /**
     * Starts from a one-element iterable and feeds it through each processor in list order, each
     * one mapping the previous result. block then runs once per surviving event. With no
     * processors, block sees only the original event, and a processor that returns nothing drops
     * it.
     */
    private fun runThroughProcessors(command: AnalyticsEvent, block: (AnalyticsEvent) -> Unit) {
        var commands: Iterable<AnalyticsEvent> = IterableHelpers.singleton(command)
        processors.forEach { commands = it.mapCommands(commands) }
        commands.forEach(block)
    }

    /**
     * Passes currentUID as the serial, so this call also updates people properties before the map
     * is registered.
     */
    override fun onMessage(currentUID: String) {
        mixpanel.registerSuperPropertiesMap(buildSuperProperties(currentUID))
    }

    /**
     * Rebuilds the base super properties from the token, config values, an always-false flag and
     * debugMode, then registers them. Mixpanel adds registered super properties to events tracked
     * afterwards.
     */
    override fun onClose() {
        val props = mutableMapOf<String, Any>(
            StringCipher.applyPairCipherInterned(
                "", ')', ']', '\u0003',
            ) to token,
            StringCipher.applyCharCipherInterned(
                "", '\u008f', '\u0004',
            ) to config.environment,
            StringCipher.applyCharCipherInterned(
                "",
                '\u00f5',
                '\u0001',
            ) to buildDeviceSignature(config = config),
            StringCipher.applyPairCipherInterned(
                "", '\u00be', '\u00a6', '\u0003',
            ) to config.isValid,
            StringCipher.applyPairCipherInterned(
                "", '\u0013', 'G', '\u0001',
            ) to isEnabled(),
            StringCipher.applyPairCipherInterned(
                "", 'd', 'l', '\u0003',
            ) to (debugMode),
        )
        // When customEventValue is non-null, its Short form is added to the map. Only a null value
        // unregisters the super property, because the let block ends in an assignment and so
        // returns Unit, never null.
        eventParams.customEventValue()?.toShort()?.let {
            props[StringCipher.applyPairCipherInterned(
                "", ',', '\'', '\u0002',
            )] =
                it
        } ?: mixpanel.unregisterSuperProperty(
            StringCipher.applyCharCipherInterned(
                "",
                ';', '\u0001',
            ),
        )
        mixpanel.registerSuperPropertiesMap(props)
    }

    override fun onSelect(command: AnalyticsEvent) {
        runThroughProcessors(command, MixpanelEventReporter(this))
    }

    override fun onState(received: AnalyticsEvent.TimedEvent) {
        // Starts Mixpanel's timer for this event name; the elapsed time is attached when an event
        // with that name is tracked later.
        mixpanel.timeEvent(received.eventName())
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class)
    override fun onCommand(s: String, arg: Int) {
        // Unlike onMessage, this also stores arg as a people property before registering the map.
        // It then reports ValueChangedEvent through the processors only when
        // SessionStore.updateValue(arg) returns true.
        val props = buildSuperProperties(s)
        mixpanel.people.set(
            StringCipher.applyCharCipherInterned(
                "",
                '\u00cd',
                '\u0002',
            ), arg,
        )
        mixpanel.registerSuperPropertiesMap(props)
        if (sessionStore.updateValue(arg)) {
            onSelect(command = ValueChangedEvent(arg))
        }
    }
}
