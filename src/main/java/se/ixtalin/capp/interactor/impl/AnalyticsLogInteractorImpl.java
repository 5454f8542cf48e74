/*
 * Logs an analytics event on a background thread. It makes sure a tag container is available, then
 * merges trip data (when a reservation code is given) and the extra properties into one map. That
 * map is pushed to the container's data layer together with the event and base data, and the event
 * is also forwarded to the BravirexController. Callers must use one of the parameterized execute
 * methods, because the plain one throws. Only the failure to get a container is reported through
 * the callback.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import se.ixtalin.capp.analytics.GABaseData;
import se.ixtalin.capp.analytics.GATripData;
import se.ixtalin.capp.helpers.BuildHelper;
import se.ixtalin.capp.bravirex.BravirexController;
import se.ixtalin.capp.interactor.AnalyticsLogInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.interactor.usecase.GetAnalyticsBaseData;
import se.ixtalin.capp.interactor.usecase.GetAnalyticsTripData;
import se.ixtalin.capp.util.Util;
import se.ixtalin.data.repository.AnalyticsContainerRepository;

import timber.log.Timber;

/**
 * {@link AnalyticsLogInteractor} impl.
 */
public class AnalyticsLogInteractorImpl extends BaseInteractor implements AnalyticsLogInteractor {

    private final GetAnalyticsBaseData baseDataUseCase;
    private final GetAnalyticsTripData tripDataUseCase;
    private final AnalyticsContainerRepository containerRepository;
    private final BravirexController bravirexController;
    private final AnalyticsLogInteractor.Callback callback;

    /**
     * The event, reservation code and both maps are set before super.execute and read in run. copy
     * creates an instance with new empty maps.
     */
    private String event;
    private String reservationCode;
    private Map<String,Object> extra = new HashMap<>();
    private Map<String,Object> data = new HashMap<>();

    public AnalyticsLogInteractorImpl(@NonNull BackgroundThreadExecutor executor,
                                      @NonNull MainThreadExecutor mainExecutor,
                                      @NonNull GetAnalyticsBaseData getAnalyticsBaseData,
                                      @NonNull GetAnalyticsTripData analyticsTripData,
                                      @NonNull AnalyticsContainerRepository containerRepository,
                                      @NonNull BravirexController bravirexController,
                                      @NonNull AnalyticsLogInteractor.Callback callback) {

        super(executor, mainExecutor);

        this.baseDataUseCase = getAnalyticsBaseData;
        this.tripDataUseCase = analyticsTripData;
        this.containerRepository = containerRepository;
        this.bravirexController = bravirexController;
        this.callback = callback;
    }

    @Override
    public void execute(String event, @Nullable Map<String, Object> extra) {
        this.event = event;
        if (extra != null) {
            // Extra values are merged into the existing map rather than replacing it. A null
            // argument leaves the map as it is.
            this.extra.putAll(extra);
        }
        super.execute();
    }

    @Override
    public void execute(String event, @Nullable Map<String, Object> extra, @NonNull String reservationCode) {
        // Stored before delegating, so that run sees the code when it loads trip data.
        this.reservationCode = reservationCode;
        execute(event, extra);
    }

    @Override
    public void execute() {
        // Blocks the plain execute. The parameterized overloads call super.execute directly, so
        // they never reach this method.
        throw new IllegalArgumentException("Oops! Wrong execute() method. "
                + "This interactor requires parameters.");
    }

    @Override
    public void run() {
        // Without a container the event cannot be logged, so the error goes to the callback on the
        // main thread and nothing is pushed.
        if (!ensureContainerLoaded()) {
            IllegalStateException e = new IllegalStateException("Failed to log analytics event. " +
                    "GA container is not loaded, neither from server nor local default.");
            executeOnMainThread(() -> callback.onLoggingFailed(e));
            return;
        }

        // Trip data is added before extra, so extra wins when a key appears in both. For example,
        // a trip value "A" and an extra value "B" under the same key leave "B".
        if (Util.isNotEmpty(reservationCode)) {
            GATripData tripData = tripDataUseCase.perform(reservationCode);
            data.putAll(tripData);
        }
        data.putAll(extra);

        GABaseData baseData = baseDataUseCase.perform();
        logEvent(event, baseData, data);
    }

    private boolean ensureContainerLoaded() {
        // A cached container is enough. Otherwise one load is tried, and its status decides the
        // result.
        if (containerRepository.getCachedContainer() != null) {
            return true;
        }

        return containerRepository.loadContainer().getStatus().isSuccess();
    }

    private void logEvent(String event, GABaseData baseData, @Nullable Map<String, Object> data) {
        if (data != null) {
            // Push the properties, send the event, then clear the properties again.
            containerRepository.getDataLayer().push(data);
            push(event, baseData);
            for (String key : data.keySet()) {
                containerRepository.getDataLayer().push(key, null);
            }
        } else {
            push(event, baseData);
        }

        // Bravirex tracking runs whatever BuildHelper.shouldLogToAnalytics returns; only the
        // data layer event is gated.
        pushToBravirex(event, baseData, data);
        Timber.v("%s - %s %s", event, data != null ? data.toString() : "", baseData.toString());
    }

    private void push(String event, Map<String, Object> data) {
        // When analytics logging is off for the build, the event is not pushed to the data layer,
        // but the Bravirex tracking in logEvent still runs.
        if (!BuildHelper.shouldLogToAnalytics()) {
            return;
        }
        containerRepository.getDataLayer().pushEvent(event, data);
    }

    private void pushToBravirex(String event, Map<String, Object> baseData, @Nullable Map<String, Object> extra) {
        // Starts from a copy of the base data and adds extra on top, so extra values replace base
        // values that share a key.
        final Map<String, Object> data = new HashMap<>(baseData);
        if (extra != null) {
            data.putAll(extra);
        }
        // "openScreen" is tracked under its own event name. Any other event is tracked under its
        // eventCategory, and only when that value is a String. For example, event "tap" with
        // eventCategory "booking" is tracked as "booking"; with no String category, nothing is
        // sent.
        if (event.equals("openScreen")) {
            bravirexController.trackEvent(event, data);
        } else if (data.get("eventCategory") instanceof String) {
            final String category = (String) data.get("eventCategory");
            bravirexController.trackEvent(category, data);
        }
    }

    @Override
    public AnalyticsLogInteractor copy() {
        // The new instance shares dependencies and callback but starts with no event, no code and
        // empty maps.
        return new AnalyticsLogInteractorImpl(threadExecutor, mainThread, baseDataUseCase,
                tripDataUseCase, containerRepository, bravirexController, callback);
    }
}
