/*
 * Extracts the wishlist link's href from a my-account page, returning null when the page, its
 * profile or the link is absent.
 */
package se.ixtalin.capp.models.business.mapper.wishlist;

import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class WishlistUrlMapper implements Mapper<MyAccountPageModel, String> {
    @Override
    public String map(MyAccountPageModel toMap) {
        return toMap != null && toMap.getProfileModel() != null && toMap.getProfileModel().getWishlistLink() != null ? toMap.getProfileModel().getWishlistLink().href : null;
    }
}
