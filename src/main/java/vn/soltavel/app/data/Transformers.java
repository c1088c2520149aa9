/*
 * Holds shared Transformer constants; ZERO_IF_NULL maps a null Integer to 0 and passes any other
 * value through unchanged.
 */
package vn.soltavel.app.data;

public final class Transformers {

    private Transformers() { /*no-op*/ }


    public static final Transformer<Integer, Integer> ZERO_IF_NULL = integer -> toZeroIfNull(integer);

    private static Integer toZeroIfNull(Integer value) {
        return value == null ? 0 : value;
    }
}
