/*
 * The predicate that FilteredMapper checks before mapping an item.
 */
package se.ixtalin.capp.models.business.mapper;

public interface MappingFilter<From> {

  boolean accepted(From from);
}
