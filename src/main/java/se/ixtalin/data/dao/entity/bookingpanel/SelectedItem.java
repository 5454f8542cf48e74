/*
 * Adds a title to the base code; two items are equal only when both code and title match.
 */
package se.ixtalin.data.dao.entity.bookingpanel;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A stored selection with the title it was shown with.
 */
public class SelectedItem extends BaseSelectedItem {

    @SerializedName("title")
    private String title;

    public SelectedItem(String code, String title) {
        super(code);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(title, ((SelectedItem) o).title);
    }

    @Override
    public int hashCode() {
        // 31 times the code's hash plus the title's hash, where a null title adds 0.
        return 31 * super.hashCode() + Objects.hashCode(title);
    }
}
