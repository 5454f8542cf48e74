/*
 * Holds one extra for Gson, carrying only its name from the name key.
 */
package se.ixtalin.capi.models.booking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ExtrasModel implements Serializable
{
	private static final long serialVersionUID = -2631660727952265354L;

	@SerializedName("name") String name;

	public String getName()
	{
		return name;
	}
}
