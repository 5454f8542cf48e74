/*
 * Gives subclasses one SharedPreferences store, opened once at construction under the caller's
 * name and shared by every read and edit.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SharedPreferencesPersister {

    private final SharedPreferences mSharedPreferences;

    public SharedPreferencesPersister(Context context, String preferenceName) {
        mSharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    protected SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }
}
