/*
 * Shows a localized snackbar. Each request fetches localizations through a new interactor,
 * resolves the message and button keys through the provider, and passes the texts to the optional
 * delegate. onCleared cancels the pending fetch and nulls the collaborators. A null factory or
 * provider counts as cleared, and each step checks this, so callbacks that arrive after clearing
 * show nothing.
 */
package se.ixtalin.capp.viewmodels.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.LocalizationsInteractor;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.interfaces.SnackbarDelegate;
import se.ixtalin.capp.viewmodels.base.ArchViewModel;

import timber.log.Timber;

public class SnackBarViewModel implements ArchViewModel {

    private LocalizationProvider provider;
    private SnackbarDelegate delegate;
    private InteractorFactory factory;
    private LocalizationsInteractor interactor;

    public SnackBarViewModel(@NonNull LocalizationProvider provider, @NonNull InteractorFactory factory, @Nullable SnackbarDelegate delegate) {
        this.provider = provider;
        this.delegate = delegate;
        this.factory = factory;
    }

    /**
     * Each call overwrites the stored interactor, so onCleared can cancel only the most recent
     * request.
     */
    public void showSnackbar(final String messageKey, final @Nullable String buttonKey, @Nullable final SnackBarViewModel.Callback callback) {
        if (!isCleared()) {
            interactor = factory.getLocalizationsInteractor(new LocalizationsInteractor.Callback() {

                @Override
                public void onLocalizationsRetrieved(@NonNull LocalizationsModel localizations) {
                    if (!isCleared()) {
                        provider.setupLocalizations(localizations);
                        String message = provider.getLocalization(messageKey);
                        String buttonText = provider.getLocalization(buttonKey);
                        if (delegate == null) return;

                        // A non-empty button text gives the snackbar an action, and that action
                        // reaches the callback only while the model is still live. A null or empty
                        // button text falls back to a short message with no action.
                        if (!TextUtils.isEmpty(buttonText)) {
                            delegate.showSnackbar(message, buttonText,
                                    () -> {
                                        if (!isCleared() && callback != null) callback.onSnackBarAction();
                                    });
                        } else {
                            delegate.showSnackbar(message, Snackbar.LENGTH_SHORT);
                        }
                    }
                }

                @Override
                public void onLocalizationsRetrievalFailed(Exception e) {
                    // Failures are only logged; neither a snackbar nor the callback follows.
                    Timber.w(e, "Failed to load Localizations for Snackbar");
                }
            });
            interactor.execute();
        }
    }


    /**
     * Cleared state is read from the nulled fields rather than from a flag; the delegate alone may
     * be null while the model is live.
     */
    private boolean isCleared() {
        return factory == null || provider == null;
    }

    @Override
    public void onCleared() {
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
        delegate = null;
        provider = null;
        factory = null;
    }

    public interface Callback {
        void onSnackBarAction();
    }


}
