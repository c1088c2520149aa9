/*
 * Callbacks a game discover screen exposes for banners, discover rows and other-game pages, plus
 * the progress and no-network states.
 */
package vn.soltavel.app.ui.main.discover.game;

import java.util.List;

public interface GamesDiscoverView {

  void appendOtherGames(List<Discover.OtherGameListItem> items);

  void hideNoNetworkConnection();

  void hideProgressIndicator();

  void setOtherGames(List<Discover.OtherGameListItem> items);

  void showBanners(List<Discover.Item> items);

  void showGameDiscovers(List<Discover.Item> items);

  void showNoNetworkConnection();

  void showProgressIndicator();
}
