/*
 * Step callback given each list item with its zero-based index.
 */
package se.ixtalin.capp.helpers.collection;

public interface IndexedPredicate<T> {

    void performStep(T predicate, int index);
}
