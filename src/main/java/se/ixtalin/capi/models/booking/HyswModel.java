/*
 * Holds one entry of the helpYourSelfWeb array that HotelModel builds. parse sends _links to the
 * base link parser and stores every other name as a generic property, logging and skipping any
 * that fail. The title and the image, website and holiday-planner links are read back by key. The
 * holiday planner model is never filled by parse; it is attached only through setHolidayPlanner.
 */
package se.ixtalin.capi.models.booking;

import com.github.kevinsawicki.halligan.Link;
import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Serializable;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.util.Log;

public class HyswModel extends TcResource implements Serializable
{
    private static final String TAG = "HyswModel";
    private static final long serialVersionUID = -4250262858762717163L;

    /**
     * Not assigned in parse. It stays null, and getHolidayPlanner returns null, until
     * setHolidayPlanner is called.
     */
    @SerializedName(value = "holiday-planner")
    private HolidayPlannerModel holidayPlannerModel;

    @Override
    public Resource parse(JsonReader reader) throws IOException
    {
        TCGsonFactory.GSON_FACTORY.getGson();
        reader.beginObject(); // Read opening tag
        while (reader.hasNext() && reader.peek() == JsonToken.NAME)
        {
            final String name = reader.nextName();
            if ("_links".equals(name))
            {
                parseLinks(reader);
            }
            else
            {
                // A value parseProperty cannot read is logged and skipped, so one bad property
                // does not abort the whole entry.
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

    public String getTitle()
    {
        return getString("title");
    }



    /**
     * Gets the default link.
     * @return The default Link.
     */
    public Link getMainLink()
    {
        return getLink("tc:image");
    }

    /**
     * Gets the website link.
     * @return The website Link.
     */
    public Link getWebsiteLink()
    {
        return getLink("tc:website");
    }

    public Link getHolidayPlannerLink()
    {
        return getLink("tc:holiday-planner");
    }

    public HolidayPlannerModel getHolidayPlanner()
    {
        return holidayPlannerModel;
    }

    public void setHolidayPlanner(final HolidayPlannerModel holidayPlannerModel)
    {
        this.holidayPlannerModel = holidayPlannerModel;
    }
}
