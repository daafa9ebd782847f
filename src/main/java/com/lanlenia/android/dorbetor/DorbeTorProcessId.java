/*
 * Holds one int, assigned in the static block, so not a constant variable.
 */
package com.lanlenia.android.dorbetor;

public final class DorbeTorProcessId {

    public static final int process;

    static {
        process = 2131951629;
    }

}
