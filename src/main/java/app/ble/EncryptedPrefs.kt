/*
 * Opens a private SharedPreferences file and, in syncPreferences, checks two entries, decrypts a
 * stored payload, pads it to a fixed length, encrypts it again and commits it back. Method names
 * come from StringLookup and keys from StringCipher, and every SharedPreferences method is called
 * through reflection. Each sync builds a fresh SoftwareKeyStore through createEncryptor and uses
 * it for both decryption and encryption.
 */
package app.ble

import android.content.Context
import android.content.SharedPreferences
import java.lang.reflect.InvocationTargetException
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import strings.StringLookup

class EncryptedPrefs(private val context: Context) : AccessStatusProvider {

    private val logger: Logger = LoggerFactory.getLogger(EncryptedPrefs::class.java)!!
    private val preferences: SharedPreferences

    companion object {
        @JvmField
        var keyPrefix = ""

        @JvmField
        var keySuffix = ""

        @JvmField
        var preferencesName = ""

        /**
         * This is 32767 bytes. A payload at or above this size is rejected, and a smaller one is
         * zero-padded up to it.
         */
        val maxLength = Short.MAX_VALUE.toInt()

        /**
         * Runs once at class load, after the field initializers, and replaces each field with
         * StringCipher's output for its initial value. Java code reads the results directly as
         * static fields.
         */
        init {
            keyPrefix = StringCipher.applyCharCipherInterned(keyPrefix, '\u00d0', '\u0005')
            keySuffix = StringCipher.applyCharCipherInterned(keySuffix, ':', '\u0005')
            preferencesName = StringCipher.applyPairCipherInterned(preferencesName, 'r', '1', '\u0003')
        }
    }

    init {
        val contextClass = Context::class.java
        // Finds a Context method that takes a String and an int, using a name from StringLookup.
        // It is then called with a cipher-derived file name and MODE_PRIVATE.
        val getSharedPreferencesMethod = contextClass.getMethod(
            StringLookup.lookupName("", 'ç', '\u0003'),
            String::class.java,
            Int::class.javaPrimitiveType
        )

        val realName = StringCipher.applyCharCipherInterned("", 'Ô', '\u0000')
        preferences = try {
            getSharedPreferencesMethod.invoke(context, realName, Context.MODE_PRIVATE) as SharedPreferences
        } catch (e: InvocationTargetException) {
            // Rethrows the exception raised by the invoked method instead of the reflection
            // wrapper. Every reflective call below follows the same pattern.
            throw e.cause!!
        }
    }

    override fun syncPreferences(): AccessStatusProvider.AccessStatus {
        val sharedPreferencesClass = SharedPreferences::class.java
        val getStringMethod = sharedPreferencesClass.getMethod(
            StringLookup.lookupPairName("", '*', '%', '\u0000'),
            String::class.java,
            String::class.java
        )
        // If this entry is missing, the elvis operator returns UNAVAILABLE before anything is
        // decrypted.
        val iv = try {
            getStringMethod.invoke(preferences, StringCipher.applyCharCipherInterned("", 'n', '\u0003'), null) as String?
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        } ?: return AccessStatusProvider.AccessStatus.UNAVAILABLE

        val getEncryptedStringMethod = sharedPreferencesClass.getMethod(
            StringLookup.lookupName("", '/', '\u0004'),
            String::class.java,
            String::class.java
        )
        val encryptedData = try {
            getEncryptedStringMethod.invoke(
                preferences,
                StringCipher.applyPairCipherInterned("", 'º', 'i', '\u0002'),
                null
            ) as String?
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Sync continues only while this entry is absent; a stored value ends it with UNAVAILABLE.
        if (encryptedData != null) {
            return AccessStatusProvider.AccessStatus.UNAVAILABLE
        }

        val encryptor = createEncryptor()
        val getStringMethod2 = sharedPreferencesClass.getMethod(
            StringLookup.lookupPairName("", '\u00b4', '\u00ed', '\u0001'),
            String::class.java,
            String::class.java
        )
        val encryptedValue = try {
            getStringMethod2.invoke(
                preferences,
                StringCipher.applyCharCipherInterned("", '\u000f', '\u0004'),
                null
            ) as String?
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        val getStringMethod3 = sharedPreferencesClass.getMethod(
            StringLookup.lookupName("", '\u00f4', '\u0003'),
            String::class.java,
            String::class.java
        )
        val valuesPayload = try {
            getStringMethod3.invoke(
                preferences,
                StringCipher.applyCharCipherInterned("", '\u00e2', '\u0001'),
                null
            ) as String?
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Either string may be null here; both are passed to decrypt exactly as read.
        val payload = CipherPayload(
            cipherText = encryptedValue,
            cipherTextRole = CipherPayload.KeyRole.PRIMARY,
            iv = valuesPayload,
            ivRole = CipherPayload.KeyRole.PRIMARY,
            extraParam = null
        )
        val decrypted = encryptor.decrypt(payload)
        // Example: 100 decrypted bytes pass this check and become 32767 bytes, the last 32667 of
        // them zero. A result of 32767 or more bytes is left unchanged.
        if (decrypted.size >= maxLength) {
            return AccessStatusProvider.AccessStatus.UNAVAILABLE
        }

        // Pads the decrypted data to maxLength bytes and stores it encrypted again.
        val newArr = decrypted.copyOf(maxLength)
        val newPayload = encryptor.encrypt(newArr, null)
        // Gets an editor from a no-argument SharedPreferences method found by name.
        val editor = try {
            sharedPreferencesClass.getMethod(StringLookup.lookupName("", '\u00fb', '\u0002'))
                .invoke(preferences) as SharedPreferences.Editor
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        val cipherTextKey = StringCipher.applyCharCipherInterned("", '\u00f0', '\u0001')
        editor.putString(cipherTextKey, newPayload.cipherText)

        val ivKey = StringCipher.applyCharCipherInterned("", '\u0081', '\u0000')
        editor.putString(ivKey, newPayload.iv)

        // commit writes synchronously and reports success, which maps to STORED or FAILED.
        return if (editor.commit()) {
            AccessStatusProvider.AccessStatus.STORED
        } else {
            AccessStatusProvider.AccessStatus.FAILED
        }
    }

    fun createEncryptor(): DataStorageCipher = SoftwareKeyStore(AppContextImpl(context))

}
