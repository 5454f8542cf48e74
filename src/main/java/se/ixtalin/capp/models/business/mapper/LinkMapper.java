/*
 * Converts a halligan Link into the business Link by reading its public href, type and title
 * fields. A null link gives null.
 */
package se.ixtalin.capp.models.business.mapper;

import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;

public class LinkMapper implements Mapper<Link, se.ixtalin.capp.models.business.booking.common.Link> {

    @Override
    @Nullable
    public se.ixtalin.capp.models.business.booking.common.Link map(Link link) {
        return link == null ? null : new se.ixtalin.capp.models.business.booking.common.Link(link.href, link.type, link.title);
    }
}
