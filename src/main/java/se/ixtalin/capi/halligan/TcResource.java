/*
 * Base for HAL-style resources that are streamed with Gson's JsonReader on top of the halligan
 * Resource class. parse walks the top-level object and routes "_links" into mLinks, "_embedded" to
 * the inherited parseResources, "_forms" into mFormMap, and everything else to parseProperty,
 * which drops arrays. Each relation in mLinks holds a list, because the JSON may give either one
 * link object or an array. Subclasses override parse or parseResources to read their own fields,
 * and may override isValid.
 */
package se.ixtalin.capi.halligan;

import com.github.kevinsawicki.halligan.GsonFactory;
import com.github.kevinsawicki.halligan.Link;
import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.ixtalin.capi.util.Log;

import timber.log.Timber;

@SuppressWarnings({ "deprecation", "unchecked" })
public abstract class TcResource extends Resource {

    // ------------------------------------------------------------------------
    // static inner classes
    // ------------------------------------------------------------------------

    public interface ResourceListener {

        void onResourceLoaded(final Exception e);
    }

    // ------------------------------------------------------------------------
    // serialVersionUID
    // ------------------------------------------------------------------------

    private static final long serialVersionUID = -2732322438177111913L;

    // ------------------------------------------------------------------------
    // constants
    // ------------------------------------------------------------------------

    private final transient String TAG = getClass().getSimpleName();

    private static final Type TYPE_LINKS = new TypeToken<Map<String, List<Link>>>() {}.getType();

    // ------------------------------------------------------------------------
    // instance variables
    // ------------------------------------------------------------------------

    @SerializedName(value = "_formMap", alternate = { "mFormMap" })
    private Map<String, Form> mFormMap;

    // Final, so each parse appends links to this map rather than replacing it.
    @SerializedName(value = "_links", alternate = { "mLinks" })
    private final Map<String, List<Link>> mLinks = new HashMap<String, List<Link>>();

    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    public TcResource(final GsonFactory gsonFactory) {
        super(gsonFactory);
    }

    // Uses the shared TCGsonFactory, so the custom adapters apply.
    public TcResource() {
        this(TCGsonFactory.GSON_FACTORY);
    }

    // ------------------------------------------------------------------------
    // public methods
    // ------------------------------------------------------------------------

    @Deprecated
    public void loadSync(final String pUrl) throws IOException {
        Log.v(TAG, "LoadSync url: " + pUrl);
        parse(pUrl);
    }

    @Override
    public Resource parse(final JsonReader reader) throws IOException {
        reader.beginObject();
        // Each branch must consume its whole value so that the next token is a name again; the
        // loop ends at the close of the object.
        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            final String name = reader.nextName();

            if ("_links".equals(name)) {
                parseLinks(reader);
            } else if ("_embedded".equals(name)) {
                parseResources(reader);
            } else if ("_forms".equals(name)) {
                parseForms(reader);
            } else {
                parseProperty(reader, name);
            }
        }

        reader.endObject();
        return this;
    }

    @Override
    protected void parseLinks(final JsonReader reader) {
        JsonToken token;
        try {

            reader.beginObject();
            // A rel seen again, for example on a second parse, appends to its existing list; e.g.
            // "self" as one object and then as a two-link array gives three links.
            while (reader.hasNext()) {
                final String rel = reader.nextName();
                token = reader.peek();
                switch (token) {
                case BEGIN_OBJECT:
                    final Link linkObject = gson.getGson().fromJson(reader, Link.class);
                    if (mLinks.get(rel) == null) {
                        mLinks.put(rel, new ArrayList<Link>());
                    }
                    mLinks.get(rel).add(linkObject);
                    break;
                case BEGIN_ARRAY:
                    final List<Link> listOfLinks = gson.getGson()
                            .fromJson(reader, new TypeToken<List<Link>>() {
                            }.getType());
                    if (mLinks.get(rel) == null) {
                        mLinks.put(rel, new ArrayList<Link>());
                    }
                    mLinks.get(rel).addAll(listOfLinks);
                    break;
                default:
                    // Strings, numbers, booleans and nulls under a rel are skipped, so they add no
                    // key.
                    reader.skipValue();
                    break;
                }
            }
            reader.endObject();
        } catch (IOException e) {
            // The IOException is logged at debug level and not rethrown to parse.
            Timber.d(e);
        }

    }

    @Override
    public Link getLink(final String pRel) {
        final List<Link> links = getLinks(pRel);
        // The first link for the rel, or null when there is none.
        return links == null || links.size() < 1 ? null : links.get(0);
    }

    public List<Link> getLinks(final String pRel) {
        // Never null: a missing rel gives a new empty list that is not stored, while a present rel
        // gives the live stored list, so changes to that list alter this resource.
        return mLinks.get(pRel) == null ? new ArrayList<Link>() : mLinks
                .get(pRel);
    }

    @Override
    public Iterable<Map.Entry<String, Link>> getLinks() {
        // Defers to the base class; the links gathered in mLinks are reached through
        // getLinks(String), getLink and getTcLinks.
        return super.getLinks();
    }

    @Override
    public String getLinkUri(final String rel) {
        // Expanded href of the first link, or null when the rel has no link.
        return getLink(rel) == null ? null : getLink(rel).expandHref();
    }

    protected void parseForms(final JsonReader reader) {
        // Replaces any earlier map; the whole "_forms" object is decoded by reflection and keyed
        // by form name.
        mFormMap = gson.getGson().fromJson(reader, new TypeToken<Map<String, Form>>() {
        }.getType());
    }

    @Override
    protected void parseProperty(final JsonReader reader, final String name) throws IOException {
        final JsonToken type = reader.peek();
        // Top-level arrays are skipped, so they never reach the base class's property handling.
        if (type == JsonToken.BEGIN_ARRAY) {
            reader.skipValue();
        } else {
            super.parseProperty(reader, name);
        }

    }

    public Form getForm(final String pFormKey) {
        // Null when no "_forms" section was parsed or when the key is absent.
        return mFormMap != null ? mFormMap.get(pFormKey) : null;
    }

    public List<Link> getTcLinks() {
        final List<Link> toReturn = new ArrayList<Link>();
        // The order across rels follows HashMap iteration, so it is unspecified; within one rel
        // the parsed order is kept, and null links are left out.
        for (final Map.Entry<String, List<Link>> localLink : mLinks.entrySet()) {
            // Keeps only entries whose rel starts with "tc:", reading mLinks.
            if (localLink.getKey() != null && localLink.getValue() != null && localLink.getKey().startsWith("tc:")) {
                for (final Link link : localLink.getValue()) {
                    if (link != null) {
                        toReturn.add(link);
                    }
                }
            }
        }
        return toReturn;
    }

    protected boolean isValidLink(final Link pLink) {
        // Valid only with a non-null href and a non-empty type; e.g. type "" fails.
        return pLink != null && pLink.href != null && pLink.type != null && !pLink.type.isEmpty();
    }

    public boolean isValid() {
        // The base rule accepts every resource; subclasses override it with checks on their own
        // fields.
        return true;
    }

}
