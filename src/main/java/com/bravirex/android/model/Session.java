package com.bravirex.android.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A run of events from one app and section, with its session data.
 */
public class Session {
	private String collectApp;
	private String section;
	private Date createdAt = new Date();
	private Map<String, Object> data = new HashMap<String, Object>();
	/**
	 * Public so the profile manager can clear the events once they are queued for upload.
	 */
	public List<Event> events = new ArrayList<Event>();
	/**
	 * Transient: the profile holds its sessions, so writing this back-reference would loop.
	 */
	private transient Profile profile;

	public Session() {
	}

	public void setCollectApp(String collectApp) {
		this.collectApp = collectApp;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public Map<String, Object> getData() {
		return data;
	}

	/**
	 * Copies the entries, so clearing this session's data leaves the caller's map as it was.
	 */
	public void setData(Map<String, Object> data) {
		this.data.clear();
		this.data.putAll(data);
	}

	public void putData(String key, Object value) {
		data.put(key, value);
	}

	public List<Event> getEvents() {
		return events;
	}

	public void addEvent(Event event) {
		events.add(event);
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}
}
