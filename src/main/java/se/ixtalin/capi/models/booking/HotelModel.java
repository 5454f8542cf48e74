/*
 * Holds a hotel read from a HAL-style JSON object. parse sends _links to the link parser and
 * _embedded to the overridden parseResources. It decodes facts, location, extent and the
 * description lists with the shared Gson instance, and stores other names as generic properties,
 * logging and skipping any that fail. parseResources keeps only the embedded helpYourSelfWeb array
 * and builds one HyswModel per element through that model's own parse. Getters then read the typed
 * fields, string and number properties by key, and links by relation name, such as the slideshow
 * set used for hotel images.
 */
package se.ixtalin.capi.models.booking;

import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;
import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.models.booking.common.Description;
import se.ixtalin.capi.models.booking.common.Extent;
import se.ixtalin.capi.models.booking.common.Fact;
import se.ixtalin.capi.models.booking.common.Hierarchy;
import se.ixtalin.capi.models.booking.common.HotelDescription;
import se.ixtalin.capi.models.booking.common.Location;
import se.ixtalin.capi.util.Log;

public class HotelModel extends TcResource implements Serializable
{
    private static final String TAG = "HotelModel";
    private static final long serialVersionUID = 3454017412293453079L;

    /**
     * The lists are final and filled in place: parse clears them and adds the decoded items, so a
     * list returned earlier by a getter shows the new content. The alternate names let Gson also
     * accept the field's own name as a key.
     */
    @SerializedName(value = "facts", alternate = "mFacts")
    private final List<Fact> mFacts = new ArrayList<>();

    @SerializedName(value = "descriptions", alternate = "mDescriptions")
    private final List<Description> mDescriptions = new ArrayList<>();

    @SerializedName(value = "hotelDescriptions", alternate = "mHotelDescriptions")
    private final List<HotelDescription> mHotelDescriptions = new ArrayList<>();

    @SerializedName(value = "hysw", alternate = "mHysw")
    private final List<HyswModel> mHysw = new ArrayList<>();

    @SerializedName(value = "hierarchy", alternate = "mHierarchy")
    private Hierarchy mHierarchy;

    @SerializedName(value = "location", alternate = "mLocation")
    private Location mLocation;

    @SerializedName(value = "extent", alternate = "mExtent")
    private Extent mExtent;

    /**
     * Link relation whose links make up the hotel's image list, read by getHotelImageLinks and
     * getFirstHotelImageUrl.
     */
    private static final String KEY_HOTEL_SLIDESHOW_IMAGES = "tc:slideshow";

