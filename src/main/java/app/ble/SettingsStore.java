/*
 * Declares stored settings as getters and setters; EndpointInfoLoader reads getRegion and also
 * passes the whole store into each EndpointInfo it builds.
 */
package app.ble;

public interface SettingsStore {


    /**
     * Only setLabel, getLabel, setDebugMode and getPath declare IllegalAccessException and
     * NoSuchMethodException, so their callers must catch or rethrow both.
     */
    void setLabel(String label) throws IllegalAccessException, NoSuchMethodException;

    String getLabel() throws IllegalAccessException, NoSuchMethodException;

    void setDebugMode(boolean debug) throws IllegalAccessException, NoSuchMethodException;

    boolean isReady();

    String getKey();

    long getCounterFor(String operationName);

    void putValue(String counterKey, long counter);

    long getTimeout();

    void setTimeout(long timeout);

    String getRegion();

    String getVersion();

    String getUrl();

    String getPath() throws IllegalAccessException, NoSuchMethodException;

    String getHost();

    String getUserName();

    String getToken();

    String getSerialNumber();

    String getModel();

    boolean isConnected();

    boolean isValid();

    boolean isLocked();

    long getCount();

    void reset();

    void setName(String name);

    boolean isEnabled();

    boolean hasFeature();
}
