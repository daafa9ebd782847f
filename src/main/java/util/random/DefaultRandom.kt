/*
 * Gives each thread its own java.util.Random, created on that thread's first implRandom read
 * through ThreadLocal.initialValue.
 */
package util.random

import java.util.Random

internal class DefaultRandom: AbstractRandom() {
    private val implStorage = ImplStorage()

    public override val implRandom: Random
        get() = implStorage.get()

    private class ImplStorage : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }
}
