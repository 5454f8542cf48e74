/*
 * Loads the locally stored localizations and account page in run() and hands them to an optional
 * callback through executeOnMainThread. Localizations are required and the account page is not: a
 * null localization result becomes an IllegalStateException failure, while a null account page is
 * passed through as is. Any exception thrown by either load is reported through onFail. When
 * isCanceled is set once both loads have finished, nothing is posted.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capp.interactor.BoldChatInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.repository.LocalizationRepository;
import se.ixtalin.data.repository.MyAccountRepository;
import se.ixtalin.data.repository.RepositoryFactory;

public class BoldChatInteractorImpl extends BaseInteractor implements BoldChatInteractor {

    private final LocalizationRepository localizationRepository;
    private final MyAccountRepository localMyAccountRepository;
    /**
     * May be null, in which case postSuccess and postFail drop the result, so the loads still run
     * but no one is told.
     */
    private final Callback callback;

    public BoldChatInteractorImpl(@NonNull BackgroundThreadExecutor backgroundExecutor,
                                  @NonNull MainThreadExecutor mainThreadExecutor,
                                  @NonNull RepositoryFactory repositoryFactory,
                                  @Nullable Callback callback) {
        super(backgroundExecutor, mainThreadExecutor);
        this.localizationRepository = repositoryFactory.getLocalizationRepository();
        this.localMyAccountRepository = repositoryFactory.getLocalMyAccountRepository();
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            final LocalizationsModel localizations = loadLocally(localizationRepository);
            final MyAccountPageModel myAccountPage = localMyAccountRepository.load();
            // Checked only after both loads return, so a cancel during loading does not stop the
            // loads. An exception thrown by a load skips this check and is still reported through
            // postFail.
            if (isCanceled){
                return;
            }
            if (localizations != null) {
                postSuccess(localizations, myAccountPage);
            } else {
                postFail(new IllegalStateException("Missing local localizations"));
            }
        } catch (Exception e) {
            postFail(e);
        }
    }

    private void postSuccess(@NonNull LocalizationsModel localizations, @Nullable MyAccountPageModel myAccountPage) {
        if (callback != null) {
            executeOnMainThread(() -> callback.onLoadedData(localizations, myAccountPage));
        }
    }

    private void postFail(Exception e) {
        if (callback != null) {
            executeOnMainThread(() -> callback.onFail(e));
        }
    }
}
