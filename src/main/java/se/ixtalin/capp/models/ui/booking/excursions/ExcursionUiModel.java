/*
 * Models one excursion entry in the excursions list, carrying its display text, type code, image
 * link, full details and the reservation and resort codes. As an ExcursionListItem, getType
 * reports it as an excursion row and isSameItemAs treats two excursions with matching type codes
 * as the same entry. hasSameContentsAsItem never reports equal contents. Values are set through
 * the Builder and fixed at build().
 */
package se.ixtalin.capp.models.ui.booking.excursions;

import androidx.annotation.DrawableRes;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.excursions.ExcursionsListAdapter;
import se.ixtalin.capp.viewmodels.excursions.ExcursionsListViewModel;

public class ExcursionUiModel implements ExcursionsListViewModel.ExcursionListItem {

    private final String title;
    private final String description;
    private final String typeCode;
    private final String imageHref;
    /**
     * Set independently of title, typeCode and imageHref. Nothing here keeps those in step with
     * the same-named fields inside the details model.
     */
    private final ExcursionDetailsUiModel excursionDetailsUiModel;
    private final String reservationCode;
    private final String resortCode;

    private ExcursionUiModel(Builder builder){
        this.title = builder.title;
        this.description = builder.description;
        this.typeCode = builder.typeCode;
        this.imageHref = builder.imageHref;
        this.excursionDetailsUiModel = builder.excursionDetailsUiModel;
        this.reservationCode = builder.reservationCode;
        this.resortCode = builder.resortCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getImageHref() {
        return imageHref;
    }

    public ExcursionDetailsUiModel getExcursionDetailsUiModel() {
        return excursionDetailsUiModel;
    }

    public String getReservationCode() {
        return reservationCode;
    }

    public String getResortCode() {
        return resortCode;
    }

    /**
     * isSameItemAs casts as soon as this value matches, so no other ExcursionListItem may return
     * EXCURSION_ITEM.
     */
    @Override
    public int getType() {
        return ExcursionsListAdapter.EXCURSION_ITEM;
    }

    @Override
    public boolean isSameItemAs(ExcursionsListViewModel.ExcursionListItem item) {
        // Calls item.getType() first, so item must not be null. A section header or any other row
        // type returns false here before the cast is reached.
        if (getType() != item.getType()) {
            return false;
        } else {
            ExcursionUiModel model = (ExcursionUiModel) item;
            // Two items are the same when their typeCodes are equal; two null typeCodes also
            // match, while null against "A" and "A" against null do not.
            return typeCode != null ? typeCode.equals(model.typeCode) : model.typeCode == null;
        }
    }

    @Override
    public boolean hasSameContentsAsItem(ExcursionsListViewModel.ExcursionListItem item) {
        // Returns false for every item, including this one, so a matched excursion is always
        // reported as having changed contents.
        return false;
    }

    @DrawableRes
    public int getPlaceholderDrawableRes() {
        // Always returns the same drawable, whatever the type code or image link.
        return R.drawable.ic_placeholder_excursion;
    }

    /**
     * Every field defaults to null, and build() does not require any of them to be set.
     */
    public static final class Builder {
        private String title;
        private String description;
        private String typeCode;
        private String imageHref;
        private ExcursionDetailsUiModel excursionDetailsUiModel;
        private String reservationCode;
        private String resortCode;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder typeCode(String typeCode) {
            this.typeCode = typeCode;
            return this;
        }

        public Builder imageHref(String imageHref) {
            this.imageHref = imageHref;
            return this;
        }

        public Builder excursionDetailsUiModel(ExcursionDetailsUiModel excursionDetailsUiModel) {
            this.excursionDetailsUiModel = excursionDetailsUiModel;
            return this;
        }

        public Builder reservationCode(String reservationCode) {
            this.reservationCode = reservationCode;
            return this;
        }

        public Builder resortCode(String resortCode) {
            this.resortCode = resortCode;
            return this;
        }

        public ExcursionUiModel build() {
            return new ExcursionUiModel(this);
        }

    }

}
