/*
 * Counts overlapping pieces of work so the delegate shows progress when the count leaves zero and
 * hides it when it returns to zero; each increment needs a matching decrement.
 */
package se.ixtalin.capp.helpers;

import androidx.annotation.NonNull;

import se.ixtalin.capp.interfaces.ShowProgressDelegate;

import timber.log.Timber;

public class ShowProgressHandler {
    private final ShowProgressDelegate delegate;
    private int count;

    public ShowProgressHandler(@NonNull ShowProgressDelegate delegate) {
        this.delegate = delegate;
    }

    public void incrementProgress() {
        if (count == 0) {
            delegate.showProgress();
        }
        count++;
        Timber.i("Progress incremented, count = %s", count);
    }

    public void decrementProgress() {
        count--;
        if (count == 0) {
            delegate.hideProgress();
        }
        Timber.i("Progress decremented, count = %s", count);
    }
}
