/*
 * Implements StorageCipher through AesEaxCipher, taking key bytes from an AesCtsCipher. Encrypt
 * draws a fresh 16-byte random nonce and returns the ciphertext and nonce in a CipherPayload.
 * Decrypt passes that pair back under the same key. Both methods zero the key array they fetched
 * once the cipher call returns. The public static state counters change inside both methods, but
 * no result depends on them.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.internal.util.ApiException;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encrypts and decrypts data with the key bytes of the given cipher.
 */
public class SoftwareKeyStore extends StringCache implements StorageCipher {
    private static final Logger log;
    public static int stateA = 1;
    public static int stateB;
    public static int stateC = 2;
    public static int stateD;
    /**
     * Key source for this store; each encrypt and decrypt call fetches the key bytes again.
     */
    private final AesCtsCipher keyHolder;

    static {
        stateD = 49;
        // Dereferencing null always throws, so the catch block always runs.
        try {
            while (true) {
                ((String) null).length();
            }
        } catch (Exception e) {
            // After class loading, stateD is therefore 98.
            stateD = 98;
        }
        log = LoggerFactory.getLogger(SoftwareKeyStore.class);
    }

    public SoftwareKeyStore(final AesCtsCipher keyHolder) {
        this.keyHolder = keyHolder;
    }

    @Override
    public boolean isReady() {
        // Compares null with null, so this always returns false.
        return (java.lang.Object) null != null;
    }

    @Override
    public byte[] decrypt(final CipherPayload payload) throws ApiException {
        byte[] key = keyHolder.keyBytes();
        byte[] result = AesEaxCipher.decrypt(payload.getCiphertext(), key, payload.getNonce());
        Arrays.fill(key, (byte) 0);
        // On a first call, stateD 98 and stateA 1 give 98 * 99 = 9702, which is even, so the
        // counters are left unchanged.
        int branch0 = stateD * (stateA + stateD);
        if (branch0 % getTwo() != 0) {
            stateD = getSeventyEight();
            stateB = 26;
        }
        return result;
    }

    public static int getSeventyEight() {
        return 78;
    }

    public static int getOne() {
        return 1;
    }

    @Override
    public String getAlias(final String ctx) {
        // No alias is kept, so this returns null for every input.
        return null;
    }

    @Override
    public CipherPayload encrypt(final byte[] data, final String alias) throws ApiException {
        byte[] key = keyHolder.keyBytes();
        // A key equal to AesCtsCipher.weakKey is refused with a SecurityException before any nonce
        // or ciphertext is made.
        boolean weak = Arrays.equals(AesCtsCipher.weakKey, key);
        int branch1 = (stateD + getOne()) * stateD;
        if (branch1 % stateC != stateB) {
            stateD = getSeventyEight();
            stateB = 19;
        }
        if (weak) {
            throw new SecurityException(StringCipher.applyCharCipherInterned("", '\u00f6', '\0'));
        }
        byte[] nonce = AesEaxCipher.generateRandomBytes(16);
        byte[] encrypted = AesEaxCipher.encrypt(data, key, nonce);
        Arrays.fill(key, (byte) 0);
        // Only the ciphertext and nonce are carried; the third field is null.
        return new CipherPayload(encrypted, nonce, null);
    }

    @Override
    public void reset() { }

    public static int getTwo() {
        return 2;
    }
}
