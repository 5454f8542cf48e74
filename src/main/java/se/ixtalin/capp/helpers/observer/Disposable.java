package se.ixtalin.capp.helpers.observer;

/**
 * Represents the unit of an observing element,
 * It can be used to link any object that needs to do some work in the future
 * to this disposable and then query via {@link #isDisposed()} to see if the object is still alive,
 * if it's not alive then the object should do some cleanup and stop any working,
 * if it is alive then it should continue with any work.
 */
public interface Disposable {

    /**
     * Marks this disposable as disposed.
     */
    void dispose();

    /**
     * @return true if disposed
     */
    boolean isDisposed();
}
