package app.ble;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import strings.StringLookup;

public class KeyValueStore {
    private static String seed = StringCipher.applyCharCipherInterned("", '/', '\0');
    private final String keyPrefix;
    private final SharedPreferences preferences;

    public KeyValueStore(String keyPrefix, SharedPreferences preferences) {
        this.keyPrefix = keyPrefix;
        this.preferences = preferences;
    }

    private String buildKey(int n) {
        return keyPrefix + n;
    }

    public boolean updateValue(int n) throws IllegalAccessException, NoSuchMethodException {
        try {
            String seedKey = StringCipher.applyCharCipherInterned("", '<', '\u0002');
            // The preference accessors are looked up by name.
            Method getter = SharedPreferences.class
                    .getMethod(StringLookup.decode("", '\'', '\u0001'), String.class, String.class);
            Object[] getterArguments = {seedKey, ""};
            Object storedValue;
            try {
                storedValue = getter.invoke(preferences, getterArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String lastValue = (String) storedValue;
            String currentValue = buildKey(n);
            if (!lastValue.equals(currentValue)) {
                Method editorGetter = SharedPreferences.class
                        .getMethod(StringLookup.decode("", 'M', '\u0004'));
                Object[] editorArguments = new Object[0];
                Object editor;
                try {
                    editor = editorGetter.invoke(preferences, editorArguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                String valueKey = StringCipher.applyCharCipherInterned("", '\u001e', '\u0004');
                ((SharedPreferences.Editor) editor).putString(valueKey, currentValue).commit();
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
