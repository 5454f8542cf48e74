/*
 * Thin wrapper over the DAO that records which onboarding slide ids the user has dismissed and
 * answers whether a given id is among them; both methods pass straight through to the DAO.
 */
package se.ixtalin.data.repository.impl;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.data.dao.DismissedOnboardingSlidesDao;
import se.ixtalin.data.repository.DismissedOnboardingSlidesRepository;

public class DismissedOnboardingSlidesRepositoryImpl implements DismissedOnboardingSlidesRepository {

    private final DismissedOnboardingSlidesDao dao;

    public DismissedOnboardingSlidesRepositoryImpl(final DismissedOnboardingSlidesDao dao) {
        this.dao = dao;
    }

    @Override
    public boolean isDismissed(final String id) {
        return dao.isDismissed(id);
    }

    @Override
    public void setDismissed(final @NonNull List<String> ids) {
        dao.insert(ids);
    }
}
