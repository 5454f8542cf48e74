/*
 * Holds the outcome of one evaluation: whether the expression matched, the counted events and a
 * profile JSON, which is the input or an empty object for logical roots. The getters walk
 * profile.sessions[].data, profile.sessions[].events[].data and profile.attributes[].data,
 * collecting the named field's primitive value where present.
 */
package com.bravirex.iql;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public class IqlResult {

	boolean found = false;

	long eventCount;

	JsonObject filteredProfile;


    /**
     * Starts with found false, with the given profile as filteredProfile.
     */
    public IqlResult (JsonObject profile){
		filteredProfile = profile;
	}


	public IqlResult(JsonObject filteredProfile, boolean found) {
		this.filteredProfile = filteredProfile;
		this.found = found;
	}


	public JsonObject getFilteredProfile(){
		return filteredProfile;
	}


	void setFilteredProfile(JsonObject filteredProfile) {
		this.filteredProfile = filteredProfile;
	}


	public boolean isFound(){
		return found;
	}


	void setFound(boolean found) {
		this.found = found;
	}

	/**
	 * Each session needs an events array and each event a data object; a missing one is null and
	 * the loop throws NullPointerException, and a non-primitive field value throws
	 * ClassCastException.
	 */
	public List<JsonPrimitive> getEventData(String fieldName){
		List<JsonPrimitive> res = new ArrayList<>();
		JsonArray sessions  = filteredProfile.getAsJsonObject("profile").getAsJsonArray("sessions");
		for (int i =0 ;  i <  sessions.size();i++){
			JsonObject sess = sessions.get(i).getAsJsonObject();
			JsonArray events = sess.getAsJsonArray("events");
			for (int j = 0; j<events.size(); j++){
				JsonObject event = events.get(j).getAsJsonObject();
				JsonPrimitive data = event.getAsJsonObject("data").getAsJsonPrimitive(fieldName);
				if (data!=null){
					res.add(data);
				}
			}

		}
		return  res;
	}

	/**
	 * Each attribute needs a data object; entries without the field are skipped.
	 */
	public List<JsonPrimitive> getAttribute(String fieldName){
		List<JsonPrimitive> res = new ArrayList<>();
		JsonArray attributes  = filteredProfile.getAsJsonObject("profile").getAsJsonArray("attributes");
		for (int i =0; i<attributes.size(); i++){
			JsonObject attr = attributes.get(i).getAsJsonObject();
			JsonPrimitive data = attr.getAsJsonObject("data").getAsJsonPrimitive(fieldName);
			if (data!=null){
				res.add(data);
			}
		}
		return res;
	}

	/**
	 * Each session needs a data object; the same null and cast rules as getEventData apply.
	 */
	public List<JsonPrimitive> getSessionData(String fieldName){
		List<JsonPrimitive> res = new ArrayList<>();
		JsonArray sessions  = filteredProfile.getAsJsonObject("profile").getAsJsonArray("sessions");
		for (int i =0 ;  i <  sessions.size();i++){
			JsonObject sess = sessions.get(i).getAsJsonObject();
			JsonPrimitive data = sess.getAsJsonObject("data").getAsJsonPrimitive(fieldName);
			if (data!=null){
				res.add(data);
			}
		}
		return  res;
	}

    public long getEventCount() {
        return eventCount;
    }

    public void setEventCount(long eventCount) {
        this.eventCount = eventCount;
    }
}
