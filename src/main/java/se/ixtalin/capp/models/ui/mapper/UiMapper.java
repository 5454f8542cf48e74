/*
 * Defines a one-way conversion contract whose only required method is map. Three list helpers
 * build on it, each stricter than the last about nulls: mapList, then safeMapList, then
 * safeMapListItems.
 */
package se.ixtalin.capp.models.ui.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.ixtalin.capp.helpers.collection.ListUtils;

public interface UiMapper<From,To> {
    To map(From object);

    @Nullable
    default List<To> mapList(@Nullable List<From> objects) {
        // A null input list gives null, not an empty list.
        if (objects == null) return null;

        // The output keeps the input's order and size, so an element that map turns into null
        // stays in its slot.
        List<To> result = new ArrayList<>(objects.size());
        for (From from : objects) {
            result.add(map(from));
        }
        return result;
    }

    @NonNull
    default List<To> safeMapList(@Nullable List<From> objects) {
        List<To> result = mapList(objects);
        // Collections.emptyList is immutable, so callers must not add to the list returned for
        // null input.
        return result == null ? Collections.emptyList() : result;
    }

    @NonNull
    default List<To> safeMapListItems(@Nullable List<From> objects) {
        List<To> items = safeMapList(objects);
        return ListUtils.removeNulls(items);
    }
}
