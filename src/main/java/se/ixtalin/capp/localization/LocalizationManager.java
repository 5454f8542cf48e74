package se.ixtalin.capp.localization;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capp.interfaces.Persistable;

/**
 * Class that takes care of localizations
 */
public class LocalizationManager implements Serializable, Persistable {
    private static final long serialVersionUID = -7795632670218044289L;

    /**
     * The alternate name lets JSON persisted under "mLocalizationsMap" still load.
     */
    @SerializedName(value = "localizationsMap", alternate = "mLocalizationsMap")
    private final Map<String, Localization> mLocalizationsMap = new HashMap<>();
    /**
     * Keeps the list as given, including duplicates. The map keeps the last entry for each key.
     */
    private final List<Localization> mLocalizations = new ArrayList<>();

    /**
     * Transient fields are not persisted. Call setContext after restoring, before any lookup by
     * resource id. Gson restores without running the constructor, so mChangeListeners can be null,
     * which is why every listener method checks for it.
     */
    private transient Context mContext;
    private transient List<LocalizationsChangeListener> mChangeListeners = new ArrayList<>();

    public LocalizationManager(Context context) {
        mContext = context;
    }

    /**
     * @return object that represents list of all localization strings
     */
    public List<Localization> getAllLocalizations() {
        // Returns the live internal list. Changes made to it are not reflected in the key map.
        return mLocalizations;
    }

    /**
     * Method to set and update new list of localizations strings
     *
     * @param localizations new localizations, may be null
     */
    public void updateLocalizations(List<Localization> localizations) {
        // Listeners are notified only after the new data is fully in place.
        applyLocalizationsList(localizations);
        notifyChange();
    }

    /**
     * Method that returns localized string with given resource identifier
     *
     * @param resourceId Resource id to retrieve a corresponding string for
     * @return String localized value; if no localization is available for the key held by the
     * string resource, that key itself is returned.
     */
    public String getStringForKey(@StringRes int resourceId) {
        String key = mContext.getResources().getString(resourceId);
        return getStringForKey(key);
    }

    public String getStringForKey(@StringRes int resourceId, String defaultValue) {
        String key = mContext.getResources().getString(resourceId);
        return getStringForKey(key, defaultValue);
    }

    public String getPluralizedStringForKey(@StringRes int pluralResourceId,
                                            @StringRes int normResourceId, int number) {
        // The fallback is reached only when the plural lookup throws or returns null. A missing
        // localization returns the key itself, not null.
        String pluralString = null;
        try {
            // getPluralizedStringForKey try to localize plural string
            pluralString = getPluralizedStringForKey(pluralResourceId, number);
        } catch (Exception e) {
            // threat this silently
        }
        if (pluralString != null) {
            return pluralString;
        }
        // else plural is not avaliable, check what resource to return
        String key;
        // For example, 3 uses normResourceId, while 1, 0 and negative numbers use
        // pluralResourceId.
        if (number > 1) {
            key = getStringForKey(normResourceId);
        } else {
            key = getStringForKey(pluralResourceId);
        }
        return key;
    }

    public String getPluralizedStringForKey(int pluralKey, int number) {
        // The quantity string's text is used as the localization key.
        String key = mContext.getResources().getQuantityString(pluralKey, number);
        return getStringForKey(key);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Method that returns localized string with given resource key
     *
     * @param key Resource key to retrieve a corresponding string for
     * @return String localized value; if no localization is available for the key, the key
     * itself is returned.
     */
    public String getStringForKey(String key) {
        // A missing key returns the key itself, so callers cannot tell a missing entry from one
        // whose value equals its key.
        Localization localizationResource = mLocalizationsMap.get(key);
        return localizationResource != null ? localizationResource.value : key;
    }

    public String getStringForKey(String key, String defaultValue) {
        Localization localizationResource = mLocalizationsMap.get(key);
        // Here a missing key yields defaultValue, which may be null.
        return localizationResource != null ? localizationResource.value : defaultValue;
    }

    /**
     * Method that returns source of localization backed by a key.
     *
     * @param key localization key
     * @return Localization object that represents a full localization data
     */
    public Localization getLocalizationForKey(String key) {
        return mLocalizationsMap.get(key);
    }

    /**
     * Fully replaces the data. Null or empty clears everything. With duplicate keys the later
     * entry wins in the map.
     */
    private void applyLocalizationsList(List<Localization> localizations) {
        mLocalizationsMap.clear();
        mLocalizations.clear();
        if (localizations != null) {
            mLocalizations.addAll(localizations);
            for (Localization localization : localizations) {
                mLocalizationsMap.put(localization.key, localization);
            }
        }
    }

    /**
     * Method to add listener for localization changes
     *
     * @param listener is LocalizationsChangeListener object
     */
    public void addChangeListener(LocalizationsChangeListener listener) {
        if (mChangeListeners == null) {
            mChangeListeners = new ArrayList<>();
        }
        // A listener already present, by equals, is not added twice.
        if (!mChangeListeners.contains(listener)) {
            mChangeListeners.add(listener);
        }
    }

    /**
     * Method to remove listener for localization changes
     *
     * @param listener is LocalizationsChangeListener object
     */
    public void removeChangeListener(LocalizationsChangeListener listener) {
        if (mChangeListeners != null) {
            mChangeListeners.remove(listener);
        }
    }

    private void notifyChange() {
        if (mChangeListeners == null) {
            return;
        }
        // Iterates the live list, so adding or removing a listener inside the callback throws
        // ConcurrentModificationException.
        for (LocalizationsChangeListener listener : mChangeListeners) {
            listener.localizationsChanged();
        }
    }

    /**
     * Java deserialization leaves transient fields null, so the listener list is rebuilt. mContext
     * still needs setContext.
     */
    private void readObject(java.io.ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        mChangeListeners = new ArrayList<>();
    }

    public boolean isInitialized(){
        // True once at least one key is loaded. An empty update makes the manager uninitialized
        // again.
        return (mLocalizationsMap.size() > 0);
    }

    @Override
    public boolean isValid() {
        // Same rule as isInitialized. An empty or null update makes stored data invalid.
        return mLocalizationsMap.size() > 0;
    }

    /**
     * Method that returns a string resource as is, without localization. Should only(!) be used
     * for Analytics and should be avoided in all other cases.
     * @param resourceId string resource id
     * @return resource string
     */
    public String getAnalyticsStringForKey(@StringRes int resourceId) {
        // Reads the raw resource and bypasses the localization map.
        return mContext.getString(resourceId);
    }

    /**
     * @return Resources object that should only be used for none localized strings.
     */
    public Resources getResources() {
        return mContext.getResources();
    }

    public interface LocalizationsChangeListener {
        void localizationsChanged();
    }
}
