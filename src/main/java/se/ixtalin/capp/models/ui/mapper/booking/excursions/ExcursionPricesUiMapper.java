/*
 * Turns a list of typed facts into an excursion price model. Adult and child price facts each
 * become a fee paired with a matching icon, and a currency fact supplies the currency text.
 */
package se.ixtalin.capp.models.ui.mapper.booking.excursions;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.business.booking.Fact;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionPricesUiModel;

public class ExcursionPricesUiMapper implements Mapper<List<Fact>, ExcursionPricesUiModel> {

    private static final String FACT_TYPE_PRICE_ADULT = "PriceAdult";
    private static final String FACT_TYPE_PRICE_CHILD = "PriceChild";
    private static final String FACT_TYPE_PRICE_CURRENCY = "Currency";

    @Override
    public ExcursionPricesUiModel map(List<Fact> facts) {
        // Fees keep the order in which their facts appear in the input, and the currency stays
        // null when no currency fact is present.
        List<ExcursionPricesUiModel.ExcursionFee> fees = new ArrayList<>();
        String currency = null;

        // The fact list must be non-null, and a fact with a null type makes the string switch
        // throw NullPointerException.
        for (Fact fact : facts) {
            switch (fact.getType()) {
                case FACT_TYPE_PRICE_ADULT:
                    fees.add(new ExcursionPricesUiModel.ExcursionFee(fact.getTitle(), fact.getDescription(), R.drawable.tc_ic_fa_male));
                    break;

                case FACT_TYPE_PRICE_CHILD:
                    fees.add(new ExcursionPricesUiModel.ExcursionFee(fact.getTitle(), fact.getDescription(), R.drawable.tc_ic_fa_child));
                    break;

                // When several currency facts occur, the last one wins.
                case FACT_TYPE_PRICE_CURRENCY:
                    currency = fact.getDescription();
                    break;

                // Facts of any other type are ignored, so an input with no price facts yields an
                // empty fee list.
                default:
                    break;
            }
        }

        return new ExcursionPricesUiModel(currency, fees);
    }
}
