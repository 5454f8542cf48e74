/*
 * Filters commands against a set of allowed event-type keys. The set is seeded from preferences,
 * or from every Command.CommandType key, and refreshed from a server. Construction builds a URL
 * from the base host plus a device and app suffix, and the init block immediately starts an
 * AsyncTask that fetches the event list through eventStore. On success the Gson-parsed
 * ValidEventFilter replaces the current one and its events are saved to preferences. transform
 * passes or drops each command against whichever filter is current.
 */
package app.ble

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Build
import com.assaabloy.mobilekeys.api.internal.statistics.ValidEventFilter
import com.google.gson.Gson
import java.lang.reflect.InvocationTargetException
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.HashSet
import java.util.concurrent.Executor
import strings.StringLookup
import org.slf4j.LoggerFactory

/**
 * baseUrl defaults to the result of buildUrl and may be null. In that case startReporting does
 * nothing and the filter keeps its stored or default set.
 */
class EventStatistics(
    context: Context,
    baseHost: String,
    private val preferences: SharedPreferences,
    private val eventStore: CardSessions,
    private val baseUrl: String? = buildUrl(baseHost, AppIdProvider.getAppId(context)),
    private val executor: Executor = AsyncTask.THREAD_POOL_EXECUTOR
) : Transformer {
    /**
     * When no set is stored, defaultEventNames is used, so at first every CommandType key passes
     * transform.
     */
    private var validEventFilter =
        ValidEventFilter(
            preferences.getStringSet(
                StringCipher.applyPairCipherInterned("", 'r', '"', '\u0000'),
                defaultEventNames()
            )!!
        )

    /**
     * Takes preferences from DeviceInfoStore and uses a new ReadbackClientImpl as the event store.
     */
    constructor(context: Context, baseHost: String) : this(
        context,
        baseHost,
        DeviceInfoStore.getSharedPreferences(context),
        ReadbackClientImpl()
    )

    private fun executeTask(task: AsyncTask<Void, Void, *>) {
        // Runs the task on the injected executor, which defaults to THREAD_POOL_EXECUTOR, instead
        // of AsyncTask's serial default.
        task.executeOnExecutor(executor)
    }

    private fun startReporting() {
        baseUrl?.let { url ->
            executeTask(
                createTask(
                    eventStore.connect(url, CardSessions.EventStoreKind.REPORTING),
                    { _: Throwable -> },
                    { result: HttpResult ->
                        if (result.isSuccess) {
                            // Only successful results are used. Errors go to the empty handler,
                            // leaving the previous filter in place.
                            val validEventsResponse =
                                Gson().fromJson(result.body, ValidEventFilter::class.java)
                            validEventFilter = validEventsResponse
                            // The editor accessor is looked up by its encoded method name.
                            val editMethod = SharedPreferences::class.java.getMethod(
                                StringLookup.applyCharCipher("", 'u', '\u0002')
                            )
                            // The editor returned by this reflective call stores the new event set
                            // under a StringCipher-produced key. apply writes it asynchronously,
                            // so the method does not wait for the write.
                            val editor = try {
                                editMethod.invoke(preferences)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            (editor as SharedPreferences.Editor).putStringSet(
                                StringCipher.applyCharCipherInterned("", '\u0017', '\u0004'),
                                validEventFilter.getEvents()
                            )
                                .apply()
                        }
                    }
                )
            )
        }
    }

    private fun defaultEventNames(): Set<String> {
        val defaultEvents = HashSet<String>()
        // Each enum key is added once; for example, three command types give a set of their three
        // keys.
        for (commandType in Command.CommandType.values()) {
            defaultEvents.add(commandType.key)
        }
        return defaultEvents
    }

    override fun transform(event: Command): Command? {
        // Returns the command unchanged if its type key is in the current filter, otherwise null
        // so the caller drops it.
        return if (validEventFilter.getEvents().contains(event.commandType.key)) event else null
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so validEventFilter
     * already holds a value before any response can replace it.
     */
    init {
        startReporting()
    }

    companion object {
        private var cachedLabel = StringCipher.applyCharCipherInterned("", '\u0090', '\u0005')
        private var cachedPairLabel = StringCipher.applyPairCipherInterned("", '\u00e3', '\u00e9', '\u0003')

        private val logger = LoggerFactory.getLogger(EventStatistics::class.java)

        /**
         * The suffix is a StringCipher prefix, then manufacturer/model/release, a second
         * StringCipher part, the app id and a trailing slash.
         */
        private fun buildUserAgent(appId: String): String {
            return StringBuilder(StringCipher.applyCharCipherInterned("", '\u0015', '\u0001')).append(Build.MANUFACTURER)
                .append('/').append(Build.MODEL).append('/').append(Build.VERSION.RELEASE)
                .append(StringCipher.applyPairCipherInterned("", 'Æ', '+', '\u0000')).append(appId).append('/').toString()
        }

        private fun buildUrl(baseHost: String, appId: String): String? {
            val userAgent = buildUserAgent(appId)
            return try {
                // Keeps the protocol, host, port and path of baseHost, appends the suffix to the
                // path and drops any query or fragment. The multi-argument URI constructor quotes
                // illegal characters, such as spaces in model names. A malformed host or URI
                // yields null.
                URL(baseHost).let { URI(it.protocol, null, it.host, it.port, it.path + userAgent, null, null).toURL().toExternalForm() }
            } catch (e: MalformedURLException) {
                logger
                null
            } catch (e: URISyntaxException) {
                logger
                null
            }
        }
    }
}
