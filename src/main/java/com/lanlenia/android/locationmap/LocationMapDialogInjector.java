/*
 * Contract that Hilt_LocationMapDialogFragment casts its component to for injection.
 */
package com.lanlenia.android.locationmap;

public interface LocationMapDialogInjector {
    void injectDialog(LocationDeliveryMapFragment locationmapdialogfragment);

}
