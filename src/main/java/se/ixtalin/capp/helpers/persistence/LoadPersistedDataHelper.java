/*
 * Loads each given persister's object from file once and tells listeners when loading is done, in
 * two stages. The "basic" stage ends when every persister has finished its plain load, and the
 * "extended" stage ends when the extended persisters have also finished their extra data.
 * loadAllPersistedData registers listeners and then starts the load, waits for it, or notifies at
 * once, depending on a status field guarded by the instance lock. Three RequestLatch counters
 * drive the stages: one counting all persisters, one counting extended persisters, and a two-count
 * latch that fires once both of those reach zero.
 */
package se.ixtalin.capp.helpers.persistence;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.ixtalin.capp.helpers.dataloaders.RequestLatch;
import se.ixtalin.capp.persistence.ExtendedObjectPersister;
import se.ixtalin.capp.persistence.ObjectPersister;
import se.ixtalin.capp.util.Log;

public class LoadPersistedDataHelper {

    private static final String TAG = "LoadPersistedDataHelper";
    /**
     * Listeners waiting for the basic stage. Both lists are synchronized, and the methods that
     * touch them also hold the instance lock.
     */
    private final List<OnLoadPersistedDataListener> mLoadBasicPersistedDataListeners = Collections.synchronizedList(new ArrayList<OnLoadPersistedDataListener>());
    private final List<OnLoadPersistedDataListener> mLoadExtendedPersistedDataListeners = Collections.synchronizedList(new ArrayList<OnLoadPersistedDataListener>());
    /**
     * The status only moves forward from LoadNotStarted to LoadInProgress, LoadBasicCompleted and
     * LoadExtendedCompleted, and nothing resets it, so the load runs only once per helper.
     */
    private LoadPersistedDataStatus mLoadDataStatus = LoadPersistedDataStatus.LoadNotStarted;
    private List<ObjectPersister> mPersisterList;

    public LoadPersistedDataHelper(List<ObjectPersister> persisters) {
        // Copies the list, so later changes to the caller's list don't change which persisters are
        // loaded.
        mPersisterList = new ArrayList<>(persisters);
    }


    /**
     * Either listener may be null. Each one given is called at most once, when its stage finishes.
     */
    public void loadAllPersistedData(OnLoadPersistedDataListener basicListener, OnLoadPersistedDataListener extendedListener) {

        synchronized (this) {

            if (basicListener != null) {
                synchronized (this) {
                    mLoadBasicPersistedDataListeners.add(basicListener);
                }
            }

            if (extendedListener != null) {
                synchronized (this) {
                    mLoadExtendedPersistedDataListeners.add(extendedListener);
                }
            }

            // If the status is LoadBasicCompleted, only basicListener is called now, inside this
            // call, and extendedListener stays registered until the extended stage finishes.
            switch (mLoadDataStatus) {
                case LoadExtendedCompleted:
                case LoadBasicCompleted:
                    notifyListeners();
                    break;
                case LoadInProgress:
                    // do nothing, because the listener has already been registered
                    break;
                case LoadNotStarted:
                default:
                    doLoadIfFirstCall(mPersisterList);
                    break;
            }
        }
    }


    private synchronized void notifyListeners() {

        // In LoadExtendedCompleted both lists are flushed, basic first, so a basic listener
        // registered late still fires. In other states nothing is notified.
        switch (mLoadDataStatus) {
            case LoadExtendedCompleted:
                notifyBasic();
                notifyExtended();
                break;
            case LoadBasicCompleted:
                notifyBasic();
                break;
        }
    }

    private synchronized void notifyExtended() {
        for (OnLoadPersistedDataListener listener : mLoadExtendedPersistedDataListeners) {
            listener.onCompleted();
        }
        // Clearing after the loop makes each listener fire once, so a later loadAllPersistedData
        // call notifies only the listeners it adds.
        mLoadExtendedPersistedDataListeners.clear();
    }

    private synchronized void notifyBasic() {
        for (OnLoadPersistedDataListener listener : mLoadBasicPersistedDataListeners) {
            listener.onCompleted();
        }
        mLoadBasicPersistedDataListeners.clear();
    }

    private synchronized void onExtendedLoadCompleted() {
        mLoadDataStatus = LoadPersistedDataStatus.LoadExtendedCompleted;

        notifyListeners();
    }

    private synchronized void onBasicLoadCompleted() {
        mLoadDataStatus = LoadPersistedDataStatus.LoadBasicCompleted;

        notifyListeners();
    }

