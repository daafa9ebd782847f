package app.extensions

/**
 * Executes a function if all 6 arguments are non-null, otherwise returns null
 *
 * @param t1 First nullable argument
 * @param t2 Second nullable argument
 * @param t3 Third nullable argument
 * @param t4 Fourth nullable argument
 * @param t5 Fifth nullable argument
 * @param t6 Sixth nullable argument
 * @param block Function to be executed with non-null arguments
 * @return Result of block execution or null if any argument is null
 */
inline fun <T1, T2, T3, T4, T5, T6, R> whenAllNonNull6(
    t1: T1?,
    t2: T2?,
    t3: T3?,
    t4: T4?,
    t5: T5?,
    t6: T6?,
    block: (T1, T2, T3, T4, T5, T6) -> R
): R? = if (t1 != null && t2 != null && t3 != null && t4 != null && t5 != null && t6 != null) {
    // Each != null check smart-casts its argument, so block gets non-null values; since R may be
    // nullable, a null result doesn't prove an argument was null.
    block(t1, t2, t3, t4, t5, t6)
} else null

/**
 * Executes a function if all 4 arguments are non-null, otherwise returns null
 *
 * @param t1 First nullable argument
 * @param t2 Second nullable argument
 * @param t3 Third nullable argument
 * @param t4 Fourth nullable argument
 * @param block Function to be executed with non-null arguments
 * @return Result of block execution or null if any argument is null
 */
inline fun <T1, T2, T3, T4, R> whenAllNonNull4(
    t1: T1?,
    t2: T2?,
    t3: T3?,
    t4: T4?,
    block: (T1, T2, T3, T4) -> R
): R? = if (t1 != null && t2 != null && t3 != null && t4 != null) {
    // Being inline, block may return from the caller; any single null argument skips block
    // entirely.
    block(t1, t2, t3, t4)
} else null

/**
 * Executes a function if all 3 arguments are non-null, otherwise returns null
 *
 * @param t1 First nullable argument
 * @param t2 Second nullable argument
 * @param t3 Third nullable argument
 * @param block Function to be executed with non-null arguments
 * @return Result of block execution or null if any argument is null
 */
inline fun <T1, T2, T3, R> whenAllNonNull3(
    t1: T1?,
    t2: T2?,
    t3: T3?,
    block: (T1, T2, T3) -> R
): R? = if (t1 != null && t2 != null && t3 != null) {
    // All arguments are evaluated at the call site before any check, so their side effects happen
    // even when block is skipped.
    block(t1, t2, t3)
} else null

/**
 * Executes a function if all 2 arguments are non-null, otherwise returns null
 *
 * @param t1 First nullable argument
 * @param t2 Second nullable argument
 * @param block Function to be executed with non-null arguments
 * @return Result of block execution or null if any argument is null
 */
inline fun <T1, T2, R> whenAllNonNull2(
    t1: T1?,
    t2: T2?,
    block: (T1, T2) -> R
): R? = if (t1 != null && t2 != null) {
    // Same rule as the wider variants: block runs only when both values are non-null.
    block(t1, t2)
} else null
