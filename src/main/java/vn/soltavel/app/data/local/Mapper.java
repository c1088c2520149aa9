/*
 * Single-method contract mapping a source value of type From to a To.
 */
package vn.soltavel.app.data.local;

public interface Mapper<From, To> {

    To map(From source);
}
