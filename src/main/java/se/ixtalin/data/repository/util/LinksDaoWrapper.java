package se.ixtalin.data.repository.util;

import androidx.annotation.NonNull;

import se.ixtalin.data.api.entity.response.LinksWrapper;
import se.ixtalin.data.dao.Dao;

/**
 * A generic class to handle operations on generic dao objects
 *
 * @param <T> the generic object to perform operations on
 */
public class LinksDaoWrapper<T> implements Dao<LinksWrapper<T>> {
  /**
   * Adapts a Dao<T> to LinksWrapper<T>. Only the wrapped object reaches the inner dao, and load()
   * rebuilds a wrapper around the stored object alone.
   */
  private final Dao<T> dao;

  public LinksDaoWrapper(@NonNull Dao<T> dao) {
    this.dao = dao;
  }

  @Override
  public void insert(LinksWrapper<T> model) {
    dao.insert(getWrappedModel(model));
  }

  @Override
  public void delete() {
    dao.delete();
  }

  @Override
  public void update(LinksWrapper<T> model) {
    dao.update(getWrappedModel(model));
  }

  @Override
  public LinksWrapper<T> load() {
    final T model = dao.load();
    // A null from the inner dao stays null instead of becoming a wrapper around null.
    return  (model != null) ? new LinksWrapper<>(model) : null;
  }

  private T getWrappedModel(final LinksWrapper<T> model) {
    // A null wrapper is passed on to the inner dao as null.
    return (model != null) ? model.getObject() : null;
  }
}
