package se.ixtalin.capp.helpers.observer;

/**
 * Interface to be used by objects that wishes to notify other objects of the change happening to them given by the parameterized type,
 * The observable in that case should notify the given {@link Observer#onConsume(Object)}.
 * The purpose of the interface is to inverse control, the observable will choose when to send the notification not the observer.
 *
 */
public interface Observable<Type> {

    /**
     * The object will be notified when any changes has occurred
     *
     * @param observerRunnable The observer
     * @return Disposable the unit attached to the Observer
     */
    Disposable observe(Observer<Type> observerRunnable);
}
