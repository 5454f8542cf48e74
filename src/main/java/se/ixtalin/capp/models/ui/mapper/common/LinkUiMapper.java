/*
 * Maps a business link to a UI link, or to null when the link or its href is missing.
 */
package se.ixtalin.capp.models.ui.mapper.common;

import se.ixtalin.capp.models.business.booking.common.Link;
import se.ixtalin.capp.models.ui.common.LinkUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class LinkUiMapper implements UiMapper<Link, LinkUiModel> {

    private static final String TYPE_TEXT_HTML = "text/html";

    @Override
    public LinkUiModel map(Link link) {
        // The constant sits on the left of equals, so a null type gives false instead of throwing.
        return link != null && link.getHref() != null ? new LinkUiModel(link.getHref(),
                TYPE_TEXT_HTML.equals(link.getType()),
                link.getTitle()) : null;
    }
}
