package vn.soltavel.app.utils;

/**
 * Gives an element its weight (e.g. its size) for LruSet's capacity.
 */
public interface Evaluator<E> {
    int evaluate(E e);
}
