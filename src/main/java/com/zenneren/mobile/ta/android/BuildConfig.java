package com.zenneren.mobile.ta.android;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zenneren.mobile.ta511wi.android";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "wi511";
    public static final int VERSION_CODE = 48;
    public static final String VERSION_NAME = "2.5";
}
