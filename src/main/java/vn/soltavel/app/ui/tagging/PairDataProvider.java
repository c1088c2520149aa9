package vn.soltavel.app.ui.tagging;

import util.Pair2;

/**
 * Supplies one key and value for submission, such as "gender" or "tags".
 */
public interface PairDataProvider {
	/**
	 * Provide the current data.
	 *
	 * @return the data
	 */
	Pair2<String, String> provide();
}
