/*
 * Keeps one transaction flag (0 when idle, 1 when open), the transient and channel object stores
 * created lazily, and a last status byte. All of this is static, so every instance shares it. A
 * begin call must come before commit, while reset clears the flag with no check.
 */
package app.ble;

import javacard.framework.TransactionException;

/**
 * Tracks whether a transaction is open and holds the shared object stores.
 */
public class TransactionManager implements TransactionApi {
    private static byte transactionState = 0;
    private static TransientObjectStore transientStore = null;
    private static ChannelObjectStore channelStore = null;
    private static byte lastStatus = 0;

    @Override
    public synchronized void resetTransaction() {
        transactionState = 0;
    }

    @Override
    public void flushChannel() {
        // Creates the channel store on first use before flushing it.
        getChannelStore().flush();
    }

    @Override
    public void setLastStatus(byte status) {
        lastStatus = status;
    }

    @Override
    public synchronized void commitTransaction() {
        if (transactionState == 0) {
            // Committing with no open transaction throws NOT_IN_PROGRESS and leaves the flag at 0.
            TransactionException.throwIt(TransactionException.NOT_IN_PROGRESS);
        }
        transactionState = 0;
    }

    @Override
    public synchronized byte getTransactionState() {
        return transactionState;
    }

    @Override
    public synchronized void beginTransaction() {
        if (transactionState != 0) {
            // Transactions do not nest: a second begin throws IN_PROGRESS and the flag stays 1.
            TransactionException.throwIt(TransactionException.IN_PROGRESS);
        }
        transactionState = 1;
    }

    @Override
    public synchronized TransientObjectStore getTransientStore() {
        if (transientStore == null) {
            transientStore = new TransientObjectStore();
        }
        return transientStore;
    }

    @Override
    public synchronized ChannelObjectStore getChannelStore() {
        if (channelStore == null) {
            channelStore = new ChannelObjectStore();
        }
        return channelStore;
    }

    @Override
    public byte getLastStatus() {
        return lastStatus;
    }
}
