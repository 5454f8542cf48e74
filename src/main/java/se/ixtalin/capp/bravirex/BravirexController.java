/*
 * Wraps a process-wide analytics facade so that the user profile carries a persisted temporary ID,
 * which can later be merged with a canonical ID. The facade and both DAOs live in static fields
 * that only a successful start call fills, so every other method checks isInitialized first and
 * does nothing, or returns null, until then. setCanonicalId compares the new ID with the last one
 * whose merge succeeded, and merges only when they differ. The merge result arrives through a
 * listener that stores the ID on success. reset deletes both stored IDs and applies a freshly
 * generated temporary ID.
 */
package se.ixtalin.capp.bravirex;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bravirex.android.ApiListener;
import com.bravirex.android.InnoNames;

import java.util.Map;

import se.ixtalin.capp.bravirex.api.BravirexFacade;
import se.ixtalin.capp.bravirex.dao.CanonicalMergedIdDao;
import se.ixtalin.capp.bravirex.dao.TemporaryIdDao;

import timber.log.Timber;

/**
 * Class handler for Bravirex
 * Uses BravirexFacade
 */
public class BravirexController {
    /**
     * Shared controller that getInstance creates on its first call and returns on every later
     * call.
     */
    private static BravirexController instance;
    /**
     * Static, so state stored through one instance is seen by all instances; assigned only when
     * start's arguments pass validation.
     */
    private static TemporaryIdDao temporaryIdDao;
    private static CanonicalMergedIdDao canonicalMergedIdDao;
    private static BravirexFacade api;
    /**
     * Listener for the most recent merge; each setCanonicalId call with a new ID replaces it.
     */
    private ApiListener listener;

    /**
     * Package-visible for tests; other code obtains the controller through getInstance.
     */
    @VisibleForTesting
    BravirexController() {
    }

    /**
     * Starts Bravirex Service with specified params
     */
    public void start(@NonNull Context context, @NonNull final TemporaryIdDao temporaryIdDao, @NonNull final CanonicalMergedIdDao canonicalMergedIdDao) {
        // Reads the four configuration values from string resources and delegates to the full
        // start overload.
        final String appKey = context.getString(R.string.bravirex_app_key);
        final String bucket = context.getString(R.string.bravirex_bucket);
        final String companyId = context.getString(R.string.bravirex_company_id);
        final String section = context.getString(R.string.bravirex_section);

        start(context, appKey, bucket, companyId, section, temporaryIdDao, canonicalMergedIdDao);
    }

    /**
     * Initializes the controller only when all params are non-empty and both DAOs are passed
     */
    public void start(@NonNull Context context, @NonNull final String appKey, @NonNull final String bucket, @NonNull final String companyId, @NonNull final String section, @NonNull final TemporaryIdDao temporaryIdDao, @NonNull final CanonicalMergedIdDao canonicalMergedIdDao) {

        // Any empty value, for example an empty bucket, leaves the controller uninitialized, so
        // all later calls silently do nothing.
        boolean hasRequiredParams = appKey.length() > 0 && bucket.length() > 0 && companyId.length() > 0 && section.length() > 0;
        boolean isRequiredDaoPassed = temporaryIdDao != null && canonicalMergedIdDao != null;

        if (hasRequiredParams && isRequiredDaoPassed) {
            Timber.i("Initializing Bravirex Controller.");
            // The DAOs are stored before api is assigned, and updateTemporaryId runs after it,
            // because updateTemporaryId returns early unless all three are set.
            BravirexController.temporaryIdDao = temporaryIdDao;
            BravirexController.canonicalMergedIdDao = canonicalMergedIdDao;
            api = getApi(context);

            updateTemporaryId();
        }
    }

    /**
     * Returns current instance
     * Create if not already existing
     */
    public static BravirexController getInstance() {
        if (instance == null) {
            instance = new BravirexController();
        }
        return instance;
    }

    /** For testing */
    @VisibleForTesting
    public BravirexFacade getApi(@NonNull final Context context) {
        // Tests can override this to supply a different facade.
        return BravirexFacade.getInstance(context);
    }

