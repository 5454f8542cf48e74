package com.bravirex.android;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
