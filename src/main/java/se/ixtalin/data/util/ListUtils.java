package se.ixtalin.data.util;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
  /**
   * Verifies if two lists are equal but disregards ordering of the
   * list.
   *
   * @param list1 the first list
   * @param list2 the second list
   * @param <T>   the listContentType
   *
   * @return true if both lists are null, or both hold the same elements
   */
  public static <T> boolean equalsIgnoreOrder(
          @Nullable List<T> list1,
          @Nullable List<T> list2) {
    if (list1 == null && list2 == null) {
      return true;
    }

    if (list1 == null || list2 == null) {
      return false;
    }

    if (list1.size() != list2.size()) {
      return false;
    }

    // Each element of list2 is removed from a copy of list1, so duplicates must match by count.
    // [a, a, b] against [a, b, b] fails at the second b. The list1 passed in is left unchanged.
    final List<T> copy = new ArrayList<T>(list1);
    for (T t : list2) {
      if (!copy.remove(t)) {
        return false;
      }
    }

    return copy.isEmpty();
  }
}
