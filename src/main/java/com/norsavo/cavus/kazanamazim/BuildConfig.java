package com.norsavo.cavus.kazanamazim;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
