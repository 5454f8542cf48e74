/*
 * Shows the message center's toolbar title by running an interactor as soon as the view model is
 * built and copying its result into LiveData. The constructor passes the interactor a localization
 * provider and this object as its callback, then starts it. Success sets the title, failure only
 * logs, and onCleared cancels the interactor.
 */
package se.ixtalin.capp.viewmodels.messagecenter;

import android.content.res.Resources;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.IOException;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.MessageCenterInteractor;
import se.ixtalin.capp.models.business.messagecenter.MessageCenterModel;
import se.ixtalin.capp.viewmodels.base.ArchViewModel;

import timber.log.Timber;

public class MessageCenterViewModel implements MessageCenterInteractor.Callback, ArchViewModel {

    private MutableLiveData<String> toolbarTitle = new MutableLiveData<>();
    private MessageCenterInteractor interactor;

    public MessageCenterViewModel(@NonNull final Resources resources, @NonNull final InteractorFactory factory) {
        interactor = factory.getMessageCenterInteractor(new LocalizationProviderImpl(resources), this);
        // Runs during construction, so a result can arrive before anything observes; LiveData
        // keeps the last value for later observers.
        interactor.execute();
    }

    @NonNull
    public LiveData<String> getToolbarTitle() {
        return toolbarTitle;
    }

    @Override
    public void onRetrievedMessageCenter(@NonNull final MessageCenterModel messageCenterModel) {
        // LiveData.setValue must be called on the main thread, so this callback is expected to
        // arrive there.
        toolbarTitle.setValue(messageCenterModel.getToolbarTitle());
    }

    @Override
    public void onRetrieveMessageCenterFailed(final IOException error) {
        // The title keeps whatever value it had; no error reaches the view.
        Timber.w(error);
    }

    @Override
    public void onCleared() {
        interactor.cancel();
    }

    @DrawableRes
    public int getNavigationIcon() {
        return R.drawable.ic_arrow_back;
    }
}
