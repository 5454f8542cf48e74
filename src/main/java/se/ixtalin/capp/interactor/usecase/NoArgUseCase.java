/*
 * Contract for a use case that runs without arguments, returns a result and may throw any
 * exception.
 */
package se.ixtalin.capp.interactor.usecase;

public interface NoArgUseCase<ReturnType> extends UseCase {
    ReturnType perform() throws Exception;
}
