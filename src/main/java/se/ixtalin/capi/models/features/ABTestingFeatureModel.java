/*
 * Holds A/B testing switches read by Gson from hyphenated JSON keys. Each accessor passes its raw
 * string to the inherited check, so only "true" in any letter case counts as on.
 */
package se.ixtalin.capi.models.features;

import com.google.gson.annotations.SerializedName;

public class ABTestingFeatureModel extends AbstractFeaturesModel {

	private static final long serialVersionUID = 7452137042220091613L;
	@SerializedName("enabled")
	private String enabled;
	@SerializedName("expedia-enabled")
	private String expediaEnabled;
	@SerializedName("recent-searches-enabled")
	private String recentSearchesEnabled;

	public boolean isEnabled() {
		return super.isEnabled(enabled);
	}

	public boolean isRecentSearchEnabled() {
		return super.isEnabled(recentSearchesEnabled);
	}
}
