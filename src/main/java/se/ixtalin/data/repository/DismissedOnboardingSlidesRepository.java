/*
 * Records dismissed onboarding slides by id and reports whether one is dismissed.
 */
package se.ixtalin.data.repository;

import java.util.List;

public interface DismissedOnboardingSlidesRepository {

    void setDismissed(List<String> slidesId);

    boolean isDismissed(String slideId);

}
