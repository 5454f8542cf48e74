/*
 * Declares a two-way conversion between business and presentation models, with list versions built
 * on the single-item methods that implementers supply.
 */
package se.ixtalin.capp.models.ui.mapper;

import java.util.ArrayList;
import java.util.List;

public interface BiDirectionalUiMapper<TBusiness, TPresentation> {

    /**
     * Maps each element in order into a list presized to the input; a null list throws, and null
     * elements are handed to toUi unchanged.
     */
    default List<TPresentation> toUi(List<TBusiness> businessModelList) {
        List<TPresentation> result = new ArrayList<>(businessModelList.size());
        for (TBusiness businessModel : businessModelList) {
            result.add(toUi(businessModel));
        }
        return result;
    }

    /**
     * Same rules as toUi for lists, in the other direction.
     */
    default List<TBusiness> toBusiness(List<TPresentation> uiModelList) {
        List<TBusiness> result = new ArrayList<>(uiModelList.size());
        for (TPresentation uiModel : uiModelList) {
            result.add(toBusiness(uiModel));
        }
        return result;
    }

    TBusiness toBusiness(TPresentation uiModel);
    TPresentation toUi(TBusiness businessModel);
}
