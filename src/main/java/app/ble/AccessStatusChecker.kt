/*
 * Reports whether stored keys could be migrated. getAccessStatus opens a private SharedPreferences
 * file and checks whether a legacy entry exists without a migrated counterpart. Only in that case
 * does it pass the preferences and two KeyStorage instances to KeyMigrator.migrateKeys. Preference
 * access goes through reflection, with method and key names produced at run time by StringLookup
 * and StringCipher. Apart from the context, no state is kept between calls.
 */
package app.ble

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import java.lang.reflect.InvocationTargetException
import strings.StringLookup
import org.slf4j.LoggerFactory

class AccessStatusChecker(private val context: Context) : AccessStatusProvider {
    private val logger = LoggerFactory.getLogger(AccessStatusChecker::class.java)

    /**
     * Returns ACCESS_UNKNOWN when needsMigration is false; otherwise it maps the boolean from
     * migrateKeys to ACCESS_GRANTED or ACCESS_DENIED. The check runs again on each call, so
     * whether a later call migrates again depends on what migrateKeys writes.
     */
    override fun getAccessStatus(): AccessStatusProvider.AccessStatus {
        val preferenceStore = openPreferences(context)
        if (!needsMigration(preferenceStore)) {
            return AccessStatusProvider.AccessStatus.ACCESS_UNKNOWN
        }
        return if (KeyMigrator.migrateKeys(createEventSink(), createPreferenceStore(preferenceStore), preferenceStore)) {
            AccessStatusProvider.AccessStatus.ACCESS_GRANTED
        } else AccessStatusProvider.AccessStatus.ACCESS_DENIED
    }

    private fun openPreferences(context: Context): SharedPreferences {
        val name = StringCipher.applyPairCipherInterned("", 's', 'B', '\u0003')
        // The preferences accessor is looked up by its encoded method name.
        val method = Context::class.java.getMethod(
            StringLookup.applyCharCipher("", '\u00dd', '\u0005'),
            String::class.java,
            Int::class.javaPrimitiveType
        )
        val preferences = try {
            // The mode argument 0 is Context.MODE_PRIVATE. An InvocationTargetException is
            // unwrapped so the caller sees the accessor's own exception rather than the reflection
            // wrapper.
            method.invoke(context, name, 0)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        return preferences as SharedPreferences
    }

    private fun needsMigration(preferences: SharedPreferences): Boolean {
        // Below API 23 this always returns false, so getAccessStatus reports ACCESS_UNKNOWN
        // without attempting migration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val legacyKey = StringCipher.applyCharCipherInterned("", 'i', '\u0002')
            // Both value lookups resolve their accessor by an encoded method name.
            val legacyLookup = SharedPreferences::class.java.getMethod(
                StringLookup.applyPairCipher("", '\u0015', '@', '\u0003'),
                String::class.java,
                String::class.java
            )
            val legacyValue = try {
                legacyLookup.invoke(preferences, legacyKey, null)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A null legacy value means there is nothing to migrate, and the method falls through
            // to false.
            if ((legacyValue as String?) != null) {
                val migratedKey = StringCipher.applyCharCipherInterned("", '\u008b', '\u0003')
                val migratedLookup = SharedPreferences::class.java.getMethod(
                    StringLookup.applyCharCipher("", '3', '\u0005'),
                    String::class.java,
                    String::class.java
                )
                val migratedValue = try {
                    migratedLookup.invoke(preferences, migratedKey, null)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // True only when the legacy entry is present and the migrated entry is absent. For
                // example, if both are set, the result is false and no migration runs.
                if ((migratedValue as String?) == null) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Each call builds a fresh SoftwareKeyStore over a new AppContextImpl. getAccessStatus passes
     * it as the first KeyStorage argument to migrateKeys.
     */
    fun createEventSink(): KeyStorage {
        return SoftwareKeyStore(AppContextImpl(context))
    }

    fun createPreferenceStore(preferences: SharedPreferences): KeyStorage {
        return KeyStoreSupport(preferences)
    }
}
