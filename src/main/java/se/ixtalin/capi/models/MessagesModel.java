/*
 * Holds a list of messages read from a HAL-style document. parse passes "_links" to the base class
 * and, inside "_embedded", reads the "tc:message" array. Each entry is built with
 * MessageModel.parse and kept only if it passes isValid. The origin string can then be pushed down
 * to every held message.
 */
package se.ixtalin.capi.models;

import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.util.Log;

public class MessagesModel extends TcResource
{
	private static final String TAG = MessagesModel.class.getSimpleName();

	private static final long serialVersionUID = -7470668735445457181L;

	@SerializedName("messages")
	private List<MessageModel> mMessages = new ArrayList<>(0);

	@SerializedName("messageOrigin")
	private String mMessagesOrigin;

	public MessagesModel()
	{

	}

	/**
	 * The given list is stored as is, not copied, so parseMessages and setMessagesOrigin work on
	 * and change the caller's list.
	 */
	public MessagesModel(List<MessageModel> messages, String messagesOrigin)
	{
		super();
		mMessages = messages;
		mMessagesOrigin = messagesOrigin;
	}

	@Override
	public Resource parse(final JsonReader reader) throws IOException
	{
		// Start traversing the JSON
		reader.beginObject();
		while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
			final String key = reader.nextName();
			if ("_links".equals(key)) {
				parseLinks(reader);
			} else if ("_embedded".equals(key)) {
				reader.beginObject();
				while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
					final String embeddedKey = reader.nextName();
					if ("tc:message".equals(embeddedKey)) {
						parseMessages(reader);
					} else {
						reader.skipValue();
					}
				}
				reader.endObject();
			} else {
				Log.e(TAG, "MessageModel should parse " + key + " but does NOT!");
				reader.skipValue();
			}
		}
		reader.endObject();

		return this;
	}

	private void parseMessages(final JsonReader reader) throws IOException
	{
		final List<MessageModel> messages = new ArrayList<>();
		reader.beginArray();
		while (reader.hasNext()) {
			final MessageModel message = new MessageModel();
			message.parse(reader);
			if (message.isValid()) {
				messages.add(message);
			}
		}
		reader.endArray();
		// The list is replaced only after the whole array is read, so an exception mid-array
		// leaves the previous messages untouched; e.g. three entries with one lacking an id leave
		// two.
		mMessages.clear();
		mMessages.addAll(messages);
	}

	public void setMessagesOrigin(String messagesOrigin)
	{
		this.mMessagesOrigin = messagesOrigin;
		// Only the messages held now receive the origin; call this after parse, since messages
		// parsed later start without one.
		for (MessageModel msg : getMessages()) {
			msg.setMessageOrigin(messagesOrigin);
		}
	}

	public String getMessagesOrigin()
	{
		return mMessagesOrigin;
	}

	public List<MessageModel> getMessages()
	{
		return mMessages;
	}

}
