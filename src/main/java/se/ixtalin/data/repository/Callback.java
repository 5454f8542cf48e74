/*
 * Reports an asynchronous result: the data on success, or the throwable on failure.
 */
package se.ixtalin.data.repository;

public interface Callback<T> {
    void onSuccess(T data);

    void onFail(Throwable throwable);
}
