package util.random

import java.io.Serializable

/**
 * A base class for random number generators.
 */
abstract class Random2 {

    /** Returns an arbitrary non-negative random integer of at most [bitCount] bits. */
    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    abstract fun nextInt(bound: Int): Int

    open fun nextInt(from: Int, until: Int): Int {
        checkRangeBounds(from, until)

        val range = until - from
        var rn: Int

        // Here range overflowed because the span exceeds Int.MAX_VALUE. Full-width values are
        // drawn until one falls inside the bounds.
        if (range <= 0 && range != Integer.MIN_VALUE) {
            while (true) {
                rn = nextInt()
                if (from <= rn && rn < until) {
                    break
                }
            }
        } else {
            // -range and range isolates the lowest set bit, and it equals range only when range is
            // a power of two. For example, range 8 gives nextBits(3), which yields 0..7.
            if ((-range and range) == range) {
                rn = nextBits(floorLog2(range))
            } else {
                var bits: Int
                // Here bits is a non-negative 31-bit value. The sum turns negative only when bits
                // lies in the last incomplete block of range, and those draws are rejected to
                // avoid modulo bias.
                do {
                    bits = nextInt() ushr 1
                    rn = bits % range
                } while (bits - rn + (range - 1) < 0)
            }
            // This shifts the result from 0 until range into from until until.
            rn += from
        }
        return rn
    }

    /**
     * The default Random implementation.
     * It uses the default platform pseudo-random number generator.
     */
    companion object Default : Random2(), Serializable {
        private val defaultImpl: Random2 = DefaultRandom()

        /**
         * Serialization writes a placeholder whose readResolve returns this companion, so
         * deserializing keeps a single shared instance.
         */
        private fun writeReplace(): Any = Serialized

        /** Resolves back to the shared default instance when deserialized. */
        private object Serialized : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = Random2
        }

        override fun nextBits(bitCount: Int): Int {
            return defaultImpl.nextBits(bitCount)
        }

        override fun nextInt(): Int {
            return defaultImpl.nextInt()
        }

        override fun nextInt(bound: Int): Int {
            return defaultImpl.nextInt(bound)
        }

        /**
         * This delegates so that defaultImpl's own range logic is used.
         */
        override fun nextInt(from: Int, until: Int): Int {
            return defaultImpl.nextInt(from, until)
        }
    }
}
