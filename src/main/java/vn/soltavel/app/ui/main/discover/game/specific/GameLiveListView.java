/*
 * Callbacks the presenter uses to drive the screen: showing rows and toggling the progress and
 * no-network states.
 */
package vn.soltavel.app.ui.main.discover.game.specific;

import java.util.List;

import vn.soltavel.app.data.model.StreamData;

public interface GameLiveListView
{
    void displayData(List<StreamData> data);

    void hideNoNetworkConnection();

    void hideProgressIndicator();

    void showNoNetworkConnection();

    void showProgressIndicator();
}
