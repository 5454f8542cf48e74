/*
 * Pairs a set of excursion texts with an optional excursion, where a missing excursion is allowed
 * and returned as null.
 */
package se.ixtalin.capp.models.business.booking.excursions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LocalizedExcursionModel {
    private final ExcursionLocalizations excursionLocalizations;
    private final ExcursionModel excursionModel;

    /**
     * The androidx annotations are lint hints only, and nothing here rejects a null
     * excursionLocalizations at run time.
     */
    public LocalizedExcursionModel(@NonNull ExcursionLocalizations excursionLocalizations,
                                   @Nullable ExcursionModel excursionModel) {
        this.excursionLocalizations = excursionLocalizations;
        this.excursionModel = excursionModel;
    }

    public ExcursionLocalizations getExcursionLocalizations() {
        return excursionLocalizations;
    }

    @Nullable
    public ExcursionModel getExcursionModel() {
        return excursionModel;
    }
}
