/*
 * Step callback given each list item in turn by ListUtils.forEach.
 */
package se.ixtalin.capp.helpers.collection;

public interface IterationPredicate<T> {

    void performStep(T item);

}
