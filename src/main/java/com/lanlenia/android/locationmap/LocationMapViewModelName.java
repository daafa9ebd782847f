/*
 * Holds the fully qualified LocationMapViewModel class name as a constant.
 */
package com.lanlenia.android.locationmap;

public final class LocationMapViewModelName {
    public static String getViewModelName() {
        return "com.lanlenia.android.locationmap.LocationMapViewModel";
    }
}
