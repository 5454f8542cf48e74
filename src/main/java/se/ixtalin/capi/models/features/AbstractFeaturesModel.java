/*
 * Base for feature switches that arrive as strings: isEnabled is true only for "true" in any case,
 * so null, empty, "yes" or "1" all read as off.
 */
package se.ixtalin.capi.models.features;

import java.io.Serializable;

public class AbstractFeaturesModel implements Serializable {

	private static final long serialVersionUID = -8966820397585365317L;

	private static final String TRUE = "true";

	protected boolean hasValue(String value) {
		return value != null && !value.isEmpty();
	}

	protected boolean isEnabled(String value) {
		return hasValue(value) && value.equalsIgnoreCase(TRUE);
	}
}
