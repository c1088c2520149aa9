/*
 * Callbacks the presenter uses to update the friend screen: replace or append the list, toggle the
 * refresh indicator and the no-network layout, and show an error message.
 */
package vn.soltavel.app.ui.main.profile.friends;

import java.util.List;

import vn.soltavel.app.data.model.SimpleProfileData;

public abstract interface FriendView {
	public abstract void appendListFriend(List<SimpleProfileData> friends);

	public abstract void hideNoNetworkLayout();

	public abstract void hideRefreshIndicator();

	public abstract void setListFriend(List<SimpleProfileData> friends);

	public abstract void showError(String message);

	public abstract void showNoNetworkLayout();

	public abstract void showRefreshIndicator();
}
