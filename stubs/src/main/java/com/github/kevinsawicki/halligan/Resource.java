/*
 * Stand-in for com.github.kevinsawicki.halligan.Resource (Halligan HAL library, not served): a HAL
 * resource parsed from JSON with Gson, keeping its links, its embedded resources and its plain
 * properties.
 */
package com.github.kevinsawicki.halligan;

import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A HAL resource: "_links" (one link object or an array of them per rel), "_embedded" (one
 * resource or an array of them per rel) and every other member as a plain property. Subclasses
 * override the parse steps to read members of their own.
 */
public class Resource implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String ACCEPT_HAL = "application/hal+json";

    protected final GsonFactory gson;

    /** Links per rel, in arrival order. */
    private final Map<String, List<Link>> links = new LinkedHashMap<String, List<Link>>();

    /** Embedded resources per rel, in arrival order. */
    private final Map<String, List<Resource>> resources = new LinkedHashMap<String, List<Resource>>();

    /**
     * Plain properties as text: strings as they are, numbers and booleans as written in the
     * JSON, objects and arrays as JSON text, null as null.
     */
    private final Map<String, String> properties = new LinkedHashMap<String, String>();

    public Resource(final GsonFactory gson) {
        this.gson = gson;
    }

    /**
     * Loads the resource at the URL with a GET and parses the response body.
     */
    public Resource parse(final String url) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Accept", ACCEPT_HAL);
        try {
            final JsonReader reader = new JsonReader(
                    new InputStreamReader(connection.getInputStream(), "UTF-8"));
            try {
                return parse(reader);
            } finally {
                reader.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Reads one JSON object, handing each member to the step for its name.
     */
    public Resource parse(final JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if ("_links".equals(name)) {
                parseLinks(reader);
            } else if ("_embedded".equals(name)) {
                parseResources(reader);
            } else {
                parseProperty(reader, name);
            }
        }
        reader.endObject();
        return this;
    }

    protected void parseLinks(final JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            final String rel = reader.nextName();
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                while (reader.hasNext()) {
                    addLink(rel, readLink(reader));
                }
                reader.endArray();
            } else {
                addLink(rel, readLink(reader));
            }
        }
        reader.endObject();
    }

    protected void parseResources(final JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            final String rel = reader.nextName();
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                while (reader.hasNext()) {
                    addResource(rel, new Resource(gson).parse(reader));
                }
                reader.endArray();
            } else {
                addResource(rel, new Resource(gson).parse(reader));
            }
        }
        reader.endObject();
    }

    protected void parseProperty(final JsonReader reader, final String name) throws IOException {
        switch (reader.peek()) {
        case STRING:
        case NUMBER:
            properties.put(name, reader.nextString());
            break;
        case BOOLEAN:
            properties.put(name, String.valueOf(reader.nextBoolean()));
            break;
        case NULL:
            reader.nextNull();
            properties.put(name, null);
            break;
        default:
            final JsonElement value = gson.getGson().fromJson(reader, JsonElement.class);
            properties.put(name, value.toString());
            break;
        }
    }

    /**
     * The first link of the rel, or null when the rel has none.
     */
    public Link getLink(final String rel) {
        final List<Link> relLinks = links.get(rel);
        return relLinks == null || relLinks.isEmpty() ? null : relLinks.get(0);
    }

    /**
     * Every link as a rel-to-link entry; a rel with several links gives one entry for each.
     */
    public Iterable<Map.Entry<String, Link>> getLinks() {
        final List<Map.Entry<String, Link>> entries = new ArrayList<Map.Entry<String, Link>>();
        for (final Map.Entry<String, List<Link>> rel : links.entrySet()) {
            for (final Link link : rel.getValue()) {
                entries.add(new AbstractMap.SimpleImmutableEntry<String, Link>(rel.getKey(), link));
            }
        }
        return entries;
    }

    /**
     * The expanded href of the rel's first link, or null.
     */
    public String getLinkUri(final String rel) {
        final Link link = getLink(rel);
        return link == null ? null : link.expandHref();
    }

    /**
     * The expanded href of the "self" link, or null.
     */
    public String getSelfUri() {
        return getLinkUri("self");
    }

    public String getString(final String name) {
        return properties.get(name);
    }

    /**
     * False when the property is missing or not "true".
     */
    public boolean getBoolean(final String name) {
        return Boolean.parseBoolean(properties.get(name));
    }

    /**
     * 0 when the property is missing or not a number.
     */
    public double getDouble(final String name) {
        final String value = properties.get(name);
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Link readLink(final JsonReader reader) {
        return gson.getGson().fromJson(reader, Link.class);
    }

    private void addLink(final String rel, final Link link) {
        List<Link> relLinks = links.get(rel);
        if (relLinks == null) {
            relLinks = new ArrayList<Link>();
            links.put(rel, relLinks);
        }
        relLinks.add(link);
    }

    private void addResource(final String rel, final Resource resource) {
        List<Resource> relResources = resources.get(rel);
        if (relResources == null) {
            relResources = new ArrayList<Resource>();
            resources.put(rel, relResources);
        }
        relResources.add(resource);
    }
}
