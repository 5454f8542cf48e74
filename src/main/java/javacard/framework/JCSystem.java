/*
 * Implements the static Java Card system API by forwarding each call to JcSystemFacade and
 * returning its result unchanged. Only getVersion and getAvailableMemory contain logic of their
 * own. The first returns a constant, and the second picks a facade call by memory type. No method
 * keeps state beyond the constants, and arguments such as lengths and clear events are passed on
 * without checks.
 */
package javacard.framework;

import app.ble.JcSystemFacade;

public final class JCSystem {

  /** Memory type flag for transient object: cleared on deselect. */
  public static final byte MEMORY_TYPE_TRANSIENT_DESELECT = 2;
  /**
   * Value for the clearEvent parameter in the <code>makeTransientXXXArray()
   * </code> and <code>isTransient()</code> methods: Clear on deselection (or
   * reset).
   */
  public static final byte CLEAR_ON_DESELECT = 2;
  /**
   * Returned as is by getVersion; nothing else in this class reads it.
   */
  private static final short API_VERSION = 0x0202;
  /** Memory type flag for transient object: cleared on reset. */
  public static final byte MEMORY_TYPE_TRANSIENT_RESET = 1;
  /**
   * Result value for the isTransient() method: Object is not transient.
   */
  public static final byte NOT_A_TRANSIENT_OBJECT = 0;
  /**
   * Value for the clearEvent parameter in the <code>makeTransientXXXArray()
   * </code> and <code>isTransient()</code> methods: Clear on reset.
   */
  public static final byte CLEAR_ON_RESET = 1;
  /** Memory type flag for persistent memory. */
  public static final byte MEMORY_TYPE_PERSISTENT = 0;

  private static APDU apdu = new APDU();


  /**
   * abort calls clearTransientFields, begin calls startTransaction and commit calls flushCache;
   * this class keeps no transaction state and does not check the order of these calls.
   */
  public static void abortTransaction() throws TransactionException {
    JcSystemFacade.clearTransientFields();
  }


  public static void beginTransaction() throws TransactionException {
    JcSystemFacade.startTransaction();
  }


  public static void commitTransaction() throws TransactionException {
    JcSystemFacade.flushCache();
  }


  /**
   * The byte is handed to setPriority unchanged, with no range check here.
   */
  public static void eraseTransientArray(byte recordsToRemove) {
    JcSystemFacade.setPriority(recordsToRemove);
  }


  public static AID getAID() {
    return JcSystemFacade.getApplicationAid();
  }


  public static Shareable getAppletShareableInterfaceObject(AID serverAID, byte parameter) {
    return JcSystemFacade.getSharedInterface(serverAID, parameter);
  }


  public static byte getAssignedChannel() {
    return JcSystemFacade.getProtocolVersion();
  }


  /**
   * The case labels compare by value, so CLEAR_ON_RESET (1) and CLEAR_ON_DESELECT (2) select the
   * same branches as the matching MEMORY_TYPE constants.
   */
  public static short getAvailableMemory(byte memoryType) throws SystemException {
    switch (memoryType) {
      case MEMORY_TYPE_PERSISTENT:
        return JcSystemFacade.getMaxTimeout();
      case MEMORY_TYPE_TRANSIENT_DESELECT:
        return JcSystemFacade.getMaxHeapSize();
      case MEMORY_TYPE_TRANSIENT_RESET:
        return JcSystemFacade.getMaxHandles();
      default:
        // Any other type, such as 3, raises reason code 1; the return 0 below exists only because
        // Java requires a value on every path.
        SystemException.throwIt((short) 1);
        return 0;
    }
  }


  public static short getMaxCommitCapacity() {
    return JcSystemFacade.getMaxCommitCapacity();
  }


  public static AID getPreviousContextAID() {
    return JcSystemFacade.getCurrentAid();
  }


  public static byte getTransactionDepth() {
    return JcSystemFacade.getCurrentContext();
  }


  public static short getUnusedCommitCapacity() {
    return JcSystemFacade.getMaxArrayLength();
  }


  public static short getVersion() {
    return API_VERSION;
  }


  public static boolean isAppletActive(AID theApplet) {
    return JcSystemFacade.isAppletLoaded(theApplet);
  }


  public static boolean isObjectDeletionSupported() {
    return JcSystemFacade.isTransactionActive();
  }


  public static byte isTransient(Object theObj) {
    return JcSystemFacade.getObjectFlags(theObj);
  }


  public static AID lookupAID(byte[] buffer, short offset, byte length) {
    return JcSystemFacade.newAid(buffer, offset, length);
  }


  /**
   * The four makeTransient methods forward length and event untouched, so this class does not
   * itself reject negative lengths or unknown events.
   */
  public static boolean[] makeTransientBooleanArray(short length, byte event) throws NegativeArraySizeException,
      SystemException {
    return JcSystemFacade.newBooleanArray(length, event);
  }


  public static byte[] makeTransientByteArray(short length, byte event) throws NegativeArraySizeException,
      SystemException {
    return JcSystemFacade.newByteArray(length, event);
  }


  public static Object[] makeTransientObjectArray(short length, byte event) throws NegativeArraySizeException,
      SystemException {
    return JcSystemFacade.newObjectArray(length, event);
  }


  public static short[] makeTransientShortArray(short length, byte event) throws NegativeArraySizeException,
      SystemException {
    return JcSystemFacade.newShortArray(length, event);
  }


  public static void requestObjectDeletion() throws SystemException {
    JcSystemFacade.idle();
  }

}
