/*
 * Callbacks AllGamesPresenter uses to show loaded streams, progress and the no-network state.
 */
package vn.soltavel.app.ui.main.discover.game.all;

import java.util.List;

import vn.soltavel.app.data.model.StreamData;

public interface AllGamesView {

  void bindViewData(List<StreamData> response);

  void hideNoNetworkConnection();

  void hideProgressIndicator();

  void showNoNetworkConnection();

  void showProgressIndicator();
}
