/*
 * Wraps the messages object as a resource and answers whether a named entry in it is switched on.
 */
package se.ixtalin.capi.models.features;

import se.ixtalin.capi.halligan.TcResource;

public class MessageFeaturesModel extends TcResource  {

  private static final long serialVersionUID = 2431642208471858835L;
  private static final String KEY_TRUE = "true";

  public interface MessageFeatures {
    boolean isMessageEnabled(String message);
  }

  public MessageFeaturesModel() {
    super();
  }

  public boolean isEnabled(String name) {
    // Only the exact, case-sensitive string "true" counts, so "TRUE" is off here. A null name
    // returns false without any lookup.
    return name != null && getString(name) != null && KEY_TRUE.equals(getString(name));
  }
}
