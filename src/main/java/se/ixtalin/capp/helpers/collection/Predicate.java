/*
 * Match test used by the ListUtils findFirst methods to pick an item.
 */
package se.ixtalin.capp.helpers.collection;

public interface Predicate<T> {

    boolean matches(T object);
}
