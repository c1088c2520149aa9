/*
 * Callbacks FriendRequestsPresenter makes on its screen: toggling the refresh spinner, the
 * load-more indicator and the no-network layout, delivering first or later pages, and reporting
 * the outcome of accept and delete requests.
 */
package vn.soltavel.app.ui.main.chat.friendrequests;

import java.util.List;

import vn.soltavel.app.data.model.SimpleProfileData;

public interface FriendRequestsView {
  void appendResult(List<SimpleProfileData> data);

  void hideLoadMoreLayout();

  void hideLoadingLayout();

  void hideNoNetworkLayout();

  void notifyAcceptSuccessfully(int userId);

  void notifyDenySuccessfully(int userId);

  void responseFriendRequestFailed();

  void setResult(List<SimpleProfileData> data);

  void showAlertNoNetwork();

  void showLoadMoreLayout();

  void showLoadingLayout();

  void showNoNetworkLayout();

}
