/*
 * Converts a business Link back into a halligan Link, and a null link gives null.
 */
package se.ixtalin.capp.models.business.mapper;

import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.booking.common.Link;

public class HalLinkMapper implements Mapper<Link, com.github.kevinsawicki.halligan.Link> {

  @Override
  @Nullable
  public com.github.kevinsawicki.halligan.Link map(Link link) {
    // Only href, title and type are carried. This constructor takes title before type, unlike the
    // business Link constructor.
    return link == null ? null
        : new com.github.kevinsawicki.halligan.Link(link.getHref(), null,
            null, null, false, link.getTitle(), link.getType());
  }
}
