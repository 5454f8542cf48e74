package se.ixtalin.capp.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Miscellaneous utility methods.
 */
public class Util {

  /**
   * Returns false for a null array as well as a short one. A minItems of 0 accepts any non-null
   * array.
   */
  public static boolean arrayExistsWithMinItems(Object[] array, int minItems) {
    return array != null && array.length >= minItems;
  }

  /**
   * Joins a list of strings with a separator. Where, for the array: "1", "2", "3" and separator ", " will return: "1, 2, 3".
   *
   * @param input     The list of strings you wish to join
   * @param separator Optional separator
   * @return The joined string array with an optional separator
   */
  public static String joinStringList(List<String> input, String separator) {
    if (input == null) {
      return "";
    }

    StringBuilder joined = new StringBuilder();

    for (int i = 0; i < input.size(); i++) {
      // A null separator joins the items directly. Null items are written as "null", and an empty
      // list gives "".
      if (i != 0 && separator != null) {
        joined.append(separator);
      }

      joined.append(input.get(i));
    }
    return joined.toString();
  }

  /**
   * Returns {@code true} if the string is null or 0-length.
   *
   * @param str the string to be examined
   * @return {@code true} if str is null or zero length
   */
  public static boolean isEmpty(@Nullable CharSequence str) {
    if (str == null || str.length() == 0) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns {@code true} if the string is not null and not 0-length.
   *
   * @param str the string to be examined
   * @return {@code true} if str is not null and not zero length
   */
  public static boolean isNotEmpty(@Nullable CharSequence str) {
    return !isEmpty(str);
  }

  /**
   * Convert a dimension measured in DIP (device-independent pixel) units into the corresponding dimension measured in pixels.
   *
   * @param context Context to be used to fetch the display metrics
   * @param dp      Dimension in DIP
   * @return Corresponding dimension in pixels
   */
  public static int dipToPixels(Context context, float dp) {
    // The cast truncates. For example, 1.5dp at density 1.5 is 2.25 and becomes 2.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }

  /**
   * Convert the bytes into their equivalent binary-code-prefix unit (eg. KB, MB, GB, TB, etc).
   *
   * @param bytes The byte size to convert
   * @return The byte size in a string with binary prefix unit(eg. KB, MB,  GB, TB, etc)
   */
  public static String formatDataSize(long bytes) {
    String[] units = {
        "B", "KB", "MB", "GB", "TB"
    };

    // Zero and negative sizes both give "0 B", which also keeps log10 away from non-positive
    // input.
    if (bytes <= 0) {
      return "0 " + units[0];
    }

    // This is the number of whole 1024 steps. For example, 1536 bytes gives 1 and formats as "1.5
    // KB", while 1023 gives 0 and formats as "1,023 B".
    int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024));
    DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");

    return decimalFormat.format(bytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
  }

  /**
   * Get the height for the default action bar height
   *
   * @param view Any view that has context
   * @return Height of the default action bar
   */
  public static int getActionBarHeight(View view) {
    TypedArray styledAttributes = view.getContext().getTheme().obtainStyledAttributes(new int[] {
        android.R.attr.actionBarSize
    });
    // Returns 0 when the theme defines no action bar size.
    int actionBarSize = (int) styledAttributes.getDimension(0, 0);
    styledAttributes.recycle();
    return actionBarSize;
  }

  /**
   * Returns true when external activity is available to handle this intent.
   *
   * @param context Context to access package manager.
   * @param intent  Intent of external activity.
   * @return Boolean declaring if external activity is available for handling this intent.
   */
  public static boolean isIntentSafe(Context context, Intent intent) {
    // A null context or intent gives false instead of throwing.
    return context != null && intent != null
        && context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
  }

  /**
   * Returns boolean value of airplane mode.
   *
   * @param context     Context to get device settings
   * @return Boolean declaring if airplane mode is on
   */
  public static boolean isAirplaneModeOn(Context context) {
    // A missing setting is read as 0, meaning off.
    return 0 != android.provider.Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);

  }

  /**
   * Returns boolean value of connectivity.
   *
   * @param context Context to establish connectivity
   * @return True if internet connectivity is active
   */
  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager != null) {
      NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

      return activeNetwork != null && activeNetwork.isConnected();
    }

    return false;
  }

  /**
   * Helper method to convert dp to px
   *
   * @param dp The dp value to convert
   * @return px value
   */
  public static float convertDpToPx(int dp, @NonNull Context context) {
    // Unlike dipToPixels, the result is not truncated.
    return dp * context.getResources().getDisplayMetrics().density;
  }

  /**
   * Convert the string value to bitmap image
   *
   * @param image The base 64 string
   * @return The bitmap image
   */
  public static Bitmap convertStringToBitmap(String image) {
    // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, and bytes that
    // are not an image make decodeByteArray return null.
    byte[] decodedByte = Base64.decode(image, 0);
    return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
  }

  /**
   * Returns true if:
   * <ul>
   *   <li>the collection is null, or</li>
   *   <li>the collection is empty.</li>
   * </ul>
   */
  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  /**
   * Returns an empty list if the provided list is null. Returns the provided list otherwise.
   */
  public static <T> List<T> nullSafe(List<T> list) {
    // The empty list is immutable, so callers must not add to the result.
    return list == null ? Collections.<T>emptyList() : list;
  }

  /**
   * Returns a separate String object with the same characters, so it is equal to original but not
   * identical.
   */
  public static String copyString(@NonNull String original) {
    return new String(original);
  }

  /**
   * Returns the drawable with the given resource id. Will return null if the id is 0.
   */
  public static Drawable getDrawable(Context context, @DrawableRes int resourceId) {
    if (resourceId == 0) {
      return null;
    }

    return ContextCompat.getDrawable(context, resourceId);
  }

  /**
   * Returns the items of {@code firstList} without those equal to an item in {@code secondList}.
   * Items equal by the comparator appear only once and the result is sorted by the comparator.
   *
   * @param firstList The list to subtract from
   * @param secondList The list containing items to be compared against
   * @param comparator The comparator used to check if 2 objects are equal
   * @param <O> The objects that the lists hold and the {@code comparator} is of
   * @return returns a new list of {@code firstList} without the items in {@code secondList}
   */
  public static <O> List<O> subtractWithComparator(List<O> firstList, List<O> secondList,
      Comparator<O> comparator) {
    // The comparator decides both duplicates and removal. Items it ranks as 0 count as one, and
    // equals is not used.
    Set<O> s = new TreeSet<>(comparator);
    s.addAll(firstList);
    for (O item : secondList) {
      s.remove(item);
    }
    return new ArrayList<>(s);
  }

  public static float clamp(float value, float min, float max) {
    if (value > max) {
      value = max;
    } else if (value < min) {
      value = min;
    }

    return value;
  }

  public static int clamp(int value, int min, int max) {
    if (value > max) {
      value = max;
    } else if (value < min) {
      value = min;
    }

    return value;
  }

  /**
   * This is a linear rescale without clamping. For example, map(5, 0, 10, 100, 200) gives 150, and
   * a raw value of 15 gives 250. Equal rawMin and rawMax divide by zero and give Infinity or NaN.
   */
  public static float map(float rawValue, float rawMin, float rawMax, float convertedMin, float convertedMax) {
    return (rawValue - rawMin) / (rawMax - rawMin) * (convertedMax - convertedMin) + convertedMin;
  }
}
