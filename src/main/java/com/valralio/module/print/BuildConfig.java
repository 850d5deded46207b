package com.valralio.module.print;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String LIBRARY_PACKAGE_NAME = "com.valralio.module.print";
    public static final String BUILD_TYPE = "debug";
}
