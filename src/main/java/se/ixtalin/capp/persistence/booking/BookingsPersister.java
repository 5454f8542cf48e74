package se.ixtalin.capp.persistence.booking;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.bookings.BookingManager;
import se.ixtalin.capp.helpers.dataloaders.RequestLatch;
import se.ixtalin.capp.helpers.persistence.FileDeletionHelper;
import se.ixtalin.capp.helpers.persistence.PersistenceError;
import se.ixtalin.capp.helpers.persistence.PersistenceException;
import se.ixtalin.capp.persistence.ExtendedObjectPersister;
import se.ixtalin.capp.util.FileUtil;

/**
 * A {@link ExtendedObjectPersister} for saving and loading the {@link BookingManager} persisted
 * object.
 */
public class BookingsPersister extends ExtendedObjectPersister<BookingManager> {

    public static final String TAG = "BookingsPersister";

    public static final String BOOKING_MANAGER_FILE_NAME = "se.ixtalin.booking_manager";

    /**
     * Set when a basic load starts and cleared only by loadCompletedCleanup at the end of
     * loadFromFileExtendedSync.
     */
    private boolean mIsLoading = false;
    private List<PersistenceError> mLoadErrors = new ArrayList<>();
    private List<PersistenceError> mSaveErrors = new ArrayList<>();

    public BookingsPersister(Context context) {
        super(context, BookingManager.class);
    }

    @Override
    public boolean objectExtendedDataIsSet() {
        // Reports false between the start of the basic load and the end of the extended load, even
        // though the manager object is already set.
        return objectIsSet() && !isLoading();
    }

    @Override
    protected void savePersistedObjectBasic(@Nullable OnUpdateListener updateListener) {
        BookingManager bookingManager = getPersistedObject();
        // Rejects a missing manager or model list before the base save runs.
        // savePersistedObjectExtended reads both without null checks.
        if (bookingManager == null || bookingManager.getAllBookingModels() == null) {
            if (updateListener != null) {
                updateListener.onUpdateFailed(new Exception("Unable to save bookings. BookingManager: " + bookingManager
                        + " BookingModels: " + (bookingManager == null ? null : bookingManager.getAllBookingModels())));
            }
            // Clears the collected save errors so a rejected save does not carry errors into the
            // next one.
            saveCompletedCleanup();
            return;
        }

        super.savePersistedObjectBasic(updateListener);
    }

    @Override
    protected void savePersistedObjectExtended(@Nullable final OnSaveExtendedListener extendedSaveListener) {
        BookingManager bookingManager = getPersistedObject();
        final List<BookingModel> bookingModels = bookingManager.getAllBookingModels();

        if (bookingModels != null && bookingModels.size() != 0) {
            // Save each booking model to file.
            final RequestLatch latch = new RequestLatch(bookingModels.size());
            latch.setOnZeroReachedRunnable(new Runnable() {
                @Override
                public void run() {
                    // We are done saving the bookings. Now do some clean up.
                    deleteBookingFilesExceptFor(getPersistedObject().getAllBookingMetadata());

                    if (extendedSaveListener != null) {
                        // Passes a copy, because saveCompletedCleanup clears mSaveErrors right
                        // after this.
                        extendedSaveListener.onSaveExtendedComplete(new ArrayList<>(mSaveErrors));
                    }

                    saveCompletedCleanup();
                }
            });
            for (BookingModel bookingModel : bookingModels) {
                // A new persister for each booking. Its file name comes from the reservation code
                // of the object set on it.
                final BookingModelPersister bookingModelPersister = new BookingModelPersister(mContext);
                bookingModelPersister.setPersistedObject(new PersistibleBookingModel(bookingModel));
                bookingModelPersister.savePersistedObject(new OnUpdateListener() {
                    @Override
                    public void onUpdateSuccess() {
                        latch.countDown();
                    }

                    @Override
                    public void onUpdateFailed(Exception exception) {
                        mSaveErrors.add(new PersistenceError(PersistenceError.PersistenceErrorType.WriteError,
                                bookingModelPersister.getFilename(), exception));
                        latch.countDown();
                    }
                });
            }
        } else {
            // No need to save the list of bookings then. We will get the list of booking models
            // when the user has created any bookings.
            if (extendedSaveListener != null) {
                // Passes null rather than an empty error list when there were no bookings to save.
                extendedSaveListener.onSaveExtendedComplete(null);
            }

            saveCompletedCleanup();
        }
    }

