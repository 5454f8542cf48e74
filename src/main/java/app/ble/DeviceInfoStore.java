package app.ble;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.assaabloy.mobilekeys.api.ble.BleSupportHelper;
import com.assaabloy.mobilekeys.api.hce.HceService;
import com.assaabloy.mobilekeys.api.util.AndroidComponentUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.UUID;

import strings.StringLookup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceInfoStore implements SettingsStore {
    public static String decodedValue1;
    public static String decodedValue2;
    public static String decodedValue3;
    public static String decodedValue4;
    public static String decodedValue5;
    public static String decodedValue6;
    public static String decodedValue7;
    public static String decodedValue8;
    public static String decodedValue9;
    public static String decodedValue10;
    public static String decodedValue11;
    private static String decodedValue12;
    private static final Logger LOGGER;
    private static boolean migrated;
    private long createdAt = SystemClock.elapsedRealtime();
    private final Context context;

    static {
        decodedValue11 = "";
        decodedValue9 = "";
        decodedValue1 = "";
        decodedValue5 = "";
        decodedValue7 = "";
        decodedValue3 = "";
        decodedValue10 = "";
        decodedValue12 = "";
        decodedValue8 = "";
        decodedValue4 = "";
        decodedValue6 = "";
        decodedValue2 = "";
        decodedValue1 = StringDecoder.decodeWithKey(decodedValue1, '\u00a8', 'B', '\u0002');
        decodedValue2 = StringDecoder.decode(decodedValue2, '\u00da', '\0');
        decodedValue3 = StringDecoder.decode(decodedValue3, '\u00c7', '\0');
        decodedValue4 = StringDecoder.decode(decodedValue4, 'I', '\u0005');
        decodedValue5 = StringDecoder.decode(decodedValue5, '\u00ef', '\u0002');
        decodedValue6 = StringDecoder.decode(decodedValue6, '3', '\u0002');
        decodedValue7 = StringDecoder.decode(decodedValue7, 'n', '\u0001');
        decodedValue8 = StringDecoder.decode(decodedValue8, '-', '\u0004');
        decodedValue9 = StringDecoder.decode(decodedValue9, 'b', '\0');
        decodedValue10 = StringDecoder.decode(decodedValue10, 'W', '\u0003');
        decodedValue11 = StringDecoder.decode(decodedValue11, 'B', '\u0002');
        decodedValue12 = StringDecoder.decode(decodedValue12, '\u00e4', '\u0002');
        LOGGER = LoggerFactory.getLogger(DeviceInfoStore.class);
        migrated = false;
    }

    public DeviceInfoStore(Context context) {
        this.context = context;
        if (!migrated) {
            migrateLegacyPreferences();
        }
        reset();
    }

    /**
     * Copies values from older preference files into the current store, then
     * clears the old files and deletes them from disk.
     */
    private void migrateLegacyPreferences() {
        try {
            String firstLegacyName = StringDecoder.decodeWithKey("",
                    '&', 'I', '\u0001');
            String getPrefsName = StringLookup.decode("", '\u00b8', '\u0003');
            Integer mode = 0;
            Method getFirstLegacy = Context.class.getMethod(getPrefsName, String.class, int.class);
            Object firstLegacy;
            try {
                firstLegacy = getFirstLegacy.invoke(context, new Object[]{firstLegacyName, mode});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (((SharedPreferences) firstLegacy)
                    .contains(StringDecoder.decodeWithKey("", '\u007f', '0', '\u0003'))) {
                SharedPreferences preferences = legacyPrefs();
                Method edit = SharedPreferences.class
                        .getMethod(StringLookup.decode("", '\u00a1', '\u0004'));
                Object editorObject;
                try {
                    editorObject = edit.invoke(preferences, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                SharedPreferences.Editor editor = (SharedPreferences.Editor) editorObject;
                String booleanKey = StringDecoder.decode("", '[', '\u0004');
                String sourceName = StringDecoder.decodeWithKey("",
                        '\u0091', '\u0010', '\u0003');
                Method getSource = Context.class
                        .getMethod(StringLookup.decode("", '\u00c2',
                        '\u0001'), String.class, int.class);
                Object source;
                try {
                    source = getSource.invoke(context, new Object[]{sourceName, mode});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                editor.putBoolean(booleanKey,
                        ((SharedPreferences) source)
                        .getBoolean(StringDecoder.decodeWithKey("", '\u00fe', '\u00d5',
                        '\u0002'), false)).commit();
                String clearedName = StringDecoder.decode("", 'L',
                        '\u0004');
                Method getCleared = Context.class
                        .getMethod(StringLookup.decode("", 'z', '\u0004'), String.class,
                        int.class);
                Object cleared;
                try {
                    cleared = getCleared.invoke(context, new Object[]{clearedName, mode});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                SharedPreferences clearedPrefs = (SharedPreferences) cleared;
                Method editCleared = SharedPreferences.class
                        .getMethod(StringLookup.decode("", 'k', '\u0002'));
                Object clearedEditor;
                try {
                    clearedEditor = editCleared.invoke(clearedPrefs, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ((SharedPreferences.Editor) clearedEditor).clear().commit();
                deviceStore(StringDecoder.decodeWithKey("",
                        '\u00e8', '\u00fb', '\u0001'));
            }
            String secondLegacyName = StringDecoder.decode("", '\u00b9', '\u0005');
            Method getSecondLegacy = Context.class
                    .getMethod(StringLookup.decode("",
                    'G', '\u0001'), String.class, int.class);
            Object secondLegacy;
            try {
                secondLegacy = getSecondLegacy.invoke(context, new Object[]{secondLegacyName, mode});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (((SharedPreferences) secondLegacy).contains(StringDecoder.decode("", '\t', '\u0004'))) {
                SharedPreferences preferences = legacyPrefs();
                Method edit = SharedPreferences.class
                        .getMethod(StringLookup.decodeWithKey("", 'I', '\u00bc', '\u0003'));
                Object editorObject;
                try {
                    editorObject = edit.invoke(preferences, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                SharedPreferences.Editor editor = (SharedPreferences.Editor) editorObject;
                String longKey = StringDecoder.decodeWithKey("", '\u00f5', '\u00c4', '\u0002');
                String sourceName = StringDecoder.decode("", '\u001b', '\u0004');
                Method getSource = Context.class
                        .getMethod(StringLookup.decodeWithKey("",
                        '\u00a7', '$', '\u0002'), String.class, int.class);
                Object source;
                try {
                    source = getSource.invoke(context, new Object[]{sourceName, mode});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                editor.putLong(longKey,
                        ((SharedPreferences) source)
                        .getLong(StringDecoder.decode("", '\u00e6', '\u0001'), -1L)).commit();
                String clearedName = StringDecoder.decode("",
                        '\u00a1', '\u0005');
                Method getCleared = Context.class
                        .getMethod(StringLookup.decode("", '\u00d6', '\u0005'),
                        String.class, int.class);
                Object cleared;
                try {
                    cleared = getCleared.invoke(context, new Object[]{clearedName, mode});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                SharedPreferences clearedPrefs = (SharedPreferences) cleared;
                Method editCleared = SharedPreferences.class
                        .getMethod(StringLookup.decode("", '\u007f', '\u0002'));
                Object clearedEditor;
                try {
                    clearedEditor = editCleared.invoke(clearedPrefs, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                ((SharedPreferences.Editor) clearedEditor).clear().commit();
                deviceStore(StringDecoder.decodeWithKey("",
                        '\u00a8', '\u0017', '\0'));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private SharedPreferences legacyPrefs() {
        try {
            String name = StringDecoder.decode("", '/',
                    '\u0002');
            Method method = Context.class
                    .getMethod(StringLookup.decode("", '\u00f8', '\u0002'), String.class,
                    int.class);
            Object result;
            try {
                result = method.invoke(context, new Object[]{name, 0});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (SharedPreferences) result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private String suffixedKey(String key) {
        return key + StringDecoder.decodeWithKey("", '\u00a4', 'M', '\0');
    }

    public static SharedPreferences prefs(Context ctx) {
        try {
            String name = StringDecoder.decode("", '\u0091', '\u0005');
            Method method = Context.class
                    .getMethod(StringLookup.decode("",
                    '\u00aa', '\u0005'), String.class, int.class);
            Object result;
            try {
                result = method.invoke(ctx, new Object[]{name, 0});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (SharedPreferences) result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /** Deletes the preference file with the given name from the app's data directory. */
    private void deviceStore(String name) {
        String directory = context.getFilesDir().getParent() + File.separator
                + StringDecoder.decode("", '\u000f', '\0');
        File file = new File(directory, name + StringDecoder.decodeWithKey("", 'g', 'y', '\u0001'));
        if (file.exists() && !file.delete()) {
            file.getAbsolutePath();
        }
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getAppVersion() {
        try {
            return context.getPackageManager()
                    .getPackageInfo(StringDecoder.decodeWithKey("",
                    '\u00fc', '\\', '\u0001'), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            return StringDecoder.decode("", '\u001b', '\u0003');
        }
    }

    @Override
    public void setEnabled(boolean enabled) throws IllegalAccessException, NoSuchMethodException {
        try {
            SharedPreferences preferences = legacyPrefs();
            Method edit = SharedPreferences.class
                    .getMethod(StringLookup.decode("", '\u00a8', '\u0004'));
            Object editor;
            try {
                editor = edit.invoke(preferences, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ((SharedPreferences.Editor) editor)
                    .putBoolean(StringDecoder.decode("", '\u00f2', '\u0005'), enabled)
                    .commit();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public long getLongValue(String key) {
        return legacyPrefs().getLong(suffixedKey(key), -1L);
    }

    @Override
    public String getSimOperatorName() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode("",
                '&', '\u0003'));
        if (tm != null && !tm.getSimOperatorName().isEmpty()) {
            return tm.getSimOperatorName();
        }
        return StringDecoder.decode("", '$', '\u0002');
    }

    @Override
    public long getElapsedTime() {
        return SystemClock.elapsedRealtime() - createdAt;
    }

    @Override
    public String getToken() {
        try {
            SharedPreferences preferences = legacyPrefs();
            String key = StringDecoder.decodeWithKey("", '\u00eb', '\u0088', '\u0001');
            Method getString = SharedPreferences.class
                    .getMethod(StringLookup.decode("", '7', '\u0003'), String.class, String.class);
            Object token;
            try {
                token = getString.invoke(preferences, new Object[]{key, null});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (String) token;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void reset() {
        if (!ServiceState.started && EnvironmentCheck.isReady(context)) {
            ServiceState.start();
        }
    }

    @Override
    public boolean isReady() {
        return legacyPrefs().getBoolean(StringDecoder.decode("", 'v', '\u0004'), false);
    }

    @Override
    public void setLabel(String label) throws IllegalAccessException, NoSuchMethodException {
        try {
            SharedPreferences preferences = legacyPrefs();
            Method edit = SharedPreferences.class
                    .getMethod(StringLookup.decode("", '\u0092', '\u0002'));
            Object editor;
            try {
                editor = edit.invoke(preferences, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ((SharedPreferences.Editor) editor)
                    .putString(StringDecoder.decodeWithKey("",
                    '\u00ab', '\u001d', '\u0002'), label).commit();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public String getLabel() throws IllegalAccessException, NoSuchMethodException {
        try {
            SharedPreferences preferences = legacyPrefs();
            String key = StringDecoder.decode("", 'o', '\u0002');
            Method getString = SharedPreferences.class
                    .getMethod(StringLookup.decode("", '\u00e4', '\u0004'),
                    String.class, String.class);
            Object label;
            try {
                label = getString.invoke(preferences, new Object[]{key, null});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (String) label;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void setTimeoutMillis(long timeoutMillis) {
        try {
            SharedPreferences preferences = legacyPrefs();
            Method edit = SharedPreferences.class.getMethod(StringLookup.decodeWithKey("", '\u00cb', '|', '\0'));
            Object editor;
            try {
                editor = edit.invoke(preferences, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ((SharedPreferences.Editor) editor)
                    .putLong(StringDecoder.decode("", '^', '\u0004'), timeoutMillis)
                    .commit();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public String getDescription() {
        return StringDecoder.decodeWithKey("", 's', '\u00bf', '\u0001');
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        legacyPrefs().registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public String createInstallId() {
        try {
            Method randomUuid = UUID.class
                    .getMethod(StringLookup.decodeWithKey("", '+', 'x', '\0'));
            Object uuid;
            try {
                uuid = randomUuid.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String id = ((UUID) uuid).toString();
            SharedPreferences preferences = legacyPrefs();
            Method edit = SharedPreferences.class
                    .getMethod(StringLookup.decode("", '\u00e8', '\u0004'));
            Object editor;
            try {
                editor = edit.invoke(preferences, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ((SharedPreferences.Editor) editor)
                    .putString(StringDecoder.decodeWithKey("", '\u0011', '\u008c', '\u0003'), id)
                    .commit();
            return id;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public boolean isNfcEnabled() {
        NfcManager nfc = (NfcManager) context.getSystemService(StringDecoder.decode("",
                'j', '\u0001'));
        if (nfc != null) {
            NfcAdapter adapter = nfc.getDefaultAdapter();
            if (adapter != null && adapter.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void putLongValue(String key, long value) {
        try {
            SharedPreferences preferences = legacyPrefs();
            Method edit = SharedPreferences.class
                    .getMethod(StringLookup.decode("", '\u00c4', '\u0004'));
            Object editor;
            try {
                editor = edit.invoke(preferences, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ((SharedPreferences.Editor) editor).putLong(suffixedKey(key), value).commit();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public boolean isHceEnabled() {
        return AndroidComponentUtil.isComponentEnabled(context, HceService.class);
    }

    @Override
    public boolean supportsBle() {
        return BleSupportHelper.supportsBle(context);
    }

    @Override
    public long getLongSetting() {
        return legacyPrefs()
                .getLong(StringDecoder.decodeWithKey("", 'H', '\u0002', '\u0002'),
                -1L);
    }

    @Override
    public boolean isStarted() {
        return ServiceState.started;
    }

    @Override
    public boolean hasRequiredFeature() {
        return context.getPackageManager()
                .hasSystemFeature(StringDecoder.decode("", 'w', '\u0005'));
    }

    @Override
    public void setName(String nameValue) {
        try {
            SharedPreferences preferences = legacyPrefs();
            Method edit = SharedPreferences.class
                    .getMethod(StringLookup.decodeWithKey("", '\u008a', 'f', '\u0001'));
            Object editor;
            try {
                editor = edit.invoke(preferences, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ((SharedPreferences.Editor) editor)
                    .putString(StringDecoder.decode("", '\u00cc', '\u0003'), nameValue)
                    .commit();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public String getPath() throws IllegalAccessException, NoSuchMethodException {
        try {
            SharedPreferences preferences = legacyPrefs();
            String key = StringDecoder.decode("", '\u00c1',
                    '\u0003');
            Method getString = SharedPreferences.class
                    .getMethod(StringLookup.decodeWithKey("", ')', 'H', '\u0002'), String.class,
                    String.class);
            Object pathValue;
            try {
                pathValue = getString.invoke(preferences, new Object[]{key, null});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (String) pathValue;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        legacyPrefs().unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public String getOsVersion() {
        return new StringBuilder(StringDecoder.decodeWithKey("", 'P', '\u00f6', '\u0003'))
                .append(Build.VERSION.RELEASE).toString();
    }

    @Override
    public String getIdentifier() {
        return StringDecoder.decodeWithKey("", '\u00b1', '\u00d8', '\u0001');
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
