/*
 * Returns BogoPreCartViewModelName's class name as a key, passed through checkNotNullFromProvides,
 * which rejects a null value.
 */
package com.lanlenia.android.bogo.precart;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class BogoPreCartViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(BogoPreCartViewModelName.getClassName());
    }
}
