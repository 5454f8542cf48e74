/*
 * Holds one holiday planner activity for Gson. Start and end are kept both as Date and as display
 * strings, along with cost, location, description, category ids, a bookable flag, and booking and
 * wait-list links. setBookable is the only setter. HolidayPlannerDayModel filters activities by
 * their end time and categories.
 */
package se.ixtalin.capi.models.booking;

import androidx.annotation.NonNull;

import com.github.kevinsawicki.halligan.Link;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class HolidayPlannerActivityModel implements Serializable
{
	private static final long serialVersionUID = 5642424798426038900L;

	@SerializedName("startTime")
	private Date startTime;
	@SerializedName("endTime")
	private Date endTime;
	@SerializedName("startTimeDisplay")
	private String startTimeDisplay;
	@SerializedName("endTimeDisplay")
	private String endTimeDisplay;
	@SerializedName("header")
	private String header;

	@SerializedName("location")
	private String location;
	@SerializedName("cost")
	private String cost;
	@SerializedName("description")
	private String description;
	@SerializedName("categories")
	private List<Integer> categories;
	@SerializedName("condition")
	private String condition;
	/**
	 * Primitive, so an absent key reads as false.
	 */
	@SerializedName("isBookable")
	private boolean isBookable;

	@SerializedName("bookLink")
	private Link bookingLink;

	@SerializedName("waitListLink")
	private Link waitListLink;

	public boolean isBookable()
	{
		return isBookable;
	}

	public void setBookable(boolean bookable)
	{
		isBookable = bookable;
	}

	public Date getStartTime()
	{
		return startTime;
	}

	public Date getEndTime()
	{
		return endTime;
	}

	public String getHeader()
	{
		return header;
	}

	public String getLocation()
	{
		return location;
	}

	public String getCost()
	{
		return cost;
	}

	public String getDescription()
	{
		return description;
	}

	public Link getBookingLink()
	{
		return bookingLink;
	}

	@NonNull
	public List<Integer> getCategories()
	{
		// An absent list yields Collections.emptyList(), which is immutable, so callers must not
		// add to the result. A present list is returned directly. Either way the result is
		// non-null, which containsCategory relies on.
		if (categories == null)
		{
			return Collections.emptyList();
		}
		return categories;
	}

	public String getCondition()
	{
		return condition;
	}

	public String getStartTimeDisplay()
	{
		return startTimeDisplay;
	}

	public String getEndTimeDisplay()
	{
		return endTimeDisplay;
	}

	public Link getWaitListLink()
	{
		return waitListLink;
	}
}
