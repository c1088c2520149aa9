/*
 * Static helpers for long values: the largest element of a non-empty array, a three-way
 * comparison, and a 32-bit hash.
 */
package app.primitives;

import com.google.common.base.Preconditions;

public final class LongUtils {
    /**
     * Returns the greatest of {@code array}, which must not be empty.
     */
    public static long max(long... array) {
        Preconditions.checkArgument(array.length > 0);
        long max = array[0];
        for (int i = 1; i < array.length; i++) {
            if (array[i] > max) {
                max = array[i];
            }
        }
        return max;
    }

    public static int compare(long a, long b) {
        return (a < b) ? -1 : ((a > b) ? 1 : 0);
    }

    public static int hash(long value) {
        // The XOR folds the high 32 bits onto the low ones before the cast, so both halves affect
        // the hash.
        return (int) (value ^ (value >>> 32));
    }
}
