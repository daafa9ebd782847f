package com.lanlenia.android.creditcard;

/**
 * Supplies the view model's class name as its key.
 */
public final class CreditCardListViewModelKey {
    public static String getViewModelKey() {
        // The key is dagger.internal.Preconditions.checkNotNullFromProvides's result for this name, not the raw name.
        return dagger.internal.Preconditions.checkNotNullFromProvides(CreditCardListViewModelNames.getViewModelClassName());
    }
}
