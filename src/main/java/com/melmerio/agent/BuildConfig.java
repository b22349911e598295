package com.melmerio.agent;

/**
 * Build flags of the app (what an Android build would generate).
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
