package se.ixtalin.capp.helpers.observer;

/**
 * Interface to be used by objects that wishes to notify other objects of the change happening to them given by the parameterized type,
 * The observable in that case should notify the given {@link Observer#onConsume(Object)},
 * The purpose of the interface is to inverse control, the observable will choose when to send the notification not the observer.
 *
 */
public interface SingleInputValidationObservable<Type> {

    /**
     * The object will be notified by only validation changes.
     *
     * @param observerRunnable The observer
     * @return Disposable the unit attached to the Observer
     */
    Disposable observeValidation(Observer<Type> observerRunnable);
}
