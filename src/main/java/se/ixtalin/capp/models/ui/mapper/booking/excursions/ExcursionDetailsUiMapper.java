/*
 * Maps an excursion to its details model. It copies the title, descriptions, image link and type
 * code, and converts the excursion's facts into prices through the injected price mapper.
 */
package se.ixtalin.capp.models.ui.mapper.booking.excursions;

import se.ixtalin.capp.models.business.booking.excursions.ExcursionModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionDetailsUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class ExcursionDetailsUiMapper implements UiMapper<ExcursionModel, ExcursionDetailsUiModel> {

    private ExcursionPricesUiMapper pricesUiMapper;

    public ExcursionDetailsUiMapper(ExcursionPricesUiMapper pricesUiMapper) {
        this.pricesUiMapper = pricesUiMapper;
    }

    @Override
    public ExcursionDetailsUiModel map(ExcursionModel excursionItemModel) {
        // Whatever the price mapper returns for the facts is passed straight to the builder as the
        // prices.
        return new ExcursionDetailsUiModel.Builder()
                .title(excursionItemModel.getTitle())
                .prices(pricesUiMapper.map(excursionItemModel.getFacts()))
                .descriptions(excursionItemModel.getDescriptions())
                .imageHref(excursionItemModel.getImageHref())
                .typeCode(excursionItemModel.getTypeCode())
                .build();
    }
}
