/*
 * Holds one review of a point of interest: title, text, author, language, a float rating and a
 * publication date, all set once through the constructor and only read afterwards.
 */
package se.ixtalin.capp.models.business.booking.resort;

import java.util.Date;

public class PoiReview {
    private String title;
    private String text;
    private String user;
    private String language;
    private float rating;
    private Date publishedDate;

    /**
     * The Date reference is stored as given, not copied.
     */
    public PoiReview(String title, String text, String user, String language, float rating, Date publishedDate) {
        this.title = title;
        this.text = text;
        this.user = user;
        this.language = language;
        this.rating = rating;
        this.publishedDate = publishedDate;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUser() {
        return user;
    }

    public String getLanguage() {
        return language;
    }

    public float getRating() {
        return rating;
    }

    public Date getPublishedDate() {
        return publishedDate;
    }
}
