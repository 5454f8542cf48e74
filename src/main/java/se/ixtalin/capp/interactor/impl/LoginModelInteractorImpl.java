/*
 * Loads the data the login screen needs on a background thread and reports it to a Callback on the
 * main thread. Localizations are loaded first and posted at once, so the caller can show texts
 * before the rest arrives. Next comes the login model, then the authenticate model linked from it,
 * then the create-member model linked from that, each loaded with a strategy that prefers local
 * data over the network. Features are then loaded, and the three login models are joined and
 * mapped. Localizations, features and the mapped login model are posted together, and any
 * exception along the way is posted as a failure instead.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.interactor.LoginModelInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.login.LoginModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.api.entity.response.login.AuthenticateModel;
import se.ixtalin.data.api.entity.response.login.CreateMemberModel;
import se.ixtalin.data.api.entity.response.login.LoginJoinedModel;
import se.ixtalin.data.repository.AuthenticateModelRepository;
import se.ixtalin.data.repository.CreateMemberRepository;
import se.ixtalin.data.repository.LoginModelRepository;
import se.ixtalin.data.repository.RepositoryFactory;
import se.ixtalin.data.repository.strategy.PreferLocalOverNetworkStrategy;

/**
 * This interactor load all login data.
 */

public class LoginModelInteractorImpl extends BaseInteractor implements LoginModelInteractor {

    /**
     * Every repository used in run comes from this factory. The login, authenticate and
     * create-member repositories each get their strategy set right before they load.
     */
    private final RepositoryFactory repositoryFactory;
    @NonNull
    private final Mapper<LoginJoinedModel, LoginModel> loginMapper;
    private final Callback callback;

    public LoginModelInteractorImpl(@NonNull BackgroundThreadExecutor backgroundThreadExecutor,
                                    @NonNull MainThreadExecutor mainThreadExecutor,
                                    @NonNull RepositoryFactory repositoryFactory,
                                    @NonNull Mapper<LoginJoinedModel, LoginModel> loginMapper,
                                    @NonNull Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.repositoryFactory = repositoryFactory;
        this.loginMapper = loginMapper;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // load localization
            LocalizationsModel localizationsModel = loadLocally(repositoryFactory.getLocalizationRepository());

            // This is posted before the cancel check, so the localization callback can still
            // arrive for a run that is canceled afterwards.
            postLocalization(localizationsModel);

            if (isCanceled)
                return;

            LoginModelRepository loginModelRepository = repositoryFactory.getLoginModelRepository();
            // The strategy is set on the repository before load, so this load prefers locally
            // stored data over a network request.
            loginModelRepository.setStrategy(new PreferLocalOverNetworkStrategy());
            se.ixtalin.data.api.entity.response.login.LoginModel loginModel = loginModelRepository.load();

            if (isCanceled)
                return;

            AuthenticateModel authenticateModel = null;
            CreateMemberModel createMemberModel = null;
            // A null login model skips both linked loads and leaves them null. That null is turned
            // into a failure further down.
            if (loginModel != null) {
                authenticateModel = getAuthenticateModel(loginModel);
                createMemberModel = loadCreateMemberModel(authenticateModel);
            }

            // load features
            FeaturesModel featuresModel = loadLocally(repositoryFactory.getFeaturesRepository());

            // Throwing here routes the error through the catch below, so a missing login model
            // ends in onFail and onAllDataLoadCompleted is not posted. Features have already been
            // loaded by this point.
            if (loginModel == null) {
                throw new RuntimeException("Login model not loaded");
            } else {
                // authenticateModel and createMemberModel may be null here, either because their
                // load failed or because there was no link. The mapper receives them as they are.
                LoginJoinedModel loginJoinedModel = new LoginJoinedModel(loginModel, authenticateModel, createMemberModel);

                // map models
                se.ixtalin.capp.models.business.login.LoginModel mappedLoginModel = loginMapper.map(loginJoinedModel);

                postLoadedData(localizationsModel, featuresModel, mappedLoginModel);
            }
        } catch (Exception e) {
            postFail(e);
        }
    }

    /**
     * Follows the authenticate link of the login model. An IOException is swallowed and yields
     * null, so a failed authenticate load does not fail the run; it only skips the create-member
     * load. Other exceptions, such as one from a null link, propagate to run and are posted as a
     * failure.
     */
    private AuthenticateModel getAuthenticateModel(se.ixtalin.data.api.entity.response.login.LoginModel loginModel) {
        try {
            AuthenticateModelRepository authenticateModelRepository = repositoryFactory.getAuthenticateModelRepository(loginModel.getAuthenticateLink().getHref());
            authenticateModelRepository.setStrategy(new PreferLocalOverNetworkStrategy());
            return authenticateModelRepository.load();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns null without loading when there is no authenticate model or it has no create-member
     * link. As with the authenticate load, an IOException yields null rather than a failure.
     */
    private CreateMemberModel loadCreateMemberModel(AuthenticateModel authenticateModel) {
        if (authenticateModel == null || authenticateModel.getCreateMemberLink() == null)
            return null;

        try {
            CreateMemberRepository createMemberRepository = repositoryFactory.getCreateMemberRepository(authenticateModel.getCreateMemberLink().getHref());
            createMemberRepository.setStrategy(new PreferLocalOverNetworkStrategy());
            return createMemberRepository.load();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Each post helper wraps the callback call in a Runnable for executeOnMainThread. The callback
     * is therefore invoked through the main thread executor rather than directly from run.
     */
    private void postLocalization(final LocalizationsModel lm) {
        executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onLocalizationLoadCompleted(lm);
            }
        });
    }

    private void postLoadedData(final LocalizationsModel lm, final FeaturesModel fm, final LoginModel loginModel) {
        executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onAllDataLoadCompleted(lm, fm, loginModel);
            }
        });
    }

    private void postFail(final Exception e) {
        executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onFail(e);
            }
        });
    }
}
