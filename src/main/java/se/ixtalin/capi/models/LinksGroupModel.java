/*
 * Holds link relations, each mapped to a list of links, for lookup by relation name;
 * LinkGroupDeserializer builds it from JSON. getLink returns a relation's first link, and getLinks
 * never returns null.
 */
package se.ixtalin.capi.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinksGroupModel implements Serializable {

    // ------------------------------------------------------------------------
    // serialVersionUID
    // ------------------------------------------------------------------------

    private static final long serialVersionUID = -1564539759133795072L;

    // ------------------------------------------------------------------------
    // instance variables
    // ------------------------------------------------------------------------

    private Map<String, List<Link>> mLinkMap = new HashMap<String, List<Link>>();

    // ------------------------------------------------------------------------
    // constructor
    // ------------------------------------------------------------------------

    public LinksGroupModel(final Map<String, List<Link>> pLinks) {
        super();

        if(pLinks != null) {
            // putAll copies the entries but not the lists, so the lists are shared with the
            // caller's map; a null map leaves the model empty.
            mLinkMap.putAll(pLinks);
        }
    }

    // ------------------------------------------------------------------------
    // getter
    // ------------------------------------------------------------------------

    @Nullable
    public Link getLink(final String pRel) {
        final List<Link> links = getLinks(pRel);
        // Null when the relation is missing or its list is empty.
        return !links.isEmpty() ? links.get(0) : null;
    }


    @NonNull
    public List<Link> getLinks(final String pRel) {
        // A null rel or a missing relation gives a new empty list that is not stored; otherwise
        // the stored list itself is returned.
        return mLinkMap != null && pRel != null && mLinkMap.get(pRel) != null ? mLinkMap.get(pRel)
                                                                              : new ArrayList<Link>();
    }
}
