package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import se.ixtalin.capp.interactor.base.Interactor;

public interface AnalyticsLogInteractor extends Interactor {
    /**
     * extra may be null. The overload also takes a non-null reservation code.
     */
    void execute(String event, @Nullable Map<String, Object> extra);
    void execute(String event, @Nullable Map<String, Object> extra, @NonNull String reservationCode);

    interface Callback {
        void onLoggingFailed(Exception ex);
    }
}
