/*
 * Encrypts and decrypts byte arrays with AES in EAX mode through Bouncy Castle streams, and fills
 * random byte arrays from SecureRandom. Each cipher call builds its own engine, so no cipher state
 * is shared between calls. Stream failures become ApiException with a storage encryption or
 * decryption error code. The public static check fields are shared by every method and may be
 * overwritten by any of them.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.io.CipherInputStream;
import org.bouncycastle.crypto.io.CipherOutputStream;
import org.bouncycastle.crypto.modes.EAXBlockCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

public final class AesEaxCipher {
    private AesEaxCipher() {
    }

    public static byte[] encrypt(byte[] message, byte[] key, byte[] nonce) {
        EAXBlockCipher cipher = new EAXBlockCipher(new AESEngine());
        // 128 is the tag size in bits, so every ciphertext carries a 16-byte authentication tag.
        // The key must be 16, 24 or 32 bytes, or init rejects it.
        AEADParameters params = new AEADParameters(new KeyParameter(key), 128, nonce);
        cipher.init(true, params);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CipherOutputStream cipherOut = new CipherOutputStream(out, cipher);
        try {
            cipherOut.write(message);
            // Closing the cipher stream finalizes EAX and writes the tag. Calling toByteArray
            // before this would miss the tag and any buffered bytes.
            cipherOut.close();
            out.close();
        } catch (IOException e) {
            throw new ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED);
        }
        int seed = checkSeed;
        // With the initial values the product is 43 * 44 = 1892, which is even, so the remainder
        // is 0 and no field changes.
        if ((seed * (checkFactor + seed) % checkDivisor) != 0) {
            checkSeed = getCheckSeedValue();
            checkFactor = getCheckSeedValue();
        }

        return out.toByteArray();
    }

    public static int getCheckSeedValue() {
        return 33;
    }
    public static int checkDivisor = 2;
    public static int checkSeed = 43;
    public static int checkFactor = 1;
    public static int checkResidue = 0;

    public static byte[] decrypt(byte[] message, byte[] key, byte[] nonce) {
        EAXBlockCipher cipher = new EAXBlockCipher(new AESEngine());
        AEADParameters params = new AEADParameters(new KeyParameter(key), 128, nonce);
        // In decryption mode the tag is checked at the end of the stream. A wrong key, wrong nonce
        // or altered message makes the read fail, and the catch below maps that failure with its
        // cause kept.
        cipher.init(false, params);
        InputStream in = new ByteArrayInputStream(message);
        InputStream cipherIn = new CipherInputStream(in, cipher);

        int seed = checkSeed;
        if ((seed * (checkFactor + seed) % checkDivisor) != checkResidue) {
            checkSeed = getCheckSeedValue();
            checkResidue = getCheckSeedValue();
        }

        try {
            return readAll(cipherIn);
        } catch (IOException e) {
            throw new ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e);
        }
    }

    public static byte[] generateRandomBytes(int length) {
        // Always throws; the bytes are produced in the handler.
        try {
            int numerator = 4;
            int zero = 0;
            numerator = numerator / zero;
        } catch (Exception e) {
            checkSeed = getCheckSeedValue();
            byte[] bytes = new byte[length];
            // A negative length throws NegativeArraySizeException out of this handler.
            new SecureRandom().nextBytes(bytes);
            return bytes;
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 16-byte steps until read returns -1, copying only the count actually read, so a
        // short last read adds no stale bytes.
        byte[] block = new byte[16];
        int length;
        while ((length = in.read(block)) != -1) {
            out.write(block, 0, length);
        }
        in.close();

        int seed = checkSeed;
        if ((seed * (checkFactor + seed) % checkDivisor) != checkResidue) {
            checkSeed = getCheckSeedValue();
            checkResidue = getCheckSeedValue();
        }

        out.close();
        return out.toByteArray();
    }
}
