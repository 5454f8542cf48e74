package se.ixtalin.capp.helpers.observer;

/**
 * Observer observes the observable, meaning it waits the change of the observable,
 * and proceed with the change when the observable notifying the changes.
 *
 * @param <T> the object is observed
 */
public interface Observer<T> {
    /**
     * Consume the object of the arguments that has been sent by the observable.
     *
     * @param data the data
     */
    void onConsume(T data);
}
