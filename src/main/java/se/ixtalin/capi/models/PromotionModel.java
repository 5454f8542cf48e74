/*
 * Promotion resource whose data lies in its links and one string: the image, website and native
 * links plus the "promotion-id" value, all read through base-class lookups.
 */
package se.ixtalin.capi.models;

import com.github.kevinsawicki.halligan.Link;

import se.ixtalin.capi.halligan.TcResource;

public class PromotionModel extends TcResource
{
	private static final long serialVersionUID = 35571486039206921L;

	private static final String KEY_IMAGE = "tc:image";
	private static final String KEY_WEBSITE = "tc:website";
	private static final String KEY_NATIVE = "tc:native";
	private static final String PROMOTION_ID = "promotion-id";

	public PromotionModel()
	{

	}

	public Link getWebsiteLink()
	{
		return getLink(KEY_WEBSITE);
	}

	public Link getImageLink()
	{
		return getLink(KEY_IMAGE);
	}

	public String getPromotionId()
	{
		return getString(PROMOTION_ID);
	}

	public Link getNativeLink()
	{
		return getLink(KEY_NATIVE);
	}

	public boolean validData()
	{
		// Needs an image link plus either a website or a native link; e.g. image and native
		// without website passes.
		return isValidLink(getImageLink()) && (isValidLink(getWebsiteLink()) || isValidLink(getNativeLink()));
	}
}
