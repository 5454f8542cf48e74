/*
 * Converts a TextFormat into the app's TextFormat, keeping its name, start index and length, but
 * only when the injected validator accepts it.
 */
package se.ixtalin.capp.models.business.mapper.booking.common;

import se.ixtalin.capi.models.booking.common.TextFormat;
import se.ixtalin.capp.models.business.common.Validator;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class TextFormatMapper implements
    Mapper<TextFormat, se.ixtalin.capp.models.business.booking.common.TextFormat> {

  private Validator<TextFormat> validator;

  public TextFormatMapper(Validator<TextFormat> validator) {
    this.validator = validator;
  }

  @Override
  public
  se.ixtalin.capp.models.business.booking.common.TextFormat map(TextFormat textFormat) {
    // A null input reaches the validator too, so fields are read only after it returns true; a
    // rejected format yields null.
    return validator.validate(textFormat) ?
        new se.ixtalin.capp.models.business.booking.common.TextFormat(textFormat.name, textFormat
            .startIndex, textFormat.length) : null;
  }
}
