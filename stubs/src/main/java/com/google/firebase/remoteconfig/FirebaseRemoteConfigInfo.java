// Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo (com.google.firebase.remoteconfig):
// the served 21.5.0 does not fit the app's calls.
package com.google.firebase.remoteconfig;

/**
 * State of the last fetch.
 */
public final class FirebaseRemoteConfigInfo {
    private final long fetchTimeMillis;

    FirebaseRemoteConfigInfo(long fetchTimeMillis) {
        this.fetchTimeMillis = fetchTimeMillis;
    }

    /** Time of the last successful fetch, or -1 when there has been none. */
    public long getFetchTimeMillis() {
        return fetchTimeMillis;
    }
}
