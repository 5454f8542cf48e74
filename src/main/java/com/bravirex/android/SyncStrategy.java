/*
 * Carried in Message.obj with SYNC; AnalyticHandler.sync acts only on ONLY_PUSH.
 */
package com.bravirex.android;

public enum SyncStrategy{
    PUSH_AND_PULL,
    PULL_AND_PUSH,
    ONLY_PULL,
    ONLY_PUSH,
    NONE
}
