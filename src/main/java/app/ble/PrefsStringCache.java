package app.ble;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import strings.StringLookup;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Reads a string from shared preferences and stores the supplied default when it is absent.
 */
public final class PrefsStringCache {

    @SuppressLint("ApplySharedPref")
    private static final String getOrPutStringReflective(@NotNull SharedPreferences prefs, String key,
            Function0<String> defaultValue) throws Throwable {
        Method getter = SharedPreferences.class
            .getMethod(StringLookup.resolve("", '\u009d', '\u0001'), String.class, String.class);
        Object stored;
        try {
            stored = getter.invoke(prefs, new Object[] {key, null});
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        String value = (String) stored;
        if (value == null) {
            value = defaultValue.invoke();
            Method editMethod = SharedPreferences.class
                .getMethod(StringLookup.resolveExtended("", '\u00bb', '\u00f4', '\u0003'));
            Object editor;
            try {
                editor = editMethod.invoke(prefs, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            ((SharedPreferences.Editor) editor).putString(key, value).commit();
        }
        return value;
    }

    @NotNull
    public static final String getOrPutString(
        @NotNull final SharedPreferences prefs,
        @NotNull final String key,
        @NotNull final Function0 defaultValue) throws Throwable {
        return getOrPutStringReflective(prefs, key, defaultValue);
    }
}
