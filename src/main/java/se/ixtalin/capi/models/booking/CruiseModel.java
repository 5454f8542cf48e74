/*
 * Turns a cruise JSON object into a resource. parse walks the object's keys once: it hands the
 * link and embedded sections to the inherited parsers, maps the ship and route values onto the
 * nested Gson models, and passes every other key to parseProperty. The accessors then read either
 * those two typed fields or inherited lookups by JSON key and link relation. The nested classes
 * hold data for Gson and expose getters.
 */
package se.ixtalin.capi.models.booking;

import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;
import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;

public class CruiseModel extends TcResource
{
	private static final long serialVersionUID = -5224511808220978494L;

	@SerializedName("ship")
	private CruiseShipModel cruiseShip;
	@SerializedName("route")
	private CruiseRouteModel cruiseRoute;

	@Override
	public Resource parse(final JsonReader reader) throws IOException
	{
		// Consumes the opening brace, so the reader must sit at the start of a JSON object or
		// beginObject throws.
		reader.beginObject();
		// Fetched once per parse and reused for both the ship and the route value.
		final Gson gson = TCGsonFactory.GSON_FACTORY.getGson();
		// Stops at the end of the object. Each branch must consume its key's value, or the next
		// nextName call would land on a value instead of a name.
		while (reader.hasNext() && (reader.peek() == JsonToken.NAME))
		{
			final String name = reader.nextName();
			if ("_links".equals(name))
			{
				parseLinks(reader);
			}
			else if ("_embedded".equals(name))
			{
				parseResources(reader);
			}
			else if ("ship".equals(name))
			{
				// fromJson reads exactly the ship value and leaves the reader on the next key. A
				// repeated ship key replaces the earlier result.
				cruiseShip = gson.fromJson(reader, CruiseShipModel.class);
			}
			else if ("route".equals(name))
			{
				cruiseRoute = gson.fromJson(reader, CruiseRouteModel.class);
			}
			else
			{
				parseProperty(reader, name);
			}
		}
		// Consumes the closing brace, so a caller reading an enclosing structure continues from
		// the right token.
		reader.endObject();

		// Returns the same instance, filled in place.
		return this;
	}

	public String getName()
	{
		return getString("name");
	}

	public String getCode()
	{
		return getString("code");
	}

	public String getLocationTitle()
	{
		return getString("locationTitle");
	}

	public CruiseShipModel getCruiseShip()
	{
		return cruiseShip;
	}

	public CruiseRouteModel getCruiseRoute()
	{
		return cruiseRoute;
	}

	public Link getMainImageLink()
	{
		return getLink("tc:mainImage");
	}

	public Link getCardImageLink()
	{
		return getLink("tc:cardImage");
	}

	public List<Link> getSlideshowLinks()
	{
		return getLinks("tc:slideshow");
	}

	public Link getWebsiteLink()
	{
		return getLink("tc:website");
	}

	public Link getShareLink()
	{
		return getLink("tc:share");
	}

	@Nullable
	public String getFirstSlideshowImageUrl()
	{
		// Yields the href of the first tc:slideshow link, or null when that list is empty. For
		// slideshow links [a, b] the result is a.href.
		List<Link> links = getSlideshowLinks();
		String imageUrl = null;
		if (!links.isEmpty())
		{
			imageUrl = links.get(0).href;
		}
		return imageUrl;
	}

	@SuppressWarnings("unused")
	public static class CruiseShipModel implements Serializable
	{
		private static final long serialVersionUID = -4170637203113065445L;

		@SerializedName("name")
		private String name;
		/**
		 * Primitive, so a ship without a rating reads as 0.0 rather than null.
		 */
		@SerializedName("rating")
		private double rating;
		@SerializedName("cabinTypeName")
		private String cabinTypeName;
		@SerializedName("companyName")
		private String companyName;
		@SerializedName("wvCabinTypeName")
		private String worldViewCabinTypeName;
		@SerializedName("code")
		private String shipCode;

		public String getName()
		{
			return name;
		}

		public double getRating()
		{
			return rating;
		}

		public String getCabinTypeName()
		{
			return cabinTypeName;
		}

		public String getShipCode()
		{
			return shipCode;
		}

		public String getCompanyName()
		{
			return companyName;
		}
	}

	public static class CruiseRouteModel implements Serializable
	{
		private static final long serialVersionUID = 212847714676667765L;

		/**
		 * Starts as an empty list, so a route with no itinerary key still gives an empty list from
		 * getItineraries.
		 */
		@SerializedName("itinerary")
		private List<CruiseRouteItineraryModel> itineraries = new ArrayList<>();
		@SerializedName("analyticsItinerary")
		private String analyticsItinerary;
		@SerializedName("mapImage")
		private Link mapImage;

		public Link getMapImage()
		{
			return mapImage;
		}

		public List<CruiseRouteItineraryModel> getItineraries()
		{
			return itineraries;
		}

		public String getAnalyticsItinerary()
		{
			return analyticsItinerary;
		}
	}

	@SuppressWarnings("unused")
	public static class CruiseRouteItineraryModel implements Serializable
	{
		@SerializedName("title")
		private String title;
		@SerializedName("dayTitle")
		private String dayTitle;
		@SerializedName("arrivalTime")
		private String arrivalTime;
		@SerializedName("departureTime")
		private String departureTime;
		@SerializedName("description")
		private String description;

		public String getTitle()
		{
			return title;
		}

		public String getArrivalTime()
		{
			return arrivalTime;
		}

		public String getDepartureTime()
		{
			return departureTime;
		}

		public String getDayTitle()
		{
			return dayTitle;
		}

		public String getDescription()
		{
			return description;
		}
	}
}
