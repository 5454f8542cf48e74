// Stand-in for the BoldChat SDK's UnavailableReason (com.boldchat.visitor.api), which is not served.
package com.boldchat.visitor.api;

/**
 * Why a chat can't be had.
 */
public enum UnavailableReason {
    /** The session's access key is not of the form "account id:key". */
    INVALID_ACCESS_KEY,
    /** The session has been ended. */
    SESSION_ENDED
}
