package com.bravirex.android;

/**
 * Receives the result codes of the SDK's background work, such as InnoNames.INIT once the profile
 * is set up, 20 or 31 after a profile merge and 32 or 33 after a data upload. It is called on the
 * SDK's handler threads, not on the main thread.
 */
public interface ApiListener {
    void handleResult(int result);
}
