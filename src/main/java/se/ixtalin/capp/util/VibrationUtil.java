/*
 * Plays short, one-shot vibration patterns as error and success feedback. It uses the
 * VibrationEffect API from Android 8.0 and the older pattern overload below that. Failures are
 * logged rather than thrown.
 */
package se.ixtalin.capp.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.NonNull;

import timber.log.Timber;

public class VibrationUtil {
    /**
     * Pattern entries alternate delay and vibration in milliseconds: start at once, then vibrate
     * for 400 ms; the success pattern vibrates for 100 ms.
     */
    private static long[] ERROR_VIBRATION_PATTERN = {0, 400}; // pauses, vibrations, pauses , vibrations, .....etc
    private static long[] SUCCESS_VIBRATION_PATTERN = {0, 100}; // pauses, vibrations, pauses , vibrations, .....etc

    public static Vibrator getVibratorService(@NonNull Context context) {
        return (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void errorVibration(@NonNull Context context) {
        try {
            Vibrator vibratorService = getVibratorService(context);
            // A device without a vibrator returns before any vibrate call.
            if (!vibratorService.hasVibrator()) return;

            // On both paths, a repeat index of -1 plays the pattern once.
            if(isOreoOrAbove()){
                vibratorService.vibrate(VibrationEffect.createWaveform(ERROR_VIBRATION_PATTERN, -1));
            } else {
                vibratorService.vibrate(ERROR_VIBRATION_PATTERN, -1);
            }

        } catch (SecurityException e) {
            Timber.e(e);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static void successVibration(@NonNull Context context) {
        try {
            Vibrator vibratorService = getVibratorService(context);
            if (!vibratorService.hasVibrator()) return;

            if(isOreoOrAbove()){
                vibratorService.vibrate(VibrationEffect.createWaveform(SUCCESS_VIBRATION_PATTERN, -1));
            } else {
                vibratorService.vibrate(SUCCESS_VIBRATION_PATTERN, -1);
            }
        } catch (SecurityException e) {
            Timber.e(e);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private static boolean isOreoOrAbove(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
