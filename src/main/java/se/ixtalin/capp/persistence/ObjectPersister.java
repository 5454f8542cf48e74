/*
 * Saves one Persistable object to a file in the app's private files directory and reads it back,
 * as Gson JSON or Java serialization. Subclasses supply only the base file name and the runtime
 * type. A save writes a sibling temp file first and renames it over the target, so a failed write
 * leaves the previous file in place; it then deletes same-named files in the other format. A load
 * picks its reader from the ending of whichever existing file getFile resolves. The sync methods
 * hold one static lock, and the async wrappers run them on a ThreadStrategy executor and report to
 * listeners in onPostExecute.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.github.kevinsawicki.halligan.GsonFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.joda.time.DateTime;
import org.joda.time.DurationFieldType;
import org.joda.time.Instant;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.capp.util.Log;

public abstract class ObjectPersister<T extends Persistable> {

    /**
     * Each format is identified only by its file ending, which getFile appends to getFilename()
     * and formatByFileName matches against.
     */
    public enum PersistFormat {
        JSONTextFile(".json"),
        JavaSerializedFile(".ser");

        @NonNull
        public final String fileEnding;

        PersistFormat(@NonNull String fileEnding) {
            this.fileEnding = fileEnding;
        }

        @Nullable
        public static PersistFormat formatByFileName(String fileName) {
            // Returns the first format, in declaration order, whose ending the name ends with; a
            // null name or an unknown ending such as "x.json.temp" gives null, while "x.json"
            // gives JSONTextFile.
            for (PersistFormat format : PersistFormat.values()) {
                if (fileName != null && fileName.endsWith(format.fileEnding)) {
                    return format;
                }
            }
            return null;
        }
    }

    /**
     * Picks the writer saveObjectSync uses and the ending getFile tries first.
     */
    public static final PersistFormat DEFAULT_PERSIST_FORMAT = PersistFormat.JSONTextFile;

    private static final String TAG = ObjectPersister.class.getSimpleName();

    private static final String TEMP_FILE_POSTFIX = ".temp";

    /**
     * Static, so it is shared by every instance of every subclass: saves and loads of different
     * files also wait for each other.
     */
    private static final Object sPersistenceLock = new Object();

    /**
     * Set by setPersistedObject, replaced by loads on the background thread, read by onPostExecute
     * in loadFromFile and cleared by deleteFile.
     */
    protected T mPersistedObject;

    protected Context mContext;

    /**
     * Handed to Gson on JSON loads; a TypeToken type keeps generic element types. Java
     * deserialization ignores it, since the class comes from the stream.
     */
    private final Type mPersistedObjectType;

    /**
     * Async saves and loads use AsyncTask's shared pool unless a subclass calls setThreadStrategy.
     */
    private ThreadStrategy mThreadStrategy = ThreadStrategy.OSDefault;

    /**
     * GsonFactory instances come from GsonFactoryInstanceCreator and DurationFieldType ones from
     * DurationFieldTypeInstanceCreator; Date, DateTime and Instant go through the converters in
     * CustomSerializers, for both writing and reading.
     */
    private Gson mGson = new GsonBuilder()
            .registerTypeAdapter(GsonFactory.class, new GsonFactoryInstanceCreator())
            .registerTypeAdapter(Date.class, new CustomSerializers.DateTypeConverter())
            .registerTypeAdapter(DateTime.class, new CustomSerializers.DateTimeTypeConverter())
            .registerTypeAdapter(Instant.class, new CustomSerializers.InstantTypeConverter())
            .registerTypeAdapter(
                    DurationFieldType.class,
                    new DurationFieldTypeInstanceCreator()
            )
            .create();

    /**
     * Stays null when the two-argument constructor is used.
     */
    protected ExpiresTimePersister mExpiresTimePersister;

    public ObjectPersister(@NonNull Context context, @NonNull Type persistedObjectType) {
        mPersistedObjectType = persistedObjectType;
        mContext = context;
    }

	public ObjectPersister(@NonNull Context context, @NonNull ExpiresTimePersister expiresTimePersister, @NonNull Type persistedObjectType) {
		mPersistedObjectType = persistedObjectType;
		mContext = context;
		mExpiresTimePersister = expiresTimePersister;
	}

    public T getPersistedObject() {
        return mPersistedObject;
    }

    public void setPersistedObject(T persistedObject) {
        mPersistedObject = persistedObject;
    }

    /**
     * Measures whatever file getFile resolves; when no candidate exists, getFile returns a path
     * that does not exist, so isFile is false and the result is -1.
     */
    public long getSize() {
        File file = getFile();
        if (file != null && file.isFile()) {
            return file.length();
        } else {
            return -1;
        }
    }

    @WorkerThread
    public void saveObjectSync() throws IOException {
        // With the default set to JSONTextFile, the default branch runs.
        switch (DEFAULT_PERSIST_FORMAT) {
            case JavaSerializedFile:
                saveObjectToJavaSerializedFileSync();
                break;
            default:
                saveObjectToJSONFileSync();
        }
        // Taken after the write's own lock block ends; with a JSON default, e.g. a leftover
        // name.ser is removed, so getFile cannot later resolve to the stale copy. A failed write
        // throws before this, so nothing is deleted.
        synchronized (sPersistenceLock) {
            for (PersistFormat persistFormat : PersistFormat.values()) {
                if (persistFormat != DEFAULT_PERSIST_FORMAT) {
                    File oldObjectFile = getFile(persistFormat);
                    if (oldObjectFile != null && oldObjectFile.exists()) {
                        // noinspection ResultOfMethodCallIgnored
                        oldObjectFile.delete();
                    }
                }
            }
        }
    }

    @WorkerThread
    public void loadFromFileSync() throws IOException, ClassNotFoundException {
        File file = getFile();
        // getFile can resolve to a file of either format. A null filename, or a resolved name with
        // no known ending, becomes FileNotFoundException, which loadFromFile reports as
        // onFileNotFound.
        if (file == null || PersistFormat.formatByFileName(file.getName()) == null) {
            throw new FileNotFoundException("Filename not defined for object persistor. ");
        }
        // Cannot be null here because of the check above; the JSON loader derives its own path as
        // filename plus .json rather than using the file found here.
        switch (PersistFormat.formatByFileName(file.getName())) {
            case JavaSerializedFile:
                loadFromJavaSerializedFileSync();
                break;
            default:
                loadFromJSONFileSync();
        }
    }

    @WorkerThread
    private void saveObjectToJavaSerializedFileSync() throws IOException {
        synchronized (sPersistenceLock) {
            File file = getFile();
            // The temp file sits in the same directory, e.g. name.ser becomes name.ser.temp, so
            // the later rename stays within one directory.
            File tempFile = getTempFile(file);
            if (file == null || tempFile == null) {
                throw new IOException("Filename not defined for persisted object.");
            }

            // Elapsed time is logged in seconds, e.g. 1500 ms is logged as 1.5.
            long startTime = System.currentTimeMillis();
            FileOutputStream fo = new FileOutputStream(tempFile);
            try {
                ObjectOutputStream out = new ObjectOutputStream(fo);
                out.writeObject(mPersistedObject);
                // Closing the object stream flushes it and closes fo as well.
                out.close();
            } catch (IOException | RuntimeException e) {
                discardTempFile(fo, tempFile);
                throw e;
            }
            // Runs only after the stream closed without error, so the target is only ever replaced
            // by a complete file.
            overwriteFileWithTemp(file, tempFile);
            long endTime = System.currentTimeMillis();

            Log.v(
                    this.getClass().getSimpleName(),
                    mPersistedObject + " Serialization time was: " + ((endTime - startTime) / 1000.0)
            );
        }
    }

    /** Closes the stream of a failed save and deletes its temp file, so the previous file stays. */
    private static void discardTempFile(@NonNull Closeable stream, @NonNull File tempFile) {
        // A close failure is swallowed so that the caller's rethrow carries the original write
        // error.
        try {
            stream.close();
        } catch (IOException ignored) {
        }
        // noinspection ResultOfMethodCallIgnored
        tempFile.delete();
    }

    @WorkerThread
    private void loadFromJavaSerializedFileSync() throws IOException, ClassNotFoundException {
        synchronized (sPersistenceLock) {
            if (getFile() == null) {
                throw new FileNotFoundException("Filename not defined for object persistor. ");
            }

            long startTime = System.currentTimeMillis();
            // Reads whatever file getFile resolves again under the lock, which may carry either
            // ending.
            FileInputStream fi = new FileInputStream(getFile());
            try {
                ObjectInputStream oi = new ObjectInputStream(fi);
                // noinspection unchecked
                mPersistedObject = (T) oi.readObject();
                oi.close();
            } finally {
                // Runs even when readObject throws, so the file handle is released on every path.
                fi.close();
            }

            long endTime = System.currentTimeMillis();
            Log.v(
                    this.getClass().getSimpleName(),
                    mPersistedObject + " Deserialization time was: " + ((endTime - startTime) / 1000.0)
            );
        }
    }

    @WorkerThread
    private void saveObjectToJSONFileSync() throws IOException {
        synchronized (sPersistenceLock) {
            // Always targets filename plus .json, regardless of which existing file getFile would
            // pick.
            File file = getFile(PersistFormat.JSONTextFile);
            File tempFile = getTempFile(file);
            if (file == null || tempFile == null) {
                throw new IOException("Filename not defined for persisted object.");
            }

            long startTime = System.currentTimeMillis();
            FileWriter fileWriter = new FileWriter(tempFile);
            try {
                BufferedWriter writer = new BufferedWriter(fileWriter);
                // Closing the buffered writer flushes it and closes fileWriter.
                mGson.toJson(mPersistedObject, writer);
                writer.close();
            } catch (IOException | RuntimeException e) {
                discardTempFile(fileWriter, tempFile);
                // Gson reports a failed write as its unchecked JsonIOException; callers handle
                // IOException.
                if (e instanceof JsonIOException) throw new IOException(e);
                throw e;
            }
            overwriteFileWithTemp(file, tempFile);
            long endTime = System.currentTimeMillis();

            Log.v(
                    TAG,
                    mPersistedObject + " JSON Serialization time was: " + ((endTime - startTime) / 1000.0)
            );
        }
    }

    private T readJson(@NonNull File jsonFile, @NonNull Type jsonObjectType) throws IOException {
        // FileReader throws FileNotFoundException when the file is missing, which loadFromFile
        // turns into onFileNotFound.
        JsonReader jsonReader = new JsonReader(new FileReader(jsonFile));

        T json;
        try {
            // noinspection unchecked
            json = mGson.fromJson(jsonReader, jsonObjectType);
        } finally {
            jsonReader.close();
        }

        return json;
    }

    @WorkerThread
    private void loadFromJSONFileSync() throws IOException {
        synchronized (sPersistenceLock) {
            File file = getFile(PersistFormat.JSONTextFile);
            // A missing Type is reported the same way as a missing filename.
            if (file == null || mPersistedObjectType == null) {
                throw new FileNotFoundException("Filename not defined for object persistor. ");
            }

            long startTime = System.currentTimeMillis();
            mPersistedObject = readJson(file, mPersistedObjectType);
            long endTime = System.currentTimeMillis();

            Log.v(
                    TAG,
                    mPersistedObject + " JSON Deserialization time was: " + ((endTime - startTime) / 1000.0)
            );
        }
    }

    protected void overwriteFileWithTemp(File file, File tempFile) throws IOException {
        // Depends on renameTo replacing an existing target, which java.io.File leaves
        // platform-dependent. On false, the temp file is removed and IOException is thrown,
        // leaving the target untouched.
        if (!tempFile.renameTo(file)) {
            Log.e(
                    TAG,
                    "Unable to rename file: " + tempFile.getCanonicalPath() + " to: " + file.getCanonicalPath()
            );
            if (!tempFile.delete()) {
                Log.e(TAG, "File does not exist: " + tempFile.getCanonicalPath());
            }
            throw new IOException(
                    "Unable to rename file: " + tempFile.getCanonicalPath() + " to: " + file.getCanonicalPath()
            );
        }
    }

    @Nullable
    protected File getFile() {
        String filename = getFilename();
        if (filename != null) {
            File file = new File(
                    mContext.getFilesDir(),
                    getFilename() + DEFAULT_PERSIST_FORMAT.fileEnding
            );
            if (file.exists()) {
                return file;
            }
            if (PersistFormat.formatByFileName(filename) != null) {
                File namedFile = new File(mContext.getFilesDir(), filename);
                if (namedFile.exists()) {
                    return namedFile;
                }
            }
            for (PersistFormat persistFormat : PersistFormat.values()) {
                File formatFile = new File(
                        mContext.getFilesDir(),
                        getFilename() + persistFormat.fileEnding
                );
                if (formatFile.exists()) {
                    return formatFile;
                }
            }
            return file;
        }
        return null;
    }

    @Nullable
    protected File getFile(PersistFormat persistFormat) {
        String filename = getFilename();
        if (filename != null && persistFormat != null) {
            return new File(
                    mContext.getFilesDir(),
                    getFilename() + persistFormat.fileEnding
            );
        }
        return null;
    }

    @Nullable
    protected File getTempFile(File file) {
        if (file != null) {
            // Appends the postfix to the whole name, e.g. a.json becomes a.json.temp.
            return new File(file.getParent(), file.getName() + TEMP_FILE_POSTFIX);
        } else {
            return null;
        }
    }


    /**
     * @return whether the file has been previously created
     */
    public boolean fileExists() {
        // True when any candidate that getFile checks exists, in either format.
        File file = getFile();
        return file != null && file.exists();
    }

    /**
     * @return whether the {@link #mPersistedObject} has been set
     */
    public boolean objectIsSet() {
        return mPersistedObject != null;
    }

    /**
     * Deletes file if it exists and sets the persisted object to null
     */
    public void deleteFile() {
        // Only the resolved file is deleted, so if both name.json and name.ser exist, name.ser
        // remains. The object is cleared even when no file exists.
        File file = getFile();
        if (file != null) {
            // noinspection ResultOfMethodCallIgnored
            file.delete();
        }
        mPersistedObject = null;
    }

    /**
     * Only IOException is turned into onUpdateFailed; with a null listener, a failure is only
     * logged.
     */
    public void savePersistedObject(@Nullable final OnUpdateListener listener) {
        Log.i(TAG, "saving persisted object");
        new AsyncTask<Void, Void, Exception>() {

            @Override
            protected Exception doInBackground(Void... voids) {
                try {
                    saveObjectSync();
                    return null;
                } catch (IOException exception) {
                    return exception;
                }
            }

            @Override
            protected void onPostExecute(Exception exception) {
                // onPostExecute runs on the main thread, so listener callbacks arrive there.
                if (exception == null) {
                    if (listener != null) {
                        listener.onUpdateSuccess();
                    }
                } else {
                    Log.w(TAG, exception);
                    if (listener != null) {
                        listener.onUpdateFailed(exception);
                    }
                }
            }
        }.executeOnExecutor(mThreadStrategy.executor);
    }

    /**
     * Catches every exception from the load, including Gson's unchecked parse errors, and hands it
     * to onPostExecute for dispatch.
     */
    public void loadFromFile(@NonNull final OnLoadListener listener) {
        new AsyncTask<Void, Void, Exception>() {
            @Override
            protected Exception doInBackground(Void... voids) {
                try {
                    loadFromFileSync();
                    return null;
                } catch (Exception exception) {
                    return exception;
                }
            }

            @Override
            protected void onPostExecute(Exception exception) {
                if (exception == null) {
                    // A load can complete yet leave the object null, e.g. a JSON file containing
                    // null, which is reported as a read error.
                    if (mPersistedObject != null) {
                        listener.onLoadSuccess();
                    } else {
                        listener.onReadError(new Exception("The persisted object was null"));
                    }
                } else {
                    try {
                        // Rethrowing lets the catch clauses dispatch by type;
                        // FileNotFoundException must precede IOException because it is a subclass.
                        throw exception;
                    } catch (FileNotFoundException fne) {
                        if (listener != null) {
                            listener.onFileNotFound();
                        }
                    } catch (IOException ioException) {
                        Log.w(TAG, ioException);
                        if (listener != null) {
                            listener.onReadError(ioException);
                        }
                    } catch (ClassNotFoundException classNotFoundException) {
                        Log.w(TAG, classNotFoundException);
                        if (listener != null) {
                            listener.onReadError(classNotFoundException);
                        }
                    } catch (Exception e) {
                        Log.w(TAG, e);
                        if (listener != null) {
                            listener.onReadError(e);
                        }
                    }
                }
            }

        }.executeOnExecutor(mThreadStrategy.executor);
    }

    /**
     * Affects only async saves and loads started afterwards.
     */
    protected void setThreadStrategy(ThreadStrategy threadStrategy) {
        mThreadStrategy = threadStrategy;
    }

    protected ThreadStrategy getThreadStrategy() {
        return mThreadStrategy;
    }

    public interface OnUpdateListener {
        void onUpdateSuccess();

        void onUpdateFailed(Exception e);
    }

    public interface OnLoadListener {
        void onLoadSuccess();

        void onFileNotFound();

        void onReadError(Exception e);
    }

    /**
     * Base name without ending; getFile and getFile(PersistFormat) append the format endings.
     */
    @NonNull
    protected abstract String getFilename();

    /**
     * Serial runs tasks one at a time in submission order, OnePerCPU uses a fixed pool sized to
     * the processor count, and OSDefault uses AsyncTask's shared pool. The OnePerCPU pool is
     * created when the enum initializes, even if it is never chosen.
     */
    protected enum ThreadStrategy {

        Serial(AsyncTask.SERIAL_EXECUTOR),

        OnePerCPU(Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())),

        OSDefault(AsyncTask.THREAD_POOL_EXECUTOR);

        final Executor executor;

        ThreadStrategy(Executor executor) {
            this.executor = executor;
        }

    }

    static class GsonFactoryInstanceCreator implements InstanceCreator<GsonFactory> {

        @Override
        public GsonFactory createInstance(Type type) {
            // Every GsonFactory that Gson has to create on load is this one shared instance.
            return TCGsonFactory.GSON_FACTORY;
        }
    }

    static class DurationFieldTypeInstanceCreator
            implements InstanceCreator<DurationFieldType> {

        @Override
        public DurationFieldType createInstance(Type type) {
            // Every DurationFieldType that Gson has to create on load starts as the millis type.
            return DurationFieldType.millis();
        }
    }
}
