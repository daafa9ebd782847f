package util.random

import java.util.Random

/**
 * A base class for Random2 implementations that delegate to a java.util.Random.
 */
internal abstract class AbstractRandom: Random2() {

    /**
     * This getter may return a different instance on each call, so callers should not cache it.
     */
    public abstract val implRandom: Random

    /**
     * Each result comes from a single full nextInt() passed through takeUpperBits.
     */
    public override fun nextBits(bitCount: Int): Int =
        takeUpperBits(implRandom.nextInt(), bitCount)

    public override fun nextInt(): Int = implRandom.nextInt()

    public override fun nextInt(bound: Int): Int =
        implRandom.nextInt(bound)

}
