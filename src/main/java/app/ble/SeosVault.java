package app.ble;

/**
 * Storage of the vault used by the secure element connection.
 */
public interface SeosVault {

    /**
     * Stores the pages of the vault.
     * @param pages the content of the vault
     * @return whether listeners are to be notified of a change
     */
    boolean putVault(byte[][] pages);

    /**
     * Deletes the vault.
     */
    void eraseVault();

    /**
     * Returns the key bundle handed to the session when the connection is opened.
     * @return the key bundle
     */
    KeyBundle getState();


}