    @Override
    public Resource parse(JsonReader reader) throws IOException
    {
        final Gson gson = TCGsonFactory.GSON_FACTORY.getGson();

        reader.beginObject(); // Read opening tag
        while (reader.hasNext() && reader.peek() == JsonToken.NAME)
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
            else if ("facts".equals(name))
            {
                // Decoded into a temporary list first. A JSON null still clears the stored facts
                // but adds nothing.
                final List<Fact> facts = gson.fromJson(reader, new TypeToken<List<Fact>>()
                        {
                        }.getType());
                mFacts.clear();
                if (facts != null)
                {
                    mFacts.addAll(facts);
                }
            }
            else if ("hierarcy".equals(name))
            {
                mHierarchy = gson.fromJson(reader, Hierarchy.class);
            }
            else if ("location".equals(name))
            {
                mLocation = gson.fromJson(reader, Location.class);
            }
            else if ("extent".equals(name))
            {
                mExtent = gson.fromJson(reader, Extent.class);
            }
            else if ("description".equals(name))
            {
                final List<Description> descriptions = gson.fromJson(reader,
                        new TypeToken<List<Description>>()
                        {
                        }.getType());
                mDescriptions.clear();
                if (descriptions != null)
                {
                    mDescriptions.addAll(descriptions);
                }
            }
            else if ("hotelDescription".equals(name))
            {
                // Same clear-then-add pattern as facts, so a null array leaves the hotel
                // descriptions empty rather than null.
                final List<HotelDescription> hotelDescriptions = gson.fromJson(reader,
                        new TypeToken<List<HotelDescription>>()
                        {
                        }.getType());
                mHotelDescriptions.clear();
                if (hotelDescriptions != null)
                {
                    mHotelDescriptions.addAll(hotelDescriptions);
                }
            }
            else
            {
                // If parseProperty throws, the name is logged and its value skipped. Parsing then
                // goes on with the next name instead of failing the whole hotel.
                try
                {
                    parseProperty(reader, name);
                }
                catch (IOException e)
                {
                    Log.w(TAG, "Could not parse property with name:" + name);
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        return this;
    }

    @Override
    protected void parseResources(final JsonReader reader) throws IOException
    {
        // Expects _embedded to be an object of named entries.
        reader.beginObject();
        while (reader.hasNext() && reader.peek() == JsonToken.NAME)
        {
            final String name = reader.nextName();
            if ("helpYourSelfWeb".equals(name))
            {
                // Earlier entries are replaced. Each array element must be an object, and the loop
                // ends at the first token that is not one, normally the array's closing bracket.
                mHysw.clear();
                reader.beginArray();
                while (reader.peek() == JsonToken.BEGIN_OBJECT)
                {
                    final HyswModel hysw = new HyswModel();
                    // HyswModel.parse reads the element through its closing brace, which leaves
                    // the reader at the next element.
                    hysw.parse(reader);
                    mHysw.add(hysw);
                }
                reader.endArray();
            }
            else
            {
                // The unknown embedded value is skipped before logging, so the reader is
                // positioned at the next name for the loop.
                reader.skipValue();
                Log.wtf(TAG, "Did not parse embedded object with name: " + name);
            }
        }
        reader.endObject();
    }

    public String getName()
    {
        return getString("name");
    }



    /**
     * Gets the default link.
     * @return The default Link.
     */
    public Link getMainLink()
    {
        return getLink("tc:main");
    }

    /**
     * Gets the website link.
     * @return The website Link.
     */
    public Link getWebsiteLink()
    {
        return getLink("tc:website");
    }

    public List<HyswModel> getHysw()
    {
        return mHysw;
    }



    public Link getResortLink()
    {
        return getLink("tc:resort");
    }

    public List<Fact> getFacts()
    {
        return mFacts;
    }

    public Hierarchy getHierarchy()
    {
        return mHierarchy;
    }

    public String getDisplayResortName()
    {
        // Null when no hierarchy has been decoded.
        return mHierarchy != null ? mHierarchy.resort : null;
    }

    public String getDisplayAreaAndCountry()
    {
        if (mHierarchy != null)
        {
            // Delegates the combined display text to the hierarchy; null when there is none.
            return mHierarchy.getDisplayName();
        }
        return null;
    }

    public Location getLocation()
    {
        return mLocation;
    }

    public Extent getExtent()
    {
        return mExtent;
    }

    public String getId()
    {
        return getString("id");
    }

    public double getRating()
    {
        return getDouble("rating");
    }

    public String getAddress()
    {
        return getString("address");
    }

    public String getCode()
    {
        return getString("code");
    }

    public List<Description> getDescriptions()
    {
        return mDescriptions;
    }

    public List<HotelDescription> getHotelDescriptions()
    {
        return mHotelDescriptions;
    }


    /**
     * Gets the Links of the hotel images.
     *
     * @return List of hotel image Links
     */
    public List<Link> getHotelImageLinks()
    {
        return super.getLinks(HotelModel.KEY_HOTEL_SLIDESHOW_IMAGES);
    }

    /**
     * Gets the website link.
     * @return The website Link.
     */
    public Link getSocialShareLink()
    {
        return getLink("tc:website");
    }

    @Nullable
    public String getFirstHotelImageUrl()
    {
        // Calls isEmpty on the result directly, so getLinks must return a list, not null, when the
        // slideshow relation is absent.
        final List<Link> hotelImageUrls = getHotelImageLinks();
        if (!hotelImageUrls.isEmpty())
        {
            // Only the href of the first slideshow link is returned; null when the list is empty.
            return hotelImageUrls.get(0).href;
        }
        return null;
    }
}
