/*
 * Immutable link: a target href, a flag marking it as HTML, and a title, all fixed by the
 * constructor. @ParcelConstructor marks the constructor that LinkUiModel$$Parcelable's read calls,
 * passing the values in the same order it parcels them.
 */
package se.ixtalin.capp.models.ui.common;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(Parcel.Serialization.BEAN)
public class LinkUiModel {

    private final String href;
    private final boolean htmlType;
    private final String title;

    @ParcelConstructor
    public LinkUiModel(String href, boolean htmlType, String title) {
        this.href = href;
        this.htmlType = htmlType;
        this.title = title;
    }

    public String getHref() {
        return href;
    }

    public boolean isHtmlType() {
        return htmlType;
    }

    public String getTitle() {
        return title;
    }
}
