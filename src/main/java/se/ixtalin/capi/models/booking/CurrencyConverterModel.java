/*
 * Exposes two links of a converter resource, looked up by the relation keys image and
 * androidWebsite through the inherited getLink.
 */
package se.ixtalin.capi.models.booking;

import com.github.kevinsawicki.halligan.Link;

import java.io.Serializable;

import se.ixtalin.capi.halligan.TcResource;

public class CurrencyConverterModel extends TcResource implements Serializable
{
	private static final long serialVersionUID = 7592959186157999839L;

	public Link getCurrencyConverterImageLink()
	{
		return getLink("image");
	}

	public Link getCurrencyConverterWebsiteLink()
	{
		return getLink("androidWebsite");
	}
}
