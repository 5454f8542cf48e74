/*
 * Tests one field of a Gson JsonObject against a query value, using the action codes from
 * IQLParser. exec looks the field up and sends arrays to forArray and single primitives to
 * compare. The fields come either from the four-argument constructor or from the setters. exec
 * reads action, value, valueType, regexFlags and exist as they stand when it is called.
 */
package com.bravirex.iql.conditions;

import org.antlr.runtime.tree.Tree;
import com.bravirex.iql.IQLParser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.regex.Pattern;

public class Condition implements ICondition{
	/**
	 * Only read when the field is missing: if true, a NEQ condition no longer matches an absent
	 * field.
	 */
	boolean exist = false;
	String fieldName;
	int action;
	String value;
	/**
	 * Zero means Pattern.compile without flags; any other value is passed to Pattern.compile as
	 * its flags.
	 */
	int regexFlags = 0;
	int valueType;

	public Condition() {

	}
	public Condition(String key_, int action_, String value_,int valueType_) {
		fieldName = key_.replace("\"", "");
		action = action_;
		// Drops a leading quote, a trailing quote and every backslash not followed by another
		// backslash; e.g. the text "a\"b", quotes included, becomes a"b.
		value = value_.replaceAll ("^\"|\\\\(?!\\\\)|\"$", "");
		valueType = valueType_;
	}

	@Override
	public boolean exec(JsonObject __obj) {
		boolean resVal = true;
		if(!__obj.has(fieldName)) {
			// a missing field only matches a NEQ condition that does not require existence
			resVal = (IQLParser.NEQ == action && (!exist))?true:false;
			return resVal;
		}

		try {
			// Gson throws ClassCastException here when the field is not an array, which sends
			// primitives to the catch branch.
			JsonArray elArr = __obj.getAsJsonArray(fieldName);
			if(null != elArr) {
				resVal =  forArray(elArr)?true:false;
			}else {
				resVal = false;
			}
		} catch (ClassCastException  ex) {

			JsonPrimitive jp = __obj.getAsJsonPrimitive(fieldName);
			if(jp == null || !(compare(jp))) {
				resVal = false;
			}
		}
		return resVal;
	}

	/**
	 * True if any non-null element compares true; an empty array gives false, or true under NEQ.
	 */
	private boolean forArray(JsonArray jArr) {

		boolean res = false;
		boolean flag = false;
		// NEQ on an array: match with EQ on each element and negate the result
		if(action == IQLParser.NEQ) {
			// action is changed on the object itself and restored below, so compare sees EQ for
			// each element.
			action = IQLParser.EQ;
			flag = true;
		}

		for (JsonElement el : jArr) {
			if(!el.isJsonNull() && compare(el.getAsJsonPrimitive())) {
				res = true;
				break;
			}
		}

		if(flag) {
			action = IQLParser.NEQ;
			return !res;
		}else {
			return res;
		}
	}

	public boolean compare(JsonPrimitive jp) {

		// valueType STRING accepts strings, NUMBER numbers and BOOLEAN booleans; any other kind fails,
		// except that NEQ counts it as unequal.
		boolean elementStringMismatch = jp.isString() && valueType != IQLParser.STRING;
		boolean elementNumberMismatch = jp.isNumber() && valueType != IQLParser.NUMBER;
		boolean elementBooleanMismatch = jp.isBoolean() && valueType != IQLParser.BOOLEAN;

		// Example: valueType NUMBER and a string primitive "5" gives false under EQ but true under
		// NEQ.
		if(elementStringMismatch || elementNumberMismatch || elementBooleanMismatch) {
			if(action == IQLParser.NEQ) {
				return true;
			}
			return false;
		}

		try {

			switch (action) {
			case IQLParser.CONTAIN:
			case IQLParser.CONTAINS:
				return jp.getAsString().contains(value);
			case IQLParser.ENDS:
				return jp.getAsString().endsWith(value);
			case IQLParser.EQ:
				return jp.getAsString().equals(value);
			case IQLParser.STARTS:
				return jp.getAsString().startsWith(value);
			case IQLParser.REGEX:
				// The pattern is compiled on each call and find() matches anywhere in the text, so
				// value ab matches xaby.
				Pattern p = (regexFlags != 0) ? Pattern.compile(value, regexFlags) : Pattern.compile(value);
				return p.matcher(jp.getAsString()).find();
			case IQLParser.GT:
				// Numeric actions parse value as a double; a value such as abc throws
				// NumberFormatException, which the catch turns into false.
				return jp.getAsDouble() > Double.valueOf(value);
			case IQLParser.LT_:
				return jp.getAsDouble() < Double.valueOf(value);
			case IQLParser.GTE:
				return jp.getAsDouble() >= Double.valueOf(value);
			case IQLParser.LTE:
				return jp.getAsDouble() <= Double.valueOf(value);
			case IQLParser.NEQ:
				return (!(jp.getAsString().equals(value)));
			default:
				return false;
			}
		} catch (NumberFormatException  ex) {
			return false;
		}

	}

	public void setFieldName(String key) {
		this.fieldName = key.replace("\"", "");
	}

	public void setAction(int action) {
		this.action = action;
	}

	public void setValue(Tree value) {
		this.value = value.toString().replaceAll("^\"|\\\\(?!\\\\)|\"$", "");
	}

	public void setRegexFlags(int regexFlags) {
		this.regexFlags = regexFlags;

	}
	public void setValueType(int valueType) {
		this.valueType = valueType;

	}
	public void setExist(boolean exist) {
		this.exist = exist;

	}

}
