package com.bravirex.android;

/**
 * Receives the result codes of the SDK's background work, such as InnoNames.INIT once the profile
 * is set up, PROFILE_MERGED or MERGE_FAIL after a profile merge and POST_DATA_SUCCESS or
 * POST_DATA_FAIL after a data upload. It is called on the SDK's handler threads, not on the main
 * thread.
 */
public interface ApiListener {
    void handleResult(int result);
}
