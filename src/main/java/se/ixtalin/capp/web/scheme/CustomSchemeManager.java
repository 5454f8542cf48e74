package se.ixtalin.capp.web.scheme;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import se.ixtalin.capp.interfaces.CustomSchemeActionInterface;

/**
 * Used to register and execute custom scheme actions.
 * <p>
 * This {@link CustomSchemeManager} matches URLs against registered {@link CustomSchemePattern}s and forwards
 * the resulting actions to registered {@link CustomSchemeActionInterface} handlers, which can perform
 * app-specific operations like reloading a booking.
 */

public class CustomSchemeManager {

  // The scheme used by the app's own actions
  public static final String SCHEME_CAPP = "capp";

  // The different "actions" that we support here
  public static final String SCHEME_ACTION_CLOSE_WEBVIEW = "close";
  public static final String SCHEME_ACTION_UPDATE_BOOKING = "updateBooking";
  public static final String SCHEME_ACTION_ADDED_EXTRA = "addedExtra";

  // Support for forwarding mail/tel/sms events
  public static final String SCHEME_MAIL_TO = "mailto";
  public static final String SCHEME_SMS = "sms";
  public static final String SCHEME_TEL = "tel";
  /**
   * The mailto, tel and sms action names equal their schemes. Opaque URIs such as "tel:123" are
   * matched by scheme only, so listeners must register under these same strings.
   */
  public static final String SCHEME_ACTION_MAIL_TO = "mailto";
  public static final String SCHEME_ACTION_TEL = "tel";
  public static final String SCHEME_ACTION_SMS = "sms";

  // These are used on the "updateBooking" action
  public static final String PARAM_UPDATE_BOOKING_BOOKING_URL = "bookingUrl";

  // These are used on the "addedExtra" action
  public static final String PARAM_ADDED_EXTRA_MESSAGE = "extraMessage";
  public static final String PARAM_ADDED_EXTRA_BUTTON = "extraButton";
  public static final String PARAM_ADDED_EXTRA_IMMEDIATE_PAYMENT = "extraImmediatePayment";
  public static final String PARAM_POST_TO_ANALYTICS = "toAppDataLayer";

  public static final String ARGS_CUSTOM_SCHEME_PENDING_ACTION = "args_scheme_action";

  private List<CustomSchemePattern> mRegisteredSchemes;
  /**
   * Keyed by action name, so only one callback per action can be pending. A second put for the
   * same action replaces the first.
   */
  private Map<String, OnCustomActionCompleted> mPendingActionCallbacks;
  /**
   * Only one listener per action; registering the same action again replaces the earlier listener.
   */
  private Map<String, CustomSchemeActionInterface> mRegisteredListeners;

  public CustomSchemeManager() {
    mRegisteredSchemes = new ArrayList<>(0);
    mPendingActionCallbacks = new ConcurrentHashMap<>();
    mRegisteredListeners = new HashMap<>(0);
  }

  /**
   * Registration order decides which opaque pattern is tried first and how matches for one segment
   * are queued.
   */
  public void setupAllCustomSchemes() {
    // Set up all the schemes that we handle in one go
    addCustomScheme(new CustomSchemePattern(SCHEME_CAPP, SCHEME_ACTION_CLOSE_WEBVIEW));
    addCustomScheme(new CustomSchemePattern(SCHEME_CAPP, SCHEME_ACTION_UPDATE_BOOKING, PARAM_UPDATE_BOOKING_BOOKING_URL));
    addCustomScheme(new CustomSchemePattern(SCHEME_CAPP, SCHEME_ACTION_ADDED_EXTRA, PARAM_ADDED_EXTRA_MESSAGE));
    addCustomScheme(new CustomSchemePattern(SCHEME_MAIL_TO, SCHEME_ACTION_MAIL_TO));
    addCustomScheme(new CustomSchemePattern(SCHEME_TEL, SCHEME_ACTION_TEL));
    addCustomScheme(new CustomSchemePattern(SCHEME_SMS, SCHEME_ACTION_SMS));
  }

  /**
   * Patterns without a scheme or action are dropped, because the opaque loop calls
   * getScheme().equals and matching compares the action.
   */
  public void addCustomScheme(CustomSchemePattern scheme) {
    if (scheme != null && scheme.getAction() != null && scheme.getScheme() != null) {
      mRegisteredSchemes.add(scheme);
    }
  }

  /**
   * This is the live list, so changes made by the caller alter matching.
   */
  public List<CustomSchemePattern> getAllCustomSchemes() {
    return mRegisteredSchemes;
  }

  public void registerCustomSchemeAction(String action, CustomSchemeActionInterface implementation) {
    mRegisteredListeners.put(action, implementation);
  }

  public void unregisterCustomSchemeAction(String action) {
    mRegisteredListeners.remove(action);
  }