    public boolean isInitialized() {
        return api != null && temporaryIdDao != null && canonicalMergedIdDao != null;
    }

    public void trackEvent(String event, final Map<String, Object> options) {
        // Events sent before a successful start are dropped, not queued.
        if (!isInitialized()) return;

        api.trackEvent(event, options);
    }

    private void updateTemporaryId() {
        if (!isInitialized()) return;

        // A new ID is generated and stored only when none is persisted, so later loads reuse the
        // same ID until reset deletes it.
        String temporaryId = temporaryIdDao.load();
        if (temporaryId == null) {
            temporaryId = temporaryIdDao.generate();
            temporaryIdDao.insert(temporaryId);

            Timber.d("Generated new temporary ID: %s", temporaryId);
        }

        // The facade receives the ID on every call, whether it was loaded or newly generated.
        api.setTemporaryProfileID(temporaryId);
        Timber.d("Setting Temporary ID to: %s", temporaryId);
    }

    /**
     * Set new canonical id
     * If canonical id is different than the one which we have already persisted
     * Merge and persist it
     */
    public void setCanonicalId(final String profileId) {

        if (!isInitialized() || profileId == null) return;

        // The canonical ID is applied to the facade before the comparison, so even an unchanged ID
        // is set again.
        api.setCanonicalProfileId(profileId);
        Timber.d("Canonical ID set to: %s", profileId);

        // savedId is the last ID whose merge reported PROFILE_MERGED, or null if none has.
        String savedId = getSavedId();
        if (profileId.equals(savedId) == false) {
            //register new listener to the api
            listener = new ApiListener() {
                @Override
                public void handleResult(final int result) {
                    // Only a successful merge stores the ID, so after MERGE_FAIL the same ID
                    // triggers a new merge the next time it is passed. Any other result code
                    // leaves the listener registered.
                    if (InnoNames.PROFILE_MERGED == result) {
                        Timber.d("Merge Completed for Temporary ID: %s with canonical ID: %s", api.getTemporaryProfileId(), profileId);

                        //successfully merged - save the current id
                        setSavedCanonicalId(profileId);
                        //unregister listener
                        api.removeApiListener(this);
                    } else if (InnoNames.MERGE_FAIL == result) {
                        Timber.d("Failed to merge Temporary ID: %s with canonical ID: %s", api.getTemporaryProfileId(), profileId);
                        //unregister listener
                        api.removeApiListener(this);
                    }
                }
            };

            // The listener is registered before mergeProfile so that a result reported while that
            // call runs is still received.
            api.addApiListener(listener);
            Timber.d("Performing Merge of temporary Id: %s with canonical ID: %s", api.getTemporaryProfileId(), profileId);

            //perform merge
            api.mergeProfile();
        } else {
            Timber.d("New canonical ID is identical with last merged ID: %s, no need to merge again. ", savedId);
        }
    }


    private void setSavedCanonicalId(final String profileId) {
        if (!isInitialized()) return;

        Timber.d("Persisted successfully merged canonical ID: %s", profileId);
        canonicalMergedIdDao.insert(profileId);
    }

    private String getSavedId() {
        return isInitialized() ? canonicalMergedIdDao.load() : null;
    }

    @Nullable
    public String getId() {
        if (!isInitialized()) return null;

        // Prefers the canonical ID and falls back to the temporary ID when no canonical ID is set.
        String id = api.getCanonicalProfileId();
        if (id == null) {
            id = api.getTemporaryProfileId();
        }

        return id;
    }

    /**
     * Delete existing persisted ids
     * Generate new temporary id and apply it
     */
    public void reset() {
        if (!isInitialized()) return;

        Timber.i("Resetting temporary ID for Bravirex.");
        // After both deletions, updateTemporaryId finds no stored ID and generates a new one.
        // Because the merged canonical ID is also cleared, the next setCanonicalId merges again
        // even when the ID is the same.
        canonicalMergedIdDao.delete();
        temporaryIdDao.delete();
        updateTemporaryId();
    }
}
