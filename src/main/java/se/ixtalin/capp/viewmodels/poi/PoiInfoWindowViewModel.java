/*
 * Builds a serializable info-window model for a point of interest from its business model. It
 * formats the address, review count, ranking and category for display, and converts each review
 * through PoiReviewViewModel.
 */
package se.ixtalin.capp.viewmodels.poi;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.resort.PoiReviewModel;
import se.ixtalin.capi.models.booking.resort.PointOfInterestModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.localization.LocalizationManager;

public class PoiInfoWindowViewModel implements Serializable {
    private static final long serialVersionUID = -4359775022479538886L;

    public String poiName;
    public String poiAddress;
    public int reviewCount;
    public String reviewCountText;
    public String ratingImageUrl;
    public int ranking;
    public String rankingText;
    public List<PoiReviewViewModel> poiReviewViewModels;
    public String category;

    public static PoiInfoWindowViewModel getFrom(PointOfInterestModel poiModel, LocalizationManager localizationManager, DateFormatManager dateFormatManager) {
        PoiInfoWindowViewModel viewModel = new PoiInfoWindowViewModel();
        viewModel.poiName = poiModel.getName();
        // A null or empty address becomes null. Otherwise each comma-space starts a new line, so
        // "A, B" becomes "A,\nB".
        viewModel.poiAddress = TextUtils.isEmpty(poiModel.getAddressText()) ? null : poiModel.getAddressText().replace(", ", ",\n");
        viewModel.reviewCount = poiModel.getNumberOfReviews();
        // Label taken from a plurals resource, selected by reviewCount.
        viewModel.reviewCountText = localizationManager.getPluralizedStringForKey(R.plurals.tc_pluralized_review, viewModel.reviewCount);
        viewModel.ratingImageUrl = poiModel.getRatingImageUrl();

        viewModel.ranking = poiModel.getRanking();
        // A ranking of 3 gives "#3". A ranking of 0 still produces "#0".
        viewModel.rankingText = "#" + viewModel.ranking;

        viewModel.poiReviewViewModels = new ArrayList<>();
        for (PoiReviewModel reviewModel : poiModel.getReviewModels()) {
            viewModel.poiReviewViewModels.add(PoiReviewViewModel.getFrom(reviewModel, dateFormatManager));
        }

        // Only the first category's id is kept. With no categories the field stays null.
        if (poiModel.getCategories().size() > 0) {
            viewModel.category = poiModel.getCategories().get(0).id;
        }

        return viewModel;
    }
}
