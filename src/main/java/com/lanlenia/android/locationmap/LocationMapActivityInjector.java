/*
 * Contract that Hilt_LocationMapActivity casts its component to for injection.
 */
package com.lanlenia.android.locationmap;

public interface LocationMapActivityInjector {
    void injectActivity(LocationMapActivity locationmapactivity);

}
