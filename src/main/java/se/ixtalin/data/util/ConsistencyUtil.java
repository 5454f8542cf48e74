/*
 * Static checks that a consistency object is present and reports itself valid, and that a color
 * string is non-empty and accepted by Android's color parser.
 */
package se.ixtalin.data.util;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class ConsistencyUtil {
  public static boolean validExists(@Nullable ConsistencyInterface consistency) {
    return consistency != null && consistency.isValid();
  }

  public static boolean validColorExists(@Nullable String color) {
    if (TextUtils.isEmpty(color)) {
      return false;
    }
    try {
      // The parse serves only as a test; its returned value is discarded.
      Color.parseColor(color);
      return true;
    } catch (IllegalArgumentException iae) {
      return false;
    }
  }
}
