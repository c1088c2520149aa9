/*
 * Callbacks the home tab presenter drives: banner data, replacing or appending feed lists, the
 * progress indicator and the no-network state.
 */
package vn.soltavel.app.ui.main.home;

import java.util.List;

import vn.soltavel.app.data.model.BannerData;
import vn.soltavel.app.data.model.StreamData;

public interface HomeTabView {

	void setBannerData(List<BannerData> response);

	void setHomeFeeds(List<StreamData> response);

	void addHomeFeeds(List<StreamData> response);

	void showProgressIndicator();

	void hideProgressIndicator();

	void showNoNetworkConnection();

	void hideNoNetworkConnection();
}
