/*
 * Empty marker type that both the argument and no-argument use case contracts extend.
 */
package se.ixtalin.capp.interactor.usecase;

public interface UseCase {
}
