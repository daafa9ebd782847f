package com.lanlenia.android.delivery;

/**
 * Supplies the view model's class name as its key.
 */
public final class DeliveryAddressViewModelKey {
    public static String getViewModelKey() {
        // The key is dagger.internal.Preconditions.checkNotNullFromProvides's result for this name, not the raw name.
        return dagger.internal.Preconditions.checkNotNullFromProvides(DeliveryAddressViewModelNames.getViewModelClassName());
    }
}