    /**
     * Removes all files that are related to a {@link BookingModel} and is not found in the
     * {@link BookingManager}.
     *
     * @param metadataList A list of metadata for bookings that need to be saved.
     */
    private void deleteBookingFilesExceptFor(List<PersistedBookingMetadata> metadataList) {
        // The file names collected here are the only booking-pattern files that survive the
        // deletion.
        List<String> excludedFiles = new ArrayList<>();
        for (PersistedBookingMetadata metadata : metadataList) {
            excludedFiles.add(metadata.getFileName());
        }
        FileDeletionHelper.deleteFilesMatchingPrefixExceptFor(mContext, BookingModelPersister.BOOKING_MODEL_NAME_REGEX, excludedFiles);
    }

    @Override
    protected void loadFromFileBasic(OnLoadListener onLoadListener) {
        // Set loading state to true to prevent anyone from using an object while it is still loading
        mIsLoading = true;
        // Then do the loading the standard way
        super.loadFromFileBasic(onLoadListener);
    }

    private void loadCompletedCleanup() {
        mLoadErrors.clear();
        mIsLoading = false;
    }

    private void saveCompletedCleanup() {
        mSaveErrors.clear();
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public void deleteFile() {
        BookingManager bookingManager = getPersistedObject();
        if (bookingManager != null) {
            //Delete all booking model and the booking manager.
            FileDeletionHelper.deleteFilesMatchingPrefixExceptFor(mContext, BookingModelPersister.BOOKING_MODEL_NAME_REGEX, null);
        }
        // The manager file itself is removed by the base class in either case.
        super.deleteFile();
    }

    @Override
    public long getSize() {
        //Bookings are saved in two different files depending on how many bookings the user has.
        //The list of booking models is only saved to a file in case the user has any bookings.
        File bookingManagerFile = getFile();
        File bookingsDirectory = bookingManagerFile != null ? bookingManagerFile.getParentFile() : null;
        // A result of -1 means the size cannot be determined.
        if (bookingManagerFile == null || bookingsDirectory == null || !bookingsDirectory.canRead()) {
            return -1;
        }

        FileUtil.FileCountDataHolder fileCountDataHolder = new FileUtil.FileCountDataHolder();
        // Adds up the sizes of files that match the booking pattern, starting from the manager
        // file's directory.
        FileUtil.recursiveCount(fileCountDataHolder, BookingModelPersister.BOOKING_MODEL_NAME_REGEX, bookingsDirectory);
        // For example, a 2048-byte manager file plus three 10240-byte booking files gives 32768.
        return bookingManagerFile.length() + fileCountDataHolder.totalSize;
    }

    @Override
    protected String getFilename() {
        return BOOKING_MANAGER_FILE_NAME;
    }

    @Override
    public void loadFromFileExtendedSync() throws PersistenceException {
        BookingManager bookingManager = getPersistedObject();
        List<PersistedBookingMetadata> bookingMetadata = bookingManager != null ? bookingManager.getAllBookingMetadata() : null;
        if (bookingMetadata != null && bookingMetadata.size() > 0) {
            List<BookingModel> bookingModels = new ArrayList<>();

            for (PersistedBookingMetadata metadata : bookingMetadata) {
                // Loaded by the name stored in the metadata, because no object is set on this
                // persister yet.
                BookingModelPersister loader = new BookingModelPersister(mContext, metadata.getFileName());

                try {
                    loader.loadFromFileSync();
                } catch (FileNotFoundException e) {
                    mLoadErrors.add(new PersistenceError(PersistenceError.PersistenceErrorType.FileNotFound,
                            metadata.getFileName()));
                } catch (IOException | ClassNotFoundException e) {
                    mLoadErrors.add(new PersistenceError(PersistenceError.PersistenceErrorType.ReadError,
                            metadata.getFileName(), e));
                }

                // A load that failed above also adds this ReadError, so one unreadable file yields
                // two errors.
                BookingModel bookingModel = (loader.objectIsSet()) ? loader.getPersistedObject().getBookingModel() : null;
                if (bookingModel != null) {
                    bookingModels.add(bookingModel);
                    // Fills in metadata start and end dates that are still null.
                    metadata.updateWithBookingModel(bookingModel);
                } else {
                    mLoadErrors.add(new PersistenceError(PersistenceError.PersistenceErrorType.ReadError,
                            loader.getFilename(), "Persisted booking was null."));
                }
            }

            // Sort them according to start date
            Collections.sort(bookingModels, BookingManager.getStartDateComparator());

            getPersistedObject().setLoadedBookingModels(bookingModels);

            // Keep the errors before the cleanup clears them
            List<PersistenceError> loadErrors = new ArrayList<>(mLoadErrors);

            // Clears the errors and the loading flag before throwing. The models that did load are
            // already set on the manager, so a partial failure still leaves usable data.
            loadCompletedCleanup();

            if (!loadErrors.isEmpty()) {
                throw new PersistenceException(loadErrors);
            }
        } else {
            // We have nothing
            loadCompletedCleanup();
        }
    }
}
