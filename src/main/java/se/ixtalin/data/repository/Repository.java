/*
 * Abstract base that holds the executors, a replaceable strategy and a cancel flag. loadAsync runs
 * load on the network executor and posts either the result or any Throwable to the main-thread
 * executor. There the callback fires only if cancelAsyncLoad has not been called. The strategy
 * starts as DefaultStrategy, and setStrategy falls back to it on null.
 */
package se.ixtalin.data.repository;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import se.ixtalin.data.repository.strategy.DefaultStrategy;
import se.ixtalin.data.repository.strategy.Strategy;

public abstract class Repository<T> {
  private final AppExecutors mAppExecutors;
  private Strategy mStrategy;
  /**
   * Nothing ever clears the flag once it is set. After cancelAsyncLoad, this instance ignores new
   * loadAsync calls and delivers no pending callbacks.
   */
  private AtomicBoolean mCancel = new AtomicBoolean(false);

  public Repository(AppExecutors appExecutors) {
    this.mAppExecutors = appExecutors;
    mStrategy = new DefaultStrategy();
  }

  @Nullable
  public abstract T load() throws IOException;

  public void loadAsync(final Callback<T> callback) {
    if (mCancel.get()) {
      return;
    }
    mAppExecutors.networkIO().execute(new Runnable() {
      @Override
      public void run() {
        try {
          final T data = load();
          mAppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
              // The flag is checked again on the main thread, because cancellation can arrive
              // while load is still running.
              if (!mCancel.get()) {
                callback.onSuccess(data);
              }
            }
          });
        } catch (final Throwable t) {
          mAppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
              if (!mCancel.get()) {
                callback.onFail(t);
              }
            }
          });
        }
      }
    });
  }

  public void setStrategy(Strategy mStrategy) {
    if (mStrategy == null) {
      this.mStrategy = new DefaultStrategy();
    } else {
      this.mStrategy = mStrategy;
    }
  }

  public void cancelAsyncLoad() {
    mCancel.set(true);
  }

  protected AppExecutors getExecutors() {
    return mAppExecutors;
  }

  protected Strategy getStrategy() {
    return mStrategy;
  }
}
