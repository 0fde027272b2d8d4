package com.hl.dsgldb;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
