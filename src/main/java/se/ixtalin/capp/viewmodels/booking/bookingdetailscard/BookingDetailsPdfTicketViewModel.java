/*
 * Holds one PDF ticket's title, URL, type and optional local file as an Observable, and every
 * change notifies its observers.
 */
package se.ixtalin.capp.viewmodels.booking.bookingdetailscard;

import java.io.File;
import java.io.Serializable;
import java.util.Observable;

public class BookingDetailsPdfTicketViewModel extends Observable implements Serializable {
    /**
     * Observable itself is not Serializable, so only this class's fields are written and a
     * deserialized instance starts with no observers.
     */
    private static final long serialVersionUID = 5291099954075945691L;

    private String mTitle;
    private String mUrl;
    private String mType;
    private File mPdfFile;

    public void setup(String title, String url, String type) {
        this.mTitle = title;
        this.mUrl = url;
        this.mType = type;

        // setChanged must come before notifyObservers, which otherwise does nothing. setup sets
        // three fields with one notification instead of three.
        setChanged();
        notifyObservers();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;

        setChanged();
        notifyObservers();
    }

    public File getPdfFile() {
        return mPdfFile;
    }

    public void setPdfFile(File pdfFile) {
        mPdfFile = pdfFile;

        setChanged();
        notifyObservers();
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;

        setChanged();
        notifyObservers();
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;

        setChanged();
        notifyObservers();
    }

}
