package javacard.framework;

import app.ble.JcSystemFacade;

/**
 * Base class for applets: by default it accepts selection, shares nothing, ignores deselection and
 * refuses installation.
 */
public abstract class Applet {

	/**
	 * Constructor for Applet base class. This constructor is called by the
	 * <code>install</code> method of a derived class.
	 */
	protected Applet() {
	}

	/**
	 * Default install entry point. It always fails with an
	 * <code>ISOException</code>; subclasses provide their own version.
	 * 
	 * @param bArray
	 *            the array containing installation parameters
	 * @param bOffset
	 *            the starting offset in bArray
	 * @param bLength
	 *            the length in bytes of the parameter data in bArray
	 */
	public static void install(byte[] bArray, short bOffset, byte bLength)
			throws ISOException {
		// Throws unconditionally, so a subclass must declare its own static install; static
		// methods are hidden, not overridden.
		ISOException.throwIt((short) 0x6A81);
	}

	/**
	 * Called when this applet is deselected. This method implementation is
	 * empty.
	 */
	public void deselect() {
	}

	/**
	 * Returns a Shareable interface object to be shared with the client
	 * applet.
	 * <p>
	 * This default implementation returns <code>null</code>.
	 * 
	 * @param client
	 *            the AID of the client applet
	 * 
	 * @param param
	 *            optional parameter data byte
	 * 
	 * @return the shareable interface object, here always <code>null</code>
	 * 
	 * @see JCSystem#getAppletShareableInterfaceObject
	 */
	public Shareable getShareableInterfaceObject(AID client, byte param) {
		return null;
	}

	/**
	 * Called to indicate that this applet has been selected.
	 * 
	 * <p>
	 * This default implementation returns <code>true</code>.
	 * 
	 * @return <code>true</code> to indicate that the applet is ready to accept
	 *         APDUs. <code>false</code> to indicate that the applet refuses to
	 *         be selected.
	 */
	public boolean select() {
		return true;
	}

	/**
	 * Processes an incoming APDU command. Must be implemented by a subclass.
	 * 
	 * @param apdu
	 *            the incoming APDU
	 * 
	 * @throws ISOException
	 *             with the response bytes per ISO7816 specification.
	 * @see javacard.framework.APDU
	 */
	public abstract void process(APDU apdu) throws ISOException;

	/**
	 * Registers this applet instance with the Java Card runtime environment.
	 * 
	 * @see #selectingApplet
	 */
	protected final void register() throws SystemException {
		JcSystemFacade.registerApplet(this);
	}

	/**
	 * Registers this applet instance with the given AID.
	 * 
	 * @param bArray
	 *            the byte array containing the AID bytes
	 * @param bOffset
	 *            the start of AID bytes in bArray
	 * @param bLength
	 *            the length of the AID bytes in bArray
	 * 
	 * @see #register()
	 * @see #selectingApplet
	 * 
	 * @throws SystemException
	 *             with reason code 1 if <code>bLength</code> is not between 5
	 *             and 16.
	 */
	protected final void register(byte[] bArray, short bOffset, byte bLength)
			throws SystemException {
		// bLength is a signed byte, so lengths of 128 or more arrive negative and fail here; the
		// facade only sees 5 to 16.
		if (bLength < 5 || bLength > 16)
			SystemException.throwIt((short) 1);
		JcSystemFacade.registerApplet(this, bArray, bOffset, bLength);
	}

	/**
	 * Asks the runtime whether this applet is being selected.
	 * 
	 * @return <code>true</code> if the applet is being selected,
	 *         <code>false</code> otherwise.
	 */
	protected final boolean selectingApplet() {
		return JcSystemFacade.isSelectable(this);
	};
}
