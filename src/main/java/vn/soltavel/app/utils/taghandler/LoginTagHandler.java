/*
 * Handler that blocks a tag while no user is logged in and opens the login dialog over the current
 * activity; true means it consumed the tag, false lets it pass.
 */
package vn.soltavel.app.utils.taghandler;

import android.content.Context;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.ui.LoginDialog;

public class LoginTagHandler implements TagHandlerInf {
    @Override
    public boolean handle(String tag) {
        if (!UserManager.isUserLoggedIn()) {
            showLoginDialog();
            return true;
        }
        return false;
    }

    private void showLoginDialog() {
        Context currentActivity = LiveApplication
            .getInstance()
            .getCurrentActivity();
        // With no current activity no dialog opens, yet handle still reports the tag as handled.
        if (currentActivity != null) {
            currentActivity.startActivity(LoginDialog.intentFor(currentActivity));
        }
    }
}
