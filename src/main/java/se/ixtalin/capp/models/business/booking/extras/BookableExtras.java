/*
 * Groups a list of bookable extras under a title. The list reference is fixed after construction,
 * while the title can be replaced through setTitle.
 */
package se.ixtalin.capp.models.business.booking.extras;

import java.util.List;

public class BookableExtras {
    private final List<BookableExtra> bookableExtras;
    private String title;

    public BookableExtras(List<BookableExtra> bookableExtras, String title) {
        this.bookableExtras = bookableExtras;
        this.title = title;
    }

    public List<BookableExtra> getBookableExtras() {
        return bookableExtras;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
