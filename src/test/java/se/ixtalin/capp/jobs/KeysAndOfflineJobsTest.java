package se.ixtalin.capp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static se.ixtalin.capp.jobs.TravellerSteps.received;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.BookingActivity;
import se.ixtalin.capp.activities.HotelRoomOpenDoorActivity;
import se.ixtalin.capp.host.AppHost;
import se.ixtalin.capp.offline.OfflineBookingMetadata;
import se.ixtalin.capp.offline.OfflineFilesManager;
import se.ixtalin.capp.offline.OfflineUrlHelper;
import stubs.backend.BackendServer;

/** Jobs 46–49 (../shared/jobs.md): offline download of a booking, hotel room key opt-in, open the door, key sync. */
@RunWith(RobolectricTestRunner.class)
public class KeysAndOfflineJobsTest {

    private final TravellerSteps user = new TravellerSteps();
    private final AppHost host = user.host;

    /** Job 47: the key card's opt-in asks the backend for an invitation, sets the endpoint up and shows the key of the booking's room (214 in its data). */
    @Test
    public void roomKeyOptInShowsTheKeyOnTheCard() {
        Activity booking = openBooking();
        List<String> before = AppHost.texts(booking);
        assertTrue(before.toString(), before.contains("Digital keys opt in"));

        tapKeyButton();

        String device = TcApplication.getApp().getAppUniqueUserID();
        assertEquals(1, received("POST /keys/invite 200", device).size());
        List<String> card = AppHost.texts(host.top());
        assertTrue(card.toString(), card.contains("Digital keys has key") && card.contains("214"));
        assertFalse(card.toString(), card.contains("Digital keys opt in"));
    }

    /** Job 48: the key card opens the door screen once the location permission is allowed (after a refusal); the lock opens and says so. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openTheDoorWithTheRoomKey() {
        openBooking();
        tapKeyButton();
        // The traveller's Bluetooth is on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        tapKeyButton();
        host.denyPermissions();
        tapKeyButton();
        user.clickInDialog("Ok");
        host.allowPermissions();

        assertTrue(String.valueOf(host.top()), host.top() instanceof HotelRoomOpenDoorActivity);
        List<String> door = AppHost.texts(host.top());
        assertTrue(door.toString(), door.contains("Keys open door status opened") && door.contains("Open door status door open"));
    }

    /** Job 49: an assa-v1 push updates the keys, and the device's opted-in bookings are sent to the backend again. */
    @Test
    public void keysPushSyncsTheDeviceInTheBackground() {
        openBooking();
        tapKeyButton();
        String device = TcApplication.getApp().getAppUniqueUserID();
        int synced = received("POST /keys/devices 200", device, "AB123456").size();
        assertTrue(synced > 0);

        host.push(Collections.singletonMap("assa-v1", "{\"updateKeys\":true}"));

        assertEquals(synced + 1, received("POST /keys/devices 200", device, "AB123456").size());
    }

    /** Job 49 with the backend's keys root out of reach at the next start: an assa-v1 push still syncs the device through the keys root it stored. */
    @Test
    public void keysPushSyncsTheDeviceThroughItsStoredKeysRoot() {
        openBooking();
        tapKeyButton();
        String keys = BackendServer.putData("root.tc:assa-abloy", "\"~/keys-moved\"");
        try {
            user.closeApp();
            host.launch();
            String device = TcApplication.getApp().getAppUniqueUserID();
            int synced = received("POST /keys/devices 200", device, "AB123456").size();

            host.push(Collections.singletonMap("assa-v1", "{\"updateKeys\":true}"));

            assertFalse(received("GET /keys-moved").isEmpty());
            assertEquals(synced + 1, received("POST /keys/devices 200", device, "AB123456").size());
        } finally {
            BackendServer.putData("root.tc:assa-abloy", keys);
        }
    }

