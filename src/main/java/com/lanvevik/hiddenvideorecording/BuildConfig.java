package com.lanvevik.hiddenvideorecording;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
