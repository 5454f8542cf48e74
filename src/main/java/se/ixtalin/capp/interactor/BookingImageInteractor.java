package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.DisplayModel;
import se.ixtalin.capp.interactor.base.Interactor;

public interface BookingImageInteractor extends Interactor {
    /**
     * Synchronously checks if booking image is already cached
     * and returns its url. Returns null if not cached. For retrieving it through a callback
     * use {@link BookingImageInteractor#retrieveBookingImageUrl(BookingModel, DisplayModel.AbstractDisplayModel, Callback)}
     */
    @Nullable
    String syncRetrieveCachedBookingImageUrl(@NonNull BookingModel booking,
                                             @Nullable DisplayModel.AbstractDisplayModel display);
    /**
     * Callback counterpart of syncRetrieveCachedBookingImageUrl. The callback is passed with each
     * call rather than held.
     */
    void retrieveBookingImageUrl(@NonNull BookingModel booking,
                                 @Nullable DisplayModel.AbstractDisplayModel display,
                                 @NonNull Callback callback);

    interface Callback {
        /**
         * imageUrl may be null.
         */
        void onBookingImageUrlRetrieved(@Nullable String imageUrl);
    }
}
