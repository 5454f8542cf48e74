/*
 * Compiles an IQL string into an ANTLR tree and evaluates it against JSON profiles. execute picks
 * a path by root type. A single find node goes straight to an IqlFinder, which fills the result,
 * including the profile. Logical roots (nil, AND, OR, NOT) are evaluated recursively by handle,
 * which sends each leaf find to a cached IqlFinder that filters the same result object set by
 * execute. In that case the profile is replaced by an empty object. The result, stack and cache
 * are per-instance state reused on every call.
 */
package com.bravirex.iql;

import org.antlr.runtime.ANTLRInputStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.Tree;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class IqlExecutor {

	/**
	 * The current run's result; execute assigns it before handle runs, and each leaf finder
	 * filters this same object.
	 */
	IqlResult result;

	/**
	 * Each handle case pushes its outcome and the same call pops it, so the stack is empty between
	 * top-level calls.
	 */
	Stack<Boolean> stack = new Stack<Boolean>();

	Tree tree;

	boolean filtrate = false;

	/**
	 * Finders for find nodes under logical roots, keyed by the node's hashCode, so each node's
	 * criteria are built once and reused for later profiles.
	 */
	Map<Integer,IqlFinder> finderCache = new  HashMap<Integer,IqlFinder>();

	/**
	 * Takes an already parsed tree; the factory and clone use it to skip parsing.
	 */
	public IqlExecutor(Tree tree){
		this.tree = tree;
	}
	/**
	 * Syntax errors reported by the parser raise IqlSyntaxException; IO and recognition errors are
	 * only printed, leaving tree null.
	 */
	public IqlExecutor(String iql) throws IqlSyntaxException {
		try {
			// String.getBytes() encodes with the platform default charset.
			ANTLRInputStream input = new ANTLRInputStream(new ByteArrayInputStream(iql.getBytes()));
			IQLLexer lexer = new IQLLexer(input);
			CommonTokenStream tokenStream = new CommonTokenStream(lexer);
			IQLParser parser = new IQLParser(tokenStream);
			tree = parser.prog().getTree();
			if (parser.getNumberOfSyntaxErrors()>0){
				throw new IqlSyntaxException();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (RecognitionException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Any exception from parsing or evaluating, including a failed cast when the JSON's top level
	 * is not an object, is rethrown as JsonSyntaxException wrapping the cause.
	 */
	public IqlResult execute(String jsonProfile) throws  JsonSyntaxException {

		JsonParser parser = new JsonParser();
		try {
			result = execute((JsonObject)parser.parse(jsonProfile));
		} catch(Exception e) {
			throw new  JsonSyntaxException(e);
		}

	     return result;
	}

	public IqlResult execute(JsonObject jsonProfile){
		result = new IqlResult(jsonProfile);
		// Type 0 is the nil root whose children are several top-level expressions.
		switch (tree.getType()){
			case 0 :
			case IQLParser.AND :
				result.setFound(handle(tree));
				result.setFilteredProfile(new JsonObject());
				break;
			case IQLParser.COLLECT_APP :
				// a single find expression filters the profile directly
				IqlFinder finder = new IqlFinder(tree,filtrate);
                result = finder.filter(result);
				break;
			case IQLParser.NOT :
			case IQLParser.OR :
				result.setFound(handle(tree));
				result.setFilteredProfile(new JsonObject());
				break;
		}
		return result;
	}

	/**
	 * Post-order evaluation with no short-circuit: both operands of AND/OR are computed before
	 * combining, so in AND(find a, find b) with a false, b still runs.
	 */
	public boolean handle(Tree tree){
		switch (tree.getType()){

			case 0:
				// nil root: evaluate each child expression; found only if all hold
				boolean all = true;
				for (int i = 0; i<tree.getChildCount();i++){
					Tree child = tree.getChild(i);
					if (!handle(child)) all = false;
				}
				stack.push(all);
				break;
			case IQLParser.AND:
				boolean b1 = handle(tree.getChild(0)), b2 = handle(tree.getChild(1));
				stack.push((b1&&b2));
				break;
			case IQLParser.OR:
				b1 = handle(tree.getChild(0)); b2 = handle(tree.getChild(1));
				stack.push((b1||b2));
				break;
			case IQLParser.NOT:
				b1 = handle(tree.getChild(0));
				stack.push(!b1);
				break;
			case IQLParser.COLLECT_APP:
				IqlFinder finder = finderCache.get(tree.hashCode());
				if (finder == null) {
					// Leaf finders use logical optimization and no filtering; they only set found
					// and the event count on the shared result.
					finder = new IqlFinder(tree,true,false);
					finderCache.put(tree.hashCode(),finder);
				}
				// Each leaf overwrites found on the shared result; execute then replaces it with
				// the combined value that handle returns.
				IqlResult r =  finder.filter(result);
				stack.push(r.found);
				break;
		}
		return stack.pop();
	}

	public void setFiltrate(boolean filtrate) {
		this.filtrate = filtrate;
	}

	/**
	 * The copy shares the parsed tree but starts with its own empty finder cache and stack and no
	 * result.
	 */
	@Override
	public IqlExecutor clone(){
		IqlExecutor copy = new IqlExecutor(tree);
		copy.filtrate = filtrate;
		return copy;
	}

}
