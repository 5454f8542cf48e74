package com.bravirex.android.model;

import java.util.Date;
import java.util.Map;

/**
 * One tracked event. Gson writes it into the session's "events" array as definitionId, createdAt
 * (epoch milliseconds) and data, the names IQL queries use.
 */
public class Event {
	private String definitionId;
	/**
	 * Set when the event is created, so it is the time the event was tracked.
	 */
	private Date createdAt = new Date();
	private Map<String, Object> data;

	public Event() {
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setDefinitionId(String definitionId) {
		this.definitionId = definitionId;
	}

	public void setData(Map<String, Object> data) {
		this.data = data;
	}
}
