/*
 * Shared base for view models: it is observable for data binding and collects disposables
 * registered during the model's life so that onCleared can dispose them together.
 */
package se.ixtalin.capp.viewmodels.base;

import androidx.annotation.CallSuper;
import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.helpers.collection.ListUtils;
import se.ixtalin.capp.helpers.observer.Disposable;

public abstract class BaseViewModel extends BaseObservable implements ArchViewModel {

    private List<Disposable> disposables;

    public BaseViewModel() {
        disposables = new ArrayList<>();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    @CallSuper
    public void onCleared() {
        // Disposes each entry and then empties the list, so a repeated onCleared disposes nothing
        // twice. Overrides must call super.
        ListUtils.forEach(disposables, Disposable::dispose);
        disposables.clear();
    }
}
