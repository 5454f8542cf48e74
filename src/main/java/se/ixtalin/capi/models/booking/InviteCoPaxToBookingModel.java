package se.ixtalin.capi.models.booking;

import com.github.kevinsawicki.halligan.Link;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Simple wrapper holding the invite link and the link of the image
 * to display with it.
 */

public class InviteCoPaxToBookingModel implements Serializable
{
    /**
     * Both links are bound only by Gson and have no setters. Each stays null when its key is
     * absent.
     */
    @SerializedName("webLink")
    private Link mWebLink;

    @SerializedName("webImageLink")
    private Link mWebImageLink;

    /**
     * @return A link to the invite page
     */
    public Link getWebLink()
    {
        return mWebLink;
    }

    /**
     * @return A link to image of invite page.
     */

    public Link getWebImageLink()
    {
        return mWebImageLink;
    }


}
