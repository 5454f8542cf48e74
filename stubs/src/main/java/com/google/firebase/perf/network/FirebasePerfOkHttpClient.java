// Stand-in for Firebase Performance's FirebasePerfOkHttpClient (com.google.firebase.perf.network):
// the served version clashes with the app's Firebase set. Nothing is measured; the call runs as is.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    /** Runs the call synchronously, exactly as {@link Call#execute()}. */
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
