/*
 * Base for repositories pinned to a NetworkStrategy. The constructor installs one, and setStrategy
 * ignores any other strategy after logging a warning.
 */
package se.ixtalin.data.repository;

import se.ixtalin.data.repository.strategy.NetworkStrategy;
import se.ixtalin.data.repository.strategy.Strategy;

import timber.log.Timber;

/**
 * Repository that only accepts a {@link NetworkStrategy}.
 */
public abstract class NetworkBasedRepository<T> extends BaseRepository<T> {
  public NetworkBasedRepository(AppExecutors appExecutors) {
    super(appExecutors);
    setStrategy(new NetworkStrategy());
  }

  @Override
  public void setStrategy(Strategy mStrategy) {
    // A null argument also fails this instanceof test, so it is logged and ignored rather than
    // replaced by a DefaultStrategy.
    if (!(mStrategy instanceof NetworkStrategy)) {
      Timber.w("Can't set strategy: %s. NetworkBasedRepository can work only with NetworkStrategy which is set by default!", mStrategy);
    } else {
      super.setStrategy(mStrategy);
    }
  }
}