    private synchronized void doLoadIfFirstCall(List<ObjectPersister> persisters) {
        // Set first, so any later call to loadAllPersistedData sees a load under way and only
        // registers its listeners.
        mLoadDataStatus = LoadPersistedDataStatus.LoadInProgress;

        final long startTime = SystemClock.elapsedRealtime();

        // For example, three persisters of which one is extended give latches of 3, 1 and 2.
        final RequestLatch basicRequestLatch = new RequestLatch(persisters.size());
        int extendedCounter = 0;
        for (ObjectPersister persister : persisters) {
            if (persister instanceof ExtendedObjectPersister) {
                extendedCounter++;
            }
        }
        final RequestLatch extendedLoadLatch = new RequestLatch(extendedCounter);
        // Counted down once when the basic stage finishes and once when extended loading finishes.
        // Reaching zero marks the whole load as complete.
        final RequestLatch dataTypesLatch = new RequestLatch(2);

        basicRequestLatch.setOnZeroReachedRunnable(new Runnable() {
            @Override
            public void run() {
                synchronized (LoadPersistedDataHelper.this) {

                    final long timeTaken = SystemClock.elapsedRealtime() - startTime;
                    Log.v(TAG, "Basic Data Loaded from file after: " + timeTaken + " ms");
                    // The basic status is set and its listeners notified before this countdown, so
                    // the extended stage can't be reported ahead of the basic one.
                    onBasicLoadCompleted();
                    dataTypesLatch.countDown();
                }
            }
        });

        extendedLoadLatch.setOnZeroReachedRunnable(new Runnable() {
            @Override
            public void run() {
                synchronized (LoadPersistedDataHelper.this) {
                    dataTypesLatch.countDown();
                }
            }
        });

        dataTypesLatch.setOnZeroReachedRunnable(new Runnable() {
            @Override
            public void run() {
                final long timeTaken = SystemClock.elapsedRealtime() - startTime;
                Log.v(TAG, "All Data Loaded from file after: " + timeTaken + " ms");
                onExtendedLoadCompleted();
            }
        });

        // A persister that already holds its object, or has no file, counts as done at once. One
        // that loads from file counts down later from its callbacks.
        for (ObjectPersister persister : persisters) {
            boolean isExtendedPersister = persister instanceof ExtendedObjectPersister;
            // For an extended persister the check is whether its extended data is set, not only
            // its basic object.
            boolean alreadyLoadedObject = isExtendedPersister ? ((ExtendedObjectPersister) persister).objectExtendedDataIsSet() : persister.objectIsSet();
            boolean loadsFromFile = persister.fileExists();
            if (!alreadyLoadedObject && loadsFromFile) {
                loadObjectFromFile(extendedLoadLatch, basicRequestLatch, persister);
            } else {
                basicRequestLatch.countDown();
                if (isExtendedPersister) {
                    extendedLoadLatch.countDown();
                }
            }
        }
    }

    private void loadObjectFromFile(final RequestLatch extendedLoadLatch, final RequestLatch basicRequestLatch, final ObjectPersister persister) {

        // onLoadSuccess, onFileNotFound and onReadError each count the basic latch down once.
        // onLoadExtendedComplete counts the extended latch down and only logs any errors it is
        // given.
        persister.loadFromFile(new ExtendedObjectPersister.OnLoadExtendedListener() {
            @Override
            public void onLoadExtendedComplete(@Nullable List<PersistenceError> listOfErrors) {
                if (listOfErrors != null) {
                    for (PersistenceError error : listOfErrors) {
                        Log.e(TAG, error.toString());
                    }
                }
                extendedLoadLatch.countDown();
            }

            @Override
            public void onLoadSuccess() {
                basicRequestLatch.countDown();
            }

            @Override
            public void onFileNotFound() {
                basicRequestLatch.countDown();
            }

            @Override
            public void onReadError(Exception exception) {
                Log.e(TAG, "Failed to load Object from File for Persister: " + persister.getClass().getName());
                // The unreadable file is deleted, and the persister still counts as finished, so
                // the basic stage isn't held up.
                persister.deleteFile();
                basicRequestLatch.countDown();
            }
        });
    }

    /**
     * Called with no arguments when the stage it was registered for finishes.
     */
    public interface OnLoadPersistedDataListener {
        void onCompleted();
    }

    private enum LoadPersistedDataStatus {LoadNotStarted, LoadInProgress, LoadBasicCompleted, LoadExtendedCompleted}
}
