package app.ble;

/**
 * A simple generic callback function.
 *
 * @param <T> The type of the parameter
 */
public interface Callback<T> {

    void onComplete(T result);
}
