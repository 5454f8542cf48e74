/*
 * Account page resource holding profile models, with booking and add-booking targets taken from
 * links. parseResources reads an object, rebuilds the profile list from its "profile" array and
 * skips every other key. The first profile in the list serves as the current one for the profile
 * and profile-image lookups.
 */
package se.ixtalin.capi.models;

import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.profile.ProfileModel;

public class MyAccountPageModel extends TcResource
{
	private static final long serialVersionUID = -8739474923522043932L;

	public static final String KEY_PROFILE = "profile";
	public static final String KEY_LINK_BOOKING = "tc:booking";
	public static final String KEY_LINK_AUTHED_ADD_BOOKING = "tc:addBookingWhenLoggedIn";

	@SerializedName(alternate = "mProfileModels", value = "profiles")
	private final List<ProfileModel> mProfileModels = new ArrayList<>(0);
	@SerializedName(alternate = "mBookingModels", value = "bookings")
	private final List<BookingModel> mBookingModels = new ArrayList<>(0);

	@Override
	protected void parseResources(JsonReader reader) throws IOException
	{
		reader.beginObject();
		while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
			final String key = reader.nextName();
			if (KEY_PROFILE.equals(key)) {
				// Cleared before reading so a repeated parse replaces profiles rather than
				// appending to them.
				mProfileModels.clear();
				reader.beginArray();
				// Reads elements only while they are objects; an element of another kind ends this
				// loop, and endArray then fails on it.
				while (reader.peek() == JsonToken.BEGIN_OBJECT) {
					final ProfileModel profile = new ProfileModel();
					profile.parse(reader);
					mProfileModels.add(profile);
				}
				reader.endArray();
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
	}

	/**
	 * @return List of booking models in here. List may be empty, but not null.
	 */
	public List<BookingModel> getBookingModels()
	{
		return mBookingModels;
	}

	/**
	 * @return List of booking links in here.
	 */
	public List<Link> getBookingLinks()
	{
		return getLinks(KEY_LINK_BOOKING);
	}

	/**
	 * @return List of profile models in here. List may be empty, but not null.
	 */
	public List<ProfileModel> getProfileModels()
	{
		return mProfileModels;
	}

	@Nullable
	public ProfileModel getProfileModel()
	{
		// Returns the first profile, or null when none was parsed or set.
		if (mProfileModels.size() > 0) {
			return mProfileModels.get(0);
		} else {
			return null;
		}
	}

	public void setProfileModel(final ProfileModel model)
	{
		// Replaces every profile with the single given one, so getProfileModel returns it
		// afterwards.
		mProfileModels.clear();
		mProfileModels.add(model);
	}

	public Link getAddBookingLink()
	{
		return getLink(KEY_LINK_AUTHED_ADD_BOOKING);
	}

	@Nullable
	public String getProfileImageUrl()
	{
		// Follows the first profile, then its image link; a null at either step gives null,
		// otherwise the result is the link's href.
		final String url;
		final ProfileModel profile = getProfileModel();
		if (profile != null) {
			final Link profileImageLink = profile.getProfileImageLink();
			if (profileImageLink != null) {
				url = profileImageLink.href;
			} else {
				url = null;
			}
		} else {
			url = null;
		}
		return url;
	}

}
