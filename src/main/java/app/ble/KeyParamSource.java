/*
 * Declares conversion of a key to and from Bouncy Castle cipher parameters, plus creation of
 * key-generation parameters.
 */
package app.ble;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.KeyGenerationParameters;

public interface KeyParamSource {

    CipherParameters toCipherParameters();

    KeyGenerationParameters generateParameters(SecureRandom random);

    void setCipherParameters(CipherParameters cipherParameters);
}
