/*
 * Holds a DSA private key behind the Java Card DSAPrivateKey interface. The base class keeps the
 * domain parameters, while xHolder keeps the private value X. The key counts as initialized only
 * once both are set, and toCipherParameters combines them into Bouncy Castle parameters.
 */
package app.ble;

import javacard.security.CryptoException;
import javacard.security.DSAPrivateKey;
import javacard.security.KeyBuilder;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.DSAKeyParameters;
import org.bouncycastle.crypto.params.DSAPrivateKeyParameters;

public class DsaPrivateKeyImpl extends DsaKeyBase implements DSAPrivateKey {

    // Holds the private value X.
    public DsaKeyData xHolder = new DsaKeyData();

    public DsaPrivateKeyImpl(DSAPrivateKeyParameters dsaPrivateKeyParameters) {
        super(dsaPrivateKeyParameters);
        // The base constructor takes the domain parameters; this call stores X from the same
        // object.
        setCipherParameters(dsaPrivateKeyParameters);
    }

    public DsaPrivateKeyImpl(short keyLength) {
        super(KeyBuilder.TYPE_DSA_PRIVATE, keyLength);
    }

    @Override
    public void clearKey() {
        super.clearKey();
        // Clears X as well as the base data, so isInitialized turns false.
        xHolder.clear();
    }

    @Override
    public CipherParameters toCipherParameters() {
        if (!isInitialized()) {
            CryptoException.throwIt(CryptoException.UNINITIALIZED_KEY);
        }
        // The domain parameters come from the base class; only X is added here.
        DSAKeyParameters p = (DSAKeyParameters) super.toCipherParameters();
        return new DSAPrivateKeyParameters(
                xHolder.getX(),
                p.getParameters());
    }

    @Override
    public void setCipherParameters(CipherParameters cipherParameters) {
        DSAPrivateKeyParameters p = (DSAPrivateKeyParameters)cipherParameters;

        xHolder.setX(p.getX());
    }

    @Override
    public short getX(byte[] buffer, short offset) {
        return xHolder.getX2(buffer, offset);
    }

    @Override
    public boolean isInitialized() {
        return super.isInitialized() && xHolder.isInitialized();
    }

    @Override
    public void setX(byte[] buffer, short offset, short length) throws CryptoException {
        xHolder.setX2(buffer, offset, length);
    }
}
