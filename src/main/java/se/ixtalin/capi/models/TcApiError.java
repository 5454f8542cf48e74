/*
 * Carries one API error. parse fills the message and error key from a JSON object, while the
 * caller sets the status code and exception. getErrorKey prefers the key and falls back to the
 * message.
 */
package se.ixtalin.capi.models;

import android.text.TextUtils;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Serializable;

import se.ixtalin.capi.volley.TcErrorInterface;

public class TcApiError implements TcErrorInterface, Serializable
{
	private static final int HTTP_UNAUTHORIZED = 401;
	private static final int HTTP_FORBIDDEN = 403;

	private static final long serialVersionUID = 5141910737662557494L;

	protected Exception mException;
	protected int mHttpStatusCode;

	protected String mErrorMessage;
	protected String mErrorKey;


	public TcApiError()
	{
	}

	public void parse(final JsonReader reader) throws IOException
	{
		// Start traversing the JSON
		reader.beginObject();
		while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
			final String key = reader.nextName();
			// A JSON null is skipped, leaving the field as it was.
			if ("message".equals(key) && reader.peek() != JsonToken.NULL) {
				mErrorMessage = reader.nextString();
			} else if ("errorKey".equals(key) && reader.peek() != JsonToken.NULL) {
				mErrorKey = reader.nextString();
			} else {
				reader.skipValue();
			}
		}
		reader.endObject();
	}

	@Override
	public String getErrorKey()
	{
		// TextUtils.isEmpty treats null and "" alike, so either falls back to the message, which
		// may itself be null.
		if (!TextUtils.isEmpty(mErrorKey)) {
			return mErrorKey;
		} else {
			return mErrorMessage;
		}
	}

	public Exception getException()
	{
		return mException;
	}

	public void setException(final Exception exception)
	{
		mException = exception;
	}

	public int getHttpStatusCode()
	{
		return mHttpStatusCode;
	}

	public void setHttpStatusCode(final int httpStatusCode)
	{
		mHttpStatusCode = httpStatusCode;
	}

	@Override
	public void setErrorKey(String errorKey)
	{
		mErrorKey = errorKey;
	}

	public static boolean isAuthError(final int httpStatusCode)
	{
		// Only 401 and 403 count; e.g. 404 or 500 gives false.
		return httpStatusCode == HTTP_UNAUTHORIZED || httpStatusCode == HTTP_FORBIDDEN;
	}

}
