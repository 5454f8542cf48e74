/*
 * Adapts a Bouncy Castle DSA public key to the Java Card DSAPublicKey interface. The Y value lives
 * in keyValue and the base class keeps the rest. getKeyParameters joins the two back into Bouncy
 * Castle parameters. The key counts as initialized only when both parts are set.
 */
package app.ble;

import javacard.security.CryptoException;
import javacard.security.DSAPublicKey;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.DSAKeyParameters;
import org.bouncycastle.crypto.params.DSAPublicKeyParameters;

public class DsaPublicKeyAdapter extends DsaKeyBase implements DSAPublicKey {
	public DsaKeyData keyValue = new DsaKeyData();
	
	/**
	 * Creates a new <code>DsaPublicKeyAdapter</code> object.
	 * @param dSAPublicKeyParams DSAPublicKeyParameters
	 */
	public DsaPublicKeyAdapter(DSAPublicKeyParameters dSAPublicKeyParams) {
		super(dSAPublicKeyParams);
		setKeyParameters(dSAPublicKeyParams);
	}
	
	/**
	 * Creates a new <code>DsaPublicKeyAdapter</code> object.
	 * @param keyLength short
	 */
	public DsaPublicKeyAdapter(short keyLength) {
		// No Y is stored here, so the key stays uninitialized until setY is called.
		super((byte) 7, keyLength);
	}


	@Override
	public CipherParameters getKeyParameters() {
		if (!isInitialized()) {
			CryptoException.throwIt(CryptoException.UNINITIALIZED_KEY);
		}
		// Pairs the stored Y, read through getModulus, with the domain parameters held by the base
		// class.
		return new DSAPublicKeyParameters(keyValue.getModulus(), ((DSAKeyParameters)super.getKeyParameters()).getParameters());

	}

	@Override
	public void setKeyParameters(CipherParameters newKeyParameters) {
		DSAPublicKeyParameters newDSAPublicKeyParams = (DSAPublicKeyParameters) newKeyParameters;
		// Only Y is copied, and a parameter object of another type fails the cast with
		// ClassCastException.
		keyValue.setModulus(newDSAPublicKeyParams.getY());
	}

	@Override
	public void clearKey() {
		super.clearKey();
		keyValue.clear();
	}

	@Override
	public short getY(byte[] buffer, short offset) {
		return keyValue.getValue(buffer, offset);
	}

	@Override
	public boolean isInitialized() {
		return (super.isInitialized() && keyValue.isSet());
	}

	@Override
	public void setY(byte[] buffer, short offset, short length)
			throws CryptoException {
		keyValue.setValue(buffer, offset, length);
	}


	

}
