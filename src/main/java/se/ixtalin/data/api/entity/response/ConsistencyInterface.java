/*
 * Contract for parsed entities that can report whether their required data is present.
 */
package se.ixtalin.data.api.entity.response;

public interface ConsistencyInterface {
    boolean isValid();
}
