/*
 * Parses a digital-keys resource into an enabled flag and a hotel room map link. The map link can
 * come from a hotelRoomMapImage property or from a tc:hotelRoomMapImage entry in _links, and it
 * drives both hasMap and isValid.
 */
package se.ixtalin.capi.models.booking;

import com.github.kevinsawicki.halligan.Link;
import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;

public class DigitalKeysModel extends TcResource
{
	private static final long serialVersionUID = -7031072468071291443L;

	@SerializedName("enabled")
	private boolean mEnabled;
	@SerializedName("hotelRoomMapImage")
	private Link mHotelRoomMapImage;

	@Override
	public Resource parse(final JsonReader reader) throws IOException
	{
		reader.beginObject();
		final Gson gson = TCGsonFactory.GSON_FACTORY.getGson();
		while (reader.hasNext() && (reader.peek() == JsonToken.NAME))
		{
			final String name = reader.nextName();
			if ("enabled".equals(name))
			{
				// nextBoolean throws if the value is not a JSON boolean. A missing key leaves the
				// flag false.
				mEnabled = reader.nextBoolean();
			}
			else if ("hotelRoomMapImage".equals(name))
			{
				mHotelRoomMapImage = gson.fromJson(reader, Link.class);
			}
			else if ("_links".equals(name))
			{
				parseLinks(reader);
			}
			else if ("_embedded".equals(name))
			{
				parseResources(reader);
			}
			else
			{
				parseProperty(reader, name);
			}
		}
		reader.endObject();

		return this;
	}

	@Override
	protected void parseLinks(final JsonReader reader)
	{
		super.parseLinks(reader);
		// Looked up after the inherited link parsing has run. A found link overrides the property
		// and an absent one leaves it. Keys are read in order, so when both carry a map, whichever
		// of _links and hotelRoomMapImage comes later wins.
		final Link hotelRoomMapImageLink = getLink("tc:hotelRoomMapImage");
		if (hotelRoomMapImageLink != null)
		{
			mHotelRoomMapImage = hotelRoomMapImageLink;
		}
	}

	public Link getMapImageLink()
	{
		return mHotelRoomMapImage;
	}

	public boolean isEnabled()
	{
		return mEnabled;
	}

	public boolean hasMap()
	{
		return isValidLink(mHotelRoomMapImage);
	}

	@Override
	public boolean isValid()
	{
		// A resource with no map at all counts as valid. Only a map link that is present but fails
		// isValidLink makes it invalid.
		return mHotelRoomMapImage == null || isValidLink(mHotelRoomMapImage);
	}
}
