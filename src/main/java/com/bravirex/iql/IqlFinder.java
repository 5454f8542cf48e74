/*
 * Translates one find node of the IQL tree into a tree of Criterion objects that mirrors the
 * profile JSON: profile holds attributes and sessions, sessions holds data and events, and events
 * holds data. The find node's children add conditions at these levels, such as collectApp,
 * section, event id, data fields and time windows, and may switch on the existence optimizers or
 * swap in a frequency optimizer. filter runs the root criterion over the result's profile and sets
 * found and the event count, taking both from the frequency optimizer when one exists. Counters
 * are reset on each filter call, so a finder can be reused across profiles.
 */
package com.bravirex.iql;

import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;
import com.bravirex.iql.conditions.Condition;
import com.bravirex.iql.conditions.InLastCondition;
import com.bravirex.iql.criterions.Criterion;
import com.bravirex.iql.criterions.FrequencyOptimizer;
import com.bravirex.iql.criterions.SimpleOptimizer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Pattern;

public class IqlFinder {

	/**
	 * Millisecond length of each unit name used in in-last ranges, with a month taken as 30 days;
	 * "week" is 7 × 86,400,000 = 604,800,000 ms.
	 */
	private static HashMap<String, Long> dataLevels= new HashMap<String, Long>();

	static {
		dataLevels.put("minute",60 * 1000L);
		dataLevels.put("hour",  3600 * 1000L);
		dataLevels.put("day", 86400 * 1000L);
		dataLevels.put("week", 7 * 86400 * 1000L);
		dataLevels.put("month", 30 * 86400 * 1000L);
	}

	/**
	 * Passed to every Criterion built in initCriterion except the attribute data one, which always
	 * gets true.
	 */
	boolean logicalOptimizeFlag = false;

	/**
	 * EXISTS turns on both this and eventOpt; FREQUENCY turns this one off and replaces eventOpt
	 * on the events criterion.
	 */
	SimpleOptimizer sessOpt = new SimpleOptimizer(false);

	SimpleOptimizer eventOpt = new SimpleOptimizer(false);

	Criterion sessCriteria;

	Criterion eventCriterion;

	FrequencyOptimizer frequencyOptimizer;

	Criterion rootCriterion;

	Criterion sessDataCriterion;

	Criterion eventDataCriterion;

	Criterion attributes;

	/**
	 * Patterns tried in order for between-dates bounds; the first that parses wins.
	 */
	String[] dateFormatter = new String[] {
			"yyyy-MM-dd HH:mm:ss",
			"yyyy-MM-dd"
	};


	Tree tree;

	boolean filtrate = false;


	/**
	 * Leaves logicalOptimizeFlag false.
	 */
	public  IqlFinder(Tree tree,boolean filtrate){
		this.filtrate = filtrate;
		initCriterion(tree);
	}

	public IqlFinder( Tree tree,boolean logicalOptimizeFlag,boolean filtrate ){
		this.logicalOptimizeFlag = logicalOptimizeFlag;
		this.filtrate = filtrate;
		initCriterion(tree);
	}

