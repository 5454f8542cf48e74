/*
 * Builds and resolves text selectors that locate views inside an Activity's content hierarchy. A
 * selector is a ">"-joined path from just below android.R.id.content down to a view, each step
 * written as "resourceName|ClassName%index" or a shorter form without id or index.
 * getSelectorByView and getViewSelector produce a path from a view. getViewsBySelector starts at
 * the content view and narrows the candidates step by step through getSubView, which uses
 * selectorToId to turn resource names back into ids. findAllSelectors logs the selector of every
 * view in a tree, indented by depth.
 */
package com.bravirex.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class Utils {

	private Utils() {
	}

	public static void findAllSelectors(View rootView) {
		findChildren(rootView, "_");
	}

	/**
	 * Depth-first walk; each level adds "___" to the prefix, so the root logs with "_", a child
	 * with "____" and a grandchild with "_______".
	 */
	public static void findChildren(View rootView, String prefix) {
		InnoLog.d(prefix + getSelectorByView(rootView));
		if (rootView instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) rootView;
			for (int i = 0; i < group.getChildCount(); i++) {
				findChildren(group.getChildAt(i), prefix + "___");
			}

		}
	}

	public static String idToSelector(Context ctx, int idView) {
		// Returns the full "package:type/entry" name; Resources throws NotFoundException for an
		// unknown id.
		return ctx.getResources().getResourceName(idView);
	}

	public static int selectorToId(View view, String selector) {
		// "pkg:id/title" splits into ["pkg","id","title"], passed as name, type and package;
		// getIdentifier returns 0 when nothing matches, and fewer than three parts throws
		// ArrayIndexOutOfBoundsException.
		String[] array = selector.split(":|/");
		Context context = view.getContext();
		return context.getResources().getIdentifier(array[2], array[1],
				array[0]);
	}

	public static List<View> getViewsBySelector(Activity activity,
			String selector) {
		String[] masSelector = selector.split(">");
		List<View> listView = new ArrayList<View>();
		// Paths start at the content view, matching getSelectorByView, which stops just below it.
		listView.add(activity.findViewById(android.R.id.content));
		for (String select : masSelector) {
			// Each step replaces the candidates, so an empty list at any step makes the whole
			// result empty.
			listView = getSubView(listView, select);
		}
		return listView;
	}

	public static List<View> getSubView(List<View> firstLevelView,
			String selector) {
		List<View> listSubView = new ArrayList<View>();
		// "pkg:id/title|TextView%2" becomes ["pkg:id/title","TextView","2"]; each branch below
		// reads only the parts the selector contains.
		String[] array = selector.split("%|\\|");
		for (View view : firstLevelView) {
			if (selector.contains("|") && selector.contains("%")) {
				// With both id and index, findViewById searches this view and all its descendants
				// by id alone; class and index are not checked.
				View temp = view.findViewById(Utils.selectorToId(view, array[0]));
				if (temp != null) {
					listSubView.add(temp);
				}
			} else if (selector.contains("|")) {
				// Id and class only: every direct child with that id and that class simple name
				// matches.
				if (view instanceof ViewGroup) {
					int id = Utils.selectorToId(view, array[0]);
					ViewGroup groupView = (ViewGroup) view;
					for (int i = 0; i < groupView.getChildCount(); i++) {
						View childView = groupView.getChildAt(i);
						if (childView.getId() == id
								&& array[1].equals(childView.getClass()
										.getSimpleName())) {
							listSubView.add(childView);
						}
					}
				}
			} else if (selector.contains("%")) {
				if (view instanceof ViewGroup) {
					// Class and index only, such as "TextView%2": the child at position 2 must be
					// a TextView. getChildAt returns null for an out-of-range index, and a
					// non-numeric index throws NumberFormatException.
					View temp = ((ViewGroup) view).getChildAt(Integer.valueOf(array[1]));
					if (temp != null
							&& array[0].equals(temp.getClass().getSimpleName())) {
						listSubView.add(temp);
					}
				}
			} else {
				// Class only: every direct child with that class simple name matches.
				if (view instanceof ViewGroup) {
					ViewGroup groupView = (ViewGroup) view;
					for (int i = 0; i < groupView.getChildCount(); i++) {
						View childView = groupView.getChildAt(i);
						if (childView != null
								&& array[0].equals(childView.getClass()
										.getSimpleName())) {
							listSubView.add(childView);
						}

					}
				}

			}
		}
		return listSubView;

	}

	/**
	 * Applies the same matching rules as getSubView to a single view instead of a list.
	 */
	public static List<View> getSubViews(View view, String selector) {
		List<View> listSubView = new ArrayList<View>();
		String[] array = selector.split("%|\\|");
		if (selector.contains("|") && selector.contains("%")) {
			View temp = view.findViewById(Utils.selectorToId(view, array[0]));
			if (temp != null) {
				listSubView.add(temp);
			}
		} else if (selector.contains("|")) {
			if (view instanceof ViewGroup) {
				int id = Utils.selectorToId(view, array[0]);
				ViewGroup groupView = (ViewGroup) view;
				for (int i = 0; i < groupView.getChildCount(); i++) {
					View childView = groupView.getChildAt(i);
					if (childView.getId() == id
							&& array[1].equals(childView.getClass()
									.getSimpleName())) {
						listSubView.add(childView);
					}
				}
			}
		} else if (selector.contains("%")) {
			if (view instanceof ViewGroup) {
				View temp = ((ViewGroup) view).getChildAt(Integer.valueOf(array[1]));
				if (temp != null
						&& array[0].equals(temp.getClass().getSimpleName())) {
					listSubView.add(temp);
				}
			}
		} else {
			if (view instanceof ViewGroup) {
				ViewGroup groupView = (ViewGroup) view;
				for (int i = 0; i < groupView.getChildCount(); i++) {
					View childView = groupView.getChildAt(i);
					if (childView != null
							&& array[0].equals(childView.getClass()
									.getSimpleName())) {
						listSubView.add(childView);
					}

				}
			}

		}
		return listSubView;

	}

	/**
	 * Example result: "pkg:id/title|TextView%2". Views without an id (NO_ID) give just the class
	 * name. The "%index" is added only when the parent is a ViewGroup.
	 */
	public static String getViewSelector(View view) {
		String selector;
		if (view.getId() != View.NO_ID) {
			try {
				selector = view.getResources().getResourceName(view.getId()) + "|"
						+ view.getClass().getSimpleName();
			} catch (Resources.NotFoundException e) {
				selector = view.getClass().getSimpleName();
			}
		} else {
			selector = view.getClass().getSimpleName();
		}

		// The index is the view's position among its parent's children, which is what the "%"
		// branch of getSubView looks up.
		Object parentView = view.getParent();
		if (parentView instanceof ViewGroup) {
			ViewGroup groupView = (ViewGroup) parentView;
			for (int i = 0; i < groupView.getChildCount(); i++) {
				if (groupView.getChildAt(i).equals(view)) {
					selector += "%" + i;
				}
			}
		}
		return selector;
	}

	public static String getSelectorByView(View element) {
		String parent = "";
		if (element == null) {
			return "";
		}
		// Builds the path bottom-up: for view A under B under content, the first pass gives ">A"
		// and the second ">B>A", then the loop stops at content and "B>A" is returned. It also
		// stops at a root whose parent is not a View.
		while (element.getId() != android.R.id.content) {
			String selector = getViewSelector(element) + parent;
			parent = ">" + selector;
			if (!(element.getParent() instanceof View)) {
				break;
			}
			element = (View) element.getParent();
		}
		// Empty when element is the content view itself.
		if (parent.isEmpty()) {
			return "";
		}
		return parent.substring(1);
	}
}
