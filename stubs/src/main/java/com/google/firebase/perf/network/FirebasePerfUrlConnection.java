// Stand-in for Firebase Performance's FirebasePerfUrlConnection (com.google.firebase.perf.network):
// the served version clashes with the app's Firebase set. Nothing is measured.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /** Hands the connection back unchanged. */
    public static URLConnection instrument(URLConnection connection) {
        return connection;
    }
}
