/*
 * Callbacks the daily-mission presenter uses to drive the screen: progress and connection-failed
 * layouts, alerts, the transformed mission info and reward confirmations.
 */
package vn.soltavel.app.ui.main.streaming.dailymission;

import vn.soltavel.app.data.model.dailymission.DailyMissionsInfo;

public interface DailyMissionView {
    void hideProgressLayout();
    void alertNoNetworkConnection();
    void alertMissionGained();
    void showConnectionFailedLayout();
    void showProgressLayout();
    void hideConnectionFailedLayout();
    void setMissionsInfo(DailyMissionsInfo info);
    void onGainMissionSuccessful(int missionId);
}
