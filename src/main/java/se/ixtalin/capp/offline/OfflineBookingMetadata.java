package se.ixtalin.capp.offline;

import se.ixtalin.capp.interfaces.Persistable;

/**
 * This class describes the state of offline persistence requested and/or ongoing for a certain booking.
 */
public class OfflineBookingMetadata implements Persistable {

    private static final long serialVersionUID = -6607784141814464975L;

    /**
     * This indicates the amount of bytes that has been downloaded for this booking.
     */
    public long bytesDownloaded;
    /**
     * This indicates the download progress for this booking.
     */
    public float progress;
    /**
     * This indicates whether the offline storage for this booking has been requested, but not yet committed.
     */
    public boolean shouldBePersisted;
    /**
     * This indicates whether the offline storage for this booking has been requested and committed.
     */
    public boolean isPersisted;

    /**
     * Only the two flags are set here; bytesDownloaded and progress start at zero.
     */
    public OfflineBookingMetadata(boolean shouldBePersisted, boolean isPersisted) {
        this.shouldBePersisted = shouldBePersisted;
        this.isPersisted = isPersisted;
    }

    @Override
    public boolean isValid() {
        // Always true, so any loaded instance is accepted as it stands.
        return true;
    }
}
