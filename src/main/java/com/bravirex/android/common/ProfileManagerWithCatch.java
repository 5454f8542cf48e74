package com.bravirex.android.common;

import com.bravirex.android.model.Event;
import com.bravirex.android.model.ProfileContainer;
import com.bravirex.android.model.Session;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Cached object, cache object
 * if internet is off or send it if internet is on
 *
 */
public class ProfileManagerWithCatch {

    /**
     * default limit send events
     */
    public static final int MAX_REQUESTS = 15;

    /**
     * we should have it one time.
     */
    ProfileConfig profileConfig;
    ProfileContainer profileContainer;
    File cacheFile;


    Gson gson;
    Session currentSession;
    /**
     * Gson needs a TypeToken to read List<Request>, since the element type is not available at run
     * time.
     */
    Type requestListType = new TypeToken<List<Request>>() {
    }.getType();
    long lastEventTimestamp = 0;


    //save last events
    List<Request> requests = new ArrayList<Request>();


    public ProfileManagerWithCatch() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates are written and read as epoch milliseconds, so the cache file holds plain numbers.
        gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            public Date deserialize(JsonElement json, Type typeOfT,
                                    JsonDeserializationContext context)
                    throws JsonParseException {
                return new Date(json.getAsJsonPrimitive().getAsLong());
            }
        });
        gsonBuilder.registerTypeAdapter(Date.class, new JsonSerializer<Date>() {
            public JsonElement serialize(Date src, Type typeOfSrc,
                                         JsonSerializationContext context) {
                return new JsonPrimitive(src.getTime());
            }
        });
        gson = gsonBuilder.create();
    }

    /**
     * need first call set profile config.
     *
     * @param profileConfig -
     */
    public void setProfileConfig(ProfileConfig profileConfig) {
        // Must be called before any other method, since the container, cache file and config are
        // used everywhere. Loads earlier cached requests when the file exists.
        this.profileConfig = profileConfig;
        this.profileContainer = new ProfileContainer(profileConfig);
        this.cacheFile = profileConfig.getSavedProfileFile();
        try {
            if (cacheFile.exists()) {
                FileReader reader = new FileReader(cacheFile);
                try {
                    requests = gson.fromJson(new JsonReader(reader), requestListType);
                } finally {
                    reader.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * store request(cached file)
     */
    void saveRequests() {
        try {

            // Rewrites the whole file with the current list each time.
            FileWriter writer = new FileWriter(cacheFile);

            try {
                writer.write(gson.toJson(requests));
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Need to send cached event.
     * Returns true if cached event exist
     * @return true in cache have events
     */
    public boolean needToSend() {

        for (Request request : requests) {
            if (request.getState() == Request.State.NONE) {
                return true;
            }
        }

        return false;
    }

    /**
     * Moves the current session and attributes of the profile
     * into a new cached request, keeping at most the cached request limit.
     */
    void createRequest() {

        // The current session is attached only if an event has been added since newSession, which
        // resets lastEventTimestamp to 0. It must also hold events or data.
        if (lastEventTimestamp > 0 && (getCurrentSession().getEvents().size() > 0 || getCurrentSession().getData().size() > 0)) {
            List<Session> sessions = new ArrayList<Session>();
            sessions.add(getCurrentSession());
            profileContainer.profile.setSessions(sessions);
        }

        // Nothing is queued when there are no sessions and no attributes.
        if (profileContainer.profile.getSessions().size() > 0 || profileContainer.profile.getAttributes().size() > 0) {
            String jsonReq = gson.toJson(profileContainer.profile);
            getCurrentSession().events.clear();
            if (lastEventTimestamp > 0) {
                getCurrentSession().getData().clear();
            }
            profileContainer.profile.getAttributes().clear();
            profileContainer.profile.getSessions().clear();
            Request request = new Request(profileConfig.getHost(), jsonReq);
            requests.add(request);
            int size = requests.size();
            // Drops the oldest requests beyond the limit. With a limit of 300 and 301 queued, the
            // first one is removed.
            if (size > profileConfig.getCachedRequestLimit()) {
                requests = new ArrayList<Request>(requests.subList(size - profileConfig.getCachedRequestLimit(), size));
            }
        }

    }


    /**
     * Return list events for send
     *
     * @return request for sync
     */
    public List<Request> getRequests() {
        // Marks at most MAX_REQUESTS waiting requests as SENDING, in queue order. Marked requests
        // are not returned again while they stay in that state.
        List<Request> wasNotSend = new ArrayList<Request>();

        int count = 0;
        for (Request request : requests) {
            if (Request.State.NONE == request.getState() && count < MAX_REQUESTS) {
                request.setState(Request.State.SENDING);
                wasNotSend.add(request);
                ++count;
            }

        }

        return wasNotSend;
    }


    /**
     * remove send events
     *
     * @param events succeessful sync value
     */
    void removeSent(List<Request> events) {
        // Only requests in SUCCESS state leave the queue; any others stay in it.
        for (Request request : events) {
            if (request.getState() == Request.State.SUCCESS) {
                requests.remove(request);
            }
        }
    }


    /**
     * set profile's attribute.
     *
     * @param key   attribute key
     * @param value attribute value
     */
    public void setAttribute(String key, String value) {

        profileContainer.profile.setAttribute(profileConfig.getCollectApp(), profileConfig.getSection(), key, value);
    }


    /**
     * add new event, starting a new session if the last event is older than the session timeout
     *
     * @param definitionID event name
     * @param body         event's metadata
     */
    public void newEvent(String definitionID, Map<String, Object> body) {
        // A fresh session with no events yet is kept. Otherwise a new one starts once the last
        // event is older than the timeout: with 1,800,000 ms, an event 1,800,001 ms after the
        // previous one opens a new session.
        if (currentSession == null || lastEventTimestamp > 0) {

            if (lastEventTimestamp < System.currentTimeMillis() - profileConfig.getSessionTimeout()) {

                newSession();

            }
        }

        Event event = new Event();
        lastEventTimestamp = event.getCreatedAt().getTime();
        event.setDefinitionId(definitionID);
        event.setData(body);
        getCurrentSession().addEvent(event);

    }


    /**
     * Starts a new session with the default session data
     */
    public void newSession() {

        this.currentSession = new Session();
        currentSession.setCollectApp(profileConfig.getCollectApp());
        currentSession.setSection(profileConfig.getSection());
        currentSession.setData(profileConfig.getParam());
        // Zero marks "no events in this session", which newEvent and createRequest rely on.
        this.lastEventTimestamp = 0;
    }


    /**
     * Set custom data for session.
     *
     * @param key   key value
     * @param value custom  value
     */
    public void setSessionData(String key, Object value) {
        getCurrentSession().putData(key, value);
    }

    /**
     * @return current session
     */
    public Session getCurrentSession() {
        // Created lazily, so callers never see a null session.
        if (currentSession == null) {
            newSession();
        }
        return currentSession;
    }


    /**
     * @return Profile container  - Local cached profile
     */
    public ProfileContainer getProfileContainer() {
        return profileContainer;
    }


}