    /** Job 49's reset: a device the backend no longer knows (409) loses its endpoint, key and opt-ins. */
    @Test
    public void unknownDeviceIsResetAfterTheBackendsConflict() {
        openBooking();
        tapKeyButton();
        String device = TcApplication.getApp().getAppUniqueUserID();
        BackendServer.forgetKeyDevice(device);

        host.push(Collections.singletonMap("assa-v1", "{\"updateKeys\":true}"));

        assertEquals(1, received("POST /keys/devices 409", device).size());
        assertFalse(TcApplication.getApp().getMobileKeysController().isEndpointSetup());
        List<String> card = AppHost.texts(host.top());
        assertTrue(card.toString(), card.contains("Digital keys opt in") && !card.contains("214"));
    }

    /** Job 46: the offline card downloads the booking's images, documents and map tiles, which read back with the device offline. */
    @Test
    public void offlineDownloadStoresTheBookingForReadingOffline() throws Exception {
        startDownload();
        awaitDownload();

        assertTrue(AppHost.texts(host.top()).toString(), AppHost.texts(host.top()).contains("Offline complete information"));
        BookingModel booking = TcApplication.getApp().getBookingManager().getBookingModel("AB123456");
        Set<String> urls = OfflineUrlHelper.getOfflineUrls(booking, TcApplication.getApp().getAppState().getMapSettings());
        urls.addAll(OfflineUrlHelper.getPdfFilesUrls(booking));
        assertTrue(urls.toString(), urls.stream().anyMatch(u -> u.contains("/tiles/")) && urls.stream().anyMatch(u -> u.endsWith(".pdf"))
                && urls.stream().anyMatch(u -> u.contains("/images/")));

        ConnectivityManager connectivity = TravellerSteps.context().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        OfflineFilesManager files = TcApplication.getApp().getOfflineFilesManager();
        for (String url : urls) {
            File file = files.getFileFromUrl(url);
            assertTrue(url, file != null && file.isFile());
            byte[] start = Arrays.copyOf(Files.readAllBytes(file.toPath()), 4);
            assertTrue(url, Arrays.equals(start, url.endsWith(".pdf") ? "%PDF".getBytes() : new byte[] {(byte) 0x89, 'P', 'N', 'G'}));
        }
    }

    /** Job 46's cancel: turning the offline card off during the download stops it and leaves the booking not stored. */
    @Test
    public void cancelledDownloadLeavesTheBookingNotStored() {
        startDownload();
        host.settle(500);
        assertTrue(AppHost.texts(host.top()).toString(), AppHost.texts(host.top()).contains("Offline downloading"));

        host.top().findViewById(R.id.offline_switch).performClick();
        host.settle(500);
        user.clickInDialog("Offline downloading alert confirm");
        awaitDownload();

        OfflineBookingMetadata metadata = TcApplication.getApp().getOfflineBookingsManager().getMetadataForBooking("AB123456");
        assertFalse(metadata.isPersisted || metadata.shouldBePersisted);
        assertTrue(AppHost.texts(host.top()).toString(), AppHost.texts(host.top()).contains("Offline initial information"));
    }

    /** Opens AB123456 and turns its offline card on, confirming the download. */
    private void startDownload() {
        openBooking();
        host.top().findViewById(R.id.offline_switch).performClick();
        host.settle();
        user.clickInDialog("Offline initial alert confirm");
    }

    /** Lets the app run until the booking's download has ended, stored or not. */
    private void awaitDownload() {
        for (int i = 0; i < 20; i++) {
            OfflineBookingMetadata metadata = TcApplication.getApp().getOfflineBookingsManager().getMetadataForBooking("AB123456");
            if (metadata.isPersisted || !metadata.shouldBePersisted) {
                break;
            }
            host.settle();
        }
        host.settle();
    }

    /** Logs in as anna@example.com and opens AB123456 from My trips. */
    private Activity openBooking() {
        Activity main = user.logIn("anna@example.com", "sunshine1");
        RecyclerView trips = main.findViewById(R.id.tc_my_trips_list);
        trips.scrollToPosition(trips.getAdapter().getItemCount() - 1);
        host.settle(500);
        user.click(main, "AB123456");
        host.settle();
        assertTrue(String.valueOf(host.top()), host.top() instanceof BookingActivity);
        return host.top();
    }

    /** Taps the button of the hotel room key card. */
    private void tapKeyButton() {
        host.top().findViewById(R.id.tc_card_content_hotel_room_key_get_key_button).performClick();
        host.settle();
    }
}
