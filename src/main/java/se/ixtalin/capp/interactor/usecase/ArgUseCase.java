/*
 * Contract for a use case that takes one argument, returns a result and may throw any exception.
 */
package se.ixtalin.capp.interactor.usecase;

public interface ArgUseCase<ReturnType, Argument> extends UseCase {
    ReturnType perform(Argument arg) throws Exception;
}
