package app.ble;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractQueue;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Queue;

import strings.StringLookup;

public class PreferenceQueue extends AbstractQueue<DeviceKey> implements Queue<DeviceKey> {
    public static String nameKey = "";
    public static String valueKey = "";
    public static String expiryKey = "";
    public static String extraKey = "";
    private final Context context;

    static {
        valueKey = StringCipher.applyPairCipherInterned(valueKey, '\u0093', '\u0087', '\u0003');
        nameKey = StringCipher.applyCharCipherInterned(nameKey, 'ú', '\u0005');
        expiryKey = StringCipher.applyPairCipherInterned(expiryKey, 'A', '\u00a0', '\u0001');
        extraKey = StringCipher.applyPairCipherInterned(extraKey, '\u00ab', 'D', '\u0001');
    }

    public PreferenceQueue(final Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences() throws Throwable {
        final String name = StringCipher.applyCharCipherInterned("", '¨', '\u0001');
        final Method method = Context.class.getMethod(StringLookup.decodeWithKey("", '"', '\u0003'), String.class, int.class);
        return (SharedPreferences) invokeUnwrapped(method, this.context, name, 0);
    }

    @Override
    public boolean offer(final DeviceKey deviceKey) {
        if (deviceKey == null) {
            throw new IllegalArgumentException(StringCipher.applyCharCipherInterned("", 'h', '\u0004'));
        }
        if (!this.isEmpty()) {
            return false;
        }
        try {
            final SharedPreferences preferences = this.getPreferences();
            final Method method = SharedPreferences.class.getMethod(StringLookup.decodeWithKey("", '\u00ae', '\u0002'));
            ((SharedPreferences.Editor) invokeUnwrapped(method, preferences))
                    .putString(StringCipher.applyCharCipherInterned("", '\u000e', '\u0001'), deviceKey.getAddress())
                    .putString(StringCipher.applyCharCipherInterned("", '²', '\u0001'), deviceKey.getName())
                    .putString(StringCipher.applyPairCipherInterned("", 'T', '$', '\u0000'), deviceKey.getType().toString())
                    .commit();
            return true;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public DeviceKey poll() {
        try {
            final DeviceKey deviceKey = this.peek();
            if (deviceKey != null) {
                final SharedPreferences preferences = this.getPreferences();
                final Method method = SharedPreferences.class.getMethod(StringLookup.decodeWithKey("", '\u0010', '\u0005'));
                ((SharedPreferences.Editor) invokeUnwrapped(method, preferences))
                        .remove(StringCipher.applyCharCipherInterned("", '\u0081', '\u0003'))
                        .remove(StringCipher.applyCharCipherInterned("", '>', '\u0005'))
                        .commit();
            }
            return deviceKey;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public DeviceKey peek() {
        try {
            final SharedPreferences preferences = this.getPreferences();
            final String primaryKey = StringCipher.applyCharCipherInterned("", '+', '\u0000');
            final Method method = SharedPreferences.class.getMethod(StringLookup.decodeWithKeyPair("", ':', 'k', '\u0002'), String.class, String.class);
            final String primaryValue = (String) invokeUnwrapped(method, preferences, primaryKey, null);

            final SharedPreferences preferences2 = this.getPreferences();
            final String secondaryKey = StringCipher.applyPairCipherInterned("", '\u0083', 'â', '\u0000');
            final Method method2 = SharedPreferences.class.getMethod(StringLookup.decodeWithKey("", 'y', '\u0000'), String.class, String.class);
            final String secondaryValue = (String) invokeUnwrapped(method2, preferences2, secondaryKey, null);

            final SharedPreferences preferences3 = this.getPreferences();
            final String kindKey = StringCipher.applyCharCipherInterned("", 'Á', '\u0002');
            final Method method3 = SharedPreferences.class.getMethod(StringLookup.decodeWithKey("", '%', '\u0002'), String.class, String.class);
            final String kindValue = (String) invokeUnwrapped(method3, preferences3, kindKey, null);

            DeviceKey deviceKey = null;
            if (primaryValue != null) {
                deviceKey = new DeviceKey(secondaryValue, primaryValue, CardSessions.EventStoreKind.fromString(kindValue));
            }
            return deviceKey;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public void clear() {
        try {
            final SharedPreferences preferences = this.getPreferences();
            final Method method = SharedPreferences.class.getMethod(StringLookup.decodeWithKeyPair("", '\u0099', '>', '\u0003'));
            ((SharedPreferences.Editor) invokeUnwrapped(method, preferences)).clear().commit();
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public Iterator<DeviceKey> iterator() {
        return (this.isEmpty() ? Collections.<DeviceKey>emptyList() : Arrays.asList(this.peek())).iterator();
    }

    @Override
    public int size() {
        try {
            final SharedPreferences preferences = this.getPreferences();
            final String key = StringCipher.applyCharCipherInterned("", '`', '\u0001');
            final Method method = SharedPreferences.class.getMethod(StringLookup.decodeWithKeyPair("", '\u00d7', 'j', '\u0000'), String.class, String.class);
            return ((String) invokeUnwrapped(method, preferences, key, null) == null) ? 0 : 1;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // Invokes the method reflectively and rethrows the exception the method itself threw.
    private static Object invokeUnwrapped(final Method method, final Object target, final Object... args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
