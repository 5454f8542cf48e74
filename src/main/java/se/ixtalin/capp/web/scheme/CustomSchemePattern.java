package se.ixtalin.capp.web.scheme;

import android.net.Uri;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents a pattern used to match and handle a {@link CustomSchemeAction} invocation in a {@link WebView}.
 * The {@link CustomSchemePattern} consists of a scheme and an action for the custom action.
 * <p>
 * Each {@link CustomSchemePattern} can also specify one or more parameter keys that need to be included
 * in order to recognize and handle the {@link CustomSchemeAction} pattern.
 * If any of the required parameters are missing the scheme will not be triggered or handled.
 */
public class CustomSchemePattern {
  private String mAction;
  private String mScheme;
  private Set<String> mRequiredParams;

  /**
   * A hit needs both scheme and action to match. Parameters name query keys that must all be
   * present, and their values are not checked. Duplicate keys collapse into one, and passing none
   * means no query parameters are required.
   */
  public CustomSchemePattern(String scheme, String action, String... parameters) {
    mRequiredParams = new HashSet<>();
    mScheme = scheme;
    mAction = action;
    // An explicit null array is treated like no parameters.
    if (parameters != null) {
      // Read and store every query param key as a unique parameter key (multiple same ones are not possible)
      mRequiredParams.addAll(Arrays.asList(parameters));
    }
  }

  /**
   * Get the action the pattern represents.
   */
  public String getAction() {
    return mAction;
  }

  /**
   * Get the scheme the pattern represents.
   */
  public String getScheme() {
    return mScheme;
  }

  /**
   * Get all of the "required" query parameters for this scheme.
   */
  public Set<String> getRequiredParams() {
    // This is the live set, so changes alter what matches accepts. Matching reads query names,
    // which Uri supports only on hierarchical URIs, and only that path calls matches.
    return mRequiredParams;
  }

  /**
   * Check if the provided {@link Uri} fulfills all required parameters
   * and states to be of scheme and action for this {@link CustomSchemePattern}.
   *
   * @param segment The value of a {@link Uri} segment to be matched against the action.
   * @param data    The {@link Uri} with all of the query parameters to check against the scheme.
   * @return True if the required scheme and parameters for the action is represented by the {@link Uri}.
   */
  public boolean matches(String segment, Uri data) {
    // Match parts and check if we support the provided action and parameters through this scheme
    boolean foundSupportedURI = data != null && getScheme() != null && getScheme().equals(data.getScheme())
            && getAction() != null && getAction().equals(segment);
    // Verify that we match all the predicate query parameters before proceeding
    return foundSupportedURI && data.getQueryParameterNames().containsAll(getRequiredParams());
  }

  /**
   * Equality covers action, scheme and the required key set, so patterns that differ only in
   * required keys are distinct. hashCode uses the same three fields.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CustomSchemePattern that = (CustomSchemePattern) o;

    if (mAction != null ? !mAction.equals(that.mAction) : that.mAction != null) return false;
    if (mScheme != null ? !mScheme.equals(that.mScheme) : that.mScheme != null) return false;
    return mRequiredParams != null ? mRequiredParams.equals(that.mRequiredParams) : that.mRequiredParams == null;
  }

  @Override public int hashCode() {
    int result = mAction != null ? mAction.hashCode() : 0;
    result = 31 * result + (mScheme != null ? mScheme.hashCode() : 0);
    result = 31 * result + (mRequiredParams != null ? mRequiredParams.hashCode() : 0);
    return result;
  }
}
