/*
 * Callbacks that LevelPresenter uses to report a network error or delivered level data.
 */
package vn.soltavel.app.ui.main.profile.level;

import vn.soltavel.app.data.model.LevelDetailData;

public interface LevelView {
    void showAlertNetworkError();
    void showLevel(LevelDetailData detailData);
}
