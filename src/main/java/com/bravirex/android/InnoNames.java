/*
 * Message codes shared by the public API and the handlers. BravirexAPI posts each code as
 * Message.what, and AnalyticHandler.handleMessage switches on it. SEND, LINK and LOAD_SETTINGS are
 * also posted on to the upload handler, and INIT is passed to each listener's handleResult. The
 * switch matches by value, so every code must stay distinct.
 */
package com.bravirex.android;

public interface InnoNames {
    static final int SYNC       = 0;
    static final int TRACK_EVENT = 1;
    static final int LINK       = 2;

    static final int SEND       = 10;
    static final int SYNC_FAIL  = 8;
    static final int SYNC_SUCCESS = 9;
    static final int INIT       = 11;
    static final int SET_ATTR   = 12;
    static final int GET_ATTR   = 13;
    static final int SET_PROFILE_ID = 14;
    static final int SLEEP      = 15;
    static final int WAKE_UP    = 16;
    static final int LOAD_SETTINGS = 17;
    static final int SET_SESS_DATA = 18;
    static final int IQL_EXECUTED = 19;
    static final int PROFILE_MERGED = 20;
    static final int ADD_LISTENER = 21;
    static final int APP_CODE = 22;
    static final int DISPLAY = 23;
    static final int DEVICE_ID = 24;
    static final int DEVICE_MODEL = 25;
    static final int VERSION_OS = 26;
    static final int NETWORK_OPERATOR_NAME = 27;
    static final int PHONE_TYPE = 28;
    static final int SEND_FAIL = 29;
    /**
     * Its value is 35 although it is listed before SAVE; only the number matters to the switch, so
     * the order of the list has no effect.
     */
    static final int SET_DEF_SESS_DATA = 35;
    static final int SAVE = 30;
    static final int MERGE_FAIL = 31;
    static final int POST_DATA_SUCCESS = 32;
    static final int POST_DATA_FAIL = 33;
    static final int REMOVE_LISTENER = 34;
}
