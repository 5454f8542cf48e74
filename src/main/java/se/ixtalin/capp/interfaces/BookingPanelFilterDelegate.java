/*
 * Receives the chosen booking panel filter and a title, and reads a result key from the arguments.
 */
package se.ixtalin.capp.interfaces;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface BookingPanelFilterDelegate<T> {

    String ARG_KEY_RESULT = "resultKey";

    void onFilterSelected(@NonNull T filter);

    void setTitle(CharSequence title);

    /**
     * Reads the value stored under resultKey; Bundle returns null when that key is absent.
     */
    default String getResultKey(@NonNull Bundle arguments){
        return arguments.getString(ARG_KEY_RESULT);
    }

}
