/*
 * Wraps a bookable extra in a UI model by passing the whole business object to its constructor.
 * There is no null check here, so null input reaches that constructor.
 */
package se.ixtalin.capp.models.ui.mapper.extras;

import se.ixtalin.capp.models.business.booking.extras.BookableExtra;
import se.ixtalin.capp.models.ui.mapper.UiMapper;
import se.ixtalin.capp.viewmodels.booking.extra.BookableExtraUIModel;

public class BookableExtraUIModelMapper  implements UiMapper<BookableExtra, BookableExtraUIModel> {
    @Override
    public BookableExtraUIModel map(BookableExtra bookableExtra) {
        return new BookableExtraUIModel(bookableExtra);
    }
}
