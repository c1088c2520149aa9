/*
 * Single-method contract converting a source value of type T into an R.
 */
package vn.soltavel.app.data;

public interface Transformer<T, R> {

    R transform (T source);
}
