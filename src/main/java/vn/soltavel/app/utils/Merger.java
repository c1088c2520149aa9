/*
 * Declares a single operation that combines two collections of one type into one.
 */
package vn.soltavel.app.utils;

import java.util.Collection;

public interface Merger<T, C extends Collection<T>> {
	public C merge(C collection1, C collection2);
}
