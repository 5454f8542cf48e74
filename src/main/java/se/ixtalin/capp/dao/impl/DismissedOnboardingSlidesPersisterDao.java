/*
 * Passes onboarding-slide dismissal calls straight through to a DismissedOnboardingSlidesPersister
 * and adds no checks of its own. Null or empty arguments therefore reach the persister unchanged.
 */
package se.ixtalin.capp.dao.impl;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.persistence.DismissedOnboardingSlidesPersister;
import se.ixtalin.data.dao.DismissedOnboardingSlidesDao;

public class DismissedOnboardingSlidesPersisterDao implements DismissedOnboardingSlidesDao {

    private DismissedOnboardingSlidesPersister persister;

    public DismissedOnboardingSlidesPersisterDao(@NonNull DismissedOnboardingSlidesPersister persister) {
        this.persister = persister;
    }

    @Override
    public void insert(List<String> keys) {
        // The whole key list is handed over in one call; how it combines with earlier dismissals
        // is up to the persister.
        persister.setDismissed(keys);
    }

    @Override
    public void clear() {
        persister.clear();
    }

    @Override
    public boolean isDismissed(String slideKey) {
        return persister.isDismissed(slideKey);
    }
}
