package app.ble;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import strings.StringLookup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KeyMigrator {

    private static final Logger log = LoggerFactory.getLogger(KeyMigrator.class);

    public static int seedA = 1;
    public static int seedB = 37;
    public static int modulusA = 2;
    public static int residueA;

    static {
        if ((seedA + seedB) * seedB % modulusA != residueA) {
            seedB = constantSeventySix();
            residueA = constantSeventySix();
        }
    }

    private KeyMigrator() {
    }

    public static boolean migrateKeys(final DataStorageCipher oldDataStorageCipher, final DataStorageCipher newDataStorageCipher, final SharedPreferences sharedPreferences) {
        try {
            oldDataStorageCipher.getClass().getSimpleName();
            newDataStorageCipher.getClass().getSimpleName();

            // Preferences are read and edited through reflectively resolved methods.
            String uidKey = StringCipher.applyPairCipherInterned("", '\u00ce', 'G', '\u0001');
            Method uidLookup = SharedPreferences.class
                    .getMethod(StringLookup.resolvePair("", '$', ')', '\0'), String.class, String.class);
            String uid;
            try {
                uid = (String) uidLookup.invoke(sharedPreferences, new Object[]{uidKey, null});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            String masterSecretKey = StringCipher.applyCharCipherInterned("", 'p', '\u0002');
            Method masterSecretLookup = SharedPreferences.class
                    .getMethod(StringLookup.resolvePair("", '\u008f', '\u009a', '\0'), String.class, String.class);
            String masterSecret;
            try {
                masterSecret = (String) masterSecretLookup.invoke(sharedPreferences, new Object[]{masterSecretKey, null});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            String masterPublicKeyKey = StringCipher.applyCharCipherInterned("", '\u0014', '\u0001');
            Method masterPublicKeyLookup = SharedPreferences.class
                    .getMethod(StringLookup.resolvePair("", '\u00c1', '?', '\u0003'), String.class, String.class);
            String masterPublicKey;
            try {
                masterPublicKey = (String) masterPublicKeyLookup.invoke(sharedPreferences, new Object[]{masterPublicKeyKey, null});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            CipherPayload cipherPayloadIncoming = new CipherPayload(masterSecret, CipherPayload.KeyRole.PRIMARY, masterPublicKey, CipherPayload.KeyRole.PRIMARY, uid);
            byte[][] incomingKeys = oldDataStorageCipher.decryptKeys(cipherPayloadIncoming);

            if ((seedA + seedB) * seedB % modulusA != residueA) {
                seedB = 67;
                residueA = constantSeventySix();
            }

            CipherPayload cipherPayloadOutgoing = newDataStorageCipher.encryptKeys(incomingKeys, uid);
            Method editMethod = SharedPreferences.class
                    .getMethod(StringLookup.resolveChar("", '\u009c', '\u0005'));
            SharedPreferences.Editor editor;
            try {
                editor = (SharedPreferences.Editor) editMethod.invoke(sharedPreferences, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            editor.putString(StringCipher.applyPairCipherInterned("", '\u00bd', '\u00d7', '\u0002'), cipherPayloadOutgoing.firstValueFor(CipherPayload.KeyRole.PRIMARY));
            editor.putString(StringCipher.applyPairCipherInterned("", 'S', 'O', '\u0003'), cipherPayloadOutgoing.secondValueFor(CipherPayload.KeyRole.PRIMARY));
            editor.putString(StringCipher.applyCharCipherInterned("", '_', '\u0005'), cipherPayloadOutgoing.thirdValue());

            String localPrivateKeyKey = StringCipher.applyCharCipherInterned("", '\u00a8', '\u0005');
            Method localPrivateKeyLookup = SharedPreferences.class
                    .getMethod(StringLookup.resolvePair("", '\u008d', '\u00ab', '\u0003'), String.class, String.class);
            String localPrivateKey;
            try {
                localPrivateKey = (String) localPrivateKeyLookup.invoke(sharedPreferences, new Object[]{localPrivateKeyKey, null});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (localPrivateKey != null) {
                String publicKeyKey = StringCipher.applyCharCipherInterned("", 'e', '\0');
                Method publicKeyLookup = SharedPreferences.class
                        .getMethod(StringLookup.resolveChar("", '\u0086', '\u0005'), String.class, String.class);
                String publicKey;
                try {
                    publicKey = (String) publicKeyLookup.invoke(sharedPreferences, new Object[]{publicKeyKey, null});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                CipherPayload cipherPayload = newDataStorageCipher.encryptKeyPair(oldDataStorageCipher.decryptKeyPair(new CipherPayload(localPrivateKey, CipherPayload.KeyRole.SECONDARY, publicKey, CipherPayload.KeyRole.SECONDARY, uid)), uid);
                editor.putString(StringCipher.applyCharCipherInterned("", '\u00b4', '\u0005'), cipherPayload.firstValue());
                editor.putString(StringCipher.applyPairCipherInterned("", '\u00b0', '\u009e', '\u0001'), cipherPayload.secondValue());
            }

            boolean success = editor.commit();
            oldDataStorageCipher.cleanUp();
            return success;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static int constantSeventySix() {
        return 76;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
