/*
 * Builds intents for screens opened from a stream and sends each of them through launch, which
 * applies shared start rules. When the caller is a PlayStreamActivity that can draw overlays, it
 * is told to minimize when it stops. A non-Activity context gets FLAG_ACTIVITY_NEW_TASK, because
 * starting an activity outside an activity context needs a new task. Only toProfileDetail accepts
 * an ActivityResultLauncher, so only that screen can return a result to its caller.
 */
package vn.soltavel.app.ui.main.streaming

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import vn.soltavel.app.data.model.ChatConversation
import vn.soltavel.app.ui.main.chat.privatechat.contactchat.ContactChatActivity
import vn.soltavel.app.ui.main.discover.HandlingUrlWebViewActivity
import vn.soltavel.app.ui.main.profile.diamond.DiamondActivity
import vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity
import vn.soltavel.app.ui.main.profile.topfans.TopFansActivity
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity
import vn.soltavel.app.utils.ScreenCaptureHelper

object StreamNavigator {

    fun toGameWebView(context: Context, url: String, title: String, cacheEnable: Boolean) {
        val gameIntent = HandlingUrlWebViewActivity.intentFor(context, url, title, true, cacheEnable)
        launch(context, gameIntent, null)
    }

    fun toBuyDiamond(context: Context) {
        val buyIntent = DiamondActivity.intentFor(context)
        launch(context, buyIntent, null)
    }

    fun toTopFan(context: Context, userId: Int) {
        val intent = TopFansActivity.intentFor(context, userId)
        launch(context, intent, null)
    }

    fun toPrivateChat(context: Context, conversation: ChatConversation) {
        val intent = ContactChatActivity.createIntentForActivity(context, conversation)
        launch(context, intent, null)
    }

    /**
     * Only userId is required; the defaults let callers open a profile from just an id.
     */
    fun toProfileDetail(context: Context, userId: Int, userName: String = "", avatar: String = "",
                        flag: Int = 0, accountType: Int = 0, showComment: Boolean = false,
                        launcher: ActivityResultLauncher<Intent>? = null) {
        val profile = ProfileDetailActivity.intentFor(context, userId, userName, avatar, flag, accountType, showComment)
        launch(context, profile, launcher)
    }

    private fun launch(context: Context, intent: Intent, launcher: ActivityResultLauncher<Intent>?) {
        // Set before starting so the flag is in place when the new activity moves this one into
        // the stopped state.
        if (context is PlayStreamActivity && ScreenCaptureHelper.canDrawOverlay(context)) {
            context.setShouldMinimizeWhenStop(true)
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // With a launcher, the result is delivered to the launcher's callback. Without one, the
        // activity starts with no way to return a result.
        if (launcher == null) {
            context.startActivity(intent)
        } else {
            launcher.launch(intent)
        }
    }
}
