/*
 * Declares the single-item mapping contract and layers list helpers on top of it.
 */
package se.ixtalin.capp.models.business.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.ixtalin.capp.helpers.collection.ListUtils;

public interface Mapper<From, To> {

    To map(From from);

    /**
     * A null list gives null. Otherwise the result has one entry per item in the same order, and
     * null results are kept.
     */
    @Nullable
    default List<To> mapList(@Nullable List<From> from) {
        if (from == null) {
            return null;
        }
        final List<To> to = new ArrayList<>(from.size());
        for (From item : from) {
            to.add(map(item));
        }
        return to;
    }

    /**
     * Same as mapList, except that a null source gives an immutable empty list.
     */
    @NonNull
    default List<To> safeMapList(@Nullable List<From> source) {
        final List<To> tos = mapList(source);
        return tos == null ? Collections.emptyList() : tos;
    }

    /**
     * Passes the result of safeMapList through ListUtils.removeNulls.
     */
    @NonNull
    default List<To> safeMapListItems(@Nullable List<From> source) {
        return ListUtils.removeNulls(safeMapList(source));
    }
}
