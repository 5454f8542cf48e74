package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import se.ixtalin.capp.interactor.base.Interactor;

public interface AnalyticsLogInteractor extends Interactor {
    /**
     * customMap may be null. The overload also takes a non-null screen location.
     */
    void execute(String eventName, @Nullable Map<String, Object> customMap);
    void execute(String eventName, @Nullable Map<String, Object> customMap, @NonNull String screenLocation);

    interface Callback {
        void onLoggingFailed(Exception ex);
    }
}
