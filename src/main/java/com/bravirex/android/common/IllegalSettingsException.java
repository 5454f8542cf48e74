package com.bravirex.android.common;

/**
 * A required setting (company id, app key, bucket or section) is missing from both the config and
 * the resources.
 */
public class IllegalSettingsException extends Exception {

    public IllegalSettingsException(String message) {
        super(message);
    }

    public IllegalSettingsException(String message, Throwable cause) {
        super(message, cause);
    }
}
