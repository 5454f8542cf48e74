package se.ixtalin.capp.offline;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import se.ixtalin.capp.interfaces.Persistable;

/**
 * This class is designed to be used as a metadata storage container with String keys.<br/>
 * Even though it only has ``Map<String, V>`` as members, this class is not derived from HashMap, but it exposes most of its methods.
 *
 * @param <T> value
 */
public class OfflineMetadataContainer<T> implements Persistable {

    private static final long serialVersionUID = -2388496050989425820L;

    /**
     * Gson writes this map under "offlineMetadata" and also accepts "mOfflineMetaDataHashMap" when
     * reading, so data stored under either key loads.
     */
    @SerializedName(alternate = {"mOfflineMetaDataHashMap"}, value = "offlineMetadata")
    private HashMap<String, T> mOfflineMetaDataHashMap = new HashMap<>();

    /**
     * Gets a set view of the currently held keys.
     *
     * @return the keys in the container
     */
    public Set<String> keySet() {
        // Like values() and entrySet(), this returns a view backed by the map. Removing through
        // the view changes the container, and changing the container while iterating the view
        // throws ConcurrentModificationException.
        return mOfflineMetaDataHashMap.keySet();
    }

    /**
     * Gets the metadata for a given key that should identify a certain file.
     *
     * @param key a key in the container
     * @return the associated value or null if the key is missing
     */
    public T get(Object key) {
        // Takes Object as in HashMap; a key that is not a String simply misses.
        return mOfflineMetaDataHashMap.get(key);
    }

    /**
     * Checks whether the object container has any entry for a given key.
     *
     * @param key the key to search for
     * @return true if and only if there is at least an entry in the container for the provided key, else false.
     */
    public boolean containsKey(Object key) {
        return mOfflineMetaDataHashMap.containsKey(key);
    }

    /**
     * Adds to the object container a value for the provided key.
     *
     * @param key   the destination key
     * @param value associated value
     * @return any existing object for the key replaced or null if the key was missing.
     */
    public T put(String key, T value) {
        // HashMap accepts null keys and values. With a stored null value, get() cannot tell that
        // entry from a missing key, so use containsKey().
        return mOfflineMetaDataHashMap.put(key, value);
    }

    /**
     * Checks whether the object container contains any entry with a given value.
     *
     * @param value the value to search for
     * @return true if and only if there is at least one entry in the container for the provided value, else false.
     */
    public boolean containsValue(Object value) {
        return mOfflineMetaDataHashMap.containsValue(value);
    }

    /**
     * Gets the object values held in the object container.
     *
     * @return a collection view of the values
     */
    public Collection<T> values() {
        return mOfflineMetaDataHashMap.values();
    }

    /**
     * Appends all entries from another map to the container.
     *
     * @param map the source map
     */
    public void putAll(Map<? extends String, ? extends T> map) {
        mOfflineMetaDataHashMap.putAll(map);
    }

    /**
     * Returns the current size of the container.
     *
     * @return the number of entries
     */
    public int size() {
        return mOfflineMetaDataHashMap.size();
    }

    /**
     * Clears the entire container data to reset its state.
     */
    public void clear() {
        mOfflineMetaDataHashMap.clear();
    }

    /**
     * Tries to remove a key from the container.
     *
     * @param key the key to remove
     * @return the old value associated with the provided key or null if the key doesn't exist.
     */
    public T remove(Object key) {
        return mOfflineMetaDataHashMap.remove(key);
    }

    /**
     * Returns a set view of the container's entries.
     *
     * @return the entries in the container
     */
    public Set<Map.Entry<String, T>> entrySet() {
        return mOfflineMetaDataHashMap.entrySet();
    }

    /**
     * Checks whether this container is in an empty state.
     *
     * @return true if the container holds no entries
     */
    public boolean isEmpty() {
        return mOfflineMetaDataHashMap.isEmpty();
    }

    @Override
    public boolean isValid() {
        // The managers treat a container whose map is null after loading as invalid; they then
        // discard the store and start empty.
        return mOfflineMetaDataHashMap != null;
    }
}
