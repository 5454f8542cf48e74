// Stand-in for Firebase JobDispatcher's JobParameters (com.firebase.jobdispatcher), which is not
// served.
package com.firebase.jobdispatcher;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * What a JobService is handed for one run of a job: its tag and its extras. Each run gets its own
 * instance, which the service passes back to jobFinished.
 */
public final class JobParameters {
    private final String tag;
    private final Bundle extras;

    JobParameters(@NonNull String tag, @Nullable Bundle extras) {
        this.tag = tag;
        this.extras = extras;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    @Nullable
    public Bundle getExtras() {
        return extras;
    }
}
