/*
 * Carries booking panel settings parsed by Gson: an on/off switch, optional numeric limits for
 * airports, rooms, guests, adults, children and ages, and a nested recent-searches model. Limit
 * getters return null when the JSON omits a value, which leaves callers to pick a fallback.
 * getMinDestinationSearchCharacters and getRecentSearchesFeaturesModel supply their own defaults,
 * so callers never get null from them.
 */
package se.ixtalin.capi.models.features;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class BookingPanelFeaturesModel extends AbstractFeaturesModel {
	/**
	 * Fallback used by getMinDestinationSearchCharacters when the JSON leaves that key out.
	 */
	public static final int DEFAULT_MIN_DESTINATION_SEARCH_CHARACTERS = 3;

	private static final long serialVersionUID = -8160371446138427439L;

	@SerializedName("enabled")
	private String enabled;

	/**
	 * Boxed Integer fields stay null when the key is missing, so an absent limit can be told apart
	 * from a configured zero.
	 */
	@SerializedName("max-airports-count")
	@Nullable
	private Integer maxAirportsCount;

	@SerializedName("default-adults-per-room-count")
	@Nullable
	private Integer defaultAdultsPerRoom;

	@SerializedName("max-rooms-per-booking-count")
	@Nullable
	private Integer maxRoomsPerBookingCount;

	@SerializedName("max-guests-per-booking-count")
	@Nullable
	private Integer maxGuestsPerBookingCount;

	@SerializedName("min-adults-per-room-count")
	@Nullable
	private Integer minAdultsPerRoomCount;

	@SerializedName("max-adults-per-room-count")
	@Nullable
	private Integer maxAdultsPerRoomCount;

	@SerializedName("max-children-per-room-count")
	@Nullable
	private Integer maxChildrenPerRoomCount;

	@SerializedName("max-child-age")
	@Nullable
	private Integer maxChildAge;

	@SerializedName("default-child-age")
	@Nullable
	private Integer defaultChildAge;

	@SerializedName("min-destinations-search-characters")
	@Nullable
	private Integer minDestinationSearchCharacters;

	@SerializedName("recent-searches")
	private RecentSearchesFeaturesModel recentSearchesFeaturesModel;

	public boolean isEnabled() {
		return super.isEnabled(enabled);
	}

	@Nullable
	public Integer getMaxAirportsCount() {
		return maxAirportsCount;
	}

	@Nullable
	public Integer getMaxGuestsPerBookingCount() {
		return maxGuestsPerBookingCount;
	}

	@Nullable
	public Integer getMaxRoomsPerBookingCount() {
		return maxRoomsPerBookingCount;
	}

	@Nullable
	public Integer getMinAdultsPerRoomCount() {
		return minAdultsPerRoomCount;
	}

	@Nullable
	public Integer getMaxAdultsPerRoomCount() {
		return maxAdultsPerRoomCount;
	}

	@Nullable
	public Integer getMaxChildrenPerRoomCount() {
		return maxChildrenPerRoomCount;
	}

	@Nullable
	public Integer getMaxChildAge() {
		return maxChildAge;
	}

	@Nullable
	public Integer getDefaultChildAge() {
		return defaultChildAge;
	}

	@Nullable
	public Integer getDefaultAdultsPerRoom() {
		return defaultAdultsPerRoom;
	}

	public int getMinDestinationSearchCharacters() {
		// Unboxing happens only after the null check. With no key configured the result is 3; with
		// 5 configured it is 5.
		return minDestinationSearchCharacters != null ? minDestinationSearchCharacters : DEFAULT_MIN_DESTINATION_SEARCH_CHARACTERS;
	}

	@NonNull
	public RecentSearchesFeaturesModel getRecentSearchesFeaturesModel() {
		// Creates an empty model on first read and stores it, so every later call returns that
		// same instance.
		if (recentSearchesFeaturesModel == null) {
			recentSearchesFeaturesModel = new RecentSearchesFeaturesModel();
		}
		return recentSearchesFeaturesModel;
	}
}
