/*
 * Deletes plain files in the app's private files directory whose whole name matches a regular
 * expression, unless the name contains one of the exclusion substrings. Subdirectories and their
 * contents are left alone.
 */
package se.ixtalin.capp.helpers.persistence;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;

public class FileDeletionHelper {

    public static void deleteFilesMatchingPrefixExceptFor(@NonNull Context context, @NonNull String matchingFileName, @Nullable List<String> excludeNamesSubstring) {
        for (File file : context.getFilesDir().listFiles()) {
            if (!file.isDirectory()) {

                // String.matches needs the pattern to cover the full name, so a prefix pattern
                // such as "cache_.*" needs its trailing wildcard.
                boolean matchingResult = file.getName().matches(matchingFileName);

                // A null or empty exclusion list excludes nothing.
                if (matchingResult && excludeNamesSubstring != null) {
                    for (String excludeSubstring : excludeNamesSubstring) {
                        if (file.getName().contains(excludeSubstring)) matchingResult = false;
                    }
                }

                if (matchingResult) {
                    file.delete();
                }
            }
        }
    }

}
