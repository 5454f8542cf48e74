package se.ixtalin.data.api.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Entity wrapper that helps easily wrap response that has a "_links" object
 */
public class LinksWrapper<T> {

    @Expose
    @SerializedName("_links")
    private T object;

    public LinksWrapper(T object) {
        this.object = object;
    }

    public T getObject() {
        return object;
    }

    /**
     * Returns null for a null or empty list, otherwise the first link.
     */
    public static Link getFirstItem(List<Link> list) {
        return (list != null && !list.isEmpty()) ? list.get(0) : null;
    }
}
