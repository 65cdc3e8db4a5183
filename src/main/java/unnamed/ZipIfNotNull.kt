package unnamed

/**
 * Run a block when two values are both not-null.
 *
 * @param p1 the first value
 * @param p2 the second value
 * @return the block's result, or null if either value is null
 */
inline fun <T1 : Any, T2 : Any, R : Any> zipIfNotNull(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? =
        if (p1 == null || p2 == null) {
            null
        } else {
            // The block may itself return null, so a null result does not prove that either
            // argument was null.
            block(p1, p2)
        }
