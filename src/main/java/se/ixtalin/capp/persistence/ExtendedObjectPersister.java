/*
 * Adds a second, subclass-defined load and save stage on top of the basic ObjectPersister file
 * handling. An asynchronous load first runs the base load, and only when it succeeds does it start
 * the extended load on the executor from getThreadStrategy(). Saving works the same way: the
 * extended save runs only after the base save succeeds. Listeners receive extended results only if
 * they also implement OnLoadExtendedListener or OnSaveExtendedListener; plain listeners get only
 * the base callbacks. The synchronous load runs both stages in order on the calling thread.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import se.ixtalin.capp.helpers.persistence.PersistenceError;
import se.ixtalin.capp.helpers.persistence.PersistenceException;
import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.capp.util.Log;

public abstract class ExtendedObjectPersister<T extends Persistable> extends ObjectPersister<T>
{
    private static final String TAG = ExtendedObjectPersister.class.getSimpleName();

    public interface OnLoadExtendedListener extends OnLoadListener
    {
        /**
         * Receives null when the extended load succeeded, or the errors carried by a
         * PersistenceException when it failed that way.
         */
        void onLoadExtendedComplete(@Nullable List<PersistenceError> errors);
    }

    public interface OnSaveExtendedListener extends OnUpdateListener
    {
        void onSaveExtendedComplete(@Nullable List<PersistenceError> errors);
    }


    public ExtendedObjectPersister(Context context, Type classType)
    {
        super(context, classType);
    }

    public ExtendedObjectPersister(Context context, ExpiresTimePersister expiresTimePersister, Type classType)
    {
        super(context, expiresTimePersister, classType);
    }

    /**
     * Subclasses report whether their extended data is present; nothing in this class calls it.
     */
    public abstract boolean objectExtendedDataIsSet();

    @Override
    public void loadFromFile(final OnLoadListener listener)
    {
        // Wraps the caller's listener so the extended stage is chained onto base success only; on
        // file-not-found or read errors the extended load never starts.
        loadFromFileBasic(new OnLoadListener()
        {
            @Override
            public void onLoadSuccess()
            {
                OnLoadExtendedListener extendedListener = null;
                if (listener != null)
                {
                    // Base success is delivered before the extended load starts, so a listener
                    // sees onLoadSuccess first and an extended callback later. The extended load
                    // still runs with a null listener when the caller passed none or a plain
                    // OnLoadListener.
                    listener.onLoadSuccess();
                    if (listener instanceof OnLoadExtendedListener) {
                        extendedListener = (OnLoadExtendedListener) listener;
                    }
                }
                loadFromFileExtended(extendedListener);
            }

            @Override
            public void onFileNotFound()
            {
                if (listener != null)
                {
                    listener.onFileNotFound();
                }
            }

            @Override
            public void onReadError(Exception exception)
            {
                if (listener != null)
                {
                    listener.onReadError(exception);
                }
            }
        });
    }

    protected void loadFromFileExtended(@Nullable final OnLoadExtendedListener extendedListener)
    {
        // The background step returns any exception instead of throwing it, so onPostExecute can
        // turn it into a listener callback on the main thread.
        new AsyncTask<Void, Void, Exception>()
        {
            @Override
            protected Exception doInBackground(Void... params)
            {
                try
                {
                    loadFromFileExtendedSync();
                    return null;
                }
                catch (Exception e)
                {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Exception e)
            {
                if (e == null)
                {
                    if (extendedListener != null)
                    {
                        extendedListener.onLoadExtendedComplete(null);
                    }
                }
                else
                {
                    try
                    {
                        // Rethrowing sorts the exception by type through the catch clauses below;
                        // PersistenceException and FileNotFoundException must stay ahead of the
                        // general Exception clause or they would never be reached.
                        throw e;
                    }
                    catch (PersistenceException persistenceException)
                    {
                        Log.w(TAG, persistenceException);
                        if (extendedListener != null)
                        {
                            extendedListener.onLoadExtendedComplete(persistenceException.getPersistenceErrors());
                        }
                    }
                    catch (FileNotFoundException fileNotFoundException)
                    {
                        if (extendedListener != null)
                        {
                            // File-not-found goes to onFileNotFound of the same listener, with no
                            // onLoadExtendedComplete call and no log entry.
                            extendedListener.onFileNotFound();
                        }
                    }
                    catch (Exception ex)
                    {
                        Log.w(TAG, ex);
                        if (extendedListener != null)
                        {
                            extendedListener.onReadError(ex);
                        }
                    }
                }
            }

        }.executeOnExecutor(getThreadStrategy().executor);
    }

    protected abstract void loadFromFileExtendedSync() throws PersistenceException;

    /**
     * Runs only the base load; loadFromFile calls it with its wrapping listener.
     */
    protected void loadFromFileBasic(OnLoadListener listener) {
        super.loadFromFile(listener);
    }

    @Override
    public void loadFromFileSync() throws IOException, ClassNotFoundException
    {
        // The base object is loaded first so the extended stage runs against it; if the base load
        // throws, the extended load is skipped.
        super.loadFromFileSync();
        loadFromFileExtendedSync();
    }

    @Override
    public void savePersistedObject(final OnUpdateListener listener)
    {
        // Same chaining as loading: the extended save is started only from the base save's success
        // callback.
        savePersistedObjectBasic(new OnUpdateListener()
        {
            @Override
            public void onUpdateSuccess()
            {
                OnSaveExtendedListener extendedListener = null;
                if (listener != null)
                {
                    listener.onUpdateSuccess();
                    if (listener instanceof OnSaveExtendedListener) {
                        extendedListener = (OnSaveExtendedListener) listener;
                    }
                }

                // Runs even when the caller gave no listener or a plain OnUpdateListener, in which
                // case the subclass receives null.
                savePersistedObjectExtended(extendedListener);
            }

            @Override
            public void onUpdateFailed(Exception e)
            {
                if (listener != null)
                {

                    // A base save failure is passed on and the extended save is skipped.
                    listener.onUpdateFailed(e);
                }
            }
        });
    }


    protected void savePersistedObjectBasic(@Nullable OnUpdateListener listener) {
        super.savePersistedObject(listener);
    }

    /**
     * Subclasses write their extended data here and report through the listener, which may be
     * null.
     */
    protected abstract void savePersistedObjectExtended(@Nullable OnSaveExtendedListener listener);
}
