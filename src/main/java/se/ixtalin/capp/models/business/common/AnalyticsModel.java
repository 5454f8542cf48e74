/*
 * Holds an action, a category and a label string, each fixed once by the constructor and read back
 * through plain getters; there are no setters, so an instance never changes after construction.
 */
package se.ixtalin.capp.models.business.common;

import androidx.annotation.NonNull;

public class AnalyticsModel {
    @NonNull
    private final String action;
    @NonNull
    private final String category;
    @NonNull
    private final String label;

    public AnalyticsModel(@NonNull String actionNonBranded, @NonNull String categoryNonBranded, @NonNull String labelNonBranded) {
        action = actionNonBranded;
        category = categoryNonBranded;
        label = labelNonBranded;
    }

    @NonNull
    public String getAction() {
        return action;
    }

    @NonNull
    public String getCategory() {
        return category;
    }

    @NonNull
    public String getLabel() {
        return label;
    }
}
