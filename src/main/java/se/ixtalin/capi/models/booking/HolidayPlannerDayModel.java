/*
 * Models one day of the holiday planner with its date, day name and activities.
 * getUpcomingActivities filters those activities by end time and, optionally, by the set of
 * category ids taken from the given category models.
 */
package se.ixtalin.capi.models.booking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unused")
public class HolidayPlannerDayModel implements Serializable
{
	private static final long serialVersionUID = -2268161253355446314L;

	@SerializedName("date")
	private Date date;
	@SerializedName("dayName")
	private String dayName;
	@SerializedName("activities")
	private List<HolidayPlannerActivityModel> activities;

	public HolidayPlannerDayModel()
	{
		// Gives an empty list when the JSON has no activities key, since Gson keeps the
		// constructor's value for absent fields.
		activities = new ArrayList<>();
	}

	public String getDayName()
	{
		return dayName;
	}

	public Date getDate()
	{
		return date;
	}

	public List<HolidayPlannerActivityModel> getActivities()
	{
		return activities;
	}

	@NonNull
	public List<HolidayPlannerActivityModel> getUpcomingActivities(final Date date)
	{
		// Passing null categories turns the category filter off.
		return getUpcomingActivities(date, null);
	}

	@NonNull
	public List<HolidayPlannerActivityModel> getUpcomingActivities(@NonNull final Date date,
																   @Nullable final List<HolidayPlannerCategoryModel> holidayPlannerCategoryModels)
	{
		final List<HolidayPlannerActivityModel> upcomingActivities = new ArrayList<>();
		final Set<Integer> categoryIds = new HashSet<>();
		if (holidayPlannerCategoryModels != null)
		{
			for (HolidayPlannerCategoryModel holidayPlannerCategoryModel : holidayPlannerCategoryModels)
			{
				categoryIds.add(holidayPlannerCategoryModel.getId());
			}
		}
		if ((getActivities() != null) && !getActivities().isEmpty())
		{
			for (HolidayPlannerActivityModel activityModel : getActivities())
			{
				// An activity is kept only if its end time is strictly after date. A missing end
				// time drops it, and so does an end time exactly equal to date.
				boolean showActivity = activityModel.getEndTime() != null && activityModel.getEndTime().after(date);
				final List<Integer> activityModelCategories = activityModel.getCategories();
				// An empty id set means no category filter; otherwise the activity needs at least
				// one shared id. With ids {2, 5}, categories [5, 9] keep the activity and [] drops
				// it.
				showActivity = showActivity && (categoryIds.isEmpty() || containsCategory(categoryIds, activityModelCategories));

				if (showActivity)
				{
					upcomingActivities.add(activityModel);
				}
			}
		}

		return upcomingActivities;
	}

	private boolean containsCategory(final Set<Integer> categoryIds, final List<Integer> activityModelCategories)
	{
		for (Integer categoryId : categoryIds)
		{
			if (activityModelCategories.contains(categoryId))
			{
				return true;
			}
		}
		return false;
	}
}
