package vn.soltavel.app.ui.tagging;

import androidx.core.util.Pair;

/**
 * Supplies one key and value for submission, such as "gender" or "tags".
 */
public interface PairDataProvider {
	/**
	 * Provide the current data.
	 *
	 * @return the data
	 */
	Pair<String, String> provide();
}
