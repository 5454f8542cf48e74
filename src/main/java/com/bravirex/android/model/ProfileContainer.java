/*
 * Wraps a Profile so Gson writes it under a "profile" key, and tracks whether it is being sent.
 * gson and sending are transient, and Gson skips transient fields, so toString emits only the
 * profile.
 */
package com.bravirex.android.model;

import com.bravirex.android.common.InnoLog;
import com.bravirex.android.common.ProfileConfig;
import com.google.gson.Gson;

/**
 * Wrapper class. Hold Profile for convert to json
 * 
 * 
 */
public class ProfileContainer {

	public Profile profile;

	private transient Gson gson = new Gson();
	/**
	 * volatile, so a change made on one thread is seen by needToSend on another.
	 */
	private transient volatile boolean sending = false;

	public ProfileContainer() {
		gson = new Gson();
	}

	public ProfileContainer(ProfileConfig profileConfig) {
		profile = new Profile();
		profile.setId(profileConfig.getCanonicalProfileId());
	}

	@Override
	public String toString() {
		InnoLog.d("Threads - " + Thread.currentThread().getName());
		String result = "";
		try {
			// Returns "" if serialization throws.
			result = gson.toJson(this);
		} catch (Exception e) {
			InnoLog.e("Error in serialization to json ", e);
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ProfileContainer) {
			ProfileContainer object = (ProfileContainer) obj;
			// Equal when both profiles are null or both are equal.
			return profile == null ? object.profile == null : profile.equals(object.profile);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return profile == null ? 0 : profile.hashCode();
	}

	public boolean needToSend() {
		return !sending;
	}

	public void setSending(boolean sending) {
		this.sending = sending;
	}
}
