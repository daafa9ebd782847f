/*
 * Contract that Hilt_LocationMapFragment casts its component to for injection.
 */
package com.lanlenia.android.locationmap;

public interface LocationMapFragmentInjector {
    void injectFragment(LocationMapFragment locationmapfragment);

}
