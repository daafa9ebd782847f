/*
 * Callback with one method that receives a DorbeTorActivity instance.
 */
package com.lanlenia.android.dorbetor;

public interface DorbeTorActivityCallback {
    void handle(DorbeTorActivity activity);
}
