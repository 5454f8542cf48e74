package se.ixtalin.capi.models.booking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A category of the holiday planner, filled by Gson. Activities name their categories by this id.
 */
public class HolidayPlannerCategoryModel implements Serializable
{
	private static final long serialVersionUID = -3468226807718421295L;

	@SerializedName("id")
	private int id;

	@SerializedName("title")
	private String title;

	public int getId()
	{
		return id;
	}

	public String getTitle()
	{
		return title;
	}
}
