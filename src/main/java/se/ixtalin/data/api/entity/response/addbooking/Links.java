package se.ixtalin.data.api.entity.response.addbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.Link;

/**
 * Contains links to the image and the web page
 */
public class Links {
    @SerializedName("image")
    @Expose
    private Link image;

    @SerializedName("web")
    @Expose
    private Link web;

    /**
     * @return link to the image
     */
    public Link getImage() {
        return image;
    }

    public Link getWeb() {
        return web;
    }
}
