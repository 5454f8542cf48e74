/*
 * Holds display entries for bookings and for lists, as read by Gson. Both kinds extend
 * AbstractDisplayModel, which carries titles, a link group and an optional validity window.
 * isValidForDate lets callers pick the entries that apply at a given moment. Booking entries add a
 * map-background flag and a gallery reference.
 */
package se.ixtalin.capi.models.booking;

import androidx.annotation.NonNull;

import com.github.kevinsawicki.halligan.Link;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.LinksGroupModel;

public class DisplayModel implements Serializable
{
	private static final long serialVersionUID = 3251594123248810941L;

	@SerializedName("booking")
	private List<BookingDisplayModel> mBookingDisplayModel;

	@SerializedName("list")
	private List<ListDisplayModel> mListDisplayModel;

	@NonNull
	public List<BookingDisplayModel> getBookingDisplayModels()
	{
		// Returns a fresh empty list when the key was absent, so anything added to it is not kept.
		// A present list is returned as is, so changes to it change the model.
		if (mBookingDisplayModel == null)
		{
			return new ArrayList<>();
		}
		return mBookingDisplayModel;
	}

	@NonNull
	public List<ListDisplayModel> getListDisplayModels()
	{
		if (mListDisplayModel == null)
		{
			return new ArrayList<>();
		}
		return mListDisplayModel;
	}

	public static abstract class AbstractDisplayModel implements Serializable
	{
		private static final long serialVersionUID = 3639604418827570304L;

		@SerializedName("_links")
		protected LinksGroupModel links;
		@SerializedName("title")
		protected String mTitle;
		@SerializedName("locationTitle")
		protected String mLocationTitle;
		@SerializedName("subtitle")
		protected String mSubTitle;
		@SerializedName("validFrom")
		protected Date mValidFrom;
		@SerializedName("validTo")
		protected Date mValidTo;

		public Link getLink(final String key)
		{
			// With no _links group, every key gives null, and so does getImageLink.
			return links != null ? links.getLink(key) : null;
		}

		public Link getImageLink()
		{
			return getLink("tc:image");
		}

		public String getTitle()
		{
			return mTitle;
		}

		public String getSubTitle()
		{
			return mSubTitle;
		}

		public String getLocationTitle()
		{
			return mLocationTitle;
		}

		public boolean isValidForDate(final Date date)
		{
			// The window is inclusive, because after and before are strict: with validTo at 18:00,
			// a date of exactly 18:00 passes and 18:01 fails. A missing bound leaves that side
			// open, so an entry with neither bound fits every non-null date.
			if (date == null)
			{
				return false;
			}
			if (mValidTo != null && date.after(mValidTo))
			{
				return false;
			}
			if (mValidFrom != null && date.before(mValidFrom))
			{
				return false;
			}
			return true;
		}
	}

	public static class BookingDisplayModel extends AbstractDisplayModel
	{
		private static final long serialVersionUID = 1130960460936717917L;

		@SerializedName("showMapBackground")
		protected boolean mShowMapBackground;
		@SerializedName("gallery")
		private GalleryModel gallery;

		public boolean showMapBackground()
		{
			return mShowMapBackground;
		}

		public GalleryModel getGalleryModel()
		{
			return gallery;
		}

		public static class GalleryModel implements Serializable
		{
			private static final long serialVersionUID = -2378676221486786417L;

			@SerializedName("code")
			private String code;
			@SerializedName("type")
			private String typeString;

			public String getCode()
			{
				return code;
			}

			public BookingModel.AccommodationType getType()
			{
				// Converts the raw type string through BookingModel.AccommodationType.fromType on
				// every call. Nothing is cached.
				return BookingModel.AccommodationType.fromType(typeString);
			}
		}
	}

	public static class ListDisplayModel extends AbstractDisplayModel
	{
		private static final long serialVersionUID = -6023890635366929880L;
	}
}
