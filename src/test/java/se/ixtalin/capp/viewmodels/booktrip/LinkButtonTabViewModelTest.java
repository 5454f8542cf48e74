/*
 * Drives LinkButtonTabViewModel straight from a hand-written backend response and reads back the
 * adapter's row types. The Tab delegate fixes the outside answers: its interactor does nothing,
 * only /modal/ paths route inside the app, chat is available and online, and the ongoing-booking
 * answer comes from a field the tests flip. The row types used are 0 header, 1 button, 2 chat and
 * 3 no content.
 */
package se.ixtalin.capp.viewmodels.booktrip;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.LinkButtonTabInteractor;
import se.ixtalin.capp.viewmodels.linkbuttons.LinkButtonViewModel;
import se.ixtalin.data.api.entity.response.tabs.LinkButtonTabModel;
import se.ixtalin.data.gson.GsonFactory;

/** The link-button tabs' list: which buttons from the backend are shown, and when the chat row is added. */
@RunWith(RobolectricTestRunner.class)
public class LinkButtonTabViewModelTest {

    /**
     * Read through Tab.hasOngoingBooking whenever a list is built; it stays false until the last
     * case of the chat test sets it.
     */
    private boolean ongoingBooking;

    /** The tab's delegate: only /modal/ links have an app screen; chat is set up. */
    private final class Tab implements LinkButtonTabViewModel.BookTripStartViewModelDelegate, LinkButtonTabViewModel.BoldChatDelegate {
        @Override
        public LinkButtonTabInteractor getTabInteractor(LinkButtonTabInteractor.Callback callback) {
            // An interactor that never runs and reports itself idle, so the only data is what
            // rows() passes to onAllDataLoadCompleted.
            return new LinkButtonTabInteractor() {
                @Override
                public void execute() {
                }

                @Override
                public void cancel() {
                }

                @Override
                public boolean isRunning() {
                    return false;
                }
            };
        }

        @Override
        public Intent findRoute(@Nullable Uri uri, @Nullable String from) {
            return uri != null && uri.getPath().startsWith("/modal/") ? new Intent() : null;
        }

        @Override
        public boolean hasOngoingBooking() {
            return ongoingBooking;
        }

        @Override
        public boolean isBoldChatAvailable() {
            return true;
        }

        @Override
        public com.boldchat.sdk.BoldChatSession getSession() {
            return null;
        }

        @Override
        public boolean isOnline() {
            return true;
        }

        @Override
        public void onBookTripButtonClicked(LinkButtonViewModel viewModel) {
        }

        @Override
        public void openChat() {
        }

        @Override
        public void onError(TcApiError tcError) {
        }
    }

    /**
     * Builds a new view model per call with the same Tab as both delegates, and feeds it the
     * buttons as the bookTripType array under _embedded and the boldChat feature as a string. It
     * returns the adapter's view type for each position, in order.
     */
    private List<Integer> rows(String buttons, String boldChat) {
        Tab tab = new Tab();
        LinkButtonTabViewModel viewModel = new LinkButtonTabViewModel(
                ApplicationProvider.getApplicationContext().getResources(), null, R.drawable.book_tab_background, true, tab, tab);
        FeaturesModel features = new FeaturesModel();
        features.boldChat = boldChat;
        LinkButtonTabModel model = new GsonFactory().createGson().fromJson(
                ("{'_embedded':{'bookTripType':" + buttons + "}}").replace('\'', '"'), LinkButtonTabModel.class);
        viewModel.onAllDataLoadCompleted(new LocalizationsModel(), features, model);
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < viewModel.getAdapter().getItemCount(); i++) {
            rows.add(viewModel.getAdapter().getItemViewType(i));
        }
        return rows;
    }

    private static String button(String rel, String href) {
        // Each button gets an image link plus one target link under the given rel; the fourth
        // entry in the first test is written out by hand because it has no image.
        return "{'_links':{'tc:image':{'href':'http://x/i.png','type':'image/png'},'" + rel + "':{'href':'" + href + "','type':'text/html'}}}";
    }

    @Test
    public void onlyButtonsWithAnImageAndAReachableTargetAreShown() {
        String buttons = "[" + button("tc:website", "http://x/book") + ","
                + button("tc:native", "http://x/modal/climate-guide") + ","
                + button("tc:native", "http://x/native/unknown") + ","
                + "{'_links':{'tc:website':{'href':'http://x/no-image','type':'text/html'}}}" + ","
                + button("tc:website", "ftp://x/not-web") + "]";
        // The header, then the two usable buttons.
        assertEquals(List.of(0, 1, 1), rows(buttons, "false"));
        // Without a usable button only the no-content row shows, and no chat.
        assertEquals(List.of(3), rows("[" + button("tc:native", "http://x/native/unknown") + "]", "true"));
    }

    @Test
    public void chatRowOnlyWithTheFeatureAndNoTripGoingOn() {
        String buttons = "[" + button("tc:website", "http://x/book") + "]";
        assertEquals(List.of(0, 1, 2), rows(buttons, "true"));
        assertEquals(List.of(0, 1), rows(buttons, "false"));
        // Set after two lists were built, so only the third sees a trip going on; in that list the
        // chat row is gone even though the feature is on.
        ongoingBooking = true;
        assertEquals(List.of(0, 1), rows(buttons, "true"));
    }
}
