/*
 * Declares the single teardown hook that view models implement.
 */
package se.ixtalin.capp.viewmodels.base;

public interface ArchViewModel {
    void onCleared();
}
