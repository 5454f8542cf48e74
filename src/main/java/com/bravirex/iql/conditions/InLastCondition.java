/*
 * Matches only its minCount-th to maxCount-th exec call, counted per instance; min 2, max 3
 * matches calls two and three.
 */
package com.bravirex.iql.conditions;

import com.google.gson.JsonObject;

public class InLastCondition implements ICondition{

	int count = 0, maxCount = 0, minCount = 0;

	public InLastCondition(int maxCount, int minCount) {
		this.maxCount = maxCount;
		this.minCount = minCount;
	}

	@Override
	public boolean exec(JsonObject __obj) {
		count++;
		if(count <= maxCount && count >= minCount) {
			return true;
		}else {
			return false;
		}
	}
	
}
