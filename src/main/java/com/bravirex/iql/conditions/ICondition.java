package com.bravirex.iql.conditions;

import com.google.gson.JsonObject;

/**
 * A test that a Criterion runs on each JSON object it visits.
 */
public interface ICondition {
	boolean exec(JsonObject __obj);
}
