/*
 * Pairs a text with a list of TextFormat entries; both are stored exactly as passed to the
 * constructor and returned by the getters.
 */
package se.ixtalin.capp.models.business.booking.common;

import java.util.List;

public class Description {

    private final List<TextFormat> textFormats;
    private final String text;

    public Description(List<TextFormat> textFormats, String text) {
        this.textFormats = textFormats;
        this.text = text;
    }

    public List<TextFormat> getTextFormats() {
        return textFormats;
    }

    public String getText() {
        return text;
    }
}
