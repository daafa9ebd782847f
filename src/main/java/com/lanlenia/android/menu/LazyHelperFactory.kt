/*
 * Singleton factory whose every invoke builds a new PizzaTracker.
 */
package com.lanlenia.android.menu

import progress.PizzaTracker

object LazyHelperFactory : Function0<PizzaTracker> {
    override operator fun invoke(): PizzaTracker {
        return PizzaTracker()
    }
}
