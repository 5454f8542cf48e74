/*
 * Holds the state shared by one profile input field: one observer set for change events, one for
 * validation events, the value the field started with, and the padding to lay it out with.
 * Subclasses call the package-private notify methods to pass an event to every observer registered
 * so far. Each registration returns the view model itself as the Disposable, so disposing any one
 * subscription runs onCleared, which drops all observers of both kinds and marks the model
 * disposed.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

import android.graphics.Rect;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

import se.ixtalin.capp.helpers.observer.Disposable;
import se.ixtalin.capp.helpers.observer.Observer;
import se.ixtalin.capp.models.ui.profile.MutableData;
import se.ixtalin.capp.models.ui.profile.SingleInputFieldData;
import se.ixtalin.capp.models.ui.profile.ValidatedInputField;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;

abstract class BaseSingleInputViewModel<Type> extends BaseViewModel implements SingleInputViewModel, OriginalValueHolder<Type>{

    /**
     * Hash sets keep a single entry when the same observer is added twice, and they do not define
     * the order in which observers are notified.
     */
    private final Set<Observer<MutableData<? extends SingleInputFieldData>>> changeObservers;
    private final Set<Observer<ValidatedInputField>> validationObservers;
    /**
     * Baseline that subclasses compare the current value against to decide whether the field was
     * changed; resetOriginalValue replaces it.
     */
    private Type originalValue;
    private Rect padding;
    private boolean isDisposed = false;

    public BaseSingleInputViewModel(Type originalValue) {
        this.changeObservers = new HashSet<>();
        this.validationObservers = new HashSet<>();
        this.originalValue = originalValue;
        // Starts as an empty Rect with every side zero rather than null.
        this.padding = new Rect();
    }

    @Override
    public Disposable observeChange(Observer<MutableData<? extends SingleInputFieldData>> observer) {
        changeObservers.add(observer);
        // The handle is the whole view model, not this one observer.
        return this;
    }

    @Override
    public Disposable observeValidation(Observer<ValidatedInputField> observer) {
        validationObservers.add(observer);
        return this;
    }

    @Override
    public void setPadding(Rect padding) {
        this.padding = padding;
    }

    @Nullable
    @Override
    public Rect getPadding() {
        return padding;
    }

    @CallSuper
    @Override
    public void onCleared() {
        super.onCleared();
        changeObservers.clear();
        validationObservers.clear();
        isDisposed = true;
    }

    @Nullable
    @Override
    public Type getOriginalValue() {
        return originalValue;
    }

    @Override
    public void resetOriginalValue(Type originalValue) {
        this.originalValue = originalValue;
    }

    void notifyChangeObservers(MutableData<? extends SingleInputFieldData> data) {
        for (Observer<MutableData<? extends SingleInputFieldData>> observer : changeObservers)
            observer.onConsume(data);
    }

    void notifyValidationObservers(ValidatedInputField data) {
        for (Observer<ValidatedInputField> observer : validationObservers)
            observer.onConsume(data);
    }

    @Override
    public void dispose() {
        // Ends every subscription of both kinds at once, since each Disposable handed out is this
        // object.
        onCleared();
    }

    @Override
    public boolean isDisposed() {
        return isDisposed;
    }
}
