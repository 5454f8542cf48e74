/*
 * Pairs a text with the list of TextFormatUiModel entries that go with it. The list reference is
 * stored and returned as given, so later changes the caller makes to that list are seen here.
 */
package se.ixtalin.capp.models.ui.booking.common;

import java.util.List;

public class DescriptionUiModel {

    private final List<TextFormatUiModel> textFormats;
    private final String text;

    public DescriptionUiModel(List<TextFormatUiModel> textFormats, String text) {
        this.textFormats = textFormats;
        this.text = text;
    }

    public List<TextFormatUiModel> getTextFormats() {
        return textFormats;
    }

    public String getText() {
        return text;
    }

}
