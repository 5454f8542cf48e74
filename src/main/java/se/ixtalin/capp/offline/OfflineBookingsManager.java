package se.ixtalin.capp.offline;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.ixtalin.capi.models.MapSettingsModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.persistence.OfflineBookingsMetadataPersister;
import se.ixtalin.capp.util.Log;

/**
 * Managing downloaded and persisted bookings data
 */
public class OfflineBookingsManager {

    private OfflineBookingsMetadataPersister mOfflineBookingsMetadataPersister;
    private final OfflineFilesManager mOfflineFilesManager;
    private OfflineMetadataContainer<OfflineBookingMetadata> mOfflineBookingsMetadataContainer;
    private static final String TAG = "OfflineBookingsManager";

    public OfflineBookingsManager(OfflineBookingsMetadataPersister offlineBookingsMetadataPersister, OfflineFilesManager offlineFilesManager) {
        this.mOfflineBookingsMetadataPersister = offlineBookingsMetadataPersister;
        this.mOfflineFilesManager = offlineFilesManager;
        // Loading falls back to a fresh empty store when the file is missing, unreadable, of the
        // wrong class, null or invalid. After construction the container is never null.
        if (mOfflineBookingsMetadataPersister.fileExists()) {
            try {
                mOfflineBookingsMetadataPersister.loadFromFileSync();
                mOfflineBookingsMetadataContainer = mOfflineBookingsMetadataPersister.getPersistedObject();
                if (mOfflineBookingsMetadataContainer == null || !mOfflineBookingsMetadataContainer.isValid()) {
                    initEmptyOfflineManager();
                }
            } catch (IOException | ClassNotFoundException e) {
                initEmptyOfflineManager();
            }
        } else {
            initEmptyOfflineManager();
        }
    }

    /**
     * The old file is deleted first so unreadable data is not loaded again. Then an empty
     * container is installed and saved.
     */
    private void initEmptyOfflineManager() {
        if (mOfflineBookingsMetadataPersister.fileExists()) {
            mOfflineBookingsMetadataPersister.deleteFile();
        }

        mOfflineBookingsMetadataContainer = new OfflineMetadataContainer<>();
        mOfflineBookingsMetadataPersister.setPersistedObject(mOfflineBookingsMetadataContainer);
        mOfflineBookingsMetadataPersister.savePersistedObject(null);
    }

    /**
     * Returns an instance of OfflineBookingMetadata that is associated with the reservationCode provided
     *
     * @param reservationCode booking key (PNR for example)
     * @return OfflineBookingMetadata
     */
    public OfflineBookingMetadata getMetadataForBooking(String reservationCode) {
        // For a known code this returns the stored instance itself, so changing its fields changes
        // the container before any save.
        OfflineBookingMetadata metaData = mOfflineBookingsMetadataContainer.get(reservationCode);

        if (metaData != null) {
            return metaData;
        }

        // For an unknown code this returns a new instance that is not stored. Changes to it are
        // kept only if it is passed to setMetadataForBooking.
        return new OfflineBookingMetadata(false, false);
    }

    /**
     * Writes updated metadata associated with the specific reservationCode to the bookings metadata store
     *
     * @param reservationCode booking key (PNR for example)
     * @param metaData        new value of the OfflineBookingMetadata
     */
    public void setMetadataForBooking(String reservationCode, OfflineBookingMetadata metaData) {
        // A save failure is only logged. The in-memory entry stays updated and can differ from the
        // file.
        mOfflineBookingsMetadataContainer.put(reservationCode, metaData);

        try {
            mOfflineBookingsMetadataPersister.saveObjectSync();
        } catch (IOException e) {
            Log.w(TAG, e);
        }
    }

    /**
     * Removes files associated with the selected booking
     *
     * @param booking           booking to delete offline files for
     * @param bookings          all bookings
     * @param mapSettingsModel  map settings used to resolve the booking's offline URLs
     * @param forceDeletion     whether offline data should be deleted, even if the user explicitly stored the file (PDF for example)
     */
    public void clearOfflineDataForBooking(final BookingModel booking, final List<BookingModel> bookings, MapSettingsModel mapSettingsModel, boolean forceDeletion) {
        String reservationCode = booking.getReservationCode();
        // Starts from this booking's offline URLs. The set is then widened or narrowed before
        // deletion.
        Set<String> uniqueFilesToDelete = OfflineUrlHelper.getOfflineUrls(booking, mapSettingsModel);

        // Forced deletion also takes the booking's PDFs and required URLs. Otherwise the required
        // URLs are kept.
        if (forceDeletion) {
            uniqueFilesToDelete.addAll(OfflineUrlHelper.getPdfFilesUrls(booking));
            uniqueFilesToDelete.addAll(OfflineUrlHelper.getRequiredUrls(booking));
        } else {
            uniqueFilesToDelete.removeAll(OfflineUrlHelper.getRequiredUrls(booking));
        }

        // Any URL still used by another booking is taken out of the set, so shared files survive.
        // The booking itself is skipped by equals().
        for (BookingModel currentBooking : bookings) {
            if (!currentBooking.equals(booking)) {
                uniqueFilesToDelete.removeAll(OfflineUrlHelper.getOfflineUrls(currentBooking, mapSettingsModel));
                uniqueFilesToDelete.removeAll(OfflineUrlHelper.getRequiredUrls(currentBooking));
            }
        }

        // forceDeletion is passed on, so explicitly persisted files are removed only when deletion
        // is forced.
        mOfflineFilesManager.cleanFilesWithUrl(uniqueFilesToDelete, forceDeletion);

        // Metadata is reset even when some files were kept.
        resetMetadata(reservationCode);
    }

    /**
     * Cleans all downloaded info and offline files
     */
    public void clearAllOfflineData() {
        // The key set is a live view of the files container, and cleanFilesWithUrl removes entries
        // while iterating. Iterating this copy avoids a ConcurrentModificationException.
        final Set<String> offlineFileUrls = mOfflineFilesManager.getUrlsForOfflineFiles();
        Set<String> copyToDelete = new HashSet<>(offlineFileUrls);
        mOfflineFilesManager.cleanFilesWithUrl(copyToDelete, true);
        mOfflineBookingsMetadataPersister.deleteFile();
        initEmptyOfflineManager();
    }

    /**
     * For an unknown code this stores a new zeroed entry.
     */
    private void resetMetadata(String reservationCode) {
        OfflineBookingMetadata metadata = getMetadataForBooking(reservationCode);
        metadata.bytesDownloaded = 0;
        metadata.progress = 0.f;
        metadata.isPersisted = false;
        metadata.shouldBePersisted = false;
        setMetadataForBooking(reservationCode, metadata);
    }
}
