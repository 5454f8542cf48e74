/*
 * Stores a single booking-panel form through a file-backed persister by wrapping it in a
 * SelectedBookingPanelFormManager. insert and update follow one path: a null form is ignored,
 * otherwise the manager replaces the persister's object and is written synchronously. load asks
 * the persister to read its file and then unwraps whatever manager the persister holds, and delete
 * only removes the file.
 */
package se.ixtalin.capp.dao.impl;

import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capp.bookings.SelectedBookingPanelFormManager;
import se.ixtalin.capp.persistence.SelectedBookingPanelFormPersister;
import se.ixtalin.data.dao.SelectedBookingPanelFormDao;
import se.ixtalin.data.dao.entity.bookingpanel.BookingPanelFormModel;

import timber.log.Timber;

public class SelectedBookingPanelFormPersisterDao implements SelectedBookingPanelFormDao {

  private static final String TAG = SelectedBookingPanelFormPersisterDao.class.getSimpleName();

  private final SelectedBookingPanelFormPersister persister;

  public SelectedBookingPanelFormPersisterDao(SelectedBookingPanelFormPersister persister) {
    this.persister = persister;
  }

  @Override
  public void insert(@Nullable BookingPanelFormModel bookingPanelFormModel) {
    if (bookingPanelFormModel == null) {
      return;
    }
    SelectedBookingPanelFormManager manager = new SelectedBookingPanelFormManager();
    manager.setBookingPanelForm(bookingPanelFormModel);
    persister.setPersistedObject(manager);
    try {
      // A failed write is logged at debug level and swallowed, so insert returns normally either
      // way.
      persister.saveObjectSync();
    } catch (IOException e) {
      Timber.tag(TAG).d(e);
    }
  }

  @Override
  public void delete() {
    persister.deleteFile();
  }

  @Override
  public void update(BookingPanelFormModel updatedBookingPanelFormModel) {
    insert(updatedBookingPanelFormModel);
  }

  @Override
  public BookingPanelFormModel load() {
    try {
      persister.loadFromFileSync();
    } catch (FileNotFoundException e) {
      Timber.tag(TAG).d("No local file available");
    } catch (IOException | ClassNotFoundException e) {
      Timber.tag(TAG).w(e);
    }

    // Read even when loading failed, so the result is whatever the persister still holds, or null.
    SelectedBookingPanelFormManager manager = persister.getPersistedObject();
    return manager != null ? manager.getBookingPanelForm() : null;
  }
}
