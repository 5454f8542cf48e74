package se.ixtalin.capp.web.scheme;

import android.net.Uri;

/**
 * An invocation of a {@link CustomSchemeAction} represented by a unique {@link Uri} used in a {@link WebView}
 * along with the corresponding {@link CustomSchemePattern}.
 */

public class CustomSchemeAction {
  private CustomSchemePattern mPattern;
  private Uri mUri;

  /**
   * Pairs the invoked Uri with the pattern it matched. Handlers read query parameters from this
   * Uri.
   */
  public CustomSchemeAction(Uri uri, CustomSchemePattern pattern) {
    mUri = uri;
    mPattern = pattern;
  }

  public CustomSchemePattern getPattern() {
    return mPattern;
  }

  public Uri getUri() {
    return mUri;
  }
}
