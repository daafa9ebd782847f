package com.lanlenia.android.main;

import tracking.Tracker;

public final class MainActivityInjector {
    /**
     * Assigns the tracker directly into the field, with no null check.
     */
    public static void injectMainActivityField(MainActivity instance, Tracker mainActivityField) {
        instance.tracker = mainActivityField;
    }
}
