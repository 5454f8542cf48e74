/*
 * Holds a holiday planner read from a HAL-style JSON object. parse walks the object's names: links
 * and embedded resources go to the base class, the categories and schedule arrays are decoded with
 * the shared Gson instance, and any other name is stored as a generic property. The schedule list
 * then feeds the two date queries. Both ask each day for its activities still upcoming at a given
 * moment. One returns the first such day, the other that day and every later one.
 */
package se.ixtalin.capi.models.booking;

import androidx.annotation.NonNull;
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
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;

public class HolidayPlannerModel extends TcResource implements Serializable
{
    private static final long serialVersionUID = 4882639909395261683L;

    /**
     * Starts empty so the getters return a list before parse runs. parse swaps in a new list, and
     * a JSON null for this key leaves the field null.
     */
    @SerializedName("categories")
    private List<HolidayPlannerCategoryModel> categories = new ArrayList<>();

    @SerializedName("schedule")
    private List<HolidayPlannerDayModel> schedule = new ArrayList<>();

    @Override
    public Resource parse(JsonReader reader) throws IOException
    {
        reader.beginObject(); // Read opening tag
        Gson gson = TCGsonFactory.GSON_FACTORY.getGson();
        // The loop stops at the first token that is not a name, which in a well-formed object is
        // the closing brace that endObject then consumes.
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
            else if ("categories".equals(name))
            {
                // Assigns a new list from Gson instead of filling the existing one, so any earlier
                // categories are dropped.
                categories = gson.fromJson(reader,
                    new TypeToken<List<HolidayPlannerCategoryModel>>()
                    {
                    }.getType());
            }
            else if ("schedule".equals(name))
            {
                schedule = gson.fromJson(reader,
                    new TypeToken<List<HolidayPlannerDayModel>>()
                    {
                    }.getType());
            }
            else
            {
                parseProperty(reader, name);
            }
        }
        reader.endObject();
        return this;
    }


    public Link getImage()
    {
        return getLink("tc:card-image");
    }

    public Link getWebsite()
    {
        return getLink("tc:website");
    }

    public List<HolidayPlannerCategoryModel> getCategories()
    {
        return categories;
    }

    public List<HolidayPlannerDayModel> getSchedule()
    {
        return schedule;
    }


    /**
     * Gets the day-schedules from the first day with upcoming activities onwards.
     * @param now The instance of "now", serving as minimum date.
     * @return List of upcoming {@link HolidayPlannerDayModel}s
     */
    @NonNull
    public List<HolidayPlannerDayModel> getUpcomingDaySchedules(final Date now)
    {
        final List<HolidayPlannerDayModel> upcomingSchedules = new ArrayList<>();
        // A null or empty schedule yields an empty list, never null, which keeps the @NonNull
        // contract.
        if (null != schedule && schedule.size() > 0)
        {
            for (final HolidayPlannerDayModel dayModel : schedule)
            {
                final List<HolidayPlannerActivityModel> upcomingActivities = dayModel.getUpcomingActivities(now);
                // Once a day with upcoming activities has been added, the list is no longer empty,
                // so every later day is kept even without upcoming activities. For example, days A
                // (none), B (some) and C (none) give [B, C].
                if (!upcomingSchedules.isEmpty() || !upcomingActivities.isEmpty())
                {
                    upcomingSchedules.add(dayModel);
                }
            }
        }
        return upcomingSchedules;
    }

    /**
     *  Gets the first day-schedule that has upcoming activities.
     * @param now The instance of "now", serving as minimum date.
     * @return The next upcoming {@link HolidayPlannerDayModel}, or null
     */
    @Nullable
    public HolidayPlannerDayModel getNextUpcomingDaySchedule(final Date now)
    {
        // Walks the days in list order and returns the first one whose upcoming list is non-empty.
        // That is the same day that heads getUpcomingDaySchedules for the same now. Returns null
        // when no day qualifies or the schedule is null or empty.
        if (null != schedule && schedule.size() > 0)
        {
            for (final HolidayPlannerDayModel dayModel : schedule)
            {
                final List<HolidayPlannerActivityModel> upcomingActivities = dayModel.getUpcomingActivities(now);
                if (!upcomingActivities.isEmpty())
                {
                    return dayModel;
                }
            }
        }
        return null;
    }
}
