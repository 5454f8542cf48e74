/*
 * Applies a profile update and keeps the stored account page, the app state and the cached profile
 * image in step with it. run loads the account page, remembers its image URL, sends the mapped
 * update through the update repository and puts the returned profile into the page. It then saves
 * the page and sets it on the app state. Afterwards the old image file may be cleaned and the new
 * one downloaded, and completion is posted to the main thread. An IOException posts the failure
 * callback and may also post onEmailChanged.
 */
package se.ixtalin.capp.interactor.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.interactor.ProfileUpdateInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.appstate.AppState;
import se.ixtalin.capp.models.business.mapper.profile.ProfileUpdateEntityMapper;
import se.ixtalin.capp.models.business.profile.ProfileUpdateModel;
import se.ixtalin.capp.offline.OfflineFilesManager;
import se.ixtalin.capp.offline.filedownloader.FileDownloadManager;
import se.ixtalin.data.exception.NetworkException;
import se.ixtalin.data.repository.MyAccountRepository;
import se.ixtalin.data.repository.ProfileUpdateRepository;

/**
 * ProfileUpdateInteractorImpl is responsible for handling logic with updating
 * user profile.
 */
public class ProfileUpdateInteractorImpl extends BaseInteractor implements ProfileUpdateInteractor
{
    private final ProfileUpdateInteractor.Callback callback;
    private final MyAccountRepository myAccountRepository;
    private final ProfileUpdateRepository profileUpdateRepository;
    /**
     * Set by execute(ProfileUpdateModel) just before execute; run and checkEmailAuthorized both
     * read it.
     */
    private ProfileUpdateModel profileUpdateModel;
    private final ProfileUpdateEntityMapper mapper;
    private final OfflineFilesManager offlineFilesManager;
    private final FileDownloadManager fileDownloadManager;
    private static final int ERROR_CODE_UNAUTHORIZED = 401;

    public ProfileUpdateInteractorImpl(@NonNull final BackgroundThreadExecutor threadExecutor,
                                       @NonNull final MainThreadExecutor mainThread,
                                       @NonNull final ProfileUpdateRepository profileUpdateRepository,
                                       @NonNull final MyAccountRepository myAccountRepository,
                                       @NonNull final ProfileUpdateEntityMapper mapper,
                                       @NonNull final OfflineFilesManager offlineFilesManager,
                                       @NonNull final FileDownloadManager fileDownloadManager,
                                       @NonNull final Callback callback)
    {
        super(threadExecutor, mainThread);
        this.profileUpdateRepository = profileUpdateRepository;
        this.myAccountRepository = myAccountRepository;
        this.mapper = mapper;
        this.offlineFilesManager = offlineFilesManager;
        this.fileDownloadManager = fileDownloadManager;

        this.callback = callback;
    }

    @Override
    public void execute(final ProfileUpdateModel profileUpdateModel)
    {
        this.profileUpdateModel = profileUpdateModel;
        execute();
    }

    @Override
    public void run()
    {
        try
        {
            MyAccountPageModel accountPageModel = myAccountRepository.load();
            // Captured before the profile model is replaced, so it can be compared with the URL
            // after the update.
            final String oldImageUrl = accountPageModel.getProfileImageUrl();

            profileUpdateRepository.setProfileUpdateEntity(mapper.map(profileUpdateModel));
            // The update repository is given the mapped entity first, and its load result becomes
            // the page's profile model.
            accountPageModel.setProfileModel(profileUpdateRepository.load());

            // The page is saved and set on the app state only after the update load has returned,
            // so an IOException from that load leaves both unchanged.
            myAccountRepository.insert(accountPageModel);
            getAppState().setAccountPageModel(accountPageModel);

            updateProfileImage(oldImageUrl, accountPageModel.getProfileImageUrl());
            executeOnMainThread(callback::onProfileUpdateCompleted);
        }
        catch (final IOException e)
        {
            // The failure callback is queued first; onEmailChanged, when posted, is queued after
            // it.
            executeOnMainThread(callback::onProfileUpdateFailed);
            checkEmailAuthorized(e);
        }
    }

    /**
     * For example, an old URL a.jpg and a new URL b.jpg cleans a.jpg and downloads b.jpg. An old
     * null with a new b.jpg only downloads. An empty new URL, or one equal to the old, does
     * nothing.
     */
    private void updateProfileImage(@Nullable final String oldUrl, @Nullable final String newUrl)
    {
        // clean old image if there was a change in URL value
        if (!TextUtils.isEmpty(newUrl) && !newUrl.equals(oldUrl))
        {
            if (!TextUtils.isEmpty(oldUrl))
            {
                offlineFilesManager.cleanFileWithUrl(oldUrl, true);
            }
            // download the new image
            fileDownloadManager.download(newUrl, true);
        }
    }

    /**
     * Posts onEmailChanged only when the update carried a non-empty email and the failure is a
     * NetworkException whose error response code is 401.
     */
    private void checkEmailAuthorized(IOException e)
    {
        // Notify only if the email is being changed and the request is unauthorized.
        if (!TextUtils.isEmpty(profileUpdateModel.getEmail()) &&
            e instanceof NetworkException &&
            (((NetworkException) e).getErrorResponse().code() == ERROR_CODE_UNAUTHORIZED))
            executeOnMainThread(callback::onEmailChanged);
    }

    /**
     * Reads the app-wide state from the application singleton on each call.
     */
    private AppState getAppState()
    {
        return TcApplication.getApp().getAppState();
    }

}
