/*
 * Fragment side of tab routing: it turns an optional URI and origin into an intent, or null.
 */
package se.ixtalin.capp.interfaces;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

public interface TabMenuFragmentInterface {
    @Nullable
    Intent findRoute(@Nullable Uri uri, @Nullable String from);
}
