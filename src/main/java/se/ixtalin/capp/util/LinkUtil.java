package se.ixtalin.capp.util;

import com.github.kevinsawicki.halligan.Link;

import java.util.List;

import se.ixtalin.capp.models.ui.common.LinkUiModel;

/**
 * Turns lists of links into arrays of their hrefs, in list order, for screens that take plain URLs.
 */
public class LinkUtil {

    public static String[] getStringHrefs(List<Link> links) {
        String[] hrefs = new String[links.size()];
        for (int i = 0; i < hrefs.length; i++) {
            hrefs[i] = links.get(i).href;
        }
        return hrefs;
    }

    public static String[] getHrefsFromLinks(List<LinkUiModel> links) {
        String[] hrefs = new String[links.size()];
        for (int i = 0; i < hrefs.length; i++) {
            hrefs[i] = links.get(i).getHref();
        }
        return hrefs;
    }
}
