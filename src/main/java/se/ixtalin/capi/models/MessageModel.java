/*
 * Models one message resource and its optional notification. It is filled either by the streaming
 * parse method or by Gson reflection and the constructors. parse walks the JSON object key by key:
 * it hands "_links" to the base class, reads the id directly, and decodes the dates and the nested
 * notification with the shared Gson instance. Identity rests on the identifier alone. isValid
 * decides whether a parsed message is kept by callers such as MessagesModel, which drops entries
 * that fail it.
 */
package se.ixtalin.capi.models;

import com.github.kevinsawicki.halligan.Link;
import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.Date;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.models.interfaces.NotificationModelInterface;
import se.ixtalin.capi.util.Log;

public class MessageModel extends TcResource
{
	private static final String TAG = MessageModel.class.getSimpleName();

	private static final String KEY_IMAGE = "tc:image";
	private static final String KEY_WEBSITE = "tc:website";

	private static final long serialVersionUID = 6405249290828108393L;

	/**
	 * Gson writes this field as "origin" and on reading also accepts "mMessageOrigin", so data
	 * stored under the field names still loads; the other annotated fields follow the same
	 * pattern.
	 */
	@SerializedName(alternate="mMessageOrigin", value="origin")
	private String mMessageOrigin;

	@SerializedName(alternate="mIdentifier", value="id")
	private String mIdentifier;

	@SerializedName(alternate="mMessageStartDate", value="startDate")
	private Date mStartDate;

	@SerializedName(alternate="mMessageEndDate", value="endDate")
	private Date mEndDate;

	@SerializedName(alternate="mNotificationModel", value="notification")
	private NotificationModel mNotification;

	public MessageModel()
	{

	}

	public MessageModel(String messageOrigin, String identifier, Date startDate, Date endDate,
						NotificationModel notificationModel)
	{
		super();
		mMessageOrigin = messageOrigin;
		mIdentifier = identifier;
		mStartDate = startDate;
		mEndDate = endDate;
		mNotification = notificationModel;
	}

	@Override
	public Resource parse(final JsonReader reader) throws IOException
	{
		// Get the shared Gson instance
		final Gson gson = TCGsonFactory.GSON_FACTORY.getGson();
		// Start traversing the JSON
		reader.beginObject();
		// Reads name/value pairs until END_OBJECT; each branch must consume exactly one value so
		// the next nextName call lands on a name.
		while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
			final String key = reader.nextName();
			if ("_links".equals(key)) {
				parseLinks(reader);
			} else if ("id".equals(key)) {
				mIdentifier = reader.nextString();
			} else if ("startDate".equals(key)) {
				// Dates go through the shared Gson instance, so their text format is whatever its
				// Date handling accepts.
				mStartDate = gson.fromJson(reader, Date.class);
			} else if ("endDate".equals(key)) {
				mEndDate = gson.fromJson(reader, Date.class);
			} else if ("notification".equals(key)) {
				final NotificationModel notification = gson.fromJson(reader, NotificationModel.class);
				// A notification missing its title, text or either date is discarded, so the field
				// keeps its earlier value, which is null on a freshly constructed model.
				if (notification != null && notification.isValid()) {
					mNotification = notification;
				}
			} else {
				// "origin" is not among the handled keys, so it lands here too; mMessageOrigin is
				// set only through the constructor, the setter or Gson reflection.
				Log.e(TAG, "MessageModel should parse " + key + " but does NOT!");
				reader.skipValue();
			}
		}
		reader.endObject();

		return this;
	}

	@Override
	public boolean equals(final Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		MessageModel that = (MessageModel) o;

		// Equality rests on the identifier alone, ignoring dates, links and notification, and two
		// models with null identifiers are equal; hashCode below hashes the same field, giving 0
		// for null.
		return !(mIdentifier != null ? !mIdentifier.equals(that.mIdentifier) : that.mIdentifier != null);

	}

	@Override
	public int hashCode()
	{
		return mIdentifier != null ? mIdentifier.hashCode() : 0;
	}

	public Link getWebsiteLink()
	{
		return getLink(KEY_WEBSITE);
	}

	public Link getImageLink()
	{
		return getLink(KEY_IMAGE);
	}

	public Date getMessageStartDate()
	{
		return mStartDate;
	}

	public Date getMessageEndDate()
	{
		return mEndDate;
	}

	public String getIdentifier()
	{
		return mIdentifier;
	}

	public NotificationModel getNotificationModel()
	{
		return mNotification;
	}

	public String getMessageOrigin()
	{
		return mMessageOrigin;
	}

	public void setMessageOrigin(final String messageOrigin)
	{
		mMessageOrigin = messageOrigin;
	}

	@Override
	public boolean isValid()
	{
		// Requires the id, the website and image links, and both dates. The notification is
		// optional, but one supplied through the constructor or Gson must itself be valid, since
		// parse already drops invalid ones.
		return getIdentifier() != null
				&& getWebsiteLink() != null
				&& getImageLink() != null
				&& getMessageStartDate() != null
				&& getMessageEndDate() != null
				&& (getNotificationModel() == null || getNotificationModel().isValid());
	}

	/**
	 * Notification text attached to a message, valid only when title, text, start date and end
	 * date are all present; the outer parse decodes it with Gson from the "notification" value.
	 */
	public static class NotificationModel extends TcResource implements NotificationModelInterface
	{
		private static final long serialVersionUID = -3847015001725462190L;

		@SerializedName(alternate="mNotificationTitle", value="title")
		private String mTitle;

		@SerializedName(alternate="mNotificationText", value="text")
		private String mText;

		@SerializedName(alternate="mNotificationStartDate", value="startDate")
		private Date mStartDate;

		@SerializedName(alternate="mNotificationEndDate", value="endDate")
		private Date mEndDate;

		public NotificationModel()
		{

		}

		public NotificationModel(String title, String text, Date startDate, Date endDate)
		{
			super();
			mTitle = title;
			mText = text;
			mStartDate = startDate;
			mEndDate = endDate;
		}

		@Override
		public String getNotificationTitle()
		{
			return mTitle;
		}

		@Override
		public String getNotificationText()
		{
			return mText;
		}

		@Override
		public Date getNotificationStartDate()
		{
			return mStartDate;
		}

		@Override
		public Date getNotificationEndDate()
		{
			return mEndDate;
		}

		@Override
		public boolean isValid()
		{
			return getNotificationTitle() != null
			       && getNotificationText() != null
			       && getNotificationStartDate() != null
			       && getNotificationEndDate() != null;
		}
	}

}
