/*
 * Converts an API excursion into the app's excursion model. Description objects are flattened to
 * their text strings here and the image link is reduced to its href. Facts go to FactMapper, and
 * periods go to ExcursionPeriodMapper, which in turn maps each period's passengers.
 */
package se.ixtalin.capp.models.business.mapper.booking.excursions;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.common.Description;
import se.ixtalin.capi.models.booking.excursion.ExcursionModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.booking.FactMapper;

public class ExcursionMapper
    implements Mapper<ExcursionModel, se.ixtalin.capp.models.business.booking.excursions.ExcursionModel> {

  private final FactMapper factMapper;
  private final ExcursionPeriodMapper periodMapper;

  public ExcursionMapper(
      final FactMapper factMapper, final ExcursionPeriodMapper periodMapper) {
    this.factMapper = factMapper;
    this.periodMapper = periodMapper;
  }

  @Override
  public se.ixtalin.capp.models.business.booking.excursions.ExcursionModel map(ExcursionModel excursion) {
    // Keeps the order of getTexts, and only each entry's text field is collected.
    List<String> descriptions = new ArrayList<>();
    for (final Description description : excursion.getTexts()) {
      descriptions.add(description.text);
    }
    // imageHref is null when the excursion has no image link, instead of failing on the missing
    // link.
    return new se.ixtalin.capp.models.business.booking.excursions.ExcursionModel.Builder()
        .title(excursion.getTitle())
        .bookBefore(excursion.getBookBefore())
        .descriptions(descriptions)
        .facts(factMapper.safeMapListItems(excursion.getFacts()))
        .imageHref(excursion.getImageLink() != null ? excursion.getImageLink().href : null)
        .typeCode(excursion.getTypeCode())
        .periods(periodMapper.safeMapListItems(excursion.getPeriods()))
        .build();
  }
}
