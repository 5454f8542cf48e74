/*
 * Values go into a map keyed by name, and putData overwrites any earlier value under the same key.
 */
package com.bravirex.android.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Profile attributes set from one app and section.
 */
public class Attribute {
	private String collectApp;
	private String section;
	/**
	 * Starts empty, so putData works right after construction.
	 */
	private Map<String, Object> data = new HashMap<String, Object>();

	public Attribute(String collectApp, String section) {
		this.collectApp = collectApp;
		this.section = section;
	}

	public String getCollectApp() {
		return collectApp;
	}

	public String getSection() {
		return section;
	}

	public void putData(String key, Object value) {
		data.put(key, value);
	}
}
