/*
 * Holds one analytics profile: its id, a format version defaulting to "1.0", a creation date,
 * sessions, attributes grouped by collectApp and section, and the ids of profiles merged into it.
 * sessions and attributes start as synchronized lists. setAttribute finds or creates the Attribute
 * for a collectApp and section pair before storing a key in it. equals and hashCode compare all
 * six fields.
 */
package com.bravirex.android.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Profile {
	private String id;
	private String version = "1.0";
	private List<Session> sessions = Collections
			.synchronizedList(new ArrayList<Session>());
	private List<Attribute> attributes = Collections
			.synchronizedList(new ArrayList<Attribute>());
	private Date createdAt;
	/**
	 * Keeps insertion order and drops duplicate ids.
	 */
	private Set<String> mergedProfiles = new LinkedHashSet<String>();

	public Profile() {
	}

	public Profile(String idNumber) {
		super();
		this.id = idNumber;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public List<Session> getSessions() {
		return sessions;
	}

	/**
	 * A null argument becomes an empty list, so getSessions stays non-null after this call; any
	 * other list is stored as given.
	 */
	public void setSessions(List<Session> sessions) {
		if (sessions == null) {
			this.sessions = new ArrayList<Session>();
		} else {
			this.sessions = sessions;
		}
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public List<Attribute> getAttributes() {
		return attributes;
	}

	public Set<String> getMergedProfiles() {
		return mergedProfiles;
	}

	public void setMergedProfiles(Set<String> mergedProfiles) {
		this.mergedProfiles = mergedProfiles;
	}

	public void setAttributes(List<Attribute> attributes) {
		this.attributes = attributes;
	}

	/**
	 * A null attribute list is replaced first. Calling setAttribute("app","s","k1",v) and then
	 * setAttribute("app","s","k2",w) reuses the one Attribute for ("app","s") instead of adding a
	 * second.
	 */
	public void setAttribute(String collectApp, String section, String key,
			Object data) {
		if (this.attributes == null) {
			this.attributes = new ArrayList<Attribute>();
		}
		Attribute attribute = null;
		for (Attribute t : this.attributes) {
			if (t.getCollectApp().equals(collectApp)
					&& t.getSection().equals(section)) {
				attribute = t;
				break;
			}
		}
		if (attribute == null) {
			attribute = new Attribute(collectApp, section);
			this.attributes.add(attribute);
		}
		attribute.putData(key, data);
	}

	public void addSession(Session newSession) {
		// Sets the session's back-reference to this profile before it joins the list.
		newSession.setProfile(this);
		sessions.add(newSession);
	}

	public void addAttribute(Attribute newAttribute) {
		attributes.add(newAttribute);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		Profile profile = (Profile) o;

		if (attributes != null ? !attributes.equals(profile.attributes)
				: profile.attributes != null)
			return false;
		if (createdAt != null ? !createdAt.equals(profile.createdAt)
				: profile.createdAt != null)
			return false;
		if (id != null ? !id.equals(profile.id) : profile.id != null)
			return false;
		if (mergedProfiles != null ? !mergedProfiles
				.equals(profile.mergedProfiles) : profile.mergedProfiles != null)
			return false;
		if (sessions != null ? !sessions.equals(profile.sessions)
				: profile.sessions != null)
			return false;
		if (version != null ? !version.equals(profile.version)
				: profile.version != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Combines the same fields as equals, multiplying by 31 at each step; a null field adds 0.
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (version != null ? version.hashCode() : 0);
		result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
		result = 31 * result + (sessions != null ? sessions.hashCode() : 0);
		result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
		result = 31 * result
				+ (mergedProfiles != null ? mergedProfiles.hashCode() : 0);
		return result;
	}
}
