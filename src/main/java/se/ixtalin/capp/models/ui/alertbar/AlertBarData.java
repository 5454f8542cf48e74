/*
 * Carries the texts of an alert bar: a title, an optional subtitle and an optional expandable
 * message. All three are kept as CharSequence references exactly as passed in.
 */
package se.ixtalin.capp.models.ui.alertbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AlertBarData {
    private CharSequence title;
    private CharSequence subTitle;
    private CharSequence expandableMessage;

    /**
     * The nullability annotations only guide tools; nothing here checks title, so a null is stored
     * as given.
     */
    public AlertBarData(@NonNull CharSequence title, @Nullable CharSequence subTitle, @Nullable CharSequence expandableMessage) {
        this.title = title;
        this.subTitle = subTitle;
        this.expandableMessage = expandableMessage;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSubTitle() {
        return subTitle;
    }

    public CharSequence getExpandableMessage() {
        return expandableMessage;
    }
}
