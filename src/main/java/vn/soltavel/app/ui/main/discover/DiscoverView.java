/*
 * Screen callbacks that DiscoverPresenter drives: the section list, the progress and load-more
 * indicators, the no-network layout, and hot-live rows that are set for the first page and
 * appended for later pages.
 */
package vn.soltavel.app.ui.main.discover;

import java.util.List;

import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.main.discover.game.Discover;

public interface DiscoverView {

  void showItems(List<Discover.DiscoverSectionItem> items);

  void hideLoadMoreIndicator();

  void hideNoNetworkLayout();

  void hideProgressIndicator();

  void showLoadMoreIndicator();

  void showNoNetworkLayout();

  void showProgressIndicator();

  void setHotLiveData(List<StreamData> items);

  void appendHotLiveData(List<StreamData> items);

}
