/*
 * Static list helpers: first-match search from either end, per-item or indexed iteration, null
 * padding, and null removal either in place or into a copy. The search and iteration helpers route
 * the list through Util.nullSafe before walking it.
 */
package se.ixtalin.capp.helpers.collection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import se.ixtalin.capp.util.Util;

public class ListUtils {

    public static <T> T findFirstFromStart(@Nullable final List<T> list, final Predicate<T> predicate) {
        for (final T item : Util.nullSafe(list)) {
            if (predicate.matches(item)) {
                return item;
            }
        }
        // A null result means no item matched, but null is also returned when the matching item is
        // itself null.
        return null;
    }

    public static <T> T findFirstFromEnd(@Nullable final List<T> list, final Predicate<T> predicate) {
        final int size = Util.nullSafe(list).size();
        // Walks from the last index down, so with items a, b, c and a predicate matching a and c,
        // the result is c.
        for (int i = size - 1; i >= 0; i--) {
            final T item = list.get(i);
            if (predicate.matches(item)) {
                return item;
            }
        }
        return null;
    }

    public static <T> void forEach(@Nullable final List<T> list, final IterationPredicate<T> iterationPredicate) {
        for (final T item : Util.nullSafe(list)) {
            iterationPredicate.performStep(item);
        }
    }

    public static <T> void forEachIndexed(@Nullable final List<T> list, final IndexedPredicate<T> iterationPredicate) {
        // The size bound is re-evaluated on every pass rather than cached.
        for (int i = 0; i < Util.nullSafe(list).size(); i++) {
            iterationPredicate.performStep(list.get(i), i);
        }
    }

    public static <T> List<T> createListWithEmptyElements(final int size) {
        // A negative size makes the ArrayList constructor throw IllegalArgumentException, and zero
        // gives an empty list.
        final List<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(null);
        }
        return list;
    }

    public static <T> List<T> fillWithNulls(@NonNull final List<T> list, final int size) {
        // Mutates and returns the same list, which must be modifiable: a list of 2 padded to size
        // 5 gains 3 nulls, and a list already at or past size is left unchanged.
        for (int i = list.size(); i < size; i++) {
            list.add(null);
        }
        return list;
    }

    public static <T> List<T> removeNulls(@Nullable final List<T> list) {
        return removeNulls(list, false);
    }

    public static <T> List<T> removeNulls(@Nullable final List<T> list, boolean inSamePlace) {
        if (inSamePlace) {
            final Iterator<T> iterator = Util.nullSafe(list).iterator();
            while (iterator.hasNext()) {
                // Removing through the iterator avoids ConcurrentModificationException while the
                // list is being walked.
                if (iterator.next() == null) {
                    iterator.remove();
                }
            }
            return list;
        } else {
            // The copy branch keeps the original order and leaves the input list untouched.
            final List<T> resultList = new ArrayList<>();
            forEach(list, item -> {
                if (item != null) {
                    resultList.add(item);
                }
            });
            return resultList;
        }
    }

}
