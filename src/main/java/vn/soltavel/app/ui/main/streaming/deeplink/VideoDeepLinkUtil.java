/*
 * Opens the video named in a deep link's extras, either straight in the player or by way of the
 * splash screen when the app is not showing its main or player screen.
 */
package vn.soltavel.app.ui.main.streaming.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.streaming.video.VideoPlayerActivity;
import vn.soltavel.app.ui.splash.SplashScreenActivity;

public final class VideoDeepLinkUtil
{

    public static void resolveBundle(Context context, Bundle data)
    {
        if (data != null)
        {
            // getString gives null when the key is absent, and that null is passed on unchecked.
            String videoId = data.getString("videoId");

            // don't run splash screen if app is running
            if (MainActivity.isRunning() || VideoPlayerActivity.isRunning())
            {
                Intent intent = VideoPlayerActivity.intentFor(context, videoId);
                // The player is started with its declared parent screens beneath it, so pressing
                // back from the video goes to those screens rather than leaving the app.
                TaskStackBuilder.create(context)
                        .addNextIntentWithParentStack(intent)
                        .startActivities();
            }
            else
            {
                context.startActivity(SplashScreenActivity.intentForVideoDeepLink(context, videoId));
            }
        }
    }
}
