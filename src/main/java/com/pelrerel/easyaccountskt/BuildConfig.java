package com.pelrerel.easyaccountskt;

/** What the Android Gradle plugin would generate for this app; the Maven build writes it by hand. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
