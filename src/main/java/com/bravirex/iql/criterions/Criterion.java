/*
 * Evaluates a named member of a JsonObject. An object member is tested once, and an array member
 * is tested element by element. Each test runs this criterion's conditions and then its child
 * criteria. After each match the optimizer decides whether to stop scanning, and with filtrate set
 * the array member is replaced by the elements that matched.
 */
package com.bravirex.iql.criterions;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bravirex.iql.conditions.ICondition;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class Criterion {
	Optimizer optimizer = new SimpleOptimizer(false);
	String name;
	JsonObject currentObject;
	boolean filtrate = false;

	List<Criterion> children = new ArrayList<Criterion>();
	List<ICondition> conditions = new ArrayList<ICondition>();

	public Criterion(String name_, boolean optimizdFlag_, boolean filtr) {
		name = name_;
		filtrate = filtr;
		optimizer = new SimpleOptimizer(optimizdFlag_);
	}

	public boolean exec(JsonObject __obj) {
		boolean result = false;
		this.currentObject = __obj;
		Stack<JsonElement> filValues = new Stack<JsonElement>();

		JsonArray jArr = null;
		JsonObject jObj = null;

		JsonElement valueByName = __obj.get(name);
		
		if(valueByName instanceof JsonObject) {
			jObj = (JsonObject)valueByName;
			return execCondition(jObj);
		}else {
			jArr = (JsonArray) valueByName;
		}

		if ((jArr != null) && (jArr.size() == 0) && (conditions.size() == 0) && (children.size() == 0)) {
			result = true;
		}

		// Elements are tested from last to first; a missing member gives one pass over an empty
		// JsonObject, while an empty array gives no pass.
		for (int i = (jArr != null) ? (jArr.size() - 1) : 0; i >= 0; i--) {

			if (execCondition((jArr != null) ? (JsonObject) jArr.get(i) : new JsonObject())) {
				result = true;

				if (!optimizer.needEnd()) {
					filValues.push((jArr != null) ? jArr.get(i) : null);
				}else {
					break;
				}

			}
		}


		if (filtrate) {

			JsonArray out = new JsonArray ();

			while (!filValues.empty ()) {
				// Popping reverses the backward scan, so the output keeps the array's original
				// order.
				out.add(filValues.pop());
			}

			currentObject.add(name, out);
		}

		return result;
	}

	boolean execCondition(JsonObject jObj) {

		// Conditions run in reverse order of addition and stop at the first failure, which decides
		// how many calls a counting condition such as InLastCondition receives.
		for (int i = conditions.size() - 1; i >= 0; i--) {
			if (!conditions.get(i).exec(jObj))
				return false;
		}

		for (Criterion child : children) {
			if (!child.exec(jObj)) {
				return false;
			}
		}

		return true;
	}

	public void addCondition(ICondition cond_) {
		conditions.add(cond_);
	}

	public void clearConditions() {
		conditions.clear();

	}

	public void addChildren(Criterion child) {
		children.add(child);

	}

	public void setOptimizer(Optimizer optimizer) {
		this.optimizer = optimizer;
	}


}
