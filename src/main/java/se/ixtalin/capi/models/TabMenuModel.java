/*
 * Holds a tab list. parse reads the "tab-menu" array with Gson into TabModel entries, sends
 * "_links" to the base class, and logs and skips other keys. isValid demands at least one tab.
 */
package se.ixtalin.capi.models;

import com.github.kevinsawicki.halligan.Link;
import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.util.Log;

public class TabMenuModel extends TcResource
{
	private static final String TAG = TabMenuModel.class.getSimpleName();

	private static final long serialVersionUID = -688260342561096718L;

	@SerializedName(alternate = "mTabs", value = "tabs")
	private final List<TabModel> mTabs = new ArrayList<>(0);

	@Override
	public Resource parse(final JsonReader reader) throws IOException
	{
		// Start traversing the JSON
		reader.beginObject();
		while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
			final String name = reader.nextName();
			if ("tab-menu".equals(name)) {
				// The anonymous TypeToken subclass keeps the List<TabModel> element type, which
				// erasure would otherwise lose, so Gson builds TabModel objects.
				final Type tabsListType = new TypeToken<List<TabModel>>()
				{
				}.getType();
				final List<TabModel> tabs = gson.getGson().fromJson(reader, tabsListType);
				// A JSON null yields null here, and then the previous tabs stay.
				if (tabs != null) {
					mTabs.clear();
					mTabs.addAll(tabs);
				}
			} else if ("_links".equals(name)) {
				parseLinks(reader);
			} else {
				Log.e(TAG, "Tab menu should parse " + name + " but does NOT!");
				reader.skipValue();
			}
		}
		reader.endObject();

		return this;
	}

	public List<TabModel> getTabs()
	{
		return mTabs;
	}

	@Override
	public boolean isValid()
	{
		return getTabs() != null && mTabs.size() > 0;
	}

	public Link getTabDrawerMenuLink()
	{
		// Reads the drawer-menu relation from the links parsed out of "_links".
		return getLink("tc:tabs-drawer-menu");
	}

	public static class TabModel implements Serializable
	{
		private static final String KEY_TRUE = "true";

		private static final long serialVersionUID = -7767582633670131644L;

		@SerializedName("identifier")
		public String identifier;

		@SerializedName("title")
		public String title;

		@SerializedName("showNativeSearch")
		public String showNativeSearch;

		public boolean showNativeSearch()
		{
			// True only for the exact string "true"; "TRUE", "yes" or a missing value give false.
			return KEY_TRUE.equals(showNativeSearch);
		}
	}

}
