/*
 * Collects promotions from a HAL-style document. parse hands "_links" to the base class, reads the
 * "promotions" array inside "_embedded", and logs and skips unknown top-level keys. Each promotion
 * is kept only if validData accepts it.
 */
package se.ixtalin.capi.models;

import androidx.annotation.NonNull;

import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.util.Log;

public class PromotionsModel extends TcResource
{
	private static final String TAG = PromotionsModel.class.getSimpleName();

	private static final long serialVersionUID = -2117550755213050251L;

	@SerializedName(alternate = "mPromotions", value = "promotions")
	private List<PromotionModel> mPromotions = new ArrayList<>(0);

	public PromotionsModel()
	{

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
				// Embedded keys other than "promotions" are skipped without logging.
				while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
					final String embeddedKey = reader.nextName();
					if ("promotions".equals(embeddedKey)) {
						parsePromotions(reader);
					} else {
						reader.skipValue();
					}
				}
				reader.endObject();
			} else {
				Log.e(TAG, "PromotionsModel should parse " + key + " but does NOT!");
				reader.skipValue();
			}
		}
		reader.endObject();

		return this;
	}

	private void parsePromotions(final JsonReader reader) throws IOException
	{
		final List<PromotionModel> promotions = new ArrayList<>();
		reader.beginArray();
		while (reader.hasNext()) {
			final PromotionModel promotion = new PromotionModel();
			promotion.parse(reader);
			if (promotion.validData()) {
				promotions.add(promotion);
			}
		}
		reader.endArray();
		// Replaced only after the full array is read, so a failure mid-array keeps the old list;
		// e.g. four entries with one lacking an image link leave three.
		mPromotions.clear();
		mPromotions.addAll(promotions);
	}

	/**
	 * Returns the live list, so changes by callers affect this model; it starts empty and parse
	 * clears and refills it in place.
	 */
	@NonNull
	public List<PromotionModel> getPromotions()
	{
		return mPromotions;
	}
}
