/*
 * Routes a push notification tap. When a bundle is present, it opens the push stream screen
 * directly if the main screen or the push stream screen is running. Otherwise it starts from the
 * splash screen.
 */
package vn.soltavel.app.ui.main.streaming.deeplink

import android.content.Context
import android.os.Bundle
import vn.soltavel.app.ui.main.MainActivity
import vn.soltavel.app.ui.main.streaming.push.PushStreamActivity
import vn.soltavel.app.ui.splash.SplashScreenActivity

class PushDeepLinkUtil {
    companion object {
        fun resolveBundle(
            context: Context,
            bundle: Bundle?
        ) {
            // A null bundle starts nothing. A non-null bundle's contents are never read, only its
            // presence.
            if (bundle == null) {
                return
            }
            if (MainActivity.isRunning() || PushStreamActivity.isRunning()) {
                context.startActivity(PushStreamActivity.intentFor(context))
            } else {
                context.startActivity(SplashScreenActivity.intentForOpenPush(context))
            }
        }
    }
}
