/*
 * Gives feature mappers two string tests: whether a value is present, and whether it equals true
 * ignoring case.
 */
package se.ixtalin.capp.models.business.mapper;

public abstract class AbstractFeaturesMapper<From,To> implements Mapper<From,To> {

  private static final String TRUE = "true";

  protected boolean hasValue(String value) {
    return value != null && !value.isEmpty();
  }

  protected boolean isEnabled(String value) {
    // "True" passes, while " true" and null fail.
    return value != null && value.equalsIgnoreCase(TRUE);
  }
}
