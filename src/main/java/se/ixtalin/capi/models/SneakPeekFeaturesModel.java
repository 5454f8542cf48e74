/*
 * Gson fills menuEnabled from "menu-enabled"; isMenuEnabled turns that string into a boolean
 * through the inherited isEnabled.
 */
package se.ixtalin.capi.models;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.capi.models.features.AbstractFeaturesModel;

public class SneakPeekFeaturesModel extends AbstractFeaturesModel
{

	@SerializedName("menu-enabled")
	private String menuEnabled;

	public boolean isMenuEnabled()
	{
		return isEnabled(menuEnabled);
	}

}
