/*
 * Maps an API Description to the app's Description, keeping its text and converting its text
 * formats through a TextFormatMapper; a null description maps to null.
 */
package se.ixtalin.capp.models.business.mapper.booking.common;

import se.ixtalin.capi.models.booking.common.Description;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.validator.TextFormatValidator;

public class DescriptionMapper implements Mapper<Description, se.ixtalin.capp.models.business.booking.common.Description> {

  /**
   * Inside TextFormatMapper.map, each format is checked by this TextFormatValidator.
   */
  private TextFormatMapper textFormatMapper = new TextFormatMapper(new TextFormatValidator());

  @Override
  public
  se.ixtalin.capp.models.business.booking.common.Description map(Description description) {
    return description != null ?
        new se.ixtalin.capp.models.business.booking.common.Description(textFormatMapper
            .mapList(description.textFormats), description.text) : null;
  }
}
