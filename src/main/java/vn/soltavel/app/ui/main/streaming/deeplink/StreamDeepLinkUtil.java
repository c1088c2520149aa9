/*
 * Opens the live stream named in a deep link's extras, either directly through the play helper or
 * by way of the splash screen.
 */
package vn.soltavel.app.ui.main.streaming.deeplink;

import android.content.Context;
import android.os.Bundle;

import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;
import vn.soltavel.app.ui.splash.SplashScreenActivity;
import vn.soltavel.app.utils.PlayStreamHelper;

public final class StreamDeepLinkUtil
{

    public static void resolveBundle(Context context, Bundle data)
    {
        if (data != null)
        {
            // Missing extras read as -1, and that value is passed on as it is for both the user id
            // and the stream type.
            int userId = data.getInt("userId", -1);
            int liveStreamType = data.getInt("streamType", -1);

            // don't run splash screen if app is running
            if (MainActivity.isRunning() || PlayStreamActivity.isRunning())
            {
                PlayStreamHelper.playFromDeepLink(context, userId, liveStreamType);
            }
            else
            {
                // When neither screen is running, the splash screen is started with the ids so
                // that it can open the stream after start-up.
                context.startActivity(SplashScreenActivity.intentForStreamDeepLink(context, userId, liveStreamType));
            }
        }
    }
}
