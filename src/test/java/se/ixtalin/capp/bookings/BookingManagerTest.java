package se.ixtalin.capp.bookings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.persistence.booking.BookingModelPersister;
import se.ixtalin.capp.persistence.booking.PersistedBookingMetadata;

/** The booking manager's two lists: sorting keeps each booking's metadata beside it. */
@RunWith(RobolectricTestRunner.class)
public class BookingManagerTest {

    @Test
    public void removingABookingAfterTheSortDropsItsOwnMetadata() {
        BookingManager manager = new BookingManager();
        // Added later in time first, as the bookings of an account can arrive.
        manager.addOrReplaceBookingModel(booking("AB123456", "2030-06-20T07:05:00Z"));
        manager.addOrReplaceBookingModel(booking("FL220011", "2030-06-12T07:05:00Z"));
        manager.sortBookings();

        manager.removeBookingModel("AB123456");

        // The metadata names the files the next start loads.
        List<String> files = new ArrayList<>();
        for (PersistedBookingMetadata metadata : manager.getAllBookingMetadata()) {
            files.add(metadata.getFileName());
        }
        assertEquals(Collections.singletonList(BookingModelPersister.getFilename("FL220011")), files);
    }

    private static BookingModel booking(String number, String start) {
        return TCGsonFactory.GSON_FACTORY.getGson().fromJson(
                "{\"reservationNumber\":\"" + number + "\",\"startDate\":\"" + start + "\"}", BookingModel.class);
    }
}
