/*
 * Maps a tab of link buttons: a "tc:image" link array, of which only the first item is used, and
 * an "_embedded" list of buttons. The buttons are read from either the JSON key "inspirationType"
 * or "bookTripType". A missing "_embedded" or a missing array yields an empty list. A tab is valid
 * whenever it has at least one button, and the buttons are not checked one by one.
 */
package se.ixtalin.data.api.entity.response.tabs;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.LinksWrapper;

public class LinkButtonTabModel implements ConsistencyInterface {

    @Expose
    @SerializedName("tc:image")
    private List<Link> image;

    @Expose
    @SerializedName("_embedded")
    private Embedded embedded;

    public Link getImage() {
        return LinksWrapper.getFirstItem(image);
    }

    @NonNull
    public List<LinkButtonModel> getButtons() {
        return embedded != null ? embedded.getButtons() : Collections.emptyList();
    }

    @Override
    public boolean isValid() {
        return !getButtons().isEmpty();
    }

    private static class Embedded {
        @Expose
        @SerializedName(value = "inspirationType", alternate = {"bookTripType"})
        private List<LinkButtonModel> buttons;

        public List<LinkButtonModel> getButtons() {
            return buttons == null ? Collections.emptyList() : buttons;
        }
    }
}
