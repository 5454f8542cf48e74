/*
 * Downloads the preferred display image of a booking preferences model and then saves the model to
 * the booking preferences repository. executeUpdate stores the model and starts the interactor.
 * run validates it and starts the download, whose listener either schedules the save on a fresh
 * background task or reports a failure. The success callback is posted only after the repository
 * update, and cancel reaches both the interactor and the download manager.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.interactor.PreferredImageUpdateInteractor;
import se.ixtalin.capp.interactor.base.AbstractInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.offline.filedownloader.FileDownloadManager;
import se.ixtalin.data.dao.entity.BookingPreferencesModel;
import se.ixtalin.data.repository.BookingPreferencesRepository;

/**
 * Interactor responsible for downloading the preferred image for the BookingPreferencesModel and
 * then persisting updates in local DB repository.
 */
public class PreferredImageUpdateInteractorImpl extends BaseInteractor implements PreferredImageUpdateInteractor
{
    private final PreferredImageUpdateInteractor.Callback callback;
    /**
     * Not final: executeUpdate writes it before execute, and run and the save task read it later.
     */
    private BookingPreferencesModel bookingPreferencesModel;
    private final FileDownloadManager fileDownloadManager;
    private final BookingPreferencesRepository repository;

    public PreferredImageUpdateInteractorImpl(@NonNull final BackgroundThreadExecutor threadExecutor,
                                              @NonNull final MainThreadExecutor mainThread,
                                              @NonNull final FileDownloadManager downloadManager,
                                              @NonNull final BookingPreferencesRepository repository,
                                              @NonNull final PreferredImageUpdateInteractor.Callback callback)
    {
        super(threadExecutor, mainThread);
        this.fileDownloadManager = downloadManager;
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void executeUpdate(@NonNull final BookingPreferencesModel model)
    {
        // Must be assigned before execute so that run sees this model.
        this.bookingPreferencesModel = model;
        execute();
    }

    /**
     * A null model, which happens if run starts without executeUpdate, or one failing isValid
     * sends an IllegalArgumentException to the failure callback, and no download starts.
     */
    @Override
    public void run()
    {
        // do both actions on background thread
        if (bookingPreferencesModel == null || !bookingPreferencesModel.isValid())
            onError(new IllegalArgumentException("Cannot update invalid BookingPreferencesModel."));
        else
            updatePreferredImage();
    }

    private void updatePreferredImage()
    {
        final String imageUrl = bookingPreferencesModel.getPreferredDisplayImageUrl();
        fileDownloadManager.download(imageUrl, null, false, new FileDownloadManager.Listener()
        {
            @Override
            public void onProgressUpdate(long progress, long total)
            {
                // no Images display progress
            }

            @Override
            public void onCompleted(@Nullable FileDownloadManager.ErrorModel error)
            {
                if (error == null)
                {
                    // A canceled interactor neither saves nor calls back after a successful
                    // download.
                    if (!isCanceled) onImageDownloadComplete();
                }
                else
                {
                    // The download's error model is not passed on; the message only names the URL,
                    // for example "Error downloading file with URL [<url>]."
                    onError(new Exception(String.format("Error downloading file with URL [%s].", imageUrl)));
                }
            }
        });
    }

    private void onImageDownloadComplete()
    {
        // The save runs as its own AbstractInteractor on the background executor rather than
        // inside the download listener.
        threadExecutor.executeInBackgroundThread(new AbstractInteractor(threadExecutor, mainThread)
        {
            @Override
            public void run()
            {
                PreferredImageUpdateInteractorImpl.this.repository.update(PreferredImageUpdateInteractorImpl.this.bookingPreferencesModel);
                // Posted through the outer instance after the repository update, so the callback
                // comes only once the save call has returned.
                PreferredImageUpdateInteractorImpl.this.executeOnMainThread(PreferredImageUpdateInteractorImpl.this.callback::onPreferredImageUpdated);
            }
        });
    }

    private void onError(final Exception e)
    {
        executeOnMainThread(() -> callback.onPreferredImageUpdateFailed(e));
    }

    @Override
    public void cancel()
    {
        // Besides the base cancel, asks the download manager to cancel as well.
        super.cancel();
        fileDownloadManager.cancel();
    }
}
