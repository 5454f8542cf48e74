/*
 * Converts values of one type into another, either one item at a time or a whole list in order.
 */
package se.ixtalin.data.common.mapper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public interface EntityMapper<From, To> {

    /**
     * A null list gives null; otherwise the result has the same size and order as the input, and
     * it holds null wherever map returns null.
     */
    @Nullable
    default List<To> mapList(@Nullable List<From> from) {
        if(from == null) {
            return null;
        }
        List<To> to = new ArrayList<>(from.size());
        for(From fromItem : from) {
            to.add(map(fromItem));
        }
        return to;
    }

    @Nullable
    To map(@Nullable From from);

}
