package se.ixtalin.data.api.entity.response.addbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One help option shown with a booking error: a web link ("web") or a live chat ("boldchat").
 */
public class Item {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("analytics")
    @Expose
    private AnalyticsEntity analytics;

    @SerializedName(value = "_links", alternate = "links")
    @Expose
    private Links links;

    @SerializedName("boldChat")
    @Expose
    private BoldChat boldChat;

    /**
     * Every getter returns null when its key is missing from the response.
     */
    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public AnalyticsEntity getAnalytics() {
        return analytics;
    }

    public Links getLinks() {
        return links;
    }

    public BoldChat getBoldChat() {
        return boldChat;
    }
}
