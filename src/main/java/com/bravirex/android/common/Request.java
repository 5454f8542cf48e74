package com.bravirex.android.common;

import java.util.UUID;

/**
 * One cached upload: the profile JSON and the URL it is posted to. It is kept in the cache file
 * through Gson, so every field is a plain value. Requests are told apart by their UUID alone, which
 * is how a result built by UploadHandler finds the queued request it answers.
 */
public class Request {

    /**
     * NONE: waiting to be sent. SENDING: handed to UploadHandler. SUCCESS: the server took it.
     */
    public enum State {
        NONE,
        SENDING,
        SUCCESS
    }

    private UUID uuid;
    private String url;
    private String body;
    private State state = State.NONE;

    /**
     * An empty request; the UUID is set afterwards.
     */
    public Request() {
    }

    /**
     * A new request waiting to be sent, with a fresh UUID.
     */
    public Request(String url, String body) {
        this.uuid = UUID.randomUUID();
        this.url = url;
        this.body = body;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Request request = (Request) o;
        return uuid != null ? uuid.equals(request.uuid) : request.uuid == null;
    }

    @Override
    public int hashCode() {
        return uuid != null ? uuid.hashCode() : 0;
    }
}
