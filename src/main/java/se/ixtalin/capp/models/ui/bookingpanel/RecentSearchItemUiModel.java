/*
 * Display model for one recent-search row. The nested Builder collects five strings, and build()
 * copies them into the item; there are no setters, so the values stay fixed after that. It
 * implements ItemViewHolderInterface so a list can compare items. isSameItemAs matches rows by
 * search URL alone. hasSameContentAsItem compares the four label texts. A row whose URL is
 * unchanged but whose labels differ therefore counts as the same item with changed content.
 */
package se.ixtalin.capp.models.ui.bookingpanel;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import se.ixtalin.capp.interfaces.ItemViewHolderInterface;

public class RecentSearchItemUiModel implements ItemViewHolderInterface {

    private String destinationLabelText;
    private String dateLabelText;
    private String threeDaysLabelText;
    private String durationLabelText;
    private String searchUrl;

    private RecentSearchItemUiModel(Builder builder) {
        this.destinationLabelText = builder.destinationLabelText;
        this.dateLabelText = builder.dateLabelText;
        this.threeDaysLabelText = builder.threeDaysLabelText;
        this.durationLabelText = builder.durationLabelText;
        this.searchUrl = builder.searchUrl;
    }

    public String getDestinationLabelText() {
        return destinationLabelText;
    }

    public String getDateLabelText() {
        return dateLabelText;
    }

    public String getThreeDaysLabelText() {
        return threeDaysLabelText;
    }

    /**
     * Returns VISIBLE only when the text is non-null, so an empty string still shows the label.
     * Null returns GONE, which hides the label and frees its layout space.
     */
    public int threeDaysLabelVisibility() {
        return threeDaysLabelText != null ? View.VISIBLE : View.GONE;
    }

    public String getDurationLabelText() {
        return durationLabelText;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    @Override
    public boolean isSameItemAs(@Nullable ItemViewHolderInterface other) {
        if (!(other instanceof RecentSearchItemUiModel)) {
            return false;
        }
        RecentSearchItemUiModel otherModel = (RecentSearchItemUiModel) other;

        // We pretty much only care about the serch URL for uniqueness.
        return TextUtils.equals(searchUrl, otherModel.searchUrl);
    }

    @Override
    public boolean hasSameContentAsItem(@Nullable ItemViewHolderInterface other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        RecentSearchItemUiModel otherModel = (RecentSearchItemUiModel) other;

        // The double negation is true only when all four pairs are equal, with null matching null.
        // For example, labels ("A", "B", null, "C") against ("A", "B", null, "C") give true.
        // Changing only the last label to "D" makes one inner check true, so the result is false.
        return !(!TextUtils.equals(destinationLabelText, otherModel.destinationLabelText)
                || !TextUtils.equals(dateLabelText, otherModel.dateLabelText)
                || !TextUtils.equals(threeDaysLabelText, otherModel.threeDaysLabelText)
                || !TextUtils.equals(durationLabelText, otherModel.durationLabelText));
    }

    /**
     * Every setter overwrites its field and returns the builder for chaining. Fields never set
     * stay null, which also hides the three-days label. build() can be called repeatedly, and each
     * call makes a separate item from the current values.
     */
    public static class Builder {
        private String destinationLabelText;
        private String dateLabelText;
        private String threeDaysLabelText;
        private String durationLabelText;
        private String searchUrl;

        public Builder searchUrl(String searchUrl) {
            this.searchUrl = searchUrl;
            return this;
        }

        public Builder destinationLabelText(String destinationLabelText) {
            this.destinationLabelText = destinationLabelText;
            return this;
        }

        public Builder dateLabelText(String dateLabelText) {
            this.dateLabelText = dateLabelText;
            return this;
        }

        public Builder threeDaysLabelText(String threeDaysLabelText) {
            this.threeDaysLabelText = threeDaysLabelText;
            return this;
        }

        public Builder durationLabelText(String durationLabelText) {
            this.durationLabelText = durationLabelText;
            return this;
        }

        public RecentSearchItemUiModel build() {
            return new RecentSearchItemUiModel(this);
        }
    }

    @Override
    public int getType() {
        // Every instance reports view type 0.
        return 0;
    }
}
