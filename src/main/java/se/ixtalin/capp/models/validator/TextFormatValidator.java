/*
 * Accepts a text format only if it is non-null, has a name, a start index other than -1 and a
 * length other than zero.
 */
package se.ixtalin.capp.models.validator;

import androidx.annotation.Nullable;

import se.ixtalin.capi.models.booking.common.TextFormat;
import se.ixtalin.capp.models.business.common.Validator;

public class TextFormatValidator implements Validator<TextFormat> {

    @Override
    public boolean validate(@Nullable TextFormat item) {
        return item != null && item.name != null && item.startIndex != -1 && item.length != 0;
    }
}