	public void initCriterion(Tree tree){
		this.tree = tree;
		sessCriteria = new Criterion("sessions",logicalOptimizeFlag,filtrate);
		sessDataCriterion = new Criterion("data",logicalOptimizeFlag,filtrate);
		eventCriterion = new Criterion("events",logicalOptimizeFlag,filtrate);
		eventDataCriterion = new Criterion("data",logicalOptimizeFlag,filtrate);
		rootCriterion = new Criterion("profile",logicalOptimizeFlag,filtrate);
		attributes = new Criterion("attributes",logicalOptimizeFlag,filtrate);

		// Builds profile → {attributes, sessions → {data, events → {data}}}.
		rootCriterion.addChildren(attributes);
		eventCriterion.addChildren(eventDataCriterion);
		sessCriteria.addChildren(sessDataCriterion);
		sessCriteria.addChildren(eventCriterion);
		rootCriterion.addChildren(sessCriteria);

		sessCriteria.setOptimizer(sessOpt);
		eventCriterion.setOptimizer(eventOpt);

		// The find node must have a STRING child; its text becomes the collectApp condition on
		// sessions.
		Tree collectApp = ((CommonTree)tree).getFirstChildWithType(IQLParser.STRING);
		Condition collectAppCond = new Condition("collectApp",IQLParser.EQ,collectApp.toString(), collectApp.getType());
		sessCriteria.addCondition(collectAppCond);
		// Order matters: a section seen before an ATTRIBUTE_DATA_FIELD child is copied to attributes, one seen
		// after applies to sessions only.
		Condition sectionCond = null;
		for(int i = 0; i < tree.getChildCount();i++){
			Tree child = tree.getChild(i);
			switch (child.getType()){
				case IQLParser.SESSION_FIELD:
					// session data condition
					sessDataCriterion.addCondition(getDataCondition(child));
					break;
				case IQLParser.EVENT_FIELD:
					// event data condition
					eventDataCriterion.addCondition(getDataCondition(child));
					break;
				case IQLParser.ATTRIBUTE_DATA_FIELD:
					// profile attribute data condition
					Criterion prfDataCriterion = new Criterion("data",true,filtrate);
					prfDataCriterion.addCondition(getDataCondition(child));
					// Drops every session condition added so far, including collectApp and any
					// section, so the match moves to the attributes level; conditions from later
					// children still land on sessions.
					sessCriteria.clearConditions();
					attributes.addCondition(collectAppCond);
					if (sectionCond != null) {
						attributes.addCondition(sectionCond);
					}
					attributes.addChildren(prfDataCriterion);
					break;
				case IQLParser.IN_LAST:
					// relative time range, e.g. "events.day" or "sessions"
					String fieldName =  child.getChild(0).toString();
					// Removes the first and last characters, the STRING token's quotes, so
					// "\"events.day\"" becomes events.day.
					fieldName = fieldName.substring(1,fieldName.length()-1);
					Criterion curCrit;
					// Any name containing events targets events; everything else, including a bare
					// sessions, targets sessions.
					if (fieldName.contains("events")){
						curCrit = eventCriterion;
					} else {
						curCrit =  sessCriteria;
					}
					String[] range = fieldName.split("\\.");
					long level = 1l;
					// An unknown unit has no entry, so unboxing the null from get throws
					// NullPointerException.
					if (range.length == 2){
						level = dataLevels.get(range[1]);
					}
					if (range.length == 2){
						// Example: events.hour with 3 and 1 gives createdAt ≥ now − 3 × 3,600,000
						// and ≤ now − 1 × 3,600,000, so between three hours and one hour ago.
						curCrit.addCondition(new Condition("createdAt",IQLParser.GTE, String.valueOf(System.currentTimeMillis()-Long.valueOf(child.getChild(1).toString())*level), child.getChild(1).getType()));
						// Without a third child there is no upper bound.
						if (child.getChild(2) != null){
							curCrit.addCondition(new Condition("createdAt",IQLParser.LTE, String.valueOf(System.currentTimeMillis()-Long.valueOf(child.getChild(2).toString())*level), child.getChild(2).getType()));
						}
					} else {
						// Without a unit, the numbers go to InLastCondition, with 0 when the
						// second one is absent.
						curCrit.addCondition(new InLastCondition(
								Integer.valueOf(child.getChild(1).toString()),
								child.getChild(2)!=null? Integer.valueOf(child.getChild(2).toString()) : 0
						));
					}
					break;
				case IQLParser.SECTION:
					// section condition
					sectionCond = new Condition("section",IQLParser.EQ,child.getChild(0).toString(),child.getChild(0).getType());
					// Each SECTION replaces the remembered one, so a later attribute field copies
					// only the most recent section.
					sessCriteria.addCondition(sectionCond);
					break;
				case IQLParser.EVENT:
					// event definition id condition
					eventCriterion.addCondition(new Condition("definitionId",IQLParser.EQ,child.getChild(0).toString(),child.getChild(0).getType()));
					break;
				case IQLParser.BETWEEN_DATES:
					// absolute date range
					Criterion curCriterion = "\"events\"".equals(child.getChild(0).toString()) ? eventCriterion: sessCriteria;
					curCriterion.addCondition(
							new Condition("createdAt",IQLParser.GTE, toTimeStamp(child.getChild(1)),IQLParser.NUMBER)
					);
					curCriterion.addCondition(
							new Condition("createdAt",IQLParser.LTE, toTimeStamp(child.getChild(2)),IQLParser.NUMBER)
					);
					break;
				case IQLParser.EXISTS:
					// The order of children matters: an EXISTS after FREQUENCY turns sessOpt back
					// on, and eventOpt is no longer attached to events.
					eventOpt.setOptimizdFlag(true);
					sessOpt.setOptimizdFlag(true);
					break;
				case IQLParser.FREQUENCY:
					// frequency (event count) optimization
					long endBorder = 0;
					// With one child, the end border is passed as 0.
					if (child.getChildCount() == 2) {
						endBorder = Long.valueOf(child.getChild(1).toString());
					}
					sessOpt.setOptimizdFlag(false);
					frequencyOptimizer = new FrequencyOptimizer(Long.valueOf(child.getChild(0).toString()),endBorder);
					eventCriterion.setOptimizer(frequencyOptimizer);
					break;
			}
		}
	}

