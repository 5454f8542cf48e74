/*
 * Per-thread platform backend. Each thread lazily gets its own transient store, runtime context,
 * transaction flag and status byte from the holder subclasses' initialValue. On any one thread,
 * beginTransaction and commitTransaction must alternate, and an out-of-order call raises a
 * TransactionException.
 */
package app.ble;

import javacard.framework.TransactionException;

public class ThreadLocalTransactions implements PlatformBackend {

    /**
     * These are instance fields, so two backend instances keep separate state even on the same
     * thread.
     */
    private ThreadLocal<TransientObjectStore> contextHolder = new ContextHolder();
    private ThreadLocal<RuntimeContext> stateHolder = new StateHolder();
    private ThreadLocal<Byte> flagHolder = new FlagHolder();
    private ThreadLocal<Byte> statusHolder = new StatusHolder();

    /**
     * Begins a transaction.
     */
    @Override
    public void beginTransaction() {
        // The flag starts at 0 from FlagHolder, so the unboxed comparison never sees null. A
        // second begin without a commit throws IN_PROGRESS before the flag is set.
        if (flagHolder.get() != 0) {
            TransactionException.throwIt(TransactionException.IN_PROGRESS);
        }
        flagHolder.set((byte) 1);
    }

    /**
     * Commits a transaction.
     */
    @Override
    public void commitTransaction() {
        // A commit without a matching begin throws NOT_IN_PROGRESS.
        if (flagHolder.get() == 0) {
            TransactionException.throwIt(TransactionException.NOT_IN_PROGRESS);
        }
        flagHolder.set((byte) 0);
    }

    /**
     * Returns a flag if a transaction is still running.
     */
    @Override
    public byte getFlag() {
        return flagHolder.get();
    }

    /**
     * Clears the transaction flag.
     */
    @Override
    public void clearFlag() {
        // Unlike commitTransaction, this does not check whether a transaction is open.
        flagHolder.set((byte) 0);
    }

    /**
     * Returns the runtime context.
     */
    @Override
    public RuntimeContext getState() {
        return stateHolder.get();
    }

    /**
     * Ends the session.
     */
    @Override
    public void endSession() {
        RuntimeContext context = stateHolder.get();
        // The context is reset and then dropped, so the next getState on this thread gets a new
        // RuntimeContext.
        context.reset();
        stateHolder.remove();
    }

    /**
     * Returns the current status.
     */
    @Override
    public byte getStatus() {
        // Until setStatus is called on this thread, the status reads 0.
        return statusHolder.get();
    }

    /**
     * Sets the status.
     */
    @Override
    public void setStatus(byte status) {
        statusHolder.set(status);
    }

    /**
     * Returns the context.
     */
    @Override
    public TransientObjectStore getContext() {
        return contextHolder.get();
    }

    /**
     * These holders are inner classes, so each one keeps a reference to its enclosing backend.
     */
    public class ContextHolder extends ThreadLocal<TransientObjectStore> {
        @Override
        public TransientObjectStore initialValue() {
            return new TransientObjectStore();
        }
    }

    public class StateHolder extends ThreadLocal<RuntimeContext> {
        @Override
        public RuntimeContext initialValue() {
            return new RuntimeContext();
        }
    }

    public class FlagHolder extends ThreadLocal<Byte> {
        @Override
        public Byte initialValue() {
            return (byte) 0;
        }
    }

    public class StatusHolder extends ThreadLocal<Byte> {
        @Override
        public Byte initialValue() {
            return (byte) 0;
        }
    }
}
