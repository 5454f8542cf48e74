/*
 * Gson-mapped message box promotion carrying an icon glyph, three colours, a header, body text and
 * an optional link. It also holds a local expanded flag that setExpanded toggles. Validity
 * combines the base type check with required colours and strings.
 */
package se.ixtalin.data.api.entity.response.promotions;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.util.ConsistencyUtil;

public class AlertMessageBoxPromotionModel extends AbstractPersonalizedPromotionModel implements ConsistencyInterface {

    @SerializedName("iconGlyph")
    @Expose
    private String iconGlyph;

    @SerializedName("textColor")
    @Expose
    private String textColor;

    @SerializedName("backgroundColor")
    @Expose
    private String backgroundColor;

    @SerializedName("accentColor")
    @Expose
    private String accentColor;

    @SerializedName("header")
    @Expose
    private String header;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("link")
    @Expose
    private Link link;

    /**
     * Carries neither SerializedName nor Expose, unlike the other fields. It starts false and
     * changes only through setExpanded, so it holds state per model instance.
     */
    private boolean isExpanded;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public String getAccentColor() {
        return accentColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getIconGlyph() {
        return iconGlyph;
    }

    public String getHeader() {
        return header;
    }

    public String getText() {
        return text;
    }

    public Link getLink() {
        return link;
    }

    /**
     * Null when the link or its href is missing. The link is not required for validity, so callers
     * must expect null here.
     */
    public String getUrl() {
        return link != null && link.getHref() != null ? link.getHref() : null;
    }

    /**
     * All three colours must pass ConsistencyUtil.validColorExists, and the glyph, header and text
     * must be non-empty. Failing any one, or an empty type through super, rejects the whole
     * message box.
     */
    @Override
    public boolean isValid() {
        return super.isValid() &&
                ConsistencyUtil.validColorExists(textColor) &&
                ConsistencyUtil.validColorExists(backgroundColor) &&
                ConsistencyUtil.validColorExists(accentColor) &&
                !TextUtils.isEmpty(iconGlyph) &&
                !TextUtils.isEmpty(header) &&
                !TextUtils.isEmpty(text);
    }
}