	/**
	 * Reads a data-field node: the field name, an exist flag when there are three children, then
	 * an operator node whose type is the action and whose first child is the value; a REGEX
	 * operator may carry a modifier.
	 */
	Condition getDataCondition(Tree child){
		Condition condition = new Condition();
		condition.setFieldName(child.getChild(0).toString());
		Tree opTree;
		if (child.getChildCount() == 3){
			condition.setExist(Boolean.valueOf(child.getChild(1).toString()));
			opTree = child.getChild(2);
		} else {
			opTree = child.getChild(1);
		}
		condition.setAction(opTree.getType());
		condition.setValue(opTree.getChild(0));
		condition.setValueType(opTree.getChild(0).getType());
		if (opTree.getType() == IQLParser.REGEX &&
			opTree.getChildCount() == 2){
			String modifier = opTree.getChild(1).toString();
			// Only the exact modifiers "im", "i" and "m" set flags; any other keeps the
			// condition's default.
			if (modifier.equals("\"im\"")) {
				condition.setRegexFlags(Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
			} else if (modifier.equals("\"i\"")){
				condition.setRegexFlags(Pattern.CASE_INSENSITIVE);
			} else if (modifier.equals("\"m\"")){
				condition.setRegexFlags(Pattern.MULTILINE);
			}
		}
		return condition;
	}



	/**
	 * Mutates and returns the passed result. When a frequency optimizer exists, its result
	 * overrides what the criterion tree returned.
	 */
	IqlResult filter(IqlResult result){
		if (frequencyOptimizer !=null) {
			frequencyOptimizer.setCount(0);
		}
		eventOpt.setCount(0);
		result.setFound(rootCriterion.exec(result.filteredProfile));
		if (frequencyOptimizer !=null) {
			result.setFound(frequencyOptimizer.getResult());
			result.setEventCount(frequencyOptimizer.getCount());
		} else {
			result.setEventCount(eventOpt.getCount());
		}

		return result;
	}

	/**
	 * Quotes are removed first; a date matching neither pattern makes tryParse return null, so
	 * getTime throws NullPointerException.
	 */
	private String toTimeStamp(Tree child) {
		return String.valueOf(tryParse(child.toString().replace("\"",""))
				.getTime());
	}

	/**
	 * The date-time pattern is tried first, so a date-only string falls through to the second;
	 * parsing uses the default time zone.
	 */
	Date tryParse(String dateString) {
		for (String format : dateFormatter) {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			try {
				return sdf.parse(dateString);
			} catch (ParseException e) {
			}
		}
		return null;
	}
}
