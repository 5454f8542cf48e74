/*
 * Immutable UI model for a format span: a name applied to length characters from startIndex. The
 * fields mirror TextFormat one to one and are stored unchecked.
 */
package se.ixtalin.capp.models.ui.booking.common;

public class TextFormatUiModel {

    private final String name;
    private final int startIndex;
    private final int length;

    public TextFormatUiModel(String name, int startIndex, int length) {
        this.name = name;
        this.startIndex = startIndex;
        this.length = length;
    }

    public String getName() {
        return name;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getLength() {
        return length;
    }
}