  /**
   * customScheme must be the action name, since pending callbacks are keyed by action. The call
   * does nothing when none is pending. Otherwise it removes the entry and may start the next
   * queued action.
   */
  public void completePendingAction(boolean success, String customScheme) {
    OnCustomActionCompleted onCustomSchemeCompleted = mPendingActionCallbacks.get(customScheme);
    if (onCustomSchemeCompleted != null) {
      onCustomSchemeCompleted.onCompleted(success);
    }
  }

  public int handleUrl(String url) {
    // Assume we didn't handle the URL
    // This also protects against null. We do not handle them.
    int handledSchemeCount = 0;
    Uri data;
    if (url != null) {
      data = Uri.parse(url);
    } else {
      data = null;
    }
    // Only attempt to handle the URL if we have any registered schemes
    if (!mRegisteredSchemes.isEmpty() && data != null
            && data.getScheme() != null && !data.getScheme().isEmpty()) {

      // If this is a hierarchical scheme (e.g. "//HOST/PATH/PATH") we have to parse the actions
      // from segments
      if (data.isHierarchical()) {
        List<CustomSchemeAction> actions = getActionsForMatchingSegments(data.getPathSegments(), data);
        // Store the number of matching schemes we could handle (same as actions in this context)
        handledSchemeCount = actions.size();
        // Perform the first actions in recursive order through its successive callbacks
        if (handledSchemeCount > 0) {
          // The first action starts now. The rest of the list is consumed one by one by the
          // completion callbacks.
          CustomSchemeAction firstAction = actions.remove(0);
          performCustomHierarchicalSchemeAction(firstAction, actions);
        }
      } else {
        // If the URI itself is opaque, only its scheme is matched against the registered patterns
        // and the whole URI is passed on to the handler as is.
        for (CustomSchemePattern customSchemePattern : getAllCustomSchemes()) {
          // Only the scheme is compared, and only the first pattern with that scheme is used.
          if (customSchemePattern.getScheme().equals(data.getScheme())) {
            performCustomOpaqueSchemeAction(new CustomSchemeAction(data, customSchemePattern));
            // In this case we count the URL as one handled scheme.
            handledSchemeCount = 1;
            break;
          }
        }
      }
    }
    // Return the number of handled schemes, if any, so the caller can react to this
    return handledSchemeCount;
  }

  /**
   * Actions are ordered by segment, then by registration order. One segment can queue several
   * patterns whose required keys are all present.
   */
  private List<CustomSchemeAction> getActionsForMatchingSegments(List<String> segmentList, Uri data) {
    List<CustomSchemeAction> actions = new ArrayList<>();
    // Iterate all of the URI segments
    for (String segment : segmentList) {
      // Match the segment with all registered schemes that we know about
      for (CustomSchemePattern customSchemePattern : getAllCustomSchemes()) {
        // If a {@link CustomSchemePattern} was recognized from the {@link Uri}, add it as a queued action
        if (customSchemePattern.matches(segment, data)) {
          actions.add(new CustomSchemeAction(data, customSchemePattern));
        }
      }
    }
    return actions;
  }

  /**
   * The next action starts only after this one reports success. A failure, a listener that never
   * completes, or no listener at all ends the chain.
   */
  private void performCustomHierarchicalSchemeAction(CustomSchemeAction action, final List<CustomSchemeAction> queuedActions) {
    final String schemeAction = action.getPattern().getAction();
    // Create a custom completion callback that will in turn move forward to the next action if all went well
    OnCustomActionCompleted callback = new OnCustomActionCompleted() {
      // remove only succeeds while this callback is still the pending entry, so repeated or stale
      // calls never advance the queue twice.
      @Override public void onCompleted(boolean success) {
        // Remove the pending action from the completion queue. If this succeeds and success is set, continue
        if (mPendingActionCallbacks.get(schemeAction) == this
            && mPendingActionCallbacks.remove(schemeAction) != null && success) {
          // If we have any additional actions queued, perform another one
          if (queuedActions.size() > 0) {
            // Perform the next queued action, which gets its own completion callback
            performCustomHierarchicalSchemeAction(queuedActions.remove(0), queuedActions);
          }
        }
      }
    };
    // Set a completion listener in order to perform the next action
    mPendingActionCallbacks.put(schemeAction, callback);
    // Trigger action itself
    CustomSchemeActionInterface customListener = mRegisteredListeners.get(schemeAction);
    // The callback is stored before this call, so a handler that completes synchronously still
    // finds it. Without a listener the callback stays pending until completePendingAction.
    if (customListener != null) {
      customListener.performAction(action, callback);
    }
  }

  /**
   * Opaque actions get a null callback, so nothing is queued or left pending.
   */
  private void performCustomOpaqueSchemeAction(CustomSchemeAction action) {
    // Trigger action itself
    CustomSchemeActionInterface customListener = mRegisteredListeners.get(action.getPattern().getAction());
    if (customListener != null) {
      customListener.performAction(action, null);
    }
  }

  public interface OnCustomActionCompleted {
    /**
     * Signals to the caller that we are done acting upon the active action request.
     *
     * @param allow Whether we should proceed to the next {@link CustomSchemeActionInterface} handler -
     *              if there is more than one.
     */
    void onCompleted(boolean allow);
  }
}
