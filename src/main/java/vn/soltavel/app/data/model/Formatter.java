/*
 * Generic one-method conversion from a T into an R; usable as a lambda.
 */
package vn.soltavel.app.data.model;

public interface Formatter<T,R> {
    R format(T data);
}
