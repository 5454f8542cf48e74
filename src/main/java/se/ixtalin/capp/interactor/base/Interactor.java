package se.ixtalin.capp.interactor.base;

/**
 * Contract for cancellable background work driven from the UI.
 */
public interface Interactor {

    /**
     * Use copy() when needed to create Interactor that can be canceled on the background with provided parameters
     *
     * @param <T> Returns exactly same as this subinstance
     * @return Cloned interactor with filled parameters
     */
    @SuppressWarnings("unchecked")
    default <T extends Interactor> T copy() {
        // Interactors that support copy must override this; calling it otherwise always fails.
        throw new UnsupportedOperationException("Copy not supported!");
    }

    /**
     * Executes interactor (start background work)
     */
    void execute();

    /**
     * Sends flag to finish work as soon as possible (it still might take some time until finished)
     */
    void cancel();

    /**
     * @return True if Interactor is still running
     * Interactor is running until Interactor callback returns result or cancel is called
     */
    boolean isRunning();
}
