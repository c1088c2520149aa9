/*
 * Callbacks the presenter uses to toggle loading state and hand over the sorted app list.
 */
package vn.soltavel.app.ui.main.streaming.game.start.appselect;

import java.util.List;

import vn.soltavel.app.utils.ApplicationUtils;

public interface AppSelectView {

	void hideProgressIndicator();

	void showProgressIndicator();

	void displayInstalledApps(List<ApplicationUtils.AppInfo> apps);
}
