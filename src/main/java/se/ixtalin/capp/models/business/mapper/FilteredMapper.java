/*
 * Puts an optional acceptance filter in front of map.
 */
package se.ixtalin.capp.models.business.mapper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.util.Util;

public interface FilteredMapper<From,To> extends Mapper<From, To> {

  /**
   * A null filter accepts everything. A rejected item yields null without map being called.
   */
  default @Nullable To map(From from, @Nullable MappingFilter<From> filter) {
    return filter != null && !filter.accepted(from) ? null : map(from);
  }

  /**
   * Drops rejected items and null map results alike. Example: [a, b, c] with b rejected gives
   * [map(a), map(c)].
   */
  default List<To> mapToList(List<From> from, @Nullable MappingFilter<From> filter) {
    List<To> to = new ArrayList<>();
    for (From item : Util.nullSafe(from)) {
      To mapItem = map(item, filter);
      if (mapItem != null) {
        to.add(mapItem);
      }
    }
    return to;
  }
}
